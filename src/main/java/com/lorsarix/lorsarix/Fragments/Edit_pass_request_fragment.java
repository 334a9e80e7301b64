package com.lorsarix.lorsarix.Fragments;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorsarix.lorsarix.Adapter.AutoSuggestAdapter;
import com.lorsarix.lorsarix.Model.Image;
import com.lorsarix.lorsarix.Model.PassRequestModel;
import com.lorsarix.lorsarix.Model.Visitors;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.AutoSuggestAdapterOne;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Edit_pass_request_fragment extends Fragment {
    /**
     * Static, so every instance shares one value. It is emptied on every date pick, so a pass id
     * set before the date is chosen is lost.
     */
    public static String str_passid = "";
    private static final int TRIGGER_AUTO_COMPLETE = 500;
    private static final long AUTO_COMPLETE_DELAY = 500;
    public static Edit_pass_request_fragment editPassRequestFragment;
    private static final int CAMERA_REQUEST = 1888;
    private static final int MY_CAMERA_PERMISSION_CODE = 90;
    public static EditText edtcardno;
    Button btnsubmit, btncancel;
    TextView purposetext;

    EditText edtmobile, edtname, edtpurpose, edtremarks;
    Button img_mike;
    public static AppCompatAutoCompleteTextView txtmembersubloc;

    Button btn_saveevent;
    /*---------------MEMBER SECTION----------------------*/
    public static LinearLayout lytmemberpass;
    public static TextView txtmembervisitortype, txtmembersection, txtmemberlocation, txtmemberblock, txtmemberpass, txtmembersignature;
    public static ImageView uploadmemberidcard;
    ImageView memberphoto;
    /**
     * These lists are static: they are shared by all instances and keep their entries after this
     * fragment is recreated until something clears them.
     */
    public static ArrayList<String> visitor_mobile = new ArrayList<>(), visitor_beforeeditmobile = new ArrayList<>(), visitor_imageurl = new ArrayList<>(), visitor_signatureurl = new ArrayList<>(),
            visitor_idproofurl = new ArrayList<>(), visitor_name = new ArrayList<>(), visitor_beforeeditname = new ArrayList<>(), visitor_passid = new ArrayList<>(), visitor_passname = new ArrayList<>(),
            visitor_prooftypename = new ArrayList<>(), visitor_beforeeditprooftypename = new ArrayList<>(), visitor_proofid = new ArrayList<>(), visitor_type = new ArrayList<>(),
            visitor_block = new ArrayList<>(), visitor_section = new ArrayList<>(), visitor_location = new ArrayList<>(), visitor_sublocation = new ArrayList<>(), visitor_beforeeditproofid = new ArrayList<>(),
            visitor_idno = new ArrayList<>(), visitor_beforeeditidno = new ArrayList<>(), visitor_idcollected = new ArrayList<>();
    public static int editposition = 0;
    public static boolean disablepass = false;
    /**
     * Static and shared by all instances; they start empty until a location, sublocation, section
     * or block is chosen.
     */
    public static String selectedloc_id = "", selectedsubloc_id = "", selectedsectionid = "", selectedblockid = "";
    private final int REQ_CODE_SPEECH_INPUT = 100;
    public static TextView txtprooftype;
    public static AppCompatAutoCompleteTextView txtpassno;

    ImageView memberpass_scan;
    EditText txtcompany;
    TextView nowscanning, departmenttext;
    ImageView photo, nowuploading, scanpass, visitorimage;
    public static CheckBox idcollected;
    CheckBox chk_collected;
    public static EditText txtname;
    public static EditText txtmob;
    EditText txtidno;
    ImageView uploadidcard;

    String beforemobile = "";
    String imageurl = "", idcardimageurl = "", signatureimageurl = "";

    LinearLayout lytnew, lytmainpass, lytpreview;
    RecyclerView recyclerView, rviewpass;
    AppUtils utils;
    AutoSuggestAdapter autoSuggestEmployeeAdapter;
    private AutoSuggestAdapter autoSuggestSublocAdapter, autoSuggestmemberSublocAdapter;
    AutoSuggestAdapterOne autoSuggestAdapterOne;

    TextView visitorcategorytext, star_idno, star_idproof;


    TextView ok, txtapproved, txtreject;
    AppCompatAutoCompleteTextView txtpass, txtdept, txthost, txtsubloc;
    ArrayList<String> cat_approve;
    APIServices apiInterface;
    Handler sublochandler, handler, handleremployee, membersublochandler, handlerpass;
    Animation blink;


    String[] idprrofnamelist, proofidlist, passnamelist, passidlist;
    Visitors visitors = null;

    List<Image> list = new ArrayList<>();
    List<Image> mainlist = new ArrayList<>();
    List<Image> idprooflist = new ArrayList<>();
    List<Image> mainidprooflist = new ArrayList<>();
    List<Image> signaturelist = new ArrayList<>();
    List<Image> mainsignaturelist = new ArrayList<>();
    Image imageRequestData = null, idproofRequestData = null, signRequestData = null;
    List<Visitors> visitorsList = new ArrayList<>();
    PassRequestModel passRequestModel = null;
    TextView okandclose;
    String filePath = "";
    boolean hidepass = false;
    SharedPrefManager sharedPrefManager;
    /**
     * Static ids shared across instances. They hold their last values until reassigned, not per
     * fragment.
     */
    public static String str_deptid = "", str_categoryid = "", str_empid = "", str_mobile = "", str_idproofid = "";
    String hashid = "";
    ArrayList<String> categoryidlist, categorynamelist, employeeid, employeename, employeecode;
    String[] deptidlist, deptnamelist;
    String deptname = "";
    TextView passtextview_now, textView2, txt_visitdate;
    TextView addmember, txtprno, txtidproof, txtvisitortype, txtcategory, txtdivision, txtloc, txtblock, txtsection, txtsignature, txtmainpass;
    ProgressDialog progressDialogsignupload;
    ProgressDialog progressDialogimageupload;
    Bitmap signaturebitmap;
    String signaturefilepath;
    private String userChoosenTask;
    String visitdate = "", divisionid = "";
    String mainvisitorblockid = "", mainvisitorsectionid = "", mainvisitorlocid = "", mainvisitorsublocid = "";
    ArrayList<String> locname = new ArrayList<>(), locid = new ArrayList<>(), blockname = new ArrayList<>(), blockid = new ArrayList<>(), sublocname = new ArrayList<>(), sublocid = new ArrayList<>()
            , sectionname = new ArrayList<>(), sectionid = new ArrayList<>(), subloccode = new ArrayList<>(), passid_arraylist = new ArrayList<>(), passname_arraylist = new ArrayList<>()
            , visitor_blockname = new ArrayList<>(), visitor_sectionname = new ArrayList<>(), visitor_locname = new ArrayList<>(), visitor_sublocname = new ArrayList<>();

    String prid = "", mainvisitor_proofid = "", mainvisitor_passid = "";

    ActivityResultLauncher<String[]> permissionLauncher;
    ActivityResultLauncher<Uri> cameraLauncher;
    ActivityResultLauncher<String> galleryLauncher;

    Uri imageuri;


    static Bitmap bitmapprofileimmge;
    static ByteArrayOutputStream byteArrayOutputStream;
    static byte[] byteArray;
    static String ConvertImage = "";


    // Sets the visit date; a future date disables the pass field and hides the ID markers.
    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month,
                              int day) {
            hidepass = false;
            Calendar calendar = Calendar.getInstance();
            // DatePicker months are zero-based like Calendar's, so month goes in unchanged. The
            // hour, minute and second keep the current time of day.
            calendar.set(year, month, day);
            // Locale.US keeps ASCII digits whatever the device locale is. Month index 0 and day 9
            // give the 01/09 part of the yyyy/MM/dd string in visitdate.
            DateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
            visitdate = sdf1.format(calendar.getTime());

            // This is the display form only. Month index 0 and day 9 show as "09 Jan , " followed
            // by the year, with the spaced comma kept.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
            String strDate = sdf.format(calendar.getTime());
            txt_visitdate.setText(strDate);
            // today is read after calendar was built, so picking the current day gives an equal or
            // earlier instant and is not "after". Only a later day takes the future branch; past
            // days take the else branch.
            Date today = Calendar.getInstance().getTime();
            // A future visit gets no pass: the pass field and scan button are disabled and the
            // star_idno and star_idproof markers are hidden. Today or earlier re-enables them.
            if (calendar.getTime().after(today)) {
                hidepass = true;
                txtpass.setClickable(false);
                txtpass.setEnabled(false);
                // Both branches clear the pass text and the static str_passid, so a pass picked
                // for the earlier date never carries over to a new date.
                txtpass.setText("");
                str_passid = "";
                scanpass.setClickable(false);
                scanpass.setEnabled(false);
                star_idno.setVisibility(View.GONE);
                star_idproof.setVisibility(View.GONE);
                txtpass.setBackgroundResource(R.drawable.noneditable_textview);
            } else {
                hidepass = false;
                scanpass.setClickable(true);
                scanpass.setEnabled(true);
                txtpass.setClickable(true);
                txtpass.setEnabled(true);
                star_idno.setVisibility(View.VISIBLE);
                star_idproof.setVisibility(View.VISIBLE);
                txtpass.setText("");
                str_passid = "";
                txtpass.setBackgroundResource(R.drawable.border);
            }

        }

    };

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. Any
     * setup belongs in the lifecycle methods instead.
     */
    public Edit_pass_request_fragment() {
    }


}

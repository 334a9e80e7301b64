/*
 * Loads one visitor pass request for editing, lets the user change its main visitor and
 * accompanying members, and sends the edited request back. onCreateView wires the form and starts
 * a chain: getcategorylist, then getPassReqlist, which fills the views and static parallel
 * per-visitor lists with the main visitor at index 0, then getDept and getidprooflist. Typed
 * lookups go through Handlers that debounce TRIGGER_AUTO_COMPLETE. Image and signature uploads
 * first fetch an upload URL, then post the compressed file. The member dialog and both save
 * buttons share nowuploading, editposition, the selected*id fields and the Image holders, so each
 * flow sets these before calling the shared methods.
 */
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
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Toast;
import androidx.activity.result.contract.ActivityResultContracts;
import com.lorsarix.lorsarix.Activity.CaptureActivityPortait;
import com.lorsarix.lorsarix.Utilities.ImageOrientation;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.Gravity;
import android.view.Window;
import android.widget.ArrayAdapter;
import com.lorsarix.lorsarix.Utilities.ImageLoader;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.ParseException;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.provider.OpenableColumns;
import android.speech.RecognizerIntent;
import android.text.InputFilter;
import android.util.Base64;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import com.lorsarix.lorsarix.Model.ImageResponse;
import com.lorsarix.lorsarix.Utilities.ImageCompressor;
import com.lorsarix.lorsarix.Utilities.Utility;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Set;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import com.lorsarix.lorsarix.Model.EmployeeResponse;
import com.lorsarix.lorsarix.Model.SubData;
import com.lorsarix.lorsarix.Model.SublocationListResponse;
import java.net.HttpURLConnection;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.lorsarix.lorsarix.Adapter.Visitor_adapter;

/**
 * Much of the state is static so other classes can reach the current form through
 * editPassRequestFragment. Static lists keep their contents until getPassReqlist swaps in new
 * ones, and the member dialog views stay null until calldialogfornewmember first runs.
 */
public class Edit_pass_request_fragment extends Fragment {
    /**
     * Pass id picked in whichever pass field is active, shared by the main form and the member
     * dialog. Date changes, member form resets and opening the dialog set it back to empty, and
     * savememberdetails stores it as the member's pass.
     */
    public static String str_passid = "";
    /**
     * Message code and delay used by every debounce Handler here. Each text change removes any
     * pending TRIGGER_AUTO_COMPLETE and reposts it AUTO_COMPLETE_DELAY (500 ms) later, so three
     * keystrokes 200 ms apart produce one lookup, 500 ms after the last keystroke.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 500;
    private static final long AUTO_COMPLETE_DELAY = 500;
    /**
     * Set by awake() in onCreateView, so it points at the most recently created instance of this
     * fragment.
     */
    public static Edit_pass_request_fragment editPassRequestFragment;
    /**
     * Request code for the camera case in onActivityResult. The launcher-based camera path uses
     * cameraLauncher instead and does not pass through that switch.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int MY_CAMERA_PERMISSION_CODE = 90;
    /**
     * ID card number field of the member dialog. It is reassigned each time the dialog is built,
     * so it is null before the dialog first opens.
     */
    public static EditText edtcardno;
    Button btnsubmit, btncancel;
    TextView purposetext;

    EditText edtmobile, edtname, edtpurpose, edtremarks;
    Button img_mike;
    public static AppCompatAutoCompleteTextView txtmembersubloc;

    Button btn_saveevent;
    /*---------------MEMBER SECTION----------------------*/
    public static LinearLayout lytmemberpass;
    /**
     * Member dialog views, reassigned by calldialogfornewmember on each opening. applychanges,
     * showlocations and getallsubloc compare views against these fields by reference to tell the
     * member dialog apart from the main form.
     */
    public static TextView txtmembervisitortype, txtmembersection, txtmemberlocation, txtmemberblock, txtmemberpass, txtmembersignature;
    public static ImageView uploadmemberidcard;
    ImageView memberphoto;
    /**
     * Parallel per-visitor lists. Index 0 is the main visitor and every later index is a member,
     * and addpassrequestraw reads index i from each list, so every list must hold one entry per
     * visitor. The beforeedit lists keep the values as loaded so that the mobile Handlers can
     * restore them when a number is typed back unchanged. getPassReqlist replaces these lists with
     * new ones on each load.
     */
    public static ArrayList<String> visitor_mobile = new ArrayList<>(), visitor_beforeeditmobile = new ArrayList<>(), visitor_imageurl = new ArrayList<>(), visitor_signatureurl = new ArrayList<>(),
            visitor_idproofurl = new ArrayList<>(), visitor_name = new ArrayList<>(), visitor_beforeeditname = new ArrayList<>(), visitor_passid = new ArrayList<>(), visitor_passname = new ArrayList<>(),
            visitor_prooftypename = new ArrayList<>(), visitor_beforeeditprooftypename = new ArrayList<>(), visitor_proofid = new ArrayList<>(), visitor_type = new ArrayList<>(),
            visitor_block = new ArrayList<>(), visitor_section = new ArrayList<>(), visitor_location = new ArrayList<>(), visitor_sublocation = new ArrayList<>(), visitor_beforeeditproofid = new ArrayList<>(),
            visitor_idno = new ArrayList<>(), visitor_beforeeditidno = new ArrayList<>(), visitor_idcollected = new ArrayList<>();
    /**
     * 0 makes savememberdetails append a new member; any other value is the index of the visitor
     * whose entries it overwrites. Load, dialog opening and form clearing all reset it to 0.
     */
    public static int editposition = 0;
    /**
     * Cleared in onCreateView and set to true by getPassReqlist when no pass may be issued:
     * rejected or pending approval, or a visit day other than today.
     */
    public static boolean disablepass = false;
    /**
     * Ids of the block, section, location and sub-location last picked in either form.
     * getallsection, getlocations and getallsubloc build their URLs from them, and
     * savememberdetails stores them for a member.
     */
    public static String selectedloc_id = "", selectedsubloc_id = "", selectedsectionid = "", selectedblockid = "";
    /**
     * Matched in onActivityResult to read the speech recogniser's result into the remarks field.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    public static TextView txtprooftype;
    public static AppCompatAutoCompleteTextView txtpassno;

    ImageView memberpass_scan;
    EditText txtcompany;
    TextView nowscanning, departmenttext;
    /**
     * nowuploading is the ImageView that receives the next picked image. getuploadurl and addimage
     * compare it by reference with photo and memberphoto to choose the endpoint and the Image
     * holder. nowscanning is the field a scanned pass is written into.
     */
    ImageView photo, nowuploading, scanpass, visitorimage;
    public static CheckBox idcollected;
    CheckBox chk_collected;
    public static EditText txtname;
    public static EditText txtmob;
    EditText txtidno;
    ImageView uploadidcard;

    /**
     * Copied from the member mobile field before each change, and emptied when
     * getvisitordetailbymobile starts a lookup.
     */
    String beforemobile = "";
    /**
     * Upload URLs returned as plain text by the server's upload_url endpoints, one for each kind.
     * addimage and addsignature post the file to the URL that matches.
     */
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
    /**
     * Approval flags aligned with categoryidlist by index, taken from host_appproval_required as a
     * string, or "0" when that key is absent. getPassReqlist reads "1" as needing host approval.
     */
    ArrayList<String> cat_approve;
    APIServices apiInterface;
    /**
     * One debounce Handler for each lookup field. The member dialog replaces handler with its own,
     * so it then serves both mobile watchers.
     */
    Handler sublochandler, handler, handleremployee, membersublochandler, handlerpass, memberhandlerpass;
    Animation blink;


    /**
     * Arrays behind the ID proof and pass dialogs. idprrofnamelist and proofidlist stay null until
     * getidprooflist gets a response, and the ID proof dialogs pass them straight to
     * builder.setItems.
     */
    String[] idprrofnamelist, proofidlist, passnamelist, passidlist;
    Visitors visitors = null;

    /**
     * list, signaturelist and idprooflist hold one Image per visitor and are sent with the
     * request. The main* lists hold only the main visitor's latest Image and are copied into index
     * 0 when either main button is pressed.
     */
    List<Image> list = new ArrayList<>();
    List<Image> mainlist = new ArrayList<>();
    List<Image> idprooflist = new ArrayList<>();
    List<Image> mainidprooflist = new ArrayList<>();
    List<Image> signaturelist = new ArrayList<>();
    List<Image> mainsignaturelist = new ArrayList<>();
    /**
     * Holders filled by the latest upload or mobile lookup. calldialogfornewmember and
     * clearaddmemberform reset them to empty Images, so a member picks up only what was uploaded
     * for it.
     */
    Image imageRequestData = null, idproofRequestData = null, signRequestData = null;
    List<Visitors> visitorsList = new ArrayList<>();
    PassRequestModel passRequestModel = null;
    TextView okandclose;
    String filePath = "";
    /**
     * True when pass fields must be locked, either because of a future visit date or because
     * getPassReqlist blocked passes. calldialogfornewmember reads it to lock the member's pass
     * field and hide its required markers.
     */
    boolean hidepass = false;
    SharedPrefManager sharedPrefManager;
    /**
     * Static selections sent with the request: department, category, host employee, the mobile
     * number last looked up, and the ID proof type last picked in either form.
     */
    public static String str_deptid = "", str_categoryid = "", str_empid = "", str_mobile = "", str_idproofid = "";
    /**
     * Server id of the loaded request, taken from the response and used as the last segment of the
     * update URL.
     */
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
    /**
     * visitdate uses yyyy/MM/dd, the form that addpassrequestraw sends. divisionid comes from the
     * loaded request and goes into the block, location and sub-location URLs.
     */
    String visitdate = "", divisionid = "";
    /**
     * The main visitor's location ids, kept apart from the selected* fields so that picks in the
     * member dialog do not overwrite them. The add-member button copies them to index 0.
     */
    String mainvisitorblockid = "", mainvisitorsectionid = "", mainvisitorlocid = "", mainvisitorsublocid = "";
    /**
     * Lookup results. getallsubloc appends to the sub-location, location, block and section lists
     * in the same loop, so index i across all of them describes one sub-location row.
     * getBlocklist, getallsection and getlocations each refill their own pair.
     */
    ArrayList<String> locname = new ArrayList<>(), locid = new ArrayList<>(), blockname = new ArrayList<>(), blockid = new ArrayList<>(), sublocname = new ArrayList<>(), sublocid = new ArrayList<>()
            , sectionname = new ArrayList<>(), sectionid = new ArrayList<>(), subloccode = new ArrayList<>(), passid_arraylist = new ArrayList<>(), passname_arraylist = new ArrayList<>()
            , visitor_blockname = new ArrayList<>(), visitor_sectionname = new ArrayList<>(), visitor_locname = new ArrayList<>(), visitor_sublocname = new ArrayList<>();

    /**
     * prid is the request id from the fragment arguments. mainvisitor_proofid and
     * mainvisitor_passid are the main visitor's current picks, copied to index 0 when saved.
     */
    String prid = "", mainvisitor_proofid = "", mainvisitor_passid = "";

    ActivityResultLauncher<String[]> permissionLauncher;
    ActivityResultLauncher<Uri> cameraLauncher;
    ActivityResultLauncher<String> galleryLauncher;

    /**
     * Content Uri from FileProvider that the camera writes the photo into. Its file path was saved
     * in filePath when the file was created.
     */
    Uri imageuri;


    /**
     * Static scratch values from setimageprofile: the last picked bitmap, its JPEG bytes at
     * quality 100 and their Base64 text. Each pick overwrites them.
     */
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
            // DatePicker months start at 0, so month 2 with day 5 builds the fifth day of the
            // third month. visitdate gets the yyyy/MM/dd form that is sent, and the label gets the
            // display pattern with a space before its comma.
            calendar.set(year, month, day);
            DateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
            visitdate = sdf1.format(calendar.getTime());

            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
            String strDate = sdf.format(calendar.getTime());
            txt_visitdate.setText(strDate);
            // calendar came from getInstance, so it keeps the time of day at which it was built.
            // today is created a moment later, so picking today is not after it and leaves the
            // pass open; any later day locks it.
            Date today = Calendar.getInstance().getTime();
            // A future visit clears the pass text and str_passid and disables the pass field and
            // its scan button, since a pass can only be given on the visit day. The else branch
            // re-enables them and also clears the pass.
            if (calendar.getTime().after(today)) {
                hidepass = true;
                txtpass.setClickable(false);
                txtpass.setEnabled(false);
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
     * Fragments need a public no-argument constructor so the system can recreate them; the request
     * id comes in through the arguments instead.
     */
    public Edit_pass_request_fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.new_passrequest_fragment, container, false);

        utils = new AppUtils(getActivity());

        // The arguments must be set and hold "id"; getPassReqlist puts prid into its search URL.
        prid = getArguments().getString("id");

        txtvisitortype = view.findViewById(R.id.txtvisitortype);
        txtblock = view.findViewById(R.id.txtblockselect);
        txtsection = view.findViewById(R.id.txtsectionselect);
        txtloc = view.findViewById(R.id.txtlocationselect);
        txtsubloc = view.findViewById(R.id.txtsublocselect);
        txtreject = view.findViewById(R.id.txtreject);
        txtapproved = view.findViewById(R.id.txtapproved);
        txtdept = view.findViewById(R.id.txtdept);
        visitorcategorytext = view.findViewById(R.id.visitorcategorytext);
        purposetext = view.findViewById(R.id.purposetext);
        departmenttext = view.findViewById(R.id.departmenttext);
        textView2 = view.findViewById(R.id.textView2);
        txtsignature = view.findViewById(R.id.txtsignature);
        uploadidcard =view.findViewById(R.id.uploadidcard);
        star_idno =view.findViewById(R.id.star_idno);
        star_idproof =view.findViewById(R.id.star_idproof);
        photo =view.findViewById(R.id.photo);
        img_mike =view.findViewById(R.id.img_mike);
        txtdivision =view.findViewById(R.id.txtdivision);
        txthost = view.findViewById(R.id.edthost);

        lytmainpass = view.findViewById(R.id.lyt_mainpass);
        txtmainpass = view.findViewById(R.id.txtmainpass);
        txtprno = view.findViewById(R.id.txtprno);
        txtidno = view.findViewById(R.id.edtidno);
        chk_collected = view.findViewById(R.id.chk_collected);
        txtpass = view.findViewById(R.id.txtpass);
        scanpass = view.findViewById(R.id.scanpass);
        txtidproof = view.findViewById(R.id.txtidproof);
        edtname = view.findViewById(R.id.edtname);
        edtremarks = view.findViewById(R.id.editremarks);
        edtpurpose = view.findViewById(R.id.edtvisitpurpose);
        txtcompany = view.findViewById(R.id.txtcompany);
        btn_saveevent = view.findViewById(R.id.btn_saveevent);
        txt_visitdate = view.findViewById(R.id.txt_visitdate);
        addmember = view.findViewById(R.id.txtaddmember);
        txtcategory = view.findViewById(R.id.txtcategory);
        blink = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);

        addmember.setText("Add/Edit Member");

        edtmobile = view.findViewById(R.id.edtmobile);
        edtmobile.setFocusableInTouchMode(true);
        // The main visitor's mobile cannot be typed here, but its watcher still fires when
        // getPassReqlist sets the loaded number. The Handler then restores the stored details.
        edtmobile.setEnabled(false);

        edtmobile.setBackgroundResource(R.drawable.noneditable_textview);

        // A configured digit count such as "12" becomes a 12-character limit; with none configured
        // the limit is 10. The lookup Handlers still act only on exactly 10 trimmed characters.
        if (!utils.getMobilenodigit().equals(""))
        {
            setEditTextMaxLength(edtmobile,Integer.parseInt(utils.getMobilenodigit()));
        }
        else
        {
            setEditTextMaxLength(edtmobile,10);
        }

        visitorcategorytext.setText(Html.fromHtml("<font color=#000000>Visitor Category</font> <font color=#DF0D05>*</font>"));
        purposetext.setText(Html.fromHtml("<font color=#000000>Visit Purpose</font> <font color=#DF0D05>*</font>"));
        departmenttext.setText(Html.fromHtml("<font color=#000000>Visiting Department</font> <font color=#DF0D05>*</font>"));

        // awake() runs before any network call, so editPassRequestFragment refers to this instance
        // while its callbacks are still pending.
        awake();
        disablepass = false;

        txtcategory.setClickable(false);
        txtcategory.setEnabled(false);
        txt_visitdate.setClickable(false);
        txt_visitdate.setEnabled(false);

        txt_visitdate.setBackgroundResource(R.drawable.noneditable_textview);
        textView2.setText("Edit Pass Request");
        txtcategory.setBackgroundResource(R.drawable.noneditable_textview);

        utils =new AppUtils(getActivity());
        sharedPrefManager =new SharedPrefManager(getActivity());
        apiInterface = RetrofitClient.getClient().create(APIServices.class);

        // Shows today's date until getPassReqlist replaces it with the request's visit date.
        initializeDate();

        // Starts the load chain. Categories come first because getPassReqlist uses their approval
        // flags to decide whether a pass may be issued.
        getcategorylist();


        // Either permission being granted only shows a toast. The camera or gallery is not
        // reopened here, so the user picks the option again after granting.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    Boolean cameraGranted = result.getOrDefault("android.permission.CAMERA", false);
                    Boolean imagesGranted = result.getOrDefault("android.permission.READ_MEDIA_IMAGES", false);
                    if (cameraGranted || imagesGranted) {
                        Toast.makeText(getContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "Permissions denied", Toast.LENGTH_SHORT).show();
                    }
                }
        );

        // filePath was set by createImageFile before launch. The file is rotated and written back
        // because addimage compresses and uploads from filePath, not from the bitmap.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), isImageTaken -> {
            if (isImageTaken) {
                // Image was saved successfully
                Bitmap oldbitmap = BitmapFactory.decodeFile(filePath);
                oldbitmap = ImageOrientation.checkOrientation(getActivity(), filePath, oldbitmap);

                // The old file is deleted and the same path is written again as JPEG at quality
                // 100, holding the orientation-corrected pixels.
                boolean delete = new File(filePath).delete();

                try (FileOutputStream fos = new FileOutputStream(filePath)) {
                    oldbitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }

                setimageprofile(oldbitmap);
            }
        });


        // The picked content is copied into the cache directory so that filePath names a real file
        // for addimage; the preview bitmap is still decoded from the Uri.
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {
                File file = null;
                try {
                    file = getFileFromUri(requireContext(), uri);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                filePath = file.getAbsolutePath();

                Bitmap oldbitmap = null;
                try {
                    oldbitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                setimageprofile(oldbitmap);

            }
        });

        // The recognised text replaces the remarks; see promptSpeechInput and the
        // REQ_CODE_SPEECH_INPUT case in onActivityResult.
        img_mike.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        promptSpeechInput();
                    }
                }
        );


        // Position 0 stands for the main visitor. newsignature adds to visitor_signatureurl only
        // for the member signature view.
        txtsignature.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        newsignature(txtsignature, 0);
                    }
                }
        );

        txtvisitortype.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        showvisitortype(txtvisitortype);
                    }
                }
        );

        // Re-applies the visitor type styling whenever the text becomes non-empty, including when
        // getPassReqlist sets the loaded type.
        txtvisitortype.addTextChangedListener(
                new TextWatcher()
                {
                    public void afterTextChanged(Editable s)
                    {
                        if (!txtvisitortype.getText().toString().equals(""))
                        {
                            applychanges(txtvisitortype);
                        }
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {
                    }
                }
        );

        // nowuploading must be set before selectimage so that getuploadurl picks the ID proof
        // endpoint and addimage fills idproofRequestData.
        uploadidcard.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        nowuploading = uploadidcard;
                        selectimage();
                    }
                }
        );

        // This adapter is replaced in calldialogfornewmember by one shared between txtpass and the
        // member pass field. Suggestions appear after 2 characters.
        autoSuggestAdapterOne = new AutoSuggestAdapterOne(getActivity(), android.R.layout.simple_list_item_1);
        txtpass.setThreshold(2);
        txtpass.setAdapter(autoSuggestAdapterOne);
        // position indexes passname_arraylist and passid_arraylist, which getpasslist fills from
        // the same filtered rows. Both str_passid and mainvisitor_passid get the id.
        txtpass.setOnItemClickListener(
                new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId)
                    {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(txtpass.getWindowToken(), 0);
                        if(passname_arraylist.size() > 0)
                        {
                            txtpass.setText(passname_arraylist.get(position));
                            str_passid = passid_arraylist.get(position);
                            mainvisitor_passid = passid_arraylist.get(position);
                        }
                    }
                }
        );

        txtpass.addTextChangedListener(
                new TextWatcher()
                {
                    public void afterTextChanged(Editable s)
                    {
                        // debounce the pass lookup
                        handlerpass.removeMessages(TRIGGER_AUTO_COMPLETE);
                        handlerpass.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {
                    }
                }
        );


        // The watchers above read handlerpass only when they fire, so creating the Handler after
        // attaching them works as long as no pass text is set in between.
        handlerpass = new Handler(
                new Handler.Callback()
                {
                    @Override
                    public boolean handleMessage(Message msg)
                    {
                        // Only TRIGGER_AUTO_COMPLETE triggers the lookup. Returning false falls through
                        // to Handler.handleMessage, which does nothing by default.
                        if (msg.what == TRIGGER_AUTO_COMPLETE)
                        {
                            if (!TextUtils.isEmpty(txtpass.getText()))
                            {
                                // Records the asking field so that getpasslist can clear it when
                                // no pass is available.
                                passtextview_now = txtpass;
                                getpasslist("",txtpass.getText().toString());
                            }
                        }
                        return false;
                    }
                }
        ); // end of handler


        // Clears the suggestion list on each touch so no stale passes from an earlier query are
        // shown. Returning false lets the view handle the touch as usual.
        txtpass.setOnTouchListener(
                new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        clearpassadapter();
                        return false;
                    }
                }
        );



        photo.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        nowuploading = photo;
                        selectimage();
                    }
                }
        );

        txtblock.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        getBlocklist(txtblock);
                    }
                }
        );

        txtsection.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (mainvisitorblockid.equals(""))
                        {
                            Toast.makeText(getActivity(), "Please choose block", Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            getallsection(txtsection);
                        }
                    }
                }
        );

        txtloc.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (mainvisitorblockid.equals("") && mainvisitorsectionid.equals(""))
                        {
                            Toast.makeText(getActivity(), "Please choose section and block", Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            getlocations(txtloc);
                        }
                    }
                }
        );

        // Opens the suggestions on touch. Returning false keeps the normal focus and cursor
        // handling.
        txtsubloc.setOnTouchListener(
                new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        txtsubloc.showDropDown();
                        return false;
                    }
                }
        );

        // A single character is enough to show sub-location suggestions.
        autoSuggestSublocAdapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_2);
        txtsubloc.setThreshold(1);
        txtsubloc.setAdapter(autoSuggestSublocAdapter);
        // position indexes sublocname and, when getallsubloc supplied them, the location, block
        // and section lists filled in the same loop. The whole row goes into both the selected*
        // and mainvisitor* ids.
        txtsubloc.setOnItemClickListener(
                new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId)
                    {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(txtsubloc.getWindowToken(), 0);
                        txtsubloc.setText(sublocname.get(position));
                        selectedsubloc_id = sublocid.get(position);
                        mainvisitorsublocid = sublocid.get(position);
                        if (locid.size() != 0)
                        {
                            txtblock.setText(blockname.get(position));
                            txtsection.setText(sectionname.get(position));
                            txtloc.setText(locname.get(position));
                            selectedloc_id = locid.get(position);
                            selectedblockid = blockid.get(position);
                            selectedsectionid = sectionid.get(position);
                            mainvisitorlocid = locid.get(position);
                            mainvisitorblockid = blockid.get(position);
                            mainvisitorsectionid = sectionid.get(position);
                        }
                    }
                }
        );

        txtsubloc.addTextChangedListener(
                new TextWatcher()
                {
                    public void afterTextChanged(Editable s)
                    {
                        // debounce the sub-location lookup
                        sublochandler.removeMessages(TRIGGER_AUTO_COMPLETE);
                        sublochandler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {
                    }
                }
        );


        // Fresh lists are swapped in before the request. getallsubloc captures the new sublocname
        // reference, so a response for an older query, still tied to the previous list, is
        // dropped.
        sublochandler = new Handler(
                new Handler.Callback()
                {
                    @Override
                    public boolean handleMessage(Message msg)
                    {
                        if (msg.what == TRIGGER_AUTO_COMPLETE)
                        {
                            if (!TextUtils.isEmpty(txtsubloc.getText()))
                            {
                                sublocname = new ArrayList<>();
                                sublocid = new ArrayList<>();
                                subloccode = new ArrayList<>();

                                locname = new ArrayList<>();
                                locid = new ArrayList<>();

                                blockname = new ArrayList<>();
                                blockid = new ArrayList<>();

                                sectionname = new ArrayList<>();
                                sectionid = new ArrayList<>();

                                // Empties the dropdown at once so that old rows cannot be picked
                                // while the new query is in flight.
                                autoSuggestSublocAdapter.setData(sublocname, subloccode);
                                autoSuggestSublocAdapter.notifyDataSetChanged();
                                getallsubloc(txtsubloc.getText().toString(),txtsubloc);
                            }
                        }
                        return false;
                    }
                }
        ); // end of handler


        // txtcategory is disabled in onCreateView, so this runs only if it is enabled again. Each
        // category response then reloads the request through getPassReqlist.
        txtcategory.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {

                        getcategorylist();

                    }
                }
        );

        // idprrofnamelist and proofidlist are filled by getidprooflist. Picking a row sets
        // str_idproofid and mainvisitor_proofid from the same index.
        txtidproof.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);

                        View customTitle = getLayoutInflater().inflate(R.layout.titlebar, null);
                        TextView textTitle = customTitle.findViewById(R.id.titletxt);
                        builder.setCustomTitle(customTitle);

                        textTitle.setText("Select ID Proof Type");
                        builder.setItems(idprrofnamelist,
                                new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        txtidproof.setText(idprrofnamelist[which]);
                                        str_idproofid = proofidlist[which];
                                        mainvisitor_proofid = proofidlist[which];
                                    }
                                }
                        );
                        builder.show();
                    }
                }
        );

        // nowscanning and passtextview_now record the field the scanned pass should go into.
        // getpasslist writes into nowscanning when it is called with scan data.
        scanpass.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        nowscanning = txtpass;
                        passtextview_now = txtpass;
                        // The integrator is built on the activity, so the scan result returns
                        // through the activity with request code 77.
                        IntentIntegrator integrator = new IntentIntegrator(getActivity());
                        integrator.setPrompt("Scan Pass");
                        integrator.setCaptureActivity(CaptureActivityPortait.class);
                        integrator.setOrientationLocked(true);
                        integrator.setRequestCode(77);
                        integrator.initiateScan();
                    }
                }
        );


        // Posts to whatever Handler the handler field holds when the text changes. After the
        // member dialog opens, that is the member Handler.
        edtmobile.addTextChangedListener(
                new TextWatcher()
                {
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // debounce the mobile number lookup
                        handler.removeMessages(TRIGGER_AUTO_COMPLETE);
                        handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                }
        );

        // Looks up the main visitor once the trimmed mobile is exactly 10 characters. If it equals
        // the loaded number, the stored name, ID number, proof type and images are restored
        // without a server call.
        handler = new Handler(
                new Handler.Callback()
                {
                    @Override
                    public boolean handleMessage(Message msg)
                    {
                        if (msg.what == TRIGGER_AUTO_COMPLETE)
                        {
                            if (!TextUtils.isEmpty(edtmobile.getText()) && edtmobile.getText().toString().trim().length() == 10)
                            {
                                str_mobile = edtmobile.getText().toString().trim();
                                visitorimage = photo;
                                // visitor_beforeeditmobile must already hold index 0.
                                // getPassReqlist adds it just after setting the text, and this
                                // runs 500 ms later.
                                if(!visitor_beforeeditmobile.get(0).equals(str_mobile))
                                {
                                    getvisitordetailbymobile(txtidproof, txtidno, edtname, photo, uploadidcard);
                                }
                                else
                                {
                                    edtname.setText(visitor_beforeeditname.get(0));
                                    txtidno.setText(visitor_beforeeditidno.get(0));
                                    txtidproof.setText(visitor_beforeeditprooftypename.get(0));

                                    str_idproofid = visitor_beforeeditproofid.get(0);

                                    DeCryptor dc = new DeCryptor();
                                    String spapitoken = sharedPrefManager.getSPToken();
                                    spapitoken = dc.doDecryption(spapitoken, getActivity());
                                    // The second space-separated part of the decrypted token is
                                    // appended to each image URL as its token query parameter.
                                    String[] keyarray = spapitoken.split(" ");

                                    if(!visitor_imageurl.get(0).equals(""))
                                    {
                                        String imagepath = visitor_imageurl.get(0) + "?token=" + keyarray[1];
                                        Glide.with(getActivity()).
                                                load(imagepath).
                                                into(photo);
                                    }

                                    if(!visitor_idproofurl.get(0).equals(""))
                                    {
                                        String imagepath = visitor_idproofurl.get(0) + "?token=" + keyarray[1];
                                        Glide.with(getActivity()).
                                                load(imagepath).
                                                into(uploadidcard);
                                    }


                                }
                            }
                        }
                        return false;
                    }
                }
        ); // end of handler

        // Validates the main visitor, writes the form into index 0 of the parallel lists, then
        // sends the whole request. mainlist, mainsignaturelist and mainidprooflist must each hold
        // an entry, which getPassReqlist or an upload provides.
        btn_saveevent.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        boolean validation = mainvisitor_validation();

                        if (validation)
                        {
                            visitor_mobile.set(0, edtmobile.getText().toString());
                            visitor_name.set(0, edtname.getText().toString());
                            visitor_proofid.set(0, mainvisitor_proofid);
                            visitor_idno.set(0, txtidno.getText().toString());
                            visitor_passid.set(0, mainvisitor_passid);

                            // Copies the main visitor's latest photo, signature and ID proof
                            // metadata into the lists that addpassrequestraw sends.
                            list.set(0, mainlist.get(0));
                            signaturelist.set(0, mainsignaturelist.get(0));
                            idprooflist.set(0, mainidprooflist.get(0));
                            visitor_prooftypename.set(0, txtidproof.getText().toString());
                            visitor_passname.set(0, txtpass.getText().toString());

                            // Stored as the strings "Yes" or "No", the same form getPassReqlist
                            // and savememberdetails use.
                            if(chk_collected.isChecked())
                            {
                                visitor_idcollected.set(0,"Yes");
                            }
                            else
                            {
                                visitor_idcollected.set(0,"No");
                            }

                            addpassrequestraw();
                        }

                    }
                }
        );


        // Writes index 0 like the save button and also the visitor type and location, then opens
        // the member dialog without sending anything.
        addmember.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        boolean validation = mainvisitor_validation();

                        if (validation)
                        {
                            visitor_mobile.set(0, edtmobile.getText().toString());
                            visitor_name.set(0, edtname.getText().toString());
                            visitor_proofid.set(0, mainvisitor_proofid);
                            visitor_idno.set(0, txtidno.getText().toString());

                            list.set(0, mainlist.get(0));
                            signaturelist.set(0, mainsignaturelist.get(0));
                            idprooflist.set(0, mainidprooflist.get(0));
                            visitor_passid.set(0, mainvisitor_passid);
                            visitor_prooftypename.set(0, txtidproof.getText().toString());
                            visitor_passname.set(0, txtpass.getText().toString());
                            // The save button leaves index 0's visitor type and location as
                            // loaded; only this path writes the form's current values there.
                            visitor_type.set(0, txtvisitortype.getText().toString());
                            visitor_block.set(0, mainvisitorblockid);
                            visitor_section.set(0, mainvisitorsectionid);
                            visitor_location.set(0, mainvisitorlocid);
                            visitor_sublocation.set(0, mainvisitorsublocid);
                            visitor_blockname.set(0,txtblock.getText().toString());
                            visitor_sectionname.set(0,txtsection.getText().toString());
                            visitor_locname.set(0,txtloc.getText().toString());
                            visitor_sublocname.set(0,txtsubloc.getText().toString());

                            if(chk_collected.isChecked())
                            {
                                visitor_idcollected.set(0,"Yes");
                            }
                            else
                            {
                                visitor_idcollected.set(0,"No");
                            }

                            // The dialog resets the shared selections, so the main visitor's
                            // values have to be in the lists before it opens.
                            calldialogfornewmember();
                        }
                    }
                }
        );


        // The picker starts at today and reports to date. txt_visitdate is disabled in
        // onCreateView, so this runs only if it is enabled again.
        txt_visitdate.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Process to get Current Date
                        final Calendar c = Calendar.getInstance();
                        int mDay = c.get(Calendar.DAY_OF_MONTH);
                        int mMonth = c.get(Calendar.MONTH);
                        int mYear = c.get(Calendar.YEAR);
                        // Launch Date Picker Dialog
                        DatePickerDialog dpd = new DatePickerDialog(getActivity(), date, mYear, mMonth, mDay);
                        dpd.show();
                    }
                }
        );


        // position counts rows in the filtered dropdown, so the chosen name is matched back to its
        // index in deptnamelist to find the id at the same index.
        txtdept.setOnItemClickListener(
                new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                    {
                        String selection = (String) parent.getItemAtPosition(position);
                        // pos stays -1 only if the name is missing from deptnamelist.
                        int pos = -1;
                        for (int i = 0; i < deptnamelist.length; i++)
                        {
                            if (deptnamelist[i].equals(selection))
                            {
                                pos = i;
                                break;
                            }
                        }

                        txtdept.setText(deptnamelist[pos]);
                        str_deptid = deptidlist[pos];
                    }
                }
        );

        // Shows the whole department list on touch; returning false keeps the normal touch
        // handling.
        txtdept.setOnTouchListener(
                new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        txtdept.showDropDown();
                        return false;
                    }
                }
        );


        // Host suggestions need 2 characters and come from getEmployee, with names shown alongside
        // their employee codes.
        autoSuggestEmployeeAdapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_2);
        txthost.setThreshold(2);
        txthost.setAdapter(autoSuggestEmployeeAdapter);
        txthost.setOnItemClickListener(
                new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                    {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(txthost.getWindowToken(), 0);

                        // position indexes employeename and employeeid, which getEmployee fills in
                        // the same loop.
                        txthost.setText(employeename.get(position));
                        str_empid = employeeid.get(position);
                    }
                }
        );

        txthost.addTextChangedListener(
                new TextWatcher()
                {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // debounce the employee lookup
                        handleremployee.removeMessages(TRIGGER_AUTO_COMPLETE);
                        handleremployee.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                }
        );


        // Queries employees 500 ms after the last change, skipping an empty field.
        handleremployee = new Handler(
                new Handler.Callback()
                {
                    @Override
                    public boolean handleMessage(Message msg)
                    {
                        if (msg.what == TRIGGER_AUTO_COMPLETE)
                        {
                            if (!TextUtils.isEmpty(txthost.getText()))
                            {
                                getEmployee(txthost.getText().toString());
                            }
                        }
                        return false;
                    }
                }
        ); // end of handler



        return view;
    }

    /**
     * Apply colour (and a blink animation) for blacklisted and caution
     * visitors, and disable or enable the relevant submit / OK buttons.
     */
    public void applychanges(TextView visitortype) {
        // equalsIgnoreCase matches both the dialog's "BLACK LISTED" and other casings from the
        // server. A black listed type blinks and disables the buttons of its own form, found by
        // comparing the view reference.
        if (visitortype.getText().toString().equalsIgnoreCase("black listed")) {
            visitortype.setTextColor(Color.BLACK);
            visitortype.startAnimation(blink);
            if (visitortype == txtvisitortype) {
                btn_saveevent.setEnabled(false);
                addmember.setEnabled(false);
            }
            else if(visitortype == txtmembervisitortype){
                ok.setEnabled(false);
                okandclose.setEnabled(false);
            }
        } else {
            // Only the caution type sets a colour in this branch; other types keep their current
            // text colour.
            visitortype.clearAnimation();
            if (visitortype.getText().toString().equalsIgnoreCase("caution"))
                visitortype.setTextColor(Color.parseColor("#DF0D05"));
            if (visitortype == txtvisitortype) {
                btn_saveevent.setEnabled(true);
                addmember.setEnabled(true);
            }
            else if(visitortype == txtmembervisitortype){
                ok.setEnabled(true);
                okandclose.setEnabled(true);
            }
        }
    }

    /**
     * Show the Visitor Type picker dialog and apply the current selection.
     */
    public void showvisitortype(final TextView visitortype) {
        // The order matters: getView colours position 1, "CAUTION", with the caution colour.
        final String[] typearray = new String[]
                {
                        "VIP", "CAUTION", "BLACK LISTED"
                };
        // create an instance of the AlertDialog.Builder object
        ContextThemeWrapper ctw = null;
        ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        final android.app.AlertDialog.Builder builder =
                new android.app.AlertDialog.Builder(ctw);
        View view = getLayoutInflater().inflate(R.layout.titlebar, null);
        builder.setCustomTitle(view);
        TextView tv = (TextView) view.findViewById(R.id.titletxt);
        tv.setText("Select Visitor Type");

        builder.setAdapter(new ArrayAdapter<String>(ctw, android.R.layout.select_dialog_item, typearray) {
                               public View getView(int position, View convertView, ViewGroup parent) {
                                   View view = super.getView(position, convertView, parent);
                                   TextView tv = (TextView) view.findViewById(android.R.id.text1);

                                   // Colours only the dialog rows; the chosen value is styled in
                                   // the click handler below.
                                   if (position == 1) {
                                       tv.setTextColor(Color.parseColor("#DF0D05"));
                                   } else
                                       tv.setTextColor(Color.BLACK);

                                   return view;
                               }
                           },

                new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // setText also fires the view's text watcher, which runs applychanges with
                        // the same outcome as the branches below.
                        visitortype.setText(typearray[which]);
                        if (typearray[which].equalsIgnoreCase("black listed")) {
                            visitortype.setTextColor(Color.BLACK);
                            visitortype.startAnimation(blink);
                            if (visitortype == txtvisitortype) {
                                btn_saveevent.setEnabled(false);
                                addmember.setEnabled(false);
                            }
                            else if(visitortype == txtmembervisitortype){
                                ok.setEnabled(false);
                                okandclose.setEnabled(false);
                            }
                        } else{
                            visitortype.clearAnimation();
                            if (typearray[which].equalsIgnoreCase("caution"))
                                visitortype.setTextColor(Color.parseColor("#DF0D05"));
                            if (visitortype == txtvisitortype) {
                                btn_saveevent.setEnabled(true);
                                addmember.setEnabled(true);
                            }
                            else if(visitortype == txtmembervisitortype){
                                ok.setEnabled(true);
                                okandclose.setEnabled(true);
                            }


                        }
                    }
                });
        // create and show the alert dialog
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Signature capture dialog : lets the user draw a signature, saves it to
     * a file and requests its upload url.  If the TextView already reads
     * "signed" the signature image is shown full-size instead, from the
     * captured bitmap if there is one, otherwise from the stored url.
     * @param signature_tv     the TextView showing the signature state
     * @param positionOfmember index in the members list
     */
    public void newsignature(final TextView signature_tv, final int positionOfmember) {
        // The check ignores case, so the "SIGNED" set after an upload or a load makes a tap show
        // the signature instead of capturing a new one.
        if (!signature_tv.getText().toString().equalsIgnoreCase("signed")) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
            dialog.setContentView(R.layout.signature_layout);
            dialog.setCancelable(false);

            Button mClear, mSave;
            mClear = (Button) dialog.findViewById(R.id.sign_clear);
            mSave = (Button) dialog.findViewById(R.id.sign_save);
            final SignaturePad signatureView = (SignaturePad) dialog.findViewById(R.id.signature_view);

            mClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    signatureView.clearView();
                    dialog.dismiss();
                }
            });


            mSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When Utilities.unsigned returns true, nothing is saved and the dialog stays
                    // open.
                    if (Utilities.unsigned(signatureView, getActivity())) {
                        return;
                    }

                    // The bitmap is kept in signaturebitmap so the full-size view can show it
                    // before or without a stored URL.
                    Bitmap sign =signatureView.getSignatureBitmap();
                    signaturebitmap =sign;
                    try {
                        // The file has to exist before the upload chain starts, because
                        // addsignature reads signaturefilepath after getsignatureuploadurl
                        // answers. On an IOException the field keeps its earlier value.
                        signaturefilepath = saveToInternalStorage(sign);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    sign.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                    baos.toByteArray();

                    if (!signaturefilepath.equals("")) {
                        getsignatureuploadurl(signature_tv, positionOfmember);
                        // For the member signature, position 0 appends the local path for a new
                        // member and any other position replaces that member's entry. The main
                        // signature does not touch visitor_signatureurl here.
                        if(positionOfmember == 0 && signature_tv == txtmembersignature)
                            visitor_signatureurl.add(signaturefilepath);
                        else if(positionOfmember !=0 && signature_tv == txtmembersignature)
                            visitor_signatureurl.set(positionOfmember, signaturefilepath);

                    }
                    dialog.dismiss();
                }
            });

            dialog.show();
        } else {
            // Full-screen view of the current signature: the captured bitmap if this instance
            // holds one, otherwise the stored URL with the token appended, at index 0 for the main
            // visitor or positionOfmember for a member.
            final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.fullsizeimage);
            ImageView img = (ImageView) dialog.findViewById(R.id.enlargedImage);
            ImageLoader imageLoader = new ImageLoader(getActivity());
            if(signaturebitmap!=null)
                imageLoader.DisplayImagefromfilepath(signaturebitmap,getActivity(), img);
            else{
                String decryptedtoken = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),getActivity());
                String token[] = decryptedtoken.split(" ");
                if(signature_tv == txtsignature) {
                    imageLoader.DisplayImage(visitor_signatureurl.get(0)+"?token="+token[1], getActivity(), img);
                }
                else
                    imageLoader.DisplayImage(visitor_signatureurl.get(positionOfmember)+"?token="+token[1], getActivity(), img);
            }
            dialog.show();
        }
    }

    /**
     * Persist the captured signature as a PNG temp file in the app's
     * external Pictures directory and return the absolute file path.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) throws IOException {
        new ContextWrapper(getActivity());

        // createTempFile adds random characters between the prefix and suffix, so two signatures
        // saved in the same second get different names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // Create image file
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
        );
        FileOutputStream fos = null;
        try {

            // PNG is lossless, so the quality value of 100 has no effect on the written bytes.
            fos = new FileOutputStream(image);

            // Use the compress method on the BitMap object to write image to
            // the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally whether or not compress threw.
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The caller stores this path in signaturefilepath for addsignature.
        return image.getAbsolutePath();
    }

    /**
     * Loads the pass request with id {@code prid}, fills the visitor lists and the
     * form views from the response, then loads departments and ID proof types.
     */
    public void getPassReqlist() {
        // Blocks input with a non-cancelable dialog until the response or failure arrives.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Searches by the request id from the arguments; the response's data array carries the
        // matching request.
        String url = utils.getBaseurl() + "api/admin/pass_request/pass_request?search[id]=" + prid;
        DeCryptor decrypter = new DeCryptor();
        String token = decrypter.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonElement> call = apiInterface.getPasscount(url, token);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Every callback dismisses its progress dialog first, whatever the outcome.
                progressDialog.dismiss();

                if (response.body() != null) {
                    if (response.body().isJsonObject()) {
                        JsonObject jsonObject = response.body().getAsJsonObject();
                        if (jsonObject.has("data") && jsonObject.get("data").isJsonArray()) {
                            JsonArray jsonArray = jsonObject.getAsJsonArray("data");
                            // All static per-visitor lists are replaced before parsing, so index i
                            // refers to one visitor of this load only.
                            editposition = 0;
                            visitor_mobile = new ArrayList<>();
                            visitor_name = new ArrayList<>();
                            visitor_proofid = new ArrayList<>();
                            visitor_idno = new ArrayList<>();
                            visitor_beforeeditmobile = new ArrayList<>();
                            visitor_beforeeditname = new ArrayList<>();
                            visitor_beforeeditproofid = new ArrayList<>();
                            visitor_beforeeditidno = new ArrayList<>();
                            visitor_imageurl = new ArrayList<>();
                            visitor_signatureurl = new ArrayList<>();
                            visitor_idproofurl = new ArrayList<>();
                            visitor_passid = new ArrayList<>();
                            visitor_prooftypename = new ArrayList<>();
                            visitor_beforeeditprooftypename = new ArrayList<>();
                            visitor_passname = new ArrayList<>();
                            list = new ArrayList<>();
                            signaturelist = new ArrayList<>();
                            idprooflist = new ArrayList<>();
                            mainlist = new ArrayList<>();
                            mainsignaturelist = new ArrayList<>();
                            mainidprooflist = new ArrayList<>();
                            visitor_idcollected = new ArrayList<>();
                            visitor_type = new ArrayList<>();
                            visitor_sublocation = new ArrayList<>();
                            visitor_block = new ArrayList<>();
                            visitor_section = new ArrayList<>();
                            visitor_location = new ArrayList<>();
                            int index = 0;

                            // Each request row writes the shared views and appends the main
                            // visitor and then each member to the parallel lists.
                            for (int i = 0; i < jsonArray.size(); i++) {

                                JsonObject temp_jsonobj = jsonArray.get(i).getAsJsonObject();
                                // The display name is read from department_id and the id from
                                // departmentid; division_id and divisionid work the same way.
                                if (!temp_jsonobj.get("department_id").isJsonNull()) {
                                    deptname = temp_jsonobj.get("department_id").getAsString();
                                    str_deptid = temp_jsonobj.get("departmentid").getAsString();
                                }
                                if (!temp_jsonobj.get("divisionid").isJsonNull()) {
                                    txtdivision.setText(temp_jsonobj.get("division_id").getAsString());
                                    divisionid = temp_jsonobj.get("divisionid").getAsString();
                                }
                                txtprno.setText(temp_jsonobj.get("ref").getAsString());
                                txtdept.setText(deptname);
                                if (!temp_jsonobj.get("employee_id").isJsonNull()) {
                                    txthost.setText(temp_jsonobj.get("employee_id").getAsString());
                                }
                                JsonArray jsonArray1 = temp_jsonobj.getAsJsonArray("pass_request_details");
                                // the first detail entry is the main visitor
                                JsonObject temp_mainjsonobj = jsonArray1.get(0).getAsJsonObject();
                                // Fills the main form's ID number; the lists get it further down,
                                // together with the before-edit copy.
                                if (!temp_mainjsonobj.get("id_card_no").isJsonNull()) {
                                    txtidno.setText(temp_mainjsonobj.get("id_card_no").getAsString());
                                }
                                // When a name is present its id is read too, and the
                                // mainvisitor*id is set. Otherwise both lists get "" so every list
                                // still holds one entry for this visitor.
                                if (temp_mainjsonobj.has("sublocation_name") && !temp_mainjsonobj.get("sublocation_name").isJsonNull()) {
                                    txtsubloc.setText(temp_mainjsonobj.get("sublocation_name").getAsString());
                                    visitor_sublocname.add(temp_mainjsonobj.get("sublocation_name").getAsString());
                                    visitor_sublocation.add(temp_mainjsonobj.get("sublocation_id").getAsString());
                                    mainvisitorsublocid = temp_mainjsonobj.get("sublocation_id").getAsString();
                                } else {
                                    visitor_sublocation.add("");
                                    visitor_sublocname.add("");
                                }
                                if (temp_mainjsonobj.has("block_name") && !temp_mainjsonobj.get("block_name").isJsonNull()) {
                                    txtblock.setText(temp_mainjsonobj.get("block_name").getAsString());
                                    visitor_blockname.add(temp_mainjsonobj.get("block_name").getAsString());
                                    visitor_block.add(temp_mainjsonobj.get("block_id").getAsString());
                                    mainvisitorblockid = temp_mainjsonobj.get("block_id").getAsString();
                                } else {
                                    visitor_block.add("");
                                    visitor_blockname.add("");
                                }
                                if (temp_mainjsonobj.has("section_name") && !temp_mainjsonobj.get("section_name").isJsonNull()) {
                                    txtsection.setText(temp_mainjsonobj.get("section_name").getAsString());
                                    visitor_sectionname.add(temp_mainjsonobj.get("section_name").getAsString());
                                    visitor_section.add(temp_mainjsonobj.get("section_id").getAsString());
                                    mainvisitorsectionid = temp_mainjsonobj.get("section_id").getAsString();
                                } else {
                                    visitor_section.add("");
                                    visitor_sectionname.add("");
                                }
                                if (temp_mainjsonobj.has("location_name") && !temp_mainjsonobj.get("location_name").isJsonNull()) {
                                    txtloc.setText(temp_mainjsonobj.get("location_name").getAsString());
                                    visitor_locname.add(temp_mainjsonobj.get("location_name").getAsString());
                                    visitor_location.add(temp_mainjsonobj.get("location_id").getAsString());
                                    mainvisitorlocid = temp_mainjsonobj.get("location_id").getAsString();
                                } else {
                                    visitor_location.add("");
                                    visitor_locname.add("");
                                }
                                // Without visitor_master the type and three URL lists each get ""
                                // to keep their length.
                                if (!temp_mainjsonobj.get("visitor_master").isJsonNull()) {
                                    JsonObject visitorjsonobj = temp_mainjsonobj.getAsJsonObject("visitor_master");
                                    if (visitorjsonobj.has("visitor_type") && !visitorjsonobj.get("visitor_type").isJsonNull()) {
                                        txtvisitortype.setText(visitorjsonobj.get("visitor_type").getAsString());
                                        visitor_type.add(visitorjsonobj.get("visitor_type").getAsString());
                                    } else {
                                        visitor_type.add("");
                                    }
                                    // A new Image is always added to the lists. When the first
                                    // entry has no caption, the holder stays empty and a save
                                    // sends it as it is.
                                    imageRequestData = new Image();
                                    // Only the first image entry is used. Its URL, without the
                                    // token, is kept for restoring and previewing, and the token
                                    // is added only for Glide.
                                    if (visitorjsonobj.get("image").isJsonArray() && visitorjsonobj.getAsJsonArray("image").size() > 0) {
                                        JsonArray imagejsonarray = visitorjsonobj.getAsJsonArray("image");

                                        if (imagejsonarray.get(0).getAsJsonObject().has("caption")) {
                                            imageRequestData.setCaption(imagejsonarray.get(0).getAsJsonObject().get("caption").getAsString());
                                            imageRequestData.setFile(imagejsonarray.get(0).getAsJsonObject().get("file").getAsString());
                                            imageRequestData.setFolder(imagejsonarray.get(0).getAsJsonObject().get("folder").getAsString());
                                            imageRequestData.setTime(imagejsonarray.get(0).getAsJsonObject().get("time").getAsString());
                                            imageRequestData.setUrl(imagejsonarray.get(0).getAsJsonObject().get("url").getAsString());
                                            DeCryptor decrypter = new DeCryptor();
                                            String token = decrypter.doDecryption(sharedPrefManager.getSPToken(), getActivity());
                                            String tokenstr[] = token.split(" ");
                                            String imgurl = imagejsonarray.get(0).getAsJsonObject().get("url").getAsString() + "?token=" + tokenstr[1];
                                            visitor_imageurl.add(imagejsonarray.get(0).getAsJsonObject().get("url").getAsString());
                                            Glide.with(getActivity()).load(imgurl).into(photo);
                                        } else {
                                            visitor_imageurl.add("");
                                        }
                                    } else {
                                        visitor_imageurl.add("");
                                    }
                                    signRequestData = new Image();
                                    if (visitorjsonobj.get("signature").isJsonArray()) {
                                        JsonArray signaturejsonarray = visitorjsonobj.getAsJsonArray("signature");

                                        if (signaturejsonarray.get(0).getAsJsonObject().has("caption")) {
                                            signRequestData.setCaption(signaturejsonarray.get(0).getAsJsonObject().get("caption").getAsString());
                                            signRequestData.setFile(signaturejsonarray.get(0).getAsJsonObject().get("file").getAsString());
                                            signRequestData.setFolder(signaturejsonarray.get(0).getAsJsonObject().get("folder").getAsString());
                                            signRequestData.setTime(signaturejsonarray.get(0).getAsJsonObject().get("time").getAsString());
                                            signRequestData.setUrl(signaturejsonarray.get(0).getAsJsonObject().get("url").getAsString());
                                            visitor_signatureurl.add(signaturejsonarray.get(0).getAsJsonObject().get("url").getAsString());
                                            // Marks the main signature as present, so tapping it
                                            // opens the full-size view.
                                            txtsignature.setText("SIGNED");
                                        } else {
                                            visitor_signatureurl.add("");
                                        }
                                    } else {
                                        visitor_signatureurl.add("");
                                    }
                                    idproofRequestData = new Image();
                                    if (visitorjsonobj.get("visitor_proof_image").isJsonArray()) {
                                        JsonArray proofimagejsonarray = visitorjsonobj.getAsJsonArray("visitor_proof_image");

                                        if (proofimagejsonarray.get(0).getAsJsonObject().has("caption")) {
                                            idproofRequestData.setCaption(proofimagejsonarray.get(0).getAsJsonObject().get("caption").getAsString());
                                            idproofRequestData.setFile(proofimagejsonarray.get(0).getAsJsonObject().get("file").getAsString());
                                            idproofRequestData.setFolder(proofimagejsonarray.get(0).getAsJsonObject().get("folder").getAsString());
                                            idproofRequestData.setTime(proofimagejsonarray.get(0).getAsJsonObject().get("time").getAsString());
                                            idproofRequestData.setUrl(proofimagejsonarray.get(0).getAsJsonObject().get("url").getAsString());
                                            DeCryptor decrypter = new DeCryptor();
                                            String token = decrypter.doDecryption(sharedPrefManager.getSPToken(), getActivity());
                                            String tokenstr[] = token.split(" ");
                                            String imgurl = proofimagejsonarray.get(0).getAsJsonObject().get("url").getAsString() + "?token=" + tokenstr[1];
                                            visitor_idproofurl.add(proofimagejsonarray.get(0).getAsJsonObject().get("url").getAsString());
                                            Glide.with(getActivity()).load(imgurl).into(uploadidcard);
                                        } else {
                                            visitor_idproofurl.add("");
                                        }
                                    } else {
                                        visitor_idproofurl.add("");
                                    }
                                } else {
                                    visitor_type.add("");
                                    visitor_imageurl.add("");
                                    visitor_signatureurl.add("");
                                    visitor_idproofurl.add("");
                                }
                                // For the main visitor the same Image objects go into both the
                                // sent lists and the main* lists, so index 0 and mainlist start
                                // from one shared holder.
                                list.add(imageRequestData);
                                signaturelist.add(signRequestData);
                                idprooflist.add(idproofRequestData);
                                mainlist.add(imageRequestData);
                                mainsignaturelist.add(signRequestData);
                                mainidprooflist.add(idproofRequestData);
                                // The proof type's name and id are stored twice, as current and as
                                // before-edit values. The main field and mainvisitor_proofid take
                                // them too.
                                if (!temp_mainjsonobj.get("visitorProofType").isJsonNull()) {
                                    visitor_proofid.add(String.valueOf(temp_mainjsonobj.get("visitor_proof_type_id").getAsString()));
                                    visitor_beforeeditproofid.add(String.valueOf(temp_mainjsonobj.get("visitor_proof_type_id").getAsString()));
                                    str_idproofid = String.valueOf(temp_mainjsonobj.get("visitor_proof_type_id").getAsString());
                                    mainvisitor_proofid = str_idproofid;
                                    visitor_prooftypename.add(temp_mainjsonobj.get("visitorProofType").getAsString());
                                    visitor_beforeeditprooftypename.add(temp_mainjsonobj.get("visitorProofType").getAsString());
                                    txtidproof.setText(temp_mainjsonobj.get("visitorProofType").getAsString());
                                } else {
                                    visitor_proofid.add("");
                                    visitor_beforeeditproofid.add("");
                                    str_idproofid = "";
                                    visitor_prooftypename.add("");
                                    visitor_beforeeditprooftypename.add("");
                                }

                                // employee carries the host id and visitor_categoryid the category
                                // id; both are sent unchanged unless the user picks again.
                                if (!temp_jsonobj.get("employee").isJsonNull()) {
                                    str_empid = temp_jsonobj.get("employee").getAsString();

                                }
                                if(!temp_jsonobj.get("visitor_categoryid").isJsonNull()) {
                                    str_categoryid = temp_jsonobj.get("visitor_categoryid").getAsString();

                                }
                                // Any non-zero original_id_collected counts as "Yes" and ticks the
                                // main checkbox.
                                if (!temp_mainjsonobj.get("original_id_collected").isJsonNull() && temp_mainjsonobj.get("original_id_collected").getAsInt()!=0) {
                                    visitor_idcollected.add("Yes");
                                    chk_collected.setChecked(true);
                                } else {
                                    visitor_idcollected.add("No");
                                    chk_collected.setChecked(false);
                                }


                                // hashid becomes the last segment of the update URL in
                                // addpassrequestraw.
                                hashid = temp_jsonobj.get("id").getAsString();
                                // visit_date arrives as a two-digit day, English three-letter
                                // month, comma and four-digit year. It is stored in visitdate as
                                // yyyy/MM/dd, as the date picker and the new-request screen send it. Locale.US keeps month names parsing the same on any
                                // device language. A parse failure is rethrown and ends the
                                // callback with an exception.
                                DateFormat inputFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
                                DateFormat outputFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
                                Date date = null;
                                try {
                                    date = inputFormat.parse(temp_jsonobj.get("visit_date").getAsString());
                                } catch (ParseException e) {
                                    throw new RuntimeException(e);
                                }
                                visitdate = outputFormat.format(date);
                                // The label shows the server text unchanged; only visitdate uses
                                // the converted form.
                                txt_visitdate.setText(temp_jsonobj.get("visit_date").getAsString());
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                // Only the calendar day matters: a visit date parsed to midnight
                                // of the current day counts as today at any hour, while yesterday
                                // fails the DAY_OF_YEAR comparison.
                                boolean isToday = (calendar.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR) &&
                                        calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) &&
                                        calendar.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH));

                                if (!temp_jsonobj.get("host_approval").isJsonNull()) {
                                    // A host_approval of 1 shows the approved label; any other
                                    // number shows the rejected label and locks the pass.
                                    if (String.valueOf(temp_jsonobj.get("host_approval").getAsInt()).equals("1")) {
                                        txtapproved.setVisibility(View.VISIBLE);
                                        txtreject.setVisibility(View.GONE);
                                    } else {
                                        // disablepass and hidepass are only set to true in this
                                        // method; disablepass is static and cleared when the
                                        // screen opens.
                                        disablepass = true;
                                        hidepass = true;
                                        txtapproved.setVisibility(View.GONE);
                                        txtreject.setVisibility(View.VISIBLE);
                                        txtmainpass.setVisibility(View.VISIBLE);
                                        lytmainpass.setVisibility(View.GONE);
                                    }
                                } else {
                                    // With no host decision, the category's flag decides. If
                                    // str_categoryid sits at index 2 of categoryidlist and
                                    // cat_approve.get(2) is "1", the pass is locked. An empty
                                    // category id, or categoryidlist still null after a failed
                                    // category call, also locks it.
                                    if (!str_categoryid.equals("") && categoryidlist!=null) {
                                        index = categoryidlist.indexOf(str_categoryid);
                                        if (cat_approve.get(index).equals("1")) {
                                            disablepass = true;
                                            hidepass = true;
                                            txtmainpass.setVisibility(View.VISIBLE);
                                            lytmainpass.setVisibility(View.GONE);
                                        }
                                    }else{
                                        disablepass = true;
                                        hidepass = true;
                                        txtmainpass.setVisibility(View.VISIBLE);
                                        lytmainpass.setVisibility(View.GONE);
                                    }
                                }
                                // passes can only be issued on the visit date itself
                                if (!isToday) {
                                    disablepass = true;
                                    hidepass = true;
                                    txtmainpass.setVisibility(View.VISIBLE);
                                    lytmainpass.setVisibility(View.GONE);
                                }
                                // A pass reference means a pass is already issued. It is shown,
                                // and the identity, proof and location fields of the main visitor
                                // become read-only.
                                if (!temp_mainjsonobj.get("pass_refno").isJsonNull()) {
                                    txtmainpass.setText(temp_mainjsonobj.get("pass_refno").getAsString());
                                    txtmainpass.setVisibility(View.VISIBLE);
                                    edtmobile.setEnabled(false);
                                    edtmobile.setBackgroundResource(R.drawable.noneditable_textview);
                                    edtname.setEnabled(false);
                                    edtname.setBackgroundResource(R.drawable.noneditable_textview);
                                    txtvisitortype.setEnabled(false);
                                    txtvisitortype.setBackgroundResource(R.drawable.noneditable_textview);
                                    txtblock.setEnabled(false);
                                    txtblock.setBackgroundResource(R.drawable.noneditable_textview);
                                    txtsection.setEnabled(false);
                                    txtsection.setBackgroundResource(R.drawable.noneditable_textview);
                                    txtloc.setEnabled(false);
                                    txtloc.setBackgroundResource(R.drawable.noneditable_textview);
                                    txtsubloc.setEnabled(false);
                                    txtsubloc.setBackgroundResource(R.drawable.noneditable_textview);
                                    txtidproof.setEnabled(false);
                                    txtidproof.setClickable(false);
                                    txtidproof.setBackgroundResource(R.drawable.noneditable_textview);
                                    txtidno.setEnabled(false);
                                    txtidno.setBackgroundResource(R.drawable.noneditable_textview);
                                    lytmainpass.setVisibility(View.GONE);
                                }
                                // A pass_id of 0 counts as no pass and is stored as "", the value
                                // getpasslist's duplicate check treats as unassigned.
                                if (!temp_mainjsonobj.get("pass_id").isJsonNull() && temp_mainjsonobj.get("pass_id").getAsInt()!=0) {
                                    visitor_passid.add(String.valueOf(temp_mainjsonobj.get("pass_id").getAsInt()));
                                    visitor_passname.add(temp_mainjsonobj.get("pass_refno").getAsString());
                                    str_passid = String.valueOf(temp_mainjsonobj.get("pass_id").getAsInt());
                                    mainvisitor_passid = str_passid;
                                } else {
                                    visitor_passid.add("");
                                    visitor_passname.add("");
                                }
                                // Name and mobile come from the request row, not from the detail
                                // entry. Setting the mobile fires its watcher, and because the
                                // before-edit copy is added here first, the Handler restores these
                                // same details.
                                if (!temp_jsonobj.get("main_visitor_name").isJsonNull()) {
                                    edtname.setText(temp_jsonobj.get("main_visitor_name").getAsString());
                                    visitor_name.add(temp_jsonobj.get("main_visitor_name").getAsString());
                                    visitor_beforeeditname.add(temp_jsonobj.get("main_visitor_name").getAsString());
                                } else {
                                    visitor_name.add("");
                                    visitor_beforeeditname.add("");
                                }
                                if (!temp_jsonobj.get("main_visitor_mobile").isJsonNull()) {
                                    edtmobile.setText(temp_jsonobj.get("main_visitor_mobile").getAsString());
                                    visitor_mobile.add(temp_jsonobj.get("main_visitor_mobile").getAsString());
                                    visitor_beforeeditmobile.add(temp_jsonobj.get("main_visitor_mobile").getAsString());
                                } else {
                                    visitor_mobile.add("");
                                    visitor_beforeeditmobile.add("");
                                }
                                // remarks and visit_purpose are read without a null check.
                                edtremarks.setText(temp_jsonobj.get("remarks").getAsString());
                                edtpurpose.setText(temp_jsonobj.get("visit_purpose").getAsString());
                                if (!temp_jsonobj.get("visitor_category_id").isJsonNull()) {
                                    txtcategory.setText(temp_jsonobj.get("visitor_category_id").getAsString());
                                }
                                if (!temp_mainjsonobj.get("id_card_no").isJsonNull()) {
                                    visitor_idno.add(temp_mainjsonobj.get("id_card_no").getAsString());
                                    visitor_beforeeditidno.add(temp_mainjsonobj.get("id_card_no").getAsString());
                                } else {
                                    visitor_idno.add("");
                                    visitor_beforeeditidno.add("");
                                }
                                // remaining detail entries are the accompanying visitors
                                for (int j = 1; j < jsonArray1.size(); j++) {
                                    // New holders for each member, so members do not share Image
                                    // objects with the main visitor or with one another.
                                    imageRequestData = new Image();
                                    signRequestData = new Image();
                                    idproofRequestData = new Image();
                                    JsonObject temp_subjsonobj = jsonArray1.get(j).getAsJsonObject();
                                    if (temp_subjsonobj.has("sublocation_name") && !temp_subjsonobj.get("sublocation_name").isJsonNull()) {
                                        visitor_sublocation.add(temp_subjsonobj.get("sublocation_id").getAsString());
                                        visitor_sublocname.add(temp_subjsonobj.get("sublocation_name").getAsString());
                                    } else {
                                        visitor_sublocation.add("");
                                        visitor_sublocname.add("");
                                    }
                                    if (temp_subjsonobj.has("block_name") && !temp_subjsonobj.get("block_name").isJsonNull()) {
                                        visitor_blockname.add(temp_subjsonobj.get("block_name").getAsString());
                                        visitor_block.add(temp_subjsonobj.get("block_id").getAsString());
                                    } else {
                                        visitor_block.add("");
                                        visitor_blockname.add("");
                                    }
                                    if (temp_subjsonobj.has("section_name") && !temp_subjsonobj.get("section_name").isJsonNull()) {
                                        visitor_sectionname.add(temp_subjsonobj.get("section_name").getAsString());
                                        visitor_section.add(temp_subjsonobj.get("section_id").getAsString());
                                    } else {
                                        visitor_sectionname.add("");
                                        visitor_section.add("");
                                    }
                                    if (temp_subjsonobj.has("location_name") && !temp_subjsonobj.get("location_name").isJsonNull()) {
                                        visitor_location.add(temp_subjsonobj.get("location_id").getAsString());
                                        visitor_locname.add(temp_subjsonobj.get("location_name").getAsString());
                                    } else {
                                        visitor_location.add("");
                                        visitor_locname.add("");
                                    }
                                    // Members follow the same rule as the main visitor: an absent
                                    // or null value becomes "" so every list keeps one entry per
                                    // visitor.
                                    if (!temp_subjsonobj.get("id_card_no").isJsonNull()) {
                                        visitor_idno.add(temp_subjsonobj.get("id_card_no").getAsString());
                                        visitor_beforeeditidno.add(temp_subjsonobj.get("id_card_no").getAsString());
                                    } else {
                                        visitor_idno.add("");
                                        visitor_beforeeditidno.add("");
                                    }
                                    if (!temp_subjsonobj.get("visitor_mobile").isJsonNull()) {
                                        visitor_beforeeditmobile.add(temp_subjsonobj.get("visitor_mobile").getAsString());
                                        visitor_mobile.add(temp_subjsonobj.get("visitor_mobile").getAsString());
                                    } else {
                                        visitor_beforeeditmobile.add("");
                                        visitor_mobile.add("");
                                    }
                                    if (!temp_subjsonobj.get("visitor_name").isJsonNull()) {
                                        visitor_beforeeditname.add(temp_subjsonobj.get("visitor_name").getAsString());
                                        visitor_name.add(temp_subjsonobj.get("visitor_name").getAsString());
                                    } else {
                                        visitor_beforeeditname.add("");
                                        visitor_name.add("");
                                    }
                                    if (!temp_subjsonobj.get("visitor_master").isJsonNull()) {
                                        JsonObject visitorsubjsonobj = temp_subjsonobj.getAsJsonObject("visitor_master");
                                        if (visitorsubjsonobj.has("visitor_type") && !visitorsubjsonobj.get("visitor_type").isJsonNull()) {
                                            visitor_type.add(visitorsubjsonobj.get("visitor_type").getAsString());
                                        } else {
                                            visitor_type.add("");
                                        }
                                        if (visitorsubjsonobj.get("image").isJsonArray() && visitorsubjsonobj.getAsJsonArray("image").size() > 0) {
                                            JsonArray imagesubjsonarray = visitorsubjsonobj.getAsJsonArray("image");

                                            if (imagesubjsonarray.get(0).getAsJsonObject().has("caption")) {
                                                imageRequestData.setCaption(imagesubjsonarray.get(0).getAsJsonObject().get("caption").getAsString());
                                                imageRequestData.setFile(imagesubjsonarray.get(0).getAsJsonObject().get("file").getAsString());
                                                imageRequestData.setFolder(imagesubjsonarray.get(0).getAsJsonObject().get("folder").getAsString());
                                                imageRequestData.setTime(imagesubjsonarray.get(0).getAsJsonObject().get("time").getAsString());
                                                imageRequestData.setUrl(imagesubjsonarray.get(0).getAsJsonObject().get("url").getAsString());
                                                visitor_imageurl.add(imagesubjsonarray.get(0).getAsJsonObject().get("url").getAsString());
                                            } else {
                                                visitor_imageurl.add("");
                                            }
                                        } else {
                                            visitor_imageurl.add("");
                                        }
                                        if (visitorsubjsonobj.get("signature").isJsonArray()) {
                                            JsonArray signaturesubjsonarray = visitorsubjsonobj.getAsJsonArray("signature");

                                            if (signaturesubjsonarray.get(0).getAsJsonObject().has("caption")) {
                                                signRequestData.setCaption(signaturesubjsonarray.get(0).getAsJsonObject().get("caption").getAsString());
                                                signRequestData.setFile(signaturesubjsonarray.get(0).getAsJsonObject().get("file").getAsString());
                                                signRequestData.setFolder(signaturesubjsonarray.get(0).getAsJsonObject().get("folder").getAsString());
                                                signRequestData.setTime(signaturesubjsonarray.get(0).getAsJsonObject().get("time").getAsString());
                                                signRequestData.setUrl(signaturesubjsonarray.get(0).getAsJsonObject().get("url").getAsString());
                                                visitor_signatureurl.add(signaturesubjsonarray.get(0).getAsJsonObject().get("url").getAsString());

                                            } else {
                                                visitor_signatureurl.add("");
                                            }
                                        } else {
                                            visitor_signatureurl.add("");
                                        }

                                        if (visitorsubjsonobj.get("visitor_proof_image").isJsonArray()) {
                                            JsonArray proofimagesubjsonarray = visitorsubjsonobj.getAsJsonArray("visitor_proof_image");

                                            if (proofimagesubjsonarray.get(0).getAsJsonObject().has("caption")) {
                                                idproofRequestData.setCaption(proofimagesubjsonarray.get(0).getAsJsonObject().get("caption").getAsString());
                                                idproofRequestData.setFile(proofimagesubjsonarray.get(0).getAsJsonObject().get("file").getAsString());
                                                idproofRequestData.setFolder(proofimagesubjsonarray.get(0).getAsJsonObject().get("folder").getAsString());
                                                idproofRequestData.setTime(proofimagesubjsonarray.get(0).getAsJsonObject().get("time").getAsString());
                                                idproofRequestData.setUrl(proofimagesubjsonarray.get(0).getAsJsonObject().get("url").getAsString());
                                                visitor_idproofurl.add(proofimagesubjsonarray.get(0).getAsJsonObject().get("url").getAsString());

                                            } else {
                                                visitor_idproofurl.add("");
                                            }
                                        } else {
                                            visitor_idproofurl.add("");
                                        }
                                    } else {
                                        visitor_type.add("");
                                        visitor_imageurl.add("");
                                        visitor_signatureurl.add("");
                                        visitor_idproofurl.add("");
                                    }
                                    list.add(imageRequestData);
                                    signaturelist.add(signRequestData);
                                    idprooflist.add(idproofRequestData);
                                    // Member proof ids are read as integers and turned into
                                    // strings, while the main visitor's are read as strings.
                                    if (!temp_subjsonobj.get("visitorProofType").isJsonNull()) {
                                        visitor_proofid.add(String.valueOf(temp_subjsonobj.get("visitor_proof_type_id").getAsInt()));
                                        visitor_prooftypename.add(temp_subjsonobj.get("visitorProofType").getAsString());
                                        visitor_beforeeditproofid.add(String.valueOf(temp_subjsonobj.get("visitor_proof_type_id").getAsInt()));
                                        visitor_beforeeditprooftypename.add(temp_subjsonobj.get("visitorProofType").getAsString());
                                        // Writes index 0's proof name back, so the main field
                                        // keeps showing the main visitor's type while members
                                        // load.
                                        txtidproof.setText(visitor_prooftypename.get(0));
                                    } else {
                                        visitor_proofid.add("");
                                        visitor_prooftypename.add("");
                                        visitor_beforeeditproofid.add("");
                                        visitor_beforeeditprooftypename.add("");
                                    }
                                    // A member with pass id 0 or null gets "" as its pass id and
                                    // name.
                                    if (!temp_subjsonobj.get("pass_id").isJsonNull() && temp_subjsonobj.get("pass_id").getAsInt()!=0) {
                                        visitor_passid.add(String.valueOf(temp_subjsonobj.get("pass_id").getAsInt()));
                                        visitor_passname.add(temp_subjsonobj.get("pass_refno").getAsString());
                                    } else {
                                        visitor_passid.add("");
                                        visitor_passname.add("");
                                    }
                                    if (!temp_subjsonobj.get("original_id_collected").isJsonNull() && temp_subjsonobj.get("original_id_collected").getAsInt()!=0) {
                                        visitor_idcollected.add("Yes");
                                    } else {

                                        visitor_idcollected.add("No");
                                    }

                                }

                            }

                        }
                    // Departments load only after a readable response body; ID proof types load
                    // for every response.
                    getDept();
                    }
                } else if (response.errorBody() != null) {
                    // On an error response the message under data.error is shown and the screen
                    // returns to the pass request list.
                    try {
                        JSONObject resp = new JSONObject(response.errorBody().string());
                        JSONObject error = new JSONObject();
                        String message = resp.getJSONObject("data").getString("error");
                        Fragment newFragment = new Visitor_passrequest_fragment();
                        newFragment.setArguments(new Bundle());
                        Utilities.getInstance(getActivity()).changemainFragment(newFragment, "AssetInspection_MainFragment", getActivity());
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();

                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
                // ID proof types load after each response, so the proof dialogs get their lists
                // even when the request failed.
                getidprooflist();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network failure only dismisses the dialog, leaving the form with its defaults.
                progressDialog.dismiss();
            }
        });
    }

    private void promptSpeechInput() {
        // Asks for free-form speech in the device's default language. The first result is read
        // back in onActivityResult.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            // REQ_CODE_SPEECH_INPUT is matched in onActivityResult to read the recognised speech.
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getActivity(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void checkAndRequestPermissions() {
        // Both permissions are requested together whichever option was chosen; the result is
        // handled by permissionLauncher.
        permissionLauncher.launch(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
        });
    }

    // -------------------- Intents --------------------
    private void galleryIntent() {
        // From API 33 on, gallery access is checked with READ_MEDIA_IMAGES.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (getActivity().checkSelfPermission(android.Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                checkAndRequestPermissions();
            } else {
                openGallery();
            }
        } else {
            // On older platforms the gallery opens only when Utility.checkPermission returns true.
            if (Utility.checkPermission(getActivity())) {
                openGallery();
            }
        }
    }

    private void cameraIntent() {
        // Without camera permission the user is asked first and has to pick "Take Photo" again
        // once it is granted.
        if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            checkAndRequestPermissions();
        } else {
            openCamera();
        }
    }

    private void openCamera() {
        // createImageFile also sets filePath, which cameraLauncher and addimage read afterwards.
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        if (photoFile != null) {
            // getUriForFile throws unless a FileProvider with the authority "<package>.provider"
            // covers the app's external Pictures directory.
            imageuri = FileProvider.getUriForFile(getActivity(),
                    requireContext().getPackageName() + ".provider", photoFile);
            cameraLauncher.launch(imageuri);
        }
    }

    /**
     * Any image type can be picked; the result goes to galleryLauncher.
     */
    private void openGallery() {
        galleryLauncher.launch("image/*");
    }

    public String getFileName(Context context, Uri uri) {
        String result = null;
        // For content Uris the provider's display name is used when it has one.
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index != -1) {
                    result = cursor.getString(index);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        // Falls back to the Uri's last path segment when no display name was found.
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }

    public File getFileFromUri(Context context, Uri uri) throws IOException {
        String fileName = getFileName(context, uri);
        File cacheDir = context.getCacheDir();
        // getName strips any directory parts from the name, and the canonical check below rejects
        // a name that would still resolve outside the cache directory, such as "..".
        File file = new File(cacheDir, new File(fileName).getName());
        if (!file.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid file name: " + fileName);
        }

        // The copy overwrites any cached file of the same name.
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        OutputStream outputStream = new FileOutputStream(file);

        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }

        inputStream.close();
        outputStream.close();

        return file;
    }

    private File createImageFile() throws IOException {
        // File names start with "JPEG_" and a timestamp such as 20240105_093000; createTempFile
        // adds random characters before ".jpg".
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // filePath is set here as a side effect. The camera result (CAMERA_REQUEST) and addimage()
        // both read this path later, so it must be set before the camera is launched.
        filePath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // The first result from the recogniser replaces the remarks.
            case REQ_CODE_SPEECH_INPUT:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> result1 = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    String text = result1.get(0).toString();
                    edtremarks.setText(text);
                }
                break;

            // A result under request code 1000 carries a media Uri; its file path comes from
            // getPath and the bitmap from the Uri.
            case 1000:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Uri uri = data.getData();
                        // filePath must point at a readable file, because addimage compresses from
                        // it.
                        filePath = getPath(uri, getActivity());
                        Bitmap bitmap = null;
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        setimageprofile(bitmap);
                    }
                }
                break;

            case CAMERA_REQUEST:
                if (requestCode == CAMERA_REQUEST) {
                    if (resultCode == Activity.RESULT_OK) {
                        // Same treatment as cameraLauncher: rotate from the image's orientation
                        // data and rewrite the file at filePath so the upload matches the preview.
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        Bitmap cameraBitmap = ImageOrientation.checkOrientation(getActivity(), filePath, bitmap);
                        File file2 = new File(filePath);
                        file2.delete();
                        try (FileOutputStream fos = new FileOutputStream(filePath)) {
                            cameraBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                        setimageprofile(cameraBitmap);
                    }
                }
                break;
        }
    }

    public void setimageprofile(Bitmap bitmap) {
        // A null bitmap, such as a failed decode, skips both the preview and the upload.
        if (bitmap != null) {
            byteArrayOutputStream = new ByteArrayOutputStream();
            bitmapprofileimmge = bitmap;
            nowuploading.setImageBitmap(bitmapprofileimmge);
            bitmapprofileimmge.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byteArray = byteArrayOutputStream.toByteArray();
            // The JPEG bytes are kept as Base64 in ConvertImage; the upload itself sends the
            // compressed file from filePath.
            ConvertImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
            // Starts the two-step upload whose target is chosen by nowuploading.
            getuploadurl();
        }
    }
    public void getsignatureuploadurl(TextView signatrurecheck,int from) {
        // The dialog stays up through both steps; addsignature or an error path dismisses it.
        progressDialogsignupload = new ProgressDialog(getActivity());
        progressDialogsignupload.setMessage("Loading");
        progressDialogsignupload.setCancelable(false);

        progressDialogsignupload.show();
        // Signatures use their own upload_url endpoint, apart from photos and ID proofs.
        String urlpath = utils.getBaseurl() + "api/admin/visitor_master/signature/upload_url";
        DeCryptor decryptor = new DeCryptor();
        String decrypttoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getimageurl(decrypttoken, urlpath).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                int statuscode = response.code();
                // Only 200 counts as success here; the body text is the URL that the file is
                // posted to next.
                if (statuscode == 200) {
                    try {
                        signatureimageurl = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The calling view is passed along so that addsignature marks the right field
                    // as signed.
                    addsignature(signatrurecheck);
                } else {
                    progressDialogsignupload.dismiss();
                    Toast.makeText(getActivity(), "Error uploading signature..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialogsignupload.dismiss();
                Toast.makeText(getActivity(), "Error uploading image..", Toast.LENGTH_LONG).show();
            }
        });
    }
    public void addsignature(TextView signatrurecheck) {
        // Uploads a compressed copy of the saved signature file, not the file itself.
        File file10 = new File(signaturefilepath);
        String compresssedfile = ImageCompressor.resizeAndCompressImageBeforeSend(getActivity(), signaturefilepath, file10.getName());
        File file1 = new File(compresssedfile);
        // A new holder each time, so an earlier signature's metadata is not reused for this one.
        signRequestData = new Image();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
        DeCryptor decryptor = new DeCryptor();
        String decrypttoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file1.getName(), requestBody);
        // The file is sent as the multipart part "file" to the URL from getsignatureuploadurl.
        apiInterface.addimage(decrypttoken, fileToUpload, signatureimageurl).enqueue(new Callback<ImageResponse>() {
            @Override
            public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
                progressDialogsignupload.dismiss();
                // 200 and 201 both count as success; the holder takes caption, file, folder and
                // time from the response.
                if (response.code() == 201 || response.code() == 200) {
                    signRequestData.setCaption(response.body().getCaption());
                    signRequestData.setFile(response.body().getFile());
                    signRequestData.setFolder(response.body().getFolder());
                    signRequestData.setTime(response.body().getTime());
                    // A member's signature reaches signaturelist when the member is saved;
                    // mainsignaturelist is rebuilt with just the latest one, and only when the
                    // calling view is txtsignature. The comparison is by reference.

                    if (signatrurecheck == txtsignature) {
                        mainsignaturelist = new ArrayList<>();
                        mainsignaturelist.add(signRequestData);

                        }
                    // Marks the calling view as signed so a further tap opens the full-size view.
                    signatrurecheck.setText("SIGNED");

                } else {
                    Toast.makeText(getActivity(), "Error uploading signature..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ImageResponse> call, Throwable t) {
                progressDialogsignupload.dismiss();
                Toast.makeText(getActivity(), t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_LONG).show();
                Toast.makeText(getActivity(), "Error uploading image..", Toast.LENGTH_LONG).show();
            }
        });
    }
    public void setEditTextMaxLength(EditText editText, int maxLength) {
        // Replaces every existing input filter with this single length limit.
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
    }

    public void getuploadurl() {
        progressDialogimageupload = new ProgressDialog(getActivity());
        progressDialogimageupload.setMessage("Loading");
        progressDialogimageupload.setCancelable(false);
        progressDialogimageupload.show();
        // Photos from the main form and the member dialog share the visitor image endpoint.
        String urlpath = utils.getBaseurl() + "/api/admin/visitor_master/upload_url";
        // Any other target, the main or member ID card view, uses the proof image endpoint.
        if (nowuploading != photo && nowuploading != memberphoto) urlpath = utils.getBaseurl() + "api/admin/visitor_master/visitor_proof_image/upload_url";
        DeCryptor decryptor = new DeCryptor();
        String decrypttoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getimageurl(decrypttoken, urlpath).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                int statuscode = response.code();
                if (statuscode == 200) {
                    try {
                        // The returned URL goes into the field that matches the target, and
                        // addimage reads it back through the same comparison.
                        if (nowuploading == photo || nowuploading == memberphoto) {
                            imageurl = response.body().string();
                        } else {
                            idcardimageurl = response.body().string();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Continues with the file upload; addimage dismisses the progress dialog when
                    // it finishes.
                    addimage();
                } else {
                    progressDialogimageupload.dismiss();
                    Toast.makeText(getActivity(), "Error uploading image..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialogimageupload.dismiss();
                Toast.makeText(getActivity(), "Error uploading image..", Toast.LENGTH_LONG).show();
            }
        });
    }

    public void addimage() {
        // Compresses the file at filePath into a copy, which is the file sent.
        File file10 = new File(filePath);
        String compresssedfile = ImageCompressor.resizeAndCompressImageBeforeSend(getActivity(), filePath, file10.getName());
        File file1 = new File(compresssedfile);
        // Only the result holder matching nowuploading is recreated and filled from the response.
        if (nowuploading == photo || nowuploading == memberphoto) imageRequestData = new Image();
        else idproofRequestData = new Image();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
        DeCryptor decryptor = new DeCryptor();
        String decrypttoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file1.getName(), requestBody);
        // Picks the URL fetched for this target by getuploadurl.
        String urloftype = nowuploading == photo || nowuploading == memberphoto ? imageurl : idcardimageurl;
        apiInterface.addimage(decrypttoken, fileToUpload, urloftype).enqueue(new Callback<ImageResponse>() {
            @Override
            public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
                progressDialogimageupload.dismiss();
                // Photo and ID proof responses fill different holders. Only the main form's views
                // replace mainlist or mainidprooflist; member uploads wait in the holders until
                // savememberdetails.
                if (response.code() == 201 || response.code() == 200) {
                    if (nowuploading == photo || nowuploading == memberphoto) {
                        imageRequestData.setCaption(response.body().getCaption());
                        imageRequestData.setFile(response.body().getFile());
                        imageRequestData.setFolder(response.body().getFolder());
                        imageRequestData.setTime(response.body().getTime());

                                if (nowuploading == photo) {
                                    mainlist = new ArrayList<>();
                                    mainlist.add(imageRequestData);

                                }

                    } else {
                        idproofRequestData.setCaption(response.body().getCaption());
                        idproofRequestData.setFile(response.body().getFile());
                        idproofRequestData.setFolder(response.body().getFolder());
                        idproofRequestData.setTime(response.body().getTime());
                        if (nowuploading == uploadidcard) {
                            mainidprooflist = new ArrayList<>();
                            mainidprooflist.add(idproofRequestData);

                                }
                            }

                } else {
                    Toast.makeText(getActivity(), "Error uploading image..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ImageResponse> call, Throwable t) {
                progressDialogimageupload.dismiss();
                Toast.makeText(getActivity(), t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_LONG).show();
                Toast.makeText(getActivity(), "Error uploading image..", Toast.LENGTH_LONG).show();
            }
        });
    }

    public String getPath(Uri uri, Context context) {
        // Reads the MediaStore DATA column, which holds a file system path for media Uris.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    boolean mainvisitor_validation(){
        // Checks run in order and only the first empty field is reported; the method returns true
        // only when all eight are filled.
        boolean ischecked=false;
        if(txt_visitdate.getText().toString().equals("")){
            Toast.makeText(getActivity(),"Visit date field is required.",Toast.LENGTH_LONG).show();
        }else if(edtmobile.getText().toString().equals("")){
            Toast.makeText(getActivity(),"Mobile No field is required.",Toast.LENGTH_LONG).show();
        }else if(edtname.getText().toString().equals("")){
            Toast.makeText(getActivity(),"Name field is required.",Toast.LENGTH_LONG).show();
        }else if(txtidproof.getText().toString().equals("")){
            Toast.makeText(getActivity(),"ID Proof field is required.",Toast.LENGTH_LONG).show();
        }else if(txtidno.getText().toString().equals("")){
            Toast.makeText(getActivity(),"ID Card No field is required.",Toast.LENGTH_LONG).show();
        }else if(txtcategory.getText().toString().equals("")){
            Toast.makeText(getActivity(),"Visitor Category field is required.",Toast.LENGTH_LONG).show();
        }else if(edtpurpose.getText().toString().equals("")){
            Toast.makeText(getActivity(),"Visit Purpose field is required.",Toast.LENGTH_LONG).show();
        }else if(txtdept.getText().toString().equals("")){
            Toast.makeText(getActivity(),"Visiting Department field is required.",Toast.LENGTH_LONG).show();
        }else{
            ischecked=true;
        }
        return ischecked;
    }
    public void getBlocklist(TextView currentblocktext) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Blocks are listed for the current company and the request's division.
        String urlpath = utils.getBaseurl() + "/api/admin/block/list/" + utils.getCurrentCompany() + "/" + divisionid;
        DeCryptor decryptor = new DeCryptor();
        String decrypttoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getBlock(decrypttoken, urlpath).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                int statuscode = response.code();
                if (statuscode == 200) {
                    blockname = new ArrayList<>();
                    blockid = new ArrayList<>();
                    JsonObject lines = response.body();
                    JsonElement element;
                    element = lines.get("data");
                    // data maps block ids to names, with an extra "code" key that is skipped. Two
                    // blocks give two names and ids at matching indexes.
                    if (element.isJsonObject()) {
                        JsonObject data = lines.getAsJsonObject("data");
                        Set<Map.Entry<String, JsonElement>> entrySet = data.entrySet();
                        for (Map.Entry<String, JsonElement> entry : entrySet) {
                            if (!entry.getKey().equals("code")) {
                                if (entry.getValue() != null) {
                                    String dept = String.valueOf(entry.getValue().getAsString());
                                    blockname.add(dept);
                                }
                                blockid.add(entry.getKey());
                            }
                        }

                        showblocklist(currentblocktext);
                    } else {
                        Toast.makeText(getActivity(), "No Block found..", Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(getActivity(), "No result found..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    public void showblocklist(TextView blocktext)  {
        // Names and ids are copied into arrays at the same index, so a dialog position maps
        // straight to its id.
        String[] str_empidarr = new String[blockid.size()];
        final String[] str_emparr = new String[blockname.size()];
        for (int i = 0; i < blockid.size(); i++) {
            str_emparr[i] = blockname.get(i);
            str_empidarr[i] = blockid.get(i);
        }
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
        View viewist = (getLayoutInflater().inflate(R.layout.titlebar, null));
        builder.setCustomTitle(viewist);
        TextView titletxt = viewist.findViewById(R.id.titletxt);
        titletxt.setText("Select block");
        builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                // Fills whichever block field opened the dialog, and sets selectedblockid for the
                // section call that follows.
                blocktext.setText(str_emparr[position]);
                selectedblockid = str_empidarr[position];
                // Only the main form's block is also kept as the main visitor's block id.
                if (blocktext==txtblock)
                mainvisitorblockid = str_empidarr[position];
            }
        });
        builder.show();
    }
    public void getallsection(final TextView textviewsection) {

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Sections are listed for selectedblockid, the block last picked in either form.
        String stringURL =  utils.getBaseurl() + "/api/admin/block/section/list/" + selectedblockid;

        final String sp_token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken() ,getActivity());
        apiInterface.getDivisionforworkorder(sp_token, stringURL).enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    sectionid = new ArrayList<>();
                    sectionname = new ArrayList<>();
                    JsonObject respObj = response.body();
                    // data maps section ids to names and skips the "code" key; a non-object data
                    // shows "No result found..".
                    if (respObj.get("data").isJsonObject()) {
                        JsonObject dataObject = respObj.getAsJsonObject("data");
                        Set<Map.Entry<String, JsonElement>> entries = dataObject.entrySet();

                        // every key except "code" is a section id mapped to its name
                        for (Map.Entry<String, JsonElement> childNode : entries) {
                            if (!childNode.getKey().equals("code")) {

                                if (!(childNode.getValue() == null)) {
                                    sectionname.add(String.valueOf(childNode.getValue().getAsString()));
                                }
                                sectionid.add(childNode.getKey());
                            }
                        }
                        // The section dialog sets selectedsectionid and, for the main form,
                        // mainvisitorsectionid.
                        showsections(textviewsection);
                    } else {
                        Toast.makeText(getActivity(), "No result found..", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "No result found..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }
    public void showsections(final TextView textViewsection) {
        String[] str_empidarr = new String[sectionid.size()];
        final String[] str_emparr = new String[sectionname.size()];
        for (int i = 0; i < sectionid.size(); i++) {
            str_emparr[i] = sectionname.get(i);
            str_empidarr[i] = sectionid.get(i);
        }
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
        View viewist = (getLayoutInflater().inflate(R.layout.titlebar, null));
        builder.setCustomTitle(viewist);
        TextView titletxt = viewist.findViewById(R.id.titletxt);
        titletxt.setText("Select Section");
        builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                textViewsection.setText(str_emparr[position]);
                selectedsectionid = str_empidarr[position];
                // Only the main form's section is also stored as the main visitor's section id.
                if (textViewsection==txtsection)
                    mainvisitorsectionid = str_empidarr[position];

            }
        });
        builder.show();
    }
    public void getlocations(final TextView textViewloc) {

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        DeCryptor deCryptor = new DeCryptor();
        // Locations are filtered by company, division, and the selected block and section ids.
        String stringURL = utils.getBaseurl()  + "/api/admin/location/location/list/" + utils.getCurrentCompany()+"/"+divisionid+"/"+selectedblockid+"/"+selectedsectionid;

        final String sp_token = deCryptor.doDecryption(sharedPrefManager.getSPToken() ,getActivity());
        apiInterface.getDivisionforworkorder(sp_token, stringURL).enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    locid = new ArrayList<>();
                    locname = new ArrayList<>();
                    JsonObject respObj = response.body();
                    // Unlike the block and section calls, the entries are read from the top level
                    // of the response, skipping "code".
                    Set<Map.Entry<String, JsonElement>> entries = (respObj).entrySet();

                    // every key except "code" is a location id mapped to its name
                    for (Map.Entry<String, JsonElement> childNode : entries) {
                        if (!childNode.getKey().equals("code")) {

                            if (!(childNode.getValue() == null)) {
                                locname.add(String.valueOf(childNode.getValue().getAsString()));
                            }
                            locid.add(childNode.getKey());
                        }
                    }
                    showlocations(textViewloc);
                } else {
                    Toast.makeText(getActivity(), "No result found..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
    public void showlocations(final TextView loctextview) {
        // Builds index-aligned name and id arrays for the dialog.
        String[] str_empidarr = new String[locid.size()];
        final String[] str_emparr = new String[locname.size()];
        for (int i = 0; i < locid.size(); i++) {
            str_emparr[i] = locname.get(i);
            str_empidarr[i] = locid.get(i);
        }
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
        View viewist = (getLayoutInflater().inflate(R.layout.titlebar, null));
        builder.setCustomTitle(viewist);
        TextView titletxt = viewist.findViewById(R.id.titletxt);
        titletxt.setText("Select Location");
        builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                loctextview.setText(str_emparr[position]);
                // The chosen id becomes selectedloc_id, which the sub-location query below uses.
                selectedloc_id = str_empidarr[position];

                // All lookup lists are replaced, so the location list itself is empty after a
                // pick. The new sublocname reference marks older sub-location responses as stale.
                sublocname = new ArrayList<>();
                sublocid=new ArrayList<>();
                subloccode = new ArrayList<>();

                locname = new ArrayList<>();
                locid = new ArrayList<>();
                blockname = new ArrayList<>();
                blockid = new ArrayList<>();
                sectionname = new ArrayList<>();
                sectionid = new ArrayList<>();
                // Loads every sub-location of the chosen location with an empty query into the
                // field that belongs to this form.
                if (loctextview==txtloc) {

                    mainvisitorlocid = str_empidarr[position];
                    autoSuggestSublocAdapter.setData(sublocname, subloccode);
                    autoSuggestSublocAdapter.notifyDataSetChanged();
                    getallsubloc("" ,txtsubloc);

                }
                else if (loctextview==txtmemberlocation) {

                    autoSuggestmemberSublocAdapter.setData(sublocname, subloccode);
                    autoSuggestmemberSublocAdapter.notifyDataSetChanged();
                    getallsubloc("" ,txtmembersubloc);

                }



            }
        });
        builder.show();
    }
    public void getallsubloc(String query, final AppCompatAutoCompleteTextView textViewsubloc) {


        // The typed text is URL-encoded, and the division, block, section and location ids narrow
        // the results.
        String stringURL = utils.getBaseurl() + "/api/admin/location/list/sub_location?q="+Uri.encode(query)+"&divisionId="+divisionid+"&blockId="+selectedblockid+"&sectionId="+selectedsectionid+"&locationId="+selectedloc_id;

        final String sp_token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken() ,getActivity());
        // Captures the list in use when the request starts. Callers swap in a new sublocname
        // before each request, so a response whose list has since been replaced is ignored.
        final ArrayList<String> requestsubloc = sublocname;
        apiInterface.getSubloc(sp_token, stringURL).enqueue(new Callback<SublocationListResponse>() {

            @Override
            public void onResponse(Call<SublocationListResponse> call, Response<SublocationListResponse> response) {
                // Compares by reference: a later query owns a different list object, even if that
                // list is empty too.
                if (requestsubloc != sublocname) {
                    return;
                }
                // A non-200 status or a total count of 0 clears the field; the cleared text posts
                // to the debounce Handler, which ignores an empty field.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body().getTotalCount()!= 0) {
                    List<SubData> items = response.body().getItems();
                    // Each item adds one entry to all eight lists, so two items fill indexes 0 and
                    // 1 everywhere, and dropdown row 1 maps to blockid.get(1). Rows are appended,
                    // so callers first swap in empty lists.
                    for (int i = 0; i < items.size(); i++) {
                        locid.add(String.valueOf(items.get(i).getData().getLocationIdApi()));
                        locname.add(items.get(i).getData().getLocationId());

                        blockid.add(String.valueOf(items.get(i).getData().getBlockIdApi()));
                        blockname.add(items.get(i).getData().getBlockId());

                        sectionid.add(String.valueOf(items.get(i).getData().getSectionIdApi()));
                        sectionname.add(items.get(i).getData().getSectionId());

                        sublocid.add(String.valueOf(items.get(i).getData().getSublocationIdApi()));
                        sublocname.add(items.get(i).getData().getName());
                        subloccode.add(items.get(i).getData().getCode());
                    }


                    if (textViewsubloc==txtsubloc) {
                        autoSuggestSublocAdapter.setData(sublocname, subloccode);
                        autoSuggestSublocAdapter.notifyDataSetChanged();

                    }
                    else if(textViewsubloc==txtmembersubloc){
                        autoSuggestmemberSublocAdapter.setData(sublocname, subloccode);
                        autoSuggestmemberSublocAdapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(getActivity(), "Invalid sublocation..", Toast.LENGTH_LONG).show();
                    // Clearing the text keeps the user from leaving an unmatched sub-location in
                    // the field.
                    textViewsubloc.setText("");

                }
            }

            @Override
            public void onFailure(Call<SublocationListResponse> call, Throwable t) {
            }
        });
    }

    public void getEmployee(String aut) {

        // Employees are searched within the user's current division and company from AppUtils, not
        // the request's division.
        String stringURL = utils.getBaseurl() + "api/admin/company/employee/list?q=" + Uri.encode(aut)+ "&divisionId=" + utils.getCurrdivisionid()+ "&companyId=" + utils.getCurrentCompany();
        final String sp_token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken() ,getActivity());
        apiInterface.getEmployeeList(stringURL, sp_token).enqueue(new Callback<EmployeeResponse>() {

            @Override
            public void onResponse(Call<EmployeeResponse> call, Response<EmployeeResponse> response) {
                // Only a non-empty 200 response replaces the lists; otherwise the earlier
                // suggestions stay in the adapter.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body().getTotalCount()!= 0) {
                    employeeid = new ArrayList<>();
                    employeename = new ArrayList<>();
                    employeecode = new ArrayList<>();
                    for (int i = 0; i < response.body().getItems().size(); i++) {
                        employeeid.add(String.valueOf(response.body().getItems().get(i).getData().getUid()));
                        employeename.add(String.valueOf(response.body().getItems().get(i).getData().getName()));
                        employeecode.add(String.valueOf(response.body().getItems().get(i).getData().getCode()));
                    }
                    // Shows names with employee codes as the second line, at the same indexes as
                    // employeeid.
                    autoSuggestEmployeeAdapter.setData(employeename,employeecode);
                    autoSuggestEmployeeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<EmployeeResponse> call, Throwable t) {
            }
        });
    }
    public void addpassrequestraw() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Updates the loaded request identified by hashid.
        String stringURL = utils.getBaseurl() + "api/admin/pass_request/pass_request/" + hashid;
        String sp_token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken() ,getActivity());

        // One Visitors entry is built for each index of visitor_mobile, so every other parallel
        // list and the three Image lists must be at least as long.
        visitorsList = new ArrayList<>();
        for (int i = 0; i < visitor_mobile.size(); i++) {
            List<Image> imagesList = new ArrayList<>();
            imagesList.add(list.get(i));
            List<Image> signatureImage = new ArrayList<>();
            signatureImage.add(signaturelist.get(i));
            List<Image> idproofImage = new ArrayList<>();
            idproofImage.add(idprooflist.get(i));
            // Each visitor's photo, signature and ID proof are wrapped in single-element lists.
            visitors = new Visitors(visitor_name.get(i), visitor_mobile.get(i), visitor_proofid.get(i), visitor_idno.get(i), visitor_passid.get(i), imagesList, visitor_idcollected.get(i), signatureImage, idproofImage,visitor_block.get(i),visitor_section.get(i),visitor_location.get(i),visitor_sublocation.get(i),visitor_type.get(i));
            visitorsList.add(visitors);
        }
        // Request-level fields come from the statics and the form, with visitdate in yyyy/MM/dd
        // and the company from AppUtils.
        passRequestModel = new PassRequestModel(visitdate, str_categoryid, edtpurpose.getText() .toString(), str_deptid, str_empid, edtremarks .getText() .toString(),utils.getCurrentCompany(),divisionid, visitorsList );
        Call<JsonElement> call = apiInterface.editpassrequestwithimage(sp_token, stringURL, passRequestModel);

        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressDialog.dismiss();

                // Only 201 counts as success; pressing OK on the confirmation returns to the pass
                // request list.
                if (response.code() == 201) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.setContentView(R.layout.singledialog);
                    dialog.setCancelable(false);
                    Button ok = (Button) dialog.findViewById(R.id.ok);
                    TextView errormsg = dialog.findViewById(R.id.errormsg);
                    errormsg.setText("Pass Request Updated");
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Fragment fragment = new Visitor_passrequest_fragment();
                            Bundle b = new Bundle();
                            fragment.setArguments(b);
                            // The list screen replaces this fragment, so the edited state here is
                            // not used again.
                            Utilities.getInstance(getActivity()).changemainFragment(fragment, "AssetInspection_MainFragment", getActivity());
                            dialog.cancel();
                        }
                    });
                    dialog.show();
                } else {
                    // Any other status with an error body shows its first message; a status
                    // without an error body shows nothing.
                    String response_error = null;
                    if (response.errorBody() != null) {
                        try {
                            response_error = response.errorBody().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        String msg = "";
                        try {
                            JSONObject jsonObject = new JSONObject(response_error);
                            if (jsonObject.has("errors")) {
                                // The first entry of errors wins over a top-level message;
                                // unreadable JSON leaves msg empty and shows an empty dialog.
                                msg = jsonObject.getJSONArray("errors").getJSONObject(0).getString("message");
                            } else if (jsonObject.has("message")) {
                                msg = jsonObject.getString("message");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.setContentView(R.layout.singledialog);
                        dialog.setCancelable(false);
                        Button ok = (Button) dialog.findViewById(R.id.ok);
                        TextView errormsg = dialog.findViewById(R.id.errormsg);
                        errormsg.setText(msg);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.cancel();
                            }
                        });
                        dialog.show();

                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    public void getpasslist(String scandata ,String s1){
        // Empties the suggestions first so the dropdown never shows passes from an earlier query.
        clearpassadapter();
        String passurl="";
        // Empty scan data means a typed search by s1; otherwise the scanned text is used as the
        // pass reference.
        if(scandata.equals("")){
            passurl =  utils.getBaseurl() + "api/admin/pass_master/pass_master?search[visitor_category_id]=" + str_categoryid+"&search[pass_refno]="+s1;

        }else{
            passurl =  utils.getBaseurl() + "api/admin/pass_master/pass_master?search[visitor_category_id]=" + str_categoryid+"&search[pass_refno]="+scandata;

        }

        DeCryptor decrypter = new DeCryptor();
        final String token = decrypter.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getPasscount(passurl, token).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.body() != null && response.body().isJsonObject()) {
                    JsonObject passlistdata = response.body().getAsJsonObject();
                    if (passlistdata.has("data") && passlistdata.get("data").isJsonArray()) {
                        JsonArray workingDays = passlistdata.get("data").getAsJsonArray();
                        ArrayList<String> pass_id = new ArrayList<>();
                        ArrayList<String> pass_name = new ArrayList<>();

                        for (int i = 0; i < workingDays.size(); i++) {
                            JsonObject visitorData = workingDays.get(i).getAsJsonObject();
                            // Only passes with status "Available" are offered.
                            String status = visitorData.get("status").getAsString();
                            if (status.equals("Available")) {
                                // A pass already held by any visitor in this request is left out,
                                // so one pass is not given twice.
                                if (!visitor_passid.contains(visitorData.get("api_id").getAsString())) {
                                    pass_name.add(visitorData.get("pass_refno").getAsString());
                                    pass_id.add(visitorData.get("api_id").getAsString());
                                }
                            }
                        }

                        // The arrays and the lists read by the item click listeners are replaced
                        // together, keeping positions aligned.
                        passnamelist = new String[pass_id.size()];
                        passidlist = new String[pass_id.size()];
                        passid_arraylist = pass_id;
                        passname_arraylist = pass_name;
                        if (pass_id.size() > 0 ) {
                            for (int i = 0; i < pass_id.size(); i++) {
                                passnamelist[i] = pass_name.get(i);
                                passidlist[i] = pass_id.get(i);
                            }

                            // A scan fills nowscanning directly. With one match it is used; with
                            // several, only an exact reference match is taken.
                            if(!scandata.equals("")){
                                // The duplicate check repeats here because passidlist was built
                                // after the filter, so this branch normally takes the pass.
                                if (pass_id.size() == 1) {
                                    if (!visitor_passid.contains(passidlist[0])) {
                                        nowscanning.setText(passnamelist[0]);
                                        str_passid = passidlist[0];
                                        if(nowscanning == txtpass){
                                            mainvisitor_passid = str_passid;
                                        }
                                    }else{
                                        Toast.makeText(getActivity(),"Pass Not Available..",Toast.LENGTH_LONG).show();
                                    }
                                } else if (pass_id.size() > 1) {
                                    // With several matches, the scan must equal a reference
                                    // exactly; for three matches with the scan at index 1,
                                    // passid_arraylist.get(1) is used.
                                    if (passname_arraylist.contains(scandata)) {
                                        int index = passname_arraylist.indexOf(scandata);
                                        if (!visitor_passid.contains(passid_arraylist.get(index))) {
                                            nowscanning.setText(passname_arraylist.get(index));
                                            str_passid = passid_arraylist.get(index);
                                            if(nowscanning == txtpass){
                                                mainvisitor_passid = str_passid;
                                            }
                                        }else{
                                            Toast.makeText(getActivity(),"Pass Not Available..",Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            }else{
                                // A typed search only feeds the dropdown; the pass is taken when
                                // the user picks a row.
                                autoSuggestAdapterOne.setData(pass_name);
                                autoSuggestAdapterOne.notifyDataSetChanged();
                            }
                        }else{
                            // With no available pass, the field that asked is cleared and a toast
                            // is shown.
                            passtextview_now.setText("");
                            Toast.makeText(getActivity(),"Pass Not Available..",Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }
    public void getDept() {
        // The local deptname holds the URL and hides the field of the same name inside this
        // method.
        String deptname = utils.getBaseurl() + "api/admin/department/department";
        DeCryptor decrypter = new DeCryptor();
        final String token = decrypter.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getPasscount(deptname, token).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.body() != null && response.body().isJsonObject()) {
                    JsonObject deptlist = response.body().getAsJsonObject();
                    if (deptlist.has("data") && deptlist.get("data").isJsonArray()) {
                        JsonArray workingDays = deptlist.get("data").getAsJsonArray();
                        ArrayList<String> dept_id = new ArrayList<>();
                        ArrayList<String> dept_name = new ArrayList<>();
                        for (int i = 0; i < workingDays.size(); i++) {
                            JsonObject visitorData = workingDays.get(i).getAsJsonObject();
                            String status = visitorData.get("status").getAsString();
                            // Only departments with status "Show" are kept. Rows with Show, Hide
                            // and Show give two entries.
                            if (status.equals("Show")) {
                                dept_name.add(visitorData.get("name").getAsString());
                                dept_id.add(visitorData.get("api_id").getAsString());
                            }
                        }

                        // Name and id arrays share indexes, so the department click listener can
                        // map a name back to its id.
                        deptnamelist = new String[dept_id.size()];
                        deptidlist = new String[dept_id.size()];
                        for (int i = 0; i < dept_id.size(); i++) {
                            deptnamelist[i] = dept_name.get(i);
                            deptidlist[i] = dept_id.get(i);
                        }
                        // Replaces the department dropdown's adapter with the visible departments.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, deptnamelist);
                        txtdept.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }
    public void getcategorylist() {
        final ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setMessage("Loading");
        progress.setCancelable(false);
        progress.show();
        // Loads every visitor category with its host approval flag.
        String catname = utils.getBaseurl() + "api/admin/visitor_category/visitor_category";
        DeCryptor decrypter = new DeCryptor();
        final String token = decrypter.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getPasscount(catname, token).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progress.dismiss();
                // Only a 200 response fills the category lists; a 403 shows a toast and leaves
                // them unchanged.
                if(response.code() == 200){
                    if (response.body().isJsonObject()) {
                        JsonObject catlist = response.body().getAsJsonObject();
                        if (catlist.has("data") && catlist.get("data").isJsonArray()) {
                            JsonArray workingDays = catlist.get("data").getAsJsonArray();
                            ArrayList<String> cat_id = new ArrayList<>();
                            ArrayList<String> cat_name = new ArrayList<>();
                            ArrayList<String> approval = new ArrayList<>();
                            for (int i = 0; i < workingDays.size(); i++) {
                                JsonObject catdata = workingDays.get(i).getAsJsonObject();
                                cat_name.add(catdata.get("name").getAsString());
                                cat_id.add(catdata.get("api_id").getAsString());
                                // host_appproval_required is read as an integer, so 1 becomes "1";
                                // a missing key counts as "0".
                                if (catdata.has("host_appproval_required")) {
                                    String approval_data = String.valueOf(catdata.get("host_appproval_required").getAsInt());
                                    approval.add(approval_data);
                                }else{
                                    approval.add("0");
                                }
                            }
                            // The three lists are built in one loop so categoryidlist.indexOf(id)
                            // also indexes cat_approve.
                            categorynamelist = new ArrayList<>();
                            categoryidlist = new ArrayList<>();
                            cat_approve = new ArrayList<>();
                            for (int i = 0; i < cat_id.size(); i++) {
                                categorynamelist.add(cat_name.get(i));
                                categoryidlist.add(cat_id.get(i));
                                cat_approve.add(approval.get(i));
                            }
                        }
                    }
                }else if(response.code() == 403){
                    Toast.makeText(getActivity(),"No permission to access visitor category...",Toast.LENGTH_LONG).show();
                }
                // The request is read once the categories and their approval flags are known.
                getPassReqlist();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progress.dismiss();
                // The request still loads after a failed category call; getPassReqlist then locks
                // the pass when no host decision exists.
                getPassReqlist();
            }
        });
    }
    private void selectimage() {
        // The chosen item is matched by its text, so renaming one of these strings requires
        // changing the comparisons below.
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};
        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
        LayoutInflater inflater = getLayoutInflater();
        View titlebaralert = inflater.inflate(R.layout.titlebar, null);
        builder.setCustomTitle(titlebaralert);
        TextView title = (TextView) titlebaralert.findViewById(R.id.titletxt);
        title.setText("Upload Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The image target was set in nowuploading before this dialog opened, and the
                // camera and gallery paths both end in setimageprofile.
                if (items[item].equals("Take Photo")) {
                    userChoosenTask = "Take Photo";
                    cameraIntent();
                } else if (items[item].equals("Choose from Library")) {
                    userChoosenTask = "Choose from Library";
                    galleryIntent();

                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }
    public void getidprooflist() {
        final ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setMessage("Loading");
        progress.setCancelable(false);
        progress.show();
        // Loads the ID proof types shown by both proof dialogs.
        String idproof = utils.getBaseurl() + "api/admin/visitor_proof_type/visitor_proof_type";
        DeCryptor decrypter = new DeCryptor();
        final String token = decrypter.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getPasscount(idproof, token).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progress.dismiss();
                if (response.body() != null && response.body().isJsonObject()) {
                    JsonObject deptlist = response.body().getAsJsonObject();
                    if (deptlist.has("data") && deptlist.get("data").isJsonArray()) {
                        JsonArray workingDays = deptlist.get("data").getAsJsonArray();
                        ArrayList<String> proof_id = new ArrayList<>();
                        ArrayList<String> proof_name = new ArrayList<>();
                        for (int i = 0; i < workingDays.size(); i++) {
                            JsonObject visitorData = workingDays.get(i).getAsJsonObject();
                            String status = visitorData.get("status").getAsString();
                            // Only proof types with status "Show" are kept, with names and ids at
                            // the same index.
                            if (status.equals("Show")) {
                                proof_name.add(visitorData.get("name").getAsString());
                                proof_id.add(visitorData.get("api_id").getAsString());
                            }
                        }

                        // Replaces both arrays together so a dialog position maps straight to its
                        // proof id.
                        idprrofnamelist = new String[proof_id.size()];
                        proofidlist = new String[proof_id.size()];
                        for (int i = 0; i < proof_id.size(); i++) {
                            idprrofnamelist[i] = proof_name.get(i);
                            proofidlist[i] = proof_id.get(i);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progress.dismiss();
            }
        });
    }
    public void clearpassadapter(){
        // The adapter gets an empty list so the pass dropdown shows nothing until the next query
        // answers.
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> scatgoryname = new ArrayList<>();
        autoSuggestAdapterOne.setData(data);
        autoSuggestAdapterOne.notifyDataSetChanged();
    }
    public void getvisitordetailbymobile(TextView textView, EditText shortid,EditText name,ImageView imageView,ImageView base64image){
        final ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setMessage("Loading");
        progress.setCancelable(false);
        progress.show();
        // Resets the member's earlier mobile whenever a lookup starts.
        beforemobile = "";
        // Looks up a visitor by str_mobile. The target views are passed in, so the same code
        // serves the main form and the member dialog.
        String shortname = utils.getBaseurl() + "api/admin/visitor_master/visitor_master?search[mobile]=" + str_mobile;
        DeCryptor decrypter = new DeCryptor();
        final String token = decrypter.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getPasscount(shortname, token).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progress.dismiss();
                    // Status 202 means a visitor was found; any other status with an error body
                    // clears the target fields.
                    if(response.code() == 202){
                        if (response.body().isJsonObject()) {
                            JsonObject visitorlist = response.body().getAsJsonObject();
                            if (visitorlist.has("data") && visitorlist.get("data").isJsonObject()) {
                                JsonObject visitordata = visitorlist.getAsJsonObject("data");

                                imageRequestData = new Image();
                                idproofRequestData = new Image();
                                name.setText(visitordata.get("name").getAsString());
                                shortid.setText(visitordata.get("id_card_no").getAsString());
                                textView.setText(visitordata.get("visitorProofType").getAsString());
                                // str_idproofid is always updated, while mainvisitor_proofid
                                // changes only for the main form's proof field.
                                str_idproofid = visitordata.get("visitor_proof_type_id").getAsString();
                                if(textView == txtidproof){
                                    mainvisitor_proofid = str_idproofid;
                                }
                                // Only the first entry of the image array is used, and only if it
                                // has a "caption". mainlist is replaced with it only when the
                                // target view is the fragment's own photo; a member's entry goes
                                // into list when the member is saved.
                                if(visitordata.get("image").isJsonArray() && visitordata.getAsJsonArray("image").size() > 0){
                                    // The preview goes into the given view with the token
                                    // appended, and only the URL-less metadata is stored in the
                                    // holder.
                                    JsonArray image = visitordata.getAsJsonArray("image");
                                    JsonObject img = image.get(0).getAsJsonObject();
                                    if (img.has("caption")){
                                        imageRequestData.setCaption(img.get("caption").getAsString());
                                        imageRequestData.setFile(img.get("file").getAsString());
                                        imageRequestData.setFolder(img.get("folder").getAsString());
                                        imageRequestData.setTime(img.get("time").getAsString());
                                        if(imageView == photo) {
                                            mainlist = new ArrayList<>();
                                            mainlist.add(imageRequestData);
                                        }
                                        DeCryptor decrypter = new DeCryptor();
                                        final String token = decrypter.doDecryption(sharedPrefManager.getSPToken(), getActivity());
                                        // the decrypted token has the form "<scheme> <value>"; only the value goes into the image url
                                        String[] token_retro = token.split(" ");
                                        String geturl = img.get("url").getAsString() + "?token=" + token_retro[1];
                                        Glide.with(getActivity()).load(geturl).into(imageView);
                                    }
                                }
                                // Same handling for the ID proof image, with the first entry used
                                // only when it has a caption.
                                if(visitordata.get("visitor_proof_image").isJsonArray()){
                                    JsonArray image = visitordata.getAsJsonArray("visitor_proof_image");
                                    JsonObject img = image.get(0).getAsJsonObject();
                                    if (img.has("caption")){
                                        idproofRequestData.setCaption(img.get("caption").getAsString());
                                        idproofRequestData.setFile(img.get("file").getAsString());
                                        idproofRequestData.setFolder(img.get("folder").getAsString());
                                        idproofRequestData.setTime(img.get("time").getAsString());
                                        // mainidprooflist is replaced with the entry only when the
                                        // target is the fragment's own uploadidcard view.
                                        if(base64image == uploadidcard) {
                                            mainidprooflist = new ArrayList<>();
                                            mainidprooflist.add(idproofRequestData);
                                        }
                                        DeCryptor decrypter = new DeCryptor();
                                        final String token = decrypter.doDecryption(sharedPrefManager.getSPToken(), getActivity());
                                        String[] token_retro = token.split(" ");
                                        String geturl = img.get("url").getAsString() + "?token=" + token_retro[1];
                                        Glide.with(getActivity()).load(geturl).into(base64image);
                                    }

                                }
                            }
                        }
                    }else{
                        // Not found: name, ID number, proof type and proof id are cleared and the
                        // photo goes back to the placeholder, but the ID card image stays.
                        if(response.errorBody() != null){
                            try {
                                JSONObject object = new JSONObject(response.errorBody().string());
                                String message = object.getString("message");
                                // Clearing the target fields keeps a member from being saved with
                                // another visitor's details.
                                name.setText("");
                                shortid.setText("");
                                textView.setText("");
                                str_idproofid = "";
                                imageView.setImageResource(R.drawable.profile);
                                Toast.makeText(getActivity(),message,Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
            }
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progress.dismiss();
            }
        });
    }
    public void initializeDate() {
        Calendar calendar = Calendar.getInstance();
        // Sends today in yyyy/MM/dd and shows it with the display pattern; getPassReqlist later
        // overwrites both.
        visitdate = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(calendar.getTime());
        String display_date = new SimpleDateFormat("dd MMM , yyyy", Locale.US).format(calendar.getTime());
        txt_visitdate.setText(display_date);
    }

 public void calldialogfornewmember(){
     // A new member starts with no pass, proof type, location, or uploaded images, and with
     // editposition 0 to append.
     str_passid = "";
     str_idproofid = "";
     editposition = 0;
     selectedblockid = "";
     selectedloc_id= "";
     selectedsubloc_id= "";
     selectedsectionid = "";

     // New holders so an earlier member's uploads do not carry over to this one.
     imageRequestData= new Image();
     idproofRequestData = new Image();
     signRequestData = new Image();
    final Dialog dialog = new Dialog(getActivity());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setContentView(R.layout.pass_request_add_member);
    dialog.setCancelable(false);
    ok = dialog.findViewById(R.id.ok);
    ImageView cancelbutton = dialog.findViewById(R.id.cancel);

    txtmob = dialog.findViewById(R.id.txtmob);
    txtname = dialog.findViewById(R.id.txtname);
    txtmembersignature = dialog.findViewById(R.id.txtsignature);
    uploadmemberidcard = dialog.findViewById(R.id.uploadmemberidcard);
    memberpass_scan = dialog.findViewById(R.id.memberpass_scan);
    txtprooftype = dialog.findViewById(R.id.txtprooftype);
    edtcardno = dialog.findViewById(R.id.edtcardno);
    TextView redmemberidno = dialog.findViewById(R.id.red_memberidno);
    TextView redmemberidproof = dialog.findViewById(R.id.red_memberidproof);
    txtpassno = dialog.findViewById(R.id.txtpassno);
    txtmemberpass = dialog.findViewById(R.id.txtmemberpass);
    lytmemberpass = dialog.findViewById(R.id.lyt_memberpass);
    idcollected = dialog.findViewById(R.id.chkcollected);
    recyclerView = dialog.findViewById(R.id.rview_visitors);
    memberphoto = dialog.findViewById(R.id.memberphoto);
    txtmembervisitortype = dialog.findViewById(R.id.txtmembervisitortype);

     txtmemberblock = (TextView)dialog.findViewById(R.id.txtmemberblock);
     txtmembersection = (TextView)dialog.findViewById(R.id.txtmembersection);
     txtmemberlocation = (TextView)dialog.findViewById(R.id.txtmemberlocation);
     txtmembersubloc = (AppCompatAutoCompleteTextView)dialog.findViewById(R.id.txtmembersubloc);

    // With hidepass set, the member's pass can be neither typed nor scanned, and the ID required
    // markers are hidden.
    if (hidepass) {
        redmemberidno.setVisibility(View.GONE);
        redmemberidproof.setVisibility(View.GONE);
        memberpass_scan.setClickable(false);
        memberpass_scan.setEnabled(false);
        txtpassno.setClickable(false);
        txtpassno.setEnabled(false);
        // This setText runs before the pass text watcher is attached further down, so it does not
        // post to memberhandlerpass.
        txtpassno.setText("");
        str_passid = "";
        txtpassno.setBackgroundResource(R.drawable.noneditable_textview);
        } else {
            memberpass_scan.setClickable(true);
        redmemberidno.setVisibility(View.VISIBLE);
        redmemberidproof.setVisibility(View.VISIBLE);
        memberpass_scan.setEnabled(true);
        txtpassno.setClickable(true);
        txtpassno.setEnabled(true);
        txtpassno.setText("");
        str_passid = "";
        txtpassno.setBackgroundResource(R.drawable.border);
        }

    // okandclose saves and closes the dialog, while ok saves and keeps the form open for the next
    // member.
    okandclose = dialog.findViewById(R.id.okandclose);

     txtmob.setFocusableInTouchMode(true);


     // Same length rule as the main mobile field: the configured digit count, or 10.
     if(!utils.getMobilenodigit().equals("")){
         setEditTextMaxLength(txtmob, Integer.parseInt(utils.getMobilenodigit()));
     }
     else{
         setEditTextMaxLength(txtmob, 10);
     }

    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setHasFixedSize(true);

    // The visitor list is shown only when members exist beyond the main visitor at index 0.
    if (visitor_mobile.size() > 1) {
        Visitor_adapter visitor_adapter = new Visitor_adapter(getActivity(), getActivity(), visitor_mobile,
                visitor_name, visitor_proofid, visitor_idno, visitor_passid,visitor_idcollected, visitor_prooftypename, visitor_passname,
                true ,visitor_type,visitor_block,visitor_section,visitor_location,visitor_sublocation,visitor_blockname,visitor_sectionname,
                visitor_locname,visitor_sublocname);

        recyclerView.setAdapter(visitor_adapter);
    }

    memberphoto.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            nowuploading = memberphoto;
            selectimage();
        }
    });

    // Sets only str_idproofid; savememberdetails stores it for the member.
    txtprooftype.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ContextThemeWrapper alertcontext = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
            AlertDialog.Builder builder = new AlertDialog.Builder(alertcontext);
            View title = getLayoutInflater().inflate(R.layout.titlebar, null);
            builder.setCustomTitle(title);
            TextView titletxt = (TextView) title.findViewById(R.id.titletxt);
            titletxt.setText("Select ID Proof Type");

            builder.setItems(idprrofnamelist, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int i) {
                    txtprooftype.setText(idprrofnamelist[i]);
                    // proofidlist shares indexes with idprrofnamelist, both filled by
                    // getidprooflist.
                    str_idproofid = proofidlist[i];
                }
            });
            builder.show();
        }
    });
    // Routes a scanned pass into the member pass field, using the same request code as the main
    // scan.
    memberpass_scan.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            nowscanning = txtpassno;
            passtextview_now = txtpassno;
            IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
            intentIntegrator.setPrompt("Scan Pass");
            intentIntegrator.setCaptureActivity(CaptureActivityPortait.class);
            intentIntegrator.setOrientationLocked(true);
            intentIntegrator.setRequestCode(77);
            intentIntegrator.initiateScan();
        }
    });


         txtmemberblock.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Reuses loaded blocks when there are any; otherwise fetches them first.
                 if (blockid.size() > 0) {

                     showblocklist(txtmemberblock);
                 } else {
                     getBlocklist(txtmemberblock);
                 }
             }
         });

         txtmembersection.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // A section needs a block chosen in either form, because selectedblockid is
                 // shared.
                 if (selectedblockid.equals("")) {
                     Toast.makeText(getActivity(), "Please choose block", Toast.LENGTH_LONG).show();

                 } else {
                     // Fetches sections only when none are loaded; a sub-location search replaces
                     // sectionid, so it can hold just the sections of its rows.
                     if (sectionid.size() == 0) {
                         getallsection(txtmembersection);
                     } else {
                         showsections(txtmembersection);
                     }
                 }

             }
         });

         txtmemberlocation.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // The toast appears only when both block and section are empty; one of them is
                 // enough to request locations.
                 if (selectedblockid.equals("") && selectedsectionid.equals("")) {
                     Toast.makeText(getActivity(), "Please choose section and block", Toast.LENGTH_LONG).show();
                 } else {
                     getlocations(txtmemberlocation);
                 }
             }
         });


    txtmembersubloc.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            txtmembersubloc.showDropDown();
            return false;
        }
    });


    autoSuggestmemberSublocAdapter = new AutoSuggestAdapter(getActivity(),
              android.R.layout.simple_list_item_2);
    txtmembersubloc.setThreshold(1);
    txtmembersubloc.setAdapter(autoSuggestmemberSublocAdapter);
    // Sets only the selected* ids; the main visitor's mainvisitor* ids stay unchanged.
    txtmembersubloc.setOnItemClickListener(
              new AdapterView.OnItemClickListener() {
                  @Override
                  public void onItemClick(AdapterView<?> parent, View view,
                                          int position, long id) {
                      InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                      in.hideSoftInputFromWindow(txtmembersubloc.getWindowToken(), 0);
                      txtmembersubloc.setText(sublocname.get(position));
                      selectedsubloc_id = sublocid.get(position);
                      // Block, section and location are filled only when the lists from
                      // getallsubloc are present.
                      if (!(locid.size() == 0)) {
                          txtmemberblock.setText(blockname.get(position));
                          txtmembersection.setText(sectionname.get(position));
                          txtmemberlocation.setText(locname.get(position));
                          selectedloc_id = locid.get(position);
                          selectedblockid = blockid.get(position);
                          selectedsectionid = sectionid.get(position);

                      }
                  }
              });

    txtmembersubloc.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            membersublochandler.removeMessages(TRIGGER_AUTO_COMPLETE);
            membersublochandler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
        }
    });

    // Debounces sub-location typing: resets the suggestion lists and fetches matches.
    membersublochandler= new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if(message.what==TRIGGER_AUTO_COMPLETE){
                if(!TextUtils.isEmpty(txtmembersubloc.getText()))
                {
                         sublocname = new ArrayList<>();
                         sublocid = new ArrayList<>();
                         subloccode= new ArrayList<>();

                         locname = new ArrayList<>();
                         locid = new ArrayList<>();

                         blockname = new ArrayList<>();
                         blockid = new ArrayList<>();

                         sectionname = new ArrayList<>();
                         sectionid = new ArrayList<>();


                         autoSuggestmemberSublocAdapter.setData(sublocname,subloccode);

                         autoSuggestmemberSublocAdapter.notifyDataSetChanged();
                         getallsubloc(txtmembersubloc.getText().toString(),txtmembersubloc);


                }
            }
            return false;
        }
    });


    // Uses the shared visitor type dialog, which styles this field and, for black listed, disables
    // this dialog's ok and okandclose.
    txtmembervisitortype.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showvisitortype(txtmembervisitortype);
        }
    });


    // Restyles the member type each time it becomes non-empty, as the main field's watcher does.
    txtmembervisitortype.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if(!txtmembervisitortype.getText().toString().equals("")){
                applychanges(txtmembervisitortype);
            }
        }
    });

    txtmembersignature.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // editposition picks the member whose signature is added or replaced in
            // visitor_signatureurl.
            newsignature(txtmembersignature,editposition);

        }
    });

    // Sets the target so the upload goes to the proof endpoint and fills idproofRequestData.
    uploadmemberidcard.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            nowuploading = uploadmemberidcard;
            selectimage();
        }
    });

     // A new adapter shared by the main and member pass fields, so a query from either feeds both
     // dropdowns.
     autoSuggestAdapterOne = new AutoSuggestAdapterOne(getActivity(),
            android.R.layout.simple_list_item_1);
    // txtpass keeps its own watcher and item click, now backed by the shared adapter.
    txtpass.setAdapter(autoSuggestAdapterOne);
    txtpassno.setThreshold(2);
    txtpassno.setAdapter(autoSuggestAdapterOne);
    txtpassno.setDropDownBackgroundResource(R.color.white);
    txtpassno.setOnItemClickListener(
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(txtpassno.getWindowToken(), 0);
                    // Positions map to the lists from the last getpasslist response, whichever
                    // field asked.
                    txtpassno.setText(passname_arraylist.get(position));
                    str_passid = passid_arraylist.get(position);

                }
            });

    txtpassno.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            memberhandlerpass.removeMessages(TRIGGER_AUTO_COMPLETE);
            memberhandlerpass.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
        }
    });

    // Looks up passes 500 ms after the member pass text last changed, and only when it is
    // non-empty.
    memberhandlerpass = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if (message.what == TRIGGER_AUTO_COMPLETE) {
                if (!TextUtils.isEmpty(txtpassno.getText())) {
                    passtextview_now = txtpassno;
                    getpasslist("", txtpassno.getText().toString());

                }
            }
            return false;
        }
    });


    // Empties the shared suggestions on touch so the member field shows no passes left over from
    // the main field.
    txtpassno.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            clearpassadapter();
            return false;
        }
    });


    txtmob.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Keeps the member's previous mobile before each change.
            beforemobile = txtmob.getText().toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            handler.removeMessages(TRIGGER_AUTO_COMPLETE);
            handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    });
    // Once a 10-digit mobile number is entered, restores the edited member's details
    // if the number is unchanged, otherwise looks the visitor up by mobile number.
    handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {


            if (message.what == TRIGGER_AUTO_COMPLETE) {
                if (!TextUtils.isEmpty(txtmob.getText())) {
                    // Acts only on exactly 10 trimmed characters, regardless of the configured
                    // length limit.
                    if (txtmob.getText().toString().trim().length() == 10) {
                        str_mobile = txtmob.getText().toString().trim();
                        visitorimage= memberphoto;

                        // A new member (editposition 0) is always looked up on the server.
                        if(editposition!= 0){
                            // An existing member whose number is unchanged gets the stored details
                            // back without a server call; a changed number is looked up.
                            if(! visitor_beforeeditmobile.get(editposition).equals(str_mobile)){
                                getvisitordetailbymobile(txtprooftype,edtcardno,txtname,memberphoto,uploadmemberidcard);

                            }
                            else{
                                // Restores the values as loaded, not any unsaved edits to this
                                // member.
                                txtname.setText(visitor_beforeeditname.get(editposition));
                                edtcardno.setText(visitor_beforeeditidno.get(editposition));
                                txtprooftype.setText(visitor_beforeeditprooftypename.get(editposition));
                                str_idproofid = visitor_beforeeditproofid.get(editposition);

                                SharedPrefManager sqNameSPManager = new SharedPrefManager(getActivity());
                                DeCryptor deCryptor = new DeCryptor();
                                String sqTokenDeCryptor = deCryptor.doDecryption(sqNameSPManager.getSPToken(), getActivity());
                                // The image URLs get the second space-separated part of the
                                // decrypted token as their token parameter.
                                String[] temptoken = sqTokenDeCryptor.split(" ");
                                if(!visitor_imageurl.get(editposition).equals("")){
                                    String imageUrl=visitor_imageurl.get(editposition)+"?token="+temptoken[1];
                                    Glide.with(getActivity()).load(imageUrl).into(memberphoto);
                                }
                                else{
                                    // With no stored photo, the placeholder is shown so an earlier
                                    // member's image does not remain.
                                    memberphoto.setImageResource(R.drawable.profile);
                                }

                                if(!visitor_idproofurl.get(editposition).equals("")){
                                    String imageUrl=visitor_idproofurl.get(editposition)+"?token="+temptoken[1];
                                    Glide.with(getActivity()).load(imageUrl).into(uploadmemberidcard);
                                }
                                else{
                                    uploadmemberidcard.setImageResource(R.drawable.iploadfile);
                                }
                            }

                        }
                        else{
                            // getvisitordetailbymobile writes into the member dialog's views
                            // because they are passed in.
                            getvisitordetailbymobile(txtprooftype,edtcardno,txtname,memberphoto,uploadmemberidcard);
                        }


                    }
                }
            }
            return false;
        }
    });


    okandclose.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Same required fields and order as the ok button; only the first empty one is
            // reported.
            if (txtmob.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Mobile No field is required.", Toast.LENGTH_LONG).show();
            } else if (txtname.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Name field is required.", Toast.LENGTH_LONG).show();
            }  else if (txtprooftype.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "ID Proof field is required.", Toast.LENGTH_LONG).show();
            }
            else if (edtcardno.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "ID Card No field is required.", Toast.LENGTH_LONG).show();
            } else {
                // The member is saved before the dialog closes; the lists are sent later by the
                // save button.
                savememberdetails();
                dialog.cancel();
            }
        }


    });

    // Checks the member's fields and saves, keeping the dialog open for the next member.
    ok.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (txtmob.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Mobile No field is required.", Toast.LENGTH_LONG).show();
            } else if (txtname.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Name field is required.", Toast.LENGTH_LONG).show();
            }  else if (txtprooftype.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "ID Proof field is required.", Toast.LENGTH_LONG).show();
            }
            else if (edtcardno.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "ID Card No field is required.", Toast.LENGTH_LONG).show();
            } else {
                savememberdetails();
                // Clears the form only after a successful save, so rejected input stays for
                // correction.
                clearaddmemberform();
            }
        }

    });
    cancelbutton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closing discards the form but keeps members already saved into the lists.
            dialog.cancel();
        }
    });
    // The Handler fields replaced above stay in place after the dialog closes.
    dialog.show();
}

    public void savememberdetails() {
        // editposition 0 appends the member to every parallel list; any other value overwrites
        // that index.
        if (editposition==0) {
            // A new member always appends its holders, empty or not, so the Image lists stay
            // aligned with visitor_mobile.
            list.add(imageRequestData);
            idprooflist.add(idproofRequestData);
            signaturelist.add(signRequestData);
            visitor_mobile.add(txtmob.getText().toString());
            visitor_name.add(txtname.getText().toString());
            visitor_beforeeditmobile.add(txtmob.getText().toString());
            visitor_beforeeditname.add(txtname.getText().toString());
            visitor_proofid.add(str_idproofid);
            visitor_beforeeditproofid.add(str_idproofid);
            visitor_idno.add(edtcardno.getText().toString());
            visitor_beforeeditidno.add(edtcardno.getText().toString());
            visitor_passid.add(str_passid);
            // A new member has no stored URLs yet, so "" keeps these lists the same length as the
            // others.
            visitor_imageurl.add("");
            visitor_idproofurl.add("");
            visitor_signatureurl.add("");
            visitor_beforeeditprooftypename.add(txtprooftype.getText().toString());
            visitor_prooftypename.add(txtprooftype.getText().toString());
            visitor_passname.add(txtpassno.getText().toString());
            // Location values are the selected* ids and the dialog's texts, not the main
            // visitor's.
            visitor_type.add(txtmembervisitortype.getText().toString());
            visitor_block.add(selectedblockid);
            visitor_section.add(selectedsectionid);
            visitor_location.add(selectedloc_id);
            visitor_sublocation.add(selectedsubloc_id);
            visitor_blockname.add(txtmemberblock.getText().toString());
            visitor_sectionname.add(txtmembersection.getText().toString());
            visitor_locname.add(txtmemberlocation.getText().toString());
            visitor_sublocname.add(txtmembersubloc.getText().toString());
            if (idcollected.isChecked()) {
                visitor_idcollected.add("Yes");
            } else {
                visitor_idcollected.add("No");
            }
        } else {
            // The before-edit lists keep the loaded values, so typing the original mobile back
            // restores what was loaded.
            visitor_mobile.set(editposition, txtmob.getText().toString());
            visitor_name.set(editposition, txtname.getText().toString());
            visitor_proofid.set(editposition, str_idproofid);
            visitor_idno.set(editposition, edtcardno.getText().toString());
            visitor_passid.set(editposition, str_passid);
            visitor_prooftypename.set(editposition, txtprooftype.getText().toString());
            // A member's stored photo, ID and signature stay unless one was uploaded in this edit.
            if (imageRequestData.getFile() != null) list.set(editposition,imageRequestData);
            if (idproofRequestData.getFile() != null) idprooflist.set(editposition,idproofRequestData);
            if (signRequestData.getFile() != null) signaturelist.set(editposition,signRequestData);
            // With the pass layout visible, the name comes from the pass input; otherwise from the
            // read-only pass label.
            if (lytmemberpass.getVisibility()==View.VISIBLE) {
                visitor_passname.set(editposition, txtpassno.getText().toString());
            } else {
                visitor_passname.set(editposition, txtmemberpass.getText().toString());
            }
            if (idcollected.isChecked()) {
                visitor_idcollected.set(editposition, "Yes");
            } else {
                visitor_idcollected.set(editposition, "No");
            }
            visitor_type.set(editposition, txtmembervisitortype.getText().toString());
            visitor_block.set(editposition,selectedblockid);
            visitor_section.set(editposition,selectedsectionid);
            visitor_location.set(editposition,selectedloc_id);
            visitor_sublocation.set(editposition,selectedsubloc_id);
            visitor_blockname.set(editposition,txtmemberblock.getText().toString());
            visitor_sectionname.set(editposition,txtmembersection.getText().toString());
            visitor_locname.set(editposition,txtmemberlocation.getText().toString());
            visitor_sublocname.set(editposition,txtmembersubloc.getText().toString());

        }
        // A new adapter over the same static lists shows the updated members.
        Visitor_adapter visitor_adapter= new Visitor_adapter(getActivity(),getActivity(),visitor_mobile,visitor_name,visitor_proofid,visitor_idno,visitor_passid,
                visitor_idcollected,visitor_prooftypename,visitor_passname,true,visitor_type,visitor_block,visitor_section,visitor_location, visitor_sublocation,
                visitor_blockname, visitor_sectionname,visitor_locname,visitor_sublocname);
        recyclerView.setAdapter(visitor_adapter);
        clearaddmemberform();
    }

    public void clearaddmemberform() {
        // Clearing these fields fires their watchers, whose Handlers ignore empty text, so no
        // lookup starts.
        txtmob.setText("");
        txtname.setText("");
        // Back to add mode, so the next save appends a new member.
        editposition=0;
        txtprooftype.setText("");
        edtcardno.setText("");
        txtpassno.setText("");
        str_passid = "";
        selectedsectionid = "";
        selectedblockid = "";
        selectedloc_id = "";
        selectedsubloc_id = "";
        txtmembersubloc.setText("");
        txtmembersection.setText("");
        txtmemberlocation.setText("");
        txtmemberblock.setText("");
        str_idproofid = "";
        txtmemberpass.setText("");
        imageRequestData =new Image();
        signRequestData =new Image();
        idproofRequestData =new Image();
        memberphoto.setImageResource(R.drawable.profile);
        uploadmemberidcard.setImageResource(R.drawable.iploadfile);
        // Resets the signature label so a tap captures a new signature.
        txtmembersignature.setText("SIGN HERE");
        // Shows the pass input again and hides the read-only label, as for a new member.
        lytmemberpass.setVisibility(View.VISIBLE);
        txtmemberpass.setVisibility(View.GONE);
        idcollected.setChecked(false);
    }

    public void awake() {
        // Makes this instance reachable through the static field.
        editPassRequestFragment = this;
    }


}

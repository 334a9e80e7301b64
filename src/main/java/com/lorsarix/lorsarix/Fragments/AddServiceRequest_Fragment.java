package com.lorsarix.lorsarix.Fragments;
import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import com.lorsarix.lorsarix.Adapter.AutoSuggestAdapter;
import com.lorsarix.lorsarix.Model.CreateSRModel;
import com.lorsarix.lorsarix.Model.ImageRequestData;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonObject;
import com.hootsuite.nachos.NachoTextView;
import com.journeyapps.barcodescanner.ScanOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Fragment holding the form state for creating a service request. Lookup lists, selected ids and
 * the chosen image live in instance fields, while several views and values are static and so
 * shared by every instance.
 */
public class AddServiceRequest_Fragment extends Fragment {

    /**
     * Field initializers written below still run before this body, so the values set here are the
     * ones that stick. Fragments need a public no-arg constructor so the system can recreate them.
     */
    public AddServiceRequest_Fragment() {

        this.TAG = "AddServicerequest";
        this.PERMISSION_REQUESTS = 1;
        // Camera plus external storage read and write, checked together at runtime.
        this.REQUIRED_RUNTIME_PERMISSIONS = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        this.photoFile = null;
        this.list = new ArrayList<ImageRequestData>();
        this.employeeid = new ArrayList<String>();
        this.imageRequestData = null;
        this.updateImageRequest = null;
        this.image = new ArrayList<String>();
        this.REQ_CODE_SPEECH_INPUT = 100;
        // These start as empty strings rather than null, so String methods called on them before a
        // selection do not throw.
        this.filePath = "";
        this.compressedfilepath = "";
        this.asset_status = "";
        this.idofsubwork = "";
        this.idofjobtype = "";
        this.imageurl = "";
        // Index 0 is "Urgent" and index 1 is "Normal", so any code working by index depends on
        // this order.
        this.priorityid_arry = new String[]{"Urgent", "Normal"};
        this.taskdesc = "";
        this.criticality_type = "";
        this.priority = "";
        this.hashid = "";
        this.check = true;
        this.reqtype = "";
        this.wdept_approval = "";
        this.dept_approval = "";
        this.selectedcom_id = "";
        this.selecteddiv_id = "";
        this.selectedloc_id = "";
        this.selectedblockid = "";
        this.selectedsectionid = "";
        this.ImageTag = "image_tag";
        this.empid = "";
        this.workdepartmentid = "";
        this.sublocstionid = "";
        this.facinspeid = "";
        this.tosublocstionid = "";
        this.nTouchListener = new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning true consumes the touch, so the view's own touch handling never runs
                // and it takes no clicks or focus.
                return true;
            }
        };
        this.mTouchListener = new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the view's normal handling, which undoes the
                // blocking listener.
                return false;
            }
        };
        this.date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                Calendar myCalendar = Calendar.getInstance();
                // DatePicker months are 0-based like Calendar's, so monthOfYear goes in unchanged;
                // 2 means March.
                myCalendar.set(year, monthOfYear, dayOfMonth);
                String myFormat = "yyyy-MM-dd";
                // Locale.US keeps ASCII digits and English month names whatever the device locale
                // is.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                // prefereddate keeps the yyyy-MM-dd form, for example day 5 of month index 2 gives
                // "...-03-05". The label below is for display only.
                prefereddate = sdf.format(myCalendar.getTime());

                // The pattern has a literal space before the comma, so day 5 of March shows as "05
                // Mar , " followed by the year.
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
                String showingdate = sdf1.format(myCalendar.getTime());
                edt_eventdate.setText(showingdate);


            }
        };
    }

    public static Dialog dialog;
    EditText edt_eventname, edt_eventdesc, edt_notes;
    CheckBox chk_entrysms, chk_entryemail,
            chk_custemail, chk_custsms, chk_assignemail,
            chk_assignsms, chk_rejectemail, chk_rejectsms,
            chk_finishemail, chk_finishsms;
    Button btn_saveevent;
    LinearLayout li_custref, li_assignto,
            li_custsms, lyt_asset, lyt_assetst, lytjobtype, lytsubwork, lytfac, lytworkdept;
    TextView edt_eventdate, edt_eventtime, txt_loc, txt_block, txt_section,
            txtcritictype, txtpriority, priority_label, subloc_label,
            txtjobtype, wlabel, wdept_label, txt_division, label_jobtype, label_subwork,
            txtsubwork, txtfacinspe, div_label, txtworkdept, custlabel, label_assetstatus, txtasset_status, taskreqdatetime, txtreqtype, reqby_label, reqtypelabel, taskp;
    TextView txtuser1, txtuser2, txtuser3, txtassignto, txtasset;
    public static TextView custref, txtassetselect;
    static TextView errormsg;
    String evtdate, suggname[], suggid[];
    String evttime, reqby, evtdatee, defaultdate;
    public static LinearLayout share_layout;
    /**
     * nwitemcode starts as "0", while the name and barcode start as null.
     */
    public static String nwitemcode = "0", nwitemname, nwitemnbarcode;
    public static AppCompatAutoCompleteTextView asset, taskgroup, txtsubloc;
    ImageView scanbar, scanbar_subloc;
    int hour, minute, myearof, mmonth, mdate, mhouur, mminutr;
    LinearLayout lytsubloc;
    public static String[] critic_type, assetname, assetid, assetworkdept;
    String title;
    public static String[] facilityinspeid, facilityinspe, facid, facdate;
    String[] email, subworkname, subworkid;
    String[] division, divisionid, jobtypename, jobtypeid, usernamearry, userarryid;
    private String userChoosenTask;
    private static final int CAMERA_REQUEST = 1888, MY_CAMERA_PERMISSION_CODE = 90;
    int reg_details;

    static Bitmap bitmapprofileimmge;
    String wrkname, asset_status, idofsubwork, idofjobtype, userid,
            prefereddate, priorityid_arry[], taskdesc, uservalue_id, stats, preferedtime, selectedcom_id, selecteddiv_id, selectedloc_id, selectedblockid,
            selectedsectionid, empid, workdepartmentid, sublocstionid, facinspeid,
            tosublocstionid, wdept_approval, dept_approval, cust_label, customerval_id;
    static byte[] byteArray;
    static String ConvertImage = "";
    String prioritydesc;
    static ByteArrayOutputStream byteArrayOutputStream;
    Uri imageuri;
    ArrayList<String> asset_name, locid, locname, asset_subname, Asset_subid, asset_id, assetcriticality, sectionid, sectionname,
            blockid, blockname, divid, divname, subloc_id, subloc_name, subloc_code, employeeid, asset_location, assetbarcode,
            asset_workdept, asset_workdeptname, asset_divisionid, assetrfc, asset_section, asset_block, asset_division, employeename, employeecode, idproblemlist;
    ProgressDialog progressDialog;
    private Handler handler, handlerasset, handleremployee, handlertosubloc;
    /**
     * The delay is a long and the trigger is an int code. They share the value 1000 but nothing
     * else links them.
     */
    private static final long AUTO_COMPLETE_DELAY = 1000;
    private static final int TRIGGER_AUTO_COMPLETE = 1000;
    APIServices apiInterface;
    private AutoSuggestAdapter autoSuggestAdapter, autoSuggestemployeeAdapter, autoSuggestSublocAdapter, autoSuggesttoSublocAdapter;
    RadioButton rb_notification;
    ImageView img_add;
    Button mike;
    static Button ok, cancel;
    AppCompatAutoCompleteTextView txttosubloc;
    ProgressDialog pDialog;
    AppUtils utils;
    SharedPrefManager sharedPrefManager;
    ImageView scanbar_tosubloc;
    CreateSRModel updateImageRequest;
    List<ImageRequestData> list;
    ArrayList<String> image;
    LinearLayout lyt_tosubloc, lyt_problemlist, lyt_blocksec, lyt_critic;
    String hashid, criticality_type, priority, reqtype;
    List<String> nameproblemlist;
    /**
     * Only problem_msg is set here. check is given true in the constructor.
     */
    boolean check, problem_msg = false;
    int position;
    LinearLayout edtgroup;

    static ImageView profileimag;
    public static LinearLayout lytasset;

    public static AddServiceRequest_Fragment addServiceRequest_fragment;
    long when;

    ArrayList<JsonObject> imagedata;
    String txtSpeechInput;
    NachoTextView txtproblemlist;
    String aset;
    File photoFile;
    ImageRequestData imageRequestData;
    /**
     * Being final, this must be assigned exactly once in every constructor.
     */
    private final int REQ_CODE_SPEECH_INPUT;
    String filePath, compressedfilepath, imageurl, ImageTag;
    private String TAG;
    private int PERMISSION_REQUESTS;
    private String[] REQUIRED_RUNTIME_PERMISSIONS;

    // Touch listeners that block (nTouchListener) or pass through (mTouchListener) touch events
    public final View.OnTouchListener nTouchListener;
    public final View.OnTouchListener mTouchListener;
    final DatePickerDialog.OnDateSetListener date;

    /**
     * Launchers can only be registered before the fragment is started, so they must be assigned
     * while it is being created, not on demand.
     */
    ActivityResultLauncher<String[]> permissionLauncher;
    ActivityResultLauncher<ScanOptions> barcodeLauncher;
    ActivityResultLauncher<String> galleryLauncher;
    ActivityResultLauncher<Uri> cameraLauncher;
    ActivityResultLauncher<Intent> speechLauncher;
}

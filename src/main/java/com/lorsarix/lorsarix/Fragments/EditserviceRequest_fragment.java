/*
 * Shows one service request loaded from the server and lets the user change its status, work
 * department, sub work, job type, approvals, requester feedback and photo, then saves it back.
 * Loading is a chain of callbacks: onCreateView calls getaccessibleworkdepartment, whose response
 * calls getsrdata, which fills the shared fields and then runs initializedata, either directly or
 * after getWorkOrderData when a work order exists. Saving starts in buttonClicked, which validates
 * the form and then calls addServiceRequest for a form-style update when no photo is pending. When
 * a photo path is set it instead runs getImageurl, then addimage, then addServiceRequestraw, which
 * sends a body carrying the image list. The many instance fields are the state passed between
 * these steps, so each step reads values an earlier callback wrote, and several views and values
 * are static and so shared by every instance of the class.
 */
package com.lorsarix.lorsarix.Fragments;

import static com.google.android.material.timepicker.MaterialTimePicker.INPUT_MODE_KEYBOARD;
import static com.hootsuite.nachos.terminator.ChipTerminatorHandler.BEHAVIOR_CHIPIFY_ALL;
import static com.hootsuite.nachos.terminator.ChipTerminatorHandler.BEHAVIOR_CHIPIFY_CURRENT_TOKEN;
import static com.hootsuite.nachos.terminator.ChipTerminatorHandler.BEHAVIOR_CHIPIFY_TO_TERMINATOR;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Activity.CustomGridview;
import com.lorsarix.lorsarix.Adapter.ImageGrid_adapter;
import com.lorsarix.lorsarix.Model.AssetDetailsResponse;
import com.lorsarix.lorsarix.Model.Check;
import com.lorsarix.lorsarix.Model.Datamodel;
import com.lorsarix.lorsarix.Model.Image;
import com.lorsarix.lorsarix.Model.ImageRequestData;
import com.lorsarix.lorsarix.Model.ImageResponse;
import com.lorsarix.lorsarix.Model.Servicerrequest;
import com.lorsarix.lorsarix.Model.SingleServiceReqData;
import com.lorsarix.lorsarix.Model.SingleServiceReqResponse;
import com.lorsarix.lorsarix.Model.UpdateSRModel;
import com.lorsarix.lorsarix.Model.UpdateSRModel1;
import com.lorsarix.lorsarix.Model.WorkData;
import com.lorsarix.lorsarix.Model.WorkOrderdata_response;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.ImageCompressor;
import com.lorsarix.lorsarix.Utilities.ImageOrientation;
import com.lorsarix.lorsarix.Utilities.InputFilterMinMax;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.Utilities.Utility;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hootsuite.nachos.NachoTextView;
import com.hootsuite.nachos.chip.Chip;
import com.hootsuite.nachos.validator.ChipifyingNachoValidator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Holds the whole edit screen in one fragment. Its fields carry state between asynchronous
 * Retrofit callbacks: a value such as workdepartmentid or servicelist is written in one response
 * handler and read by a later handler or click listener, and any method that runs before getsrdata
 * has answered sees the field defaults instead.
 */
public class EditserviceRequest_fragment extends Fragment

{
    /**
     * Written only by onRequestPermissionsResult; openCamera declares its own local photoFile and
     * does not touch this field.
     */
    File photoFile = null;
    private static final int CAMERA_REQUEST = 1888;
    private static final int MY_CAMERA_PERMISSION_CODE = 90;
    public static String[] facsubname, assetname, assetworkdept, assetbarcode, critic_type, facid, assetid, facdate;
    public static String[] facilityinspe, facilityinspeid;
    /**
     * buttonClicked copies the form into reqtype, taskdesc, etimatedtime, evtdate, evttime and
     * reqby just before validation, and the save methods read reqtype, taskdesc and etimatedtime
     * from here. selectedassetid comes from getsrdata and feeds the asset details popup, and
     * requester_status stays empty until the user picks a value from arr_reqst.
     */
    String evtdate, evttime, reqtype = "", taskdesc = "", etimatedtime = "", evtdatee, reqby, selectedassetid="", requester_status="";
    EditText edt_eventname;
    TextView edt_eventdate;
    TextView edt_eventtime;
    private String userChoosenTask;

    public static TextView custref;
    LinearLayout edtgroup, lyttosubloc, lytworkdept,lytphone;
    EditText edt_eventdesc, edt_time, edt_timemin, edt_deptremarks, edt_wdeptremarks, edt_feedback;

    TextView txtsubloc;
    TextView txtrequesterstatus;
    TextView txtwo, txtwodate, txtdeptapprovedby, txtdeptapproveddate, txtwdeptapprovedby, txtwdeptapproveddate, txtsubwork, txtjobtype;
    LinearLayout lytwodate,lytwo,lytfeedback,lytrequesterstatus,lytsubloc;
    public static LinearLayout lytjobtype, lytsubwork;
    LinearLayout lyt_deptapproveddate, lyt_wdeptapproveddate, lyt_deptapprovedy, lyt_wdeptapprovedy, lyt_deptapprove, lyt_wdeptapprove, lyt_deptremarks, lyt_wdeptremarks;
    TextView txttechinician, txttech;
    TextView txtreqtype, taskgroup;
    TextView txtworkdept;
    LinearLayout lytimage;
    CustomGridview imggridview;
    /**
     * Request code passed to startActivityForResult by promptSpeechInput; onActivityResult reacts
     * to this code only, so both places must keep the same value.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    /**
     * Server ids of the chosen sub work and job type. They start empty, are resolved from names by
     * getsubwork and getjobtype, are set directly by the pickers, and are cleared when a new work
     * department is picked, so an id from the previous department is not sent.
     */
    String idofsubwork="", idofjobtype="";
    String txtSpeechInput;
    LinearLayout lyt_asset, lyt_assetst, lyt_workorder,lyt_assetqr,lytassetid;
    Button btn_saveevent;
    LinearLayout lyt_tech, duedatelyt, lytreopenref, lyt_worktype, lyt_est;
    TextView txtassetselect, model, serial, barcode, purchasedt, supplier, manufctr, warranty, amc, cmc, assettitle;
    /**
     * filePath is the switch for saving: empty means no photo, so buttonClicked calls
     * addServiceRequest, while any other value makes it upload that file first. workorderid stays
     * empty until getsrdata or a save response finds a work order number, and asset_status is sent
     * back on save as loaded.
     */
    String criticality_type = "", workorderid = "", filePath = "", asset_status = "";
    TextView txtwstatus, txtwstdate, txtwno, txtassetid, txtassetqr;
    TextView txtdivision, txtfacinspe, txt_reqno;
    TextView txtreopenno, txtcritictype, txtasset, txtasset_status, txtwdate, asset;
    TextView txtst;
    TextView txtcontime, wlabel, edtduedate;
    TextView txtesttime, txtholdtime, txtphone;
    TextView custlabel, taskreqdatetime, subloclabel, txttosubloc;
    NachoTextView txtproblemlist;
    Button deptmike, wdeptmike, mike;
    TextView txtonlinetech;
    TextView txtpriority, txtworktype;
    RadioButton btn_deptapprove, btn_deptreject, btn_wdeptapprove, btn_wdeptreject, rb_notification;
    LinearLayout lytdiv, lytwdept;
    public static LinearLayout lytasset;
    TextView divlabel;
    LinearLayout li_custref, li_custsms;
    LinearLayout li_assignto;
    CheckBox chk_entrysms, chk_entryemail, chk_assignsms, chk_assignemail, chk_rejectsms, chk_rejectemail,
            chk_finishsms, chk_finishemail, chk_custsms, chk_custemail;
    TextView txtuser1, txtuser2, txtuser3;
    LinearLayout lyt_critic, lyt_problemlist;
    LinearLayout lytonlinetech;
    ImageView img_add;
    ImageView scanbar, imgarrow, imggoto, profileimag;
    CheckBox chk_approve;
    List<String> idproblemlist, nameproblemlist;
    SharedPrefManager sharedPrefManager;
    AppUtils utils;
    /**
     * suggname and suggid are parallel arrays, so suggname[i] is the problem name whose server id
     * is suggid[i]; buttonClicked relies on that pairing to turn chip texts back into ids.
     * worktype lists the two choices offered by callfunctionforworktype.
     */
    String[] subworkname, jobtypename, jobtypeid, subworkid, suggname, suggid, worktype = {"Predictive", "Reactive"}, priorityid_arry = {"Urgent", "Normal"};
    /**
     * status holds the value picked in the status dialog and decides which extra rows are shown
     * and which checks buttonClicked makes; subwork and jobtype are names from the loaded request,
     * used to look up their ids.
     */
    String status = "", subwork = "", jobtype = "", assetstatus = "";
    String str_deptapprove = "", str_deptapproveddate = "", str_deptapprovedby = "";
    String str_wdeptapprove = "", str_wdeptapproveddate = "", str_wdeptapprovedby = "";
    String str_deptremarks = "", str_wdeptremarks = "";
    /**
     * dept_approval and wdept_approval use "1" for approved, "0" for rejected and "" for no
     * decision, and which of them are empty selects one of four update calls. strduedate and
     * duetime start at the moment the screen opens and change only through the due date picker.
     */
    String prioritydesc, customerval_id, strduedate = "", duetime = "", dept_approval = "",
            wdept_approval = "", sr_status = "";
    /**
     * workdepartmentid is part of the sub work, job type and technician URLs, so it must be set
     * before those lookups run; for request types other than Asset Complaint an empty
     * sublocstionid or workdepartmentid fails validation.
     */
    String workdepartmentid = "", uservalue_id, empid = "", sublocstionid = "", imageuploadurl = "";
    String ImageTag = "image_tag";
    String[] email = new String[0], userarryid, usernamearry;
    public static LinearLayout share_layout;
    /**
     * Static, so the value is shared by every instance of this class and outlives this screen;
     * nwitemcode carries the asset id that is sent on save and that forms the asset problem list
     * URL.
     */
    public static String nwitemcode = "", nwitemname, nwitemnbarcode;
    static Bitmap bitmapprofileimmge;
    /**
     * These static fields hold the most recent error dialog and its views; callalertdialog
     * overwrites all four each time it runs.
     */
    public static Dialog dialog;
    static Button ok, cancel;
    static TextView errormsg;
    Uri imageuri;
    /**
     * Status choices for the status dialog; initializedata and the txtst listener replace this
     * array based on the user's role, so these starting values are not what the dialog shows once
     * data has loaded.
     */
    String[] st_arr = {"Pending ", "Assigned", "Accepted", "Cancelled By User"};
    /**
     * Choices offered to the requester after the request is Completed; the picked text is sent
     * unchanged as requester_status.
     */
    String[] arr_reqst = {"Completed-Excellent", "Completed-Good", "Completed", "Re-Open"};
    long when;
    String division_id="";
    List<Servicerrequest> servicerrequests;
    String id_2 = "";
    ProgressDialog progressDialog;
    ImageRequestData imageRequestData = null;
    /**
     * Image entries sent by addServiceRequestraw; addimage rebuilds it with the freshly uploaded
     * image first and the images already on the request after it.
     */
    List<ImageRequestData> list = new ArrayList<>();
    ArrayList<JsonObject> imagedata;
    UpdateSRModel updateImageRequest = null;
    UpdateSRModel1 updateImageRequest1 = null;
    /**
     * Parallel to the names shown in the technician dialog, so selectedtech[j] tells whether the
     * j-th listed technician is checked.
     */
    boolean[] selectedtech;
    String hashid = "", company_id = "";
    /**
     * Ids of the chosen technicians. The list survives between openings of the technician dialog,
     * so earlier picks come back pre-checked, and choosing Accepted replaces it with the logged-in
     * user alone.
     */
    ArrayList<String> technicianid = new ArrayList<>();
    /**
     * accessible_workdeptid lists the work department ids the user can reach; a technician is
     * offered Accepted only when the request's work department is in it, so it has to be filled
     * before initializedata runs.
     */
    ArrayList<String> accessible_workdeptid,accessible_workdeptname,asset_id,asset_name,assetcriticality,assetrfc,asset_workdept,subloc_id,subloc_name;
    int hour, minute, myearof, mmonth, mdate, mminutr, mhouur;
    SingleServiceReqData servicelist = null;
    List<Image> imagelist = null;
    /**
     * Static buffer reused by setimageprofile, which resets it before each encode so one photo's
     * bytes do not trail into the next.
     */
    static ByteArrayOutputStream byteArrayOutputStream;
    static byte[] byteArray;
    String departmentid = "";
    /**
     * pagetype "V" opens the screen read-only; restrict_edit takes the server's restrict_edit
     * value in getsrdata, and "true" hides the save button.
     */
    String pagetype = "", restrict_edit = "false", divisionid = "", viewimage = "";
    APIServices apiInterface;
    /**
     * srid is the full id from the arguments; onCreateView stores it without its first three
     * characters as id_2, which is the key in the data URL, so an id such as "SR-42" loads "42".
     */
    String srid = "";
    static String ConvertImage = "";



    /**
     * Builds the screen and starts loading: views are bound, the load chain begins, view-only mode
     * locks the inputs, the default due date and work type are set and listeners are registered.
     * The data arrives later through callbacks, so everything set here is a default that getsrdata
     * and initializedata may overwrite.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.editservicerequest, container, false);
        Utilities.setVisibilitiesFoBottombar(getActivity());
        utils = new AppUtils(getActivity());
        sharedPrefManager = new SharedPrefManager(getActivity());
        RetrofitClient retrofitClient = new RetrofitClient();
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        // The arguments must include "id", "companyid" and "type"; a missing bundle or key makes
        // the calls below throw, and an id shorter than three characters makes substring throw.
        srid = getArguments().getString("id");
        company_id = getArguments().getString("companyid");
        // Clears the return point kept for the asset history screen; the asset id row sets it
        // again just before navigating there.
        utils.setHistoryfromsrid("");
        utils.setHistoryfromsrtype("");
        id_2 = getArguments().getString("id").substring(3);
        pagetype = getArguments().getString("type");
        userid = utils.getLoginuserid();
        // Views must be bound before the mode checks below and before initLiseners, which attaches
        // listeners to the same fields.
        initViews(rootView);

        // Starts the load chain; its response handler calls getsrdata, so the accessible
        // department list is in place before the role checks in initializedata read it.
        getaccessibleworkdepartment();


        // View mode "V" turns the screen into a read-only copy: inputs lose clicks, focus or
        // typing, approval radio buttons are disabled, the save button is hidden and the title
        // text changes.
        if (pagetype.equals("V")) {
            txtrequesterstatus.setBackgroundResource(R.drawable.noneditable_textview);
            edt_feedback.setBackgroundResource(R.drawable.noneditable_textview);
            edt_feedback.setClickable(false);
            txtrequesterstatus.setClickable(false);
            txtsubwork.setClickable(false);
            txtjobtype.setClickable(false);
            txtsubwork.setEnabled(false);
            txtworkdept.setEnabled(false);
            txtjobtype.setEnabled(false);
            lytonlinetech.setVisibility(View.GONE);
            lytwdept.setBackgroundResource(R.drawable.noneditable_textview);
            txtsubwork.setBackgroundResource(R.drawable.noneditable_textview);
            txtjobtype.setBackgroundResource(R.drawable.noneditable_textview);
            btn_saveevent.setVisibility(View.GONE);
            TextView textView = (TextView)rootView.findViewById(R.id.textView2);
            textView.setText("View Service Request");
            txtst.setBackgroundResource(R.drawable.noneditable_textview);
            edt_eventdesc.setBackgroundResource(R.drawable.noneditable_textview);
            edt_wdeptremarks.setBackgroundResource(R.drawable.noneditable_textview);
            edt_deptremarks.setBackgroundResource(R.drawable.noneditable_textview);
            txtst.setOnKeyListener(null);
            txtst.setEnabled(false);
            edt_eventdesc.setInputType(InputType.TYPE_NULL);
            edt_eventdesc.setOnKeyListener(null);
            btn_deptapprove.setEnabled(false);
            btn_wdeptapprove.setEnabled(false);
            btn_deptreject.setEnabled(false);
            btn_wdeptreject.setEnabled(false);
            edt_deptremarks.setEnabled(false);
            edt_wdeptremarks.setEnabled(false);
            edt_wdeptremarks.setInputType(InputType.TYPE_NULL);
            edt_deptremarks.setInputType(InputType.TYPE_NULL);
        }

        // Seeds the due date with the current moment in three forms: the display text, strduedate
        // as yyyy-MM-dd and duetime as 24-hour HH:mm:ss, so 2:05:30 PM gives duetime "14:05:30".
        // These values are sent on save even if the user never opens the picker.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat forma2 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat df = new SimpleDateFormat("dd MMM , yyyy '@' hh:mm a", Locale.US);
        SimpleDateFormat df3 = new SimpleDateFormat("HH:mm:ss", Locale.US);
        String fromdate = df.format(c.getTime());
        edtduedate.setText(fromdate);
        strduedate = forma2.format(c.getTime());
        duetime = df3.format(c.getTime());
        // Work type defaults to Reactive both on screen and in jobworktype, so the work type check
        // in buttonClicked passes unless something clears it.
        txtworktype.setText("Reactive");
        jobworktype="Reactive";

        taskgroup.setText(utils.getName());
        // The minutes box gets InputFilterMinMax with bounds "0" and "59"; the hours box has no
        // such filter.
        edt_timemin.setFilters(new InputFilter[]{new InputFilterMinMax("0", "59")});
        // A new static buffer is made on each view creation; setimageprofile writes into it.
        byteArrayOutputStream = new ByteArrayOutputStream();

        // Registers the activity result launchers and the click listeners; this runs during
        // onCreateView, before the fragment is started, which is when the Activity Result API
        // allows registerForActivityResult.
        initLiseners();
        return rootView;
    }

    /**
     * Fills the form from servicelist and the approval fields written by getsrdata, and decides
     * which rows and controls are shown. It reads servicelist, str_status, updatedat and
     * accessible_workdeptid without null checks, so it may only run after getsrdata's successful
     * response, which is where both call paths start.
     */
    private void initializedata() {
        // A Completed request keeps status, work department, sub work and job type read-only; only
        // the requester-side fields below may stay editable.
        if(str_status.equals("Completed")) {
            txtst.setEnabled(false);
            txtst.setClickable(false);
            txtworkdept.setEnabled(false);
            txtworkdept.setClickable(false);
            txtworkdept.setBackgroundResource(R.drawable.noneditable_textview);
            txtsubwork.setEnabled(false);
            txtsubwork.setClickable(false);
            txtsubwork.setBackgroundResource(R.drawable.noneditable_textview);
            txtjobtype.setEnabled(false);
            txtjobtype.setClickable(false);
            txtjobtype.setBackgroundResource(R.drawable.noneditable_textview);
            txtst.setBackgroundResource(R.drawable.noneditable_textview);
            // Only the requesting employee or the user who created the request sees the feedback
            // and requester status rows; anyone else loses the save button.
            if (utils.getEmployeeid().equals(String.valueOf(servicelist.getRequestedBy())) || utils.getLoginuserid().equals(String.valueOf(servicelist.getCreated_by_user_id()))) {
                lytfeedback.setVisibility(View.VISIBLE);
                lytrequesterstatus.setVisibility(View.VISIBLE);
            } else {
                btn_saveevent.setVisibility(View.GONE);
            }
            // A requester status already on record, meaning one that is not null, empty or the
            // text "null", is shown read-only and hides save, so the requester answers once.
            if (servicelist.getRequester_status() != null && !servicelist.getRequester_status().equals("") && !servicelist.getRequester_status().equals("null")) {
                txtrequesterstatus.setText(servicelist.getRequester_status());
                txtrequesterstatus.setBackgroundResource(R.drawable.noneditable_textview);
                txtrequesterstatus.setClickable(false);
                edt_feedback.setBackgroundResource(R.drawable.noneditable_textview);
                txtrequesterstatus.setEnabled(false);
                btn_saveevent.setVisibility(View.GONE);
            } else {
                // With no requester status yet, the time since updatedat decides whether the
                // requester may still answer.
                SimpleDateFormat forma2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                Date date_new = Calendar.getInstance().getTime();
                try {
                    Date date2 = forma2.parse(updatedat);
                    long diff = date_new.getTime() - date2.getTime();
                    // diff is in milliseconds and dividing by 1000, 60 and 60 gives whole hours:
                    // an update 30 hours ago gives 108,000,000 / 3,600,000 = 30, which is over 24
                    // and shows User Closed, while exactly 24 hours is not over 24 and keeps the
                    // fields editable.
                    long differenceInMinutes = diff / 1000 / 60 / 60;
                    if (differenceInMinutes > 24) {
                        txtrequesterstatus.setClickable(false);
                        txtrequesterstatus.setEnabled(false);
                        txtrequesterstatus.setBackgroundResource(R.drawable.noneditable_textview);
                        txtrequesterstatus.setText("User Closed");
                        lytfeedback.setVisibility(View.GONE);
                        btn_saveevent.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    // A malformed updatedat is rethrown as an unchecked exception rather than
                    // being treated as either open or closed.
                    throw new RuntimeException(e);
                }


            }
            // Feedback already on record is shown read-only and hides the save button, matching
            // the requester status rule above.
            if (servicelist.getFeedback_description() != null && !servicelist.getFeedback_description().equals("") && !servicelist.getFeedback_description().equals("null")) {
                edt_feedback.setText(servicelist.getFeedback_description());
                edt_feedback.setBackgroundResource(R.drawable.noneditable_textview);
                edt_feedback.setClickable(false);
                edt_feedback.setEnabled(false);
                btn_saveevent.setVisibility(View.GONE);
            }
        }
        // The destination sublocation row shows only when the request has a non-empty
        // to-sublocation name.
        if (servicelist.getTo_sublocationname() != null && !servicelist.getTo_sublocationname().equals("")) {
            lyttosubloc.setVisibility(View.VISIBLE);
            txttosubloc.setText((servicelist.getTo_sublocationname().toString()));
        } else {
            lyttosubloc.setVisibility(View.GONE);
        }
        edt_deptremarks.setText(deptapprovedremarks);
        edt_wdeptremarks.setText(workdeptapprovedremarks);
        // Loads the request's checklist into the chip field; suggname and suggid are sized to it
        // here and are replaced only if getproblemlist later loads suggestions.
        List<Check> checklist = servicelist.getChecklist();
        hashid = String.valueOf(servicelist.getId());
        empid = String.valueOf(servicelist.getRequestedBy());
        division_id = String.valueOf(servicelist.getDivisionid());
        idproblemlist = new ArrayList<>();
        nameproblemlist = new ArrayList<>();
        suggname = new String[checklist.size()];
        suggid = new String[checklist.size()];
        // Status choices depend on role: a technician gets Accepted only when the request's work
        // department is one of theirs, the request's own user may also cancel it, and everyone
        // else can only leave it Pending. The txtst listener repeats this rule because
        // workdepartmentid can change after loading.
        if (utils.getIsTechnician().equalsIgnoreCase("1")) {
            if (accessible_workdeptid.contains(workdepartmentid)) {
                st_arr = new String[]{"Pending", "Assigned", "Accepted", "Cancelled By User"};
            }
            else{
                st_arr = new String[]{"Pending", "Assigned","Cancelled By User"};
            }
        }
        else if (utils.getLoginuserid().equalsIgnoreCase(servicelist.getUserid())) {
            st_arr = new String[]{"Pending", "Cancelled By User"};
        }
        else {
            st_arr = new String[]{"Pending"};
        }
        // Both lists receive the checklist name; buttonClicked builds a fresh idproblemlist from
        // suggid before any save, so what is put in idproblemlist here is not what gets sent.
        for (int l = 0; l < checklist.size(); l++) {
            suggid[l] = String.valueOf(checklist.get(l).getId());
            suggname[l] = checklist.get(l).getName();
            idproblemlist.add(checklist.get(l).getName());
            nameproblemlist.add(checklist.get(l).getName());

        }
        // The chip field is filled and configured but then disabled, so the loaded problems appear
        // as chips that the user cannot edit.
        txtproblemlist.setText(nameproblemlist);
        // A newline turns all text into chips, a space chips the text up to the space, and a
        // semicolon chips only the token being typed.
        txtproblemlist.addChipTerminator('\n', BEHAVIOR_CHIPIFY_ALL);
        txtproblemlist.addChipTerminator(' ', BEHAVIOR_CHIPIFY_TO_TERMINATOR);
        txtproblemlist.addChipTerminator(';', BEHAVIOR_CHIPIFY_CURRENT_TOKEN);
        txtproblemlist.setNachoValidator(new ChipifyingNachoValidator());
        txtproblemlist.enableEditChipOnTouch(true, true);
        txtproblemlist.setEnabled(false);
        edt_eventdesc.setEnabled(true);
        edt_eventdesc.setText(servicelist.getJobDescription());
        taskgroup.setText(servicelist.getRequestedByname());
        edt_eventdate.setText(servicelist.getRequestDate());
        taskreqdatetime.setText(servicelist.getCreated_at());
        edt_eventtime.setText(servicelist.getTime());
        // The asset name is shown only when present, and nwitemcode takes the request's asset id
        // in the same branch, so a request without an asset name keeps whatever the static
        // nwitemcode already held.
        if (servicelist.getAssetname() != null) {
            txtassetselect.setText(servicelist.getAssetname().toString());
            nwitemcode = (servicelist.getAssetId());
        }
        txtreqtype.setText(servicelist.getRequestType());
        sublocstionid = String.valueOf(servicelist.getSublocationid());
        workdepartmentid = String.valueOf(servicelist.getWorkdepartmentid());
        txt_reqno.setText(servicelist.getRequestNo());
        // With a section, the label and value combine both names, such as "S1/ L2"; otherwise only
        // the sublocation name is shown.
        if(servicelist.getSection_name()!=null && !servicelist.getSection_name().equals(""))
        {
            subloclabel.setText("Section/ Sub Location");
            txtsubloc.setText(servicelist.getSection_name() + "/ " + servicelist.getSublocationname());
        }
        else
            txtsubloc.setText(servicelist.getSublocationname());
        if (servicelist.getWorkdepartmentname() != null) {
            txtworkdept.setText(servicelist.getWorkdepartmentname().toString());
        }
        txtpriority.setText(servicelist.getJobPriority());
        txtasset_status.setText(servicelist.getAsset_status());
        reqtype = servicelist.getRequestType();
        // Approval rows belong only to Facility Request; any other type hides all eight approval
        // rows.
        if (!servicelist.getRequestType().equals("Facility Request")) {
            lyt_deptapprove.setVisibility(View.GONE);
            lyt_wdeptapprove.setVisibility(View.GONE);
            lyt_deptremarks.setVisibility(View.GONE);
            lyt_wdeptremarks.setVisibility(View.GONE);
            lyt_deptapproveddate.setVisibility(View.GONE);
            lyt_wdeptapproveddate.setVisibility(View.GONE);
            lyt_deptapprovedy.setVisibility(View.GONE);
            lyt_wdeptapprovedy.setVisibility(View.GONE);

        } else {
            // For a facility request the problem chips are hidden, and each approval level shows
            // either its recorded result or, while nobody has decided, the approve and reject
            // controls.
            lyt_problemlist.setVisibility(View.GONE);
            String approvedby = "";
            // A non-empty approver name means the department level has been decided, so the result
            // is shown and the controls are hidden.
            if (!str_deptapprovedby.equalsIgnoreCase("")) {
                lyt_deptapprove.setVisibility(View.GONE);
                lyt_deptapproveddate.setVisibility(View.VISIBLE);
                lyt_deptapprovedy.setVisibility(View.VISIBLE);
                lyt_deptremarks.setVisibility(View.VISIBLE);
                // dept_approval holds the integer text made by getsrdata, so "1" reads Approved By
                // and "0" reads Rejected By; any other value leaves the prefix empty and shows
                // only the name.
                if (dept_approval.equals("1")) {
                    approvedby = "Approved By - ";
                } else if (dept_approval.equals("0")) {
                    approvedby = "Rejected By - ";
                }
                System.out.print("1111" + dept_approval);
                System.out.print("2222" + approvedby);

                txtdeptapprovedby.setText(approvedby + str_deptapprovedby);
                // Input format
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US);

                // Desired output format
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM , yyyy", Locale.US);

                // Input date string
                String inputDateStr = str_deptapproveddate;
                // Only the date part of the approval timestamp is displayed, in dd MMM , yyyy
                // form; if parsing fails, the date text view is left as it was.
                Date date = null;

                try {
                    // Parse the input date string
                    date = inputFormat.parse(inputDateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (date != null) {
                    // Format the parsed date in the desired format
                    String outputDateStr = outputFormat.format(date);
                    txtdeptapproveddate.setText(outputDateStr);
                }
            } else {
                // The department approval controls appear only when the type is Facility Request,
                // department approval is switched on with "1" and facility approval is not
                // disabled with "No"; otherwise all four department rows stay hidden.
                if (servicelist.getRequestType().equals("Facility Request") && utils.getService_request_deptapproval().equals("1") && utils.getDisable_approval_for_facility_request().equals("No")) {
                    lyt_deptapprove.setVisibility(View.VISIBLE);
                    lyt_deptremarks.setVisibility(View.VISIBLE);
                    lyt_deptapproveddate.setVisibility(View.GONE);
                    lyt_deptapprovedy.setVisibility(View.GONE);
                } else {
                    lyt_deptapprovedy.setVisibility(View.GONE);
                    lyt_deptapprove.setVisibility(View.GONE);
                    lyt_deptremarks.setVisibility(View.GONE);
                    lyt_deptapproveddate.setVisibility(View.GONE);
                }
            }
            // The work department level follows the same rule as the department level, but here an
            // unknown approval value resets the prefix to empty instead of keeping the prefix
            // computed for the department level.
            if (!str_wdeptapprovedby.equalsIgnoreCase("")) {
                lyt_wdeptapprove.setVisibility(View.GONE);
                lyt_wdeptapproveddate.setVisibility(View.VISIBLE);
                lyt_wdeptapprovedy.setVisibility(View.VISIBLE);
                lyt_wdeptremarks.setVisibility(View.VISIBLE);
                if (wdept_approval.equals("1")) {
                    approvedby = "Approved By - ";
                } else if (wdept_approval.equals("0")) {
                    approvedby = "Rejected By - ";
                } else {
                    approvedby = "";
                }
                txtwdeptapprovedby.setText(approvedby + str_wdeptapprovedby);
                // Input format
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US);

                // Desired output format
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM , yyyy", Locale.US);

                // Input date string
                String inputDateStr = str_wdeptapproveddate;
                // Same reformatting as for the department date; on a parse failure the work
                // department date view keeps its previous text.
                Date date = null;

                try {
                    // Parse the input date string
                    date = inputFormat.parse(inputDateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (date != null) {
                    // Format the parsed date in the desired format
                    String outputDateStr = outputFormat.format(date);
                    txtwdeptapproveddate.setText(outputDateStr);
                }
            } else {
                // Work department controls depend on the work department approval setting but on
                // the same facility disable setting as the department level.
                if (servicelist.getRequestType().equals("Facility Request") && utils.getService_request_workdeptapproval().equals("1") && utils.getDisable_approval_for_facility_request().equals("No")) {
                    lyt_wdeptapprove.setVisibility(View.VISIBLE);
                    lyt_wdeptremarks.setVisibility(View.VISIBLE);
                    lyt_wdeptapprovedy.setVisibility(View.GONE);
                    lyt_wdeptapproveddate.setVisibility(View.GONE);
                } else {
                    lyt_wdeptapprove.setVisibility(View.GONE);
                    lyt_wdeptremarks.setVisibility(View.GONE);
                    lyt_wdeptapprovedy.setVisibility(View.GONE);
                    lyt_wdeptapproveddate.setVisibility(View.GONE);
                }
            }
        }
        // Asset Complaint shows the asset, its id and QR code, asset status and criticality rows;
        // other types hide those and show the work department row instead.
        if (servicelist.getRequestType().equals("Asset Complaint")) {
            lyt_asset.setVisibility(View.VISIBLE);
            lytassetid.setVisibility(View.VISIBLE);
            lyt_assetqr.setVisibility(View.VISIBLE);
            lyt_assetst.setVisibility(View.VISIBLE);
            lyt_critic.setVisibility(View.VISIBLE);
            lytsubloc.setVisibility(View.VISIBLE);
            txtcritictype.setText(servicelist.getCriticality_type());
        } else {
            lytsubloc.setVisibility(View.VISIBLE);
            lytworkdept.setVisibility(View.VISIBLE);
            lyt_asset.setVisibility(View.GONE);
            lyt_assetqr.setVisibility(View.GONE);
            lytassetid.setVisibility(View.GONE);
            lyt_assetst.setVisibility(View.GONE);
            lyt_critic.setVisibility(View.GONE);
        }
        // getImage must not be null, because isJsonArray is called on it directly; a value that is
        // not an array simply leaves the list empty.
        JsonElement image = servicelist.getImage();
        imagelist = new ArrayList<>();
        if (image.isJsonArray()) {
            JsonArray imagearray = image.getAsJsonArray();
            if (imagearray.size() > 0) {
                // Each entry must have url, file, caption, folder and time keys with string
                // values; entries whose file is empty are dropped, so an array holding only such
                // entries hides the image section.
                for (int i = 0; i < imagearray.size(); i++) {
                    Image imagedata = new Image();
                    JsonObject object = imagearray.get(i).getAsJsonObject();
                    imagedata.setUrl(object.get("url").getAsString());
                    imagedata.setFile(object.get("file").getAsString());
                    imagedata.setCaption(object.get("caption").getAsString());
                    imagedata.setFolder(object.get("folder").getAsString());
                    imagedata.setTime(object.get("time").getAsString());
                    if (!object.get("file").getAsString().equals("")) {
                        imagelist.add(imagedata);
                    }
                }
            }
        }
        // imagelist is kept after this, and addimage appends these existing images after a new
        // upload so they are not lost on save.
        if (!imagelist.isEmpty()) {
            lytimage.setVisibility(View.VISIBLE);
            ImageGrid_adapter grid_adapter = new ImageGrid_adapter(getActivity(), imagelist);
            imggridview.setAdapter(grid_adapter);
            imggridview.refreshDrawableState();
        } else {
            lytimage.setVisibility(View.GONE);
        }

    }

    /**
     * Binds every view field from the inflated layout. It must run before any other method touches
     * a view field, and it also assigns the static layouts and custref, so the most recently
     * created instance owns them.
     */
    private void initViews(View v) {
        lytimage = v.findViewById(R.id.lytimage);
        imggridview = v.findViewById(R.id.imggridView);
        lytreopenref = (LinearLayout) v.findViewById(R.id.lytreopenref);
        lyttosubloc = (LinearLayout) v.findViewById(R.id.lyttosubloc);
        txttosubloc = v.findViewById(R.id.txttosubloc);
        lytonlinetech = (LinearLayout) v.findViewById(R.id.lytonlinetech);
        txtdivision = v.findViewById(R.id.txtdivision);
        imgarrow = v.findViewById(R.id.imgarrow);
        lytfeedback = (LinearLayout) v.findViewById(R.id.lytfeedback);
        lytphone = (LinearLayout) v.findViewById(R.id.lytphone);
        txtphone = v.findViewById(R.id.txtphone);
        lytsubloc = (LinearLayout) v.findViewById(R.id.lyt_subloc);
        lytdiv = (LinearLayout) v.findViewById(R.id.lytdiv);
        divlabel = v.findViewById(R.id.divlabel);
        lytworkdept = (LinearLayout) v.findViewById(R.id.lyt_workdept);
        custref = v.findViewById(R.id.ref);
        lytassetid = (LinearLayout) v.findViewById(R.id.lyt_assetid);
        lyt_assetqr = (LinearLayout) v.findViewById(R.id.lyt_assetqr);
        txtassetid = v.findViewById(R.id.txtassetid);
        txtassetqr = v.findViewById(R.id.txtassetqr);

        img_add = v.findViewById(R.id.img_add);
        txtdeptapprovedby = v.findViewById(R.id.deptapprovedby);
        txtwdeptapproveddate = v.findViewById(R.id.wdeptapproveddate);
        txtdeptapproveddate = v.findViewById(R.id.deptapproveddate);
        txtwdeptapprovedby = v.findViewById(R.id.wdeptapprovedby);
        txtasset = v.findViewById(R.id.txtasset);
        txtwo = v.findViewById(R.id.txtwo);
        txtwodate = v.findViewById(R.id.txtwodate);

        lytwo = (LinearLayout) v.findViewById(R.id.lyt_wo);
        lytwodate = (LinearLayout) v.findViewById(R.id.lytwodate);
        lyt_deptapprove = (LinearLayout) v.findViewById(R.id.lyt_deptapprove);
        lyt_wdeptapprove = (LinearLayout) v.findViewById(R.id.lyt_wdeptapprove);
        lyt_deptremarks = (LinearLayout) v.findViewById(R.id.lyt_deptremarks);
        lyt_wdeptremarks = (LinearLayout) v.findViewById(R.id.lyt_wdeptremarks);
        lyt_deptapprovedy = (LinearLayout) v.findViewById(R.id.lyt_deptapprovedby);
        lyt_wdeptapprovedy = (LinearLayout) v.findViewById(R.id.lyt_wdeptapprovedby);
        lyt_deptapproveddate = (LinearLayout) v.findViewById(R.id.lyt_deptapproveddate);
        lyt_wdeptapproveddate = (LinearLayout) v.findViewById(R.id.lyt_wdeptapproveddate);

        txtrequesterstatus = v.findViewById(R.id.txt_requesterstatus);
        txtwno = v.findViewById(R.id.txt_workno);
        txtwdate = v.findViewById(R.id.txt_workdate);
        txtwstatus = v.findViewById(R.id.txt_wstatus);
        txtwstdate = v.findViewById(R.id.txt_stdate);
        txtesttime = v.findViewById(R.id.txt_esttime);
        lyt_workorder = (LinearLayout) v.findViewById(R.id.lyt_workorder);
        lytrequesterstatus = (LinearLayout) v.findViewById(R.id.lytrequesterstatus);
        edt_feedback = v.findViewById(R.id.edt_feedback);
        txtcontime = v.findViewById(R.id.txt_contime);
        txtholdtime = v.findViewById(R.id.txt_holdtime);

        txttech = v.findViewById(R.id.txt_tech);
        lyt_problemlist = (LinearLayout) v.findViewById(R.id.lyt_problemlist);
        btn_deptapprove = v.findViewById(R.id.btn_deptapprove);
        btn_deptreject = v.findViewById(R.id.btn_deptreject);
        btn_wdeptapprove = v.findViewById(R.id.btn_wdeptapprove);
        btn_wdeptreject = v.findViewById(R.id.btn_wdeptreject);

        txtproblemlist = v.findViewById(R.id.txtproblemlist);
        txtworktype = v.findViewById(R.id.txtworktype);
        txttechinician = v.findViewById(R.id.txttech);
        scanbar = v.findViewById(R.id.scanbar);
        edtduedate = v.findViewById(R.id.edt_duedate);
        profileimag = v.findViewById(R.id.profileimag);
        lytasset = (LinearLayout) v.findViewById(R.id.lytasset);
        txtassetselect = v.findViewById(R.id.txtassetselect);
        share_layout = (LinearLayout) v.findViewById(R.id.share_layout);
        txtreqtype = v.findViewById(R.id.txtrequesttype);
        txtfacinspe = v.findViewById(R.id.txtfacinspe);
        edt_time = v.findViewById(R.id.edt_time1);
        edt_deptremarks = v.findViewById(R.id.edt_deptremarks);
        edt_wdeptremarks = v.findViewById(R.id.edt_wdeptremarks);
        edt_timemin = v.findViewById(R.id.edt_time2);
        mike = v.findViewById(R.id.img_mike);
        wlabel = v.findViewById(R.id.txt_wlabel);
        imggoto = v.findViewById(R.id.imggoto);
        custlabel = v.findViewById(R.id.txt_custlabel);
        taskreqdatetime = v.findViewById(R.id.txt_requesteddatetime);
        edt_eventdate = v.findViewById(R.id.edt_eventdate);
        chk_custsms = (CheckBox) v.findViewById(R.id.chk_custsms);
        chk_custemail = (CheckBox) v.findViewById(R.id.chk_custemail);
        txtasset_status = v.findViewById(R.id.txtasset_status);
        edt_eventtime = v.findViewById(R.id.edt_eventtime);
        taskgroup = v.findViewById(R.id.taskgroup);
        subloclabel = v.findViewById(R.id.subloclabel);
        txtsubloc = (TextView) v.findViewById(R.id.txtsubloc);
        txtworkdept = v.findViewById(R.id.txtworkdept);
        txtst = v.findViewById(R.id.txtst);
        txt_reqno = v.findViewById(R.id.txt_reqno);
        txtreopenno = v.findViewById(R.id.txt_reopenno);
        txtcritictype = v.findViewById(R.id.txtcritictype);
        edtgroup = v.findViewById(R.id.btn_tgroup);
        btn_saveevent = v.findViewById(R.id.btn_saveevent);
        lyt_tech = (LinearLayout) v.findViewById(R.id.lyt_tech);
        duedatelyt = (LinearLayout) v.findViewById(R.id.lyt_duedate);
        lyt_worktype = (LinearLayout) v.findViewById(R.id.lyt_worktype);
        lyt_est = (LinearLayout) v.findViewById(R.id.lyt_est);
        li_custsms = (LinearLayout) v.findViewById(R.id.li_customersms);
        lyt_asset = (LinearLayout) v.findViewById(R.id.lyt_asset);
        lyt_assetst = (LinearLayout) v.findViewById(R.id.lyt_assetst);
        lyt_critic = (LinearLayout) v.findViewById(R.id.lyt_critic);
        rb_notification = v.findViewById(R.id.radio_notification);
        li_assignto = (LinearLayout) v.findViewById(R.id.layoutassign);
        li_custref = (LinearLayout) v.findViewById(R.id.li_customerref);
        chk_entrysms = (CheckBox) v.findViewById(R.id.chk_entrysms);
        chk_entryemail = (CheckBox) v.findViewById(R.id.chk_entryemail);
        txtonlinetech = v.findViewById(R.id.txtonlinetech);
        chk_assignsms = (CheckBox) v.findViewById(R.id.chk_assignsms);
        chk_assignemail = (CheckBox) v.findViewById(R.id.chk_assignemail);
        chk_rejectsms = (CheckBox) v.findViewById(R.id.chk_rejectsms);
        chk_rejectemail = (CheckBox) v.findViewById(R.id.chk_rejectemail);
        chk_finishsms = (CheckBox) v.findViewById(R.id.chk_finishsms);
        chk_finishemail = (CheckBox) v.findViewById(R.id.chk_finishemail);
        txtuser1 = v.findViewById(R.id.txtuser1);
        txtuser2 = v.findViewById(R.id.txtuser2);
        txtuser3 = v.findViewById(R.id.txtuser3);
        lytsubwork = (LinearLayout) v.findViewById(R.id.lytsubwork);
        lytwdept = (LinearLayout) v.findViewById(R.id.lytwdept);
        txtsubwork = v.findViewById(R.id.txtsubwork);
        txtjobtype = v.findViewById(R.id.txtjobtype);
        lytjobtype = (LinearLayout) v.findViewById(R.id.lytjobtype);
        asset = v.findViewById(R.id.asset);
        txtpriority = v.findViewById(R.id.txtpriority);
        edt_eventdesc = v.findViewById(R.id.edt_eventdesc);

    }

    /**
     * Handles the permission flow keyed by MY_CAMERA_PERMISSION_CODE: when granted it creates a
     * file, exposes it through a FileProvider content URI and starts the camera with
     * startActivityForResult and CAMERA_REQUEST. The Take Photo option in selectImage goes through
     * cameraLauncher instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            // Continues only when grantResults has entries and both the first and the second
            // result are granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "camera permission granted", Toast.LENGTH_LONG).show();
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    // Create the File where the photo should go
                    try {
                        photoFile = createImageFile();
                        photoFile = createImageFile();
                    } catch (IOException e) {

                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // The camera app writes the full-size photo to this content URI, which is
                        // also kept in imageuri.
                        imageuri = FileProvider.getUriForFile(getActivity(), "net.smallacademy.android.fileprovider", photoFile);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageuri);
                        startActivityForResult(cameraIntent, CAMERA_REQUEST);
                    }
                }
            } else {
                Toast.makeText(getActivity(), "camera permission denied", Toast.LENGTH_LONG).show();

            }
        }
    }
    String imageurl = "", creadteddate = "";
    /**
     * Creates an empty, uniquely named .jpg in the app's external Pictures directory and records
     * its path in filePath; the name is "JPEG_" plus a yyyyMMdd_HHmmss stamp and an underscore,
     * and createTempFile adds random digits. Because filePath is set here, creating the file
     * already marks a photo as pending until the capture callback confirms or resets it.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        // getExternalFilesDir is the app's own directory, so writing there needs no storage
        // permission; it can return null when shared storage is unavailable, in which case
        // createTempFile uses the system temporary directory.
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save a file: path for use with ACTION_VIEW intents
        filePath = image.getAbsolutePath();
        return image;

    }


    /**
     * Shows the given labels as a list and stores the tapped one in jobworktype and in
     * txtworktype; which is the tapped index, so the stored value and the shown label always
     * match.
     */
    private void callfunctionforworktype(String[] idArray)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select work type");
        builder.setItems(idArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                jobworktype =idArray[which];
                txtworktype.setText(jobworktype);
            }
        });
        builder.show();

    }


    // get problem list
    public void getproblemlist() {

        // Loads problem suggestions for the chip field from a URL chosen by reqtype: a facility
        // request uses the problem list with id 0, a facility complaint the facility list, and an
        // asset complaint the problem list for nwitemcode. Any other reqtype leaves the URL empty.
        String urlempcode = "";
        if (reqtype.equals("Facility Request")) {
            urlempcode = utils.getBaseurl() + "/api/admin/pm_cali/list/problem/0";
        } else if (reqtype.equals("Facility Complaint")) {
            urlempcode = utils.getBaseurl() + "/api/admin/pm_cali/list/facility/0";

        } else if (reqtype.equals("Asset Complaint")) {
            urlempcode = utils.getBaseurl() + "/api/admin/pm_cali/list/problem/" + nwitemcode;

        }
        // Each request decrypts the stored token from SharedPrefManager and passes it with the
        // full URL; the same two steps open every network method in this class.
        DeCryptor decryptor = new DeCryptor();
        String decryptoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getproblemlist(decryptoken, urlempcode).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                if (response.code() == 200) {
                    ArrayList<String> arrayListname = new ArrayList<>();
                    ArrayList<String> arrayListid = new ArrayList<>();
                    JsonObject responseDataObject = new JsonObject();
                    JsonObject object = response.body();
                    // The response is a flat object of id-to-name pairs plus a "code" entry, which
                    // is skipped: {"code":200,"7":"Leak","9":"Noise"} yields suggid ["7","9"] and
                    // suggname ["Leak","Noise"] in the response's order.
                    for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                        if (!entry.getKey().equals("code")) {
                            arrayListname.add(String.valueOf(entry.getValue().getAsString()));
                            arrayListid.add(entry.getKey());
                        }
                    }
                    suggname = new String[arrayListid.size()];
                    suggid = new String[arrayListid.size()];
                    for (int i = 0; i < arrayListname.size(); i++) {
                        suggid[i] = arrayListid.get(i);
                        suggname[i] = arrayListname.get(i);
                    }
                    // The adapter offers suggname as completions while typing, which is what lets
                    // buttonClicked find ids for chips that match a suggestion.
                    ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, suggname);
                    txtproblemlist.setAdapter(arrayAdapter);
                    txtproblemlist.setOnChipClickListener(new NachoTextView.OnChipClickListener() {
                        @Override
                        public void onChipClick(Chip chip, MotionEvent motionEvent) {
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the job types of workdepartmentid and finds the id of the current job type name. The
     * arrays feed the job type picker; the row is shown on a 200 response and hidden on a network
     * failure, while another status code leaves it as it was.
     */
    public void getjobtype() {
        String urlempcode = utils.getBaseurl() + "api/admin/pm_cali/list/job_type/" + workdepartmentid;
        DeCryptor decryptor = new DeCryptor();
        String decryptoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getproblemlist(decryptoken, urlempcode).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                if (response.code() == 200) {
                    lytjobtype.setVisibility(View.VISIBLE);
                    ArrayList<String> arrayListname = new ArrayList<>();
                    ArrayList<String> arrayListid = new ArrayList<>();
                    JsonObject responseDataObject = new JsonObject();
                    JsonObject object = response.body();
                    for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                        if (!entry.getKey().equals("code")) {
                            arrayListname.add(String.valueOf(entry.getValue().getAsString()));
                            arrayListid.add(entry.getKey());
                        }
                    }
                    jobtypeid = new String[arrayListid.size()];
                    jobtypename = new String[arrayListid.size()];
                    for (int i = 0; i < arrayListname.size(); i++) {
                        // The loaded job type name is matched by exact text, so jobtype "Repair"
                        // with the entry "4":"Repair" sets idofjobtype to "4"; with no match
                        // idofjobtype keeps its previous value, which is empty after a department
                        // change.
                        if (jobtype.equals(arrayListname.get(i))) {
                            idofjobtype = arrayListid.get(i);
                        }
                        jobtypeid[i] = arrayListid.get(i);
                        jobtypename[i] = arrayListname.get(i);
                    }

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                lytjobtype.setVisibility(View.GONE);
            }


        });
    }

    /**
     * Loads sub work for workdepartmentid the same way and then calls getjobtype after a response
     * of any status and after a network failure, so job types are requested only once sub work has
     * answered.
     */
    public void getsubwork() {
        String urlempcode = utils.getBaseurl() + "api/admin/pm_cali/list/sub_work/" + workdepartmentid;
        DeCryptor decryptor = new DeCryptor();
        String decryptoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getproblemlist(decryptoken, urlempcode).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                if (response.code() == 200) {
                    lytsubwork.setVisibility(View.VISIBLE);
                    ArrayList<String> arrayListname = new ArrayList<>();
                    ArrayList<String> arrayListid = new ArrayList<>();
                    JsonObject responseDataObject = new JsonObject();
                    JsonObject object = response.body();
                    for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                        if (!entry.getKey().equals("code")) {
                            arrayListname.add(String.valueOf(entry.getValue().getAsString()));
                            arrayListid.add(entry.getKey());
                        }
                    }
                    subworkname = new String[arrayListid.size()];
                    subworkid = new String[arrayListid.size()];
                    for (int i = 0; i < arrayListname.size(); i++) {
                        // Exact name match as for job types: subwork "Plumbing" with the entry
                        // "12":"Plumbing" gives idofsubwork "12".
                        if (subwork.equals(arrayListname.get(i))) {
                            idofsubwork = arrayListid.get(i);
                        }
                        subworkid[i] = arrayListid.get(i);
                        subworkname[i] = arrayListname.get(i);
                    }

                }
                getjobtype();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                getjobtype();
                lytsubwork.setVisibility(View.GONE);

            }


        });
    }



    /**
     * Registers the four result launchers and attaches every click listener; the launchers are
     * later used by openCamera, openGallery, checkAndRequestPermissions and the speech path.
     */
    private void initLiseners() {
        // The permission result only shows a toast and launches nothing afterwards, so after
        // granting the user has to pick Take Photo or Choose from Library again.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), permissions -> {
            Boolean cameraPermissionGranted = permissions.getOrDefault(android.Manifest.permission.CAMERA, false);
            Boolean storagePermissionGranted = permissions.getOrDefault(android.Manifest.permission.READ_MEDIA_IMAGES, false);

            // Either permission being granted shows the granted toast.
            if (cameraPermissionGranted || storagePermissionGranted) {
                Toast.makeText(getContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "Permissions denied", Toast.LENGTH_SHORT).show();
            }

        });

        // Initialize ActivityResultLauncher for Camera
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(),
                success -> {
                    // On success the camera has written to the file at filePath: the bitmap is
                    // decoded, turned upright by ImageOrientation, and written back to the same
                    // path at quality 100 after the original is deleted, so filePath keeps naming
                    // the photo that addimage later uploads.
                    if (success) {

                        Bitmap bitmap= BitmapFactory.decodeFile(filePath);
                       Bitmap bold= ImageOrientation.checkOrientation(getActivity(), filePath,bitmap);
                        File originalImage = new File(filePath);
                        boolean deleted = originalImage.delete();
                        OutputStream fOutputStream = null;
                        try {
                            fOutputStream = new FileOutputStream(filePath);
                            bold.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
                            fOutputStream.close();
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                        //compress image here
                        Bitmap decodedImage = resizeBitmap(bold, 1280, 1280);
                        // A separate copy scaled to fit 1280 by 1280 and compressed toward 1 MB
                        // goes to the cache, and its path becomes compressedfilepath, the fallback
                        // used when a later capture or pick fails. The preview and its Base64 copy
                        // come from the full upright bitmap.
                        File compressedImage = compressImageTo1MB(decodedImage,getActivity());
                        compressedfilepath=compressedImage.getAbsolutePath();
                        setimageprofile(bold);
                    } else {
                        // A cancelled capture falls back to the last picked image, if any.
                        filePath = compressedfilepath;
                    }
                });

        // Initialize ActivityResultLauncher for Gallery
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                uri -> {
                    // A null uri means the picker was closed without a choice, and then filePath
                    // is left as it was.
                    if (uri != null) {
                        File file = null;
                        try {
                            // The content is copied into the cache directory and filePath points
                            // at that copy, because addimage needs a real file path rather than a
                            // content URI.
                            file = getFileFromUri(requireContext(), uri);
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                        filePath=file.getAbsolutePath();
                        Bitmap bitmap = null;
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // If the bitmap cannot be read, filePath goes back to the last compressed
                        // file, or to empty when there was none, which makes a later save skip the
                        // upload.
                        if (bitmap == null) {
                            filePath = compressedfilepath;
                            return;
                        }
                        //compress image here
                        Bitmap decodedImage = resizeBitmap(bitmap, 1280, 1280);
                        File compressedImage = compressImageTo1MB(decodedImage,getActivity());
                        compressedfilepath=compressedImage.getAbsolutePath();
                        setimageprofile(bitmap);
                    }
                });

        // Initialize ActivityResultLauncher for Speech Recognition
        speechLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        ArrayList<String> results = result.getData().getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        if (results != null && !results.isEmpty()) {
                            String spokenText = results.get(0);
                            edt_eventdesc.setText(spokenText);
                        }
                    }
                });


        // Shows the asset details popup for selectedassetid, the asset id loaded by getsrdata.
        lyt_asset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleassetdetails(selectedassetid);
            }
        });


        // Opens the asset's service history. srid and pagetype are saved in AppUtils first so the
        // history screen has what it needs to return to this request; the asset id and rfid come
        // from servicelist, which must already be loaded.
        lytassetid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new ViewServiceHistoryFragment();
                Bundle args = new Bundle();
                utils.setHistoryfromsrid(srid);
                utils.setHistoryfromsrtype(pagetype);
                args.putString("id", servicelist.getAssetId());
                args.putString("asset", servicelist.getAssetrfid());
                args.putString("barcode", "");
                fragment.setArguments(args);
                Utilities.getInstance(getActivity()).changemainFragment(fragment, "WorkOrder_mainFragment", getActivity());
            }
        });

        // ACTION_DIAL only fills in the dialer with the requester's number, so no call permission
        // is involved; the row is made visible only when getsrdata found a non-empty number.
        txtphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:"+servicelist.getRequested_byphone()));
                startActivity(dialIntent);
            }
        });

        // subworkname is null until getsubwork has a 200 response, and a pick sets both the text
        // and idofsubwork from the same index, so name and id stay paired.
        txtsubwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View titleViewR = getLayoutInflater().inflate(R.layout.titlebar, null);
                builder.setCustomTitle(titleViewR);
                TextView title = (TextView) titleViewR.findViewById(R.id.titletxt);
                title.setText("Select Sub Work");
                builder.setItems(subworkname, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        txtsubwork.setText(subworkname[which]);
                        idofsubwork = subworkid[which];
                    }
                });
                builder.show();
            }
        });


        // Same pattern for job types, using the arrays filled by getjobtype.
        txtjobtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View titleViewR = getLayoutInflater().inflate(R.layout.titlebar, null);
                builder.setCustomTitle(titleViewR);
                TextView title = (TextView) titleViewR.findViewById(R.id.titletxt);
                title.setText("Select Job Type");
                builder.setItems(jobtypename, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        txtjobtype.setText(jobtypename[which]);
                        idofjobtype = jobtypeid[which];
                    }
                });
                builder.show();
            }
        });

        // The chosen requester status goes into requester_status, which every save method sends;
        // it stays empty if the user never opens this picker.
        txtrequesterstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Select Requester Status");
                builder.setItems(arr_reqst, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requester_status = arr_reqst[which];
                        txtrequesterstatus.setText(arr_reqst[which]);
                    }
                });
                builder.show();
            }
        });
        // The minimum date is now minus one second, so today can still be picked and earlier days
        // cannot; the duedate listener then asks for a time as well.
        edtduedate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), duedate, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();

            }
        });

        txtworktype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callfunctionforworktype(worktype);
            }
        });

        txttechinician.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                technicians();
            }
        });

        scanbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        profileimag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

        // Yes makes technicians add is_online=1 to its URL; any other text lists all technicians
        // of the department and division.
        txtonlinetech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] from = {"Yes", "No"};
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Show Only Online Technician");
                builder.setItems(from, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        txtonlinetech.setText(from[which]);
                    }
                });
                builder.show();
            }
        });

        // The status choices are recomputed on each tap with the same role rule as initializedata,
        // since the work department can change after loading.
        txtst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (utils.getIsTechnician().equalsIgnoreCase("1")) {
                    if (accessible_workdeptid.contains(workdepartmentid))
                    { st_arr = new String[]{"Pending", "Assigned", "Accepted", "Cancelled By User"};
                    }
                    else
                    {
                        st_arr = new String[]{"Pending", "Assigned","Cancelled By User"};
                    }
                } else {
                    if (utils.getLoginuserid().equalsIgnoreCase(servicelist.getUserid()))
                    {
                        st_arr = new String[]{"Pending", "Cancelled By User"};
                    } else {
                        st_arr = new String[]{"Pending"};
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Select Status");
                builder.setItems(st_arr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Assigned reveals the due date, technician, online filter, work type and
                        // estimate rows; Accepted makes the logged-in user the only technician and
                        // hides the technician rows; any other choice hides all five rows, while
                        // values already chosen stay in their fields and are still passed to the
                        // save methods.
                        status = st_arr[which];
                        txtst.setText(status);
                        if(status.equals("Assigned")){
                            duedatelyt.setVisibility(View.VISIBLE);
                            lyt_tech.setVisibility(View.VISIBLE);
                            lytonlinetech.setVisibility(View.VISIBLE);
                            lyt_worktype.setVisibility(View.VISIBLE);
                            lyt_est.setVisibility(View.VISIBLE);
                        }
                        else if(status.equals("Accepted")){
                            duedatelyt.setVisibility(View.VISIBLE);
                            technicianid = new ArrayList<>();
                            txttechinician.setText(utils.getName());
                            technicianid.add(utils.getLoginuserid());
                            lyt_tech.setVisibility(View.GONE);
                            lytonlinetech.setVisibility(View.GONE);
                            lyt_worktype.setVisibility(View.VISIBLE);
                            lyt_est.setVisibility(View.VISIBLE);

                        }
                        else{
                            duedatelyt.setVisibility(View.GONE);
                            lyt_tech.setVisibility(View.GONE);
                            lytonlinetech.setVisibility(View.GONE);
                            lyt_worktype.setVisibility(View.GONE);
                            lyt_est.setVisibility(View.GONE);
                        }
                    }
                });
                builder.show();
            }
        });

        txtuser2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = email.length;
            }
        });

        txtuser1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = email.length;
            }
        });
        txtuser3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = email.length;
            }
        });


        // Picking a work department resets sub work and job type and reloads them for the new
        // department.
        txtworkdept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getworkdepartment();
            }
        });
        mike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptSpeechInput();
            }
        });

        // All validation and the choice between the two save paths happen in buttonClicked.
        btn_saveevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClicked();
            }
        });

    }
    /**
     * Asks for camera and media image permissions together, whichever option was chosen; the
     * answer goes to permissionLauncher's callback.
     */
    private void checkAndRequestPermissions() {
        permissionLauncher.launch(new String[]{
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES
        });
    }
    /**
     * Offers camera, gallery or cancel; the label of the tapped item decides the branch, so a
     * label in items must stay equal to the text it is compared with below.
     */
    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};
        Context context = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View titleView = getLayoutInflater().inflate(R.layout.titlebar, null);
        builder.setCustomTitle(titleView);
        TextView title = titleView.findViewById(R.id.titletxt);
        title.setText("Upload Photo!");

        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals("Take Photo")) {
                userChoosenTask = "Take Photo";
                cameraIntent();
            } else if (items[item].equals("Choose from Library")) {
                userChoosenTask = "Choose from Library";
                galleryIntent();
            } else if (items[item].equals("Cancel")) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * On Android 13 and later the gallery needs READ_MEDIA_IMAGES, and a missing grant starts the
     * permission request instead of opening; on older versions Utility.checkPermission decides,
     * and the gallery opens only when it returns true.
     */
    private void galleryIntent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ permission check
            if (getActivity().checkSelfPermission(android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                checkAndRequestPermissions();
            } else {
                openGallery();
            }
        } else {
            // Android 12 (Snow Cone) and below permission check
            if (Utility.checkPermission(getActivity())) {
                openGallery();
            }
        }
    }

    /**
     * Only the camera permission is checked here; without it the combined request runs and the
     * camera is not opened.
     */
    private void cameraIntent() {
        // Check for Camera permission
        if (getActivity().checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ) {
            checkAndRequestPermissions();
        } else {
            openCamera();
        }
    }

    /**
     * The photo goes to a new file from createImageFile, exposed through a FileProvider whose
     * authority is the package name plus ".provider", which must match a provider declared for the
     * app; a failure creating the file is rethrown unchecked.
     */
    private void openCamera() {
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        if (photoFile != null) {
            Uri uri = imageuri = FileProvider.getUriForFile(getActivity(), requireContext().getPackageName() + ".provider", photoFile);
            cameraLauncher.launch(uri);
        }
    }

    private void openGallery() {
        galleryLauncher.launch("image/*");
    }

    /**
     * Starts the system recognizer in free-form mode with the device locale; the result comes back
     * through onActivityResult under REQ_CODE_SPEECH_INPUT, and a device without a recognizer gets
     * a toast instead.
     */
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getActivity(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the speech request code is handled here: the first recognition result replaces the
     * description text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_CODE_SPEECH_INPUT) {
            if (resultCode==Activity.RESULT_OK && data !=null) {

                txtSpeechInput = data.getStringArrayListExtra(
                        RecognizerIntent.EXTRA_RESULTS).get(0).toString();
                edt_eventdesc.setText(txtSpeechInput);


            }

        }
    }
    /**
     * Reads the form, validates it in a fixed order and saves. The first failing check focuses its
     * view, shows its message and ends the method, so at most one message appears per tap.
     */
    private void buttonClicked() {
        // Each radio pair gives "1" for approve, "0" for reject and "" when neither is checked; an
        // empty value keeps that level out of the update call.
        if (btn_deptapprove.isChecked()) {
            dept_approval = "1";
        } else if (btn_deptreject.isChecked()) {
            dept_approval = "0";
        } else {
            dept_approval = "";
        }
        if (btn_wdeptapprove.isChecked()) {
            wdept_approval = "1";
        } else if (btn_wdeptreject.isChecked()) {
            wdept_approval = "0";
        } else {
            wdept_approval = "";
        }
        // A rejection at either level overrides the chosen status with "Closed By Admin".
        // Otherwise sr_status is cleared, so the save reads it again from txtst.
        if (dept_approval.equals("0") || wdept_approval.equals("0")) {
            sr_status = "Closed By Admin";
        } else {
            sr_status = "";
        }
        // The estimated time is hours, a dot and minutes, with "00" for an empty box: hours "3"
        // and minutes "30" give "3.30", hours "2" with no minutes give "2.00", and minutes are not
        // zero-padded, so "3" and "5" give "3.5".
        String mintime = "00";
        if (!edt_timemin.getText().toString().equals("")) {
            mintime = edt_timemin.getText().toString();
        }
        String time = "00";
        if (!edt_time.getText().toString().equals("")) {
            time = edt_time.getText().toString();
        }
        etimatedtime = time.concat("." + mintime);
        evtdate = edt_eventdate.getText().toString().trim();
        reqby = taskgroup.getText().toString().trim();
        reqtype = txtreqtype.getText().toString();
        evttime = edt_eventtime.getText().toString().trim();
        taskdesc = edt_eventdesc.getText().toString().trim();
        priority = txtpriority.getText().toString();

        // idproblemlist is rebuilt from the chips: for each known suggestion, every chip with
        // exactly the same text adds that suggestion's id. With suggname ["Leak","Noise"], suggid
        // ["7","9"] and chips ["Noise"] the result is ["9"]; a chip matching no suggestion adds
        // nothing, and the same text twice adds its id twice.
        idproblemlist = new ArrayList<>();
        nameproblemlist = new ArrayList<>();
        nameproblemlist = txtproblemlist.getChipValues();
        if (suggname != null) {
            for (int i = 0; i < suggname.length; i++) {
                for (int j = 0; j < nameproblemlist.size(); j++) {
                    if (suggname[i].equals(nameproblemlist.get(j))) {
                        idproblemlist.add(suggid[i]);
                    }
                }
            }
        }
        // The request type is read from the displayed text, which initializedata fills from the
        // server.
        if (reqtype.equals("")) {
            txtreqtype.requestFocus();
            callalertdialog("Please select Job request type");
        } else if (reqtype.equals("Asset Complaint") && txtassetselect.getText().toString().equals("")) {
            txtassetselect.requestFocus();
            callalertdialog("Please select asset name");
        }
        else if(reqtype.equals("Asset Complaint") && reqtype.equals("Asset Complaint") && txtasset_status.getText().toString().equals("")){
                txtasset_status.requestFocus();
                callalertdialog("Please select asset status");
        }
        else if (!reqtype.equals("Asset Complaint") && !reqtype.equals("") && sublocstionid.equals("")) {
            txtsubloc.requestFocus();
            callalertdialog("Please select sublocation");
        } else if (!reqtype.equals("Asset Complaint") && !reqtype.equals("") && workdepartmentid.equals("")) {
            txtworkdept.requestFocus();
            callalertdialog("Please select work department");
        } else if (lytsubwork.getVisibility() == View.VISIBLE && idofsubwork.equals("")) {
            txtsubwork.requestFocus();
            callalertdialog("Please select Sub Work");
        } else if (lytjobtype.getVisibility() == View.VISIBLE && idofjobtype.equals("")) {
            txtjobtype.requestFocus();
            callalertdialog("Please select Job Type");
        }
        else if (status.equals("Assigned") && txttechinician.getText().toString().equals("")) {
            taskgroup.requestFocus();
            callalertdialog("Please select Technician");
        }
        else if ((status.equals("Assigned") || status.equals("Accepted")) && jobworktype.equals("")) {
            taskgroup.requestFocus();
            callalertdialog("Please select work type");
        }
        else if (priority.equals("")) {
            txtpriority.requestFocus();
            callalertdialog("Please select Job priority");
        }
        else {
                // With no pending photo the form-style update runs at once; otherwise the upload
                // URL is fetched, the image uploaded and only then the JSON update sent.
                if (filePath.equals("")) {
                    addServiceRequest();
                } else {
                    getImageurl();
                }
        }
    }

    /**
     * Shows an error message in a dialog built from the exitapp_fragment layout; back and outside
     * taps do not close it, and both buttons simply cancel it. The dialog and its views are kept
     * in static fields, replacing any earlier ones.
     */
    private void callalertdialog(String errormsg) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exitapp_fragment);
        dialog.setCancelable(false);
        ok = dialog.findViewById(R.id.ok);
        cancel = dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        EditserviceRequest_fragment.errormsg = dialog.findViewById(R.id.errormsg);
        EditserviceRequest_fragment.errormsg.setText(errormsg);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    //requested by employee list
    public void requestedBy() {

        // Lists employees of division 0 and, on a pick, shows the name and stores the id in empid,
        // which every save sends as the requester. Like the other lookups it shows a
        // non-cancellable progress dialog in the shared progressDialog field, dismissed on both
        // callback outcomes.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String urlempcode = utils.getBaseurl() + "/api/admin/company/employee/division/0";
        DeCryptor decryptor = new DeCryptor();
        String decriptorstr = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getEmployeecodeforworkorder(urlempcode, decriptorstr).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    ArrayList<String> arrayListname = new ArrayList<>();
                    ArrayList<String> arrayListid = new ArrayList<>();
                    JsonObject responseDataObject = new JsonObject();
                    JsonObject object = response.body();
                    JsonObject dataObj1 = object.getAsJsonObject("data");
                    for (Map.Entry<String, JsonElement> entry : dataObj1.entrySet()) {
                        if (!entry.getKey().equals("code")) {
                            arrayListname.add(String.valueOf(entry.getValue().getAsString()));
                            arrayListid.add(entry.getKey());
                        }
                    }

                    final String[] str_empidarr = new String[arrayListid.size()];
                    final String[] str_emparr = new String[arrayListname.size()];

                    for (int i = 0; i < arrayListid.size(); i++) {
                        str_emparr[i] = arrayListname.get(i);
                        str_empidarr[i] = arrayListid.get(i);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("Select user");
                    builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            taskgroup.setText(str_emparr[which]);
                            empid = str_empidarr[which];
                        }
                    });
                    builder.show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }
    /**
     * Fetches the work departments the user can access into fresh lists, then calls getsrdata
     * after any HTTP response, even a non-200 one that leaves the lists empty; on a network
     * failure getsrdata is not called and the request is not loaded.
     */
    public void getaccessibleworkdepartment() {
        accessible_workdeptid = new ArrayList<>();
        accessible_workdeptname = new ArrayList<>();
        String urlempcode = utils.getBaseurl() + "/api/admin/work_department/work_department/list";
        DeCryptor decryptor = new DeCryptor();
        String decriptorstr = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getWorkdepartmentforworkorder(decriptorstr, urlempcode).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                if (response.code() == 200) {

                    JsonObject responseDataObject = new JsonObject();
                    JsonObject object = response.body();
                    JsonObject dataObj1 = object.getAsJsonObject("data");
                    for (Map.Entry<String, JsonElement> entry : dataObj1.entrySet()) {
                        if (!entry.getKey().equals("code")) {
                            accessible_workdeptname.add(String.valueOf(entry.getValue().getAsString()));
                            accessible_workdeptid.add(entry.getKey());
                        }
                    }
                }
                getsrdata();
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });

    }

    /**
     * Only entries with status "show" and hide_from_sr "no" are offered. Names are HTML-decoded,
     * for example "&amp;" becomes "&".
     */
    public void getworkdepartment() {

        // The progress dialog goes into the shared field, so a later lookup started before this
        // one answers replaces the reference, and each callback dismisses whatever dialog the
        // field holds then.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String urlempcode = utils.getBaseurl() + "api/admin/work_department/all_work_departments";
        DeCryptor decryptor = new DeCryptor();
        String decriptorstr = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getWorkdepartmentforworkorder(decriptorstr, urlempcode).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    ArrayList<String> arrayListname = new ArrayList<>();
                    ArrayList<String> arrayListid = new ArrayList<>();
                    JsonObject responseDataObject = new JsonObject();
                    JsonObject object = response.body();

                    // data is an array here, unlike the id-to-name objects of the other lookups;
                    // each entry needs status, hide_from_sr, name and work_department_id as
                    // strings.
                    JsonArray jsonArray = object.getAsJsonArray("data");

                    for (int j = 0; j <jsonArray.size() ; j++) {
                        JsonObject object1 = jsonArray.get(j).getAsJsonObject();


                        if(object1.get("status").getAsString().equalsIgnoreCase("show")&& object1.get("hide_from_sr").getAsString().equalsIgnoreCase("no")) {
                            CharSequence plainTxt = Html.fromHtml(String.valueOf(object1.get("name").getAsString()), Html.FROM_HTML_MODE_LEGACY);
                            arrayListname.add(String.valueOf(plainTxt));
                            arrayListid.add(object1.get("work_department_id").getAsString());
                        }
                    }
                    final String[] str_wrkidarr = new String[arrayListid.size()];
                    final String[] str_wrkarr = new String[arrayListname.size()];
                    for (int i = 0; i < arrayListid.size(); i++) {
                        str_wrkarr[i] = arrayListname.get(i);
                        str_wrkidarr[i] = arrayListid.get(i);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("Select Work Department");
                    builder.setItems(str_wrkarr, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A new department clears the sub work and job type ids, names and
                            // texts before reloading them, so ids from the previous department are
                            // not sent and the name matching in getsubwork and getjobtype has
                            // nothing to keep.
                            txtworkdept.setText(str_wrkarr[which]);
                            idofjobtype = "";
                            idofsubwork="";
                            subwork="";
                            jobtype="";
                            txtsubwork.setText("");
                            txtjobtype.setText("");
                            workdepartmentid = str_wrkidarr[which];
                            getsubwork();
                        }
                    });
                    builder.show();

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Lists sublocations from the data object of id-to-name pairs and stores the chosen id in
     * sublocstionid and its name in txtsubloc.
     */
    public void getSublocation() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String urlempcode = utils.getBaseurl() + "/api/admin/location/sub_location/list/0";
        DeCryptor decryptor = new DeCryptor();
        String decriptorstr = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getSublocationforworkorder(decriptorstr, urlempcode).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    JsonObject responseDataObject = new JsonObject();
                    JsonObject object = response.body();
                    ArrayList<String> arrayListname = new ArrayList<>();
                    ArrayList<String> arrayListid = new ArrayList<>();
                    JsonObject dataObj1 = object.getAsJsonObject("data");
                    for (Map.Entry<String, JsonElement> entry : dataObj1.entrySet()) {
                        if (!entry.getKey().equals("code")) {
                            arrayListname.add(String.valueOf(entry.getValue().getAsString()));
                            arrayListid.add(entry.getKey());
                        }
                    }
                    final String[] str_empidarr = new String[arrayListid.size()];
                    final String[] str_emparr = new String[arrayListname.size()];

                    for (int i = 0; i < arrayListid.size(); i++) {
                        str_emparr[i] = arrayListname.get(i);
                        str_empidarr[i] = arrayListid.get(i);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("Select user");
                    builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            txtsubloc.setText(str_emparr[which]);
                            sublocstionid = str_empidarr[which];
                        }
                    });
                    builder.show();

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Values written by getsrdata for initializedata: str_status drives the Completed lock-down,
     * updatedat the 24-hour check, and the remark strings fill the approval remark boxes; priority
     * is read from the screen again by buttonClicked.
     */
    String priority = "";
    String str_status = "";
    String deptapprovedremarks = "", workdeptapprovedremarks = "";
    boolean check = true;
    String updatedat;
    /**
     * Loads the request by id_2 and copies it into fields and views, then runs initializedata
     * directly or, when there is a work order, through getWorkOrderData("1") so the work order
     * links are set up too. A non-200 response shows a not-found toast and leaves the form
     * unfilled.
     */
    public void getsrdata() {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String decriptorstr = "";
        String urlempcode = utils.getBaseurl() + "/api/admin/service_request/data/" + id_2;
        DeCryptor decryptor = new DeCryptor();
        decriptorstr = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getSingleservicereq(decriptorstr, urlempcode).enqueue(new Callback<SingleServiceReqResponse>() {
            @Override
            public void onResponse(Call<SingleServiceReqResponse> call, retrofit2.Response<SingleServiceReqResponse> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {

                    // servicelist is the shared request model read by initializedata and several
                    // click listeners; response.body() and getUpdatedAt() must be non-null here.
                    servicelist = response.body().getData();
                    // updatedat must have the yyyy-MM-dd HH:mm:ss form, since initializedata
                    // parses it for the 24-hour check on Completed requests.
                    creadteddate = servicelist.getCreated_at();
                    updatedat = servicelist.getUpdatedAt().getDate();
                    String assetrfid = servicelist.getAssetrfid();
                    asset_status = servicelist.getAsset_status();
                    hashid = servicelist.getId();
                    selectedassetid = servicelist.getAssetId();
                    workdepartmentid = String.valueOf(servicelist.getWorkdepartmentid());
                    if (servicelist.getSub_work() != null) {
                        subwork = String.valueOf(servicelist.getSub_work());
                    }
                    if (servicelist.getJob_type() != null) {
                        jobtype = String.valueOf(servicelist.getJob_type());
                    }
                    // Approver names become an empty string when missing, because initializedata
                    // treats an empty name as no decision yet.
                    if (servicelist.getDept_approved_by() != null) {
                        str_deptapprovedby = String.valueOf(servicelist.getDept_approved_by());
                    } else {
                        str_deptapprovedby = "";
                    }
                    // The department date goes through String.valueOf without a null check, so a
                    // missing date becomes the text "null"; initializedata parses it only when an
                    // approver name exists.
                    str_deptapproveddate = String.valueOf(servicelist.getDept_approved_date());
                    if (servicelist.getWorkdept_approved_by() != null) {
                        str_wdeptapprovedby = String.valueOf(servicelist.getWorkdept_approved_by());
                    } else {
                        str_wdeptapprovedby = "";
                    }
                    if (servicelist.getWorkdept_approved_date() != null) {
                        str_wdeptapproveddate = String.valueOf(servicelist.getWorkdept_approved_date());
                    } else {
                        str_wdeptapproveddate = "";
                    }
                    if (servicelist.getDept_approve_remarks() != null) {
                        deptapprovedremarks = String.valueOf(servicelist.getDept_approve_remarks());
                    } else {
                        deptapprovedremarks = "";
                    }
                    // Approval flags may arrive as numbers such as 1.0, so they are parsed as
                    // double and truncated: 1.0 gives "1" and 0.0 gives "0", the forms
                    // initializedata and the save methods compare against.
                    if (servicelist.getDept_approve() != null) {
                        double d = Double.parseDouble(servicelist.getDept_approve().toString());
                        int dept_approve = (int) d;
                        dept_approval = String.valueOf(dept_approve);
                    } else {
                        dept_approval = "";
                    }

                    if (servicelist.getWorkdept_approve() != null) {
                        double d1 = Double.parseDouble(servicelist.getWorkdept_approve().toString());
                        int workdept_approve = (int) d1;
                        wdept_approval = String.valueOf(workdept_approve);
                    } else {
                        wdept_approval = "";
                    }

                    String workOrderNo = String.valueOf(servicelist.getWorkorderNo());
                    String workorderateapi = String.valueOf(servicelist.getWorkorderDate());
                    workdeptapprovedremarks = String.valueOf(servicelist.getWorkdept_approve_remarks());
                    // The server status is shown in txtst and kept in str_status; the save methods
                    // fall back to txtst's text when no rejection forced Closed By Admin.
                    txtst.setText(String.valueOf(servicelist.getStatus()));
                    str_status = String.valueOf(servicelist.getStatus());

                    txtassetid.setText(assetrfid);
                    // The null check guards only the QR text; the sub work and job type handling
                    // after it runs for every loaded request.
                    if (servicelist.getAsset_bar_code() != null)
                        txtassetqr.setText(servicelist.getAsset_bar_code());
                        // Sub work and job type rows start visible only when the request has a
                        // value; getsubwork then resolves those names to ids, and on a 200
                        // response it and getjobtype show the rows anyway.
                        if (subwork.equals("")) {
                            lytsubwork.setVisibility(View.GONE);
                        } else {
                            txtsubwork.setText(subwork);
                            lytsubwork.setVisibility(View.VISIBLE);
                        }
                        if (jobtype.equals("")) {
                            lytjobtype.setVisibility(View.GONE);
                        } else {
                            txtjobtype.setText(jobtype);
                            lytjobtype.setVisibility(View.VISIBLE);
                        }
                        getsubwork();
                        // The work order block is hidden when the number is "null" or empty or the
                        // date is "null"; otherwise workorderid is set, which later sends loading
                        // through getWorkOrderData.
                        if (workOrderNo.equals("null") || workOrderNo.equals("") || workorderateapi.equals("null")) {
                            lyt_workorder.setVisibility(View.GONE);
                        } else {
                            lyt_workorder.setVisibility(View.VISIBLE);
                            workorderid = workOrderNo;
                            txtwno.setText("WO-" + workOrderNo);
                            // Input format
                            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US);

                            // Desired output format
                            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
                            // Input date string
                            String inputDateStr = workorderateapi;
                            Date date = null;
                            try {
                                // Parse the input date string
                                date = inputFormat.parse(inputDateStr);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            if (date != null) {
                                // Format the parsed date in the desired format
                                String outputDateStr = outputFormat.format(date);
                                txtwdate.setText(outputDateStr);
                            } else {
                                // If the date cannot be parsed, the raw server text is shown
                                // rather than nothing.
                                txtwdate.setText(workorderateapi);

                            }
                            txttech.setText(String.valueOf(servicelist.getTechnician_name()));
                            txtesttime.setText(String.valueOf(servicelist.getEstimatedTime()));
                            txtcontime.setText(String.valueOf(servicelist.getConsumed_time_seconds()));
                            if (servicelist.getHold_time() != null)
                                txtholdtime.setText(String.valueOf(servicelist.getHold_time()));
                        }
                        restrict_edit = servicelist.getRestrict_edit();
                        // The division row follows the show_division_column setting; with a block
                        // name the label and value combine both, such as "D1/ B2".
                        if (utils.getShow_division_column().equals("1")) {
                            lytdiv.setVisibility(View.VISIBLE);
                        } else {
                            lytdiv.setVisibility(View.GONE);
                        }
                        if(servicelist.getBlock_name()!=null && !servicelist.getBlock_name().equals(""))
                        {
                            divlabel.setText("Division/ Block");
                            txtdivision.setText(servicelist.getDivisionname() + "/ " + servicelist.getBlock_name());
                        }
                        else
                            txtdivision.setText(servicelist.getDivisionname());
                        if(servicelist.getRequested_byphone()!=null && !servicelist.getRequested_byphone().equals(""))
                        {
                            txtphone.setText(servicelist.getRequested_byphone());
                            lytphone.setVisibility(View.VISIBLE);
                        }
                        departmentid = String.valueOf(servicelist.getDepartmentid());
                        divisionid = String.valueOf(servicelist.getDivisionid());
                        txtwstatus.setText(String.valueOf(servicelist.getWorkStatus()));
                        txtwstdate.setText(String.valueOf(servicelist.getWorkorderStatusDate()));
                        // The reopen reference shows only when the reopen id is not "0", "null",
                        // null or empty, and it is displayed with an SR- prefix.
                        if(!String.valueOf(servicelist.getReopenId()).equals("0") && !String.valueOf(servicelist.getReopenId()).equals("null") && servicelist.getReopenId() != null && !String.valueOf(servicelist.getReopenId()).equals(""))
                        {
                            lytreopenref.setVisibility(View.VISIBLE);
                            txtreopenno.setText("SR-"+servicelist.getReopenId());
                        }
                        // For anyone other than the request's user the description gets the
                        // non-editable background and loses its key listener; initializedata later
                        // enables the view again, but without a key listener it still takes no
                        // typing.
                        String userid = response.body().getData().getUserid();
                        if (!userid.equals(utils.getLoginuserid())) {
                            edt_eventdesc.setBackgroundResource(R.drawable.noneditable_textview);
                            edt_eventdesc.setEnabled(false);
                            edt_eventdesc.setKeyListener(null);
                        }
                        // restrict_edit "true" from the server disables the status picker and
                        // hides save, even for users the role rules would let edit.
                        if (restrict_edit.equals("true")) {
                            txtst.setEnabled(false);
                            btn_saveevent.setVisibility(View.GONE);
                        }
                        // workorderid is empty unless the work order block above set it, so this
                        // picks the direct path or the one through the work order lookup.
                        if (workorderid.equals("")) {
                            initializedata();
                        } else {
                            getWorkOrderData("1");
                        }
                } else {
                    Toast.makeText(getActivity(), "Service Request not found..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SingleServiceReqResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Lists technicians of the current company for workdepartmentid and division_id, optionally
     * only online ones, in a multi-choice dialog. Ticks change technicianid and the name list at
     * once, and OK writes the comma-joined names into txttechinician; the dialog cannot be closed
     * by back or an outside tap.
     */
    public void technicians() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String urlempcode="";
        if(txtonlinetech.getText().toString().equalsIgnoreCase("Yes")){
            urlempcode = utils.getBaseurl() + "api/admin/company/technicians/" + utils.getCurrentCompany() + "?work_department_id=" + workdepartmentid + "&division_id=" + division_id+"&is_online=1";
        }else{
            urlempcode = utils.getBaseurl() + "api/admin/company/technicians/" + utils.getCurrentCompany() + "?work_department_id=" + workdepartmentid + "&division_id=" + division_id;
        }

        DeCryptor decryptor = new DeCryptor();
        String decriptorstr = decryptor.doDecryption( sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getTechnician(decriptorstr, urlempcode).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {

                    JsonObject object = response.body();
                    final String[] str_emparr;
                    final String[] str_empidarr;
                    ArrayList<String> arrayListname = new ArrayList<>();
                    ArrayList<String> arrayListid = new ArrayList<>();
                    if (object.isJsonObject()) {
                        JsonObject dataObj1 = object.getAsJsonObject("data");
                        for (Map.Entry<String, JsonElement> entry : dataObj1.entrySet()) {
                            if (!entry.getKey().equals("code")) {
                                arrayListname.add(String.valueOf(entry.getValue().getAsString()));
                                arrayListid.add(entry.getKey());
                            }
                        }
                        str_empidarr = new String[arrayListid.size()];
                        str_emparr = new String[arrayListname.size()];
                        for (int i = 0; i < arrayListid.size(); i++) {
                            str_emparr[i] = arrayListname.get(i);
                            str_empidarr[i] = arrayListid.get(i);
                        }
                        // Entries whose id is already in technicianid start checked and their
                        // names go into list, so reopening the dialog shows earlier picks.
                        selectedtech = new boolean[str_emparr.length];
                        ArrayList<String> list = new ArrayList<String>();
                        for (int j = 0; j < str_empidarr.length; j++) {
                            if (technicianid.contains(str_empidarr[j])) {
                                list.add(str_emparr[j]);
                                selectedtech[j] = true;
                            }
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMultiChoiceItems(str_emparr, selectedtech, new DialogInterface.OnMultiChoiceClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                // Unchecking removes the id and the name by value; technicianid
                                // changes immediately, before OK is pressed.
                                if (isChecked) {
                                    technicianid.add(str_empidarr[which]);
                                    list.add(str_emparr[which]);
                                    selectedtech[which] = true;
                                } else {
                                    selectedtech[which] = false;
                                    technicianid.remove(str_empidarr[which]);
                                    list.remove(str_emparr[which]);
                                }
                            }
                        });
                        builder.setCancelable(false);
                        builder.setTitle("Select Technician");

                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Names are joined with commas and the trailing comma removed, so
                                // Tech1 and Tech2 give "Tech1,Tech2"; no selection gives empty
                                // text, which buttonClicked rejects for Assigned.
                                String mess = "";
                                for (int j = 0; j < list.size(); j++) {
                                    mess = mess + list.get(j) + ",";
                                }
                                if (mess.length() != 0) {
                                    mess = mess.substring(0, mess.length() - 1);
                                }
                                txttechinician.setText(mess);
                            }
                        });
                        builder.create().show();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends the update as individual fields to the URL of the request's hash id. The four branches
     * call four API methods that differ in which approval values they carry, both, department
     * only, work department only or none, chosen by which approval strings are non-empty.
     */
    public void addServiceRequest() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String decripStr = "";
        if (filePath.equals("")) {
            imagedata = new ArrayList<>();
        }
        String urlToken = "/api/admin/service_request/service_request/" + hashid;
        String completeurlToken = utils.getBaseurl() + urlToken;
        decripStr = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());

        // An empty sr_status means no rejection was chosen, so the status shown in txtst is sent;
        // sr_status keeps that value until buttonClicked sets it again.
        if(sr_status.equals("")){
            sr_status = txtst.getText().toString();
        }
        Call<JsonElement> userEventData;
        if (!dept_approval.equals("") && !wdept_approval.equals("")) {
            userEventData = apiInterface.editServiceRequestwithbothapproval(decripStr, completeurlToken, sr_status, jobworktype, reqtype, sublocstionid, workdepartmentid, priority, empid, nwitemcode, prefereddate, preferedtime, company_id, divisionid, departmentid,technicianid, asset_status, taskdesc, etimatedtime, idproblemlist,dept_approval,edt_deptremarks.getText().toString(),wdept_approval,edt_wdeptremarks.getText().toString(),strduedate,duetime, requester_status ,edt_feedback.getText().toString(),idofsubwork,idofjobtype);
        } else if (!dept_approval.equals("") && wdept_approval.equals("")) {
            userEventData = apiInterface.editServiceRequestwithdeptapproval(decripStr, completeurlToken, sr_status, jobworktype, reqtype, sublocstionid, workdepartmentid, priority, empid, nwitemcode, prefereddate, preferedtime, company_id, divisionid, departmentid, technicianid, asset_status, taskdesc, etimatedtime, idproblemlist,dept_approval,edt_deptremarks.getText().toString(),edt_wdeptremarks.getText().toString(),strduedate,duetime, requester_status ,edt_feedback.getText().toString(),idofsubwork,idofjobtype);
        } else if (dept_approval.equals("") && !wdept_approval.equals("")) {
            userEventData = apiInterface.editServiceRequestwithwdeptapproval(decripStr, completeurlToken, sr_status, jobworktype, reqtype, sublocstionid, workdepartmentid, priority, empid, nwitemcode, prefereddate, preferedtime, company_id, divisionid, departmentid, technicianid, asset_status, taskdesc, etimatedtime, idproblemlist,edt_deptremarks.getText().toString(),wdept_approval,edt_wdeptremarks.getText().toString(),strduedate,duetime, requester_status ,edt_feedback.getText().toString(),idofsubwork,idofjobtype);
        } else {
            userEventData = apiInterface.editServiceRequestwithoutbothapproval(decripStr, completeurlToken, sr_status, jobworktype, reqtype, sublocstionid, workdepartmentid, priority, empid, nwitemcode, prefereddate, preferedtime, company_id, divisionid, departmentid, technicianid, asset_status, taskdesc, etimatedtime, idproblemlist,strduedate,duetime, requester_status ,edt_feedback.getText().toString(),idofsubwork,idofjobtype);

        }
        userEventData.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
                progressDialog.dismiss();
                // Both 200 and 201 count as saved: the form is locked, the status text replaced by
                // the server's, and the work order row and date updated; when a work order number
                // came back, getWorkOrderData("0") sets the links without running initializedata
                // again.
                if (response.code() == 201 || response.code() == 200) {
                    JsonObject jsonObjectdata = response.body().getAsJsonObject().getAsJsonObject("data");
                    Toast.makeText(getActivity(), "Service Request updated..", Toast.LENGTH_LONG).show();
                    btn_saveevent.setVisibility(View.GONE);
                    txttechinician.setEnabled(false);
                    txtst.setEnabled(false);
                    txtworkdept.setEnabled(false);
                    txtworktype.setEnabled(false);
                    edt_time.setEnabled(false);
                    edt_timemin.setEnabled(false);
                    txtrequesterstatus.setEnabled(false);
                    txtrequesterstatus.setBackgroundResource(R.drawable.noneditable_textview);
                    txtrequesterstatus.setClickable(false);
                    edt_feedback.setEnabled(false);
                    edt_feedback.setBackgroundResource(R.drawable.noneditable_textview);
                    edt_feedback.setClickable(false);
                    txtst.setText(jsonObjectdata.get("status").getAsString());
                    departmentid = jsonObjectdata.get("departmentid").getAsString();
                    // String.valueOf on a missing key or a JSON null gives "null", which the check
                    // below treats as no work order.
                    workorderid = String.valueOf(jsonObjectdata.get("workorder_no"));
                    if (String.valueOf(jsonObjectdata.get("workorder_no")).equals("") || String.valueOf(jsonObjectdata.get("workorder_no")).equals("null")) {
                        imggoto.setVisibility(View.GONE);
                        lytwo.setVisibility(View.GONE);
                    } else {
                        lytwo.setVisibility(View.VISIBLE);
                        txtwo.setText(jsonObjectdata.get("workorder_no").getAsString());
                        getWorkOrderData("0");
                    }
                    // These formatters use the device's default locale, unlike the Locale.US
                    // formatters elsewhere; only the date part of workorder_date is shown.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM , yyyy");
                    if (String.valueOf(jsonObjectdata.get("workorder_date")).equals("") || String.valueOf(jsonObjectdata.get("workorder_date")).equals("null") ) {
                        lytwodate.setVisibility(View.GONE);
                    } else {
                        lytwodate.setVisibility(View.VISIBLE);
                        String workorderdatenew = jsonObjectdata.get("workorder_date").getAsString();
                        Date dateformet = null;
                        try {
                            dateformet = formatter.parse(workorderdatenew);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (dateformet != null) {
                            // Format the parsed date in the desired format
                            String outputDateStr = outputFormat.format(dateformet);
                            txtwodate.setText(outputDateStr);
                        }
                    }

                } else {
                    // On an error status the body is read as JSON, preferring the first
                    // errors[].message and then a top-level message; if neither exists or the body
                    // is not JSON, the dialog opens with an empty message.
                    String activeString = null;
                    try {
                        activeString = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String message = "";
                    try {
                        JSONObject object = new JSONObject(activeString);
                        if (object.has("errors")) {
                            message = object.getJSONArray("errors").getJSONObject(0).getString("message");

                        } else if (object.has("message")) {
                            message = object.getString("message");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callalertdialog(message);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends the update as a JSON body that includes the image list, and runs after addimage.
     * UpdateSRModel is built with or without approval values, and only the work-department-only
     * case uses UpdateSRModel1 with updateSRwithImage1.
     */
    public void addServiceRequestraw() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();


        String decripStr = "";
        if (filePath.equals("")) {
            imagedata = new ArrayList<>();
        }
        String urlToken = "api/admin/service_request/service_request/" + hashid;
        String completeurlToken = utils.getBaseurl() + urlToken;
        Call<JsonElement> userEventData;
        if(sr_status.equals("")){
            sr_status = txtst.getText().toString();
        }
        decripStr = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        if (!dept_approval.equals("") && !wdept_approval.equals("")) {
            updateImageRequest = new UpdateSRModel(sr_status, jobworktype, reqtype, sublocstionid, workdepartmentid, priority, empid, nwitemcode, prefereddate, preferedtime, company_id, divisionid, departmentid, technicianid, asset_status, taskdesc, etimatedtime, idproblemlist,dept_approval,edt_deptremarks.getText().toString(),wdept_approval,edt_wdeptremarks.getText().toString(),strduedate,duetime, requester_status ,edt_feedback.getText().toString(),idofsubwork,idofjobtype,list);
            userEventData = apiInterface.updateSRwithImage(decripStr, completeurlToken, updateImageRequest);
        } else if (!dept_approval.equals("") && wdept_approval.equals("")) {
            updateImageRequest = new UpdateSRModel(sr_status, jobworktype, reqtype, sublocstionid, workdepartmentid, priority, empid, nwitemcode, prefereddate, preferedtime, company_id, divisionid, departmentid, technicianid, asset_status, taskdesc, etimatedtime, idproblemlist,dept_approval,edt_deptremarks.getText().toString(),edt_wdeptremarks.getText().toString(),strduedate,duetime, requester_status ,edt_feedback.getText().toString(),idofsubwork,idofjobtype,list);
            userEventData = apiInterface.updateSRwithImage(decripStr, completeurlToken, updateImageRequest);
        } else if (dept_approval.equals("") && !wdept_approval.equals("")) {
            updateImageRequest1 = new UpdateSRModel1(sr_status, jobworktype, reqtype, sublocstionid, workdepartmentid, priority, empid, nwitemcode, prefereddate, preferedtime, company_id, divisionid, departmentid, technicianid, asset_status, taskdesc, etimatedtime, idproblemlist,edt_deptremarks.getText().toString(),wdept_approval,edt_wdeptremarks.getText().toString(),strduedate,duetime, requester_status ,edt_feedback.getText().toString(),idofsubwork,idofjobtype,list);
            userEventData = apiInterface.updateSRwithImage1(decripStr, completeurlToken, updateImageRequest1);
        } else {
            updateImageRequest = new UpdateSRModel(sr_status, jobworktype, reqtype, sublocstionid, workdepartmentid, priority, empid, nwitemcode, prefereddate, preferedtime, company_id, divisionid, departmentid, technicianid, asset_status, taskdesc, etimatedtime, idproblemlist,strduedate,duetime, requester_status ,edt_feedback.getText().toString(),idofsubwork,idofjobtype,list);
            userEventData = apiInterface.updateSRwithImage(decripStr, completeurlToken, updateImageRequest);
        }

        userEventData.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
                progressDialog.dismiss();
                // Success handling matches addServiceRequest, and also resets the photo preview,
                // disables the photo picker and rebuilds the image grid from the response's image
                // array.
                if (response.code() == 201 || response.code() == 200) {
                    JsonObject jsonObjectdata = response.body().getAsJsonObject().getAsJsonObject("data");
                    Toast.makeText(getActivity(), "Service Request updated..", Toast.LENGTH_LONG).show();
                    btn_saveevent.setVisibility(View.GONE);
                    txttechinician.setEnabled(false);
                    txtst.setEnabled(false);
                    txtworkdept.setEnabled(false);
                    txtworktype.setEnabled(false);
                    edt_time.setEnabled(false);
                    edt_timemin.setEnabled(false);
                    txtrequesterstatus.setEnabled(false);
                    profileimag.setImageResource(R.mipmap.assetimage);
                    profileimag.setEnabled(false);
                    txtrequesterstatus.setBackgroundResource(R.drawable.noneditable_textview);
                    txtrequesterstatus.setClickable(false);
                    edt_feedback.setEnabled(false);
                    edt_feedback.setBackgroundResource(R.drawable.noneditable_textview);
                    edt_feedback.setClickable(false);
                    txtst.setText(jsonObjectdata.get("status").getAsString());
                    departmentid = jsonObjectdata.get("departmentid").getAsString();
                    workorderid = String.valueOf(jsonObjectdata.get("workorder_no"));
                    if (String.valueOf(jsonObjectdata.get("workorder_no")).equals("") || String.valueOf(jsonObjectdata.get("workorder_no")).equals("null")) {
                        imggoto.setVisibility(View.GONE);
                        lytwo.setVisibility(View.GONE);
                    } else {
                        lytwo.setVisibility(View.VISIBLE);
                        txtwo.setText(jsonObjectdata.get("workorder_no").getAsString());
                        getWorkOrderData("0");
                    }
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM , yyyy");
                    if (String.valueOf(jsonObjectdata.get("workorder_date")).equals("") || String.valueOf(jsonObjectdata.get("workorder_date")).equals("null") ) {
                        lytwodate.setVisibility(View.GONE);
                    } else {
                        lytwodate.setVisibility(View.VISIBLE);
                        String workorderdatenew = jsonObjectdata.get("workorder_date").getAsString();
                        Date dateformet = null;
                        try {
                            dateformet = formatter.parse(workorderdatenew);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (dateformet != null) {
                            // Format the parsed date in the desired format
                            String outputDateStr = outputFormat.format(dateformet);
                            txtwodate.setText(outputDateStr);
                        }
                    }
                    // Each image in the response needs url, file, caption and folder strings;
                    // unlike initializedata, entries with an empty file are kept. An empty array
                    // leaves the grid as it was.
                    if (jsonObjectdata.get("image") != null) {
                        JsonElement image = jsonObjectdata.get("image");
                        imagelist = new ArrayList<>();
                        if (image.isJsonArray()) {
                            JsonArray imageRequestObject = image.getAsJsonArray();
                            if (imageRequestObject.size() > 0) {
                                for (int j = 0; j < imageRequestObject.size(); j++) {
                                    Image imageRequestData1 = new Image();
                                    JsonObject jsonObject = imageRequestObject.get(j).getAsJsonObject();
                                    imageRequestData1.setUrl(jsonObject.get("url").getAsString());
                                    imageRequestData1.setFile(jsonObject.get("file").getAsString());
                                    imageRequestData1.setCaption(jsonObject.get("caption").getAsString());
                                    imageRequestData1.setFolder(jsonObject.get("folder").getAsString());
                                    imageRequestData1.setFile(jsonObject.get("file").getAsString());
                                    imagelist.add(imageRequestData1);
                                }
                            }
                        }

                    }
                    if (!imagelist.isEmpty()) {
                        lytimage.setVisibility(View.VISIBLE);
                        ImageGrid_adapter grid_adapter = new ImageGrid_adapter(getActivity(), imagelist);
                        imggridview.setAdapter(grid_adapter);
                        imggridview.refreshDrawableState();
                    }
                } else {
                    String activeString = null;
                    try {
                        activeString = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String message = "";
                    try {
                        JSONObject object = new JSONObject(activeString);
                        if (object.has("errors")) {
                            message = object.getJSONArray("errors").getJSONObject(0).getString("message");

                        } else if (object.has("message")) {
                            message = object.getString("message");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callalertdialog(message);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Work type sent on save; onCreateView sets it to Reactive and callfunctionforworktype
     * replaces it.
     */
    String jobworktype = "";

    /**
     * Loads the work order for workorderid and, when str is "1", runs initializedata; "0" skips
     * that because the form is already filled. On success it decides whether the user may open the
     * work order and wires imggoto and imgarrow to do so; on the "1" path a failure or non-200
     * response means initializedata does not run.
     */
    public void getWorkOrderData(String str) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        AppUtils utils = new AppUtils(getActivity());
        String urlToken = "/api/admin/work_order/data/" + workorderid;
        String completeurl = utils.getBaseurl() + urlToken;
        String decripStr = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.workorderdetailforid(decripStr, completeurl).enqueue(new Callback<WorkOrderdata_response>() {
            @Override
            public void onResponse(Call<WorkOrderdata_response> call, retrofit2.Response<WorkOrderdata_response> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    WorkData data = response.body().getData();
                    if (str.equals("1")) {
                        initializedata();
                    }

                    // The links appear only with the work order view setting "1": with current
                    // access "0" the work order's department must be in the comma list of work
                    // department access, and with "1" this request's departmentid must be in the
                    // department access list, so access "3,7" and department 7 show them.
                    if (utils.getWorkorderview().equals("1")) {
                        String[] assignaccesswd = utils.getWorkdepartmentAccess().split(",");
                        if (utils.getCurrentaccess().equals("0")) {
                            for (int i = 0; i < assignaccesswd.length; i++) {
                                if (assignaccesswd[i].equals(String.valueOf(data.getWorkdepartmentidApi()))) {
                                    imggoto.setVisibility(View.VISIBLE);
                                    imgarrow.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        String[] assignaccessdeptss = utils.getDepartmentaccess().split(",");
                        if (utils.getCurrentaccess().equals("1")) {
                            for (int i = 0; i < assignaccessdeptss.length; i++) {
                                if (assignaccessdeptss[i].equals(departmentid.trim())) {
                                    imggoto.setVisibility(View.VISIBLE);
                                    imgarrow.setVisibility(View.VISIBLE);

                                }
                            }
                        }

                    }
                    // Both listeners open the work order screen with the same arguments from this
                    // response, including an id made from "wo-" plus workorderid; they are
                    // attached even when the links stay hidden.
                    imgarrow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Fragment fragment = new WorkOrderFragment();
                            Bundle args = new Bundle();
                            if (data.getSub_work() != null) {
                                args.putString("subwork", String.valueOf(data.getSub_work()));
                            } else {
                                args.putString("subwork", "");
                            }

                            if (data.getJob_type() != null) {
                                args.putString("jobtype", String.valueOf(data.getJob_type()));
                            } else {
                                args.putString("jobtype", "");
                            }
                            args.putString("wdept", data.getWorkdepartmentid());
                            args.putString("assetid", String.valueOf(data.getAssetId()));
                            args.putString("category", data.getCategory());
                            args.putString("id", "wo-" + workorderid);
                            args.putString("hashid", data.getId());
                            args.putStringArrayList("techinician", (ArrayList<String>) data.getTechnicianId());
                            args.putString("status", String.valueOf(data.getStatus()));
                            args.putString("workdepartmentid", String.valueOf(data.getWorkdepartmentidApi()));
                            fragment.setArguments(args);
                            Utilities.getInstance(getActivity()).changemainFragment(fragment, "WorkOrder_mainFragment", getActivity());
                        }
                    });

                    imggoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Fragment fragment = new WorkOrderFragment();
                            Bundle args = new Bundle();
                            if (data.getSub_work() != null) {
                                args.putString("subwork", String.valueOf(data.getSub_work()));
                            } else {
                                args.putString("subwork", "");
                            }
                            if (data.getJob_type() != null) {
                                args.putString("jobtype", String.valueOf(data.getJob_type()));
                            } else {
                                args.putString("jobtype", "");
                            }
                            args.putString("wdept", data.getWorkdepartmentid());
                            args.putString("assetid", String.valueOf(data.getAssetId()));
                            args.putString("category", data.getCategory());
                            args.putString("id", "wo-" + workorderid);
                            args.putString("hashid", data.getId());
                            args.putStringArrayList("techinician", (ArrayList<String>) data.getTechnicianId());
                            args.putString("status", String.valueOf(data.getStatus()));
                            args.putString("workdepartmentid", String.valueOf(data.getWorkdepartmentidApi()));
                            fragment.setArguments(args);
                            Utilities.getInstance(getActivity()).changemainFragment(fragment, "WorkOrder_mainFragment", getActivity());

                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<WorkOrderdata_response> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fetches one asset by id and shows its details in a dialog; each optional field is filled
     * only when present and, for expiry and purchase dates, non-empty.
     */
    public void singleassetdetails(String singleassetId) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String urlempcode = utils.getBaseurl() + "api/admin/assets/asset/list?search[id]=" + singleassetId;
        DeCryptor decryptor = new DeCryptor();
        String decriptorstr = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        apiInterface.getAsset(decriptorstr, urlempcode).enqueue(new Callback<AssetDetailsResponse>() {
            @Override
            public void onResponse(@NonNull Call<AssetDetailsResponse> call, @NonNull retrofit2.Response<AssetDetailsResponse> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    // Only the first item is used, so the response must hold at least one item.
                    Datamodel data = response.body().getItems().get(0);
                    {
                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                        View view1 = inflater.inflate(R.layout.assetinfo_layout, null);
                        assettitle = view1.findViewById(R.id.assettitle);
                        serial = view1.findViewById(R.id.serial);
                        barcode = view1.findViewById(R.id.barcode);
                        model = view1.findViewById(R.id.model);
                        amc = view1.findViewById(R.id.amcexpiry);
                        cmc = view1.findViewById(R.id.cmcexpiry);
                        warranty = view1.findViewById(R.id.warrantexpiry);
                        supplier = view1.findViewById(R.id.supplier);
                        manufctr = view1.findViewById(R.id.manuctr);
                        purchasedt = view1.findViewById(R.id.purchasedt);
                        final TextView cancelbtn = view1.findViewById(R.id.btn_cancel);
                        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.ThemeOverlay_MaterialCalendarDialog)
                                .setView(view1)
                                .create();
                        cancelbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        dialog.show();

                        // The title joins rfc and the trimmed name, such as "A-1 - Pump".
                        assettitle.setText(data.getData().getRfc() + " - " + data.getData().getName().trim());
                        if (data.getData().getBarCode() != null) {
                            barcode.setText(data.getData().getBarCode());
                        }
                        if (data.getData().getManufacturer() != null) {
                            manufctr.setText((data.getData().getManufacturer()));
                        }
                        if (data.getData().getSupplierName() != null) {
                            supplier.setText((data.getData().getSupplierName()));
                        }
                        if (data.getData().getSerial_no() != null) {
                            serial.setText(String.valueOf(data.getData().getSerial_no()));
                        }
                        if (data.getData().getModel() != null) {
                            model.setText(data.getData().getModel());
                        }
                        if (data.getData().getWarranty_expiry() != null && !data.getData().getWarranty_expiry().equals("")) {
                            warranty.setText(data.getData().getWarranty_expiry());
                        }
                        if (data.getData().getAmc_expiry() != null && !data.getData().getAmc_expiry().equals("")) {
                            amc.setText(data.getData().getAmc_expiry());
                        }
                        if (data.getData().getCmc_expiry() != null && !data.getData().getCmc_expiry().equals("")) {
                            cmc.setText(data.getData().getCmc_expiry());
                        }
                        if (data.getData().getPurchase_date() != null && !data.getData().getPurchase_date().equals("")) {
                            purchasedt.setText((data.getData().getPurchase_date()));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<AssetDetailsResponse> call, @NonNull Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Turns a picked date into the due date, then opens a 12-hour keyboard time picker seeded with
     * the current time; until OK is pressed there, strduedate holds the picked date and duetime
     * the current time of day.
     */
    final DatePickerDialog.OnDateSetListener duedate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {

            Calendar c = Calendar.getInstance();
            c.set(year, monthOfYear, dayOfMonth);
            SimpleDateFormat forma2 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            SimpleDateFormat df = new SimpleDateFormat("dd MMM , yyyy '@' hh:mm a", Locale.US);
            SimpleDateFormat forma3 = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
            SimpleDateFormat df3 = new SimpleDateFormat("HH:mm:ss", Locale.US);
            String fromdate = df.format(c.getTime());
            edtduedate.setText(fromdate);
            strduedate = forma2.format(c.getTime());
            duetime = df3.format(c.getTime());
            SimpleDateFormat sdfss = new SimpleDateFormat("hh:mm a", Locale.US);
            Calendar calender = Calendar.getInstance();

            Calendar cal = Calendar.getInstance();
            hour = cal.get(Calendar.HOUR_OF_DAY);
            minute = cal.get(Calendar.MINUTE);
            MaterialTimePicker materialTimePicker = new MaterialTimePicker.Builder()
                    .setInputMode(INPUT_MODE_KEYBOARD)
                    .setTimeFormat(TimeFormat.CLOCK_12H)
                    .setHour(hour)
                    .setMinute(minute)
                    .setTitleText("Select Time")
                    .build();
            materialTimePicker.show(getFragmentManager(), "");

            // On OK the display becomes the date plus the chosen time, and duetime becomes
            // zero-padded 24-hour text with zero seconds, so 15 and 7 give "15:07:00" and, in an
            // English locale, a display time of "03:07 PM".
            materialTimePicker.addOnPositiveButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SimpleDateFormat sdfss = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, materialTimePicker.getHour());
                    calendar.set(Calendar.MINUTE, materialTimePicker.getMinute());
                    calendar.setLenient(false);
                    String formattedTime = sdfss.format(calendar.getTime());
                    String fromdate = forma3.format(c.getTime());
                    edtduedate.setText(fromdate+" @ "+formattedTime);
                    duetime = String.format("%02d:%02d:00",materialTimePicker.getHour(), materialTimePicker.getMinute());
                    strduedate = forma2.format(c.getTime());
                }
            });
        }
    };
    /**
     * Stores a picked preferred date as yyyy-MM-dd in prefereddate, which every save method sends,
     * and shows it in dd MMM , yyyy form.
     */
    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            Calendar c = Calendar.getInstance();
            c.set(year, monthOfYear, dayOfMonth);
            SimpleDateFormat forma2 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            prefereddate = forma2.format(c.getTime());
            String fromdate = new SimpleDateFormat("dd MMM , yyyy", Locale.US).format(c.getTime());
            edt_eventdate.setText(fromdate);
        }
    };
    /**
     * prefereddate and preferedtime are sent on save as they stand; compressedfilepath holds the
     * last compressed image and is the fallback for filePath when a capture or pick fails.
     */
    String userid;
    String prefereddate, preferedtime;
    String compressedfilepath="";

    ActivityResultLauncher<Uri> cameraLauncher;
    /**
     * Shows the bitmap as the preview and keeps a Base64 copy of its quality-100 JPEG in the
     * static ConvertImage; a null bitmap changes nothing.
     */
    public void setimageprofile(Bitmap bitmapimage) {
        if (bitmapimage != null) {
            bitmapprofileimmge = bitmapimage;
            profileimag.setImageBitmap(bitmapprofileimmge);
            byteArrayOutputStream.reset();
            EditserviceRequest_fragment.bitmapprofileimmge.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byteArray = byteArrayOutputStream.toByteArray();

            ConvertImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
        }
    }

    /**
     * Compresses into the cache file compressed_image.jpg, starting at quality 70 and dropping by
     * 5 while the result is over 1024 KB; the last try is at quality 10, because the loop ends
     * once quality has fallen to 5. Each call overwrites the same file.
     */
    public File compressImageTo1MB(Bitmap bitmap, Context context) {
        // Create a temporary file
        File file = new File(context.getCacheDir(), "compressed_image.jpg");

        // Variables for compression
        int quality = 70; // Initial quality for JPEG compression (adjust as needed)
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        do {
            outputStream.reset(); // Reset the output stream
            // Size is compared in whole KB: 1,100,000 bytes is 1074 KB and causes another pass,
            // while 1,048,575 bytes is 1023 KB and stops the loop.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            quality -= 5; // Reduce quality for each iteration
        } while (outputStream.toByteArray().length / 1024 > 1024 && quality > 5);

        // Write the compressed bitmap data to the file
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(outputStream.toByteArray());
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }
    /**
     * Scales to fit inside maxWidth by maxHeight keeping the aspect ratio: 4000 by 3000 into 1280
     * by 1280 uses min(0.32, 0.4267) = 0.32 and gives 1280 by 960. Smaller images are enlarged by
     * the same rule, so 640 by 480 also becomes 1280 by 960.
     */
    public Bitmap resizeBitmap(Bitmap originalBitmap, int maxWidth, int maxHeight) {
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();

        // Calculate the scaling factor
        float scaleWidth = ((float) maxWidth) / width;
        float scaleHeight = ((float) maxHeight) / height;
        float scaleFactor = Math.min(scaleWidth, scaleHeight);

        // Calculate the new dimensions
        int newWidth = Math.round(width * scaleFactor);
        int newHeight = Math.round(height * scaleFactor);

        // Resize the bitmap
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true);

        return resizedBitmap;
    }
    ActivityResultLauncher<String> galleryLauncher;
    ActivityResultLauncher<String[]> permissionLauncher;
    ActivityResultLauncher<Intent> speechLauncher;
    /**
     * First step of the photo save: asks the server for an upload URL, keeps the response body
     * text in imageurl and then calls addimage. A non-200 response or failure only closes the
     * progress dialog, so nothing is saved.
     */
    public void getImageurl() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String urlToken = "api/admin/service_request/upload_url";
        String completeurlToken = utils.getBaseurl() + urlToken;
        DeCryptor decryptor = new DeCryptor();
        String decriptorstr = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getimageurl(decriptorstr, completeurlToken).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {

                    try {
                        imageurl = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    addimage();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Uploads a resized copy of filePath, made by ImageCompressor, as a multipart "file" part to
     * imageurl. On success the server's caption, file, folder and time become the first entry of
     * list, the request's existing images follow, and addServiceRequestraw sends the update;
     * imagelist must already exist, which initializedata ensures.
     */
    public void addimage() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        File imgFile = new File(filePath);
        String filePathNew=ImageCompressor.resizeAndCompressImageBeforeSend(getActivity(),filePath,imgFile.getName());
        File ready_imgFile = new File(filePathNew);
        imageRequestData = new ImageRequestData();
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), ready_imgFile);
        String decripStr = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", ready_imgFile.getName(), requestFile);
        Call<ImageResponse> userEventData = apiInterface.addimage(decripStr, body, imageurl);
        userEventData.enqueue(new Callback<ImageResponse>() {
            @Override
            public void onResponse(Call<ImageResponse> call, retrofit2.Response<ImageResponse> response) {
                progressDialog.dismiss();
                if (response.code() == 201 || response.code() == 200) {
                    imageRequestData.setCaption(response.body().getCaption());
                    imageRequestData.setFile(response.body().getFile());
                    imageRequestData.setFolder(response.body().getFolder());
                    imageRequestData.setTime(response.body().getTime());
                    list = new ArrayList<>();
                    list.add(imageRequestData);
                    // Existing images are copied in order after the new one, so saving keeps them:
                    // with imagelist [a, b] the list becomes [new, a, b].
                    if (!imagelist.isEmpty()) {
                        for (int i =0 ;i<imagelist.size();i++) {
                            imageRequestData = new ImageRequestData();
                            imageRequestData.setCaption(imagelist.get(i).getCaption());
                            imageRequestData.setFile(imagelist.get(i).getFile());
                            imageRequestData.setFolder(imagelist.get(i).getFolder());
                            imageRequestData.setTime(imagelist.get(i).getTime());
                            list.add(imageRequestData);
                        }
                    }
                    addServiceRequestraw();
                }
            }

            @Override
            public void onFailure(Call<ImageResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });


    }
    /**
     * Prefers the display name from the content resolver and falls back to the URI's last path
     * segment; uri.getScheme() must not be null.
     */
    public String getFileName(Context context, Uri uri) {
        String result = null;

        // If URI scheme is content, query the content resolver
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);

                if (columnIndex != -1) {
                    result = cursor.getString(columnIndex);
                }

                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }
        }

        // If the result is still null, use the last path segment
        if (result == null) {
            result = uri.getLastPathSegment();
        }

        return result;
    }

    /**
     * Copies the content at uri into the cache directory under its display name and returns that
     * file. new File(name).getName() keeps only the last name part, and the canonical parent check
     * then rejects with an IOException any name that would still resolve outside the cache
     * directory; a same-named cache file is overwritten.
     */
    public File getFileFromUri(Context context, Uri uri) throws IOException {
        String fileName = new File(getFileName(context, uri)).getName();
        File cacheDir = context.getCacheDir();
        File file = new File(cacheDir, fileName);
        File parent = file.getCanonicalFile().getParentFile();
        if (parent == null || !parent.equals(cacheDir.getCanonicalFile())) {
            throw new IOException("Invalid file name: " + fileName);
        }

        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        OutputStream outputStream = new FileOutputStream(file);

        byte[] buffer = new byte[1024];
        int read;
        // Copies in 1 KB chunks until read returns 0 or less, writing only the bytes actually read
        // each time.
        while ((read = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, read);
        }

        inputStream.close();
        outputStream.close();

        return file;
    }

}

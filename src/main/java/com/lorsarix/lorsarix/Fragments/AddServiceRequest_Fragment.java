/*
 * Builds the form for creating a service request, loads every choice list from REST endpoints
 * through Retrofit, and posts the finished request. Each server call decrypts the stored token and
 * runs asynchronously. Its callback fills parallel lists or arrays held in fields, then either
 * opens a pick dialog or feeds an autocomplete adapter, and the chosen ids land in string fields
 * where an empty string means nothing has been chosen. Choosing a parent value such as block,
 * request type, asset or work department clears or reloads the values that depend on it, and an
 * asset or complaint work department choice starts the chain getproblemlist, then getsubwork, then
 * getjobtype. Typed searches for asset, requester and sublocations are debounced through Handler
 * messages, so a query runs one second after the last edit. Saving runs buttonClicked, whose
 * checks must all pass before the optional open-request check, photo upload and problem-suggestion
 * dialog lead to one of the two create calls.
 */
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
import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Toast;
import androidx.activity.result.contract.ActivityResultContracts;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.ImageOrientation;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import com.lorsarix.lorsarix.Model.SubData;
import com.lorsarix.lorsarix.Model.SublocationListResponse;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.google.gson.JsonElement;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.pm.PackageManager;
import android.os.Environment;
import androidx.core.content.FileProvider;
import java.util.Date;
import android.widget.ArrayAdapter;
import com.lorsarix.lorsarix.Activity.CaptureActivityPortait;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.google.zxing.integration.android.IntentIntegrator;
import com.hootsuite.nachos.chip.Chip;
import com.hootsuite.nachos.validator.ChipifyingNachoValidator;
import android.content.ActivityNotFoundException;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.OpenableColumns;
import android.text.Layout;
import android.util.Base64;
import android.view.WindowManager;
import com.lorsarix.lorsarix.Model.EmployeeResponse;
import com.lorsarix.lorsarix.Utilities.Utility;
import java.io.InputStream;
import java.io.OutputStream;
import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Model.AssetDetailsResponse;
import com.lorsarix.lorsarix.Model.Datamodel;
import com.lorsarix.lorsarix.Model.ImageResponse;
import com.lorsarix.lorsarix.Utilities.ImageCompressor;
import com.google.gson.JsonArray;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;
import com.lorsarix.lorsarix.Model.FacilityInspection;
import com.lorsarix.lorsarix.Model.FacilityInspectionResponse;
import java.text.DateFormat;
import java.text.ParseException;
import org.json.JSONArray;
import androidx.annotation.NonNull;

/**
 * All form state lives in instance fields, but the fields marked static (several views, the shared
 * dialog, the image bytes and addServiceRequest_fragment) belong to the class. They therefore
 * point at whatever the most recent instance assigned in onCreateView, initViews or a dialog
 * helper, and they keep their values after that instance's view is gone.
 */
public class AddServiceRequest_Fragment extends Fragment {

    /**
     * Every id and choice field starts as an empty string rather than null. buttonClicked,
     * getproblemlist and the touch checks test these with equals(""), so a null here would throw
     * instead of reading as "not chosen".
     */
    public AddServiceRequest_Fragment() {

        this.TAG = "AddServicerequest";
        this.PERMISSION_REQUESTS = 1;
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
        // An empty filePath means no photo is attached. buttonClicked, getassetcomplaintstatus and
        // both submit methods branch on this to decide whether the image upload steps run.
        this.filePath = "";
        this.compressedfilepath = "";
        this.asset_status = "";
        this.idofsubwork = "";
        this.idofjobtype = "";
        this.imageurl = "";
        // These are the only two values offered by callfunctionforpriority. onCreateView also
        // shows "Normal" as the starting priority, so a request has a priority even when the user
        // never opens the dialog.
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
        // Returning true consumes the touch, so a view given this listener ignores taps. The
        // companion listener below returns false and lets the view's normal touch handling run.
        this.nTouchListener = new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        };
        this.mTouchListener = new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        };
        // Runs when the user confirms a date in the picker opened from edt_eventdate. It stores
        // the date twice: once in the API form used by the submit calls and
        // requesteddatetime_check, and once in the readable form shown on screen.
        this.date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // DatePicker reports monthOfYear counting January as 0, and Calendar.set uses the
                // same counting, so the value is passed through unchanged with no plus or minus
                // one.
                Calendar myCalendar = Calendar.getInstance();
                myCalendar.set(year, monthOfYear, dayOfMonth);
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                // prefereddate must keep the yyyy-MM-dd pattern because requesteddatetime_check
                // compares it as a string against today's date in the same pattern.
                prefereddate = sdf.format(myCalendar.getTime());

                SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
                String showingdate = sdf1.format(myCalendar.getTime());
                edt_eventdate.setText(showingdate);


            }
        };
    }

    /**
     * One static slot shared by viewDialogBox, callalertdialog, getpm_cali_suggestion,
     * getproblemlist, getassetcomplaintstatus and the offline notice. Each of them overwrites it,
     * and its button listeners cancel whatever this field holds when they are clicked.
     */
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
    /**
     * Static so that they can be reached through the class. initViews rebinds them every time the
     * view is inflated.
     */
    public static TextView custref, txtassetselect;
    static TextView errormsg;
    String evtdate, suggname[], suggid[];
    String evttime, reqby, evtdatee, defaultdate;
    public static LinearLayout share_layout;
    /**
     * nwitemcode holds the chosen asset id. Its starting value is "0", and buttonClicked treats
     * both "0" and "" as no asset chosen. Because it is static, the constructor does not reset it;
     * only the request type choice, an asset pick or a scan changes it.
     */
    public static String nwitemcode = "0", nwitemname, nwitemnbarcode;
    /**
     * The three autocomplete fields are static. getAssetscanData reaches asset through the class
     * name because a local variable there has the same name.
     */
    public static AppCompatAutoCompleteTextView asset, taskgroup, txtsubloc;
    ImageView scanbar, scanbar_subloc;
    int hour, minute, myearof, mmonth, mdate, mhouur, mminutr;
    LinearLayout lytsubloc;
    /**
     * Parallel arrays filled only by getAssetList, so index i in each describes the same asset.
     */
    public static String[] critic_type, assetname, assetid, assetworkdept;
    String title;
    /**
     * facilityinspe holds the dialog labels and facilityinspeid the ids at the same index, both
     * set by getFacilityInspe.
     */
    public static String[] facilityinspeid, facilityinspe, facid, facdate;
    /**
     * subworkname and subworkid are filled by getsubwork and shown by the txtsubwork dialog; which
     * in the dialog indexes both arrays.
     */
    String[] email, subworkname, subworkid;
    String[] division, divisionid, jobtypename, jobtypeid, usernamearry, userarryid;
    private String userChoosenTask;
    private static final int CAMERA_REQUEST = 1888, MY_CAMERA_PERMISSION_CODE = 90;
    int reg_details;

    /**
     * Written only by setimageprofile: the preview bitmap, its full-quality JPEG bytes and the
     * Base64 text of those bytes.
     */
    static Bitmap bitmapprofileimmge;
    /**
     * Ids and values picked in the form, each sent by the submit calls. prefereddate and
     * preferedtime use the API formats yyyy-MM-dd and HH:mm:00.
     */
    String wrkname, asset_status, idofsubwork, idofjobtype, userid,
            prefereddate, priorityid_arry[], taskdesc, uservalue_id, stats, preferedtime, selectedcom_id, selecteddiv_id, selectedloc_id, selectedblockid,
            selectedsectionid, empid, workdepartmentid, sublocstionid, facinspeid,
            tosublocstionid, wdept_approval, dept_approval, cust_label, customerval_id;
    static byte[] byteArray;
    static String ConvertImage = "";
    String prioritydesc;
    static ByteArrayOutputStream byteArrayOutputStream;
    Uri imageuri;
    /**
     * Parallel lists filled in a single loop per response, so the same index in, for example,
     * subloc_name, blockname and locid describes one sublocation. The item click handlers depend
     * on that alignment when they read index position.
     */
    ArrayList<String> asset_name, locid, locname, asset_subname, Asset_subid, asset_id, assetcriticality, sectionid, sectionname,
            blockid, blockname, divid, divname, subloc_id, subloc_name, subloc_code, employeeid, asset_location, assetbarcode,
            asset_workdept, asset_workdeptname, asset_divisionid, assetrfc, asset_section, asset_block, asset_division, employeename, employeecode, idproblemlist;
    ProgressDialog progressDialog;
    /**
     * One debounce handler per search field: handler for the sublocation, handlerasset for the
     * asset, handleremployee for the requester and handlertosubloc for the destination.
     */
    private Handler handler, handlerasset, handleremployee, handlertosubloc;
    /**
     * The delay is in milliseconds, so searches fire one second after the last keystroke.
     * TRIGGER_AUTO_COMPLETE is only the message code the handlers check in msg.what.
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
    /**
     * Chip texts read from txtproblemlist; buttonClicked maps them to ids through suggname and
     * suggid.
     */
    List<String> nameproblemlist;
    /**
     * problem_msg becomes true while the "Please choose the request type" dialog from
     * getproblemlist is open and returns to false when either of its buttons is pressed.
     */
    boolean check, problem_msg = false;
    /**
     * Index of the asset found by name in getAssetList's click handler, then used to read the
     * parallel asset arrays.
     */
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
    /**
     * Target file for the legacy camera path in onRequestPermissionsResult; createImageFile fills
     * it.
     */
    File photoFile;
    ImageRequestData imageRequestData;
    private final int REQ_CODE_SPEECH_INPUT;
    String filePath, compressedfilepath, imageurl, ImageTag;
    /**
     * Holds the photo path from before the current camera launch, so a cancelled capture can
     * restore it in the camera callback.
     */
    private String cameraPrevFilePath = "";
    private ArrayList<String> tosubloc_id, tosubloc_name;
    private String TAG;
    private int PERMISSION_REQUESTS;
    private String[] REQUIRED_RUNTIME_PERMISSIONS;

    // Touch listeners that block (nTouchListener) or pass through (mTouchListener) touch events
    public final View.OnTouchListener nTouchListener;
    public final View.OnTouchListener mTouchListener;
    final DatePickerDialog.OnDateSetListener date;

    /**
     * Registered in onCreateView, which runs before any of the click handlers that launch them can
     * fire.
     */
    ActivityResultLauncher<String[]> permissionLauncher;
    ActivityResultLauncher<ScanOptions> barcodeLauncher;
    ActivityResultLauncher<String> galleryLauncher;
    ActivityResultLauncher<Uri> cameraLauncher;
    ActivityResultLauncher<Intent> speechLauncher;

    /**
     * Sets up the screen in an order the rest of the code relies on: awake and initViews first so
     * the static and instance views exist, then server lookups, activity result launchers,
     * adapters and debounce handlers, and finally default date and time plus click listeners. The
     * debounce handlers are assigned after their TextWatchers are attached, which is fine because
     * the watchers only read them when the user edits a field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.addevent_fragment, container, false);
        // Adjusts the host activity's bottom bar through a helper before anything else is drawn.
        Utilities.setVisibilitiesFoBottombar(getActivity());
        utils = new AppUtils(getActivity());
        userid = utils.getLoginuserid();
        awake();
        // Hides the filter icon that ServiceRequest_Fragment exposes as a static view, so that
        // fragment's view must already exist when this one is created.
        ServiceRequest_Fragment.imgfilter.setVisibility(View.GONE);
        initViews(rootView);
        // Company id used in the block and location URLs; getalldivision reads the company
        // straight from utils.
        selectedcom_id = utils.getCurrentCompany();
        // A setting of "1" shows the block and section row; any other value, including an empty
        // one, hides it.
        if(utils.getEnable_section_block().equals("1")) {
            lyt_blocksec.setVisibility(View.VISIBLE);
        }else{
            lyt_blocksec.setVisibility(View.GONE);
        }
        if(utils.getShowfacilityinspectioninsr().equals("1")){
            lytfac.setVisibility(View.VISIBLE);
        }else{
            lytfac.setVisibility(View.GONE);

        }
        txtpriority.setText("Normal");
        // Each required field's label gets a black name followed by a red asterisk, rendered
        // through Html.fromHtml so both colours fit in one TextView.
        reqtypelabel.setText(Html.fromHtml("<font color=#000000>Request type</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        div_label.setText(Html.fromHtml("<font color=#000000>Division</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        subloc_label.setText(Html.fromHtml("<font color=#000000>Sub Location</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        wdept_label.setText(Html.fromHtml("<font color=#000000>Work Dept.</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        priority_label.setText(Html.fromHtml("<font color=#000000>Priority</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        reqby_label.setText(Html.fromHtml("<font color=#000000>Requested By</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        txtasset.setText(Html.fromHtml("<font color=#000000>Asset</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        label_assetstatus.setText(Html.fromHtml("<font color=#000000>Asset Status</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        label_subwork.setText(Html.fromHtml("<font color=#000000>Sub Work</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        label_jobtype.setText(Html.fromHtml("<font color=#000000>Job Type</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        sharedPrefManager = new SharedPrefManager(getActivity());
        // The static stream is created here because setimageprofile resets and reuses it for every
        // image and would fail if it were still null.
        byteArrayOutputStream = new ByteArrayOutputStream();
        new RetrofitClient();
        // Builds the Retrofit service used by every call below; each call passes its own full URL,
        // so the service's base address does not decide the target.
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        // Prefills Requested By with the logged-in employee. The id must be non-null, not the
        // literal text "null" and not empty. The name is shown only if it passes the same three
        // tests, but empid is set even when the name fails them.
        if(utils.getEmployeeid()!=null&& !utils.getEmployeeid().equals("null")&& !utils.getEmployeeid().equals("")) {
            if (utils.getEmployeename() != null && !utils.getEmployeename().equals("null") && !utils.getEmployeename().equals("")){
                taskgroup.setText(utils.getEmployeename());
            }
            empid = utils.getEmployeeid();
        }
        // The asset field starts unfocusable so the keyboard does not appear on its own; the touch
        // listener below makes it focusable on the first tap.
        asset.setFocusable(false);
        // Starts loading divisions now so the current division can be preselected before the user
        // reaches the block, section or location pickers, which all need selecteddiv_id.
        getalldivision();
        // Handles the result of checkAndRequestPermissions. It only reports the outcome in a
        // toast; the camera or gallery opens when the user taps the option again. getOrDefault
        // returns false for a permission that is missing from the result map.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    // The storage key is READ_MEDIA_IMAGES, matching the pair requested by
                    // checkAndRequestPermissions, so either grant counts as success.
                    Boolean cameraGranted = result.getOrDefault(Manifest.permission.CAMERA, false);
                    Boolean storageGranted = result.getOrDefault(Manifest.permission.READ_MEDIA_IMAGES, false);

                    if (cameraGranted || storageGranted) {
                        Toast.makeText(getContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "Permissions denied", Toast.LENGTH_SHORT).show();
                    }
                });


        // TakePicture writes the photo into the file behind imageuri, which openCamera created at
        // filePath. On success the image is decoded, its orientation corrected, written back to
        // filePath at full JPEG quality, then resized and compressed into a cache copy, and
        // finally shown as the preview.
        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.TakePicture(),
                success -> {
                    if (success) {
                        // filePath must still be the path createImageFile produced for this
                        // launch; openCamera sets it before launching.
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        Bitmap bmp = ImageOrientation.checkOrientation(getActivity(), filePath, bitmap);
                        File file = new File(filePath);
                        // The original file is replaced by the orientation-corrected bitmap so
                        // that later uploads, which read filePath, send the upright image.
                        file.delete();
                        try (FileOutputStream out = new FileOutputStream(filePath)) {
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                         // Scales the image to fit inside 1280 by 1280 keeping its proportions.
                         // For example, 4000 by 3000 gives ratios 0.32 and 0.4267, and the smaller
                         // one, 0.32, yields 1280 by 960.
                         Bitmap resizedBitmap = resizeBitmap(bmp, 1280, 1280);
                         // compressImageTo1MB always writes the same cache file name, so each new
                         // capture or gallery pick overwrites the previous compressed copy.
                         File compressedFile = compressImageTo1MB(resizedBitmap, getActivity());
                         compressedfilepath = compressedFile.getAbsolutePath();
                         // The preview and the Base64 copy come from the corrected full-size
                         // bitmap, not from the resized one.
                         setimageprofile(bmp);
                    } else {
                        // No photo was taken: remove the empty file and go back to the earlier choice.
                        new File(filePath).delete();
                        filePath = cameraPrevFilePath;
                    }
                }
        );


        // GetContent hands back a content URI, or null when the user backs out, in which case
        // nothing changes. The content is copied into the cache directory so filePath points at a
        // real file that addimage can read.
        galleryLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                uri -> {
                    if (uri != null) {
                        File file = null;
                        try {
                            // getFileFromUri throws IOException, for example when the display name
                            // would resolve outside the cache directory; that exception is
                            // rethrown unchecked here.
                            file = getFileFromUri(requireContext(), uri);
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                        // Set image
                        Bitmap bitmap = null;
                        try {
                            // Decodes the picked image for the preview; if decoding fails the
                            // lambda returns below without touching filePath, so an earlier photo
                            // choice stays in effect.
                            bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (bitmap == null) {
                            return;
                        }
                        // filePath is set only after both the copy and the decode have succeeded.
                        filePath = file.getAbsolutePath();
                         Bitmap resizedBitmap = resizeBitmap(bitmap, 1280, 1280);
                         File compressedFile = compressImageTo1MB(resizedBitmap, getActivity());
                         compressedfilepath = compressedFile.getAbsolutePath();
                        setimageprofile(bitmap);
                    }
                }
        );

        // Speech results arrive as a list; the first entry is the recognizer's top match and
        // replaces the whole job description text.
        speechLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        Intent data = result.getData();
                        ArrayList<String> resultList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        if (resultList != null && !resultList.isEmpty()) {
                            // resultList is checked for null and empty before this get, so get(0)
                            // cannot run past the end.
                            String spokenText = resultList.get(0);
                            edt_eventdesc.setText(spokenText);
                        }
                    }
                }
        );

        // Blocks need a division id in their URL. getalldivision normally fills it with the user's
        // current division, and picking an asset or sublocation can also set it.
        txt_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selecteddiv_id.equals("")){
                    viewDialogBox("Please choose Division");
                }else {
                    getBlocklist();
                }
            }
        });
        // The section list URL takes only the block id, so a block must be chosen first.
        txt_section.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedblockid.equals("")){
                    viewDialogBox("Please choose block");
                }else {
                    getallsection();
                }
            }
        });
        // The location URL carries company, division, block and section ids, so both block and
        // section must be set; the division id is assumed present because picking a block already
        // required it.
        txt_loc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedblockid.equals("")||selectedsectionid.equals("")){
                    viewDialogBox("Please choose section and block");
                }else {
                    getlocations();
                }
            }
        });
        // Turns on keyboard focus at the first touch. Returning false lets the view's own touch
        // handling continue, so the same tap also places the cursor.
        asset.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                asset.setFocusableInTouchMode(true);
                return false;
            }
        });
        // The two-line layout lets the adapter show two strings per row; setData is given names
        // and rfc values. The threshold of 2 means the dropdown opens only once two characters are
        // typed.
        autoSuggestAdapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_2);
        asset.setThreshold(2);
        asset.setAdapter(autoSuggestAdapter);
        // position indexes the asset_ lists that getAssetData filled in one loop, so every
        // get(position) below reads the same asset. The pick sets the asset id, shows the asset,
        // copies its work department, criticality and location chain into the form, and reloads
        // the problem list for that asset.
        asset.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(asset.getWindowToken(), 0);
                        // nwitemcode is the asset id sent with the request and used in
                        // getproblemlist and getassetcomplaintstatus URLs.
                        nwitemcode = asset_id.get(position);
                        // The display text is the rfc and name, with the barcode on a second line
                        // when it is not empty; getAssetData stores "" for a missing barcode so
                        // this test works. Setting the text fires the asset TextWatcher, which
                        // schedules a new search on this text one second later.
                        asset.setText(assetrfc.get(position) + " "+asset_name.get(position));
                        if(!assetbarcode.get(position).equals("")){
                            asset.setText(assetrfc.get(position) + " "+asset_name.get(position)+"\n"+assetbarcode.get(position));
                        }
                        // Sub work and job type lists come from the work department, which is
                        // about to change to the asset's, so both choices are cleared and their
                        // rows hidden until getsubwork and getjobtype answer again.
                        txtsubwork.setText("");
                        idofsubwork="";
                        idofjobtype = "";
                        txtjobtype.setText("");
                        lytsubwork.setVisibility(View.GONE);
                        lytjobtype.setVisibility(View.GONE);
                        txtworkdept.setText(asset_workdeptname.get(position));
                        nwitemname = asset_name.get(position);
                        criticality_type = assetcriticality.get(position);
                        txtcritictype.setText(criticality_type);
                        // The asset decides the work department, so the id is copied from the
                        // asset rather than picked; the request type handler disables txtworkdept
                        // for asset complaints.
                        workdepartmentid = asset_workdept.get(position);
                        txtsubloc.setText(asset_subname.get(position));
                        txt_division.setText(asset_division.get(position));
                        txt_section.setText(asset_section.get(position));
                        txt_block.setText(asset_block.get(position));
                        txt_loc.setText(asset_location.get(position));
                        selecteddiv_id = asset_divisionid.get(position);
                        sublocstionid = Asset_subid.get(position);
                        txtproblemlist.setEnabled(true);
                        txtproblemlist.setText("");
                        // getproblemlist picks its URL from reqtype; if no request type is chosen
                        // yet it shows a "Please choose the request type" dialog instead of
                        // loading anything.
                        getproblemlist();
                    }
                });

        asset.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                handlerasset.removeMessages(TRIGGER_AUTO_COMPLETE);
                handlerasset.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }
        });
        // The asset TextWatcher is attached above but only reads handlerasset when it fires, so
        // this handler must be assigned before the user can type. The watcher removes any pending
        // TRIGGER_AUTO_COMPLETE message and reposts it one second later, so a search runs only
        // after a full second with no further edits.
        handlerasset=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // An empty field does not trigger a search. Before querying, the lists are
                // replaced and the adapter emptied, so stale suggestions disappear while the new
                // request is in flight.
                if (msg.what == TRIGGER_AUTO_COMPLETE && !TextUtils.isEmpty(asset.getText())) {
                    asset_name = new ArrayList<>();
                    assetrfc= new ArrayList<>();
                    assetbarcode = new ArrayList<>();
                    // setData receives the new empty lists, so the adapter shows nothing until
                    // getAssetData calls setData with fresh results.
                    autoSuggestAdapter.setData(asset_name,assetrfc);
                    autoSuggestAdapter.notifyDataSetChanged();
                    getAssetData(asset.getText().toString());
                }
                return false;
            }
        });

        // Suggestions for Requested By come from requestedByserach, which supplies employee names
        // with employee codes as the second line.
        autoSuggestemployeeAdapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_2);
        taskgroup.setThreshold(2);
        taskgroup.setAdapter(autoSuggestemployeeAdapter);
        // position reads employeename and employeeid, which requestedByserach fills in the same
        // loop, so the name shown and the id stored belong to the same employee.
        taskgroup.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(taskgroup.getWindowToken(), 0);
                        taskgroup.setText(employeename.get(position));
                        empid = employeeid.get(position);
                    }
                });

        // This watcher restarts the debounce in onTextChanged rather than afterTextChanged; the
        // effect is the same one-second quiet period before requestedByserach runs.
        taskgroup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                handleremployee.removeMessages(TRIGGER_AUTO_COMPLETE);
                handleremployee.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        handleremployee=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // An empty requester field sends no query, so clearing the text leaves the last
                // suggestions in the adapter.
                if (msg.what == TRIGGER_AUTO_COMPLETE && !TextUtils.isEmpty(taskgroup.getText())) {
                    requestedByserach(taskgroup.getText().toString());
                }
                return false;
            }
        });

        // Suggestions for the destination sublocation; getSublocData fills tosubloc_name and
        // tosubloc_id for it.
        autoSuggesttoSublocAdapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_2);
        txttosubloc.setThreshold(2);
        txttosubloc.setAdapter(autoSuggesttoSublocAdapter);
        txttosubloc.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(txttosubloc.getWindowToken(), 0);
                        // This reads tosubloc_name and tosubloc_id, which only the destination
                        // search fills.
                        txttosubloc.setText(tosubloc_name.get(position));
                        tosublocstionid = tosubloc_id.get(position);
                    }
                });
        // Opens the dropdown on every touch so the suggestions already loaded, for example the
        // sublocations preloaded by getallsubloc after a location pick, appear without typing.
        txtsubloc.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                txtsubloc.showDropDown();
                return false;
            }
        });



        // Both callbacks remove any pending message and post a new one, so a single edit still
        // leaves exactly one message queued, one second after the latest change.
        txttosubloc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                handlertosubloc.removeMessages(TRIGGER_AUTO_COMPLETE);
                handlertosubloc.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {
                handlertosubloc.removeMessages(TRIGGER_AUTO_COMPLETE);
                handlertosubloc.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }
        });
        handlertosubloc=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE && !TextUtils.isEmpty(txttosubloc.getText())) {
                    // Unlike the sub location handler, this one resets no lists before the query.
                    // getSublocData fills the destination's own lists.
                    getSublocData(txttosubloc.getText().toString(),txttosubloc);
                }
                return false;
            }
        });

        // Sublocation suggestions show names with sublocation codes as the second line.
        autoSuggestSublocAdapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_2);
        txtsubloc.setThreshold(2);
        txtsubloc.setAdapter(autoSuggestSublocAdapter);
        // position indexes the subloc_ lists, and when location data was loaded, the block,
        // section, division and location lists that were filled in the same loop. Picking a
        // sublocation thus also fills the whole location chain and its ids.
        txtsubloc.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(txtsubloc.getWindowToken(), 0);
                        txtsubloc.setText(subloc_name.get(position));
                        sublocstionid = subloc_id.get(position);
                        // The location lists can be empty while subloc_ lists are not, for example
                        // right after the debounce handler recreated them; then only the
                        // sublocation itself is set.
                        if(locid.size()!=0) {
                            txt_block.setText(blockname.get(position));
                            txt_section.setText(sectionname.get(position));
                            txt_division.setText(divname.get(position));
                            selecteddiv_id = divid.get(position);
                            txt_loc.setText(locname.get(position));
                            selectedloc_id = locid.get(position);
                            selectedblockid = blockid.get(position);
                            selectedsectionid = sectionid.get(position);
                        }
                    }
                });
        txtsubloc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                handler.removeMessages(TRIGGER_AUTO_COMPLETE);
                handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {
                handler.removeMessages(TRIGGER_AUTO_COMPLETE);
                handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }
        });
        // Every search starts from new empty lists. Without this, getSublocData would append the
        // new location rows to old ones, and a clicked position would no longer match the
        // sublocation it shows.
        handler=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE && !TextUtils.isEmpty(txtsubloc.getText())) {
                    subloc_name = new ArrayList<>();
                    subloc_id = new ArrayList<>();
                    subloc_code = new ArrayList<>();
                    locname = new ArrayList<>();
                    locid = new ArrayList<>();
                    blockname = new ArrayList<>();
                    blockid= new ArrayList<>();
                    divid = new ArrayList<>();
                    divname = new ArrayList<>();
                    sectionname = new ArrayList<>();
                    sectionid= new ArrayList<>();
                    // The adapter is given the empty lists at once so old suggestions vanish
                    // before the query returns.
                    autoSuggestSublocAdapter.setData(subloc_name,subloc_code);
                    autoSuggestSublocAdapter.notifyDataSetChanged();
                    getSublocData(txtsubloc.getText().toString(), txtsubloc);
                }
                return false;
            }
        });

        // Online, the add label in ServiceRequest_Fragment turns red. Offline, a blocking notice
        // with only an OK button is shown, but the form is still built and the calls above have
        // already been queued.
        if(Utilities.getInstance(getActivity()).isNetAvailable()){
            ServiceRequest_Fragment.addtext.setTextColor(Color.parseColor("#d22e2e"));
        }else{
            // The notice goes into the shared static dialog and the static ok and errormsg views,
            // so any later dialog helper replaces these references.
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.singledialog);
            dialog.setCancelable(false);
            ok = (Button)dialog.findViewById(R.id.ok);
            errormsg = (TextView)dialog.findViewById(R.id.errormsg);
            errormsg.setText("Sorry,no Internet connection,Please connect to Mobiledata or Wifi");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        // initializedata sets today's date and the current time before listeners are attached, so
        // preferedtime and prefereddate always have values even if the user never opens the
        // pickers.
        initializedata();
        initLiseners();
        return rootView;
    }

    /**
     * Loads the blocks of the chosen company and division and offers them in a single-choice
     * dialog. The response's "data" object maps block id to block name; a "code" key, if present,
     * is skipped. If "data" is not an object, a "No Block found" toast is shown instead.
     */
    public void getBlocklist(){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String url =utils.getBaseurl()+ "/api/admin/block/list/"+selectedcom_id+"/"+selecteddiv_id;

        // The stored token is decrypted on every call rather than kept in a field.
        String auth_token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),getActivity());
        Call<JsonObject> call= apiInterface.getBlock(auth_token,url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if(response.code()==200) {
                    String blockname_value,blockid_value;
                    blockname = new ArrayList<>();blockid = new ArrayList<>();
                    JsonObject body=response.body();
                    // Only an object under "data" is treated as a list of blocks; any other shape
                    // falls through to the toast.
                    if(body.get("data").isJsonObject()) {
                        for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject("data").entrySet()) {
                            // The "code" entry is not a block and is skipped. Names and ids are
                            // added in the same pass, so index i in blockname matches blockid.
                            if (!entry.getKey().equals("code")) {
                                blockname_value = null;
                                blockid_value = entry.getKey();
                                if (entry.getValue() != null) {
                                    blockname_value = String.valueOf(entry.getValue().getAsString());
                                    blockname.add(blockname_value);
                                }
                                blockid.add(blockid_value);
                            }
                        }
                        // AlertDialog.Builder.setItems needs arrays, so the lists are copied into
                        // arrays indexed the same way; the click handler reads the id at the
                        // clicked index.
                        String empidarr[]=new String[blockid.size()];
                        final String emparr1[]=new String[blockname.size()];

                        for (int i = 0; i < blockid.size(); i++){
                            emparr1[i]=blockname.get(i);
                            empidarr[i]=blockid.get(i);
                        }
                        final String str_emparr[] = emparr1;
                        final String str_empidarr[] = empidarr;
                        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme );
                        AlertDialog.Builder builder =  new AlertDialog.Builder(ctw);
                        LayoutInflater inflater = getLayoutInflater();
                        View customView = inflater.inflate(R.layout.titlebar, null);
                        builder.setCustomTitle(customView);

                        TextView titleTxt=(TextView) customView.findViewById(R.id.titletxt);
                        titleTxt.setText("Select block");
                        // A click records the choice in txt_block and selectedblockid and clears
                        // the section, location and sublocation chosen under the old block.
                        // Sections and locations are fetched later, using this id.
                        builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                txt_block.setText(str_emparr[which]);
                                selectedblockid=str_empidarr[which];
                                selectedsectionid="";
                                selectedloc_id="";
                                sublocstionid="";
                                txt_section.setText("");
                                txt_loc.setText("");
                                txtsubloc.setText("");
                            }
                        });
                        builder.show();
                    }else{
                        Toast.makeText(getActivity(),"No Block found..",Toast.LENGTH_LONG).show();
                    }
                }
                else{
                    Toast.makeText(getActivity(), "No result found..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }

        });
    }
    /**
     * Loads the divisions of the current company into the division and divisionid arrays and
     * preselects the one equal to the user's current division. No dialog is shown; it only sets
     * txt_division and selecteddiv_id. Unlike the block and section calls, the id-to-name map here
     * is the top level of the body, not "data".
     */
    public void getalldivision(){

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String url = utils.getBaseurl()+ "/api/admin/company/division/list/"+utils.getCurrentCompany();

        String auth_token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),getActivity());
        Call<JsonObject> call= apiInterface.getDivisionforworkorder(auth_token,url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if(response.code()==200) {
                    String Divname_value,Divid_value;
                    JsonObject body=response.body();
                    // The arrays are sized from the entry count, and i advances once per entry, so
                    // every entry has a slot.
                    Set<Map.Entry<String, JsonElement>> set2 = body.entrySet();
                    Iterator<Map.Entry<String, JsonElement>> jsonparam2 = set2.iterator();
                    division = new String[set2.size()];
                    divisionid=new String[set2.size()];

                    for (int i = 0; jsonparam2.hasNext(); i++) {
                        Map.Entry<String, JsonElement> current2 = jsonparam2.next();
                        // getAsString is used as the name, so each value must be a JSON primitive.
                        Divname_value=String.valueOf(current2.getValue().getAsString());
                        Divid_value=current2.getKey();
                        division[i] = Divname_value;
                        divisionid[i]=Divid_value;
                        // When no division matches the user's current division, selecteddiv_id
                        // stays empty and the block picker asks for a division.
                        if(divisionid[i].equals(utils.getCurrdivisionid())){
                            txt_division.setText(division[i]);
                            selecteddiv_id=divisionid[i];
                        }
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
     * Shows a message with one OK button that cancels the dialog. The dialog cannot be closed by
     * back or an outside tap, so OK is the only way out.
     */
    public void  viewDialogBox(String str){
        dialog=new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.singledialog);
        // setCancelable(false) forces the user to press OK; the dialog is kept in the static
        // dialog field that the OK listener cancels.
        dialog.setCancelable(false);
        Button ok=(Button) dialog.findViewById(R.id.ok);
        TextView txt=(TextView)dialog.findViewById(R.id.errormsg);
        txt.setText(str);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }
    /**
     * Loads locations for the chosen company, division, block and section and offers them in a
     * dialog. The body is a top-level map of location id to name, with "code" skipped. Picking one
     * resets the sublocation lists and preloads that location's sublocations through getallsubloc.
     */
    public void getlocations(){

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        DeCryptor decryptor= new DeCryptor();
        // All four ids go into the path, so an empty one yields an empty path segment; the txt_loc
        // click handler refuses to call this without block and section.
        String url = utils.getBaseurl()+ "/api/admin/location/location/list/"+selectedcom_id+"/"+selecteddiv_id+"/"+selectedblockid+"/"+selectedsectionid;
        String auth_token = decryptor.doDecryption(sharedPrefManager.getSPToken(),getActivity());
        Call<JsonObject> call= apiInterface.getDivisionforworkorder(auth_token,url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if(response.code()==200) {
                    String locname_value,locid_value;
                    locid=new ArrayList<>();locname=new ArrayList<>();
                    JsonObject body=response.body();
                    // Names are added only when the value is non-null, while ids are always added;
                    // the dialog copy below reads both lists up to locid.size().
                    for (Map.Entry<String, JsonElement> entry: body.entrySet()){
                        if (!entry.getKey().equals("code")) {
                            locname_value = null;
                            locid_value = entry.getKey();

                            if (entry.getValue() != null) {
                                locname_value = String.valueOf(entry.getValue().getAsString());
                                locname.add(locname_value);
                            } locid.add(locid_value);
                        }
                    }
                    String empidarr[]=new String[locid.size()];
                    final String emparr1[]=new String[locname.size()];

                    for (int i = 0; i < locid.size(); i++){
                        emparr1[i]=locname.get(i);
                        empidarr[i]=locid.get(i);
                    }
                    final String str_emparr[] = emparr1;
                    final String str_empidarr[] = empidarr;
                    ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme );
                    AlertDialog.Builder builder =  new AlertDialog.Builder(ctw);
                    LayoutInflater inflater = getLayoutInflater();
                    View customView = inflater.inflate(R.layout.titlebar, null);
                    builder.setCustomTitle(customView);

                    TextView titleTxt=(TextView) customView.findViewById(R.id.titletxt);
                    titleTxt.setText("Select Location");

                    // Picking a location starts new, empty lists for the whole chain because
                    // getallsubloc appends to them and would otherwise mix in rows from an earlier
                    // search.
                    builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            txt_loc.setText(str_emparr[which]);
                            selectedloc_id=str_empidarr[which];
                            // The lists must be non-null here, since getallsubloc calls add on
                            // each of them.
                            blockname=new ArrayList<>();blockid=new ArrayList<>();
                            sectionname=new ArrayList<>();sectionid=new ArrayList<>();
                            locid=new ArrayList<>(); locname=new ArrayList<>(); subloc_id=new ArrayList<>();
                            subloc_name=new ArrayList<>();  subloc_code=new ArrayList<>();
                            divid=new ArrayList<>();  divname=new ArrayList<>();

                            autoSuggestSublocAdapter.setData(subloc_name,subloc_code);
                            autoSuggestSublocAdapter.notifyDataSetChanged();
                            // An empty query asks for every sublocation under the chosen block,
                            // section and location.
                            getallsubloc("");
                        }
                    });
                    builder.show();
                }
                else{
                    Toast.makeText(getActivity(), "No result found..", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Fetches sublocations filtered by the query plus the chosen block, section and location ids,
     * and appends each row's full location chain to the parallel lists so the sublocation click
     * handler can fill the form. A zero count or any code other than 200 shows "Invalid
     * sublocation" and clears txtsubloc.
     */
    public void getallsubloc(String query){
        String auth_token=new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),getActivity());

        // The query string goes into the URL as given; getlocations passes an empty one.
        String url = utils.getBaseurl()+"/api/admin/location/list/sub_location" +
                "?q=" + query+"&blockId=" + selectedblockid+"&sectionId=" + selectedsectionid+ "&locationId=" + selectedloc_id;
        Call<SublocationListResponse> call= apiInterface.getSubloc(auth_token,url);
        call.enqueue(new Callback<SublocationListResponse>() {
            @Override
            public void onResponse(Call<SublocationListResponse> call, Response<SublocationListResponse> response) {
                // The count check means an empty result shows the invalid toast rather than an
                // empty dropdown.
                if(response.code()==200 && response.body().getTotalCount()!=0){
                    List<SubData> data=response.body().getItems();
                    for (int i=0;i<data.size();i++){
                        locid.add(String.valueOf(data.get(i).getData().getLocationIdApi()));
                        locname.add(data.get(i).getData().getLocationId());

                        blockid.add(String.valueOf(data.get(i).getData().getBlockIdApi()));
                        blockname.add(data.get(i).getData().getBlockId());
                        sectionid.add(String.valueOf(data.get(i).getData().getSectionIdApi()));
                        sectionname.add(data.get(i).getData().getSectionId());
                        subloc_id.add(String.valueOf(data.get(i).getData().getSublocationIdApi()));
                        subloc_name.add(data.get(i).getData().getName());
                        subloc_code.add(data.get(i).getData().getCode());
                        divid.add(String.valueOf(data.get(i).getData().getDivisionIdApi()));
                        divname.add(data.get(i).getData().getDivisionId());
                    }
                    // The adapter's first line is the sublocation name and the second its code.
                    autoSuggestSublocAdapter.setData(subloc_name,subloc_code);
                    autoSuggestSublocAdapter.notifyDataSetChanged();
                }else
                {
                    // Clearing txtsubloc fires its TextWatcher, but the debounce handler ignores
                    // empty text, so no search follows.
                    Toast.makeText(getActivity(), "Invalid sublocation..", Toast.LENGTH_LONG).show();
                    txtsubloc.setText("");
                }
            }
            @Override
            public void onFailure(Call<SublocationListResponse> call, Throwable t) {

            }
        });
    }
    /**
     * Loads the sections of the chosen block from "data" and offers them in a dialog. A body whose
     * "data" is not an object and any code other than 200 both end with a "No result found" toast.
     */
    public void getallsection(){

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The URL holds only the block id; company and division are not part of the section
        // request.
        String url = utils.getBaseurl()+ "/api/admin/block/section/list/"+selectedblockid;
        String auth_token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),getActivity());
        Call<JsonObject> call= apiInterface.getDivisionforworkorder(auth_token,url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if(response.code()==200) {
                    String sectionname_value,sectionid_value;
                    sectionid=new ArrayList<>();sectionname=new ArrayList<>();
                    JsonObject body=response.body();
                    if(body.get("data").isJsonObject()) {
                        for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject("data").entrySet()) {
                            if (!entry.getKey().equals("code")) {
                                sectionname_value = null;
                                sectionid_value = entry.getKey();
                                if (entry.getValue() != null) {
                                    sectionname_value = String.valueOf(entry.getValue().getAsString());
                                    sectionname.add(sectionname_value);
                                }
                                sectionid.add(sectionid_value);
                            }
                        }
                        String empidarr[]=new String[sectionid.size()];
                        final String emparr1[]=new String[sectionname.size()];

                        for (int i = 0; i < sectionid.size(); i++) {
                            emparr1[i]=sectionname.get(i);
                            empidarr[i]=sectionid.get(i);
                        }
                        final String str_emparr[] = emparr1;
                        final String str_empidarr[] = empidarr;
                        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme );
                        AlertDialog.Builder builder =  new AlertDialog.Builder(ctw);
                        LayoutInflater inflater = getLayoutInflater();
                        View customView = inflater.inflate(R.layout.titlebar, null);
                        builder.setCustomTitle(customView);
                        TextView titleTxt=(TextView) customView.findViewById(R.id.titletxt);
                        titleTxt.setText("Select Section");
                        // A section pick sets only the section name and id; the location and
                        // sublocation chosen earlier keep their values.
                        builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                txt_section.setText(str_emparr[which]);
                                selectedsectionid=str_empidarr[which];
                            }
                        });
                        builder.show();
                    }else{
                        Toast.makeText(getActivity(), "No result found..", Toast.LENGTH_LONG).show();
                    }
                }
                else{
                    Toast.makeText(getActivity(), "No result found..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }

        });
    }
    /**
     * Fills the date and time fields with the current moment. prefereddate and preferedtime get
     * the API formats, while the three TextViews get readable text. For example, at 3:07 PM
     * preferedtime becomes "15:07:00" and edt_eventtime shows "3:07 PM".
     */
    private void initializedata(){
        Calendar c = Calendar.getInstance();
        // The quoted 'at' is literal text, so the request time reads like "dd/MM/yyyy  at  h:mm
        // a"; it is shown only on screen and not sent.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy  'at'  h:mm a", Locale.US);
        String currentDateandTime = simpleDateFormat.format(c.getTime());
        prefereddate=new SimpleDateFormat("yyyy-MM-dd",Locale.US).format(c.getTime());
        // Seconds are always written as the literal 00, matching the format that
        // requesteddatetime_check parses.
        preferedtime=new SimpleDateFormat("HH:mm:00",Locale.US).format(c.getTime());

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM , yyyy",Locale.US);
        String selecteddate = sdf.format(c.getTime());
        String selectedtime = new SimpleDateFormat("h:mm a",Locale.US).format(c.getTime());

        edt_eventdate.setText(selecteddate);
        taskreqdatetime.setText(currentDateandTime);
        edt_eventtime.setText(selectedtime);
    }

    /**
     * Binds every view from the inflated layout. It must run before onCreateView touches any view,
     * and it is where the static views are reassigned for this instance.
     */
    private void initViews(View v) {
         priority_label = (TextView) v.findViewById(R.id.priority_label);
         wdept_label = (TextView) v.findViewById(R.id.wdept_label);
         subloc_label = (TextView) v.findViewById(R.id.subloc_label);
         div_label = (TextView) v.findViewById(R.id.div_label);
         reqby_label = (TextView) v.findViewById(R.id.reqby_label);
         label_assetstatus = (TextView) v.findViewById(R.id.label_assetstatus);
         label_subwork = (TextView) v.findViewById(R.id.label_subwork);
         label_jobtype = (TextView) v.findViewById(R.id.label_jobtype);
         reqtypelabel = (TextView) v.findViewById(R.id.reqtypelabel);

        lyt_blocksec = (LinearLayout) v.findViewById(R.id.lyt_blocksec);
        txt_division = (TextView) v.findViewById(R.id.txtdivisionselect);
        txt_block = (TextView) v.findViewById(R.id.txtblockselect);
        txt_section = (TextView) v.findViewById(R.id.txtsectionselect);
        txt_loc = (TextView) v.findViewById(R.id.txtlocationselect);
        lyt_tosubloc = (LinearLayout) v.findViewById(R.id.lyt_tosubloc);
        scanbar_tosubloc = (ImageView) v.findViewById(R.id.scanbar_tosubloc);
        txttosubloc = (AppCompatAutoCompleteTextView) v.findViewById(R.id.txttosubloc);
        lytfac = (LinearLayout) v.findViewById(R.id.lytfac);
        scanbar_subloc = (ImageView) v.findViewById(R.id.scanbar_subloc);
        txtproblemlist = (NachoTextView) v.findViewById(R.id.txtproblemlist);
          scanbar = (ImageView) v.findViewById(R.id.scanbar);
         profileimag = (ImageView) v.findViewById(R.id.profileimag);
         lytasset = (LinearLayout) v.findViewById(R.id.lytasset);
         txtassetselect = v.findViewById(R.id.txtassetselect);
         share_layout = (LinearLayout) v.findViewById(R.id.share_layout);
         txtasset = v.findViewById(R.id.txtasset);
         txtreqtype = v.findViewById(R.id.txtrequesttype);
         txtfacinspe = v.findViewById(R.id.txtfacinspe);
         mike =  v.findViewById(R.id.img_mike);

         custlabel =  v.findViewById(R.id.txt_custlabel);
        taskreqdatetime =  v.findViewById(R.id.txt_requesteddatetime);
        edt_eventdate = v.findViewById(R.id.edt_eventdate);
        custref = v.findViewById(R.id.ref);
        chk_custsms =  v.findViewById(R.id.chk_custsms);
        chk_custemail =  v.findViewById(R.id.chk_custemail);
         txtasset_status = v.findViewById(R.id.txtasset_status);
        edt_eventtime =  v.findViewById(R.id.edt_eventtime);
        taskgroup =  v.findViewById(R.id.taskgroup);
        txtsubloc = v.findViewById(R.id.txtsubloc);
        txtworkdept = v.findViewById(R.id.txtworkdept);
        txtassignto = v.findViewById(R.id.txtassignto);
        txtcritictype = v.findViewById(R.id.txtcritictype);
        txtsubwork = v.findViewById(R.id.txtsubwork);
        txtjobtype = v.findViewById(R.id.txtjobtype);
        // edt_notes and edt_eventdesc below both look up R.id.edt_eventdesc, so they name the same
        // EditText.
        edt_notes =  v.findViewById(R.id.edt_eventdesc);
        btn_saveevent =  v.findViewById(R.id.btn_saveevent);
        img_add = v.findViewById(R.id.img_add);
        lyt_problemlist = (LinearLayout) v.findViewById(R.id.lyt_problemlist);
        lytsubwork = (LinearLayout) v.findViewById(R.id.lytsubwork);
        lytjobtype = (LinearLayout) v.findViewById(R.id.lytjobtype);
        li_custsms = (LinearLayout) v.findViewById(R.id.li_customersms);
        lyt_asset = (LinearLayout) v.findViewById(R.id.lyt_asset);
        lyt_assetst = (LinearLayout) v.findViewById(R.id.lyt_assetst);
        lyt_critic = (LinearLayout) v.findViewById(R.id.lyt_critic);
        lytsubloc = (LinearLayout) v.findViewById(R.id.lyt_subloc);
        lytworkdept = (LinearLayout) v.findViewById(R.id.lyt_workdept);
        edtgroup = (LinearLayout) v.findViewById(R.id.btn_tgroup);
        rb_notification = (RadioButton) v.findViewById(R.id.radio_notification);
        li_assignto = (LinearLayout) v.findViewById(R.id.layoutassign);
        li_custref = (LinearLayout) v.findViewById(R.id.li_customerref);
        chk_entrysms = (CheckBox) v.findViewById(R.id.chk_entrysms);
        chk_entryemail = (CheckBox) v.findViewById(R.id.chk_entryemail);
        chk_assignsms = (CheckBox) v.findViewById(R.id.chk_assignsms);
        chk_assignemail = (CheckBox) v.findViewById(R.id.chk_assignemail);
        chk_rejectsms = (CheckBox) v.findViewById(R.id.chk_rejectsms);
        chk_rejectemail = (CheckBox) v.findViewById(R.id.chk_rejectemail);
        chk_finishsms = (CheckBox) v.findViewById(R.id.chk_finishsms);
        chk_finishemail = (CheckBox) v.findViewById(R.id.chk_finishemail);
        txtuser1 = v.findViewById(R.id.txtuser1);
        txtuser2 = v.findViewById(R.id.txtuser2);
        txtuser3 = v.findViewById(R.id.txtuser3);
        asset = (AppCompatAutoCompleteTextView) v.findViewById(R.id.asset);
        txtpriority = v.findViewById(R.id.txtpriority);

        // edt_eventdesc is the description read by buttonClicked and filled by speech input.
        edt_eventdesc = (EditText) v.findViewById(R.id.edt_eventdesc);



    }


    /**
     * Handles results for permissions requested with the activity-level API. Only the first grant
     * result is checked, so each request code is expected to cover a single permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request codes MY_CAMERA_PERMISSION_CODE, 200 and 1000 must equal the codes used when
        // these permissions were requested, or the result falls through every branch and nothing
        // happens.
        if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            // An empty grantResults array, which arrives when the request is interrupted, is
            // treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Toast.makeText(getActivity(), "camera permission granted", Toast.LENGTH_LONG).show();
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Ensure that there's a camera activity to handle the intent
                if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    // Create the File where the photo should go
                    try {
                        photoFile = createImageFile();
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        imageuri = FileProvider.getUriForFile(getActivity(),
                                "net.smallacademy.android.fileprovider",
                                photoFile);

                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageuri);

                        // Request code CAMERA_REQUEST is how onActivityResult tells a camera
                        // capture apart from a gallery pick (1000).
                        startActivityForResult(takePictureIntent, CAMERA_REQUEST);
                    }
                }
            } else {
                Toast.makeText(getActivity(), "camera permission denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivityForResult(intent, 1000);
                }
            }
        }else if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivityForResult(intent, 1000);
                }
            }
        }
    }

    /**
     * Creates a new empty JPEG file in the app's external pictures folder. File.createTempFile
     * adds random characters between prefix and suffix, so two photos taken within the same second
     * still get different names.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // The name is "JPEG_" plus a yyyyMMdd_HHmmss stamp and an underscore, before the random
        // part and ".jpg".
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the file's path
        filePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Attaches click, touch and focus listeners to the form. It must run after initViews, because
     * every view used here has to be bound already.
     */
    private void initLiseners() {


        // All three callbacks are empty, so this watcher has no effect on the chips.
        txtproblemlist.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Before the problem dropdown opens, it checks that its source is known: a work department
        // for a facility complaint, an asset for an asset complaint, and a non-empty suggestion
        // list. A failed check shows a toast and disables the field. Request type, work
        // department, asset or getproblemlist success re-enable it.
        txtproblemlist.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (reqtype.equals("Facility Complaint") && workdepartmentid.equals("")) {
                    txtproblemlist.setEnabled(false);
                    Toast.makeText(getActivity(), "Please choose Work Department..", Toast.LENGTH_LONG).show();
                }
                else if (reqtype.equals("Asset Complaint") && nwitemcode.equals("")) {
                    Toast.makeText(getActivity(), "Please choose Asset..", Toast.LENGTH_LONG).show();
                    txtproblemlist.setEnabled(false);
                }
                else if(reqtype.equals("Asset Complaint") && !nwitemcode.equals("") && (suggid == null || suggid.length==0)){
                        Toast.makeText(getActivity(), "No list defined..", Toast.LENGTH_LONG).show();
                        txtproblemlist.setEnabled(false);
                    }

                else if (reqtype.equals("Facility Complaint") && !workdepartmentid.equals("") && (suggid == null || suggid.length==0)) {
                    Toast.makeText(getActivity(), "No list defined..", Toast.LENGTH_LONG).show();

                    txtproblemlist.setEnabled(false);
                }

                // showDropDown runs whether or not a check above failed; returning false lets the
                // chip view handle the touch as usual.
                txtproblemlist.showDropDown();

                return false;
            }
        });

        // IntentIntegrator is built on the activity, so the scan result goes to the activity
        // tagged with code 15. getSublocationSCANNED and getSublocation treat 15 as the
        // from-sublocation field.
        scanbar_subloc.setOnClickListener(view -> {
            IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
            intentIntegrator.setPrompt("Scan barcode");
            intentIntegrator.setCaptureActivity(CaptureActivityPortait.class);
            intentIntegrator.setOrientationLocked(true);
            intentIntegrator.setRequestCode(15);
            intentIntegrator.initiateScan();
        });
        // Code 94 tags the destination sublocation scan; the same 94 selects txttosubloc in
        // getSublocationSCANNED and getSublocation.
        scanbar_tosubloc.setOnClickListener(view -> {
            IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
            intentIntegrator.setPrompt("Scan barcode");
            intentIntegrator.setCaptureActivity(CaptureActivityPortait.class);
            intentIntegrator.setOrientationLocked(true);
            intentIntegrator.setRequestCode(94);
            intentIntegrator.initiateScan();

        });


        // Code 35 tags the asset barcode scan.
        scanbar.setOnClickListener(view -> {
            IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
            intentIntegrator.setPrompt("Scan barcode");
            intentIntegrator.setCaptureActivity(CaptureActivityPortait.class);
            intentIntegrator.setOrientationLocked(true);
            intentIntegrator.setRequestCode(35);
            intentIntegrator.initiateScan();

        });

        profileimag.setOnClickListener(view -> selectImage());

        // Shows the asset block and clears the asset text, which fires the asset TextWatcher; the
        // debounce handler skips empty text, so no search starts.
        txtassetselect.setOnClickListener(view -> {
            lytasset.setVisibility(View.VISIBLE);
            asset.setText("");

        });

        // The priority dialog opens only when the option array holds at least one entry.
        txtpriority.setOnClickListener(view -> {
            if (priorityid_arry != null) {
                if (priorityid_arry.length > 0) {
                    callfunctionforpriority();
                }
            }

        });

        // Each tap fetches the facility inspection list again before showing the dialog.
        txtfacinspe.setOnClickListener(view -> {
            getFacilityInspe();

        });

        // The dialog lists subworkname, which getsubwork fills; the chosen index also reads
        // subworkid, so both arrays must come from the same response.
        txtsubwork.setOnClickListener(view -> {

            ContextThemeWrapper wrapperone = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
            AlertDialog.Builder builder = new AlertDialog.Builder(wrapperone);
            final View titleview = getLayoutInflater().inflate(R.layout.titlebar, null);
            builder.setCustomTitle(titleview);
            final TextView titltxt = (TextView) titleview.findViewById(R.id.titletxt);
            titltxt.setText("Select Sub Work");
            // If subworkname is still null, setItems gets no items and the dialog opens empty.
            builder.setItems(subworkname, (dialog, which) -> {
                txtsubwork.setText(subworkname[which]);
                idofsubwork = subworkid[which];

            });
            builder.show();
        });

        // Same pattern as sub work, using jobtypename and jobtypeid from getjobtype.
        txtjobtype.setOnClickListener(view -> {
            ContextThemeWrapper wrapperone = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
            AlertDialog.Builder builder = new AlertDialog.Builder(wrapperone);
            final View titleview = getLayoutInflater().inflate(R.layout.titlebar, null);
            builder.setCustomTitle(titleview);
            final TextView titltxt = (TextView) titleview.findViewById(R.id.titletxt);
            titltxt.setText("Select Job Type");
            builder.setItems(jobtypename, (dialog, which) -> {
                txtjobtype.setText(jobtypename[which]);
                idofjobtype = jobtypeid[which];

            });
            builder.show();
        });

        // The three status labels are the values themselves: the chosen label is stored in
        // asset_status and sent as is.
        txtasset_status.setOnClickListener(view -> {

                final String[] req_arr = {"Working","Partially Working","Defective"};
                ContextThemeWrapper wrapperone = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                AlertDialog.Builder builder = new AlertDialog.Builder(wrapperone);
                final View titleview = getLayoutInflater().inflate(R.layout.titlebar, null);
                builder.setCustomTitle(titleview);
                final TextView titltxt = (TextView) titleview.findViewById(R.id.titletxt);
                titltxt.setText("Select Asset status");
                builder.setItems(req_arr, (dialog, which) -> {
                    txtasset_status.setText(req_arr[which]);
                    asset_status = req_arr[which];
                });
                builder.show();



        });

        // Choosing a request type reshapes the form. It clears problem chips and their ids, shows
        // or hides the destination, problem, asset, status and criticality rows, clears asset data
        // for non-asset types, and reloads problem suggestions when a work department or asset is
        // already known.
        txtreqtype.setOnClickListener(view -> {
             final String[] req_arr;
            // A setting of "1" drops "Facility Request" from the list, leaving only the two
            // complaint types.
            if(utils.getHide_facilityrequest().equalsIgnoreCase("1")) {
                req_arr = new String[]{"Facility Complaint", "Asset Complaint"};
            }else {
                req_arr = new String[]{"Facility Request", "Facility Complaint", "Asset Complaint"};
            }
            ContextThemeWrapper wrapperone = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
            AlertDialog.Builder builder = new AlertDialog.Builder(wrapperone);
            final View titleview = getLayoutInflater().inflate(R.layout.titlebar, null);
            builder.setCustomTitle(titleview);
            final TextView titltxt = (TextView) titleview.findViewById(R.id.titletxt);
            titltxt.setText("Select Request Type");
            builder.setItems(req_arr, (dialog, which) -> {
                // reqtype holds the label exactly as shown, and getproblemlist, buttonClicked and
                // the submit calls compare it with these same strings.
                reqtype = req_arr[which];
                txtproblemlist.setText("");
                txtreqtype.setText(reqtype);


                // A facility request hides the problem list; its destination row appears only when
                // the setting equals "Yes", ignoring case, which is also when buttonClicked
                // demands a destination.
                if (reqtype.equals("Facility Request")){
                    if(utils.getEnable_destination_location_in_facility_request().equalsIgnoreCase("Yes")) {
                        lyt_tosubloc.setVisibility(View.VISIBLE);
                    }else{
                        lyt_tosubloc.setVisibility(View.GONE);
                    }

                    lyt_problemlist.setVisibility(View.GONE);
                    idproblemlist = new ArrayList<>();


                } else {
                    // Only facility requests carry a destination, so any other type clears its id.
                    tosublocstionid = "";
                    lyt_tosubloc.setVisibility(View.GONE);
                    lyt_problemlist.setVisibility(View.VISIBLE);
                    idproblemlist = new ArrayList<>();


                }
                // An asset complaint takes its work department from the asset, so txtworkdept is
                // disabled rather than picked by hand.
                if (reqtype.equals("Asset Complaint")) {

                    lyt_asset.setVisibility(View.VISIBLE);
                    lyt_assetst.setVisibility(View.VISIBLE);
                    lyt_critic.setVisibility(View.VISIBLE);
                    lytsubloc.setVisibility((View.VISIBLE));
                    txtworkdept.setEnabled(false);


                } else {
                    // Leaving the asset type clears asset id, status and criticality, so they are
                    // not sent with a facility request or complaint.
                    asset_status = "";
                    txtworkdept.setEnabled(true);
                    nwitemcode = "";
                    criticality_type = "";
                    lytsubloc.setVisibility((View.VISIBLE));
                    lytworkdept.setVisibility(View.VISIBLE);
                    lyt_asset.setVisibility(View.GONE);
                    lyt_assetst.setVisibility(View.GONE);
                    lyt_critic.setVisibility(View.GONE);


                }
                // Re-enables the chip field that the touch checks may have disabled.
                txtproblemlist.setEnabled(true);

                // With neither a work department nor an asset known, there is nothing to fetch, so
                // an empty suggestion list is installed along with the chip settings
                // getproblemlist would apply. Otherwise getproblemlist loads the list for the new
                // type.
                if (workdepartmentid.equals("") && nwitemcode.equals("")) {
                    suggid = new String[0];
                    suggname = new String[0];
                    ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, suggname);
                    txtproblemlist.setAdapter(adapter);
                    txtproblemlist.setThreshold(0);

                    if (!txtproblemlist.getText().toString().equals("")) {
                        adapter.getFilter().filter(null);
                    }

                    // A newline or a semicolon ends a chip; the second argument sets how each
                    // terminator turns the typed text into a chip.
                    txtproblemlist.addChipTerminator('\n', 0);
                    txtproblemlist.addChipTerminator(';', 1);
                    txtproblemlist.setNachoValidator(new ChipifyingNachoValidator());
                    txtproblemlist.enableEditChipOnTouch(true, true);
                    txtproblemlist.setOnChipClickListener(new NachoTextView.OnChipClickListener() {
                        @Override
                        public void onChipClick(Chip chip, MotionEvent motionEvent) {

                        }
                    });
                } else {
                    // getproblemlist also starts getsubwork and then getjobtype, so the sub work
                    // and job type rows refresh for the new type.
                    getproblemlist();
                }
                // Clears the field again so no text remains from before the adapter change.
                txtproblemlist.setText("");

            });
            builder.show();
        });




        custref.setOnClickListener(v -> {



        });

        txtassignto.setOnClickListener(v -> {
            if (userarryid != null) {
                for (int i = 0; i < usernamearry.length; i++) {


                }
            }
        });
        txtuser2.setOnClickListener(v -> {
            for (int i = 0; i < email.length; i++) {

            }
        });
        txtuser1.setOnClickListener(v -> {
            for (int i = 0; i < email.length; i++) {

            }
        });
        // When the chip field loses focus, chips that do not match a loaded suggestion name are
        // removed. If suggname is null, no suggestions are loaded and the chips stay as typed.
        txtproblemlist.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Keep only chips that match a suggested problem
                    nameproblemlist = txtproblemlist.getChipValues();
                    ArrayList<String> list = new ArrayList<>();
                    if (suggname != null) {
                        for (int i = 0; i < suggname.length; i++) {
                            list.add(suggname[i]);

                        }

                        // Checks each chip against the suggestion names collected above.
                        for (int i = 0; i < nameproblemlist.size(); i++) {
                            if (!list.contains(nameproblemlist.get(i))) {
                                // After a removal the next chip moves into slot i, so i is stepped
                                // back to check that slot again. For chips A, X, B and suggestions
                                // A, B: at i = 1, X is removed, i goes back to 0, and the loop
                                // then reads B at index 1.
                                nameproblemlist.remove(nameproblemlist.get(i));
                                i--;

                            }
                        }
                        txtproblemlist.setText(nameproblemlist);
                    }
                }
            }
        });

        txtuser3.setOnClickListener(v -> {
            for (int i = 0; i < email.length; i++) {

            }
        });
        taskgroup.setOnClickListener(v -> {

        });

        // Each tap fetches the work department list again.
        txtworkdept.setOnClickListener(v -> getworkdepartment());

        // The picker opens on today and hands the chosen date to the date listener set up in the
        // constructor.
        edt_eventdate.setOnClickListener(v -> {
            Calendar cal = Calendar.getInstance();
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int month = cal.get(Calendar.MONTH);
            int year = cal.get(Calendar.YEAR);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), date, year, month, day);


            // The minimum is one second before now, so today can still be picked while earlier
            // days cannot.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis()-1000);
            datePickerDialog.show();
        });

        // A 12-hour time picker in keyboard mode opens preset to the current hour and minute. On
        // OK it shows the time in hh:mm a form and stores the 24-hour API value in preferedtime.
        edt_eventtime.setOnClickListener(v -> {
            Calendar cal = Calendar.getInstance();
            hour = cal.get(Calendar.HOUR_OF_DAY);
            minute = cal.get(Calendar.MINUTE);
            MaterialTimePicker materialTimePicker = new MaterialTimePicker.Builder()
                    .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                    .setTimeFormat(TimeFormat.CLOCK_12H)
                    .setHour(hour)
                    .setMinute(minute)
                    .setTitleText("Select Time")
                    .build();
            // The OK listener is attached after show(); this still works because it only fires on
            // a later tap.
            materialTimePicker.show(getFragmentManager(), "");
            materialTimePicker.addOnPositiveButtonClickListener(v1 -> {
                // The device locale is used here only for the displayed text; preferedtime is
                // built separately below.
                SimpleDateFormat sdf12Hr = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                Calendar caltime = Calendar.getInstance();
                caltime.set(Calendar.HOUR_OF_DAY, materialTimePicker.getHour());
                caltime.set(Calendar.MINUTE, materialTimePicker.getMinute());
                caltime.setLenient(false);
                String localTime = sdf12Hr.format(caltime.getTime());


                edt_eventtime.setText(localTime);

                // getHour returns 0 to 23 regardless of the 12-hour display. For example, hour 9
                // and minute 5 give "09:05:00", the pattern requesteddatetime_check parses.
                preferedtime = String.format("%02d:%02d:00", materialTimePicker.getHour(), materialTimePicker.getMinute());
            });
        });

        mike.setOnClickListener(v -> promptSpeechInput());

        // Saving starts the validation and submit chain in buttonClicked.
        btn_saveevent.setOnClickListener(v -> buttonClicked());
    }

    /**
     * Offers camera, gallery or cancel. userChoosenTask records the choice, but the work is done
     * by cameraIntent or galleryIntent.
     */
    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};
        ContextThemeWrapper wrapperone = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(wrapperone);
        final View titleview = getLayoutInflater().inflate(R.layout.titlebar, null);
        builder.setCustomTitle(titleview);
        final TextView titltxt = (TextView) titleview.findViewById(R.id.titletxt);
        titltxt.setText("Upload Photo!");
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
     * Asks for camera and image-reading permissions together, whichever option was chosen; the
     * result only produces a toast in permissionLauncher.
     */
    private void checkAndRequestPermissions() {
        permissionLauncher.launch(new String[]{ Manifest.permission.CAMERA,Manifest.permission.READ_MEDIA_IMAGES});
    }

    /**
     * From Android 13 (TIRAMISU) onwards the gallery needs READ_MEDIA_IMAGES. Below that,
     * Utility.checkPermission decides, and the picker opens only when it returns true.
     */
    private void galleryIntent() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (getActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    checkAndRequestPermissions();
                }else {
                    openGallery();
                }
            }else{
                // If checkPermission returns false, nothing opens here.
                if (Utility.checkPermission(getActivity())) {
                    openGallery();
                }
            }
        }


    /**
     * With the camera permission already granted the camera opens at once; otherwise the
     * permission request runs and the user has to tap again.
     */
    private void cameraIntent() {
        if (getActivity().checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                ) {
            checkAndRequestPermissions();
        }else{
            openCamera();
        }
    }
    /**
     * Creates the target file, wraps it in a FileProvider URI and launches the camera. The
     * previous filePath is saved first because createImageFile overwrites it, and the camera
     * callback restores it if no photo is taken.
     */
    private void openCamera() {
        File imageFile = null;
        // This line must come before createImageFile, or the saved value would already be the new
        // path.
        cameraPrevFilePath = filePath;
        try {
            imageFile = createImageFile();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        if (imageFile != null) {
            // The authority is the package name plus ".provider", and FileProvider resolves it
            // against the provider the app declares, so the two must match.
            imageuri = FileProvider.getUriForFile(getActivity(),
                    requireContext().getPackageName() + ".provider",
                    imageFile);
            cameraLauncher.launch(imageuri);
        }

    }

    private void openGallery() {
        galleryLauncher.launch("image/*");
    }




    /**
     * Starts free-form speech recognition in the device language. The spoken text replaces the
     * description through speechLauncher.
     */
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // EXTRA_LANGUAGE receives the Locale object itself rather than a language tag string.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                "Speak something...");



        // Launching throws ActivityNotFoundException when no speech recognizer is installed; a
        // toast then says speech is not supported.
        try {
            speechLauncher.launch(intent);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getActivity(),getString(R.string.speech_not_supported),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the priority choices. prioritydesc and the on-screen text change together, and
     * buttonClicked reads the priority from the text.
     */
    private void callfunctionforpriority(){
        ContextThemeWrapper ctw = new ContextThemeWrapper( getActivity(), R.style.AlertDialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
        View v = getLayoutInflater().inflate(R.layout.titlebar, null);
        builder.setCustomTitle(v);
        TextView title = (TextView)v.findViewById(R.id.titletxt);
        title.setText("Select priority");
        builder.setItems(priorityid_arry, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                prioritydesc = priorityid_arry[item];
                txtpriority.setText(prioritydesc);
            }
        });
        builder.show();
    }

    /**
     * Returns a display name for the URI. For content URIs it asks the content resolver for the
     * DISPLAY_NAME column; when that fails or the scheme differs, it falls back to the last path
     * segment.
     */
    public String getFileName(Context context, Uri uri) {
        String result = null;
        // Only content URIs are queried; file and other schemes go straight to the fallback.
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (columnIndex != -1) {
                    result = cursor.getString(columnIndex);
                }
                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }
        }
        // Also covers a cursor without a DISPLAY_NAME column (index -1) and an empty cursor.
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }

    /**
     * Copies the content behind the URI into a file in the app cache, named after the source's
     * display name, and returns it. A file with the same name in the cache is overwritten.
     */
    public File getFileFromUri(Context context, Uri uri) throws IOException {

        // Wrapping the name in a File and taking getName keeps only the last segment, so a name
        // such as a/b.jpg becomes b.jpg.
        String fileName = new File(getFileName(context,uri)).getName();
        File cacheDir = context.getCacheDir();
        File file = new File(cacheDir, fileName);
        // A name that still resolves outside the cache is rejected. For "..", the canonical file
        // is the cache's parent, whose own parent is not the cache directory, so IOException is
        // thrown.
        File parent = file.getCanonicalFile().getParentFile();
        if (parent == null || !parent.equals(cacheDir.getCanonicalFile())) {
            throw new IOException("Invalid file name: " + fileName);
        }
        InputStream inputStream = context.getContentResolver().openInputStream(uri);

        OutputStream outputStream = new FileOutputStream(file);

        // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
        byte[] buffer = new byte[1024];
        int length;
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }
        inputStream.close();
        outputStream.close();

        return file;
    }

    /**
     * Compresses the bitmap to JPEG, lowering quality until the data is at most 1024 KB, and
     * writes it to a fixed cache file. Quality tries 70, 65 and so on down to 10. After the pass
     * at 10, quality is 5, which ends the loop whatever the size, so at most 13 passes run.
     */
    public File compressImageTo1MB(Bitmap bitmap, Context context) {
        File outputFile = new File(context.getCacheDir(), "compressed_image.jpg");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality starts at 70 rather than 100, so even a small image is re-encoded at 70.
        int quality = 70;
        do {
            byteArrayOutputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            quality -= 5;
        } while (byteArrayOutputStream.toByteArray().length / 1024 > 1024 && quality > 5); // Compress to 1MB

        // A write failure is only printed; the File is returned anyway, possibly empty or
        // incomplete.
        try (FileOutputStream fos = new FileOutputStream(outputFile)) {
            fos.write(byteArrayOutputStream.toByteArray());
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return  outputFile;
    }

    /**
     * Scales the bitmap by one factor so it fits within maxWidth by maxHeight while keeping its
     * proportions. Small images are enlarged too: 640 by 480 gives ratios 2.0 and 2.667, so the
     * result is 1280 by 960.
     */
    public Bitmap resizeBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // The cast to float keeps the fraction; integer division would give 0 for any side larger
        // than the limit.
        float widthRatio = (float) maxWidth / width;
        float heightRatio = (float) maxHeight / height;

        // Choose the smaller ratio to ensure the image fits within the bounds
        float bitmapRatio = Math.min(widthRatio, heightRatio);

        // Calculate new dimensions based on the ratio
        int newWidth = Math.round(width * bitmapRatio);
        int newHeight = Math.round(height * bitmapRatio);

        // Resize the bitmap
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * Stores the bitmap as the current image, shows it, and keeps its full-quality JPEG bytes and
     * their Base64 text in static fields. It needs onCreateView to have run, since it uses the
     * static profileimag and byteArrayOutputStream. A null bitmap changes nothing.
     */
    public static void setimageprofile(Bitmap bitmap) {
        if (bitmap != null) {
            bitmapprofileimmge = bitmap;
            profileimag.setImageBitmap(bitmapprofileimmge);
            // The stream is shared and reused, so it is reset first; otherwise the new image's
            // bytes would follow those of the previous one.
            byteArrayOutputStream.reset();
            bitmapprofileimmge.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] imgByte = byteArrayOutputStream.toByteArray();
            byteArray = imgByte;
            // Base64.DEFAULT inserts line breaks every 76 characters in the encoded text.
            ConvertImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
        }
    }

    /**
     * Validates the form and starts the submit chain. Checks run in a fixed order, and the first
     * one that fails shows a dialog, focuses its field and stops. When all pass, the path depends
     * on the asset-complaint setting, the photo and the problem chips, and ends in
     * addServiceRequest or addServiceRequestraw.
     */
    private void buttonClicked() {
        // Approval flags are set only for a facility request when the setting equals "Yes", and
        // each only when its own setting is "1". Nothing in this class sets them back to "", so
        // once set they stay "1" for later saves from this instance.
        if (reqtype.equals("Facility Request") && utils.getDisable_approval_for_facility_request().equals("Yes")) {

            if(utils.getService_request_deptapproval().equals("1")){
                dept_approval = "1";
            }
            if(utils.getService_request_workdeptapproval().equals("1")){
                wdept_approval = "1";
            }

        }

        // Problem ids are rebuilt on every save from the chips now in the field.
        idproblemlist = new ArrayList<>();
        nameproblemlist = new ArrayList<>();

        evtdate = edt_eventdate.getText().toString().trim();
        reqby = taskgroup.getText().toString().trim();
        evttime = edt_eventtime.getText().toString().trim();
        taskdesc = edt_eventdesc.getText().toString().trim();
        priority = txtpriority.getText().toString();
        nameproblemlist=txtproblemlist.getChipValues();

        // Each chip is matched to suggestion names, and the id at the same index is kept. For
        // suggname Leak, Noise with suggid 7, 9 and the chip Noise, idproblemlist becomes 9. A
        // chip that matches no name adds nothing, and a chip entered twice adds its id twice.
        if(suggname!=null) {

            for (int i = 0; i < suggname.length; i++) {
                for (int j = 0; j < nameproblemlist.size(); j++) {
                    if (suggname[i].equals(nameproblemlist.get(j))) {
                        idproblemlist.add(suggid[i]);
                    }
                }
            }

        }
        // Sublocation, Requested By, priority and description are checked after the type-specific
        // checks, so the first message shown follows this order.
        if(reqtype.equals("")) {
            txtreqtype.requestFocus();
            callalertdialog("Please select Job request type");
        }else if(reqtype.equals("Facility Request") && txtworkdept.getText().toString().equals("")) {
            txtworkdept.requestFocus();
            callalertdialog("Please select work department");
        }else if(reqtype.equals("Facility Complaint") && txtworkdept.getText().toString().equals("")) {
            txtworkdept.requestFocus();
            callalertdialog("Please select work department");
        }else if(reqtype.equals("Asset Complaint") && asset.getText().toString().equals("")) {
            asset.requestFocus();
            callalertdialog("Please select asset name");
        }else if(reqtype.equals("Asset Complaint") && (nwitemcode.equals("") || nwitemcode.equals("0"))) {
            asset.setText("");
            asset.requestFocus();
            callalertdialog("Please select asset name");
        }else if(reqtype.equals("Asset Complaint") && txtasset_status.getText().toString().equals("")) {
            txtasset_status.requestFocus();
            callalertdialog("Please select asset status");
        }else if(!reqtype.equals("") && (sublocstionid.equals("") || sublocstionid.equals("0"))) {
            txtsubloc.requestFocus();
            callalertdialog("Please select sublocation");
        }
        else if(reqtype.equals("Facility Request") && utils.getEnable_destination_location_in_facility_request().equalsIgnoreCase("Yes") && (tosublocstionid.equals("") || tosublocstionid.equals("0"))) {
            txttosubloc.requestFocus();
            callalertdialog("Please select to sublocation");
        }
        else if( !reqtype.equals("Asset Complaint") && !reqtype.equals("") &&  workdepartmentid.equals("")) {
            txtworkdept.requestFocus();
            callalertdialog("Please select work department");
        } else if (empid==null || empid.equals("null") ||  empid.equals("")) {
            taskgroup.requestFocus();
            callalertdialog("Please select Requested By");
        } else if (lytsubwork.getVisibility()==View.VISIBLE && idofsubwork.equals("")) {
            txtsubwork.requestFocus();
            callalertdialog("Please select Sub Work");
        }
        else if (lytjobtype.getVisibility()==View.VISIBLE && idofjobtype.equals("")) {
            txtjobtype.requestFocus();
            callalertdialog("Please select Job Type");
        }else if (priority.equals("")) {
            txtpriority.requestFocus();
            callalertdialog("Please select Job priority");
        }  else if (edt_eventdesc.getText().toString().equals(""))  {
            edt_eventdesc.requestFocus();
            callalertdialog("Please enter Job Description");
        }else if(utils.getDisable_multiple_assetcomplaint().equalsIgnoreCase("1")) {
            getassetcomplaintstatus();
        }else {


            // Without a photo, problem chips lead to the suggestion dialog and then
            // addServiceRequest; with no chips it submits at once. With a photo, getImageurl and
            // addimage upload it first, and addServiceRequestraw sends the request with the image
            // data.
            if (filePath.equals(""))  {

                if (!txtproblemlist.getText().toString().equals("")) {
                    getpm_cali_suggestion(1);
                }else {

                    addServiceRequest();

                }

            }
            else{

                getImageurl();

            }
        }

    }

    /**
     * Shows a message in the two-button layout. OK and Cancel both only close it, so it works as
     * an alert. Both buttons and the text view go into the shared static fields.
     */
    private void callalertdialog(String msg){
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exitapp_fragment);
        dialog.setCancelable(false);

        // These static fields are reassigned here, replacing whatever another dialog helper stored
        // in them.
        ok =dialog.findViewById(R.id.ok);
        cancel =dialog.findViewById(R.id.cancel);
        errormsg =dialog.findViewById(R.id.errormsg);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        errormsg.setText(msg);
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });


        dialog.show();
    }

    /**
     * Loads employees for division 0 from "data", skipping a "code" key, and offers them in a
     * dialog; the pick fills Requested By and empid.
     */
    public void requestedBy() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The URL is joined straight onto the base URL without a slash, as in most calls below.
        String url = utils.getBaseurl()+"api/admin/company/employee/division/0";
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),getActivity() );

        Call<JsonObject> call = apiInterface.getEmployeecodeforworkorder(url,token);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();

                if (response.code() == 200)
                {
                    ArrayList<String> workordertype = new ArrayList<String>();
                    ArrayList<String> workorderid = new ArrayList<String>();
                    JsonObject jsonObject = response.body();
                    JsonObject js = jsonObject.getAsJsonObject("data");
                    Set<Map.Entry<String, JsonElement>> entries = js.entrySet();
                    for ( Map.Entry<String, JsonElement> ma:entries) {

                        // Names and ids are added together, so index p in both arrays refers to
                        // the same employee.
                        if (!ma.getKey().equals("code")) {

                            workordertype.add(String.valueOf(ma.getValue().getAsString()));
                            workorderid.add(ma.getKey());
                        }

                    }
                    final String[] empname = new String[workordertype.size()];
                    // This local array has the same name as the empid field, so the click handler
                    // below reaches the field through AddServiceRequest_Fragment.this.
                    final String[] empid = new String[workorderid.size()];
                    for (int p=0; p<workordertype.size(); p++) {
                        empname[p] = workordertype.get(p);
                        empid[p] = workorderid.get(p);

                    }
                    ContextThemeWrapper ctw = new ContextThemeWrapper( getActivity(), R.style.AlertDialogTheme);

                    AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
                    View v = getLayoutInflater().inflate(R.layout.titlebar, null);
                    builder.setCustomTitle(v);
                    TextView title = (TextView)v.findViewById(R.id.titletxt);
                    title.setText("Select user");

                    builder.setItems(empname, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {

                            taskgroup.setText(empname[item]);
                            // Without the explicit this, empid here would mean the local array,
                            // not the field that buttonClicked checks.
                            AddServiceRequest_Fragment.this.empid = empid[item];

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
     * flag 1 submits through addServiceRequest, and any other value through addServiceRequestraw.
     * Submission happens only after OK, or directly when the reply has no or an empty "data".
     */
    public void getpm_cali_suggestion(int flag) {
        // The progress dialog is dismissed in both callbacks. On a code other than 200, nothing
        // further happens, so the request is not submitted.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String url = utils.getBaseurl()+"api/admin/pm_cali/suggestions";
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),getActivity() );
        // The problem ids that buttonClicked just built are sent as the request body, so
        // suggestions match the chosen problems.
        Call<JsonObject> call = apiInterface.getpamcali_suggestions(url,token,idproblemlist);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();

                if (response.code() == 200) {
                    JsonObject jsonObject = response.body();

                    if (jsonObject .has("data")) {
                        JsonObject js = jsonObject.getAsJsonObject("data");
                        ArrayList<String> assetreq = new ArrayList<String>();
                        ArrayList<String> assetreqId = new ArrayList<String>();

                        Set<Map.Entry<String, JsonElement>> entries = js.entrySet();
                        // Each "data" key becomes a bold heading and its value the text below it;
                        // no "code" key is skipped here.
                        for ( Map.Entry<String, JsonElement> ma:entries) {

                            assetreq.add(String.valueOf(ma.getValue().getAsString()));
                            assetreqId.add(ma.getKey());
                        }

                        // The dialog fills the screen width and wraps its height, with one block
                        // per suggestion added to linear_sugg.
                        if(assetreqId.size()!= 0 ) {

                            dialog = new Dialog(getActivity(), R.style.new_theme_dialog);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                                    WindowManager.LayoutParams.WRAP_CONTENT);
                            dialog.setContentView(R.layout.srtip_dialog_layout);
                            dialog.setCancelable(false);


                            LinearLayout   linearLayout=dialog.findViewById(R.id.linear_sugg);

                            // Each suggestion gets its own vertical block with a 10-pixel top
                            // margin that separates it from the one above.
                            for (int i = 0; i < assetreqId.size(); i++) {

                                LinearLayout layout = new LinearLayout(getActivity());
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                // Set LayoutParams
                                layout.setOrientation(LinearLayout.VERTICAL);
                               params.setMargins(0, 10, 0, 0);
                                layout.setLayoutParams(params);
                                linearLayout.addView(layout);

                                TextView Name = new TextView(getActivity());
                                Name.setText(assetreqId.get(i));
                                Name.setTextColor(getResources().getColor(R.color.color_black));
                                Name.setTypeface(Typeface.DEFAULT_BOLD);
                                layout.addView(Name);

                                TextView Value = new TextView(getActivity());
                                Value.setText(assetreq.get(i));
                                Value.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                                Value.setTextColor(getResources().getColor(R.color.color_black));
                                layout.addView(Value);


                            }

                            ok = dialog.findViewById(R.id.ok);
                            cancel = dialog.findViewById(R.id.cancel);


                            ok.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialog.cancel();

                                    if(flag==1) {

                                        addServiceRequest();

                                    }else{

                                        addServiceRequestraw();

                                    }
                                }
                            });

                            // Cancel only closes the dialog, so the form keeps all its values and
                            // the user can save again.
                            cancel.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialog.cancel();
                                }
                            });

                            dialog.show();
                        } else if(flag==1) {
                            addServiceRequest();
                        } else {
                            addServiceRequestraw();
                        }
                    }else{
                        if(flag==1) {

                            addServiceRequest();

                        }else{

                            addServiceRequestraw();

                        }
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
     * Searches employees by the typed text within the user's current division and company, and
     * replaces the requester suggestions. A zero count or a code other than 200 leaves the
     * previous suggestions in place.
     */
    public void requestedByserach(String str) {

        // Uri.encode escapes the typed text, so spaces and symbols cannot break the query string.
        String url = utils.getBaseurl()+"api/admin/company/employee/list?q="+Uri.encode(str)+"&divisionId="+utils.getCurrdivisionid()+"&companyId="+utils.getCurrentCompany();
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),getActivity() );
        Call<EmployeeResponse> call = apiInterface.getEmployeeList(url,token);
        call.enqueue(new Callback<EmployeeResponse>() {
            @Override
            public void onResponse(Call<EmployeeResponse> call, Response<EmployeeResponse> response) {
                if (response.code() == 200) {

                    // getTotalCount returns an Integer, and intValue unboxes it for the
                    // comparison.
                    if (response.body().getTotalCount().intValue() != 0) {

                        // The three lists are replaced, not appended to, so a click always indexes
                        // the latest results.
                        employeeid = new ArrayList<>();
                        employeename = new ArrayList<>();
                        employeecode = new ArrayList<>();

                        for(int i=0;i<response.body().getItems().size();i++) {

                            employeeid.add(String.valueOf(response.body().getItems().get(i).getData().getUid()));
                            employeename.add(String.valueOf(response.body().getItems().get(i).getData().getName()));
                            employeecode.add(String.valueOf(response.body().getItems().get(i).getData().getCode()));
                        }

                        // Names are the first line of each suggestion and employee codes the
                        // second.
                        autoSuggestemployeeAdapter.setData(employeename, employeecode);
                        autoSuggestemployeeAdapter.notifyDataSetChanged();


                    }
                }
            }

            @Override
            public void onFailure(Call<EmployeeResponse> call, Throwable t) {


            }
        });

    }


    /**
     * Loads all work departments and offers those not hidden from service requests. A pick clears
     * sub work, job type and problem chips. It then loads the problem list for a facility
     * complaint, or sub work directly for a facility request; for an asset complaint nothing more
     * is loaded.
     */
    public void    getworkdepartment() {

        progressDialog = new ProgressDialog(getActivity());

        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String uurl = utils.getBaseurl() + "api/admin/work_department/all_work_departments";
        DeCryptor decrypt = new DeCryptor();
        String token = decrypt.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<JsonObject> mService = apiInterface.getWorkdepartmentforworkorder(token,uurl);

        mService.enqueue(new Callback<JsonObject>() {

            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();


                if (response.code() == 200) {
                    List<String> ls_name = new ArrayList<>();
                    List<String> ls_code = new ArrayList<>();
                    JsonObject response1 = response.body();


                    // Here "data" is an array of objects, unlike the id-to-name maps used by the
                    // other lists.
                    JsonArray array = response1.getAsJsonArray("data");


                    for (int i = 0; i < array.size(); i++) {
                        JsonObject object = array.get(i).getAsJsonObject();

                        // departments flagged as hidden are not offered for service requests
                        if (object.get("hide_from_sr").getAsString().equalsIgnoreCase("no")) {


                            // Names may arrive HTML-encoded, so "Plumbing &amp; Drains" is shown
                            // as "Plumbing & Drains".
                            ls_name.add(Html.fromHtml(String.valueOf(object.get("name").getAsString()), Html.FROM_HTML_MODE_LEGACY).toString());
                            ls_code.add(object.get("work_department_id").getAsString());
                        }


                    }

                    // Names and ids are added under the same hide check, so the arrays stay
                    // aligned.
                    String[] str_wrkidarr = new String[ls_code.size()];
                    String[] str_wrkarr = new String[ls_name.size()];

                    for (int i = 0; i < ls_code.size(); i++) {
                        str_wrkarr[i] = ls_name.get(i);
                        str_wrkidarr[i] = ls_code.get(i);
                    }

                    ContextThemeWrapper cw = new ContextThemeWrapper(getActivity(),
                            R.style.AlertDialogTheme);
                    final AlertDialog.Builder builderSingle = new AlertDialog.Builder(cw);
                    View titleView = getLayoutInflater().inflate(R.layout.titlebar, null);
                    builderSingle.setCustomTitle(titleView);
                    TextView txt=titleView.findViewById(R.id.titletxt);
                    txt.setText("Select Work Department");
                    builderSingle.setItems(str_wrkarr, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            // Sub work and job type depend on the work department, so both are
                            // cleared and hidden until getsubwork and getjobtype answer for the
                            // new one.
                            txtsubwork.setText("");
                             idofsubwork="";
                             idofjobtype="";
                            txtjobtype.setText("");
                            lytsubwork.setVisibility(View.GONE);
                            lytjobtype.setVisibility(View.GONE);
                            txtproblemlist.setText("");
                            txtworkdept.setText(str_wrkarr[which].toString());
                            workdepartmentid = str_wrkidarr[which].toString();

                            // A facility complaint needs problems for this department;
                            // getproblemlist then starts getsubwork itself.
                            if (reqtype.equals("Facility Complaint")){


                                getproblemlist();
                                txtproblemlist.setEnabled(true);


                            }else if (reqtype.equals("Facility Request")){
                                getsubwork();
                            }

                        }

                    });
                    builderSingle.show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }

        });
    }

    /**
     * Loads assets, all of them or only those in the chosen sublocation, and swaps the asset field
     * to a plain name adapter with its own click handler. Its click handler sets asset id,
     * criticality and work department and hides the asset block.
     */
    public void getAssetList(){
        progressDialog = new ProgressDialog(getActivity());

        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String uurl;

        // An empty sublocation id leaves out the filter and lists every asset.
        if (sublocstionid.equals("")){
            uurl = utils.getBaseurl() + "api/admin/assets/asset/list";
        }else {
            uurl = utils.getBaseurl() + "api/admin/assets/asset/list?sublocation_id=" + sublocstionid;
        }


        DeCryptor decrypt = new DeCryptor();
        String token = decrypt.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<AssetDetailsResponse> mService = apiInterface.getAsset(token,uurl);

        mService.enqueue(new Callback<AssetDetailsResponse>() {
            public void onResponse(Call<AssetDetailsResponse> call, Response<AssetDetailsResponse> response) {
                progressDialog.dismiss();
                if (response.code() == 200 ) {
                    if(response.body().getTotalCount()!=0) {

                        List<Datamodel> items = response.body().getItems();

                        assetname = new String[items.size()];
                        assetid = new String[items.size()];
                        critic_type = new String[items.size()];
                        assetworkdept = new String[items.size()];

                        for (int i = 0; i < items.size(); i++) {

                            assetname[i] = items.get(i).getData().getName();
                            assetid[i] = String.valueOf((items.get(i).getData().getUid()));
                            critic_type[i] = String.valueOf((items.get(i).getData().getCriticalityType()));
                            assetworkdept[i] = String.valueOf((items.get(i).getData().getWorkDepartmentId()));

                        }


                        // The adapter filters as the user types, and the threshold of 1 opens
                        // suggestions after one character.
                        ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.arrayadaptertext, assetname);
                        asset.setAdapter(adapter);
                        asset.setThreshold(1);
                        asset.setAdapter(adapter);
                        asset.setThreshold(1);
                        // This listener replaces the one set in onCreateView, so from now on a
                        // pick fills only the fields set here.
                        asset.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, final View arg1, int pos, long id) {

                                // pos is the row in the filtered dropdown, not the index in
                                // assetname, so the handler looks the name up instead of indexing
                                // by pos.
                                String selection = (String) parent.getItemAtPosition(pos);

                                // the last asset whose name matches the selection wins
                                for (int i = 0; i < assetid.length; i++) {
                                    if (assetname[i].equals(selection)) {
                                        position = i;
                                    }
                                }
                                for (int i = 0; i < assetname.length; i++) {
                                    if (assetname[i].equals(selection)) {
                                        position = i;
                                    }
                                }
                                for (int i = 0; i < critic_type.length; i++) {
                                    if (assetname[i].equals(selection)) {
                                        position = i;
                                    }
                                }
                                for (int i = 0; i < assetworkdept.length; i++) {
                                    if (assetname[i].equals(selection)) {
                                        position = i;
                                    }
                                }

                                // position keeps its earlier value when no name matches; the click
                                // always comes from this adapter's names, so a match is found.
                                nwitemcode = assetid[position];
                                nwitemname=assetname[position];
                                criticality_type = critic_type[position];
                                criticality_type = critic_type[position];
                                txtcritictype.setText(criticality_type);
                                workdepartmentid=assetworkdept[position];
                                lytasset.setVisibility(View.GONE);
                                txtassetselect.setText(nwitemname);
                            }
                        });

                    }

                }

            }


            @Override
            public void onFailure(Call<AssetDetailsResponse> call, Throwable t) {
                progressDialog.dismiss();

            }

        });


    }

    /**
     * Loads every sublocation from the list/0 endpoint and offers them in a dialog; a pick sets
     * only the sublocation name and id.
     */
    public void getSublocation(){
        progressDialog = new ProgressDialog(getActivity());

        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String uurl = utils.getBaseurl() + "api/admin/location/sub_location/list/0";
        DeCryptor decrypt = new DeCryptor();
        String token = decrypt.doDecryption(sharedPrefManager.getSPToken(), getActivity());



        Call<JsonObject> mService = apiInterface.getSublocationforworkorder(token,uurl);

        mService.enqueue(new Callback<JsonObject>() {

            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();


                if (response.code() == 200) {
                    JsonObject response1 = response.body();

                    JsonObject response2 = response1.getAsJsonObject("data");


                    List<String> ls_name = new ArrayList<>();
                    List<String> ls_code = new ArrayList<>();

                    // "data" maps sublocation ids to names, plus a "code" entry that is skipped
                    for (Map.Entry<String, JsonElement> entry : response2.entrySet()) {

                        if (!entry.getKey().equals("code")) {
                            ls_name.add(String.valueOf(entry.getValue().getAsString()));
                            ls_code.add(entry.getKey());
                        }

                    }


                    String[] str_empidarr = new String[ls_code.size()];
                    String[] str_emparr = new String[ls_name.size()];

                    for (int i = 0; i < ls_code.size(); i++) {
                        str_emparr[i] = ls_name.get(i);
                        str_empidarr[i] = ls_code.get(i);
                    }

                    ContextThemeWrapper cw = new ContextThemeWrapper(getActivity(),
                            R.style.AlertDialogTheme);
                    final AlertDialog.Builder builderSingle = new AlertDialog.Builder(cw);
                    View titleView = getLayoutInflater().inflate(R.layout.titlebar, null);
                    builderSingle.setCustomTitle(titleView);
                    TextView txt=titleView.findViewById(R.id.titletxt);
                    txt.setText("Select Sublocation");

                    // which indexes both arrays, which were copied from lists filled in the same
                    // pass.
                    builderSingle.setItems(str_emparr, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            txtsubloc.setText(str_emparr[which]);
                            sublocstionid = str_empidarr[which];


                        }

                    });
                    builderSingle.show();
                }
            }


            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }


        });


    }

    /**
     * Asks the server for the address the photo must be sent to and, on a 200 response, calls
     * addimage. On any other code or a failure the chain stops after dismissing the progress
     * dialog.
     */
    public void getImageurl() {

        progressDialog = new ProgressDialog(getActivity());

        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String uurl = utils.getBaseurl() + "api/admin/service_request/upload_url";
        DeCryptor decrypt = new DeCryptor();
        String token = decrypt.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<ResponseBody> call = apiInterface.getimageurl(token, uurl);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {

                    try {
                        // The whole response body is read as text and used as the upload address.
                        imageurl = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // addimage runs even if reading the body failed, in which case imageurl keeps
                    // its earlier value.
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
     * Uploads the photo at filePath as a multipart part named "file" to imageurl. On 200 or 201 it
     * stores the returned caption, file, folder and time in a new ImageRequestData and continues
     * to suggestions or submission.
     */
    public void addimage() {

        progressDialog = new ProgressDialog(getActivity());

        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        File imgFile = new File(filePath);
        // The upload starts again from the file at filePath; ImageCompressor returns the path of
        // the file that is sent.
        String compressedImagePath = ImageCompressor.resizeAndCompressImageBeforeSend(getActivity(), filePath, imgFile.getName());
        File newFile = new File(compressedImagePath);

        imageRequestData = new ImageRequestData();

        // This form of RequestBody.create takes the media type first and the file second.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), newFile);
        DeCryptor decrypt = new DeCryptor();
        String token = decrypt.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        // The part's file name is the compressed file's own name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", newFile.getName(), requestFile);
        Call<ImageResponse> call = apiInterface.addimage(token, body,imageurl);

        call.enqueue(new Callback<ImageResponse>() {
            @Override
            public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
                progressDialog.dismiss();

                // Both 200 and 201 count as success. Other codes leave list unchanged and nothing
                // is submitted.
                if (response.code() == 201 || response.code() == 200) {

                    imageRequestData.setCaption(response.body().getCaption());
                    imageRequestData.setFile(response.body().getFile());
                    imageRequestData.setFolder(response.body().getFolder());
                    imageRequestData.setTime(response.body().getTime());

                    // list is replaced by a new one holding only this image, so a request carries
                    // at most one image.
                    list = new ArrayList<>();
                    list.add(imageRequestData);

                    // Flag 2 sends the suggestion dialog's OK to addServiceRequestraw, keeping the
                    // image in the submission.
                    if (!txtproblemlist.getText().toString().equals("")){

                        getpm_cali_suggestion(2);

                    }else {
                        addServiceRequestraw();
                    }




                }
            }

            @Override
            public void onFailure(Call<ImageResponse> call, Throwable t) {
                progressDialog.dismiss();


            }
        });


    }

    /**
     * Submits the request as a CreateSRModel body that includes the uploaded image list. On
     * success it opens HomeActivity and finishes the current activity. A 422 shows the server's
     * first error message, and other codes show a failure toast.
     */
    public void addServiceRequestraw() {


        progressDialog = new ProgressDialog(getActivity());

        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        if (filePath.equals("")){
            imagedata = new ArrayList<JsonObject>();
        }

        // The preferred time is moved forward first if it is today and already past.
        requesteddatetime_check();


        String uurl = utils.getBaseurl() + "api/admin/service_request/service_request";

        // the model variant depends on which approvals are set
        if (!dept_approval.equals("") && !wdept_approval.equals("")) {
            // Each branch picks the CreateSRModel constructor whose trailing arguments carry the
            // approval flags that are set; with neither set, the shortest constructor is used.
            updateImageRequest = new CreateSRModel(reqtype, sublocstionid, workdepartmentid, priority, empid, nwitemcode,
                    criticality_type, prefereddate, preferedtime, utils.getCurrentCompany(),
                    selecteddiv_id, utils.getCurrentdepatid(), asset_status, facinspeid, "Pending", taskdesc, idproblemlist, list,
                    idofsubwork, idofjobtype, tosublocstionid,dept_approval,"",wdept_approval,"");
        }else if (!dept_approval.equals("") && wdept_approval.equals("")) {
            updateImageRequest = new CreateSRModel(reqtype, sublocstionid, workdepartmentid, priority, empid, nwitemcode,
                    criticality_type, prefereddate, preferedtime, utils.getCurrentCompany(),
                    selecteddiv_id, utils.getCurrentdepatid(), asset_status, facinspeid, "Pending", taskdesc, idproblemlist, list,
                    idofsubwork, idofjobtype, tosublocstionid,dept_approval,"");
        }else if (dept_approval.equals("") && !wdept_approval.equals("")) {
            updateImageRequest = new CreateSRModel(reqtype, sublocstionid, workdepartmentid, priority, empid, nwitemcode,
                    criticality_type, prefereddate, preferedtime, utils.getCurrentCompany(),
                    selecteddiv_id, utils.getCurrentdepatid(), asset_status, facinspeid, "Pending", taskdesc, idproblemlist, list,
                    idofsubwork, idofjobtype, tosublocstionid,wdept_approval,"","");
        }else {
            updateImageRequest = new CreateSRModel(reqtype, sublocstionid, workdepartmentid, priority, empid, nwitemcode,
                    criticality_type, prefereddate, preferedtime, utils.getCurrentCompany(),
                    selecteddiv_id, utils.getCurrentdepatid(), asset_status, facinspeid, "Pending", taskdesc, idproblemlist, list,
                    idofsubwork, idofjobtype, tosublocstionid);
        }



        DeCryptor decrypt = new DeCryptor();
        String token = decrypt.doDecryption(sharedPrefManager.getSPToken(), getActivity());


        Call<ResponseBody> call = apiInterface.editImageser(token, uurl, updateImageRequest);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                // Finishing the activity after starting HomeActivity keeps the form from being
                // submitted again with Back.
                if (response.code() == 201 || response.code() == 200) {
                    Toast.makeText(getActivity(), "Service Request created..", Toast.LENGTH_LONG).show();

                    Intent it = new Intent(getActivity(), HomeActivity.class);
                    getActivity().startActivity(it);
                    getActivity().finish();
                } else if (response.code() == 422) {
                    String message = null;
                    String errorBody = null;
                    try {
                        errorBody = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (errorBody != null) {
                        try {
                            // Takes message from the first entry of "errors". Malformed JSON
                            // leaves the message empty, and the dialog still opens.
                            message = new JSONObject(errorBody).getJSONArray("errors").getJSONObject(0).getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            message = "";
                        }
                        dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.singledialog);
                        dialog.setCancelable(false);
                        Button ok = dialog.findViewById(R.id.ok);

                        TextView errormsg = dialog.findViewById(R.id.errormsg);
                        errormsg.setText(message);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog.cancel();


                            }


                        });

                        dialog.show();
                    }


                } else
                    Toast.makeText(getActivity(), "Failed to create Service Request..", Toast.LENGTH_LONG).show();


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }

    // If the preferred date is today and the preferred time has already passed, use the current time
    public void requesteddatetime_check(){
        // If the preferred date is today and the preferred time has passed, the preferred time
        // becomes the current time. For example, a choice of 09:00:00 saved at 10:15 becomes
        // 10:15:00. A later time or a later date is left alone.
        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        DateFormat timeFormat = new SimpleDateFormat("HH:mm:00", Locale.US);
        Date con_date_time=null,nowtime=null;
        try {
            // Both values are parsed with the same time-only pattern, so both land on the same
            // default day and after compares only clock times. A preferedtime that does not match
            // HH:mm:00 ends in an unchecked exception.
            con_date_time=timeFormat.parse(preferedtime);
            nowtime=timeFormat.parse(timeFormat.format(new Date()));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        // The date check compares yyyy-MM-dd strings, which is why prefereddate must keep that
        // pattern.
        if(dateFormat.format(calendar.getTime()).equals(prefereddate)) {
            if(nowtime.after(con_date_time)) {
                preferedtime=timeFormat.format(calendar.getTime());
            }
        }
    }

    /**
     * Submits the request as separate form fields without image data. The API method is chosen by
     * which approval flags are set. Success returns to HomeActivity; any other code shows the
     * server's message in callalertdialog.
     */
    public void addServiceRequest(){

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // imagedata is rebuilt when there is no photo; the calls below take no image argument.
        if(filePath.equals("")){
            imagedata = new ArrayList<>();
        }

        requesteddatetime_check();

        String baseurl=utils.getBaseurl();
        String url=baseurl+"api/admin/service_request/service_request";
        DeCryptor deCryptor =new DeCryptor();
        String apitoken=deCryptor.doDecryption(sharedPrefManager.getSPToken(),getActivity());

        Call<JsonElement> call;
        // The four branches cover every combination of the two flags, empty meaning not set, and
        // each passes only the flags that are set.
        if(!dept_approval.equals("") && !wdept_approval.equals("")){
            call = apiInterface.createServiceRequestwithbothapproval(apitoken,url,reqtype,sublocstionid, tosublocstionid,
                    workdepartmentid,priority,empid,nwitemcode,criticality_type,prefereddate,preferedtime,
                    utils.getCurrentCompany(),  selecteddiv_id,  utils.getCurrentdepatid(), asset_status,facinspeid,
                    "Pending",taskdesc,idproblemlist,idofsubwork,idofjobtype,dept_approval,"",wdept_approval,"");
        }else if(!dept_approval.equals("") && wdept_approval.equals("")){
            call = apiInterface.createServiceRequestwithdeptapproval(apitoken,url,reqtype,sublocstionid, tosublocstionid,
                    workdepartmentid,priority,empid,nwitemcode,criticality_type,prefereddate,preferedtime,
                    utils.getCurrentCompany(),  selecteddiv_id,  utils.getCurrentdepatid(), asset_status,facinspeid,
                    "Pending",taskdesc,idproblemlist,idofsubwork,idofjobtype,dept_approval,"");
        }else if(dept_approval.equals("") && !wdept_approval.equals("")){
            call = apiInterface.createServiceRequestwithworkdeptapproval(apitoken,url,reqtype,sublocstionid, tosublocstionid,
                    workdepartmentid,priority,empid,nwitemcode,criticality_type,prefereddate,preferedtime,
                    utils.getCurrentCompany(),  selecteddiv_id,  utils.getCurrentdepatid(), asset_status,facinspeid,
                    "Pending",taskdesc,idproblemlist,idofsubwork,idofjobtype,wdept_approval,"");
        }else{
            call = apiInterface.createServiceRequest(apitoken,url,reqtype,sublocstionid, tosublocstionid,
                    workdepartmentid,priority,empid,nwitemcode,criticality_type,prefereddate,preferedtime,
                    utils.getCurrentCompany(),  selecteddiv_id,  utils.getCurrentdepatid(), asset_status,facinspeid,
                    "Pending",taskdesc,idproblemlist,idofsubwork,idofjobtype);
        }

        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressDialog.dismiss();
                // 200 and 201 both mean created.
                if(response.code()==201 || response.code() == 200) {
                    Toast.makeText(getActivity(), "Service Request created..", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().finish();
                }else{
                    // The error text is taken from errors[0].message or, failing that, a top-level
                    // "message". When neither exists or the body is not JSON, an empty message is
                    // shown.
                    String errorMessage = null;
                    String errormsg = "";
                    try {
                        errorMessage = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        // If reading the error body failed, errorMessage is null, the JSONObject
                        // constructor throws JSONException, and the message stays empty.
                        JSONObject jObjError = new JSONObject(errorMessage);
                        if(jObjError.has("errors")){
                            JSONArray jArray = jObjError.getJSONArray("errors");
                            JSONObject jObjMessage = jArray.getJSONObject(0);
                            errormsg = jObjMessage.getString("message");
                        }else if(jObjError.has("message")){
                            errormsg = jObjError.getString("message");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The error dialog is shown for every non-success code, even when no message
                    // was found.
                    callalertdialog(errormsg);
                }
            }
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Loads facility inspections and offers them in a dialog. Each label is the reference,
     * inspection date and sublocation joined by " - ", and the stored id is the matching id_api.
     */
    public void getFacilityInspe(){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String baseurl=utils.getBaseurl();
        String url=baseurl+"api/admin/inspection/facility_inspection";
        DeCryptor deCryptor =new DeCryptor();
        String apitoken=deCryptor.doDecryption(sharedPrefManager.getSPToken(),getActivity());

        Call<FacilityInspectionResponse> call= apiInterface.getFacilityInspection(apitoken,url);
        call.enqueue(new Callback<FacilityInspectionResponse>() {
            @Override
            public void onResponse(Call<FacilityInspectionResponse> call, Response<FacilityInspectionResponse> response) {
                progressDialog.dismiss();
                if(response.code() == 200){
                    List<FacilityInspection> StringWithTags = response.body().getData();
                    facilityinspe=new String[StringWithTags.size()];
                    facilityinspeid=new String[StringWithTags.size()];
                    for(int i=0;i<StringWithTags.size();i++){
                        // Labels and ids are filled at the same index, so a click reads the id
                        // that belongs to the label.
                        facilityinspe[i]=StringWithTags.get(i).getRef()+" - "+StringWithTags.get(i).getInspectionDate()+" - "+StringWithTags.get(i).getSublocationId();
                        facilityinspeid[i]=StringWithTags.get(i).getId_api();
                    }
                    ContextThemeWrapper ctw = new ContextThemeWrapper( getActivity(), R.style.AlertDialogTheme );
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(ctw);
                    View view = getLayoutInflater().inflate(R.layout.titlebar,null);
                    mBuilder.setCustomTitle(view);
                    TextView titletxt = view.findViewById(R.id.titletxt);
                    titletxt.setText("Select Facility inspection");
                    mBuilder.setItems(facilityinspe, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            txtfacinspe.setText(facilityinspe[which]);
                            // facinspeid is sent with the request; it stays empty unless an
                            // inspection is picked.
                            facinspeid = facilityinspeid[which];
                        }
                    });
                    mBuilder.show();
                }
            }
            @Override
            public void onFailure(Call<FacilityInspectionResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Loads problem suggestions for the current request type. A facility request uses problem/0, a
     * facility complaint the work department id and an asset complaint the asset id. Success or
     * failure then starts getsubwork, which in turn starts getjobtype.
     */
    public void getproblemlist(){
        String url="",baseurl=utils.getBaseurl();
        // The URL stays empty when no request type is set, which leads to the "choose the request
        // type" dialog below.
        if(reqtype.equals("Facility Request")){
            url=baseurl+"api/admin/pm_cali/list/problem/0";
        }else if(reqtype.equals("Facility Complaint")){
            url=baseurl+"api/admin/pm_cali/list/facility/"+workdepartmentid;
        }else if(reqtype.equals("Asset Complaint")){
            url=baseurl+"api/admin/pm_cali/list/problem/"+nwitemcode;
        }
        // problem_msg is cleared here because no prompt is showing while a fetch runs.
        if(!url.equals("")){
            problem_msg = false;

            DeCryptor deCryptor =new DeCryptor();
            String apitoken=deCryptor.doDecryption(sharedPrefManager.getSPToken(),getActivity());
            apiInterface.getproblemlist(apitoken,url).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if(response.code() == 200) {
                        // The body is compared as text with "[]"; only a body that prints
                        // differently is turned into suggestions.
                        if(!response.body().toString().equals("[]")){
                            txtproblemlist.setEnabled(true);
                            ArrayList<String> name = new ArrayList<>();
                            ArrayList<String> id_api = new ArrayList<>();
                            for (Map.Entry<String, JsonElement> entry : response.body().entrySet()) {
                                if(!entry.getKey().equals("code")){
                                    String valuestring = String.valueOf(entry.getValue().getAsString());
                                    name.add(valuestring);
                                    id_api.add(entry.getKey());
                                }
                            }
                            // suggname and suggid share indexes, which buttonClicked and the focus
                            // filter rely on when they turn chip text into ids.
                            suggname = new String[name.size()];
                            suggid = new String[name.size()];
                            for(int i=0;i<name.size();i++){
                                suggid[i]=id_api.get(i);
                                suggname[i]=name.get(i);
                            }
                            // Threshold 0 lets the dropdown open with nothing typed. Filtering
                            // with null when the field already has text shows the full list.
                            ArrayAdapter<String> machadapter = new ArrayAdapter<>(getActivity(),android.R.layout.simple_dropdown_item_1line,suggname);
                            txtproblemlist.setAdapter(machadapter);
                            txtproblemlist.setThreshold(0);
                            if(!txtproblemlist.getText().toString().equals("")){
                                machadapter.getFilter().filter(null);
                            }
                            txtproblemlist.addChipTerminator('\n', 0);
                            txtproblemlist.addChipTerminator(';', 1);
                            txtproblemlist.setNachoValidator(new ChipifyingNachoValidator());
                            txtproblemlist.enableEditChipOnTouch(true, true);

                            txtproblemlist.setOnChipClickListener(new NachoTextView.OnChipClickListener() {
                                @Override
                                public void onChipClick(Chip chip, MotionEvent motionEvent) {

                                }
                            });
                        }
                        // Runs for every 200 reply, including one with no suggestions, so sub work
                        // and job type are loaded for the same work department.
                        getsubwork();
                    }
                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A failed fetch installs empty suggestions, so the touch check reports "No
                    // list defined" and buttonClicked finds no ids.
                    getsubwork();
                    suggid = new String[0];
                    suggname = new String[0];
                    ArrayAdapter<String> machadapter = new ArrayAdapter<>(getActivity(),android.R.layout.simple_dropdown_item_1line,suggname);
                    txtproblemlist.setAdapter(machadapter);
                    txtproblemlist.setThreshold(0);
                    if(!txtproblemlist.getText().toString().equals("")){
                        machadapter.getFilter().filter(null);
                    }
                    txtproblemlist.addChipTerminator('\n', 0);
                    txtproblemlist.addChipTerminator(';', 1);
                    txtproblemlist.setNachoValidator(new ChipifyingNachoValidator());
                    txtproblemlist.enableEditChipOnTouch(true, true);

                    txtproblemlist.setOnChipClickListener(new NachoTextView.OnChipClickListener() {
                        @Override
                        public void onChipClick(Chip chip, MotionEvent motionEvent) {

                        }
                    });
                }
            });
        }else{
            // With no request type, the user is told to choose one; problem_msg stays true until
            // OK or Cancel is pressed.
            problem_msg = true;
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.exitapp_fragment);
            dialog.setCancelable(false);
            ok = (Button) dialog.findViewById(R.id.ok);
            cancel = (Button) dialog.findViewById(R.id.cancel);
            errormsg = (TextView) dialog.findViewById(R.id.errormsg);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    problem_msg = false;
                }
            });
            errormsg.setText("Please choose the request type");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    problem_msg = false;
                    dialog.cancel();
                }
            });
            dialog.show();

        }
    }
    /**
     * Asks whether the chosen asset already has a service request. A body of "true" brings up a
     * dialog where OK continues and Cancel stops. Any other 200 body, and any other response code,
     * continue straight away, following the same routing as buttonClicked.
     */
    public void getassetcomplaintstatus(){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String baseurl=utils.getBaseurl();
        // The asset id goes into the path as is, so the check uses nwitemcode whatever the request
        // type.
        String url=baseurl+"api/admin/service_request/check_service_request_status/"+nwitemcode;

        DeCryptor deCryptor =new DeCryptor();
        String apitoken=deCryptor.doDecryption(sharedPrefManager.getSPToken(),getActivity());
        apiInterface.getassetcomplaintstatus(apitoken,url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if(response.code() == 200) {
                    String req_status = "";
                    try {
                        req_status = response.body().string();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    // The body is compared as plain text, ignoring case.
                    if(req_status.equalsIgnoreCase("true")){
                        dialog = new Dialog(getActivity(), R.style.new_theme_dialog);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        dialog.setContentView(R.layout.asset_alreadytaken_alert);
                        dialog.setCancelable(false);
                        ok = (Button) dialog.findViewById(R.id.ok);
                        cancel = (Button) dialog.findViewById(R.id.cancel);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                                // OK repeats buttonClicked's routing: no photo leads to
                                // suggestions or a direct submit, and a photo goes through the
                                // upload first.
                                if (filePath.equals("")) {
                                    if(!txtproblemlist.getText().toString().equals("")){
                                        getpm_cali_suggestion(1);
                                    }else{
                                        addServiceRequest();
                                    }
                                }else{
                                    getImageurl();
                                }
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        dialog.show();

                    }else{
                        // Any other answer skips the dialog and submits by the same routing.
                        if (filePath.equals("")) {
                            if(!txtproblemlist.getText().toString().equals("")){
                                getpm_cali_suggestion(1);
                            }else{
                                addServiceRequest();
                            }
                        }else{
                            getImageurl();
                        }
                    }
                }else{
                    // A code other than 200 does not block the submission either.
                    if (filePath.equals("")) {
                        if(!txtproblemlist.getText().toString().equals("")){
                            getpm_cali_suggestion(1);
                        }else{
                            addServiceRequest();
                        }
                    }else{
                        getImageurl();
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Loads job types for the work department through the same call used for problem lists,
     * skipping a "code" key. A 200 reply shows the job type row, and buttonClicked then requires a
     * choice; a failure hides it.
     */
    public void getjobtype(){
        String baseurl=utils.getBaseurl();
        String url=baseurl+"api/admin/pm_cali/list/job_type/"+workdepartmentid;

        DeCryptor deCryptor =new DeCryptor();
        String apitoken=deCryptor.doDecryption(sharedPrefManager.getSPToken(),getActivity());
        apiInterface.getproblemlist(apitoken,url).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.code() == 200) {
                    // The row is shown for any 200 reply, even one with no job types, in which
                    // case the dialog is empty.
                    lytjobtype.setVisibility(View.VISIBLE);
                    ArrayList<String> name = new ArrayList<>();
                    ArrayList<String> id_api = new ArrayList<>();
                    for (Map.Entry<String, JsonElement> entry : response.body().entrySet()) {
                        if(!entry.getKey().equals("code")){
                            String valuestring = String.valueOf(entry.getValue().getAsString());
                            name.add(valuestring);
                            id_api.add(entry.getKey());
                        }
                    }

                    // Arrays are sized by the name count, and ids and names are copied at the same
                    // index.
                    jobtypeid = new String[name.size()];
                    jobtypename = new String[name.size()];
                    for(int i=0;i<name.size();i++){
                        jobtypeid[i]=id_api.get(i);
                        jobtypename[i]=name.get(i);
                    }
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // With the row hidden, buttonClicked does not ask for a job type.
                lytjobtype.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Loads sub work for the work department into subworkname and subworkid. A 200 reply shows the
     * row; a failure hides it. getjobtype runs afterwards in both cases, so job types always
     * follow sub work.
     */
    public void getsubwork() {
        String url = utils.getBaseurl() + "api/admin/pm_cali/list/sub_work/" + workdepartmentid;

        DeCryptor decryptr = new DeCryptor();
        String token = decryptr.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<JsonObject> call = apiInterface.getproblemlist(token, url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    // The row appears on every 200 reply, even an empty one, and buttonClicked
                    // then requires a sub work choice.
                    lytsubwork.setVisibility(View.VISIBLE);
                    ArrayList<String> keys = new ArrayList<>();
                    ArrayList<String> values = new ArrayList<>();


                    JsonObject data = response.body();
                    for (Map.Entry<String, JsonElement> entry : data.entrySet()) {

                        if (!entry.getKey().equals("code")) {
                            values.add(entry.getValue().getAsString());
                            keys.add(entry.getKey());
                        }
                    }
                    subworkname = new String[keys.size()];
                    subworkid = new String[keys.size()];

                    for (int i = 0; i < values.size(); i++) {
                        subworkid[i] = keys.get(i);
                        subworkname[i] = values.get(i);
                    }
                }

                // Runs for any response code, not only 200.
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
     * Searches assets whose text matches Asset, limited to the chosen sublocation when the
     * sublocation field has text. On a non-zero count every asset_ list is replaced in one loop,
     * and the adapter shows names with rfc values.
     */
    public void getAssetData(String Asset) {

        String url;
        // The filter depends on the field text, but the id sent is sublocstionid, so the two must
        // have been set together.
        if (!txtsubloc.getText().toString().equals("")) {
            url = utils.getBaseurl() + "api/admin/assets/asset/list?q=" + Uri.encode(Asset) + "&access_mode=false&sublocation_id=" + sublocstionid;
        } else {
            url = utils.getBaseurl() + "api/admin/assets/asset/list?q=" + Uri.encode(Asset) + "&access_mode=false";
        }

        DeCryptor decryptr = new DeCryptor();
        String token = decryptr.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<AssetDetailsResponse> call = apiInterface.getAsset(token, url);
        call.enqueue(new Callback<AssetDetailsResponse>() {
            @Override
            public void onResponse(@NonNull Call<AssetDetailsResponse> call, @NonNull Response<AssetDetailsResponse> response) {
                // A zero count leaves the previous lists and suggestions unchanged.
                if (response.code() == 200)
                    if (response.body().getTotalCount() != 0) {

                        // All lists are replaced before the loop, so index j means the same asset
                        // in each of them.
                        assetrfc = new ArrayList<>();
                        assetbarcode = new ArrayList<>();
                        asset_id = new ArrayList<>();
                        asset_name = new ArrayList<>();
                        asset_workdept = new ArrayList<>();
                        asset_workdeptname = new ArrayList<>();
                        assetcriticality = new ArrayList<>();
                        asset_subname = new ArrayList<>();
                        Asset_subid = new ArrayList<>();
                        asset_division = new ArrayList<>();
                        asset_section = new ArrayList<>();
                        asset_block = new ArrayList<>();
                        asset_location = new ArrayList<>();
                        asset_divisionid = new ArrayList<>();
                        List<Datamodel> asset = response.body().getItems();

                        for (int j = 0; j < asset.size(); j++) {

                            assetrfc.add(asset.get(j).getData().getRfc());
                            asset_id.add(String.valueOf(asset.get(j).getData().getUid()));
                            asset_name.add(asset.get(j).getData().getName());
                            // A missing barcode is stored as "" so every list gets one entry per
                            // asset and the item click can test for an empty barcode.
                            if (asset.get(j).getData().getBarCode()!=null)
                                assetbarcode.add(String.valueOf(asset.get(j).getData().getBarCode()));
                            else
                            assetbarcode.add("");
                            asset_workdeptname.add(String.valueOf(asset.get(j).getData().getWorkDepartmentName()));
                            asset_workdept.add(String.valueOf(asset.get(j).getData().getWorkDepartmentId()));
                            assetcriticality.add(asset.get(j).getData().getCriticalityType());
                            asset_subname.add(asset.get(j).getData().getSublocationName());
                            Asset_subid.add(String.valueOf(asset.get(j).getData().getSublocationId()));
                            asset_division.add(String.valueOf(asset.get(j).getData().getDivisionName()));
                            asset_section.add(String.valueOf(asset.get(j).getData().getSectionName()));
                            asset_block.add(String.valueOf(asset.get(j).getData().getBlockName()));
                            asset_location.add(String.valueOf(asset.get(j).getData().getLocationName()));
                            asset_divisionid.add(String.valueOf(asset.get(j).getData().getDivisionId()));

                        }
                        // Names are the first line of each suggestion and rfc values the second.
                        autoSuggestAdapter.setData(asset_name, assetrfc);
                        autoSuggestAdapter.notifyDataSetChanged();
                    }
            }

            @Override
            public void onFailure(@NonNull Call<AssetDetailsResponse> call, @NonNull Throwable t) {

            }
        });

    }

    /**
     * Looks up the scanned text as a sublocation search and takes the first match. reqcode 15
     * fills the from-sublocation and 94 the destination; any other code sets nothing on success.
     */
    public void getSublocationSCANNED(@NonNull String SUBLOC, int reqcode) {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Uri.encode escapes the scanned text before it goes into the query string.
        String url = utils.getBaseurl() + "/api/admin/location/list/sub_location?q=" + Uri.encode(SUBLOC);

        DeCryptor decryptr = new DeCryptor();
        String token = decryptr.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<SublocationListResponse> call = apiInterface.getSubloc(token, url);
        call.enqueue(new Callback<SublocationListResponse>() {
            @Override
            public void onResponse(@NonNull Call<SublocationListResponse> call, @NonNull Response<SublocationListResponse> response) {
                progressDialog.dismiss();
                if (response.code() == 200 && response.body().getTotalCount() != 0) {

                        List<SubData> asset = response.body().getItems();

                        // Only the first result is used, even when the search matches several
                        // sublocations.
                        if (reqcode == 15) {  // for from subloc selection

                            sublocstionid = String.valueOf(asset.get(0).getData().getSublocationIdApi());
                            txtsubloc.setText(asset.get(0).getData().getName());

                        } else if (reqcode == 94) {  //  for to subloc selection

                            tosublocstionid = String.valueOf(asset.get(0).getData().getSublocationIdApi());
                            txttosubloc.setText(asset.get(0).getData().getName());
                        }

                    } else {
                        // This clears the field that matches the reqcode.
                        if (reqcode == 94) {
                            txttosubloc.setText("");
                            tosublocstionid = "";
                        } else {
                            txtsubloc.setText("");
                        }
                        Toast.makeText(getActivity(), "Invalid Sub Location..", Toast.LENGTH_SHORT).show();
                    }
            }

            @Override
            public void onFailure(@NonNull Call<SublocationListResponse> call, @NonNull Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fetches one sublocation by id and fills the from or destination field according to reqcode,
     * with the same 15 and 94 codes as getSublocationSCANNED.
     */
    public void getSublocation(@NonNull String SUBLOC, int reqcode) {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The id is appended to the path as given, without encoding.
        String url = utils.getBaseurl() + "/api/admin/location/sub_location/" + SUBLOC;

        DeCryptor decryptr = new DeCryptor();
        String token = decryptr.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<JsonObject> call = apiInterface.getSublocationforworkorder(token, url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {

                    JsonObject job = response.body();
                    JsonObject asset = job.getAsJsonObject("data");

                    // The name and sublocation_id_api come from the "data" object, and the id is
                    // read as a string.
                    if (reqcode == 15) {
                        txtsubloc.setText(asset.get("name").getAsString());
                        sublocstionid = asset.get("sublocation_id_api").getAsString();

                    } else if (reqcode == 94) {
                        txttosubloc.setText(asset.get("name").getAsString());
                        tosublocstionid = asset.get("sublocation_id_api").getAsString();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Finds the asset with the scanned barcode, limited to the chosen sublocation when that field
     * has text. The first match fills the asset, work department, criticality and location chain,
     * as a dropdown pick does, then sub work and job type are cleared and the problem list
     * reloaded.
     */
    public void getAssetscanData(@NonNull String barCode) {

        String url;
        if (!txtsubloc.getText().toString().equals("")) {
            // search[bar_code] asks for an exact barcode field search rather than the free-text q
            // used by getAssetData.
            url = utils.getBaseurl() + "api/admin/assets/asset/list?search[bar_code]=" + Uri.encode(barCode) + "&access_mode=false" + "&sublocation_id=" + sublocstionid;
        } else {
            url = utils.getBaseurl() + "api/admin/assets/asset/list?search[bar_code]=" + Uri.encode(barCode) + "&access_mode=false";
        }

        DeCryptor decryptr = new DeCryptor();
        String token = decryptr.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<AssetDetailsResponse> call = apiInterface.getAsset(token, url);
        call.enqueue(new Callback<AssetDetailsResponse>() {
            @Override
            public void onResponse(@NonNull Call<AssetDetailsResponse> call, @NonNull Response<AssetDetailsResponse> response) {
                if (response.code() == 200 && response.body().getTotalCount() != 0) {

                        List<Datamodel> asset = response.body().getItems();

                        // The first match fills nwitemcode, which buttonClicked and getproblemlist
                        // need.
                        nwitemcode = String.valueOf(asset.get(0).getData().getUid());
                        nwitemname = String.valueOf(asset.get(0).getData().getName());
                        criticality_type = String.valueOf(asset.get(0).getData().getCriticalityType());
                        txtcritictype.setText(criticality_type);
                        txtworkdept.setText(String.valueOf(asset.get(0).getData().getWorkDepartmentName()));
                        workdepartmentid = String.valueOf(asset.get(0).getData().getWorkDepartmentId());
                        txtsubloc.setText(String.valueOf(asset.get(0).getData().getSublocationName()));
                        sublocstionid = String.valueOf(asset.get(0).getData().getSublocationId());
                        txt_division.setText(String.valueOf(asset.get(0).getData().getDivisionName()));
                        txt_section.setText(String.valueOf(asset.get(0).getData().getSectionName()));
                        txt_block.setText(String.valueOf(asset.get(0).getData().getBlockName()));
                        txt_loc.setText(String.valueOf(asset.get(0).getData().getLocationName()));
                        // A null rfc leaves the prefix empty, so the text starts with a space and
                        // the name.
                        String rfc = "";
                        if (asset.get(0).getData().getRfc()!=null)
                             rfc = rfc + asset.get(0).getData().getRfc();

                        // The local list is also named asset, so the static text field is reached
                        // through the class name.
                        AddServiceRequest_Fragment.asset.setText(rfc+" " + nwitemname);

                        if (asset.get(0).getData().getBarCode()!=null)
                            AddServiceRequest_Fragment.asset.setText(rfc+" " + nwitemname+"\n"+asset.get(0).getData().getBarCode());


                        txtsubwork.setText("");
                        idofsubwork = "";
                        idofjobtype = "";
                        txtjobtype.setText("");
                        txtproblemlist.setEnabled(true);
                        txtproblemlist.setText("");
                        lytsubwork.setVisibility(View.GONE);
                        lytjobtype.setVisibility(View.GONE);

                        // Problems for this asset load through the request type URL; without a
                        // request type, the choose-type dialog appears.
                        getproblemlist();


                    } else {
                        Toast.makeText(getActivity(), "No asset found...", Toast.LENGTH_LONG).show();
                    }
            }

            @Override
            public void onFailure(@NonNull Call<AssetDetailsResponse> call, @NonNull Throwable t) {

            }
        });

    }


    /**
     * Searches sublocations by text, limited by the current block, section and location ids, some
     * of which may be empty. For the destination field, results go only into tosubloc_id,
     * tosubloc_name and its adapter. For the sublocation field they replace the subloc_ lists and
     * extend the location lists.
     */
    public void getSublocData(@NonNull String subloc, AppCompatAutoCompleteTextView sub) {

        String url = utils.getBaseurl() + "api/admin/location/list/sub_location?q=" + Uri.encode(subloc);

        // url1 is the address sent below; the ids in it are the ones chosen in the block, section
        // and location pickers.
        String url1 = utils.getBaseurl() + "/api/admin/location/list/sub_location?q=" + Uri.encode(subloc) + "&blockId=" + selectedblockid + "&sectionId=" + selectedsectionid + "&locationId=" + selectedloc_id;

        DeCryptor decryptr = new DeCryptor();
        String token = decryptr.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        // A zero count or another code shows "No result found"; a failure passes silently.
        Call<SublocationListResponse> call = apiInterface.getSubloc(token, url1);
        call.enqueue(new Callback<SublocationListResponse>() {
            @Override
            public void onResponse(@NonNull Call<SublocationListResponse> call, @NonNull Response<SublocationListResponse> response) {
                if (response.code() == 200 && response.body().getTotalCount() != 0) {

                        ArrayList<String> ids = new ArrayList<>();
                        ArrayList<String> names = new ArrayList<>();
                        ArrayList<String> codes = new ArrayList<>();
                        List<SubData> aa = response.body().getItems();

                        for (int j = 0; j < aa.size(); j++) {

                            ids.add(String.valueOf(aa.get(j).getData().getSublocationIdApi()));
                            names.add(aa.get(j).getData().getName());
                            codes.add(aa.get(j).getData().getCode());
                            // Destination results need no location chain, and skipping it keeps
                            // the location lists aligned with the sublocation suggestions.
                            if (sub == txttosubloc) {
                                continue;
                            }
                            // Unlike the subloc_ lists, these lists are not recreated in this
                            // method. Each sub location search appends to them.
                            locid.add(String.valueOf(aa.get(j).getData().getLocationIdApi()));
                            locname.add(aa.get(j).getData().getLocationId());
                            blockid.add(String.valueOf(aa.get(j).getData().getBlockIdApi()));
                            blockname.add(aa.get(j).getData().getBlockId());
                            sectionid.add(String.valueOf(aa.get(j).getData().getSectionIdApi()));
                            sectionname.add(aa.get(j).getData().getSectionId());
                            divid.add(String.valueOf(aa.get(j).getData().getDivisionIdApi()));
                            divname.add(aa.get(j).getData().getDivisionId());

                        }

                        // sub is compared by reference, so only the exact view instances bound in
                        // initViews select a branch.
                        if (sub != txttosubloc) {
                            subloc_id = ids;
                            subloc_name = names;
                            subloc_code = codes;
                        }
                        // The sublocation adapter reads the subloc_ lists just assigned, which
                        // share indexes with the location rows added in the loop.
                        if (sub == txtsubloc) {
                            autoSuggestSublocAdapter.setData(subloc_name, subloc_code);
                            autoSuggestSublocAdapter.notifyDataSetChanged();
                        } else if (sub == txttosubloc) {
                            tosubloc_id = ids;
                            tosubloc_name = names;
                            autoSuggesttoSublocAdapter.setData(names, codes);
                            autoSuggesttoSublocAdapter.notifyDataSetChanged();
                        }

                    } else {
                        Toast.makeText(getActivity(), "No result found...", Toast.LENGTH_LONG).show();
                    }
            }

            @Override
            public void onFailure(@NonNull Call<SublocationListResponse> call, @NonNull Throwable t) {

            }
        });

    }

    /**
     * Stores this instance in the static field so it can be reached through the class.
     * onCreateView calls it first, so the field names the most recently created view.
     */
    public void awake() {
        addServiceRequest_fragment = this;
    }
}

/*
 * Builds and submits a work-order form inside a Fragment. onCreateView binds the views, registers
 * the camera, gallery and permission launchers, and wires debounced autocomplete searches.
 * initLiseners attaches pickers and dialogs whose callbacks store each choice as display text plus
 * an id in String fields. Most lookups are Retrofit calls that fill parallel arrays or lists,
 * which later clicks index by position. On save, buttonClicked checks those fields in a fixed
 * order, callmethodforsavedata builds the available-days payload, and callwebserviceforaddtoserver
 * creates the order, optionally uploads a photo through addimage, and ends with
 * callwebserviceforavailabledays before opening HomeActivity. Several views and arrays are static,
 * and awake publishes the instance through addworkorder_fragment.
 */
package com.lorsarix.lorsarix.Fragments;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Activity.CaptureActivityPortait;
import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Adapter.AutoSuggestAdapter;
import com.lorsarix.lorsarix.Model.AssetData;
import com.lorsarix.lorsarix.Model.AssetDetailsResponse;
import com.lorsarix.lorsarix.Model.AssetItemDetails;
import com.lorsarix.lorsarix.Model.AvailableDays_List;
import com.lorsarix.lorsarix.Model.Availabledays;
import com.lorsarix.lorsarix.Model.Check;
import com.lorsarix.lorsarix.Model.Datamodel;
import com.lorsarix.lorsarix.Model.EmployeeResponse;
import com.lorsarix.lorsarix.Model.FacilityInspection;
import com.lorsarix.lorsarix.Model.FacilityInspectionResponse;
import com.lorsarix.lorsarix.Model.ImageRequestData;
import com.lorsarix.lorsarix.Model.ImageResponse;
import com.lorsarix.lorsarix.Model.SingleServiceReqData;
import com.lorsarix.lorsarix.Model.SingleServiceReqResponse;
import com.lorsarix.lorsarix.Model.SubData;
import com.lorsarix.lorsarix.Model.SublocationListResponse;
import com.lorsarix.lorsarix.Model.SuppiliersData;
import com.lorsarix.lorsarix.Model.SuppliersResponse;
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
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.hootsuite.nachos.NachoTextView;
import com.hootsuite.nachos.chip.Chip;
import com.hootsuite.nachos.validator.ChipifyingNachoValidator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Nearly all state lives in instance fields that dialogs and network callbacks write and
 * buttonClicked reads. Retrofit's enqueue delivers onResponse and onFailure on the Android main
 * thread, which is why those callbacks can touch views and fields directly without any locking.
 */
public class AddWorkorder_Fragment extends Fragment {
    /**
     * Request code for the capture intent started from onRequestPermissionsResult and matched
     * again in onActivityResult; the launcher-based camera path in onCreateView does not use it.
     */
    private static final int        CAMERA_REQUEST              = 1888;
    /**
     * Compared with requestCode in onRequestPermissionsResult; a grant under this code starts the
     * capture intent there.
     */
    private static final int        MY_CAMERA_PERMISSION_CODE   = 90;
    /**
     * JPEG bytes of the most recent image passed to setimageprofile; it is static because that
     * method is static.
     */
    static byte[]  byteArray;
    /**
     * Debounce wait in milliseconds. Each keystroke cancels the pending search message and reposts
     * it this far ahead, so typing four letters quickly sends one search 500 ms after the last key
     * instead of four searches.
     */
    private static final long AUTO_COMPLETE_DELAY = 500;
    /**
     * Message what-code for the debounce handlers. Each handleMessage compares msg.what with it;
     * it is used only as an identifier and never as a time, even though its value equals the
     * delay.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 500;
    /**
     * Set by awake() during onCreateView, so code that only has the class can reach the live
     * instance; it points at the most recently created instance.
     */
    public static AddWorkorder_Fragment addworkorder_fragment;
    RadioButton radio_yes, radio_no;
    TextView txtasset, contract;
    /**
     * Static so code holding only the class can update the selected-asset label; getsrdata and the
     * asset-list click in getAssetList also write it.
     */
    public static TextView txtassetselect;
    ArrayList<Employee> employeeList = new ArrayList<>();
    static TextView errormsg;
    static Button ok, cancel;
    /**
     * Shared by the offline warning, callalertdialog and viewDialogBox. Each call replaces the
     * reference, so the OK and Cancel handlers close whichever dialog was created last.
     */
    public static Dialog dialog;
    JsonElement availabledays;
    JSONObject daysmap;
    /**
     * edt_time and edt_timemin hold the estimated hours and minutes that buttonClicked joins into
     * etimatedtime; txtestamount is read into estimatedamount on save.
     */
    EditText edt_time, edt_timemin, edtname, edtmobile, txtestamount, edtworkloc;
    TextView edt_eventdate, taskreqdatetime, txtsubwork, txtfacinspe, txtproblemlist, wcon, seser, txtpriority, txtavailabletime, txtstatusdate, txtworktype, txtstatus, subloc_star, txtjobtype, txttechinician, txttechlabel, txtasset_status, label_assetstatus, label_ordertype, txtrequestno, txtonlinetech, txtdatelabel, txtdivision, txtworkdept, txtreqtype, txtjoblabel, txtonlinetechlabel;
    EditText edt_eventname, edt_eventdesc;

    public static AppCompatAutoCompleteTextView requestedby;
    CheckBox chk_all, chk_fri, chk_tue, chk_mon, chk_thu, chk_wed, chk_sat, chk_sun, chk_sms, chk_email;
    Button btn_saveevent, mike;
    TextView txtstartdate, txtenddate, txtremarks;
    /**
     * Each debounce handler serves one autocomplete box: handler for asset search, handleremployee
     * for requested-by, handlersubloc and handlertosubloc for the two sublocation boxes, and
     * handlersupplier for suppliers.
     */
    private Handler handler;
    private Handler handleremployee;
    private Handler handlersubloc;
    private Handler handlersupplier;
    private Handler handlertosubloc;
    LinearLayout lyt_supplier, lyt_tosubloc;
    LinearLayout lytwithincontract, lytsubwork, lytjobtype, lyt_tech, lytexe, lyt_subloc, lytenddate, lytstartdate, lytonlinetech, lytworkloc, lytchecklist, lytproblemlist, lytproblemlisttextview, lyt_asset, lyt_contract, lytfacinspe, lytassetst, lytdivision, lytworkdept, lyt_estamount;
    public static LinearLayout lytselectasset;
    /**
     * Chip inputs: txtchecklist collects checklist names that buttonClicked maps back to ids, and
     * txtexe offers the executives loaded by getexecutivelist.
     */
    NachoTextView txtchecklist, txtexe;
    int hour, minute;
    /**
     * Index into assetname and asset_id for the row picked in the getAssetList dropdown.
     */
    int position;
    /**
     * Retrofit service built in onCreateView; each request method receives the decrypted token and
     * a full URL built from utils.getBaseurl().
     */
    APIServices apiInterface;
    /**
     * Selection state sent to the server. Fields initialised to an empty string are tested with
     * equals in buttonClicked. Fields without an initialiser, such as servicereqid, supplier_id,
     * facinspeid, criticality_tpe, availabletimes and selectedassetst, stay null until chosen and
     * reach createWorkOrder as null. selectedcontract starts as "0", so a contract value is sent
     * even when none was picked.
     */
    String selectedstarttime = "", selectedendtime = "", txtSpeechInput, defaultdate, empid, user_type, userid, uservalue_id, assetid, assenamee, evtdate, evttime, criticality_tpe, estimatedamount, etimatedtime, name, mobile, requested_by = "", hashid, within_contract = "", servicereqid, frequeency = "", reqtype = "", uniqueid, selectedassetid = "", availabletimes, selectedcontract = "0", frequsupliernot = "", workduedate = "", workorder_type = "", facinspeid, duetime = "", contracnamee, customerval_id, requestid, requestedbynam, contraid, taskflag, filePath = "", selectedassetst, suppliernotify, supplier_id, idofsubwork = "", idofjobtype = "";
    AppUtils utils;
    ProgressDialog progressDialog;
    SharedPrefManager sharedPrefManager;
    /**
     * nameproblemlist holds the chip texts and idproblemlist the matching checklist ids; both are
     * rebuilt on each save in buttonClicked.
     */
    List<String> nameproblemlist;
    ArrayList<String> idproblemlist;

    /**
     * Payload for the availability update. callmethodforsavedata creates it fresh on each save,
     * the upload step attaches its image list, and callwebserviceforavailabledays sends it.
     */
    AvailableDays_List listdays = null;
    /**
     * Request code for the speech recognizer; onActivityResult matches it to copy the spoken text
     * into the description box.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    /**
     * Filled from the upload response in addimage and then placed as the single entry of list.
     */
    ImageRequestData imageRequestData = null;
    /**
     * Upload target returned as data.image by the create call; addimage posts the photo to this
     * URL.
     */
    String imageurl = "";
    /**
     * Options for the status dialog; the chosen string itself is stored in workstatus.
     */
    String[] statusrequest = new String[]{"Assigned", "Closed", "Completed", "Pending", "Working Progress"};
    String workstatus = "", work_priority = "";
    /**
     * Options for the availability dialog; the chosen string is passed to createWorkOrder as
     * availabletimes.
     */
    String[] availtime = new String[]{"Afternoon", "Evening", "Morning", "Any time", "Not applicable"};
    /**
     * Work types; the chosen string becomes jobworktype, and "Task" changes both the form layout
     * and the create endpoint used on save.
     */
    String[] worktype = new String[]{"Predictive", "Reactive", "Installation", "Task"};
    String jobworktype = "";
    /**
     * Priority options; the chosen label itself is sent as work_priority.
     */
    String[] workpriority = new String[]{"Normal", "Preventive Maintenance", "Urgent", "Within 6Hrs", "Within 12Hrs", "Within 24Hrs", "Within 48Hrs"};
    /**
     * Checked state per row of the technician dialog, rebuilt on every technicians() call from the
     * ids in technicianid.
     */
    boolean[] selectedtech;
    /**
     * Notification channels ("Sms", "Email") collected on save and joined into suppliernotify.
     */
    ArrayList<String> listn = new ArrayList<>();
    /**
     * Ids that validation and URLs test for emptiness. tosublocstionid stays empty unless the
     * destination sublocation box, shown for Installation, is used.
     */
    String sublocstionid = "", workdepartmentid = "", division_id = "", statusdate = "", tosublocstionid = "";
    String service_request = "";
    /**
     * suggname and suggid are parallel arrays from getchecklist; buttonClicked matches chip text
     * against suggname to recover the ids at the same index.
     */
    String taskdesc = "", suggname[], suggid[], str_employeename[], str_employeecode[];
    /**
     * Selected technician ids. They persist across dialog openings so technicians() can pre-check
     * them, and both create calls send the list as it stands.
     */
    ArrayList<String> technicianid = new ArrayList<>();
    ArrayList<String> executiveid = new ArrayList<>();
    /**
     * subworkname/subworkid and jobtypename/jobtypeid are parallel arrays filled by getsubwork and
     * getjobtype; start_time holds the minute slots built by the due-date listener.
     */
    String[] subworkname, jobtypename, subworkid, jobtypeid, start_time;
    /**
     * Static division names and ids at matching indexes, filled by getalldivision and read by the
     * division dialog.
     */
    public static String[] division;
    public static String[] divisionid;
    File photoFile = null;
    /**
     * Parallel lists from getAssetData, all indexed by the autocomplete position: assetrfc holds
     * each asset's uid and assetiddata its rfc value, next to name, criticality, sublocation name
     * and id, department and division.
     */
    ArrayList<String> asset_name;
    ArrayList<String> assetiddata;
    ArrayList<String> assetcriticality;
    ArrayList<String> assetrfc;
    ArrayList<String> asset_subname;
    ArrayList<String> assetworkdepartmentid;
    ArrayList<String> assetworkdepartmentname;
    ArrayList<String> assetdivisionid;
    ArrayList<String> Asset_subid;
    /**
     * Image records attached to listdays; replaced by a one-entry list after a successful upload
     * and left as it is otherwise.
     */
    List<ImageRequestData> list = new ArrayList<>();
    /**
     * Sublocation names and ids shared by both sublocation boxes and by getallsubloc; whichever of
     * those requests returned last decides what a clicked position maps to.
     */
    ArrayList<String> sublocname = new ArrayList<>();
    ArrayList<String> subloccode;
    ArrayList<String> sublocid;
    /**
     * Supplier names and ids at matching indexes for the supplier autocomplete and the full
     * supplier dialog.
     */
    ArrayList<String> suppliername = new ArrayList<>();
    ArrayList<String> supplierid = new ArrayList<>();
    /**
     * Work department names and ids, rebuilt by getallworkdepartment each time its dialog loads.
     */
    ArrayList<String> workdept = new ArrayList<>();
    ArrayList<String> workdeptid = new ArrayList<>();
    /**
     * Employee lists from requestedByserach; employeeid holds uids, employeename the names and
     * employeecode the codes passed to the adapter with the names.
     */
    ArrayList<String> employeename;
    ArrayList<String> employeecode;
    ArrayList<String> employeeid;
    ImageView scanbar;
    /**
     * Static together with bitmapprofileimmge because setimageprofile is static; they still refer
     * to the views and bitmap of the current instance.
     */
    static ImageView profileimag;
    static Bitmap bitmapprofileimmge;
    public static AppCompatAutoCompleteTextView asset;
    /**
     * Static result arrays of the asset, service-request and facility-inspection lookups; each
     * lookup replaces its pair, and the dialogs index both arrays of a pair by the same position.
     */
    public static String[] assetbarcode;
    public static String[] servicereqno;
    public static String[] requestidlist;
    public static String[] assetname;
    public static String[] asset_id;
    public static String[] asset_criticality;
    public static String[] facilityinspe;
    public static String[] facilityinspeid;
    /**
     * Base64 text of the last image, written by setimageprofile alongside byteArray.
     */
    static String Convertimage = "";
    public static LinearLayout lytasset;
    AppCompatAutoCompleteTextView txtsunloc, txt_tosubloc;
    AppCompatAutoCompleteTextView txtsupplier;
    String[] contractname;
    String[] contractid;
    private AutoSuggestAdapter autoSuggestAdapter;
    private AutoSuggestAdapter autoSuggestAdapterexe;
    private AutoSuggestAdapter autosuggestsubloc;
    private AutoSuggestAdapter autosuggesttosubloc;
    private AutoSuggestAdapter autoSuggestemployeeAdapter;
    private AutoSuggestAdapter autoSuggestsupplierAdapter;
    public static LinearLayout layoutreqnumber;
    RadioButton radio_direct, radio_against;
    RadioButton radio_internal, radio_external;
    /**
     * Activity-result launchers registered in onCreateView. Registration has to happen before the
     * fragment is started, which holds because onCreateView runs earlier in the lifecycle.
     */
    ActivityResultLauncher<String[]> permissionLauncher;
    ActivityResultLauncher<Uri> cameraLauncher;
    ActivityResultLauncher<String> galleryLauncher;
    /**
     * Content URI of the camera output file, created through FileProvider and handed to the
     * capture activity.
     */
    Uri imageuri;
    /**
     * Static buffer reused by setimageprofile; it is created in onCreateView, so setimageprofile
     * must not run before that.
     */
    static ByteArrayOutputStream byteArrayOutputStream;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are inflated and bound first because every label and listener set below reads
        // fields that initViews assigns.
        View view = inflater.inflate(R.layout.addworkorder_fragment, container, false);
        Utilities.setVisibilitiesFoBottombar(getActivity());
        utils = new AppUtils(getActivity());
        // userid and empid both come from the stored login through AppUtils.
        userid = utils.getLoginuserid();
        initViews(view);
        // Html renders the label text in black followed by a red asterisk marking a required
        // field.
        label_ordertype.setText(Html.fromHtml("<font color=#000000>" + "Work Order Type" + "</font> <font color=#DF0D05>" + "*" + "</font>", Html.FROM_HTML_MODE_LEGACY));
        label_assetstatus.setText(Html.fromHtml("<font color=#000000>" + "Asset Status" + "</font> <font color=#DF0D05>" + "*" + "</font>", Html.FROM_HTML_MODE_LEGACY));
        // The destination sublocation row stays hidden until callfunctionforworktype sees
        // Installation.
        lyt_tosubloc.setVisibility(View.GONE);
        // empid defaults to the logged-in employee, so "Requested By" passes validation even if
        // the box is never used; a dropdown pick or a loaded service request replaces it.
        empid = utils.getEmployeeid();
        awake();
        sharedPrefManager = new SharedPrefManager(getActivity());
        // sharedPrefManager and apiInterface have to exist before getalldivision, which uses both
        // for its first request.
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        // Starts at once so the division dialog has data and txtdivision is preset to the user's
        // current division.
        getalldivision();
        // Created before any image can be set, since setimageprofile resets and writes this
        // buffer.
        byteArrayOutputStream = new ByteArrayOutputStream();

        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                permissions -> {
                    // getOrDefault yields false for a permission absent from the result map, so a
                    // cancelled request counts as refused.
                    Boolean cameraGranted = permissions.getOrDefault(Manifest.permission.CAMERA, false);
                    Boolean mediaImagesGranted = permissions.getOrDefault(Manifest.permission.READ_MEDIA_IMAGES, false);
                    // Only a refusal of both permissions is reported as denied. Neither branch
                    // reopens the camera or gallery, so after granting the user has to tap the
                    // photo again.
                    if (!cameraGranted && !mediaImagesGranted)
                    {
                        Toast.makeText(getContext(), "Permissions denied", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Toast.makeText(getContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
                    }
                }
        );


        // TakePicture writes the full-size photo into imageuri, which openCamera created from the
        // file at filePath, and reports true on success.
        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.TakePicture(),
                result -> {
                    if (result) {
                        // The photo is decoded, rotated by ImageOrientation, deleted and written
                        // back to the same path, so the file that addimage later compresses and
                        // uploads has the corrected orientation.
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        Bitmap correctBitmap = ImageOrientation.checkOrientation(getActivity(), filePath, bitmap);
                        final File file = new File(filePath);
                        file.delete();
                        try (FileOutputStream out = new FileOutputStream(filePath)) {
                            // Quality 100 keeps the rewritten JPEG as close to the rotated bitmap
                            // as the format allows.
                            correctBitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                                    out);
                        } catch (IOException e) {
                            // A write failure is rethrown unchecked because the lambda cannot
                            // throw IOException.
                            throw new RuntimeException(e);
                        }
                        setimageprofile(correctBitmap);
                    }
                }
        );

        // GetContent returns a content URI; its bytes are copied into the cache so filePath points
        // at a real file that addimage can read.
        galleryLauncher  = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                uri -> {
                    if (uri != null) {

                        try {
                            File file = getFileFromUri(requireContext(), uri);
                            filePath = file.getAbsolutePath();
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                        Bitmap bitmap = null;
                        try {
                            // A decode failure leaves bitmap null, and setimageprofile ignores
                            // null, so the preview keeps the previous image while filePath already
                            // names the new copy.
                            bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        setimageprofile(bitmap);
                    }
                }
        );

        // The asset box cannot take focus until it is first touched, so it does not grab focus and
        // raise the keyboard when the form appears; returning false lets the touch continue to
        // normal handling.
        asset.setFocusable(false);
        asset.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                asset.setFocusableInTouchMode(true);
                return false;
            }
        });

        // Offers the sub work names loaded by getsubwork; the picked row's id is taken from
        // subworkid at the same index.
        txtsubwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme));
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.titlebar, null);
                builder.setCustomTitle(dialogLayout);
                TextView title = dialogLayout.findViewById(R.id.titletxt);
                title.setText("Select Sub Work");
                builder.setItems(subworkname, new DialogInterface.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    public void onClick(DialogInterface dialog, int position) {
                        txtsubwork.setText(subworkname[position]);
                        idofsubwork=subworkid[position];
                    }

                });
                builder.show();
            }
        });


        // Offers the job types loaded by getjobtype; the picked row's id is taken from jobtypeid
        // at the same index.
        txtjobtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme));
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.titlebar, null);
                builder.setCustomTitle(dialogLayout);
                TextView title = dialogLayout.findViewById(R.id.titletxt);
                title.setText("Select Job Type");
                builder.setItems(jobtypename, new DialogInterface.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    public void onClick(DialogInterface dialog, int position) {
                        txtjobtype.setText(jobtypename[position]);
                        idofjobtype=jobtypeid[position];
                    }

                });
                builder.show();
            }
        });
        profileimag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the camera-or-gallery chooser; both routes end in setimageprofile and set
                // filePath for the upload.
                selectImage();
            }
        });
        // Minutes are bounded between 0 and 59 through InputFilterMinMax; buttonClicked later
        // joins them to the hours as "h.mm".
        edt_timemin.setFilters(new InputFilter[]{new InputFilterMinMax("0", "59")});

        new RetrofitClient();
        // A stored setting decides whether the free-text work location row appears; both create
        // calls send its text either way.
        if (utils.getShowWorkLoc().equals("Yes")) {
            lytworkloc.setVisibility(View.VISIBLE);
        } else {
            lytworkloc.setVisibility(View.GONE);
        }
        // statusdate uses yyyy-MM-dd for the server while the label uses "dd MMM , yyyy"; both are
        // formatted from the same Calendar instance.
        Calendar c = Calendar.getInstance();
        DateFormat sdff = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        statusdate = sdff.format(c.getTime());
        final DateFormat sdf = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
        String formattedDatestatus = sdf.format(c.getTime());
        txtstatusdate.setText(formattedDatestatus);
        // A disabled TextView does not deliver clicks, so the status date stays at today.
        txtstatusdate.setEnabled(false);
        // Direct is the default service-request mode, so the request-number row stays hidden until
        // Against is chosen.
        service_request = "Direct";
        radio_direct.setChecked(true);
        layoutreqnumber.setVisibility(View.GONE);
        // The supplier search starts from the second typed character.
        autoSuggestsupplierAdapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_2);
        txtsupplier.setThreshold(2);
        txtsupplier.setAdapter(autoSuggestsupplierAdapter);
        txtsupplier.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txtsupplier.getWindowToken(), 0);
                // The position indexes suppliername and supplierid as they were passed to setData,
                // so both lists must stay in the same order between the search and the click.
                txtsupplier.setText(suppliername.get(position));
                supplier_id = supplierid.get(position);
            }
        });
        txtsupplier.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Cancel-and-repost keeps only the latest keystroke's message alive on the
                // supplier handler.
                handlersupplier.removeMessages(TRIGGER_AUTO_COMPLETE);
                handlersupplier.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Assigned after the watcher is attached; that is in time because the watcher only runs on
        // later edits.
        handlersupplier = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    // Empty text never triggers a search, so clearing the box leaves the previous
                    // suggestions in place.
                    if (!TextUtils.isEmpty(txtsupplier.getText())) {
                        getSuppliers(txtsupplier.getText().toString());
                    }
                }
                // Returning false leaves the message to the Handler's own handling, which does
                // nothing further here.
                return false;
            }
        });

        autoSuggestemployeeAdapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_2);
        requestedby.setThreshold(2);
        requestedby.setAdapter(autoSuggestemployeeAdapter);
        requestedby.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(requestedby.getWindowToken(), 0);

                // The chosen employee replaces the default empid; employeeid holds uids at the
                // same positions as the names.
                requestedby.setText(employeename.get(position));
                empid = employeeid.get(position);
            }
        });

        requestedby.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            //On text changed calls the handler to send message to call api after some delay
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                handleremployee.removeMessages(TRIGGER_AUTO_COMPLETE);
                handleremployee.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        handleremployee = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                //Api call if message is received
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(requestedby.getText())) {
                        // Mode 1 sends the typed text as the query and is the only mode that
                        // refills the suggestion adapter.
                        requestedByserach(requestedby.getText().toString(), 1);

                    }
                }
                return false;
            }
        });

        autoSuggestAdapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_2);
        asset.setThreshold(2);
        asset.setAdapter(autoSuggestAdapter);
        asset.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(asset.getWindowToken(), 0);
                // A picked asset fills in its sublocation, work department and division from the
                // lists at the same index and locks the department box, so those stay consistent
                // with the asset; getsubwork then reloads sub work and job type for that
                // department.
                selectedassetid = assetrfc.get(position);
                txtsunloc.setText(asset_subname.get(position));
                sublocstionid = Asset_subid.get(position);
                txtworkdept.setClickable(false);
                workdepartmentid = assetworkdepartmentid.get(position);
                txtworkdept.setText(assetworkdepartmentname.get(position));
                division_id = assetdivisionid.get(position);
                asset.setText(assetrfc.get(position) + " " + asset_name.get(position));
                getsubwork();
            }
        });
        asset.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            //On text changed calls the handler to send message to call api after some delay
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                handler.removeMessages(TRIGGER_AUTO_COMPLETE);
                handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                //Api call if message is received
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    // Searches only with non-empty text; results arrive through getAssetData into
                    // the parallel asset lists.
                    if (!TextUtils.isEmpty(asset.getText())) {
                        getAssetData(asset.getText().toString());
                    }
                }
                return false;
            }
        });
        autosuggestsubloc = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_2);
        txtsunloc.setThreshold(2);
        txtsunloc.setAdapter(autosuggestsubloc);
        txtsunloc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txtsunloc.getWindowToken(), 0);
                // Takes name and id from the shared sublocation lists at the clicked position.
                txtsunloc.setText(sublocname.get(position));
                sublocstionid = sublocid.get(position);
            }
        });
        txtsunloc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                handlersubloc.removeMessages(TRIGGER_AUTO_COMPLETE);
                handlersubloc.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        handlersubloc = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(txtsunloc.getText())) {
                        // Passes the box itself so getSublocData knows which adapter to refill.
                        getSublocData(txtsunloc.getText().toString(), txtsunloc);
                    }
                }
                return false;
            }
        });
        autosuggesttosubloc = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_2);
        txt_tosubloc.setThreshold(2);
        txt_tosubloc.setAdapter(autosuggesttosubloc);
        txt_tosubloc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txtsunloc.getWindowToken(), 0);
                // Reads the shared sublocname and sublocid lists, so the last sublocation search
                // from either box decides the id stored here.
                txt_tosubloc.setText(sublocname.get(position));
                tosublocstionid = sublocid.get(position);
            }
        });
        txt_tosubloc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                handlertosubloc.removeMessages(TRIGGER_AUTO_COMPLETE);
                handlertosubloc.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        handlertosubloc = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(txt_tosubloc.getText())) {
                        // Same debounced search as the main sublocation box, but the result fills
                        // the destination adapter.
                        getSublocData(txt_tosubloc.getText().toString(), txt_tosubloc);
                    }
                }
                return false;
            }
        });
        // Without a network only a warning is shown; setup continues, and later requests end in
        // their onFailure callbacks.
        if (!Utilities.getInstance(getActivity()).isNetAvailable()) {
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.singledialog);
            dialog.setCancelable(false);
            ok = (Button) dialog.findViewById(R.id.ok);
            errormsg = (TextView) dialog.findViewById(R.id.errormsg);
            errormsg.setText("Sorry,no Internet connection,Please connect to Mobiledata or Wifi");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        // The due date defaults to now: workduedate holds yyyy-MM-dd, duetime the 24-hour
        // HH:mm:ss, and the label the 12-hour time after an @ sign.
        SimpleDateFormat sdfd = new SimpleDateFormat("dd MMM , yyyy '@' hh:mm a", Locale.US);
        workduedate = sdff.format(c.getTime());
        duetime = new SimpleDateFormat("HH:mm:ss", Locale.US).format(c.getTime());
        String formattedDate = sdfd.format(c.getTime());
        edt_eventdate.setText(formattedDate);
        // Listeners are attached last, after every view is bound and the defaults are in place.
        initLiseners();
        return view;
    }

    /**
     * Shows a three-item chooser; the handler compares item text rather than index, so each label
     * must stay identical in items and in the comparisons.
     */
    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme));
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.titlebar, null);
        builder.setCustomTitle(dialogLayout);
        TextView title = dialogLayout.findViewById(R.id.titletxt);
        title.setText("Upload Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    cameraIntent();
                } else if (items[item].equals("Choose from Library")) {
                    galleryIntent();
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Asks for camera and media-image permissions together whichever action the user picked; the
     * launcher's callback only shows a toast.
     */
    private void checkAndRequestPermissions()
    {
        permissionLauncher.launch(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
        });
    }


    /**
     * API 33 and later check READ_MEDIA_IMAGES directly, earlier releases go through
     * Utility.checkPermission. When permission is missing nothing opens, and the user must choose
     * again after granting.
     */
    private void galleryIntent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            if (getActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES)!= PackageManager.PERMISSION_GRANTED)
            {
                checkAndRequestPermissions();
            }
            else
            {
                openGallery();
            }
        }
        else
        {
            if (Utility.checkPermission(getActivity()))
            {
                openGallery();
            }
        }
    }

    /**
     * Opens the camera only when CAMERA is already granted; otherwise it requests permissions and
     * stops.
     */
    private void cameraIntent() {

        if (getActivity().checkSelfPermission(android.Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED)
        {
            checkAndRequestPermissions();
        }
        else
        {
            openCamera();
        }

    }

    /**
     * The local photoFile shadows the field. createImageFile also sets filePath, which the
     * cameraLauncher callback reads. The authority packageName + ".provider" has to match a
     * FileProvider declared in the manifest, or getUriForFile throws.
     */
    private void openCamera()
    {
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException e)
        {
            throw new RuntimeException(e);
        }
        if (photoFile != null) {
             imageuri = FileProvider.getUriForFile(getActivity(), requireContext().getPackageName() + ".provider", photoFile);
            cameraLauncher.launch(imageuri);
        }
    }

    private void openGallery()
    {
        galleryLauncher.launch("image/*");
    }


    /**
     * Prefers the DISPLAY_NAME column of a content URI and falls back to the last path segment,
     * for example for a file URI or when the column is absent.
     */
    public String getFileName(Context context, Uri uri) {
        String result = null;

        if (uri.getScheme().equals("content")) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index != -1) {
                        result = cursor.getString(index);
                    }
                }
            }
        }

        if (result == null) {
            result = uri.getLastPathSegment();
        }

        return result;
    }

    public File getFileFromUri(Context context, Uri uri) throws IOException {
        // Copy the content into the app's cache directory under its display name
        String fileName = new File(getFileName(context, uri)).getName();
        File cacheDir = context.getCacheDir();
        File file = new File(cacheDir, fileName);
        // The canonical path must begin with the cache path plus a separator. With getName(),
        // which already kept only the last name part ("a/b.jpg" became "b.jpg"), this keeps the
        // copy inside the cache; a name such as ".." resolves to the cache's parent and is
        // rejected.
        if (!file.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid file name: " + fileName);
        }

        // An existing file of the same name is truncated and overwritten, so two picks with one
        // display name keep only the later copy.
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        OutputStream outputStream = new FileOutputStream(file);
        byte[] buffer = new byte[1024];
        int bytesRead;

        // Write data from the inputStream to the outputStream
        while ((bytesRead = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, bytesRead);
        }

        // Close the streams
        inputStream.close();
        // The streams are closed only after the loop; read returns -1 at the end, which ends the
        // loop.
        outputStream.close();

        return file;
    }
    /**
     * Must run after onCreateView because it writes profileimag and reuses byteArrayOutputStream.
     * A null bitmap is ignored. The buffer is reset first so byteArray and Convertimage hold only
     * this image; Base64.DEFAULT inserts line breaks into the text.
     */
    public static void setimageprofile(Bitmap correctBitmap) {

        if(correctBitmap!=null){
           bitmapprofileimmge=correctBitmap;
            profileimag.setImageBitmap(bitmapprofileimmge);
            byteArrayOutputStream.reset();
            bitmapprofileimmge.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byteArray = byteArrayOutputStream.toByteArray();
            Convertimage = Base64.encodeToString(byteArray, Base64.DEFAULT);
        }

    }

    /**
     * Handles requests made through requestPermissions. A grant under MY_CAMERA_PERMISSION_CODE
     * starts the capture intent for CAMERA_REQUEST; a grant under 200 or 1000 opens
     * ACTION_GET_CONTENT for request 1000. Both results arrive in onActivityResult, and a refusal
     * under 200 or 1000 does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                Toast.makeText(getActivity(), "camera permission granted", Toast.LENGTH_LONG).show();
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // resolveActivity returns null when no app handles the intent, and then nothing is
                // started.
                if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null)
                {
                    try {
                        // On failure photoFile keeps its earlier value; capture starts only when
                        // it is non-null.
                        photoFile = createImageFile();
                    } catch (IOException e)
                    {
                        // Error occurred while creating the File
                    }
                    if (photoFile != null)
                    {
                        imageuri = FileProvider.getUriForFile(getActivity(),
                                "net.smallacademy.android.fileprovider",
                                photoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageuri);
                        startActivityForResult(takePictureIntent, CAMERA_REQUEST);
                    }
                }
            } else {
                Toast.makeText(getActivity(), "camera permission denied", Toast.LENGTH_LONG).show();
            }
        }
        else if(requestCode==200)
        {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivityForResult(intent, 1000);
                }
            }
        }
        else if( requestCode==1000){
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
     * Creates an empty .jpg in the app's external Pictures folder; createTempFile adds a unique
     * part after the prefix so names do not collide. The path goes into filePath, which the camera
     * callbacks decode and addimage uploads.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File  storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        filePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Loads job types for workdepartmentid. The body is a flat object of id-to-name pairs plus a
     * "code" entry, which is skipped; for example {"code":200,"7":"Repair"} gives jobtypeid ["7"]
     * and jobtypename ["Repair"]. A 200 shows the job type row, a failure hides it, and any other
     * status leaves it unchanged.
     */
    public void getjobtype() {
        String url = utils.getBaseurl() + "api/admin/pm_cali/list/job_type/" + workdepartmentid;
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call = apiInterface.getproblemlist(token, url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    lytjobtype.setVisibility(View.VISIBLE);
                    ArrayList<String> keyslist = new ArrayList<>();
                    ArrayList<String> valueslist = new ArrayList<>();
                    JsonObject jsonObject = new JsonObject();
                    JsonObject res = response.body();
                    Set<Map.Entry<String, JsonElement>> entrySet = res.entrySet();
                    for (Map.Entry<String, JsonElement> entry : entrySet) {
                        if (!entry.getKey().equals("code")) {
                            valueslist.add(String.valueOf(entry.getValue().getAsString()));
                            keyslist.add(entry.getKey());
                        }
                    }
                    jobtypeid = new String[(keyslist.size())];
                    jobtypename = new String[(keyslist.size())];
                    for (int j = 0; j < valueslist.size(); j++) {
                        jobtypeid[j] = keyslist.get(j);
                        jobtypename[j] = valueslist.get(j);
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
     * Loads sub work for workdepartmentid in the same way, then calls getjobtype from both
     * callbacks, so job types refresh whether or not sub work loaded. Its callers are the asset
     * pick, the barcode lookup and the department dialog, each after setting workdepartmentid.
     */
    public void getsubwork() {
        String url = utils.getBaseurl() + "api/admin/pm_cali/list/sub_work/" + workdepartmentid;
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call = apiInterface.getproblemlist(token, url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    lytsubwork.setVisibility(View.VISIBLE);
                    ArrayList<String> keyslist = new ArrayList<>();
                    ArrayList<String> valueslist = new ArrayList<>();
                    JsonObject jsonObject = new JsonObject();
                    JsonObject res = response.body();
                    Set<Map.Entry<String, JsonElement>> entrySet = res.entrySet();
                    for (Map.Entry<String, JsonElement> entry : entrySet) {
                        if (!entry.getKey().equals("code")) {
                            valueslist.add(String.valueOf(entry.getValue().getAsString()));
                            keyslist.add(entry.getKey());
                        }
                    }
                    subworkname = new String[(keyslist.size())];
                    subworkid = new String[(keyslist.size())];
                    for (int j = 0; j < valueslist.size(); j++) {
                        subworkid[j] = keyslist.get(j);
                        subworkname[j] = valueslist.get(j);
                    }

                }
                getjobtype();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Job types are still loaded when the sub work request fails.
                getjobtype();

                lytsubwork.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Binds every view field by id; the rest of the class relies on this having run, including the
     * labels set right after it in onCreateView.
     */
    @SuppressLint({"WrongViewCast", "NewApi"})
    private void initViews(View view) {
        txtstartdate = view.findViewById(R.id.txtstartdate);
        txtenddate = view.findViewById(R.id.txtenddate);
        lytstartdate = view.findViewById(R.id.lytstartdate);
        lytenddate = view.findViewById(R.id.lytenddate);
        lytonlinetech = view.findViewById(R.id.lytonlinetech);
        lytexe= view.findViewById(R.id.lytexe);
        txtexe= view.findViewById(R.id.txtexe);
        txtonlinetech= view.findViewById(R.id.txtonlinetech);
        label_ordertype= view.findViewById(R.id.label_ordertype);
        lyt_tech= view.findViewById(R.id.lyt_tech);
        lytwithincontract= view.findViewById(R.id.lytwithincontract);
        lytsubwork= view.findViewById(R.id.lytsubwork);
        lytjobtype= view.findViewById(R.id.lytjobtype);
        txtsubwork= view.findViewById(R.id.txtsubwork);
        txtjobtype= view.findViewById(R.id.txtjobtype);
        profileimag= view.findViewById(R.id.profileimag);
        edtworkloc= view.findViewById(R.id.edtworkloc);
        txtproblemlist= view.findViewById(R.id.txtproblemlist);
        lytworkloc= view.findViewById(R.id.lyt_workloc);
        lytchecklist= view.findViewById(R.id.lytchecklist);
        lytproblemlist= view.findViewById(R.id.lytproblemlist);
        lytproblemlisttextview= view.findViewById(R.id.lytproblemlisttextview);
        txtchecklist= view.findViewById(R.id.txtchecklist);
        seser= view.findViewById(R.id.seser);
        wcon= view.findViewById(R.id.wcon);
        txtreqtype= view.findViewById(R.id.txtreqtype);
        txtstatusdate= view.findViewById(R.id.txtstatusdate);
        txtremarks= view.findViewById(R.id.txtremarks);
        btn_saveevent= view.findViewById(R.id.btn_saveevent);
        mike= view.findViewById(R.id.img_mike);
        edt_eventdesc= view.findViewById(R.id.edt_eventdesc);
        chk_sms= view.findViewById(R.id.chk_sms);
        chk_email= view.findViewById(R.id.chk_email);
        txtavailabletime= view.findViewById(R.id.txtavailabletime);
        chk_all= view.findViewById(R.id.chk_all);
        chk_fri= view.findViewById(R.id.chk_fri);
        chk_thu= view.findViewById(R.id.chk_thu);
        chk_wed= view.findViewById(R.id.chk_wed);
        chk_mon= view.findViewById(R.id.chk_mon);
        chk_tue= view.findViewById(R.id.chk_tue);
        chk_sun= view.findViewById(R.id.chk_sun);
        chk_sat= view.findViewById(R.id.chk_sat);
        edtmobile= view.findViewById(R.id.edtmobile);
        edtname= view.findViewById(R.id.edtname);
        txtstatus= view.findViewById(R.id.txtstatus);
        requestedby= view.findViewById(R.id.requestedby);
        txtfacinspe= view.findViewById(R.id.txtfacinspe);
        txtdatelabel= view.findViewById(R.id.txtdatelabel);
        contract= view.findViewById(R.id.contract);
        radio_yes= view.findViewById(R.id.radio_yes);
        radio_no= view.findViewById(R.id.radio_no);
        txtsupplier = view.findViewById(R.id.txtsupplier);
        txt_tosubloc = view.findViewById(R.id.txt_tosubloc);
        lyt_tosubloc=view.findViewById(R.id.lyt_tosubloc);
        edt_time= view.findViewById(R.id.edt_time1);
        edt_timemin= view.findViewById(R.id.edt_time2);
        txtpriority= view.findViewById(R.id.txtpriority);
        txtworktype= view.findViewById(R.id.txtworktype);
        txttechinician= view.findViewById(R.id.txttech);
        asset= view.findViewById(R.id.asset);
        scanbar= view.findViewById(R.id.scanbar);
        lytasset= view.findViewById(R.id.lytasset);
        txtassetselect= view.findViewById(R.id.txtassetselect);
        txtasset= view.findViewById(R.id.txtasset);
        subloc_star= view.findViewById(R.id.subloc_star);
        txttechlabel= view.findViewById(R.id.txttechlabel);
        lyt_contract= view.findViewById(R.id.lyt_contract);
        lyt_asset= view.findViewById(R.id.lyt_asset);
        lyt_supplier = view.findViewById(R.id.lyt_supplier);
        lyt_estamount = view.findViewById(R.id.lytestamount);
        lytfacinspe = view.findViewById(R.id.lytfacinspe);
        txtestamount = view.findViewById(R.id.txtamount);
        layoutreqnumber = view.findViewById(R.id.layoutreqnumber);
        lytselectasset = view.findViewById(R.id.lytselectasset);
        lytassetst = view.findViewById(R.id.lyt_assetst);
        lytworkdept = view.findViewById(R.id.lytworkdept);
        lytdivision = view.findViewById(R.id.lytdivision);
        lyt_subloc = view.findViewById(R.id.lyt_subloc);
        txtasset_status = view.findViewById(R.id.txtasset_status);
        label_assetstatus = view.findViewById(R.id.label_assetstatus);
        txtrequestno = view.findViewById(R.id.txtrequestno);
        radio_direct = view.findViewById(R.id.radio_direct);
        radio_against = view.findViewById(R.id.radio_against);
        radio_internal = view.findViewById(R.id.radio_internal);
        radio_external = view.findViewById(R.id.radio_external);
        edt_eventdate = view.findViewById(R.id.edt_workdue);
        taskreqdatetime = view.findViewById(R.id.txt_requesteddatetime);
        txtworkdept = view.findViewById(R.id.txtworkdept);
        txtsunloc = view.findViewById(R.id.txtsubloc);
        txtdivision = view.findViewById(R.id.txtdivision);
        txtjoblabel = view.findViewById(R.id.txtjoblabel);
        txtonlinetechlabel = view.findViewById(R.id.txtonlinetechlabel);
        // The request-number row starts hidden; only the Against choice shows it.
        layoutreqnumber.setVisibility(View.GONE);
    }

    /**
     * Attaches the click and touch handlers; it must run after initViews because each handler
     * captures bound view fields.
     */
    private void initLiseners() {
        txtexe.addTextChangedListener(new TextWatcher()
        {
            @SuppressLint("RestrictedApi")
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("RestrictedApi")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });
        // Touching the executive box opens the dropdown of whatever adapter getexecutivelist last
        // installed; returning false keeps normal touch handling.
        txtexe.setOnTouchListener(new View.OnTouchListener()
        {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                txtexe.showDropDown();
                return false;
            }
        });
        // The answer is kept only as label text; technicians() and getexecutivelist read it back
        // and add is_online=1 when it reads "Yes".
        txtonlinetech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                final String[] textarr = {"Yes","No"};
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Show Only Online Technician");
                builder.setItems(textarr, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int position)
                    {
                        txtonlinetech.setText(textarr[position]);
                    }
                });
                builder.show();
            }
        });
        txtfacinspe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap loads the inspection list again before showing it.
                getFacilityInspe();
            }
        });

        txtasset_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen status goes to selectedassetst for the request, while buttonClicked
                // checks the label text.
                final String assets[] = new String[]{"Working", "Partially Working","Defective"};
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme));
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.titlebar, null);
                builder.setCustomTitle(dialogLayout);
                TextView title = dialogLayout.findViewById(R.id.titletxt);
                title.setText("Select Asset status");
                builder.setItems(assets, new DialogInterface.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    public void onClick(DialogInterface dialog, int position) {
                        selectedassetst = assets[position];
                        txtasset_status.setText(selectedassetst);
                    }
                });
                builder.show();
            }
        });

        txtrequestno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewServiceRequest();
            }
        });

        // Asset Complaint shows the asset, asset status and checklist rows and hides division,
        // since a picked asset brings its own division. Other types hide the asset rows and show
        // division and department, which buttonClicked then requires.
        txtreqtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] req_arr = new String[]{"Facility Complaint", "Asset Complaint"};
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme));
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.titlebar, null);
                builder.setCustomTitle(dialogLayout);
                TextView title = dialogLayout.findViewById(R.id.titletxt);
                title.setText("Select Request Type");
                builder.setItems(req_arr, new DialogInterface.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    public void onClick(DialogInterface dialog, int position) {
                        reqtype = req_arr[position];
                        txtreqtype.setText(reqtype);
                        if (reqtype.equals("Asset Complaint")) {
                            lyt_subloc.setVisibility(View.VISIBLE);
                            lyt_asset.setVisibility(View.VISIBLE);
                            lytassetst.setVisibility(View.VISIBLE);
                            txtworkdept.setClickable(true);
                            lytdivision.setVisibility(View.GONE);
                            lytchecklist.setVisibility(View.VISIBLE);


                        } else {
                            lyt_asset.setVisibility(View.GONE);
                            lytassetst.setVisibility(View.GONE);
                            txtworkdept.setClickable(true);
                            lytworkdept.setVisibility(View.VISIBLE);
                            lytdivision.setVisibility(View.VISIBLE);
                            lyt_subloc.setVisibility(View.VISIBLE);
                            lytchecklist.setVisibility(View.GONE);
                        }
                    }
                });
                builder.show();
            }

        });

        // The minimum is one second before now, so earlier days are blocked while today stays
        // selectable.
        txtstatusdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), stdate, mYear, mMonth, mDay);
                mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                mDatePicker.show();
            }
        });
        // Starts a portrait barcode scan with request code 45. The integrator is built from
        // getActivity(), so the scan result goes to the host activity; this fragment's
        // onActivityResult has no case for 45.
        scanbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentIntegrator integrator = new IntentIntegrator(getActivity());
                integrator.setPrompt("Scan barcode");
                integrator.setCaptureActivity(CaptureActivityPortait.class);
                integrator.setOrientationLocked(true);
                integrator.setRequestCode(45);
                integrator.initiateScan();
            }
        });
        // Shows the manual asset list, filtered by the current sublocation when one is set, and
        // clears the search text.
        txtassetselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAssetList();
                lytasset.setVisibility(View.VISIBLE);
                asset.setText("");

            }
        });
        txtstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callfunctionforstatus(statusrequest);
            }
        });

        txtworktype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callfunctionforworktype(worktype);
            }
        });
        // The department list loads on every tap; a pick clears and reloads sub work and job type.
        txtworkdept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getallworkdepartment();
            }
        });
        // Changing division clears the sublocation lists and the chosen sublocation, because
        // sublocation search filters by division_id and the old sublocation may belong to another
        // division.
        txtdivision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sublocid = new ArrayList<>();

                sublocname = new ArrayList<>();

                subloccode = new ArrayList<>();
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme));
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.titlebar, null);
                builder.setCustomTitle(dialogLayout);
                TextView title = dialogLayout.findViewById(R.id.titletxt);
                title.setText("Select Division");
                builder.setItems(division, new DialogInterface.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    public void onClick(DialogInterface dialog, int position) {
                        txtdivision.setText(division[position]);
                        division_id = divisionid[position];
                        txtsunloc.setText("");
                        sublocstionid = "";
                    }
                });
                builder.show();
            }
        });
        txttechinician.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds its URL from the current department, division, online label and work type
                // at tap time.
                technicians();
            }
        });

        txtsunloc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap loads the full sublocation list into a dialog, while typing in the same
                // box uses the debounced search.
                getallsubloc();
            }
        });

        txtpriority.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                callfunctionforworkpriority(workpriority);
            }
        });
        txtavailabletime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                callfunctionforavailtime(availtime);
            }
        });

        // Direct undoes what getsrdata filled in for an Against request: it clears the request
        // type, servicereqid, remarks and sublocation, restores the logged-in employee as empid,
        // re-enables locked fields and hides the request-specific rows.
        radio_direct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                service_request = "Direct";
                radio_direct.setChecked(true);
                txtremarks.setEnabled(true);
                txtsunloc.setEnabled(true);
                txtreqtype.setText("");
                reqtype = "";
                servicereqid = null;
                requestedby.setText("");
                empid = utils.getEmployeeid();
                txtsunloc.setText("");
                sublocstionid = "";
                txtsunloc.setBackgroundResource(R.drawable.border);
                txtreqtype.setBackgroundResource(R.drawable.border);
                txtremarks.setBackgroundResource(R.drawable.border);
                txtremarks.setText("");
                layoutreqnumber.setVisibility(View.GONE);
                txtreqtype.setClickable(true);
                lytfacinspe.setVisibility(View.GONE);
                lytproblemlist.setVisibility(View.GONE);
                lyt_asset.setVisibility(View.GONE);
                lytassetst.setVisibility(View.GONE);
                edt_eventdesc.setText("");
            }
        });

        // Against needs a request number; the request type is locked because getsrdata fills it
        // from the chosen service request.
        radio_against.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                service_request = "Against";
                txtreqtype.setClickable(false);
                radio_against.setChecked(true);
                layoutreqnumber.setVisibility(View.VISIBLE);
                lytfacinspe.setVisibility(View.VISIBLE);
                lytproblemlist.setVisibility(View.VISIBLE);
            }
        });
        layoutreqnumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Internal orders need technicians, so the supplier and amount rows are hidden and the
        // technician rows shown.
        radio_internal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                workorder_type = "Internal";
                lyt_supplier.setVisibility(View.GONE);
                lyt_estamount.setVisibility(View.GONE);
                lytonlinetech.setVisibility(View.VISIBLE);
                lyt_tech.setVisibility(View.VISIBLE);
                radio_internal.setChecked(true);
            }
        });

        // External orders need a supplier; the technician rows appear as well when the stored
        // setting equals "1".
        radio_external.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                workorder_type = "External";
                lytonlinetech.setVisibility(View.GONE);
                lyt_tech.setVisibility(View.GONE);
                lyt_supplier.setVisibility(View.VISIBLE);
                lyt_estamount.setVisibility(View.VISIBLE);
                radio_external.setChecked(true);
                if(utils.getShow_technicians_in_external_work_order().equals("1")){
                    lytonlinetech.setVisibility(View.VISIBLE);
                    lyt_tech.setVisibility(View.VISIBLE);
                }

            }
        });
        // Contracts load for the asset selected at this moment, so the asset should be chosen
        // before answering Yes.
        radio_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                within_contract = "Yes";
                getContracts();
                lyt_contract.setVisibility(View.VISIBLE);
                radio_yes.setChecked(true);
            }
        });
        radio_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                within_contract = "No";
                lyt_contract.setVisibility(View.GONE);
                radio_no.setChecked(true);
            }
        });
        // Opens only while Yes is checked; contractname and contractid come from getContracts, and
        // selectedcontract takes the id at the picked index.
        contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (radio_yes.isChecked()) {
                    contract.setFocusable(true);
                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme));
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogLayout = inflater.inflate(R.layout.titlebar, null);
                    builder.setCustomTitle(dialogLayout);
                    TextView title = dialogLayout.findViewById(R.id.titletxt);
                    title.setText("Select Contract");
                    builder.setItems(contractname, new DialogInterface.OnClickListener() {
                        @SuppressLint("SetTextI18n")
                        public void onClick(DialogInterface dialog, int position) {
                            contract.setText(contractname[position]);
                            selectedcontract = contractid[position];
                        }
                    });
                    builder.show();
                    evtdate = edt_eventdate.getText().toString().trim();

                }
            }
        });
        // Every touch requests the checklist again and rebuilds the suggestions; returning false
        // lets the touch still place the cursor.
        txtchecklist.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                getchecklist();
                return false;
            }
        });

        mike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recognizer's text arrives in onActivityResult under REQ_CODE_SPEECH_INPUT.
                promptSpeechInput();
            }
        });
        edt_eventdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Current Day
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                // The date listener follows up with a time-slot dialog, so due date and time are
                // picked in two steps.
                final DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), date, mYear, mMonth, mDay);
                mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                mDatePicker.show();
            }
        });
        txtstartdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Current Day
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR);
                final int mMonth = c.get(Calendar.MONTH);
                final int mDay = c.get(Calendar.DAY_OF_MONTH);

                // Start dates begin at today; the startdate listener also clears the end date.
                final DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), startdate, mYear, mMonth, mDay);
                mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                mDatePicker.show();
            }
        });
        txtenddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Current Day
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR);
                final int mMonth = c.get(Calendar.MONTH);
                final int mDay = c.get(Calendar.DAY_OF_MONTH);
                DateFormat dff = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                try {
                    // The earliest end day is the chosen start date, read back from
                    // selectedstarttime, or today while no start date has been picked.
                    if (!selectedstarttime.equals("")) {
                        c.setTime(dff.parse(selectedstarttime));
                    }
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                // Year, month and day were read before c moved to the start date, so the dialog
                // opens on today while its minimum is the start date.
                final DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), enddate, mYear, mMonth, mDay);
                mDatePicker.getDatePicker().setMinDate(c.getTimeInMillis());
                mDatePicker.show();
            }
        });
        btn_saveevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonClicked();
            }
        });

    }

    /**
     * Keeps statusdate in yyyy-MM-dd for the server and shows "dd MMM , yyyy" on the label.
     */
    final DatePickerDialog.OnDateSetListener stdate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            String myFormat = "dd MMM , yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            Calendar myCalendar = Calendar.getInstance();
            // Calendar.set keeps the current time of day; only the date part is formatted here.
            myCalendar.set(year, monthOfYear, dayOfMonth);
            SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            statusdate= dff.format(myCalendar.getTime());
            String network_date = sdf.format(myCalendar.getTime());
            txtstatusdate.setText(network_date);
        }

    };
    /**
     * Single-choice dialog for work status; the chosen text is stored in workstatus and shown in
     * txtstatus.
     */
    private void callfunctionforstatus(String strLs[])
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme));
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.titlebar, null);
        builder.setCustomTitle(dialogLayout);
        TextView title = dialogLayout.findViewById(R.id.titletxt);
        title.setText("Select status");
        builder.setItems(strLs, new DialogInterface.OnClickListener()
        {
            @SuppressLint("SetTextI18n")
            public void onClick(DialogInterface dialog, int position) {
                {
                    workstatus = strLs[position];
                    txtstatus.setText(workstatus);
                }
            }
        });
        builder.show();
    }
    /**
     * Single-choice dialog for priority; the chosen label is stored in work_priority, which
     * buttonClicked requires.
     */
    private void callfunctionforworkpriority(String strLs[])
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme));
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.titlebar, null);
        builder.setCustomTitle(dialogLayout);
        TextView title = dialogLayout.findViewById(R.id.titletxt);
        title.setText("Select Priority");
        builder.setItems(strLs, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int position) {
                work_priority = strLs[position];
                txtpriority.setText(work_priority);
            }

        });
        builder.show();
    }

    /**
     * Stores the chosen work type and reshapes the form. Installation shows the destination
     * sublocation. Task fixes the request type to "Facility Request", renames technician to
     * Executive, shows start and end dates and hides asset and contract rows; buttonClicked then
     * demands start and end dates, skips the contract check, and the save uses
     * createWorkOrdertask. Any other type clears the request type and restores the default labels.
     */
    private void callfunctionforworktype(String strLs[])
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme));
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.titlebar, null);
        builder.setCustomTitle(dialogLayout);
        TextView title = dialogLayout.findViewById(R.id.titletxt);
        title.setText("Select work type");
        builder.setItems(strLs, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int position) {
                jobworktype = strLs[position];
                txtworktype.setText(jobworktype);
                if(jobworktype.equalsIgnoreCase("installation")){
                    lyt_tosubloc.setVisibility(View.VISIBLE);
                }

                if (jobworktype.equalsIgnoreCase("Task"))
                {
                    txtreqtype.setText("Facility Request");
                    reqtype = "Facility Request";
                    subloc_star.setVisibility(View.GONE);
                    txtreqtype.setEnabled(false);
                    lyt_asset.setVisibility(View.GONE);
                    lyt_tosubloc.setVisibility(View.GONE);
                    lytassetst.setVisibility(View.GONE);
                    txtreqtype.setClickable(false);

                    txtonlinetechlabel.setText("Show Only Online Executive");
                    lytstartdate.setVisibility(View.VISIBLE);
                    lytenddate.setVisibility(View.VISIBLE);
                    txtjoblabel.setText("Task Description & Remarks");
                    txttechlabel.setText("Executive");
                    lytwithincontract.setVisibility(View.GONE);
                    txtdatelabel.setText("Task Date & Time");
                } else {
                    txtreqtype.setText("");
                    reqtype = "";
                    txtonlinetechlabel.setText("Show Only Online Tech.");
                    lytstartdate.setVisibility(View.GONE);
                    lytenddate.setVisibility(View.GONE);
                    lytwithincontract.setVisibility(View.VISIBLE);
                    txtdatelabel.setText("Work Due");
                    txttechlabel.setText("Technician");
                    txtjoblabel.setText("Job Description");
                    txtreqtype.setEnabled(true);
                    txtreqtype.setClickable(true);
                }
            }
        });
        builder.show();
    }

    /**
     * Single-choice dialog for the available time; the chosen text is stored in availabletimes.
     */
    private void callfunctionforavailtime(String strLs[])
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme));
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.titlebar, null);
        builder.setCustomTitle(dialogLayout);
        TextView title = dialogLayout.findViewById(R.id.titletxt);
        title.setText("Select time");
        builder.setItems(strLs, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int position) {
                availabletimes = strLs[position];
                txtavailabletime.setText(availabletimes);
            }
        });
        builder.show();
    }

    /**
     * Picking a start date clears the end date, because the end picker uses selectedstarttime as
     * its minimum and an older end date could now fall before the start.
     */
    final DatePickerDialog.OnDateSetListener startdate = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            Calendar myCalendar = Calendar.getInstance();
            myCalendar.set(year, monthOfYear, dayOfMonth);
            SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
            String network_date = sdf.format(myCalendar.getTime());
            txtstartdate.setText(network_date);
            selectedstarttime = dff.format(myCalendar.getTime());
            selectedendtime = "";
            txtenddate.setText("");
        }
    };

    /**
     * Stores the end day as yyyy-MM-dd in selectedendtime, which createWorkOrdertask sends.
     */
    final DatePickerDialog.OnDateSetListener enddate = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            Calendar myCalendar = Calendar.getInstance();
            myCalendar.set(year, monthOfYear, dayOfMonth);
            DateFormat dff = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
            String network_date = sdf.format(myCalendar.getTime());
            txtenddate.setText(network_date);
            selectedendtime = dff.format(myCalendar.getTime());

        }
    };

    /**
     * Reads the form into fields, resolves checklist ids, then checks the rules in order; the
     * first failure shows a dialog and stops, and only a full pass reaches callmethodforsavedata.
     */
    private void buttonClicked() {
        estimatedamount = txtestamount.getText().toString();
        // Hours and minutes default to "00"; hours "3" with an empty minutes box gives "3.00", and
        // minutes "45" alone gives "00.45".
        String time = "00", mintue = "00";
        if (!edt_time.getText().toString().equals("")) {
            time = edt_time.getText().toString();
        }
        if (!edt_timemin.getText().toString().equals("")) {
            mintue = edt_timemin.getText().toString();
        }

        etimatedtime = time + "." + mintue;
        taskdesc = edt_eventdesc.getText().toString().trim();
        name = edtname.getText().toString();
        mobile = edtmobile.getText().toString();
        requested_by = requestedby.getText().toString();
        nameproblemlist = new ArrayList<>();
        idproblemlist = new ArrayList<>();
        // getChipValues replaces the freshly created list, so only the chips present now count.
        nameproblemlist = txtchecklist.getChipValues();
        // Each chip text equal to a suggestion name adds that suggestion's id, and text not among
        // the suggestions is dropped. With suggname ["Leak","Noise"], suggid ["4","9"] and chips
        // ["Noise"], idproblemlist becomes ["9"]. suggname stays null until getchecklist has
        // loaded.
        if (suggname != null) {
            for (int i = 0; i < suggname.length; i++) {
                for (int j = 0; j < nameproblemlist.size(); j++) {
                    if (suggname[i].equals(nameproblemlist.get(j)))
                    {
                        idproblemlist.add(suggid[i]);
                    }
                }
            }
        }
        // Checks run in order, and the first empty requirement opens a dialog and stops the save.
        if (workduedate.equals("")) {
            edt_eventdate.requestFocus();
            callalertdialog("Please select work due date");
        } else if (jobworktype.equals("")) {
            txtworktype.requestFocus();
            callalertdialog("Please select work type");
        } else if (service_request.equals("")) {
            callalertdialog("Please select Service request");
        } else if (work_priority.equals("")) {
            txtpriority.requestFocus();
            callalertdialog("Please select work priority");
        } else if (reqtype.equals("")) {
            txtreqtype.requestFocus();
            callalertdialog("Please select request type");
        } else if (lytsubwork.getVisibility() == View.VISIBLE && idofsubwork.equals("")) {
            txtsubwork.requestFocus();
            callalertdialog("Please select Sub Work");
        } else if (lytjobtype.getVisibility() == View.VISIBLE && idofjobtype.equals("")) {
            txtjobtype.requestFocus();
            callalertdialog("Please select Job Type");
        } else if (jobworktype.equals("Task") && txtstartdate.getText().toString().equals("")) {
            txtstartdate.requestFocus();
            callalertdialog("Please select start date");
        } else if (jobworktype.equals("Task") && txtenddate.getText().toString().equals("")) {
            txtenddate.requestFocus();
            callalertdialog("Please select end date");
        } else if (reqtype.equals("Asset Complaint") && selectedassetid.equals("")) {
            asset.requestFocus();
            callalertdialog("Please select asset name");
        } else if (reqtype.equals("Asset Complaint") && txtasset_status.getText().toString().equals("")) {
            txtasset_status.requestFocus();
            callalertdialog("Please select asset status");
        } else if (!reqtype.equals("Asset Complaint") && !reqtype.equals("") && division_id.equals("")) {
            txtdivision.requestFocus();
            callalertdialog("Please select division");
        } else if (!reqtype.equals("Asset Complaint") && !reqtype.equals("") && workdepartmentid.equals("")) {
            txtworkdept.requestFocus();
            callalertdialog("Please select work department");
        } else if (workorder_type.equals("")) {
            callalertdialog("Please select work order type");
        } else if (txttechinician.getText().toString().equals("") && workorder_type.equalsIgnoreCase("Internal") && !jobworktype.equals("Task")) {
            callalertdialog("Please select Technician");
        }
        else if (txttechinician.getText().toString().equals("") &&  jobworktype.equals("Task")) {
            callalertdialog("Please select Executive");
        } else if (txtsupplier.getText().toString().equals("") && workorder_type.equalsIgnoreCase("External")) {
            callalertdialog("Please select Supplier");
        } else if (within_contract.equals("") && !jobworktype.equals("Task")) {
            callalertdialog("Please select Contract type");
        } else if (empid == null || empid.equals("null") || empid.equals("")) {
            requestedby.requestFocus();
            callalertdialog("Please select Requested By");
        } else if (statusdate.equals("")) {
            txtstatusdate.requestFocus();
            callalertdialog("Please select status date");
        }
        else
        {
            // Channels are joined with a leading comma that replaceFirst removes: both boxes give
            // ",Sms,Email" and then "Sms,Email"; no box gives a null suppliernotify.
            listn.clear();
            frequsupliernot = "";
            if (chk_sms.isChecked())
            {
                listn.add("Sms");
            }
            if (chk_email.isChecked())
            {
                listn.add("Email");
            }
            if (listn != null && listn.size() > 0) {
                for (int j = 0; j < listn.size(); j++) {
                    frequsupliernot = frequsupliernot + "," + listn.get(j);
                }
                suppliernotify = frequsupliernot.replaceFirst(",", "");

            } else {
                frequsupliernot = "";
                suppliernotify = null;
            }
            callmethodforsavedata();
        }
    }

    /**
     * Shows a modal message whose OK and Cancel both just close it; it overwrites the static
     * dialog, ok, cancel and errormsg fields.
     */
    private void callalertdialog(String callstr) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exitapp_fragment);
        dialog.setCancelable(false);
        ok = (Button) dialog.findViewById(R.id.ok);
        cancel = (Button) dialog.findViewById(R.id.cancel);
        errormsg = (TextView) dialog.findViewById(R.id.errormsg);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        errormsg.setText(callstr);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Builds the available-days object: each checked day gets its short name, and the all box sets
     * all seven regardless of the others. Unchecked days are left unset. The object goes into a
     * new listdays before the create call starts.
     */
    private void callmethodforsavedata() {
        Availabledays availableDays = new Availabledays();
        listdays = new AvailableDays_List();
        if (chk_sat.isChecked()) {
            availableDays.setSat("Sat");
        }
        if (chk_sun.isChecked()) {
            availableDays.setSun("Sun");
        }
        if (chk_mon.isChecked()) {
            availableDays.setMon("Mon");
        }
        if (chk_tue.isChecked()) {
            availableDays.setTue("Tue");
        }
        if (chk_wed.isChecked()) {
            availableDays.setWed("Wed");
        }
        if (chk_thu.isChecked()) {
            availableDays.setThu("Thu");
        }
        if (chk_fri.isChecked()) {
            availableDays.setFri("Fri");
        }
        if (chk_all.isChecked()) {
            availableDays.setSat("Sat");
            availableDays.setSun("Sun");
            availableDays.setMon("Mon");
            availableDays.setTue("Tue");
            availableDays.setWed("Wed");
            availableDays.setThu("Thu");
            availableDays.setFri("Fri");
        }
        listdays.setAvailableDays(availableDays);
        callwebserviceforaddtoserver();
    }

    /**
     * Takes the due date, then offers minute slots for the time of day.
     */
    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            Calendar myCalendar = Calendar.getInstance();
            // myCalendar keeps the current time of day, so until a slot is chosen duetime is the
            // current time.
            myCalendar.set(year, monthOfYear, dayOfMonth);
            DateFormat dff = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM , yyyy @ hh:mm a", Locale.US);
            String network_date = sdf.format(myCalendar.getTime());
            edt_eventdate.setText(network_date);
            // workduedate and duetime are set before the slot dialog, so dismissing it keeps the
            // new date with the current time.
            workduedate = dff.format(myCalendar.getTime());

            final DateFormat sdf1 = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
            SimpleDateFormat sdfd = new SimpleDateFormat("HH:mm:ss", Locale.US);
            duetime = sdfd.format(myCalendar.getTime());
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
            Date startTime;
            Calendar todayformattedDate = Calendar.getInstance();
            Calendar endTime = Calendar.getInstance();
            List<String> time_array = new ArrayList<String>();

            // Offer minute slots up to 11:59 PM, starting now for today or at midnight otherwise
            if (myCalendar.get(Calendar.YEAR) == todayformattedDate.get(Calendar.YEAR)
                    && myCalendar.get(Calendar.DAY_OF_YEAR) == todayformattedDate.get(Calendar.DAY_OF_YEAR)) {
                // Slots are compared by their "hh:mm a" text in Locale.US. Each pass adds a minute
                // before recording, so the current minute and midnight are not offered: from 11:57
                // PM today the list is 11:58 PM and 11:59 PM, and another day gets 12:01 AM
                // through 11:59 PM, 1439 slots. At 11:59 PM today the list is empty.
                while (!timeFormat.format(endTime.getTime()).equals("11:59 PM")) {
                    endTime.add(Calendar.MINUTE, 1);
                    startTime = endTime.getTime();
                    time_array.add(timeFormat.format(startTime));
                }
            } else {
                endTime.set(Calendar.HOUR_OF_DAY, 0);
                endTime.set(Calendar.MINUTE, 0);
                while (!timeFormat.format(endTime.getTime()).equals("11:59 PM")) {
                    endTime.add(Calendar.MINUTE, 1);
                    startTime = endTime.getTime();
                    time_array.add(timeFormat.format(startTime));
                }
            }
            // The list is copied into start_time because the dialog's click handler indexes an
            // array.
            start_time = new String[time_array.size()];
            for (int i = 0; i < time_array.size(); i++) {
                start_time[i] = time_array.get(i);
            }
            ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);

            AlertDialog.Builder builder = new AlertDialog.Builder(ctw);

            LayoutInflater inflater = getLayoutInflater();
            builder.setItems(start_time, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int position) {
                    edt_eventdate.setText("");
                    // The label is rebuilt from the chosen date and the slot text.
                    edt_eventdate.setText(sdf1.format(myCalendar.getTime()) + " @ " + start_time[position]);
                    workduedate = dff.format(myCalendar.getTime());

                    Date date = null;
                    try {
                        // Parsing "hh:mm a" sets only the time fields, which is all duetime needs:
                        // "02:30 PM" becomes "14:30:00".
                        date = timeFormat.parse(start_time[position]);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    duetime = sdfd.format(date);

                }
            });
            builder.show();

        }

    };

    ////////////speech input///////////////
    private void promptSpeechInput() {
        // Asks the recognizer for free-form speech in the device language; devices without one get
        // a toast instead of a crash.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getActivity(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Receives results of intents started from this fragment with startActivityForResult:
        // speech, the legacy camera path and the legacy gallery path under 1000.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // The first result replaces the whole description rather than being appended.
                    txtSpeechInput = result.get(0).toString();
                    edt_eventdesc.setText(txtSpeechInput);
                }
                break;
            }
            case CAMERA_REQUEST: {
                // Same decode, rotate and rewrite as the cameraLauncher callback, for photos
                // started from onRequestPermissionsResult.
                if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    Bitmap correctBitmap = ImageOrientation.checkOrientation(getActivity(), filePath, bitmap);
                    final File file = new File(filePath);
                    file.delete();
                    try (FileOutputStream out = new FileOutputStream(filePath)) {
                        correctBitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                                out);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    setimageprofile(correctBitmap);
                }
                break;
            }
            case 1000: {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    //data.getData returns the content URI for the selected Image
                    Uri selectedImage = data.getData();
                    // filePath here comes from the MediaStore DATA column rather than a cache
                    // copy.
                    filePath = getPath(selectedImage, getActivity());
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImage);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    setimageprofile(bitmap);
                }
                break;
            }

        }
    }

    /**
     * Reads the DATA column of the first row; getColumnIndexOrThrow throws if the provider does
     * not return that column.
     */
    public String getPath(Uri selectedImage, Context context) {
        String[] filepath = {MediaStore.Images.Media.DATA};
        Cursor c = context.getContentResolver().query(selectedImage, filepath, null, null, null);
        int columnIndex = c.getColumnIndexOrThrow(filepath[0]);
        c.moveToFirst();
        return c.getString(columnIndex);

    }

    /**
     * Searches sublocations by text, filtered by division when division_id is set; Uri.encode
     * escapes the query, so "block 2" becomes "block%202".
     */
    public void getSublocData(String text, AppCompatAutoCompleteTextView t) {
        String url;
        if (division_id.equals("")) {
            url = utils.getBaseurl() + "/api/admin/location/list/sub_location?q=" + Uri.encode(text);
        } else {
            url = utils.getBaseurl() + "api/admin/location/list/sub_location?q=" + Uri.encode(text) + "&divisionId=" + division_id;

        }
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<SublocationListResponse> call = apiInterface.getSubloc(token, url);
        call.enqueue(new Callback<SublocationListResponse>() {
            @Override
            public void onResponse(Call<SublocationListResponse> call, Response<SublocationListResponse> response) {
                // A zero total count shows a toast and keeps the previous lists and suggestions.
                if (response.code() == 200 && response.body().getTotalCount() != 0) {
                    sublocid = new ArrayList<>();

                    sublocname = new ArrayList<>();

                    subloccode = new ArrayList<>();

                    List<SubData> sublist = response.body().getItems();
                    for (int i = 0; i < sublist.size(); i++) {
                        sublocid.add(String.valueOf(sublist.get(i).getData().getSublocationIdApi()));
                        sublocname.add(sublist.get(i).getData().getName());
                        subloccode.add(sublist.get(i).getData().getCode());
                    }
                    // Compares by identity to refill the adapter of the box that asked.
                    if (t == txt_tosubloc) {
                        autosuggesttosubloc.setData(sublocname, subloccode);
                        autosuggesttosubloc.notifyDataSetChanged();
                    }else{
                        autosuggestsubloc.setData(sublocname, subloccode);
                        autosuggestsubloc.notifyDataSetChanged();
                    }

                } else {
                    Toast.makeText(getActivity(), "No result found...", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<SublocationListResponse> call, Throwable t) {
            }


        });

    }

    /**
     * Loads every sublocation into a dialog; the "data" object maps id to name with a "code" entry
     * skipped. The pick sets the label and sublocstionid, and the rebuilt lists replace the ones
     * the autocomplete uses.
     */
    public void getallsubloc() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "/api/admin/location/sub_location/list/0";
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call = apiInterface.getSublocationforworkorder(token, url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    sublocname = new ArrayList<>();
                    sublocid = new ArrayList<>();
                    JsonObject res = response.body().getAsJsonObject("data");
                    Set<Map.Entry<String, JsonElement>> entrySet = res.entrySet();
                    for (Map.Entry<String, JsonElement> entry : entrySet) {
                        if (!entry.getKey().equals("code")) {
                            sublocname.add(String.valueOf(entry.getValue().getAsString()));
                            sublocid.add(entry.getKey());
                        }
                    }
                    String[] str_empidarr = new String[(sublocid.size())];
                    final String[] str_emparr = new String[(sublocname.size())];
                    for (int i = 0; i < sublocid.size(); i++) {
                        str_emparr[i] = sublocname.get(i);
                        str_empidarr[i] = sublocid.get(i);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme));
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogLayout = inflater.inflate(R.layout.titlebar, null);
                    builder.setCustomTitle(dialogLayout);
                    TextView title = dialogLayout.findViewById(R.id.titletxt);
                    title.setText("Select sublocation");
                    builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
                        @SuppressLint("SetTextI18n")
                        public void onClick(DialogInterface dialog, int position) {
                            txtsunloc.setText(str_emparr[position]);
                            sublocstionid = str_empidarr[position];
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
     * Loads work departments into a dialog. A pick clears sub work and job type and hides their
     * rows before getsubwork reloads them, so ids from the old department are not sent.
     */
    public void getallworkdepartment() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "/api/admin/work_department/work_department/list/1";
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call = apiInterface.getWorkdepartmentforworkorder(token, url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    workdept = new ArrayList<>();
                    workdeptid = new ArrayList<>();
                    JsonObject res = response.body().getAsJsonObject("data");
                    Set<Entry<String, JsonElement>> entrySet = res.entrySet();
                    for (Entry<String, JsonElement> entry : entrySet) {
                        if (!entry.getKey().equals("code")) {
                            workdept.add(String.valueOf(entry.getValue().getAsString()));
                            workdeptid.add(entry.getKey());
                        }
                    }
                    String[] str_wrkidarr = new String[(workdeptid.size())];
                    final String[] str_wrkarr = new String[(workdept.size())];
                    for (int i = 0; i < workdeptid.size(); i++) {
                        str_wrkarr[i] = workdept.get(i);
                        str_wrkidarr[i] = workdeptid.get(i);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme));
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogLayout = inflater.inflate(R.layout.titlebar, null);
                    builder.setCustomTitle(dialogLayout);
                    TextView title = dialogLayout.findViewById(R.id.titletxt);
                    title.setText("Select Work Department");
                    builder.setItems(str_wrkarr, new DialogInterface.OnClickListener()
                    {
                        @SuppressLint("SetTextI18n")
                        public void onClick(DialogInterface dialog, int position) {
                            txtsubwork.setText("");
                            idofsubwork="";
                            idofjobtype="";
                            txtjobtype.setText("");
                            lytsubwork.setVisibility(View.GONE);
                            lytjobtype.setVisibility(View.GONE);

                            txtworkdept.setText(str_wrkarr[position]);
                            workdepartmentid = str_wrkidarr[position];
                            getsubwork();
                        }
                    });
                    builder.show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    /**
     * Fills the static division arrays from a flat id-to-name object, taking every entry, and
     * presets the division whose id equals the user's current division id.
     */
    public void getalldivision() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "/api/admin/company/division/list/" + utils.getCurrentCompany();
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call = apiInterface.getDivisionforworkorder(token, url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    JsonObject res = response.body();
                    Set<Entry<String, JsonElement>> entrySet = res.entrySet();
                    division = new String[(entrySet.size())];
                    divisionid = new String[(entrySet.size())];
                    int i = 0;
                    for (Entry<String, JsonElement> entry : entrySet) {
                        division[i] = String.valueOf(entry.getValue().getAsString());
                        divisionid[i] = entry.getKey();
                        if (divisionid[i].equals(utils.getCurrdivisionid())) {
                            txtdivision.setText(division[i]);
                            division_id = divisionid[i];
                        }
                        i = i + 1;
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
     * Loads the contracts of selectedassetid from a "data" array of objects with id and value into
     * contractid and contractname at the same index.
     */
    public void getContracts() {
        String url = utils.getBaseurl() + "/api/v1/admin/maintenance_contract/contracts/" + selectedassetid;
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call = apiInterface.getContracts(token, url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    JsonArray jsonArray = response.body().getAsJsonArray("data");
                    contractid = new String[jsonArray.size()];
                    contractname = new String[jsonArray.size()];

                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                        contractid[i] = jsonObject.get("id").getAsString();
                        contractname[i] = jsonObject.get("value").getAsString();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    /**
     * Supplier search by text; a zero count leaves the previous suggestions.
     */
    public void getSuppliers(String text) {
        String url = utils.getBaseurl() + "/api/admin/supplier/search/supplier?q=" + Uri.encode(text);
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<SuppliersResponse> call = apiInterface.getsuppliersdetails(token, url);
        call.enqueue(new Callback<SuppliersResponse>() {
            @Override
            public void onResponse(Call<SuppliersResponse> call, Response<SuppliersResponse> response) {
                if (response.code() == 200) {
                    if (response.body().getTotalCount() != 0) {
                        suppliername = new ArrayList<>();
                        supplierid = new ArrayList<>();
                        List<SuppiliersData> sublist = response.body().getItems();
                        for (int i = 0; i < sublist.size(); i++) {
                            supplierid.add(String.valueOf(sublist.get(i).getId()));
                            suppliername.add(sublist.get(i).getName());
                        }
                        autoSuggestsupplierAdapter.setData(suppliername, supplierid);
                        autoSuggestsupplierAdapter.notifyDataSetChanged();

                    }
                }
            }

            @Override
            public void onFailure(Call<SuppliersResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Loads the company's suppliers into a dialog. Entries are appended to suppliername and
     * supplierid without clearing them first, and the dialog lists the combined contents.
     */
    public void getallSuppliers(String exe) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "/api/admin/supplier/list/" + utils.getCurrentCompany();
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call = apiInterface.getSupplierforworkorder(token, url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    JsonObject res = response.body().getAsJsonObject("data");

                    Set<Entry<String, JsonElement>> entrySet = res.entrySet();
                    for (Entry<String, JsonElement> entry : entrySet) {
                        if (!entry.getKey().equals("code")) {
                            suppliername.add(String.valueOf(entry.getValue().getAsString()));
                            supplierid.add(entry.getKey());
                        }
                    }
                    String[] str_empidarr = new String[(supplierid.size())];
                    final String[] str_emparr = new String[(suppliername.size())];
                    for (int i = 0; i < supplierid.size(); i++) {
                        str_emparr[i] = suppliername.get(i);
                        str_empidarr[i] = supplierid.get(i);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme));
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogLayout = inflater.inflate(R.layout.titlebar, null);
                    builder.setCustomTitle(dialogLayout);
                    TextView title = dialogLayout.findViewById(R.id.titletxt);
                    title.setText("Select Supplier");
                    builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
                        @SuppressLint("SetTextI18n")
                        public void onClick(DialogInterface dialog, int position) {
                            txtsupplier.setText(str_emparr[position]);
                            supplier_id = str_empidarr[position];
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
     * Loads technicians or executives for the current department and division. The URL adds
     * is_online=1 when the online label reads "Yes" and category=Task for Task orders; with both,
     * it ends "&is_online=1&category=Task".
     */
    public void technicians() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = "";
        if (txtonlinetech.getText().toString().equalsIgnoreCase("Yes")) {
                if (jobworktype.equalsIgnoreCase("task"))
                {
                    url = utils.getBaseurl() + "api/admin/company/technicians/" + utils.getCurrentCompany() + "?work_department_id=" + workdepartmentid + "&division_id=" + division_id + "&is_online=1&category=Task";
                }
                else
                {
                    url = utils.getBaseurl() + "api/admin/company/technicians/" + utils.getCurrentCompany() + "?work_department_id=" + workdepartmentid + "&division_id=" + division_id + "&is_online=1";
                }
        } else {
                if (jobworktype.equalsIgnoreCase("task"))
                {
                    url = utils.getBaseurl() + "api/admin/company/technicians/" + utils.getCurrentCompany() + "?work_department_id=" + workdepartmentid + "&division_id=" + division_id + "&category=Task";
                }
                else
                {
                    url = utils.getBaseurl() + "api/admin/company/technicians/" + utils.getCurrentCompany() + "?work_department_id=" + workdepartmentid + "&division_id=" + division_id;
                }
        }
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call = apiInterface.getTechnician(token, url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    JsonObject jsonObject = response.body();
                    ArrayList<String> keyslist = new ArrayList<>();
                    ArrayList<String> valueslist = new ArrayList<>();
                    if (jsonObject.isJsonObject()) {
                        Set<Entry<String, JsonElement>> entrySet;

                        JsonObject res = jsonObject.getAsJsonObject("data");
                        entrySet = res.entrySet();

                        for (Entry<String, JsonElement> entry : entrySet) {
                            if (!entry.getKey().equals("code")) {
                                valueslist.add(String.valueOf(entry.getValue().getAsString()));
                                keyslist.add(entry.getKey());
                            }
                        }
                        String[] str_empidarr = new String[(keyslist.size())];
                        final String[] str_emparr = new String[(valueslist.size())];
                        for (int i = 0; i < keyslist.size(); i++) {
                            str_emparr[i] = valueslist.get(i);
                            str_empidarr[i] = keyslist.get(i);
                        }
                        // Rows whose ids are already in technicianid start checked, so reopening
                        // the dialog shows earlier choices.
                        selectedtech = new boolean[valueslist.size()];
                        final ArrayList<String> selectedItems = new ArrayList<>();

                        for (int i = 0; i < str_empidarr.length; i++) {
                            if (technicianid.contains(str_empidarr[i])) {
                                selectedItems.add(str_emparr[i]);
                                selectedtech[i] = true;
                            }
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.
                                setMultiChoiceItems(str_emparr,
                                        selectedtech,
                                        new DialogInterface.OnMultiChoiceClickListener() {
                                            // Checking adds and unchecking removes the id
                                            // immediately; the dialog cannot be cancelled, so OK
                                            // is the only way out.
                                            public void onClick(DialogInterface dialogInterface, int item, boolean isChecked) {
                                                if (isChecked)
                                                {
                                                    technicianid.add(str_empidarr[item]);
                                                    selectedItems.add(str_emparr[item]);
                                                    selectedtech[item] = true;
                                                }
                                                else
                                                {
                                                    selectedtech[item] = false;
                                                    technicianid.remove(str_empidarr[item]);
                                                    selectedItems.remove(str_emparr[item]);
                                                }
                                            }
                                        });

                        builder.setCancelable(false);
                        builder.setTitle("Select Technician");

                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Names are joined with commas and the trailing one removed: "A"
                                // and "B" give "A,B"; no selection leaves the label empty, which
                                // buttonClicked rejects.
                                String selectedItem = "";

                                for (int j = 0; j < selectedItems.size(); j++) {

                                    selectedItem = selectedItem + selectedItems.get(j) + ",";
                                }
                                if (selectedItem.length() != 0)
                                {
                                    selectedItem = selectedItem.substring(0, selectedItem.length() - 1);
                                }
                                txttechinician.setText(selectedItem);

                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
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
     * Looks up employees of the current division and company. a == 1 sends the text as query and
     * refills the requested-by adapter; a == 2 lists without a query and only rebuilds the lists;
     * any other value leaves the URL empty.
     */
    public void requestedByserach(String text, int a) {
        String url = "";
        if (a == 1) {
            url = utils.getBaseurl() + "api/admin/company/employee/list?q=" + Uri.encode(text) + "&divisionId=" + utils.getCurrdivisionid() + "&companyId=" + utils.getCurrentCompany();
        } else if (a == 2) {
            url = utils.getBaseurl() + "api/admin/company/employee/list?divisionId=" + utils.getCurrdivisionid() + "&companyId=" + utils.getCurrentCompany();
        }
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<EmployeeResponse> call = apiInterface.getEmployeeList(url, token);
        call.enqueue(new Callback<EmployeeResponse>() {
            @Override
            public void onResponse(Call<EmployeeResponse> call, Response<EmployeeResponse> response) {
                if (response.code() == 200) {
                    // A zero total count keeps the previous lists, so earlier positions still map
                    // to earlier ids.
                    if (response.body().getTotalCount() != 0) {
                        employeeid = new ArrayList<>();
                        employeename = new ArrayList<>();
                        employeecode = new ArrayList<>();
                        employeeList = new ArrayList<>();
                        str_employeename = new String[(response.body().getItems().size())];
                        str_employeecode = new String[(response.body().getItems().size())];

                        for (int i = 0; i < response.body().getItems().size(); i++) {
                            employeeid.add(String.valueOf(response.body().getItems().get(i).getData().getUid()));
                            employeename.add(String.valueOf(response.body().getItems().get(i).getData().getName()));
                            employeecode.add(String.valueOf(response.body().getItems().get(i).getData().getCode()));
                            str_employeename[i] = String.valueOf(response.body().getItems().get(i).getData().getName());
                            str_employeecode[i] = String.valueOf(response.body().getItems().get(i).getData().getUid());

                        }
                        if (a == 1) {
                            autoSuggestemployeeAdapter.setData(employeename, employeecode);
                            autoSuggestemployeeAdapter.notifyDataSetChanged();
                        }

                    }

                }

            }

            @Override
            public void onFailure(Call<EmployeeResponse> call, Throwable t) {

            }


        });
    }

    /**
     * Loads Task-category technicians of the division, optionally online only, as Employee objects
     * for the executive chip box.
     */
    public void getexecutivelist() {
        String url = "";
        if (txtonlinetech.getText().toString().equalsIgnoreCase("Yes")) {
            url = utils.getBaseurl() + "api/admin/company/technicians/" + utils.getCurrentCompany() + "?category=Task"+"&division_id=" + division_id + "&is_online=1";
        }
        else{
            url = utils.getBaseurl() + "api/admin/company/technicians/" + utils.getCurrentCompany() + "?category=Task"+"&division_id=" + division_id;
        }
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call = apiInterface.getTechnician(token, url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    employeeList = new ArrayList<>();
                    JsonObject jsonObject = response.body();
                    ArrayList<String> keyslist = new ArrayList<>();
                    ArrayList<String> valueslist = new ArrayList<>();
                    if (jsonObject.isJsonObject()) {
                        Set<Map.Entry<String, JsonElement>> entrySet;

                        JsonObject res = jsonObject.getAsJsonObject("data");
                        entrySet = res.entrySet();
                        for (Map.Entry<String, JsonElement> entry : entrySet) {
                            if (!entry.getKey().equals("code")) {
                                valueslist.add(String.valueOf(entry.getValue().getAsString()));
                                keyslist.add(entry.getKey());
                                Employee employee = new Employee(entry.getKey(), String.valueOf(entry.getValue().getAsString()));
                                employeeList.add(employee);
                            }
                        }
                        ArrayAdapter < Employee > adapter = new ArrayAdapter<Employee>(getActivity(), android.R.layout.simple_dropdown_item_1line, employeeList);
                        // set an adapter to show drop down option
                        txtexe.setAdapter(adapter);
                        // set threshold as 2 to show dropdown from two characters
                        txtexe.setThreshold(2);
                        // Filtering with null resets the dropdown when the box already holds text.
                        if (!txtexe.getText().toString().equals(""))
                        {
                            adapter.getFilter().filter(null);
                        }
                        // add new line and semicolon as chip terminator
                        txtexe.addChipTerminator('\n', 0);
                        txtexe.addChipTerminator(';', 1);
                        // add validator to chips
                        txtexe.setNachoValidator(new ChipifyingNachoValidator());
                        // enable chip editing on touch
                        txtexe.enableEditChipOnTouch(true, true);
                    }
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }


        });
    }

    /**
     * Pairs an id with a name; toString returns the name so the ArrayAdapter shows it.
     */
    public class Employee {
        String id = "";
        String name = "";

        public Employee(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @NonNull
        @Override
        public String toString() {
            return name;
        }
    }
    /**
     * Creates the work order, then chains the follow-up calls. With a photo the chain is addimage,
     * then callwebserviceforavailabledays; without one it goes straight to
     * callwebserviceforavailabledays. Only the last call in the chain opens HomeActivity, so when
     * the create or availability call fails the user stays on this form.
     */
    private void callwebserviceforaddtoserver() {
        // A blocking progress dialog keeps the form from being saved twice while the request runs.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "api/admin/work_order/work_order";
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call;
        // Task orders use createWorkOrdertask, which sends the remarks text and the start and end
        // dates; other orders use createWorkOrder with asset, contract, availability and checklist
        // fields and an empty remarks argument.
        if(!jobworktype.equals("Task")) {
            call = apiInterface.createWorkOrder(token, url,
                    workduedate, duetime, jobworktype, service_request, reqtype, workdepartmentid, division_id,
                    sublocstionid, work_priority, workorder_type, etimatedtime, within_contract,
                    empid, statusdate, "",
                    name, mobile, availabletimes, availabledays, suppliernotify, criticality_tpe,
                    utils.getCurrentCompany(), supplier_id, servicereqid, facinspeid, estimatedamount, selectedassetid, selectedassetst, technicianid, utils.getCurrentdepatid(), idproblemlist, edtworkloc.getText().toString(), idofsubwork, idofjobtype, selectedcontract,tosublocstionid);
        }
        else
        {
            call = apiInterface.createWorkOrdertask( token, url,
                    workduedate, duetime, jobworktype, service_request, reqtype, workdepartmentid, division_id,
                    sublocstionid, work_priority, workorder_type, etimatedtime, within_contract,
                    empid, statusdate, txtremarks.getText().toString(),
                    name, mobile, utils.getCurrentCompany(),supplier_id,estimatedamount,technicianid, utils.getCurrentdepatid(), edtworkloc.getText().toString(), idofsubwork,idofjobtype, selectedstarttime , selectedendtime);
        }
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                // The "data" object supplies id, kept as hashid for the follow-up URL, and image,
                // the upload URL that addimage posts to.
                if (response.code() == 201 || response.code() == 200) {
                    JsonObject res = response.body().getAsJsonObject("data");
                    hashid = res.get("id").getAsString();
                    imageurl = res.get("image").getAsString();
                    // A non-empty filePath means a photo was taken or picked during this session.
                    if (!filePath.equals("")) {
                        addimage();
                    } else {
                        if (listdays != null) {
                            listdays.setImage(list);
                            callwebserviceforavailabledays();
                        } else {
                            Toast.makeText(getActivity(), "Work Order created..", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().finish();
                        }
                    }

                } else if (response.code() == 422) {
                    String errorbody = null;
                    try {
                        errorbody = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String messg = "";
                    try {
                        JSONObject jsonObject = new JSONObject(errorbody);
                        if (jsonObject.has("errors")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("errors");
                            JSONObject jobj = jsonArray.getJSONObject(0);
                            messg = jobj.getString("message");
                        } else if (jsonObject.has("message")) {
                            messg = jsonObject.getString("message");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callalertdialog(messg);
                } else {
                    Toast.makeText(getActivity(), "Failed to create Work Order ..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure only closes the progress dialog; the form stays filled so the
                // user can save again.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Single-button variant of callalertdialog that keeps its button and text view local.
     */
    public void viewDialogBox(String callstr) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.singledialog);
        dialog.setCancelable(false);
        Button ok = (Button) dialog.findViewById(R.id.ok);
        TextView errormsg = (TextView) dialog.findViewById(R.id.errormsg);
        errormsg.setText(callstr);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Compresses the photo into a new file and uploads it as multipart field "file" to imageurl
     * from the create response.
     */
    public void addimage() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        File file = new File(filePath);
        // ImageCompressor returns the path of the compressed copy, which is what gets uploaded.
        String staus = ImageCompressor.resizeAndCompressImageBeforeSend(getActivity(), filePath, file.getName());
        File file1 = new File(staus);
        imageRequestData = new ImageRequestData();
        RequestBody fullName = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        MultipartBody.Part imglist = MultipartBody.Part.createFormData("file", file1.getName(), fullName);
        Call<ImageResponse> call = apiInterface.addimage( token,imglist, imageurl);
        call.enqueue(new Callback<ImageResponse>() {
            @Override
            public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
                progressDialog.dismiss();
                if (response.code() == 201 || response.code() == 200) {
                    imageRequestData.setCaption(response.body().getCaption());
                    imageRequestData.setFile(response.body().getFile());
                    imageRequestData.setFolder(response.body().getFolder());
                    imageRequestData.setTime(response.body().getTime());
                    list = new ArrayList<>();
                    // The list is replaced, so only this upload's record is sent.
                    list.add(imageRequestData);
                    // The uploaded image's caption, file, folder and time reach the server inside
                    // listdays with the availability update. The upload therefore has to finish
                    // before callwebserviceforavailabledays runs. A failed upload shows a message
                    // and the update still goes ahead with list as it is.
                    listdays.setImage(list);
                    callwebserviceforavailabledays();
                } else {
                    Toast.makeText(getActivity(), "Image upload failed", Toast.LENGTH_LONG).show();
                    listdays.setImage(list);
                    callwebserviceforavailabledays();
                }
            }

            @Override
            public void onFailure(Call<ImageResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Image upload failed", Toast.LENGTH_LONG).show();
                listdays.setImage(list);
                callwebserviceforavailabledays();
            }
        });

    }

    /**
     * Sends listdays to the created order at hashid; a 200 or 201 opens HomeActivity and finishes
     * the host activity, and any other result leaves the user on the form.
     */
    private void callwebserviceforavailabledays() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "/api/admin/work_order/work_order/" + hashid;
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<ResponseBody> call = apiInterface.editWorkOrderavailabledays(token, url, listdays);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.code() == 201 || response.code() == 200) {
                    Toast.makeText(getActivity(), "Work Order updated..", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Lists facility inspections as "ref - date - sublocation id"; the pick sets facinspeid, which
     * createWorkOrder sends.
     */
    public void getFacilityInspe() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "/api/admin/inspection/facility_inspection";
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<FacilityInspectionResponse> call = apiInterface.getFacilityInspection(token, url);
        call.enqueue(new Callback<FacilityInspectionResponse>() {
            @Override
            public void onResponse(Call<FacilityInspectionResponse> call, Response<FacilityInspectionResponse> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    List<FacilityInspection> sublist = response.body().getData();
                    facilityinspe = new String[(sublist.size())];
                    facilityinspeid = new String[(sublist.size())];
                    for (int i = 0; i < sublist.size(); i++) {
                        facilityinspe[i] = (sublist.get(i).getRef() + " - " + sublist.get(i).getInspectionDate() + " - " + sublist.get(i).getSublocationId());
                        facilityinspeid[i] = sublist.get(i).getId();
                    }


                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme));
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogLayout = inflater.inflate(R.layout.titlebar, null);
                    builder.setCustomTitle(dialogLayout);
                    TextView title = dialogLayout.findViewById(R.id.titletxt);
                    title.setText("Select Facility inspection");
                    builder.setItems(facilityinspe, new DialogInterface.OnClickListener() {
                        @SuppressLint("SetTextI18n")
                        public void onClick(DialogInterface dialog, int position) {
                            {
                                txtfacinspe.setText(facilityinspe[position]);
                                facinspeid = facilityinspeid[position];
                            }
                        }
                    });
                    builder.show();
                }
            }

            @Override
            public void onFailure(Call<FacilityInspectionResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Lists service requests from a flat id-to-number object with "code" skipped; a pick stores
     * servicereqid and loads that request with getsrdata.
     */
    public void viewServiceRequest() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "/api/admin/service_request/service_request/service_request/list";
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call = apiInterface.viewServicerequestlist(token, url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    Set<Entry<String, JsonElement>> entrySet;
                    JsonObject jsonObject = response.body();
                    entrySet = jsonObject.entrySet();
                    ArrayList<String> keyslist = new ArrayList<>();
                    ArrayList<String> valueslist = new ArrayList<>();
                    for (Entry<String, JsonElement> entry : entrySet) {
                        if (!entry.getKey().equals("code")) {
                            valueslist.add(String.valueOf(entry.getValue().getAsString()));
                            keyslist.add(entry.getKey());
                        }
                    }
                    servicereqno = new String[(valueslist.size())];
                    requestidlist = new String[(keyslist.size())];
                    for (int j = 0; j < valueslist.size(); j++) {
                        servicereqno[j] = (valueslist.get(j));
                        requestidlist[j] = (keyslist.get(j));
                    }

                    // A body holding only "code", such as {"code":200}, counts as no requests and
                    // gives a toast instead of an empty dialog.
                    if ((entrySet.size() == 1) && valueslist.isEmpty()) {
                        Toast.makeText(getActivity(), "No service request found..", Toast.LENGTH_LONG).show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme));
                        LayoutInflater inflater = getLayoutInflater();
                        View dialogLayout = inflater.inflate(R.layout.titlebar, null);
                        builder.setCustomTitle(dialogLayout);
                        TextView title = dialogLayout.findViewById(R.id.titletxt);
                        title.setText("Select request no");
                        builder.setItems(servicereqno, new DialogInterface.OnClickListener() {
                            @SuppressLint("SetTextI18n")
                            public void onClick(DialogInterface dialog, int position) {
                                {
                                    txtrequestno.setText(servicereqno[position]);
                                    servicereqid = requestidlist[position];
                                    getsrdata(servicereqid);
                                }
                            }
                        });
                        builder.show();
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
     * Loads assets, filtered by sublocstionid when set, into a plain name dropdown. It replaces
     * the adapter and click listener that onCreateView gave the asset box, and lowers the
     * threshold to 1.
     */
    public void getAssetList() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url;
        if (sublocstionid.equals("")) {
            url = utils.getBaseurl() + "/api/admin/assets/asset/list";
        } else {
            url = utils.getBaseurl() + "/api/admin/assets/asset/list?sublocation_id=" + sublocstionid;
        }
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<AssetDetailsResponse> call = apiInterface.getAssetlist(token, url);
        call.enqueue(new Callback<AssetDetailsResponse>() {
            @Override
            public void onResponse(Call<AssetDetailsResponse> call, Response<AssetDetailsResponse> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    List<Datamodel> item = response.body().getItems();
                    assetname = new String[item.size()];
                    asset_id = new String[item.size()];
                    for (int i = 0; i < item.size(); i++) {
                        assetname[i] = item.get(i).getData().getName();
                        asset_id[i] = String.valueOf(item.get(i).getData().getUid());
                    }

                    ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.arrayadaptertext, assetname);
                    asset.setAdapter(adapter);
                    asset.setThreshold(1);
                    asset.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                            String selection = (String) parent.getItemAtPosition(index);
                            // The pick is mapped back by name, so with two assets of the same name
                            // the later index wins.
                            for (int j = 0; j < asset_id.length; j++) {
                                if (assetname[j].equals(selection)) {
                                    position = j;
                                }
                            }
                            for (int i = 0; i < assetname.length; i++) {
                                if (assetname[i].equals(selection)) {
                                    position = i;
                                }
                            }
                            selectedassetid = asset_id[position];

                            lytasset.setVisibility(View.GONE);
                            txtassetselect.setText(assetname[position]);
                            // Criticality is fetched next so criticality_tpe is ready for
                            // createWorkOrder.
                            getCriticalitytype();
                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<AssetDetailsResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Loads one service request and copies its description, request type, requester, department,
     * division, sublocation, asset and checklist into the form, locking the fields that come from
     * the request.
     */
    public void getsrdata(String idd) {
        sharedPrefManager = new SharedPrefManager(getActivity());
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "/api/admin/service_request/data/" + idd;
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<SingleServiceReqResponse> call = apiInterface.getSingleservicereq(token, url);
        call.enqueue(new Callback<SingleServiceReqResponse>() {
            @Override
            public void onResponse(Call<SingleServiceReqResponse> call, Response<SingleServiceReqResponse> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    SingleServiceReqData model = response.body().getData();
                    txtremarks.setText(model.getJobDescription());
                    txtremarks.setEnabled(false);
                    txtremarks.setOnKeyListener(null);
                    txtremarks.setBackgroundResource(R.drawable.noneditable_textview);
                    txtreqtype.setText(model.getRequestType());
                    reqtype=model.getRequestType();
                    requestedby.setText(model.getRequestedByname());
                    // If getRequestedBy gives null, String.valueOf yields "null", which
                    // buttonClicked treats as not selected.
                    empid=String.valueOf(model.getRequestedBy());
                    workdepartmentid = String.valueOf(model.getWorkdepartmentid());
                    txtdivision.setText(model.getDivisionname());
                    txtworkdept.setText(String.valueOf(model.getWorkdepartmentname()));
                    division_id = String.valueOf(model.getDivisionid());
                    txtsunloc.setText(model.getSublocationname());
                    sublocstionid = String.valueOf(model.getSublocationid());
                    txtreqtype.setBackgroundResource(R.drawable.noneditable_textview);
                    lytproblemlisttextview.setBackgroundResource(R.drawable.noneditable_textview);
                    txtfacinspe.setBackgroundResource(R.drawable.noneditable_textview);
                    txtsunloc.setBackgroundResource(R.drawable.noneditable_textview);
                    txtassetselect.setBackgroundResource(R.drawable.noneditable_textview);
                    txtassetselect.setText(String.valueOf(model.getAssetname()));
                    txtasset_status.setText(String.valueOf(model.getAsset_status()));
                    selectedassetst = String.valueOf(model.getAsset_status());
                    selectedassetid = String.valueOf(model.getAssetId());

                    // Names are joined with " , " after each one, the last included, e.g. "Leak ,
                    // Noise , ".
                    if (model.getChecklist() != null) {
                        List<Check> check = new ArrayList<>();
                        check = model.getChecklist();
                        String ennn = "";
                        for (int j = 0; j < check.size(); j++) {
                            ennn = ennn + check.get(j).getName() + " , ";
                        }
                        txtproblemlist.setText(ennn);
                    }
                    // Layout follows the loaded request type as in the request-type dialog; asset
                    // requests also lock the sublocation and asset label.
                    if (reqtype.equals("Asset Complaint")) {
                        lyt_subloc.setVisibility(View.VISIBLE);
                        lyt_asset.setVisibility(View.VISIBLE);
                        lytassetst.setVisibility(View.VISIBLE);
                        lytworkdept.setVisibility(View.VISIBLE);
                        txtworkdept.setClickable(false);
                        lytdivision.setVisibility(View.GONE);
                        lytasset.setVisibility(View.GONE);
                        lytselectasset.setVisibility(View.VISIBLE);
                        txtsunloc.setEnabled(false);
                        txtassetselect.setEnabled(false);
                    } else {
                        txtworkdept.setClickable(true);
                        lyt_asset.setVisibility(View.GONE);
                        lytassetst.setVisibility(View.GONE);
                        lytworkdept.setVisibility(View.VISIBLE);
                        lytdivision.setVisibility(View.VISIBLE);
                        lyt_subloc.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onFailure(Call<SingleServiceReqResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Stores the asset's criticality type in criticality_tpe for createWorkOrder.
     */
    public void getCriticalitytype() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "api/admin/assets/asset/data/" + selectedassetid;
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<AssetData> call = apiInterface.assetdateforid(token, url);
        call.enqueue(new Callback<AssetData>() {
            @Override
            public void onResponse(Call<AssetData> call, Response<AssetData> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    AssetItemDetails assetDetails = response.body().getData();
                    criticality_tpe=assetDetails.getCriticalityType();
                }
            }

            @Override
            public void onFailure(Call<AssetData> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Loads checklist names for the selected asset into chip suggestions; a URL is built only for
     * Asset Complaint. suggname and suggid are rebuilt on each load and read by buttonClicked.
     */
    public void getchecklist() {
        String url = "";
        if (reqtype.equals("Asset Complaint")) {
            url = utils.getBaseurl() + "/api/admin/pm_cali/list/check/" + selectedassetid;
        }
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call = apiInterface.getproblemlist(token, url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    Set<Entry<String, JsonElement>> entrySet;
                    JsonObject jsonObject = response.body();
                    entrySet = jsonObject.entrySet();
                    ArrayList<String> valueslist = new ArrayList<>();
                    ArrayList<String> keyslist = new ArrayList<>();
                    for (Entry<String, JsonElement> entry : entrySet) {
                        if (!entry.getKey().equals("code")) {
                            valueslist.add(String.valueOf(entry.getValue().getAsString()));
                            keyslist.add(entry.getKey());
                        }
                    }
                    suggname = new String[(keyslist.size())];
                    suggid = new String[(keyslist.size())];
                    for (int j = 0; j < valueslist.size(); j++) {
                        suggid[j] = (keyslist.get(j));
                        suggname[j] = (valueslist.get(j));
                    }
                    ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, suggname);
                    // set an adapter to show drop down option
                    txtchecklist.setAdapter(adapter);

                    if (!txtchecklist.getText().toString().equals("")) {
                        adapter.getFilter().filter(null);
                    }
                    txtchecklist.showDropDown();
                    // add new line, space and semicolon as chip terminators
                    txtchecklist.addChipTerminator('\n', 0);
                    txtchecklist.addChipTerminator(' ', 2);
                    txtchecklist.addChipTerminator(';', 1);
                    // add validator to chips
                    txtchecklist.setNachoValidator(new ChipifyingNachoValidator());
                    // enable chip editing on touch
                    txtchecklist.enableEditChipOnTouch(true, true);
                    txtchecklist.setOnChipClickListener(new NachoTextView.OnChipClickListener() {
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
     * Looks up an asset by barcode, within the sublocation when one is shown, and fills the asset
     * text with rfc and name, the sublocation and the department from the first match; getsubwork
     * then reloads sub work and job type.
     */
    public void getAssetscanData(String texttt) {
        String url = "";
        if (!txtsunloc.getText().toString().equals("")) {
            url = utils.getBaseurl() + "/api/admin/assets/asset/list?search[bar_code]=" + texttt + "&access_mode=false" + "&sublocation_id=" + sublocstionid;
        } else {
            url = utils.getBaseurl() + "/api/admin/assets/asset/list?search[bar_code]=" + texttt + "&access_mode=false";
        }
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<AssetDetailsResponse> call = apiInterface.getAsset(token, url);
        call.enqueue(new Callback<AssetDetailsResponse>() {
            @Override
            public void onResponse(Call<AssetDetailsResponse> call, Response<AssetDetailsResponse> response) {
                if (response.code() == 200 && response.body().getTotalCount() != 0) {
                    List<Datamodel> asets = response.body().getItems();
                    String assetsname = "";
                    if (asets.get(0).getData().getRfc() != null) {
                        assetsname = assetsname + asets.get(0).getData().getRfc();
                    }
                    asset.setText(assetsname + " " + asets.get(0).getData().getName());
                    selectedassetid = String.valueOf(asets.get(0).getData().getUid());
                    txtsunloc.setText(String.valueOf(asets.get(0).getData().getSublocationName()));
                    sublocstionid = String.valueOf(asets.get(0).getData().getSublocationId());
                    workdepartmentid = String.valueOf(asets.get(0).getData().getWorkDepartmentId());
                    getsubwork();
                } else {
                    Toast.makeText(getActivity(), "No asset found...", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<AssetDetailsResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Debounced asset search; the results fill the parallel asset lists, and the adapter receives
     * names with rfc values as second items.
     */
    public void getAssetData(String text) {
        String url = "";
        if (!txtsunloc.getText().toString().equals("")) {
            url = utils.getBaseurl() + "/api/admin/assets/asset/list?q=" + Uri.encode(text) + "&access_mode=false" + "&sublocation_id=" + sublocstionid;
        } else {
            url = utils.getBaseurl() + "/api/admin/assets/asset/list?q=" + Uri.encode(text) + "&access_mode=false";
        }
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<AssetDetailsResponse> call = apiInterface.getAsset(token, url);
        call.enqueue(new Callback<AssetDetailsResponse>() {
            @Override
            public void onResponse(Call<AssetDetailsResponse> call, Response<AssetDetailsResponse> response) {
                if (response.code() == 200 && response.body().getTotalCount() != 0) {
                    assetrfc = new ArrayList<>();
                    assetiddata = new ArrayList<>();
                    asset_name = new ArrayList<>();
                    assetcriticality = new ArrayList<>();
                    asset_subname = new ArrayList<>();
                    assetworkdepartmentid = new ArrayList<>();
                    assetworkdepartmentname = new ArrayList<>();
                    assetdivisionid = new ArrayList<>();
                    Asset_subid = new ArrayList<>();
                    List<Datamodel> sublist = response.body().getItems();
                    for (int i = 0; i < sublist.size(); i++) {
                        assetworkdepartmentname.add(String.valueOf(sublist.get(i).getData().getWorkDepartmentName()));
                        assetworkdepartmentid.add(String.valueOf(sublist.get(i).getData().getWorkDepartmentId()));
                        assetrfc.add(String.valueOf((sublist.get(i).getData().getUid())));
                        asset_name.add(sublist.get(i).getData().getName());
                        assetiddata.add(sublist.get(i).getData().getRfc());
                        assetcriticality.add(sublist.get(i).getData().getCriticalityType());
                        asset_subname.add(sublist.get(i).getData().getSublocationName());
                        assetdivisionid.add(String.valueOf(sublist.get(i).getData().getDivisionId()));
                        Asset_subid.add(String.valueOf(sublist.get(i).getData().getSublocationId()));
                    }
                    autoSuggestAdapter.setData(asset_name, assetiddata);
                    autoSuggestAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getActivity(), "No asset found...", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AssetDetailsResponse> call, Throwable t) {
            }

        });
    }
    /**
     * Publishes this instance in the static field; onCreateView calls it.
     */
    public void awake(){
        addworkorder_fragment = AddWorkorder_Fragment.this;
    }

}

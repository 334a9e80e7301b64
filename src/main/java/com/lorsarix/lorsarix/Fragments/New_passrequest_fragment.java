/*
 * Drives a single screen for creating a visitor pass request, from the visitor's details up to the
 * final POST. onCreateView creates the helpers and API client that every network call needs.
 * onViewCreated then binds the form and loads categories, then departments, then divisions. The
 * main visitor is filled in directly. Each extra member is added through a dialog, and every
 * visitor becomes a row kept in step across the parallel visitor_* lists and visitorsList, with
 * the main visitor at index 0. Shared fields such as nowuploading, nowscanning and the selected*id
 * values tell the asynchronous callbacks which form or view a result belongs to. Saving validates
 * the main visitor, rebuilds row 0, posts a PassRequestModel and may then send a host approval
 * notification.
 */
package com.lorsarix.lorsarix.Fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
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
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Activity.CaptureActivityPortait;
import com.lorsarix.lorsarix.Adapter.AutoSuggestAdapter;
import com.lorsarix.lorsarix.Adapter.Visitor_adapter;
import com.lorsarix.lorsarix.Model.EmployeeResponse;
import com.lorsarix.lorsarix.Model.Image;
import com.lorsarix.lorsarix.Model.ImageResponse;
import com.lorsarix.lorsarix.Model.PassRequestModel;
import com.lorsarix.lorsarix.Model.SubData;
import com.lorsarix.lorsarix.Model.SublocationListResponse;
import com.lorsarix.lorsarix.Model.Visitors;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.AutoSuggestAdapterOne;
import com.lorsarix.lorsarix.Utilities.ImageCompressor;
import com.lorsarix.lorsarix.Utilities.ImageLoader;
import com.lorsarix.lorsarix.Utilities.ImageOrientation;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.Utilities.Utility;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.bumptech.glide.Glide;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All form state lives in instance fields that the Retrofit callbacks, dialogs and debounce
 * handlers read and write. The static fields are shared by every instance of the class, and the
 * member-dialog views among them are reassigned each time that dialog opens.
 */
public class New_passrequest_fragment extends Fragment {

    /**
     * These three helpers are only created in onCreateView. Every method that builds a URL, reads
     * the stored token or enqueues a call depends on onCreateView having run first.
     */
    APIServices apiInterface;
    SharedPrefManager sharedPrefManager;
    AppUtils utils;

    /**
     * Created in onViewCreated and bound to the host field. Picking a department empties its data,
     * so employees from the previously chosen department are not offered.
     */
    AutoSuggestAdapter autoSuggestEmployeeAdapter;
    /**
     * One adapter serves the main form's sub-location field and the other serves the member
     * dialog's field. The member adapter is recreated every time the member dialog opens, and
     * getallsubloc chooses between them by comparing the target view reference.
     */
    private AutoSuggestAdapter autoSuggestSublocAdapter, autoSuggestmemberSublocAdapter;

    TextView txtvisitortype, txt_visitdate, addmember;
    AppCompatAutoCompleteTextView txthost, txtcategory,txt_subloc,txtdept;
    EditText edtmobile, edtname, txtcompany, txtidno, edtpurpose,edtremarks;

    TextView txtsignature;
    CheckBox chk_collected;

    /**
     * Request code matched in onActivityResult. When this code returns RESULT_OK, the first
     * recognized phrase replaces the remarks text.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;

    Button img_mike;
    TextView txt_block,txt_section,txt_loc;

    private String userChoosenTask;
    /**
     * Matched in onActivityResult, where a successful result decodes, re-orients and rewrites the
     * file at filePath. The fragment's own camera button goes through cameraLauncher instead.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int MY_CAMERA_PERMISSION_CODE = 90;
    /**
     * encid receives the id of the created pass request from the 201 response and is passed to
     * sendhostapprovalrequest. signaturefilepath is the local file written by
     * saveToInternalStorage. signatureimageurl is the upload target returned by the signature
     * upload-url endpoint.
     */
    String encid = "",signaturefilepath="",signatureimageurl="";

    /**
     * Holds the FileProvider Uri handed to the camera in openCamera; the photo itself is read back
     * through filePath.
     */
    Uri imageuri;

    /**
     * These static fields are refilled by setimageprofile every time an image is chosen: the last
     * bitmap, its JPEG bytes at quality 100, and their Base64 text.
     */
    static byte[] byteArray;
    static ByteArrayOutputStream byteArrayOutputStream;
    static Bitmap bitmapprofileimmge;
    static String ConvertImage = "";

    /**
     * imageurl and idcardimageurl hold the upload targets fetched by getuploadurl and read by
     * addimage. The selected*id fields are the working hierarchy ids for whichever form is being
     * edited, main or member, and getallsubloc and getlocations build their URLs from them.
     */
    String imageurl = "",idcardimageurl="",selectedloc_id="",selectedsubloc_id="",selectedblockid = "",selectedsectionid = "";
    /**
     * A separate copy of the main visitor's block, section, location and sub-location ids.
     * Member-dialog choices rewrite the selected*id fields but never these, so the save button can
     * still rebuild row 0 correctly after members are added.
     */
    String mainvisitorblockid="",mainvisitorsectionid="",mainvisitorlocid="",mainvisitorsublocid="";
    TextView txtdivision;

    RecyclerView recyclerView;

    /**
     * Parallel lists: index i of sublocname, sublocid, subloccode, locname, locid, blockname,
     * blockid, sectionname and sectionid all describe the same sub-location row from getallsubloc.
     * The block, section and location loaders also reuse their own pairs. Code replaces these
     * lists with new objects rather than clearing them, so a pending getallsubloc response can
     * tell that its list is stale.
     */
    ArrayList<String> locname = new ArrayList<>();
    ArrayList<String> locid = new ArrayList<>();
    ArrayList<String> blockname = new ArrayList<>();
    ArrayList<String> blockid = new ArrayList<>();
    ArrayList<String> sublocname = new ArrayList<>();
    ArrayList<String> sublocid = new ArrayList<>();
    ArrayList<String> sectionname = new ArrayList<>();
    ArrayList<String> sectionid = new ArrayList<>();
    ArrayList<String> subloccode = new ArrayList<>();
    /**
     * True when no pass can be assigned at this point: a future visit date was picked, or the
     * category needs host approval. While true, the pass fields are disabled and the ID proof and
     * ID number checks are skipped in both forms.
     */
    boolean hidepass = false;

    /**
     * Each upload or visitor lookup assigns a new Image here before filling it. The objects
     * already stored in the image lists therefore keep their own data.
     */
    Image imageRequestData = null;
    /**
     * Used in the block, location and sub-location URLs and in the request body. Set by
     * getalldivision when an id equals utils.getDivisionid(), or by the division dialog.
     */
    String division_id = "";

    public static New_passrequest_fragment new_passrequest_fragment;

    /**
     * visitors is the most recently built row. visitorsList becomes the visitor list of the
     * PassRequestModel and stays index-aligned with the visitor_* string lists.
     */
    Visitors visitors = null;

    List<Visitors> visitorsList = new ArrayList<>();

    PassRequestModel passRequestModel = null;

    /**
     * list, idcardlist and signaturelist hold the latest uploaded photo, ID card and signature for
     * the form being edited. Each is replaced with a one-element list after a successful upload or
     * visitor lookup. The main* variants change only when the target view belongs to the main
     * form, so member uploads cannot overwrite the main visitor's images.
     */
    List<Image> list = new ArrayList<>();
    List<Image> mainlist = new ArrayList<>();

    List<Image> idcardlist = new ArrayList<>();
    List<Image> mainidcardlist = new ArrayList<>();

    List<Image> signaturelist = new ArrayList<>();
    List<Image> mainsignaturelist = new ArrayList<>();

    /**
     * Kept in yyyy/MM/dd form for the request body. The category listener compares it against
     * today's date in the same pattern.
     */
    String visitdate = "";
    /**
     * Path of the image file being processed. It is set by createImageFile for the camera, or to a
     * cache copy for the gallery, and addimage compresses and uploads whatever file it names.
     */
    String filePath = "";

    /**
     * Parallel lists from getpasslist describing each available pass: reference text, api id,
     * category id and category name. The pass field item listeners read them by the clicked
     * position.
     */
    ArrayList<String> passname_arraylist = new ArrayList<>();
    ArrayList<String> passid_arraylist = new ArrayList<>();
    ArrayList<String> passcatid_arraylist = new ArrayList<>();
    ArrayList<String> passcatname_arraylist = new ArrayList<>();

    AppCompatAutoCompleteTextView txtpass;
    TextView txtidproof;

    /**
     * The main form's pass-scan and ID-card buttons. The static member views on the next line are
     * reassigned each time calldialogfornewmember runs.
     */
    ImageView scanpass,uploadidcard;
    public static ImageView uploadmemberidcard,memberpass_scan,memberphoto;

    /**
     * Debounce handlers. Each text watcher removes any pending TRIGGER_AUTO_COMPLETE message and
     * posts a new one AUTO_COMPLETE_DELAY ms later, so a lookup runs only after typing pauses for
     * half a second.
     */
    Handler handler,handlerpass,handleremployee,sublochandler,membersublochandler,memberhandler,memberhandlerpass;

    public static ImageView photo;

    /**
     * The str_* fields are working ids shared by the main form and the member dialog.
     * mainvisitor_proofid and mainvisitor_passid keep the main form's own picks.
     * category_approve_required holds the chosen category's approval flag, and "1" means the
     * request goes through host approval after it is created.
     */
    String str_mobile = "", str_idproofid = "",str_passid = "",str_categoryid = "",category_approve_required = "",str_deptid = "",str_empid = "",mainvisitor_proofid = "",mainvisitor_passid = "";

    /**
     * Parallel lists from getEmployee, indexed by the host suggestion the user clicks.
     */
    ArrayList<String> employeecode,employeedeptid,employeeid,employeedeptname,employeename;

    /**
     * Member-dialog views, reassigned each time the dialog opens. showvisitortype and
     * getvisitordetailbymobile compare against them to decide which form's buttons or ids to
     * update.
     */
    public static TextView txtmembersignature,txtmemberlocation,txtmemberblock,txtmembersection,txtmembervisitortype,txtprooftype;
    public static EditText txtname,edtcardno,txtmob;

    public static AppCompatAutoCompleteTextView txtmembersubloc;
    public static AppCompatAutoCompleteTextView txtpassno;

    /**
     * Pass suggestion adapter. calldialogfornewmember replaces it with a new one bound to the
     * member pass field.
     */
    AutoSuggestAdapterOne autoSuggestAdapterOne;
    RecyclerView rviewpass;
    public static CheckBox idcollected;

    /**
     * Arrays rebuilt from server lists, where index i of a name array pairs with index i of its id
     * array. cat_approve lines up with categorynamelist and categoryidlist, and division lines up
     * with divisionid.
     */
    String[] deptidlist,deptnamelist,categoryidlist,categorynamelist,idprrofnamelist,proofidlist,cat_approve,passnamelist,passidlist,division,divisionid;
    /**
     * passtextview_now is the pass field that getpasslist clears when nothing is available.
     * nowscanning is the field that receives a scanned pass's reference.
     */
    TextView passtextview_now,nowscanning,purposetext,departmenttext,visitorcategorytext;

    /**
     * ok and okandclose are the member dialog buttons that a black listed member type disables.
     * star_idno and star_idproof are the required markers, hidden while hidepass is true.
     */
    TextView ok,okandclose,star_idno,star_idproof;

    /**
     * One entry per visitor across all thirteen lists. Index 0 is the main visitor once save or
     * add member has run, and later indexes are members in the order added. These lists feed
     * Visitor_adapter. visitor_passid also filters out passes that another visitor in this request
     * already holds.
     */
    ArrayList<String> visitor_mobile=new ArrayList<>(),visitor_name=new ArrayList<>(),visitor_passid=new ArrayList<>(),
            visitor_type=new ArrayList<>(),visitor_block=new ArrayList<>(),visitor_section=new ArrayList<>(),visitor_location=new ArrayList<>(),
            visitor_sublocation=new ArrayList<>(),visitor_passname=new ArrayList<>(),
            visitor_prooftypename=new ArrayList<>(),visitor_proofid=new ArrayList<>(),visitor_idno=new ArrayList<>(),visitor_idcollected=new ArrayList<>();

    Button btn_saveevent;
    Animation blink;

    Button btncancel,btnsubmit;

    /**
     * The debounce delay in milliseconds. The constant below is only a message code that shares
     * the same value.
     */
    private static final long AUTO_COMPLETE_DELAY = 500;
    private static final int TRIGGER_AUTO_COMPLETE = 500;

    /**
     * Kept as fields because the call that shows them is not the call that dismisses them:
     * getuploadurl and getsignatureuploadurl open them, and the addimage and addsignature
     * callbacks close them on success.
     */
    ProgressDialog progressDialogimageupload,progressDialogsignupload;

    /**
     * The permission, camera and gallery launchers are registered in onViewCreated, while the
     * fragment is still being created, before any tap can launch them.
     */
    private ActivityResultLauncher<String[]> permissionLauncher;
    ActivityResultLauncher<Uri> cameraLauncher;
    ActivityResultLauncher<String> galleryLauncher;
    /**
     * The ImageView whose image is being chosen or uploaded. getuploadurl and addimage use it to
     * pick the ID-card or photo endpoint and the list that receives the result.
     */
    static ImageView nowuploading;
    /**
     * The last signature drawn. It is shown full size when a signature field already reads
     * "signed".
     */
    Bitmap signaturebitmap;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binds every main-form view before any listener below touches one. onCreateView must
        // already have set utils, because the mobile length rule reads it.
        super.onViewCreated(view, savedInstanceState);

        img_mike = view.findViewById(R.id.img_mike);

        txtdept = view.findViewById(R.id.txtdept);
        txtsignature = view.findViewById(R.id.txtsignature);
        visitorcategorytext = view.findViewById(R.id.visitorcategorytext);
        txthost = view.findViewById(R.id.edthost);
        txtdivision = view.findViewById(R.id.txtdivision);
        txtidno = view.findViewById(R.id.edtidno);
        star_idno = view.findViewById(R.id.star_idno);
        star_idproof = view.findViewById(R.id.star_idproof);
        txtvisitortype = view.findViewById(R.id.txtvisitortype);
        txt_block = view.findViewById(R.id.txtblockselect);
        txt_section = view.findViewById(R.id.txtsectionselect);
        txt_loc = view.findViewById(R.id.txtlocationselect);
        txt_subloc = view.findViewById(R.id.txtsublocselect);
        photo = view.findViewById(R.id.photo);
        chk_collected = view.findViewById(R.id.chk_collected);
        txtpass = view.findViewById(R.id.txtpass);
        scanpass = view.findViewById(R.id.scanpass);
        uploadidcard = view.findViewById(R.id.uploadidcard);
        purposetext = view.findViewById(R.id.purposetext);
        departmenttext = view.findViewById(R.id.departmenttext);
        txtidproof = view.findViewById(R.id.txtidproof);
        edtname = view.findViewById(R.id.edtname);
        edtremarks = view.findViewById(R.id.editremarks);
        edtpurpose = view.findViewById(R.id.edtvisitpurpose);
        txtcompany = view.findViewById(R.id.txtcompany);
        btn_saveevent = view.findViewById(R.id.btn_saveevent);
        txt_visitdate = view.findViewById(R.id.txt_visitdate);
        addmember = view.findViewById(R.id.txtaddmember);
        txtcategory = view.findViewById(R.id.txtcategory);
        edtmobile = view.findViewById(R.id.edtmobile);

        // Blinking animation started on a visitor type field whenever it shows a black listed
        // visitor.
        blink = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);


        // The mobile field's maximum length comes from utils when that value is non-empty and
        // otherwise defaults to 10. For example, a configured value of 12 allows 12 characters,
        // yet the lookup handler below still fires only when the trimmed text is exactly 10
        // characters long.
        if (!utils.getMobilenodigit().equals("")) {
            setEditTextMaxLength(edtmobile, Integer.parseInt(utils.getMobilenodigit()));
        } else{
            setEditTextMaxLength(edtmobile, 10);
        }


        // Html.fromHtml renders the label in black followed by a red asterisk marking the field as
        // required.
        visitorcategorytext.setText(Html.fromHtml("<font color=#000000>Visitor Category</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        purposetext.setText(Html.fromHtml("<font color=#000000>Visit Purpose</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        departmenttext.setText(Html.fromHtml("<font color=#000000>Visiting Department</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));


        // Sets visitdate to today before any listener reads it. The category listener compares
        // against it, and the request body sends it.
        initializeDate();

        awake();

        // Starts the load chain: getcategorylist's response calls getDept, and getDept's response
        // calls getalldivision. A network failure at any step stops the chain there.
        getcategorylist();


        // Division picker. The items come from the division array filled by getalldivision, and
        // the chosen index maps to divisionid.
        txtdivision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                AlertDialog.Builder builder = new AlertDialog.Builder(ctw);

                // Inflate and set the layout for the dialog
                View view = getLayoutInflater().inflate(R.layout.titlebar, null);
                builder.setCustomTitle(view);
                TextView titletxt = (TextView) view.findViewById(R.id.titletxt);
                titletxt.setText("Select Division");

                builder.setItems(division, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                txtdivision.setText(division[which]);
                                division_id = divisionid[which];
                                // The main visitor's block, section, location and sub-location
                                // belong to the old division, so their ids and texts are cleared.
                                txt_block.setText("");
                                txt_section.setText("");
                                txt_loc.setText("");
                                txt_subloc.setText("");
                                selectedblockid = "";
                                selectedsectionid = "";
                                selectedloc_id = "";
                                selectedsubloc_id = "";
                                mainvisitorblockid = "";
                                mainvisitorsectionid = "";
                                mainvisitorlocid = "";
                                mainvisitorsublocid = "";
                            }
                        });

                builder.show();
            }
        });

        // The main block field always fetches a fresh list for the current division_id.
        txt_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getBlocklist(txt_block);

            }
        });

        txt_section.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The section list URL is built from selectedblockid, so a block must be chosen
                // first.
                if (mainvisitorblockid.equals("")){
                    Toast.makeText(getActivity(), "Please choose block", Toast.LENGTH_LONG).show();
                } else {
                    getallsection(txt_section);
                }


            }
        });

        txt_loc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getlocations builds its URL from division_id, selectedblockid and
                // selectedsectionid.
                if (mainvisitorblockid.equals("") && mainvisitorsectionid.equals("")){
                    Toast.makeText(getActivity(), "Please choose section and block", Toast.LENGTH_LONG).show();
                } else {
                    getlocations(txt_loc);
                }

            }
        });

        // Opens the suggestion list on touch. Returning false lets the normal touch handling still
        // run, such as focus and cursor placement.
        txt_subloc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                txt_subloc.showDropDown();
                return false;
            }
        });

        // A threshold of 1 lets a single typed character show the suggestions already loaded into
        // the adapter.
        autoSuggestSublocAdapter = new AutoSuggestAdapter(getActivity(),
                android.R.layout.simple_list_item_2);
        txt_subloc.setThreshold(1);
        txt_subloc.setAdapter(autoSuggestSublocAdapter);
        // The clicked position indexes the parallel lists from the last getallsubloc response.
        // When location rows came with it, the block, section and location fields and ids are
        // filled from the same row, so one pick sets the whole hierarchy for both the working and
        // main ids.
        txt_subloc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager INM = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                INM.hideSoftInputFromWindow(txt_subloc.getWindowToken(), 0);
                // Setting the text fires the watcher, but the search it queues runs half a second
                // later. The lists read on the following lines are therefore still the ones the
                // user picked from.
                txt_subloc.setText(sublocname.get(position));
                selectedsubloc_id = sublocid.get(position);
                mainvisitorsublocid = sublocid.get(position);
                if (locid.size() != 0){
                    txt_block.setText(blockname.get(position));
                    txt_section.setText(sectionname.get(position));
                    txt_loc.setText(locname.get(position));
                    selectedloc_id = locid.get(position);
                    selectedblockid = blockid.get(position);
                    selectedsectionid = sectionid.get(position);
                    mainvisitorlocid = locid.get(position);
                    mainvisitorblockid = blockid.get(position);
                    mainvisitorsectionid = sectionid.get(position);
                }
            }
        });
        txt_subloc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Debounce: only the last edit inside a 500 ms window starts a sub-location
                // search.
                sublochandler.removeMessages(TRIGGER_AUTO_COMPLETE);
                sublochandler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }
        });
        // Runs a search for the typed text. Empty text is ignored, so clearing the field in
        // getallsubloc's error branch does not loop into another request.
        sublochandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(txt_subloc.getText())) {
                        // New list objects are assigned instead of clearing the old ones.
                        // getallsubloc remembers which sublocname object it started with and drops
                        // a response once that object has been replaced.
                        sublocname = new ArrayList<>();
                        sublocid = new ArrayList<>();
                        subloccode = new ArrayList<>();
                        locname = new ArrayList<>();
                        locid = new ArrayList<>();
                        blockname = new ArrayList<>();
                        blockid = new ArrayList<>();
                        sectionname = new ArrayList<>();
                        sectionid = new ArrayList<>();
                        // Empties the visible suggestions at once so stale entries are not offered
                        // while the new request is pending.
                        autoSuggestSublocAdapter.setData(sublocname,subloccode);
                        autoSuggestSublocAdapter.notifyDataSetChanged();
                        getallsubloc(txt_subloc.getText().toString(),txt_subloc);
                    }
                }
                return false;
            }
        });

        txtsignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                newsignature(txtsignature);

            }
        });

        // nowuploading must be set before selectimage. The camera, gallery, upload-url and upload
        // callbacks all decide from it which view and which image list receive the result.
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowuploading = photo;
                selectimage();
            }
        });

        uploadidcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowuploading = uploadidcard;
                selectimage();
            }
        });

        img_mike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptSpeechInput();
            }
        });

        // Marks the main pass field as the target of the scan result and of an empty-result clear,
        // then starts the portrait capture activity with request code 37.
        scanpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowscanning = txtpass;
                passtextview_now = txtpass;
                IntentIntegrator integrator = new IntentIntegrator(getActivity());
                integrator.setPrompt("Scan Pass");
                integrator.setCaptureActivity(CaptureActivityPortait.class);
                integrator.setOrientationLocked(true);
                integrator.setRequestCode(37);
                integrator.initiateScan();
            }
        });

        // Finds the clicked category's index by matching its name in categorynamelist, then
        // applies that category's id and approval flag.
        txtcategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String strcat= (String) parent.getItemAtPosition(position);
                int indexposition=-1;
                for (int i=0;i<categorynamelist.length;i++){
                    if (categorynamelist[i].equals(strcat)){
                        indexposition=i;
                        break;
                    }
                }

                // Passes are searched per category, so switching to a different category blanks
                // the pass id and pass name of every visitor row and of the main form.
                if (!str_categoryid.equals(categoryidlist[indexposition])) {
                    for (int j = 0; j < visitor_passid.size(); j++) {
                        visitor_passid.set(j, "");
                        visitor_passname.set(j, "");
                        visitorsList.get(j).setPassId("");
                    }
                    str_passid = "";
                    mainvisitor_passid = "";
                    txtpass.setText("");
                }

                txtcategory.setText(categorynamelist[indexposition]);
                str_categoryid = categoryidlist[indexposition];
                category_approve_required = cat_approve[indexposition];
                // A category that needs host approval takes the no-pass route: the pass field and
                // scan button are disabled, the pass id is cleared and the ID markers are hidden.
                // Otherwise, pass entry is re-enabled only when the visit date is today; for a
                // future date the controls stay as the date listener left them.
                if (category_approve_required.equals("1")){
                    hidepass = true;
                    txtpass.setClickable(false);
                    txtpass.setEnabled(false);
                    txtpass.setText("");
                    str_passid = "";
                    mainvisitor_passid = "";
                    scanpass.setClickable(false);
                    scanpass.setEnabled(false);
                    star_idno.setVisibility(View.GONE);
                    star_idproof.setVisibility(View.GONE);
                    txtpass.setBackgroundResource(R.drawable.noneditable_textview);
                } else if (visitdate.equals(new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date()))) {
                    hidepass = false;
                    txtpass.setClickable(true);
                    txtpass.setEnabled(true);
                    scanpass.setClickable(true);
                    scanpass.setEnabled(true);
                    star_idno.setVisibility(View.VISIBLE);
                    star_idproof.setVisibility(View.VISIBLE);
                    txtpass.setBackgroundResource(R.drawable.border);
                }
            }
        });

        // The callback only shows a toast, so after granting access the user has to tap the camera
        // or gallery option again.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                permissions -> {
                    // getOrDefault treats a missing entry as false. Either permission being
                    // granted produces the granted toast.
                    Boolean cameraGranted = permissions.getOrDefault(Manifest.permission.CAMERA, false);
                    Boolean storageGranted = permissions.getOrDefault(Manifest.permission.READ_MEDIA_IMAGES, false);
                    if (cameraGranted || storageGranted) {
                        // Permissions granted
                        Toast.makeText(getContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "Permissions denied", Toast.LENGTH_SHORT).show();
                    }
                }
        );

        // TakePicture writes the full-size photo to the Uri built on filePath. The file is
        // decoded, rotated through ImageOrientation, deleted and rewritten as a JPEG at quality
        // 100, so the later upload from filePath sends the re-oriented image.
        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.TakePicture(),
                result -> {
                    if (result) {
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        Bitmap rotatedBitmap = ImageOrientation.checkOrientation(getActivity(), filePath, bitmap);
                        new File(filePath).delete();
                        try (FileOutputStream fos = new FileOutputStream(filePath)) {
                            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                        setimageprofile(rotatedBitmap);
                    }
                }
        );

        // GetContent returns a content Uri. Copying it into the cache gives filePath a real file
        // for addimage to compress and upload, while uploadimage decodes the Uri for the preview.
        galleryLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                result -> {
                    if (result != null) {
                        try {
                            File file = getFileFromUri(requireContext(), result);
                            filePath = file.getAbsolutePath();
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                        uploadimage(result);
                    }
                }
        );

        txtcategory.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                txtcategory.showDropDown();
                return false;
            }
        });

        // Maps the picked name back to its index in deptnamelist. A changed department clears the
        // chosen host, because the employee search is filtered by str_deptid.
        txtdept.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String strdept= (String) parent.getItemAtPosition(position);
                int indexposition=-1;
                for (int i=0;i<deptnamelist.length;i++){
                    if (deptnamelist[i].equals(strdept)){
                        indexposition=i;
                        break;
                    }
                }
                if (!str_deptid.equals(deptidlist[indexposition])){
                    str_empid = "";
                    txthost.setText("");
                }
                txtdept.setText(deptnamelist[indexposition]);
                str_deptid = deptidlist[indexposition];
                // Emptying the employee suggestions keeps names from the previous department out
                // of the dropdown until a new search runs.
                employeecode = new ArrayList<>();
                employeename = new ArrayList<>();
                autoSuggestEmployeeAdapter.setData(employeename,employeecode);
                autoSuggestEmployeeAdapter.notifyDataSetChanged();
            }
        });

        txtdept.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                txtdept.showDropDown();
                return false;
            }
        });

        txtidproof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getidprooflist(txtidproof);
            }
        });

        txtvisitortype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showvisitortype(txtvisitortype);
            }
        });

        // Each keystroke in the mobile field restarts the debounce timer for the visitor lookup.
        edtmobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                handler.removeMessages(TRIGGER_AUTO_COMPLETE);
                handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Looks the visitor up only when the trimmed number is exactly 10 characters. For example,
        // nine digits do nothing, and the tenth starts getvisitordetailbymobile, which fills the
        // main form's views.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(edtmobile.getText())) {
                        String mob = edtmobile.getText().toString().trim();
                        if (mob.length() == 10){
                            str_mobile = edtmobile.getText().toString().trim();
                            getvisitordetailbymobile(txtidproof,txtidno,edtname,photo,uploadidcard,txtvisitortype);
                        }
                    }
                }
                return false;
            }
        });

        // Save validates the main visitor, makes row 0 of every visitor list match the main form,
        // and then posts the whole request.
        btn_saveevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        if (mainvisitor_validation()) {
                            // The first save creates row 0 from the working ids and the working
                            // image lists. Once rows exist, row 0 is overwritten from the
                            // mainvisitor_* ids and the main* lists, because member entry may have
                            // changed the str_* fields and the working lists in the meantime.
                            if (visitor_mobile.size() == 0) {
                                visitor_mobile.add(edtmobile.getText().toString());
                                visitor_name.add(edtname.getText().toString());
                                visitor_proofid.add(str_idproofid);
                                visitor_idno.add(txtidno.getText().toString());
                                visitor_passid.add(str_passid);
                                visitor_type.add(txtvisitortype.getText().toString());
                                visitor_block.add(mainvisitorblockid);
                                visitor_section.add(mainvisitorsectionid);
                                visitor_location.add(mainvisitorlocid);
                                visitor_sublocation.add(mainvisitorsublocid);
                                visitor_prooftypename.add(txtidproof.getText().toString());
                                visitor_passname.add(txtpass.getText().toString());
                                // The ID-collected checkbox is sent as the text "Yes" or "No".
                                String idcollected = "Yes";
                                if (!chk_collected.isChecked()) {
                                    idcollected = "No";
                                }
                                visitors = new Visitors(edtname.getText().toString(),
                                        edtmobile.getText().toString(),
                                        str_idproofid,
                                        txtidno.getText().toString(),
                                        str_passid,
                                        mainlist,
                                        idcollected,
                                        signaturelist,
                                        idcardlist,
                                        mainvisitorblockid,
                                        mainvisitorsectionid, mainvisitorlocid, mainvisitorsublocid,txtvisitortype.getText().toString());
                                visitor_idcollected.add(idcollected);
                                visitorsList.add(visitors);
                            } else {
                                visitor_mobile.set(0, edtmobile.getText().toString());
                                visitor_name.set(0, edtname.getText().toString());
                                visitor_proofid.set(0, mainvisitor_proofid);
                                visitor_idno.set(0, txtidno.getText().toString());
                                visitor_passid.set(0, mainvisitor_passid);
                                visitor_type.set(0, txtvisitortype.getText().toString());
                                visitor_block.set(0, mainvisitorblockid);
                                visitor_section.set(0, mainvisitorsectionid);
                                visitor_location.set(0, mainvisitorlocid);
                                visitor_sublocation.set(0, mainvisitorsublocid);
                                visitor_block.set(0, mainvisitorblockid);
                                visitor_prooftypename.set(0, txtidproof.getText().toString());
                                visitor_passname.set(0, txtpass.getText().toString());
                                String idcollected = "Yes";
                                if (!chk_collected.isChecked()) {
                                    idcollected = "No";
                                }
                                visitors = new Visitors(edtname.getText().toString(),
                                        edtmobile.getText().toString(),
                                        mainvisitor_proofid,
                                        txtidno.getText().toString(),
                                        mainvisitor_passid,
                                        mainlist,
                                        idcollected,
                                        mainsignaturelist,
                                        mainidcardlist,
                                        mainvisitorblockid,
                                        mainvisitorsectionid, mainvisitorlocid, mainvisitorsublocid,txtvisitortype.getText().toString());
                                visitor_idcollected.set(0, idcollected);
                                visitorsList.set(0, visitors);
                            }
                            // visitorsList now holds the main visitor at index 0 followed by any
                            // members, and all of them are sent.
                            addpassrequestraw();
                        }
            }
        });

        // Add member validates the main form. Only the first tap appends the main visitor as row
        // 0; later taps leave that row alone until save rewrites it. The member dialog then opens.
        addmember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainvisitor_validation()) {
                    if (visitor_mobile.size() == 0) {
                        visitor_mobile.add(edtmobile.getText().toString());
                        visitor_name.add(edtname.getText().toString());
                        visitor_proofid.add(str_idproofid);
                        visitor_idno.add(txtidno.getText().toString());
                        visitor_passid.add(str_passid);
                        visitor_prooftypename.add(txtidproof.getText().toString());
                        visitor_passname.add(txtpass.getText().toString());
                        visitor_type.add(txtvisitortype.getText().toString());
                        visitor_block.add(mainvisitorblockid);
                        visitor_section.add(mainvisitorsectionid);
                        visitor_location.add(mainvisitorlocid);
                        visitor_sublocation.add(mainvisitorsublocid);
                        String idcollected = "No";
                        if (chk_collected.isChecked()) {
                            idcollected = "Yes";
                        }
                        visitor_idcollected.add(idcollected);
                        visitors = new Visitors(edtname.getText().toString(),
                                edtmobile.getText().toString(),
                                str_idproofid,
                                txtidno.getText().toString(),
                                str_passid,
                                list,
                                idcollected,
                                signaturelist,
                                idcardlist,
                                mainvisitorblockid,
                                mainvisitorsectionid, mainvisitorlocid, mainvisitorsublocid,txtvisitortype.getText().toString());
                        visitorsList.add(visitors);
                    }
                     calldialogfornewmember();
                }
            }
        });

        // Opens the picker on today's date. A minimum of the current time minus one second keeps
        // today selectable but blocks earlier days.
        txt_visitdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // calender class's instance and get current date , month and year from calender
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),date, mYear, mMonth, mDay);

                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

                datePickerDialog.show();
            }
        });

        // The host field needs two typed characters before suggestions show.
        autoSuggestEmployeeAdapter = new AutoSuggestAdapter(getActivity(),
                android.R.layout.simple_list_item_2);
        txthost.setThreshold(2);
        txthost.setAdapter(autoSuggestEmployeeAdapter);
        // Picking a host also sets the department from the same employee row, so str_deptid
        // follows the chosen employee.
        txthost.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager INM = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                INM.hideSoftInputFromWindow(txthost.getWindowToken(), 0);
                txthost.setText(employeename.get(position));
                str_empid = employeeid.get(position);
                txtdept.setText(employeedeptname.get(position));
                str_deptid = employeedeptid.get(position);
            }
        });
        txthost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                handleremployee.removeMessages(TRIGGER_AUTO_COMPLETE);
                handleremployee.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Runs the employee search with the host text after typing pauses. Empty text is skipped,
        // so the clear in getEmployee's else branch does not search again.
        handleremployee = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(txthost.getText())) {
                        getEmployee(txthost.getText().toString());
                    }
                }
                return false;
            }
        });

        autoSuggestAdapterOne = new AutoSuggestAdapterOne(getActivity(), android.R.layout.simple_list_item_1);
        txtpass.setThreshold(2);
        txtpass.setAdapter(autoSuggestAdapterOne);
        // A pass pick sets the pass id and takes the category from the pass itself. It then looks
        // that category up in categoryidlist; if it needs host approval, the pass just chosen is
        // cleared again and pass entry is disabled.
        txtpass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager INM = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                INM.hideSoftInputFromWindow(txtpass.getWindowToken(), 0);
                if (passname_arraylist.size() > 0) {
                    txtpass.setText(passname_arraylist.get(position));
                    str_passid = passid_arraylist.get(position);
                    mainvisitor_passid = str_passid;
                    str_categoryid = passcatid_arraylist.get(position);
                    txtcategory.setText(passcatname_arraylist.get(position));
                    for (int k = 0; k < categoryidlist.length; k++) {
                        if (categoryidlist[k].equals(str_categoryid)) {
                            category_approve_required = cat_approve[k];
                            if (category_approve_required.equals("1")){
                                hidepass = true;
                                txtpass.setClickable(false);
                                txtpass.setEnabled(false);
                                txtpass.setText("");
                                str_passid = "";
                                mainvisitor_passid = "";
                                scanpass.setClickable(false);
                                scanpass.setEnabled(false);
                                star_idno.setVisibility(View.GONE);
                                star_idproof.setVisibility(View.GONE);
                                txtpass.setBackgroundResource(R.drawable.noneditable_textview);
                            }
                        }
                    }
                }
                txtsignature.setVisibility(View.VISIBLE);
            }
        });

        txtpass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                handlerpass.removeMessages(TRIGGER_AUTO_COMPLETE);
                handlerpass.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }
        });
        // Rebinds autoSuggestAdapterOne to the main pass field before each search. Opening the
        // member dialog points that field at a new adapter, and getpasslist fills whichever
        // adapter the field currently holds.
        handlerpass = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(txtpass.getText())) {
                        txtpass.setAdapter(autoSuggestAdapterOne);
                        passtextview_now = txtpass;
                        getpasslist("", txtpass.getText().toString());
                    }
                }
                return false;
            }
        });

        // A touch empties the pass suggestions and the pass category lists, so entries from an
        // earlier search are not offered.
        txtpass.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearpassadapter();
                return false;
            }
        });

    }

    /**
     * Creates the helpers that every request needs, before onViewCreated runs.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate( R.layout.new_passrequest_fragment, container, false);
        utils = new AppUtils(getActivity());
        sharedPrefManager = new SharedPrefManager(getActivity());
        apiInterface = RetrofitClient.getClient().create(APIServices.class);

        return view;
    }


    /**
     * Checks the main form in a fixed order and reports only the first missing field. For example,
     * with mobile filled and name empty, only the name toast appears. The ID proof and ID number
     * are required only while hidepass is false, and the proof is read from mainvisitor_proofid
     * rather than the working id.
     */
    boolean mainvisitor_validation(){
        boolean valid = true;
        if (edtmobile.getText().toString().equals("")) {
            valid = false;
            Toast.makeText(getActivity(), "Mobile No field is required.", Toast.LENGTH_LONG).show();
        } else if (edtname.getText().toString().equals("")) {
            valid = false;
            Toast.makeText(getActivity(), "Name field is required.", Toast.LENGTH_LONG).show();
        } else if (!hidepass && mainvisitor_proofid.equals("")) {
            Toast.makeText(getActivity(), "ID Proof field is required.", Toast.LENGTH_LONG).show();
            valid = false;
        } else if (!hidepass && txtidno.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "ID Card No field is required.", Toast.LENGTH_LONG).show();
            valid = false;
        } else if (str_categoryid.equals("")) {
            valid = false;
            Toast.makeText(getActivity(), "Visitor Category field is required.", Toast.LENGTH_LONG).show();
        } else if (edtpurpose.getText().toString().equals("")) {
            valid = false;
            Toast.makeText(getActivity(), "Visit Purpose field is required.", Toast.LENGTH_LONG).show();
        } else if (str_deptid.equals("")) {
            Toast.makeText(getActivity(), "Visiting Department field is required.", Toast.LENGTH_LONG).show();
            valid = false;
        }
        return valid;
    }


    /**
     * Writes the bitmap as PNG, where the quality argument has no effect, into a new temp file in
     * the app's external Pictures directory and returns its path. createTempFile adds a random
     * part after the JPEG_<yyyyMMdd_HHmmss>_ prefix, so two signatures saved within the same
     * second still get separate files.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) throws IOException {
        ContextWrapper cw = new ContextWrapper(getActivity());
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File directory = null;
        directory = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        directory = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                directory      /* directory */
        );

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(directory);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally so the file handle is released even when compress
            // throws.
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }

    /**
     * Fetches the blocks for the current company and division_id, then opens a picker on the field
     * that asked for them.
     */
    public void getBlocklist(TextView currentblocktext) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String url = null;
        url = utils.getBaseurl() + "/api/admin/block/list/" + utils.getCurrentCompany() + "/" + division_id;

        DeCryptor decryptor = new DeCryptor();
        // The stored token is decrypted before each request and sent with the call. The same steps
        // appear before every API call in this class.
        String encryptedkey = sharedPrefManager.getSPToken();
        String token = decryptor.doDecryption(encryptedkey, getActivity());
        Call<JsonObject> call2 = apiInterface.getBlock(token,url);
        call2.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                progressDialog.dismiss();
                // Only a 200 response is parsed; any other status shows a toast. A network failure
                // only closes the progress dialog.
                if (response.code() == 200) {
                    blockname = new ArrayList<>();
                    blockid = new ArrayList<>();
                    JsonObject jsonObject;
                    jsonObject = new JsonObject();
                    if (response != null) {
                        jsonObject = response.body();
                    }

                    // The "data" object maps ids to names. Its "code" key is skipped, and every
                    // other key becomes a block id with its value as the name. For example,
                    // {"code":1,"7":"East"} yields id "7" named "East".
                    if (jsonObject.get("data").isJsonObject()) {
                        JsonObject jobjdata = jsonObject.getAsJsonObject("data");
                        for (Map.Entry<String, JsonElement> entry :
                                jobjdata.entrySet()) {

                            if (!entry.getKey().equals("code")) {
                                if (entry.getValue() != null) {
                                    blockname.add(String.valueOf(entry.getValue().getAsString()));
                                }
                                blockid.add(entry.getKey());
                            }
                        }
                        showblocklist(currentblocktext);

                    } else {
                        Toast.makeText(getActivity(), "No Block found..", Toast.LENGTH_LONG).show();
                    }
                }  else {
                    Toast.makeText(getActivity(), "No result found..", Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Copies the lists into arrays for the dialog. The chosen index sets selectedblockid, and
     * mainvisitorblockid as well when the main block field opened the dialog.
     */
    public void showblocklist(TextView blocktext) {
        String[] str_empidarr = new String[blockid.size()];
        String[] str_emparr = new String[blockname.size()];
        for (int j = 0; j < blockid.size(); j++) {
            str_emparr[j] = blockname.get(j);
            str_empidarr[j] = blockid.get(j);

        }

        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);

        // Inflate and set the layout for the dialog
        View view = getLayoutInflater().inflate(R.layout.titlebar, null);
        builder.setCustomTitle(view);
        TextView titletxt = (TextView) view.findViewById(R.id.titletxt);
        titletxt.setText("Select block");
        builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                blocktext.setText(str_emparr[which]);
                selectedblockid = str_empidarr[which];
                if (blocktext == txt_block){
                    mainvisitorblockid = str_empidarr[which];
                }
            }
        });
        builder.show();
    }

    /**
     * Loads the sections of selectedblockid, parses them the same way as blocks, and shows them on
     * the requesting field.
     */
    public void getallsection(TextView textviewsection) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = null;
        url = utils.getBaseurl() + "/api/admin/block/section/list/" + selectedblockid;

        DeCryptor decryptor = new DeCryptor();
        String encryptedkey = sharedPrefManager.getSPToken();
        String token = decryptor.doDecryption(encryptedkey, getActivity());
        Call<JsonObject> call2 = apiInterface.getDivisionforworkorder(token,url);
        call2.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    sectionid = new ArrayList<>();
                    sectionname = new ArrayList<>();
                    JsonObject jsonObject;
                    jsonObject = new JsonObject();
                    if (response != null) {
                        jsonObject = response.body();
                    }

                    if (jsonObject.get("data").isJsonObject()) {
                        JsonObject jobjdata = jsonObject.getAsJsonObject("data");
                        for (Map.Entry<String, JsonElement> entry :
                                jobjdata.entrySet()) {

                            if (!entry.getKey().equals("code")) {
                                if (entry.getValue() != null) {
                                    sectionname.add(String.valueOf(entry.getValue().getAsString()));
                                }
                                sectionid.add(entry.getKey());
                            }
                        }
                        showsections(textviewsection);

                    } else {
                        Toast.makeText(getActivity(), "No result found..", Toast.LENGTH_LONG).show();
                    }


                }  else {
                    Toast.makeText(getActivity(), "No result found..", Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The pick sets selectedsectionid, and also mainvisitorsectionid when the main section field
     * opened the dialog.
     */
    public void showsections(TextView textViewsection) {
        String[] str_empidarr = new String[sectionid.size()];
        String[] str_emparr = new String[sectionname.size()];
        for (int j = 0; j < sectionid.size(); j++) {
            str_emparr[j] = sectionname.get(j);
            str_empidarr[j] = sectionid.get(j);

        }
        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);

        // Inflate and set the layout for the dialog
        View view = getLayoutInflater().inflate(R.layout.titlebar, null);
        builder.setCustomTitle(view);
        TextView titletxt = (TextView) view.findViewById(R.id.titletxt);
        titletxt.setText("Select Section");


        builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewsection.setText(str_emparr[which]);
                selectedsectionid = str_empidarr[which];
                if (textViewsection == txt_section){
                    mainvisitorsectionid = str_empidarr[which];
                }
            }
        });
        builder.show();
    }

    /**
     * The location URL carries company, division, block and section. The id-to-name pairs are read
     * from the top level of the response rather than from a "data" object, and the "code" key is
     * skipped.
     */
    public void getlocations(TextView textViewloc) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = null;
        DeCryptor decryptor = new DeCryptor();
        url = utils.getBaseurl() + "/api/admin/location/location/list/" + utils.getCurrentCompany() + "/" + division_id + "/" + selectedblockid + "/" + selectedsectionid;
        String encryptedkey = sharedPrefManager.getSPToken();
        String token = decryptor.doDecryption(encryptedkey, getActivity());
        Call<JsonObject> call2 = apiInterface.getDivisionforworkorder(token,url);
        call2.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    locid = new ArrayList<>();
                    locname = new ArrayList<>();
                    JsonObject jsonObject;
                    jsonObject = new JsonObject();
                    if (response != null) {
                        jsonObject = response.body();
                    }

                    for (Map.Entry<String, JsonElement> entry :
                            jsonObject.entrySet()) {

                        if (!entry.getKey().equals("code")) {
                            if (entry.getValue() != null) {
                                locname.add(String.valueOf(entry.getValue().getAsString()));
                            }
                            locid.add(entry.getKey());
                        }
                    }
                    showlocations(textViewloc);

                } else {
                    Toast.makeText(getActivity(), "No result found..", Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * After a pick, every hierarchy list is replaced with a new empty one. A sub-location search
     * with an empty query and the chosen location then refills them for the field that asked. Only
     * the main location field updates mainvisitorlocid.
     */
    public void showlocations(TextView loctextview) {
        String[] str_empidarr = new String[locid.size()];
        String[] str_emparr = new String[locname.size()];
        for (int j = 0; j < locid.size(); j++) {
            str_emparr[j] = locname.get(j);
            str_empidarr[j] = locid.get(j);

        }
        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);

        // Inflate and set the layout for the dialog
        View view = getLayoutInflater().inflate(R.layout.titlebar, null);
        builder.setCustomTitle(view);
        TextView titletxt = (TextView) view.findViewById(R.id.titletxt);
        titletxt.setText("Select Location");

        builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                loctextview.setText(str_emparr[which]);
                selectedloc_id = str_empidarr[which];
                sublocname = new ArrayList<>();
                sublocid = new ArrayList<>();
                subloccode = new ArrayList<>();
                locname = new ArrayList<>();
                locid = new ArrayList<>();
                blockname = new ArrayList<>();
                blockid = new ArrayList<>();
                sectionname = new ArrayList<>();
                sectionid = new ArrayList<>();
                if (loctextview == txt_loc){
                    mainvisitorlocid = str_empidarr[which];
                    autoSuggestSublocAdapter.setData(sublocname,subloccode);
                    autoSuggestSublocAdapter.notifyDataSetChanged();
                    getallsubloc("",txt_subloc);
                } else if (loctextview == txtmemberlocation){
                    autoSuggestmemberSublocAdapter.setData(sublocname,subloccode);
                    autoSuggestmemberSublocAdapter.notifyDataSetChanged();
                    getallsubloc("",txtmembersubloc);
                }
            }
        });
        builder.show();
    }

    /**
     * Searches sub-locations by text within the selected division, block, section and location.
     * Every returned row appends to all nine parallel lists, and the matching adapter is then
     * refreshed. For example, two matches leave each list with two entries.
     */
    public void getallsubloc(String searchterm,AppCompatAutoCompleteTextView textViewsubloc) {

        DeCryptor decryptor = new DeCryptor();
        String encryptedkey = sharedPrefManager.getSPToken();
        String url = null;
        // Uri.encode escapes the search term so spaces and symbols stay inside the q parameter.
        url = utils.getBaseurl() + "/api/admin/location/list/sub_location?q=" + Uri.encode(searchterm) + "&divisionId=" + division_id + "&blockId=" + selectedblockid + "&sectionId=" + selectedsectionid + "&locationId=" + selectedloc_id;
        String token = decryptor.doDecryption(encryptedkey, getActivity());
        Call<SublocationListResponse> call2 = apiInterface.getSubloc(token, url);
        // Remembers which sublocname object this request belongs to. Every new search or location
        // pick replaces that object first.
        final ArrayList<String> requestsubloc = sublocname;
        call2.enqueue(new Callback<SublocationListResponse>() {
            @Override
            public void onResponse(@NonNull Call<SublocationListResponse> call, @NonNull Response<SublocationListResponse> response) {
                // A later request has replaced the lists since this one started, so this response
                // is dropped. Without this check, rows from two overlapping searches would be
                // interleaved in the shared lists.
                if (requestsubloc != sublocname) {
                    return;
                }
                // A total count of zero is treated like an error: a toast is shown and the field
                // is cleared, which leaves an empty query that the debounce handler ignores.
                if (response.code() == 200 && response.body().getTotalCount() != 0) {
                        List<SubData> modallist = response.body().getItems();
                        for (int i = 0; i < modallist.size(); i++) {
                            locid.add(String.valueOf(modallist.get(i).getData().getLocationIdApi()));
                            locname.add(modallist.get(i).getData().getLocationId());
                            blockid.add(String.valueOf(modallist.get(i).getData().getBlockIdApi()));
                            blockname.add(modallist.get(i).getData().getBlockId());
                            sectionid.add(String.valueOf(modallist.get(i).getData().getSectionIdApi()));
                            sectionname.add(modallist.get(i).getData().getSectionId());
                            sublocid.add(String.valueOf(modallist.get(i).getData().getSublocationIdApi()));
                            sublocname.add(modallist.get(i).getData().getName());
                            subloccode.add(modallist.get(i).getData().getCode());
                        }
                        if (textViewsubloc == txt_subloc){
                            autoSuggestSublocAdapter.setData(sublocname, subloccode);
                            autoSuggestSublocAdapter.notifyDataSetChanged();
                        }else if (textViewsubloc == txtmembersubloc){
                            autoSuggestmemberSublocAdapter.setData(sublocname, subloccode);
                            autoSuggestmemberSublocAdapter.notifyDataSetChanged();
                        }
                } else {
                    Toast.makeText(getActivity(), "Invalid sublocation..", Toast.LENGTH_LONG).show();
                    textViewsubloc.setText("");
                }
            }

            // A failed request is ignored, and the suggestions stay empty.
            @Override
            public void onFailure(@NonNull Call<SublocationListResponse> call, @NonNull Throwable t) {

            }
        });
    }


    /**
     * While the field does not read "signed" (addsignature sets "SIGNED", and the check ignores
     * case), a signature pad dialog opens. Once signed, tapping shows the stored signaturebitmap
     * full size instead.
     */
    public void newsignature(TextView signaturetextview) {
        if (!signaturetextview.getText().toString().equalsIgnoreCase("signed")) {
            Dialog dialogsignature = new Dialog(getActivity());
            dialogsignature.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogsignature.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogsignature.getWindow().setGravity(Gravity.CENTER_VERTICAL);
            dialogsignature.setContentView(R.layout.signature_layout);
            // this will prevent from going back when touch outside of dialog
            dialogsignature.setCancelable(false);
            Button signrefresh = (Button) dialogsignature.findViewById(R.id.sign_clear);
            Button signsave = (Button) dialogsignature.findViewById(R.id.sign_save);
            final SignaturePad signaturerefresh = (SignaturePad) dialogsignature.findViewById(R.id.signature_view);

            signrefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clear wipes the pad and closes the dialog without saving anything.
                    signaturerefresh.clearView();
                    dialogsignature.dismiss();
                }
            });

            signsave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When Utilities.unsigned returns true, the save stops here and the dialog
                    // stays open.
                    if (Utilities.unsigned(signaturerefresh, getActivity())) {
                        return;
                    }
                    Bitmap bitmap = signaturerefresh.getSignatureBitmap();
                    signaturebitmap = bitmap;
                    try {
                        // The PNG file written here is what addsignature compresses and uploads.
                        // If saving throws, signaturefilepath keeps its previous value.
                        signaturefilepath = saveToInternalStorage(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);

                    byte[] bitmapData = stream.toByteArray();

                    // The upload starts only once a file path exists; otherwise the dialog simply
                    // closes.
                    if (!signaturefilepath.equals("")) {
                        getsignatureuploadurl(signaturetextview);
                    }
                    dialogsignature.dismiss();
                }
            });
            dialogsignature.show();
        } else {
            Dialog dialogforsinglepic = new Dialog(getActivity(), android.R.style.Theme_Light);
            dialogforsinglepic.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogforsinglepic.setContentView(R.layout.fullsizeimage);
            ImageView enlargeimage = (ImageView) dialogforsinglepic.findViewById(R.id.enlargedImage);
            ImageLoader imageLoader = new ImageLoader(getActivity());
            imageLoader.DisplayImagefromfilepath(signaturebitmap, getActivity(), enlargeimage);
            dialogforsinglepic.show();
        }
    }

    /**
     * Sends the notification request for the created pass request id with the logged-in user's id.
     * Any response and any failure both move to Visitor_passrequest_fragment, so the user leaves
     * this screen either way.
     */
    public void sendhostapprovalrequest(String id) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        DeCryptor decryptor = new DeCryptor();
        String encryptedkey = sharedPrefManager.getSPToken();
        String url = null;
        url = utils.getBaseurl() + "api/admin/pass_request/pass_request/notification/" + id;
        String token = decryptor.doDecryption(encryptedkey, getActivity());
        Call<JsonElement> call2 = apiInterface.sendhostapprovalrequest(token,url,utils.getLoginuserid());
        call2.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().isJsonObject()) {
                        JsonObject jsonObject = response.body().getAsJsonObject();
                    }
                }
                Fragment fragment = new Visitor_passrequest_fragment();
                Bundle args = new Bundle();
                fragment.setArguments(args);
                Utilities.getInstance(getActivity()).changemainFragment(fragment, "AssetInspection_MainFragment", getActivity());
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                Fragment fragment = new Visitor_passrequest_fragment();
                Bundle args = new Bundle();
                fragment.setArguments(args);
                Utilities.getInstance(getActivity()).changemainFragment(fragment, "AssetInspection_MainFragment", getActivity());
            }
        });
    }

    /**
     * Offers three fixed visitor types. The list row at position 1, CAUTION, is drawn red.
     */
    public void showvisitortype(TextView visitortype){
        String[] visitortypearray = {"VIP", "CAUTION", "BLACK LISTED"};
        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);

        // Inflate and set the layout for the dialog
        View view = getLayoutInflater().inflate(R.layout.titlebar, null);
        builder.setCustomTitle(view);
        TextView titletxt = (TextView) view.findViewById(R.id.titletxt);
        titletxt.setText("Select Visitor Type");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(ctw,
                android.R.layout.select_dialog_item, visitortypearray) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                TextView textview = (TextView) view.findViewById(android.R.id.text1);
                if (position == 1){
                    textview.setTextColor(Color.parseColor("#DF0D05"));
                } else {
                    textview.setTextColor(Color.BLACK);
                }

                return view;
            }
        };

        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                visitortype.setText(visitortypearray[which]);
                // Choosing black listed starts the blink and disables the buttons of the form that
                // owns the field: save and add member on the main form, ok and ok-and-close in the
                // member dialog. Any other choice stops the blink and re-enables those buttons,
                // and CAUTION also turns the text red.
                if (visitortypearray[which].equalsIgnoreCase("black listed")) {
                    visitortype.setTextColor(Color.BLACK);
                    visitortype.startAnimation(blink);
                    if (visitortype == txtvisitortype){
                        btn_saveevent.setEnabled(false);
                        addmember.setEnabled(false);
                    } else if (visitortype == txtmembervisitortype){
                        ok.setEnabled(false);
                        okandclose.setEnabled(false);
                    }
                } else {
                    visitortype.clearAnimation();
                    if (visitortypearray[which].equalsIgnoreCase("caution")) {
                        visitortype.setTextColor(Color.parseColor("#DF0D05"));
                    }
                    if (visitortype == txtvisitortype){
                        btn_saveevent.setEnabled(true);
                        addmember.setEnabled(true);
                    } else if (visitortype == txtmembervisitortype){
                        ok.setEnabled(true);
                        okandclose.setEnabled(true);
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * Searches employees by the typed text in the division from utils.getCurrdivisionid(). The
     * department filter is added only when the department field has text.
     */
    public void getEmployee(String search) {
        String url = null;
        if (!txtdept.getText().toString().equals("")) {
            url = utils.getBaseurl() + "api/admin/company/employee/list?q=" +Uri.encode(search)+ "&divisionId=" + utils.getCurrdivisionid() + "&companyId=" + utils.getCurrentCompany()+ "&department_id=" + str_deptid;
        } else {
            url = utils.getBaseurl() + "api/admin/company/employee/list?q=" +Uri.encode(search)+ "&divisionId=" + utils.getCurrdivisionid() + "&companyId=" + utils.getCurrentCompany();
        }



        DeCryptor decryptor = new DeCryptor();
        String encryptedkey = sharedPrefManager.getSPToken();
        String token = decryptor.doDecryption(encryptedkey, getActivity());
        Call<EmployeeResponse> call2 = apiInterface.getEmployeeList(url, token);
        call2.enqueue(new Callback<EmployeeResponse>() {
            @Override
            public void onResponse(@NonNull Call<EmployeeResponse> call, @NonNull Response<EmployeeResponse> response) {
                // A 200 response with a non-zero count replaces all five employee lists together,
                // keeping them index-aligned for the host item listener. The name list reads
                // getDepartment_id and the id list reads getDepartmentid. Any other result clears
                // the host text.
                if (response.code() == 200 && response.body().getTotalCount() != 0) {
                        employeeid = new ArrayList<>();
                        employeename = new ArrayList<>();
                        employeecode = new ArrayList<>();
                        employeedeptid = new ArrayList<>();
                        employeedeptname = new ArrayList<>();
                        for (int j = 0; j < response.body().getItems().size(); j++) {
                            employeeid.add(String.valueOf(response.body().getItems().get(j).getData().getUid()));
                            employeename.add(String.valueOf(response.body().getItems().get(j).getData().getName()));
                            employeecode.add(String.valueOf(response.body().getItems().get(j).getData().getCode()));
                            employeedeptname.add(String.valueOf(response.body().getItems().get(j).getData().getDepartment_id()));
                            employeedeptid.add(String.valueOf(response.body().getItems().get(j).getData().getDepartmentid()));
                        }
                        autoSuggestEmployeeAdapter.setData(employeename,employeecode);
                        autoSuggestEmployeeAdapter.notifyDataSetChanged();
                } else {
                    txthost.setText("");
                }
            }

            @Override
            public void onFailure(@NonNull Call<EmployeeResponse> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Posts the whole request: visit date, category, purpose, department, host, remarks, company,
     * division_id and every visitor row.
     */
    public void addpassrequestraw() {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        DeCryptor decryptor = new DeCryptor();
        String encryptedkey = sharedPrefManager.getSPToken();
        String url = null;
        url = utils.getBaseurl() + "api/admin/pass_request/pass_request";
        String token = decryptor.doDecryption(encryptedkey, getActivity());
        passRequestModel = new PassRequestModel(visitdate,
                str_categoryid,
                edtpurpose.getText().toString(),
                str_deptid,
                str_empid,
                edtremarks.getText().toString(),
                utils.getCurrentCompany(),
                division_id,
                visitorsList);
        Call<JsonElement> call3 = apiInterface.addpassrequestwithimage(token, url, passRequestModel);
        call3.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressDialog.dismiss();
                // Only 201 counts as success. Any other status is handled by the error branch when
                // an error body is present.
                if (response.code() == 201) {
                    encid = "";
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.singledialog);
                    dialog.setCancelable(false);
                    Button btnok = dialog.findViewById(R.id.ok);
                    TextView errormsg = (TextView) dialog.findViewById(R.id.errormsg);
                    errormsg.setText("Pass Request created");

                    btnok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The id of the created request is read when OK is pressed. If the
                            // category needs host approval and an id came back, the approval
                            // notification is sent, and that call navigates away itself. Otherwise
                            // the screen switches straight to Visitor_passrequest_fragment.
                            if (response.body().isJsonObject()) {
                                JsonObject jsonObject = response.body().getAsJsonObject();

                                if (jsonObject.get("data").isJsonObject()) {
                                    JsonObject json = jsonObject.get("data").getAsJsonObject();
                                    encid = json.get("id").getAsString();
                                }
                            }


                            if (category_approve_required.equals("1") && !encid.equals("")) {
                                sendhostapprovalrequest(encid);
                            } else {
                                Fragment fragment = new Visitor_passrequest_fragment();
                                Bundle args = new Bundle();
                                fragment.setArguments(args);
                                Utilities.getInstance(getActivity()).changemainFragment(fragment, "AssetInspection_MainFragment", getActivity());
                            }
                            dialog.cancel();
                        }
                    });
                    dialog.show();
                } else if (response.errorBody() != null) {
                    // The error message is taken from errors[0].message when present, else from
                    // message. For example, {"errors":[{"message":"Pass in use"}]} shows "Pass in
                    // use". Unparseable JSON leaves the dialog text empty.
                    String str = null;
                    try {
                        str = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String msg = "";
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        if (jsonObject.has("errors")) {
                            msg = jsonObject.getJSONArray("errors").getJSONObject(0).getString("message");
                        } else if (jsonObject.has("message")){
                            msg = jsonObject.getString("message");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.singledialog);
                    dialog.setCancelable(false);
                    Button btnok = dialog.findViewById(R.id.ok);
                    TextView errormsg = (TextView) dialog.findViewById(R.id.errormsg);
                    errormsg.setText(msg);

                    btnok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Launches free-form speech recognition in the device language. A device without a recognizer
     * shows a toast instead of crashing with ActivityNotFoundException.
     */
    private void promptSpeechInput() {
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

    /**
     * Lets the user choose camera, gallery or cancel. The choice is stored in userChoosenTask
     * before the matching intent helper runs.
     */
    private void selectimage() {
            final CharSequence[] items = {"Take Photo", "Choose from Library",
                    "Cancel"};
            ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
            AlertDialog.Builder builder = new AlertDialog.Builder(ctw);

            // Inflate and set the layout for the dialog
            View view = getLayoutInflater().inflate(R.layout.titlebar, null);
            builder.setCustomTitle(view);
            TextView titletxt = (TextView) view.findViewById(R.id.titletxt);
            titletxt.setText("Upload Photo!");

            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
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

    /**
     * Asks for both permissions together. The launcher's callback only reports the outcome.
     */
    private void checkAndRequestPermissions() {
        permissionLauncher.launch(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
        });
    }

    /**
     * From Android 13 (TIRAMISU) the READ_MEDIA_IMAGES permission is checked directly. Older
     * versions open the gallery only when Utility.checkPermission returns true.
     */
    private void galleryIntent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (getActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                checkAndRequestPermissions();
            } else {
                openGallery();
            }
        } else {
            if (Utility.checkPermission(getActivity())) {
                openGallery();
            }
        }
    }



    /**
     * Without camera permission, the request is made and the camera is not opened in this tap.
     */
    private void cameraIntent() {
        if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            checkAndRequestPermissions();
        } else {
            openCamera();
        }
    }

    /**
     * createImageFile also sets filePath to the new file, which the camera result handler reads
     * back. The authority passed to FileProvider must match a provider declared with the package
     * name plus ".provider".
     */
    private void openCamera() {
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        if (photoFile != null) {
            Uri photoUri = FileProvider.getUriForFile(getActivity(), requireContext().getPackageName()+".provider", photoFile);
            imageuri = photoUri;
            cameraLauncher.launch(photoUri);
        }
    }

    private void openGallery() {
        galleryLauncher.launch("image/*");
    }



    /**
     * Creates an empty temp file named JPEG_<yyyyMMdd_HHmmss>_<random>.jpg in the app's external
     * Pictures directory to receive the camera output.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        filePath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The ZXing parser sees every result first. The switch below handles request code 1000,
        // CAMERA_REQUEST and speech input.
        IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1000 handles a gallery result delivered through the classic activity
            // result path: the file path comes from the MediaStore data column and the bitmap from
            // the content Uri. isAdded() guards against a fragment that has already been detached.
            case 1000:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && isAdded()) {
                        Uri selectedImageUri = data.getData();
                        filePath = getPath(selectedImageUri, getActivity());
                        Bitmap bitmaps = null;
                        try {
                            bitmaps = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImageUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        setimageprofile(bitmaps);
                    }
                }
                break;
            case CAMERA_REQUEST:
                if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
                    // Same post-processing as cameraLauncher: decode, rotate through
                    // ImageOrientation, replace the file with a JPEG at quality 100, then preview
                    // and upload.
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    Bitmap rotatedBitmap = ImageOrientation.checkOrientation(getActivity(), filePath, bitmap);
                    new File(filePath).delete();
                    try (FileOutputStream fos = new FileOutputStream(filePath)) {
                        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    setimageprofile(rotatedBitmap);
                }
                break;
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == Activity.RESULT_OK && null != data && isAdded()) {

                    ArrayList<String> result1 = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // The recognizer returns candidate phrases, and the first one replaces any
                    // existing remarks text.
                    String text = result1.get(0).toString();
                    edtremarks.setText(text);
                }
                break;
            }
        }
    }

    /**
     * Decodes the picked image for the preview. If decoding throws, the null bitmap makes
     * setimageprofile skip both the preview and the upload.
     */
    public void uploadimage(Uri selectedImageUri) {
        Bitmap bitmaps = null;
        try {
            bitmaps = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        setimageprofile(bitmaps);
    }

    /**
     * Shows the bitmap on nowuploading and fills the static byte and Base64 fields, then starts
     * the upload. The uploaded file itself is read from filePath by addimage.
     */
    public void setimageprofile(Bitmap rotatedbitmap) {
        if (rotatedbitmap != null){
            byteArrayOutputStream = new ByteArrayOutputStream();
            bitmapprofileimmge = rotatedbitmap;
            nowuploading.setImageBitmap(bitmapprofileimmge);
            bitmapprofileimmge.compress(Bitmap.CompressFormat.JPEG, 100,
                    byteArrayOutputStream);
            byteArray = byteArrayOutputStream.toByteArray();
            ConvertImage = Base64.encodeToString(byteArray,
                    Base64.DEFAULT);
            getuploadurl();
        }
    }

    /**
     * Step one of the signature upload: fetch the upload URL as plain text. Step two,
     * addsignature, closes the progress dialog once its own call completes.
     */
    public void getsignatureuploadurl(TextView signaturetextview) {
        progressDialogsignupload = new ProgressDialog(getActivity());
        progressDialogsignupload.setMessage("Loading");
        progressDialogsignupload.setCancelable(false);
        progressDialogsignupload.show();
        String url = null;
        url = utils.getBaseurl() + "api/admin/visitor_master/signature/upload_url";
        DeCryptor decryptor = new DeCryptor();
        String encryptedkey = sharedPrefManager.getSPToken();
        String token = decryptor.doDecryption(encryptedkey, getActivity());
        Call<ResponseBody> call2 = apiInterface.getimageurl(token, url);
        call2.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        signatureimageurl = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    addsignature(signaturetextview);
                } else {
                    progressDialogsignupload.dismiss();
                    Toast.makeText(getActivity(), "Error uploading signature..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                progressDialogsignupload.dismiss();
                Toast.makeText(getActivity(), "Error uploading image..", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Step one of the photo or ID-card upload. Any view other than the main or member photo counts
     * as an ID card and uses the proof-image upload-url endpoint. The returned URL is stored in
     * the matching field and addimage is called.
     */
    public void getuploadurl() {
        progressDialogimageupload = new ProgressDialog(getActivity());
        progressDialogimageupload.setMessage("Loading");
        progressDialogimageupload.setCancelable(false);
        progressDialogimageupload.show();
        String url = null;
        if (nowuploading != photo && nowuploading != memberphoto) {
            url = utils.getBaseurl() + "api/admin/visitor_master/visitor_proof_image/upload_url";
        } else {
            url = utils.getBaseurl() + "/api/admin/visitor_master/upload_url";
        }
        DeCryptor decryptor = new DeCryptor();
        String encryptedkey = sharedPrefManager.getSPToken();
        String token = decryptor.doDecryption(encryptedkey, getActivity());
        Call<ResponseBody> call2 = apiInterface.getimageurl(token, url);
        call2.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        if (nowuploading != photo && nowuploading != memberphoto){
                            idcardimageurl = response.body().string();
                        } else {
                            imageurl = response.body().string();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    addimage();
                } else {
                    progressDialogimageupload.dismiss();
                    Toast.makeText(getActivity(), "Error uploading image..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                progressDialogimageupload.dismiss();
                Toast.makeText(getActivity(), "Error uploading image..", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Compresses the saved signature into a new file through ImageCompressor and sends it as
     * multipart field "file" to signatureimageurl.
     */
    public void addsignature(TextView signaturetextview) {
        File file = new File(signaturefilepath);
        String split = file.getName();


        String filepath = ImageCompressor.resizeAndCompressImageBeforeSend(getActivity(), signaturefilepath, split);

        File file1 = new File(filepath);
        imageRequestData = new Image();
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        file1
                );
        DeCryptor decryptor = new DeCryptor();
        String encryptedkey = sharedPrefManager.getSPToken();
        String token = decryptor.doDecryption(encryptedkey, getActivity());

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file1.getName(), requestFile);
        Call<ImageResponse> call = apiInterface.addimage(token, body,signatureimageurl);
        call.enqueue(new Callback<ImageResponse>() {
            @Override
            public void onResponse(Call<ImageResponse> call, retrofit2.Response<ImageResponse> response) {
                progressDialogsignupload.dismiss();
                // On 200 or 201, the returned caption, file, folder and time fill a new Image. The
                // working signature list becomes just that image, and the main list is updated too
                // when the main signature field started the upload. The field text "SIGNED" makes
                // later taps open the preview.
                if (response.code() == 201 || response.code() == 200) {
                    imageRequestData.setCaption(response.body().getCaption());
                    imageRequestData.setFile(response.body().getFile());
                    imageRequestData.setFolder(response.body().getFolder());
                    imageRequestData.setTime(response.body().getTime());
                    signaturelist = new ArrayList<>();
                    signaturelist.add(imageRequestData);
                    if (signaturetextview == txtsignature){
                        mainsignaturelist = new ArrayList<>();
                        mainsignaturelist.add(imageRequestData);
                    }
                    signaturetextview.setText("SIGNED");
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

    /**
     * Compresses the file at filePath and uploads it to the ID-card or photo URL chosen from
     * nowuploading. Because nowuploading can change if another image is picked first, the lists
     * updated here follow its value when this method runs.
     */
    public void addimage() {
        File file = new File(filePath);
        String split = file.getName();

        String filepath = ImageCompressor.resizeAndCompressImageBeforeSend(getActivity(), filePath, split);

        File file1 = new File(filepath);
        imageRequestData = new Image();
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        file1
                );
        DeCryptor decryptor = new DeCryptor();
        String encryptedkey = sharedPrefManager.getSPToken();
        String token = decryptor.doDecryption(encryptedkey, getActivity());

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file1.getName(), requestFile);
        String uploadimagetoApi = null;
        if (nowuploading != photo && nowuploading != memberphoto) {
            uploadimagetoApi = idcardimageurl;
        } else {
            uploadimagetoApi = imageurl;
        }
        Call<ImageResponse> call = apiInterface.addimage(token, body,uploadimagetoApi);
        call.enqueue(new Callback<ImageResponse>() {
            @Override
            public void onResponse(Call<ImageResponse> call, retrofit2.Response<ImageResponse> response) {
                progressDialogimageupload.dismiss();
                if (response.code() == 201 || response.code() == 200) {
                    imageRequestData.setCaption(response.body().getCaption());
                    imageRequestData.setFile(response.body().getFile());
                    imageRequestData.setFolder(response.body().getFolder());
                    imageRequestData.setTime(response.body().getTime());


                    // ID-card results go to idcardlist, and also to mainidcardlist when the main
                    // card view is the target. Photos go to list, and also to mainlist for the
                    // main photo. Each list is replaced by a one-element list, so only the latest
                    // upload is kept.
                    if (nowuploading != photo && nowuploading != memberphoto) {
                        idcardlist = new ArrayList<>();
                        idcardlist.add(imageRequestData);
                        if (nowuploading == uploadidcard){
                            mainidcardlist = new ArrayList<>();
                            mainidcardlist.add(imageRequestData);
                        }
                    } else {
                        list = new ArrayList<>();
                        list.add(imageRequestData);
                        if (nowuploading == photo){
                            mainlist = new ArrayList<>();
                            mainlist.add(imageRequestData);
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

    /**
     * For content Uris, the display name column is read from the resolver. When that yields
     * nothing, the last path segment is used; for example, a Uri ending in /images/42 gives "42".
     */
    public String getFileName(Context context, Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                if (nameIndex != -1) {
                    result = cursor.getString(nameIndex);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }

    /**
     * Copies the content at the Uri into the app cache under its display name and returns the new
     * file. Taking only getName() drops any directory part, so "a/b/pic.jpg" becomes "pic.jpg".
     * The canonical-path check throws IOException unless the result sits directly inside the cache
     * directory.
     */
    public File getFileFromUri(Context context, Uri uri) throws IOException {
        String fileName = new File(getFileName(context, uri)).getName(); // Get the filename

        // Create a temporary file using the actual filename
        File cacheDir = context.getCacheDir();
        File tempFile = new File(cacheDir, fileName); // Create a temp file with the actual filename
        if (!tempFile.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid file name: " + fileName);
        }

        // Open an input stream from the URI
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        OutputStream outputStream = new FileOutputStream(tempFile);
        byte[] buffer = new byte[1024];
        int bytesRead;

        // Copy data from the input stream to the output file
        while ((bytesRead = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, bytesRead);
        }

        // Clean up
        inputStream.close();
        outputStream.close();

        return tempFile; // Return the file
    }
    /**
     * Reads the MediaStore data column as a file path. uri.getPath() is used only when the
     * resolver returns no cursor.
     */
    public String getPath(Uri uri, Context context) {
        // Get the image file path
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            cursor.close();
            return path;
        }
        return uri.getPath();
    }


    /**
     * Empties the suggestion adapter and the two pass category lists. The pass name and id lists
     * are replaced only when the next search response arrives.
     */
    public void clearpassadapter(){
        ArrayList<String> clearlisty = new ArrayList<>();
        passcatid_arraylist = new ArrayList<>();
        passcatname_arraylist = new ArrayList<>();
        autoSuggestAdapterOne.setData(clearlisty);
        autoSuggestAdapterOne.notifyDataSetChanged();
    }

    /**
     * Searches passes by category and reference, using the scanned text when it is non-empty and
     * the typed text otherwise. A scan fills nowscanning directly, while typing fills the
     * suggestion list.
     */
    public void getpasslist(String scantext,String manualtext){

        clearpassadapter();

        String url = null;


        if (scantext.equals("")) {
            url = utils.getBaseurl() + "api/admin/pass_master/pass_master?search[visitor_category_id]=" + str_categoryid + "&search[pass_refno]=" + manualtext;

        } else {
            url = utils.getBaseurl() + "api/admin/pass_master/pass_master?search[visitor_category_id]=" + str_categoryid + "&search[pass_refno]=" + scantext;

        }
        DeCryptor decryptor = new DeCryptor();
        String encryptedkey = sharedPrefManager.getSPToken();
        String token = decryptor.doDecryption(encryptedkey, getActivity());
        Call<JsonElement> call = apiInterface.getPasscount(url, token);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                if (response.body() != null && response.body().isJsonObject()) {
                    JsonObject jsonObject = response.body().getAsJsonObject();
                    if (jsonObject.has("data")) {
                        if (jsonObject.get("data").isJsonArray()) {
                            JsonArray jsonArray = jsonObject.get("data").getAsJsonArray();
                            ArrayList<String> tplist = new ArrayList<>();
                            ArrayList<String> namelist = new ArrayList<>();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonObject childObj = jsonArray.get(i).getAsJsonObject();
                                // Keeps only passes whose status is "Available" and whose api_id
                                // no visitor row already holds. For example, a pass already given
                                // to row 0 is left out when searching for a member.
                                if (childObj.get("status").getAsString().equals("Available")) {
                                    if (!visitor_passid.contains(childObj.get("api_id").getAsString())) {
                                        namelist.add(childObj.get("pass_refno").getAsString());
                                        tplist.add(childObj.get("api_id").getAsString());
                                        passcatid_arraylist.add(String.valueOf(childObj.get("visitor_category_id").getAsInt()));
                                        passcatname_arraylist.add(String.valueOf(childObj.get("visitor_category_name").getAsString()));
                                    }
                                }
                            }

                            passnamelist = new String[tplist.size()];
                            passidlist = new String[tplist.size()];
                            // The position lists that the item click listeners read are replaced
                            // here, together with the arrays built below.
                            passid_arraylist = tplist;
                            passname_arraylist = namelist;
                            if (tplist.size() > 0) {
                                for (int k = 0; k < tplist.size(); k++) {
                                    passnamelist[k] = namelist.get(k);
                                    passidlist[k] = tplist.get(k);
                                }
                                if (!scantext.equals("")){
                                    // A scan with exactly one match assigns it at once. With
                                    // several matches, the reference that equals the scanned text
                                    // exactly is chosen. mainvisitor_passid changes only when the
                                    // main pass field was scanned.
                                    if (tplist.size() == 1) {

                                        if (!visitor_passid.contains(passidlist[0])) {
                                            nowscanning.setText(passnamelist[0]);
                                            str_passid = passidlist[0];
                                            str_categoryid = passcatid_arraylist.get(0);
                                            txtcategory.setText(passcatname_arraylist.get(0));
                                            if (nowscanning == txtpass) {
                                                mainvisitor_passid = str_passid;
                                            }
                                        } else {
                                            Toast.makeText(getActivity(), "Pass Not Available..", Toast.LENGTH_LONG).show();
                                        }
                                    } else if (tplist.size() > 1) {

                                        if (passname_arraylist.contains(scantext)) {
                                            int indexx = passname_arraylist.indexOf(scantext);
                                            if (!visitor_passid.contains(passid_arraylist.get(indexx))) {
                                                nowscanning.setText(passname_arraylist.get(indexx));
                                                str_passid = passid_arraylist.get(indexx);
                                                str_categoryid = passcatid_arraylist.get(indexx);
                                                txtcategory.setText(passcatname_arraylist.get(indexx));
                                                if (nowscanning == txtpass) {
                                                    mainvisitor_passid = str_passid;
                                                }
                                            } else {
                                                Toast.makeText(getActivity(), "Pass Not Available..", Toast.LENGTH_LONG).show();
                                            }
                                        }

                                    }
                                } else {
                                    // A typed search only shows suggestions, and the pass id is
                                    // set when the user picks one.
                                    autoSuggestAdapterOne.setData(namelist);
                                    autoSuggestAdapterOne.notifyDataSetChanged();
                                }
                            } else {
                                // No available pass clears the field the search came from and
                                // shows a toast.
                                passtextview_now.setText("");
                                Toast.makeText(getActivity(), "Pass Not Available..", Toast.LENGTH_LONG).show();
                            }

                        }
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {

            }
        });

    }

    /**
     * Loads departments with status "Show" into the department dropdown. Any response, including
     * 403, goes on to load divisions; a failure does not.
     */
    public void getDept() {

        String url = null;


        url = utils.getBaseurl() + "api/admin/department/department";

        DeCryptor decryptor = new DeCryptor();
        String encryptedkey = sharedPrefManager.getSPToken();
        String token = decryptor.doDecryption(encryptedkey, getActivity());
        Call<JsonElement> call = apiInterface.getPasscount(url, token);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                if (response.code() == 200) {

                    if (response.body().isJsonObject()) {
                        JsonObject jsonObject = response.body().getAsJsonObject();
                        if (jsonObject.has("data")) {
                            if (jsonObject.get("data").isJsonArray()) {
                                JsonArray jsonArray = jsonObject.get("data").getAsJsonArray();
                                ArrayList<String> tplist = new ArrayList<>();
                                ArrayList<String> namelist = new ArrayList<>();
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonObject childObj = jsonArray.get(i).getAsJsonObject();
                                    if (childObj.get("status").getAsString().equals("Show")) {
                                        namelist.add(childObj.get("name").getAsString());
                                        tplist.add(childObj.get("api_id").getAsString());

                                    }
                                }

                                deptnamelist = new String[tplist.size()];
                                deptidlist = new String[tplist.size()];
                                for (int k = 0; k < tplist.size(); k++) {
                                    deptnamelist[k] = namelist.get(k);
                                    deptidlist[k] = tplist.get(k);
                                }
                                ArrayAdapter<String> searchadapter = new ArrayAdapter<String>
                                        (getActivity(), android.R.layout.simple_list_item_1, deptnamelist);

                                txtdept.setAdapter(searchadapter);
                            }
                        }
                    }
                } else if (response.code() == 403) {
                    Toast.makeText(getActivity(), "No permission to access department...", Toast.LENGTH_LONG).show();
                }
                getalldivision();
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {

            }
        });

    }


    /**
     * Loads visible categories with their approval flags into the category dropdown, then calls
     * getDept from the response callback, whatever the status code.
     */
    public void getcategorylist() {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = null;


        url = utils.getBaseurl() + "api/admin/visitor_category/visitor_category";

        DeCryptor decryptor = new DeCryptor();
        String encryptedkey = sharedPrefManager.getSPToken();
        String token = decryptor.doDecryption(encryptedkey, getActivity());
        Call<JsonElement> call = apiInterface.getPasscount(url, token);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    if (response.body().isJsonObject()) {
                        JsonObject jsonObject = response.body().getAsJsonObject();
                        if (jsonObject.has("data")) {
                            if (jsonObject.get("data").isJsonArray()) {
                                JsonArray jsonArray = jsonObject.get("data").getAsJsonArray();
                                ArrayList<String> tplist = new ArrayList<>();
                                ArrayList<String> namelist = new ArrayList<>();
                                ArrayList<String> cat_aproval = new ArrayList<>();

                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonObject childObj = jsonArray.get(i).getAsJsonObject();
                                    if (childObj.get("status").getAsString().equals("Show")) {
                                        namelist.add(childObj.get("name").getAsString());
                                        tplist.add(childObj.get("api_id").getAsString());
                                        // The flag is stored as text. For example, a value of 1
                                        // gives "1", which switches the form to the host-approval
                                        // route, and a missing key gives "0".
                                        if (childObj.has("host_appproval_required")) {
                                            cat_aproval.add(String.valueOf(childObj.get("host_appproval_required").getAsInt()));
                                        } else {
                                            cat_aproval.add("0");
                                        }
                                    }
                                }

                                categorynamelist = new String[tplist.size()];
                                categoryidlist = new String[tplist.size()];
                                cat_approve = new String[tplist.size()];
                                for (int k = 0; k < tplist.size(); k++) {
                                    categorynamelist[k] = namelist.get(k);
                                    categoryidlist[k] = tplist.get(k);
                                    cat_approve[k] = cat_aproval.get(k);
                                }

                                ArrayAdapter<String> searchadapter = new ArrayAdapter<String>
                                        (getActivity(), android.R.layout.simple_list_item_1, categorynamelist);

                                txtcategory.setAdapter(searchadapter);

                            }
                        }
                    }
                } else if (response.code() == 403) {
                    Toast.makeText(getActivity(), "No permission to access visitor category...", Toast.LENGTH_LONG).show();
                }
                getDept();
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fetches the proof types on every tap and shows a picker. The choice sets str_idproofid, and
     * also mainvisitor_proofid when the main proof field opened it.
     */
    public void getidprooflist(TextView textView) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = null;


        url = utils.getBaseurl() + "api/admin/visitor_proof_type/visitor_proof_type";

        DeCryptor decryptor = new DeCryptor();
        String encryptedkey = sharedPrefManager.getSPToken();
        String token = decryptor.doDecryption(encryptedkey, getActivity());
        Call<JsonElement> call = apiInterface.getPasscount(url, token);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().isJsonObject()) {
                    JsonObject jsonObject = response.body().getAsJsonObject();
                    if (jsonObject.has("data")) {
                        if (jsonObject.get("data").isJsonArray()) {
                            JsonArray jsonArray = jsonObject.get("data").getAsJsonArray();
                            ArrayList<String> tplist = new ArrayList<>();
                            ArrayList<String> namelist = new ArrayList<>();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonObject childObj = jsonArray.get(i).getAsJsonObject();
                                if (childObj.get("status").getAsString().equals("Show")) {
                                    namelist.add(childObj.get("name").getAsString());
                                    tplist.add(childObj.get("api_id").getAsString());
                                }
                            }

                            idprrofnamelist = new String[tplist.size()];
                            proofidlist = new String[tplist.size()];
                            for (int k = 0; k < tplist.size(); k++) {
                                idprrofnamelist[k] = namelist.get(k);
                                proofidlist[k] = tplist.get(k);
                            }

                            ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                            AlertDialog.Builder builder = new AlertDialog.Builder(ctw);

                            // Inflate and set the layout for the dialog
                            View view = getLayoutInflater().inflate(R.layout.titlebar, null);
                            builder.setCustomTitle(view);
                            TextView titletxt = (TextView) view.findViewById(R.id.titletxt);
                            titletxt.setText("Select ID Proof Type");

                            builder.setItems(idprrofnamelist, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    textView.setText(idprrofnamelist[which]);
                                    str_idproofid = proofidlist[which];
                                    if (textView == txtidproof){
                                        mainvisitor_proofid = str_idproofid;
                                    }
                                }
                            });
                            builder.show();

                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Looks up a stored visitor by str_mobile and fills the given form's views. The same method
     * serves the main form and the member dialog, so each id or list update below checks which
     * view it was given.
     */
    public void getvisitordetailbymobile(TextView idproofview, EditText idnoview,EditText nameview,ImageView myphotoview,ImageView idphotoview,TextView visitortype) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = null;


        url = utils.getBaseurl() + "api/admin/visitor_master/visitor_master?search[mobile]=" + str_mobile;

        DeCryptor decryptor = new DeCryptor();
        String encryptedkey = sharedPrefManager.getSPToken();
        String token = decryptor.doDecryption(encryptedkey, getActivity());
        Call<JsonElement> call = apiInterface.getPasscount(url, token);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                progressDialog.dismiss();
                // Status 202 is the only found-visitor result handled. Other statuses show the
                // error body's message when it parses.
                if (response.code() == 202) {
                    if (response.body().isJsonObject()) {
                        JsonObject jsonObject = response.body().getAsJsonObject();
                        if (jsonObject.has("data")) {
                            if (jsonObject.get("data").isJsonObject()) {
                                JsonObject childObj = jsonObject.getAsJsonObject("data");
                                nameview.setText(childObj.get("name").getAsString());
                                idnoview.setText(childObj.get("id_card_no").getAsString());
                                if (childObj.has("visitor_type") && !childObj.get("visitor_type").isJsonNull()) {
                                    visitortype.setText(childObj.get("visitor_type").getAsString());
                                    // A stored black listed visitor blinks and disables the owning
                                    // form's buttons, the same as picking that type by hand.
                                    if (childObj.get("visitor_type").getAsString().equalsIgnoreCase("black listed")) {
                                        visitortype.startAnimation(blink);
                                        if (visitortype == txtvisitortype){
                                            btn_saveevent.setEnabled(false);
                                            addmember.setEnabled(false);
                                        } else if (visitortype == txtmembervisitortype){
                                            ok.setEnabled(false);
                                            okandclose.setEnabled(false);
                                        }

                                    }
                                }
                                if (!childObj.get("visitorProofType").isJsonNull()) {
                                    idproofview.setText(childObj.get("visitorProofType").getAsString());
                                    str_idproofid = childObj.get("visitor_proof_type_id").getAsString();
                                    if (idproofview == txtidproof){
                                        mainvisitor_proofid = str_idproofid;
                                    }
                                }

                                // The stored photo becomes the working image list, and the main
                                // one too for the main photo view. The visitor can then be sent
                                // with images that are already on the server, without uploading
                                // again.
                                imageRequestData = new Image();
                                if (childObj.get("image").isJsonArray() && childObj.getAsJsonArray("image").size() > 0) {
                                    JsonArray compnyimageobj = childObj.getAsJsonArray("image");
                                    JsonObject compimageobject = compnyimageobj.get(0).getAsJsonObject();
                                    if (compimageobject.has("caption")) {
                                        imageRequestData.setCaption(compimageobject.get("caption").getAsString());
                                        imageRequestData.setFile(compimageobject.get("file").getAsString());
                                        imageRequestData.setFolder(compimageobject.get("folder").getAsString());
                                        imageRequestData.setTime(compimageobject.get("time").getAsString());
                                        list = new ArrayList<>();
                                        list.add(imageRequestData);
                                        if (myphotoview == photo){
                                            mainlist = new ArrayList<>();
                                            mainlist.add(imageRequestData);
                                        }
                                        // The decrypted token is split on spaces, and its second
                                        // piece is appended as the token query parameter to the
                                        // image URL that Glide loads.
                                        String[] locations = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity()).split(" ");
                                        String finalurl = compimageobject.get("url").getAsString() + "?token=" + locations[1];
                                        Glide.with(getActivity()).load(finalurl).into(myphotoview);
                                    }
                                }

                                imageRequestData = new Image();
                                if (childObj.get("visitor_proof_image").isJsonArray()) {
                                    JsonArray compnyimageobj = childObj.getAsJsonArray("visitor_proof_image");
                                    JsonObject compimageobject = compnyimageobj.get(0).getAsJsonObject();
                                    if (compimageobject.has("caption")) {
                                        imageRequestData.setCaption(compimageobject.get("caption").getAsString());
                                        imageRequestData.setFile(compimageobject.get("file").getAsString());
                                        imageRequestData.setFolder(compimageobject.get("folder").getAsString());
                                        imageRequestData.setTime(compimageobject.get("time").getAsString());
                                        idcardlist = new ArrayList<>();
                                        idcardlist.add(imageRequestData);
                                        if (idphotoview == uploadidcard){
                                            mainidcardlist = new ArrayList<>();
                                            mainidcardlist.add(imageRequestData);
                                        }
                                        String[] locations = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity()).split(" ");
                                        String finalurl = compimageobject.get("url").getAsString() + "?token=" + locations[1];
                                        Glide.with(getActivity()).load(finalurl).into(idphotoview);
                                    }
                                }
                            }
                        }
                    }
                } else if (response.errorBody() != null) {
                    String error = null;
                    try {
                        error = new JSONObject(response.errorBody().string()).getString("message");
                        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sets the visit date to today in two forms: yyyy/MM/dd for the request, and dd MMM , yyyy for
     * display.
     */
    public void initializeDate(){
        final Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdfapi = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        visitdate = sdfapi.format(calendar.getTime());
        SimpleDateFormat sdfui = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
        String updateDate = sdfui.format(calendar.getTime());
        txt_visitdate.setText(updateDate);
    }

    /**
     * The calendar keeps the current time of day after set(). Picking today therefore gives an
     * instant a little earlier than the fresh Calendar compared against it, which is not after it,
     * so pass entry stays enabled. Any later day is after it and turns on hidepass. Both branches
     * clear the chosen pass.
     */
    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            hidepass = false;
            // Store the day, month, and year in string format
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day);
            SimpleDateFormat sdfapi = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
            visitdate = sdfapi.format(calendar.getTime());
            SimpleDateFormat sdfui = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
            String updateDate = sdfui.format(calendar.getTime());
            txt_visitdate.setText(updateDate);
            if (calendar.getTime().after(Calendar.getInstance().getTime())){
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
            } else{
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
     * Reads the top-level entries of the response as division id to name pairs and fills both
     * arrays in entry order. The entry whose id equals utils.getDivisionid() becomes the selected
     * division.
     */
    public void getalldivision() {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);

        progressDialog.show();
        DeCryptor decryptor = new DeCryptor();
        String encryptedkey = sharedPrefManager.getSPToken();
        String url = null;
        url = utils.getBaseurl() + "/api/admin/company/division/list/" + utils.getCurrentCompany();

        String token = decryptor.doDecryption(encryptedkey, getActivity());
        Call<JsonObject> call2 = apiInterface.getDivisionforworkorder(token,url);
        call2.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    JsonObject jsonObject;
                    jsonObject = new JsonObject();
                    if (response != null) {
                        jsonObject = response.body();
                    }



                    Set<Map.Entry<String, JsonElement>> entries = jsonObject.entrySet();
                    division = new String[entries.size()];
                    divisionid = new String[entries.size()];
                    int i = 0;

                    for (Map.Entry<String, JsonElement> entry: entries) {
                        division[i] = String.valueOf(entry.getValue().getAsString());

                        divisionid[i] = entry.getKey();
                        if (divisionid[i].equals(utils.getDivisionid())) {
                            txtdivision.setText(division[i]);
                            division_id = divisionid[i];
                        }
                        i++;
                    }
                }  else if (response.code() == 403) {
                    Toast.makeText(getActivity(), "No permission to access division...", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Replaces all input filters on the field with one length limit.
     */
    public void setEditTextMaxLength(EditText editText, int length) {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(length);
        editText.setFilters(filters);
    }


    /**
     * Opens the member dialog. The working image lists and working ids are reset first, so nothing
     * from the main form or a previous member carries into the new member.
     */
    public void calldialogfornewmember(){
        list = new ArrayList<>();
        idcardlist = new ArrayList<>();
        signaturelist = new ArrayList<>();

        str_passid = "";
        selectedblockid = "";
        selectedsectionid = "";
        selectedloc_id = "";
        selectedsubloc_id = "";
        str_idproofid = "";

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.pass_request_add_member);
        dialog.setCancelable(false);
        ok = (TextView) dialog.findViewById(R.id.ok);
        ImageView cancel = (ImageView) dialog.findViewById(R.id.cancel);
        txtmob = (EditText) dialog.findViewById(R.id.txtmob);
        txtname = (EditText) dialog.findViewById(R.id.txtname);
        txtprooftype = (TextView) dialog.findViewById(R.id.txtprooftype);
        txtmembersignature = (TextView) dialog.findViewById(R.id.txtsignature);
        txtmembervisitortype = (TextView) dialog.findViewById(R.id.txtmembervisitortype);
        txtmemberblock = (TextView) dialog.findViewById(R.id.txtmemberblock);
        txtmembersection = (TextView) dialog.findViewById(R.id.txtmembersection);
        txtmemberlocation = (TextView) dialog.findViewById(R.id.txtmemberlocation);
        txtmembersubloc = (AppCompatAutoCompleteTextView) dialog.findViewById(R.id.txtmembersubloc);
        TextView red_memberidno = (TextView) dialog.findViewById(R.id.red_memberidno);
        TextView red_memberproof = (TextView) dialog.findViewById(R.id.red_memberidproof);
        uploadmemberidcard = (ImageView) dialog.findViewById(R.id.uploadmemberidcard);
        memberphoto = (ImageView) dialog.findViewById(R.id.memberphoto);
        edtcardno = (EditText) dialog.findViewById(R.id.edtcardno);
        txtpassno = (AppCompatAutoCompleteTextView) dialog.findViewById(R.id.txtpassno);
        idcollected = dialog.findViewById(R.id.chkcollected);
        recyclerView = dialog.findViewById(R.id.rview_visitors);

        memberpass_scan = (ImageView) dialog.findViewById(R.id.memberpass_scan);


        // The member mobile field uses the same configured length rule as the main mobile field.
        if (!utils.getMobilenodigit().equals("")) {
            setEditTextMaxLength(txtmob, Integer.parseInt(utils.getMobilenodigit()));
        } else{
            setEditTextMaxLength(txtmob, 10);
        }

        // The current hidepass value also applies to members: no pass entry and no ID markers for
        // a future date or an approval category.
        if (hidepass) {
            red_memberidno.setVisibility(View.GONE);
            red_memberproof.setVisibility(View.GONE);
            memberpass_scan.setClickable(false);
            memberpass_scan.setEnabled(false);
            txtpassno.setClickable(false);
            txtpassno.setEnabled(false);
            txtpassno.setText("");
            str_passid = "";
            txtpassno.setBackgroundResource(R.drawable.noneditable_textview);
        } else {
            memberpass_scan.setClickable(true);
            red_memberidno.setVisibility(View.VISIBLE);
            red_memberproof.setVisibility(View.VISIBLE);
            memberpass_scan.setEnabled(true);
            txtpassno.setClickable(true);
            txtpassno.setEnabled(true);
            txtpassno.setText("");
            str_passid = "";
            txtpassno.setBackgroundResource(R.drawable.border);
        }

        okandclose = (TextView) dialog.findViewById(R.id.okandclose);
        LinearLayoutManager linearLayoutManager;
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        // The visitor list is shown only when it holds more than the main visitor, meaning at
        // least one member has already been added.
        if (visitor_mobile.size() > 1) {
            Visitor_adapter customerAdapter = new Visitor_adapter(getActivity(), getActivity(), visitor_mobile,visitor_name,visitor_proofid,visitor_idno,visitor_passid,visitor_idcollected,visitor_prooftypename,visitor_passname,false,visitor_type,
                    visitor_block,visitor_section,visitor_location,visitor_sublocation,new ArrayList<>(),new ArrayList<>(),new ArrayList<>(),new ArrayList<>());
            recyclerView.setAdapter(customerAdapter);
        }


        txtmemberblock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The member block picker reuses whatever blockid and blockname currently hold,
                // and fetches from the server only when they are empty.
                if (blockid.size() > 0){
                    showblocklist(txtmemberblock);
                } else {
                    getBlocklist(txtmemberblock);
                }
            }
        });

        txtmembersection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Member hierarchy choices use only the selected*id fields, so the main visitor's
                // mainvisitor* ids are untouched.
                if (selectedblockid.equals("")){
                    Toast.makeText(getActivity(), "Please choose block", Toast.LENGTH_LONG).show();
                } else {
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
                if (selectedblockid.equals("") && selectedsectionid.equals("")){
                    Toast.makeText(getActivity(), "Please choose section and block", Toast.LENGTH_LONG).show();
                } else {
                    getlocations(txtmemberlocation);
                }
            }
        });

        txtmembersubloc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                txtmembersubloc.showDropDown();
                return false;
            }
        });

        autoSuggestmemberSublocAdapter = new AutoSuggestAdapter(getActivity(),
                android.R.layout.simple_list_item_2);
        txtmembersubloc.setThreshold(1);
        txtmembersubloc.setAdapter(autoSuggestmemberSublocAdapter);
        // Like the main sub-location pick, but it fills only the member's working ids.
        txtmembersubloc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager INM = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                INM.hideSoftInputFromWindow(txtmembersubloc.getWindowToken(), 0);
                txtmembersubloc.setText(sublocname.get(position));
                selectedsubloc_id = sublocid.get(position);

                if (locid.size() != 0){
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
        // Same debounce search as the main sub-location field, aimed at the member adapter.
        membersublochandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(txtmembersubloc.getText())) {
                        sublocname = new ArrayList<>();
                        sublocid = new ArrayList<>();
                        subloccode = new ArrayList<>();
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

        txtmembervisitortype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showvisitortype(txtmembervisitortype);
            }
        });

        txtprooftype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getidprooflist(txtprooftype);
            }
        });

        txtmembersignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newsignature(txtmembersignature);
            }
        });

        memberphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowuploading = memberphoto;
                selectimage();
            }
        });

        uploadmemberidcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowuploading = uploadmemberidcard;
                selectimage();
            }
        });

        memberpass_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowscanning = txtpassno;
                passtextview_now = txtpassno;
                IntentIntegrator integrator = new IntentIntegrator(getActivity());
                integrator.setPrompt("Scan Pass");
                integrator.setCaptureActivity(CaptureActivityPortait.class);
                integrator.setOrientationLocked(true);
                integrator.setRequestCode(37);
                integrator.initiateScan();
            }
        });

        // This replaces autoSuggestAdapterOne. getpasslist fills whatever adapter this field
        // holds, and the main pass field's handler rebinds it to txtpass before each search.
        autoSuggestAdapterOne = new AutoSuggestAdapterOne(getActivity(), android.R.layout.simple_list_item_1);
        txtpassno.setThreshold(2);
        txtpassno.setAdapter(autoSuggestAdapterOne);
        txtpassno.setDropDownBackgroundResource(R.color.white);

        // A member pass pick sets the working pass id and takes the category from that pass.
        txtpassno.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager INM = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                INM.hideSoftInputFromWindow(txtpassno.getWindowToken(), 0);
                txtpassno.setText(passname_arraylist.get(position));
                str_passid = passid_arraylist.get(position);
                txtmembersignature.setVisibility(View.VISIBLE);
                str_categoryid = passcatid_arraylist.get(position);
                txtcategory.setText(passcatname_arraylist.get(position));
            }
        });

        txtpassno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                memberhandlerpass.removeMessages(TRIGGER_AUTO_COMPLETE);
                memberhandlerpass.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }
        });
        // The member form has its own handlers, so the main form's watchers keep theirs.
        memberhandlerpass = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(txtpassno.getText())) {
                        passtextview_now = txtpassno;
                        getpasslist("", txtpassno.getText().toString());
                    }
                }
                return false;
            }
        });

        txtpassno.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearpassadapter();
                return false;
            }
        });

        txtmob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                memberhandler.removeMessages(TRIGGER_AUTO_COMPLETE);
                memberhandler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Looks up the member at exactly 10 characters. A number that already belongs to any row
        // in this request is cleared with a toast instead; for example, entering the main
        // visitor's number is refused.
        memberhandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(txtmob.getText())) {
                        String mob = txtmob.getText().toString().trim();
                        if (mob.length() == 10) {
                            if (!visitor_mobile.contains(txtmob.getText().toString())) {
                                str_mobile = txtmob.getText().toString().trim();
                                getvisitordetailbymobile(txtprooftype, edtcardno, txtname, memberphoto, uploadmemberidcard,txtmembervisitortype);
                            } else {
                                txtmob.setText("");
                                Toast.makeText(getActivity(), "Visitor is already added as member in this Pass Request..", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
                return false;
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The member checks use the working str_idproofid, skip the ID fields while
                // hidepass is true, and report only the first missing field.
                if (txtmob.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Mobile No field is required.", Toast.LENGTH_LONG).show();
                } else if (txtname.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Name field is required.", Toast.LENGTH_LONG).show();
                } else if (!hidepass && str_idproofid.equals("")) {
                    Toast.makeText(getActivity(), "ID Proof field is required.", Toast.LENGTH_LONG).show();
                } else if (!hidepass && edtcardno.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "ID Card No field is required.", Toast.LENGTH_LONG).show();
                } else {
                    // Appends one entry to every visitor list and one Visitors row, keeping all of
                    // them index-aligned, then resets the form so further members can be added
                    // while the dialog stays open.
                    visitor_mobile.add(txtmob.getText().toString());
                    visitor_type.add(txtmembervisitortype.getText().toString());
                    visitor_block.add(selectedblockid);
                    visitor_section.add(selectedsectionid);
                    visitor_location.add(selectedloc_id);
                    visitor_sublocation.add(selectedsubloc_id);
                    visitor_name.add(txtname.getText().toString());
                    visitor_proofid.add(str_idproofid);
                    visitor_idno.add(edtcardno.getText().toString());
                    visitor_passid.add(str_passid);
                    visitor_prooftypename.add(txtprooftype.getText().toString());
                    visitor_passname.add(txtpassno.getText().toString());
                    String idcollectd = "No";
                    if (idcollected.isChecked()) {
                        idcollectd = "Yes";
                    }
                    visitor_idcollected.add(idcollectd);
                    visitors = new Visitors(txtname.getText().toString(),
                            txtmob.getText().toString(),
                            str_idproofid,
                            edtcardno.getText().toString(),
                            str_passid,
                            list,
                            idcollectd,
                            signaturelist,
                            idcardlist,
                            selectedblockid,
                            selectedsectionid, selectedloc_id, selectedsubloc_id,txtmembervisitortype.getText().toString());
                    visitorsList.add(visitors);
                    clearaddmemberform();
                }
                // The list view is rebuilt after every tap, even when validation failed.
                Visitor_adapter customerAdapter = new Visitor_adapter(getActivity(), getActivity(), visitor_mobile,visitor_name,visitor_proofid,visitor_idno,visitor_passid,visitor_idcollected,visitor_prooftypename,visitor_passname,false,visitor_type,
                        visitor_block,visitor_section,visitor_location,visitor_sublocation,new ArrayList<>(),new ArrayList<>(),new ArrayList<>(),new ArrayList<>());
                recyclerView.setAdapter(customerAdapter);
            }
        });

        // Same validation and append as ok, but it closes the dialog after a successful add.
        okandclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (txtmob.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Mobile No field is required.", Toast.LENGTH_LONG).show();
                } else if (txtname.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Name field is required.", Toast.LENGTH_LONG).show();
                } else if (!hidepass && str_idproofid.equals("")) {
                    Toast.makeText(getActivity(), "ID Proof field is required.", Toast.LENGTH_LONG).show();
                } else if (!hidepass && edtcardno.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "ID Card No field is required.", Toast.LENGTH_LONG).show();
                } else {
                    visitor_mobile.add(txtmob.getText().toString());
                    visitor_type.add(txtmembervisitortype.getText().toString());
                    visitor_block.add(selectedblockid);
                    visitor_section.add(selectedsectionid);
                    visitor_location.add(selectedloc_id);
                    visitor_sublocation.add(selectedsubloc_id);
                    visitor_name.add(txtname.getText().toString());
                    visitor_proofid.add(str_idproofid);
                    visitor_idno.add(edtcardno.getText().toString());
                    visitor_passid.add(str_passid);
                    visitor_prooftypename.add(txtprooftype.getText().toString());
                    visitor_passname.add(txtpassno.getText().toString());
                    String idcollectd = "No";
                    if (idcollected.isChecked()) {
                        idcollectd = "Yes";
                    }
                    visitor_idcollected.add(idcollectd);
                    visitors = new Visitors(txtname.getText().toString(),
                            txtmob.getText().toString(),
                            str_idproofid,
                            edtcardno.getText().toString(),
                            str_passid,
                            list,
                            idcollectd,
                            signaturelist,
                            idcardlist,
                            selectedblockid,
                            selectedsectionid, selectedloc_id, selectedsubloc_id,txtmembervisitortype.getText().toString());
                    visitorsList.add(visitors);
                    clearaddmemberform();
                    dialog.cancel();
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



    }

    /**
     * Resets the member form and its working ids for the next entry. New image lists are assigned
     * instead of calling clear(), which leaves untouched the list objects already passed to the
     * Visitors constructor.
     */
    public void clearaddmemberform(){
        txtmob.setText("");
        txtname.setText("");
        txtprooftype.setText("");
        edtcardno.setText("");
        txtpassno.setText("");
        str_passid = "";
        str_idproofid = "";
        selectedblockid = "";
        selectedsubloc_id = "";
        selectedsectionid = "";
        selectedloc_id = "";
        txtmembersubloc.setText("");
        txtmemberlocation.setText("");
        txtmembersection.setText("");
        txtmemberblock.setText("");
        memberphoto.setImageResource(R.drawable.profile);
        uploadmemberidcard.setImageResource(R.drawable.iploadfile);
        txtmembersignature.setText("SIGN HERE");
        idcollected.setChecked(false);
        list = new ArrayList<>();
        idcardlist = new ArrayList<>();
        signaturelist = new ArrayList<>();
    }

    /**
     * Keeps this instance in the static field new_passrequest_fragment; onViewCreated calls it on
     * every view creation.
     */
    public void awake() {
        new_passrequest_fragment = this;
    }

}

/*
 * Builds and submits a facility inspection form. The place is chosen level by level (division,
 * block, section, location) through pickers filled from server lists, or a sublocation is typed,
 * picked from suggestions or scanned, which fills the levels above it at once. Observation, action
 * and remarks can be typed or dictated, and one photo can come from the camera or the gallery.
 * Save checks the fields in a fixed order; if filePath holds a photo, it fetches an upload URL,
 * uploads a compressed copy, then posts the inspection with the image record. Without a service
 * request the image is attached afterwards by a second call that uses the returned id. The steps
 * share state through fields, where an empty string means a level or photo is not chosen yet.
 */
package com.lorsarix.lorsarix.Fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.speech.RecognizerIntent;
import android.text.Editable;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lorsarix.lorsarix.Model.AddFacilityInspectionModel;
import com.lorsarix.lorsarix.Model.AddFacilityinspnReqResponse;
import com.lorsarix.lorsarix.Model.ImageRequestData;
import com.lorsarix.lorsarix.Model.ImageResponse;
import com.lorsarix.lorsarix.Model.SubData;
import com.lorsarix.lorsarix.Model.SublocationListResponse;
import com.lorsarix.lorsarix.Model.UpdateImageRequest;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.ImageCompressor;
import com.lorsarix.lorsarix.Utilities.ImageOrientation;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A Fragment whose fields carry the form's state between asynchronous network callbacks, dialogs
 * and activity results; several fields are static, so their values are shared by every instance of
 * this class.
 */
public class AddFacilitInspn_Fragment  extends Fragment {
    /**
     * Set to the current instance in onCreateView, giving outside code a handle on the live form;
     * it points at the most recently created instance.
     */
    public static AddFacilitInspn_Fragment addFacilitInspnFragment;
    ImageView profileimag, scanbar_subloc;
    TextView taskreqdatetime;
    String userid;
    /**
     * Shared by the offline notice and callalertdialog; each of them replaces the previous Dialog
     * and its buttons, so only the latest one is reachable through these fields.
     */
    public static Dialog dialog;
    static Button ok, cancel;
    static TextView errormsg;
    Uri imageuri;
    /**
     * Request code of the intent-based camera started from onRequestPermissionsResult, matched in
     * onActivityResult; the launcher-based camera in openCamera does not use it.
     */
    private static final int CAMERA_REQUEST = 1888;
    Button mike, img_mikeaction, img_mikeobservation;
    AppUtils utils;
    /**
     * Filled only by the permission-result camera path; openCamera keeps its own local file
     * instead.
     */
    File photoFile = null;
    CheckBox chk_sms;
    Button btn_saveevent;
    /**
     * Last image shown in the preview and its Base64 text, both written by setimageprofile; being
     * static, they outlive this fragment instance.
     */
    static Bitmap bitmapprofileimmge;
    static String ConvertImage = "";
    /**
     * Image records sent with the inspection. buttonClicked empties it before each save and
     * addimage puts the single uploaded record in it, so it holds zero or one entry when
     * addFacilityinspn runs.
     */
    List<ImageRequestData> list = new ArrayList<>();

    /**
     * Scratch buffers for setimageprofile; the stream is created in onCreateView and reset before
     * each encode.
     */
    static byte[] byteArray;
    static ByteArrayOutputStream byteArrayOutputStream;
    /**
     * division and divisionid are parallel arrays filled by getalldivision: the name at index i
     * belongs to the id at the same index, which the division picker relies on.
     */
    public static String[] division, divisionid, subdivisionname, subdivisionid
            , subsectionnane, subsectionid, sublocationname;
    public static String[] assetname;
    public static String[] assetid;
    public static String[] subblockname;
    public static String[] subblockid;
    public static String[] sublocationid;
    public static String[] subsublocationname;
    public static String[] subsublocationid;

    APIServices apiInterface;
    ProgressDialog progressDialog;
    String strlocation;
    /**
     * Parallel lists for sublocation suggestions: index i of blockname, blockid, sectionname,
     * sectionid, locname and locid describes the same suggestion as index i of subloc_name and
     * subloc_id. Methods that fetch a single level declare local lists with the same names, which
     * shadow these fields.
     */
    ArrayList<String> blockname = new ArrayList<>();
    ArrayList<String> blockid = new ArrayList<>();
    ArrayList<String> sectionname = new ArrayList<>();
    ArrayList<String> sectionid = new ArrayList<>();
    ArrayList<String> locname = new ArrayList<>();
    ArrayList<String> locid = new ArrayList<>();
    /**
     * Filled by getallsubloc for its own picker; they are separate from the suggestion lists.
     */
    ArrayList<String> sublocname = new ArrayList<>();
    ArrayList<String> sublocid = new ArrayList<>();

    TextView txtdivision, txtblockselect, txtsectionselect
            , txtlocationselect, txtworkdept, txtobservation, txtactiontaken;


    /**
     * Registered in onCreateView; each callback runs when the permission request, camera capture
     * or content pick returns.
     */
    ActivityResultLauncher<String[]> permissionLauncher;
    ActivityResultLauncher<Uri> cameraLauncher;
    ActivityResultLauncher<String> galleryLauncher;

    /**
     * Request code for speech input, matched in onActivityResult.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    /**
     * servicerequest starts as "yes"/"no" from the checkbox, but addFacilityinspn rewrites it to
     * "1"/"0". miketpye selects the field speech fills: "Obser", "action" or "remark". filePath is
     * the photo to upload, empty when none, and cameraPrevFilePath keeps the earlier one so a
     * cancelled capture can restore it. The selected ids, division_id and workdepartmentid use ""
     * for not chosen, which buttonClicked checks. hashid and fid come from the create response.
     */
    String txtSpeechInput,strobservation, stractiontaken, strremarks, servicerequest = "no"
            , miketpye = "", strsectonname, strblockname, ImageTag = "image_tag", selectedblockid = ""
            , filePath = "", cameraPrevFilePath = "", selectedsectionid="", empid = "", divisionname,workdepartmentid = "", division_id = "",hashid="",fid="";
    EditText edt_eventdesc;
    SharedPrefManager sharedPrefManager;
    private String userChoosenTask;
    /**
     * prefereddate and preferedtime are captured once in initializedata, when the form opens, not
     * at save time.
     */
    String prefereddate, preferedtime,selectedsubloc_id="";
    LinearLayout lytsubloc,lytworkdept;


    private static final int MY_CAMERA_PERMISSION_CODE = 90;
    /**
     * Set to an empty list by addFacilityinspn when there is no photo.
     */
    ArrayList<String> imagedata;

    /**
     * Created fresh in addimage; updateImageRequest is later sent by updateFacilityinspn to attach
     * the uploaded photo to a record already created.
     */
    UpdateImageRequest updateImageRequest = null;
    ImageRequestData imageRequestData = null;


    /**
     * Message code and delay for debouncing the sublocation search: each keystroke pushes the
     * search back by one second.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 1000;
    private static final long AUTO_COMPLETE_DELAY = 1000;
    AutoSuggestAdapter autoSuggestSublocAdapter;
    Handler handler;

    /**
     * Fresh lists are assigned before each sublocation search, so a reference kept from an earlier
     * search does not see new data.
     */
    ArrayList<String> subloc_id;
    ArrayList<String> subloc_name;
    ArrayList<String> subloc_code;
    ArrayList<String> divname;
    ArrayList<String> divid;
    /**
     * imageurl is the upload endpoint returned by getImageurl and used by addimage.
     */
    String selectedloc_id="",imageurl = "";
    AppCompatAutoCompleteTextView txtsubloc;


    /**
     * Inflates the form, reads the logged-in user and employee ids, builds the preferences and the
     * Retrofit service, warns when offline, starts the division request, registers the three
     * result launchers and wires the listeners. initViews must run before initializedata, which
     * writes into the bound views, and sharedPrefManager and apiInterface must exist before it as
     * well, because getalldivision reads the token and sends the request.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.addfacilityinspn_fragment, container, false);
        Utilities.setVisibilitiesFoBottombar(getActivity());
        utils = new AppUtils(getActivity());
        userid = utils.getLoginuserid();
        empid = utils.getEmployeeid();
        addFacilitInspnFragment = this;
        initViews(rootview);



        sharedPrefManager = new SharedPrefManager(getActivity());
        // Created before any image can be picked, since setimageprofile resets and writes into
        // this stream.
        byteArrayOutputStream = new ByteArrayOutputStream();
        RetrofitClient instance = new RetrofitClient();
        Retrofit retrofit = RetrofitClient.getClient();
        apiInterface = retrofit.create(APIServices.class);
        // When online, the add label of FacilityIspection_Fragment is tinted red through its
        // static view, which must already be set or this throws. When offline, a non-cancelable
        // notice appears, but the form still loads and the division request is still sent.
        boolean isconnected = Utilities.getInstance(getActivity()).isNetAvailable();
        if (isconnected) {
            FacilityIspection_Fragment.addtext.setTextColor(Color.parseColor("#d22e2e"));
        } else {
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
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
        initializedata();

        // The callback only reports the outcome and does not open the camera or gallery, so the
        // user taps the photo again after granting. Either permission counts as success, and a key
        // missing from the map reads as false.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), map -> {
            Boolean cameraGranted = map.getOrDefault(Manifest.permission.CAMERA, false);
            Boolean storageGranted = map.getOrDefault(Manifest.permission.READ_MEDIA_IMAGES, false);
            if (cameraGranted || storageGranted) {
                Toast.makeText(getContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "Permissions denied", Toast.LENGTH_SHORT).show();
            }
        });

        // On a successful capture the file at filePath holds the photo. It is decoded, turned
        // upright by ImageOrientation, and written back as a quality 100 JPEG so the upload
        // matches the preview. On cancel or failure filePath goes back to cameraPrevFilePath,
        // because createImageFile had already pointed it at the new, empty temp file.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), result -> {
            if (result) {
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                Bitmap oprientbitmap = ImageOrientation.checkOrientation(getActivity(), filePath, bitmap);
                // The old file is removed before the rotated bitmap is written to the same path; a
                // write failure is rethrown and ends the app.
                File filetodelete = new File(filePath);
                // Delete the file
                filetodelete.delete();
                // Rewrite the file with the rotated bitmap
                try (FileOutputStream out = new FileOutputStream(filePath)) {
                    oprientbitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                setimageprofile(oprientbitmap);
            } else {
                filePath = cameraPrevFilePath;
            }
        });

        // GetContent passes null when the user backs out, which leaves filePath and the preview
        // unchanged. The picked content is copied into the cache directory so filePath names a
        // real file that addimage can compress and upload.
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {
                File file = null;
                try {
                    file = getFileFromUri(requireContext(), uri);
                    String filePathItem = file.getAbsolutePath();
                    filePath = filePathItem;
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                // A failed decode leaves bitmap null; setimageprofile then keeps the previous
                // preview while filePath already points at the new copy.
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                setimageprofile(bitmap);
            }
        });

        initLiseners();
        return rootview;
    }



    /**
     * Starts the division request and stamps the form with the current date. SimpleDateFormat uses
     * Locale.US so digits and month names do not follow the device language.
     */
    private void initializedata() {
        getalldivision();
        Calendar c = Calendar.getInstance();
        String formattedDateTime = new SimpleDateFormat("dd/MM/yyyy  'at'  h:mm a", Locale.US).format(c.getTime());
        // prefereddate, as yyyy-MM-dd, is what addFacilityinspn sends; preferedtime has its
        // seconds fixed to 00.
        prefereddate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
        preferedtime = new SimpleDateFormat("HH:mm:00", Locale.US).format(c.getTime());

        String formattedDate = new SimpleDateFormat("dd MMM , yyyy", Locale.US).format(c.getTime());
        String formattedTime = new SimpleDateFormat("h:mm a", Locale.US).format(c.getTime());

        //set date  in text view
        taskreqdatetime.setText(formattedDate);
        // Shows the user's saved division at once; the getalldivision response sets the same label
        // again when one of its ids matches.
        txtdivision.setText(utils.getDivisionname());
        division_id=utils.getCurrdivisionid();

    }



    /**
     * Binds every view the form uses; the listener and data setup that follow expect these to be
     * non-null.
     */
    private void initViews(View v) {
        profileimag = (ImageView) v.findViewById(R.id.profileimag);
        mike = (Button) v.findViewById(R.id.img_mike);
        img_mikeaction = (Button) v.findViewById(R.id.img_mikeaction);
        img_mikeobservation = (Button) v.findViewById(R.id.img_mikeobservation);

        txtworkdept = (TextView) v.findViewById(R.id.txtworkdept);
        taskreqdatetime = (TextView) v.findViewById(R.id.txt_requesteddatetime);
        txtdivision = (TextView) v.findViewById(R.id.txtdivision);
        txtblockselect = (TextView) v.findViewById(R.id.txtblockselect);
        txtsectionselect = (TextView) v.findViewById(R.id.txtsectionselect);
        txtlocationselect = (TextView) v.findViewById(R.id.txtlocationselect);
        txtobservation = (TextView) v.findViewById(R.id.txtobservation);
        txtactiontaken = (TextView) v.findViewById(R.id.txtactiontaken);
        chk_sms = (CheckBox) v.findViewById(R.id.chk_sms);
        scanbar_subloc = (ImageView) v.findViewById(R.id.scanbar_subloc);
        txtsubloc = (AppCompatAutoCompleteTextView) v.findViewById(R.id.txtsubloc);
        btn_saveevent = (Button) v.findViewById(R.id.btn_saveevent);
        lytsubloc = (LinearLayout) v.findViewById(R.id.lyt_subloc);
        lytworkdept = (LinearLayout) v.findViewById(R.id.ltworkdept);
        edt_eventdesc = (EditText) v.findViewById(R.id.edt_eventdesc);

    }


    /**
     * Handles results of the older requestPermissions route; the launcher registered in
     * onCreateView does not come here. Code 90 opens the camera by intent, and codes 200 and 1000
     * both open the gallery under request code 1000, which onActivityResult handles.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0
                    && grantResults[0]
                    == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "camera permission granted", Toast.LENGTH_LONG).show();
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    // An IOException is ignored here; if no file could be made, the camera is not
                    // started.
                    try {
                        photoFile = createImageFile();
                    } catch (IOException ex) {

                    }
                    if (photoFile != null) {
                        // The camera app writes into this content URI, so the authority must
                        // belong to a FileProvider declared in the manifest.
                        imageuri = FileProvider.getUriForFile(getActivity(), "net.smallacademy.android.fileprovider", photoFile);
                        cameraIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, imageuri);
                        startActivityForResult(cameraIntent, CAMERA_REQUEST);
                    }
                }

            } else {
                Toast.makeText(getActivity(), "camera permission denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, proceed to open the gallery
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    int REQUEST_GALLERY = 1000;
                    startActivityForResult(intent, REQUEST_GALLERY);
                }
            }
        } else if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, proceed to open the gallery
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    int REQUEST_GALLERY = 1000;
                    startActivityForResult(intent, REQUEST_GALLERY);
                }
            }
        }
    }

    /**
     * Makes a new empty JPEG file in the app's external Pictures folder, named JPEG_ plus a
     * yyyyMMdd_HHmmss stamp plus a random part from createTempFile. It also moves the current
     * filePath into cameraPrevFilePath and points filePath at the new file, so it must run before
     * the camera launches, and a cancelled capture can undo the switch.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imgFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        cameraPrevFilePath = filePath;
        filePath = imgFile.getAbsolutePath();
        return imgFile;
    }

    private void initLiseners() {

        // Ticking the box shows the work department row and makes it required, because
        // buttonClicked demands a department only while servicerequest is "yes".
        chk_sms.setOnClickListener(view -> {
            if (chk_sms.isChecked()) {
                servicerequest = "yes";
                lytworkdept.setVisibility(View.VISIBLE);

            } else {
                servicerequest = "no";
                lytworkdept.setVisibility(View.GONE);
            }
        });
        // Uses the arrays filled by getalldivision; index which gives both the name and its id.
        txtdivision.setOnClickListener(view -> {
            ContextThemeWrapper cw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
            AlertDialog.Builder builder = new AlertDialog.Builder(cw);
            @SuppressLint("InflateParams") View vw = getLayoutInflater().inflate(R.layout.titlebar, null);
            builder.setCustomTitle(vw);
            TextView titletxt = (TextView) vw.findViewById(R.id.titletxt);
            titletxt.setText("Select Division");
            builder.setItems(division, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // A new division clears every lower-level label and id.
                    txtdivision.setText(division[which]);
                    txtblockselect.setText("");
                    selectedblockid = "";
                    clearBelowBlock();
                    divisionname = division[which];
                    division_id = divisionid[which];
                }
            });
            builder.show();
        });
        // Each level's picker needs the level above it, since its request URL is built from that
        // id.
        txtblockselect.setOnClickListener(view -> {
            if (division_id.equals("")) {
                Toast.makeText(getActivity(), "Please choose division", Toast.LENGTH_SHORT).show();
            } else {
                getBlocklist();
            }
        });
        txtsectionselect.setOnClickListener(view -> {
            if (selectedblockid.equals("")) {
                Toast.makeText(getActivity(), "Please choose block", Toast.LENGTH_SHORT).show();
            } else {
                getallsection();
            }

        });
        // This check passes when either block or section is chosen; an id left empty goes into the
        // location URL as an empty path segment.
        txtlocationselect.setOnClickListener(view -> {
            if (selectedblockid.equals("") && selectedsectionid.equals("")) {
                Toast.makeText(getActivity(), "Please choose section and block", Toast.LENGTH_SHORT).show();
            } else {
                getlocations();
            }

        });

        // ZXing's IntentIntegrator is built on the hosting activity, so the scan result with
        // request code 150 goes to that activity's onActivityResult; this fragment's
        // onActivityResult has no case for 150.
        scanbar_subloc.setOnClickListener(view -> {
            IntentIntegrator integrator = new IntentIntegrator(getActivity());
            integrator.setPrompt("Scan barcode");
            integrator.setCaptureActivity(CaptureActivityPortait.class);
            integrator.setOrientationLocked(true);
            integrator.setRequestCode(150);
            integrator.initiateScan();
        });

        // Suggestions show name and code in two-line rows, and the dropdown starts filtering after
        // two typed characters.
        autoSuggestSublocAdapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_2);
        txtsubloc.setThreshold(2);
        txtsubloc.setAdapter(autoSuggestSublocAdapter);
        // position indexes the parallel lists filled by getSublocData, which also fed the adapter
        // in the same order. When the location list has entries, the pick also fills the division,
        // block, section and location labels and ids, so the upper pickers need not be used.
        txtsubloc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // hide the keyboard after item selection
                InputMethodManager imm = (InputMethodManager) getActivity().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txtsubloc.getWindowToken(), 0);

                txtsubloc.setText(subloc_name.get(position));
                selectedsubloc_id = subloc_id.get(position);
                if (locid.size()!=0) {
                    txtblockselect.setText(blockname.get(position));
                    txtsectionselect.setText(sectionname.get(position));
                    txtdivision.setText(divname.get(position));
                    division_id = divid.get(position);
                    txtlocationselect.setText(locname.get(position));
                    selectedloc_id=locid.get(position);
                    selectedblockid = blockid.get(position);
                    selectedsectionid = sectionid.get(position);
                }

            }
        });
        // Both callbacks cancel any pending search and schedule a new one a second later, so
        // typing "abc" quickly sends a single search for "abc" after the last key. handler is
        // assigned just below; the watcher reads it only when the text later changes.
        txtsubloc.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                handler.removeMessages(TRIGGER_AUTO_COMPLETE);
                handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                handler.removeMessages(TRIGGER_AUTO_COMPLETE);
                handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }
        });
        // Built on the main thread here, so its callback can touch views. When the delay expires
        // with text present, all suggestion lists are replaced with empty ones and the adapter is
        // cleared before the search, so positions from an old result are not matched against new
        // lists. Returning false lets Handler.handleMessage run too, which does nothing by
        // default.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(txtsubloc.getText())) {

                        subloc_name = new ArrayList<>();
                        subloc_id = new ArrayList<>();
                        subloc_code = new ArrayList<>();
                        locname=new ArrayList<>();
                        locid=new ArrayList<>();
                        blockname = new ArrayList<>();
                        blockid = new ArrayList<>();
                        divid=new ArrayList<>();
                        divname=new ArrayList<>();
                        sectionname = new ArrayList<>();
                        sectionid = new ArrayList<>();
                        autoSuggestSublocAdapter.setData(subloc_name, subloc_code);
                        autoSuggestSublocAdapter.notifyDataSetChanged();
                        getSublocData(txtsubloc.getText().toString());
                    }
                }
                return false;
            }
        });
        // Opens the dropdown on a touch; returning false leaves the touch to the view's normal
        // handling, such as placing the cursor.
        txtsubloc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                txtsubloc.showDropDown();
                return false;
            }
        });

        // miketpye tells onActivityResult which field receives the recognized text.
        img_mikeobservation.setOnClickListener(view -> {
            miketpye = "Obser";
            promptSpeechInput();
        });
        img_mikeaction.setOnClickListener(view -> {
            miketpye = "action";

            promptSpeechInput();
        });
        mike.setOnClickListener(view -> {
            miketpye = "remark";

            promptSpeechInput();
        });
        profileimag.setOnClickListener(view -> selectImage());
        txtworkdept.setOnClickListener(view -> getworkdepartment());
        btn_saveevent.setOnClickListener(view -> buttonClicked());
    }


    /**
     * Fetches the company's divisions. The 200 body is a flat JSON object from id to name, so
     * {"4":"North","7":"South"} gives division [North, South] and divisionid ["4","7"] in entry
     * order. When an id equals the user's current division, its name is shown and division_id is
     * set. Other status codes and failures only close the progress dialog, leaving the arrays as
     * they were.
     */
    public void getalldivision() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "/api/admin/company/division/list/" + utils.getCurrentCompany();
        // The bearer token is stored encrypted and decrypted for each request.
        String bearertoken = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getDivisionforworkorder(bearertoken, url).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {

                    String divisionjson = "", divisionidjson = "";
                    JsonObject object = response.body();
                    Set<Map.Entry<String, JsonElement>> entrySet = object.entrySet();
                    division = new String[entrySet.size()];
                    divisionid = new String[entrySet.size()];
                    int i = 0;
                    for (Map.Entry<String, JsonElement> entry : entrySet) {
                        divisionjson = String.valueOf(entry.getValue().getAsString());
                        division[i] = divisionjson;
                        divisionidjson = entry.getKey();
                        divisionid[i] = divisionidjson;
                        if (divisionid[i].equals(utils.getCurrdivisionid())) {
                            txtdivision.setText(division[i]);
                            division_id=divisionid[i];
                        }
                        i++;

                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }

    /** Empties the section, location and sub-location, which belong to the block chosen before. */
    private void clearBelowBlock() {
        selectedsectionid = "";
        selectedloc_id = "";
        selectedsubloc_id = "";
        txtsectionselect.setText("");
        txtlocationselect.setText("");
        txtsubloc.setText("");
    }

    /**
     * Fetches the blocks of the chosen division and shows them in a picker. "data" is either an
     * array, checked only for being empty to show a toast, or an object from id to name whose
     * "code" key is skipped; for {"code":1,"12":"Block A"} the picker offers Block A with id "12".
     */
    public void getBlocklist() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "/api/admin/block/list/" + utils.getCurrentCompany() + "/" + division_id;
        String bearertoken = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getBlock(bearertoken, url).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    String blockjsonjsonarr = "", blokidres = "";
                    // These locals shadow the suggestion fields with the same names, so this
                    // picker leaves those fields untouched.
                    ArrayList<String> blockid = new ArrayList<>();
                    ArrayList<String> blockname = new ArrayList<>();

                    JsonObject object = response.body();
                    JsonElement jsonElement = object.get("data");
                    if (jsonElement.isJsonArray()) {
                        JsonArray jsonArray = jsonElement.getAsJsonArray();
                        if (jsonArray.size() == 0) {
                            Toast.makeText(getActivity(), "No Blocks found..", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        JsonObject data = object.getAsJsonObject("data");
                        Set<Map.Entry<String, JsonElement>> entrySet = data.entrySet();
                        for (Map.Entry<String, JsonElement> entry : entrySet) {
                            if (entry.getKey().equals("code")) {

                            } else {
                                blockjsonjsonarr = String.valueOf(entry.getValue().getAsString());
                                blockname.add(blockjsonjsonarr);
                                blokidres = entry.getKey();
                                blockid.add(blokidres);
                            }
                        }
                        // Copied into arrays because setItems takes an array and the click
                        // listener needs effectively final values.
                        String[] str_empidarr = new String[blockid.size()];

                        final String[] str_emparr = new String[blockname.size()];
                        for (int i = 0; i < blockid.size(); i++) {
                            str_emparr[i] = blockname.get(i);
                            str_empidarr[i] = blockid.get(i);

                        }
                        ContextThemeWrapper cw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                        AlertDialog.Builder builder = new AlertDialog.Builder(cw);
                        @SuppressLint("InflateParams") View vw = getLayoutInflater().inflate(R.layout.titlebar, null);
                        builder.setCustomTitle(vw);
                        TextView titletxt = (TextView) vw.findViewById(R.id.titletxt);
                        titletxt.setText("Select block");
                        builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Choosing a block clears the shown and chosen section, location
                                // and sublocation, which belonged to the previous block.
                                clearBelowBlock();
                                strblockname = str_emparr[which];
                                txtblockselect.setText(str_emparr[which]);
                                selectedblockid = str_empidarr[which];
                            }
                        });
                        builder.show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }

    /**
     * Fetches the sections of the chosen block, parsed the same way as blocks.
     * getDivisionforworkorder serves here as a general GET that takes a full URL and returns a
     * JsonObject.
     */
    public void getallsection() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "/api/admin/block/section/list/" + selectedblockid;
        String bearertoken = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getDivisionforworkorder(bearertoken, url).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    String sectionjson = "", sectionidres = "";
                    ArrayList<String> sectionid = new ArrayList<>();
                    ArrayList<String> sectionname = new ArrayList<>();

                    JsonObject object = response.body();
                    JsonElement jsonElement = object.get("data");
                    if (jsonElement.isJsonArray()) {
                        JsonArray jsonArray = jsonElement.getAsJsonArray();
                        if (jsonArray.size() == 0) {
                            Toast.makeText(getActivity(), "No Sections found..", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        JsonObject data = object.getAsJsonObject("data");
                        Set<Map.Entry<String, JsonElement>> entrySet = data.entrySet();
                        for (Map.Entry<String, JsonElement> entry : entrySet) {
                            if (entry.getKey().equals("code")) {

                            } else {
                                sectionjson = String.valueOf(entry.getValue().getAsString());
                                sectionname.add(sectionjson);
                                sectionidres = entry.getKey();
                                sectionid.add(sectionidres);
                            }
                        }
                        String[] str_empidarr = new String[sectionid.size()];

                        final String[] str_emparr = new String[sectionname.size()];
                        for (int i = 0; i < sectionid.size(); i++) {
                            str_emparr[i] = sectionname.get(i);
                            str_empidarr[i] = sectionid.get(i);

                        }
                        ContextThemeWrapper cw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                        AlertDialog.Builder builder = new AlertDialog.Builder(cw);
                        @SuppressLint("InflateParams") View vw = getLayoutInflater().inflate(R.layout.titlebar, null);
                        builder.setCustomTitle(vw);
                        TextView titletxt = (TextView) vw.findViewById(R.id.titletxt);
                        titletxt.setText("Select section");
                        builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
                            // A new section clears the location and sublocation labels only;
                            // selectedloc_id and selectedsubloc_id keep their values until another
                            // pick sets them.
                            public void onClick(DialogInterface dialog, int which) {
                                txtlocationselect.setText("");
                                txtsubloc.setText("");
                                strsectonname = str_emparr[which];
                                txtsectionselect.setText(str_emparr[which]);
                                selectedsectionid = str_empidarr[which];
                            }
                        });
                        builder.show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, Throwable t) {

                progressDialog.dismiss();

            }
        });
    }

    /**
     * Fetches the locations for company, division, block and section. Unlike blocks and sections,
     * the body itself is the id-to-name map with no "data" wrapper, and any "code" key is skipped.
     * A non-200 status shows a toast.
     */
    public void getlocations() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "/api/admin/location/location/list/" + utils.getCurrentCompany() + "/" + division_id + "/" + selectedblockid + "/" + selectedsectionid;
        String bearertoken = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getDivisionforworkorder(bearertoken, url).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    String locationjson = "", locationidres = "";

                    ArrayList<String> locid = new ArrayList<>();
                    ArrayList<String> locname = new ArrayList<>();

                    JsonObject object = response.body();
                    if (!object.isJsonNull()) {
                        Set<Map.Entry<String, JsonElement>> entrySet = object.entrySet();
                        for (Map.Entry<String, JsonElement> entry : entrySet) {
                            if (entry.getKey().equals("code")) {

                            } else {
                                locationjson = String.valueOf(entry.getValue().getAsString());
                                locname.add(locationjson);
                                locationidres = entry.getKey();
                                locid.add(locationidres);
                            }

                        }
                        String[] str_empidarr = new String[locid.size()];

                        final String[] str_emparr = new String[locname.size()];
                        for (int i = 0; i < locid.size(); i++) {
                            str_emparr[i] = locname.get(i);
                            str_empidarr[i] = locid.get(i);

                        }
                        ContextThemeWrapper cw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                        AlertDialog.Builder builder = new AlertDialog.Builder(cw);
                        @SuppressLint("InflateParams") View vw = getLayoutInflater().inflate(R.layout.titlebar, null);
                        builder.setCustomTitle(vw);
                        TextView titletxt = (TextView) vw.findViewById(R.id.titletxt);
                        titletxt.setText("Select Location");
                        builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                txtsubloc.setText("");
                                strlocation = str_emparr[which];
                                txtlocationselect.setText(str_emparr[which]);
                                selectedloc_id = str_empidarr[which];

                                // Choosing a location resets the suggestion lists and loads
                                // sublocations under the chosen block, section and location with
                                // an empty query, so the dropdown is ready without typing.
                                subloc_name = new ArrayList<>();
                                subloc_id = new ArrayList<>();
                                subloc_code = new ArrayList<>();
                                // The outer reference is needed because locals named locname and
                                // locid in onResponse shadow these fields.
                                AddFacilitInspn_Fragment.this.locname=new ArrayList<>();
                                AddFacilitInspn_Fragment.this.locid=new ArrayList<>();
                                blockname = new ArrayList<>();
                                blockid = new ArrayList<>();
                                divid=new ArrayList<>();
                                divname=new ArrayList<>();
                                sectionname = new ArrayList<>();
                                sectionid = new ArrayList<>();
                                getSublocData("");

                            }
                        });
                        builder.show();
                    }
                } else {
                    Toast.makeText(getActivity(), "No Locations found..", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Searches sublocations by text within the block, section and location already chosen. On a
     * 200 response with items, subloc_id, subloc_name and subloc_code are rebuilt, but the
     * location, block, section and division lists are appended to. Callers must empty those first,
     * as the debounce handler and getlocations do, or index i stops matching across lists. No
     * progress dialog is shown, and failures are silent.
     */
    public void getSublocData(String search) {
        String url = utils.getBaseurl() + "api/admin/location/list/sub_location";
        url = url + "?q=" + search;

        // The final URL looks like base +
        // "/api/admin/location/list/sub_location?q=ab&blockId=3&sectionId=7&locationId=12". Levels
        // not yet chosen go in as empty values such as "&blockId=", since the ids default to "".
        url = utils.getBaseurl() + "/api/admin/location/list/sub_location" + "?q=" + Uri.encode(search)+"&blockId="+selectedblockid+"&sectionId="+selectedsectionid+"&locationId="+selectedloc_id;
        String bearertoken = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getSubloc(bearertoken, url).enqueue(new Callback<SublocationListResponse>() {
            @Override
            public void onResponse(@NonNull Call<SublocationListResponse> call, Response<SublocationListResponse> response) {
                // A total count of zero is treated as no match and only shows a toast, leaving the
                // adapter as the caller left it.
                if (response.code() == 200 && response.body().getTotalCount() != 0) {
                    subloc_id = new ArrayList<>();
                    subloc_name = new ArrayList<>();
                    subloc_code= new ArrayList<>();

                    List<SubData> subData = response.body().getItems();
                    for (int i = 0; i < subData.size() ; i++) {
                        subloc_id.add(String.valueOf(subData.get(i).getData().getSublocationIdApi()));
                        subloc_name.add(subData.get(i).getData().getName());
                        subloc_code.add(subData.get(i).getData().getCode());
                        // With two items in the response, each list gains two entries and index 1
                        // of every list describes the second item.
                        locid.add(String.valueOf(subData.get(i).getData().getLocationIdApi()));
                        locname.add(subData.get(i).getData().getLocationId());
                        blockid.add(String.valueOf(subData.get(i).getData().getBlockIdApi()));
                        blockname.add(subData.get(i).getData().getBlockId());
                        sectionid.add(String.valueOf(subData.get(i).getData().getSectionIdApi()));
                        sectionname.add(subData.get(i).getData().getSectionId());
                        divid.add(String.valueOf(subData.get(i).getData().getDivisionIdApi()));
                        divname.add(subData.get(i).getData().getDivisionId());

                    }
                    // Name and code lists go to the adapter, so dropdown position i matches index
                    // i of each list.
                    autoSuggestSublocAdapter.setData(subloc_name, subloc_code);
                    autoSuggestSublocAdapter.notifyDataSetChanged();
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
     * Fetches the sublocations of the chosen location into sublocid and sublocname and shows a
     * picker; a pick sets the sublocation text and id but none of the upper levels. The response
     * format matches the block list.
     */
    public void getallsubloc() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "/api/admin/location/sub_location/list/" + selectedloc_id;
        String bearertoken = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getDivisionforworkorder(bearertoken, url).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    String sublocationjson = "", sublocationidres = "";

                    sublocid = new ArrayList<>();
                    sublocname = new ArrayList<>();

                    JsonObject object = response.body();
                    JsonElement jsonElement = object.get("data");
                    if (jsonElement.isJsonArray()) {
                        JsonArray jsonArray = jsonElement.getAsJsonArray();
                        if (jsonArray.size() == 0) {
                            Toast.makeText(getActivity(), "No Sublocations found..", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        JsonObject data = object.getAsJsonObject("data");
                        Set<Map.Entry<String, JsonElement>> entrySet = data.entrySet();
                        for (Map.Entry<String, JsonElement> entry : entrySet) {
                            if (entry.getKey().equals("code")) {

                            } else {
                                sublocationjson = String.valueOf(entry.getValue().getAsString());
                                sublocname.add(sublocationjson);
                                sublocationidres = entry.getKey();
                                sublocid.add(sublocationidres);
                            }
                        }
                        String[] str_empidarr = new String[sublocid.size()];

                        final String[] str_emparr = new String[sublocname.size()];
                        for (int i = 0; i < sublocid.size(); i++) {
                            str_emparr[i] = sublocname.get(i);
                            str_empidarr[i] = sublocid.get(i);

                        }
                        ContextThemeWrapper cw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                        AlertDialog.Builder builder = new AlertDialog.Builder(cw);
                        @SuppressLint("InflateParams") View vw = getLayoutInflater().inflate(R.layout.titlebar, null);
                        builder.setCustomTitle(vw);
                        TextView titletxt = (TextView) vw.findViewById(R.id.titletxt);
                        titletxt.setText("Select Sublocation");
                        builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                txtsubloc.setText(str_emparr[which]);
                                selectedsubloc_id = str_empidarr[which];

                            }
                        });
                        builder.show();
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }

    /**
     * Fetches work departments as a "data" array of objects and keeps only those whose
     * hide_from_sr is "no", ignoring case. For entries Electrical with id 5 and hide_from_sr no,
     * and Stores with hide_from_sr yes, only Electrical with id "5" is offered.
     */
    public void getworkdepartment() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "api/admin/work_department/all_work_departments";
        String bearertoken = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getWorkdepartmentforworkorder(bearertoken, url).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    String workdepartmentjson = "", workdepartmentidres = "";

                    ArrayList<String> workdepartmentidlist = new ArrayList<String>();
                    ArrayList<String> workdepartmentname = new ArrayList<String>();

                    JsonObject object = response.body();
                    JsonArray jsonArray = object.getAsJsonArray("data");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonElement jsonElement = jsonArray.get(i);
                        JsonObject jresponseget = jsonElement.getAsJsonObject();
                        String showsr=jresponseget.get("hide_from_sr").getAsString();
                        if (showsr.equalsIgnoreCase("no")) {
                            workdepartmentjson = String.valueOf(jresponseget.get("name").getAsString());
                            workdepartmentname.add(workdepartmentjson);
                            workdepartmentidres = String.valueOf(jresponseget.get("work_department_id").getAsString());
                            workdepartmentidlist.add(workdepartmentidres);
                        }


                    }
                    String[] str_wrkidarr = new String[workdepartmentidlist.size()];

                    final String[] str_wrkarr = new String[workdepartmentname.size()];
                    for (int i = 0; i < workdepartmentidlist.size(); i++) {
                        str_wrkarr[i] = workdepartmentname.get(i);
                        str_wrkidarr[i] = workdepartmentidlist.get(i);

                    }
                    ContextThemeWrapper cw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                    AlertDialog.Builder builder = new AlertDialog.Builder(cw);
                    @SuppressLint("InflateParams") View vw = getLayoutInflater().inflate(R.layout.titlebar, null);
                    builder.setCustomTitle(vw);
                    TextView titletxt = (TextView) vw.findViewById(R.id.titletxt);
                    titletxt.setText("Select Work Department");
                    builder.setItems(str_wrkarr, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {


                            txtworkdept.setText(str_wrkarr[which]);
                            workdepartmentid = str_wrkidarr[which];


                        }
                    });
                    builder.show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }

    /**
     * Offers camera, gallery or cancel; the choice is matched by its label text, so the labels in
     * items and in the checks must stay equal.
     */
    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};

        ContextThemeWrapper cw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(cw);
        @SuppressLint("InflateParams") View vw = getLayoutInflater().inflate(R.layout.titlebar, null);
        builder.setCustomTitle(vw);
        TextView titletxt = (TextView) vw.findViewById(R.id.titletxt);
        titletxt.setText("Add Photo!");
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
     * Requests camera and media-image permissions together; the launcher's callback only shows a
     * toast.
     */
    private void checkAndRequestPermissions() {
        permissionLauncher.launch(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES});
    }

    /**
     * On Android 13 and later the gallery needs READ_MEDIA_IMAGES; on older versions it opens only
     * when Utility.checkPermission returns true.
     */
    private void galleryIntent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int writeExternalStoragePermission = getActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
            if (writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                checkAndRequestPermissions();
            } else {
                openGallery();
            }
        } else {
            boolean result = Utility.checkPermission(getActivity());
            if (result) {
                openGallery();
            }
        }
    }


    /**
     * Without camera permission this asks for it and stops; the user taps again after granting.
     */
    private void cameraIntent() {
        int cameraPermission = getActivity().checkSelfPermission(Manifest.permission.CAMERA);
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            checkAndRequestPermissions();
        } else {
            openCamera();
        }
    }


    /**
     * createImageFile switches filePath to the new file before launch, and cameraLauncher's
     * callback reads it. The authority, package name plus ".provider", has to match a FileProvider
     * in the manifest. A failure to create the file is rethrown and ends the app.
     */
    private void openCamera() {
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        if (photoFile != null) {
            imageuri = FileProvider.getUriForFile(getActivity(), requireContext().getPackageName() + ".provider", photoFile);
            cameraLauncher.launch(imageuri);
        }
    }


    private void openGallery() {
        galleryLauncher.launch("image/*");

    }

    /**
     * For content URIs the display name column is read through the content resolver; if that
     * yields nothing, or the scheme is another one, the last path segment is used. The cursor is
     * closed in finally even when reading throws.
     */
    public String getFileName(Context context, Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                    if (index != -1) {
                        result = cursor.getString(index);
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }

    /**
     * Copies the content behind uri into the app cache under its display name and returns that
     * file; an existing file with the same name is overwritten. new File(fileName).getName() drops
     * directory parts, and the canonical-path check rejects a name that would still land outside
     * the cache, such as "..", which resolves to the cache's parent. The copy moves 1 KB chunks
     * until read returns no more bytes.
     */
    public File getFileFromUri(Context context, Uri uri) throws IOException {
        String fileName = getFileName(context, uri);
        File cacheDir = context.getCacheDir();
        File file = new File(cacheDir, new File(fileName).getName());
        if (!file.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        OutputStream outputStream = new FileOutputStream(file);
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
     * Starts the speech recognizer for free-form text in the device language; the answer returns
     * to onActivityResult under REQ_CODE_SPEECH_INPUT. Without a recognizer app, a toast is shown
     * instead.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 1000 is the gallery code started from onRequestPermissionsResult, and CAMERA_REQUEST is
        // the intent-based camera. The launcher-based camera and gallery do not pass through here.
        switch (requestCode) {
            // Only the first, highest-ranked phrase is used, and it replaces the target field's
            // text rather than appending to it.
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    txtSpeechInput = result.get(0).toString();
                    if (miketpye.equals("Obser")) {
                        txtobservation.setText(txtSpeechInput);
                    } else if (miketpye.equals("action")) {
                        txtactiontaken.setText(txtSpeechInput);
                    } else if (miketpye.equals("remark")) {
                        edt_eventdesc.setText(txtSpeechInput);
                    }
                }
                break;
            }
            case 1000:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Uri selectedImageUri = data.getData();
                        // Here filePath comes from the media store's DATA column instead of a
                        // cache copy.
                        filePath = getPath(selectedImageUri, getActivity());

                        Bitmap bitmap = null;
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImageUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        setimageprofile(bitmap);
                    }
                }
                break;
            // Same handling as the cameraLauncher callback: rotate and rewrite the file on
            // success, restore the earlier path otherwise.
            case CAMERA_REQUEST:
                if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    Bitmap oprientbitmap = ImageOrientation.checkOrientation(getActivity(), filePath, bitmap);
                    File filetodelete = new File(filePath);
                    // Delete the file
                    filetodelete.delete();
                    // Rewrite the file with the rotated bitmap
                    try (FileOutputStream out = new FileOutputStream(filePath)) {
                        oprientbitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }

                    setimageprofile(oprientbitmap);
                } else {
                    filePath = cameraPrevFilePath;
                }
                break;


        }
    }

    /**
     * Reads the file path the media provider stores in its DATA column for uri; the result is
     * whatever that column holds, which can be null.
     */
    public String getPath(Uri uri, Context context) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    /**
     * Writes bmp as a quality 100 PNG named temp.png in the external storage root, replacing any
     * earlier one, and returns the file, or null if writing throws.
     */
    private File savebitmap(Bitmap bmp) {
        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
        OutputStream outStream = null;
        File file = new File(extStorageDirectory, "temp.png");
        if (file.exists()) {
            file.delete();
            file = new File(extStorageDirectory, "temp.png");
        }
        try {
            outStream = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();
            outStream.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * A null bitmap from a failed decode is ignored, so the previous preview stays. Otherwise the
     * preview is updated, and the bitmap is encoded as a quality 100 JPEG into the shared stream,
     * which is reset first so the previous image's bytes do not stay in front. The bytes then
     * become Base64 DEFAULT text, which wraps lines every 76 characters.
     */
    public void setimageprofile(Bitmap bitmapprofile) {


        if (bitmapprofile != null) {
            bitmapprofileimmge = bitmapprofile;
            profileimag.setImageBitmap(bitmapprofileimmge);
            byteArrayOutputStream.reset();
            bitmapprofileimmge.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byteArray = byteArrayOutputStream.toByteArray();
            ConvertImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
        }
    }


    /**
     * Reads the three text fields, then checks in a fixed order: observation, action, division,
     * block, section, location, sublocation, and the work department only when the service box is
     * ticked. The first missing value focuses its view and opens an alert, and nothing is sent.
     * When all pass, the inspection is posted directly if there is no photo; with a photo the
     * chain getImageurl, addimage, addFacilityinspn runs.
     */
    private void buttonClicked() {
        strremarks = edt_eventdesc.getText().toString();
        strobservation = txtobservation.getText().toString();
        stractiontaken = txtactiontaken.getText().toString();
        if (strobservation.equals("")) {
            txtobservation.requestFocus();
            callalertdialog("Please enter Observation");
        } else if (stractiontaken.equals("")) {
            txtactiontaken.requestFocus();
            callalertdialog("Please enter Action taken");
        } else if (division_id.equals("")) {
            txtdivision.requestFocus();
            callalertdialog("Please select Division");
        } else if (selectedblockid.equals("")) {
            txtblockselect.requestFocus();
            callalertdialog("Please select Block");
        } else if (selectedsectionid.equals("")) {
            txtsectionselect.requestFocus();
            callalertdialog("Please select Section");
        } else if (selectedloc_id.equals("")) {
            txtlocationselect.requestFocus();
            callalertdialog("Please select Location");
        } else if (selectedsubloc_id.equals("")) {
            txtsubloc.requestFocus();
            callalertdialog("Please select Sub Location");
        } else if (servicerequest.equals("yes") && workdepartmentid.equals("")) {
            txtworkdept.requestFocus();
            callalertdialog("Please select Work Department");
        } else {
            // Emptied so a record from an earlier attempt is not sent again.
            list = new ArrayList<>();

            if (filePath.equals("")) {
                addFacilityinspn();
            } else {
                getImageurl();
            }
        }
    }
    /**
     * Asks the server for an upload URL, read as the raw response text, then uploads the photo to
     * it. A non-200 status only closes the progress dialog, and a body that cannot be read stops
     * the chain with a toast.
     */
    public void getImageurl() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "/api/admin/service_request/upload_url/";
        String bearertoken = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getimageurl(bearertoken, url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {



                    try {
                        imageurl = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Image upload failed", Toast.LENGTH_LONG).show();
                        return;
                    }
                    addimage();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Facility Inspection not created, please try again", Toast.LENGTH_LONG).show();

            }
        });
    }
    /**
     * Loads one sublocation by id and fills the whole place from it: the fields ending in _api
     * give the ids, and division_id, block_id, section_id and location_id give the names shown.
     */
    public void getSublocation(String sublocid,int position) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "/api/admin/location/sub_location/" + sublocid;
        String bearertoken = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getSublocationforworkorder(bearertoken, url).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    JsonObject object = response.body();
                    JsonObject data = object.getAsJsonObject("data");


                    txtsubloc.setText(data.get("name").getAsString());
                    selectedsubloc_id=data.get("sublocation_id_api").getAsString();
                    division_id=data.get("division_id_api").getAsString();
                    selectedblockid=data.get("block_id_api").getAsString();
                    selectedsectionid=data.get("section_id_api").getAsString();
                    selectedloc_id=data.get("location_id_api").getAsString();


                    txtdivision.setText(data.get("division_id").getAsString());
                    txtblockselect.setText(data.get("block_id").getAsString());
                    txtsectionselect.setText(data.get("section_id").getAsString());
                    txtlocationselect.setText(data.get("location_id").getAsString());





                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }
    /**
     * Looks up a scanned code with the text search, without block, section or location filters,
     * and takes the first item as the match, filling the sublocation, location, section, block and
     * division ids and labels. A non-200 status or an empty result clears the sublocation text and
     * shows a toast, while a network failure only closes the dialog.
     */
    public void getSublocationSCANNED(String subloc,int position) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String url = utils.getBaseurl() + "/api/admin/location/list/sub_location" + "?q=" + Uri.encode(subloc);
        String bearertoken = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getSubloc(bearertoken, url).enqueue(new Callback<SublocationListResponse>() {
            @Override
            public void onResponse(@NonNull Call<SublocationListResponse> call, Response<SublocationListResponse> response) {
                progressDialog.dismiss();
                if (response.code() == 200 && response.body().getTotalCount() != 0) {
                    List<SubData> subData = response.body().getItems();

                    selectedsubloc_id=String.valueOf(subData.get(0).getData().getSublocationIdApi());
                    txtsubloc.setText(subData.get(0).getData().getName());
                    division_id=String.valueOf(subData.get(0).getData().getDivisionIdApi());
                    selectedblockid=String.valueOf(subData.get(0).getData().getBlockIdApi());
                    selectedsectionid=String.valueOf(subData.get(0).getData().getSectionIdApi());
                    selectedloc_id=String.valueOf(subData.get(0).getData().getLocationIdApi());


                    txtdivision.setText(String.valueOf(subData.get(0).getData().getDivisionId()));
                    txtblockselect.setText(String.valueOf(subData.get(0).getData().getBlockId()));
                    txtsectionselect.setText(String.valueOf(subData.get(0).getData().getSectionId()));
                    txtlocationselect.setText(String.valueOf(subData.get(0).getData().getLocationId()));
                } else {

                    txtsubloc.setText("");
                    Toast.makeText(getActivity(), "Invalid Sub Location..", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<SublocationListResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Shows a non-cancelable message whose two buttons both just close it; the static dialog and
     * button fields are replaced each time.
     */
    private void callalertdialog(String Msg) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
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
        errormsg.setText(Msg);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();

            }
        });
        dialog.show();

    }

    /**
     * Compresses the photo at filePath into a new file through ImageCompressor and posts it as
     * multipart field "file" to imageurl. On 200 or 201, the returned caption, file, folder and
     * time become one ImageRequestData held in list and in updateImageRequest, and
     * addFacilityinspn follows. Other status codes close the dialog and stop without a message.
     */
    public void addimage() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        File originalfile = new File(filePath);
        String fileName = originalfile.getName();
        String pathnew = ImageCompressor.resizeAndCompressImageBeforeSend(getActivity(), filePath, fileName);
        File file = new File(pathnew);
        imageRequestData = new ImageRequestData();
        updateImageRequest = new UpdateImageRequest();
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        String bearertoken = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        apiInterface.addimage(bearertoken, body,imageurl).enqueue(new Callback<ImageResponse>() {

            @Override
            public void onResponse(@NonNull Call<ImageResponse> call, Response<ImageResponse> response) {
                progressDialog.dismiss();
                if (response.code() == 201 || response.code() == 200) {
                    list = new ArrayList<>();
                    imageRequestData.setCaption(response.body().getCaption());
                    imageRequestData.setFile(response.body().getFile());
                    imageRequestData.setFolder(response.body().getFolder());
                    imageRequestData.setTime(response.body().getTime());

                    list.add(imageRequestData);

                    updateImageRequest.setImage(list);

                    addFacilityinspn();


                }

            }

            @Override
            public void onFailure(@NonNull Call<ImageResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Facility Inspection not created, please try again", Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Posts the inspection. The checkbox is read again and servicerequest becomes "1" or "0". With
     * a service request, a JSON model carrying the requesting and work departments and the image
     * list is sent. Without one, the fields go through createfacilityinspectionwithoutservicereq,
     * which takes no image, so a photo is attached afterwards by updateFacilityinspn. Both calls
     * use the same URL.
     */
    public void addFacilityinspn() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        if (filePath.equals("")) {
            imagedata = new ArrayList<String>();
        }
        // From here on servicerequest holds "1" or "0"; ticking or unticking the checkbox sets it
        // back to "yes" or "no".
        if (chk_sms.isChecked()){
            servicerequest = "1";
        }
        else{
            servicerequest = "0";
        }
        Call<AddFacilityinspnReqResponse> call;
        String url = utils.getBaseurl() + "/api/admin/inspection/facility_inspection";
        String bearertoken = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        if (servicerequest.equals("1")) {
            AddFacilityInspectionModel addFacilityinspnReqModel = new AddFacilityInspectionModel(servicerequest
                    ,prefereddate,utils.getCurrentdepatid(),workdepartmentid,"show",strremarks,stractiontaken,strobservation,selectedsubloc_id,selectedloc_id,
                    utils.getCurrentCompany(),division_id,selectedblockid,selectedsectionid,list);
            call = apiInterface.editfacilityInspe(bearertoken, url, addFacilityinspnReqModel);
        } else {


            call = apiInterface.createfacilityinspectionwithoutservicereq(bearertoken, url, prefereddate,
                    division_id,selectedblockid,selectedsectionid, utils.getCurrentCompany(),selectedloc_id,selectedsubloc_id, strobservation, stractiontaken, strremarks
                    , "show",workdepartmentid);


        }

        call.enqueue(new Callback<AddFacilityinspnReqResponse>() {

            @Override
            public void onResponse(@NonNull Call<AddFacilityinspnReqResponse> call, Response<AddFacilityinspnReqResponse> response) {
                progressDialog.dismiss();
                if (response.code() == 201 || response.code() == 200) {

                    // hashid is what updateFacilityinspn uses to address the new record.
                    hashid = response.body().getData().getId();
                    fid = response.body().getData().getId_api();
                    if (servicerequest.equals("0") && !list.isEmpty()) {
                        // the form carries no image, so the uploaded photo is attached to the new record
                        updateFacilityinspn();
                        return;
                    }
                    // Success ends the form: the home screen is started and the hosting activity
                    // is finished.
                    Toast.makeText(getActivity(), "Facility Inspection created..", Toast.LENGTH_LONG).show();
                    Intent i = new Intent(getActivity(), HomeActivity.class);

                    getActivity().startActivity(i);
                    getActivity().finish();
                }else if (response.code() == 422) {
                    String errorMessage=null;

                    String errorBodyString = null;
                    try {
                        errorBodyString = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Parse the error message from the response body
                    if (errorBodyString != null) {

                        try {
                            JSONObject jsonObject = new JSONObject(errorBodyString);
                            JSONArray errorsArray = jsonObject.getJSONArray("errors");
                            errorMessage = errorsArray.getJSONObject(0).getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            errorMessage = "";
                        }

                        dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.setContentView(R.layout.singledialog);
                        dialog.setCancelable(false);
                        // These locals shadow the static ok and errormsg fields.
                        Button ok = (Button) dialog.findViewById(R.id.ok);
                        TextView errormsg = (TextView) dialog.findViewById(R.id.errormsg);
                        errormsg.setText(errorMessage);
                        ok.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        dialog.show();
                    }
                }}

                @Override
                public void onFailure (@NonNull Call < AddFacilityinspnReqResponse > call, Throwable t){
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), "Facility Inspection not created, please try again", Toast.LENGTH_LONG).show();

                }
            });
        }
        /**
         * Sends updateImageRequest to the record named by hashid to attach the uploaded photo, and
         * on 200 or 201 finishes like a direct success. Other status codes only close the dialog,
         * and a failure shows a toast, while the inspection itself has already been created.
         */
        public void updateFacilityinspn() {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Loading");
            progressDialog.setCancelable(false);
            progressDialog.show();
            String url = utils.getBaseurl() + "/api/admin/inspection/facility_inspection/" + hashid;
            String bearertoken = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
            apiInterface.editImage(bearertoken, url, updateImageRequest).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    if (response.code() == 200 || response.code() == 201) {
                        Toast.makeText(getActivity(), "Facility Inspection created..", Toast.LENGTH_LONG).show();
                        Intent i = new Intent(getActivity(), HomeActivity.class);

                        getActivity().startActivity(i);
                        getActivity().finish();

                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), "Image upload failed", Toast.LENGTH_LONG).show();

                }
            });

        }
    }

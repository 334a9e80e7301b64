/*
 * Runs a form for booking a valet parking car: vehicle and guest details, body and valuables notes
 * (typed or spoken), a front-view photo and any number of body photos, sent as one booking
 * request. When the vehicle number changes, a 500 ms debounce on the Handler runs a guest lookup
 * once the text passes 8 characters, and that lookup may fill the mobile field and then load the
 * guest's name and type. Each photo, from the camera or the gallery, is turned upright, saved
 * again as JPEG and uploaded in two calls: one gets an upload URL and the next posts the file
 * there. The shared fields tag and filePath are set before that async chain starts and read again
 * when its responses arrive. Save checks four required fields, then posts the booking and on 201
 * offers a way back to Valet_parking_mainfragment.
 */
package com.lorsarix.lorsarix.Fragments.Valet_parking;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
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
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Activity.CustomGridview;
import com.lorsarix.lorsarix.Model.Image;
import com.lorsarix.lorsarix.Model.ImageResponse;
import com.lorsarix.lorsarix.Model.ValetPakingRequest;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Gridadapterfor_memoryimage;
import com.lorsarix.lorsarix.Utilities.ImageCompressor;
import com.lorsarix.lorsarix.Utilities.ImageOrientation;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.Utilities.Utility;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.bumptech.glide.Glide;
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
import java.util.Date;
import java.util.List;
import java.util.Locale;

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
 * Keeps the whole form's state in fields that the Retrofit callbacks and activity-result callbacks
 * read and change after the user acts, so the order of those callbacks matters.
 */
public class Valet_vehicledetails_fragment extends Fragment {

    /**
     * uploadphoto starts a body-photo pick (tag "") and frontphoto starts a front-view pick (tag
     * "f"); only frontphoto shows a preview of the chosen image.
     */
    ImageView uploadphoto, frontphoto;
    ActivityResultLauncher<Uri> cameraLauncher;
    ActivityResultLauncher<String> galleryLauncher;
    ActivityResultLauncher<String[]> permissionLauncher;
    Image frontimage = null;
    Button btn_saveevent, mike_body, mike_valuables;
    static String ConvertImage = "";
    private static final int CAMERA_REQUEST = 1888;
    private static final int MY_CAMERA_PERMISSION_CODE = 90;
    ProgressDialog progressDialogimageupload;
    /**
     * "f" sends the current photo to the front_view_image endpoint and into frontimagelist; any
     * other value sends it to the images endpoint and into bodyimagelist and the grid. It is read
     * again in addimage's response, so it must stay unchanged until that upload finishes.
     */
    String tag = "f";
    SharedPrefManager sharedPrefManager;
    AppUtils utils;
    APIServices apiInterface;
    AppCompatAutoCompleteTextView edtvehicleno, edtmobile;
    EditText edtbody, edtvaluables, edtname, edttag, edtmake, edtmodel, edtcolor;
    /**
     * Set to "body" or "valuable" just before the speech prompt; onActivityResult uses it to
     * choose which field receives the recognised text.
     */
    String mike = "";
    TextView txtguesttype, txtvehicletype;
    /**
     * Both lookups replace this list with a new empty one on a 200 response; offerNumbers gives
     * the current list to the dropdown adapter.
     */
    ArrayList<String> guestmoblist = new ArrayList<>();
    /**
     * The chosen label is shown and later sent exactly as written here, so changing an entry
     * changes what the server receives.
     */
    String[] typearray = {"General", "VIP", "Celebrity", "Staff"}, vehicletypearray = {"2 Wheeler", "4 Wheeler"};
    private final int REQ_CODE_SPEECH_INPUT = 100;
    /**
     * Message id and delay in milliseconds for the vehicle-number debounce in onViewCreated.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 500;
    private static final long AUTO_COMPLETE_DELAY = 500;
    Handler handler;
    /**
     * Raw text body of the upload-URL response, used as the POST target by the addimage call that
     * follows.
     */
    String imageurl = "";
    /**
     * A fresh Image is made for each upload and filled from the server response before it is added
     * to a list.
     */
    Image imageRequestData = null;
    CustomGridview imggridview;
    /**
     * Absolute path of the photo being handled; createImageFile sets it for the camera, the
     * gallery callback sets it to the cache copy, and the file is overwritten in place after
     * rotation.
     */
    String filePath = "";
    /**
     * Thumbnails of body photos in upload order, kept in step with bodyimagelist; the grid adapter
     * is rebuilt from the whole list after each body upload.
     */
    List<Bitmap> bodyimagebitmap = new ArrayList<>();
    static ByteArrayOutputStream byteArrayOutputStream;
    static byte[] byteArray;
    Uri imageuri;
    /**
     * These three lists are sent with the booking in createrequest.
     */
    List<Image> frontimagelist = new ArrayList<>();
    List<Image> complaintimagelist = new ArrayList<>();
    List<Image> bodyimagelist = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vehicledetails_fragment, container, false);
        // Helpers and the Retrofit service are built when the view is created, so later network
        // methods depend on onCreateView having run.
        utils = new AppUtils(getActivity());
        sharedPrefManager = new SharedPrefManager(getActivity());
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up here, so every listener and callback below can use them.
        mike_body = (Button) view.findViewById(R.id.body_mike);
        btn_saveevent = (Button) view.findViewById(R.id.btn_saveevent);
        uploadphoto = (ImageView) view.findViewById(R.id.uploadphoto);
        frontphoto = (ImageView) view.findViewById(R.id.frontphoto);
        mike_valuables = (Button) view.findViewById(R.id.valuable_mike);
        edtvehicleno = (AppCompatAutoCompleteTextView) view.findViewById(R.id.txtvehicleno);
        edtmobile = (AppCompatAutoCompleteTextView) view.findViewById(R.id.edtmobile);
        edtbody = (EditText) view.findViewById(R.id.edtbody);
        edtvaluables = (EditText) view.findViewById(R.id.edtvaluable);
        edtname = (EditText) view.findViewById(R.id.edtname);
        edttag = (EditText) view.findViewById(R.id.edttag);
        edtmake = (EditText) view.findViewById(R.id.edtmake);
        edtmodel = (EditText) view.findViewById(R.id.edtmodel);
        edtcolor = (EditText) view.findViewById(R.id.edtcolor);
        txtguesttype = (TextView) view.findViewById(R.id.txtguesttype);
        txtvehicletype = (TextView) view.findViewById(R.id.txtvehicletype);
        imggridview = view.findViewById(R.id.imggridView);

        // Result of the camera and media permission request.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                permissions -> {
                    // A permission missing from the result map counts as denied.
                    Boolean cameraGranted = permissions.getOrDefault(android.Manifest.permission.CAMERA, false);
                    Boolean imagesGranted = permissions.getOrDefault(Manifest.permission.READ_MEDIA_IMAGES, false);

                    // Either permission being granted counts as success; the picker does not open
                    // again, so the user must tap the photo once more.
                    if ((cameraGranted != null && cameraGranted) || (imagesGranted != null && imagesGranted)) {
                        Toast.makeText(getContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "Permissions denied", Toast.LENGTH_SHORT).show();
                    }
                });

// Camera launcher
        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.TakePicture(),
                result -> {
                    // TakePicture reports true only when the camera wrote the picture to imageuri,
                    // which points to the file at filePath.
                    if (result) {
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        // The full-size decode is turned upright by ImageOrientation and then
                        // written over the same path at JPEG quality 80, so the preview and the
                        // upload both read an upright image.
                        Bitmap rotatedBitmap = ImageOrientation.checkOrientation(getActivity(), filePath, bitmap);

                        FileOutputStream out = null;
                        try {
                            out = new FileOutputStream(filePath);
                            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                            out.close();
                        } catch (Exception e) {
                            // Any failure while writing is rethrown unchecked, so the upload chain
                            // below never starts for that photo.
                            throw new RuntimeException(e);
                        }
                        // Starts the preview and the two-step upload for the photo now at
                        // filePath.
                        setimageprofile();
                    }
                });


        // Gallery launcher
        galleryLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                uri -> {
                    // A null uri means the user left the picker without choosing, and nothing
                    // changes.
                    if (uri != null) {
                        File file = null;
                        try {
                            // Copies the picked content into the cache dir so BitmapFactory and
                            // the multipart upload can work from a plain file path.
                            file = getFileFromUri(getActivity(), uri);
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        // From here filePath points to the cache copy, replacing any earlier
                        // camera path.
                        filePath = file.getAbsolutePath();
                        Bitmap rotatedBitmap = ImageOrientation.checkOrientation(getActivity(), filePath, bitmap);
                        FileOutputStream out = null;
                        try {
                            out = new FileOutputStream(filePath);
                            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                            out.close();
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        setimageprofile();
                    }
                });
        btn_saveevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The booking is posted only if validatton finds the four required fields filled.
                validatton();
            }
        });
        uploadphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tag is set before the source dialog opens, because the launcher results and the
                // upload responses read it later.
                tag = "";
                selectimage();
            }
        });
        frontphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tag = "f";
                selectimage();
            }
        });
        mike_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mike = "body";
                promptSpeechInput();
            }
        });
        edtvehicleno.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                          int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Each text change drops the pending trigger and schedules a new one, so the
                // lookup runs only once the text has been still for 500 ms; typing "KA01AB1234"
                // quickly sends one request, not ten.
                handler.removeMessages(TRIGGER_AUTO_COMPLETE);
                handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE,
                        AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // This callback runs on the thread that creates the Handler; its delayed trigger message
        // is what starts the guest lookup.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(edtvehicleno.getText())) {
                        // The untrimmed text must be longer than 8 characters: "KA01AB12" (8)
                        // sends nothing and "KA01AB123" (9) sends a lookup with the trimmed value.
                        if (edtvehicleno.getText().toString().length() > 8) {
                            getguestmobile(edtvehicleno.getText().toString().trim());
                        }

                    }

                }
                // Returning false lets the Handler's own handleMessage run as well.
                return false;
            }
        });
        mike_valuables.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mike = "valuable";
                promptSpeechInput();
            }
        });
        txtguesttype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContextThemeWrapper ctx = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);  // Applying the custom theme
                AlertDialog.Builder builder1 = new AlertDialog.Builder(ctx);
                View titleView = getLayoutInflater().inflate(R.layout.titlebar, null);
                builder1.setCustomTitle(titleView);
                TextView title = (TextView) titleView.findViewById(R.id.titletxt);
                title.setText("Select Guest Type");
                // Picking an item closes the list and writes the label into txtguesttype;
                // validatton only checks that this text is not empty.
                builder1.setItems(typearray, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        txtguesttype.setText(typearray[which]);
                    }
                });
                builder1.show();
            }
        });
        txtvehicletype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContextThemeWrapper ctx = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);  // Applying the custom theme
                AlertDialog.Builder builder2 = new AlertDialog.Builder(ctx);
                View titleView = getLayoutInflater().inflate(R.layout.titlebar, null);
                builder2.setCustomTitle(titleView);
                TextView title = (TextView) titleView.findViewById(R.id.titletxt);
                title.setText("Select Vehicle Type");
                // Same pattern as the guest-type picker, using vehicletypearray.
                builder2.setItems(vehicletypearray, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        txtvehicletype.setText(vehicletypearray[which]);
                    }
                });
                builder2.show();
            }
        });
    }

    /**
     * Finds the mobile numbers known for a vehicle number. A "data" array leads to one of three
     * cases: one number fills the field and loads that guest, several numbers go into the
     * dropdown, and an empty array changes nothing. An object with "mobile_number" fills make,
     * model and colour and offers its single number in the dropdown.
     */
    public void getguestmobile(String carno) {
        String Url = utils.getBaseurl() + "api/admin/valet_parking/fetch_vehicle_details?" + "vehicle_number=" + carno;
        DeCryptor decryptor = new DeCryptor();
        String key = sharedPrefManager.getSPToken();
        // The stored token is decrypted on every call and passed with the request as the auth
        // value.
        key = decryptor.doDecryption(key, getActivity());
        Call<JsonElement> call = apiInterface.getGuestmob(Url, key);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                int code = response.code();
                if (code == 200) {
                    // Replaced before parsing, so numbers from an earlier lookup never mix into
                    // this one.
                    guestmoblist = new ArrayList<>();
                    JsonObject jsonObjm = null;
                    if (response.body().isJsonObject()) {
                        jsonObjm = response.body().getAsJsonObject();

                        if (jsonObjm.has("data")) {
                            if (jsonObjm.get("data").isJsonArray()) {
                                JsonArray mobilearray = jsonObjm.getAsJsonArray("data");
                                if (mobilearray.size() > 0) {
                                    for (int i = 0; i < mobilearray.size(); i++) {
                                        JsonObject mobjson = mobilearray.get(i).getAsJsonObject();
                                        guestmoblist.add(mobjson.get("mobile_number").getAsString());
                                    }
                                    // Only an exact single match skips the dropdown and loads the
                                    // guest details at once.
                                    if (mobilearray.size() == 1) {
                                        edtmobile.setText(guestmoblist.get(0));
                                        getguestinfo(carno, guestmoblist.get(0));
                                    } else {
                                        offerNumbers(carno);
                                    }
                                }
                            }
                        } else {
                            if (jsonObjm.has("mobile_number")) {
                                guestmoblist.add(jsonObjm.get("mobile_number").getAsString());
                                // jsonText turns a missing or JSON-null field into "", so the text
                                // fields are cleared rather than left with old values.
                                edtmodel.setText(jsonText(jsonObjm, "model"));
                                edtmake.setText(jsonText(jsonObjm, "make"));
                                edtcolor.setText(jsonText(jsonObjm, "colour"));
                                offerNumbers(carno);
                            }
                        }
                    }
                } else {
                    // For non-200 codes the error body is parsed as JSON and its "message" is
                    // shown; a parse or read failure is only logged.
                    if (response.errorBody() != null) {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String errormsg = jObjError.getString("message");
                            Toast.makeText(getActivity(), errormsg, Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // A network failure leaves the form as it was and shows no message.
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }

    /**
     * Offers guestmoblist in the mobile field's dropdown, which filters after one typed character.
     * The adapter keeps its own list, so a pick reads the number from it and loads that guest of
     * carno.
     */
    private void offerNumbers(final String carno) {
        // The adapter is built over the list object held right now; a later lookup assigns a new
        // list to guestmoblist and does not change this adapter.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (getActivity(), android.R.layout.simple_dropdown_item_1line, guestmoblist);
        edtmobile.setAdapter(adapter);
        // With threshold 1 the dropdown filters as soon as one character is typed in the mobile
        // field.
        edtmobile.setThreshold(1);
        edtmobile.showDropDown();
        edtmobile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                getguestinfo(carno, adapterView.getItemAtPosition(i).toString());
            }
        });
    }

    /**
     * Loads guest name and type for a vehicle and mobile pair, using the same auth token handling
     * as getguestmobile.
     */
    public void getguestinfo(String carno, String mobno) {
        String Url = utils.getBaseurl() + "api/admin/valet_parking/fetch_guest_details?" + "vehicle_number=" + carno + "&" + "mobile_number=" + mobno;
        DeCryptor decryptor = new DeCryptor();
        String key = sharedPrefManager.getSPToken();
        key = decryptor.doDecryption(key, getActivity());
        Call<JsonElement> call = apiInterface.getGuestmob(Url, key);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                int code = response.code();
                if (code == 200) {
                    // guestmoblist is replaced with an empty list here, while any dropdown already
                    // showing keeps reading its adapter's list.
                    guestmoblist = new ArrayList<>();
                    JsonObject jsonObjgst = null;
                    if (response.body().isJsonObject()) {
                        jsonObjgst = response.body().getAsJsonObject();
                        // The response must contain both "guest_name" and "guest_type"; a JSON
                        // null leaves that field as it was.
                        if (!jsonObjgst.get("guest_name").isJsonNull()) {
                            edtname.setText(jsonObjgst.get("guest_name").getAsString());
                        }
                        if (!jsonObjgst.get("guest_type").isJsonNull()) {
                            txtguesttype.setText(jsonObjgst.get("guest_type").getAsString());
                        }
                    }
                } else {
                    if (response.errorBody() != null) {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String errormsg = jObjError.getString("message");
                            Toast.makeText(getActivity(), errormsg, Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }

    /**
     * Opens the system speech recogniser in the default locale; the text comes back through
     * onActivityResult with REQ_CODE_SPEECH_INPUT.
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
     * Asks whether to use the camera or the gallery; the tapped label is compared against the
     * items array, so labels and checks must change together.
     */
    private void selectimage() {
        final CharSequence[] items = {"Take Photo",
                "Choose from Library", "Cancel"};
        ContextThemeWrapper ctx = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);  // Applying the custom theme
        AlertDialog.Builder builder1 = new AlertDialog.Builder(ctx);
        View titleView = getLayoutInflater().inflate(R.layout.titlebar, null);
        builder1.setCustomTitle(titleView);
        TextView title = (TextView) titleView.findViewById(R.id.titletxt);
        title.setText("Upload Photo!");
        builder1.setItems(items, new DialogInterface.OnClickListener() {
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
        builder1.show();
    }
    /**
     * File.createTempFile adds a unique part between prefix and suffix, so two photos taken in the
     * same second still get distinct files in the app's own pictures directory.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Remember the path for processing and upload after capture
        filePath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets the ZXing integrator look at every result; its return value is not used here.
        IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Speech input result
            case REQ_CODE_SPEECH_INPUT:
                // Only the first, best-ranked match is used.
                // mike "body" sends it to the body notes, and any other value sends it to
                // valuables.
                if (resultCode == Activity.RESULT_OK && null != data) {
                    // Recogniser results are ranked, with the most likely text first.
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (mike.equals("body")) {
                        edtbody.setText(result.get(0).toString());
                    } else {
                        edtvaluables.setText(result.get(0).toString());
                    }
                }
                break;
        }
    }

    /**
     * Shows the front photo in place, then starts the upload for either kind; body photos appear
     * only once the upload succeeds and the grid is rebuilt.
     */
    public void setimageprofile() {
        if (filePath != null) {
            if (tag.equals("f")) {
                Glide.with(getActivity()).load(new File(filePath)).into(frontphoto);
            }
            getuploadurl();
        }
    }

    /**
     * Step one of the upload: asks the server for a target URL on the endpoint chosen by tag. The
     * non-cancelable progress dialog stays open until addimage's response arrives or an error
     * closes it.
     */
    public void getuploadurl() {
        progressDialogimageupload = new ProgressDialog(getActivity());
        progressDialogimageupload.setMessage("Loading");
        progressDialogimageupload.setCancelable(false);
        progressDialogimageupload.show();
        String Url = "";
        if (tag.equals("f")) {
            Url = utils.getBaseurl() + "api/admin/valet_parking/front_view_image";
        } else {
            Url = utils.getBaseurl() + "api/admin/valet_parking/images";
        }
        DeCryptor decryptor = new DeCryptor();
        String key = sharedPrefManager.getSPToken();
        key = decryptor.doDecryption(key, getActivity());
        // getimageurl takes the token first and the URL second, the reverse order from
        // getGuestmob.
        Call<ResponseBody> call = apiInterface.getimageurl(key, Url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                int code = response.code();
                if (code == 200) {
                    try {
                        // The whole response text is used as the upload URL with no parsing.
                        imageurl = response.body().string();
                        addimage();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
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

    /**
     * Step two of the upload: compresses the current photo, posts it as multipart field "file" to
     * imageurl, and records the returned metadata in the list chosen by tag.
     */
    public void addimage() {
        File file = new File(filePath);
        // ImageCompressor returns the path of a resized copy; that copy, not the file at filePath,
        // is what gets sent.
        String i = ImageCompressor.resizeAndCompressImageBeforeSend(getActivity(), filePath, file.getName());
        file = new File(i);
        imageRequestData = new Image();
        // The whole file is sent as one part with content type multipart/form-data.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        DeCryptor decryptor = new DeCryptor();
        String key = sharedPrefManager.getSPToken();
        key = decryptor.doDecryption(key, getActivity());
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        Call<ImageResponse> call = apiInterface.addimage(key, body, imageurl);
        call.enqueue(new Callback<ImageResponse>() {
            @Override
            public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
                // The dialog is closed first so it goes away on every code.
                progressDialogimageupload.dismiss();
                int code = response.code();
                // Both 200 and 201 count as success; caption, file, folder and time are copied
                // from the response into imageRequestData.
                if (code == 201 || code == 200) {
                    imageRequestData.setCaption(response.body().getCaption());
                    imageRequestData.setFile(response.body().getFile());
                    imageRequestData.setFolder(response.body().getFolder());
                    imageRequestData.setTime(response.body().getTime());
                    if (tag.equals("f")) {
                        frontimagelist.add(imageRequestData);
                    } else {
                        bodyimagelist.add(imageRequestData);
                        // the grid keeps the resized copy that was sent, not the camera's full size
                        bodyimagebitmap.add(BitmapFactory.decodeFile(i));
                        // A new adapter over the full bitmap list replaces the old one, so the
                        // grid shows every body photo in order.
                        Gridadapterfor_memoryimage gridAdapterformemoryimage = new Gridadapterfor_memoryimage(getActivity(), bodyimagebitmap);
                        imggridview.setAdapter(gridAdapterformemoryimage);
                        imggridview.refreshDrawableState();
                    }
                } else {
                    Toast.makeText(getActivity(), "Error uploading image..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ImageResponse> call, Throwable t) {
                progressDialogimageupload.dismiss();
                // Shows the exception message, or the exception's text when there is no message,
                // before the generic error toast.
                Toast.makeText(getActivity(), t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_LONG).show();
                Toast.makeText(getActivity(), "Error uploading image..", Toast.LENGTH_LONG).show();
            }
        });
    }




    /**
     * Returns the field's string, or "" when the key is absent or JSON null; {"make":null} gives
     * "" for "make".
     */
    private static String jsonText(JsonObject obj, String name) {
        JsonElement element = obj.get(name);
        return (element == null || element.isJsonNull()) ? "" : element.getAsString();
    }

    /**
     * Reads the DATA column of the first row that the resolver returns for the uri.
     */
    public String getPath(Uri uri, Context context) {
        String[] file = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, file, null, null, null);
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(columnIndex);
    }


    /**
     * Takes the display name for content uris and falls back to the uri's last path segment, so a
     * file uri ending in /photo.jpg gives "photo.jpg".
     */
    public String getFileName(Context context, Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                if (index != -1) {
                    result = cursor.getString(index);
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
     * Copies the uri's bytes into a cache-dir file named after the source, so later code can use a
     * real path.
     */
    public File getFileFromUri(Context context, Uri uri) throws IOException {
        ContentResolver contentResolver = context.getContentResolver();
        String fileName = getFileName(context, uri);
        File cacheDir = context.getCacheDir();
        // getName drops any directory part, and the canonical-path check rejects names that still
        // resolve outside cacheDir; "../../x.jpg" becomes "x.jpg" and passes, while ".." resolves
        // to the parent and throws.
        File tempFile = new File(cacheDir, new File(fileName).getName());
        if (!tempFile.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        InputStream inputStream = contentResolver.openInputStream(uri);
        OutputStream outputStream = new FileOutputStream(tempFile);
        byte[] buffer = new byte[1024];
        int read;
        // Copies in 1 KB chunks until read no longer returns a positive count.
        while ((read = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, read);
        }
        inputStream.close();
        outputStream.close();
        return tempFile;
    }

    private void checkAndRequestPermissions() {
        // Both permissions are asked for together, whichever action started the request.
        permissionLauncher.launch(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
        });
    }

    private void galleryIntent() {
        // TIRAMISU is API 33, where READ_MEDIA_IMAGES is the permission for reading images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For Android 13 (API 33) and above
            if (getActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                checkAndRequestPermissions();
            } else {
                openGallery();
            }
        } else {
            // For Android 12 (API 32) and below
            if (Utility.checkPermission(getActivity())) {
                openGallery();
            }
        }
    }

    private void cameraIntent() {
        // With the permission missing, only the request is shown; after it is granted the user
        // taps again to open the camera.
        if (getActivity().checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            checkAndRequestPermissions();
        } else {
            openCamera();
        }
    }

    private void openCamera() {
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        if (photoFile != null) {
            // The authority is the package name plus ".provider" and must match the FileProvider
            // declared for the app, or getUriForFile throws.
            imageuri = FileProvider.getUriForFile(getActivity(),
                    requireContext().getPackageName() + ".provider",
                    photoFile);
            // The camera app writes the photo to imageuri, which is the file whose path
            // createImageFile stored in filePath.
            cameraLauncher.launch(imageuri);
        }
    }

    private void openGallery() {
        galleryLauncher.launch("image/*");
    }
    /**
     * Vehicle number, mobile, guest type and vehicle type are required. The check is for an exact
     * empty string, so a field holding only a space passes.
     */
    public void validatton() {
        if (edtvehicleno.getText().toString().equals("") || edtmobile.getText().toString().equals("")
                || txtguesttype.getText().toString().equals("") || txtvehicletype.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please fill all mandatory fields..", Toast.LENGTH_LONG).show();
        } else {
            createrequest();
        }
    }

    /**
     * Collects every field and the three image lists into a ValetPakingRequest and posts it with
     * the decrypted token.
     */
    public void createrequest() {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String Url = utils.getBaseurl() + "api/admin/valet_parking/valet_parking";
        DeCryptor decryptor = new DeCryptor();
        String key = sharedPrefManager.getSPToken();
        key = decryptor.doDecryption(key, getActivity());
        ValetPakingRequest valetPakingRequest = new ValetPakingRequest(edtvehicleno.getText().toString(),
                edtmobile.getText().toString(), edtname.getText().toString(), txtguesttype.getText().toString(),
                edtmake.getText().toString(),
                edtmodel.getText().toString(), edtcolor.getText().toString(), edtbody.getText().toString(),
                edtvaluables.getText().toString(), frontimagelist, complaintimagelist, bodyimagelist,
                txtvehicletype.getText().toString(), edttag.getText().toString());
        Call<ResponseBody> call = apiInterface.createvaletrequest(key, Url, valetPakingRequest);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                int code = response.code();
                // Only 201 counts as success; any other code shows an error dialog only when an
                // error body exists.
                if (code == 201) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.singledialog);
                    dialog.setCancelable(false);
                    Button dialogButton = dialog.findViewById(R.id.ok);
                    TextView errormsg = dialog.findViewById(R.id.errormsg);
                    errormsg.setText("Valet Booking Created");
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Fragment nextFragment = new Valet_parking_mainfragment();
                            nextFragment.setArguments(new Bundle());
                            // Moves to Valet_parking_mainfragment with an empty argument bundle
                            // before closing the dialog.
                            Utilities.getInstance(getActivity()).changemainFragment(nextFragment, "AssetInspection_MainFragment", getActivity());
                            dialog.cancel();
                        }
                    });
                    dialog.show();
                } else if (response.errorBody() != null) {
                    String errbody = null;
                    try {
                        errbody = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    JSONObject jsonObject = null;
                    String error = "";
                    try {
                        jsonObject = new JSONObject(errbody);
                        // The shown error is the first item's message in "errors", otherwise the
                        // top-level "message", otherwise "";
                        // {"errors":[{"message":"A"},{"message":"B"}]} shows "A".
                        if (jsonObject.has("errors")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("errors");
                            JSONObject errorobj = jsonArray.getJSONObject(0);
                            error = errorobj.getString("message");
                        } else {
                            if (jsonObject.has("message")) {
                                error = jsonObject.getString("message");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.singledialog);
                    dialog.setCancelable(false);
                    Button dialogButton = dialog.findViewById(R.id.ok);
                    TextView errormsg = dialog.findViewById(R.id.errormsg);
                    errormsg.setText(error);
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only closes the progress dialog, and the form stays filled so
                // the user can try again.
                progressDialog.dismiss();
            }
        });

    }
}

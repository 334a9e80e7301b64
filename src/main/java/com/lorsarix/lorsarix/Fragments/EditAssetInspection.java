/*
 * Records a daily inspection for one asset, or shows a stored one read-only, depending on whether
 * the "btn" argument is "edit" or "view". onCreateView copies the asset, schedule and people
 * details from its arguments. It parses the checklist argument into parallel id and name arrays.
 * It registers launchers for permissions, camera capture and gallery picking, which all feed the
 * chosen picture path into filePath. Saving runs three network calls in order: addinspection posts
 * the form, addimage uploads any picture to the image URL in that reply, and editassetinspe sends
 * the upload details to the inspection id from the first reply. Success at the end, like the
 * cancel button, swaps the main fragment back to AssetInspectionFragment with the schedule id and
 * date kept in AppUtils.
 */
package com.lorsarix.lorsarix.Fragments;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.speech.RecognizerIntent;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Model.CreateassetInspection;
import com.lorsarix.lorsarix.Model.Image;
import com.lorsarix.lorsarix.Model.ImageRequestData;
import com.lorsarix.lorsarix.Model.ImageResponse;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.ImageLoader;
import com.lorsarix.lorsarix.Utilities.ImageOrientation;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.Utilities.Utility;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View references, arguments and in-progress state live in fields because the dialogs, result
 * launchers and Retrofit callbacks below all read and write them. Several image and dialog fields
 * are static, so every instance of this fragment shares them.
 */
public class EditAssetInspection extends Fragment {

    ActivityResultLauncher<Uri> cameraLauncher;
    ActivityResultLauncher<String> galleryLauncher;
    ActivityResultLauncher<String[]> permissionLauncher;

    APIServices apiInterface;
    SharedPrefManager sharedPrefManager;
    ProgressDialog progressDialog;
    Button btncancel, save;
    TextView txtassetid, custodian, usedby, date, time, txtimage, type, list,
            txtassetname, condition, txtserial, txtassetbarcode, txtinspectionid;
    EditText remark;
    LinearLayout lyt_time, lytservicereq, lytimage, lyt_inspectedid;
    /**
     * setimageprofile fills byteArray and its Base64 text ConvertImage, and callalertdialog stores
     * its buttons and message view in the static fields below. Being static, they hold whatever
     * the most recent instance wrote.
     */
    static byte byteArray[];
    private static final int CAMERA_REQUEST = 1888;
    static ByteArrayOutputStream byteArrayOutputStream;
    public static Dialog dialog;
    static Button ok;
    static Bitmap bitmapprofileimmge;
    static TextView errormsg;
    static Button cancel;
    File photoFile = null;
    List<Image> imagelist = null;
    /**
     * addimage builds these two objects and editassetinspe then reads updateImageRequest, so
     * editassetinspe depends on addimage having run first.
     */
    ImageRequestData imageRequestData = null;
    CreateassetInspection updateImageRequest = null;
    static String ConvertImage = "";
    ImageView imageview;
    /**
     * Filled from arguments in onCreateView, except imageurl and hashid, which addinspection reads
     * from the create response. The location fields, assetid, typeid, usedbyid, custodianid and
     * scheduleid are passed unchanged to createAssetinspection.
     */
    String block, section, division, location, sublocation, company, assetid, assetname, enterdremark,
            imageurl = "", hashid = "", selectedcondition = "", pdate = "", checklist = "", custodianname = "", custodianid = "",
            selecteddt, usedbyname = "", typeid = "", usedbyid = "", schedule_id, btn, scheduletype = "", scheduleid = "", inspectedid = "",
            inspectiondate = "", pmchecklist = "", strcondition = "", strimageurl = "", strremarks = "",
            prefereddate, preferedtime;

    Uri imageuri;
    private static final int MY_CAMERA_PERMISSION_CODE = 90;
    private final int REQ_CODE_SPEECH_INPUT = 100;
    RecyclerView recyclerView;
    /**
     * listid and listname are parallel arrays built from the checklist argument and shown by the
     * multi-choice dialog; selectedchecklist holds the tick for each index.
     */
    String[] listname;
    boolean[] selectedchecklist;
    /**
     * In view mode these hold the ids parsed from the pmchecklist argument and the names matched
     * to them through checklistid.
     */
    ArrayList<String> viewchecklistname = new ArrayList<>();
    ArrayList<String> viewchecklistid = new ArrayList<>();

    Button mike;
    CheckBox servicereq;
    /**
     * Filled together while parsing the checklist argument, so position i of checklistid always
     * pairs with position i of checklistname.
     */
    ArrayList<String> checklistid = new ArrayList<>();
    ArrayList<String> checklistname = new ArrayList<>();
    /**
     * Ids and names ticked in the checklist dialog. They outlive each dialog, so reopening it
     * starts with the earlier picks checked. selectedchecklistid is sent with the create call.
     */
    ArrayList<String> selectedchecklistid = new ArrayList<>();
    ArrayList<String> selectedchecklistname = new ArrayList<>();

    /**
     * Binds each OptionModel to a checkbox row in view mode. Each box is checked from the model's
     * selected flag, and no listener writes a tap back into the model, so the list only displays
     * the stored checklist.
     */
    public class OptionAdapter extends
            RecyclerView.Adapter<OptionAdapter.ViewHolder> {

        private List<OptionModel> list;

        /**
         * Keeps a reference to the caller's list, so later changes to that list appear on the next
         * bind.
         */
        public OptionAdapter(List<OptionModel> list) {
            this.list = list;
        }

        // Provide a direct reference to each view within a data item
        // Used to cache the views within the item layout for fast access
        public class ViewHolder extends RecyclerView.ViewHolder {

            CheckBox cbOption;

            ViewHolder(View itemView) {

                super(itemView);
                // Your holder should contain a member variable
                // for any view that will be set as you render a row
                cbOption = itemView.findViewById(R.id.cbOption);
            }
        }

        // Usually involves inflating a layout from XML and returning the holder
        @Override
        public OptionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false because the RecyclerView attaches each row itself.
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);

            // Inflate the custom layout
            View contactView = inflater.inflate(R.layout.checkboxlist_layout, parent, false);

            // Return a new holder instance
            ViewHolder viewHolder = new ViewHolder(contactView);
            return viewHolder;
        }

        // Involves populating data into the item through holder
        @Override
        public void onBindViewHolder(OptionAdapter.ViewHolder holder, final int position) {
            // Get the data model based on position
            OptionModel model = list.get(position);
            // Set item views based on the data model
            holder.cbOption.setText(model.getTitle());
            // A recycled row always has its check reset from its own model, so a scrolled row
            // never keeps another row's tick.
            holder.cbOption.setChecked(model.isSelected());
        }

        // Returns the total count of items in the list
        @Override
        public int getItemCount() {
            return list.size();
        }

    }

    /**
     * One checklist entry for the view-mode list: the id, the display title, and whether the
     * stored inspection included that id.
     */
    public class OptionModel {

        private String title;
        private String id;
        private boolean selected;

        public OptionModel(String id, String title, boolean selected) {
            this.title = title;
            this.id = id;
            this.selected = selected;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

    }

    AppUtils utils;

    /**
     * Starts empty, so a tap on the checklist field does nothing until a non-empty checklist
     * argument has been parsed.
     */
    String[] listid = new String[0];

    public EditAssetInspection() {
        // Required empty public constructor
    }

    /**
     * Reads every value through getArguments(), so the fragment must be created with a Bundle. btn
     * decides the mode; checklist is optional and defaults to empty. Listeners are attached at the
     * end whichever mode is set up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.editassetinspection, container, false);
        Utilities.setVisibilitiesFoBottombar(getActivity());
        utils = new AppUtils(getActivity());
        schedule_id = getArguments().getString("schedule_id");
        selecteddt = getArguments().getString("date");
        btn = getArguments().getString("btn");
        block = getArguments().getString("block");
        section = getArguments().getString("section");
        division = getArguments().getString("division");
        location = getArguments().getString("location");
        sublocation = getArguments().getString("sublocation");
        company = getArguments().getString("company");
        assetid = getArguments().getString("assetid");
        scheduleid = getArguments().getString("scheduleid");
        assetname = getArguments().getString("assetname");
        custodianname = getArguments().getString("custodianname");
        custodianid = getArguments().getString("custodianid");
        usedbyname = getArguments().getString("usedbyname");
        usedbyid = getArguments().getString("usedbyid");
        scheduletype = getArguments().getString("type");
        typeid = getArguments().getString("typeid");

        // Kept in AppUtils so the cancel button and both success paths can rebuild the schedule
        // list with the same id and date.
        utils.setScheduleid(schedule_id);
        utils.setScheduledate(selecteddt);

        String serial = getArguments().getString("serial");
        String rfc = getArguments().getString("rfc");
        String barcode = getArguments().getString("barcode");
        if (getArguments().getString("checklist") != null) {
            checklist = getArguments().getString("checklist");
        }

        sharedPrefManager = new SharedPrefManager(getActivity());
        new RetrofitClient();
        // This APIServices proxy serves all three save calls.
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        initViews(view);
        txtassetname.setText(assetname);
        txtassetbarcode.setText(barcode);
        usedby.setText(usedbyname);
        txtassetid.setText(rfc);
        custodian.setText(custodianname);
        type.setText(scheduletype);
        txtserial.setText(serial);

        // The result map has one entry per requested permission; getOrDefault counts a missing
        // entry as denied, and both must be granted for the granted toast. A grant does not open
        // any picker here, so the user chooses the source again.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    Boolean cameraGranted = result.getOrDefault(Manifest.permission.CAMERA, false);
                    Boolean storageGranted = result.getOrDefault(Manifest.permission.READ_MEDIA_IMAGES, false); // API 33+

                    if (cameraGranted && storageGranted) {
                        Toast.makeText(getContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "Permissions denied", Toast.LENGTH_SHORT).show();
                    }
                }
        );

        // On success the photo at filePath, the temp file createImageFile just made, is decoded
        // and turned upright by ImageOrientation. It is written back over the same path as a
        // quality-100 JPEG, so the later upload sends the corrected image. On cancel the temp file
        // is deleted and filePath falls back to cameraPrevFilePath. For example, with a gallery
        // image already chosen, a cancelled capture leaves filePath at that gallery copy.
        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.TakePicture(),
                success -> {
                    if (success) {
                        Bitmap photo = BitmapFactory.decodeFile(filePath);
                        Bitmap rotatedBitmap = ImageOrientation.checkOrientation(getActivity(), filePath, photo);

                        File file = new File(filePath);
                        // Deleting first means the output stream creates a fresh file at the same
                        // path for the rotated image.
                        file.delete();
                        try (FileOutputStream out = new FileOutputStream(filePath)) {
                            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }


                        setimageprofile(rotatedBitmap);
                    } else {
                        new File(filePath).delete();
                        filePath = cameraPrevFilePath;
                    }
                }
        );

        // A null Uri means the picker was dismissed, and nothing changes. Otherwise the pick is
        // copied into the app cache by getFileFromUri so filePath names a real file that addimage
        // can upload, while the preview bitmap is read straight from the content Uri.
        galleryLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                uri -> {
                    if (uri != null) {
                        try {
                            File realFile = getFileFromUri(requireContext(), uri);
                            filePath = realFile.getAbsolutePath();
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }

                        Bitmap bitmap = null;
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        setimageprofile(bitmap);
                    }
                }
        );

        // Parses a map-style string such as {5=Oil level, 7=Belt, tension ok}. Braces are
        // stripped, and the text is split only at commas followed by a key and '=', so "5=Oil
        // level" and "7=Belt, tension ok" stay whole, keeping the comma inside a name. Each pair
        // is split at '=' and trimmed into id and name. The empty, [], {} and null strings skip
        // parsing and leave the list empty.
        if (!checklist.equals("") && !checklist.equals("[]") && !checklist.equals("{}") && !checklist.equals("null")) {
            Map<String, String> myMap = new HashMap<String, String>();
            String[] keyValuePairs = checklist.replaceAll("[{}]", "").split("(,(?=[^,]+=))");

            for (String pair : keyValuePairs) {
                String[] entry = pair.split("=");
                myMap.put(entry[0].trim(), entry[1].trim());
            }

            // The HashMap is iterated in hash order, so dialog entries need not follow the
            // argument's order. Ids and names are added in the same step, which keeps their
            // positions matched.
            for (Map.Entry<String, String> m : myMap.entrySet()) {
                checklistname.add(String.valueOf(m.getValue()));
                checklistid.add(m.getKey());

            }

            // Copied into arrays because setMultiChoiceItems takes arrays. Every tick starts
            // false; the list click handler restores ticks later from selectedchecklistid.
            listid = new String[checklistid.size()];
            listname = new String[checklistid.size()];
            selectedchecklist = new boolean[checklistid.size()];

            for (int i = 0; i < checklistid.size(); i++) {
                listid[i] = checklistid.get(i);
                listname[i] = checklistname.get(i);
                selectedchecklist[i] = false;
            }
        }

        // Edit mode shows the save button and the tappable checklist field, hides the
        // service-request and inspected-id rows, and shows the current date and time. prefereddate
        // and preferedtime set here are recomputed by addinspection at save time.
        if (btn.equals("edit")) {
            save.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
            condition.setClickable(true);
            lytservicereq.setVisibility(View.GONE);
            lyt_inspectedid.setVisibility(View.GONE);
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy  'at'  h:mm a", java.util.Locale.US);
            String dt = sdf.format(cal.getTime());
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
            prefereddate = sdf1.format(cal.getTime());
            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:00", java.util.Locale.US);
            // Seconds are always written as 00; at 14:05 this gives 14:05:00, and the label below
            // shows 2:05 PM.
            preferedtime = sdf2.format(cal.getTime());
            pdate = new SimpleDateFormat("dd MMM , yyyy", java.util.Locale.US).format(cal.getTime());
            String time1 = new SimpleDateFormat("h:mm a", java.util.Locale.US).format(cal.getTime());
            date.setText(pdate);
            time.setText(time1);
        } else if (btn.equals("view")) {
            recyclerView.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
            txtimage.setText("Image");
            inspectiondate = getArguments().getString("inspection_date");
            lyt_time.setVisibility(View.GONE);
            date.setText(inspectiondate);
            save.setVisibility(View.GONE);
            lytservicereq.setVisibility(View.GONE);
            lyt_inspectedid.setVisibility(View.VISIBLE);
            condition.setEnabled(false);
            list.setEnabled(false);
            condition.setBackgroundResource(R.drawable.noneditable_textview);
            remark.setBackgroundResource(R.drawable.noneditable_textview);
            list.setBackgroundResource(R.drawable.noneditable_textview);
            remark.setEnabled(false);
            strimageurl = getArguments().getString("image");
            pmchecklist = getArguments().getString("pmchecklist");
            inspectedid = getArguments().getString("inspectedid");
            strcondition = getArguments().getString("condition");
            strremarks = getArguments().getString("remarks");
            remark.setText(strremarks);
            condition.setText(strcondition);
            txtinspectionid.setText(inspectedid);
            DeCryptor decryptor = new DeCryptor();
            // The decrypted session token is split on a space, and its second piece is appended as
            // a token query parameter. The image request then carries the token in its URL, and
            // the full-size dialog reuses the same URL.
            String token = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
            String[] pieces = token.split(" ");
            strimageurl = strimageurl + "?token=" + pieces[1];
            Picasso.with(getActivity()).load(strimageurl).fit().into(imageview);


            // pmchecklist is a comma-separated id list. Each id found in checklistid is turned
            // into its name; ids with no match are dropped. With ids 5,9 and only 5 in the
            // checklist, the text shows just the name for 5.
            if (!pmchecklist.equals("")) {
                // delimiter
                String delimiter = ",";
                String[] pieces2 = pmchecklist.split(delimiter);
                for (int i = 0; i < pieces2.length; i++) {
                    viewchecklistid.add(pieces2[i]);
                }


                for (int i = 0; i < viewchecklistid.size(); i++) {
                    if (checklistid.contains(viewchecklistid.get(i))) {
                        int x = checklistid.indexOf(viewchecklistid.get(i));
                        viewchecklistname.add(checklistname.get(x));
                    }
                }
                // Names are joined with " , " and the last two characters are cut, so A and B give
                // "A , B " (the final comma and its trailing space removed). An empty result
                // leaves the field's text unchanged.
                String listname1 = "";
                for (int i = 0; i < viewchecklistname.size(); i++) {
                    listname1 = listname1 + viewchecklistname.get(i).toString() + " , ";
                }
                if (!listname1.equals("")) {
                    list.setText(listname1.substring(0, listname1.length() - 2));
                }
            }

            // Every checklist entry becomes a row, checked when its id appears in pmchecklist, so
            // the view shows the full checklist with the stored picks ticked.
            selectedchecklist = new boolean[checklistid.size()];
            List<OptionModel> mData = new ArrayList<>();
            boolean selectedboolean;
            for (int i = 0; i < checklistid.size(); i++) {
                selectedboolean = viewchecklistid.contains(checklistid.get(i));
                mData.add(new OptionModel(checklistid.get(i), checklistname.get(i), selectedboolean));
            }

            OptionAdapter adapter = new OptionAdapter(mData);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
        }
        // Listeners are attached in both modes. The image handler checks btn itself, and save is
        // hidden in view mode.
        initListnerEdit();
        return view;
    }

    /**
     * Path of the image to upload; empty means none, and addinspection then skips addimage. It is
     * set by createImageFile, the gallery launcher and onActivityResult, and restored from
     * cameraPrevFilePath after a cancelled capture.
     */
    String filePath = "";
    /** The image before the camera was opened; a cancelled capture goes back to it. */
    String cameraPrevFilePath = "";

    /**
     * Creates an empty .jpg in the app's external Pictures directory for the camera to fill. It
     * first saves the current filePath as cameraPrevFilePath so a cancel can restore it.
     * createTempFile adds a random part after the timestamp prefix, so two captures in the same
     * second still get different names.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new java.util.Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        cameraPrevFilePath = filePath;
        filePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Shows a dialog to pick the photo source
     */
    private void selectImage() {
        // Items are matched by their label text in the click handler, so renaming an entry here
        // means changing the matching string there too. Cancel only dismisses.
        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};
        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
        View view = getLayoutInflater().inflate(R.layout.titlebar, null);
        builder.setCustomTitle(view);
        TextView titletxt = (TextView) view.findViewById(R.id.titletxt);
        titletxt.setText("Upload Photo!");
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


    @Override
    @SuppressLint("WrongConstant")
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "camera permission granted", Toast.LENGTH_LONG).show();
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Ensure that there's a camera activity to handle the intent
                if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {

                    try {
                        photoFile = createImageFile();
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                    }

                    if (photoFile != null) {
                        imageuri = FileProvider.getUriForFile(getActivity(),
                                "net.smallacademy.android.fileprovider",
                                photoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                imageuri);
                        // The result returns to onActivityResult under CAMERA_REQUEST, where the
                        // filePath set by createImageFile is decoded.
                        startActivityForResult(takePictureIntent, CAMERA_REQUEST);
                    }
                }

            } else {
                Toast.makeText(getActivity(), "camera permission denied", Toast.LENGTH_LONG).show();

            }
        } else if (requestCode == 200) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent galleryintent = new Intent();
                galleryintent.setType("image/*");
                galleryintent.setAction(Intent.ACTION_GET_CONTENT);
                if (galleryintent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivityForResult(galleryintent, 1000);
                }
            }
        } else if (requestCode == 1000 && grantResults.length > 0) {

            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent galleryintent = new Intent();
                galleryintent.setType("image/*");
                galleryintent.setAction(Intent.ACTION_GET_CONTENT);
                if (galleryintent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivityForResult(galleryintent, 1000);
                }
            }
        }

    }

    /**
     * Asks for camera and media-image access in one prompt, whichever source was chosen. The
     * answer arrives in the permissionLauncher callback.
     */
    private void checkAndRequestPermissions() {
        permissionLauncher.launch(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
        });
    }

    /**
     * Changing screen image from gallery
     */
    private void galleryIntent() {
        // From API 33 gallery access depends on READ_MEDIA_IMAGES. Below that the decision is left
        // to Utility.checkPermission, and the gallery opens only when it returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ (API 33)
            if (getActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                checkAndRequestPermissions();
            } else {
                openGallery();
            }
        } else {
            // Android 12 and below
            if (Utility.checkPermission(getActivity())) {
                openGallery();
            }
        }
    }

    private void cameraIntent() {
        // Without camera permission the combined request is made and no capture starts; with it
        // the capture starts at once.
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
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }

        if (photoFile != null) {
            // The content Uri comes from the FileProvider authority "<package name>.provider",
            // which the manifest must declare, and is also kept in imageuri. The camera app writes
            // the full-size photo through it into the temp file.
            Uri imageUri = imageuri = FileProvider.getUriForFile(
                    getActivity(),
                    requireContext().getPackageName() + ".provider",
                    photoFile
            );
            cameraLauncher.launch(imageUri);
        }
    }

    private void openGallery() {
        galleryLauncher.launch("image/*");
    }

    /**
     * Prefers the provider's DISPLAY_NAME for content Uris. It falls back to the last path segment
     * when the scheme is not content, the cursor is empty or the column is missing. The cursor is
     * closed on every path that opened one.
     */
    public String getFileName(Context context, Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index != -1) {
                        result = cursor.getString(index);
                    }
                }
            } finally {
                if (cursor != null) cursor.close();
            }
        }
        if (result == null) {
            // A file Uri ending in /Pictures/a.jpg, for example, yields a.jpg here.
            result = uri.getLastPathSegment();
        }
        return result;
    }

    /**
     * Copies the picked content into the app cache under the picked file's name, 1 KB at a time,
     * and returns that file. An existing cached file with the same name is overwritten.
     */
    public File getFileFromUri(Context context, Uri uri) throws IOException {
        // getName keeps only the last path component. The canonical parent check then throws
        // IOException for a name such as ".." that resolves outside the cache directory: ".."
        // gives cache/.., whose canonical parent is the cache's grandparent, not the cache.
        String fileName = new File(getFileName(context, uri)).getName();
        File cacheDir = context.getCacheDir();
        File tempFile = new File(cacheDir, fileName); // save in cache folder
        File parent = tempFile.getCanonicalFile().getParentFile();
        if (parent == null || !parent.equals(cacheDir.getCanonicalFile())) {
            throw new IOException("Invalid file name: " + fileName);
        }

        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        OutputStream outputStream = new FileOutputStream(tempFile);

        byte[] buffer = new byte[1024];
        int len;
        // Copies until read reports end of stream by returning -1.
        while ((len = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, len);
        }

        inputStream.close();
        outputStream.close();

        return tempFile;
    }


    /**
     * define clicks events for the elements.
     */

    public void initListnerEdit() {
        // Edit mode opens the photo source chooser. View mode opens the image at strimageurl,
        // which already carries the token suffix, in a full-screen dialog.
        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn.equals("edit")) {
                    selectImage();
                } else {
                    if (!strimageurl.equals("")) {
                        Dialog dialog;
                        dialog = new Dialog(getActivity(), android.R.style.Theme_Light);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.fullsizeimage);
                        ImageLoader imgLoader = new ImageLoader(getActivity());
                        ImageView ivImage = (ImageView) dialog.findViewById(R.id.enlargedImage);
                        imgLoader.DisplayImage(strimageurl, getActivity(), ivImage);
                        dialog.show();
                    }
                }
            }
        });
        list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is rebuilt on each tap. Ticks are restored by looking up each listid
                // in selectedchecklistid, so picks from earlier openings reappear checked.
                if (!(listid.length == 0)) {
                    List<OptionModel> mData = new ArrayList<>();
                    selectedchecklist = new boolean[listname.length];
                    ArrayList<String> temp = new ArrayList<>();
                    for (int i = 0; i < listname.length; i++) {
                        if (selectedchecklistid.contains(listid[i])) {
                            temp.add(listname[i]);
                            selectedchecklist[i] = true;
                        }
                    }


                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    // Each toggle updates the id list, name list and tick array together.
                    // Unticking uses remove(Object), which drops the first equal entry.
                    builder.setMultiChoiceItems(listname, selectedchecklist, new DialogInterface.OnMultiChoiceClickListener() {
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {

                            if (isChecked) {
                                selectedchecklistname.add(listname[which]);
                                selectedchecklistid.add(listid[which]);
                                selectedchecklist[which] = true;
                            } else {
                                selectedchecklistname.remove(listname[which]);
                                selectedchecklistid.remove(listid[which]);
                                selectedchecklist[which] = false;
                            }
                        }
                    });

                    // Tapping outside cannot dismiss the dialog, and OK is its only button. Ticks
                    // are recorded as they are made, so OK only refreshes the field text.
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Names are joined with commas in the order they were ticked and the
                            // trailing comma is cut: ticking A then B shows "A,B", and no picks
                            // leaves the field empty.
                            String newstrings1 = "";
                            for (int i = 0; i < selectedchecklistname.size(); i++) {
                                newstrings1 += selectedchecklistname.get(i) + ",";
                            }
                            if (newstrings1.length() != 0) {
                                newstrings1 = newstrings1.substring(0, newstrings1.length() - 1);
                            }


                            list.setText(newstrings1);
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        });
        condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Condition is either Working or Defective. Choosing Defective shows the
                // service-request row, and the chosen label is what buttonClicked checks before
                // saving.
                final String[] req_arr = new String[2];
                req_arr[0] = "Working";
                req_arr[1] = "Defective";
                ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
                View view = getLayoutInflater().inflate(R.layout.titlebar, null);
                builder.setCustomTitle(view);
                TextView titletxt = (TextView) view.findViewById(R.id.titletxt);
                titletxt.setText("Select Condition");
                builder.setItems(req_arr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        condition.setText((req_arr[i]));
                        selectedcondition = (req_arr[i]);
                        if (selectedcondition.equals("Defective")) {
                            lytservicereq.setVisibility(View.VISIBLE);
                        } else {
                            lytservicereq.setVisibility(View.GONE);
                        }
                    }
                });
                builder.show();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClicked();
            }
        });
        mike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptSpeechInput();
            }
        });

        // Cancel drops the form and shows the schedule's inspection list again, using the id and
        // date stored in AppUtils at startup.
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment fragment2 = new AssetInspectionFragment();
                Bundle bundle = new Bundle();
                bundle.putString("id", utils.getScheduleid());
                bundle.putString("date", utils.getScheduledate());
                fragment2.setArguments(bundle);
                Utilities.getInstance(getActivity()).changemainFragment(fragment2, "AddServiceRequest_Fragment", getActivity());
            }
        });
    }

    private void promptSpeechInput() {
        // Requests free-form recognition in the device locale. The result returns to
        // onActivityResult under REQ_CODE_SPEECH_INPUT; a device with no recognizer gets a toast
        // instead.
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // The top recognition result is appended straight after the existing remark
                    // with no separator, so "pump ok" after "Noise" reads "Noisepump ok".
                    String remarks = result.get(0).toString();
                    String remarker = remark.getText().toString();
                    remark.setText(remarker + remarks);
                }
                break;
            }
            // Handles the picker started from onRequestPermissionsResult. The path is read from
            // the MediaStore DATA column, and the bitmap decoded from that path replaces the one
            // read through the resolver.
            case 1000:
                if (resultCode == RESULT_OK && data != null) {
                    Uri selectedImage = data.getData();
                    filePath = getPath(selectedImage, getActivity());

                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImage);
                        bitmap = BitmapFactory.decodeFile(filePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    setimageprofile(bitmap);
                }
                break;
            // A non-OK capture restores the path saved before the camera opened, so any earlier
            // image is kept.
            case CAMERA_REQUEST:
                if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    setimageprofile(bitmap);
                } else {
                    filePath = cameraPrevFilePath;
                }

                break;
        }
    }

    /**
     * Shows the bitmap and stores a quality-100 JPEG copy in the static byteArray, with its Base64
     * text in ConvertImage. A null bitmap, as from a failed gallery decode, leaves the preview and
     * both stored values unchanged.
     */
    public void setimageprofile(Bitmap bp) {
        byteArrayOutputStream = new ByteArrayOutputStream();
        if (bp != null) {
            bitmapprofileimmge = bp;
            imageview.setImageBitmap(bitmapprofileimmge);
            bitmapprofileimmge.compress(Bitmap.CompressFormat.JPEG, 100,
                    byteArrayOutputStream);
            byteArray = byteArrayOutputStream.toByteArray();
            ConvertImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
        }
    }

    /**
     * Reads the file path from the MediaStore DATA column of the first row; the cursor is closed
     * even when the column lookup throws.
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
     * Alert dialogue with text passed as a parameter
     *
     * @param charSequence
     */
    private void callalertdialog(final String charSequence) {
        // Builds a borderless dialog from exitapp_fragment that shows the message. It can only be
        // closed by its buttons, and OK and Cancel both just cancel it. The dialog and its views
        // go into the static fields.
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

        errormsg.setText(charSequence);

        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }

    private void buttonClicked() {
        // The remark is trimmed once here and later sent as enterdremark. Condition is the only
        // field checked: without it the user gets an alert and no request is made.
        enterdremark = remark.getText().toString().trim();
        if (selectedcondition.equals("")) {
            condition.requestFocus();
            callalertdialog("Please select Condition");
        } else {
            addinspection();
        }
    }

    /**
     * Last step of a save with a picture. It sends updateImageRequest, whose image list addimage
     * just filled, to the inspection created earlier by appending hashid to the URL. A 200 or 201
     * returns to the inspection list; any other outcome only shows a toast.
     */
    public void editassetinspe() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "api/admin/inspection/daily_inspection/" + hashid;
        DeCryptor decryptor = new DeCryptor();
        String token = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonElement> call = apiInterface.editImageassetinpection(token, url, updateImageRequest);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                progressDialog.dismiss();
                // The success toast and navigation match the no-picture branch of addinspection,
                // so both save paths end on the same screen.
                if (response.code() == 200 || response.code() == 201) {

                    Toast.makeText(getActivity(), "Asset Inspection Added..", Toast.LENGTH_LONG).show();
                    Fragment fragment2 = new AssetInspectionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", utils.getScheduleid());
                    bundle.putString("date", utils.getScheduledate());
                    fragment2.setArguments(bundle);
                    Utilities.getInstance(getActivity()).changemainFragment(fragment2, "AddServiceRequest_Fragment", getActivity());
                } else {
                    Toast.makeText(getActivity(), "Failed..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Failed..", Toast.LENGTH_LONG).show();
            }
        });

    }


    /**
     * First save step. It posts the form fields and checklist ids, the service-request flag ("1"
     * when ticked, "0" otherwise), and the condition twice: as selectedcondition and as the label
     * text. On 200 or 201 it reads data.id into hashid and data.image into imageurl. It then
     * uploads the picture if filePath is set, or goes back to the list if not.
     */
    public void addinspection() {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String one = "0";
        String two = "1";
        String servicereqflag;
        if (servicereq.isChecked())
            servicereqflag = two;
        else
            servicereqflag = one;
        String url = utils.getBaseurl() + "api/admin/inspection/daily_inspection";
        DeCryptor decryptor = new DeCryptor();
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy  'at'  h:mm a", java.util.Locale.US);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
        // Date and time are taken at save time, overwriting the values set when edit mode opened;
        // a save at 09:41:37 sends 09:41:00.
        prefereddate = sdf1.format(cal.getTime());
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:00", java.util.Locale.US);
        preferedtime = sdf2.format(cal.getTime());
        String token = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call = apiInterface.createAssetinspection(token, url, division, block, section, company, location, sublocation, selectedcondition, assetid, assetname, prefereddate, preferedtime, condition.getText().toString(), servicereqflag, typeid, selectedchecklistid, usedbyid, custodianid, scheduleid, enterdremark);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                progressDialog.dismiss();
                if (response.code() == 201 || response.code() == 200) {
                    // data.image is optional, and imageurl keeps its earlier value when it is
                    // absent. data.id is always read because addimage and editassetinspe build on
                    // hashid.
                    JsonObject dataobj = response.body().getAsJsonObject("data");
                    if ((dataobj.get("image")) != null) {
                        imageurl = dataobj.get("image").getAsString();
                    }
                    hashid = dataobj.get("id").getAsString();
                    // Reads filePath here, inside the callback, so a picture chosen while the
                    // request was in flight is still uploaded.
                    if (!filePath.equals("")) {
                        addimage();
                    } else {
                        Toast.makeText(getActivity(), "Asset Inspection Added..", Toast.LENGTH_LONG).show();
                        Fragment fragment2 = new AssetInspectionFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", utils.getScheduleid());
                        bundle.putString("date", utils.getScheduledate());
                        fragment2.setArguments(bundle);
                        Utilities.getInstance(getActivity()).changemainFragment(fragment2, "AddServiceRequest_Fragment", getActivity());
                    }

                } else if (response.code() == 403) {
                    Toast.makeText(getActivity(), "Forbidden..", Toast.LENGTH_LONG).show();
                } else if (response.code() == 422) {
                    // A 422 body is read as JSON with an errors array, and only the first entry's
                    // message is shown. If parsing fails, the dialog opens with an empty message.
                    String invaliddata = null;
                    try {
                        invaliddata = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (invaliddata != null) {
                        JSONObject jObjError = null;
                        String message = "";
                        try {
                            jObjError = new JSONObject(invaliddata);
                            JSONArray errorsdata = jObjError.getJSONArray("errors");
                            JSONObject messagestr = errorsdata.getJSONObject(0);
                            message = messagestr.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Stored in the static dialog field so the OK handler below can cancel it.
                        dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.setContentView(R.layout.singledialog);
                        dialog.setCancelable(false);
                        final Button ok1 = (Button) dialog.findViewById(R.id.ok);
                        final TextView errormsg = (TextView) dialog.findViewById(R.id.errormsg);


                        errormsg.setText(message);

                        ok1.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });

                        dialog.show();
                    }
                } else {
                    // Codes other than 200, 201, 403 and 422 get a generic toast, as does a
                    // network failure in onFailure.
                    Toast.makeText(getActivity(), "Failed..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Failed..", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Second save step. It uploads the file at filePath as multipart part "file" to imageurl from
     * the create response. From the reply it copies caption, file, folder and time into one
     * ImageRequestData, which becomes the only item of updateImageRequest's image list, then calls
     * editassetinspe. A code other than 200 or 201, or a network failure, stops the chain with a
     * toast.
     */
    public void addimage() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        final File file = new File(filePath);

        imageRequestData = new ImageRequestData();
        updateImageRequest = new CreateassetInspection();
        // The part keeps the file's own name, so a gallery pick is sent under its cached name and
        // a capture under its JPEG_ temp name.
        RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        DeCryptor decryptor = new DeCryptor();
        String token = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), reqFile);


        Call<ImageResponse> call = apiInterface.addimage(token, body, imageurl);
        call.enqueue(new Callback<ImageResponse>() {
            @Override
            public void onResponse(Call<ImageResponse> call, retrofit2.Response<ImageResponse> response) {

                progressDialog.dismiss();
                if (response.code() == 201 || response.code() == 200) {
                    imageRequestData.setCaption(response.body().getCaption());
                    imageRequestData.setFile(response.body().getFile());
                    imageRequestData.setFolder(response.body().getFolder());
                    imageRequestData.setTime(response.body().getTime());
                    List<ImageRequestData> imgobjlist = new ArrayList<>();
                    imgobjlist.add(imageRequestData);
                    updateImageRequest.setImage(imgobjlist);
                    editassetinspe();

                } else {
                    Toast.makeText(getActivity(), "Failed..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ImageResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Failed..", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Must run before any view field is used; onCreateView calls it before setting texts or
     * attaching listeners. Every id here must exist in the editassetinspection layout.
     */
    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        lyt_time = (LinearLayout) view.findViewById(R.id.lyt_time);
        txtimage = (TextView) view.findViewById(R.id.txtimage);
        lytimage = (LinearLayout) view.findViewById(R.id.lytimage);
        imageview = (ImageView) view.findViewById(R.id.imageview);

        txtassetid = (TextView) view.findViewById(R.id.txtassetid);
        txtassetname = (TextView) view.findViewById(R.id.txtassetname);
        txtassetbarcode = (TextView) view.findViewById(R.id.txtbarcode);
        txtserial = (TextView) view.findViewById(R.id.txtserial);
        lytservicereq = (LinearLayout) view.findViewById(R.id.lyt_servicereq);
        lyt_inspectedid = (LinearLayout) view.findViewById(R.id.lyt_inspectedid);
        btncancel = view.findViewById(R.id.btn_cancel);
        mike = view.findViewById(R.id.img_mike);
        save = view.findViewById(R.id.btn_save);
        date = (TextView) view.findViewById(R.id.txtdate);
        time = (TextView) view.findViewById(R.id.txttime);
        type = (TextView) view.findViewById(R.id.txttype);
        usedby = (TextView) view.findViewById(R.id.txtusedby);
        custodian = (TextView) view.findViewById(R.id.txtcustodian);
        list = (TextView) view.findViewById(R.id.txtinspectionlist);
        remark = (EditText) view.findViewById(R.id.edt_remark);
        condition = (TextView) view.findViewById(R.id.txtcondition);
        servicereq = (CheckBox) view.findViewById(R.id.chk_servicereq);
        txtinspectionid = (TextView) view.findViewById(R.id.txtinspectionid);
    }
}

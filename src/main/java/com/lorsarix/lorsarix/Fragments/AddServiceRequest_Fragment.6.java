package com.lorsarix.lorsarix.Fragments;

import android.Manifest;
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
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.speech.RecognizerIntent;
import android.text.Layout;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import com.lorsarix.lorsarix.Adapter.AutoSuggestAdapter;
import com.lorsarix.lorsarix.Model.EmployeeResponse;
import com.lorsarix.lorsarix.Model.ImageRequestData;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utility;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hootsuite.nachos.NachoTextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddServiceRequest_Fragment extends Fragment {
    LinearLayout lytjobtype;
    LinearLayout lytsubwork;
    public static AppCompatAutoCompleteTextView taskgroup;
    /**
     * Holds "0" until an asset is picked; buttonClicked treats "" or "0" as no asset chosen for an
     * Asset Complaint.
     */
    public static String nwitemcode="0";
    public static AppCompatAutoCompleteTextView txtsubloc;
    Uri imageuri;
    public static AppCompatAutoCompleteTextView asset;
    public static Dialog dialog;
    APIServices apiInterface;
    TextView edt_eventdate;
    static byte[] byteArray;
    private AutoSuggestAdapter autoSuggestemployeeAdapter;
    static String ConvertImage = "";
    ArrayList<String> employeecode ;
    ArrayList<String> idproblemlist;
    String[] suggname;
    String[] suggid;
    static Bitmap bitmapprofileimmge;
    List<String> nameproblemlist;
    TextView txtasset_status;
    ArrayList<String> employeename ;
    TextView edt_eventtime;
    ProgressDialog progressDialog;
    static ByteArrayOutputStream byteArrayOutputStream;
    String prioritydesc;
    AppUtils utils;
    String[] priorityid_arry;
    TextView txtjobtype;
    TextView txtsubwork;
    String evtdate;
    String evttime;
    String reqby;
    EditText edt_eventdesc;
    SharedPrefManager sharedPrefManager;
    ArrayList<String> employeeid = new ArrayList<>();
    List<ImageRequestData> list = new ArrayList<>();
    String taskdesc;
    String reqtype;
    String empid;
    String priority;
    String idofjobtype;
    String idofsubwork;
    String workdepartmentid ;
    String sublocstionid;
    String tosublocstionid;
    String dept_approval;
    String wdept_approval;
    String filePath;
    TextView txtreqtype;
    TextView txtworkdept;
    TextView txtpriority;
    NachoTextView txtproblemlist;
    static Button cancel;
    static Button ok;
    static TextView errormsg;
    static ImageView profileimag;
    ActivityResultLauncher<String> galleryLauncher;
    ActivityResultLauncher<Uri> cameraLauncher;
    ActivityResultLauncher<Intent> speechLauncher;
    /**
     * Opens the picker only if image read permission is already held. Otherwise it asks for
     * permission and returns without opening the gallery.
     */
    private void galleryIntent() {
            // Android 13 and later read images through READ_MEDIA_IMAGES. Older versions go
            // through Utility.checkPermission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (getActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    checkAndRequestPermissions();
                }else {
                    openGallery();
                }
            }else{
                if (Utility.checkPermission(getActivity())) {
                    openGallery();
                }
            }
        }


    /**
     * If the camera permission is missing, this asks for it and does not launch the camera in this
     * call.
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
     * Creates the target file first, because the capture writes into the URI passed to
     * cameraLauncher. An IOException from createImageFile is rethrown unchecked.
     */
    private void openCamera() {
        File imageFile = null;
        try {
            imageFile = createImageFile();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        if (imageFile != null) {
            // The authority is the package name plus ".provider". It must match the FileProvider
            // declared for this app, or getUriForFile throws.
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
     * Catches ActivityNotFoundException so a device without a speech recognizer gets a toast
     * instead of a crash.
     */
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                "Speak something...");



        try {
            speechLauncher.launch(intent);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getActivity(),getString(R.string.speech_not_supported),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The chosen label is written into txtpriority. buttonClicked reads the priority back from
     * that text, so an unset label blocks submission.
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
     * For content URIs this returns the provider's DISPLAY_NAME. It falls back to the last path
     * segment when there is no cursor, no row, no such column, or a non-content scheme.
     */
    public String getFileName(Context context, Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (columnIndex != -1) {
                    result = cursor.getString(columnIndex);
                }
                cursor.close();
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }

    /**
     * Copies the content behind the URI into the app cache under its display name, overwriting any
     * cached file with that name.
     */
    public File getFileFromUri(Context context, Uri uri) throws IOException {

        // getName keeps only the last component, so a display name like "a/b.jpg" becomes "b.jpg".
        String fileName = new File(getFileName(context,uri)).getName();
        File cacheDir = context.getCacheDir();
        File file = new File(cacheDir, fileName);
        // The canonical parent must be the cache dir itself. This rejects names such as ".." that
        // would resolve outside it.
        File parent = file.getCanonicalFile().getParentFile();
        if (parent == null || !parent.equals(cacheDir.getCanonicalFile())) {
            throw new IOException("Invalid file name: " + fileName);
        }
        InputStream inputStream = context.getContentResolver().openInputStream(uri);

        OutputStream outputStream = new FileOutputStream(file);

        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1 KB chunks until read returns 0 or -1.
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }
        inputStream.close();
        outputStream.close();

        return file;
    }

    /**
     * Re-encodes as JPEG, starting at quality 70 and dropping by 5 while the result is over the
     * limit. The lowest quality tried is 10, so 13 passes at most. An image still too large at 10
     * is written anyway.
     */
    public File compressImageTo1MB(Bitmap bitmap, Context context) {
        // Fixed name, so each call overwrites the previous compressed image.
        File outputFile = new File(context.getCacheDir(), "compressed_image.jpg");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int quality = 70;
        do {
            byteArrayOutputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            quality -= 5;
        } while (byteArrayOutputStream.toByteArray().length / 1024 > 1024 && quality > 5); // Compress to 1MB

        // A write failure is only logged, and the File is still returned.
        try (FileOutputStream fos = new FileOutputStream(outputFile)) {
            fos.write(byteArrayOutputStream.toByteArray());
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return  outputFile;
    }

    /**
     * Scales to fit inside maxWidth by maxHeight while keeping the aspect ratio. Smaller bitmaps
     * are enlarged too. For example, 4000x3000 into 1024x1024 gives ratios 0.256 and 0.341, so the
     * result is 1024x768.
     */
    public Bitmap resizeBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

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
     * Static, and writes to the static profileimag and byteArrayOutputStream, so both must be set
     * before this is called. A null bitmap leaves the previous image and ConvertImage unchanged.
     */
    public static void setimageprofile(Bitmap bitmap) {
        if (bitmap != null) {
            bitmapprofileimmge = bitmap;
            profileimag.setImageBitmap(bitmapprofileimmge);
            bitmapprofileimmge.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] imgByte = byteArrayOutputStream.toByteArray();
            byteArray = imgByte;
            // Base64.DEFAULT inserts line breaks into the encoded text.
            ConvertImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
        }
    }

    private void buttonClicked() {
        // Only a Facility Request with approval disabled forces the approval flags to "1", and
        // only for the flags the settings mark "1". Otherwise the existing values stay.
        if (reqtype.equals("Facility Request") && utils.getDisable_approval_for_facility_request().equals("Yes")) {

            if(utils.getService_request_deptapproval().equals("1")){
                dept_approval = "1";
            }
            if(utils.getService_request_workdeptapproval().equals("1")){
                wdept_approval = "1";
            }

        }

        idproblemlist = new ArrayList<>();
        nameproblemlist = new ArrayList<>();

        evtdate = edt_eventdate.getText().toString().trim();
        reqby = taskgroup.getText().toString().trim();
        evttime = edt_eventtime.getText().toString().trim();
        taskdesc = edt_eventdesc.getText().toString().trim();
        priority = txtpriority.getText().toString();
        // The problem names come from the chips. The ids are then found by matching each name
        // against suggname, which must stay index-aligned with suggid.
        nameproblemlist=txtproblemlist.getChipValues();

        if(suggname!=null) {

            for (int i = 0; i < suggname.length; i++) {
                for (int j = 0; j < nameproblemlist.size(); j++) {
                    // Each matching suggestion adds an id, so a name listed twice in suggname adds
                    // two ids. A chip with no match adds none.
                    if (suggname[i].equals(nameproblemlist.get(j))) {
                        idproblemlist.add(suggid[i]);
                    }
                }
            }

        }
        // Checks run in this order and stop at the first failure. Only one message is shown, and
        // focus moves to that field.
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
        else if(reqtype.equals("Facility Request") && utils.getEnable_destination_location_in_facility_request().equals("Yes") && (tosublocstionid.equals("") || tosublocstionid.equals("0"))) {
            txtsubloc.requestFocus();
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


            // An empty filePath means no attachment. A non-empty one is uploaded first through
            // getImageurl.
            if (filePath.equals(""))  {

                if (!txtproblemlist.getText().toString().equals("")) {
                    // Flag 1 makes the suggestion step end in addServiceRequest.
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
     * The dialog cannot be dismissed by back or outside touch. Both buttons only close it. It
     * replaces the shared static dialog, ok, cancel and errormsg fields.
     */
    private void callalertdialog(String msg){
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exitapp_fragment);
        dialog.setCancelable(false);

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

    public void requestedBy() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Division 0 in this path is sent as given. The token is decrypted freshly for each call.
        String url = utils.getBaseurl()+"api/admin/company/employee/division/0";
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),getActivity() );

        Call<JsonObject> call = apiInterface.getEmployeecodeforworkorder(url,token);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();

                // A non-200 reply only closes the progress dialog and shows nothing.
                if (response.code() == 200)
                {
                    ArrayList<String> workordertype = new ArrayList<String>();
                    ArrayList<String> workorderid = new ArrayList<String>();
                    JsonObject jsonObject = new JsonObject();
                    jsonObject = response.body();
                    JsonObject js = jsonObject.getAsJsonObject("data");
                    Set<Map.Entry<String, JsonElement>> entries = js.entrySet();
                    for ( Map.Entry<String, JsonElement> ma:entries) {

                        // The "code" key is not an employee. Every other key is an id whose value
                        // is the display name.
                        if (!ma.getKey().equals("code")) {

                            workordertype.add(String.valueOf(ma.getValue().getAsString()));
                            workorderid.add((String) ma.getKey());
                        }

                    }
                    // The two arrays are index-aligned, so the picked position gives both name and
                    // id.
                    final String[] empname = new String[workordertype.size()];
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
                            // The local empid array shadows the field, so the field is set through
                            // the outer instance.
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
     * Submission happens only after OK, or directly when the reply has no "data".
     */
    public void getpm_cali_suggestion(int flag) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String url = utils.getBaseurl()+"api/admin/pm_cali/suggestions";
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),getActivity() );
        Call<JsonObject> call = apiInterface.getpamcali_suggestions(url,token,idproblemlist);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();

                if (response.code() == 200) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject = response.body();

                    if (jsonObject .has("data")) {
                        JsonObject js = jsonObject.getAsJsonObject("data");
                        ArrayList<String> assetreq = new ArrayList<String>();
                        ArrayList<String> assetreqId = new ArrayList<String>();

                        Set<Map.Entry<String, JsonElement>> entries = js.entrySet();
                        for ( Map.Entry<String, JsonElement> ma:entries) {

                            // Each key is shown as a bold heading with its value as justified text
                            // beneath it.
                            assetreq.add(String.valueOf(ma.getValue().getAsString()));
                            assetreqId.add((String) ma.getKey());
                        }

                        // The dialog is built only when there is at least one suggestion.
                        if(assetreqId.size()!= 0 ) {

                            dialog = new Dialog(getActivity(), R.style.new_theme_dialog);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                                    WindowManager.LayoutParams.WRAP_CONTENT);
                            dialog.setContentView(R.layout.srtip_dialog_layout);
                            dialog.setCancelable(false);


                            LinearLayout   linearLayout=dialog.findViewById(R.id.linear_sugg);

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

                                    // The dialog is closed before submitting. Cancel closes it
                                    // without submitting.
                                    if(flag==1) {

                                        addServiceRequest();

                                    }else{

                                        addServiceRequestraw();

                                    }
                                }
                            });

                            cancel.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialog.cancel();
                                }
                            });

                            dialog.show();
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
     * Updates the autocomplete suggestions for the typed text. No progress dialog is shown, and
     * failures are ignored.
     */
    public void requestedByserach(String str) {

        // The query is URL-encoded; the division and company ids are appended as stored.
        String url = utils.getBaseurl()+"api/admin/company/employee/list?q="+Uri.encode(str)+"&divisionId="+utils.getCurrdivisionid()+"&companyId="+utils.getCurrentCompany();
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),getActivity() );
        Call<EmployeeResponse> call = apiInterface.getEmployeeList(url,token);
        call.enqueue(new Callback<EmployeeResponse>() {
            @Override
            public void onResponse(Call<EmployeeResponse> call, Response<EmployeeResponse> response) {
                if (response.code() == 200) {

                    // A zero total count keeps the previous suggestion lists.
                    if (response.body().getTotalCount().intValue() != 0) {

                        // The three lists are rebuilt together so positions stay aligned between
                        // id, name and code.
                        employeeid = new ArrayList<>();
                        employeename = new ArrayList<>();
                        employeecode = new ArrayList<>();

                        for(int i=0;i<response.body().getItems().size();i++) {

                            employeeid.add(String.valueOf(response.body().getItems().get(i).getData().getUid()));
                            employeename.add(String.valueOf(response.body().getItems().get(i).getData().getName()));
                            employeecode.add(String.valueOf(response.body().getItems().get(i).getData().getCode()));
                        }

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



}

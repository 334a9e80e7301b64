package com.lorsarix.lorsarix.Fragments;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.speech.RecognizerIntent;
import android.text.InputFilter;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import com.lorsarix.lorsarix.Model.Image;
import com.lorsarix.lorsarix.Model.ImageResponse;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.ImageCompressor;
import com.lorsarix.lorsarix.Utilities.ImageOrientation;
import com.lorsarix.lorsarix.Utilities.Utility;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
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
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Edit_pass_request_fragment extends Fragment {
    EditText edtmobile,edtname,edtpurpose,edtremarks ;
    TextView txt_visitdate,txtcategory,txtsignature,txtidproof;
    AppCompatAutoCompleteTextView txtdept;
    EditText txtidno;
    ImageView uploadidcard, nowuploading, photo, memberphoto;
    APIServices apiInterface;
    AppUtils utils;
    String imageurl = "", idcardimageurl = "", signatureimageurl = "";
    Uri imageuri;
    static String ConvertImage = "";
    List<Image> mainlist = new ArrayList<>();
    List<Image> mainidprooflist = new ArrayList<>();
    List<Image> signaturelist = new ArrayList<>();
    List<Image> mainsignaturelist = new ArrayList<>();
    static Bitmap bitmapprofileimmge;
    static ByteArrayOutputStream byteArrayOutputStream;
    static byte[] byteArray;

    Image imageRequestData = null;
    Image idproofRequestData = null;
    Image signRequestData = null;

    String filePath = "";
    String signaturefilepath;
    SharedPrefManager sharedPrefManager;

    ActivityResultLauncher<String[]> permissionLauncher;
    ActivityResultLauncher<String> galleryLauncher;
    ActivityResultLauncher<Uri> cameraLauncher;
    String divisionid;
    ArrayList<String> blockname;
    ArrayList<String> blockid;
    ProgressDialog progressDialogimageupload, progressDialogsignupload;

    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            // Request code 100 is matched in onActivityResult to read the recognised speech.
            startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getActivity(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void checkAndRequestPermissions() {
        // Both permissions are requested together, whichever one was missing.
        permissionLauncher.launch(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
        });
    }

    // -------------------- Intents --------------------
    private void galleryIntent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13, gallery access depends on READ_MEDIA_IMAGES. If it is not yet
            // granted, this call only requests it and does not open the picker.
            if (getActivity().checkSelfPermission(android.Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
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

    private void cameraIntent() {
        if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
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
            // A failure to create the target file is rethrown unchecked, so the camera is never
            // launched without a file to write into.
            throw new RuntimeException(ex);
        }
        if (photoFile != null) {
            // The authority has to match the FileProvider entry declared in the manifest, i.e. the
            // package name plus ".provider". Otherwise getUriForFile throws.
            imageuri = FileProvider.getUriForFile(getActivity(),
                    requireContext().getPackageName() + ".provider", photoFile);
            cameraLauncher.launch(imageuri);
        }
    }

    private void openGallery() {
        galleryLauncher.launch("image/*");
    }

    public String getFileName(Context context, Uri uri) {
        String result = null;
        // Only content URIs are asked for a display name. Any other scheme, or a provider with no
        // DISPLAY_NAME column, falls back to the URI's last path segment.
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index != -1) {
                    result = cursor.getString(index);
                }
                cursor.close();
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }

    public File getFileFromUri(Context context, Uri uri) throws IOException {
        String fileName = getFileName(context, uri);
        File cacheDir = context.getCacheDir();
        File file = new File(cacheDir, new File(fileName).getName());
        // new File(fileName).getName() keeps only the last path part of the provider's display
        // name. The canonical-path check then makes sure the copy still lands directly inside the
        // cache directory. Names like ".." are rejected with an IOException before anything is
        // written.
        if (!file.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid file name: " + fileName);
        }

        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        OutputStream outputStream = new FileOutputStream(file);

        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1024-byte chunks until read() returns -1. For example, a 5000-byte stream
        // takes four full chunks and a final one of 904 bytes.
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }

        inputStream.close();
        outputStream.close();

        return file;
    }

    private File createImageFile() throws IOException {
        // Locale.US keeps the timestamp digits ASCII whatever the device language is.
        // createTempFile adds a random part, so the name looks like
        // "JPEG_yyyyMMdd_HHmmss_<random>.jpg".
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // filePath is set here as a side effect. The camera result (1888) and addimage() both read
        // this path later, so it must be set before the camera is launched.
        filePath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 100:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> result1 = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // The first entry of EXTRA_RESULTS is the recogniser's best match. It replaces
                    // any existing remarks text.
                    String text = result1.get(0).toString();
                    edtremarks.setText(text);
                }
                break;

            case 1000:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Uri uri = data.getData();
                        // getPath needs the MediaStore DATA column, because addimage() later
                        // reopens the picked image by that file path.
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

            case 1888:
                if (requestCode == 1888) {
                    if (resultCode == Activity.RESULT_OK) {
                        // The camera wrote the full-size photo to filePath. It is decoded, rotated
                        // upright by ImageOrientation, and then written back to the same path as a
                        // quality-100 JPEG. This way the file uploaded by addimage() carries the
                        // corrected orientation.
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        Bitmap cameraBitmap = ImageOrientation.checkOrientation(getActivity(), filePath, bitmap);
                        File file2 = new File(filePath);
                        file2.delete();
                        try {
                            cameraBitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(filePath));
                        } catch (FileNotFoundException e) {
                            throw new RuntimeException(e);
                        }
                        setimageprofile(cameraBitmap);
                    }
                }
                break;
        }
    }

    /**
     * Entry point for a picked or captured image. nowuploading must already point at the target
     * ImageView (photo, memberphoto or uploadidcard). That reference decides which upload URL and
     * which result list are used further on.
     */
    public void setimageprofile(Bitmap bitmap) {
        if (bitmap != null) {
            byteArrayOutputStream = new ByteArrayOutputStream();
            bitmapprofileimmge = bitmap;
            nowuploading.setImageBitmap(bitmapprofileimmge);
            bitmapprofileimmge.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byteArray = byteArrayOutputStream.toByteArray();
            // Base64.DEFAULT inserts a line break every 76 output characters. For example, 3000
            // JPEG bytes become 4000 characters spread over 53 lines.
            ConvertImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
            getuploadurl();
        }
    }
    /**
     * Same two-step flow as getuploadurl, for the file at signaturefilepath. The dialog is
     * dismissed by addsignature()'s callbacks on the success path.
     */
    public void getsignatureuploadurl(TextView signatrurecheck,int from) {
        progressDialogsignupload = new ProgressDialog(getActivity());
        progressDialogsignupload.setMessage("Loading");
        progressDialogsignupload.setCancelable(false);

        progressDialogsignupload.show();
        String urlpath = utils.getBaseurl() + "api/admin/visitor_master/signature/upload_url";
        DeCryptor decryptor = new DeCryptor();
        String decrypttoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getimageurl(decrypttoken, urlpath).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                int statuscode = response.code();
                if (statuscode == 200) {
                    try {
                        signatureimageurl = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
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
        File file10 = new File(signaturefilepath);
        String compresssedfile = ImageCompressor.resizeAndCompressImageBeforeSend(getActivity(), signaturefilepath, file10.getName());
        File file1 = new File(compresssedfile);
        signRequestData = new Image();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
        DeCryptor decryptor = new DeCryptor();
        String decrypttoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file1.getName(), requestBody);
        apiInterface.addimage(decrypttoken, fileToUpload, signatureimageurl).enqueue(new Callback<ImageResponse>() {
            @Override
            public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
                progressDialogsignupload.dismiss();
                if (response.code() == 201 || response.code() == 200) {
                    signRequestData.setCaption(response.body().getCaption());
                    signRequestData.setFile(response.body().getFile());
                    signRequestData.setFolder(response.body().getFolder());
                    signRequestData.setTime(response.body().getTime());
                    // signaturelist grows with every successful signature upload.
                    // mainsignaturelist is rebuilt with just the latest one, and only when the
                    // calling view is txtsignature. The comparison is by reference.
                    signaturelist.add(signRequestData);

                    if (signatrurecheck == txtsignature) {
                        mainsignaturelist = new ArrayList<>();
                        mainsignaturelist.add(signRequestData);

                        }
                    // Marking the view "SIGNED" happens only after the server accepted the file.
                    signatrurecheck.setText("SIGNED");

                } else {
                    Toast.makeText(getActivity(), "Error uploading signature..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ImageResponse> call, Throwable t) {
                progressDialogsignupload.dismiss();
                Toast.makeText(getActivity(), t.getMessage().toString(), Toast.LENGTH_LONG).show();
                Toast.makeText(getActivity(), "Error uploading image..", Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * setFilters replaces every filter already on the field, not just an earlier length limit.
     */
    public void setEditTextMaxLength(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
    }

    /**
     * Step one of a two-step upload: fetch an upload URL, then post the file to it in addimage().
     * The progress dialog shown here stays open across both calls. It is dismissed in addimage()'s
     * callbacks unless this request itself fails.
     */
    public void getuploadurl() {
        progressDialogimageupload = new ProgressDialog(getActivity());
        progressDialogimageupload.setMessage("Loading");
        progressDialogimageupload.setCancelable(false);
        progressDialogimageupload.show();
        String urlpath = utils.getBaseurl() + "/api/admin/visitor_master/upload_url";
        DeCryptor decryptor = new DeCryptor();
        String decrypttoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getimageurl(decrypttoken, urlpath).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                int statuscode = response.code();
                if (statuscode == 200) {
                    try {
                        // The plain response body is the upload URL. It is kept per kind, because
                        // addimage() picks imageurl or idcardimageurl with the same reference
                        // test.
                        if (nowuploading == photo || nowuploading == memberphoto) {
                            imageurl = response.body().string();
                        } else {
                            idcardimageurl = response.body().string();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // addimage() runs even if reading the body threw. In that case the URL kept
                    // from the previous upload is used.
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
        File file10 = new File(filePath);
        String compresssedfile = ImageCompressor.resizeAndCompressImageBeforeSend(getActivity(), filePath, file10.getName());
        File file1 = new File(compresssedfile);
        // Both result holders are recreated on every upload, but only the one matching
        // nowuploading gets filled from the response.
        imageRequestData = new Image();
        idproofRequestData = new Image();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
        DeCryptor decryptor = new DeCryptor();
        String decrypttoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file1.getName(), requestBody);
        String urloftype = nowuploading == photo || nowuploading == memberphoto ? imageurl : idcardimageurl;
        apiInterface.addimage(decrypttoken, fileToUpload, urloftype).enqueue(new Callback<ImageResponse>() {
            @Override
            public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
                progressDialogimageupload.dismiss();
                if (response.code() == 201 || response.code() == 200) {
                    if (nowuploading == photo || nowuploading == memberphoto) {
                        imageRequestData.setCaption(response.body().getCaption());
                        imageRequestData.setFile(response.body().getFile());
                        imageRequestData.setFolder(response.body().getFolder());
                        imageRequestData.setTime(response.body().getTime());

                                // Only the main photo replaces mainlist, which then always holds a
                                // single entry. A memberphoto upload fills imageRequestData but
                                // leaves mainlist unchanged.
                                if (nowuploading == photo) {
                                    mainlist = new ArrayList<>();
                                    mainlist.add(imageRequestData);

                                }

                    } else {
                        idproofRequestData.setCaption(response.body().getCaption());
                        idproofRequestData.setFile(response.body().getFile());
                        idproofRequestData.setFolder(response.body().getFolder());
                        idproofRequestData.setTime(response.body().getTime());
                        // Likewise, mainidprooflist is replaced with one entry only when the
                        // ID-card view was the target.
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
                Toast.makeText(getActivity(), t.getMessage().toString(), Toast.LENGTH_LONG).show();
                Toast.makeText(getActivity(), "Error uploading image..", Toast.LENGTH_LONG).show();
            }
        });
    }

    public String getPath(Uri uri, Context context) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Fields are checked in display order and only the first empty one is reported. The method
     * returns true only when all eight are non-empty.
     */
    boolean mainvisitor_validation(){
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
        // The block list is scoped to the current company and to divisionid, which must be set
        // before this call.
        String urlpath = utils.getBaseurl() + "/api/admin/block/list/" + utils.getCurrentCompany() + "/" + divisionid;
        DeCryptor decryptor = new DeCryptor();
        String decrypttoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getBlock(decrypttoken, urlpath).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                int statuscode = response.code();
                if (statuscode == 200) {
                    // Both lists are rebuilt on every successful response, so results from earlier
                    // calls do not accumulate.
                    blockname = new ArrayList<>();
                    blockid = new ArrayList<>();
                    JsonObject lines = new JsonObject();
                    lines = response.body();
                    JsonElement element;
                    element = lines.get("data");
                    if (element.isJsonObject()) {
                        JsonObject data = lines.getAsJsonObject("data");
                        Set<Map.Entry<String, JsonElement>> entrySet = data.entrySet();
                        for (Map.Entry<String, JsonElement> entry : entrySet) {
                            // "data" maps block id to block name. The "code" key shares that
                            // object and is skipped. Names and ids are meant to be paired by
                            // position for showblocklist.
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
                // On a network failure the dialog is only closed and no message is shown.
                progressDialog.dismiss();
            }
        });
    }
}

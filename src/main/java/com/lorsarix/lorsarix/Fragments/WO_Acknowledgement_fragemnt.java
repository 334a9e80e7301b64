/*
 * Shows or captures the acknowledgement signature of one work order. onCreateView reads the "id"
 * and "assetid" arguments, wires the clear and save buttons and calls getWorkOrderData. That load
 * stores the order's id in hashid, then either shows an existing signature image and hides the pad
 * and save button, or keeps a string signature value and leaves the pad usable. Saving goes
 * through three steps in order: the pad bitmap is written to a PNG file, addimage uploads it, and
 * only on a 200 or 201 reply does editworkorder send the signature, signer text and current time
 * to the order at hashid. A successful update returns to HomeActivity.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Model.Acknowledge_signature;
import com.lorsarix.lorsarix.Model.ImageRequestData;
import com.lorsarix.lorsarix.Model.ImageResponse;
import com.lorsarix.lorsarix.Model.WorkData;
import com.lorsarix.lorsarix.Model.WorkOrderDetails;
import com.lorsarix.lorsarix.Model.WorkOrderdata_response;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.bumptech.glide.Glide;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WO_Acknowledgement_fragemnt extends Fragment {
    AppUtils utils;
    SharedPrefManager sharedPrefManager;
    /**
     * hashid is filled from the loaded work order and later forms the update URL; filepath holds
     * the PNG that addimage uploads.
     */
    String id_2 = "", assetid = "", filepath = "", hashid = "";
    APIServices apiInterface;
    Bitmap bitmap;
    SignaturePad signatureView;
    Activity activity;
    Button btn_save;
    TextView txtclear, ackby, ackdate;
    LinearLayout signlyt, signimglyt, lytdate;
    ImageView signimg;
    List<WorkOrderDetails> workOrderDetails;
    ProgressDialog progressDialog;
    /**
     * Rebuilt by each addimage call and sent by editworkorder once the upload reply has filled it.
     */
    Acknowledge_signature acknowledgeSignature = null;
    ImageRequestData imageRequestData;
    String base64Image = "";
    /**
     * Holds the server's signature value: the image URL with the token appended, the plain string,
     * or "" when the order has none; it is passed as the upload type.
     */
    String signature = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.acknowledgementlayout, container, false);
        if (getArguments() != null) {
            id_2 = getArguments().getString("id");
            assetid = getArguments().getString("assetid");
        }
        new RetrofitClient();
        sharedPrefManager = new SharedPrefManager(getActivity());
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        utils = new AppUtils(getActivity());
        // Cached so addimage's dialog and saveToInternalStorage use this activity reference.
        activity = getActivity();
        signlyt = (LinearLayout) view.findViewById(R.id.signlyt);
        lytdate = (LinearLayout) view.findViewById(R.id.lytdate);
        signimg = (ImageView) view.findViewById(R.id.signimg);
        ackby = (TextView) view.findViewById(R.id.txtackby);
        ackdate = (TextView) view.findViewById(R.id.txtackdate);
        txtclear = (TextView) view.findViewById(R.id.txtclear);
        signimglyt = (LinearLayout) view.findViewById(R.id.signimglyt);
        btn_save = (Button) view.findViewById(R.id.btn_save);
        signatureView = (SignaturePad) view.findViewById(R.id.signature_view);
        txtclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signatureView.clearView();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Utilities.unsigned returns true for the pad, nothing is written or
                // uploaded.
                if (Utilities.unsigned(signatureView, getActivity())) {
                    return;
                }
                bitmap = signatureView.getSignatureBitmap();
                try {
                    // If writing fails, filepath keeps its earlier value (initially "") and
                    // addimage still runs with that path.
                    filepath = saveToInternalStorage(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream .toByteArray();
                base64Image = Base64.encodeToString(byteArray, Base64.DEFAULT);
                // The loaded signature value is the upload type: "" when the order had no
                // signature, or the string from the server.
                addimage(signature);
            }
        });
        getWorkOrderData();
        return view;
    }

    public void addimage(String type) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        File file = new File(filepath);
        imageRequestData = new ImageRequestData();
        acknowledgeSignature = new Acknowledge_signature();
        // The whole file is sent as one multipart part named "file" under the file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.addimage(token, fileToUpload, type).enqueue(new Callback<ImageResponse>() {
            @Override
            public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
                progressDialog.dismiss();
                // Both 200 and 201 count as success; any other code only closes the dialog and
                // skips the update.
                if (response.code() == 201 || response.code() == 200) {
                    imageRequestData.setCaption(response.body().getCaption());
                    imageRequestData.setFile(response.body().getFile());
                    imageRequestData.setFolder(response.body().getFolder());
                    imageRequestData.setTime(response.body().getTime());
                    acknowledgeSignature.setSignature(imageRequestData);
                    // The signer is whatever the acknowledged-by TextView shows, which
                    // getWorkOrderData fills only for an order that already has a signature image.
                    acknowledgeSignature.setAcknowledged_by(ackby.getText().toString());
                    Date c = Calendar.getInstance().getTime();
                    // Formats the current device time as year-month-day hour:minute:second in
                    // Locale.US digits for the acknowledged date.
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    String formattedDate = df.format(c);
                    acknowledgeSignature.setAcknowledged_date(formattedDate);
                    // Chained here so the work order is never updated without the file details
                    // returned by the upload.
                    editworkorder();
                }
            }

            @Override
            public void onFailure(Call<ImageResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    private void editworkorder() {
        // Replaces the shared progressDialog field; the upload's dialog was dismissed just before
        // this call.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String base_url = utils.getBaseurl() + "/api/admin/work_order/work_order/";
        // hashid comes from getWorkOrderData; it is "" if that load has not succeeded.
        String url = base_url + hashid;

        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.editacknowledgementsignature(token, url, acknowledgeSignature).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.code() == 201 || response.code() == 200) {
                    Toast.makeText(getActivity(), "Work Order updated..", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    getActivity().startActivity(intent);
                    // Starts HomeActivity and then finishes the hosting activity, so Back does not
                    // return to this form.
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    private String saveToInternalStorage(Bitmap bitmapImage) throws IOException {
        new ContextWrapper(activity);
        // The prefix becomes "PNG_" plus the time as yyyyMMdd_HHmmss plus "_"; createTempFile
        // appends its own unique part and ".png".
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "PNG_" + timeStamp + "_";
        // Create a temp file in the app's pictures directory
        File mypath = File.createTempFile(imageFileName, ".png", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The absolute path is what addimage turns into a File for the upload.
        return mypath.getAbsolutePath();
    }

    public void getWorkOrderData() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String base_url = utils.getBaseurl() + "/api/admin/work_order/data/";
        // The "id" argument is appended directly to the data URL.
        String url = base_url + id_2;
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.workorderdetailforid(token, url).enqueue(new Callback<WorkOrderdata_response>() {
            @Override
            public void onResponse(Call<WorkOrderdata_response> call, Response<WorkOrderdata_response> response) {
                progressDialog.dismiss();
                // Only 200 is handled; other codes leave the pad and save button visible.
                if (response.code() == 200) {
                    WorkData data = response.body().getData();
                    hashid = data.getId();
                    // A JSON null signature changes nothing: the pad stays usable and signature
                    // stays "".
                    if (!data.getAcknowledgementsignature().isJsonNull()) {
                        if (data.getAcknowledgementsignature().isJsonObject()) {
                            signature = data.getAcknowledgementsignature().getAsJsonObject().get("url").getAsString();
                            signlyt.setVisibility(View.GONE);
                            signimglyt.setVisibility(View.VISIBLE);
                            btn_save.setVisibility(View.GONE);
                            ackdate.setText(data.getAcknowledged_date());
                            ackby.setText(data.getAcknowledged_by());
                            // The decrypted token is split on spaces and its second word is used:
                            // "Bearer abc" gives "abc".
                            String[] output = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity()).split(" ");
                            // The token goes in the query so Glide's image request for the
                            // signature carries it.
                            signature = signature + "?token=" + output[1];
                            Glide.with(getActivity()).load(signature).into(signimg);
                        } else if (data.getAcknowledgementsignature().isJsonPrimitive()) {
                            signature = data.getAcknowledgementsignature().getAsString();
                            lytdate.setVisibility(View.GONE);
                            signimglyt.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<WorkOrderdata_response> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
}

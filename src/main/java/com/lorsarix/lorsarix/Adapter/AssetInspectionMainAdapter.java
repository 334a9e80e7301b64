/*
 * Binds each scheduled inspection to a list row that shows its asset count, time range, scheduler,
 * type, technician, description, status and certification state. Tapping a row's sign area does
 * one of two things: it opens a signature dialog, or, if the inspection is already certified, it
 * shows the stored signature image. A saved signature goes to a PNG temp file through
 * saveToInternalStorage. addimage uploads that file, and on success certifyinspection posts the
 * certification and asks AssetInspection_MainFragment to reload for this adapter's date. The two
 * network steps share instance fields (filepath, inspectionIndex, signatureUpload, apiInterface,
 * sharedPrefManager, progressDialog), so certifyinspection relies on addimage having run first.
 * The dialog fields are static, so they are shared across adapter instances and are cleared by
 * releaseOnDetach.
 */
package com.lorsarix.lorsarix.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Fragments.AssetInspectionFragment;
import com.lorsarix.lorsarix.Fragments.AssetInspection_MainFragment;
import com.lorsarix.lorsarix.Model.ImageRequestData;
import com.lorsarix.lorsarix.Model.ImageResponse;
import com.lorsarix.lorsarix.Model.ScheduleDatum;
import com.lorsarix.lorsarix.Model.SignatureUpload;
import com.lorsarix.lorsarix.Model.UpdateImageRequest;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.ImageLoader;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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
 * Each row gets its own view type (see getItemViewType), so a holder is only reused for the
 * position it was first bound to.
 */
public class AssetInspectionMainAdapter extends RecyclerView.Adapter<AssetInspectionMainAdapter.DetailsViewHolder> {

    Context context;
    Activity activity;
    List<ScheduleDatum> scheduleinspectionData;
    /**
     * Static, so all adapters share it. It holds whichever dialog was opened last, either the
     * signature pad or the 422 error. releaseOnDetach sets it back to null when that dialog's
     * window detaches.
     */
    public static Dialog dialog;
    static Button cancel, ok;
    static SignaturePad signatureView;
    APIServices apiInterface;
    ProgressDialog progressDialog;
    String[] code;
    int position = 0;
    /**
     * The row position captured when OK is pressed. addimage's callback reads it later,
     * asynchronously, to pick the uid that gets certified.
     */
    int inspectionIndex = 0;
    Bitmap bitmap;
    /**
     * The path of the most recently saved signature file. addimage uploads this path, and an empty
     * value means the latest save threw.
     */
    String filepath = "";
    SharedPrefManager sharedPrefManager;
    ImageRequestData imageRequestData = null;
    UpdateImageRequest updateImageRequest = null;
    /**
     * Rebuilt in addimage and filled in its success callback; certifyinspection then posts it as
     * the request body.
     */
    SignatureUpload signatureUpload = null;
    String base64Image = "";
    /**
     * The date this list was loaded for. After a successful certification it is handed back to the
     * main fragment as prefereddate, so the reload shows the same day.
     */
    String date;

    public AssetInspectionMainAdapter(Context context, List<ScheduleDatum> scheduleinspectionData, Activity activity, String date) {
        this.context = context;
        this.scheduleinspectionData = scheduleinspectionData;
        this.activity = activity;
        this.date = date;
    }

    @Override
    public DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.assetinspection_mainadapter, parent, false);

        return new DetailsViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(final DetailsViewHolder holder, final int position) {
        final String[] signature = {""};

        // Times arrive in 24-hour form and are shown in 12-hour form; for example, "14:30:00" is
        // parsed by time and shown by time1 as "02:30 PM".
        SimpleDateFormat time1 = new SimpleDateFormat("hh:mm a", Locale.US);
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss", Locale.US);

        // Prefixing "" turns the count into text, so setText takes a String and does not treat the
        // number as a resource id.
        holder.txt_assetcount.setText("" + scheduleinspectionData.get(position).getAssetCount());

        // String.valueOf turns a null time into "null", so this test covers both a missing and an
        // empty start time. In either case the whole range is hidden.
        if (String.valueOf(scheduleinspectionData.get(position).getTimeFrom()).equals("null") || String.valueOf(scheduleinspectionData.get(position).getTimeFrom()).equals("")) {
            holder.txt_to.setVisibility(View.GONE);
            holder.fromtime.setVisibility(View.GONE);
            holder.totime.setVisibility(View.GONE);
        }

        // A ParseException skips the rest of the time formatting, leaving the text views with
        // their previous contents.
        try {

            if (!String.valueOf(scheduleinspectionData.get(position).getTimeFrom()).equals("null") && !String.valueOf(scheduleinspectionData.get(position).getTimeFrom()).equals("")) {

                Date date;
                // This local shadows the adapter's date field, but only inside this block.
                date = time.parse(String.valueOf(scheduleinspectionData.get(position).getTimeFrom()));
                holder.fromtime.setText(time1.format(date));
            }

            if (!String.valueOf(scheduleinspectionData.get(position).getTimeFrom()).equals("null") && !String.valueOf(scheduleinspectionData.get(position).getTimeFrom()).equals("")) {

                Date date;
                date = time.parse(String.valueOf(scheduleinspectionData.get(position).getTimeTo()));
                holder.totime.setText(time1.format(date));

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.scheduler_name.setText(scheduleinspectionData.get(position).getSchedulerName());
        holder.type.setText(scheduleinspectionData.get(position).getInspectionType());
        holder.technician.setText(scheduleinspectionData.get(position).getTechnicianId());
        holder.description.setText(scheduleinspectionData.get(position).getDescription());
        holder.inspection_status.setText(scheduleinspectionData.get(position).getInspectionStatus());

        // String.valueOf makes a null signature "null", which starts with 'n' and skips the map
        // parsing. The startsWith check also accepts an empty value.
        signature[0] = String.valueOf(scheduleinspectionData.get(position).getSignature());

        // Becomes true only when a certifier name is present. That decides which branch the
        // sign-area click takes.
        boolean signed = false;

        // signature may arrive as a map's string form "{key=value, ...}"; pull out the url
        if (signature[0].startsWith("{")) {

            String txt = String.valueOf(signature[0]);
            // Drops the outer braces. For example, "{url=u, id=5}" becomes "url=u, id=5", which
            // the loop turns into {url→u, id→5}, so signature[0] becomes "u".
            txt = txt.substring(1, txt.length() - 1);

            String[] tokens1 = txt.split(",");

            Map<String, String> map = new HashMap<>();

            for (String tokens2 : tokens1) {
                // Each comma-separated entry must contain '='. Everything after the first '=' is
                // kept as the value.
                String[] t = tokens2.split("=", 2);
                map.put(t[0].trim(), t[1].trim());
            }

            // If the map has no "url" key, signature[0] becomes null, and a later image URL would
            // start with "null".
            signature[0] = map.get("url");
        }


        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String formattedDate = df.format(c.getTime());

        // The same "null"/empty test as the times: any non-empty certifier marks the row as signed
        // and shows the green signed state.
        if (!String.valueOf(scheduleinspectionData.get(position).getCertifiedBy()).equals("null") && !String.valueOf(scheduleinspectionData.get(position).getCertifiedBy()).equals("")) {
            signed = true;
            holder.certified_by.setText(String.valueOf(scheduleinspectionData.get(position).getCertifiedBy()));
            holder.txtsign.setText("SIGNED");
            holder.txtsign.setTextColor(context.getResources().getColor(R.color.greensign));
            holder.img.setImageResource(R.drawable.signed);
        } else {
            // An unsigned row shows its sign area only when the status is exactly "Completed"; for
            // every other status it is hidden.
            if (scheduleinspectionData.get(position).getInspectionStatus().equals("Completed")) {
                holder.txtsign.setText("SIGN HERE");
            } else {
                holder.lyt_sign.setVisibility(View.GONE);
            }
        }

        // An effectively final copy, which the anonymous click listener needs in order to read
        // signed.
        boolean finalSigned = signed;
        holder.lyt_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final AppUtils appUtils = new AppUtils(context);
                // Capturing a signature needs two things: the row must be unsigned, and the stored
                // can-certify flag must be "1".
                if(!finalSigned && appUtils.getCancertify().equals("1")) {
                    dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                    dialog.setContentView(R.layout.signature_layout);
                    // Registered before show, so the static fields are released whenever this
                    // dialog's window goes away.
                    releaseOnDetach(dialog);
                    // Back and outside touches are ignored, so only the clear and save buttons
                    // close the dialog.
                    dialog.setCancelable(false);

                    cancel = dialog.findViewById(R.id.sign_clear);
                    ok = dialog.findViewById(R.id.sign_save);
                    signatureView = dialog.findViewById(R.id.signature_view);

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clear then dismiss: the clear button discards the drawing and also
                            // closes the dialog.
                            signatureView.clearView();
                            dialog.dismiss();
                        }
                    });

                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // When Utilities.unsigned reports true, nothing is saved and the
                            // dialog stays open.
                            if (Utilities.unsigned(signatureView, context)) {
                                return;
                            }

                            // The bitmap is written to a PNG file, and that file is what gets
                            // uploaded. If the write throws, filepath is cleared.
                            bitmap = signatureView.getSignatureBitmap();
                            try {
                                filepath = saveToInternalStorage(bitmap);
                            } catch (IOException e) {
                                filepath = "";
                                e.printStackTrace();
                            }
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                            byte[] imageBytes = baos.toByteArray();
                            base64Image = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                            // The URL is read again from the list when OK is pressed, rather than
                            // reusing the value computed at bind time.
                            signature[0] = String.valueOf(scheduleinspectionData.get(position).getSignature());

                            if (signature[0].startsWith("{")) {

                                String txt = String.valueOf(signature[0]);
                                txt = txt.substring(1, txt.length() - 1);

                                String[] tokens1 = txt.split(",");

                                Map<String, String> map = new HashMap<>();

                                for (String tokens2 : tokens1) {
                                    String[] t = tokens2.split("=", 2);
                                    map.put(t[0].trim(), t[1].trim());
                                }

                                signature[0] = map.get("url");
                            }

                            // filepath is empty when the latest save did not succeed.
                            if (!filepath.equals("")) {
                                // Stored before the asynchronous upload starts, because the upload
                                // callback cannot see this listener's position parameter.
                                inspectionIndex = position;
                                addimage(signature[0]);
                            }

                            // The signature dialog closes straight away; the upload carries on
                            // behind addimage's progress dialog.
                            dialog.dismiss();
                        }
                    });

                    dialog.show();

                }else if(finalSigned){
                    // Shows the stored signature full size. The image URL carries the session
                    // token as a query parameter.
                    SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
                    DeCryptor deCryptor = new DeCryptor();
                    String token = deCryptor.doDecryption(sharedPrefManager.getSPToken(), context);
                    // The decrypted token must contain a space, since the second space-separated
                    // part is the one used; for example, "Bearer abc" appends "?token=abc".
                    String[] partsarray = token.split(" ");
                    String imageUrl = signature[0]+"?token="+partsarray[1];

                    // A full-screen light-themed dialog with no title, used as a simple image
                    // viewer.
                    final Dialog i = new Dialog(context, android.R.style.Theme_Light);
                    i.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    i.setContentView(R.layout.fullsizeimage);
                    ImageView iv = (ImageView) i.findViewById(R.id.enlargedImage);
                    ImageLoader imageLoader = new ImageLoader(context);
                    imageLoader.DisplayImage(imageUrl, activity, iv);
                    i.show();
                }else{
                    // Reached when the row is unsigned and the can-certify flag is not "1".
                    Toast.makeText(context,"Forbidden",Toast.LENGTH_LONG).show();
                }
            }
        });

        holder.linear_layout.setOnClickListener(new View.OnClickListener() {
            // A row tap replaces the main fragment with the inspection's detail fragment, passing
            // its inspection date and id.
            @Override
            public void onClick(View view) {
                Fragment fragment = new AssetInspectionFragment();
                Bundle bundle = new Bundle();
                bundle.putString("date", scheduleinspectionData.get(position).getInspectionDate());
                bundle.putString("id", scheduleinspectionData.get(position).getId());
                fragment.setArguments(bundle);
                // The adapter's context must be a FragmentActivity, or this cast throws.
                Utilities.getInstance(context).changemainFragment(fragment, "WorkOrder_mainFragment", (FragmentActivity) context);

            }
        });

    }

    /**
     * Returns true when the text parses either as a JSON object or as a JSON array.
     */
    public boolean isJSONValid(String test) {
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            // not an object; a JSON array is valid as well
            try {
                new JSONArray(test);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    // Clears the shared dialog fields once the given dialog's window goes away.
    private static void releaseOnDetach(final Dialog shown) {
        // The listener checks identity, so a stale listener from an older dialog cannot clear
        // fields that a newer dialog has since taken.
        shown.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (dialog == shown) {
                    dialog = null;
                    cancel = null;
                    ok = null;
                    signatureView = null;
                }
            }
        });
    }

    //method to save the image into a temp file in the app's pictures directory
    private String saveToInternalStorage(Bitmap bitmapImage) throws IOException {
        // createTempFile adds a random part between prefix and suffix, giving
        // "JPEG_<timestamp>_<random>.jpg". If getExternalFilesDir returns null, the default temp
        // directory is used.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        ContextWrapper cw = new ContextWrapper(context);
        File mypath = File.createTempFile(
                "JPEG_" + timeStamp + "_",
                ".jpg",
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        );
        FileOutputStream fos = null;
        // A failure while writing is only logged, and the path is still returned, so the caller
        // sees a non-empty filepath. An IOException from createTempFile propagates to the caller
        // instead.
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
        return mypath.getAbsolutePath();
    }

    @Override
    public int getItemCount() {
        //Returning the size of the schedule list
        return scheduleinspectionData.size();
    }

    /**
     * Uploads the file at filepath as the multipart part "file", sending url alongside it. Only a
     * 200 or 201 response goes on to certification. Any other response or a failure closes the
     * progress dialog and shows a failure toast.
     */
    public void addimage(String url) {

        //Creating an object of our api interface
        apiInterface = RetrofitClient.getClient().create(APIServices.class);

        // Replaces the progressDialog field. certifyinspection replaces it again with its own
        // dialog.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        File file = new File(filepath);
        // Fresh request objects for each upload, so data from an earlier upload is not carried
        // over.
        imageRequestData = new ImageRequestData();
        updateImageRequest = new UpdateImageRequest();
        signatureUpload = new SignatureUpload();

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Kept in a field because certifyinspection decrypts its token from it.
        sharedPrefManager = new SharedPrefManager(context);

        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        DeCryptor decryptor = new DeCryptor();
        // The stored token is decrypted for each call and passed as the call's first argument.
        String token = decryptor.doDecryption(sharedPrefManager.getSPToken(), context);

        Call<ImageResponse> call = apiInterface.addimage(token, body, url);
        call.enqueue(new Callback<ImageResponse>() {

            @Override
            public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {


                // Dismissed before any branch runs, so every response leaves the progress dialog
                // closed.
                progressDialog.dismiss();

                if (response.code() == (201) || response.code() == (200)) {

                    // A 200 or 201 is assumed to carry a body; its caption, file, folder and time
                    // become the signature record.
                    imageRequestData.setCaption(response.body().getCaption());
                    imageRequestData.setFile(response.body().getFile());
                    imageRequestData.setFolder(response.body().getFolder());
                    imageRequestData.setTime(response.body().getTime());

                    signatureUpload.setSignature(imageRequestData);
                    // Uses inspectionIndex, which was set before the upload, rather than a
                    // bind-time position. A non-numeric uid throws NumberFormatException here.
                    signatureUpload.setInspection_scheduling_id(Integer.valueOf(scheduleinspectionData.get(inspectionIndex).getUid()));
                    certifyinspection();

                } else {
                    Toast.makeText(context, "Failed to upload signature..", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<ImageResponse> call, Throwable t) {

                progressDialog.dismiss();
                Toast.makeText(context, "Failed to upload signature..", Toast.LENGTH_LONG).show();

            }

        });


    }

    /**
     * Posts signatureUpload to the certify endpoint under the configured base URL. A 201 reloads
     * the schedule list. A 422 shows the server's first error message. Any other code or a failure
     * shows a failure toast.
     */
    public void certifyinspection() {

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        AppUtils appUtils = new AppUtils(context);

        // The full endpoint is built at run time from the base URL stored in AppUtils and passed
        // to the call.
        String url = appUtils.getBaseurl()+"/api/admin/inspection/asset_certify";

        DeCryptor decryptor = new DeCryptor();
        // Reads the sharedPrefManager field, which only addimage assigns.
        String token = decryptor.doDecryption(sharedPrefManager.getSPToken(), context);

        Call<ResponseBody> call = apiInterface.certify(token, url, signatureUpload);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                progressDialog.dismiss();

                if (response.code() == (201)) {
                    Toast.makeText(context, "Signature uploaded successfully..", Toast.LENGTH_LONG).show();
                    // Writes to the main fragment's static instance, which must be non-null at
                    // this point, then reloads the schedule for this adapter's date.
                    AssetInspection_MainFragment.assetinspection.prefereddate = date;
                    AssetInspection_MainFragment.assetinspection.viewscheduleinspections();

                } else if (response.code() == 422) {

                    String error = null;
                    try {
                        // The error body can be read only once, so it is stored here first.
                        error = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (error != null) {
                        String errorstring = "";
                        try {
                            // The expected shape is {"errors":[{"message":…}]}. If it does not
                            // match, errorstring stays "" and the dialog shows an empty message.
                            errorstring = new JSONObject(error).getJSONArray("errors").getJSONObject(0).getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Reuses the static dialog field, which releaseOnDetach clears again once
                        // this error dialog goes away.
                        dialog = new Dialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.singledialog);
                        releaseOnDetach(dialog);
                        dialog.setCancelable(false);

                        // This local button shadows the static ok, so the signature dialog's field
                        // is left untouched.
                        Button ok = dialog.findViewById(R.id.ok);
                        TextView errormsg = dialog.findViewById(R.id.errormsg);

                        errormsg.setText(errorstring);

                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });

                        dialog.show();
                    }

                } else {

                    Toast.makeText(context, "Failed to Certify Inspection..", Toast.LENGTH_LONG).show();

                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                progressDialog.dismiss();
                Toast.makeText(context, "Failed to Certify Inspection..", Toast.LENGTH_LONG).show();

            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        TextView txt_assetcount, txtsign, certified_by, scheduler_name, location, type, technician, description, division, fromtime, totime, txt_to, inspection_status;
        Context context;
        private LinearLayout linear_layout;
        RelativeLayout lyt_sign;

        public DetailsViewHolder(View view, Context context) {

            super(view);
            this.context = context;

            img = view.findViewById(R.id.img);
            txt_assetcount = view.findViewById(R.id.txt_assetcount);
            txtsign = view.findViewById(R.id.txtsign);
            lyt_sign = view.findViewById(R.id.lyt_sign);
            scheduler_name = view.findViewById(R.id.txt_schedulename);
            type = view.findViewById(R.id.txt_type);
            txt_to = view.findViewById(R.id.txt_to);
            technician = view.findViewById(R.id.txt_technician);
            description = view.findViewById(R.id.txt_description);
            fromtime = view.findViewById(R.id.from_inspectiontime);
            totime = view.findViewById(R.id.to_inspectiontime);
            inspection_status = view.findViewById(R.id.txt_inspectionstatus);
            certified_by = view.findViewById(R.id.txt_certifiedby);

            linear_layout = view.findViewById(R.id.linear_layout);

        }

    }
}

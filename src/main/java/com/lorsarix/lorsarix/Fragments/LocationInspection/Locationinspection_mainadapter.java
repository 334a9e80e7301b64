/*
 * Binds each LocationScheduleResponse row into a card showing its scheduler, type, technician,
 * description, status, sub-location count and time window, and drives signing of the row. Tapping
 * the sign area of an unsigned row, when AppUtils allows certification, opens a signature pad.
 * Saving the pad writes the bitmap to a file, addimage uploads that file, and on success
 * certifyinspection posts the certification and reloads the fragment's list. A signed row instead
 * opens its stored signature image. filepath, selectedPosition, apiInterface, sharedPrefManager
 * and signatureUpload are set by one step and read by the next, so certifyinspection depends on a
 * successful addimage having run first.
 */
package com.lorsarix.lorsarix.Fragments.LocationInspection;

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

import com.lorsarix.lorsarix.Model.FacililtySignature;
import com.lorsarix.lorsarix.Model.ImageRequestData;
import com.lorsarix.lorsarix.Model.ImageResponse;
import com.lorsarix.lorsarix.Model.LocationScheduleResponse;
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
import java.text.DateFormat;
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
 * RecyclerView adapter over a caller-supplied list; the static dialog fields below are shared by
 * every instance and are cleared by releaseOnDetach.
 */
public class Locationinspection_mainadapter extends RecyclerView.Adapter<Locationinspection_mainadapter.DetailsViewHolder> {
    /**
     * Holds whichever signature or error dialog was shown most recently; it is replaced each time
     * a new one opens.
     */
    public static Dialog dialog;
    static Button cancel, ok;
    static SignaturePad signatureView;
    /**
     * Indexed both by the position being bound and later by selectedPosition when an upload
     * response arrives.
     */
    List<LocationScheduleResponse> scheduleinspectionData;
    Context context;
    Activity activity;
    Bitmap bitmap;
    APIServices apiInterface;
    /**
     * Handed back to the fragment as its preferred date after a certification succeeds, so the
     * reload shows the same day.
     */
    String date;
    String[] code;
    int position = 0;
    /**
     * Set just before addimage is called and read in the asynchronous upload response to find
     * which row's uid to certify.
     */
    int selectedPosition = 0;
    /**
     * Absolute path of the saved signature file, or "" when saving threw; an empty value stops the
     * upload from starting.
     */
    String filepath = "";
    ProgressDialog progressDialog;
    ImageRequestData imageRequestData = null;
    UpdateImageRequest updateImageRequest = null;
    /**
     * Rebuilt on each addimage call, filled in its success callback, then sent as the body of
     * certifyinspection.
     */
    FacililtySignature signatureUpload = null;
    /**
     * Assigned in addimage and read again in certifyinspection to decrypt the token.
     */
    SharedPrefManager sharedPrefManager;
    /**
     * Filled with the signature encoded as JPEG at quality 90 and then as Base64 each time Save is
     * pressed.
     */
    String base64Image = "";

    public Locationinspection_mainadapter(Context context, List<LocationScheduleResponse> scheduleinspectionData, Activity activity, String date) {
        this.context = context;
        this.scheduleinspectionData = scheduleinspectionData;
        this.activity = activity;
        this.date = date;
    }

    @Override
    public DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the card layout and gives the holder the adapter's context instead of the
        // parent's.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.assetinspection_mainadapter, parent, false);
        return new DetailsViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(final DetailsViewHolder holder, final int position) {

        // One-element array so the anonymous click listeners can replace the signature url even
        // though the variable is final.
        final String signature[] = {""};
        // The names are swapped in practice: outputFormat parses the stored 24-hour time and
        // inputFormat renders it, so "14:30:00" is shown as "02:30 PM".
        final DateFormat inputFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        final DateFormat outputFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        holder.txtcountlabel.setText("Sub Location count");
        holder.txt_assetcount.setText(String.valueOf(scheduleinspectionData.get(position).getSub_location_count()));
        // String.valueOf turns a null value into "null", so both a missing and an empty start time
        // hide the dash and both time views.
        if (String.valueOf(scheduleinspectionData.get(position).getTimeFrom()).equals("null") || String.valueOf(scheduleinspectionData.get(position).getTimeFrom()).equals("")) {
            holder.txt_to.setVisibility(View.GONE);
            holder.fromtime.setVisibility(View.GONE);
            holder.totime.setVisibility(View.GONE);
        }
        // A value that does not parse leaves the time text as the layout had it; the exception is
        // only printed.
        try {
            if (!String.valueOf(scheduleinspectionData.get(position).getTimeFrom()).equals("null") && !String.valueOf(scheduleinspectionData.get(position).getTimeFrom()).equals("")) {
                Date dateFrom = outputFormat.parse(String.valueOf(scheduleinspectionData.get(position).getTimeFrom()));
                holder.fromtime.setText(inputFormat.format(dateFrom));
            }
            if (!String.valueOf(scheduleinspectionData.get(position).getTimeFrom()).equals("null") && !String.valueOf(scheduleinspectionData.get(position).getTimeFrom()).equals("")) {
                Date dateTo = outputFormat.parse(String.valueOf(scheduleinspectionData.get(position).getTimeTo()));
                holder.totime.setText(inputFormat.format(dateTo));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.scheduler_name.setText(scheduleinspectionData.get(position).getSchedulerName());
        holder.type.setText(scheduleinspectionData.get(position).getInspectionType());
        holder.technician.setText(scheduleinspectionData.get(position).getTechnicianId());
        holder.description.setText(scheduleinspectionData.get(position).getDescription());
        holder.inspection_status.setText(scheduleinspectionData.get(position).getInspectionStatus());

        // Final so the click listener below can read the row's signed state captured at bind time.
        final boolean signed;
        signature[0] = String.valueOf(scheduleinspectionData.get(position).getSignature());
        // The signature may arrive as a map string like "{url=..., ...}"; keep only its url
        if (signature[0].startsWith("{")) {
            String json = signature[0];
            // Drops the outer braces, then splits on "," and the first "=". "{url=a, name=b}" gives
            // url "a". Every part needs an "=" because entry[1] is read.
            String[] parts = json.substring(1, json.length() - 1).split(",");
            Map<String, String> map = new HashMap<>();
            for (String part : parts) {
                String[] entry = part.split("=", 2);
                map.put(entry[0].trim(), entry[1].trim());
            }
            signature[0] = map.get("url");
        }
        Calendar calander = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String currentdate = simpleDateFormat.format(calander.getTime());
        // Any non-empty certifier marks the row as signed: the name is shown with a green SIGNED
        // label and the signed icon.
        if (!String.valueOf(scheduleinspectionData.get(position).getCertifiedBy()).equals("null") && !String.valueOf(scheduleinspectionData.get(position).getCertifiedBy()).equals("")) {
            signed = true;
            holder.certified_by.setText(String.valueOf(scheduleinspectionData.get(position).getCertifiedBy()));
            holder.txtsign.setText("SIGNED");
            holder.txtsign.setTextColor(context.getResources().getColor(R.color.greensign));
            holder.img.setImageResource(R.drawable.signed);
        } else if (scheduleinspectionData.get(position).getInspectionStatus().equals("Completed")) {
            signed = false;
            holder.txtsign.setText("SIGN HERE");
        } else {
            signed = false;
            holder.lyt_sign.setVisibility(View.GONE);
        }
        holder.lyt_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils appUtils = new AppUtils(context);
                // Signing needs the row to be unsigned and the certification flag to equal "1"; a
                // signed row opens its image, and an unsigned row without the flag only gets a
                // "Forbidden" toast.
                if (signed == false && appUtils.getCancertifyfacility().equals("1")) {
                    dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                    dialog.setContentView(R.layout.signature_layout);
                    // Registered before the dialog is shown so that closing it clears the static
                    // dialog, button and pad fields.
                    releaseOnDetach(dialog);
                    // Not cancelable, so only the Clear or Save buttons close the pad.
                    dialog.setCancelable(false);
                    cancel = (Button) dialog.findViewById(R.id.sign_clear);
                    ok = (Button) dialog.findViewById(R.id.sign_save);
                    signatureView = (SignaturePad) dialog.findViewById(R.id.signature_view);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clear wipes the pad and closes the dialog without uploading
                            // anything.
                            signatureView.clearView();
                            dialog.dismiss();
                        }
                    });
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When Utilities.unsigned returns true the click ends here and the
                            // dialog stays open for drawing.
                            if (Utilities.unsigned(signatureView, context)) {
                                return;
                            }
                            // The pad's bitmap is first written to a PNG file, which is what gets
                            // uploaded.
                            bitmap = signatureView.getSignatureBitmap();
                            try {
                                filepath = saveToInternalStorage(bitmap);
                            } catch (IOException e) {
                                filepath = "";
                                e.printStackTrace();
                            }
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
                            byte[] byteArray = byteArrayOutputStream.toByteArray();
                            base64Image = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            // Re-derives the row's existing signature url with the same map-string
                            // rule used during binding, and passes it to the upload.
                            signature[0] = String.valueOf(scheduleinspectionData.get(position).getSignature());
                            if (signature[0].startsWith("{")) {
                                String json = signature[0];
                                String[] parts = json.substring(1, json.length() - 1).split(",");
                                Map<String, String> map = new HashMap<>();
                                for (String part : parts) {
                                    String[] entry = part.split("=", 2);
                                    map.put(entry[0].trim(), entry[1].trim());
                                }
                                signature[0] = map.get("url");
                            }
                            // Records the row before the asynchronous upload starts, since the
                            // response callback has only selectedPosition to go on.
                            if (!filepath.equals("")) {
                                selectedPosition = position;
                                addimage(signature[0]);
                            }

                            // The pad closes as soon as the upload is enqueued; progress is shown
                            // by addimage's own progress dialog.
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else if (signed) {

                    SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
                    DeCryptor deCryptor = new DeCryptor();
                    String encrypted_token = sharedPrefManager.getSPToken();
                    // The decrypted token is split on spaces and only its second piece is appended
                    // as a query parameter, so "X abc" yields "?token=abc"; a token with no space
                    // makes index 1 throw.
                    String[] decrypted_token = deCryptor.doDecryption(encrypted_token, context).split(" ");
                    String imageUrl = signature[0] + "?token=" + decrypted_token[1];
                    // A local dialog that shadows the static field, so this full-screen image
                    // viewer is never tracked or cleared by releaseOnDetach.
                    Dialog dialog = new Dialog(context, android.R.style.Theme_Light);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.fullsizeimage);
                    ImageView enlargedImage = (ImageView) dialog.findViewById(R.id.enlargedImage);
                    ImageLoader imgLoader = new ImageLoader(context);
                    imgLoader.DisplayImage(imageUrl, activity, enlargedImage);
                    dialog.show();
                } else
                    Toast.makeText(context, "Forbidden", Toast.LENGTH_LONG).show();
            }
        });
        holder.linear_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the card opens LocationInspectionFragment for this row, passing its
                // inspection date, id and code as arguments.
                Fragment fragment = new LocationInspectionFragment();
                Bundle args = new Bundle();
                args.putString("date", scheduleinspectionData.get(position).getInspectionDate());
                args.putString("id", scheduleinspectionData.get(position).getId());
                args.putString("code", scheduleinspectionData.get(position).getCode());
                fragment.setArguments(args);
                Utilities.getInstance(context).changemainFragment(fragment, "WorkOrder_mainFragment", (FragmentActivity) context);
            }
        });
    }
    /**
     * Returns true when the text parses as either a JSON object or a JSON array: "{}" and "[1]"
     * give true, "abc" gives false.
     */
    public boolean isJSONValid(String json) {
        try {
            new JSONObject(json);
        } catch (JSONException e) {
            try {
                new JSONArray(json);
            } catch (JSONException e2) {
                return false;
            }
        }
        return true;
    }

    // Clears the shared dialog fields once the given dialog's window goes away.
    private static void releaseOnDetach(final Dialog shown) {
        // The listener sits on the dialog's decor view, which detaches when the window is removed
        // after dismiss or cancel.
        shown.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Compared by identity so that an older dialog closing late cannot wipe the fields
                // that belong to a newer one.
                if (dialog == shown) {
                    dialog = null;
                    cancel = null;
                    ok = null;
                    signatureView = null;
                }
            }
        });
    }

    /**
     * Writes the bitmap as PNG at quality 100 to a new temp file in the app's external Pictures
     * directory and returns its absolute path.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) throws IOException {
        ContextWrapper cw = new ContextWrapper(context);
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // createTempFile inserts generated characters between the prefix and the ".jpg" suffix, so
        // two saves within the same second get distinct names; a null directory falls back to the
        // system temp directory.
        File file = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // A failed compress is only printed and the path is still returned, which lets the
            // upload go ahead.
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
        return file.getAbsolutePath();
    }

    @Override
    public int getItemCount() {
        return scheduleinspectionData.size();
    }

    /**
     * Every position is its own view type, so a holder is only reused for the same row and
     * visibility changes made during binding do not carry over to other rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void addimage(String url) {
        // apiInterface is assigned here and reused by certifyinspection, which creates no client
        // of its own.
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        File file = new File(filepath);
        imageRequestData = new ImageRequestData();
        updateImageRequest = new UpdateImageRequest();
        signatureUpload = new FacililtySignature();
        RequestBody surveyBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        sharedPrefManager = new SharedPrefManager(context);
        // The saved file is sent as the multipart part "file" under its own generated name.
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), surveyBody);
        DeCryptor deCryptor = new DeCryptor();
        // Unlike the image viewer, the whole decrypted token string is sent here without being
        // split.
        String token = deCryptor.doDecryption(sharedPrefManager.getSPToken(), context);
        Call<ImageResponse> call = apiInterface.addimage(token, fileToUpload, url);
        call.enqueue(new Callback<ImageResponse>() {
            @Override
            public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
                progressDialog.dismiss();
                // Both 200 and 201 count as success; the returned caption, file, folder and time
                // are wrapped into signatureUpload along with the selected row's uid.
                if (response.code() == 201 || response.code() == 200) {
                    imageRequestData.setCaption(response.body().getCaption());
                    imageRequestData.setFile(response.body().getFile());
                    imageRequestData.setFolder(response.body().getFolder());
                    imageRequestData.setTime(response.body().getTime());
                    signatureUpload.setSignature(imageRequestData);
                    // Integer.valueOf throws NumberFormatException when the uid is not numeric
                    // text, so the certify call would not be made.
                    signatureUpload.setInspection_scheduling_id(Integer.valueOf(scheduleinspectionData.get(selectedPosition).getUid()));
                    // Certification is chained only on a successful upload, so the two requests
                    // always run in this order.
                    certifyinspection();
                } else {
                    Toast.makeText(context, "Failed to upload signature..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ImageResponse> call, Throwable t) {
                // On a network failure the progress dialog is dismissed, the user is told, and no
                // certify call follows.
                progressDialog.dismiss();
                Toast.makeText(context, "Failed to upload signature..", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Posts signatureUpload to the certify endpoint; it relies on addimage having already set
     * apiInterface, sharedPrefManager and signatureUpload.
     */
    public void certifyinspection() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        AppUtils appUtils = new AppUtils(context);
        // The endpoint is built from the base url stored in AppUtils plus a fixed path, and is
        // passed to the call as a full url.
        String url = appUtils.getBaseurl() + "api/admin/inspection/sub_location_certify";
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), context);
        Call<ResponseBody> call = apiInterface.certifyfacility(token, url, signatureUpload);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();

                // Only 201 counts as success here; the fragment's static instance gets this
                // adapter's date and reloads its schedules.
                if (response.code() == 201) {
                    Toast.makeText(context, "Signature uploaded successfully..", Toast.LENGTH_LONG).show();
                    LocationInspection_mainFragment.assetinspection.prefereddate = date;
                    LocationInspection_mainFragment.assetinspection.viewscheduleinspections();
                } else if (response.code() == 422) {
                    String bodyString = null;
                    try {
                        bodyString = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // If reading the error body throws, bodyString stays null and nothing at all
                    // is shown to the user.
                    if (bodyString != null) {
                        String message = "";
                        try {
                            JSONObject objErrors = new JSONObject(bodyString);
                            JSONArray loc = objErrors.getJSONArray("errors");
                            JSONObject objLoc = loc.getJSONObject(0);
                            message = objLoc.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reuses the static dialog field, so this error dialog replaces any
                        // signature dialog reference and is cleared in the same way.
                        dialog = new Dialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.singledialog);
                        releaseOnDetach(dialog);
                        dialog.setCancelable(false);
                        // A local button that shadows the static ok field, so the pad's Save
                        // reference is left unchanged.
                        final Button ok = (Button) dialog.findViewById(R.id.ok);
                        final TextView errormsg = dialog.findViewById(R.id.errormsg);
                        errormsg.setText(message);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        dialog.show();
                    }
                } else {
                    // Any status other than 201 or 422 gets a generic failure toast.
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

    /**
     * Caches the card's views once per holder, so that binding only sets text, visibility and
     * listeners.
     */
    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        Context context;
        TextView location;
        TextView txt_to;
        TextView certified_by;
        TextView txtcountlabel;
        TextView inspection_status;
        private LinearLayout linear_layout;
        TextView txtsign;
        TextView txt_assetcount;
        ImageView img;
        RelativeLayout lyt_sign;
        TextView fromtime;
        TextView totime;
        TextView scheduler_name;
        TextView type;
        TextView technician;
        TextView description;

        /**
         * Looks up each view by id from the inflated card; an id that is missing from the layout
         * would leave that field null.
         */
        public DetailsViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            txtcountlabel = itemView.findViewById(R.id.txtcountlabel);
            img = itemView.findViewById(R.id.img);
            txt_assetcount = itemView.findViewById(R.id.txt_assetcount);
            txtsign = itemView.findViewById(R.id.txtsign);
            lyt_sign = itemView.findViewById(R.id.lyt_sign);
            scheduler_name = itemView.findViewById(R.id.txt_schedulename);
            type = itemView.findViewById(R.id.txt_type);
            txt_to = itemView.findViewById(R.id.txt_to);
            technician = itemView.findViewById(R.id.txt_technician);
            description = itemView.findViewById(R.id.txt_description);
            fromtime = itemView.findViewById(R.id.from_inspectiontime);
            totime = itemView.findViewById(R.id.to_inspectiontime);
            inspection_status = itemView.findViewById(R.id.txt_inspectionstatus);
            certified_by = itemView.findViewById(R.id.txt_certifiedby);
            linear_layout = itemView.findViewById(R.id.linear_layout);
        }
    }
}

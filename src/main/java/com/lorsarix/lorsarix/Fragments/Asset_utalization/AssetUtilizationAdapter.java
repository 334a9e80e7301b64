/*
 * Shows asset utilization records as rows in a RecyclerView, and lets each row delete its record
 * on the server. onCreateViewHolder inflates a row, and DetailsViewHolder finds its views once.
 * onBindViewHolder copies the fields of the Datum at that position into those views and connects
 * the row's delete icon to deleteassetutilization. That method blocks the screen with a progress
 * dialog while the request runs asynchronously, then passes a message to viewDialogBox, whose OK
 * button reloads the main utilization screen.
 */
package com.lorsarix.lorsarix.Fragments.Asset_utalization;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssetUtilizationAdapter extends RecyclerView.Adapter<AssetUtilizationAdapter.DetailsViewHolder> {
    /**
     * Used for preferences, URLs, the progress dialog and the message dialog; viewDialogBox casts
     * it to FragmentActivity, so it must be one or the OK click throws ClassCastException.
     */
    Context context;
    List<com.lorsarix.lorsarix.Model.AssetUtilizationResponse.Datum> utilizationlist = new ArrayList<>();
    Activity activity;

    /**
     * The list is kept by reference, so addItems and getItemCount act on the caller's list.
     */
    public AssetUtilizationAdapter(Context context, List<com.lorsarix.lorsarix.Model.AssetUtilizationResponse.Datum> utilizationlist,Activity activity) {
        this.context = context;
        this.utilizationlist = utilizationlist;
        this.activity = activity;
    }

    @NonNull
    @Override
    public AssetUtilizationAdapter.DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.asset_utilization_adapter_layout, parent, false);
        // The holder gets the adapter's context, not the parent view's.
        AssetUtilizationAdapter.DetailsViewHolder detailsViewHolder = new AssetUtilizationAdapter.DetailsViewHolder(view,context);
        return detailsViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AssetUtilizationAdapter.DetailsViewHolder holder, int position) {

        holder.txtrequestno.setText(utilizationlist.get(position).getTransNo());
        // String concatenation turns a null date into the text "Trans Date : null".
        holder.txttransdate.setText("Trans Date : "+utilizationlist.get(position).getTransDate());
        holder.txtdivision.setText(utilizationlist.get(position).getDivisionId());
        // A null unit is written as empty text so that a recycled row does not keep the previous
        // record's unit.
        if (utilizationlist.get(position).getUnit()!=null){
            holder.txtunit.setText(utilizationlist.get(position).getUnit());
        } else {
            holder.txtunit.setText("");
        }
        String assetid = utilizationlist.get(position).getAssetId();
        String assetname = utilizationlist.get(position).getAssetName();

        // Builds the asset label from the id and the name, joined by two spaces: id "A12" and name
        // "Pump" give "A12  Pump", a null or empty id with "Pump" gives "  Pump", and "A12" with
        // no name gives "A12".
        if (assetid!=null&&!assetid.equals("")){
            assetid = utilizationlist.get(position).getAssetId();
        }else {
            assetid = "";
        }
        if (assetname != null && !assetname.equals("")){
            assetname = utilizationlist.get(position).getAssetName();
            assetname = assetid+"  "+assetname;
        }else {
            assetname = assetid;
        }
        holder.txt_asset.setText(assetname);
        holder.txtcategory.setText(utilizationlist.get(position).getCategoryId());
        holder.txtsubcategory.setText(utilizationlist.get(position).getSubcategoryId());
        holder.txtamount.setText(utilizationlist.get(position).getAmount());
        holder.txttransactions.setText(utilizationlist.get(position).getTransactions());
        holder.txtremarks.setText(utilizationlist.get(position).getRemarks());
        holder.txtdate.setText(utilizationlist.get(position).getEntryDate());
        holder.txtuser.setText(utilizationlist.get(position).getUserId());

        // The listener keeps the position from bind time and deletes the record whose getId is at
        // that position.
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                deleteassetutilization(utilizationlist.get(position).getId());
            }
        });
    }

    /**
     * Appends to the shared list and redraws every row; the list must accept addAll, so an
     * unmodifiable list would throw here.
     */
    public void addItems(List<com.lorsarix.lorsarix.Model.AssetUtilizationResponse.Datum> postItems) {
        utilizationlist.addAll(postItems);
        notifyDataSetChanged();
    }

    /**
     * Sends a delete for one record and reports the result in a dialog. The path is the AppUtils
     * base URL plus "api/admin/assets/asset_utilization/" plus the id, so id "57" ends in
     * ".../asset_utilization/57". The token stored in shared preferences is decrypted by DeCryptor
     * before it is passed with the call.
     */
    public void deleteassetutilization(String transid){
        RetrofitClient rc = new RetrofitClient();
        SharedPrefManager sp = new SharedPrefManager(context);
        APIServices api = RetrofitClient.getClient().create(APIServices.class);
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        // The progress dialog is not cancellable, so the user waits until onResponse or onFailure
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        String path = new AppUtils(context).getBaseurl() + "api/admin/assets/asset_utilization/" + transid;
        Call<JsonObject> deletework = api.workstatusdelete(new DeCryptor().doDecryption(sp.getSPToken(), context), path);
        deletework.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                // Only status 202 counts as success; the body's "message" is shown, or an empty
                // dialog if the key is absent.
                if (response.code() == 202) {
                    JsonObject jsonArray = response.body();
                    String msg = "";
                    if (jsonArray.has("message")) {
                        msg = jsonArray.get("message").getAsString();
                    }
                    viewDialogBox(msg);
                } else if (response.code() == 422) {
                    String errorBodyStr = null;
                    try {
                        errorBodyStr = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // If the error body could not be read, no dialog is shown for this response.
                    if (errorBodyStr != null) {
                        String errorMessage = "";
                        try {
                            JSONObject errorResponse = new JSONObject(errorBodyStr);

                            if (errorResponse.has("errors")) {
                                JSONArray errorsArray = errorResponse.getJSONArray("errors");
                                JSONObject errorObj = errorsArray.getJSONObject(0);
                                errorMessage = errorObj.getString("message");
                            } else if (errorResponse.has("message")) {
                                errorMessage = errorResponse.getString("message");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        viewDialogBox(errorMessage);
                    }
                } else {
                    // Any other status code, such as 401 or 500, gets the same generic text as a
                    // network failure.
                    viewDialogBox("Delete Failed..");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
                viewDialogBox("Delete Failed..");
            }
        });
    }

    /**
     * Shows msg in a dialog with no title and a transparent background. It cannot be cancelled, so
     * the only way out is OK. OK swaps in a new Asset_utalization_mainActivity under the tag
     * "WorkOrder_mainFragment", which reloads the list after a delete.
     */
    public void viewDialogBox(String msg) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.singledialog);
        dialog.setCancelable(false);
        Button okBtn = dialog.findViewById(R.id.ok);
        TextView errormsg = dialog.findViewById(R.id.errormsg);
        errormsg.setText(msg);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Asset_utalization_mainActivity mainfragment = new Asset_utalization_mainActivity();
                Utilities.getInstance(context).changemainFragment(mainfragment, "WorkOrder_mainFragment", (FragmentActivity) context);
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    public int getItemCount() {
        // The count comes from the shared list, so it reflects items added through addItems.
        return utilizationlist.size();
    }

    /**
     * Keeps the row's views, found once by id in asset_utilization_adapter_layout, so binding does
     * not search the layout again.
     */
    public class DetailsViewHolder extends RecyclerView.ViewHolder {

        Context context;

        private ImageView btn_delete;

        private TextView txtremarks;
        private TextView txtunit;
        private TextView txtdate;
        private TextView txttransactions;
        private TextView txtamount;
        private TextView txt_asset;
        private TextView txtuser;
        private TextView txttransdate;
        private TextView txtrequestno;
        private TextView txtdivision;
        private TextView txtcategory;
        private TextView txtsubcategory;

        public DetailsViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
            btn_delete = itemView.findViewById(R.id.btn_delete);

            txtremarks = itemView.findViewById(R.id.txtremarks);
            txtunit = itemView.findViewById(R.id.txtunit);
            txtdate = itemView.findViewById(R.id.txtdate);
            txttransactions = itemView.findViewById(R.id.txttransactions);
            txtamount = itemView.findViewById(R.id.txtamount);
            txt_asset = itemView.findViewById(R.id.txt_asset);
            txtuser = itemView.findViewById(R.id.txtuser);
            txttransdate = itemView.findViewById(R.id.txttransdate);
            txtrequestno = itemView.findViewById(R.id.txtrequestno);
            btn_delete = itemView.findViewById(R.id.btn_delete);
            txtdivision = itemView.findViewById(R.id.txtdivision);
            txtcategory = itemView.findViewById(R.id.txtcategory);
            txtsubcategory = itemView.findViewById(R.id.txtsubcategory);


        }
    }

}

/*
 * Shows each transfer request, held as a raw Gson JsonObject, as a row with its reference and
 * creation date. Each bind attaches two click listeners to the row. The edit icon writes the row's
 * "ref" into the host activity's transfer-id EditText. The row body swaps the main fragment for
 * ViewGatepass_details, passing the same reference. The adapter reads the caller's list directly,
 * so the caller must notify the adapter after changing it.
 */
package com.lorsarix.lorsarix.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Fragments.ViewGatepass_details;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * Lists transfer requests held as raw JsonObjects. Tapping a row's edit icon loads the pass into
 * the look-up above the list, and tapping the row body opens the pass details.
 */
public class Transferlist_adapter extends RecyclerView.Adapter<Transferlist_adapter.DetailsViewHolder> {
    Context context;
    Activity activity;
    int[] hostapprovalrequired;
    int[] requeststatus;
    /**
     * The constructor replaces this empty list with the caller's list, and items are read from it
     * at bind time.
     */
    ArrayList<JsonObject> transferlist = new ArrayList<>();

    /**
     * The activity must contain R.id.edt_transferid for the edit tap to work. The context must be
     * a FragmentActivity, because row taps cast it.
     */
    public Transferlist_adapter(Context context, Activity activity, ArrayList<JsonObject> transferlist) {

        this.context = context;
        this.activity = activity;
        this.transferlist = transferlist;
    }

    @Override
    public Transferlist_adapter.DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.transferlist_adapter_layout, parent, false);
        // The adapter's own context is handed to the holder, not the parent's context.
        return new Transferlist_adapter.DetailsViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Every element needs string members "ref" and "created_at". Gson's get returns null for a
        // missing key, so getAsString would then throw a NullPointerException during binding.
        final JsonObject finalObj = transferlist.get(position).getAsJsonObject();
        holder.txt_reqno.setText(finalObj.get("ref").getAsString());
        holder.txt_createddate.setText(finalObj.get("created_at").getAsString());

        // Each bind replaces the listeners of a recycled holder. The new listeners capture that
        // row's finalObj, so a tap always acts on the object shown in the row.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A gate pass is worked (signed out / in) in the list screen's look-up: its reference
                // field looks the pass up as it changes.
                ((EditText) activity.findViewById(R.id.edt_transferid)).setText(finalObj.get("ref").getAsString());

            }
        });
        holder.lyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new ViewGatepass_details();

                Bundle bundle = new Bundle();
                // The pass reference travels under the key "id".
                bundle.putString("id", finalObj.get("ref").getAsString());
                fragment.setArguments(bundle);

                // The cast throws ClassCastException on tap if the adapter was built with a
                // context that is not a FragmentActivity. "WorkOrder_mainFragment" is the tag
                // handed to changemainFragment.
                Utilities.getInstance(context).changemainFragment(fragment, "WorkOrder_mainFragment", (FragmentActivity) context);

            }
        });

    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // The count follows the list's size at the moment RecyclerView asks for it.
        return transferlist.size();
    }


    /**
     * Looks up the row's views once per inflated layout, so binding never has to search the view
     * tree again. Ids that are not in the inflated layout come back as null.
     */
    public class DetailsViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout mainlyt;
        TextView btn_reject, btn_accept, txt_reqno, txt_createddate, txt_passcount, txt_mainvisitormobile, txt_mainvisitor,
                txtcategory, txtmembercount, txt_department, txt_purspose, txt_host;
        Context context;
        ImageView edit, phone;
        LinearLayout lyt;

        public DetailsViewHolder(@NonNull View v, Context context) {
            super(v);
            this.context = context;
            btn_reject = v.findViewById(R.id.btn_reject);
            btn_accept = v.findViewById(R.id.btn_accept);
            mainlyt = v.findViewById(R.id.mainlyt);
            txt_reqno = v.findViewById(R.id.txt_reqno);
            lyt = v.findViewById(R.id.lyt);
            txtcategory = v.findViewById(R.id.txt_category);
            txtmembercount = v.findViewById(R.id.txt_membercount);
            edit = v.findViewById(R.id.edit);
            phone = v.findViewById(R.id.ph);
            txt_createddate = v.findViewById(R.id.txt_createddate);
            txt_mainvisitor = v.findViewById(R.id.txt_mainvisitor);
            txt_mainvisitormobile = v.findViewById(R.id.txt_mainvisitormobile);
            txt_passcount = v.findViewById(R.id.txt_passcount);
            txt_department = v.findViewById(R.id.txt_department);
            txt_host = v.findViewById(R.id.txt_host);
            txt_purspose = v.findViewById(R.id.txt_purpose);


        }
    }
}

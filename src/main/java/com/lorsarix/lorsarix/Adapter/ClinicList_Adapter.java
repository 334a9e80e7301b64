/*
 * Shows clinic records from a JSON array as cards with name, creator, dates, visit number,
 * remarks, location and a nested list of the clinic's doctors. onBindViewHolder works out the
 * visit number from revisit_detail and then picks the user and place to show from either the
 * original record (first visit) or the last revisit entry. Whether the location row shows depends
 * on AppUtils.getShowlocation() returning "1". The edit icon opens an editing fragment with the
 * record's JSON. addItems appends further records to the same array.
 */
package com.lorsarix.lorsarix.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Fragments.EditReferral_sourceFragment;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ClinicList_Adapter extends RecyclerView.Adapter<ClinicList_Adapter.DetailsViewHolder> {
    Context context;
    Activity activity;
    JsonArray resarray;
    boolean edit;
    JsonArray jsonArray;
    String type = "";
    ArrayList<String> mob = new ArrayList<>();
    ArrayList<String> name = new ArrayList<>();
    ArrayList<String> idtype = new ArrayList<>();
    ArrayList<String> cardno = new ArrayList<>();
    ArrayList<String> pass = new ArrayList<>();
    ArrayList<String> collected = new ArrayList<>();
    ArrayList<String> dept = new ArrayList<>();
    AppUtils utils;
    TextView txtloc;
    public ClinicList_Adapter(Context context, Activity activity, JsonArray resarray) {
        this.context = context;
        this.activity = activity;
        this.resarray = resarray;
        // Built here because DetailsViewHolder, an inner class, reads this field when each holder
        // is created.
        utils=new AppUtils(context);
    }

    @Override
    public DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cliniclist_adapter, parent, false);
        DetailsViewHolder serviceViewHolder = new DetailsViewHolder(v, context);
        return serviceViewHolder;
    }

    @Override
    public void onBindViewHolder(DetailsViewHolder holder, int position) {
        // name, created_user_name, created_at, remarks, revisit_detail and doctors are read
        // without a has() check, so every record must carry them or binding throws;
        // last_revisit_date and last_revisit_by are optional.
        JsonObject resobj=resarray.get(position).getAsJsonObject();
        holder.txtclinic.setText(resobj.get("name").getAsString());

        if(!resobj.get("created_user_name").isJsonNull()){
            holder.txtcreatedby.setText(resobj.get("created_user_name").getAsString());
        }else{
            holder.txtcreatedby.setText("");
        }
        holder.txtdate.setText(resobj.get("created_at").getAsString());
        if(resobj.has("last_revisit_date") && !resobj.get("last_revisit_date").isJsonNull()) {
            holder.txtlastdate.setText(resobj.get("last_revisit_date").getAsString());
        }else{
            holder.txtlastdate.setText("");
        }

        JsonArray revisit_detail=resobj.getAsJsonArray("revisit_detail");


        // The count starts at 1 for the first visit and adds one per revisit_detail entry whose
        // type is "Revisit". For example, three entries of which two are of type "Revisit" give 3;
        // entries of any other type are not counted.
        int cnt=1;
        if(!revisit_detail.isJsonNull() && revisit_detail.size() !=0){
            for(int i=0;i<revisit_detail.size();i++){
                JsonObject revisitobj=revisit_detail.get(i).getAsJsonObject();

                if(!revisitobj.get("type").isJsonNull() && revisitobj.get("type").getAsString().equals("Revisit")) {
                    cnt += 1;
                }
            }
        }
        holder.txtvisitno.setText(String.valueOf(cnt));

        // cnt is never below 1, so exactly one of the two branches runs, and each sets the
        // location row's visibility because holders are recycled.
        if(cnt==1){
            if(!resobj.get("created_user_name").isJsonNull()){
                holder.txtuser.setText(resobj.get("created_user_name").getAsString());
            }else{
                holder.txtuser.setText("");
            }

            if(utils.getShowlocation().equals("1")){
                // The location row shows only when the stored value is non-empty and not
                // "0.0,0.0". The value must have the form "lat,lng", since both the tap handler
                // and the geocoder split it on the comma and read two parts.
                if(!resobj.get("clinic_location").isJsonNull() && !resobj.get("clinic_location").getAsString().equals("") && !resobj.get("clinic_location").getAsString().equals("0.0,0.0")) {
                    holder.lytloc.setVisibility(View.VISIBLE);
                    holder.txtloc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping builds a maps query from the two coordinate parts and hands
                            // it to any app that accepts a view intent.
                            String[] loc=resobj.get("clinic_location").getAsString().split(",");
                            String s = "http://maps.google.com/maps?q="+loc[0]+","+loc[1];
                            Intent viewintent = new Intent("android.intent.action.VIEW", Uri.parse( s));
                            context.startActivity(viewintent);
                        }
                    });


                    holder.txtloc.setText(resobj.get("clinic_location").getAsString());
                   //  fetch the location
                    Geocoder geocoder;
                    List<Address> addresses = null;
                    geocoder = new Geocoder(context, Locale.getDefault());

                    String[] loc=resobj.get("clinic_location").getAsString().split(",");

                    try {
                        // The lookup runs during binding. On an IOException the raw coordinates
                        // stay shown.
                        addresses = geocoder.getFromLocation(Double.parseDouble(loc[0]), Double.parseDouble(loc[1]), 1);
                    } catch (IOException e) {
                        addresses = null;
                    }
                    // When a result comes back, the first address line of the first match replaces
                    // the raw coordinates.
                    if(addresses!=null && !addresses.isEmpty()) {
                        String address = addresses.get(0).getAddressLine(0);
                        if (addresses != null) {
                            holder.txtloc.setText(address);
                        }
                    }



                }else{
                    holder.lytloc.setVisibility(View.GONE);
                }


            }else{
                holder.lytloc.setVisibility(View.GONE);
            }



        }else if(cnt>1){
            // A revisited clinic credits last_revisit_by when it is present and not null;
            // otherwise it falls back to the creator.
            if(resobj.has("last_revisit_by") && !resobj.get("last_revisit_by").isJsonNull()){
                holder.txtuser.setText(resobj.get("last_revisit_by").getAsString());
            }else {
                if(!resobj.get("created_user_name").isJsonNull()){
                    holder.txtuser.setText(resobj.get("created_user_name").getAsString());
                }else{
                    holder.txtuser.setText("");
                }
            }

            if(utils.getShowlocation().equals("1")){
                holder.lytloc.setVisibility(View.VISIBLE);
            }else{
                holder.lytloc.setVisibility(View.GONE);
            }

            JsonArray revisitdetails=resobj.getAsJsonArray("revisit_detail");

            // Takes the last element of revisit_detail, which need not be of type "Revisit". If
            // its address is non-null, its clinic_location must hold "lat,lng", because the tap
            // handler splits it.
            JsonObject revisitobj=revisitdetails.get(revisitdetails.size()-1).getAsJsonObject();
            if(!revisitobj.get("address").isJsonNull()){
                holder.txtloc.setText(revisitobj.get("address").getAsString());

                holder.txtloc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String[] loc=revisitobj.get("clinic_location").getAsString().split(",");
                        String s = "http://maps.google.com/maps?q="+loc[0]+","+loc[1];
                        Intent viewintent = new Intent("android.intent.action.VIEW", Uri.parse( s));
                        context.startActivity(viewintent);
                    }
                });
            }else{
                holder.lytloc.setVisibility(View.GONE);
            }


        }

        if(!resobj.get("remarks").isJsonNull()) {
            holder.txtremarks.setText(resobj.get("remarks").getAsString());
        }else{
            holder.txtremarks.setText("");
        }
        // A new layout manager and Doctordetails_adapter are built on every bind, so a recycled
        // card always lists the doctors of the record it now shows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.img_adddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        holder.rviewcontact.setLayoutManager(layoutManager);
        holder.rviewcontact.setHasFixedSize(true);
        Doctordetails_adapter doctordetails_adapter=new Doctordetails_adapter(context,activity,resobj.getAsJsonArray("doctors"));
        holder.rviewcontact.setAdapter(doctordetails_adapter);

        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit fragment receives the whole record as a JSON string under "clinicdata".
                // The context must be a FragmentActivity for the cast in the next call.
                Fragment fragment = new EditReferral_sourceFragment();
                Bundle bundle = new Bundle();
                bundle.putString("clinicdata", resobj.toString());
                fragment.setArguments(bundle);
                Utilities.getInstance(context).changemainFragment(fragment, "AssetInspection_MainFragment", (FragmentActivity) context);

            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Appends into the same JsonArray object the caller passed to the constructor, so that array
     * grows too, and then redraws every row.
     */
    public void addItems(JsonArray o) {

        resarray.addAll(o);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return resarray.size();
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        Context context;
        TextView txtclinic, txtcreatedby, txtdate, txtuser, txtlastdate,txtvisitno,txtremarks,txtloc;
        ImageView edit, img_adddr;
       LinearLayout lytloc;
        RecyclerView rviewcontact;
        public DetailsViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            txtcreatedby = (TextView) itemView.findViewById(R.id.txtcreatedby);
            txtlastdate = (TextView) itemView.findViewById(R.id.txtlastdate);
            edit = (ImageView) itemView.findViewById(R.id.img_edit);
            img_adddr = (ImageView) itemView.findViewById(R.id.img_adddr);
            txtdate = (TextView) itemView.findViewById(R.id.txtdate);
            txtvisitno = (TextView) itemView.findViewById(R.id.txtvisitno);
            txtuser = (TextView) itemView.findViewById(R.id.txtuser);
            lytloc = (LinearLayout) itemView.findViewById(R.id.lytloc);
            txtloc = (TextView) itemView.findViewById(R.id.txtloc);
            txtclinic = (TextView) itemView.findViewById(R.id.txt_clinic);
            txtremarks=(TextView)itemView.findViewById(R.id.txtremarks);
            rviewcontact = (RecyclerView) itemView.findViewById(R.id.rviewcontact);

            // Sets only a starting visibility for the location row; onBindViewHolder sets it again
            // for each record.
            if(utils.getShowlocation().equals("1")){
                lytloc.setVisibility(View.VISIBLE);
            }else{
                lytloc.setVisibility(View.GONE);
            }
        }
    }
}

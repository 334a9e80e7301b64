/*
 * Fills a vertical list of doctor rows, each showing a name, department and mobile number from one
 * JSON object in the given array. ClinicList_Adapter creates one of these per clinic card from
 * that clinic's doctors array. The array reference is kept and read on every bind, so the row
 * count follows its current size.
 */
package com.lorsarix.lorsarix.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class Doctordetails_adapter extends RecyclerView.Adapter<Doctordetails_adapter.DetailsViewHolder>{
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

    public Doctordetails_adapter(Context context, Activity activity, JsonArray resarray) {
        this.context = context;
        this.activity = activity;
        this.resarray = resarray;
    }

    @Override
    public Doctordetails_adapter.DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.doctor_detail_listadapter, parent, false);
        // The holder finds its three text views once, so each bind only has to set their text.
        Doctordetails_adapter.DetailsViewHolder serviceViewHolder = new Doctordetails_adapter.DetailsViewHolder(v, context);
        return serviceViewHolder;
    }

    @Override
    public void onBindViewHolder(final Doctordetails_adapter.DetailsViewHolder holder, final int position) {

        // All three keys must be present in every object. A JSON null value clears that view's
        // text.
        JsonObject resobj=resarray.get(position).getAsJsonObject();

        // Each field is cleared explicitly when its value is null, because a recycled row would
        // otherwise keep the text from the doctor it showed before.
        if(!resobj.get("name").isJsonNull()) {
            holder.txtname.setText(resobj.get("name").getAsString());
        } else {
            holder.txtname.setText("");
        }

        if(!resobj.get("doctor_department_name").isJsonNull()){
            holder.txtdepartment.setText(resobj.get("doctor_department_name").getAsString());
        } else {
            holder.txtdepartment.setText("");
        }

        if(!resobj.get("mobile").isJsonNull()){
            holder.txtmob.setText(resobj.get("mobile").getAsString());
        } else {
            holder.txtmob.setText("");
        }


    }



    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * An empty doctors array gives zero rows, so the nested list shows nothing.
     */
    @Override
    public int getItemCount() {
        return resarray.size();
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        Context context;
        TextView txtname, txtdepartment, txtmob;
        RecyclerView rviewcontact;
        ImageView edit,delete;

        public DetailsViewHolder(View itemView, final Context context) {
            super(itemView);
            this.context = context;

            txtdepartment = (TextView) itemView.findViewById(R.id.txtdepartment);
            txtname=(TextView)itemView.findViewById(R.id.txtname);
            txtmob = (TextView) itemView.findViewById(R.id.txtmob);
        }
    }
}

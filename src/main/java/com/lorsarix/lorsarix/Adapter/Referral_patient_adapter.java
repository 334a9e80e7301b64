/*
 * Binds each element of a JSON array of patient referrals to a row. The row shows the clinic,
 * date, source department and doctor, destination department, patient name, OP number, remarks and
 * creating user. Every row reads its object from resarray at the same position, so both
 * getItemCount and binding follow that array's size. Each object needs referral_clinic,
 * doctor_department and referral_doctor as objects, and string values for the plain fields;
 * destination_department is the one member allowed to be JSON null. DetailsViewHolder also swaps
 * in a configurable label for the patient-name caption.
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

import com.lorsarix.lorsarix.Model.CustomLabels;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class Referral_patient_adapter extends RecyclerView.Adapter<Referral_patient_adapter.DetailsViewHolder> {
    Context context;
    Activity activity;

    boolean edit;

    String type = "";
    ArrayList<String> mob = new ArrayList<>();
    ArrayList<String> name = new ArrayList<>();
    ArrayList<String> idtype = new ArrayList<>();
    ArrayList<String> cardno = new ArrayList<>();
    ArrayList<String> pass = new ArrayList<>();
    ArrayList<String> collected = new ArrayList<>();
    ArrayList<String> dept = new ArrayList<>();
    JsonArray jsonArray;

    JsonArray resarray;

    /**
     * The array is kept as given; rows read from it at bind time rather than from a copy made
     * here.
     */
    public Referral_patient_adapter(Context context, Activity activity,JsonArray resarray) {
        this.context = context;
        this.activity = activity;
        this.resarray = resarray;

    }

    @Override
    public DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.referal_patient_listadapter, parent, false);
        return new DetailsViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(DetailsViewHolder holder, int position) {


        // Each element must be a JSON object, because getAsJsonObject throws for anything else.
        JsonObject jsonres = resarray.get(position).getAsJsonObject();


        // These three nested objects are read without a null check, so every referral needs them
        // present as objects in order to bind.
        JsonObject refclinicobj = jsonres.getAsJsonObject("referral_clinic");
        JsonObject departmentobj = jsonres.getAsJsonObject("doctor_department");
        JsonObject doctorobj = jsonres.getAsJsonObject("referral_doctor");
        JsonObject destdeptobj = null;
        // destination_department may be JSON null. In that case destdeptobj stays null and
        // destdept's text is cleared.
        if (!jsonres.get("destination_department").isJsonNull()){
            destdeptobj = jsonres.getAsJsonObject("destination_department");
        }

        // Each value is read with getAsString, which expects a JSON primitive for clinic_name,
        // referral_date, the two name fields and the remaining text fields below.
        holder.txtclinic.setText(refclinicobj.get("clinic_name").getAsString());
        holder.txtdate.setText(jsonres.get("referral_date").getAsString());
        holder.sdept.setText(departmentobj.get("name").getAsString());
        holder.sdoctor.setText(doctorobj.get("name").getAsString());


        if (destdeptobj != null){

            holder.destdept.setText(destdeptobj.get("name").getAsString());
        } else {
            holder.destdept.setText("");
        }

        holder.pname.setText(jsonres.get("patient_name").getAsString());
        holder.opno.setText(jsonres.get("op_no").getAsString());
        holder.txtremarks.setText(jsonres.get("remarks").getAsString());
        holder.txtuser.setText(jsonres.get("created_user_name").getAsString());

    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return resarray.size();
    }


    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        TextView txtclinic, txtdate,txtremarks,sdept,sdoctor,destdept,pname,opno,
                txtuser,labelpatientname;
        RecyclerView rviewcontact;
        Context context;
        ImageView edit, delete;

        public DetailsViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            txtclinic = (TextView) view.findViewById(R.id.txt_clinic);
            labelpatientname = (TextView) view.findViewById(R.id.labelpatientname);
            txtdate = (TextView) view.findViewById(R.id.txtdate);
            txtremarks = (TextView) view.findViewById(R.id.txtremarks);

            sdept = (TextView) view.findViewById(R.id.sdept);
            sdoctor = (TextView) view.findViewById(R.id.sdoctor);
            destdept = (TextView) view.findViewById(R.id.destdept);
            pname = (TextView) view.findViewById(R.id.pname);
            opno = (TextView) view.findViewById(R.id.opno);
            txtuser = (TextView) view.findViewById(R.id.txtuser);

            // The custom labels are read and parsed once per created holder, not once per bind.
            // Gson returns null for a null or empty string, so in that case the outer check keeps
            // the layout's own caption. The caption is replaced only when the parsed labels
            // include a menu.
            String labeldet = new AppUtils(context).getCustom_label();
            CustomLabels customLabels = new Gson().fromJson(labeldet, CustomLabels.class);

            if (customLabels != null ) {
               if (customLabels.menu!=null) {
                   labelpatientname.setText(customLabels.getPatientName());
               }

            }

        }
    }
}

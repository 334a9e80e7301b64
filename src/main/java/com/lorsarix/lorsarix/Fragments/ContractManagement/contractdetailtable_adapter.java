/*
 * Shows one contract per row from a Gson JsonArray whose elements must be JSON objects.
 * onCreateViewHolder inflates contract_detail_table, and ContractHolder resolves its ten TextViews
 * once per inflated row. onBindViewHolder first blanks every field, then fills each from the
 * matching key when that key's value is not JSON null. addItems grows the same array that
 * getItemCount and binding read.
 */
package com.lorsarix.lorsarix.Fragments.ContractManagement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Fragments.Valet_parking.Slot;
import com.lorsarix.lorsarix.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public class contractdetailtable_adapter extends RecyclerView.Adapter<contractdetailtable_adapter.ContractHolder> {
    private Context context;
    private List<Slot> slotList;
    JsonArray jsonArray;
    int selectedposition=-1;
    String make,model,colour,valetid="",parkingareaid="";
    String vehicleno;
    /**
     * The array is kept by reference, not copied, so it must be non-null: getItemCount calls
     * size() on it, and later appends go into the caller's array.
     */
    public contractdetailtable_adapter(@NonNull Context context, JsonArray jsonArray) {
        this.jsonArray =jsonArray;
        this.context = context;
    }

    @NonNull
    @Override
    public ContractHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.contract_detail_table, parent, false);
        ContractHolder contractHolder = new ContractHolder(view);
        return contractHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ContractHolder holder, int position) {
        // position is in 0..size-1 as RecyclerView asks for it. getAsJsonObject throws if the
        // element is not an object.
        JsonObject jobj = jsonArray.get(position).getAsJsonObject();

        // Each key read below must exist in the object, even if its value is JSON null. A JSON
        // null skips setText, so the view stays blank.
        holder.txt_cno.setText("");
        // Holders are recycled, so without this reset a row whose value is JSON null would still
        // show the text of an earlier row.
        holder.txtamc.setText("");
        holder.txt_status.setText("");
        holder.textstartdate.setText("");
        holder.textenddate.setText("");
        holder.textcustodian.setText("");
        holder.textcontract.setText("");
        holder.textwdept.setText("");
        holder.textdivision.setText("");
        holder.txt_partnertype.setText("");
        if (!jobj.get("ref").isJsonNull()) {
            holder.txt_cno.setText(jobj.get("ref").getAsString());
        }
        if (!jobj.get("type").isJsonNull()) {
            holder.txtamc.setText(jobj.get("type").getAsString());
        }
        if (!jobj.get("status").isJsonNull()) {
            holder.txt_status.setText(jobj.get("status").getAsString());
        }
        if (!jobj.get("start_date").isJsonNull()) {
            holder.textstartdate.setText(jobj.get("start_date").getAsString());
        }
        if (!jobj.get("end_date").isJsonNull()) {
            holder.textenddate.setText(jobj.get("end_date").getAsString());
        }
        if (!jobj.get("custodian_id").isJsonNull()) {
            holder.textcustodian.setText(jobj.get("custodian_id").getAsString());
        }
        if (!jobj.get("contract_type").isJsonNull()) {
            holder.textcontract.setText(jobj.get("contract_type").getAsString());
        }
        if (!jobj.get("workdepartmentid").isJsonNull()) {
            holder.textwdept.setText(jobj.get("workdepartmentid").getAsString());
        }if (!jobj.get("division_id").isJsonNull()) {
            holder.textdivision.setText(jobj.get("division_id").getAsString());
        }if (!jobj.get("partner_type").isJsonNull()) {
            // The label depends on partner_type, compared case-sensitively. "Supplier" with
            // service_company_id 12 gives "Supplier - 12". "Customer" with a JSON-null customer_id
            // gives just "Customer". Any other value gives an empty label. Only the id key for the
            // matching branch is read.
            String txt_partnertype = "";
            if(jobj.get("partner_type").getAsString().equals("Supplier")){
                txt_partnertype = jobj.get("partner_type").getAsString();
                if (!jobj.get("service_company_id").isJsonNull()) {
                    txt_partnertype += " - "+jobj.get("service_company_id").getAsString();
                }
            }else if(jobj.get("partner_type").getAsString().equals("Customer")){
                txt_partnertype = jobj.get("partner_type").getAsString();
                if (!jobj.get("customer_id").isJsonNull()) {
                    txt_partnertype += " - "+jobj.get("customer_id").getAsString();
                }
            }
            holder.txt_partnertype.setText(txt_partnertype);
        }
    }
    public void addItems(JsonArray jArray) {
        // Appends to the array held since construction, then redraws every row because no precise
        // range is reported.
        jsonArray.addAll(jArray);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return jsonArray.size();
    }

    /**
     * Static, so it keeps no reference to the adapter. Each id must exist in
     * contract_detail_table, or the field is null and binding fails.
     */
    static class ContractHolder extends RecyclerView.ViewHolder {
        TextView txt_cno,txtamc,textcontract,textenddate,textstartdate,textwdept,textdivision,txt_status, txt_partnertype,textcustodian;

        public ContractHolder(@NonNull View itemView) {
            super(itemView);
            txt_cno = itemView.findViewById(R.id.txt_cno);
            txtamc  = itemView.findViewById(R.id.txtamc);
            textcontract = itemView.findViewById(R.id.textcontract);
            textenddate = itemView.findViewById(R.id.textenddate);
            textstartdate = itemView.findViewById(R.id.textstartdate);
            textwdept = itemView.findViewById(R.id.textwdept);
            textdivision = itemView.findViewById(R.id.textdivision);
            txt_status = itemView.findViewById(R.id.txt_status);
            txt_partnertype = itemView.findViewById(R.id.txt_partnertype);
            textcustodian = itemView.findViewById(R.id.textcustodian);

        }
    }
}

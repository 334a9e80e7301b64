/*
 * Shows a list of service requests held as a Gson JsonArray, one RecyclerView row per element.
 * Each bind reads the element at the row's position and fills the request number, created date,
 * department, description, bracketed status and work order number. It then shows or hides the
 * optional job type, sub work, work order, problem list and work details sections, depending on
 * whether each has data. The pm_cali names are joined into one text line, and the work_details
 * array is handed to a nested HistoryWorkDetail_adapter inside the row. The constructor keeps the
 * given array itself, so the row count and every bind read it directly.
 */
package com.lorsarix.lorsarix.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Model.SingleServiceReqData;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class ServiceHistoryAdapter extends RecyclerView.Adapter<ServiceHistoryAdapter.DetailsViewHolder> {

    Context context;
    Activity activity;

    SingleServiceReqData servicelist = null;

    public static Dialog dialog;
    static Button ok, cancel;
    static TextView errormsg;
    static String parserResp, response;
    static ArrayList<String> tourimage2 = new ArrayList<>();
    private Boolean neterror = false;
    Button back;
    ImageView viewimage;

    TextView  txt_reqno, txtcontime, txtesttime, txtassetid, txtproblemlist,
           txtwdate, txtwstdate, txtwno, txtwstatus, txtholdtime,
            txtapproveddate, txtwdeptapproveddate, txtwdeptapprovedby, txtapprovedby,
            txtwdeptremarks, txtdeptremarks;


    TextView txt_ast, txt_job, txt_sts, txt_fac,txt_created,
            txt_by, txt_description, txt_date, txt_time, txt_reqtype, txttech;



    LinearLayout imagelyt,lyt_deptapprovedate, lyt_wdeptapprovedate, lyt_workorder;
    LinearLayout lytasset, lytdeptapprove, lytwdeptapprove, lytwdeptapproveremarks, lytdeptapproveremarks, lytassetid;
    ProgressDialog pDialog, progressDialog;
    APIServices apiInterface;
    AppUtils utils;
    String userid,  workgp_label;
    static String clientid;
    SharedPrefManager sharedPrefManager;

    String taskid = "";
    String imageurl = "";
    int val;
    String[] totaskidarr, totask_statusdescarr;
    /**
     * Source rows. Each element must be a JSON object, and its index in the array is the adapter
     * position.
     */
    JsonArray servicerrequests;

    public ServiceHistoryAdapter(Context context, JsonArray servicerrequests, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.servicerrequests = servicerrequests;
    }


    @Override
    public DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.servicehistoryadapter_layout, parent, false);
        // The adapter's stored context, not the parent's, is passed to the holder, which uses it
        // to build the nested list's layout manager.
        return new DetailsViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(DetailsViewHolder holder, int position) {

        // Each object must carry every key read below. Gson returns null for a missing key, so a
        // missing field throws a NullPointerException. A JSON null in request_no, created_at,
        // workdepartmentname, jobdescription or status also throws, because getAsString is
        // unsupported on JsonNull.
        JsonObject curobject = servicerrequests.get(position).getAsJsonObject();

        holder.reqno.setText(curobject.get("request_no").getAsString());
        holder.txt_createddate.setText(curobject.get("created_at").getAsString());
        holder.txt_wdept.setText(curobject.get("workdepartmentname").getAsString());
        holder.txt_desc.setText(curobject.get("jobdescription").getAsString());
        // The status is wrapped in brackets, so open is shown as [open].
        holder.txtstatus.setText("[" + curobject.get("status").getAsString() + "]");
        // A JSON null work order number becomes an empty string, and the visibility check further
        // down depends on that empty value.
        holder.txt_wo.setText(curobject.get("workorder_no").isJsonNull() ? "" : curobject.get("workorder_no").getAsString());


        // A JSON null job_type or an empty string hides the job type line, and any
        // other value is shown.
        if(!curobject.get("job_type").isJsonNull()){
            if (curobject.get("job_type").getAsString().equals("")) {
                holder.lytjobtype.setVisibility(View.GONE);
            } else {
                holder.lytjobtype.setVisibility(View.VISIBLE);
                holder.txtjobtype.setText(curobject.get("job_type").getAsString());
            }
        } else {
            holder.lytjobtype.setVisibility(View.GONE);
        }


        // Same rule as job_type: null or empty hides, anything else is shown.
        if(!curobject.get("sub_work").isJsonNull()  ){
            if (curobject.get("sub_work").getAsString().equals("")) {
                holder.lytsubwork.setVisibility(View.GONE);
            } else {
                holder.lytsubwork.setVisibility(View.VISIBLE);
                holder.txtsubwork.setText(curobject.get("sub_work").getAsString());
            }
        } else {
            holder.lytsubwork.setVisibility(View.GONE);
        }


        // A missing or empty work order number hides the work order line. Otherwise the text set
        // above stays visible.
if(holder.txt_wo.getText().toString().equals("")){
    holder.linear_wo.setVisibility(View.GONE);
} else {
    holder.linear_wo.setVisibility(View.VISIBLE);
}






        // pm_cali must be an array, possibly empty, whose elements each have a name. A comma
        // follows every name, so entries A and B give A,B, with the trailing comma kept.
        JsonArray pmcaliSpinner = curobject.get("pm_cali").getAsJsonArray();
        String problemlist = "";
        for (int i = 0; i < pmcaliSpinner.size(); i++) {
            JsonObject curobject1 = pmcaliSpinner.get(i).getAsJsonObject();

            problemlist = problemlist + curobject1.get("name").getAsString() + ",";
        }
        // An empty pm_cali array leaves the string empty and hides the section. A single entry
        // with an empty name still gives a lone comma, so the section stays visible.
        if (problemlist.equals("")) {
            holder.linearproblemlist.setVisibility(View.GONE);
        }
        else
        {

            holder.linearproblemlist.setVisibility(View.VISIBLE);
            holder.txtproblemlist.setText(problemlist);
        }

        // work_details must be an array. When it is non-empty, a new nested adapter is built on
        // every bind and replaces whatever the reused holder showed before.
        JsonArray asset_statusSpinner = curobject.get("work_details").getAsJsonArray();
        if (asset_statusSpinner.size() != 0) {

            HistoryWorkDetail_adapter frequencyadapter=new HistoryWorkDetail_adapter(context,asset_statusSpinner);
            holder.rviewworkdetails.setAdapter(frequencyadapter);
            holder.lytworkdetails.setVisibility(View.VISIBLE);


        } else {
            // When the array is empty, the nested adapter from an earlier bind stays attached, but
            // its whole section is hidden.
            holder.lytworkdetails.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Adds nothing beyond the base class behaviour.
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the array kept from the constructor.
        return servicerrequests.size();
    }

    /**
     * Looks up each row's views once, when the row is inflated, so binds only set text, visibility
     * and the nested adapter.
     */
    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        Context context;
        private TextView txt_request, reqno, txt_prfdate, txtsubwork, txt_wo, txtjobtype, txt_tech,txt_createddate;
        private TextView txt_prftime, txt_status, txt_desc, txtstatus, txt_wdept, txtproblemlist;
        private LinearLayout  lytjobtype, lytsubwork;
        RecyclerView rviewworkdetails;
        private LinearLayout lytdiv, lytworkdetails,linearproblemlist, linear_wo;

        private ImageView img_cancel, txt_editevent;
        private String datetime, str_eventid;

        public DetailsViewHolder(View view, Context context) {
            super(view);
            this.context = context;

            lytjobtype = view.findViewById(R.id.lytjobtype);
            lytsubwork = view.findViewById(R.id.lytsubwork);
            txtsubwork = view.findViewById(R.id.txt_subwork);
            txtjobtype = view.findViewById(R.id.txt_jobtype);
            rviewworkdetails=view.findViewById(R.id.rviewworkdetails);
            lytworkdetails=view.findViewById(R.id.lytworkdetails);
            txt_wdept = view.findViewById(R.id.txt_wdept);
            linearproblemlist = view.findViewById(R.id.linear_problemlist);
            txtproblemlist = view.findViewById(R.id.txt_problemlist);
            reqno = view.findViewById(R.id.txt_reqno);
            txt_desc = view.findViewById(R.id.txt_jobdes);
            txt_wo=view.findViewById(R.id.txt_wono);
            txt_tech=view.findViewById(R.id.txt_tech);
            txtstatus=view.findViewById(R.id.txt_status);
            txt_createddate=view.findViewById(R.id.txt_createddate);
            linear_wo=view.findViewById(R.id.linear_wo);



            // The nested work details list gets a vertical linear layout once per holder, so each
            // bind only swaps its adapter. setHasFixedSize tells RecyclerView that changes to the
            // nested list's contents do not change that list's own size.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            rviewworkdetails.setLayoutManager(linearLayoutManager);
            rviewworkdetails.setHasFixedSize(true);


        }

    }

}

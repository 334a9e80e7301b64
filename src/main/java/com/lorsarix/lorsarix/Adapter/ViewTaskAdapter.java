/*
 * Lists service requests in a RecyclerView, one card per Servicerrequest, and turns each card's
 * buttons into navigation to other fragments. onCreateViewHolder inflates the card layout, and
 * DetailsViewHolder looks up the card's child views once. onBindViewHolder then fills those views
 * from the list entry at the bound position and sets each view's visibility by request type,
 * status and optional fields. The edit and view buttons both open EditserviceRequest_fragment with
 * a Bundle of the request's fields, while the history button opens ViewServiceHistoryFragment with
 * the asset identifiers. The list passed to the constructor is the one the adapter reads and
 * grows, so addItems changes it in place and redraws every row.
 */
package com.lorsarix.lorsarix.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Fragments.EditserviceRequest_fragment;
import com.lorsarix.lorsarix.Fragments.ViewServiceHistoryFragment;
import com.lorsarix.lorsarix.Model.Servicerrequest;
import com.lorsarix.lorsarix.Model.SingleServiceReqData;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class ViewTaskAdapter extends RecyclerView.Adapter<ViewTaskAdapter.DetailsViewHolder> {

    TextView txtwno,txtwdate,txtwstatus,txttech,txtesttime,txtholdtime,txtcontime,txtdeptremarks,txtapprovedby,txtapproveddate;
    static TextView errormsg;
    TextView txt_reqno, txt_reqtype, txt_sts, txt_description, txt_fac, txtproblemlist;
    static Button cancel;
    static Button ok;
    LinearLayout lytasset,lytassetid;
    ImageView viewimage;
    LinearLayout lytwdeptapproveremarks,lytdeptapproveremarks,lytdeptapprove,lytwdeptapprove;
    TextView txt_by;
    LinearLayout lyt_workorder;
    TextView txtassetid,txt_date, txt_time,txtwstdate,txtwdeptapproveddate,txtwdeptapprovedby,txtwdeptremarks;
    AppUtils utils;
    public static Dialog dialog;
    String taskid = "";
    String imageurl = "";
    ProgressDialog progressDialog;
    private Boolean neterror=false;
    SharedPrefManager sharedPrefManager;
    String userid;
    static String clientid;
    /**
     * Backing list for every row. The constructor keeps the caller's reference, so entries
     * appended through addItems also appear in the caller's list, and getItemCount reads its size
     * on each layout.
     */
    ArrayList<Servicerrequest> servicerrequests;
    ProgressDialog pDialog;
    APIServices apiInterface;
    SingleServiceReqData servicelist=null;
    static  String response;
    Button back;
    TextView txt_ast,txt_job,txt_created;
    LinearLayout lyt_deptapprovedate,lyt_wdeptapprovedate;
    static String parserResp;
    int val;
    String workgp_label;
    LinearLayout imagelyt;
    static ArrayList<String> tourimage2 = new ArrayList<>();
    String[] totask_statusdescarr;
    String[] totaskidarr;
    /**
     * Used for colour resources, for AppUtils, and as the FragmentActivity whose screen the click
     * handlers replace. It must therefore be castable to FragmentActivity by the time a button is
     * clicked.
     */
    Context context;
    Activity activity;

    /**
     * Stores the context, activity and list exactly as given; nothing is fetched here. The list
     * must be non-null before RecyclerView first asks for the item count.
     */
    public ViewTaskAdapter(Context context, ArrayList<Servicerrequest> servicerequests, Activity activity) {
        this.context = context;
        this.activity=activity;
        this.servicerrequests = servicerequests;
    }

    @Override
    public DetailsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself. The
        // holder receives the adapter's stored context, not the parent's.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewservicerequest , viewGroup, false);
        return new DetailsViewHolder(view,context);
    }
    /**
     * Fills one recycled card. RecyclerView reuses holders across positions, so every optional
     * view is set both ways (VISIBLE or GONE, text or empty) and nothing from the previously bound
     * request remains. Status, request type, division name and sublocation name are dereferenced
     * without null checks, so each entry needs them set.
     */
    @Override
    public void onBindViewHolder(DetailsViewHolder holder, final int position) {
        utils=new AppUtils(context);

        // The destination sublocation row appears only for a non-null, non-empty name.
        if(servicerrequests.get(position).getTo_sublocationname() !=null && !servicerrequests.get(position).getTo_sublocationname().equals("")){
            holder.lyttosubloc.setVisibility(View.VISIBLE);
            holder.txttosubloc.setText(servicerrequests.get(position).getTo_sublocationname().toString());
        } else {
            holder.lyttosubloc.setVisibility(View.GONE);
        }

        // This is an exact, case-sensitive match. Only asset complaints show the history button
        // and the barcode row, because history is looked up by asset.
        if(servicerrequests.get(position).getRequestType().equals("Asset Complaint")){
            holder.imghistory.setVisibility(View.VISIBLE);
            holder.lytqr.setVisibility(View.VISIBLE);
        } else {
            holder.imghistory.setVisibility(View.GONE);
            holder.lytqr.setVisibility(View.GONE);
        }
        // The text is cleared to "" otherwise, so a recycled card does not keep the previous
        // request's barcode.
        if(servicerrequests.get(position).getAsset_bar_code() !=null && !servicerrequests.get(position).getAsset_bar_code().equals("")){
            holder.txtqr.setText(servicerrequests.get(position).getAsset_bar_code().toString());
        } else {
            holder.txtqr.setText("");
        }


        holder.txt_div.setText(servicerrequests.get(position).getDivisionname().toString());

        holder.txtsubloc.setText(servicerrequests.get(position).getSublocationname().toString());

        // A facility complaint with no requester shows its request number in the primary colour.
        // Every other case, including a facility complaint that has a requester, resets the colour
        // to black.
        if(servicerrequests.get(position).getRequestType().equals("Facility Complaint") && (servicerrequests.get(position).getRequestedBy() ==null || servicerrequests.get(position).getRequestedBy().equals(""))){
            holder.reqno.setTextColor(context.getResources().getColor(R.color.colorPrimary,null));
        } else {
            holder.reqno.setTextColor(context.getResources().getColor(R.color.color_black,null));
        }
        // Requester, asset, dates and job description are passed straight to setText, which shows
        // a null value as empty text.
        holder.txt_request.setText(servicerrequests.get(position).getRequestedBy());
        holder.txt_asset.setText(servicerrequests.get(position).getAssetName());
        holder.txt_prfdate.setText(servicerrequests.get(position).getRequestDate());
        holder.txt_job.setText(servicerrequests.get(position).getJobDescription());
        holder.txt_createddate.setText(servicerrequests.get(position).getCreatedAt());
        holder.txt_wdept.setText(String.valueOf(servicerrequests.get(position).getWorkDepartmentId()));

        // The technician row is hidden when the id is null or equals the empty string.
        if(servicerrequests.get(position).getTechnicianId() !=null && !servicerrequests.get(position).getTechnicianId().equals("")){
            holder.txttech.setText(String.valueOf(servicerrequests.get(position).getTechnicianId()));
            holder.linear_tech.setVisibility(View.VISIBLE);
        }else{
            holder.linear_tech.setVisibility(View.GONE);
        }


        // Red marks pending requests. The check ignores case, so "pending" and "PENDING" are red
        // too.
        if (servicerrequests.get(position).getStatus().equalsIgnoreCase("Pending")) {
            holder.txt_status.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            holder.txt_status.setTextColor(context.getResources().getColor(R.color.color_black));
        }
        // The division row is shown only when the AppUtils setting equals exactly "1"; any other
        // value hides it.
        if(utils.getShow_division_column().equals("1")){
            holder.lytdiv.setVisibility(View.VISIBLE);
        }else{
            holder.lytdiv.setVisibility(View.GONE);
        }
        holder.txt_status.setText(servicerrequests.get(position).getStatus());
        holder.txt_priority.setText(servicerrequests.get(position).getRequestType());
        // Example: request number SR10 with priority High shows "SR10   ( High )". Because this is
        // string concatenation, a null priority shows as "( null )".
        holder.reqno.setText(servicerrequests.get(position).getRequestNo()+"   ( "+servicerrequests.get(position).getJobPriority()+" )");


        // getPm_cali must return a non-null list; an empty list hides the problem row.
        if(servicerrequests.get(position).getPm_cali().size() !=0){
            int len=servicerrequests.get(position).getPm_cali().size();
            String pmproblist="";
            // comma-separated list of the problem names
            for (int d=0;d<len;){
                JsonObject obj=new JsonObject();
                pmproblist=pmproblist+servicerrequests.get(position).getPm_cali().get(d).getAsJsonObject().get("name").getAsString();
                // Each element must be a JSON object with a string "name". d is advanced before
                // the check, so commas go only between names. Example with names A, B, C and len
                // 3: after A, d=1≠3 adds a comma; after B, d=2 adds a comma; after C, d=3 ends the
                // loop. The result is "A,B,C" with no trailing comma.
                d=d+1;
                if(d!=len){
                    pmproblist=pmproblist+",";
                }
            }

            holder.txtproblemlist.setText(pmproblist);
            holder.linearproblemlist.setVisibility(View.VISIBLE);
        } else {
            holder.linearproblemlist.setVisibility(View.GONE);
        }


        // Edit is offered only for the exact statuses "Pending" or "Completed". Unlike the colour
        // check, this comparison is case-sensitive, so a status of "pending" is shown red but gets
        // no edit button.
        if (servicerrequests.get(position).getStatus().equals("Pending")  || servicerrequests.get(position).getStatus().equals("Completed")) {
            holder.imgedit.setVisibility(View.VISIBLE);
        } else {
            holder.imgedit.setVisibility(View.GONE);
        }

        //edit
        holder.imgedit.setOnClickListener(new View.OnClickListener() {
            // The handler reads the list at the captured position when clicked, not when bound. It
            // therefore uses whatever entry sits at that index at click time.
            @Override
            public void onClick(View view) {
                Fragment fragment = new EditserviceRequest_fragment();
                Bundle bundle = new Bundle();
                // getUpdatedAt must be non-null; its getDate string is passed on as "updatedat".
                bundle.putString("updatedat",servicerrequests.get(position).getUpdatedAt().getDate());
                bundle.putString("id",servicerrequests.get(position).getRequestNo());
                bundle.putString("rfid",servicerrequests.get(position).getAssetId());
                bundle.putString("hashid",servicerrequests.get(position).getId());
                bundle.putString("createddate",servicerrequests.get(position).getCreatedAt());
                bundle.putString("companyid",servicerrequests.get(position).getCompanyIdapi());

                // String.valueOf turns the numeric or object workorder values into text, so the
                // fragment receives strings for all of these keys.
                bundle.putString("workorderno", String.valueOf(servicerrequests.get(position).getWorkorderNo()));
                bundle.putString("workorderdate", servicerrequests.get(position).getWorkorderDate());
                bundle.putString("workorderstatus", String.valueOf(servicerrequests.get(position).getWorkorderStatus()));
                bundle.putString("technician", String.valueOf(servicerrequests.get(position).getTechnicianId()));
                bundle.putString("estimatedtime", String.valueOf(servicerrequests.get(position).getEstimatedTime()));
                bundle.putString("holdtime", String.valueOf(servicerrequests.get(position).getHoldTime()));
                bundle.putString("consumedtime", String.valueOf(servicerrequests.get(position).getConsumedTime()));
                bundle.putString("status", servicerrequests.get(position).getStatus());


                // Optional text fields are sent as "" when null, so the fragment always finds the
                // key. "critictype" below is the exception: its key is absent when the value is
                // null.
                if (servicerrequests.get(position).getDept_approve_remarks() != null){
                    bundle.putString("deptapprovedremarks", servicerrequests.get(position).getDept_approve_remarks().toString());
                }
                else{
                    bundle.putString("deptapprovedremarks", "");
                }

                if (servicerrequests.get(position).getSub_work() != null){
                    bundle.putString("subwork", servicerrequests.get(position).getSub_work().toString());
                }
                else{
                    bundle.putString("subwork", "");
                }

                if (servicerrequests.get(position).getJob_type() != null){
                    bundle.putString("jobtype", servicerrequests.get(position).getJob_type().toString());
                }
                else{
                    bundle.putString("jobtype", "");
                }

                if (servicerrequests.get(position).getWorkdept_approve_remarks() != null){
                    bundle.putString("workdeptapprovedremarks", servicerrequests.get(position).getWorkdept_approve_remarks().toString());
                }
                else{
                    bundle.putString("workdeptapprovedremarks", "");
                }

                if (servicerrequests.get(position).getCriticalityType() != null){
                    bundle.putString("critictype", servicerrequests.get(position).getCriticalityType().toString());
                }


                // The approval date decides the whole group. When the date is set, the approver
                // and the approved flag are also converted with toString, so they must be
                // non-null. When it is unset, all three keys are "".
                if (servicerrequests.get(position).getDept_approved_date() != null){
                    bundle.putString("deptapprovedby", servicerrequests.get(position).getDept_approved_by().toString());
                    bundle.putString("deptapproveddate", servicerrequests.get(position).getDept_approved_date().toString());
                    bundle.putString("deptapproved", servicerrequests.get(position).getDept_approve().toString());
                }
                else{
                    bundle.putString("deptapprovedby", "");
                    bundle.putString("deptapproveddate", "");
                    bundle.putString("deptapproved", "");
                }

                // The work-department approval follows the same rule: its date decides whether
                // approver, date and flag are converted or all sent as "".
                if (servicerrequests.get(position).getWorkdept_approved_date() != null){
                    bundle.putString("wdeptapprovedby", servicerrequests.get(position).getWorkdept_approved_by().toString());
                    bundle.putString("wdeptapproveddate", servicerrequests.get(position).getWorkdept_approved_date().toString());
                    bundle.putString("wdeptapproved", servicerrequests.get(position).getWorkdept_approve().toString());
                }
                else{
                    bundle.putString("wdeptapprovedby", "");
                    bundle.putString("wdeptapproveddate", "");
                    bundle.putString("wdeptapproved", "");
                }

                if (servicerrequests.get(position).getAssetStatus() != null){
                    bundle.putString("assetsstatus", servicerrequests.get(position).getAssetStatus().toString());
                }
                else{
                    bundle.putString("assetsstatus", "");
                }



                // Arguments are attached before the transaction, so the new fragment can read them
                // when it is created. The tag "WorkOrder_mainFragment" goes to
                // Utilities.changemainFragment, and the cast requires the stored context to be a
                // FragmentActivity.
                fragment.setArguments(bundle);
                Utilities.getInstance(context).changemainFragment(fragment, "WorkOrder_mainFragment", (FragmentActivity) context);

                bundle.putString("type", "E");
            }


        });

        //history
        holder.imghistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new ViewServiceHistoryFragment();
                Bundle bundle = new Bundle();

                // The barcode defaults to "", so the history fragment never receives a null
                // barcode string. "id" carries the API asset id and "asset" carries the asset id
                // field.
                String barcode="";
                if(servicerrequests.get(position).getAsset_bar_code() !=null){
                    barcode=servicerrequests.get(position).getAsset_bar_code();
                }

                bundle.putString("id",servicerrequests.get(position).getAssetid_api());
                bundle.putString("asset",servicerrequests.get(position).getAssetId());
                bundle.putString("barcode",barcode);


                fragment.setArguments(bundle);
                Utilities.getInstance(context).changemainFragment(fragment, "WorkOrder_mainFragment", (FragmentActivity) context);
            }


        });



        // Opens the same fragment as the edit button, but marks the bundle with type "V" and omits
        // "companyid". The listener is set on every bind, and this method never changes this
        // button's visibility.
        holder.imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new EditserviceRequest_fragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", "V");
                bundle.putString("updatedat",servicerrequests.get(position).getUpdatedAt().getDate());
                bundle.putString("id",servicerrequests.get(position).getRequestNo());

                bundle.putString("workorderno", String.valueOf(servicerrequests.get(position).getWorkorderNo()));
                bundle.putString("workorderdate", servicerrequests.get(position).getWorkorderDate());
                bundle.putString("workorderstatus", String.valueOf(servicerrequests.get(position).getWorkorderStatus()));
                bundle.putString("technician", String.valueOf(servicerrequests.get(position).getTechnicianId()));
                bundle.putString("estimatedtime", String.valueOf(servicerrequests.get(position).getEstimatedTime()));
                bundle.putString("holdtime", String.valueOf(servicerrequests.get(position).getHoldTime()));
                bundle.putString("consumedtime", String.valueOf(servicerrequests.get(position).getConsumedTime()));
                bundle.putString("status", servicerrequests.get(position).getStatus());

                bundle.putString("rfid",servicerrequests.get(position).getAssetId());
                bundle.putString("hashid",servicerrequests.get(position).getId());
                bundle.putString("createddate",servicerrequests.get(position).getCreatedAt());

                // Applies the same null-to-"" defaults and approval-date grouping as the edit
                // handler. The keys are put in a different order, which does not affect the
                // Bundle.
                if (servicerrequests.get(position).getSub_work() != null){
                    bundle.putString("subwork", servicerrequests.get(position).getSub_work().toString());
                }
                else{
                    bundle.putString("subwork", "");
                }
                if (servicerrequests.get(position).getJob_type() != null){
                    bundle.putString("jobtype", servicerrequests.get(position).getJob_type().toString());
                }
                else{
                    bundle.putString("jobtype", "");
                }

                if (servicerrequests.get(position).getDept_approve_remarks() != null){
                    bundle.putString("deptapprovedremarks", servicerrequests.get(position).getDept_approve_remarks().toString());
                }
                else{
                    bundle.putString("deptapprovedremarks", "");
                }

                if (servicerrequests.get(position).getWorkdept_approve_remarks() != null){
                    bundle.putString("workdeptapprovedremarks", servicerrequests.get(position).getWorkdept_approve_remarks().toString());
                }
                else{
                    bundle.putString("workdeptapprovedremarks", "");
                }

                if (servicerrequests.get(position).getCriticalityType() != null){
                    bundle.putString("critictype", servicerrequests.get(position).getCriticalityType().toString());
                }


                if (servicerrequests.get(position).getDept_approved_date() != null){
                    bundle.putString("deptapprovedby", servicerrequests.get(position).getDept_approved_by().toString());
                    bundle.putString("deptapproveddate", servicerrequests.get(position).getDept_approved_date().toString());
                    bundle.putString("deptapproved", servicerrequests.get(position).getDept_approve().toString());
                }
                else{
                    bundle.putString("deptapprovedby", "");
                    bundle.putString("deptapproveddate", "");
                    bundle.putString("deptapproved", "");
                }


                if (servicerrequests.get(position).getWorkdept_approved_date() != null){
                    bundle.putString("wdeptapprovedby", servicerrequests.get(position).getWorkdept_approved_by().toString());
                    bundle.putString("wdeptapproveddate", servicerrequests.get(position).getWorkdept_approved_date().toString());
                    bundle.putString("wdeptapproved", servicerrequests.get(position).getWorkdept_approve().toString());
                }
                else{
                    bundle.putString("wdeptapprovedby", "");
                    bundle.putString("wdeptapproveddate", "");
                    bundle.putString("wdeptapproved", "");
                }



                if (servicerrequests.get(position).getAssetStatus() != null){
                    bundle.putString("assetsstatus", servicerrequests.get(position).getAssetStatus().toString());
                }
                else{
                    bundle.putString("assetsstatus", "");
                }




                fragment.setArguments(bundle);
                Utilities.getInstance(context).changemainFragment(fragment, "WorkOrder_mainFragment", (FragmentActivity) context);
            }


        });
    }

    /**
     * Only defers to the superclass.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Appends the new entries to the backing list and redraws all rows with notifyDataSetChanged
     * rather than a range insert. An empty argument still triggers a full redraw.
     */
    public void addItems(ArrayList<Servicerrequest> servicerrequests1) {
        int pos = servicerrequests.size();
        servicerrequests.addAll(servicerrequests1);
        notifyDataSetChanged();
    }

    /**
     * The count comes straight from the backing list, so it reflects appends at once.
     */
    @Override
    public int getItemCount() {
        return servicerrequests.size();
    }

    /**
     * This is a non-static inner class, so it can reach the adapter. It looks up each child view
     * once per inflated card, so binding never searches the view hierarchy again.
     */
    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        Context context;
        private LinearLayout lytdiv,lytqr;
        private TextView txtqr;

        private TextView txt_div,txttosubloc;
        private ImageView txt_editevent;
        private ImageView img_cancel;

        private TextView reqno;
        private String str_eventid;
        private String datetime;
        private LinearLayout li_layout, imgview, imgedit,imghistory,linearproblemlist,lyttosubloc;
        private TextView txttech,txtproblemlist;
        private TextView txtsubloc,txt_wdept;
        private TextView txt_request, txt_asset, txt_prfdate,txt_createddate, txt_prftime, txt_status, txt_desc, txt_priority;
        private LinearLayout linear_tech;
        private TextView txt_job;

        /**
         * Each child is found once by its id in the inflated card layout. findViewById returns
         * null for any id that layout lacks.
         */
        public DetailsViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            lytdiv = (LinearLayout) itemView.findViewById(R.id.lytdiv);
            lytqr = (LinearLayout) itemView.findViewById(R.id.lytqr);
            txtqr = (TextView) itemView.findViewById(R.id.txtqr);
            linear_tech=(LinearLayout)itemView.findViewById(R.id.linear_tech);
            txttech=(TextView)itemView.findViewById(R.id.txt_tech);
            txt_wdept=(TextView)itemView.findViewById(R.id.txt_wdept);
            linearproblemlist=(LinearLayout)itemView.findViewById(R.id.linear_problemlist);
            txtproblemlist=(TextView)itemView.findViewById(R.id.txt_problemlist);
            txt_div =itemView.findViewById(R.id.txt_div);
            txttosubloc =itemView.findViewById(R.id.txttosubloc);
            lyttosubloc = itemView.findViewById(R.id.lyttosubloc);
            txt_editevent = (ImageView) itemView.findViewById(R.id.btn_edtevent);
            imgedit = (LinearLayout) itemView.findViewById(R.id.imgedit);
            imghistory = (LinearLayout) itemView.findViewById(R.id.imghistory);
            imgview = (LinearLayout) itemView.findViewById(R.id.imgview);
            txt_job = itemView.findViewById(R.id.txt_job);
            img_cancel= (ImageView) itemView.findViewById(R.id.txt_cancel);
            li_layout = (LinearLayout) itemView.findViewById(R.id.linear_layout);
            reqno = (TextView) itemView.findViewById(R.id.txt_reqno);
            txt_asset = (TextView) itemView.findViewById(R.id.txt_asset);
            txt_priority = (TextView) itemView.findViewById(R.id.txt_priority);
            txtsubloc = (TextView) itemView.findViewById(R.id.txt_subloc);
            txt_request = (TextView) itemView.findViewById(R.id.txt_request);
            txt_status = (TextView) itemView.findViewById(R.id.txt_status);
            txt_prfdate = (TextView) itemView.findViewById(R.id.txt_prfdate);
            txt_prftime = (TextView) itemView.findViewById(R.id.txt_prftime);
            txt_desc = (TextView) itemView.findViewById(R.id.txt_desc);
            txt_createddate = (TextView) itemView.findViewById(R.id.txt_createddate);


        }
    }



}

/*
 * Binds a list of work order records to RecyclerView rows, each inflated from the viewworkorder
 * layout. onBindViewHolder copies fields from the WorkOrderDetails at the bound position into the
 * row's cached views. It shows or hides optional sections (to-sublocation, QR code, division,
 * service request, preferred date) depending on whether the record, or for division the AppUtils
 * setting, supplies a value. Tapping a row packs the record's identifiers into a Bundle and swaps
 * in a WorkOrderFragment through Utilities. Tapping the cancel icon opens an archive confirmation
 * dialog; on confirm it checks the network and, when offline, shows a no-connection dialog.
 * addItems appends to the same list object passed to the constructor, so the caller's list and the
 * adapter's stay one list.
 */
package com.lorsarix.lorsarix.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Fragments.WorkOrderFragment;
import com.lorsarix.lorsarix.Model.Event_Model;
import com.lorsarix.lorsarix.Model.WorkOrderDetails;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

public class ViewWorkAdapter extends RecyclerView.Adapter<ViewWorkAdapter.DetailsViewHolder>{

    Context context;
    static String parserResp ;
    List<WorkOrderDetails> workOrderDetails;
    ArrayList<Event_Model>   eventModel_array = new ArrayList<>();
    ProgressDialog pDialog;
    private Boolean neterror = false;
    String[] servicereq,suppliername,requestedbyarr,contractername,statsarr,assetarr,status_date,remark,request_type,contact_name,contact_no,reqdatearr,reqtimearr,reqnoarr,estimated_time,workid,hold_time,servicerequest_id,consumed_time,available_time,within_contract,notify_supplier,created_date, workdue;
    /**
     * Static, so every adapter instance shares this reference and the button and message fields
     * below it. Each tap on a cancel icon overwrites them, and every listener dismisses whichever
     * dialog is stored at the moment it runs.
     */
    public static Dialog          dialog;
    TextView status,statusdate,txtservicereq,supplier,withincontract,
            availdays,esttime,availtime,contime,holdtime,reqby,reqno,contract,contactno,contactname,requesttype;
    ImageView viewimage;
    AppUtils utils;
    TextView txt_by,txt_ast,txt_date,txt_description,txt_time,txtduedate,txt_job,txt_created,txt_reqno,txt_sts,txt_workno;
    Activity activity;
    String workgp_label,userid,taskid="";
    String[]  descriptarr,
            totask_tasktitlearr,
            totask_datetimearr, totask_assignsendemailarr,totask_assignsendsmsarr,totask_rejectsendemailarr,
            totask_rejectsendsmsarr, totask_entrysendemailarr,totask_entrysendsmsarr,totask_assign_toarr,totask_finishsendemailarr,
            totask_finishsendsmsarr, totask_assetnamearr,totask_enterdbyuseridarr,  totask_statusdescarr, totask_prioritydescarr,
            totask_assigntonamearr, totaskidarr,totask_workgroupnamearr,totask_commentsarr,upload_folder,totask_preferdatearr,totask_prefertimearr;
    int val;
    static String response;
    static String  clientid;
    static TextView errormsg;
    static Button ok,cancel;

    /**
     * The context is used for resources, AppUtils and Utilities, and is cast to FragmentActivity
     * when a row is tapped. It must therefore be a FragmentActivity, or the tap throws
     * ClassCastException.
     */
    public ViewWorkAdapter(Context context, List<WorkOrderDetails> workOrderDetails, Activity activity) {
        this.context = context;
        this.workOrderDetails = workOrderDetails;
        this.activity = activity;
    }

    @NonNull
    @Override
    public DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // still passed so the layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewworkorder, parent,false);
        DetailsViewHolder holder = new DetailsViewHolder(view, context);

        return  holder;
    }


    @Override
    public void onBindViewHolder(@NonNull final  DetailsViewHolder holder, final int position) {
        // A fresh AppUtils is built on each bind; it is read below for the division display
        // setting.
        utils = new AppUtils(context);
        // The to-sublocation row is shown only for a non-null, non-empty name; otherwise it is
        // hidden so a recycled row does not keep another record's value.
        if(workOrderDetails.get(position).getTo_sublocationname()!=null && !workOrderDetails.get(position).getTo_sublocationname().equals(""))
        {
            holder.lyttosub.setVisibility(View.VISIBLE);
            holder.txttosub.setText(workOrderDetails.get(position).getTo_sublocationname());
        }
        else
        {
            holder.lyttosub.setVisibility(View.GONE);
        }

        // The request type must be non-null here. The QR section appears only for the exact,
        // case-sensitive string "Asset Complaint".
        if(workOrderDetails.get(position).getRequestType().equals("Asset Complaint"))
        {
            holder.lytqr.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.lytqr.setVisibility(View.GONE);
        }
        // The barcode text is cleared when absent so a recycled holder does not show the previous
        // record's code.
        if(workOrderDetails.get(position).getAsset_bar_code()!=null && !workOrderDetails.get(position).getAsset_bar_code().equals(""))
        {
            holder.txtqr.setText(workOrderDetails.get(position).getAsset_bar_code().toString());
        }
        else
        {
            holder.txtqr.setText("");
        }
        holder.txtsubloc.setText(workOrderDetails.get(position).getSublocation_name());
        holder.txt_workdue.setText(workOrderDetails.get(position).getWorkDue());
        holder.txt_worktype.setText(workOrderDetails.get(position).getCategory());
        // The category must be non-null. Any case of "task" relabels the due field. For any other
        // category the label saved in the tag by the holder constructor is restored. For example,
        // a holder bound to a "Task" row and later reused for another category gets its original
        // layout label back.
        if(workOrderDetails.get(position).getCategory().equalsIgnoreCase("task"))
        {
            holder.txtduelabel.setText("Task Date & Time");
        }
        else
        {
            holder.txtduelabel.setText((CharSequence) holder.txtduelabel.getTag());
        }
        holder.txt_wdept.setText(workOrderDetails.get(position).getWorkdepartmentid());
        holder.txt_wono.setText(workOrderDetails.get(position).getRef());
        holder.txttech.setText(workOrderDetails.get(position).getTechnicianId());
        holder.txt_createddate.setText(workOrderDetails.get(position).getCreatedAt());
        holder.txt_asset.setText(workOrderDetails.get(position).getAsset());
        holder.txt_priority.setText(workOrderDetails.get(position).getWorkPriority());
        // Visibility comes from a global setting, not the record: only the exact value "1" shows
        // the division row.
        if(utils.getShow_division_column().equals("1"))
        {
            holder.lytdiv.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.lytdiv.setVisibility(View.GONE);
        }
        holder.txtdivision.setText(workOrderDetails.get(position).getDivisionid());
        // The id is compared as text, so an id of 0 hides the service request section while, say,
        // 152 shows it. The number is written to txt_reqno below in both cases.
        if(String.valueOf(workOrderDetails.get(position).getServicerequest_id()).equals("0"))
        {
            holder.lytsrreq.setVisibility(View.GONE);
        }
        else
        {
            holder.lytsrreq.setVisibility(View.VISIBLE);
        }
        // A null preferred date hides its row; any other value is shown through String.valueOf.
        if(workOrderDetails.get(position).getPreferred_date()==null)
        {
            holder.lytprdate.setVisibility(View.GONE);
        }
        else
        {
            holder.lytprdate.setVisibility(View.VISIBLE);
            holder.txtprdate.setText(String.valueOf(workOrderDetails.get(position).getPreferred_date()));
        }
        holder.txt_reqno.setText( String.valueOf(workOrderDetails.get(position).getServicerequest_id()));
        // "Pending" and "Assigned" in any letter case are shown red; every other status is black.
        // Both branches set a color so recycled rows never keep the old one.
        if (workOrderDetails.get(position).getWorkStatus().equalsIgnoreCase("Pending") || workOrderDetails.get(position).getWorkStatus().equalsIgnoreCase("Assigned")) {
            holder.txtst.setTextColor(context.getResources().getColor(R.color.red));

        } else {
            holder.txtst.setTextColor(context.getResources().getColor(R.color.color_black));

        }
        holder.txtst.setText(workOrderDetails.get(position).getWorkStatus());
        // The listener captures the position given at bind time. addItems calls
        // notifyDataSetChanged, which rebinds rows after appends.
        holder.li_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new WorkOrderFragment();
                Bundle bundle = new Bundle();
                // Sub work and job type are converted with String.valueOf when present and sent as
                // empty strings when null.
                if(workOrderDetails.get(position).getSub_work()!=null)
                {
                    bundle.putString("subwork",String.valueOf(workOrderDetails.get(position).getSub_work()) );


                }
                else
                {
                    bundle.putString("subwork","" );
                }
                if(workOrderDetails.get(position).getJob_type()!=null)
                {
                    bundle.putString("jobtype", String.valueOf(workOrderDetails.get(position).getJob_type()));
                }
                else
                {
                    bundle.putString("jobtype","" );
                }
               bundle.putString("wdept",workOrderDetails.get(position).getWorkdepartmentid());
                bundle.putString("assetid",workOrderDetails.get(position).getAssetId());
                bundle.putString("category",workOrderDetails.get(position).getCategory());
                bundle.putString("id",workOrderDetails.get(position).getRef());
                bundle.putString("hashid",workOrderDetails.get(position).getId());
                // The cast requires getTechnicianIdApi to return an ArrayList at runtime; any
                // other List implementation throws ClassCastException. The key is used exactly as
                // written.
                bundle.putStringArrayList("techinician",(ArrayList<String>) workOrderDetails.get(position).getTechnicianIdApi());
                bundle.putString("status",workOrderDetails.get(position).getWorkStatus());
                bundle.putString("workdepartmentid", String.valueOf(workOrderDetails.get(position).getWorkdepartmentidApi()));
                fragment.setArguments(bundle);
                // Replaces the main fragment under the tag "WorkOrder_mainFragment". It uses the
                // adapter context cast to FragmentActivity.
                Utilities.getInstance(context).changemainFragment(fragment, "WorkOrder_mainFragment", (FragmentActivity) context);
            }
        });


        holder.img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the row's own status and id.
                int i=position;
                // The user id, client id and task id are kept in adapter fields (clientid is
                // static) for the row whose icon was tapped.
                utils = new AppUtils(context);
                userid = utils.getLoginuserid();
                clientid = utils.getClientid();
                String flag = workOrderDetails.get(i).getWorkStatus();
                taskid = workOrderDetails.get(i).getId();
                // This check is case-sensitive, unlike the color check above. "Assigned" and "Not
                // Assigned" only show a toast, while any other status, including "Pending", opens
                // the confirmation dialog.
                if (flag.equals("Assigned") || flag.equals("Not Assigned")) {
                    Toast.makeText(context, "Only Finished task can be Archieved", Toast.LENGTH_SHORT).show();
                } else {
                    // A titleless dialog with a transparent window background is built from
                    // exitapp_fragment. It is not cancelable, so only its buttons close it.
                    dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.exitapp_fragment);
                    dialog.setCancelable(false);
                    // The buttons and message view are looked up in the dialog's own layout and
                    // stored in the shared static fields.
                    cancel = (Button) dialog.findViewById(R.id.cancel);
                    ok = (Button) dialog.findViewById(R.id.ok);
                    errormsg = (TextView) dialog.findViewById(R.id.errormsg);
                    errormsg.setText("Do you want to add to Archieve ?");
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The confirmation dialog is dismissed before the network check so the
                            // offline dialog does not stack on top of it.
                            dialog.dismiss();

                            boolean isConnected = Utilities.getInstance(context).isNetAvailable();
                            if (!isConnected) {

                                // The static dialog reference is replaced with a single-button
                                // dialog from singledialog. From here on, its own ok listener
                                // dismisses this new dialog.
                                dialog = new Dialog(context);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));
                                dialog.setContentView(R.layout.singledialog);
                                dialog.setCancelable(false);
                                ok = (Button) dialog.findViewById(R.id.ok);
                                errormsg = (TextView) dialog.findViewById(R.id.errormsg);
                                errormsg.setText("Sorry,no Internet connection,Please connect to Mobiledata or Wifi");
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }

                        }
                    });
                    // Shows the confirmation dialog after both listeners are attached.
                    dialog.show();
                }
            }
        });

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Appends to the shared list and rebinds every row. An empty list still triggers a full
     * refresh.
     */
    public void addItems( ArrayList<WorkOrderDetails> details )
    {
        workOrderDetails.addAll( details );
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is the size of the shared list, so that list must be non-null from
        // construction onward.
        return workOrderDetails.size();
    }

    /**
     * Caches view references once per inflated row so onBindViewHolder never searches the view
     * tree.
     */
    public class DetailsViewHolder extends RecyclerView.ViewHolder{
        Context context;
       private TextView txt_wono,txt_reqno,txtst,txt_wdept,txt_asset,txt_priority,
               txt_createddate,txt_workdue,txt_worktype,txttech,txtdivision,txtsubloc,txttosub,txtqr,txtprdate,txtduelabel;
        private ImageView addimage,txt_editevent,img_cancel,imgview;
        private String str_eventid,datetime;
        private LinearLayout li_layout,lytdiv,lytqr,lyttosub,lytprdate,lytsrreq;

        public DetailsViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
            lytprdate = (LinearLayout) itemView.findViewById(R.id.lytprdate);
            txtprdate = (TextView) itemView.findViewById(R.id.txtprdate);
            lytdiv = (LinearLayout) itemView.findViewById(R.id.lytdiv);
            lytqr = (LinearLayout) itemView.findViewById(R.id.lytqr);
            txtqr = (TextView) itemView.findViewById(R.id.txtqr);
            txtduelabel = (TextView) itemView.findViewById(R.id.txtduelabel);
            // Stores the label text from the layout as the view's tag before any bind changes it.
            // onBindViewHolder restores this text for non-task rows.
            txtduelabel.setTag(txtduelabel.getText());
            txtdivision = (TextView) itemView.findViewById(R.id.txtdivision);
            txttosub = (TextView) itemView.findViewById(R.id.txttosubloc);
            lyttosub = (LinearLayout) itemView.findViewById(R.id.lyttosub);
            txtsubloc = (TextView) itemView.findViewById(R.id.txtsubloc);
            lyttosub = (LinearLayout) itemView.findViewById(R.id.lyttosub);
            lytsrreq = (LinearLayout) itemView.findViewById(R.id.lytsrreq);

            txttech = (TextView) itemView.findViewById(R.id.txt_tech);
            addimage = (ImageView) itemView.findViewById(R.id.addimage);
            txt_editevent = (ImageView) itemView.findViewById(R.id.btn_edtevent);
            img_cancel = (ImageView) itemView.findViewById(R.id.txt_cancel);
            li_layout = (LinearLayout) itemView.findViewById(R.id.linear_layout);
            txt_wono = (TextView) itemView.findViewById(R.id.txt_wono);
            txt_reqno = (TextView) itemView.findViewById(R.id.txt_reqno);
            txtst = (TextView) itemView.findViewById(R.id.txt_status);
            txt_wdept = (TextView) itemView.findViewById(R.id.txt_wdept);
            txt_asset = (TextView) itemView.findViewById(R.id.txt_asset);
            txt_priority = (TextView) itemView.findViewById(R.id.txt_priority);
            txt_createddate = (TextView) itemView.findViewById(R.id.txt_createddate);
            txt_workdue = (TextView) itemView.findViewById(R.id.txt_prfdate);
            txt_worktype = (TextView) itemView.findViewById(R.id.txt_worktype);
        }

    }

}

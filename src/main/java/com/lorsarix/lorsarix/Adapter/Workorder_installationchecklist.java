/*
 * Shows a checklist as rows, each with a checkbox, the item text and damage and remarks fields,
 * for a screen whose save always sends both texts and returns to HomeActivity on success. Stored
 * texts are laid out by row through Workorder_checklist_adapter.byRow. onBindViewHolder restores
 * check state and texts, records pre-checked rows in the parallel lists selectedid and
 * selectedchecklist, and points the fragment's save button at callwebserviceforaddtoserver. The
 * holder's text watchers write each edit into damagelist or remarklist at the row's adapter
 * position, and the save reads the texts from those lists. Unlike the general checklist adapter,
 * rows are never locked by status and no field is hidden.
 */
package com.lorsarix.lorsarix.Adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Fragments.Workorder_checklist;
import com.lorsarix.lorsarix.Model.WorkOrder_Response;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Workorder_installationchecklist extends RecyclerView.Adapter<Workorder_installationchecklist.DetailsViewHolder>
{
    Context context;
    ProgressDialog progressDialog;
    SharedPrefManager sharedPrefManager;
    APIServices apiInterface;
    int position=0;
    /**
     * checklist holds each row's text and id_2 the checklist id at the same index; getItemCount is
     * the size of checklist.
     */
    List<String> checklist=null,id_2=null;
    List<String>damagelist=new ArrayList<>();
    List<String>remarklist=new ArrayList<>();
    /**
     * selectedchecklist and selectedid stay parallel, so entry i of each describes the same ticked
     * item.
     */
    List<String>selectedchecklist=new ArrayList<>();
    List<String>selectedid=new ArrayList<>();
    List<String>text1id,text2id;
    List<String>text1name,text2name;
    List<String>checkid,name;
    String hashid;
    Activity activity;

    /**
     * damagelist and remarklist hold the stored texts of db_damagelist and content_remarklist laid
     * out by row, and row edits go there.
     */
    public Workorder_installationchecklist(Context context, List<String> checklist, List<String> id, List<String> db_checkid, List<String> db_damagelist, List<String> db_remark, List<String> content_remarklist, ArrayList<String> db_checkid1, ArrayList<String> db_damagelist1, Activity activity, String orderhashid)
    {
        this.context=context;
        this.checklist=checklist;
        this.id_2=id;
        this.checkid=db_checkid1;
        this.name=db_damagelist1;
        // If db_remark or content_remarklist is null, byRow returns content_remarklist as it is,
        // so remarklist may be null.
        this.remarklist=Workorder_checklist_adapter.byRow(id,db_remark,content_remarklist);
        this.damagelist=Workorder_checklist_adapter.byRow(id,db_checkid,db_damagelist);
        this.text1id=db_checkid;
        this.text1name=db_damagelist;
        this.text2id=db_remark;
        this.text2name=content_remarklist;
        this.hashid=orderhashid;
        this.activity=activity;
    }
    @NonNull
    @Override
    public Workorder_installationchecklist.DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workorder_checklist_adapter, parent, false);
        return new Workorder_installationchecklist.DetailsViewHolder(view,context);
    }

    @Override
    public void onBindViewHolder(@NonNull final Workorder_installationchecklist.DetailsViewHolder holder, final int position)
    {
        // sharedPrefManager and apiInterface are set here and read by the save call, so a save
        // needs at least one bound row.
        RetrofitClient retrofitClient = new RetrofitClient();
        sharedPrefManager = new SharedPrefManager(this.context);
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        // A row starts checked when its id is in checkid. id_2 must cover every position in
        // checklist.
        // The listener of the row this holder showed before comes off first, or setChecked
        // would change that row's selection.
        holder.chkbx.setOnCheckedChangeListener(null);
        // With a null checkid the checkbox is left in its current state.
        if (checkid!=null) {
            if (checkid.contains(id_2.get(position)))
            {
                holder.chkbx.setChecked(true);
            }
            else
            {
                holder.chkbx.setChecked(false);
            }
        }
        holder.checklist.setText(checklist.get(position));
        if (text1id!=null && text1id.size()>position) {
            if (text1id.get(position)!=null) {
                // This setText triggers the damage watcher, which writes the same text back into
                // damagelist at this row.
                holder.damage.setText(damagelist.get(position));
            }
        }
        if (text2id!=null && text2id.size()>position) {
            if (text2id.get(position)!=null) {
                holder.remarks.setText(remarklist.get(position));
            }
        }
        // Pre-checked rows are added once; a later rebind finds the id already selected.
        if (holder.chkbx.isChecked()==true && !selectedid.contains(id_2.get(position))) {
            selectedchecklist.add(checklist.get(position));
            selectedid.add(id_2.get(position));
        }
        // position is fixed per holder because getItemViewType returns the position, so the
        // captured value stays correct.
        holder.chkbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked==true && !selectedid.contains(id_2.get(position))) {
                    selectedchecklist.add(checklist.get(position));
                    selectedid.add(id_2.get(position));
                } else if (isChecked==false && selectedid.indexOf(id_2.get(position))>=0) {
                    // Removing at the same index in both lists keeps them parallel. Example:
                    // selectedid ["3","8"]; unchecking 8 removes index 1 from both lists.
                    int index=selectedid.indexOf(id_2.get(position));
                    selectedid.remove(index);
                    selectedchecklist.remove(index);
                }
            }
        });
        // Each bind replaces the save listener with one that passes the same shared lists.
        Workorder_checklist.btn_saveevent.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                callwebserviceforaddtoserver(selectedchecklist,selectedid,remarklist,damagelist);
            }
        });
    }

    /**
     * Every selected id sends text1 and text2, read from damagelist and remarklist at that id's
     * row; a row past their end sends empty text. selectedchecklist needs at least
     * selectedid.size() entries.
     */
    private void callwebserviceforaddtoserver(List<String> selectedchecklist, List<String> selectedid, List<String> remarklist, List<String>damagelist)
    {
        progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        AppUtils appUtils = new AppUtils(context);
        // The endpoint is the base URL followed by the work order path and hashid.
        String baseUrl = appUtils.getBaseurl()+"/api/admin/work_order/work_order/"+hashid;
        final HashMap<String, String> worklist = new HashMap<String, String>();
        for (int i=0;i<selectedid.size();i++)
        {
            // indexOf returns -1 for an id that is not in id_2; the guards below then send empty
            // text for that id.
            int row=id_2.indexOf(selectedid.get(i));
            // For a selected id "5", the keys are pm_check_list[id][5], pm_check_list[text1][5]
            // and pm_check_list[text2][5].
            worklist.put("pm_check_list[id]["+selectedid.get(i)+"]", selectedchecklist.get(i));
            worklist.put("pm_check_list[text1]["+selectedid.get(i)+"]", row>=0 && row<damagelist.size() ? damagelist.get(row) : "");
            worklist.put("pm_check_list[text2]["+selectedid.get(i)+"]", row>=0 && row<remarklist.size() ? remarklist.get(row) : "");
        }
        DeCryptor decryptor = new DeCryptor();
        // The stored token is decrypted before each request.
        String token =decryptor.doDecryption(sharedPrefManager.getSPToken(),this.context);
        Call<WorkOrder_Response> call = apiInterface.editWorkOrderchecklist(token,baseUrl,worklist);
        call.enqueue(new Callback<WorkOrder_Response>() {
            @Override
            public void onResponse(Call<WorkOrder_Response> call, Response<WorkOrder_Response> response) {
                progressDialog.dismiss();
                if (response.code()==201 || response.code()==200){
                    Toast.makeText(activity,"Work Order updated..",Toast.LENGTH_LONG).show();
                    // Only a 200 or 201 response leaves this screen, opening HomeActivity and
                    // finishing the activity; any other code, or a failure, keeps the screen and
                    // its edits.
                    Intent intent=new Intent(activity, HomeActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    Toast.makeText(activity,"Work Order not updated",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<WorkOrder_Response> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(activity,"Work Order not updated",Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount()
    {
        // checklist must not be null.
        return checklist.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // A unique view type per position means a holder is only rebound to the position it was
        // created for.
        return position;
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        private TextView checklist;
        private Context context;
        CheckBox chkbx;
        EditText remarks;
        EditText damage;

        /**
         * Nothing here changes whether a field is enabled or visible, so every field keeps the
         * state set in the layout.
         */
        public DetailsViewHolder(@NonNull View itemView,Context context) {
            super(itemView);
            this.context=context;
            checklist=itemView.findViewById(R.id.checklist);
            chkbx=itemView.findViewById(R.id.chckbx);
            remarks=itemView.findViewById(R.id.remarks);
            damage=itemView.findViewById(R.id.damage);

            // Writes the damage field's full text into damagelist after every change, including
            // the text set during bind.
            damage.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // damagelist must not be null here. A position past the end pads the list with
                    // empty entries so the text lands at this row's index.
                    if (getAdapterPosition()>damagelist.size()-1) {
                        // Example: damagelist has 1 entry and the position is 3; two "" entries
                        // bring it to size 3, and the text is added at index 3.
                        while (damagelist.size()<getAdapterPosition()) {
                            damagelist.add("");
                        }
                        damagelist.add(Workorder_installationchecklist.DetailsViewHolder.this.damage.getText().toString());
                    } else {
                        damagelist.set(getAdapterPosition(),Workorder_installationchecklist.DetailsViewHolder.this.damage.getText().toString());
                    }
                }
            });

            remarks.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Mirrors the damage watcher for remarklist. Example: an empty list and
                    // position 0 make the condition 0 > -1 true; the loop adds nothing and the
                    // text lands at index 0.
                    if (getAdapterPosition()>remarklist.size()-1) {
                        while (remarklist.size()<getAdapterPosition()) {
                            remarklist.add("");
                        }
                        remarklist.add(Workorder_installationchecklist.DetailsViewHolder.this.remarks.getText().toString());
                    } else {
                        remarklist.set(getAdapterPosition(),Workorder_installationchecklist.DetailsViewHolder.this.remarks.getText().toString());
                    }
                }
            });
        }
    }
}

/*
 * Shows a work order's checklist as rows, each with a checkbox, the item text and two text fields
 * (damage and remarks), and posts the ticked items with their texts when the fragment's save
 * button is pressed. The constructor uses byRow to lay the stored texts out by row.
 * onBindViewHolder restores each row's check state and texts and adds pre-checked rows to the
 * selection. Each holder's text watchers write edits back into damagelist and remarklist at the
 * row's adapter position. Every bind points Workorder_checklist.btn_saveevent at
 * callwebserviceforaddtoserver, which reads those lists together with the parallel lists
 * selectedid and selectedchecklist.
 */
package com.lorsarix.lorsarix.Adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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

public class Workorder_checklist_adapter extends RecyclerView.Adapter<Workorder_checklist_adapter.DetailsViewHolder>
{
    Context context;
    ProgressDialog progressDialog;
    SharedPrefManager sharedPrefManager;
    APIServices apiInterface;
    int position=0;
    /**
     * checklist holds the text shown on each row and id_2 the checklist id at the same index;
     * getItemCount is the size of checklist.
     */
    List<String> checklist=null,id_2=null;
    List<String>damagelist=new ArrayList<>();
    List<String>remarklist=new ArrayList<>();
    /**
     * selectedchecklist and selectedid run in parallel: entry i of one is the item text for entry
     * i of the other, and every add and remove changes both at the same index.
     */
    List<String>selectedchecklist=new ArrayList<>();
    List<String>selectedid=new ArrayList<>();
    /**
     * status decides whether a row can be edited, and category "Installation" hides the remarks
     * field and leaves text2 out of the save; both are read in the holder constructor.
     */
    String status,category;
    List<String>text1id,text2id;
    List<String>text1name,text2name;
    List<String>checkid,name;
    /**
     * Appended to the work order endpoint path in callwebserviceforaddtoserver.
     */
    String hashid;
    Activity activity;
    /**
     * damagelist and remarklist hold the stored texts of db_damagelist and content_remarklist laid
     * out by row, and row edits go there. text1id and text2id only decide whether stored text is
     * shown. checkid holds the ids that start
     * checked.
     */
    public Workorder_checklist_adapter(Context context, List<String> checklist, List<String> id, List<String> db_checkid, List<String> db_damagelist, List<String> db_remark, List<String> content_remarklist, ArrayList<String> db_checkid1, ArrayList<String> db_damagelist1, Activity activity, String orderhashid, String category , String status) {
        this.context=context;
        this.checklist=checklist;
        this.id_2=id;
        this.status=status;
        this.category=category;
        this.checkid=db_checkid1;
        this.name=db_damagelist1;
        this.remarklist=byRow(id,db_remark,content_remarklist);
        this.damagelist=byRow(id,db_checkid,db_damagelist);
        this.text1id=db_checkid;
        this.text1name=db_damagelist;
        this.text2id=db_remark;
        this.text2name=content_remarklist;
        this.hashid=orderhashid;
        this.activity=activity;
    }
    /**
     * The stored texts come keyed by checklist id in the server's order. They are laid out by row
     * here, as the rows show and save them, and a row without stored text gets "".
     */
    static List<String> byRow(List<String> id, List<String> storedid, List<String> stored) {
        // If either list is null, stored comes back unchanged (possibly null), keeping its server
        // order.
        if (storedid == null || stored == null) {
            return stored;
        }
        List<String> rows = new ArrayList<>();
        for (String row : id) {
            // indexOf takes the first match, so a duplicate stored id resolves to its first text.
            // Example: id = [7, 9], storedid = [9], stored = ["dent"]; 7 gives k = -1 and "", 9
            // gives k = 0 and "dent", so the result is ["", "dent"].
            int k = storedid.indexOf(row);
            // The size check covers a storedid list that is longer than stored.
            rows.add(k >= 0 && k < stored.size() ? stored.get(k) : "");
        }
        return rows;
    }
    @NonNull
    @Override
    public DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workorder_checklist_adapter, parent, false);
        return new DetailsViewHolder(view,context);
    }

    @Override
    public void onBindViewHolder(@NonNull Workorder_checklist_adapter.DetailsViewHolder holder, final int position)
    {
        // sharedPrefManager and apiInterface are fields read later by the save call, so saving
        // works only after at least one row has been bound.
        RetrofitClient retrofitClient = new RetrofitClient();
        sharedPrefManager = new SharedPrefManager(this.context);
        apiInterface = RetrofitClient.getClient().create(APIServices.class);

        // A row is checked when its id appears in checkid. id_2 must have an entry for every
        // position in checklist.
        // The listener of the row this holder showed before comes off first, or setChecked
        // would change that row's selection.
        holder.chkbx.setOnCheckedChangeListener(null);
        // When checkid is null, setChecked is not called, so the box keeps the state it already
        // has.
        if (checkid!=null) {
            if (checkid.contains(id_2.get(position)))
            {
                holder.chkbx.setChecked(true);
            }
            else {
                holder.chkbx.setChecked(false);
            }
        }
        holder.checklist.setText(checklist.get(position));
        // The null test indexes text1id by row position, while the shown text comes from
        // damagelist, which byRow laid out by row and sized to id_2.
        if (text1id!=null && text1id.size()>position) {
            if (text1id.get(position)!=null) {
                // setText fires the holder's TextWatcher, so the restored text is written back
                // into damagelist at the same row.
                holder.damage.setText(damagelist.get(position));
            }
        }
        if (text2id!=null && text2id.size()>position) {
            if (text2id.get(position)!=null) {
                holder.remarks.setText(remarklist.get(position));
            }
        }
        // A row that starts checked joins the selection here; the contains test stops a rebind
        // from adding its id a second time.
        if (holder.chkbx.isChecked()==true && !selectedid.contains(id_2.get(position))) {
            selectedchecklist.add(checklist.get(position));
            selectedid.add(id_2.get(position));
        }

        holder.chkbx.setOnCheckedChangeListener
                (new CompoundButton.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                    {
                        // The listener keeps the position of this bind; because getItemViewType
                        // gives each position its own view type, this holder is only ever rebound
                        // to that same position.
                        if (isChecked==true && !selectedid.contains(id_2.get(position)))
                        {
                            selectedchecklist.add(checklist.get(position));
                            selectedid.add(id_2.get(position));
                        }
                        else if (!isChecked && selectedid.contains(id_2.get(position)))
                        {
                            // Both lists are cut at the same index so they stay parallel. Example:
                            // selectedid ["4","7"] and selectedchecklist ["Oil","Belt"];
                            // unchecking 4 gives idx 0 and leaves ["7"] and ["Belt"].
                            int idx=selectedid.indexOf(id_2.get(position));
                            selectedid.remove(idx);
                            selectedchecklist.remove(idx);
                        }
                    }
                });

        // Every bind replaces the button's listener, but each replacement passes the same
        // adapter-wide lists, so whichever bind ran last sends the same data.
        Workorder_checklist.btn_saveevent.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                callwebserviceforaddtoserver(selectedchecklist,selectedid,remarklist,damagelist);
            }
        });
    }

    /**
     * Posts the selection as one form map. selectedchecklist must have at least selectedid.size()
     * entries. Damage and remark text is read at each selected id's row in id_2, and a row past
     * the end of its list is sent as empty text.
     */
    private void callwebserviceforaddtoserver(List<String> selectedchecklist, List<String> selectedid, List<String> remarklist, List<String>damagelist)
    {
        progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        AppUtils appUtils = new AppUtils(context);
        // The full endpoint is the configured base URL, the work order path and the order's
        // hashid.
        String baseUrl = appUtils.getBaseurl()+"/api/admin/work_order/work_order/"+hashid;
        final HashMap<String, String> worklist = new HashMap<String, String>();
        for (int i=0;i<selectedid.size();i++)
        {
            int row=id_2.indexOf(selectedid.get(i));
            // Keys are indexed by checklist id. For selected id "12": pm_check_list[id][12] holds
            // the item text and pm_check_list[text1][12] holds the damage text.
            worklist.put("pm_check_list[id]["+selectedid.get(i)+"]", selectedchecklist.get(i));
            worklist.put("pm_check_list[text1]["+selectedid.get(i)+"]", row<damagelist.size()?damagelist.get(row):"");
            // The comparison ignores case, so "installation" also leaves out text2, matching the
            // hidden remarks field.
            if (!category.equalsIgnoreCase("Installation"))
            {
                worklist.put("pm_check_list[text2]["+selectedid.get(i)+"]", row<remarklist.size()?remarklist.get(row):"");
            }
        }
        DeCryptor decryptor = new DeCryptor();
        // The token is stored encrypted in shared preferences and is decrypted for each save.
        String token =decryptor.doDecryption(sharedPrefManager.getSPToken(),this.context);
        Call<WorkOrder_Response> call = apiInterface.editWorkOrderchecklist(token,baseUrl,worklist);
        // The dialog cannot be cancelled, so both callbacks dismiss it. Status codes other than
        // 200 and 201 close it with an error message.
        call.enqueue(new Callback<WorkOrder_Response>() {
            @Override
            public void onResponse(Call<WorkOrder_Response> call, Response<WorkOrder_Response> response) {
                progressDialog.dismiss();
                if (response.code()==201 || response.code()==200){
                    Toast.makeText(activity,"Work Order updated..",Toast.LENGTH_LONG).show();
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
        // Each position gets its own view type, so RecyclerView reuses a holder only for the
        // position it was created for, or creates a new holder.
        return position;
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        private TextView checklist;
        private Context context;
        CheckBox chkbx;
        EditText remarks;
        EditText damage;

        public DetailsViewHolder(@NonNull View itemView,Context context) {
            super(itemView);
            this.context=context;
            checklist=itemView.findViewById(R.id.checklist);
            chkbx=itemView.findViewById(R.id.chckbx);
            remarks=itemView.findViewById(R.id.remarks);
            damage=itemView.findViewById(R.id.damage);

            // A status of "closed" or "completed", in any case, locks the checkbox and both text
            // fields; any other status leaves them editable.
            if (status.equalsIgnoreCase("closed") || status.equalsIgnoreCase("completed")){
                remarks.setEnabled(false);
                damage.setEnabled(false);
                chkbx.setEnabled(false);
            }else {
                remarks.setEnabled(true);
                damage.setEnabled(true);
                chkbx.setEnabled(true);
            }

            // Installation rows keep only the damage field, relabelled "Comments", and its text is
            // sent as text1.
            if (category.equalsIgnoreCase("installation"))
            {
                damage.setHint("Comments");
                remarks.setVisibility(View.GONE);
            }

            // Every edit, including the setText calls made in onBindViewHolder, writes the damage
            // field's full text into damagelist at this holder's adapter position.
            damage.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Replaces the entry at this row's position. When the position is past the
                    // end, the list is padded with empty entries so the text lands at this row's
                    // index.
                    if (damagelist!=null && getAdapterPosition()<=damagelist.size()-1 ) {
                        damagelist.set(getAdapterPosition(),DetailsViewHolder.this.damage.getText().toString());
                    } else {
                        // A null damagelist, which byRow returns when stored ids or texts are
                        // null, is replaced by an empty list before padding.
                        if (damagelist==null) {
                            damagelist = new ArrayList<>();
                        }
                        // Example: damagelist has 2 entries and the position is 4; two "" entries
                        // are added to reach size 4, then the text goes in at index 4.
                        while (damagelist.size()<getAdapterPosition()) {
                            damagelist.add("");
                        }
                        damagelist.add(DetailsViewHolder.this.damage.getText().toString());
                    }
                }
            });

            // Keeps remarklist in step with the remarks field in the same way as damagelist, with
            // the same padding for positions past the end.
            remarks.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (remarklist!=null && getAdapterPosition()<=remarklist.size()-1 ) {
                        remarklist.set(getAdapterPosition(),DetailsViewHolder.this.remarks.getText().toString());
                    } else {
                        if (remarklist==null) {
                            remarklist = new ArrayList<>();
                        }
                        while (remarklist.size()<getAdapterPosition()) {
                            remarklist.add("");
                        }
                        remarklist.add(DetailsViewHolder.this.remarks.getText().toString());
                    }
                }
            });
        }
    }
}

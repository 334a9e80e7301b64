/*
 * Shows one row per checklist item, each with a checkbox and two editable texts, and sends the
 * ticked items to the work order endpoint. Binding fills each row from the caller's lists, ticks
 * rows whose id is in checkedlist or already selected, and links the checkbox to the shared
 * selection lists. The text watchers write edits back into damagelist and remarklist by row index.
 * The fragment's save button gathers the current texts for each selected id and passes all four
 * parallel lists to callwebserviceforaddtoserver, which posts them as form fields.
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

import com.lorsarix.lorsarix.Fragments.Workorder_newChecklistfragment;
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
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Workorder_newChecklist_adapter extends RecyclerView.Adapter<Workorder_newChecklist_adapter.DetailsViewHolder> {
    Context context;
    String category, hashid;
    /**
     * selectedchecklist and selectedid stay parallel: index i names the same item in both. Ticking
     * adds an entry, unticking removes it, and each id is held at most once.
     */
    List<String> checklist = null, text1id, damagelist = new ArrayList<>(), text2id, remarklist = new ArrayList<>(), selectedchecklist = new ArrayList<>(), selectedid = new ArrayList<>(), checkedlist;
    /**
     * Holds each row's item id at that row's index. The save click maps a selected id back to its
     * row with indexOf, so a repeated id would resolve to its first row.
     */
    List<String> id_2 = null;
    List<String> text1name, text2name;
    SharedPrefManager sharedPrefManager;
    APIServices apiInterface;
    int position = 0;
    ProgressDialog progressDialog;
    Activity activity;
    String status;

    /**
     * damagelist and text1name share the text1nm reference, and remarklist and text2name share
     * text2nm, so text typed into rows changes the caller's lists. checkedlist may be null, but
     * status and category must not be, because the view holder compares them.
     */
    public Workorder_newChecklist_adapter(Context ctx, List<String> chklist, List<String> id, List<String> text1ds, List<String> text1nm, List<String> text2ds, List<String> text2nm, Activity activity, String hashid, String category, String status, ArrayList<String> checkedlist) {
        context = ctx;
        checklist = chklist;
        id_2 = id;
        this.status = status;
        this.category = category;
        remarklist = text2nm;
        damagelist = text1nm;
        this.text1id = text1ds;
        this.text1name = text1nm;
        this.checkedlist = checkedlist;
        this.text2id = text2ds;
        this.text2name = text2nm;
        this.hashid = hashid;
        this.activity = activity;

    }

    @NonNull
    @Override
    public DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.workorder_checklist_adapter, parent, false);

        return new DetailsViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsViewHolder holder, int position) {
        // A client and a preference manager are rebuilt on every bind, and the save request uses
        // whichever were built last.
        new RetrofitClient();
        sharedPrefManager = new SharedPrefManager(context);
        apiInterface = RetrofitClient.getClient().create(APIServices.class);

        holder.checklist.setText(checklist.get(position));
        // A row starts ticked if its id is in the server's saved list or in the current selection.
        if ((checkedlist != null && checkedlist.contains(id_2.get(position))) || selectedid.contains(id_2.get(position))) {

            holder.chkbx.setChecked(true);
        } else {
            holder.chkbx.setChecked(false);

        }
        holder.damage.setText(damagelist.get(position));
        holder.remarks.setText(remarklist.get(position));
        // Ticked rows join the selection here, so saved items are sent even if the user never
        // touches them. The contains check stops a rebind from adding the id twice. Only rows that
        // have been bound are added this way.
        if (holder.chkbx.isChecked()) {
            if (!selectedid.contains(id_2.get(position))) {
                selectedchecklist.add(checklist.get(position));
                selectedid.add(id_2.get(position));
            }

        }
        // The listener is attached after setChecked above, so the bind's own setChecked call
        // doesn't trigger it. With one view type per position, a holder only ever serves this row,
        // so the captured position always refers to its own item.
        holder.chkbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (!selectedid.contains(id_2.get(position))) {
                        selectedchecklist.add(checklist.get(position));
                        selectedid.add(id_2.get(position));
                    }


                } else if (selectedid.contains(id_2.get(position))) {
                    // An unticked row is no longer sent, nor ticked again from the saved list.
                    selectedchecklist.remove(selectedid.indexOf(id_2.get(position)));
                    selectedid.remove(id_2.get(position));
                    if (checkedlist != null) {
                        checkedlist.remove(id_2.get(position));
                    }
                }
            }
        });
        // The fragment's save button submits every selected item with its current texts
        Workorder_newChecklistfragment.btn_saveevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind replaces this listener. Every version reads the same adapter fields,
                // so the request is the same whichever listener was set last.
                List<String> damages = new ArrayList<>();
                List<String> remarks = new ArrayList<>();
                // The texts follow the order of the selection, not the order of the list. For
                // example, selectedid ["7","3"] with id_2 ["3","5","7"] looks up rows 2 and then
                // 0.
                for (int i = 0; i < selectedid.size(); i++) {
                    int positionid = id_2.indexOf(selectedid.get(i));
                    damages.add(damagelist.get(positionid));
                    remarks.add(remarklist.get(positionid));

                }
                callwebserviceforaddtoserver(selectedchecklist, selectedid, remarks, damages);
            }
        });

    }

    /**
     * The list parameters shadow the fields. Here remarklist and damagelist are the per-selection
     * lists built by the save click, aligned with selectedid.
     */
    private void callwebserviceforaddtoserver(List<String> selectedchecklist, List<String> selectedid, List<String> remarklist, List<String> damagelist) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        AppUtils appUtils = new AppUtils(context);
        String url = appUtils.getBaseurl() + "/api/admin/work_order/work_order/" + hashid;
        HashMap<String, String> datas = new HashMap<>();
        // Each selected item adds form fields keyed by its id. For id 7 named Oil with damage
        // "dent", the map gets pm_check_list[id][7]=Oil and pm_check_list[text1][7]=dent. A
        // HashMap keeps one value per key, so a repeated id would keep only its last values.
        for (int i = 0; i < selectedid.size(); i++) {
            datas.put("pm_check_list[id][" + selectedid.get(i) + "]", selectedchecklist.get(i));
            datas.put("pm_check_list[text1][" + selectedid.get(i) + "]", damagelist.get(i));
            // Installation rows hide the remarks box in the holder, so their text2 field is not
            // sent.
            if (!category.equalsIgnoreCase("Installation"))
                datas.put("pm_check_list[text2][" + selectedid.get(i) + "]", remarklist.get(i));

        }
        DeCryptor crypteTor = new DeCryptor();
        // The stored token is decrypted and sent as the request header.
        String header = crypteTor.doDecryption(sharedPrefManager.getSPToken(), context);
        Call<WorkOrder_Response> wrproCall = apiInterface.editWorkOrderchecklist(header, url, datas);
        wrproCall.enqueue(new Callback<WorkOrder_Response>() {
            @Override
            public void onResponse(Call<WorkOrder_Response> call, Response<WorkOrder_Response> response) {

                progressDialog.dismiss();
                // 200 and 201 show success. Any other code shows that the update failed.
                if (response.code() == 201 || response.code() == 200) {
                    Toast.makeText(activity, "Work Order updated..", Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(activity, "Work Order could not be updated..", Toast.LENGTH_LONG).show();
                }


            }

            @Override
            public void onFailure(Call<WorkOrder_Response> call, Throwable t) {

                // Runs on network or conversion errors. The dialog must be closed here too,
                // because it is not cancelable.
                progressDialog.dismiss();
                Toast.makeText(activity, "Work Order could not be updated..", Toast.LENGTH_LONG).show();

            }
        });

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // The count follows checklist, so every other per-row list must be at least as long.
        return checklist.size();
    }

    // A separate view type per row keeps holders from being reused across rows
    public int getItemViewType(int position) {
        return position;
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        Context context;
        EditText remarks, damage;
        private TextView checklist;
        CheckBox chkbx;

        public DetailsViewHolder(View view, Context ctx) {
            super(view);

            context = ctx;

            checklist = (TextView) view.findViewById(R.id.checklist);
            chkbx = (CheckBox) view.findViewById(R.id.chckbx);
            remarks = (EditText) view.findViewById(R.id.remarks);
            damage = (EditText) view.findViewById(R.id.damage);
            // Rows of a closed or completed work order are shown read-only.
            if (status.equalsIgnoreCase("closed") || status.equalsIgnoreCase("completed")) {
                remarks.setEnabled(false);
                damage.setEnabled(false);
                chkbx.setEnabled(false);
            } else {
                remarks.setEnabled(true);
                damage.setEnabled(true);
                chkbx.setEnabled(true);
            }
            // For installation, the single visible box becomes a comments field and still feeds
            // text1.
            if (category.equalsIgnoreCase("installation")) {
                damage.setHint("Comments");
                remarks.setVisibility(View.GONE);
            }
            damage.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The edit is stored at the row's adapter position in the shared list, which
                    // both rebinding and the save click read. A setText during bind also passes
                    // through here, writing back the same value.
                    damagelist.set(getAdapterPosition(), damage.getText().toString());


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
                    // Remark edits go to the row's slot in remarklist, which the save click sends
                    // as text2.
                    remarklist.set(getAdapterPosition(), remarks.getText().toString());

                }
            });


        }

    }

}

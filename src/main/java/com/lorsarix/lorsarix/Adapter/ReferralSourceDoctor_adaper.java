/*
 * Lists referral-source doctors from three parallel lists of mobiles, names and departments,
 * skipping the first entry of each list, and lets an edit icon copy a row into a form. Rows are
 * offset by one against the lists: with four entries in mob, getItemCount gives three rows, and
 * rows 0 to 2 show entries 1 to 3. The edit click writes into fields reached through a static
 * reference on EditReferral_sourceFragment, so that reference must be set before a click. The name
 * and dept lists need at least as many entries as mob.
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

import com.lorsarix.lorsarix.Fragments.EditReferral_sourceFragment;
import com.lorsarix.lorsarix.R;
import com.google.gson.JsonArray;

import java.util.ArrayList;

public class ReferralSourceDoctor_adaper extends RecyclerView.Adapter<ReferralSourceDoctor_adaper.DetailsViewHolder> {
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
    ArrayList<String> visitor_passname = new ArrayList<>();
    JsonArray jsonArray;


    /**
     * The passed lists are stored as given, and type decides whether the edit icon is shown.
     */
    public ReferralSourceDoctor_adaper(Context context, Activity activity, ArrayList<String> mob,
                                       ArrayList<String> name, ArrayList<String> dept, String type) {
        this.context = context;
        this.activity = activity;
        this.mob = mob;
        this.name = name;
        this.dept = dept;
        this.type = type;
    }

    @Override
    public DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.referal_source_doctor_layout, parent, false);
        return new DetailsViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(DetailsViewHolder holder, int position) {

        // The first entry of the lists is skipped, so rows are offset by one.
        if (position != mob.size() - 1) {

            holder.txtname.setText(name.get(position + 1));
            holder.txtdept.setText(dept.get(position + 1));
            holder.txtmob.setText(mob.get(position + 1));

        }

        // Only the exact string "EDIT" makes the icon visible; other types leave its visibility
        // unchanged.
        if (type.equals("EDIT")) {
            holder.edit.setVisibility(View.VISIBLE);
        }

        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // memberpostition receives the list index, not the row index. Row 0 stores 1,
                // which matches the entry whose name, department and mobile are copied into the
                // form's fields.
                EditReferral_sourceFragment.addReferalSourceFragment.memberpostition = position + 1;
                EditReferral_sourceFragment.addReferalSourceFragment.membername.setText(name.get(position + 1));
                EditReferral_sourceFragment.addReferalSourceFragment.memberdept.setText(dept.get(position + 1));
                EditReferral_sourceFragment.addReferalSourceFragment.membermobile.setText(mob.get(position + 1));

            }
        });

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // One less than the list size, because the first entry is not shown as a row.
        return mob.size() - 1;
    }


    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        TextView txtname, txtdept, txtmob;
        Context context;
        ImageView edit, delete;

        public DetailsViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            edit = (ImageView) view.findViewById(R.id.edit);
            delete = (ImageView) view.findViewById(R.id.delete);
            txtname = (TextView) view.findViewById(R.id.txtname);
            txtdept = (TextView) view.findViewById(R.id.txtdept);
            txtmob = (TextView) view.findViewById(R.id.txtph);

        }
    }
}

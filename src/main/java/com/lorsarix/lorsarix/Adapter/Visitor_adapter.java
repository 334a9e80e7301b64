/*
 * Shows visitor entries in a RecyclerView built from parallel string lists, leaving out index 0 of
 * every list so that row n reads index n+1. The constructor keeps the caller's lists,
 * onCreateViewHolder inflates one visitor_details_layout row, and onBindViewHolder fills in name,
 * mobile, card number, proof type and pass name. When editing is allowed, a row's edit icon copies
 * that entry into static fields and views of Edit_pass_request_fragment. The form is locked when
 * the entry already has a pass name and unlocked otherwise. Every list must stay index-aligned
 * with mob and with the fragment's visitor_signatureurl list.
 */
package com.lorsarix.lorsarix.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Fragments.Edit_pass_request_fragment;
import com.lorsarix.lorsarix.R;
import com.google.gson.JsonArray;

import java.util.ArrayList;

public class Visitor_adapter extends RecyclerView.Adapter<Visitor_adapter.DetailsViewHolder> {
    Context context;
    Activity activity;
    String type = "";
    /**
     * mob's size sets the row count; these initial empty lists are replaced by whatever the
     * constructor receives.
     */
    ArrayList<String> mob=new ArrayList<>();
    ArrayList<String> name=new ArrayList<>();
    ArrayList<String> idtype=new ArrayList<>();
    ArrayList<String> cardno=new ArrayList<>();
    ArrayList<String> pass=new ArrayList<>();
    ArrayList<String> collected=new ArrayList<>();
    /**
     * The lists ending in name hold labels shown in the edit form, while visitor_block,
     * visitor_section, visitor_loc and visitor_subloc hold the matching ids written to the
     * fragment's selected fields.
     */
    ArrayList<String> visitor_blockname;
    ArrayList<String> visitor_sectionname;
    ArrayList<String> visitor_locname;
    ArrayList<String> visitor_sublocname;
    ArrayList<String> visitor_prooftypename=new ArrayList<>();
    ArrayList<String> visitor_loc;
    ArrayList<String> visitor_subloc;
    ArrayList<String> visitor_block;
    ArrayList<String> visitor_section;
    ArrayList<String> visitor_type;
    ArrayList<String> visitor_passname;
    JsonArray jsonArray;
    /**
     * When false, the edit icon is hidden on every row, so no row can push its data into the edit
     * form.
     */
    boolean edit;

    public Visitor_adapter(Context context, Activity activity,
                           ArrayList<String> mob,
                           ArrayList<String> name,
                           ArrayList<String> idtype,
                           ArrayList<String> cardno,
                           ArrayList<String> pass,
                           ArrayList<String> collected,
                           ArrayList<String> visitor_prooftypename,
                           ArrayList<String> visitor_passname,
                           boolean edit, ArrayList<String> visitor_type,
                           ArrayList<String> visitor_block,
                           ArrayList<String> visitor_section,
                           ArrayList<String> visitor_loc,
                           ArrayList<String> visitor_subloc,
                           ArrayList<String> visitor_blockname,
                           ArrayList<String> visitor_sectionname,
                           ArrayList<String> visitor_locname,
                           ArrayList<String> visitor_sublocname) {
        // The lists are stored by reference, not copied, so later changes the caller makes to them
        // are what the adapter reads on its next bind.
        this.visitor_type=visitor_type;
        this.visitor_blockname=visitor_blockname;
        this.visitor_sectionname=visitor_sectionname;
        this.visitor_locname=visitor_locname;
        this.visitor_sublocname=visitor_sublocname;
        this.visitor_loc=visitor_loc;
        this.visitor_subloc=visitor_subloc;
        this.visitor_block=visitor_block;
        this.visitor_section=visitor_section;
        this.context = context;
        this.activity = activity;
        this.mob = mob;
        this.edit = edit;
        this.name = name;
        this.visitor_prooftypename = visitor_prooftypename;
        this.visitor_passname = visitor_passname;
        this.pass=pass;
        this.idtype=idtype;
        this.cardno=cardno;
        this.collected=collected;
    }

    /**
     * Caches the row's views once per holder so binding does not repeat findViewById lookups.
     */
    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        Context context;
        ImageView edit,delete;
        TextView txtname,txtproof,txtmob, txtpass, txtcardno;

        public DetailsViewHolder(View itemView, Context context) {
            super(itemView);
            // This is the adapter's context from the constructor, not the parent's context used
            // for inflation.
            this.context = context;
            edit = itemView.findViewById(R.id.edit);
            delete=itemView.findViewById(R.id.delete);
            txtpass = itemView.findViewById(R.id.txt_pass);
            txtname= itemView.findViewById(R.id.txt_name);
            txtproof=itemView.findViewById(R.id.txt_id);
            txtmob = itemView.findViewById(R.id.txt_mob);
            txtcardno = itemView.findViewById(R.id.txt_cardno);
        }
    }

    @NonNull
    @Override
    public DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.visitor_details_layout, parent, false);
        DetailsViewHolder viewHolder = new DetailsViewHolder(layoutView, context);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsViewHolder holder, int position) {

        // Both branches set visibility because holders are reused between rows, so the state left
        // from an earlier bind must be overwritten.
        if(!edit){
            holder.edit.setVisibility(View.GONE);
        }else{
            holder.edit.setVisibility(View.VISIBLE);
        }
        // The first entry of each list is skipped, so item n shows entry n+1
        if(position!=mob.size()-1){
            holder.txtcardno.setText(cardno.get(position+1));
            holder.txtname.setText(name.get(position+1));
            holder.txtmob.setText(mob.get(position+1));
            holder.txtproof.setText(visitor_prooftypename.get(position+1));
            holder.txtpass.setText(visitor_passname.get(position+1));

            // The listener keeps the position from this bind, so a click reads the entry at
            // position+1 as it was indexed then.
            holder.edit.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)

                {
                    // The mobile field is locked whichever branch follows, and neither branch
                    // enables it again.
                    Edit_pass_request_fragment.txtmob.setEnabled(false);
                    Edit_pass_request_fragment.txtmob.setBackgroundResource(R.drawable.noneditable_textview);
                    // With disablepass set, the pass picker is hidden before the entry is checked;
                    // the empty-pass branch below shows it again.
                    if (Edit_pass_request_fragment.disablepass) {
                        Edit_pass_request_fragment.lytmemberpass.setVisibility(View.GONE);
                        Edit_pass_request_fragment.txtmemberpass.setVisibility(View.VISIBLE);
                    }
                    // A non-empty pass name means the entry already has a pass. The pass is then
                    // shown as plain text, and the visitor type, location, name, proof and card
                    // fields are disabled with the non-editable background.
                    if(!visitor_passname.get(position+1).equals("")){
                        Edit_pass_request_fragment.str_passid=pass.get(position+1);
                        Edit_pass_request_fragment.lytmemberpass.setVisibility(View.GONE);
                        Edit_pass_request_fragment.txtmemberpass.setVisibility(View.VISIBLE);
                        Edit_pass_request_fragment.txtmembervisitortype.setEnabled(false);
                        Edit_pass_request_fragment.txtmembervisitortype.setBackgroundResource(R.drawable.noneditable_textview);

                        Edit_pass_request_fragment.txtmemberblock.setEnabled(false);
                        Edit_pass_request_fragment.txtmemberblock.setBackgroundResource(R.drawable.noneditable_textview);

                        Edit_pass_request_fragment.txtmembersection.setEnabled(false);
                        Edit_pass_request_fragment.txtmembersection.setBackgroundResource(R.drawable.noneditable_textview);

                        Edit_pass_request_fragment.txtmemberlocation.setEnabled(false);
                        Edit_pass_request_fragment.txtmemberlocation.setBackgroundResource(R.drawable.noneditable_textview);

                        Edit_pass_request_fragment.txtmembersubloc.setEnabled(false);
                        Edit_pass_request_fragment.txtmembersubloc.setBackgroundResource(R.drawable.noneditable_textview);

                        Edit_pass_request_fragment.txtmemberpass.setText(visitor_passname.get(position+1));

                        Edit_pass_request_fragment.txtmob.setEnabled(false);
                        Edit_pass_request_fragment.txtmob.setBackgroundResource(R.drawable.noneditable_textview);

                        Edit_pass_request_fragment.txtname.setEnabled(false);
                        Edit_pass_request_fragment.txtname.setBackgroundResource(R.drawable.noneditable_textview);

                        Edit_pass_request_fragment.txtprooftype.setEnabled(false);
                        Edit_pass_request_fragment.txtprooftype.setClickable(false);
                        Edit_pass_request_fragment.txtprooftype.setBackgroundResource(R.drawable.noneditable_textview);

                        Edit_pass_request_fragment.edtcardno.setEnabled(false);
                        Edit_pass_request_fragment.edtcardno.setBackgroundResource(R.drawable.noneditable_textview);
                    }else{
                        // An empty pass name shows the pass picker again and re-enables the fields
                        // locked by the other branch, so the same form can be reused across
                        // entries.
                        Edit_pass_request_fragment.lytmemberpass.setVisibility(View.VISIBLE);
                        Edit_pass_request_fragment.txtmemberpass.setVisibility(View.GONE);
                        Edit_pass_request_fragment.str_passid=pass.get(position+1);
                        Edit_pass_request_fragment.txtmembervisitortype.setEnabled(true);
                        Edit_pass_request_fragment.txtmemberblock.setEnabled(true);
                        Edit_pass_request_fragment.txtmembersection.setEnabled(true);
                        Edit_pass_request_fragment.txtmemberlocation.setEnabled(true);
                        Edit_pass_request_fragment.txtmembersubloc.setEnabled(true);
                        Edit_pass_request_fragment.txtname.setEnabled(true);
                        Edit_pass_request_fragment.txtprooftype.setEnabled(true);
                        Edit_pass_request_fragment.txtprooftype.setClickable(true);
                        Edit_pass_request_fragment.edtcardno.setEnabled(true);
                    }
                    // The ids are copied in both branches, so the fragment always holds the
                    // selection of the last entry whose edit icon was tapped.
                    Edit_pass_request_fragment.selectedblockid=visitor_block.get(position+1);
                    Edit_pass_request_fragment.selectedsectionid=visitor_section.get(position+1);
                    Edit_pass_request_fragment.selectedloc_id=visitor_loc.get(position+1);
                    Edit_pass_request_fragment.selectedsubloc_id =visitor_subloc.get(position+1);
                    Edit_pass_request_fragment.str_idproofid=idtype.get(position+1);
                    // editposition stores the list index, not the row position: tapping row 2
                    // stores 3.
                    Edit_pass_request_fragment.editposition=position+1;
                    // The signature label comes from the fragment's own visitor_signatureurl list
                    // at the same index, so that list has to hold an entry for every index used
                    // here.
                    if(!Edit_pass_request_fragment.visitor_signatureurl.get(position+1).equals("")){
                        Edit_pass_request_fragment.txtmembersignature.setText("SIGNED");
                    }else{
                        Edit_pass_request_fragment.txtmembersignature.setText("SIGN HERE");
                    }
                    // The text fields get the entry's labels, while the ids set above stay in
                    // separate fields.
                    Edit_pass_request_fragment.txtmob.setText(mob.get(position+1));
                    Edit_pass_request_fragment.txtmembervisitortype.setText(visitor_type.get(position+1));
                    Edit_pass_request_fragment.txtmemberblock.setText(visitor_blockname.get(position+1));
                    Edit_pass_request_fragment.txtmembersection.setText(visitor_sectionname.get(position+1));
                    Edit_pass_request_fragment.txtmemberlocation.setText(visitor_locname.get(position+1));
                    Edit_pass_request_fragment.txtmembersubloc.setText(visitor_sublocname.get(position+1));
                    Edit_pass_request_fragment.txtname.setText(name.get(position+1));
                    Edit_pass_request_fragment.txtprooftype.setText(visitor_prooftypename.get(position+1));
                    Edit_pass_request_fragment.edtcardno.setText(cardno.get(position+1));
                    // Only the exact, case-sensitive string "Yes" ticks the checkbox; any other
                    // value, including an empty string, clears it.
                    if(collected.get(position+1).equals("Yes")){
                        Edit_pass_request_fragment.idcollected.setChecked(true);
                    }else{
                        Edit_pass_request_fragment.idcollected.setChecked(false);
                    }




                }

            });


            }
        }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Nothing is added beyond the base behaviour.
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // The skipped first entry is left out of the count: with 4 entries in mob there are 3
        // rows, showing indexes 1 to 3. mob must hold at least that first entry.
        return mob.size()-1;
    }

}

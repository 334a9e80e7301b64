/*
 * Lists sub-location inspections from a List of SublocationItems, one row per item. Each row shows
 * its division, a block/section line, location, sub-location, status and, for finished items, the
 * technician. The edit and view controls of a row share one listener. That listener packs the
 * item's ids and schedule data into a Bundle and opens EditLocationInspectionFragment through
 * Utilities on the adapter's context. The list is read in place, so its order and size define the
 * rows.
 */
package com.lorsarix.lorsarix.Fragments.LocationInspection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Model.SublocationItems;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.Utilities;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class LocationInspectionAdapter extends RecyclerView.Adapter< LocationInspectionAdapter.DetailsViewHolder> {
    Context context;
    List<SublocationItems> inspectionData;
    Activity activity;
    String scheduleid;
    String[] code;
    String selecteddt;

    /**
     * The context must be a FragmentActivity, because the click handler casts it to one. The list
     * is stored by reference and must be non-null.
     */
    public LocationInspectionAdapter(Context context, List<SublocationItems> schedules, Activity activity, String scheduleid,String date) {
        this.context = context;
        this.inspectionData = schedules;
        this.activity = activity;
        this.selecteddt = date;
        this.scheduleid = scheduleid;
    }

    @Override
    public LocationInspectionAdapter.DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while the holder and the click handler use the
        // context given to the constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subloc_inspection_adapter, parent, false);
        return new LocationInspectionAdapter.DetailsViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(LocationInspectionAdapter.DetailsViewHolder holder, int position) {
        holder.txt_division.setText(inspectionData.get(position).getDivisionName());
        String txt_blocksec = "";
        String block="", section="",location="",subloc="";
        // String.valueOf turns a null name into "null", so both a missing name and the literal
        // text "null" end up as an empty string here.
        if(!String.valueOf(inspectionData.get(position).getBlockName()).equals("null")) {
            block = String.valueOf(inspectionData.get(position).getBlockName());
        }
        if(!String.valueOf(inspectionData.get(position).getSectionName()).equals("null")) {
            section = String.valueOf(inspectionData.get(position).getSectionName());
        }
        if(!String.valueOf(inspectionData.get(position).getLocationName()).equals("null")) {
            location = String.valueOf(inspectionData.get(position).getLocationName());
        }
        if(!String.valueOf(inspectionData.get(position).getName()).equals("null")) {
            subloc = String.valueOf(inspectionData.get(position).getName());
        }
        // Example: block "A" and section "" give "A / ". When both are empty the text is
        // cleared. The text goes through Html.fromHtml, so any markup in the names is interpreted.
        txt_blocksec = block + " / " + section;
        if(!block.equals("") || !section.equals("")) {
            holder.txtblock.setText(Html.fromHtml(txt_blocksec, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.txtblock.setText("");
        }
        // The sub-location text is cleared when both the location and the sub-location are empty.
        // The location text below is always set, even when empty.
        if(!location.equals("") || !subloc.equals("")) {
            holder.subloc.setText(subloc);
        } else {
            holder.subloc.setText("");
        }
        holder.loc.setText(location);
        holder.status.setText(String.valueOf(inspectionData.get(position).getStatus()));
        if(String.valueOf(inspectionData.get(position).getStatus()).equalsIgnoreCase("done")){
            holder.txttech.setText(String.valueOf(inspectionData.get(position).getTechnicianName()));
        } else {
            holder.txttech.setText("");
        }
        Calendar cal = Calendar.getInstance();
        String formattedDate = new SimpleDateFormat("dd MMM , yyyy", Locale.US).format(cal.getTime());
        if (String.valueOf(inspectionData.get(position).getStatus()).equals("Done")) {
            holder.edit.setVisibility(View.GONE);
        } else {
            holder.edit.setVisibility(View.VISIBLE);
        }
        // One listener serves both controls. Comparing v with holder.edit sets "btn" to "edit" for
        // the edit control and "view" for the preview control. It reads the item at the position
        // captured when this row was bound.
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new EditLocationInspectionFragment();
                Bundle b = new Bundle();
                b.putString("btn", v == holder.edit ? "edit" : "view");
                b.putString("date", selecteddt);
                // Most values pass through String.valueOf, so a null id arrives as the string
                // "null". "type" is put directly and may be null.
                b.putString("checklist", String.valueOf(inspectionData.get(position).getChecklist()));
                b.putString("type", inspectionData.get(position).getScheduleType());
                b.putString("typeid", String.valueOf(inspectionData.get(position).getScheduleTypeId()));
                b.putString("company", String.valueOf(inspectionData.get(position).getCompanyId()));
                b.putString("division", String.valueOf(inspectionData.get(position).getDivisionId()));
                b.putString("block", String.valueOf(inspectionData.get(position).getBlockId()));
                b.putString("section", String.valueOf(inspectionData.get(position).getSectionId()));
                b.putString("location", String.valueOf(inspectionData.get(position).getLocationId()));
                b.putString("sublocation", String.valueOf(inspectionData.get(position).getId()));
                b.putString("scheduleid", String.valueOf(inspectionData.get(position).getScheduleId()));
                b.putString("workdept", String.valueOf(inspectionData.get(position).getWorkdepartmentid()));
                b.putString("code", String.valueOf(inspectionData.get(position).getScheduleCode()));
                b.putString("inspection", String.valueOf(inspectionData.get(position).getInspection()));
                fragment.setArguments(b);
                // Replaces the main fragment under the tag "AddServiceRequest_Fragment". The cast
                // fails with ClassCastException if the context is not a FragmentActivity.
                Utilities.getInstance(context).changemainFragment(fragment, "AddServiceRequest_Fragment", (FragmentActivity) context);
            }
        };
        holder.edit.setOnClickListener(open);
        holder.imgview.setOnClickListener(open);
    }

    @Override
    public int getItemCount() {
        return inspectionData.size();
    }

    /**
     * Inner, not static, so each holder keeps a reference to the adapter. Only the views found
     * here are set. The other declared TextViews stay null and are not bound.
     */
    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        Context context;
        TextView assetid, transid, serialno, scheduletype, schedulename, txtbarcode, txt_division, status;
        TextView txtblock,subloc,loc;
        LinearLayout edit,imgview;
        TextView txttech;

        public DetailsViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            txt_division = view.findViewById(R.id.txt_division);
            txtblock = view.findViewById(R.id.txt_blocksec);
            subloc = view.findViewById(R.id.txt_subloc);
            loc = view.findViewById(R.id.txt_loc);
            status = view.findViewById(R.id.txt_status);
            edit = view.findViewById(R.id.imgedit);
            imgview = view.findViewById(R.id.imgview);
            txttech = view.findViewById(R.id.txt_tech);

        }
    }
}

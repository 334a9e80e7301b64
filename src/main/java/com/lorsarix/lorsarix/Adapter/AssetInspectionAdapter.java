/*
 * Binds a list of inspection records to RecyclerView rows, showing each asset's division, barcode,
 * block and section, location and sublocation, identifiers, serial number and status. Each row has
 * two click targets that both open an EditAssetInspection fragment through Utilities. One opens it
 * with "btn" set to "edit" and the other with "view", and both pass the row's fields in a Bundle
 * along with the schedule id and date given to the constructor. The edit target is hidden for rows
 * whose status is "Done". The Context given to the constructor is cast to FragmentActivity
 * whenever a fragment is opened, so it must be one.
 */
package com.lorsarix.lorsarix.Adapter;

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

import com.lorsarix.lorsarix.Fragments.EditAssetInspection;
import com.lorsarix.lorsarix.Model.InspectionData;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.Utilities;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class AssetInspectionAdapter extends RecyclerView.Adapter<AssetInspectionAdapter.DetailsViewHolder> {

    Activity activity;
    /**
     * The list passed to the constructor is kept by reference, so getItemCount and every bind read
     * whatever it holds at that moment.
     */
    List<InspectionData> inspectionData;
    String[] code;
    Context context;

    /**
     * Both values are copied unchanged into every Bundle this adapter builds, as "date" and
     * "schedule_id".
     */
    String selecteddt, scheduleid;

    /**
     * The context must be a FragmentActivity, because both click handlers cast it to one when
     * opening a fragment.
     */
    public AssetInspectionAdapter(Context context, List<InspectionData> data, Activity activity, String scheduleid, String selecteddt) {
        this.context = context;
        inspectionData = data;
        this.activity = activity;
        this.selecteddt = selecteddt;
        this.scheduleid = scheduleid;
    }

    @Override
    public DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row layout's parameters apply, while
        // RecyclerView attaches the view itself.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.assetinspection_adapter, parent, false);
        // The holder receives the adapter's context rather than the parent view's context.
        DetailsViewHolder detailsViewHolder = new DetailsViewHolder(layoutView, context);
        return detailsViewHolder;
    }

    @Override
    public void onBindViewHolder(DetailsViewHolder holder, final int position) {

        holder.txt_division.setText(inspectionData.get(position).getDivisionId());

        holder.txtbarcode.setText(String.valueOf(inspectionData.get(position).getBarcode()));

        String block, section, loc, subloc;

        // String.valueOf turns a null reference into the text "null", so this test treats both a
        // null field and a literal "null" as missing and yields "". For example, a null block name
        // becomes "".
        if (!String.valueOf(inspectionData.get(position).getBlockname()).equals("null")) {

            block = String.valueOf(inspectionData.get(position).getBlockname());
        }else{

            block = "";
        }

        if (!String.valueOf(inspectionData.get(position).getSectionname()).equals("null")) {

            section = String.valueOf(inspectionData.get(position).getSectionname());
        }else{

            section = "";
        }

        if (!String.valueOf(inspectionData.get(position).getLocname()).equals("null")) {
            loc = String.valueOf(inspectionData.get(position).getLocname());
        }else{

            loc = "";
        }

        if (!String.valueOf(inspectionData.get(position).getSublocname()).equals("null")) {
            subloc = String.valueOf(inspectionData.get(position).getSublocname());
        }else{

            subloc = "";
        }


        // The " / " separator sits inside the first colored span, so it always takes the block
        // color. With block "A" and section "" the row reads "A / ".
        String blocksection = "<font color=#04578F>"+ block +" / "+ "</font> <font color=#B605BC>"+ section +"</font>";

        String locsubloc = "<font color=#6C4DCD>"+loc +" / " + "</font> <font color=#07C02D>"+ subloc +"</font>";

        // When both parts are empty the view is cleared, so no text from a previously bound row
        // remains in it.
        if(!block.equals("")||!section.equals(""))
            holder.txtblock.setText(Html.fromHtml(blocksection, Html.FROM_HTML_MODE_LEGACY));
        else
            holder.txtblock.setText("");

        // This follows the same rule as the block line: the markup is rendered only if at least
        // one of the two parts is non-empty.
        if(!loc.equals("")||!subloc.equals(""))
            holder.subloc.setText(Html.fromHtml(locsubloc, Html.FROM_HTML_MODE_LEGACY));
        else
            holder.subloc.setText("");

        // These fields skip the "null" check used above, so a null value here is shown as the text
        // "null".
        holder.assetid.setText(String.valueOf(inspectionData.get(position).getRfc()));

        holder.assetname.setText(String.valueOf(inspectionData.get(position).getName()));

        holder.serialno.setText(String.valueOf(inspectionData.get(position).getSerailno()));

        holder.status.setText(String.valueOf(inspectionData.get(position).getStatus()));

        final Calendar cal = Calendar.getInstance();

        String text_month = new SimpleDateFormat("dd MMM , yyyy", Locale.US).format(cal.getTime());

        // Only the exact text "Done" hides the edit target. Visibility is set in both branches
        // because holders are reused, so a hidden button must be shown again when a row with, for
        // example, status "Pending" is bound to the same holder.
        if (String.valueOf(inspectionData.get(position).getStatus()).equals("Done")) {

            holder.edit.setVisibility(View.GONE);
        } else {

            holder.edit.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind and replaces the old one. It captures the position
        // at bind time and reads the list at that index when clicked.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment newfragment = new EditAssetInspection();
                Bundle bundle = new Bundle();
                // "edit" here and "view" in the other handler are the only difference in how the
                // two actions mark their mode for the same fragment class.
                bundle.putString("btn", "edit");
                // The adapter-level schedule id goes under "schedule_id", and the row's own
                // schedule id goes under "scheduleid" further down, so both reach the fragment.
                bundle.putString("schedule_id", scheduleid);
                bundle.putString("date", selecteddt);
                bundle.putString("serial", inspectionData.get(position).getSerailno());
                bundle.putString("barcode", inspectionData.get(position).getBarcode());
                bundle.putString("block", inspectionData.get(position).getBlockId());
                bundle.putString("section", inspectionData.get(position).getSectionId());
                bundle.putString("company", inspectionData.get(position).getCompanyId());
                bundle.putString("division", inspectionData.get(position).getDivisionId());
                bundle.putString("location", inspectionData.get(position).getLocationId());
                bundle.putString("sublocation", inspectionData.get(position).getSublocationId());
                bundle.putString("assetid", inspectionData.get(position).getId());
                bundle.putString("assetname", inspectionData.get(position).getName());
                bundle.putString("checklist", inspectionData.get(position).getChecklist());
                bundle.putString("type", inspectionData.get(position).getScheduleType());
                bundle.putString("rfc", inspectionData.get(position).getRfc());
                bundle.putString("custodianname", inspectionData.get(position).getCustodianname());
                bundle.putString("custodianid", inspectionData.get(position).getCustodianid());
                bundle.putString("usedbyname", inspectionData.get(position).getUsedbyname());
                bundle.putString("usedbyid", inspectionData.get(position).getUsedbyid());
                bundle.putString("scheduleid", inspectionData.get(position).getScheduleId());
                bundle.putString("typeid", inspectionData.get(position).getScheduletypeid());
                newfragment.setArguments(bundle);

                // The tag string passed here is the same one the view action uses.
                Utilities.getInstance(context).changemainFragment(newfragment, "AddServiceRequest_Fragment", (FragmentActivity) context);
            }
        });

        // Unlike the edit target, this one is never hidden, so rows marked "Done" can still be
        // opened in view mode.
        holder.imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment newfragment = new EditAssetInspection();
                Bundle bundle = new Bundle();
                bundle.putString("btn", "view");
                bundle.putString("schedule_id", scheduleid);
                bundle.putString("date", selecteddt);
                bundle.putString("serial", inspectionData.get(position).getSerailno());
                bundle.putString("rfc", inspectionData.get(position).getRfc());
                // Only the view action passes the inspection date.
                bundle.putString("inspection_date", inspectionData.get(position).getInspectionDate());
                bundle.putString("barcode", inspectionData.get(position).getBarcode());
                bundle.putString("block", inspectionData.get(position).getBlockId());
                bundle.putString("section", inspectionData.get(position).getSectionId());
                bundle.putString("company", inspectionData.get(position).getCompanyId());
                bundle.putString("division", inspectionData.get(position).getDivisionId());
                bundle.putString("location", inspectionData.get(position).getLocationId());
                bundle.putString("sublocation", inspectionData.get(position).getSublocationId());
                bundle.putString("assetid", inspectionData.get(position).getId());
                bundle.putString("assetname", inspectionData.get(position).getName());
                bundle.putString("assetname", inspectionData.get(position).getName());

                bundle.putString("checklist", inspectionData.get(position).getChecklist());
                bundle.putString("type", inspectionData.get(position).getScheduleType());
                bundle.putString("custodianname", inspectionData.get(position).getCustodianname());
                bundle.putString("custodianid", inspectionData.get(position).getCustodianid());
                bundle.putString("usedbyname", inspectionData.get(position).getUsedbyname());
                bundle.putString("usedbyid", inspectionData.get(position).getUsedbyid());
                bundle.putString("scheduleid", inspectionData.get(position).getScheduleId());
                bundle.putString("typeid", inspectionData.get(position).getScheduletypeid());

                // For finished rows the recorded results are passed. "pmchecklist" is put only
                // when it is non-null, so for a finished row without one the key is absent from
                // the Bundle.
                if (String.valueOf(inspectionData.get(position).getStatus()).equals("Done")) {
                    bundle.putString("inspectedid", inspectionData.get(position).getInspectedid());

                    if(inspectionData.get(position).getPmchecklist() != null){

                        bundle.putString("pmchecklist", inspectionData.get(position).getPmchecklist());
                    }
                    bundle.putString("condition", inspectionData.get(position).getCondition());
                    bundle.putString("remarks", inspectionData.get(position).getRemarks());
                    bundle.putString("image", inspectionData.get(position).getImageurl());
                } else {

                    // For rows that are not finished, each result key is filled with an empty
                    // string, so every result key except "pmchecklist" reaches the fragment even
                    // without data.
                    bundle.putString("image","");
                    bundle.putString("inspectedid", "");
                    bundle.putString("pmchecklist", "");
                    bundle.putString("condition", "");
                    bundle.putString("remarks", "");
                }
                // Bundle.putString replaces an existing key, so "inspectedid" always ends up as
                // the row's own value in both branches, including in place of the empty string set
                // above.
                bundle.putString("inspectedid", inspectionData.get(position).getInspectedid());
                newfragment.setArguments(bundle);

                Utilities.getInstance(context).changemainFragment(newfragment, "AddServiceRequest_Fragment", (FragmentActivity) context);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the shared list.
        return inspectionData.size();
    }

    /**
     * The holder looks up its views once, when the row is inflated, so each bind only sets text
     * and listeners on views it already holds.
     */
    public class DetailsViewHolder extends RecyclerView.ViewHolder {

        TextView schedulecode, schedulename, scheduletype, transid, assetname, assetid, status,
                txtbarcode, txtblock, subloc, txt_division,serialno;
        Context context;
        /**
         * These two layouts act as the edit and view click targets that onBindViewHolder wires to
         * the fragment.
         */
        LinearLayout edit, imgview;

        public DetailsViewHolder(final View itemView, Context context) {
            super(itemView);

            this.context = context;

            serialno = itemView.findViewById(R.id.txt_serialno);
            txt_division = itemView.findViewById(R.id.txt_division);
            schedulecode = itemView.findViewById(R.id.txt_schedulecode);
            scheduletype = itemView.findViewById(R.id.txt_type);
            schedulename = itemView.findViewById(R.id.txt_schedulename);
            transid = itemView.findViewById(R.id.txt_transid);
            txtblock = itemView.findViewById(R.id.txt_block);
            txtbarcode = itemView.findViewById(R.id.txt_barcode);
            subloc = itemView.findViewById(R.id.txt_subloc);
            assetname = itemView.findViewById(R.id.txt_assetname);
            assetid = itemView.findViewById(R.id.txt_assetid);
            status = itemView.findViewById(R.id.txt_status);
            edit = itemView.findViewById(R.id.imgedit);
            imgview = itemView.findViewById(R.id.imgview);

        }
    }
}

/*
 * Lists revisits from a JSON array with the last array element shown first. Each row gives the
 * doctor name, a formatted visit time, optional remarks and an optional address. onBindViewHolder
 * maps the row position to a reversed array index, reads the nested created_at date, and shows or
 * hides the remarks and location sections depending on whether those members are JSON null.
 * Tapping the address opens a map view at the coordinates held in clinic_location.
 */
package com.lorsarix.lorsarix.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RevisitList_adapter extends RecyclerView.Adapter<RevisitList_adapter.DetailsViewHolder> {
    Context context;
    Activity activity;
    JsonArray resarray;
    String createddate,createdloc;


    public RevisitList_adapter(Context context, Activity activity,JsonArray resarray,
                               String createdloc,String createddate) {
        this.context = context;
        this.activity = activity;
        this.resarray = resarray;
        this.createddate = createddate;
        this.createdloc = createdloc;
    }

    @Override
    public DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.revisit_list_item, parent, false);
        return new DetailsViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(DetailsViewHolder holder, int position) {
        // Access items in reverse order
        final int reversedPosition = resarray.size() - (position + 1);


        // With five items, row 0 reads index 4 and row 4 reads index 0, so the last element of the
        // array appears at the top.
        JsonObject revisitobj = resarray.get(reversedPosition).getAsJsonObject();

        // created_at is an object whose "date" member holds the timestamp as text, and that text
        // must match the input pattern below.
        JsonObject created_at = revisitobj.get("created_at").getAsJsonObject();


        holder.txtname.setText(revisitobj.get("doctor_name").getAsString());


        // The section is hidden when remarks is JSON null and shown again otherwise, so a recycled
        // row never keeps the visibility from an earlier row.
        if (revisitobj.get("remarks").isJsonNull()){

            holder.linear_remarks.setVisibility(View.GONE);
        }
        else{
            holder.linear_remarks.setVisibility(View.VISIBLE);
            holder.txtremarks.setText(revisitobj.get("remarks").getAsString());
        }

        // Uses the US locale so month names and digits do not depend on the device locale. The
        // input pattern uses HH, the 24-hour field.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        DateFormat outputFormat = new SimpleDateFormat("dd MMM, yyyy HH:mm:ss", Locale.US);


        // A date that does not match the input pattern stops the bind with an unchecked exception
        // wrapping the ParseException. The output keeps the time and reorders the date as a
        // two-digit day, an abbreviated English month, a comma and the year.
        Date inputDate = null;
        try {
            inputDate = inputFormat.parse(created_at.get("date").getAsString());
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        String date = outputFormat.format(inputDate);

        holder.txtdate.setText(date);

        // Follows the same visibility rule as remarks: a JSON null address hides the location
        // section, and otherwise the address text is shown.
        if (revisitobj.get("address").isJsonNull()){

            holder.linear_loc.setVisibility(View.GONE);
        }
        else{
            holder.txtloc.setText(revisitobj.get("address").getAsString());
            holder.txtdate.setText(date);
            holder.linear_loc.setVisibility(View.VISIBLE);
        }
        holder.txtloc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checked again at tap time on the row's captured object; a null address only
                // shows a toast.
                if (revisitobj.get("address").isJsonNull()){
                    Toast.makeText(context, "Location not available", Toast.LENGTH_LONG).show();
                }
                else{
                    // clinic_location is split on commas, and its first two parts become the map
                    // query. It must therefore hold at least two comma-separated parts, and the
                    // view intent is handled by whichever app accepts the URI.
                    String[] latlongs = {};

                    latlongs = revisitobj.get("clinic_location").getAsString().split(",");

                    String uri = "http://maps.google.com/maps?q=" + latlongs[0] + "," + latlongs[1];

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    context.startActivity(intent);
                }

            }
        });



    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return resarray.size();
    }


    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        TextView  txtloc, txtname,txtremarks,txtdate;
        Context context;
        LinearLayout linear_remarks,linear_loc;

        public DetailsViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            txtdate = (TextView) view.findViewById(R.id.txtdate);
            txtloc = (TextView) view.findViewById(R.id.txtloc);
            txtname = (TextView) view.findViewById(R.id.txtname);
            txtremarks = (TextView) view.findViewById(R.id.txtremarks);
            linear_remarks = (LinearLayout) view.findViewById(R.id.linear_remarks);
            linear_loc = (LinearLayout) view.findViewById(R.id.linear_loc);


        }
    }
}

/*
 * Lists audit entries as rows of date, name and auditor, drawn from three parallel lists indexed
 * by position. createdat sets the row count, so name and username must be at least as long. A date
 * is reformatted when it parses, and shown as given otherwise.
 */
package com.lorsarix.lorsarix.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Model.AssetAudits;
import com.lorsarix.lorsarix.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AuditList_adapter extends RecyclerView.Adapter<AuditList_adapter.DetailsViewHolder> {

    Context context;
    Activity activity;
    ArrayList<String> createdat;
    ArrayList<String> name;
    ArrayList<String> username;
    List<AssetAudits> assetAudits;

    public AuditList_adapter(Activity activity, Context context, ArrayList<String> createdat, ArrayList<String> name, ArrayList<String> username) {
        this.context = context;
        this.activity = activity;
        this.createdat = createdat;
        this.name = name;
        this.username = username;
    }

    @Override
    public DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.auditdetailslist, parent, false);

        return new DetailsViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(final DetailsViewHolder holder, final int position) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.US);
        SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        Date d = null;
        try {
            d = f1.parse(createdat.get(position));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing failed, d stays null and the raw createdat string is shown unchanged.
        if (d != null) {
            calendar.setTime(d);
        }

        holder.txtauditdate.setText(d != null ? "" + f.format(calendar.getTime()) : "" + createdat.get(position));
        holder.txtauditname.setText("" + name.get(position));
        holder.txtauditby.setText("" + username.get(position));

    }

    @Override
    public int getItemCount() {
        //Returning the size of the audit list

        return createdat.size();
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder {

        Context context;
        TextView txtauditdate, txtauditname, txtauditby;

        public DetailsViewHolder(View view, Context context) {

            super(view);
            this.context = context;

            txtauditdate = (TextView) view.findViewById(R.id.txtauditdate);
            txtauditname = (TextView) view.findViewById(R.id.txtauditname);
            txtauditby = (TextView) view.findViewById(R.id.txtauditedby);

        }

    }
}

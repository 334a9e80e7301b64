package com.lorsarix.lorsarix.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorsarix.lorsarix.R;

/**
 * The work entries of one service request in the asset's service history: who did it, its
 * status, the description and the start and end.
 */
public class HistoryWorkDetail_adapter extends RecyclerView.Adapter<HistoryWorkDetail_adapter.DetailsViewHolder> {
    Context context;
    JsonArray workdetails;

    public HistoryWorkDetail_adapter(Context context, JsonArray workdetails) {
        this.context = context;
        this.workdetails = workdetails;
    }

    @Override
    public DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.history_workdetails_layout, parent, false);
        return new DetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailsViewHolder holder, int position) {
        JsonObject work = workdetails.get(position).getAsJsonObject();
        holder.txt_name.setText(value(work, "name"));
        holder.txt_status.setText(value(work, "status"));
        holder.txt_desc.setText(value(work, "description"));
        holder.txt_stime.setText(value(work, "start_date") + " " + value(work, "start_time"));
        holder.txt_etime.setText(value(work, "end_date") + " " + value(work, "end_time"));
    }

    /**
     * A missing key or a JSON null reads as "".
     */
    private String value(JsonObject work, String key) {
        if (work.get(key) == null || work.get(key).isJsonNull()) {
            return "";
        }
        return work.get(key).getAsString();
    }

    @Override
    public int getItemCount() {
        return workdetails.size();
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name, txt_status, txt_desc, txt_stime, txt_etime;

        public DetailsViewHolder(View view) {
            super(view);
            txt_name = view.findViewById(R.id.txt_name);
            txt_status = view.findViewById(R.id.txt_status);
            txt_desc = view.findViewById(R.id.txt_desc);
            txt_stime = view.findViewById(R.id.txt_stime);
            txt_etime = view.findViewById(R.id.txt_etime);
        }
    }
}

/*
 * Renders one row per date string, each with a date heading and a nested vertical list of the
 * stored notifications for that date. On every bind it reads the login user id and client id
 * through AppUtils. It then queries DatabaseHelperFor_LocalNotification with those ids and the
 * row's date, and hands the result to a new NotificationAdapter inside that row's own
 * RecyclerView. The date array passed to the constructor fixes both the number of rows and their
 * order.
 */
package com.lorsarix.lorsarix.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Database.DatabaseHelperFor_LocalNotification;
import com.lorsarix.lorsarix.Model.LocalNotificationModel;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class Notificationdate_adapter extends RecyclerView.Adapter<Notificationdate_adapter.DetailsViewHolder> {
    Context context;
    Activity activity;
    /**
     * Holds only the NotificationAdapter built by the most recent bind; each row's inner list
     * keeps its own instance through setAdapter.
     */
    NotificationAdapter adapter;
    String[] datelist;

    public Notificationdate_adapter(Context context,Activity activity,String[] datelist){
        this.context=context;
        this.activity=activity;
        this.datelist=datelist;
    }


    @NonNull
    @Override
    public DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DetailsViewHolder detailsViewHolder = new DetailsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notificationdatelist, parent, false), context);
        return detailsViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsViewHolder holder, int position) {
        // A new AppUtils per bind supplies the user and client ids that scope the database query
        // below.
        AppUtils appUtils=new AppUtils(context);

        holder.txtdate.setText(datelist[position]);
        // Fixed size lets the inner list skip re-measuring itself when its contents change.
        holder.rview.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.rview.setLayoutManager(layoutManager);
        List<LocalNotificationModel> localupcominglist = new ArrayList<LocalNotificationModel>();

        // The query runs synchronously on every bind, so scrolling a row back into view reads the
        // database again for that date.
        localupcominglist= DatabaseHelperFor_LocalNotification.getNotificationOffline(context,appUtils.getLoginuserid(),appUtils.getClientid(),datelist[position]);
        adapter = new NotificationAdapter(context,activity,localupcominglist);
        holder.rview.setAdapter(adapter);

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // One row per date; an empty array shows no rows.
        return datelist.length;
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        TextView txtdate,msg;
        RecyclerView rview;
        Context context;
        private LinearLayout imgview;


        public DetailsViewHolder(View itemView, Context context){
            super(itemView);
            this.context=context;
            txtdate=itemView.findViewById(R.id.txtdate);
            rview=itemView.findViewById(R.id.upcomingevent_list);
        }
    }
}

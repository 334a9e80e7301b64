package com.lorsarix.lorsarix.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Activity.NotificationActivity;
import com.lorsarix.lorsarix.Model.LocalNotificationModel;
import com.lorsarix.lorsarix.R;

import java.util.List;

/**
 * The notifications stored for one date. A tap opens the notification in NotificationActivity,
 * which also follows its link; Back there returns to a fresh list.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.DetailsViewHolder> {
    Context context;
    Activity activity;
    List<LocalNotificationModel> notificationlist;

    public NotificationAdapter(Context context, Activity activity, List<LocalNotificationModel> notificationlist) {
        this.context = context;
        this.activity = activity;
        this.notificationlist = notificationlist;
    }

    @Override
    public DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notificationlist_main_adapter, parent, false);
        return new DetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailsViewHolder holder, int position) {
        final LocalNotificationModel notification = notificationlist.get(position);
        holder.txttitle.setText(notification.getNotfic_title());
        holder.txtmsg.setText(notification.getNotific_message());
        holder.txttime.setText(notification.getTime());
        holder.lyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, NotificationActivity.class);
                intent.putExtra("title", notification.getNotfic_title());
                intent.putExtra("message", notification.getNotific_message());
                // NotificationActivity compares imageUrl with "", so a missing image goes as "".
                intent.putExtra("imageUrl", notification.getImgurl() == null ? "" : notification.getImgurl());
                activity.startActivity(intent);
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return notificationlist.size();
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lyt;
        TextView txttitle, txtmsg, txttime;

        public DetailsViewHolder(View view) {
            super(view);
            lyt = view.findViewById(R.id.lyt);
            txttitle = view.findViewById(R.id.txt_title);
            txtmsg = view.findViewById(R.id.txt_msg);
            txttime = view.findViewById(R.id.txttime);
        }
    }
}

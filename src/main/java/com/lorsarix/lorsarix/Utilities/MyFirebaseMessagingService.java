package com.lorsarix.lorsarix.Utilities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lorsarix.lorsarix.Activity.NotificationActivity;
import com.lorsarix.lorsarix.Database.DatabaseHelperFor_LocalNotification;
import com.lorsarix.lorsarix.Model.LocalNotificationModel;
import com.lorsarix.lorsarix.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Receives the app's pushes. Each one is kept in the local inbox of the logged-in user and client,
 * then posted as a notification that opens NotificationActivity. A visitor pass request to its host
 * ("PR-<id>;Visitor Name:..;Visit Date:..;No of visitors:..;Purpose:..") rings through
 * AlertForegroundService instead.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        new AppUtils(this).setFirebase_id(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        AppUtils utils = new AppUtils(this);
        Map<String, String> data = remoteMessage.getData();
        RemoteMessage.Notification n = remoteMessage.getNotification();
        String title = value(data, "title", n != null ? n.getTitle() : null);
        String message = value(data, "message", n != null ? n.getBody() : null);
        String imageUrl = value(data, "image", n != null && n.getImageUrl() != null ? n.getImageUrl().toString() : null);

        // The inbox groups by date and sorts it as text, so the date is yyyy-MM-dd.
        Date now = new Date();
        DatabaseHelperFor_LocalNotification.addnotification(this, new LocalNotificationModel(title, message,
                utils.getLoginuserid(), imageUrl, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now),
                new SimpleDateFormat("hh:mm a", Locale.US).format(now), utils.getClientid(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now)));

        if (message.contains("Visitor Name:")) {
            Intent alert = new Intent(this, AlertForegroundService.class);
            alert.putExtra("message", message);
            startForegroundService(alert);
            return;
        }

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // A channel's sound is fixed once it exists, so the app settings clear the id when the
        // sound setting changes and a new channel is made here.
        String channel = utils.getNotchannel();
        if (channel.equals("")) {
            channel = "notification_" + System.currentTimeMillis();
            NotificationChannel c = new NotificationChannel(channel, "Notifications", NotificationManager.IMPORTANCE_HIGH);
            if (utils.getNotsound().equals("0")) {
                c.setSound(null, null);
            } else {
                c.setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + R.raw.notsound),
                        new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            }
            manager.createNotificationChannel(c);
            utils.setNotchannel(channel);
        }
        Intent open = new Intent(this, NotificationActivity.class);
        open.putExtra("title", title);
        open.putExtra("message", message);
        open.putExtra("imageUrl", imageUrl);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, channel)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();
        manager.notify(AppUtils.NOTIFICATION_ID, notification);
    }

    private static String value(Map<String, String> data, String key, String fallback) {
        String v = data.get(key);
        return v != null ? v : fallback != null ? fallback : "";
    }
}

package com.lorsarix.lorsarix.Utilities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.lorsarix.lorsarix.Activity.FullScreenNotificationActivity;
import com.lorsarix.lorsarix.R;

/**
 * Rings a visitor pass request to its host: a foreground notification whose full-screen intent
 * opens FullScreenNotificationActivity with the request's "message". That activity stops this
 * service.
 */
public class AlertForegroundService extends Service {
    private static final String CHANNEL_ID = "pass_request_alert";
    private static final int NOTIFICATION_ID = 201;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String message = intent != null ? intent.getStringExtra("message") : null;

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Pass request alerts", NotificationManager.IMPORTANCE_HIGH));

        Intent fullScreen = new Intent(this, FullScreenNotificationActivity.class);
        fullScreen.putExtra("message", message);
        fullScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, fullScreen,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Visitor pass request")
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setContentIntent(pendingIntent)
                .setFullScreenIntent(pendingIntent, true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Handles a reminder broadcast. It plays the default alarm ringtone and makes sure channel
 * my_channel_01 exists with vibration. It then posts a notification titled with the intent's Name
 * extra and showing its Description extra. The same incoming intent is pointed at SecondActivity
 * and wrapped in a PendingIntent, so tapping the notification opens that activity and the
 * notification clears itself.
 */
package com.lorsarix.lorsarix.Reciever;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;

import com.lorsarix.lorsarix.R;

import java.util.Random;

public class MyBroadcastReceiver extends BroadcastReceiver
{
    private Notification notification;
    /**
     * Every alarm is posted under this one id, so a new reminder replaces the previous
     * notification instead of adding a second one.
     */
    final int notificationId = 0;
    private NotificationManager notificationManager;
    NotificationCompat.Builder builder;

    @Override
    public void onReceive(Context context, Intent intent)
    {

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String name=intent.getStringExtra("Name");
        String description=intent.getStringExtra("Description");
//        Ringtone is called when taskHead reminder is raised
        Ringtone r = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        r.play();
        System.out.println("Ringtone..........");
        NotificationChannel channel;
//          Vibration is enabled when Notification arrives
        channel = notificationManager.getNotificationChannel("my_channel_01");
        // A channel's vibration settings can't be changed once it is created. They are set here
        // only on first use, when no channel with this id exists yet.
        if (channel == null) {
            channel = new NotificationChannel("my_channel_01", "name", NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            long[] pattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            channel.setVibrationPattern(pattern);
            notificationManager.createNotificationChannel(channel);
        }

        intent.setClass(context.getApplicationContext(), SecondActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // setFlags overwrites the flag added on the line above. The result is CLEAR_TOP plus
        // SINGLE_TOP, so a SecondActivity already on top is reused rather than stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Random random = new Random();

        // A random request code makes each PendingIntent distinct. FLAG_CANCEL_CURRENT drops any
        // matching earlier one, so the newest Name and Description extras are the ones delivered.
        PendingIntent pendingIntent= PendingIntent.getActivity(context,random.nextInt(),intent,PendingIntent.FLAG_CANCEL_CURRENT);
        builder = new NotificationCompat.Builder(context, "my_channel_01");
        builder.setPriority(NotificationCompat.PRIORITY_LOW)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(name)
                .setContentText(description)
                .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        notification = builder.build();
        // Posting uses the fixed notificationId, which is why an unread earlier reminder
        // disappears when the next one fires.
        notificationManager.notify(notificationId, notification);
    }

}

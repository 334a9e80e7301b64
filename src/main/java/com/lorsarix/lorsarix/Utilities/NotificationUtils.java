package com.lorsarix.lorsarix.Utilities;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationUtils {

    /** Removes every notification the app has posted. */
    public static void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }
}

package com.lorsarix.lorsarix.Utilities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Live tracking while the user is online: a foreground service with an ongoing notification that
 * reports the Wi-Fi network the device is connected to. Utilities starts and stops it; isRunning
 * tells them whether it runs.
 */
public class MAC_Foreground_service extends Service {
    public static boolean isRunning = false;
    private static final String CHANNEL_ID = "live_tracking";
    private static final int NOTIFICATION_ID = 202;

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Live tracking", NotificationManager.IMPORTANCE_LOW));
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("You are online")
                .setContentText("Live tracking is on")
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        storeMacAddress();
        return START_STICKY;
    }

    /** Posts the connected Wi-Fi's BSSID and frequency with the user's company, division and id. */
    private void storeMacAddress() {
        WifiInfo wifi = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        if (wifi == null || wifi.getBSSID() == null) {
            return; // not on Wi-Fi
        }
        AppUtils utils = new AppUtils(this);
        String token = new DeCryptor().doDecryption(new SharedPrefManager(this).getSPToken(), this);
        APIServices apiInterface = RetrofitClient.getClient().create(APIServices.class);
        Call<ResponseBody> call = apiInterface.storemacaddress(utils.getBaseurl() + "api/admin/mac_address", token,
                utils.getCompanyid(), utils.getDivisionid(), utils.getLoginuserid(), wifi.getBSSID(),
                String.valueOf(wifi.getFrequency()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Shows a pass request taken from a notification message, over the lock screen, and sends the
 * host's approve or reject decision to the server. onCreate parses the "message" extra into the
 * text views and id_2, wakes and unlocks the screen, and stops AlertForegroundService. Both
 * buttons call approveorreject, which sends id_2 with the decrypted stored token. Any response
 * closes the screen, while a failure only hides the progress dialog.
 */
package com.lorsarix.lorsarix.Activity;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AlertForegroundService;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FullScreenNotificationActivity extends Activity {
    AppUtils utils;
    Button txtpr, btnapprove, btnreject;
    SharedPrefManager sharedPrefManager;
    APIServices apiInterface;
    String[] message;
    String prno = "", id_2 = "", text = "";
    RecyclerView passlist;
    TextView txtname, txtdate, txtno, txtpurpose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreen_notificationlayout);
        String msg = getIntent().getStringExtra("message");
        sharedPrefManager = new SharedPrefManager(FullScreenNotificationActivity.this);
        utils = new AppUtils(FullScreenNotificationActivity.this);
        new RetrofitClient();
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        txtpr = findViewById(R.id.txtpr);
        btnapprove = findViewById(R.id.btnapprove);
        btnreject = findViewById(R.id.btnreject);
        txtname = findViewById(R.id.txtname);
        txtdate = findViewById(R.id.txtdate);
        txtno = findViewById(R.id.txtno);
        txtpurpose = findViewById(R.id.txtpurpose);
        // The message is semicolon-separated: the first segment is the request label and the rest
        // are "key: value" pairs. Example: "PR-123; Visitor Name: Ann; Purpose: Meeting" shows
        // "PR-123", sets id_2 to "123" and fills the name and purpose views. A null extra throws
        // here.
        message = msg.trim().split(";");
        txtpr.setText(message[0]);
        // Drops the first three characters of the label to get the request id, so a label shorter
        // than three characters throws.
        id_2 = message[0].substring(3);
        for (int a = 1; a < message.length; a++) {
            text = message[a];
            // Splits at every colon, so only the text before the second colon is shown, and a
            // segment without a colon makes split[1] throw.
            String[] split = text.trim().split(":");
            // Keys are matched after trimming and ignoring case, and unknown keys are skipped.
            if (split[0].trim().equalsIgnoreCase("visitor name")) {
                txtname.setText(split[1]);
            } else if (split[0].trim().equalsIgnoreCase("visit date")) {
                txtdate.setText(split[1]);
            } else if (split[0].trim().equalsIgnoreCase("No of visitors")) {
                txtno.setText(split[1]);
            } else if (split[0].trim().equalsIgnoreCase("purpose")) {
                txtpurpose.setText(split[1]);
            }
        }
        // O_MR1 is API 27, so API 28 and later use the activity methods, while older versions fall
        // back to window flags.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager != null) {
                keyguardManager.requestDismissKeyguard(this, null);
            }
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        Intent service = new Intent(this, AlertForegroundService.class);
        stopService(service);
        btnreject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The decision goes to the server as a string: "0" rejects and "1" approves.
                approveorreject("0");
            }
        });
        btnapprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                approveorreject("1");

            }
        });

    }

    public void approveorreject(final String approve) {
        // A dialog that cannot be cancelled blocks further button presses until one of the
        // callbacks dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "api/admin/pass_request/pass_request/notification";
        // The token is kept encrypted in preferences and decrypted for each request.
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), this);
        Call<JsonElement> call = apiInterface.hostapproveorreject(token, url, id_2, approve);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Retrofit calls onResponse for error statuses too, so any HTTP reply closes the
                // screen.
                progressDialog.dismiss();
                finish();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On a network failure the screen stays open, so the user can press a button
                // again.
                progressDialog.dismiss();
            }

        });
    }
}

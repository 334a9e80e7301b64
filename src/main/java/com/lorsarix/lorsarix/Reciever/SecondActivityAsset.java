/*
 * Shows a title and a message read-only. onCreate takes them from extras title1 and sms1 and
 * clears every notification the app posted. It then puts them into two EditText fields of layout
 * activity_mainasset and disables focus on both so neither can be edited.
 */
package com.lorsarix.lorsarix.Reciever;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.lorsarix.lorsarix.R;

public class SecondActivityAsset extends Activity {
    EditText notificationHead,eventDate;
    Bundle extras;
    String title,message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Senders must put the keys title1 and sms1; an absent key gives null.
        extras = getIntent().getExtras();
        title = extras.getString("title1");
        message = extras.getString("sms1");
        setContentView(R.layout.activity_mainasset);
        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll also removes notifications posted under ids other than 100.
        manager.cancel(100);
        manager.cancelAll();
        notificationHead=findViewById(R.id.txt_notificationhead);
        eventDate=findViewById(R.id.edt_eventdate);
        notificationHead.setText(title);
        eventDate.setText(message);
        notificationHead.setFocusable(false);
        eventDate.setFocusable(false);



    }
}

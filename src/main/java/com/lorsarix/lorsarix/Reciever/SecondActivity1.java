/*
 * Shows a reminder's name, description, date and time as read-only text. onCreate takes the four
 * strings from the intent extras and removes all of the app's notifications. It then fills four
 * EditText fields in layout activity_main3 and disables focus on each so it can't be edited.
 */
package com.lorsarix.lorsarix.Reciever;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.lorsarix.lorsarix.R;

public class SecondActivity1 extends Activity {
    EditText notificationHead,notificationDesc,eventDate,eventTime;
    Bundle extras;
    String name,description,date,time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must use the keys Name1, Description1, Date and Time; a key that is absent
        // yields null.
        extras = getIntent().getExtras();
        name = extras.getString("Name1");
        description = extras.getString("Description1");
        date = extras.getString("Date");
        time = extras.getString("Time");
        setContentView(R.layout.activity_main3);
        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll after cancel(100) also clears the alarm receiver's notification, which is
        // posted under id 0.
        manager.cancel(100);
        manager.cancelAll();
        notificationHead=findViewById(R.id.txt_notificationhead);
        notificationDesc=findViewById(R.id.txt_notificationdesc);
        eventDate=findViewById(R.id.edt_eventdate);
        eventTime=findViewById(R.id.edt_eventtime);
        notificationHead.setText(name);
        notificationDesc.setText(description);
        eventDate.setText(date);
        eventTime.setText(time);
        notificationHead.setFocusable(false);
        notificationDesc.setFocusable(false);
        eventDate.setFocusable(false);
        eventTime.setFocusable(false);



    }
}

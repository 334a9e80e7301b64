/*
 * Lists the locally stored notifications grouped by date for the logged-in user. onCreate sets the
 * header text and picks the toolbar background with the same client id chain as
 * NotificationActivity. It then asks DatabaseHelperFor_LocalNotification for the distinct dates
 * matching the current login user id and client id. Those dates go to a Notificationdate_adapter
 * on a vertical RecyclerView. NotificationActivity starts this screen again when back is pressed
 * there.
 */
package com.lorsarix.lorsarix.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Adapter.Notificationdate_adapter;
import com.lorsarix.lorsarix.Database.DatabaseHelperFor_LocalNotification;
import com.lorsarix.lorsarix.Model.LocalNotificationModel;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class Notification_mainActivity extends AppCompatActivity {

    Toolbar header;
    TextView htext;
    RecyclerView rview;
    List<LocalNotificationModel> loc_model = new ArrayList<>();
    Notificationdate_adapter adapter;
    /**
     * This supplies the client id for header selection and the login user id for the date query.
     */
    AppUtils utils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notificationlist_mainlayout);

        utils = new AppUtils(this);

        header = (Toolbar) findViewById(R.id.toolbar);
        htext = (TextView) findViewById(R.id.htext);
        htext.setText("Notification");

        // Each branch tests distinct ids, so branch order does not change the result. The
        // id-to-resource pairs match NotificationActivity's chain, and both chains need editing
        // when a client is added.
        if (utils.getClientid().equals("101")){
            header.setBackgroundResource(R.mipmap.header_bm);
        }
        else if (utils.getClientid().equals("103")){
            header.setBackgroundResource(R.mipmap.kinder_header);
        }
        else if (utils.getClientid().equals("1535")){
            header.setBackgroundResource(R.mipmap.header_netcom);
        }
        else if (utils.getClientid().equals("1552")){
            header.setBackgroundResource(R.mipmap.header_bmkannur);
        } else if (utils.getClientid().equals("1537")){
            header.setBackgroundResource(R.mipmap.fernandez_header);
        } else if (utils.getClientid().equals("1560") || utils.getClientid().equals("1561") || utils.getClientid().equals("1562")){
        header.setBackgroundResource(R.mipmap.amruthafarida_header);
        }
        else if (utils.getClientid().equals("2700") || utils.getClientid().equals("2701")){
        header.setBackgroundResource(R.mipmap.amruthakochi_header);
        }
        else if (utils.getClientid().equals("1900") || utils.getClientid().equals("1901")){
            header.setBackgroundResource(R.mipmap.sarvodaya_header);

        }else if (utils.getClientid().equals("2200")){
            header.setBackgroundResource(R.mipmap.header_calicut);

        }else if (utils.getClientid().equals("2100")){
            header.setBackgroundResource(R.mipmap.header_cmc);

        }else if (utils.getClientid().equals("1800") || utils.getClientid().equals("1801")){
            header.setBackgroundResource(R.mipmap.header_aoi);

        }else if (utils.getClientid().equals("2101")){
            header.setBackgroundResource(R.mipmap.header_kmc);

        }else if (utils.getClientid().equals("1504")) {
            header.setBackgroundResource(R.mipmap.header_welcare);
        }
        else if (utils.getClientid().equals("2301")) {
            header.setBackgroundResource(R.mipmap.header_ainu);
        }
        else if (utils.getClientid().equals("2300")) {
            header.setBackgroundResource(R.mipmap.prs_header);

        }
        else if (utils.getClientid().equals("2900")) {
            header.setBackgroundResource(R.drawable.rajasthan_hospital_logo_480x78);
        }
        else if (utils.getClientid().equals("3100")) {
            header.setBackgroundResource(R.drawable.apollo);
        }
        else if (utils.getClientid().equals("3200")) {
            header.setBackgroundResource(R.drawable.vijaya_hsopital_logo_480x78);
        }
        else if (utils.getClientid().equals("3300")) {
            header.setBackgroundResource(R.drawable.st_thomas_hospital_480x78_13);
        }
        else if (utils.getClientid().equals("3000")) {
            header.setBackgroundResource(R.drawable.parumala_480);
        }
        else if (utils.getClientid().equals("3400")) {
            header.setBackgroundResource(R.mipmap.malabar_header);
        }
        else if (utils.getClientid().equals("3500")) {
            header.setBackgroundResource(R.mipmap.lissi_header);
        }
        else if (utils.getClientid().equals("3600") || utils.getClientid().equals("3601")) {
            header.setBackgroundResource(R.mipmap.header_sunrise);
        }
        else if (utils.getClientid().equals("4600") || utils.getClientid().equals("4601")) {
            header.setBackgroundResource(R.mipmap.believers_header);
        }else if (utils.getClientid().equals("4700")) {
            header.setBackgroundResource(R.mipmap.header_falaj);
        }
        else
            header.setBackgroundResource(R.mipmap.header);


        rview=(RecyclerView)findViewById(R.id.upcomingevent_list);


        utils = new AppUtils(this);

        // This declares that item changes never resize the RecyclerView itself, which lets it skip
        // a full relayout on adapter updates.
        rview.setHasFixedSize(true);
        // LinearLayoutManager defaults to a vertical list.
        LinearLayoutManager mLayoutManager=new LinearLayoutManager(this);
        rview.setLayoutManager(mLayoutManager);
        // Filtering by both user id and client id keeps each login on the device to its own
        // notifications. The query runs only in onCreate, so dates stored later appear only after
        // the activity is recreated.
        String []datelist= DatabaseHelperFor_LocalNotification.getDistinstdate(this,utils.getLoginuserid(),utils.getClientid());
        // The activity is passed both as the context and as the hosting activity.
        adapter = new Notificationdate_adapter(this,this,datelist);
        rview.setAdapter(adapter);

    }
}

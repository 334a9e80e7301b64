/*
 * Shows one push notification's title, message and image, and opens HomeActivity at the record
 * that the notification text refers to. onCreate picks a toolbar background from the client id,
 * binds the views, then passes the launching intent through onNewIntent. A first launch and a
 * later re-delivery therefore both reach processExtraData. That method reads the "message",
 * "title" and "imageUrl" extras and chooses a type of "newsr", "sr", "wo" or "pr" from words in
 * the title. It extracts an id from the message or the title, then fills the views. Pressing back
 * returns to the notification list.
 */
package com.lorsarix.lorsarix.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lorsarix.lorsarix.Model.LocalNotificationModel;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.squareup.picasso.Picasso;

public class NotificationActivity extends AppCompatActivity {

    TextView txt_notfcnmsg, txt_titile;
    ImageView imgv;
    Toolbar header;
    LocalNotificationModel model;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        AppUtils utils = new AppUtils(this);

        // The toolbar must be looked up before the client id chain below, because every branch
        // sets its background.
        header = (Toolbar) findViewById(R.id.toolbar);

        // The first matching branch wins, and an id not listed falls through to the generic
        // header. Some branches accept several ids that share one header; for example "1560",
        // "1561" and "1562" all get the same image.
        if (utils.getClientid().equals("101")){
            header.setBackgroundResource(R.mipmap.header_bm);
        }
        else if (utils.getClientid().equals("103")){
            header.setBackgroundResource(R.mipmap.kinder_header);
        }
        else if (utils.getClientid().equals("1560") || utils.getClientid().equals("1561") || utils.getClientid().equals("1562")){
            header.setBackgroundResource(R.mipmap.amruthafarida_header);
        }
        else if (utils.getClientid().equals("2700") || utils.getClientid().equals("2701")){
            header.setBackgroundResource(R.mipmap.amruthakochi_header);
        }
        else if (utils.getClientid().equals("1535")){
            header.setBackgroundResource(R.mipmap.header_netcom);
        }
        else if (utils.getClientid().equals("1552")){
            header.setBackgroundResource(R.mipmap.header_bmkannur);
        } else if (utils.getClientid().equals("1537")){
            header.setBackgroundResource(R.mipmap.fernandez_header);
        }else if (utils.getClientid().equals("1900") || utils.getClientid().equals("1901")){
            header.setBackgroundResource(R.mipmap.sarvodaya_header);
        }else if (utils.getClientid().equals("2200")){
            header.setBackgroundResource(R.mipmap.header_calicut);
        }
        else if (utils.getClientid().equals("2100")){
            header.setBackgroundResource(R.mipmap.header_cmc);

        }else if (utils.getClientid().equals("1800") || utils.getClientid().equals("1801")){
            header.setBackgroundResource(R.mipmap.header_aoi);
        }
        else if (utils.getClientid().equals("2101")){
            header.setBackgroundResource(R.mipmap.header_kmc);

        }else if (utils.getClientid().equals("1504")){
            header.setBackgroundResource(R.mipmap.header_welcare);

        }
        else if (utils.getClientid().equals("2301")){
            header.setBackgroundResource(R.mipmap.header_ainu);
        }
        else if (utils.getClientid().equals("2300")) {
            header.setBackgroundResource(R.mipmap.prs_header);

        }
        else if (utils.getClientid().equals("2900")) {
            // A few branches use drawable resources instead of mipmap ones, and
            // setBackgroundResource accepts either.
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
        }
        else if (utils.getClientid().equals("4700")) {
            header.setBackgroundResource(R.mipmap.header_falaj);
        }
        else
            header.setBackgroundResource(R.mipmap.header);


        // These views must be bound before onNewIntent runs below, because processExtraData writes
        // the title, message and image into them.
        txt_notfcnmsg = (TextView) findViewById(R.id.txt_msg);
        txt_titile = (TextView) findViewById(R.id.txt_titile);
        imgv = (ImageView) findViewById(R.id.profileimag);

        // Routing the launching intent through onNewIntent gives first launch and re-delivery one
        // code path; on first launch setIntent just stores the same intent again.
        onNewIntent(getIntent());


    }


    /**
     * super.onBackPressed finishes this screen, and a fresh Notification_mainActivity is then
     * started, so back always lands on the notification list whatever was beneath.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), Notification_mainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // processExtraData reads getIntent(), so without setIntent a notification delivered to an
        // existing instance would show the previous extras.
        setIntent(intent);
        processExtraData();
    }

    // Opens the record referenced by the notification in HomeActivity and shows the notification
    private void processExtraData() {
        // An empty string means no token containing "SR" was found, and then nothing is launched.
        String srnumber="";

        Intent intent = getIntent();
        if (intent != null) {
            String msg = intent.getStringExtra("message");
            String title = intent.getStringExtra("title");
            String imgurl = intent.getStringExtra("imageUrl");

            // Both sides are lowercased, so the title match ignores case.
            if (title.toLowerCase().contains("Service Request".toLowerCase())){
                // The message is split on single spaces, and because the loop keeps overwriting,
                // the last token containing "SR" wins; "Service Request SR-12 assigned" yields
                // "SR-12".
                String[] srarry= msg.split(" ");

                for (int i=0; i<srarry.length; i++){
                    if (srarry[i].contains("SR")){
                        srnumber= srarry[i];
                    }
                }
                if (!srnumber.equals("")){
                    // A title containing "new" in any case opens the record as type "newsr"; any
                    // other service request title uses "sr".
                    if (title.toLowerCase().contains("new")){

                        Intent intent3 = new Intent(NotificationActivity.this, HomeActivity.class);
                        intent3.putExtra("type","newsr" );
                        intent3.putExtra("id",srnumber );
                        startActivity(intent3);
                    }else {
                        Intent intent3 = new Intent(NotificationActivity.this, HomeActivity.class);
                        intent3.putExtra("type","sr" );
                        intent3.putExtra("id",srnumber );
                        startActivity(intent3);
                    }



                }
            }else if (title.toLowerCase().contains("Work Order".toLowerCase())){
                String woid="";
                String[] srarry= msg.split(" ");

                for (int i=0; i<srarry.length; i++){
                    // Tokens with "#" but without "SR" are candidates, and the last one wins;
                    // "Work Order #1234 for SR#55" keeps "#1234" because "SR#55" is excluded.
                    if (srarry[i].contains("#") && !srarry[i].contains("SR") ){
                        woid= srarry[i];
                    }
                }
                if (!woid.equals("")){
                    // The first character is dropped, and "WO-" is prefixed only if the rest lacks
                    // "WO": "#1234" becomes "WO-1234", while "#WO-77" becomes "WO-77".
                    String testwoid = woid.substring(1);
                    if (!testwoid.contains("WO")){
                        testwoid = "WO-"+testwoid;
                    }

                        Intent intent3 = new Intent(NotificationActivity.this, HomeActivity.class);
                        intent3.putExtra("type","wo" );
                        intent3.putExtra("id",testwoid );
                        startActivity(intent3);

                }
            }
            else if (title.toLowerCase().contains("approval request status")){
                // The id is the text between the first "(" and the first ")" with its first three
                // characters removed; "Approval Request Status (PR-889)" gives "PR-889", then
                // "889".
                String approvalid = title.substring(title.indexOf("(")+1, title.indexOf(")"));
                approvalid = approvalid.substring(3);

                Intent intent3 = new Intent(NotificationActivity.this, HomeActivity.class);
                intent3.putExtra("type","pr" );
                intent3.putExtra("id", approvalid );
                startActivity(intent3);
            }

            // An empty URL shows the launcher icon. Otherwise Picasso loads the image scaled to
            // the view's bounds and falls back to the launcher icon on error.
            if (imgurl.equals(""))
                imgv.setImageResource(R.mipmap.ic_launcher);
            else
                Picasso.with(this).load(imgurl)
                        .error(R.mipmap.ic_launcher)
                        .fit()
                        .into(imgv);

            // The texts are filled whether or not HomeActivity was started, so this screen stays
            // populated underneath it.
            txt_notfcnmsg.setText(msg);
            txt_titile.setText(title);

        }
    }


}

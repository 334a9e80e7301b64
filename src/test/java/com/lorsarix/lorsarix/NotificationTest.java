package com.lorsarix.lorsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.lorsarix.lorsarix.Activity.FullScreenNotificationActivity;
import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Activity.NotificationActivity;
import com.lorsarix.lorsarix.Activity.Notification_mainActivity;
import com.lorsarix.lorsarix.Fragments.EditserviceRequest_fragment;
import com.lorsarix.lorsarix.Fragments.Edit_pass_request_fragment;
import com.lorsarix.lorsarix.Fragments.WorkOrderFragment;
import com.lorsarix.lorsarix.Utilities.AlertForegroundService;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.MyFirebaseMessagingService;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The notification inbox, a push stored, posted and opened, and visitor-pass approval from the lock screen. */
public class NotificationTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushIsPostedAndOpensItsServiceRequest() {
        login("admin", "admin123");
        push("New Service Request", "A new service request SR-7 is raised for Lobby");

        Notification posted = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("New Service Request", shadowOf(posted).getContentTitle().toString());
        Intent open = shadowOf(posted.contentIntent).getSavedIntent();
        NotificationActivity shown = Robolectric.buildActivity(NotificationActivity.class, open).setup().get();
        assertEquals("A new service request SR-7 is raised for Lobby", ((TextView) shown.findViewById(R.id.txt_msg)).getText().toString());

        Intent link = shadowOf(shown).getNextStartedActivity();
        assertEquals("newsr", link.getStringExtra("type"));
        assertEquals("SR-7", link.getStringExtra("id"));
        assertEquals(EditserviceRequest_fragment.class, record(link).getClass());
        answered();
    }

    /** The other deep links (their screens' replies are left queued: what they show is for their modules' tests). */
    @Test
    public void workOrderAndApprovalPushesOpenTheirRecords() {
        login("admin", "admin123");
        Intent wo = openedBy("Work Order Assigned", "Work order #15 is assigned to you");
        assertEquals("wo", wo.getStringExtra("type"));
        assertEquals("WO-15", wo.getStringExtra("id"));
        Intent pr = openedBy("Visitor pass approval request status (PR-12)", "Your request is approved");
        assertEquals("pr", pr.getStringExtra("type"));
        assertEquals("12", pr.getStringExtra("id"));
        assertNull(openedBy("Service Request Update", "Your request was updated"));

        assertEquals(WorkOrderFragment.class, record(wo).getClass());
        assertEquals(Edit_pass_request_fragment.class, record(pr).getClass());
        answered();
    }

    @Test
    public void inboxListsTheUsersPushesByDate() {
        HomeActivity home = login("admin", "admin123");
        push("Service Request Closed", "Service request SR-3 is closed");
        push("Work Order Assigned", "Work order #4 is assigned to you");
        ((BottomNavigationView) home.findViewById(R.id.bottombar)).setSelectedItemId(R.id.settings);
        shadowOf(Looper.getMainLooper()).idle();
        click(home, R.id.btn_notification);
        Notification_mainActivity inbox = follow(home, Notification_mainActivity.class);

        RecyclerView dates = inbox.findViewById(R.id.upcomingevent_list);
        assertEquals(1, dates.getAdapter().getItemCount());
        RecyclerView.ViewHolder day = dates.findViewHolderForAdapterPosition(0);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date()),
                ((TextView) day.itemView.findViewById(R.id.txtdate)).getText().toString());
        RecyclerView rows = day.itemView.findViewById(R.id.upcomingevent_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        java.util.Map<String, RecyclerView.ViewHolder> byTitle = new java.util.HashMap<>();
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder h = rows.findViewHolderForAdapterPosition(i);
            byTitle.put(((TextView) h.itemView.findViewById(R.id.txt_title)).getText().toString(), h);
        }
        assertEquals(java.util.Set.of("Service Request Closed", "Work Order Assigned"), byTitle.keySet());
        RecyclerView.ViewHolder row = byTitle.get("Service Request Closed");
        row.itemView.findViewById(R.id.lyt).performClick();
        Intent opened = shadowOf(inbox).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Service request SR-3 is closed", opened.getStringExtra("message"));

        // another user's inbox on this device is empty
        new AppUtils(app).setLoginuserid("2");
        Notification_mainActivity other = Robolectric.buildActivity(Notification_mainActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) other.findViewById(R.id.upcomingevent_list)).getAdapter().getItemCount());
    }

    @Test
    public void soundSettingChoosesTheChannel() {
        login("admin", "admin123");
        AppUtils utils = new AppUtils(app);
        push("Work Order Assigned", "Work order #4 is assigned to you");
        String loud = utils.getNotchannel();
        assertTrue(notifications().getNotificationChannel(loud).getSound().toString().endsWith("/" + R.raw.notsound));

        utils.setNotsound("0");
        utils.setNotchannel(""); // what the sound switch does
        push("Work Order Assigned", "Work order #5 is assigned to you");
        String quiet = utils.getNotchannel();
        assertTrue(!quiet.equals(loud));
        assertNull(notifications().getNotificationChannel(quiet).getSound());
        assertEquals(quiet, shadowOf(notifications()).getAllNotifications().get(0).getChannelId());
    }

    @Test
    public void hostApprovesAndRejectsAVisitorPassFromTheLockScreen() {
        login("admin", "admin123");
        long approveId = passRequest();
        long rejectId = passRequest();

        FullScreenNotificationActivity alert = ring("PR-" + approveId + ";Visitor Name:Ann Lee;Visit Date:2025-01-15;No of visitors:2;Purpose:Audit");
        assertEquals("Ann Lee", ((TextView) alert.findViewById(R.id.txtname)).getText().toString());
        assertEquals("2", ((TextView) alert.findViewById(R.id.txtno)).getText().toString());
        assertEquals(AlertForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        click(alert, R.id.btnapprove);
        waitFor("the approval", alert::isFinishing);
        assertEquals(1, backend.store().find("pass_requests", approveId).get("host_approval").getAsInt());

        FullScreenNotificationActivity second = ring("PR-" + rejectId + ";Visitor Name:Bo Chan;Visit Date:2025-01-16;No of visitors:1;Purpose:Delivery");
        click(second, R.id.btnreject);
        waitFor("the rejection", second::isFinishing);
        assertEquals(0, backend.store().find("pass_requests", rejectId).get("host_approval").getAsInt());
        assertEquals(1, backend.store().find("pass_requests", approveId).get("host_approval").getAsInt());
    }

    // ---- helpers ----

    /** Delivers a push as the messaging service does: to the service the manifest names for MESSAGING_EVENT. */
    private void push(String title, String message) {
        java.util.List<android.content.pm.ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(MyFirebaseMessagingService.class.getName(), found.get(0).serviceInfo.name);
        MyFirebaseMessagingService receiver = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        receiver.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", title).addData("message", message).build());
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Pushes, opens the posted notification and returns the link it starts (null if none). */
    private Intent openedBy(String title, String message) {
        push(title, message);
        Notification posted = shadowOf(notifications()).getNotification(AppUtils.NOTIFICATION_ID);
        NotificationActivity shown = Robolectric.buildActivity(NotificationActivity.class,
                shadowOf(posted.contentIntent).getSavedIntent()).setup().get();
        return shadowOf(shown).getNextStartedActivity();
    }

    /** The screen HomeActivity opens for the link, before its replies are handled. */
    private static Fragment record(Intent link) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, link).create().start().get();
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }

    /**
     * Waits till the backend has answered the calls of the screens opened (the replies stay queued): a reply still in
     * flight when the test ends would otherwise land in the next test's main looper, on this test's dead screens.
     */
    private static void answered() {
        Dispatcher calls = ((OkHttpClient) RetrofitClient.getClient().callFactory()).dispatcher();
        long end = System.currentTimeMillis() + 30000;
        while (calls.runningCallsCount() > 0) {
            assertTrue("timed out waiting for the screens' calls", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A pass request for the logged-in host, awaiting approval. */
    private long passRequest() {
        JsonObject p = new JsonObject();
        p.addProperty("visit_date", "2025-01-15");
        p.addProperty("employee_id", 1);
        p.addProperty("host_approval", 2);
        return backend.store().create("pass_requests", p).get("id").getAsLong();
    }

    /** The push rings through AlertForegroundService, whose full-screen intent opens the approval screen. */
    private FullScreenNotificationActivity ring(String message) {
        shadowOf((android.app.KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        push("Visitor Pass Request", message);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AlertForegroundService.class.getName(), started.getComponent().getClassName());
        assertEquals(message, started.getStringExtra("message"));
        AlertForegroundService service = Robolectric.buildService(AlertForegroundService.class, started).create().startCommand(0, 1).get();
        Notification ringing = shadowOf(service).getLastForegroundNotification();
        assertNotNull(ringing.fullScreenIntent);
        return Robolectric.buildActivity(FullScreenNotificationActivity.class,
                shadowOf(ringing.fullScreenIntent).getSavedIntent()).setup().get();
    }
}

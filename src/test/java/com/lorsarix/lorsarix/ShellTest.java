package com.lorsarix.lorsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorsarix.lorsarix.Activity.AssetTagging;
import com.lorsarix.lorsarix.Activity.AssetVerification;
import com.lorsarix.lorsarix.Activity.Vehicle_Scan_Activity;
import com.lorsarix.lorsarix.Fragments.AssetInspection_MainFragment;
import com.lorsarix.lorsarix.Fragments.Asset_utalization.Asset_utalization_mainActivity;
import com.lorsarix.lorsarix.Fragments.ContractManagement.Contract_management_mainfragment;
import com.lorsarix.lorsarix.Fragments.DoctorReferralMainFragment;
import com.lorsarix.lorsarix.Fragments.EditserviceRequest_fragment;
import com.lorsarix.lorsarix.Fragments.Edit_pass_request_fragment;
import com.lorsarix.lorsarix.Fragments.FacilityIspection_Fragment;
import com.lorsarix.lorsarix.Fragments.Gatepass_main_activity;
import com.lorsarix.lorsarix.Fragments.LocationInspection.LocationInspection_mainFragment;
import com.lorsarix.lorsarix.Fragments.ServiceRequest_Fragment;
import com.lorsarix.lorsarix.Fragments.UtilityReading_mainfragment;
import com.lorsarix.lorsarix.Fragments.Valet_parking.Valet_parking_mainfragment;
import com.lorsarix.lorsarix.Fragments.Visitor_passrequest_fragment;
import com.lorsarix.lorsarix.Fragments.WorkOrderFragment;
import com.lorsarix.lorsarix.Fragments.WorkOrder_mainFragment;
import com.lorsarix.lorsarix.Fragments.YourTrips_fragment;
import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Activity.LoginSignupActivity;
import com.lorsarix.lorsarix.Activity.Notification_mainActivity;
import com.lorsarix.lorsarix.Fragments.AppsettingsinDash_Fragment;
import com.lorsarix.lorsarix.Fragments.DashBoard_Fragment;
import com.lorsarix.lorsarix.Fragments.EditProfile_Fragment;
import com.lorsarix.lorsarix.Fragments.FeedBack_Fragment;
import com.lorsarix.lorsarix.Fragments.ForgotPassword_Fragment;
import com.lorsarix.lorsarix.Fragments.Home_Fragment;
import com.lorsarix.lorsarix.Fragments.Information_DashFragment;
import com.lorsarix.lorsarix.Fragments.Information_Fragment;
import com.lorsarix.lorsarix.Fragments.Login_Fragment;
import com.lorsarix.lorsarix.Fragments.PrivacyPolicy_Fragment;
import com.lorsarix.lorsarix.Fragments.Registration_Fragment;
import com.lorsarix.lorsarix.Fragments.SecurityPassword;
import com.lorsarix.lorsarix.Fragments.TaskAnalyticsFragment;
import com.lorsarix.lorsarix.Fragments.TaskSettingsShow_Fragment;
import com.lorsarix.lorsarix.Fragments.TermsOfuse_Fragment;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.MAC_Foreground_service;
import com.lorsarix.lorsarix.connection.WebServices;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

/** Register, forgot password, home, online/offline, dashboard and settings. */
public class ShellTest extends AppTest {

    /** WebServices reads the legacy URL setting once, when the class loads; this run's backend has another port. */
    @Before
    public void pointLegacyAtThisBackend() throws Exception {
        for (String name : new String[] {"postURL", "postURL1"}) {
            Field f = WebServices.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, backend.legacyUrl());
        }
    }

    // ---- register, forgot password ----

    @Test
    public void registerThenForgotPasswordFindsTheNewMember() {
        LoginSignupActivity login = launch();
        click(login, R.id.signup);
        assertTrue(shown(login, R.id.frame_loginsignup) instanceof Registration_Fragment);
        type(login, R.id.edtxt_fname, "Nina");
        type(login, R.id.edtxt_mobile, "0501234567");
        type(login, R.id.edtxt_email, "nina@demo.example");
        type(login, R.id.edtxt_passwrd, "secret1");
        type(login, R.id.edtxt_confrmpassd, "secret1");
        click(login, R.id.countryspinner);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(14); // UAE
        assertEquals("+971", ((TextView) login.findViewById(R.id.countryspinner)).getText().toString());
        ((android.widget.CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        click(login, R.id.btn_regsubmit);
        waitFor("the success dialog", () -> alertMessage().equals("You have successfully  Registered!"));
        JsonObject member = backend.store().findBy("members", "email", "nina@demo.example");
        assertEquals("Nina", member.get("name").getAsString());
        assertEquals("+971", member.get("countrycode").getAsString());
        assertEquals("UAE", member.get("countryname").getAsString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HomeActivity home = follow(login, HomeActivity.class);
        assertTrue(shown(home, R.id.frame_main) instanceof Home_Fragment);
        assertEquals("UAE", new AppUtils(login).getCountryName());

        LoginSignupActivity again = launch();
        click(again, R.id.forgotpass);
        assertTrue(shown(again, R.id.frame_loginsignup) instanceof ForgotPassword_Fragment);
        type(again, R.id.email, "nina@demo.example");
        click(again, R.id.resetpassword);
        waitFor("the reset reply", () -> dialogText().startsWith("A password reset link has been sent"));
        assertEquals("nina@demo.example", backend.store().collection("password_resets").get(0).getAsJsonObject().get("email").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(shown(again, R.id.frame_loginsignup) instanceof Login_Fragment);
    }

    @Test
    public void registrationRefusesMissingTermsAMismatchedConfirmationAndATakenEmail() {
        LoginSignupActivity login = launch();
        click(login, R.id.signup);
        assertTrue(shown(login, R.id.frame_loginsignup) instanceof Registration_Fragment);
        click(login, R.id.terms);
        assertTrue(shown(login, R.id.frame_loginsignup) instanceof TermsOfuse_Fragment);
        login.onBackPressed();
        assertTrue(shown(login, R.id.frame_loginsignup) instanceof Registration_Fragment);
        type(login, R.id.edtxt_fname, "Adam");
        type(login, R.id.edtxt_mobile, "0501234567");
        type(login, R.id.edtxt_email, "admin@demo.example");
        type(login, R.id.edtxt_passwrd, "secret1");
        type(login, R.id.edtxt_confrmpassd, "secret2");
        click(login, R.id.countryspinner);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(login, R.id.btn_regsubmit);
        assertEquals("Please accept terms and conditions!", alertMessage());
        assertEquals("Passwords do not match", String.valueOf(((TextView) login.findViewById(R.id.edtxt_confrmpassd)).getError()));

        type(login, R.id.edtxt_confrmpassd, "secret1");
        ((android.widget.CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        click(login, R.id.btn_regsubmit);
        waitFor("the refusal", () -> alertMessage().equals("This e-mail is already registered"));
        assertEquals(0, backend.store().collection("members").size());
    }

    @Test
    public void forgotPasswordRefusesEmptyAndUnknownNames() {
        LoginSignupActivity login = launch();
        click(login, R.id.forgotpass);
        assertTrue(shown(login, R.id.frame_loginsignup) instanceof ForgotPassword_Fragment);
        click(login, R.id.resetpassword);
        assertEquals("Please enter your User / Email ID!", dialogMessage());
        type(login, R.id.email, "nobody");
        click(login, R.id.resetpassword);
        waitFor("the refusal", () -> dialogText().equals("No account found for nobody"));
        assertEquals(0, backend.store().collection("password_resets").size());
    }

    @Test
    public void theNotificationPermissionAnswerReachesTheLoginScreen() {
        LoginSignupActivity login = launch();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertEquals("You have enabled notifications!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    // ---- home ----

    @Test
    public void bottomNavigationSwitchesHomeInfoAndSettings() {
        HomeActivity home = login("admin", "admin123");
        BottomNavigationView bar = home.findViewById(R.id.bottombar);
        bar.setSelectedItemId(R.id.info);
        assertTrue(shown(home, R.id.frame_main) instanceof Information_Fragment);
        bar.setSelectedItemId(R.id.settings);
        assertTrue(shown(home, R.id.frame_main) instanceof DashBoard_Fragment);
        bar.setSelectedItemId(R.id.home);
        assertTrue(shown(home, R.id.frame_main) instanceof Home_Fragment);
    }

    /**
     * Each tile opens its module's first screen. The modules' replies are left queued (the looper is not idled after
     * a tile): what a module does with them is for its own tests.
     */
    @Test
    public void eachTileOpensItsModule() {
        HomeActivity home = login("admin", "admin123");
        BottomNavigationView bar = home.findViewById(R.id.bottombar);
        Object[][] tiles = {
                {R.id.lay_task, ServiceRequest_Fragment.class}, {R.id.lay_schedule, WorkOrder_mainFragment.class},
                {R.id.lay_analytic, TaskAnalyticsFragment.class}, {R.id.lay_assetinspection, AssetInspection_MainFragment.class},
                {R.id.lay_facilityinspection, FacilityIspection_Fragment.class},
                {R.id.lay_locinspection, LocationInspection_mainFragment.class},
                {R.id.lay_utilityreading, UtilityReading_mainfragment.class},
                {R.id.lay_assetutalization, Asset_utalization_mainActivity.class},
                {R.id.lay_gatepass, Gatepass_main_activity.class}, {R.id.lay_visit, Visitor_passrequest_fragment.class},
                {R.id.lay_referal, DoctorReferralMainFragment.class}, {R.id.lay_valet, Valet_parking_mainfragment.class},
                {R.id.lay_trip, YourTrips_fragment.class}, {R.id.lay_contract, Contract_management_mainfragment.class},
                {R.id.lay_vehicle_scan, Vehicle_Scan_Activity.class}, {R.id.lay_assettagging, AssetTagging.class},
                {R.id.lay_assetverification, AssetVerification.class}};
        for (Object[] tile : tiles) {
            bar.setSelectedItemId(R.id.settings);
            bar.setSelectedItemId(R.id.home);
            home.getSupportFragmentManager().executePendingTransactions();
            click(home, (Integer) tile[0]);
            home.getSupportFragmentManager().executePendingTransactions();
            String opened = Fragment.class.isAssignableFrom((Class<?>) tile[1])
                    ? home.getSupportFragmentManager().findFragmentById(R.id.frame_main).getClass().getName()
                    : shadowOf(home).getNextStartedActivity().getComponent().getClassName();
            assertEquals(((Class<?>) tile[1]).getName(), opened);
        }
    }

    /** A push's type and id open the record's screen (its replies are left queued, as above). */
    @Test
    public void deepLinksOpenTheirRecord() {
        login("admin", "admin123");
        Object[][] links = {{"sr", "SR-1", EditserviceRequest_fragment.class}, {"newsr", "SR-1", EditserviceRequest_fragment.class},
                {"wo", "WO-1", WorkOrderFragment.class}, {"pr", "1", Edit_pass_request_fragment.class}};
        for (Object[] link : links) {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                    .putExtra("type", (String) link[0]).putExtra("id", (String) link[1]);
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, i).create().start().get();
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.frame_main);
            assertEquals(((Class<?>) link[2]).getName(), f.getClass().getName());
            assertEquals(link[1], f.getArguments().getString("id"));
        }
    }

    @Test
    public void taskAnalyticsTileCountsTheUsersLegacyTasks() {
        HomeActivity home = login("admin", "admin123");
        click(home, R.id.lay_analytic);
        assertTrue(shown(home, R.id.frame_main) instanceof TaskAnalyticsFragment);
        waitFor("the counts", () -> home.findViewById(R.id.layoutall).getVisibility() == View.VISIBLE);

        // a range holding only the finished task: nothing assigned, not assigned or cancelled
        ((TextView) home.findViewById(R.id.txt_fromdate)).setText("7/1/2025");
        ((TextView) home.findViewById(R.id.txt_todate)).setText("9/1/2025");
        click(home, R.id.txt_getdetails);
        waitFor("the new counts", () -> home.findViewById(R.id.layoutall).getVisibility() == View.GONE);
    }

    // ---- online / offline ----

    @Test
    public void onlineToggleFlipsTheStateAndRunsLiveTracking() {
        backend.store().find("users", 1).addProperty("live_tracking", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setBSSID("a4:2b:b0:11:22:33");
        shadowOf(wifi).setFrequency(5180);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        HomeActivity home = login("admin", "admin123");
        click(home, R.id.lytonoff);
        waitFor("online", () -> text(home, R.id.txtonoff).equals("Online"));
        assertEquals(1, backend.store().find("users", 1).get("is_online").getAsInt());
        Intent tracking = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MAC_Foreground_service.class.getName(), tracking.getComponent().getClassName());
        Robolectric.buildService(MAC_Foreground_service.class, tracking).create().startCommand(0, 1);
        waitFor("the Wi-Fi network", () -> backend.store().findBy("mac_addresses", "bssid", "a4:2b:b0:11:22:33") != null);
        JsonObject mac = backend.store().findBy("mac_addresses", "bssid", "a4:2b:b0:11:22:33");
        assertEquals("5180", mac.get("frequency").getAsString());
        assertEquals("1 1 1", mac.get("company_id").getAsString() + " " + mac.get("division_id").getAsString() + " " + mac.get("user_id").getAsString());

        click(home, R.id.lytonoff);
        waitFor("offline", () -> text(home, R.id.txtonoff).equals("Offline"));
        assertEquals(0, backend.store().find("users", 1).get("is_online").getAsInt());
        assertEquals(MAC_Foreground_service.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void geofenceRefusesGoingOnlineAwayFromThePremises() {
        backend.store().find("users", 1).addProperty("geo_fencing", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location(25.2148, 55.2708)); // ~1.1 km north
        HomeActivity home = login("admin", "admin123");
        click(home, R.id.lytonoff);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("without reaching the premises"));
        assertEquals(0, backend.store().find("users", 1).get("is_online").getAsInt());

        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location(25.2058, 55.2708)); // ~110 m
        click(home, R.id.lytonoff);
        waitFor("online", () -> text(home, R.id.txtonoff).equals("Online"));
        assertEquals(1, backend.store().find("users", 1).get("is_online").getAsInt());
    }

    // ---- dashboard and settings ----

    @Test
    public void dashboardEntriesOpenTheirScreens() {
        HomeActivity home = dashboard();
        click(home, R.id.btn_profile);
        assertTrue(shown(home, R.id.frame_main) instanceof EditProfile_Fragment);
        assertEquals("Admin User", text(home, R.id.fstname));
        assertEquals("admin", text(home, R.id.email));
        back(home, DashBoard_Fragment.class);
        click(home, R.id.btn_termsofuse);
        assertTrue(shown(home, R.id.frame_main) instanceof TermsOfuse_Fragment);
        back(home, DashBoard_Fragment.class);
        click(home, R.id.btn_privacy);
        assertTrue(shown(home, R.id.frame_main) instanceof PrivacyPolicy_Fragment);
        assertEquals(home.getString(R.string.privacy), text(home, R.id.privacytext));
        back(home, DashBoard_Fragment.class);
        click(home, R.id.btn_info);
        assertTrue(shown(home, R.id.frame_main) instanceof Information_DashFragment);
        assertEquals("Version " + BuildConfig.VERSION_NAME, text(home, R.id.version));
        back(home, DashBoard_Fragment.class);

        click(home, R.id.btn_shareapp);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.lorsarix.lorsarix"));

        click(home, R.id.btn_notification);
        assertEquals(Notification_mainActivity.class.getName(), startedActivity(home).getComponent().getClassName());
    }

    @Test
    public void feedbackIsStoredAndAnEmptyOneRefused() {
        HomeActivity home = dashboard();
        click(home, R.id.btn_feedback);
        assertTrue(shown(home, R.id.frame_main) instanceof FeedBack_Fragment);
        click(home, R.id.feedsubmit);
        assertEquals("Please enter your feedback", dialogMessage());
        type(home, R.id.feedback, "The new tiles are great");
        click(home, R.id.feedsubmit);
        waitFor("the thanks", () -> dialogText().equals("Thank you for your feedback"));
        JsonObject f = backend.store().collection("feedback").get(0).getAsJsonObject();
        assertEquals("The new tiles are great", f.get("feedback").getAsString());
        assertEquals("1", f.get("userid").getAsString());
        assertEquals("demo", f.get("clientid").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(shown(home, R.id.frame_main) instanceof DashBoard_Fragment);
    }

    @Test
    public void signOutClearsTheSessionOnTheServerAndReturnsToLogin() {
        HomeActivity home = dashboard();
        backend.store().find("users", 1).addProperty("firebase_reg_id", "device-token");
        click(home, R.id.btn_logout);
        assertEquals("Do you want to signout?", dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor("the login screen", () -> startedActivity(home) != null);
        assertEquals(LoginSignupActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", backend.store().find("users", 1).get("firebase_reg_id").getAsString());
        assertEquals("", new AppUtils(home).getBaseurl());
        assertEquals("", new AppUtils(home).getLatitude());
        assertTrue(home.isFinishing());
        // the next start shows the login form instead of resuming
        LoginSignupActivity again = launch();
        assertNull(startedActivity(again));
    }

    @Test
    public void appSettingsSwitchSoundSecurityAndTaskLabels() {
        HomeActivity home = dashboard();
        click(home, R.id.btn_appsetting);
        assertTrue(shown(home, R.id.frame_main) instanceof AppsettingsinDash_Fragment);
        AppUtils utils = new AppUtils(home);
        utils.setNotchannel("sound_channel");
        click(home, R.id.switch1);
        assertEquals("0", utils.getNotsound());
        assertEquals("", utils.getNotchannel());

        click(home, R.id.li_security);
        assertTrue(shown(home, R.id.frame_main) instanceof SecurityPassword);
        click(home, R.id.switch1);
        assertEquals("1", utils.getFlag());
        back(home, AppsettingsinDash_Fragment.class);
        // opened again, the settings keep the sound off
        assertFalse(((android.widget.Switch) home.findViewById(R.id.switch1)).isChecked());
        assertEquals("0", utils.getNotsound());

        click(home, R.id.li_tasksettings);
        assertTrue(shown(home, R.id.frame_main) instanceof TaskSettingsShow_Fragment);
        type(home, R.id.edt_branchlabel, "Bay");
        type(home, R.id.edt_custlabel, "Client");
        type(home, R.id.edt_wrkgplabel, "Crew");
        type(home, R.id.edt_assetlabel, "Equipment");
        click(home, R.id.btn_save);
        assertEquals("Please enter alteat 4 characters", dialogMessage());
        assertEquals(0, backend.store().collection("tasksettings").size());
        type(home, R.id.edt_branchlabel, "Site");
        click(home, R.id.btn_save);
        waitFor("the saved reply", () -> dialogText().equals("Settings updated successfully"));
        JsonObject saved = backend.store().findBy("tasksettings", "clientid", "demo");
        assertEquals("Site", saved.get("location_label").getAsString());
        assertEquals("Client", saved.get("customer_label").getAsString());
        assertEquals("Site", utils.getLocation_label());

        // with the password switch on, the next start asks for the login again
        LoginSignupActivity again = launch();
        assertNull(startedActivity(again));
    }

    @Test
    public void openingAppSettingsKeepsTheNotificationChannel() {
        HomeActivity home = dashboard();
        new AppUtils(home).setNotchannel("sound_channel");
        click(home, R.id.btn_appsetting);
        assertTrue(shown(home, R.id.frame_main) instanceof AppsettingsinDash_Fragment);
        assertEquals("sound_channel", new AppUtils(home).getNotchannel());
    }

    // ---- helpers ----

    private HomeActivity dashboard() {
        HomeActivity home = login("admin", "admin123");
        ((BottomNavigationView) home.findViewById(R.id.bottombar)).setSelectedItemId(R.id.settings);
        assertTrue(shown(home, R.id.frame_main) instanceof DashBoard_Fragment);
        return home;
    }

    private static void back(HomeActivity home, Class<? extends Fragment> expected) {
        home.onBackPressed();
        assertTrue(expected.isInstance(shown(home, R.id.frame_main)));
    }

    private static Fragment shown(FragmentActivity a, int container) {
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(container);
    }

    private static Location location(double lat, double lng) {
        Location l = new Location(LocationManager.NETWORK_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    private static String alertMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null || !d.isShowing() ? "" : String.valueOf(shadowOf(d).getMessage());
    }
}

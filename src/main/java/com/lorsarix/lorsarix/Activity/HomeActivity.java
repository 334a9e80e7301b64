package com.lorsarix.lorsarix.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Fragments.AddFacilitInspn_Fragment;
import com.lorsarix.lorsarix.Fragments.AddReferalSourceFragment;
import com.lorsarix.lorsarix.Fragments.AddReferralDetailsFragment;
import com.lorsarix.lorsarix.Fragments.AddServiceRequest_Fragment;
import com.lorsarix.lorsarix.Fragments.AddUtilityReading_fragment;
import com.lorsarix.lorsarix.Fragments.AddWorkorder_Fragment;
import com.lorsarix.lorsarix.Fragments.Appsettings_Fragment;
import com.lorsarix.lorsarix.Fragments.AppsettingsinDash_Fragment;
import com.lorsarix.lorsarix.Fragments.AssetInspectionFragment;
import com.lorsarix.lorsarix.Fragments.AssetInspection_MainFragment;
import com.lorsarix.lorsarix.Fragments.Asset_utalization.Asset_utalization_mainActivity;
import com.lorsarix.lorsarix.Fragments.Asset_utalization.Create_Asset_utalization;
import com.lorsarix.lorsarix.Fragments.ContractManagement.Contract_management_mainfragment;
import com.lorsarix.lorsarix.Fragments.DashBoard_Fragment;
import com.lorsarix.lorsarix.Fragments.DoctorReferralMainFragment;
import com.lorsarix.lorsarix.Fragments.EditAssetInspection;
import com.lorsarix.lorsarix.Fragments.EditProfile_Fragment;
import com.lorsarix.lorsarix.Fragments.EditReferral_sourceFragment;
import com.lorsarix.lorsarix.Fragments.EditWorkOrder_Fragment;
import com.lorsarix.lorsarix.Fragments.Edit_pass_request_fragment;
import com.lorsarix.lorsarix.Fragments.EditserviceRequest_fragment;
import com.lorsarix.lorsarix.Fragments.FacilityIspection_Fragment;
import com.lorsarix.lorsarix.Fragments.FeedBack_Fragment;
import com.lorsarix.lorsarix.Fragments.Gatepass_main_activity;
import com.lorsarix.lorsarix.Fragments.Home_Fragment;
import com.lorsarix.lorsarix.Fragments.Information_DashFragment;
import com.lorsarix.lorsarix.Fragments.Information_Fragment;
import com.lorsarix.lorsarix.Fragments.LocationInspection.EditLocationInspectionFragment;
import com.lorsarix.lorsarix.Fragments.LocationInspection.LocationInspectionFragment;
import com.lorsarix.lorsarix.Fragments.LocationInspection.LocationInspection_mainFragment;
import com.lorsarix.lorsarix.Fragments.Marketing_calender_activity;
import com.lorsarix.lorsarix.Fragments.New_VehicleBooking;
import com.lorsarix.lorsarix.Fragments.New_gatepass_request;
import com.lorsarix.lorsarix.Fragments.New_passrequest_fragment;
import com.lorsarix.lorsarix.Fragments.PrivacyPolicy_Fragment;
import com.lorsarix.lorsarix.Fragments.SecurityPassword;
import com.lorsarix.lorsarix.Fragments.ServiceRequest_Fragment;
import com.lorsarix.lorsarix.Fragments.TaskAnalyticsFragment;
import com.lorsarix.lorsarix.Fragments.TaskSettingsShow_Fragment;
import com.lorsarix.lorsarix.Fragments.TermsOfuse_Fragment;
import com.lorsarix.lorsarix.Fragments.UtilityReading_mainfragment;
import com.lorsarix.lorsarix.Fragments.Valet_parking.ParkingAreaFragment;
import com.lorsarix.lorsarix.Fragments.Valet_parking.ParkingSlot_Fragment;
import com.lorsarix.lorsarix.Fragments.Valet_parking.Valet_parking_mainfragment;
import com.lorsarix.lorsarix.Fragments.Valet_parking.Valet_return_fragment;
import com.lorsarix.lorsarix.Fragments.Valet_parking.Valet_vehicledetails_fragment;
import com.lorsarix.lorsarix.Fragments.ViewGatepass_details;
import com.lorsarix.lorsarix.Fragments.ViewServiceHistoryFragment;
import com.lorsarix.lorsarix.Fragments.ViewServiceRequest_Fragment;
import com.lorsarix.lorsarix.Fragments.ViewUtilityReadingDetails;
import com.lorsarix.lorsarix.Fragments.ViewWorkOrderDetails;
import com.lorsarix.lorsarix.Fragments.ViewWorkorder_Fragment;
import com.lorsarix.lorsarix.Fragments.Visitor_passrequest_fragment;
import com.lorsarix.lorsarix.Fragments.VisitorpassDetail_fragment;
import com.lorsarix.lorsarix.Fragments.WorkDetailsFragment;
import com.lorsarix.lorsarix.Fragments.WorkOrderFragment;
import com.lorsarix.lorsarix.Fragments.WorkOrder_mainFragment;
import com.lorsarix.lorsarix.Fragments.WorkOrder_material;
import com.lorsarix.lorsarix.Fragments.YourTrip_startjourney_fragment;
import com.lorsarix.lorsarix.Fragments.YourTrips_fragment;
import com.lorsarix.lorsarix.Model.AuthMeResponse;
import com.lorsarix.lorsarix.Model.Config;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts the main fragment container and the bottom navigation bar. It switches the user's
 * online/offline state on the server and sends barcode-scan results back to the fragment that
 * started the scan. The activity is its own LocationListener, so the geofence check in
 * showDistance can read the latest fix from lat/lng.
 */
public class HomeActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, LocationListener {
    /**
     * Static so fragments can reach the bar through the class. It is reassigned on every onCreate,
     * so it refers to the most recent instance.
     */
    public static BottomNavigationView bottomNavigationView;
    APIServices apiInterface;
    LocationManager locationManager;
    TextView txtonoff;
    ImageView imgonoff;
    LinearLayout lytonoff;
    boolean isGranted = false;
    Toolbar header;
    String provider;
    SharedPrefManager sharedPrefManager;
    ProgressDialog progressDialog;
    AppUtils utils;
    /**
     * Static fields, overwritten from AppUtils on every onCreate.
     */
    static String client_id, mail, pass;
    String countrycode, countryname, countrycurrency1;
    Bitmap FixBitmap;
    /**
     * The request code for the Play update flow. It must not equal any scan request code handled
     * in onActivityResult (5, 10, 15, 32, 35, 37, 45, 55, 75, 77, 94, 150, 321, 352, 940, the scanner default 0xc0de).
     */
    public int REQUEST_CODE_UPDATE = 1500;
    InputMethodManager imm;
    String from = "";
    /**
     * One static dialog is shared by the no-network dialog, viewDialogBox and the exit prompt.
     * Each of them replaces the reference, so only the most recent dialog is reachable through it.
     */
    public static Dialog dialog;
    static TextView errormsg;
    static Button cancel, ok;
    /**
     * The premises point from stored company settings. It stays at 0.0 when either stored value is
     * empty.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    /**
     * The device fix, written only by onLocationChanged. It is 0.0 until the first fix arrives.
     */
    double lat = 0.0;
    double lng = 0.0;
    String intentfrom = "";

    /**
     * fetches user details only when the "f" extra equals "f". Otherwise the screen is built from
     * values already stored in AppUtils. That fetch is asynchronous, so everything below first
     * runs on the stored values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Bundle b = getIntent().getExtras();
        sharedPrefManager = new SharedPrefManager(this);
        new RetrofitClient();
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        utils = new AppUtils(getApplicationContext());
        if (b != null && b.containsKey("f") && b.getString("f").equals("f")) {
            getUserdetails();
        }
        // Both stored coordinates must be numeric text or both empty. An empty value leaves the
        // premises at 0.0, and any other non-numeric text makes parseDouble throw.
        if (utils.getLatitude().equals("") || utils.getLongitude().equals("")) {
        } else {
            latitude = Double.parseDouble(utils.getLatitude());
            longitude = Double.parseDouble(utils.getLongitude());
        }
        client_id = utils.getClientid();
        mail = utils.getEmail();
        pass = utils.getPassword();
        lytonoff = findViewById(R.id.lytonoff);
        imgonoff = findViewById(R.id.imgonoff);
        txtonoff = findViewById(R.id.txtonoff);
        header = findViewById(R.id.toolbar);
        // The header artwork is chosen by client id. Several ids share one image, and any id not
        // listed gets the default header. getClientid must not return null here.
        if (utils.getClientid().equals("101")) {
            header.setBackgroundResource(R.mipmap.header_bm);
        } else if (utils.getClientid().equals("103")) {
            header.setBackgroundResource(R.mipmap.kinder_header);
        } else if (utils.getClientid().equals("1535")) {
            header.setBackgroundResource(R.mipmap.header_netcom);
        } else if (utils.getClientid().equals("1552")) {
            header.setBackgroundResource(R.mipmap.header_bmkannur);
        } else if (utils.getClientid().equals("1537")) {
            header.setBackgroundResource(R.mipmap.fernandez_header);
        } else if (utils.getClientid().equals("1560") || utils.getClientid().equals("1561") || utils.getClientid().equals("1562")) {
            header.setBackgroundResource(R.mipmap.amruthafarida_header);
        } else if (utils.getClientid().equals("2700") || utils.getClientid().equals("2701")) {
            header.setBackgroundResource(R.mipmap.amruthakochi_header);
        } else if (utils.getClientid().equals("1900") || utils.getClientid().equals("1901")) {
            header.setBackgroundResource(R.mipmap.sarvodaya_header);
        } else if (utils.getClientid().equals("2200")) {
            header.setBackgroundResource(R.mipmap.header_calicut);
        } else if (utils.getClientid().equals("2100")) {
            header.setBackgroundResource(R.mipmap.header_cmc);
        } else if (utils.getClientid().equals("1800") || utils.getClientid().equals("1801")) {
            header.setBackgroundResource(R.mipmap.header_aoi);
        } else if (utils.getClientid().equals("2101")) {
            header.setBackgroundResource(R.mipmap.header_kmc);
        } else if (utils.getClientid().equals("1504")) {
            header.setBackgroundResource(R.mipmap.header_welcare);
        } else if (utils.getClientid().equals("2301")) {
            header.setBackgroundResource(R.mipmap.header_ainu);
        } else if (utils.getClientid().equals("2300")) {
            header.setBackgroundResource(R.mipmap.prs_header);
        } else if (utils.getClientid().equals("2900")) {
            header.setBackgroundResource(R.drawable.rajasthan_hospital_logo_480x78);
        } else if (utils.getClientid().equals("3100")) {
            header.setBackgroundResource(R.drawable.apollo);
        } else if (utils.getClientid().equals("3200")) {
            header.setBackgroundResource(R.drawable.vijaya_hsopital_logo_480x78);
        } else if (utils.getClientid().equals("3300")) {
            header.setBackgroundResource(R.drawable.st_thomas_hospital_480x78_13);
        } else if (utils.getClientid().equals("3000")) {
            header.setBackgroundResource(R.drawable.parumala_480);
        } else if (utils.getClientid().equals("3400")) {
            header.setBackgroundResource(R.mipmap.malabar_header);
        } else if (utils.getClientid().equals("3500")) {
            header.setBackgroundResource(R.mipmap.lissi_header);
        } else if (utils.getClientid().equals("3600") || utils.getClientid().equals("3601")) {
            header.setBackgroundResource(R.mipmap.header_sunrise);
        } else if (utils.getClientid().equals("4600") || utils.getClientid().equals("4601")) {
            header.setBackgroundResource(R.mipmap.believers_header);
        } else if (utils.getClientid().equals("4700")) {
            header.setBackgroundResource(R.mipmap.header_falaj);
        } else {
            header.setBackgroundResource(R.mipmap.header);
        }
        // "1" means online. Any other stored value, including empty, shows offline. The tag set
        // here is what the toggle click handler compares against.
        if (utils.getIsonline().equals("1")) {
            imgonoff.setImageResource(R.drawable.green);
            imgonoff.setTag("on");
            txtonoff.setText("Online");
        } else {
            imgonoff.setImageResource(R.drawable.circlered);
            imgonoff.setTag("off");
            txtonoff.setText("Offline");
        }
        // With the immediate flow, Play's full-screen update takes over when an update exists and
        // that type is allowed. The result returns to onActivityResult under REQUEST_CODE_UPDATE.
        // A failure to launch is only logged.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this,
                            REQUEST_CODE_UPDATE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
        // Going online with geofencing on ("1") requires network, enabled GPS and a location
        // within range. Going offline, or toggling with geofencing off, calls the server directly.
        lytonoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getTag returns an Object. equals against "off" matches because the tag is always
                // set to a String.
                if (utils.getGeoFencing().equals("1") && imgonoff.getTag().equals("off")) {
                    if (Utilities.getInstance(HomeActivity.this).isNetAvailable()) {
                        LocationManager locationManager = (LocationManager) HomeActivity.this.getSystemService(Context.LOCATION_SERVICE);
                        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            checkpermissiontochangemode();

                        } else {
                            buildAlertMessageNoGps();
                        }
                    } else {
                        Toast.makeText(HomeActivity.this, "Error in netwok connection", Toast.LENGTH_LONG).show();
                    }
                } else changeOnlineOffline();
            }
        });
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The "type" extra selects the first screen, and each choice passes the "id" extra. "sr"
        // opens a service request in view mode ("V"), "newsr" opens it in edit mode ("E"), "wo"
        // opens a work order, and "pr" opens a pass request. An unknown non-null type opens
        // nothing.
        if (getIntent() != null && Utilities.getInstance(this).isNetAvailable()) {
            intentfrom = getIntent().getStringExtra("type");
            String id = getIntent().getStringExtra("id");
            if (intentfrom != null) {
                if (intentfrom.equals("sr")) {
                    Fragment hom = new EditserviceRequest_fragment();

                    Bundle arg = new Bundle();
                    arg.putString("type", "V");
                    arg.putString("id", id);
                    hom.setArguments(arg);

                    Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "WorkOrder_mainFragment", this);
                } else if (intentfrom.equals("newsr")) {
                    Fragment hom = new EditserviceRequest_fragment();

                    Bundle arg = new Bundle();
                    arg.putString("type", "E");
                    arg.putString("id", id);
                    hom.setArguments(arg);

                    Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "WorkOrder_mainFragment", this);
                } else if (intentfrom.equals("wo")) {
                    Fragment hom = new WorkOrderFragment();

                    Bundle arg = new Bundle();
                    arg.putString("id", id);
                    hom.setArguments(arg);

                    Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "WorkOrder_mainFragment", this);
                } else if (intentfrom.equals("pr")) {
                    Fragment hom = new Edit_pass_request_fragment();

                    Bundle arg = new Bundle();
                    arg.putString("id", id);
                    hom.setArguments(arg);

                    Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "WorkOrder_mainFragment", this);
                }
            } else {
                Fragment hom = new Home_Fragment();
                Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "Home_Fragment", this);
            }
        } else {
            if (Utilities.getInstance(this).isNetAvailable()) {
                Fragment hom = new Home_Fragment();
                Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "Home_Fragment", this);
            } else {
                // Not cancelable, so back does not dismiss it. OK is the only way out, and it
                // moves the task back and kills the process.
                dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setContentView(R.layout.singledialog);
                dialog.setCancelable(false);
                ok = (Button) dialog.findViewById(R.id.ok);
                errormsg = (TextView) dialog.findViewById(R.id.errormsg);
                errormsg.setText("Sorry,no Internet connection,Please connect to Mobiledata or Wifi");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeActivity.this.moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        HomeActivity.this.finish();
                    }
                });
                dialog.show();
            }
        }
        // The listener is attached only after the first fragment has been placed.
        bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottombar);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
    }

    /**
     * Collects a location fix and then runs the geofence check in showDistance. The permission
     * request here is asynchronous and uses request code 0, which onRequestPermissionsResult does
     * not handle. On a first call without permission, the method returns at the check below before
     * showDistance, so the user has to tap the toggle again after granting.
     */
    public void checkpermissiontochangemode() {
        statusCheck();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},0);
        }
        locationManager = (LocationManager) HomeActivity.this.getSystemService(Context.LOCATION_SERVICE);
        // Creating an empty criteria object
        Criteria criteria = new Criteria();
        // Getting the name of the provider that meets the criteria
        provider = locationManager.getBestProvider(criteria, false);
        if (provider != null && !provider.equals("")) {
            // best provider is not GPS: try to toggle GPS through the settings widget
            if (!provider.contains("gps")) {
                final Intent poke = new Intent();
                poke.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
                poke.addCategory(Intent.CATEGORY_ALTERNATIVE);
                poke.setData(Uri.parse("3"));
                sendBroadcast(poke);
            }
            // Without fine or coarse location permission, nothing is read and the distance check
            // is skipped, so the online state stays as it was.
            if (ActivityCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The network provider's last fix is preferred, with the best provider's last fix as
            // fallback. The update request uses a 500 ms minimum interval and a 0 m minimum
            // distance, so onLocationChanged keeps lat/lng current from here on.
            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 500, 0, this);

            // When the network fix exists, onLocationChanged runs twice with the same fix. It only
            // assigns lat/lng, so the repeat changes nothing.
            if (location != null)
                onLocationChanged(location);
            else {
                location = locationManager.getLastKnownLocation(provider);
            }
            if (location != null)
                onLocationChanged(location);
            else
                Toast.makeText(getBaseContext(), "Location can't be retrieved", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(getBaseContext(), "No Provider Found", Toast.LENGTH_SHORT).show();
        }
        // Runs even when no provider or fix was found. lat/lng then keep whatever they held
        // before, which is 0.0 if no fix has arrived since the activity was created.
        showDistance();
    }

    /**
     * Geofence rule: the premises point (latitude/longitude, from stored company settings) is
     * compared with the device fix (lat/lng), and the server toggle runs only within 300 m. For
     * example, 0.003 degrees of latitude apart is about 334 m, so the change is refused; 0.002
     * degrees is about 222 m, so it goes ahead.
     */
    private void showDistance() {
        Location startPoint = new Location("");
        Location endPoint = new Location("");
        endPoint.setLatitude(lat);
        endPoint.setLongitude(lng);

        startPoint.setLatitude(latitude);
        startPoint.setLongitude(longitude);
        float distance = endPoint.distanceTo(startPoint);
        String.format("%.2f", (double) (distance / 1000));
        // distance is in metres
        if ((int) distance > 300) {
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setMessage("Sorry , you cannot change to online mode without reaching the premises...")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            ab.create().show();
        } else
            changeOnlineOffline();
    }

    /**
     * Only prompts to enable GPS. It does not stop the caller, which carries on either way.
     */
    public void statusCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * Shows msg in a non-cancelable dialog. With finish true, OK ends the process; otherwise OK
     * only closes the dialog. heading "1" shows the title view, and any other value hides it.
     */
    public void viewDialogBox(String msg, boolean finish, String heading) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.singledialog);
        dialog.setCancelable(false);
        // These locals shadow the static ok and errormsg fields, which keep pointing at earlier
        // dialogs.
        Button ok = (Button) dialog.findViewById(R.id.ok);
        TextView title = dialog.findViewById(R.id.title);
        if (heading.equals("1"))
            title.setVisibility(View.VISIBLE);
        else
            title.setVisibility(View.GONE);
        TextView errormsg = (TextView) dialog.findViewById(R.id.errormsg);
        errormsg.setText(msg);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (finish) {
                    HomeActivity.this.moveTaskToBack(true);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    HomeActivity.this.finish();
                }
            }
        });
        dialog.show();
    }

    /**
     * Loads the signed-in user from "api/admin/me" and stores flags, permissions, ids and company
     * settings through AppUtils, mostly as "1"/"0" strings that other screens read. A
     * non-cancelable progress dialog blocks input until a response or failure arrives. The token
     * is kept encrypted in SharedPrefManager and decrypted for each call.
     */
    public void getUserdetails() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        new RetrofitClient();
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        // The path is appended directly, so the stored base URL has to end with a slash.
        String paramURL = utils.getBaseurl() + "api/admin/me";
        String s = sharedPrefManager.getSPToken();
        DeCryptor decryptor = new DeCryptor();
        String token = decryptor.doDecryption(s, this);
        Call<AuthMeResponse> call = apiInterface.userdetails(paramURL, token);
        call.enqueue(new Callback<AuthMeResponse>() {
            @Override
            public void onResponse(Call<AuthMeResponse> call, Response<AuthMeResponse> response) {
                // Dismissed before the status check so the dialog closes for any response code.
                progressDialog.dismiss();
                // Only status 200 is processed. The handler assumes a 200 body carries config,
                // user and company, and a missing one throws. Any other code keeps the values
                // stored from the previous session.
                if (response.code() == 200) {
                    Config config = response.body().getConfig();
                    ////// version check and alert messages \\\\\\
                    Float.valueOf(getString(R.string.app_version_db));
                    utils.setShowfacilityinspectioninsr("0");
                    if (response.body().getUser().getCompany().getShow_technicians_in_external_work_order() == null || String.valueOf(response.body().getUser().getCompany().getShow_technicians_in_external_work_order()).equals("")) {
                        utils.setShow_technicians_in_external_work_order("0");
                    } else {
                        utils.setShow_technicians_in_external_work_order(String.valueOf(response.body().getUser().getCompany().getShow_technicians_in_external_work_order()));

                    }
                    // When present as an object, it maps each work-order type to a flag. Each of
                    // the five keys must then exist, or get() returns null and getAsString throws.
                    // A JSON null, a missing value or a non-object clears all five to "".
                    if (response.body().getUser().getWorkorder_enable_real_time() != null && !response.body().getUser().getWorkorder_enable_real_time().isJsonNull()) {
                        if (response.body().getUser().getWorkorder_enable_real_time().isJsonObject()) {

                            JsonObject rtobj = response.body().getUser().getWorkorder_enable_real_time().getAsJsonObject();
                            utils.setRealtime_for_reactive(rtobj.get("Reactive").getAsString());
                            utils.setRealtime_for_predictive(rtobj.get("Predictive").getAsString());
                            utils.setRealtime_for_installation(rtobj.get("Installation").getAsString());
                            utils.setRealtime_for_calibration(rtobj.get("Calibration").getAsString());
                            utils.setRealtime_for_preventive(rtobj.get("Preventive").getAsString());
                        } else {
                            utils.setRealtime_for_reactive("");
                            utils.setRealtime_for_predictive("");
                            utils.setRealtime_for_installation("");
                            utils.setRealtime_for_calibration("");
                            utils.setRealtime_for_preventive("");
                        }
                    } else {
                        utils.setRealtime_for_reactive("");
                        utils.setRealtime_for_predictive("");
                        utils.setRealtime_for_installation("");
                        utils.setRealtime_for_calibration("");
                        utils.setRealtime_for_preventive("");
                    }
                    // Defaults to "0" when absent. Together with an online flag of "1", it starts
                    // background tracking at the end of this handler.
                    if (response.body().getUser().getLive_tracking() != null) {
                        utils.setLive_tracking(String.valueOf(response.body().getUser().getLive_tracking()));
                    } else utils.setLive_tracking("0");
                    // The number of mobile-number digits falls back to "10" when the company gives
                    // none or an empty value.
                    if (response.body().getUser().getCompany().getMo_no_digits() != null && !String.valueOf(response.body().getUser().getCompany().getMo_no_digits()).equals("")) {
                        utils.setMobilenodigit(response.body().getUser().getCompany().getMo_no_digits());
                    } else utils.setMobilenodigit("10");
                    if (response.body().getUser().getCompany().getMultiple_complaints() != null && !String.valueOf(response.body().getUser().getCompany().getMultiple_complaints()).equals("")) {
                        utils.setDisable_multiple_assetcomplaint(response.body().getUser().getCompany().getMultiple_complaints());
                    } else utils.setDisable_multiple_assetcomplaint("0");
                    if (response.body().getUser().getCompany().getFacility_inspection_in_sr_mobile_app() != null && !String.valueOf(response.body().getUser().getCompany().getFacility_inspection_in_sr_mobile_app()).equals("")) {
                        utils.setShowfacilityinspectioninsr(String.valueOf(response.body().getUser().getCompany().getFacility_inspection_in_sr_mobile_app()));
                    } else {
                        utils.setShowfacilityinspectioninsr("0");
                    }
                    if (response.body().getUser().getCompany().getShow_block_and_section_in_mobile_app() != null && !String.valueOf(response.body().getUser().getCompany().getShow_block_and_section_in_mobile_app()).equals("0")) {
                        utils.setEnable_section_block(String.valueOf(response.body().getUser().getCompany().getShow_block_and_section_in_mobile_app()));
                    } else {
                        utils.setEnable_section_block("0");
                    }
                    if (response.body().getUser().getCompany().getShow_department_in_verification() != null && !String.valueOf(response.body().getUser().getCompany().getShow_department_in_verification()).equals("")) {
                        utils.setShow_department_in_verification(String.valueOf(response.body().getUser().getCompany().getShow_department_in_verification()));
                    } else {
                        utils.setShow_department_in_verification("0");
                    }
                    if (response.body().getUser().getCompany().getEnable_accurate_location_in_app() != null && !String.valueOf(response.body().getUser().getCompany().getEnable_accurate_location_in_app()).equals("")) {
                        utils.setEnable_acc_loc(String.valueOf(response.body().getUser().getCompany().getEnable_accurate_location_in_app()));
                    } else {
                        utils.setEnable_acc_loc("0");
                    }
                    utils.setShow_division_column("0");

                    // The null check has to come first, because comparing with 1 unboxes the
                    // value. Only an explicit 1 grants access to other companies.
                    if (response.body().getUser().getAccessOtherCompany() != null && response.body().getUser().getAccessOtherCompany() == 1) {
                        utils.setAccess_other_company("1");
                    } else utils.setAccess_other_company("0");

                    if (response.body().getUser().getCompany().getShow_division_column() != null && !String.valueOf(response.body().getUser().getCompany().getShow_division_column()).equals("")) {
                        utils.setShow_division_column(String.valueOf(response.body().getUser().getCompany().getShow_division_column()));
                    } else {
                        utils.setShow_division_column("0");
                    }
                    // The server version is parsed as a float. An absent or empty value keeps 0,
                    // which never passes the update check below. Non-numeric text throws
                    // NumberFormatException inside this callback.
                    float android_version = 0;
                    if (response.body().getUser().getCompany().getAndroid_version() != null && !response.body().getUser().getCompany().getAndroid_version().equals("")) {
                        android_version = Float.parseFloat(response.body().getUser().getCompany().getAndroid_version());
                    }
                    String error_msg = "";
                    if (response.body().getUser().getCompany().getAlert_message() != null) {
                        error_msg = response.body().getUser().getCompany().getAlert_message();
                    }
                    // app_block defaults to "No". "No" runs the version check and then shows any
                    // alert message. "Yes" shows a non-empty alert whose OK ends the process, and
                    // with no alert ends it at once. Any other value shows nothing and the app carries on.
                    String app_block = "No";
                    if (response.body().getUser().getCompany().getApp_block() != null) {
                        app_block = response.body().getUser().getCompany().getApp_block();
                    }
                    JsonObject permissions = response.body().getUser().getPermissions();
                    if (app_block.equals("No")) {
                        // a server version above 191 forces an update
                        if (191 < android_version) {
                            // The forced-update dialog takes precedence over the alert message.
                            // Its OK ends the process.
                            viewDialogBox("Please update the new version of Fixora App from google play store and continue.", true, "1");
                        } else if (error_msg != null && !error_msg.equals("")) {
                            viewDialogBox(error_msg, false, "0");
                        }
                    } else if (app_block.equals("Yes")) {
                        if (!error_msg.equals("")) {
                            viewDialogBox(error_msg, true, "0");
                        } else {
                            HomeActivity.this.moveTaskToBack(true);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            HomeActivity.this.finish();
                        }
                    }
                    /////setting releavant values in stored preference \\\\\\
                    utils.setIssuperuser(String.valueOf(response.body().getUser().getIs_super_user()));
                    // A permission is granted when the key exists in the permissions object; its
                    // value is never read. Most checks also grant super users. Certify, show
                    // comments, asset transfer from work order, show edit, driver, hide facility
                    // request, audit and work-order view depend only on the keys. permissions must
                    // be non-null here.
                    if (permissions.has("service_request.service_request.dept_approve") || utils.getIssuperuser().equals("1")) {
                        utils.setService_request_deptapproval("1");
                    } else utils.setService_request_deptapproval("0");
                    if (permissions.has("admin.doctor_referral") || utils.getIssuperuser().equals("1")) {
                        utils.setDoctor_referral("1");
                    } else utils.setDoctor_referral("0");
                    if (permissions.has("vehicle_booking.vehicle_booking.transport_manager_approve") || utils.getIssuperuser().equals("1")) {
                        utils.setTransportmanager_approve("1");
                    } else utils.setTransportmanager_approve("0");
                    if (permissions.has("vehicle_booking.vehicle_booking.department_approve") || utils.getIssuperuser().equals("1")) {
                        utils.setDepartment_approve("1");
                    } else utils.setDepartment_approve("0");
                    if (permissions.has("maintenance_contracts.maintenance_contract.report") || utils.getIssuperuser().equals("1")) {
                        utils.setContract_report("1");
                    } else utils.setContract_report("0");
                    if (permissions.has("asset_verification.asset_verification.show_comments")) {
                        utils.setShow_comments_in_assetverification("1");
                    } else utils.setShow_comments_in_assetverification("0");
                    if (permissions.has("work_order.work_order.transfer_asset_from_workorder")) {
                        utils.setTransfer_asset_from_workorder("1");
                    } else utils.setTransfer_asset_from_workorder("0");
                    if (permissions.has("asset_verification.asset_verification.create") || utils.getIssuperuser().equals("1")) {
                        utils.setCreate_assetverification("1");
                    } else utils.setCreate_assetverification("0");
                    if (permissions.has("asset_verification.asset_verification.show_edit")) {
                        utils.setEnable_edit_in_assetverification("1");
                    } else utils.setEnable_edit_in_assetverification("0");
                    if (permissions.has("service_request.service_request.workdept_approve") || utils.getIssuperuser().equals("1")) {
                        utils.setService_request_workdeptapproval("1");
                    } else utils.setService_request_workdeptapproval("0");

                    if (permissions.has("pass_request.pass_request.pass_request_approve") || utils.getIssuperuser().equals("1")) {
                        utils.setPassrequest_approve("1");
                    } else utils.setPassrequest_approve("0");

                    if (permissions.has("assets.asset.add_asset_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setPermission_add_asset("1");
                    } else utils.setPermission_add_asset("0");

                    if (permissions.has("assets.asset.untag_asset_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setPermission_untag_asset("1");
                    } else utils.setPermission_untag_asset("0");

                    if (permissions.has("work_order.work_order.external") || utils.getIssuperuser().equals("1")) {
                        utils.setWorkorder_external("1");
                    } else utils.setWorkorder_external("0");
                    if (permissions.has("pass_master.pass_master.view") || utils.getIssuperuser().equals("1")) {
                        utils.setView_passmaster("1");
                    } else utils.setView_passmaster("0");
                    if (permissions.has("asset_inspection.asset_inspection.certify")) {
                        utils.setCancertify("1");
                    } else utils.setCancertify("0");
                    if (permissions.has("facility_inspection.facility_inspection.certify")) {
                        utils.setCancertifyfacility("1");
                    } else utils.setCancertifyfacility("0");
                    if (permissions.has("asset_utilization.asset_utilization.view") || utils.getIssuperuser().equals("1")) {
                        utils.setAsset_utalization_view("1");
                    } else utils.setAsset_utalization_view("0");
                    if (permissions.has("admin.visitor_management") || utils.getIssuperuser().equals("1")) {
                        utils.setVisitmanagement("1");
                    } else utils.setVisitmanagement("0");
                    // Auditing needs both the audit and the view keys. Super-user status alone
                    // does not grant it.
                    if (permissions.has("asset_audit.asset_audit.can_audit_via_app") && permissions.has("asset_audit.asset_audit.view")) {
                        utils.setCanaudit("1");
                    } else utils.setCanaudit("0");
                    if (permissions.has("utility_reading.utility_reading.view") || utils.getIssuperuser().equals("1")) {
                        utils.setUtilityreading_permission("1");
                    } else utils.setUtilityreading_permission("0");
                    if (permissions.has("asset_inspection.asset_inspection.view") || utils.getIssuperuser().equals("1")) {
                        utils.setAssetinspection_permission("1");
                    } else utils.setAssetinspection_permission("0");
                    if (permissions.has("service_request.service_request.view") || utils.getIssuperuser().equals("1")) {
                        utils.setServicerequest_permission("1");
                    } else utils.setServicerequest_permission("0");
                    if (permissions.has("facility_scheduling.facility_scheduling.view") || utils.getIssuperuser().equals("1")) {
                        utils.setLocationinspection("1");
                    } else utils.setLocationinspection("0");
                    if (permissions.has("facility_inspection.facility_inspection.view") || utils.getIssuperuser().equals("1")) {
                        utils.setFacilityinspection_permission("1");
                    } else utils.setFacilityinspection_permission("0");
                    if (permissions.has("work_order.work_order.view") || utils.getIssuperuser().equals("1")) {
                        utils.setWorkorder_permission("1");
                    } else utils.setWorkorder_permission("0");
                    if (permissions.has("asset_verification.asset_verification.view") || utils.getIssuperuser().equals("1")) {
                        utils.setAssetverificaton_permission("1");
                    } else utils.setAssetverificaton_permission("0");
                    if (permissions.has("asset_transfer.asset_transfer.view") || utils.getIssuperuser().equals("1")) {
                        utils.setGatepass_permission("1");
                    } else utils.setGatepass_permission("0");
                    // Needs both create and view. Super-user status is not considered.
                    if (permissions.has("work_order.work_order.create") && permissions.has("work_order.work_order.view")) {
                        utils.setWorkorderview("1");
                    } else utils.setWorkorderview("0");
                    if (permissions.has("assets.asset.update_custodian_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setUpdatecustodian("1");
                    } else utils.setUpdatecustodian("0");
                    if (permissions.has("assets.asset.update_usedby_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setUpdateusedby("1");
                    } else utils.setUpdateusedby("0");
                    if (permissions.has("assets.asset.update_asset_name_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setUpdateassetname("1");
                    } else utils.setUpdateassetname("0");
                    if (permissions.has("assets.asset.update_department_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setUpdatedept("1");
                    } else utils.setUpdatedept("0");
                    if (permissions.has("assets.asset.update_manufacturer_sr_no_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setUpdatemfg("1");
                    } else utils.setUpdatemfg("0");
                    if (permissions.has("assets.asset.update_work_department_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setUpdateworkdept("1");
                    } else utils.setUpdateworkdept("0");
                    if (permissions.has("vehicle_booking.vehicle_booking.driver")) {
                        utils.setIsdriver("1");
                    } else utils.setIsdriver("0");
                    if (permissions.has("assets.asset.update_sublocation_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setUpdate_sublocation_via_app("1");
                    } else utils.setUpdate_sublocation_via_app("0");
                    if (permissions.has("category.sub_category.create") || utils.getIssuperuser().equals("1")) {
                        utils.setSubcategory_create("1");
                    } else utils.setSubcategory_create("0");
                    if (permissions.has("manufacturer.manufacturer.create") || utils.getIssuperuser().equals("1")) {
                        utils.setManufacturer_create("1");
                    } else utils.setManufacturer_create("0");
                    // Either general asset update or tag-via-app is enough to allow tagging.
                    if (permissions.has("assets.asset.update") || permissions.has("assets.asset.tag_asset_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setAssettagviaapp("1");
                    } else utils.setAssettagviaapp("0");
                    if (permissions.has("admin.marketing_calendar.marketing_calendar") || utils.getIssuperuser().equals("1")) {
                        utils.setMarketing_calender("1");
                    } else utils.setMarketing_calender("0");
                    if (permissions.has("service_request.service_request.hide_facility_request")) {
                        utils.setHide_facilityrequest("1");
                    } else utils.setHide_facilityrequest("0");
                    if (permissions.has("vehicle_booking.vehicle_booking.assign") || utils.getIssuperuser().equals("1")) {
                        utils.setVehicle_booking_assign("1");
                    } else utils.setVehicle_booking_assign("0");
                    if (permissions.has("asset_transfer.asset_transfer.gate_pass_signin") || utils.getIssuperuser().equals("1")) {
                        utils.setGatepass_signin("1");
                    } else utils.setGatepass_signin("0");
                    if (permissions.has("admin.valet_parking") || utils.getIssuperuser().equals("1")) {
                        utils.setValetparking_permission("1");
                    } else utils.setValetparking_permission("0");
                    if (permissions.has("asset_transfer.asset_transfer.gate_pass_signout") || utils.getIssuperuser().equals("1")) {
                        utils.setGatepass_signout("1");
                    } else utils.setGatepass_signout("0");
                    if (permissions.has("vehicle_booking.vehicle_booking.create") || utils.getIssuperuser().equals("1")) {
                        utils.setVehicle_booking_create("1");
                    } else utils.setVehicle_booking_create("0");
                    if (permissions.has("vehicle_booking.vehicle_booking.delete") || utils.getIssuperuser().equals("1")) {
                        utils.setVehicle_booking_delete("1");
                    } else utils.setVehicle_booking_delete("0");
                    if (permissions.has("vehicle_booking.vehicle_booking.update") || utils.getIssuperuser().equals("1")) {
                        utils.setVehicle_booking_update("1");
                    } else utils.setVehicle_booking_update("0");
                    if (permissions.has("vehicle_booking.vehicle_booking.view") || utils.getIssuperuser().equals("1")) {
                        utils.setVehicle_booking_view("1");
                    } else utils.setVehicle_booking_view("0");
                    if (permissions.has("vehicle_booking.vehicle_booking.update_trip_details") || utils.getIssuperuser().equals("1")) {
                        utils.setVehicle_booking_tripdetails("1");
                    } else utils.setVehicle_booking_tripdetails("0");

                    // For each list, the last accessible entry whose "default" is 1 becomes the
                    // current id. With no such entry, the id stays "". Every entry must carry
                    // "default" and its id key, or get() returns null and the call throws.
                    String currdivisionid = "";
                    String currentdepatid = "";
                    String currentworkdeptid = "";
                    if (response.body().getUser().getAccessible_divisions() != null && !response.body().getUser().getAccessible_divisions().isJsonNull() && response.body().getUser().getAccessible_divisions().isJsonArray()) {
                        JsonArray divisions = response.body().getUser().getAccessible_divisions().getAsJsonArray();
                        for (int i = 0; i < divisions.size(); i++) {
                            JsonObject division = divisions.get(i).getAsJsonObject();
                            if (division.get("default").getAsInt() == 1) {
                                currdivisionid = division.get("division_id").getAsString();
                            }
                        }
                    }
                    if (response.body().getUser().getAccessible_departments() != null && !response.body().getUser().getAccessible_departments().isJsonNull() && response.body().getUser().getAccessible_departments().isJsonArray()) {
                        JsonArray departments = response.body().getUser().getAccessible_departments().getAsJsonArray();
                        for (int i = 0; i < departments.size(); i++) {
                            JsonObject department = departments.get(i).getAsJsonObject();
                            if (department.get("default").getAsInt() == 1) {
                                currentdepatid = department.get("department_id").getAsString();
                            }
                        }
                    }
                    if (response.body().getUser().getAccessible_work_departments() != null && !response.body().getUser().getAccessible_work_departments().isJsonNull() && response.body().getUser().getAccessible_work_departments().isJsonArray()) {
                        JsonArray workdepts = response.body().getUser().getAccessible_work_departments().getAsJsonArray();
                        for (int i = 0; i < workdepts.size(); i++) {
                            JsonObject workdept = workdepts.get(i).getAsJsonObject();
                            if (workdept.get("default").getAsInt() == 1) {
                                currentworkdeptid = workdept.get("work_department_id").getAsString();
                            }
                        }
                    }
                    utils.setCurrentworkdeptid(currentworkdeptid);
                    utils.setCurrentdepatid(currentdepatid);
                    // A JSON null employee leaves the stored department as it was. An employee
                    // object without department_id stores "".
                    if (response.body().getUser().getEmployee().isJsonNull() == false) {
                        if (response.body().getUser().getEmployee().getAsJsonObject().has("department_id")) {
                            utils.setEmployeedepartment(response.body().getUser().getEmployee().getAsJsonObject().get("department_id").getAsString());
                        } else utils.setEmployeedepartment("");
                    }
                    // String.valueOf turns null fields into the text "null", and that text is
                    // stored as-is.
                    utils.setCompanyname(String.valueOf(response.body().getUser().getCurrent_company_name()));
                    utils.setIsTechnician(String.valueOf(response.body().getUser().getTechnician()));
                    utils.setWorkdepartmentid(String.valueOf(response.body().getUser().getWorkDepartmentId()));
                    utils.setDepartmentid(String.valueOf(response.body().getUser().getDepartmentId()));
                    utils.setCompanyid(String.valueOf(response.body().getUser().getCompanyId()));
                    utils.setDivisionid(String.valueOf(response.body().getUser().getDivisionId()));
                    utils.setUsercompany(String.valueOf(response.body().getUser().getCompanyId()));
                    utils.setEmployeeid(String.valueOf(response.body().getUser().getEmployeeId()));
                    utils.setCurrentCompany(String.valueOf(response.body().getUser().getCurrentComp()));
                    utils.setCurrdivisionid(currdivisionid);
                    utils.setCurrentaccess(String.valueOf(response.body().getUser().getAccessTo()));
                    // The stored flag is refreshed here, but the indicator drawn in onCreate is
                    // not repainted by this handler.
                    utils.setIsonline(String.valueOf(response.body().getUser().getIsOnline()));
                    utils.setAccess_other_department(String.valueOf(response.body().getUser().getAccessOtherDepartment()));
                    utils.setAccess_other_work_department(String.valueOf(response.body().getUser().getAccessOtherWorkDepartment()));
                    utils.setAccess_other_division(String.valueOf(response.body().getUser().getAccessOtherDivision()));
                    utils.setApimaterial(config.getApiMaterial());
                    utils.setShowWorkLoc(response.body().getUser().getCompany().getShow_worklocation_workorder());
                    utils.setEnable_destination_location_in_facility_request(response.body().getUser().getCompany().getEnable_destination_location_in_facility_request());
                    utils.setDisable_approval_for_facility_request(response.body().getUser().getCompany().getDisable_approval_for_facility_request());
                    utils.setWorkorderEnableRealTime(config.getWorkorderenablerealtime());
                    utils.setAssettracking(String.valueOf(response.body().getUser().getAsset_tracking()));
                    utils.setAssetverification(String.valueOf(response.body().getUser().getAsset_verification()));
                    utils.setApimaterialUrlitem(config.getApiMaterialUrlItem());
                    utils.setDivisionname(response.body().getUser().getDivision_name());
                    utils.setEmployeename(response.body().getUser().getEmployeename());
                    utils.setApimaterialUrlstore(config.getApiMaterialUrlStore());
                    utils.setApimaterialUrlupdate(config.getApiMaterialUrlUpdate());
                    utils.setAssetid_autogenerate(config.getAsset_id_autogenerate());
                    utils.setGeoFencing(String.valueOf(response.body().getUser().getGeoFencing()));
                    //set latitude and longitude
                    if (String.valueOf(response.body().getUser().getCompany()).equals("null")) {
                        utils.setLongitude("");
                        utils.setLatitude("");
                    } else {
                        // An empty latitude or longitude is stored as "". onCreate treats that as
                        // no premises point and keeps 0.0.
                        if (!(response.body().getUser().getCompany().getLatitude().equals(""))) {
                            utils.setLatitude(response.body().getUser().getCompany().getLatitude());
                        } else utils.setLatitude("");
                        if (!(response.body().getUser().getCompany().getLongitude().equals(""))) {
                            utils.setLongitude(response.body().getUser().getCompany().getLongitude());
                        } else utils.setLongitude("");
                    }
                    if (utils.getIssuperuser().equals("1")) {
                        utils.setService_request_deptapproval("1");
                        utils.setService_request_workdeptapproval("1");
                        utils.setPermission_add_asset("1");
                        utils.setPermission_untag_asset("1");
                    } else {
                        if (permissions.has("service_request.service_request.dept_approve")) {
                            utils.setService_request_deptapproval("1");
                        } else utils.setService_request_deptapproval("0");
                        if (permissions.has("service_request.service_request.workdept_approve")) {
                            utils.setService_request_workdeptapproval("1");
                        } else utils.setService_request_workdeptapproval("0");
                        if (permissions.has("assets.asset.add_asset_via_app")) {
                            utils.setPermission_add_asset("1");
                        } else utils.setPermission_add_asset("0");
                        if (permissions.has("assets.asset.untag_asset_via_app")) {
                            utils.setPermission_untag_asset("1");
                        } else utils.setPermission_untag_asset("0");
                    }
                    // Same tracking rule as after a toggle. Tracking needs the online and tracking
                    // flags, an enabled provider, and fine location permission requested with code
                    // 100.
                    if (utils.getIsonline().equals("1") && utils.getLive_tracking().equals("1")) {
                        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        if (!(manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) && !(manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
                            Toast.makeText(HomeActivity.this, "Please enable location service", Toast.LENGTH_LONG).show();
                            Intent myIntent1 = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(myIntent1);
                        } else getPermission();
                    } else {
                        Utilities.getInstance(HomeActivity.this).stopService(HomeActivity.this);
                    }
                }

            }

            // On failure only the progress dialog closes. All settings stored from the previous
            // session stay in effect.
            @Override
            public void onFailure(Call<AuthMeResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Yes opens the system location settings. Returning from there triggers nothing, so the user
     * must start the action again.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("You need to enable GPS to perform this function, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Asks the server to flip the user's online state. No desired state is sent, so the UI follows
     * whatever the body returns: "1" means online, and any other text means offline. A non-200
     * code or a network failure leaves both the indicator and the stored flag unchanged.
     */
    public void changeOnlineOffline() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        new RetrofitClient();
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        String paramURL = utils.getBaseurl() + "api/admin/toogle_online";
        String s = sharedPrefManager.getSPToken();
        DeCryptor decryptor = new DeCryptor();
        String token = decryptor.doDecryption(s, this);
        Call<ResponseBody> call = apiInterface.changeIsonline(token, paramURL);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    String res = null;
                    try {
                        res = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // This comparison is null-safe. If reading the body failed and res stayed
                    // null, the else branch stores offline ("0").
                    if ("1".equals(res)) {
                        // Image, tag and text must be set together, because the toggle's click
                        // handler reads the "on"/"off" tag to decide whether the geofence check
                        // applies.
                        imgonoff.setImageResource(R.drawable.green);
                        imgonoff.setTag("on");
                        txtonoff.setText("Online");
                        utils.setIsonline("1");
                    } else {
                        imgonoff.setImageResource(R.drawable.circlered);
                        imgonoff.setTag("off");
                        txtonoff.setText("Offline");
                        utils.setIsonline("0");
                    }
                    // Live tracking runs only while online and tracking are both "1". With no
                    // location provider enabled, the location settings screen opens and tracking
                    // does not start. Otherwise the service starts once fine location is granted.
                    // Any other state stops the service, so going offline always ends tracking.
                    if (utils.getIsonline().equals("1") && utils.getLive_tracking().equals("1")) {
                        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        if (!(manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) && !(manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
                            Toast.makeText(HomeActivity.this, "Please enable location service", Toast.LENGTH_LONG).show();
                            Intent myIntent1 = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(myIntent1);
                        } else getPermission();
                    } else {
                        Utilities.getInstance(HomeActivity.this).stopService(HomeActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_main);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        }
        // Cleared on every back press, whatever the destination.
        utils.setCurrent_PRNO("");
        if (fragment instanceof ServiceRequest_Fragment || fragment instanceof DashBoard_Fragment
                || fragment instanceof TaskAnalyticsFragment || fragment instanceof ViewServiceRequest_Fragment
                || fragment instanceof AddWorkorder_Fragment || fragment instanceof Appsettings_Fragment
                || fragment instanceof WorkOrder_mainFragment || fragment instanceof Information_Fragment
                || fragment instanceof FacilityIspection_Fragment || fragment instanceof AssetInspection_MainFragment
                || fragment instanceof UtilityReading_mainfragment || fragment instanceof YourTrips_fragment
                || fragment instanceof Visitor_passrequest_fragment || fragment instanceof DoctorReferralMainFragment
                || fragment instanceof Valet_parking_mainfragment || fragment instanceof Contract_management_mainfragment
                || fragment instanceof Asset_utalization_mainActivity || fragment instanceof LocationInspection_mainFragment) {
            fragment = getSupportFragmentManager().findFragmentById(R.id.frame_eventchild);
            Fragment hom = new Home_Fragment();
            Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "Home_Fragment", HomeActivity.this);
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } else if ((fragment instanceof SecurityPassword) || (fragment instanceof TaskSettingsShow_Fragment)) {
            AppsettingsinDash_Fragment hom = new AppsettingsinDash_Fragment();
            Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "AppsettingsinDash_Fragment", HomeActivity.this);
        } else if (fragment instanceof WorkOrderFragment || fragment instanceof ViewWorkOrderDetails || fragment instanceof EditWorkOrder_Fragment || fragment instanceof WorkDetailsFragment
                || fragment instanceof WorkOrder_material) {
            WorkOrder_mainFragment hom = new WorkOrder_mainFragment();
            Bundle args = new Bundle();
            args.putString("from", "editworkorder");
            hom.setArguments(args);
            Utilities.getInstance(this).changemainFragment(hom, "WORKORDER_MAIN", this);
        } else if (fragment instanceof AddReferalSourceFragment || fragment instanceof Marketing_calender_activity) {
            DoctorReferralMainFragment hom = new DoctorReferralMainFragment();
            Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "WorkOrder_mainFragment", HomeActivity.this);
        } else if (fragment instanceof Create_Asset_utalization) {
            Asset_utalization_mainActivity hom = new Asset_utalization_mainActivity();
            Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "WorkOrder_mainFragment", HomeActivity.this);
        } else if (fragment instanceof AddReferralDetailsFragment) {
            Fragment hom = new DoctorReferralMainFragment();
            Bundle arg = new Bundle();
            arg.putString("from", "REF");
            hom.setArguments(arg);
            Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "WorkOrder_mainFragment", HomeActivity.this);
        } else if (fragment instanceof LocationInspectionFragment || fragment instanceof EditLocationInspectionFragment) {
            Fragment hom = new LocationInspection_mainFragment();
            Bundle arg = new Bundle();
            hom.setArguments(arg);
            Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "WorkOrder_mainFragment", HomeActivity.this);
        } else if (fragment instanceof ViewUtilityReadingDetails) {
            Fragment hom = new UtilityReading_mainfragment();
            Bundle arg = new Bundle();
            arg.putString("from", "viewutility");
            hom.setArguments(arg);
            Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "WorkOrder_mainFragment", HomeActivity.this);
        } else if (fragment instanceof VisitorpassDetail_fragment) {
            Fragment hom = new Visitor_passrequest_fragment();
            Bundle arg = new Bundle();
            hom.setArguments(arg);
            Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "WorkOrder_mainFragment", HomeActivity.this);
        } else if (fragment instanceof ParkingSlot_Fragment) {
            Fragment hom = new ParkingAreaFragment();
            Bundle arg = new Bundle();
            arg.putString("id", fragment.getArguments().getString("valetid"));
            hom.setArguments(arg);
            Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "WorkOrder_mainFragment", HomeActivity.this);
        } else if (fragment instanceof New_passrequest_fragment || fragment instanceof Edit_pass_request_fragment) {
            Fragment hom = new Visitor_passrequest_fragment();
            Bundle arg = new Bundle();
            hom.setArguments(arg);
            Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "WorkOrder_mainFragment", HomeActivity.this);
        } else if (fragment instanceof ParkingAreaFragment || fragment instanceof Valet_vehicledetails_fragment
                || fragment instanceof Valet_return_fragment) {
            Fragment hom = new Valet_parking_mainfragment();
            Bundle arg = new Bundle();
            hom.setArguments(arg);
            Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "WorkOrder_mainFragment", HomeActivity.this);
        } else if (fragment instanceof EditReferral_sourceFragment) {
            Fragment hom = new DoctorReferralMainFragment();
            Bundle arg = new Bundle();
            hom.setArguments(arg);
            Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "WorkOrder_mainFragment", HomeActivity.this);
        } else if (fragment instanceof EditserviceRequest_fragment || fragment instanceof ViewServiceHistoryFragment) {
            // A service request remembered in AppUtils by id and type returns to that request.
            // With an empty id, back goes to the list with "from" set to "editservice".
            if (!utils.getHistoryfromsrid().equals("")) {
                Fragment hom = new EditserviceRequest_fragment();
                Bundle args = new Bundle();
                args.putString("type", utils.getHistoryfromsrtype());
                args.putString("id", utils.getHistoryfromsrid());
                hom.setArguments(args);
                Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "WorkOrder_mainFragment", HomeActivity.this);
            } else {
                Fragment hom = new ServiceRequest_Fragment();
                Bundle args = new Bundle();
                args.putString("from", "editservice");
                hom.setArguments(args);
                Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "WorkOrder_mainFragment", HomeActivity.this);
            }

        } else if (fragment instanceof AssetInspectionFragment) {
            AssetInspection_MainFragment hom = new AssetInspection_MainFragment();
            Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "AssetInspection_MainFragment", HomeActivity.this);
        } else if (fragment instanceof EditAssetInspection) {
            // Returns to the schedule using the schedule id and date stored in AppUtils.
            Fragment hom = new AssetInspectionFragment();
            Bundle arg = new Bundle();
            arg.putString("id", utils.getScheduleid());
            arg.putString("date", utils.getScheduledate());
            hom.setArguments(arg);
            Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "AssetInspection_MainFragment", HomeActivity.this);
        } else if (fragment instanceof YourTrip_startjourney_fragment || fragment instanceof New_VehicleBooking) {
            YourTrips_fragment hom = new YourTrips_fragment();
            Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "YourTrips_fragment", HomeActivity.this);
        } else if (fragment instanceof EditProfile_Fragment || fragment instanceof FeedBack_Fragment
                || fragment instanceof Information_DashFragment || fragment instanceof AppsettingsinDash_Fragment
                || fragment instanceof PrivacyPolicy_Fragment || fragment instanceof TermsOfuse_Fragment) {
            // Leaving these screens restores the login country name and code as the current
            // country before showing the dashboard.
            countryname = utils.getCountryNameLogin();
            countrycode = utils.getCountryLogin();
            utils.setCountryName(countryname);
            utils.setCountry(countrycode);
            DashBoard_Fragment dashBoard_fragment = new DashBoard_Fragment();
            Utilities.getInstance(HomeActivity.this).changemainFragment(dashBoard_fragment, "DashBoard_Fragment", HomeActivity.this);
        } else if (fragment instanceof Gatepass_main_activity) {
            Utilities.getInstance(HomeActivity.this).changemainFragment(new Home_Fragment(), "Home_Fragment", HomeActivity.this);
        } else if (fragment instanceof New_gatepass_request || fragment instanceof ViewGatepass_details) {
            Utilities.getInstance(HomeActivity.this).changemainFragment(new Gatepass_main_activity(), "Gatepass_main_activity", HomeActivity.this);
        } else {
            // Exit prompt. Cancel only closes it, while OK moves the task back and kills the
            // process.
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.exitapp_fragment);
            dialog.setCancelable(false);
            cancel = (Button) dialog.findViewById(R.id.cancel);
            ok = (Button) dialog.findViewById(R.id.ok);
            errormsg = (TextView) dialog.findViewById(R.id.errormsg);
            errormsg.setText("Do you want to exit the app ?");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    HomeActivity.this.moveTaskToBack(true);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    HomeActivity.this.finish();
                }
            });
            dialog.show();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_main);
        if (item.getItemId() == R.id.home) {
            Fragment hom = new Home_Fragment();
            Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "Home_Fragment", this);
        } else if (item.getItemId() == R.id.info) {
            Fragment hom = new Information_Fragment();
            Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "Information_Fragment", this);
        } else if (item.getItemId() == R.id.settings) {
            Fragment hom = new DashBoard_Fragment();
            Utilities.getInstance(HomeActivity.this).changemainFragment(hom, "DashBoard_Fragment", this);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null || requestCode == REQUEST_CODE_UPDATE) {
            // Each scan request code delivers the content to a static instance of the fragment
            // that launched the scan. That instance must exist, or the call throws. Null contents
            // means the scan was cancelled.
            if (requestCode == 35) {

                //retrieve scan result
                IntentResult scanningResult = IntentIntegrator.parseActivityResult(resultCode, data);
                if (scanningResult != null) {
                    if (scanningResult.getContents() == null) {
                        Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
                    } else {
                        AddServiceRequest_Fragment.addServiceRequest_fragment.getAssetscanData(scanningResult.getContents());
                    }
                }
            } else if (requestCode == 352) {
                //retrieve scan result
                IntentResult scanningResult = IntentIntegrator.parseActivityResult(resultCode, data);
                if (scanningResult != null) {
                    if (scanningResult.getContents() == null) {
                        Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
                    } else {
                        Create_Asset_utalization.addServiceRequest_fragment.getAssetscanData(scanningResult.getContents());
                    }
                }
            } else if (requestCode == 32) {
                //retrieve scan result
                IntentResult scanningResult = IntentIntegrator.parseActivityResult(resultCode, data);
                if (scanningResult != null) {
                    if (scanningResult.getContents() == null) {
                        Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
                    } else {
                        Visitor_passrequest_fragment.visitorPassrequestFragment.getscanPassreqlist(scanningResult.getContents());
                    }
                }
            } else if (requestCode == 321) {
                //retrieve scan result
                IntentResult scanningResult = IntentIntegrator.parseActivityResult(resultCode, data);
                if (scanningResult != null) {
                    if (scanningResult.getContents() == null) {
                        Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
                    } else {
                        Visitor_passrequest_fragment.visitorPassrequestFragment.getscannedpr(scanningResult.getContents());
                    }
                }
            } else if (requestCode == 75) {
                //retrieve scan result
                IntentResult scanningResult = IntentIntegrator.parseActivityResult(resultCode, data);
                if (scanningResult != null) {
                    if (scanningResult.getContents() == null) {
                        Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
                    } else {
                        AssetInspectionFragment.assetInspectionFragment.edtscan.setText(scanningResult.getContents());
                    }
                }
            } else if (requestCode == 37) {
                //retrieve scan result
                IntentResult scanningResult = IntentIntegrator.parseActivityResult(resultCode, data);
                if (scanningResult != null) {
                    if (scanningResult.getContents() == null) {
                        Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
                    } else {
                        New_passrequest_fragment.new_passrequest_fragment.getpasslist(scanningResult.getContents(), "");
                    }
                }
            } else if (requestCode == 77) {
                //retrieve scan result
                IntentResult scanningResult = IntentIntegrator.parseActivityResult(resultCode, data);
                if (scanningResult != null) {
                    if (scanningResult.getContents() == null) {
                        Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
                    } else {
                        Edit_pass_request_fragment.editPassRequestFragment.getpasslist(scanningResult.getContents(), "");
                    }
                }
            } else if (requestCode == 5) {
                //retrieve scan result
                IntentResult scanningResult = IntentIntegrator.parseActivityResult(resultCode, data);
                if (scanningResult != null) {
                    if (scanningResult.getContents() == null) {
                        Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
                    } else {
                        ViewServiceRequest_Fragment.viewServiceRequestFragment.edt_scanid.setText(scanningResult.getContents());
                    }
                }
            } else if (requestCode == 10) {
                //retrieve scan result
                IntentResult scanningResult = IntentIntegrator.parseActivityResult(resultCode, data);
                if (scanningResult != null) {
                    if (scanningResult.getContents() == null) {
                        Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
                    } else {
                        ViewWorkorder_Fragment.viewWorkorderFragment.edt_scanid.setText(scanningResult.getContents());
                    }
                }
            } else if (requestCode == 15) {
                //retrieve scan result
                IntentResult scanningResult = IntentIntegrator.parseActivityResult(resultCode, data);
                if (scanningResult != null) {
                    // For location scans, empty content also counts as cancelled.
                    if (scanningResult.getContents() == null || scanningResult.getContents().equals("")) {
                        Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
                    } else {
                        String s = scanningResult.getContents();
                        // Content containing "=" is treated as key=value, and the part after the
                        // first "=" is looked up; for example, "loc=42" looks up "42". Content
                        // without "=" is looked up as scanned.
                        if (s.contains("=")) {
                            String[] sarr = s.trim().split("=");
                            AddServiceRequest_Fragment.addServiceRequest_fragment.getSublocation(sarr[1], 15);
                        } else
                            AddServiceRequest_Fragment.addServiceRequest_fragment.getSublocationSCANNED(s, 15);
                    }
                }
            } else if (requestCode == 150) {
                //retrieve scan result
                IntentResult scanningResult = IntentIntegrator.parseActivityResult(resultCode, data);
                if (scanningResult != null) {
                    if (scanningResult.getContents() == null || scanningResult.getContents().equals("")) {
                        Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
                    } else {
                        String s = scanningResult.getContents();
                        if (s.contains("=")) {
                            String[] sarr = s.trim().split("=");
                            AddFacilitInspn_Fragment.addFacilitInspnFragment.getSublocation(sarr[1], 15);
                        } else
                            AddFacilitInspn_Fragment.addFacilitInspnFragment.getSublocationSCANNED(s, 15);
                    }
                }
            } else if (requestCode == 94) {
                //retrieve scan result
                IntentResult scanningResult = IntentIntegrator.parseActivityResult(resultCode, data);
                if (scanningResult != null) {
                    if (scanningResult.getContents() == null || scanningResult.getContents().equals("")) {
                        Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
                    } else {
                        String s = scanningResult.getContents();
                        if (s.contains("=")) {
                            String[] sarr = s.trim().split("=");
                            AddServiceRequest_Fragment.addServiceRequest_fragment.getSublocation(sarr[1], 94);
                        } else
                            AddServiceRequest_Fragment.addServiceRequest_fragment.getSublocationSCANNED(s, 94);
                    }
                }
            } else if (requestCode == 940) {
                //retrieve scan result
                IntentResult scanningResult = IntentIntegrator.parseActivityResult(resultCode, data);
                if (scanningResult != null) {
                    if (scanningResult.getContents() == null || scanningResult.getContents().equals("")) {
                        Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
                    } else {
                        String s = scanningResult.getContents();
                        if (s.contains("=")) {
                            String[] sarr = s.trim().split("=");
                            LocationInspectionFragment.assetInspectionFragment.getSublocation(sarr[1]);
                        } else
                            LocationInspectionFragment.assetInspectionFragment.getSublocationSCANNED(s);
                    }
                }
            } else if (requestCode == 45) {
                //retrieve scan result
                IntentResult scanningResult = IntentIntegrator.parseActivityResult(resultCode, data);
                if (scanningResult != null) {
                    if (scanningResult.getContents() == null) {
                        Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
                    } else {
                        AddWorkorder_Fragment.addworkorder_fragment.getAssetscanData(scanningResult.getContents());
                    }
                }
            } else if (requestCode == 55) {
                //retrieve scan result
                IntentResult scanningResult = IntentIntegrator.parseActivityResult(resultCode, data);
                if (scanningResult != null) {
                    if (scanningResult.getContents() == null) {
                        Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
                    } else {
                        // Shows the code in the barcode field, then loads the asset it identifies.
                        AddUtilityReading_fragment.barcode.setText(scanningResult.getContents());
                        AddUtilityReading_fragment.addUtilityReading_fragment.getAssetData(scanningResult.getContents());
                    }
                }
            } else if (requestCode == IntentIntegrator.REQUEST_CODE) {
                // The gate pass look-up scans with the scanner's default request code.
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_main);
                if (fragment instanceof Gatepass_main_activity) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            } else if (requestCode == REQUEST_CODE_UPDATE) {
                // Only RESULT_OK counts as success. A cancelled or failed update shows the toast.
                if (resultCode != RESULT_OK) {
                    Toast.makeText(this, "Update failed!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        lng = location.getLongitude();
        lat = location.getLatitude();
    }

    @Override
    protected void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 from getPermission is handled, and only a grant starts the
        // service. A denial leaves tracking off.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Utilities.getInstance(HomeActivity.this).startBackgroundService(this);
        }
    }

    /**
     * Starts the background location service at once when fine location is already granted.
     * Otherwise it requests the permission with code 100, and the service starts in
     * onRequestPermissionsResult on grant.
     */
    public void getPermission() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        } else {
            Utilities.getInstance(HomeActivity.this).startBackgroundService(this);
        }
    }
}

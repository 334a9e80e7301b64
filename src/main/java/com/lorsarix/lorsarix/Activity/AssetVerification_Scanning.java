/*
 * Runs one asset verification session for the company, division, location, sub-location,
 * department and date passed in the launching intent, and lets the user mark assets as found by
 * scanning or typing their codes. On start, getAssetVerification loads the rows already recorded
 * for that date and, on a 200 reply, chains getAssetAmrutha, which appends the place's assets not
 * yet listed as missing and recounts the summary views. Rows live as parallel string lists read by
 * the same index, with assetcolor and assetstatus holding each row's state; the add, tick, search
 * and filter handlers edit or copy those lists and rebuild the adapter. Saving reads rows back
 * from DatabaseHelperFor_assetVerification and posts them as JSON, and on success it resets the
 * lists and loads again. A separate online/offline switch calls a toggle endpoint, and when
 * geofencing is on it first checks that the device is within about 100 metres of the stored
 * premises before going online.
 */
package com.lorsarix.lorsarix.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Adapter.Assetlist_adapter;
import com.lorsarix.lorsarix.Database.DatabaseHelperFor_assetVerification;
import com.lorsarix.lorsarix.Model.AssetDetailsforVerification;
import com.lorsarix.lorsarix.Model.AssetVerificationData;
import com.lorsarix.lorsarix.Model.AssetVerification_model;
import com.lorsarix.lorsarix.Model.AssetforVerificationResponse;
import com.lorsarix.lorsarix.Model.FilterAssetDetails;
import com.lorsarix.lorsarix.Model.FilterAssetList;
import com.lorsarix.lorsarix.Model.FilterAssetResponse;
import com.lorsarix.lorsarix.Model.ItemDetails;
import com.lorsarix.lorsarix.Model.VerificationArray;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements LocationListener itself so checkpermissiontochangemode can register the activity for
 * network location updates; onLocationChanged stores each reading and onDestroy removes the
 * registration.
 */
public class AssetVerification_Scanning extends Activity implements LocationListener {
    /**
     * Static, so the code entry field is shared by every instance of the activity; camera scans
     * with intentresultcode 1 write into it, and btn_add reads it and then clears it.
     */
    static EditText edtassetcode;
    /**
     * Summary views that the handlers also read back as numbers: the tick and add handlers parse
     * totalasset, scannedasset and txtfound with Integer.parseInt, so these must hold digits,
     * which getAssetAmrutha writes after the first load.
     */
    public static TextView btn_back, btn_saveassets, totalasset, scannedasset, txtfound, txtmissing;
    /**
     * Asset uid per row, static and therefore shared across instances; getAssetAmrutha checks it
     * to skip assets already loaded from the verification record, and initializedata replaces it
     * with a new list.
     */
    public static ArrayList<String> assetuid = new ArrayList<>();
    /**
     * viewDialogBox stores each new message dialog here, replacing the previous one.
     */
    public static Dialog dialog;
    /**
     * Row state codes kept in step with assetstatus: "R"/"M" missing, "G"/"V" verified, "Y"/"N"
     * new. The tick and add handlers treat "R" as a row not yet scanned.
     */
    public static ArrayList<String> assetcolor = new ArrayList<>();
    /**
     * Container for the session list, shown after a successful load and hidden when a load returns
     * no records.
     */
    public static LinearLayout lyt;
    /**
     * Tells onActivityResult where a scan result goes: 1 fills the code field, 5 fills the search
     * field, and 2 and 3 are passed to the adapter's scanresult. Only 1 and 5 are assigned in this
     * class.
     */
    public static int intentresultcode;
    RecyclerView assetlist;
    String blockid;
    LinearLayout lytonoff;
    ImageView imgonoff;
    TextView txtonoff;
    Button btn_add;
    TextView txtnew, txtall;
    LinearLayout lytall, lytverified, lytmissing, lytnew;
    LocationManager locationManager;
    /**
     * latitude and longitude hold the premises read from AppUtils, lat and lng the latest device
     * reading; showDistance measures between the two pairs, and all four start at 0.0.
     */
    double latitude = 0.0, longitude = 0.0, lat = 0.0, lng = 0.0;
    String provider;
    String hperror;
    String companyid, divisionid, locid, sunlocid, tagtype, userid, verifydate, sectionid, deptid;
    /**
     * Summary counters that getAssetAmrutha adds to and never resets, so initializedata must run
     * before each reload, as both save callbacks do before calling getAssetVerification.
     */
    int missing = 0, verified = 0, newasset = 0;
    Assetlist_adapter adapter1;
    /**
     * Set in onCreate to the same yyyy-MM-dd string as newdate and handed to every adapter built
     * here.
     */
    String entrydate = "";
    ArrayList<AssetVerification_model> assetVerificationModelArrayList = new ArrayList<>();
    AssetVerification_model assetVerificationModel = null;
    /**
     * The underscore lists each hold one column of the rows read from
     * DatabaseHelperFor_assetVerification when save is tapped; saveassetVerification and
     * assetVerification read them at the same index, with _asset_id's size as the bound.
     */
    ArrayList<String> _verification_id = new ArrayList<>();
    ArrayList<String> _verification_date = new ArrayList<>();
    ArrayList<String> _asset_id = new ArrayList<>();
    ArrayList<String> _company = new ArrayList<>();
    ArrayList<String> _division_id = new ArrayList<>();
    ArrayList<String> _location_id = new ArrayList<>();
    ArrayList<String> _sub_location_id = new ArrayList<>();
    ArrayList<String> _device_type = new ArrayList<>();
    ArrayList<String> _quantity = new ArrayList<>(), _entry_date = new ArrayList<>(), _user_id = new ArrayList<>(), _status = new ArrayList<>(), _bar_code = new ArrayList<>(), _rfc = new ArrayList<>(), _deptid = new ArrayList<>(), _workdept = new ArrayList<>(), _usedby = new ArrayList<>(), _custodian = new ArrayList<>(), _comments = new ArrayList<>();
    /**
     * c and scanned are reloaded from txtfound and scannedasset at the start of each tick or add,
     * so the views, not these fields, carry the counts between taps; newitem likewise comes from
     * txtnew when it is not empty.
     */
    int c = 0, newitem = 0, scanned = 0;
    /**
     * Row columns that the loops, filters and adapters read together at the same index i. assetdes
     * gets entries only from getAssetList.
     */
    ArrayList<String> assetid = new ArrayList<>(), id_2 = new ArrayList<>(), rfc = new ArrayList<>(), asset_hashid = new ArrayList<>(),
            asset_comments = new ArrayList<>(), assetname = new ArrayList<>(), assetbarcode = new ArrayList<>(), assetdes = new ArrayList<>(), custodian = new ArrayList<>(), usedby = new ArrayList<>();
    /** One more of the columns above; public, as the list's row taps set it, also when a filter shows copies. */
    public ArrayList<String> assetstatus = new ArrayList<>();
    String st = "", sel_assetid = "", devicetype = "", newdate = "";
    /**
     * Retrofit service used by every request; each call method receives the decrypted token and
     * the full URL built by the caller.
     */
    APIServices apiInterface;
    ProgressDialog progressDialog;
    /**
     * The names are shown in the summary header; workdepartmentlist comes from the intent, and an
     * empty value leaves the work_department_id parameter off both load URLs.
     */
    String locname, companyname, divisionname, sublocname, mode, workdepartmentlist = "";
    ImageView img_tick;
    Bundle bun;
    TextView txtcompany, txttag, txtmode, txtdiv, txtloc, txtsubloc, txtdate;
    SharedPrefManager sharedPrefManager;
    ImageView btn_scan, searchscan, header;
    Button btn_search;
    EditText searchasset;
    AppUtils utils;

    /**
     * Binds views, picks the header image, reads the session parameters from the intent, wires
     * every handler and starts the first load. The listeners only read the lists when tapped, so
     * they may be set before the asynchronous load fills them.
     */
    @SuppressLint({"RestrictedApi", "WrongViewCast", "SimpleDateFormat"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assetverification_scanninglayout);
        // initView must follow setContentView, because findViewById only finds views of the
        // inflated layout, and must precede the listener setup below that uses the fields it sets.
        initView();
        utils = new AppUtils(AssetVerification_Scanning.this);
        // The premises that the geofence measures against.
        if (!utils.getLatitude().equals("") && !utils.getLongitude().equals("")) {
            // Both stored values must parse as doubles; if either string is empty the premises
            // stay at 0.0, 0.0.
            latitude = Double.parseDouble(utils.getLatitude());
            longitude = Double.parseDouble(utils.getLongitude());
        }
        userid = utils.getLoginuserid();
        header = (ImageView) findViewById(R.id.header);
        // Chooses the header banner by client id; an id matched by no branch gets the default
        // header image.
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
        }
        else if (utils.getClientid().equals("4600") || utils.getClientid().equals("4601")) {
            header.setBackgroundResource(R.mipmap.believers_header);
        }else if (utils.getClientid().equals("4700")) {
            header.setBackgroundResource(R.mipmap.header_falaj);
        } else {
            header.setBackgroundResource(R.mipmap.header);
        }
        RetrofitClient retrofitClient = new RetrofitClient();
        // apiInterface is created once here and reused by the request methods; changeOnlineOffline
        // creates it again before its own call.
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        sharedPrefManager = new SharedPrefManager(AssetVerification_Scanning.this);
        // The date TextView inside the hp3 include is a local that shadows the txtdate field; both
        // end up showing verifydate.
        View v3 = findViewById(R.id.hp3);
        TextView txtheader = (TextView) v3.findViewById(R.id.htext);
        TextView txtdate = (TextView) v3.findViewById(R.id.date);
        ImageView help = (ImageView) v3.findViewById(R.id.help);
        help.setVisibility(View.VISIBLE);
        help.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                viewDialogBox("Asset verification is used to compare the assets as per system and assets as per physical availability.   We can do the verification based on Company, division, location and sub location.  We need to enter the above parameters and verification date to start the process by clicking continue. When you click continue apps will retrieve assets based on the above parameters and will display on screen.   Then you can start scan the assets by rfid or barcode and apps will show you the scanning summary as Verified (Green colour), Missing (red colour), and new (blue colour).  Total assets in the selected location (as per system)  and scanning result can be verified using these values. ");
            }
        });
        assetlist.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(AssetVerification_Scanning.this);
        assetlist.setLayoutManager(layoutManager);

        // The activity needs these extras: getExtras() returns null when the intent carries none,
        // and verifydate must be a slash-separated day/month/year string for the split further
        // down.
        bun = getIntent().getExtras();
        blockid = bun.getString("blockid");
        deptid = bun.getString("deptid");
        sectionid = bun.getString("sectionid");
        companyid = bun.getString("companyid");
        divisionid = bun.getString("divisionid");
        locid = bun.getString("locationid");
        sunlocid = bun.getString("sublocationid");
        verifydate = bun.getString("date");
        tagtype = bun.getString("tagtype");
        workdepartmentlist = bun.getString("workdepartment");
        mode = bun.getString("mode");
        companyname = bun.getString("company");
        divisionname = bun.getString("division");
        locname = bun.getString("location");
        sublocname = bun.getString("sublocation");
        txtheader.setText("Asset Verification On ");

        lytonoff = (LinearLayout) findViewById(R.id.lytonoff);
        imgonoff = (ImageView) findViewById(R.id.imgonoff);
        txtonoff = (TextView) findViewById(R.id.txtonoff);

        // The switch starts from the stored online flag, and the image tag mirrors it as "on" or
        // "off" because the lytonoff handler reads the tag, not the text.
        if (utils.getIsonline().equals("1")) {
            imgonoff.setImageResource(R.drawable.green);
            imgonoff.setTag("on");
            txtonoff.setText("Online");
        } else {
            imgonoff.setImageResource(R.drawable.circlered);
            imgonoff.setTag("off");
            txtonoff.setText("Offline");
        }

        searchscan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 5 routes the scan result into the search field instead of the code field,
                // from where btn_search uses it.
                intentresultcode = 5;
                IntentIntegrator intentIntegrator = new IntentIntegrator(AssetVerification_Scanning.this);
                intentIntegrator.setPrompt("Scan barcode");
                intentIntegrator.setCaptureActivity(CaptureActivityPortait.class);
                intentIntegrator.setOrientationLocked(true);
                intentIntegrator.initiateScan();
            }
        });

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // indexOf finds the first row whose barcode equals the text exactly; that row is
                // moved to the top of each column listed so the moved columns stay aligned, and
                // the All tab is selected over the live lists.
                if (!searchasset.getText().toString().equals("")) {
                    String srbarcode = searchasset.getText().toString();
                    int sposition = assetbarcode.indexOf(srbarcode);

                    if (sposition != -1) {

                        placesearcheditemtotop(assetbarcode, sposition);
                        placesearcheditemtotop(assetid, sposition);
                        placesearcheditemtotop(assetname, sposition);
                        placesearcheditemtotop(assetcolor, sposition);
                        placesearcheditemtotop(rfc, sposition);
                        placesearcheditemtotop(custodian, sposition);
                        placesearcheditemtotop(usedby, sposition);
                        placesearcheditemtotop(id_2, sposition);
                        placesearcheditemtotop(assetuid, sposition);
                        placesearcheditemtotop(asset_hashid, sposition);
                        placesearcheditemtotop(asset_comments, sposition);
                        placesearcheditemtotop(assetstatus, sposition);
                        lytall.setBackgroundResource(R.drawable.noneditable_textview);
                        lytmissing.setBackgroundResource(R.drawable.border);
                        lytnew.setBackgroundResource(R.drawable.border);
                        lytverified.setBackgroundResource(R.drawable.border);

                        // A new adapter is built over the reordered lists rather than notifying
                        // the old one, so the moved row shows first.
                        adapter1 = new Assetlist_adapter(AssetVerification_Scanning.this, AssetVerification_Scanning.this, assetid, assetname, assetdes, assetbarcode, assetcolor, companyid, divisionid, locid, sunlocid, devicetype, userid, newdate, entrydate, "1", rfc, custodian, usedby, id_2, assetuid, "0", asset_hashid, asset_comments, assetstatus);
                        assetlist.setAdapter(adapter1);
                    } else {
                        Toast.makeText(AssetVerification_Scanning.this, "Asset not found", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });

        // Returns to AssetVerification as a new activity and finishes this one, so this session
        // screen leaves the back stack.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AssetVerification_Scanning.this, AssetVerification.class);
                startActivity(intent);
                finish();
            }
        });

        lytonoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Geofencing applies only when switching from offline to online with the geofence
                // flag at "1": that path needs a network connection and GPS enabled, then goes
                // through checkpermissiontochangemode and showDistance. Every other case,
                // including going offline, calls the toggle endpoint at once.
                if (utils.getGeoFencing().equals("1") && imgonoff.getTag().equals("off")) {
                    if (Utilities.getInstance(AssetVerification_Scanning.this).isNetAvailable()) {
                        LocationManager manager1 = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        if (manager1.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            checkpermissiontochangemode();
                        } else {
                            buildAlertMessageNoGps();

                        }
                    } else {
                        Toast.makeText(AssetVerification_Scanning.this, "Error in netwok connection", Toast.LENGTH_LONG).show();
                    }
                } else {
                    changeOnlineOffline();
                }


            }
        });

        txtdate.setText(verifydate);
        // verifydate arrives as day/month/year; the parts are reordered into the yyyy-MM-dd
        // newdate sent to the server, so a value with fewer than three parts throws here.
        final String[] date = verifydate.split("/");
        final String day = date[0];
        final String month = date[1];
        final String year = date[2];
        newdate = year + "-" + month + "-" + day;
        Calendar calendar = Calendar.getInstance();
        calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        entrydate = newdate;
        // The load runs asynchronously and Retrofit delivers its callbacks on the main thread
        // after onCreate returns, so devicetype, set a few lines below, is already in place when
        // the callback builds the adapter.
        getAssetVerification();

        txtcompany.setText(companyname);
        // this. selects the field; the bare name here would be the local header TextView declared
        // earlier in this method.
        this.txtdate.setText(verifydate);
        txtdiv.setText(divisionname);
        txtloc.setText(locname);
        txtmode.setText(mode);
        txtsubloc.setText(sublocname);
        txttag.setText(tagtype);
        // devicetype mirrors the tag type and is passed to every adapter built in this class.
        devicetype = tagtype;

        btn_saveassets.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Each call returns one column of the stored verification rows;
                // saveassetVerification pairs the columns by index, so they must come back in the
                // same row order and every other column must be at least as long as _asset_id.
                _verification_id = DatabaseHelperFor_assetVerification.getid(AssetVerification_Scanning.this);
                _bar_code = DatabaseHelperFor_assetVerification.getBarcode(AssetVerification_Scanning.this);
                _verification_date = DatabaseHelperFor_assetVerification.getVerificationDate(AssetVerification_Scanning.this);
                _asset_id = DatabaseHelperFor_assetVerification.getAssetid(AssetVerification_Scanning.this);
                _company = DatabaseHelperFor_assetVerification.getCompany(AssetVerification_Scanning.this);
                _division_id = DatabaseHelperFor_assetVerification.getDivisionid(AssetVerification_Scanning.this);
                _location_id = DatabaseHelperFor_assetVerification.getLocationid(AssetVerification_Scanning.this);
                _sub_location_id = DatabaseHelperFor_assetVerification.getSublocid(AssetVerification_Scanning.this);
                _device_type = DatabaseHelperFor_assetVerification.getDevicetype(AssetVerification_Scanning.this);
                _quantity = DatabaseHelperFor_assetVerification.getQuantity(AssetVerification_Scanning.this);
                _entry_date = DatabaseHelperFor_assetVerification.getEntrydate(AssetVerification_Scanning.this);
                _user_id = DatabaseHelperFor_assetVerification.getUserid(AssetVerification_Scanning.this);
                _status = DatabaseHelperFor_assetVerification.getStatus(AssetVerification_Scanning.this);
                _rfc = DatabaseHelperFor_assetVerification.getRfc(AssetVerification_Scanning.this);
                _deptid = DatabaseHelperFor_assetVerification.getDept(AssetVerification_Scanning.this);
                _workdept = DatabaseHelperFor_assetVerification.getWorkdept(AssetVerification_Scanning.this);
                _custodian = DatabaseHelperFor_assetVerification.getcustodian(AssetVerification_Scanning.this);
                _usedby = DatabaseHelperFor_assetVerification.getusedby(AssetVerification_Scanning.this);
                _comments = DatabaseHelperFor_assetVerification.getComments(AssetVerification_Scanning.this);

                saveassetVerification();
            }
        });
        btn_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the exact strings "Barcode" and "RFID" select a scanner method; any other
                // tag type makes the button do nothing.
                if (tagtype.equals("Barcode")) {
                    callmethodforBarcodescan();

                } else if (tagtype.equals("RFID")) {
                    callmethodforRFID();
                }
            }
        });


        // The All tab passes the live lists, so row edits made through the adapter change the
        // session data directly.
        lytall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lytall.setBackgroundResource(R.drawable.noneditable_textview);
                lytmissing.setBackgroundResource(R.drawable.border);
                lytnew.setBackgroundResource(R.drawable.border);
                lytverified.setBackgroundResource(R.drawable.border);
                adapter1 = new Assetlist_adapter(AssetVerification_Scanning.this, AssetVerification_Scanning.this, assetid, assetname, assetdes, assetbarcode, assetcolor, companyid, divisionid, locid, sunlocid, devicetype, userid, newdate, entrydate, "1", rfc, custodian, usedby, id_2, assetuid, "0", asset_hashid, asset_comments, assetstatus);
                assetlist.setAdapter(adapter1);
            }
        });


        lytnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // New tab: copies the rows whose color is "Y" into fresh lists and builds the
                // adapter over the copies; assetdes1 stays empty and each copied row's status is
                // set to "N".
                ArrayList<String> assetuid1 = new ArrayList<>();
                lytall.setBackgroundResource(R.drawable.border);
                lytmissing.setBackgroundResource(R.drawable.border);
                lytnew.setBackgroundResource(R.drawable.noneditable_textview);
                lytverified.setBackgroundResource(R.drawable.border);

                ArrayList<String> assetid1 = new ArrayList<>(), assetname1 = new ArrayList<>(), assetdes1 = new ArrayList<>(), assetbarcode1 = new ArrayList<>(), assetcolor1 = new ArrayList<>(), rfc1 = new ArrayList<>(), custodian1 = new ArrayList<>(), usedby1 = new ArrayList<>(), id_21 = new ArrayList<>(), asset_hashid1 = new ArrayList<>(),
                        assetstatus1 = new ArrayList<>(), asset_comments1 = new ArrayList<>();

                // The loop runs over assetid's size and reads the other columns at the same index,
                // so each of them must have at least that many entries.
                for (int i = 0; i < assetid.size(); i++) {
                    if (assetcolor.get(i).equals("Y")) {
                        assetid1.add(assetid.get(i));
                        assetname1.add(assetname.get(i));
                        assetbarcode1.add(assetbarcode.get(i));
                        assetcolor1.add(assetcolor.get(i));
                        rfc1.add(rfc.get(i));
                        custodian1.add(custodian.get(i));
                        usedby1.add(usedby.get(i));
                        id_21.add(id_2.get(i));
                        assetuid1.add(assetuid.get(i));
                        asset_hashid1.add(asset_hashid.get(i));
                        asset_comments1.add(asset_comments.get(i));
                        assetstatus1.add("N");
                    }
                }
                adapter1 = new Assetlist_adapter(AssetVerification_Scanning.this, AssetVerification_Scanning.this, assetid1, assetname1, assetdes1, assetbarcode1, assetcolor1, companyid, divisionid, locid, sunlocid, devicetype, userid, newdate, entrydate, "1", rfc1, custodian1, usedby1, id_21, assetuid1, "0", asset_hashid1, asset_comments1, assetstatus1);
                assetlist.setAdapter(adapter1);
            }
        });


        lytmissing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> assetuid1 = new ArrayList<>();
                lytall.setBackgroundResource(R.drawable.border);
                lytmissing.setBackgroundResource(R.drawable.noneditable_textview);
                lytnew.setBackgroundResource(R.drawable.border);
                lytverified.setBackgroundResource(R.drawable.border);
                ArrayList<String> assetid1 = new ArrayList<>(), assetname1 = new ArrayList<>(), assetdes1 = new ArrayList<>(), assetbarcode1 = new ArrayList<>(), assetcolor1 = new ArrayList<>(), rfc1 = new ArrayList<>(), custodian1 = new ArrayList<>(), usedby1 = new ArrayList<>(), id_21 = new ArrayList<>(), asset_hashid1 = new ArrayList<>(),
                        asset_comments1 = new ArrayList<>(), assetstatus1 = new ArrayList<>();
                for (int i = 0; i < assetid.size(); i++) {
                    // Missing tab: the same copy as the New tab, selecting color "R" and forcing
                    // status "M" in the copies.
                    if (assetcolor.get(i).equals("R")) {
                        assetid1.add(assetid.get(i));
                        assetname1.add(assetname.get(i));
                        assetbarcode1.add(assetbarcode.get(i));
                        assetcolor1.add(assetcolor.get(i));
                        rfc1.add(rfc.get(i));
                        custodian1.add(custodian.get(i));
                        usedby1.add(usedby.get(i));
                        id_21.add(id_2.get(i));
                        assetuid1.add(assetuid.get(i));
                        assetstatus1.add("M");
                        asset_hashid1.add(asset_hashid.get(i));
                        asset_comments1.add(asset_comments.get(i));
                    }
                }
                adapter1 = new Assetlist_adapter(AssetVerification_Scanning.this, AssetVerification_Scanning.this, assetid1, assetname1, assetdes1, assetbarcode1, assetcolor1, companyid, divisionid, locid, sunlocid, devicetype, userid, newdate, entrydate, "1", rfc1, custodian1, usedby1, id_21, assetuid1, "0", asset_hashid1, asset_comments1, assetstatus1);
                assetlist.setAdapter(adapter1);

            }
        });


        lytverified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> assetid1 = new ArrayList<>(), assetname1 = new ArrayList<>(), assetdes1 = new ArrayList<>(), assetbarcode1 = new ArrayList<>(), assetcolor1 = new ArrayList<>(), rfc1 = new ArrayList<>(), custodian1 = new ArrayList<>(), usedby1 = new ArrayList<>(), id_21 = new ArrayList<>(), asset_hashid1 = new ArrayList<>(),
                        assetstatus1 = new ArrayList<>(), asset_comments1 = new ArrayList<>(), assetuid1 = new ArrayList<>();
                for (int i = 0; i < assetid.size(); i++) {
                    // Verified tab: copies rows with color "G" and sets status "V" in the copies;
                    // the tab highlight is switched after the adapter is set.
                    if (assetcolor.get(i).equals("G")) {
                        assetid1.add(assetid.get(i));
                        assetname1.add(assetname.get(i));
                        assetbarcode1.add(assetbarcode.get(i));
                        assetcolor1.add(assetcolor.get(i));
                        rfc1.add(rfc.get(i));
                        custodian1.add(custodian.get(i));
                        usedby1.add(usedby.get(i));
                        id_21.add(id_2.get(i));
                        assetuid1.add(assetuid.get(i));
                        assetstatus1.add("V");
                        asset_hashid1.add(asset_hashid.get(i));
                        asset_comments1.add(asset_comments.get(i));
                    }
                }
                adapter1 = new Assetlist_adapter(AssetVerification_Scanning.this, AssetVerification_Scanning.this, assetid1, assetname1, assetdes1, assetbarcode1, assetcolor1, companyid, divisionid, locid, sunlocid, devicetype, userid, newdate, entrydate, "1", rfc1, custodian1, usedby1, id_21, assetuid1, "0", asset_hashid1, asset_comments1, assetstatus1);
                assetlist.setAdapter(adapter1);
                assetlist.setAdapter(adapter1);

                lytall.setBackgroundResource(R.drawable.border);
                lytmissing.setBackgroundResource(R.drawable.border);
                lytnew.setBackgroundResource(R.drawable.border);
                lytverified.setBackgroundResource(R.drawable.noneditable_textview);

            }
        });


        // Bulk toggle. The "red" tag state marks every unscanned row ("R") verified, and the
        // "green" state turns every verified row back to missing. The image tag holds the toggle
        // state between taps.
        img_tick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counts start from the on-screen values, so they continue from whatever
                // earlier scans, lookups and loads left there.
                String totalasst = totalasset.getText().toString();
                c = Integer.parseInt(txtfound.getText().toString());
                scanned = Integer.parseInt(scannedasset.getText().toString());
                // When the tag is "red" every "R" row becomes "G". Example: total 10, found 3,
                // scanned 3 and two "R" rows give found 5, scanned 5 and missing 10 - 5 = 5.
                // Tapping again reverts all five "G" rows, including ones verified by single
                // scans, so found drops to 0 and missing rises to 10.
                if (img_tick.getTag().equals("red")) {
                    img_tick.setImageResource(R.drawable.greentick);
                    img_tick.setTag("green");
                    for (int i = 0; i < (assetbarcode).size(); i++) {
                        if (assetcolor.get(i).equals("R")) {
                            c = (c + 1);
                            scanned = (scanned + 1);
                            scannedasset.setText(String.valueOf(scanned));
                            assetcolor.set(i, "G");
                            assetstatus.set(i, "V");
                            txtfound.setText(String.valueOf(c));
                            st = "V";
                            id_2.add("");
                        }
                        // deleteentirerow, the adapter rebuild and the missing count run on every
                        // pass of the loop, not only after a changed row, so the last pass leaves
                        // the views matching the fully updated lists.
                        DatabaseHelperFor_assetVerification.deleteentirerow(AssetVerification_Scanning.this);
                        adapter1 = new Assetlist_adapter(AssetVerification_Scanning.this, AssetVerification_Scanning.this, assetid, assetname, assetdes, assetbarcode, assetcolor, companyid, divisionid, locid, sunlocid, devicetype, userid, newdate, entrydate, "1", rfc, custodian, usedby, id_2, assetuid, "", asset_hashid, asset_comments, assetstatus);
                        assetlist.setAdapter(adapter1);
                        edtassetcode.setText("");
                        // This local missing shadows the counter field, which the tick handler
                        // leaves unchanged.
                        int missing = Integer.parseInt(totalasst) - c;
                        txtmissing.setText(String.valueOf(missing));

                    }

                } else {
                    img_tick.setImageResource(R.drawable.redtick);
                    img_tick.setTag("red");
                    for (int i = 0; i < (assetbarcode).size(); i++) {
                        if (assetcolor.get(i).equals("G")) {
                            c = (c - 1);
                            scanned = (scanned - 1);
                            scannedasset.setText(String.valueOf(scanned));
                            assetcolor.set(i, "R");
                            assetstatus.set(i, "M");
                            txtfound.setText(String.valueOf(c));
                            st = "M";
                            id_2.add("");
                        }
                        // Same per-pass steps as in the verify branch, here after turning "G" rows
                        // back to "R".
                        DatabaseHelperFor_assetVerification.deleteentirerow(AssetVerification_Scanning.this);
                        adapter1 = new Assetlist_adapter(AssetVerification_Scanning.this, AssetVerification_Scanning.this, assetid, assetname, assetdes, assetbarcode, assetcolor, companyid, divisionid, locid, sunlocid, devicetype, userid, newdate, entrydate, "1", rfc, custodian, usedby, id_2, assetuid, "", asset_hashid, asset_comments, assetstatus);
                        assetlist.setAdapter(adapter1);
                        edtassetcode.setText("");
                        int missing = Integer.parseInt(totalasst) - c;
                        txtmissing.setText(String.valueOf(missing));

                    }

                }
            }
        });
        btn_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // An empty code does nothing. Otherwise the code is compared with both the barcode
                // and the RFC column of every row, so one entry can match several rows, and m
                // counts the matches.
                String barcode = edtassetcode.getText().toString();
                if (!barcode.equals("")) {
                    // The save button is shown as soon as a non-empty code is added, before it is
                    // known whether any row matches.
                    btn_saveassets.setVisibility(View.VISIBLE);
                    String totalasst = totalasset.getText().toString();
                    c = Integer.parseInt(txtfound.getText().toString());
                    int m = 0;
                    scanned = Integer.parseInt(scannedasset.getText().toString());
                    for (int i = 0; i < (assetbarcode).size(); i++) {
                        if (barcode.equals(assetbarcode.get(i)) || barcode.equals(rfc.get(i))) {

                            m++;
                            // Only an "R" row changes, to "G" and "V", adding one to found and
                            // scanned; a match on a "G" or "Y" row shows the already-scanned
                            // dialog instead. Example: found 4 of total 10 and a match on an "R"
                            // row give found 5 and missing 5.
                            if (assetcolor.get(i).equals("R")) {
                                c = (c + 1);
                                scanned = (scanned + 1);
                                scannedasset.setText(String.valueOf(scanned));
                                assetcolor.set(i, "G");
                                assetstatus.set(i, "V");
                                txtfound.setText(String.valueOf(c));
                                st = "V";
                                id_2.add("");
                                sel_assetid = assetuid.get(i);

                            } else {
                                viewDialogBox("Asset already scanned...");
                            }
                        }
                        // As in the tick handler, these steps run once per row of the loop,
                        // whether or not that row matched.
                        DatabaseHelperFor_assetVerification.deleteentirerow(AssetVerification_Scanning.this);
                        adapter1 = new Assetlist_adapter(AssetVerification_Scanning.this, AssetVerification_Scanning.this, assetid, assetname, assetdes, assetbarcode, assetcolor, companyid, divisionid, locid, sunlocid, devicetype, userid, newdate, entrydate, "1", rfc, custodian, usedby, id_2, assetuid, "", asset_hashid, asset_comments, assetstatus);
                        assetlist.setAdapter(adapter1);
                        edtassetcode.setText("");

                    }

                    // An unmatched code is looked up by getAssetList, which appends the row and
                    // raises the new, all and scanned counts only when the lookup adds a row.
                    if (m == 0) {
                        getAssetList(barcode);

                    }
                    // This runs before any getAssetList reply arrives; rows added by that lookup
                    // are new, not found, so they never change c or this missing count.
                    int missing = Integer.parseInt(totalasst) - c;
                    txtmissing.setText(String.valueOf(missing));

                }
            }
        });
    }

    /**
     * Shows msg in a one-button dialog that back presses and outside touches cannot close, so only
     * its OK button dismisses it.
     */
    public void viewDialogBox(String msg) {


        dialog = new Dialog(AssetVerification_Scanning.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.singledialog);
        dialog.setCancelable(false);

        Button btn = (Button) dialog.findViewById(R.id.ok);
        TextView txt = (TextView) dialog.findViewById(R.id.errormsg);

        txt.setText(msg);


        btn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });


        dialog.show();
    }

    /**
     * Launches the ZXing portrait capture screen with intentresultcode 1, so onActivityResult
     * writes the scanned code into the code field for btn_add to use.
     */
    public void callmethodforBarcodescan() {

        intentresultcode = 1;
        IntentIntegrator intentIntegrator = new IntentIntegrator(AssetVerification_Scanning.this);
        intentIntegrator.setPrompt("Scan barcode");
        intentIntegrator.setCaptureActivity(CaptureActivityPortait.class);
        intentIntegrator.setOrientationLocked(true);
        intentIntegrator.initiateScan();
    }
    public void callmethodforRFID() {
    }

    /**
     * IntentIntegrator.parseActivityResult returns null for results it does not recognise, which
     * take the else branch; a recognised result with null contents means the user cancelled the
     * scan.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                Toast.makeText(getBaseContext(), "Cancelled", Toast.LENGTH_SHORT).show();
            } else {
                if (intentresultcode == 1) {
                    edtassetcode.setText(result.getContents());
                } else {

                    if (intentresultcode == 2) {
                        // Codes 2 and 3 hand the scanned text to the adapter's scanresult, so
                        // adapter1 must already exist, which it does once a load, filter or add
                        // has built it.
                        adapter1.scanresult(intentresultcode, result.getContents());


                    } else {
                        if (intentresultcode == 3) {
                            adapter1.scanresult(intentresultcode, result.getContents());

                        } else {
                            if (intentresultcode == 5) {
                                searchasset.setText(result.getContents());
                            }
                        }
                    }


                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Looks the unmatched code up with the asset list endpoint and appends rows only for returned
     * items whose barcode equals the code exactly; items with a different or null barcode are
     * ignored.
     */
    public void getAssetList(final String barcode) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Uri.encode escapes the scanned code so characters such as spaces or an ampersand cannot
        // break the query string.
        String baseurl1 = utils.getBaseurl() + "/api/admin/assets/asset/list?q=" + Uri.encode(barcode) + "&department_id=" + deptid;
        // The stored token is decrypted anew for each request, as every request method in this
        // class does before sending it.
        String token_value = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), AssetVerification_Scanning.this);

        Call<FilterAssetList> assetlistcall = apiInterface.getAssetlistforworkorder(token_value, baseurl1);
        assetlistcall.enqueue(new Callback<FilterAssetList>() {
            @Override
            public void onResponse(Call<FilterAssetList> call, retrofit2.Response<FilterAssetList> response) {

                progressDialog.dismiss();
                // A non-200 reply adds nothing and leaves the list and counters as they were;
                // onFailure below only closes the progress dialog.
                if (response.code() == 200) {
                    // before records the row count so the number of rows this reply appends can be
                    // derived afterwards.
                    int before = assetbarcode.size();

                    // With a non-zero total count each exactly matching item becomes a new "Y"/"N"
                    // row carrying its uid, name, RFC and ids; assetid takes the RFC value here.
                    if (response.body().getTotalCount() != 0) {
                        List<FilterAssetResponse> data = response.body().getItems();
                        for (int i = 0; i < data.size(); i++) {
                            FilterAssetDetails obp1 = data.get(i).getData();
                            if (obp1.getBarCode() != null && obp1.getBarCode().equals(barcode)) {
                                String uid =String.valueOf(obp1.getUid());
                                sel_assetid = uid ;
                                assetuid.add(uid);


                                assetid.add(obp1.getRfc());

                                assetname.add(obp1.getName());
                                custodian.add(String.valueOf(obp1.getCustodianId()));
                                usedby.add(String.valueOf(obp1.getUsedBy()));
                                assetdes.add(obp1.getName());
                                assetcolor.add("Y");
                                assetstatus.add("N");
                                asset_hashid.add(obp1.getId());
                                asset_comments.add("");
                                rfc.add(obp1.getRfc());

                                st = "N";
                                id_2.add("");
                                assetbarcode.add(barcode);
                            }

                        }
                    } else {
                        // With a zero total count one placeholder row is added for the unknown
                        // code, with the code as barcode and RFC and the remaining columns empty,
                        // so it still shows under the New tab.
                        assetcolor.add("Y");
                        assetstatus.add("N");
                        assetbarcode.add(barcode);
                        assetdes.add("");
                        assetid.add("");
                        asset_hashid.add("");
                        asset_comments.add("");
                        assetuid.add("");

                        st = "N";
                        assetname.add("");
                        custodian.add("");
                        usedby.add("");
                        rfc.add(barcode);
                        id_2.add("");
                    }
                    // Example: two exact matches give added 2, so new, all and scanned each rise
                    // by 2; a reply whose items all differ from the code gives 0 and leaves the
                    // counters alone. An empty txtnew keeps newitem at its previous field value.
                    int added = assetbarcode.size() - before;
                    if (added > 0) {
                        if (!txtnew.getText().toString().equals("")) {
                            newitem = Integer.parseInt(txtnew.getText().toString());
                        }
                        newitem = (newitem + added);
                        scanned = Integer.parseInt(scannedasset.getText().toString()) + added;
                        int total = Integer.parseInt(txtall.getText().toString()) + added;
                        txtall.setText(String.valueOf(total));
                        txtnew.setText(String.valueOf(newitem));
                        scannedasset.setText(String.valueOf(scanned));
                    }
                    DatabaseHelperFor_assetVerification.deleteentirerow(AssetVerification_Scanning.this);
                    adapter1 = new Assetlist_adapter(AssetVerification_Scanning.this, AssetVerification_Scanning.this, assetid, assetname, assetdes, assetbarcode, assetcolor, companyid, divisionid, locid, sunlocid, devicetype, userid, newdate, entrydate, "1", rfc, custodian, usedby, id_2, assetuid, "", asset_hashid, asset_comments, assetstatus);
                    assetlist.setAdapter(adapter1);
                    edtassetcode.setText("");
                }
            }

            @Override
            public void onFailure(Call<FilterAssetList> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Posts every stored row as one JSON body, {"data":[...]}, with one object per index of
     * _asset_id; user_id always comes from the current login rather than a stored column.
     */
    public void saveassetVerification() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        JSONObject params = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        try {
            for (int i = 0; i < _asset_id.size(); i++) {
                JSONObject job = new JSONObject();
                job.put("id", _verification_id.get(i));
                job.put("verification_date", _verification_date.get(i));
                job.put("asset_id", _asset_id.get(i));
                job.put("company_id", _company.get(i));
                job.put("division_id", _division_id.get(i));
                job.put("location_id", _location_id.get(i));
                job.put("sublocation_id", _sub_location_id.get(i));
                job.put("device_type", _device_type.get(i));
                job.put("quantity", _quantity.get(i));
                job.put("department_id", _deptid.get(i));
                job.put("work_department_id", _workdept.get(i));
                job.put("rfc", _rfc.get(i));
                job.put("bar_code", _bar_code.get(i));
                job.put("used_by", _usedby.get(i));
                job.put("custodian_id", _custodian.get(i));
                job.put("status", _status.get(i));
                job.put("comments", _comments.get(i));
                job.put("user_id", utils.getLoginuserid());
                jsonArray.put(job);

            }
            // The array is attached under "data" after the loop, so with no stored rows the body
            // sent is {"data":[]}.
            params.put("data", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String postdata;
        postdata = params.toString();

        String baseurl = "";

        baseurl = utils.getBaseurl() + "/api/admin/assets/asset/asset_verification";
        String token_value = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), AssetVerification_Scanning.this);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postdata);
        Call<JsonObject> assetverificationcall = apiInterface.saveassetVerification(token_value, baseurl, body);
        assetverificationcall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                progressDialog.dismiss();
                // Both 200 and 201 count as success: deleteentirerow runs on the store,
                // initializedata resets the counters and lists, and getAssetVerification reloads
                // the session from the server. Any other status only shows a toast and makes no
                // deleteentirerow call.
                if (response.code() == 200 || response.code() == 201) {
                    DatabaseHelperFor_assetVerification.deleteentirerow(AssetVerification_Scanning.this);
                    Toast.makeText(AssetVerification_Scanning.this, "Assets verified..", Toast.LENGTH_LONG).show();

                    initializedata();
                    getAssetVerification();


                } else {
                    Toast.makeText(AssetVerification_Scanning.this, "No asset added..", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure only closes the progress dialog; the stored rows and on-screen
                // lists are left as they were.
                progressDialog.dismiss();
            }
        });


    }

    /**
     * Sends the same rows as saveassetVerification but as form fields named data[i][field], one
     * set per index of _asset_id, and handles the reply the same way.
     */
    public void assetVerification() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        HashMap<String, String> map = new HashMap<>();

        for (int i = 0; i < _asset_id.size(); i++) {

            map.put("data[" + i + "][id]", _verification_id.get(i));
            map.put("data[" + i + "][verification_date]", _verification_date.get(i));
            map.put("data[" + i + "][asset_id]", _asset_id.get(i));
            map.put("data[" + i + "][company_id]", _company.get(i));
            map.put("data[" + i + "][division_id]", _division_id.get(i));
            map.put("data[" + i + "][location_id]", _location_id.get(i));
            map.put("data[" + i + "][sublocation_id]", _sub_location_id.get(i));
            map.put("data[" + i + "][device_type]", _device_type.get(i));
            map.put("data[" + i + "][quantity]", _quantity.get(i));
            map.put("data[" + i + "][department_id]", _deptid.get(i));
            map.put("data[" + i + "][work_department_id]", _workdept.get(i));
            map.put("data[" + i + "][rfc]", _rfc.get(i));
            map.put("data[" + i + "][bar_code]", _bar_code.get(i));
            map.put("data[" + i + "][used_by]", _usedby.get(i));
            map.put("data[" + i + "][custodian_id]", _custodian.get(i));
            map.put("data[" + i + "][status]", _status.get(i));
            map.put("data[" + i + "][comments]", _comments.get(i));
            map.put("data[" + i + "][user_id]", utils.getLoginuserid());

        }

        String baseurl = utils.getBaseurl() + "/api/admin/assets/asset/asset_verification";
        String token_value = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), AssetVerification_Scanning.this);
        Call<JsonObject> assetverificationcall = apiInterface.assetVerification(token_value, baseurl, map);

        assetverificationcall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200 || response.code() == 201) {
                    DatabaseHelperFor_assetVerification.deleteentirerow(AssetVerification_Scanning.this);
                    Toast.makeText(AssetVerification_Scanning.this, "Assets verified..", Toast.LENGTH_LONG).show();
                    initializedata();
                    getAssetVerification();
                } else {
                    Toast.makeText(AssetVerification_Scanning.this, "No asset added..", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });


    }

    /**
     * Moves one element to the front and shifts the elements before it down one place; for example
     * [a, b, c] with position 2 becomes [c, a, b]. Callers pass the same position for each column
     * so those columns stay aligned.
     */
    public void placesearcheditemtotop(ArrayList<String> arrayList, int position) {
        String temp;
        temp = arrayList.get(position);
        arrayList.remove(position);
        arrayList.add(0, temp);
    }

    /**
     * Looks up the layout's views into fields; it must run after setContentView, and it overwrites
     * the static views with this instance's views.
     */
    public void initView() {
        btn_search = (Button) findViewById(R.id.btn_search);
        searchasset = (EditText) findViewById(R.id.searchasset);
        searchscan = (ImageView) findViewById(R.id.searchscan);
        lyt = (LinearLayout) findViewById(R.id.lyt);
        btn_saveassets = (TextView) findViewById(R.id.btn_saveasset);
        btn_back = (TextView) findViewById(R.id.btn_back);
        txtmissing = (TextView) findViewById(R.id.txtmissing);
        txtnew = (TextView) findViewById(R.id.txtnew);
        lytall = (LinearLayout) findViewById(R.id.lytall);
        lytverified = (LinearLayout) findViewById(R.id.lytverified);
        lytmissing = (LinearLayout) findViewById(R.id.lytmissing);
        lytnew = (LinearLayout) findViewById(R.id.lytnew);
        txtall = (TextView) findViewById(R.id.txt_all);
        txtfound = (TextView) findViewById(R.id.txt_found);
        btn_add = (Button) findViewById(R.id.btn_add);
        totalasset = (TextView) findViewById(R.id.total_assets);
        scannedasset = (TextView) findViewById(R.id.scanned_assets);
        edtassetcode = (EditText) findViewById(R.id.edt_assetid);
        btn_scan = (ImageView) findViewById(R.id.btn_scan);
        assetlist = (RecyclerView) findViewById(R.id.assetlist);
        txtcompany = (TextView) findViewById(R.id.txtgroup);
        img_tick = (ImageView) findViewById(R.id.img_tick);
        txttag = (TextView) findViewById(R.id.txttag);
        txtmode = (TextView) findViewById(R.id.txtmode);
        txtdiv = (TextView) findViewById(R.id.txtdivision);
        txtloc = (TextView) findViewById(R.id.txtloc);
        txtsubloc = (TextView) findViewById(R.id.txtsubloc);
        txtdate = (TextView) findViewById(R.id.txtdate);

    }

    /**
     * Behaves like btn_back: super finishes the activity, and a new AssetVerification screen is
     * started in its place.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent intent = new Intent(AssetVerification_Scanning.this, AssetVerification.class);
        startActivity(intent);
        finish();
    }

    /**
     * Loads the verification rows already recorded for this date and place, then on a 200 reply
     * chains getAssetAmrutha so the place's other assets are added afterwards; the order matters
     * because getAssetAmrutha skips uids already present.
     */
    public void getAssetVerification() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // These columns are emptied before the request so the reply fills a fresh list; assetcolor
        // is replaced again inside the callback.
        assetuid.clear();
        assetid.clear();
        assetname.clear();
        assetbarcode.clear();
        custodian.clear();
        usedby.clear();
        rfc.clear();
        id_2.clear();
        assetcolor.clear();
        String baseurl;
        // An empty workdepartmentlist omits work_department_id; otherwise it is sent as given,
        // ahead of department_id.
        if (workdepartmentlist.equals("")) {
            baseurl = utils.getBaseurl() + "/api/admin/assets/asset/asset_verification?department_id=" + deptid;
        } else {
            baseurl = utils.getBaseurl() + "/api/admin/assets/asset/asset_verification?work_department_id=" + workdepartmentlist + "&department_id=" + deptid;
        }
        String token_value = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), AssetVerification_Scanning.this);
        // The date goes as newdate in yyyy-MM-dd form, with the sub-location, location, company,
        // division, block and section ids as further parameters.
        Call<VerificationArray> assetverificationcall = apiInterface.getAssetverification(token_value, baseurl, newdate, sunlocid, locid, companyid, divisionid, blockid, sectionid);
        assetverificationcall.enqueue(new Callback<VerificationArray>() {
            @Override
            public void onResponse(Call<VerificationArray> call, retrofit2.Response<VerificationArray> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    // The static assetcolor field is reassigned here, so any adapter built earlier
                    // keeps a reference to the old list.
                    assetcolor = new ArrayList<>();
                    btn_saveassets.setVisibility(View.VISIBLE);

                    lyt.setVisibility(View.VISIBLE);
                    if (response.body().getData().size() != 0) {
                        List<AssetVerificationData> data = response.body().getData();
                        for (int i = 0; i < data.size(); i++) {
                            id_2.add(String.valueOf(data.get(i).getId()));
                            assetid.add(String.valueOf(data.get(i).getAssetId()));
                            assetuid.add(String.valueOf(data.get(i).getAsset_uid()));
                            assetname.add(data.get(i).getAsset());
                            assetbarcode.add(data.get(i).getBarcode());
                            custodian.add(String.valueOf(data.get(i).getCustodianId()));
                            usedby.add(String.valueOf(data.get(i).getUsed_by_id()));
                            rfc.add(String.valueOf(data.get(i).getRfc()));
                            // A null hash id or comment becomes an empty string, so these columns
                            // still gain one entry for the row.
                            if (data.get(i).getAssetid() != null) {
                                asset_hashid.add(String.valueOf(data.get(i).getAssetid()));
                            } else {
                                asset_hashid.add("");
                            }
                            if (data.get(i).getComments() != null) {
                                asset_comments.add(String.valueOf(data.get(i).getComments()));
                            } else {
                                asset_comments.add("");
                            }
                            // Server status maps to the row codes ignoring case: Missing to
                            // "R"/"M", New to "Y"/"N", Verified to "G"/"V". Any other status gets
                            // an empty color, so no tab or counter picks it up, and keeps its raw
                            // status text.
                            if (data.get(i).getStatus().equalsIgnoreCase("Missing")) {
                                assetcolor.add("R");
                                assetstatus.add("M");
                            } else if (data.get(i).getStatus().equalsIgnoreCase("New")) {
                                assetcolor.add("Y");
                                assetstatus.add("N");
                            } else if (data.get(i).getStatus().equalsIgnoreCase("Verified")) {
                                assetcolor.add("G");
                                assetstatus.add("V");
                            } else {
                                assetcolor.add("");
                                assetstatus.add(data.get(i).getStatus());
                            }
                        }
                        getAssetAmrutha();
                    } else {

                        getAssetAmrutha();

                    }
                } else {

                    // A non-200 reply hides the list and save button and stops here;
                    // getAssetAmrutha is not called.
                    btn_saveassets.setVisibility(View.GONE);
                    lyt.setVisibility(View.GONE);
                    Toast.makeText(AssetVerification_Scanning.this, "No records found", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<VerificationArray> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Fetches the assets assigned to the place with the extra flag "true" and, after the reply,
     * recomputes the summary counters from assetcolor and rebuilds the adapter over the live
     * lists.
     */
    public void getAssetAmrutha() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String baseurl1;

        if (workdepartmentlist.equals("")) {
            baseurl1 = utils.getBaseurl() + "api/admin/assets/asset/verification?department_id=" + deptid;
        } else {
            baseurl1 = utils.getBaseurl() + "api/admin/assets/asset/verification?work_department_id=" + workdepartmentlist + "&department_id=" + deptid;
        }
        String token_value = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), AssetVerification_Scanning.this);
        Call<AssetforVerificationResponse> amrutheaverificatecall = apiInterface.filterAssetforverification(token_value, baseurl1, sunlocid, locid, companyid, divisionid, blockid, sectionid, "true");
        amrutheaverificatecall.enqueue(new Callback<AssetforVerificationResponse>() {
            @Override
            public void onResponse(Call<AssetforVerificationResponse> call, retrofit2.Response<AssetforVerificationResponse> response) {
                progressDialog.dismiss();

                if (response.code() == 200) {
                    btn_saveassets.setVisibility(View.VISIBLE);

                    lyt.setVisibility(View.VISIBLE);
                    // A null or empty item list hides the list and save button, yet the recount
                    // below still runs over the rows already loaded.
                    if (response.body().getItems() != null && response.body().getItems().size() != 0) {
                        List<ItemDetails> data = response.body().getItems();
                        for (int i = 0; i < data.size(); i++) {
                            AssetDetailsforVerification obdp1 = data.get(i).getData();
                            // Assets already listed by uid keep their recorded state; only assets
                            // with no recorded row are appended, each as missing ("R"/"M") with an
                            // empty id_2.
                            if (!assetuid.contains(String.valueOf(obdp1.getUid()))) {
                                assetuid.add(String.valueOf(obdp1.getUid()));
                                assetid.add(String.valueOf(obdp1.getUid()));
                                assetname.add(obdp1.getName());
                                assetbarcode.add(obdp1.getBarCode());
                                custodian.add(String.valueOf(obdp1.getCustodianId()));
                                usedby.add(obdp1.getUsedBy());
                                rfc.add(obdp1.getRfc());
                                id_2.add("");
                                assetcolor.add("R");
                                assetstatus.add("M");
                                asset_hashid.add(String.valueOf(obdp1.getId()));
                                asset_comments.add("");
                            }
                        }
                    } else {
                        btn_saveassets.setVisibility(View.GONE);
                        lyt.setVisibility(View.GONE);
                        Toast.makeText(AssetVerification_Scanning.this, "No records found", Toast.LENGTH_LONG).show();
                    }
                } else {
                    btn_saveassets.setVisibility(View.GONE);
                    lyt.setVisibility(View.GONE);
                    Toast.makeText(AssetVerification_Scanning.this, "No records found", Toast.LENGTH_LONG).show();
                }
                // The recount runs on every response, including empty and non-200 ones. Example: 3
                // "R", 5 "G" and 1 "Y" rows give missing 3, all 9, found and scanned 5 and new 1,
                // while total is assetid.size(); a row with an empty color counts toward total
                // only.
                for (int i = 0; i < assetcolor.size(); i++) {
                    if (assetcolor.get(i).equals("R")) {
                        missing++;

                    } else if (assetcolor.get(i).equals("G")) {
                        verified++;
                    } else if (assetcolor.get(i).equals("Y")) {
                        newasset++;
                    }
                }
                txtmissing.setText(String.valueOf(missing));
                txtall.setText(String.valueOf((missing + verified + newasset)));
                txtfound.setText(String.valueOf(verified));
                scannedasset.setText(String.valueOf(verified));
                totalasset.setText(String.valueOf(assetid.size()));
                txtnew.setText(String.valueOf(newasset));
                DatabaseHelperFor_assetVerification.deleteentirerow(AssetVerification_Scanning.this);
                adapter1 = new Assetlist_adapter(AssetVerification_Scanning.this, AssetVerification_Scanning.this, assetid, assetname, assetdes, assetbarcode, assetcolor, companyid, divisionid, locid, sunlocid, devicetype, userid, newdate, entrydate, "1", rfc, custodian, usedby, id_2, assetuid, "", asset_hashid, asset_comments, assetstatus);
                assetlist.setAdapter(adapter1);
            }

            @Override
            public void onFailure(Call<AssetforVerificationResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Gets a current location reading before the geofence check: it asks for fine location if
     * missing, picks the best provider including disabled ones, registers for network updates
     * every 500 ms with no minimum distance, and tries the last network reading first, then the
     * best provider's.
     */
    public void checkpermissiontochangemode() {
        statusCheck();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // ask permissions here using below code
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        Criteria criteria = new Criteria();

        provider = locationManager.getBestProvider(criteria, false);

        if (provider != null && !provider.equals("")) {

            // Get the location from the given provider
            if (!provider.contains("gps")) {
                final Intent poke = new Intent();
                poke.setClassName("com.android.settings",
                        "com.android.settings.widget.SettingsAppWidgetProvider");
                poke.addCategory(Intent.CATEGORY_ALTERNATIVE);
                poke.setData(Uri.parse("3"));
                sendBroadcast(poke);
            }
            // Without either location permission the method returns here, so showDistance and the
            // mode change are skipped for this tap.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 500, 0, (android.location.LocationListener) this);

            if (location != null)
                onLocationChanged(location);
            else
                location = locationManager.getLastKnownLocation(provider);

            // With no reading at all, or with no provider, lat and lng keep their previous values,
            // 0.0 until a reading has arrived, and showDistance still runs with them.
            if (location != null)
                onLocationChanged(location);
            else
                Toast.makeText(getBaseContext(), "Location can't be retrieved", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(getBaseContext(), "No Provider Found", Toast.LENGTH_SHORT).show();
        }
        showDistance();
    }

    /**
     * Calls the toggle endpoint and treats a body of exactly "1" as online; any other body,
     * including one that could not be read, sets offline. The result is saved through AppUtils and
     * shown on the switch.
     */
    public void changeOnlineOffline() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        RetrofitClient retrofitClient = new RetrofitClient();
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        String baseurl = utils.getBaseurl() + "/api/admin/toogle_online";
        String token_value = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), AssetVerification_Scanning.this);
        Call<ResponseBody> changeonline = apiInterface.changeIsonline(token_value, baseurl);
        changeonline.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    String data = null;
                    try {
                        data = response.body().string();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }

                    if ("1".equals(data)) {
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


                    // Online with live tracking on needs a location service: with both GPS and
                    // network providers off the location settings screen opens, otherwise
                    // getPermission starts the background service. In every other case the service
                    // is stopped.
                    if (utils.getIsonline().equals("1") && utils.getLive_tracking().equals("1")) {
                        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
                        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                            Toast.makeText(AssetVerification_Scanning.this, "Please enable location service", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        } else {
                            getPermission();
                        }
                    } else {
                        Utilities.getInstance(AssetVerification_Scanning.this).stopService(AssetVerification_Scanning.this);
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();

            }
        });

    }

    /**
     * Resets the counters and gives every row and upload column a new empty list, including the
     * static assetuid and assetcolor, before a reload; adapters built earlier keep references to
     * the old lists.
     */
    public void initializedata() {
        missing = 0;
        verified = 0;
        newasset = 0;
        _verification_id = new ArrayList<>();
        _verification_date = new ArrayList<>();
        _asset_id = new ArrayList<>();
        _company = new ArrayList<>();
        _division_id = new ArrayList<>();
        _location_id = new ArrayList<>();
        _sub_location_id = new ArrayList<>();
        _device_type = new ArrayList<>();
        _quantity = new ArrayList<>();
        _entry_date = new ArrayList<>();
        _user_id = new ArrayList<>();
        _status = new ArrayList<>();
        _bar_code = new ArrayList<>();
        _rfc = new ArrayList<>();
        _deptid = new ArrayList<>();
        _workdept = new ArrayList<>();
        _usedby = new ArrayList<>();
        _custodian = new ArrayList<>();
        _comments = new ArrayList<>();
        c = 0;
        newitem = 0;
        scanned = 0;
        assetid = new ArrayList<>();
        assetuid = new ArrayList<>();
        id_2 = new ArrayList<>();
        rfc = new ArrayList<>();
        asset_hashid = new ArrayList<>();
        assetstatus = new ArrayList<>();
        asset_comments = new ArrayList<>();
        assetname = new ArrayList<>();
        assetbarcode = new ArrayList<>();
        assetdes = new ArrayList<>();
        custodian = new ArrayList<>();
        usedby = new ArrayList<>();
        assetcolor = new ArrayList<>();

    }

    @Override
    protected void onDestroy() {
        // locationManager is set only once checkpermissiontochangemode has run; removing the
        // updates stops location callbacks to this activity after it is destroyed.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each reading, from the last-known lookups or the registered updates, overwrites lat and
        // lng for showDistance to read.
        lng = location.getLongitude();
        lat = location.getLatitude();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 100, the one getPermission sends, starts the background service when
        // the permission is granted.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Utilities.getInstance(AssetVerification_Scanning.this).startBackgroundService(AssetVerification_Scanning.this);
        } else {
            Toast.makeText(this, "Permission required!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the background service at once when fine location is already granted; otherwise it
     * requests the permission with code 100 and onRequestPermissionsResult starts the service on
     * grant.
     */
    public void getPermission() {


        if (ActivityCompat.checkSelfPermission(AssetVerification_Scanning.this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(AssetVerification_Scanning.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        } else {
            Utilities.getInstance(AssetVerification_Scanning.this).startBackgroundService(AssetVerification_Scanning.this);
        }

    }

    /**
     * Offers the system location settings screen; No only closes the dialog.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("You need to enable GPS to perform this function, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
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
     * Measures from the current reading (lat, lng) to the premises (latitude, longitude) and
     * allows the switch to online only when the distance, truncated to whole metres, is at most
     * 100. Example: 100.9 m truncates to 100 and passes, while 101.2 m becomes 101 and shows the
     * refusal alert.
     */
    private void showDistance() {
        Location startPoint = new Location("");
        Location endPoint = new Location("");

        endPoint.setLatitude(lat);
        endPoint.setLongitude(lng);

        startPoint.setLatitude(latitude);
        startPoint.setLongitude(longitude);

        // Location.distanceTo gives the distance between the two points in metres.
        float distanceInMeters = endPoint.distanceTo(startPoint);

        Float.compare(distanceInMeters, (float) 50);

        String distanceInKm = String.format("%.2f", (double) (distanceInMeters / 1000));

        if ((int) distanceInMeters > 100) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Sorry , you cannot change to online mode without reaching the premises...")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.cancel();

                        }
                    });
            final AlertDialog alert = builder.create();
            alert.show();
        } else {
            changeOnlineOffline();
        }
    }

    /**
     * Only warns: the GPS alert is shown when GPS is off, but checkpermissiontochangemode carries
     * on without waiting for the user's answer.
     */
    public void statusCheck() {
        final LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }

    }
}

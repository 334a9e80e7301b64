/*
 * Collects the scope of an asset tagging run (company, division, block, section, location,
 * sub-location, work departments, tag type and mode) and starts Assetverification_Amrutha with it
 * as intent extras. Divisions load once at start and are chained to the work department load. The
 * block, section, location and sub-location pickers each fetch their list through Retrofit on
 * every tap, using a token decrypted from shared preferences, and store the chosen id in a
 * selected* field that later pickers put in their URLs. So division comes before block, block
 * before section, and a location before its sub-locations. Typing in the sub-location box instead
 * runs a debounced search whose picked hit sets every level above it at once. A separate toggle
 * flips the user online or offline on the server; with geofencing on, going online first needs a
 * device fix within 100 metres of the stored site coordinates.
 */
package com.lorsarix.lorsarix.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.app.ActivityCompat;

import com.lorsarix.lorsarix.Adapter.AutoSuggestAdapter;
import com.lorsarix.lorsarix.Model.SubData;
import com.lorsarix.lorsarix.Model.SublocationListResponse;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hootsuite.nachos.NachoTextView;
import com.hootsuite.nachos.chip.Chip;
import com.hootsuite.nachos.validator.ChipifyingNachoValidator;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements LocationListener so checkpermissiontochangemode can register this activity for
 * network location updates; onLocationChanged only stores each fix in lat and lng for
 * showDistance.
 */
public class AssetTagging extends Activity implements LocationListener{
    LinearLayout lytdept,lytdate,lyt_problemlist,lytsubloc1,lytsubloc;
    ImageView header;
    TextView txt_fromdate,txtlabel;
    TextView txt_block;
    TextView txt_section;
    Button btn_save,btn_cancel;
    TextView txt_division,txtsublocationselect;
    NachoTextView txtworkdepartment;
    ImageView imgonoff;
    private static String GETCHOLESTROl_URL = "";
    DatePickerDialog picker;
    RadioButton rb_rfid, rb_barcode,rb_scan,rb_view;
    LinearLayout lytonoff;
    TextView txt_group, txt_loc;
    AppCompatAutoCompleteTextView txt_subloc;
    APIServices apiInterface;
    /**
     * Static, so one dialog reference is shared by every instance; each viewDialogBox call
     * replaces it, and the OK listener cancels whichever dialog the field holds at the moment it
     * is tapped.
     */
    public static Dialog dialog;
    SharedPrefManager sharedPrefManager;
    /**
     * Filled together by getalldivision with name and id at the same index, so a tapped index maps
     * straight to its id; they stay null until that request returns 200.
     */
    String[] deptname,deptid;
    String[] usedbyname,usedbyid;
    String[] custodianname,custodianid;
    String[] division,divisionid;
    /**
     * An empty string means no division is chosen; the block picker shows a prompt instead of a
     * request while it is empty.
     */
    String selecteddiv_id = "";
    String selecteddept;
    String selectedcustodianid,selectedusedbyid;
    /**
     * Empty means not chosen; the sub-location picker needs selectedloc_id, and validation hands
     * both on unchanged, empty or not.
     */
    String selectedloc_id = "", selectedsubloc_id = "";
    /**
     * Set from the radio buttons in validation; if none is checked they keep their earlier value,
     * which is empty on first use.
     */
    String tagtype ="",mode="";
    ProgressDialog progressDialog;
    AppUtils utils;
    String selectedcom_id;
    TextView txtonoff;
    public static BottomNavigationView bottomNavigationView;
    /**
     * Empty means not chosen; the section picker needs a block, and the location picker needs at
     * least one of block and section.
     */
    String selectedblockid = "";
    String selectedsectionid = "";
    /**
     * workdepartmentlist holds the chip texts from the department field; workdepartmentidlist
     * holds the comma-joined ids that validation builds from them.
     */
    List<String> workdepartmentlist=new ArrayList<>();
    String workdepartmentidlist="";
    /**
     * These parallel lists share one index per sub-location hit after getallsubloc fills them;
     * getlocations, getBlocklist and getallsection also replace the location, block and section
     * pairs with the entries of their own pickers.
     */
    ArrayList<String> locname = new ArrayList<String>();
    ArrayList<String> locid = new ArrayList<String>();
    /**
     * latitude and longitude hold the stored site coordinates read in onCreate, 0 when none are
     * stored; lat and lng hold the device's latest fix from onLocationChanged, 0 until the first
     * one arrives.
     */
    double latitude = 0,longitude=0,lat=0,lng=0;
    ArrayList<String> blockname = new ArrayList<String>();
    ArrayList<String> blockid = new ArrayList<String>();
    ArrayList<String> sublocname = new ArrayList<String>();
    ArrayList<String> sublocid = new ArrayList<String>();
    ArrayList<String> sectionname = new ArrayList<String>();
    ArrayList<String> sectionid = new ArrayList<String>();
    ArrayList<String> subloccode = new ArrayList<String>();
    ArrayList<String> divid = new ArrayList<String>();
    ArrayList<String> divname = new ArrayList<String>();
    /**
     * Kept as a field so onDestroy can unregister the updates requested in
     * checkpermissiontochangemode; the local managers declared in the click handler and
     * changeOnlineOffline shadow it.
     */
    LocationManager locationManager;
    String provider;
    String act="";
    /**
     * Work department names and ids from getworkdepartmentfornewasset, with All and a blank id at
     * index 0 ahead of the server's entries.
     */
    String[] str_wrkarr,str_wrkidarr;
    /**
     * Message code and delay in milliseconds for the sub-location search debounce: each text
     * change reposts the message, so the search runs 1000 ms after the last change.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 1000;
    private static final long AUTO_COMPLETE_DELAY = 1000;
    /**
     * Assigned in onCreate after the TextWatcher that posts to it is attached; the watcher reads
     * this field only when the text changes.
     */
    Handler handler;
    /**
     * Shows sub-location names with a second line per hit; setData receives the lists built in
     * getallsubloc.
     */
    private AutoSuggestAdapter autoSuggestSublocAdapter;
    String userid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout is the asset verification form; this screen reuses it, hides some rows and
        // retitles it Asset Tagging.
        setContentView(R.layout.assetverification_layout);
        RetrofitClient retrofitClient = new RetrofitClient();
        sharedPrefManager = new SharedPrefManager(this);
        // Retrofit service used by every request on this screen except the online toggle, which
        // builds a fresh instance in changeOnlineOffline.
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        // Binds most view fields by id; the code below touches them, so it must come first.
        initView();
        // The date and department rows are hidden, so the date handed on is the one set further
        // down, today's, unless the row is shown again.
        lytdate.setVisibility(View.GONE);
        utils = new AppUtils(this);
        lytdept.setVisibility(View.GONE);
        header = findViewById(R.id.header);
        // Each known client id picks its own header image, and some ids share one; client 101 also
        // renames the location label to Room, and any id not listed gets the default header.
        if(utils.getClientid().equals("101")) {
            header.setBackgroundResource(R.mipmap.header_bm);
            txtlabel.setText("Room");
        }else if(utils.getClientid().equals("103")) {
            header.setBackgroundResource(R.mipmap.kinder_header);
        } else if(utils.getClientid().equals("1535")) {
            header.setBackgroundResource(R.mipmap.header_netcom);
        }else if(utils.getClientid().equals("1537")) {
            header.setBackgroundResource(R.mipmap.fernandez_header);
        }else if(utils.getClientid().equals("1552")) {
            header.setBackgroundResource(R.mipmap.header_bmkannur);
        }else if (utils.getClientid().equals("1560")||(utils.getClientid().equals("1561"))
                ||(utils.getClientid().equals("1562"))) {
            header.setBackgroundResource(R.mipmap.amruthafarida_header);
        }else if (utils.getClientid().equals("2700")||(utils.getClientid().equals("2701"))) {
            header.setBackgroundResource(R.mipmap.amruthakochi_header);
        }else if (utils.getClientid().equals("1900")||(utils.getClientid().equals("1901"))) {
            header.setBackgroundResource(R.mipmap.sarvodaya_header);
        }else if (utils.getClientid().equals("2200")) {
            header.setBackgroundResource(R.mipmap.header_calicut);
        }else if (utils.getClientid().equals("2100")) {
            header.setBackgroundResource(R.mipmap.header_cmc);
        }else if (utils.getClientid().equals("1800")|| utils.getClientid().equals("1801")) {
            header.setBackgroundResource(R.mipmap.header_aoi);
        }else if (utils.getClientid().equals("2101")) {
            header.setBackgroundResource(R.mipmap.header_kmc);
        }else if (utils.getClientid().equals("1504")) {
            header.setBackgroundResource(R.mipmap.header_welcare);
        }else if (utils.getClientid().equals("2301")) {
            header.setBackgroundResource(R.mipmap.header_ainu);
        }else if (utils.getClientid().equals("2300")) {
            header.setBackgroundResource(R.mipmap.prs_header);
        }else if (utils.getClientid().equals("2900")) {
            header.setBackgroundResource(R.drawable.rajasthan_hospital_logo_480x78);
        }else if (utils.getClientid().equals("3100")) {
            header.setBackgroundResource(R.drawable.apollo);
        }else if (utils.getClientid().equals("3200")) {
            header.setBackgroundResource(R.drawable.vijaya_hsopital_logo_480x78);
        }else if (utils.getClientid().equals("3300")) {
            header.setBackgroundResource(R.drawable.st_thomas_hospital_480x78_13);
        }else if (utils.getClientid().equals("3000")) {
            header.setBackgroundResource(R.drawable.parumala_480);
        }else if (utils.getClientid().equals("3400")) {
            header.setBackgroundResource(R.mipmap.malabar_header);
        }else if (utils.getClientid().equals("3500")) {
            header.setBackgroundResource(R.mipmap.lissi_header);

        }else if(utils.getClientid().equals("3600")||(utils.getClientid().equals("3601")) ) {
            header.setBackgroundResource(R.mipmap.header_sunrise);
        }else if(utils.getClientid().equals("4600")||(utils.getClientid().equals("4601")) ) {
            header.setBackgroundResource(R.mipmap.believers_header);
        }else if(utils.getClientid().equals("4700")) {
            header.setBackgroundResource(R.mipmap.header_falaj);
        }else {
            header.setBackgroundResource(R.mipmap.header);
        }
        // Both stored coordinates must be non-empty before parsing; otherwise the site stays at
        // 0,0 for the distance check.
        if (!utils.getLatitude().equals("") && !utils.getLongitude().equals("")) {
            latitude = Double.parseDouble(utils.getLatitude());
            longitude = Double.parseDouble(utils.getLongitude());
        }
        // The current company drives the division request and the block and location URLs, and is
        // sent on as companyid.
        selectedcom_id = utils.getCurrentCompany();
        // Shows a progress dialog and loads divisions; its response handler chains to the work
        // department load, so both lists arrive in that order.
        getalldivision();
        lytonoff = findViewById(R.id.lytonoff);
        imgonoff = findViewById(R.id.imgonoff);
        txtonoff = findViewById(R.id.txtonoff);
        // The toggle starts from the stored flag: 1 shows Online with tag on, anything else
        // Offline with tag off; the click handler below branches on this tag.
        if (utils.getIsonline().equals("1")) {
            imgonoff.setImageResource(R.drawable.green);
            imgonoff.setTag("on");
            txtonoff.setText("Online");
        } else {
            imgonoff.setImageResource(R.drawable.circlered);
            imgonoff.setTag("off");
            txtonoff.setText("Offline");
        }
        // When the field loses focus, chips whose text is not one of the loaded department names
        // are dropped. For example, with chips Civil and Foo and a loaded list without Foo, Foo is
        // removed and j steps back so the chip that slides into its index is not skipped. Before
        // the list has loaded, str_wrkarr is null and nothing is filtered.
        txtworkdepartment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    workdepartmentlist = new ArrayList<String>();
                    workdepartmentlist = txtworkdepartment.getChipValues();
                    List<String> list = new ArrayList<String>();
                    if (str_wrkarr != null) {
                            for (int i = 0; i < str_wrkarr.length; i++) {
                                list.add(str_wrkarr[i]);
                            }
                            for (int j = 0; j < workdepartmentlist.size(); j++) {
                                if (!list.contains(workdepartmentlist.get(j))) {
                                    workdepartmentlist.remove(workdepartmentlist.get(j));
                                    j--;
                                }
                            }
                        txtworkdepartment.setText(workdepartmentlist);
                    }
                }
            }
        });
        txtworkdepartment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Opens the suggestion list on every touch; returning false lets the touch reach the view,
        // so cursor placement and chip editing still work.
        txtworkdepartment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                txtworkdepartment.showDropDown();
                return false;
            }

        });
        // With geofencing on, only the off-to-on switch is gated: it needs a network and enabled
        // GPS before the location check in checkpermissiontochangemode. Switching off, or any
        // switch with geofencing off, goes straight to the server toggle.
        lytonoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (utils.getGeoFencing().equals("1")) {
                    if (imgonoff.getTag().equals("off")) {
                        if (Utilities.getInstance(AssetTagging.this).isNetAvailable()) {
                            LocationManager locationManager = (LocationManager)
                                    getSystemService(Context.LOCATION_SERVICE);
                            boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                            if (gps_enabled) {
                                checkpermissiontochangemode();
                            } else {
                                // GPS is off, so the user is asked to open location settings; the
                                // mode stays as it was and the toggle must be tapped again.
                                buildAlertMessageNoGps();
                            }

                        } else {
                            Toast.makeText(AssetTagging.this, "Error in network connection", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        changeOnlineOffline();
                    }
                } else {
                    changeOnlineOffline();
                }
            }
        });
        userid = utils.getLoginuserid();
        // Lists the divisions loaded by getalldivision; picking one clears the block and
        // everything under it, since those ids belong to the previous division.
        txt_division.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContextThemeWrapper ctw = new ContextThemeWrapper(AssetTagging.this, R.style.AlertDialogTheme);
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(ctw);
                LayoutInflater inflater = getLayoutInflater();
                View view = inflater.inflate(R.layout.titlebar, null);

                builderSingle.setCustomTitle(view);
                TextView titletxt = view.findViewById(R.id.titletxt);
                titletxt.setText("Select Division");
                builderSingle.setItems(division, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        txt_division.setText(division[which]);
                        selecteddiv_id = divisionid[which];
                        txt_block.setText("");
                        selectedblockid="";
                        clearBelowBlock();
                    }
                });
                builderSingle.show();
            }
        });

            // The adapter is fed by getallsubloc; a threshold of 1 lets suggestions appear after
            // one typed character.
            autoSuggestSublocAdapter = new AutoSuggestAdapter(this,
                    android.R.layout.simple_list_item_2);
            txt_subloc.setThreshold(1);
            txt_subloc.setAdapter(autoSuggestSublocAdapter);
            // position indexes the parallel lists filled by the same search, so the picked hit's
            // name, id and its division, block, section and location are all read at one index.
            txt_subloc.setOnItemClickListener(
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            InputMethodManager imm = (InputMethodManager)
                                    getSystemService(Context.INPUT_METHOD_SERVICE);
                            // Hides the keyboard once a suggestion is chosen.
                            imm.hideSoftInputFromWindow(txt_subloc.getWindowToken(), 0);
                            // Hides lytsubloc, which getlocations shows again when a location is
                            // picked.
                            lytsubloc.setVisibility(View.GONE);
                            // A position beyond either list clears the chosen sub-location id and
                            // stops without touching the other fields.
                            if (position >= sublocname.size() || position >= sublocid.size()) {
                                selectedsubloc_id="";
                                return;
                            }
                            // Setting the text fires the TextWatcher, so another search for this
                            // exact name follows a second later and replaces the lists.
                            txt_subloc.setText(sublocname.get(position));
                            selectedsubloc_id = sublocid.get(position);
                            // The levels above are filled only when the search also filled the
                            // location list; each is read at the same index, so all the ids
                            // describe the one picked hit.
                            if (locid.size() != 0) {
                                txt_block.setText(blockname.get(position));
                                txt_section.setText(sectionname.get(position));
                                txt_division.setText(divname.get(position));
                                txt_loc.setText(locname.get(position));
                                selecteddiv_id = divid.get(position);
                                selectedloc_id = locid.get(position);
                                selectedblockid = blockid.get(position);
                                selectedsectionid = sectionid.get(position);
                            }
                        }
                    });

            // Every change, including setText calls made by code, cancels the pending search
            // message and queues a new one.
            txt_subloc.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    handler.removeMessages(TRIGGER_AUTO_COMPLETE);
                    handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE,
                            AUTO_COMPLETE_DELAY);
                }
            });
            // Runs on the main thread; empty text starts no search. The lists are replaced before
            // the request because getallsubloc appends to them, and adapter positions must line up
            // with list indexes.
            handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (msg.what == TRIGGER_AUTO_COMPLETE) {
                        if (!TextUtils.isEmpty(txt_subloc.getText())) {
                            sublocname = new ArrayList<String>();
                            sublocid = new ArrayList<String>();
                            subloccode = new ArrayList<String>();
                            divid = new ArrayList<String>();
                            divname = new ArrayList<String>();
                            locname = new ArrayList<String>();
                            locid = new ArrayList<String>();
                            blockname = new ArrayList<String>();
                            blockid = new ArrayList<String>();
                            sectionname = new ArrayList<String>();
                            sectionid = new ArrayList<String>();
                            getallsubloc(txt_subloc.getText().toString());
                        }
                    }
                    return false;
                }
            });
        // The date field starts at today's date as dd/MM/yyyy, with day and month zero-padded.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat zerosec = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        String zero = zerosec.format(c.getTime());
        txt_fromdate.setText(zero);
        GETCHOLESTROl_URL =utils.getBaseurl()+"view_company.php";
        // The shared title bar; its help icon is hidden here.
        View customheader=findViewById(R.id.hp3);
        TextView head=(TextView)customheader.findViewById(R.id.htext);
        final ImageView help=(ImageView)customheader.findViewById(R.id.help);
        help.setVisibility(View.GONE);
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content="Asset verification is used to compare the assets as per system and assets as per physical availability.   " +
                        "We can do the verification based on Company, division, location and sub location.  " +
                        "We need to enter the above parameters and verification date to start the process by clicking continue. When you click continue apps will retrieve assets based on the above parameters and will display on screen.   " +
                        "Then you can start scan the assets by rfid or barcode and apps will show you the scanning summary as Verified (Green colour), Missing (red colour), and new (blue colour).  " +
                        "Total assets in the selected location (as per system)  and scanning result can be verified using these values. ";
                viewDialogBox(content);
            }
        });
        head.setText("Asset Tagging");

        // Returns to HomeActivity and finishes, so this screen is not left underneath it.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goback = new Intent(AssetTagging.this, HomeActivity.class);
                startActivity(goback);
                finish();
            }
        });

        // Continue performs no required-field checks; validation only gathers the form into extras
        // and moves on.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                validation();
            }
        });
        // The block URL contains the division id, so an empty one shows a prompt instead of a
        // request.
        txt_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(selecteddiv_id.equals("")){
                    viewDialogBox("Please choose Division");
                }else {
                    getBlocklist();}
            }
        });
        // The section URL contains the block id, so a block must be chosen first.
        txt_section.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(selectedblockid.equals("")){
                    viewDialogBox("Please choose block");
                }else {
                    getallsection();}
            }
        });
        // The prompt shows only when both block and section are empty; with either one set the
        // location request goes out, and the missing id becomes an empty path segment.
        txt_loc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(selectedblockid.equals("")&&(selectedsectionid.equals("")) ){
                    viewDialogBox("Please choose section and block");
                }else {
                    getlocations();}
            }
        });
        // Sub-locations are listed per location id, so a location must be chosen first.
        txtsublocationselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(selectedloc_id.equals("")){
                    viewDialogBox("Please choose location");
                }else {
                    getsublocation();}
            }
        });
        txt_subloc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The picker opens on today's date and cannot go past it. Its result is written without
        // zero padding, month from its zero-based index plus one, so day 5 of month index 2 shows
        // as 5/3/ followed by the year, unlike the padded initial text.
        txt_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);

                // date picker dialog
                picker = new DatePickerDialog(AssetTagging.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                txt_fromdate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

                            }
                        }, year, month, day);
                picker.getDatePicker().setMaxDate(new Date().getTime());
                picker.show();
            }
        });
    }

    /**
     * Loads the divisions of selectedcom_id and chooses a default. Any response, whatever its
     * status, then calls getworkdepartmentfornewasset; a network failure only dismisses the
     * dialog, and the chain stops there.
     */
    public void getalldivision(){
        progressDialog = new ProgressDialog(AssetTagging.this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl()+"api/admin/company/division/list/"+selectedcom_id;
        DeCryptor deCryptor=new DeCryptor();
        // The stored token is kept encrypted; each request decrypts it first and passes it to the
        // service method along with the full URL.
        String token = deCryptor.doDecryption(sharedPrefManager.getSPToken(), AssetTagging.this);
        Call<JsonObject> call = apiInterface.getDivisionforworkorder(token,url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse( Call<JsonObject> call,  Response<JsonObject> response) {
                progressDialog.dismiss();

                if (response.code()==200) {

                    JsonObject obj=response.body();
                    // The body is a flat object whose keys are division ids and whose values are
                    // their names, so entry order sets the picker order.
                    Set<Map.Entry<String,JsonElement>> entries = obj.entrySet();//will return members of your object
                    division=new String[entries.size()];
                    divisionid=new String[entries.size()];
                    int i = 0;


                    for (Map.Entry<String,JsonElement> entry: entries) {
                        division[i] = String.valueOf(entry.getValue().getAsString());
                        divisionid[i] = entry.getKey();
                        i++;
                    }
                    // A user working in their own company gets the division stored with their
                    // profile; otherwise a single division is picked automatically, several leave
                    // the choice empty, and an empty list leaves the field as it was.
                    if (utils.getCurrentCompany().equals(utils.getUsercompany())){
                        txt_division.setText(utils.getDivisionname());
                        selecteddiv_id=utils.getDivisionid();
                    }else  { if(divisionid.length==1){txt_division.setText(division[0]);
                        selecteddiv_id=divisionid[0];} else if(divisionid.length >1){txt_division.setText("");
                        selecteddiv_id="";}
                    }

                }
                // Runs after a response of any status, because it sits outside the status check.
                getworkdepartmentfornewasset();
            }
            @Override
            public void onFailure( Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Shows a message in a non-cancellable single-button dialog that only its OK button closes; it
     * is used for the missing-selection prompts and the help text.
     */
    public void viewDialogBox(String errormsg){
        dialog = new Dialog(AssetTagging.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.singledialog);
        dialog.setCancelable(false);
        Button ok= (Button) dialog.findViewById(R.id.ok);
        final TextView msg= (TextView) dialog.findViewById(R.id.errormsg);
        msg.setText(errormsg);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();

    }
    /**
     * Reads the current form into an intent for Assetverification_Amrutha and finishes this
     * screen. Nothing is required: ids not chosen go on as empty strings, and names are taken from
     * the text fields as they are shown.
     */
    public void validation(){
        if (rb_barcode.isChecked()) {
            tagtype = "Barcode";
        }
        if (rb_rfid.isChecked()) {
            tagtype = "RFID";
        }
        if (rb_view.isChecked()) {
            mode = "View";
        }
        if (rb_scan.isChecked()) {
            mode = "Scan";
        }
        // Joins the ids of chips that match a loaded name, in loaded-list order rather than chip
        // order, and skips All. With names All, Electrical, Civil and ids blank, 7, 9, chips Civil
        // and Electrical give 7,9, and then 7,9 once the trailing comma is cut. Choosing only All,
        // or having no list loaded, gives an empty string.
        workdepartmentlist=new ArrayList<String>();
        workdepartmentidlist="";
        workdepartmentlist=txtworkdepartment.getChipValues();
        if (str_wrkarr != null) {
            for (int i=0;i<str_wrkarr.length;i++) {
                for (int j = 0; j < workdepartmentlist.size(); j++) {
                    if(str_wrkarr[i].equals(workdepartmentlist.get(j)) && !str_wrkarr[i].equalsIgnoreCase("All")){
                        workdepartmentidlist = workdepartmentidlist + str_wrkidarr[i] + ",";
                    }
                }
            }
        }
        // Cuts the trailing comma; an empty string is left as it is.
        if(workdepartmentidlist.length()>0) {
            workdepartmentidlist = workdepartmentidlist.substring(0, workdepartmentidlist.length() - 1);
        }

        Intent m = new Intent(AssetTagging.this,Assetverification_Amrutha.class);
        m.putExtra("company", utils.getCompanyname());
        m.putExtra("workdepartment", workdepartmentidlist.trim());
        // "division" is the name shown, "divisionid" below the id of the division chosen on this screen.
        m.putExtra("division", txt_division.getText().toString());
        m.putExtra("location", txt_loc.getText().toString());
        m.putExtra("sublocation", txt_subloc.getText().toString());
        m.putExtra("section", txt_section.getText().toString());
        m.putExtra("block", txt_block.getText().toString());
        m.putExtra("blockid", selectedblockid);
        m.putExtra("date", txt_fromdate.getText().toString());
        m.putExtra("sectionid", selectedsectionid);
        m.putExtra("companyid", selectedcom_id);
        m.putExtra("divisionid", selecteddiv_id);
        m.putExtra("locationid", selectedloc_id);
        m.putExtra("sublocationid", selectedsubloc_id);
        m.putExtra("tagtype", tagtype);
        m.putExtra("mode", mode);
        startActivity(m);
        finish();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent in = new Intent(AssetTagging.this, HomeActivity.class);
        startActivity(in);
        finish();
    }
    /**
     * Binds view fields by id; onCreate calls it first. The header, the online toggle views and
     * the title bar are bound in onCreate itself.
     */
    public void initView(){
        txtworkdepartment=(NachoTextView) findViewById(R.id.txtworkdept);
        lyt_problemlist = findViewById(R.id.lyt_problemlist);
        lytdept = findViewById(R.id.lytdept);
        lytsubloc1 = findViewById(R.id.lytsubloc1);
        lytsubloc = findViewById(R.id.lyt_subloc);
        txt_fromdate = findViewById(R.id.txtfromdateselect);
        lytdate = findViewById(R.id.lytdate);
        txtsublocationselect = findViewById(R.id.txtsublocationselect);
        txtlabel = findViewById(R.id.txtlabel);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_save = findViewById(R.id.btn_continue);
        rb_rfid = findViewById(R.id.radio_rfid);
        rb_barcode = findViewById(R.id.radio_barcode);
        rb_scan = findViewById(R.id.radio_scan);
        rb_view = findViewById(R.id.radio_view);
        txt_group = findViewById(R.id.txtgroupselect);
        txt_division = findViewById(R.id.txtdivisionselect);
        txt_block = findViewById(R.id.txtblockselect);
        txt_section = findViewById(R.id.txtsectionselect);
        txt_loc = findViewById(R.id.txtlocationselect);
        txt_subloc = findViewById(R.id.txtsublocselect);
    }
    /** Empties the section, location and sub-location, which belong to the block chosen before. */
    private void clearBelowBlock() {
        // Clearing txt_subloc fires its TextWatcher, but the debounce handler ignores empty text,
        // so no search starts.
        selectedsectionid="";
        selectedloc_id="";
        selectedsubloc_id="";
        txt_section.setText("");
        txt_loc.setText("");
        txt_subloc.setText("");
    }

    /**
     * Fetches the blocks of the chosen company and division and lets the user pick one; a pick
     * resets section, location and sub-location through clearBelowBlock.
     */
    public void getBlocklist(){
        progressDialog = new ProgressDialog(AssetTagging.this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String block="/api/admin/block/list/"+selectedcom_id+"/"+selecteddiv_id;
        String url = utils.getBaseurl()+block;

        DeCryptor deCryptor=new DeCryptor();
        String token = deCryptor.doDecryption(sharedPrefManager.getSPToken(), AssetTagging.this);
        Call<JsonObject> call = apiInterface.getBlock(token,url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse( Call<JsonObject> call,  Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code()==200) {
                    blockname = new ArrayList<String>();
                    blockid = new ArrayList<String>();
                    JsonObject gsonObject = response.body();
                    // The list must sit under data as an object; any other shape gives the No
                    // Block found toast. The code key inside data is skipped, so only id-name
                    // pairs become choices.
                    if(gsonObject.get("data").isJsonObject()){
                        JsonObject object = gsonObject.getAsJsonObject("data");
                        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                            if (!entry.getKey().equals("code")) {
                                if (entry.getValue() != null) {
                                    blockname.add(String.valueOf(entry.getValue().getAsString()));
                                }
                                blockid.add(entry.getKey());
                            }
                        }
                        // Copied into final arrays so the dialog listener can map the tapped index
                        // back to its id.
                        final String[] str_empidarr = new String[blockid.size()];
                        final String[] str_emparr = new String[blockname.size()];
                        for (int i = 0; i < blockid.size(); i++) {
                            str_emparr[i] = blockname.get(i);
                            str_empidarr[i] = blockid.get(i);
                        }
                        ContextThemeWrapper ctw = new ContextThemeWrapper(AssetTagging.this, R.style.AlertDialogTheme);
                        AlertDialog.Builder builderSingle = new AlertDialog.Builder(ctw);
                        LayoutInflater inflater = getLayoutInflater();
                        View view = inflater.inflate(R.layout.titlebar, null);
                        builderSingle.setCustomTitle(view);
                        TextView titletxt = view.findViewById(R.id.titletxt);
                        titletxt.setText("Select block");
                        builderSingle.setItems(str_emparr, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                txt_block.setText(str_emparr[which]);
                                selectedblockid = str_empidarr[which];
                                clearBelowBlock();
                            }
                        });
                        builderSingle.show();
                    }
                    else{
                        Toast.makeText(getApplicationContext(), "No Block found..", Toast.LENGTH_LONG).show(); }
                }

                else {
                    // A non-200 reply only shows a toast; the current block choice stays as it
                    // was.
                    Toast.makeText(getApplicationContext(), "No result found..", Toast.LENGTH_LONG).show();}
            }
            @Override
            public void onFailure( Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Same flow as getBlocklist for the sections of selectedblockid, reusing the division service
     * call with a different URL. Picking a section sets its id but leaves location and
     * sub-location as they were.
     */
    public void getallsection(){
        progressDialog = new ProgressDialog(AssetTagging.this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String block="/api/admin/block/section/list/"+selectedblockid;
        String section = utils.getBaseurl()+block;
        DeCryptor deCryptor=new DeCryptor();
        String token = deCryptor.doDecryption(sharedPrefManager.getSPToken(), AssetTagging.this);
        Call<JsonObject> call = apiInterface.getDivisionforworkorder(token,section);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse( Call<JsonObject> call,  Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code()==200) {
                    sectionid = new ArrayList<String>();
                    sectionname = new ArrayList<String>();
                    JsonObject gsonObject = response.body();
                    // data must be an object; otherwise the same No result toast as a failed
                    // request appears and no picker opens.
                    if(gsonObject.get("data").isJsonObject()){
                        JsonObject object = gsonObject.getAsJsonObject("data");
                        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                            if (!entry.getKey().equals("code")) {
                                if (entry.getValue() != null) {
                                    sectionname.add(String.valueOf(entry.getValue().getAsString()));
                                }
                                sectionid.add(entry.getKey());
                            }
                        }
                    final String[] str_empidarr = new String[sectionid.size()];
                    final String[] str_emparr = new String[sectionname.size()];
                    for(int i=0;i<sectionid.size();i++){
                        str_emparr[i]=sectionname.get(i);
                        str_empidarr[i]=sectionid.get(i);
                    }

                    ContextThemeWrapper ctw = new ContextThemeWrapper(AssetTagging.this, R.style.AlertDialogTheme);
                    AlertDialog.Builder builderSingle = new AlertDialog.Builder(ctw);
                    LayoutInflater inflater = getLayoutInflater();
                    View view = inflater.inflate(R.layout.titlebar, null);
                    builderSingle.setCustomTitle(view);
                    TextView titletxt = view.findViewById(R.id.titletxt);
                    titletxt.setText("Select Section");
                    builderSingle.setItems(str_emparr, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            txt_section.setText(str_emparr[which]);
                            selectedsectionid = str_empidarr[which];
                        }
                    });
                    builderSingle.show(); }
                    else{
                        Toast.makeText(getApplicationContext(), "No result found..", Toast.LENGTH_LONG).show(); }}
                else {
                    Toast.makeText(getApplicationContext(), "No result found..", Toast.LENGTH_LONG).show();}
            }
            @Override
            public void onFailure( Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Lists the sub-locations of the chosen location; unlike the other pickers it shows no
     * progress dialog, and a network failure is ignored silently.
     */
    public void getsublocation(){
            String sub_location="/api/admin/location/sub_location/list/"+selectedloc_id;
            String sublocation = utils.getBaseurl()+sub_location;
            DeCryptor deCryptor=new DeCryptor();
            String token = deCryptor.doDecryption(sharedPrefManager.getSPToken(), AssetTagging.this);
            Call<JsonObject> call = apiInterface.getSublocationforworkorder(token,sublocation);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse( Call<JsonObject> call,  Response<JsonObject> response) {
                    if (response.code()==200) {
                        JsonObject obj=response.body();
                        sublocname = new ArrayList<String>();
                        sublocid = new ArrayList<String>();
                        subloccode = new ArrayList<String>();
                        // Every entry under data except the code key becomes an id-name pair at
                        // the same index in sublocid and sublocname.
                        for (Map.Entry<String, JsonElement> entry : obj.getAsJsonObject("data").entrySet()) {
                            if (!entry.getKey().equals("code")) {
                                sublocname.add(String.valueOf(entry.getValue().getAsString()));
                                sublocid.add(entry.getKey());
                            }
                        }
                        final String[] str_empidarr = new String[sublocid.size()];
                        final String[] str_emparr = new String[sublocname.size()];
                        for(int i=0;i<sublocid.size();i++){
                            str_emparr[i]=sublocname.get(i);
                            str_empidarr[i]=sublocid.get(i);
                        }

                        ContextThemeWrapper ctw = new ContextThemeWrapper(AssetTagging.this, R.style.AlertDialogTheme);
                        AlertDialog.Builder builderSingle = new AlertDialog.Builder(ctw);
                        LayoutInflater inflater = getLayoutInflater();
                        View view = inflater.inflate(R.layout.titlebar, null);
                        builderSingle.setCustomTitle(view);
                        TextView titletxt = view.findViewById(R.id.titletxt);
                        titletxt.setText("Select Sublocation");
                        builderSingle.setItems(str_emparr, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                // Writes the name to both the picker field and the search box; the
                                // write to the search box fires its watcher, so a search for this
                                // name runs a second later and refills the parallel lists.
                                txtsublocationselect.setText(str_emparr[which]);
                                txt_subloc.setText(str_emparr[which]); // the name validation() hands on
                                selectedsubloc_id = str_empidarr[which];
                            }
                        });
                        builderSingle.show();
                    }else {
                        Toast.makeText(getApplicationContext(), "No result found..", Toast.LENGTH_LONG).show();}}

                @Override
                public void onFailure( Call<JsonObject> call, Throwable t) {
                }
            });

    }
    /**
     * Lists locations under company, division, block and section, where an unchosen id leaves an
     * empty path segment. Unlike the block and section lists, the pairs are read from the top
     * level of the body, skipping the code key.
     */
    public void getlocations(){
        progressDialog = new ProgressDialog(AssetTagging.this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String loc="/api/admin/location/location/list/"+selectedcom_id+"/"+selecteddiv_id+"/"+selectedblockid+"/"+selectedsectionid;
        String location = utils.getBaseurl()+loc;
        DeCryptor deCryptor=new DeCryptor();
        String token = deCryptor.doDecryption(sharedPrefManager.getSPToken(), AssetTagging.this);
        Call<JsonObject> call = apiInterface.getDivisionforworkorder(token,location);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse( Call<JsonObject> call,  Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code()==200) {
                    locid = new ArrayList<String>();
                    locname = new ArrayList<String>();
                    JsonObject gsonObject = response.body();
                    for (Map.Entry<String, JsonElement> entry : gsonObject.entrySet()) {
                        if (!entry.getKey().equals("code")) {
                            if (entry.getValue() != null) {
                                locname.add(String.valueOf(entry.getValue().getAsString()));
                            }
                            locid.add(entry.getKey());
                        }
                    }
                    final String[] str_empidarr = new String[locid.size()];
                    final String[] str_emparr = new String[locname.size()];
                    for(int i=0;i<locid.size();i++){
                        str_emparr[i]=locname.get(i);
                        str_empidarr[i]=locid.get(i);
                    }
                    ContextThemeWrapper ctw = new ContextThemeWrapper(AssetTagging.this, R.style.AlertDialogTheme);
                    AlertDialog.Builder builderSingle = new AlertDialog.Builder(ctw);
                    LayoutInflater inflater = getLayoutInflater();
                    View view = inflater.inflate(R.layout.titlebar, null);
                    builderSingle.setCustomTitle(view);
                    TextView titletxt = view.findViewById(R.id.titletxt);
                    titletxt.setText("Select Location");
                    builderSingle.setItems(str_emparr, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            // Choosing a location shows the sub-location row and hides lytsubloc1;
                            // any earlier sub-location choice is kept.
                            txt_loc.setText(str_emparr[which]);
                            lytsubloc.setVisibility(View.VISIBLE);
                            lytsubloc1.setVisibility(View.GONE);
                                selectedloc_id = str_empidarr[which];
                        }
                    });
                    builderSingle.show();
                }
                else {
                    Toast.makeText(getApplicationContext(), "No result found..", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure( Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Searches sub-locations by the typed text within whichever levels are already chosen, and
     * appends each hit to the parallel lists the handler emptied beforehand, so index i in every
     * list belongs to hit i.
     */
    public  void getallsubloc(String s) {
        // Only the typed text is URL-encoded. An id that has not been chosen yet goes in as an
        // empty value, for example "&blockId=&sectionId=".
        String sub_location = utils.getBaseurl() + "/api/admin/location/list/sub_location?q=" + Uri.encode(s) + "&blockId=" + selectedblockid + "&sectionId=" + selectedsectionid + "&locationId=" + selectedloc_id+"&divisionId="+selecteddiv_id;
        DeCryptor deCryptor=new DeCryptor();
        String token= deCryptor.doDecryption(sharedPrefManager.getSPToken(), AssetTagging.this);
        Call<SublocationListResponse> call = apiInterface.getSubloc(token,sub_location);
        call.enqueue(new Callback<SublocationListResponse>() {
            @Override
            public void onResponse(Call<SublocationListResponse> call, Response<SublocationListResponse> response) {
                // A non-200 reply or a total count of 0 rejects the text: a toast shows and the
                // box is cleared, which the handler then ignores as empty.
                if (response.code() == 200&& response.body().getTotalCount()!=0) {
                    List<SubData> sublocation= response.body().getItems();
                    ArrayList<String> sub = new ArrayList<>();
                    for (int i = 0; i < sublocation.size(); i++) {
                        locid.add(String.valueOf(sublocation.get(i).getData().getLocationIdApi()));
                        locname.add(sublocation.get(i).getData().getLocationId());
                        blockid.add(String.valueOf(sublocation.get(i).getData().getBlockIdApi()));
                        blockname.add(sublocation.get(i).getData().getBlockId());
                        sectionid.add(String.valueOf(sublocation.get(i).getData().getSectionIdApi()));
                        sectionname.add(sublocation.get(i).getData().getSectionId());
                        sublocid.add(String.valueOf(sublocation.get(i).getData().getSublocationIdApi()));
                        sublocname.add(sublocation.get(i).getData().getName());
                        subloccode.add(sublocation.get(i).getData().getCode());
                        divid.add(String.valueOf(sublocation.get(i).getData().getDivisionIdApi()));
                        divname.add(sublocation.get(i).getData().getDivisionId());

                        // The second line under each suggestion holds the hit's section and
                        // location names, separated by two spaces.
                        sub.add(sublocation.get(i).getData().getSectionId() + "  " + sublocation.get(i).getData().getLocationId());
                    }
                    // The names become the first line of each suggestion; notifying refreshes the
                    // open dropdown.
                    autoSuggestSublocAdapter.setData(sublocname, sub);
                    autoSuggestSublocAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getApplicationContext(), "Invalid sublocation..", Toast.LENGTH_LONG).show();
                    txt_subloc.setText("");
                }
            }

            @Override
            public void onFailure(Call<SublocationListResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Loads work departments for the chip field and sets up chip entry. It dismisses the progress
     * dialog that getalldivision showed, since it runs only after that call's response.
     */
    public void getworkdepartmentfornewasset(){
        String getworkdept="api/admin/work_department/work_department/list";
        String uniquequrl = utils.getBaseurl()+getworkdept;
        DeCryptor deCryptor=new DeCryptor();
        String token = deCryptor.doDecryption(sharedPrefManager.getSPToken(), AssetTagging.this);
        Call<JsonObject> call = apiInterface.getWorkdepartmentforworkorder(token,uniquequrl);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse( Call<JsonObject> call,  Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code()==200) {
                    List<String> list = new ArrayList<String>();
                    List<String> listid = new ArrayList<String>();
                    JsonObject obj=response.body();
                    // Every entry under data except the code key becomes a name with its id at the
                    // same index.
                    for (Map.Entry<String, JsonElement> entry : obj.getAsJsonObject("data").entrySet()) {
                        if (!entry.getKey().equals("code")) {
                            list.add(String.valueOf(entry.getValue().getAsString()));
                            listid.add(entry.getKey());
                        }
                    }
                    // One extra slot puts All first with a blank id; validation never sends that
                    // id, so choosing All adds no id.
                    str_wrkidarr=new String[listid.size()+1];
                    str_wrkarr = new String[list.size()+1];
                    str_wrkarr[0]="All";
                    str_wrkidarr[0]=" ";
                    for(int i=0;i<listid.size();i++) {
                        str_wrkarr[1+i] = list.get(i);
                        str_wrkidarr[1+i]=listid.get(i);
                    }
                    ArrayAdapter<String> vehicleArrayAdapter = new ArrayAdapter<String>(AssetTagging.this, android.R.layout.simple_dropdown_item_1line, str_wrkarr);
                    txtworkdepartment.setAdapter(vehicleArrayAdapter);
                    // A threshold of 0 lets the full list show on touch without any typing.
                    txtworkdepartment.setThreshold(0);
                    // With text already present, an unconstrained filter resets the adapter so the
                    // whole list is offered.
                    if(!txtworkdepartment.getText().toString().equals("")) {
                        vehicleArrayAdapter.getFilter().filter(null);
                    }
                    // Newline and semicolon end a chip; the validator turns leftover text into
                    // chips, and touching a chip makes it editable.
                    txtworkdepartment.addChipTerminator('\n', 0);
                    txtworkdepartment.addChipTerminator(';', 1);
                    txtworkdepartment.setNachoValidator(new ChipifyingNachoValidator());
                    txtworkdepartment.enableEditChipOnTouch(true, true);
                    txtworkdepartment.setOnChipClickListener(new NachoTextView.OnChipClickListener() {
                        @Override
                        public void onChipClick(Chip chip, MotionEvent motionEvent) {

                        }
                    });
                }}
            @Override
            public void onFailure( Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Gets a location fix for the geofence check and then calls showDistance. The only way it
     * skips showDistance is the early return taken when neither location permission is granted.
     */
    public void checkpermissiontochangemode() {
        statusCheck();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            // The request is asynchronous, so the rest of this method runs with the permissions as
            // they stand now.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 00);
        }
        String context = LOCATION_SERVICE;
        locationManager = (LocationManager) getSystemService(context);
        Criteria criteria = new Criteria();
        // Best provider for default criteria, disabled providers included, since enabledOnly is
        // false.
        provider = locationManager.getBestProvider(criteria, false);
        if (provider != null && !provider.equals("")) {
            if (!provider.contains("gps")) { //if gps is disabled
                final Intent poke = new Intent();
                poke.setClassName("com.android.settings",
                        "com.android.settings.widget.SettingsAppWidgetProvider");
                poke.addCategory(Intent.CATEGORY_ALTERNATIVE);
                poke.setData(Uri.parse("3"));
                sendBroadcast(poke);
            }
            // Without either location permission the method stops here, so neither the fix nor the
            // distance check happens.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The network fix is read first, and updates are requested every 500 ms with no
            // minimum distance, keeping lat and lng fresh until onDestroy removes them; if the
            // network has no last fix, the best provider's is tried.
            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 500, 0, AssetTagging.this);
            if (location != null) {
                onLocationChanged(location);
            } else {
                location = locationManager.getLastKnownLocation(provider);
            }
            // With no fix, lat and lng keep their previous values, 0 until the first fix, and
            // showDistance still runs on them.
            if (location != null) {
                onLocationChanged(location);
            } else {
                Toast.makeText(getBaseContext(), "Location can't be retrieved", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getBaseContext(), "No Provider Found", Toast.LENGTH_SHORT).show();
        }
        showDistance();
    }
    /**
     * Asks the server to flip the user's online state and mirrors the answer in the toggle and the
     * stored flag. A body of exactly 1 means online; any other text, or an unreadable body left as
     * an empty string, means offline.
     */
    public void changeOnlineOffline(){
        progressDialog = new ProgressDialog(AssetTagging.this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        RetrofitClient retrofitClient = new RetrofitClient();
        // Builds a fresh service instance and stores it in the shared field that the other
        // requests also use.
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        String urls =utils.getBaseurl()+ "/api/admin/toogle_online";
        DeCryptor deCryptor=new DeCryptor();
        String token = deCryptor.doDecryption(sharedPrefManager.getSPToken(), AssetTagging.this);
        Call<ResponseBody> call = apiInterface.changeIsonline(token, urls);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                String isonline = "";
                if (response.code() == 200) {
                    try {
                        isonline = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (isonline.equals("1")) {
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
                    // Live tracking starts only when the user is now online and tracking is
                    // enabled; in every other case the background service is stopped.
                    if (utils.getIsonline().equals("1") && utils.getLive_tracking().equals("1")) {
                        LocationManager locationManager = (LocationManager)
                                getSystemService(Context.LOCATION_SERVICE);
                        // Either GPS or network location is enough here, unlike the geofence path,
                        // which needs GPS.
                        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                            getPermission();
                        } else {
                            Toast.makeText(AssetTagging.this, "Please enable location service", Toast.LENGTH_LONG).show();
                            // Location is off, so the settings screen opens; tracking is not
                            // started until the toggle runs again.
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    } else{
                        Utilities.getInstance(AssetTagging.this).stopService(AssetTagging.this);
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
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        // Only code 100 with the first permission granted starts the background service; any other
        // outcome shows the toast.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If request is cancelled, the result arrays are empty.
        if (requestCode == 100 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Utilities.getInstance(AssetTagging.this).startBackgroundService(AssetTagging.this);
        } else {
            Toast.makeText(AssetTagging.this, "Permission required!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Starts the background tracking service at once when fine location is already granted;
     * otherwise it asks with code 100, and onRequestPermissionsResult starts the service on a
     * grant.
     */
    public void getPermission() {
        if (ActivityCompat.checkSelfPermission(AssetTagging.this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(AssetTagging.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);

        } else {
            Utilities.getInstance(AssetTagging.this).startBackgroundService(AssetTagging.this);
        }

    }

    /**
     * Non-cancellable prompt: Yes opens the location settings, No just closes it. Neither choice
     * retries the toggle, so the user must tap it again.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(AssetTagging.this);
        builder.setMessage("You need to enable GPS to perform this function, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                    }
                });
        final android.app.AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Geofence check that measures the distance from the device fix (lat, lng) to the stored site
     * (latitude, longitude). Beyond 100 m a dialog refuses the switch; otherwise the server toggle
     * runs.
     */
    private void showDistance() {
        float distanceInKilometers;
        Location lclm = new Location("");
        Location loc2 = new Location("");
        loc2.setLatitude(lat);
        loc2.setLongitude(lng);
        lclm.setLatitude(latitude);
        lclm.setLongitude(longitude);
        float distanceInMeters = loc2.distanceTo(lclm);
        Locale locale = new Locale("English","US");
        int res = Float.compare(distanceInMeters, 50);
        if (res < 0) {
            distanceInKilometers = distanceInMeters / 10;
            String result = String.format(locale,"%.2f", distanceInKilometers);
        } else {
            distanceInKilometers = distanceInMeters / 1000;
            String result = String.format(locale,"%.2f", distanceInKilometers);
        }
        // The distance is truncated before the comparison, so 100.9 m counts as 100 and is
        // allowed, while 101.2 m counts as 101 and is refused.
        if ((int) distanceInMeters>100) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(AssetTagging.this);
            builder.setMessage("Sorry , you cannot change to online mode without reaching the premises...")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                            dialog.cancel();
                        }
                    });
            final android.app.AlertDialog alert = builder.create();
            alert.show();
        } else {
            changeOnlineOffline();
        }
    }
    /**
     * Prompts to enable GPS when it is off but does not stop the caller, which goes on with the
     * permission request and the fix.
     */
    public void statusCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }

    }
    @Override
    protected void onDestroy() {
        // Unregisters the updates requested in checkpermissiontochangemode; the field is null if
        // that method never ran.
        super.onDestroy();
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }
    @Override
    public void onLocationChanged(Location location) {
        // Stores the fix for showDistance; within one check it can run twice with the same network
        // fix, once for each null test.
        lng = location.getLongitude();
        lat = location.getLatitude();
    }
}

package com.lorsarix.lorsarix.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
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
import com.lorsarix.lorsarix.Model.Departmentlistres;
import com.lorsarix.lorsarix.Model.SubData;
import com.lorsarix.lorsarix.Model.SublocationListResponse;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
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

public class AssetVerification extends Activity implements LocationListener {
    AppUtils utils;
    Button btn_cancel,btn_save;
    private static String GETCHOLESTROl_URL = "";
    RadioButton rb_rfid,rb_barcode, rb_scan, rb_view;
    TextView txt_group,txt_division,txt_block,txt_section, txt_loc,txt_fromdate;
    AppCompatAutoCompleteTextView txt_sublocdropmenu,txt_subloc;
    LinearLayout lytdept;

    ImageView imgonoff;
    TextView txtonoff,txtlabel;
    LinearLayout lytonoff;
    double latitude =  0.0;
    double longitude =  0.0;
    double lat = 0.0, lng = 0.0;
    SharedPrefManager sharedPrefManager;
    String selectedcustodianid, selectedusedbyid;
    ArrayList<String> custodianname;
    ArrayList<String> custodianid;
    ArrayList<String> usedbyname;
    ArrayList<String> usedbyid;
    String selectedcom_id,selecteddiv_id="",selectedloc_id="",selectedsubloc_id="";


    DatePickerDialog picker;
    APIServices apiInterface;
    ProgressDialog progressDialog;
    NachoTextView txtworkdepartment;
    String[] str_wrkarr,str_wrkidarr;
    String userid;
    String tagtype = "",mode="";

    String selectedblockid="";
    String selectedsectionid="";

    List<String> workdepartmentlist = new ArrayList<String>();
    String workdepartmentidlist = "";

    ArrayList<String> locname = new ArrayList<>();
    ArrayList<String> locid = new ArrayList<>();
    ArrayList<String> blockname = new ArrayList<>();
    ArrayList<String> blockid = new ArrayList<>();

    ArrayList<String> sublocname = new ArrayList<>();
    ArrayList<String> sublocid = new ArrayList<>();
    ArrayList<String> sectionname = new ArrayList<>();
    ArrayList<String> sectionid = new ArrayList<>();
    ArrayList<String> deptcode ;
    ArrayList<String> deptcodename;
    ArrayList<String> deptname;


    ArrayList<String> subloccode = new ArrayList<>();
    ArrayList<String> divid = new ArrayList<>();
    ArrayList<String> divname = new ArrayList<>();


    String act = "";
    private static final int TRIGGER_AUTO_COMPLETE = 1000;
    private static final long AUTO_COMPLETE_DELAY = 600;
    private AutoSuggestAdapter autoSuggestSublocAdapter;
    Handler handler;
    ImageView header;
    String token = "",deptid="";



    AppCompatAutoCompleteTextView txtdepartment;
    AutoSuggestAdapter autoSuggestdeptAdapter;
    Handler handlerdept;
    LocationManager locationManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assetverification_layout);
        initView();

        utils = new AppUtils(this);
        // The premises that the geofence measures against.
        if (!utils.getLatitude().equals("") && !utils.getLongitude().equals("")) {
            latitude = Double.parseDouble(utils.getLatitude());
            longitude = Double.parseDouble(utils.getLongitude());
        }
        sharedPrefManager = new SharedPrefManager(AssetVerification.this);
        apiInterface = RetrofitClient.getClient().create(APIServices.class);

        selectedcom_id = utils.getCurrentCompany();
        selecteddiv_id = utils.getDivisionid();
        userid = utils.getLoginuserid();

        // The department filter row is shown only when the stored flag is exactly "1".
        if(utils.getShow_department_in_verification().equals("1")) {
            lytdept.setVisibility(View.VISIBLE);
        }else{
            lytdept.setVisibility(View.GONE);
        }

        RetrofitClient n=new RetrofitClient();
        DeCryptor decryptor=new DeCryptor();
        // The stored token is decrypted once here for most requests. getDept, changeOnlineOffline
        // and getworkdepartmentfornewasset decrypt their own copy.
        token= decryptor.doDecryption(sharedPrefManager.getSPToken(),AssetVerification.this);


        // The division list is loaded on open. Its response then starts the work-department load.
        getalldivision();

        /********** TO SET THE COMPANY WISE HEADER **************/
        header = findViewById(R.id.header);
        // The header image is chosen by client id; a few ids also rename the location label. Any
        // id not listed gets the default header.
        if(utils.getClientid().equals("101")) {
            header.setBackgroundResource(R.mipmap.header_bm);
            txtlabel.setText("Room");
        }else if(utils.getClientid().equals("103")) {
            header.setBackgroundResource(R.mipmap.kinder_header);
        }else if(utils.getClientid().equals("1552")) {
            header.setBackgroundResource(R.mipmap.header_bmkannur);
            txtlabel.setText("Room");
        }else if(utils.getClientid().equals("1535")) {
            header.setBackgroundResource(R.mipmap.header_netcom);
        }else if(utils.getClientid().equals("1537")) {
            header.setBackgroundResource(R.mipmap.fernandez_header);
        }else if(utils.getClientid().equals("1560")||utils.getClientid().equals("1561")||utils.getClientid().equals("1562")) {
            header.setBackgroundResource(R.mipmap.amruthafarida_header);
        }else if(utils.getClientid().equals("2700")||utils.getClientid().equals("2701")) {
            header.setBackgroundResource(R.mipmap.amruthakochi_header);
        }else if(utils.getClientid().equals("1900")||utils.getClientid().equals("1901")) {
            header.setBackgroundResource(R.mipmap.sarvodaya_header);
        }else if(utils.getClientid().equals("2200")) {
            header.setBackgroundResource(R.mipmap.header_calicut);
        }else if(utils.getClientid().equals("2100")) {
            header.setBackgroundResource(R.mipmap.header_cmc);
        }else if(utils.getClientid().equals("1800")||utils.getClientid().equals("1801")) {
            header.setBackgroundResource(R.mipmap.header_aoi);
        }else if(utils.getClientid().equals("2101")) {
            header.setBackgroundResource(R.mipmap.header_kmc);
        }else if(utils.getClientid().equals("1504")) {
            header.setBackgroundResource(R.mipmap.header_welcare);
        }else if(utils.getClientid().equals("2301")) {
            header.setBackgroundResource(R.mipmap.header_ainu);
        }else if(utils.getClientid().equals("2300")) {
            header.setBackgroundResource(R.mipmap.prs_header);
        }else if(utils.getClientid().equals("2900")) {
            header.setBackgroundResource(R.drawable.rajasthan_hospital_logo_480x78);
        }else if(utils.getClientid().equals("3100")) {
            header.setBackgroundResource(R.drawable.apollo);
        }else if(utils.getClientid().equals("3200")) {
            header.setBackgroundResource(R.drawable.vijaya_hsopital_logo_480x78);
        }else if(utils.getClientid().equals("3300")) {
            header.setBackgroundResource(R.drawable.st_thomas_hospital_480x78_13);
        }else if(utils.getClientid().equals("3000")) {
            header.setBackgroundResource(R.drawable.parumala_480);
        }else if(utils.getClientid().equals("3400")) {
            header.setBackgroundResource(R.mipmap.malabar_header);
        }else if(utils.getClientid().equals("3500")) {
            header.setBackgroundResource(R.mipmap.lissi_header);
        }else if(utils.getClientid().equals("3600")||utils.getClientid().equals("3601")) {
            header.setBackgroundResource(R.mipmap.header_sunrise);
        }else if(utils.getClientid().equals("4600")||utils.getClientid().equals("4601")) {
            header.setBackgroundResource(R.mipmap.believers_header);
        }
        else if(utils.getClientid().equals("4700")) {
            header.setBackgroundResource(R.mipmap.header_falaj);
        }
        else{
            header.setBackgroundResource(R.mipmap.header);
        }

        /********** GET ONLINE OFFLINE ***********/
        lytonoff = findViewById(R.id.lytonoff);
        imgonoff = findViewById(R.id.imgonoff);
        txtonoff = findViewById(R.id.txtonoff);

        // The icon tag set here is what the online/offline click handler reads to decide the
        // direction of the switch.
        if (utils.getIsonline().equals("1")) {
            imgonoff.setImageResource(R.drawable.green);
            imgonoff.setTag("on");
            txtonoff.setText("Online");
        } else {
            imgonoff.setImageResource(R.drawable.circlered);
            imgonoff.setTag("off");
            txtonoff.setText("Offline");
        }


        autoSuggestdeptAdapter = new AutoSuggestAdapter(AssetVerification.this,
                android.R.layout.simple_list_item_2);
        // Department suggestions start after two characters.
        txtdepartment.setThreshold(2);
        txtdepartment.setAdapter(autoSuggestdeptAdapter);
        txtdepartment.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(txtdepartment.getWindowToken(), 0);
                        // deptname and deptcode are filled at the same index by getDept, so the
                        // tapped row's code becomes deptid.
                        txtdepartment.setText(deptname.get(position));
                        deptid = deptcode.get(position);


                    }
                });

        txtdepartment.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // The same 600 ms debounce as the sub-location field, here on every
                        // character change of the department text.
                        handlerdept.removeMessages(TRIGGER_AUTO_COMPLETE);
                        handlerdept.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
                    }
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void afterTextChanged(Editable s) {}
                });

        // The department watcher reads this handler only on a text change, and onCreate sets no
        // department text before this point.
        handlerdept = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(txtdepartment.getText())) {
                        getDept(txtdepartment.getText().toString());
                    }
                    else{
                        // Clearing the department text also clears deptid, so later block,
                        // section, location and sub-location URLs send an empty department_id.
                        deptid="";
                    }
                }
                return false;
            }
        });




        txtworkdepartment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The full list opens on touch. Returning false lets the field still handle the touch
        // normally.
        txtworkdepartment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                txtworkdepartment.showDropDown();

                return false;
            }
        });


        lytonoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Geo-fencing gates only the switch from offline to online. Going offline, or any
                // switch without geo-fencing, toggles straight away.
                if (utils.getGeoFencing().equals("1")) {
                    // The icon tag mirrors the current mode. It is set in onCreate and after each
                    // toggle response.
                    if(imgonoff.getTag().equals("off")) {
                        if (Utilities.getInstance(AssetVerification.this).isNetAvailable()) {

                            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                            boolean gps_enabled = false;

                            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

                            // With GPS off the user is only offered the settings screen. The mode
                            // is not changed on this tap.
                            if (!gps_enabled) {
                                // notify user
                                buildAlertMessageNoGps();
                            } else {
                                checkpermissiontochangemode();
                            }
                        } else {
                            Toast.makeText(AssetVerification.this, "Error in netwok connection", Toast.LENGTH_LONG).show();
                        }
                    }else{
                        changeOnlineOffline();
                    }
                } else {
                    changeOnlineOffline();
                }
            }
        });


        autoSuggestSublocAdapter = new AutoSuggestAdapter(AssetVerification.this,
                android.R.layout.simple_list_item_2);
        // Sub-location suggestions start after the first character.
        txt_subloc.setThreshold(1);
        txt_subloc.setAdapter(autoSuggestSublocAdapter);
        txt_subloc.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(txt_subloc.getWindowToken(), 0);
                        txt_subloc.setText(sublocname.get(position));
                        selectedsubloc_id = sublocid.get(position);

                        // The tap position indexes every parallel list that getallsubloc filled
                        // together, so the block, section, division and location shown here belong
                        // to the same sub-location row. When locid is empty, only the sub-location
                        // name and id are taken.
                        if (locid.size() != 0) {
                            txt_block.setText(blockname.get(position));
                            txt_section.setText(sectionname.get(position));
                            txt_division.setText(divname.get(position));
                            selecteddiv_id = divid.get(position);
                            txt_loc.setText(locname.get(position));
                            selectedloc_id = locid.get(position);
                            selectedblockid = blockid.get(position);
                            selectedsectionid = sectionid.get(position);
                        }


                    }
                });

        txt_subloc.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {


                    }
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Debounce: each edit cancels the pending trigger and schedules a new one
                        // 600 ms later. Typing three characters 200 ms apart therefore sends one
                        // request for the full text, 600 ms after the last key.
                        handler.removeMessages(TRIGGER_AUTO_COMPLETE);
                        handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);

                    }
                });

        // The watcher above reads this handler only when the text changes, and onCreate sets no
        // text on txt_subloc before this assignment.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    // Empty text sends no search. Clearing the field, including the setText("") in
                    // getallsubloc and validation, never starts a request.
                    if (!TextUtils.isEmpty(txt_subloc.getText())) {

                        // getallsubloc appends to these lists and never clears them, so they are
                        // replaced before each search. Otherwise results from earlier queries
                        // would pile up and positions would no longer line up with the adapter.
                        sublocname = new ArrayList<>();
                        sublocid = new ArrayList<>();
                        subloccode = new ArrayList<>();
                        locname = new ArrayList<>();
                        locid = new ArrayList<>();
                        blockname = new ArrayList<>();
                        blockid = new ArrayList<>();
                        divid = new ArrayList<>();
                        divname = new ArrayList<>();
                        sectionname = new ArrayList<>();
                        sectionid = new ArrayList<>();

                        // The adapter is emptied before the request goes out, so a suggestion from
                        // the previous query cannot be tapped while its index points into lists
                        // that have just been cleared.
                        autoSuggestSublocAdapter.setData(sublocname, subloccode);

                        autoSuggestSublocAdapter.notifyDataSetChanged();
                        getallsubloc(txt_subloc.getText().toString());
                    }
                }
                return false;
            }
        });




        // The verification date starts as today in dd/MM/yyyy with Locale.US, so the digits do not
        // depend on the device locale.
        final Calendar cldr = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        String date = dateFormat.format(cldr.getTime());
        txt_fromdate.setText(date);

        GETCHOLESTROl_URL = utils.getBaseurl() + "view_company.php";

        View hp3 = findViewById(R.id.hp3);
        TextView t1 = hp3.findViewById(R.id.htext);
        ImageView iv1=hp3.findViewById(R.id.help);
        iv1.setVisibility(View.VISIBLE);
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewDialogBox("Asset verification is used to compare the "+
                        "assets as per system and assets as per physical availability.   We can do the "+
                        "verification based on Company, division, location and sub location.  We need to " +
                        "enter the above parameters and verification date to start the process by clicking continue. When " +
                        "you click continue apps will retrieve assets based on the above parameters and will display on screen.   Then you can " +
                        "start scan the assets by rfid or barcode and apps will show you the scanning summary as Verified (Green colour), " +
                        "Missing (red colour), and new (blue colour).  " +
                        "Total assets in the selected location (as per system)  and scanning result can be verified using these values. ");
            }
        });
        t1.setText("Asset Verification");

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel goes to the home screen and closes this screen.
                Intent intent = new Intent(AssetVerification.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                validation();
            }
        });


        txt_division.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Context contextThemeWrapper = new ContextThemeWrapper(AssetVerification.this,
                        R.style.AlertDialogTheme);
                AlertDialog.Builder builder = new AlertDialog.Builder(contextThemeWrapper);
                View v1 = getLayoutInflater().inflate(R.layout.titlebar, null);
                builder.setCustomTitle(v1);
                TextView title = (TextView) v1.findViewById(R.id.titletxt);
                title.setText("Select Division");

                builder.setItems(division, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {

                        // A new division invalidates everything chosen beneath it, so block,
                        // section, location and sub-location ids and their text are cleared.
                        txt_division.setText(division[item]);
                        selecteddiv_id = divisionid[item];
                        txt_block.setText("");
                        selectedblockid = "";
                        // Clearing the sub-location text triggers the watcher, but an empty field
                        // sends no search.
                        clearBelowBlock();






                    }
                });
                builder.show();
            }
        });


        txt_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks are listed per division, so a division has to be chosen first.
                if (selecteddiv_id.equals("")) {
                    viewDialogBox("Please choose Division");
                } else {

                    getBlocklist();
                }
            }
        });



        txt_section.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sections are listed per block, so a block has to be chosen first.
                if (selectedblockid.equals("")) {
                    viewDialogBox("Please choose block");
                } else {

                    getallsection();
                }
            }
        });


        txt_loc.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The location list opens when either a block or a section is chosen. Only both
                // empty is refused.
                if (selectedblockid.equals("") && selectedsectionid.equals("")) {
                    viewDialogBox("Please choose section and block");
                } else {

                getlocations();
                 }
            }
        });

        // The current suggestions open on touch without typing. Returning false keeps normal touch
        // handling.
        txt_subloc.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                txt_subloc.showDropDown();

                return false;
            }
        });

        txtworkdepartment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // When focus leaves the field, every chip whose text is not an exact entry of the
            // loaded list is removed. The i-- keeps the loop on the element that shifted into the
            // removed slot. Nothing is pruned until the list has loaded.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    workdepartmentlist = new ArrayList<String>();
                    workdepartmentlist = txtworkdepartment.getChipValues();
                    List<String> dropdwon = new ArrayList<String>();
                    if (str_wrkarr != null) {
                        for (int i = 0; i < str_wrkarr.length; i++) {
                            dropdwon.add(str_wrkarr[i]);
                        }
                        for (int i = 0; i < workdepartmentlist.size(); i++) {
                            if(!dropdwon.contains(workdepartmentlist.get(i))){
                                workdepartmentlist.remove(workdepartmentlist.get(i));
                                i--;
                            }
                        }
                        txtworkdepartment.setText(workdepartmentlist);
                    }

                }
            }
        });



        txt_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //To show current date in the datepicker
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                picker = new DatePickerDialog(AssetVerification.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1. No zero padding is added: day 5
                        // of month index 2 gives "5/3/" and the year, while the default set in
                        // onCreate uses dd/MM and gives "05/03/".
                        txt_fromdate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);


                    }
                }, mYear, mMonth, mDay);
                // Future dates cannot be picked; today is the latest allowed verification date.
                picker.getDatePicker().setMaxDate(new Date().getTime());
                picker.show();
            }
        });



    }

    /**
     * One static dialog is shared. Each call replaces it, so the OK button closes the dialog
     * created by the latest call.
     */
    public static Dialog dialog;

    public void viewDialogBox(String error) {
        dialog = new Dialog(AssetVerification.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.singledialog);
        // Not cancelable, so the dialog closes only through OK, not back or outside taps.
        dialog.setCancelable(false);
        Button ok = dialog.findViewById(R.id.ok);
        TextView textView=dialog.findViewById(R.id.errormsg);
        textView.setText(error);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();


    }

    public void validation() {
        if(rb_barcode.isChecked())
        {
            tagtype = "Barcode";
        }
        if(rb_rfid.isChecked())
        {
            tagtype = "RFID";
        }
        // If neither mode radio is checked, mode keeps its previous value, which starts as "".
        if(rb_view.isChecked()) {
            mode = "View";
        }
        if(rb_scan.isChecked()) {
            mode = "Scan";
        }



        // This builds a comma-separated id list from the chips. It walks str_wrkarr in list order,
        // so ids follow list order, not chip order. "All" is skipped, so choosing only "All" gives
        // an empty string.
        workdepartmentlist = new ArrayList<String>();
        workdepartmentidlist="";
        workdepartmentlist = txtworkdepartment.getChipValues();
        if (str_wrkarr != null) {
            for (int i = 0; i < str_wrkarr.length; i++) {
                for (int j = 0; j < workdepartmentlist.size(); j++) {
                    if (str_wrkarr[i].equals(workdepartmentlist.get(j))&&!str_wrkarr[i].equalsIgnoreCase("All")) {

                        workdepartmentidlist += str_wrkidarr[i]+",";
                    }
                }
            }
                // Drops the trailing comma. For example "7,9," becomes "7,9". An empty string is
                // left as is.
                if(workdepartmentidlist.length()>0) {
                    workdepartmentidlist = workdepartmentidlist.substring(0, workdepartmentidlist.length() - 1).toString();
                }
        }


        // A sub-location id must have been picked from the suggestions. Typed text alone leaves
        // selectedsubloc_id empty and is cleared here.
        if (!selectedsubloc_id.equals("")) {
            if (txt_fromdate.getText().toString().equals("")) {
                viewDialogBox("Please choose verification date ..");
            } else {
                Intent intent = new Intent(AssetVerification.this, AssetVerification_Scanning.class);
                intent.putExtra("company", utils.getCompanyname());
                intent.putExtra("workdepartment", workdepartmentidlist.trim());
                intent.putExtra("division", txt_division.getText().toString());
                intent.putExtra("location", txt_loc.getText().toString());
                intent.putExtra("sublocation", txt_subloc.getText().toString());
                intent.putExtra("section", txt_section.getText().toString());
                intent.putExtra("block", txt_block.getText().toString());
                intent.putExtra("blockid", selectedblockid);
                intent.putExtra("date", txt_fromdate.getText().toString());
                intent.putExtra("sectionid", selectedsectionid);
                intent.putExtra("companyid", selectedcom_id);
                intent.putExtra("deptid", deptid);
                intent.putExtra("divisionid", selecteddiv_id);
                intent.putExtra("locationid", selectedloc_id);
                intent.putExtra("sublocationid", selectedsubloc_id);
                intent.putExtra("tagtype", tagtype);
                intent.putExtra("mode", mode);
                startActivity(intent);
            }
        }else{
            txt_subloc.setText("");
            viewDialogBox("Please choose sublocation ..");
        }

    }

    /**
     * Back always returns to the home screen and closes this screen, rather than to whatever
     * screen came before.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent i = new Intent(AssetVerification.this, HomeActivity.class);
        startActivity(i);
        finish();
    }

    public void initView() {
        txtlabel = findViewById(R.id.txtlabel);

        txtworkdepartment = (NachoTextView)findViewById(R.id.txtworkdept);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_save = findViewById(R.id.btn_continue);
        rb_rfid = findViewById(R.id.radio_rfid);
        rb_barcode = findViewById(R.id.radio_barcode);
        rb_scan = findViewById(R.id.radio_scan);
        rb_view = findViewById(R.id.radio_view);
        lytdept = findViewById(R.id.lytdept);
        txt_group = findViewById(R.id.txtgroupselect);
        txt_division = findViewById(R.id.txtdivisionselect);
        txt_fromdate = findViewById(R.id.txtfromdateselect);
        txt_block = findViewById(R.id.txtblockselect);
        txt_section = findViewById(R.id.txtsectionselect);
        txt_loc = findViewById(R.id.txtlocationselect);
        txt_subloc = findViewById(R.id.txtsublocselect);
        txt_sublocdropmenu = findViewById(R.id.txtsublocdropmenu);
        txtdepartment = findViewById(R.id.txtdepartment);

    }


   String[] division;
   String[] divisionid;
    /** Empties the section, location and sub-location, which belong to the block chosen before. */
    private void clearBelowBlock() {
        selectedsectionid = "";
        selectedloc_id = "";
        selectedsubloc_id = "";
        txt_section.setText("");
        txt_loc.setText("");
        txt_subloc.setText("");
    }

    public void  getBlocklist(){

        progressDialog = new ProgressDialog(AssetVerification.this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String block_url = utils.getBaseurl()+"/api/admin/block/list/"+selectedcom_id+"/"+selecteddiv_id+"?department_id="+deptid;

        DeCryptor decryptor = new DeCryptor();
        Call<JsonObject> call1 = apiInterface.getBlock(token,block_url);

        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                progressDialog.dismiss();
                if(response.code()==200 ){
                    blockname = new ArrayList<>();
                    blockid = new ArrayList<>();
                    JsonObject allobject = response.body();
                    // Block entries come as id-to-name pairs inside "data". The "code" key sits
                    // among them and is not a block. A non-object "data" means no blocks.
                    if(allobject.get("data").isJsonObject()){
                        Set<Map.Entry<String, JsonElement>> entry2 = allobject.getAsJsonObject("data").entrySet();
                        for (Map.Entry<String, JsonElement> en : entry2) {
                            // blockname and blockid are filled in step so the chosen dialog row
                            // maps back to its id.
                            if(!en.getKey().equals("code")) {
                                if(en.getValue()!=null)
                                    blockname.add(String.valueOf(en.getValue().getAsString()));
                                blockid.add(en.getKey());
                            }
                        }
                        final String[] blocknamearr = new String[blockname.size()];
                        final String[] blockidarr = new String[blockid.size()];
                        for (int i = 0; i < blockid.size(); i++) {
                            blocknamearr[i] = blockname.get(i);
                            blockidarr[i] = blockid.get(i);
                        }
                        final Context contextThemeWrapper = new ContextThemeWrapper(AssetVerification.this,
                                R.style.AlertDialogTheme);
                        AlertDialog.Builder builder = new AlertDialog.Builder(contextThemeWrapper);
                        View v1 = getLayoutInflater().inflate(R.layout.titlebar, null);
                        builder.setCustomTitle(v1);
                        TextView title = (TextView) v1.findViewById(R.id.titletxt);
                        title.setText("Select block");

                        builder.setItems(blocknamearr, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                txt_block.setText(blocknamearr[item]);
                                selectedblockid = blockidarr[item];
                                clearBelowBlock();

                            }
                        });
                        builder.show();
                    }
                    else{

                        Toast.makeText(getApplicationContext(), "No Block found..",
                                Toast.LENGTH_LONG).show();

                    }
                }else{


                    Toast.makeText(getApplicationContext(), "No result found..",
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }



    public void getalldivision() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String url = utils.getBaseurl() + "api/admin/company/division/list/" + selectedcom_id;
        DeCryptor decryptor = new DeCryptor();
        Call<JsonObject> call = apiInterface.getDivisionforworkorder(token, url);


        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(retrofit2.Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    JsonObject allobject = response.body();

                        // The division response's top-level entries are id-to-name pairs, read in
                        // the server's order into the two parallel arrays used by the division
                        // picker.
                        Set<Map.Entry<String, JsonElement>> entry2= allobject.entrySet();
                        division = new String[entry2.size()];
                        divisionid = new String[entry2.size()];
                        int i = 0;
                        for(Map.Entry<String,JsonElement> en : entry2){
                            division[i] = String.valueOf(en.getValue().getAsString());
                            divisionid[i] = en.getKey();
                            i = i + 1;
                        }
                    // For the user's own company, the stored division is used. Otherwise a single
                    // division is picked automatically, several leave the choice to the user, and
                    // zero leaves the earlier value untouched.
                    if (utils.getCurrentCompany().equals(utils.getUsercompany())) {
                        txt_division.setText(utils.getDivisionname());
                        selecteddiv_id = utils.getDivisionid();
                    } else {
                        if (divisionid.length == 1) {
                            txt_division.setText(division[0]);
                            selecteddiv_id = divisionid[0];
                        } else if (divisionid.length > 1) {
                            txt_division.setText("");
                            selecteddiv_id = "";
                        }
                    }


                }
                // The work-department load is chained here, so it runs after the division response
                // whatever its status. It does not run if the division call fails.
                getworkdepartmentfornewasset();
        }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }

    public void getallsection() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String url = utils.getBaseurl() + "/api/admin/block/section/list/" +selectedblockid+"?department_id="+deptid;

        DeCryptor decryptor = new DeCryptor();
        Call<JsonObject> call = apiInterface.getDivisionforworkorder(token, url);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(retrofit2.Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    sectionid = new ArrayList<>();
                    sectionname = new ArrayList<>();
                    JsonObject allobject = response.body();

                    // The section response has the same shape as the block response: id-to-name
                    // pairs under "data", with a "code" key that is skipped.
                    if(allobject.get("data").isJsonObject()){


                    Set<Map.Entry<String, JsonElement>> entry2 = allobject.getAsJsonObject("data").entrySet();
                    for (Map.Entry<String, JsonElement> en : entry2) {
                            if(!en.getKey().equals("code")) {
                                if(en.getValue()!=null)
                                    sectionname.add(String.valueOf(en.getValue().getAsString()));
                                sectionid.add(en.getKey());
                            }
                        }
                        final String[] sectionnamearr = new String[sectionname.size()];
                        final String[] sectionidarr = new String[sectionid.size()];
                        for (int i = 0; i < sectionid.size(); i++) {
                            sectionnamearr[i] = sectionname.get(i);
                            sectionidarr[i] = sectionid.get(i);
                        }

                        final Context contextThemeWrapper = new ContextThemeWrapper(AssetVerification.this,
                                R.style.AlertDialogTheme);
                        AlertDialog.Builder builder = new AlertDialog.Builder(contextThemeWrapper);
                        View v1 = getLayoutInflater().inflate(R.layout.titlebar, null);
                        builder.setCustomTitle(v1);
                        TextView title = (TextView) v1.findViewById(R.id.titletxt);
                        title.setText("Select Section");


                        builder.setItems(sectionnamearr, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {

                                txt_section.setText(sectionnamearr[item]);
                                selectedsectionid=sectionidarr[item];

                            }
                        });
                        builder.show();
                    }else{
                        Toast.makeText(getApplicationContext(), "No result found..",
                                Toast.LENGTH_LONG).show();
                    }

                }else{
                    Toast.makeText(getApplicationContext(), "No result found..",
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    public void getsublocation() {
        String sublocURL = utils.getBaseurl() + "/api/admin/location/sub_location/list/" + selectedloc_id;
        DeCryptor decryptor = new DeCryptor();
        Call<JsonObject> call1 = apiInterface.getSublocationforworkorder(token,sublocURL);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                if(response.code()==200 ){
                    JsonObject modellist = response.body();
                    Set<Map.Entry<String, JsonElement>> entry2 = modellist.getAsJsonObject("data").entrySet();
                    sublocname = new ArrayList<>();
                    sublocid = new ArrayList<>();
                    subloccode = new ArrayList<>();

                    for (Map.Entry<String, JsonElement> en : entry2) {
                        if(!en.getKey().equals("code")) {

                            sublocname.add(String.valueOf(en.getValue().getAsString()));
                            sublocid.add(en.getKey());
                        }
                        }


                    autoSuggestSublocAdapter.setData(sublocname, sublocid);

                    autoSuggestSublocAdapter.notifyDataSetChanged();


                }else {
                    Toast.makeText(getApplicationContext(), "No result found..",
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }


    public void getworkdepartmentfornewasset()
    {
        String workdeptlisturl = utils.getBaseurl()+"api/admin/work_department/work_department/list";
        DeCryptor decryptor= new DeCryptor();
        String token = decryptor.doDecryption(sharedPrefManager.getSPToken(), AssetVerification.this);
        Call<JsonObject> modellistres = apiInterface.getWorkdepartmentforworkorder(token,workdeptlisturl);
        modellistres.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {

                // This dismisses the dialog opened by getalldivision, which is still stored in
                // progressDialog when this response arrives.
                progressDialog.dismiss();
                if (response.code() == 200) {
                    List<String> wdept = new ArrayList<>();
                    List<String> strid = new ArrayList<>();
                    JsonObject modellist = response.body();

                    Set<Map.Entry<String, JsonElement>> entry2 = modellist.getAsJsonObject("data").entrySet();

                    for (Map.Entry<String, JsonElement> en : entry2) {
                        if (!en.getKey().equals("code")){
                            wdept.add(String.valueOf(en.getValue().getAsString()));
                            strid.add(en.getKey());}
                    }

                    // Both arrays get one extra slot so "All" can sit at index 0, with a single
                    // space as its id; every server entry moves up by one. Three departments from
                    // the server give arrays of length 4.
                    str_wrkidarr = new String[strid.size()+1];
                    str_wrkarr = new String[wdept.size()+1];
                    str_wrkarr[0]="All";
                    str_wrkidarr[0]=" ";
                    for (int i = 0; i < strid.size(); i++) {
                        str_wrkarr[i+1] = wdept.get(i);
                        str_wrkidarr[i+1]=strid.get(i);

                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(AssetVerification.this, android.R.layout.simple_dropdown_item_1line, str_wrkarr);
                    txtworkdepartment.setAdapter(adapter);


                    // Threshold 0 lets the dropdown open on touch with no text typed.
                    txtworkdepartment.setThreshold(0);

                    // If chips were already typed before the list arrived, refiltering with null
                    // makes the adapter show the full list again.
                    if(!txtworkdepartment.getText().toString().equals("")){
                        adapter.getFilter().filter(null);
                    }


                    // A newline or ';' turns the typed text into a chip.
                    txtworkdepartment.addChipTerminator('\n', 0);
                    txtworkdepartment.addChipTerminator(';', 1);
                    txtworkdepartment.setNachoValidator(new ChipifyingNachoValidator());
                    txtworkdepartment.enableEditChipOnTouch(true, true);

                    txtworkdepartment.setOnChipClickListener(new NachoTextView.OnChipClickListener() {
                        @Override
                        public void onChipClick(Chip chip, MotionEvent motionEvent) {

                        }

                    });



                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {


                progressDialog.dismiss();
            }
        });
    }

    public void  getlocations(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        DeCryptor decryptor= new DeCryptor();
        String locationurl = utils.getBaseurl()+"/api/admin/location/location/list/"+selectedcom_id+"/"+selecteddiv_id+"/"+selectedblockid+"/"+selectedsectionid+"?department_id="+deptid;
        Call<JsonObject> locationres = apiInterface.getDivisionforworkorder(token,locationurl);
        locationres.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    locid = new ArrayList<>();
                    locname = new ArrayList<>();
                    JsonObject modellist = response.body();
                    // Unlike block and section, the location response is read from its top-level
                    // entries rather than a "data" object. The "code" key is skipped in the same
                    // way.
                    Set<Map.Entry<String, JsonElement>> entry2 = modellist.entrySet();
                    for (Map.Entry<String, JsonElement> en : entry2) {
                        if(!en.getKey().equals("code")) {

                            if(en.getValue()!=null)
                                locname.add(String.valueOf(en.getValue().getAsString()));
                            locid.add(en.getKey());
                        }
                    }


                    final String[] locnamearr = new String[locname.size()];
                    final String[] locidarr = new String[locid.size()];
                    for (int i = 0; i < locid.size(); i++) {
                        locnamearr[i] = locname.get(i);
                        locidarr[i] = locid.get(i);
                    }

                    final Context contextThemeWrapper = new ContextThemeWrapper(AssetVerification.this,
                            R.style.AlertDialogTheme);
                    AlertDialog.Builder builder = new AlertDialog.Builder(contextThemeWrapper);
                    View v1 = getLayoutInflater().inflate(R.layout.titlebar, null);
                    builder.setCustomTitle(v1);
                    TextView title = (TextView) v1.findViewById(R.id.titletxt);
                    title.setText("Select Location");

                    // Picking a location invalidates earlier sub-location search results. All
                    // parallel lists and the adapter are reset, then every sub-location under the
                    // new location is loaded with an empty query.
                    builder.setItems(locnamearr, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            txt_loc.setText(locnamearr[item]);
                            selectedloc_id = locidarr[item];
                            sublocname = new ArrayList<>();
                            sublocid = new ArrayList<>();
                            subloccode = new ArrayList<>();
                            locname = new ArrayList<>();
                            locid = new ArrayList<>();
                            blockname = new ArrayList<>();
                            blockid = new ArrayList<>();
                            divid = new ArrayList<>();
                            divname = new ArrayList<>();
                            sectionname = new ArrayList<>();
                            sectionid = new ArrayList<>();

                            autoSuggestSublocAdapter.setData(sublocname, subloccode);
                            autoSuggestSublocAdapter.notifyDataSetChanged();

                            getallsubloc("");

                        }
                    });
                    builder.show();

                }else {
                    Toast.makeText(getApplicationContext(), "No result found..",
                            Toast.LENGTH_LONG).show();
                }



            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }

    public void getallsubloc(String searchval)
    {

        // Every current selection narrows the search. Fields not chosen are sent as empty query
        // values.
        String subloc_list_url = utils.getBaseurl() + "/api/admin/location/list/sub_location?q="+Uri.encode(searchval)+"&blockId="+selectedblockid+"&sectionId="+selectedsectionid+"&divisionId="+selecteddiv_id+"&locationId="+selectedloc_id+"&department_id="+deptid;
        DeCryptor decryptor=new DeCryptor();
        Call<SublocationListResponse> modellistres = apiInterface.getSubloc(token,subloc_list_url);
        modellistres.enqueue(new Callback<SublocationListResponse>() {
            @Override
            public void onResponse(Call<SublocationListResponse> call1, Response<SublocationListResponse> response) {
                // A zero total count is treated the same as an error status. The text is cleared
                // so the user has to search again.
                if (response.code() == 200 && response.body().getTotalCount() != 0) {
                    List<SubData> listofitem = response.body().getItems();
                    for (int i = 0; i < listofitem.size(); i++) {
                        locid.add(String.valueOf(listofitem.get(i).getData().getLocationIdApi()));
                        locname.add(listofitem.get(i).getData().getLocationId());
                        blockid.add(String.valueOf(listofitem.get(i).getData().getBlockIdApi()));
                        blockname.add(listofitem.get(i).getData().getBlockId());
                        sectionid.add(String.valueOf(listofitem.get(i).getData().getSectionIdApi()));
                        sectionname.add(listofitem.get(i).getData().getSectionId());
                        sublocid.add(String.valueOf(listofitem.get(i).getData().getSublocationIdApi()));
                        sublocname.add(listofitem.get(i).getData().getName());
                        subloccode.add(listofitem.get(i).getData().getCode());
                        divid.add(String.valueOf(listofitem.get(i).getData().getDivisionIdApi()));
                        divname.add(listofitem.get(i).getData().getDivisionId());
                    }

                    // Suggestions show the name with the sub-location code as the second line, at
                    // the same index as the parallel lists above.
                    autoSuggestSublocAdapter.setData(sublocname, subloccode);

                    autoSuggestSublocAdapter.notifyDataSetChanged();
                }else{
                    Toast.makeText(getApplicationContext(), "Invalid sublocation..",
                            Toast.LENGTH_LONG).show();
                    txt_subloc.setText("");
                }

            }

            @Override
            public void onFailure(Call<SublocationListResponse> call, Throwable t) {

            }
        });
    }


    /**
     * Geo-fenced switch to online: the device's last known fix goes into lat and lng, and
     * showDistance then decides whether the switch is allowed.
     */
    public void checkpermissiontochangemode()
    {
        statusCheck();
        if (ActivityCompat.checkSelfPermission(AssetVerification.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(AssetVerification.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        provider = locationManager.getBestProvider(criteria, false);
        if (provider != null && !provider.equals("")) {
            if (!provider.contains("gps")) { //if gps is disabled
                final Intent poke = new Intent();
                poke.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
                poke.addCategory(Intent.CATEGORY_ALTERNATIVE);
                poke.setData(Uri.parse("3"));
                sendBroadcast(poke);
            }
            // Without either location permission the method returns here, so neither showDistance
            // nor the online switch runs on this tap.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            // Asks for network updates at most every 500 ms with no minimum distance. Later fixes
            // only refresh lat and lng through onLocationChanged.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 500, 0, this);
            // The else covers only the reassignment. When a network fix exists, onLocationChanged
            // runs here and again in the next check.
            if (location != null) {
                onLocationChanged(location);
            } else
                location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                onLocationChanged(location);
            } else {
                Toast.makeText(getBaseContext(), "Location can't be retrieved", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getBaseContext(), "No Provider Found", Toast.LENGTH_SHORT).show();
        }
        // Runs right after the request for updates, so it uses the last known fix stored above, or
        // the earlier lat and lng if none was found.
        showDistance();
    }



    public void getDept(String filterstr){

        String dept_url = utils.getBaseurl()+"api/admin/department/department?search[name]="+Uri.encode(filterstr);
        DeCryptor decryptor=new DeCryptor();
        String token=decryptor.doDecryption(sharedPrefManager.getSPToken(), AssetVerification.this);
        // This service method takes the URL first and the token second, the reverse of the other
        // calls in this class.
        Call<Departmentlistres> deptlistres=apiInterface.getdeptList(dept_url,token);
        deptlistres.enqueue(new Callback<Departmentlistres>() {
            @Override
            public void onResponse(Call<Departmentlistres> call, Response<Departmentlistres> response) {

                if(response.code()==200){

                    deptcode =new ArrayList<>();
                    deptname=new ArrayList<>();
                    deptcodename=new ArrayList<>();
                    for(int i=0;i<response.body().getData().size();i++){
                        deptcode.add(String.valueOf(response.body().getData().get(i).getCode()));
                        // The names may arrive with HTML entities or markup. fromHtml turns them
                        // into plain text before they are shown or matched. Flag 0 is the legacy
                        // mode and needs API 24 or later.
                        deptcodename.add(Html.fromHtml(response.body().getData().get(i).getCodename(), Html.FROM_HTML_MODE_LEGACY).toString());
                        deptname.add(Html.fromHtml(response.body().getData().get(i).getName(), Html.FROM_HTML_MODE_LEGACY).toString());
                    }
                    autoSuggestdeptAdapter.setData(deptname, deptcodename);

                    autoSuggestdeptAdapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onFailure(Call<Departmentlistres> call, Throwable t) {

            }
        });


    }



    /**
     * The server toggles the mode and replies with the new state as plain text: "1" means online,
     * anything else offline. The local flag is overwritten to match.
     */
    public void changeOnlineOffline() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        RetrofitClient n = new RetrofitClient();
        // The service interface is recreated from RetrofitClient here before the toggle request is
        // sent.
        apiInterface = RetrofitClient.getClient().create(APIServices.class);

        String changeonlineoffline = utils.getBaseurl() + "/api/admin/toogle_online";
        DeCryptor d = new DeCryptor();
        String token = d.doDecryption(sharedPrefManager.getSPToken(), AssetVerification.this);
        Call<ResponseBody> changeres = apiInterface.changeIsonline(token, changeonlineoffline);
        changeres.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {


                    String responsebdy = null;
                    try {
                        responsebdy = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (responsebdy.equals("1")) {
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
                    //if user is online
                    if (utils.getIsonline().equals("1")&& utils.getLive_tracking().equals("1")) {

                        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                        // Only when both providers are off is the user sent to location settings.
                        // One enabled provider is enough to go on.
                        if (!isGpsEnabled && !isNetworkEnabled) {
                            Toast.makeText(AssetVerification.this, "Please enable location service", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        } else {
                            getPermission();

                        }
                    } else {
                        Utilities.getInstance(AssetVerification.this).stopService(AssetVerification.this);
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100, used by getPermission, starts the service. The result for code 0
        // from checkpermissiontochangemode lands in the else branch and shows the toast even when
        // permission was granted.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Utilities.getInstance(AssetVerification.this).startBackgroundService(this);
        } else {
            Toast.makeText(this, "Permission required!", Toast.LENGTH_SHORT).show();
        }
    }

    public void getPermission() {
        // Starts the tracking service at once if fine location is already granted. Otherwise it
        // waits for onRequestPermissionsResult with code 100.
        if (ActivityCompat.checkSelfPermission(AssetVerification.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(AssetVerification.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        } else {
            Utilities.getInstance(AssetVerification.this).startBackgroundService(this);
        }

    }

    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("You need to enable GPS to perform this function, do you want to enable it?")
                .setCancelable (false)
                .setPositiveButton ("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton ("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }



    /**
     * Compares the device fix (lat, lng) with the point held in latitude and longitude. Within
     * range it calls changeOnlineOffline to toggle the mode.
     */
    private void showDistance() {


        Location startPoint = new Location("");
        startPoint.setLatitude(lat);
        startPoint.setLongitude(lng);
        Location endPoint = new Location("");
        endPoint.setLatitude(latitude);
        endPoint.setLongitude(longitude);
        float distance = startPoint.distanceTo(endPoint);
        // comparator and d are computed but do not affect the check below.
        int comparator=Float.compare(distance,50);
        String d = String.format("%.2f", distance/1000);

        // The distance in metres is truncated before comparing. 100.9 m counts as 100 and is
        // allowed; 101.2 m is refused.
        if((int)distance>100){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Sorry , you cannot change to online mode without reaching the premises...")
                    .setCancelable (false)
                    .setPositiveButton ("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            builder.create().show();
        }else{
            changeOnlineOffline();
        }




    }

    /**
     * Only prompts when GPS is off. The caller goes on regardless of the answer.
     */
    public void statusCheck()
    {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE );
        if ( !manager.isProviderEnabled( LocationManager.GPS_PROVIDER ) )
        {
            buildAlertMessageNoGps();
        }
    }
    String provider;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }
    @Override
    public void onLocationChanged(final Location location) {
        lng = location.getLongitude();
        lat = location.getLatitude();
    }
}

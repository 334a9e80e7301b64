/*
 * Edits one existing work order or task: the screen loads the record by the id passed in the
 * arguments, fills a form with it, lets the user change type, technicians, supplier, status,
 * department, sub work, job type and dates, and sends the changes back. Loading runs three
 * requests in a fixed order: getWorkOrderData fills the fields, then getsubwork and then
 * getjobtype fetch lists for the department and turn the stored sub work and job type names back
 * into ids. Saving goes through buttonClicked, which checks the form, builds the notify string and
 * the available-days body, and sends the edit to the work order URL keyed by hashid. On success a
 * second request carries the available days before the app returns to HomeActivity. Plain fields
 * are the state these steps share, and every request carries the token from SharedPrefManager
 * after DeCryptor decrypts it.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Activity.CustomGridview;
import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Adapter.AutoSuggestAdapter;
import com.lorsarix.lorsarix.Adapter.ImageGrid_adapter;
import com.lorsarix.lorsarix.Model.AvailableDays_List;
import com.lorsarix.lorsarix.Model.Availabledays;
import com.lorsarix.lorsarix.Model.Check;
import com.lorsarix.lorsarix.Model.Image;
import com.lorsarix.lorsarix.Model.SuppiliersData;
import com.lorsarix.lorsarix.Model.SuppliersResponse;
import com.lorsarix.lorsarix.Model.WorkData;
import com.lorsarix.lorsarix.Model.WorkOrder_Response;
import com.lorsarix.lorsarix.Model.WorkOrderdata_response;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.InputFilterMinMax;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form state lives in plain fields that several callbacks share: getWorkOrderData fills them from
 * the server, the pickers and dialogs overwrite them, and callwebserviceforaddtoserver reads them
 * when saving. A field holding "" or null means nothing has been chosen yet, and parts of the
 * validation in buttonClicked rely on that.
 */
public class EditWorkOrder_Fragment extends Fragment {
    /**
     * Work due in yyyy-MM-dd, the form sent on save; set from the loaded record when its work due
     * text parses, and by the date listener.
     */
    String workduedate;
    String service_request;
    String reqtype;
    String within_contract;
    String division_id;
    String workdepartmentid;
    String workstatus;
    String work_priority;
    /**
     * Starts empty so buttonClicked can refuse to save until a type is set; the radio buttons and
     * the loaded record set it to "Internal" or "External".
     */
    String workorder_type = "";
    /**
     * Built in buttonClicked as hours, a dot and minutes, for example hours "2" and minutes "30"
     * give "2.30"; a blank part becomes "00".
     */
    String etimatedtime;
    String taskdesc;
    /**
     * Read from the amount field at save time; for an External order buttonClicked refuses to save
     * while it is empty.
     */
    String estimatedamount = "";
    String name;
    String mobile;
    String requested_by;
    /**
     * Status date in yyyy-MM-dd; empty until the loaded status date parses or the status date
     * picker sets it.
     */
    String statusdate = "";
    String jobworktype = "";
    String requestedbynam;
    /**
     * Notification channels joined by commas, such as "Sms,Email", or null when neither box is
     * ticked; rebuilt on every save.
     */
    String suppliernotify;
    String criticality_tpe;
    String availabletimes;
    String empid;
    String taskflag;
    String selectedassetid;
    String selectedassetst;
    String facinspeid;
    String servicereqid;
    String sublocstionid;
    int hour;
    int minute;
    String txtSpeechInput;
    /**
     * Key of the loaded record, taken from its data; both save requests put it at the end of the
     * work order URL, so they depend on getWorkOrderData having succeeded first.
     */
    String hashid = "";
    SharedPrefManager sharedPrefManager;
    /**
     * Stays null until callmethodforsavedata builds it; a non-null value after a successful edit
     * makes callwebserviceforaddtoserver send the second, available-days request.
     */
    AvailableDays_List listdays = null;
    LinearLayout lytonlinetech;
    /**
     * Request code passed with the speech recognizer intent and matched again in onActivityResult
     * to pick out its result.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    public static String[] servicereqno;
    public static String[] facilityinspe;
    public static String[] facilityinspeid;
    public static String[] requestidlist;
    public static String[] assetbarcode;
    public static String[] assetname;
    public static String[] asset_id;
    public static String[] asset_criticality;
    public static String[] division;
    public static String[] divisionid;
    String selectedstarttime = "";
    String selectedendtime = "";
    /**
     * Static, so the latest dialog built by callalertdialog or by the offline notice replaces what
     * an earlier one left here, across every instance of this fragment.
     */
    static Button ok, cancel;
    static TextView errormsg;
    Button mike;
    EditText edt_eventdesc, edt_timemin, edt_time, edt_eventname, txtdes, txtestamount;
    String[] statusrequest = {
            "Assigned", "Closed", "Completed", "Pending", "Working Progress"
    };
    /**
     * Parallel arrays filled by getjobtype: index k of the id array belongs to index k of the name
     * array, and the job type dialog relies on that to map a tapped name to its id.
     */
    String[] jobtypeid;
    String[] jobtypename;
    String[] availtime = {
            "Afternoon", "Evening", "Morning", "Any time", "Not applicable"
    };

    public static Dialog dialog;
    String[] worktype = {
            "Predictive", "Reactive"
    };
    String[] workpriority = {
            "Normal", "Preventive Maintenance", "Urgent", "Within 6Hrs",
            "Within 12Hrs", "Within 24Hrs", "Within 48Hrs"
    };
    Button btn_saveevent;
    RadioButton radio_yes, radio_no, radio_internal, radio_external, radio_direct, radio_against;
    ImageView woimageview, scanbar;
    CheckBox chk_sms, chk_email, chk_all, chk_sat, chk_sun, chk_mon, chk_tue, chk_wed, chk_thu, chk_fri;
    EditText edtmobile, edtname;
    TextView txtsunloc, txtwo_no, contract, contime, wcon, txtdeslabel, labelonline, txtremarkslabel, seser, edt_createddate, txtdatelabel, taskreqdatetime;
    ProgressDialog progressDialog;
    String customerval_id, uservalue_id, uniqueid;
    String defaultdate;
    int position;
    public static LinearLayout lytasset, layoutreqnumber;
    /**
     * Work order number from the arguments; it builds the data URL and the displayed "WO-" label.
     */
    String id_2 = "";
    /**
     * category decides the screen mode: "task", in any letter case, switches labels, shows the
     * start and end dates, and makes technicians add a category=Task filter.
     */
    String assetid, comapnyid = "", category = "", assenamee;
    TextView txtassetqr, txtasset, txtfacinspe, txtservicereq, txtremarks, txtreqtype, txtworktype, txtrequestno, txtprdate, txtonlinetech, txttechlabel, txtpriority, txtstatus, requestedby, txtchecklist, txtstartdate, txtenddate,
            txtcreateddate, txtasset_status, txttosub, edtworkloc, txtstatusdate, edt_eventdate;

    AppCompatAutoCompleteTextView txtsupplier;
    LinearLayout lyt_tech, lyt_supplier, lyt_estamount, lyt_subloc, lytprdate, lytfacinspe, lytassetqr, lytsrimage, lyttosub, lyt_asset, lytstartdate, lyt_contract, lytenddate, lytwithincontract, lytcontract, lytassetst, lytworkdept, lytdivision, lytcreated;
    LinearLayout lytsubwork, lytjobtype;
    /**
     * Parallel id and name arrays from getsubwork, indexed the same way as the job type arrays.
     */
    String subworkid[], subworkname[];
    /**
     * Ids sent on save; "" means none picked, which buttonClicked rejects while the matching row
     * is visible.
     */
    String idofsubwork = "", idofjobtype = "";
    /**
     * Names from the loaded record; getsubwork and getjobtype compare them with the server lists
     * to recover the ids. wdept is only displayed.
     */
    String subwork = "", jobtype = "", wdept = "";

    TextView txtsubwork, txtjobtype;
    public static TextView txtassetselect;

    /**
     * Supplier ids and names kept in step by index, so position k in one list names position k in
     * the other; the autocomplete click reads both lists with the same position.
     */
    ArrayList<String> supplierid = new ArrayList<String>();
    ArrayList<String> suppliername = new ArrayList<String>();
    /**
     * Chosen supplier id; "" means none, which fails the External check in buttonClicked.
     */
    String supplier_id = "";
    private AutoSuggestAdapter autoSuggestsupplierAdapter;
    private Handler handlersupplier;
    /**
     * Message code for the debounced supplier search and the delay in milliseconds; both are 500
     * but stand for different things.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 500;
    private static final long AUTO_COMPLETE_DELAY = 500;
    TextView txtdivision, txtworkdept;
    APIServices apiInterface;
    AppUtils utils;
    CustomGridview srimageview;
    /**
     * Images of the loaded record, cleared and refilled when the record carries any, then shown
     * through ImageGrid_adapter.
     */
    ArrayList<com.lorsarix.lorsarix.Model.Image> imagelist = new ArrayList<com.lorsarix.lorsarix.Model.Image>();
    TextView txttechinician, holdtime, txtavailabletime;
    private static final int CAMERA_REQUEST = 1888;
    AutoCompleteTextView asset;
    String user_type;
    /**
     * listn collects the ticked notify channels during each save.
     */
    ArrayList<String> list = new ArrayList<String>();
    ArrayList<String> listn = new ArrayList<String>();
    private static final int MY_CAMERA_PERMISSION_CODE = 90;
    String userid;

    /**
     * Choices for the status dialog; getWorkOrderData sets it only for Hold and Pending records.
     */
    String[] status_str;
    String frequeency = "";
    String frequsupliernot = "";
    /**
     * Ids of the chosen technicians, sent with the edit; replaced by the loaded record's list,
     * then changed in place by the technician dialog.
     */
    ArrayList<String> technicianid = new ArrayList<String>();
    /**
     * Tick state for the latest technician dialog, one entry per listed technician.
     */
    boolean[] selectedtech;
    String contraid;

    /**
     * The order of steps matters: arguments are read before the mode switch because category picks
     * the labels, initViews must bind the views before anything touches them, sharedPrefManager
     * and apiInterface must exist before getWorkOrderData sends its request, and the listeners
     * from initLiseners are attached before that request's callback can run on the main thread.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.editworkorder_fragment, container, false);
        Utilities.setVisibilitiesFoBottombar(getActivity());
        utils = new AppUtils(getActivity());
        userid = utils.getLoginuserid();
        // Keys read are "id", "assetid", "comapnyid" and "category"; without arguments these
        // fields keep their initial values.
        if (getArguments() != null) {
            id_2 = getArguments().getString("id");
            assetid = getArguments().getString("assetid");
            comapnyid = getArguments().getString("comapnyid");
            category = getArguments().getString("category");
        }
        initViews(view);
        // Task mode hides the created row and the contract rows, shows start and end dates, and
        // renames labels from technician wording to executive wording.
        if (category.equalsIgnoreCase("task")) {
            lytcreated.setVisibility(View.GONE);
            txtdatelabel.setText("Task Date & Time");
            txttechlabel.setText("Executive");
            labelonline.setText("Show Only Online Executive");
            txtremarkslabel.setText("Task Remarks");
            txtdeslabel.setText("Task Description");
            lytstartdate.setVisibility(View.VISIBLE);
            lytenddate.setVisibility(View.VISIBLE);
            lytwithincontract.setVisibility(View.GONE);
            lytcontract.setVisibility(View.GONE);
        } else {
            labelonline.setText("Show Only Online Tech.");
            txtdatelabel.setText("Work Due");
            lytwithincontract.setVisibility(View.VISIBLE);
            lytcontract.setVisibility(View.VISIBLE);
            txttechlabel.setText("Technician");
            txtremarkslabel.setText("Remarks");
            txtdeslabel.setText("Description");
            lytstartdate.setVisibility(View.GONE);
            lytenddate.setVisibility(View.GONE);
        }
        edt_timemin.setFilters(new InputFilter[]{new InputFilterMinMax("0", "59")});
        // Remarks, requester name and mobile, the day boxes, the within-contract radios and the
        // notify boxes are display only here, yet what they hold is still read when saving.
        txtremarks.setEnabled(false);
        edtname.setEnabled(false);
        edtmobile.setEnabled(false);
        chk_fri.setClickable(false);
        chk_thu.setClickable(false);
        chk_wed.setClickable(false);
        chk_tue.setClickable(false);
        chk_mon.setClickable(false);
        chk_sun.setClickable(false);
        chk_sat.setClickable(false);
        radio_yes.setClickable(false);
        radio_no.setClickable(false);
        chk_all.setClickable(false);
        chk_sms.setClickable(false);
        chk_email.setClickable(false);

        new RetrofitClient();
        // Suggestions appear once at least two characters have been typed, the threshold set
        // below.
        autoSuggestsupplierAdapter = new AutoSuggestAdapter(getActivity(),
                android.R.layout.simple_list_item_2);
        txtsupplier.setThreshold(2);
        txtsupplier.setAdapter(autoSuggestsupplierAdapter);
        // The tapped position indexes suppliername and supplierid, so it must refer to the lists
        // last handed to the adapter by getSuppliers.
        txtsupplier.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        InputMethodManager imm = (InputMethodManager) getActivity()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(
                                txtsupplier.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                        txtsupplier.setText(suppliername.get(position));
                        supplier_id = supplierid.get(position);

                    }
                });

        txtsupplier.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: every text change cancels the pending search message and posts a new
                // one 500 ms out, so typing "ab" then "abc" within that time runs a single search
                // for "abc". Setting the text from code, as the load and the supplier picker do,
                // schedules a search as well.
                handlersupplier.removeMessages(TRIGGER_AUTO_COMPLETE);
                handlersupplier.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs the search when the delayed message arrives, skipping it if the field was cleared
        // in the meantime. It is assigned after the watcher, but before any user edit can reach
        // onTextChanged.
        handlersupplier = new android.os.Handler(msg -> {
            if (msg.what == TRIGGER_AUTO_COMPLETE) {
                if (!TextUtils.isEmpty(txtsupplier.getText())) {
                    getSuppliers(txtsupplier.getText().toString());

                }
            }
            return false;
        });

        // Reads the id again after the view setup; this is the value getWorkOrderData puts in its
        // URL.
        if (getArguments() != null) {
            id_2 = getArguments().getString("id");
        }

        // Both must be ready before getWorkOrderData, which reads the token and enqueues its
        // request at once.
        sharedPrefManager = new SharedPrefManager(getActivity());
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        // The load is enqueued even without a connection; the offline notice below then sits over
        // the form, and the request's failure callback only closes the progress dialog.
        getWorkOrderData();
        if (!Utilities.getInstance(getActivity()).isNetAvailable()) {
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.singledialog);
            dialog.setCancelable(false);
            ok = dialog.findViewById(R.id.ok);
            errormsg = dialog.findViewById(R.id.errormsg);
            errormsg.setText("Sorry,no Internet connection,Please connect to Mobiledata or Wifi");
            // The offline notice goes through the static dialog fields too; its ok button only
            // closes it.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        initLiseners();

        return view;
    }
    /**
     * Searches suppliers by the typed text, URL-encoded into the q parameter. On 200 with a
     * non-zero total it swaps in new id and name lists and hands both to the adapter; a zero total
     * keeps the previous suggestions, and a failure changes nothing.
     */
    public void getSuppliers(String str) {
        String sr_url = utils.getBaseurl() + "/api/admin/supplier/search/supplier?q=" + Uri.encode(str);
        DeCryptor decryptor = new DeCryptor();
        String saved_token = sharedPrefManager.getSPToken();
        saved_token = decryptor.doDecryption(saved_token, getActivity());
        apiInterface.getsuppliersdetails(saved_token, sr_url).enqueue(new Callback<SuppliersResponse>() {
            @Override
            public void onResponse(@NotNull Call<SuppliersResponse> call, Response<SuppliersResponse> response) {
                if (response.code() == 200) {
                    if(response.body().getTotalCount()!=0){
                        suppliername = new ArrayList<String>();
                        supplierid = new ArrayList<String>();
                        List<SuppiliersData> int_data = response.body().getItems();
                        for (int i = 0; i < int_data.size(); i++) {
                            supplierid.add(String.valueOf(int_data.get(i).getId()));
                            suppliername.add(int_data.get(i).getName());
                        }
                        autoSuggestsupplierAdapter.setData(suppliername, supplierid);
                        autoSuggestsupplierAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<SuppliersResponse> call, @NotNull Throwable t) {

            }
        });
    }
    public void getjobtype() {

        // Job types depend on the work department, so workdepartmentid must be set before this
        // runs; getsubwork calls it after its own response.
        String url = utils.getBaseurl() + "api/admin/pm_cali/list/job_type/" + workdepartmentid;
        DeCryptor decryptor = new DeCryptor();
        String saved_token = sharedPrefManager.getSPToken();
        saved_token = decryptor.doDecryption(saved_token, getActivity());
        Call<JsonObject> call = apiInterface.getproblemlist(saved_token, url);
        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
                JsonObject datas;
                if (response.code() == 200) {

                    // The row is shown on any 200, even when the list comes back empty.
                    lytjobtype.setVisibility(View.VISIBLE);
                    ArrayList<String> empid = new ArrayList<String>();
                    ArrayList<String> empname = new ArrayList<String>();
                    JsonObject jsonvalarray = new JsonObject();
                    datas = response.body();
                    // The body is one flat object of id-to-name pairs with the "code" entry
                    // skipped; a body like {"code": ..., "7": "Painting"} yields id "7" and name
                    // "Painting".
                    for (Map.Entry<String, JsonElement> entry : datas.entrySet()) {
                        if (!entry.getKey().equals("code")) {
                            empname.add(String.valueOf(entry.getValue().getAsString()));
                            empid.add(entry.getKey());
                        }
                    }
                    jobtypeid = new String[empid.size()];
                    jobtypename = new String[empname.size()];

                    // While copying, the loaded job type name is matched to find its id; with
                    // duplicate names the last match wins, and with no match idofjobtype keeps its
                    // current value.
                    for (int k = 0; k < empname.size(); k++) {
                        if(jobtype.equals(empname.get(k))){
                            idofjobtype=empid.get(k);
                        }
                        jobtypeid[k] = empid.get(k);
                        jobtypename[k] = empname.get(k);

                    }
                }
            }

            // Hiding the row on failure also drops the job type requirement in buttonClicked,
            // which only checks visible rows.
            @Override
            public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
                lytjobtype.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Same request and parsing as getjobtype but for sub work; whatever the outcome it then calls
     * getjobtype, so the two lists load one after the other rather than at the same time.
     */
    public void getsubwork() {

        String url = utils.getBaseurl() + "api/admin/pm_cali/list/sub_work/" + workdepartmentid;
        DeCryptor decryptor = new DeCryptor();
        String saved_token = sharedPrefManager.getSPToken();
        saved_token = decryptor.doDecryption(saved_token, getActivity());
        Call<JsonObject> call = apiInterface.getproblemlist(saved_token, url);
        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
                JsonObject datas;
                if (response.code() == 200) {

                    lytsubwork.setVisibility(View.VISIBLE);
                    ArrayList<String> empid = new ArrayList<String>();
                    ArrayList<String> empname = new ArrayList<String>();
                    JsonObject jsonvalarray = new JsonObject();
                    datas = response.body();
                    for (Map.Entry<String, JsonElement> entry : datas.entrySet()) {
                        if (!entry.getKey().equals("code")) {
                            empname.add(String.valueOf(entry.getValue().getAsString()));
                            empid.add(entry.getKey());
                        }
                    }
                    subworkname = new String[empname.size()];
                    subworkid = new String[empid.size()];

                    for (int k = 0; k < empname.size(); k++) {
                        // Recovers idofsubwork from the loaded subwork name, in the same way
                        // getjobtype does for job types.
                        if(subwork.equals(empname.get(k))){
                            idofsubwork=empid.get(k);
                        }
                        subworkid[k] = empid.get(k);
                        subworkname[k] = empname.get(k);

                    }
                }
                // Called for every response code, not only 200.
                getjobtype();
            }

            @Override
            public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
                getjobtype();

                lytsubwork.setVisibility(View.GONE);
            }
        });

    }
    /**
     * Binds every view field from the inflated layout; it must run before the mode switch and the
     * listeners in onCreateView touch any of them.
     */
    private void initViews(final View view) {
        labelonline = view.findViewById(R.id.labelonline);
        txtremarkslabel = view.findViewById(R.id.txtremarkslabel);

        txtdeslabel = view.findViewById(R.id.txtdeslabel);
        txtdatelabel = view.findViewById(R.id.txtdatelabel);
        txttechlabel = view.findViewById(R.id.txttechlabel);

        txtstartdate = (TextView) view.findViewById(R.id.txtstartdate);
        txtenddate = (TextView) view.findViewById(R.id.txtenddate);
        lytstartdate = (LinearLayout) view.findViewById(R.id.lytstartdate);
        lytcreated = (LinearLayout) view.findViewById(R.id.lytcreated);
        lytenddate = (LinearLayout) view.findViewById(R.id.lytenddate);
        lytwithincontract = (LinearLayout) view.findViewById(R.id.lytwithincontract);
        lytcontract = (LinearLayout) view.findViewById(R.id.lytcontract);

        txtdes = (EditText) view.findViewById(R.id.txtdes);
        lytonlinetech = (LinearLayout) view.findViewById(R.id.lytonlinetech);
        lytassetqr = (LinearLayout) view.findViewById(R.id.lytassetqr);
        txtassetqr = (TextView) view.findViewById(R.id.txtassetqr);
        txtonlinetech = (TextView) view.findViewById(R.id.txtonlinetech);
        contract = (TextView) view.findViewById(R.id.txt_contract);

        lytsubwork = (LinearLayout) view.findViewById(R.id.lytsubwork);
        lytjobtype = (LinearLayout) view.findViewById(R.id.lytjobtype);
        txtsubwork = (TextView) view.findViewById(R.id.txtsubwork);
        txtjobtype = (TextView) view.findViewById(R.id.txtjobtype);

        lytsrimage = (LinearLayout) view.findViewById(R.id.lytsrimage);
        lytprdate = (LinearLayout) view.findViewById(R.id.lytprdate);
        txtprdate = (TextView) view.findViewById(R.id.txtprdate);
        srimageview = view.findViewById(R.id.srimageview);
        woimageview = view.findViewById(R.id.woimageview);
        edtworkloc = view.findViewById(R.id.edtworkloc);
        contract = view.findViewById(R.id.contract);

        seser = view.findViewById(R.id.seser);
        wcon = view.findViewById(R.id.wcon);
        holdtime = view.findViewById(R.id.txt_holdtime);
        contime = view.findViewById(R.id.txt_contime);
        txtreqtype = view.findViewById(R.id.txtreqtype);
        txtstatusdate = view.findViewById(R.id.txtstatusdate);
        txtremarks = view.findViewById(R.id.txtremarks);

        btn_saveevent = view.findViewById(R.id.btn_saveevent);
        mike = view.findViewById(R.id.img_mike);
        edt_eventdesc = view.findViewById(R.id.edt_eventdesc);
        chk_sms = view.findViewById(R.id.chk_sms);
        chk_email = view.findViewById(R.id.chk_email);
        txtavailabletime = view.findViewById(R.id.txtavailabletime);
        chk_all = view.findViewById(R.id.chk_all);
        chk_fri = view.findViewById(R.id.chk_fri);
        chk_thu = view.findViewById(R.id.chk_thu);
        chk_wed = view.findViewById(R.id.chk_wed);
        chk_mon = view.findViewById(R.id.chk_mon);
        chk_tue = view.findViewById(R.id.chk_tue);
        chk_sun = view.findViewById(R.id.chk_sun);
        chk_sat = view.findViewById(R.id.chk_sat);
        edtmobile = view.findViewById(R.id.edtmobile);
        edtname = view.findViewById(R.id.edtname);
        txtstatus = view.findViewById(R.id.txtstatus);
        txtchecklist = view.findViewById(R.id.txtchecklist);
        requestedby = view.findViewById(R.id.requestedby);
        txtfacinspe = view.findViewById(R.id.txtfacinspe);
        txtcreateddate = view.findViewById(R.id.txt_createddate);
        txtwo_no = view.findViewById(R.id.txtwo);
        txtservicereq = view.findViewById(R.id.txtservicereq);

        radio_yes = view.findViewById(R.id.radio_yes);
        radio_no = view.findViewById(R.id.radio_no);
        txtsupplier = view.findViewById(R.id.txtsupplier);
        edt_time = view.findViewById(R.id.edt_time1);
        edt_timemin = view.findViewById(R.id.edt_time2);

        txtpriority = view.findViewById(R.id.txtpriority);
        txtworktype = view.findViewById(R.id.txtworktype);
        txttechinician = view.findViewById(R.id.txttech);
        asset = view.findViewById(R.id.asset);
        scanbar = view.findViewById(R.id.scanbar);
        lytasset = view.findViewById(R.id.lytasset);
        txtassetselect = view.findViewById(R.id.txtassetselect);
        txtasset = view.findViewById(R.id.txtasset);
        txttosub = view.findViewById(R.id.txttosubloc);
        lyttosub = view.findViewById(R.id.lyttosub);
        lyt_contract = view.findViewById(R.id.lyt_contract);
        lyt_asset = view.findViewById(R.id.lyt_asset);
        lyt_supplier = view.findViewById(R.id.lyt_supplier);
        lyt_estamount = view.findViewById(R.id.lytestamount);
        lytfacinspe = view.findViewById(R.id.lytfacinspe);
        txtestamount = view.findViewById(R.id.txtamount);
        layoutreqnumber = view.findViewById(R.id.layoutreqnumber);

        lytassetst = view.findViewById(R.id.lyt_assetst);
        lytworkdept = view.findViewById(R.id.lytworkdept);
        lytdivision = view.findViewById(R.id.lytdivision);
        lyt_tech = view.findViewById(R.id.lyt_tech);
        lyt_subloc = view.findViewById(R.id.lyt_subloc);
        txtasset_status = (TextView) view.findViewById(R.id.txtasset_status);

        txtrequestno = view.findViewById(R.id.txtrequestno);

        radio_direct = view.findViewById(R.id.radio_direct);
        radio_against = view.findViewById(R.id.radio_against);
        radio_internal = view.findViewById(R.id.radio_internal);
        radio_external = view.findViewById(R.id.radio_external);

        edt_eventdate = view.findViewById(R.id.edt_workdue);
        edt_createddate = view.findViewById(R.id.edt_createddate);
        taskreqdatetime = view.findViewById(R.id.txt_requesteddatetime);
        txtworkdept = view.findViewById(R.id.txtworkdept);
        txtsunloc = (TextView) view.findViewById(R.id.txtsubloc);
        txtdivision = view.findViewById(R.id.txtdivision);

    }

    /**
     * Handles the camera permission reply: when the first result is granted it starts the image
     * capture intent under CAMERA_REQUEST, otherwise it only shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "camera permission granted", Toast.LENGTH_LONG).show();
                Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            } else {
                Toast.makeText(getActivity(), "camera permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void initLiseners() {


        // The start date picker opens on today, and its minimum is now minus one second so today
        // itself stays selectable.
        txtstartdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog;
                Calendar calendar = Calendar.getInstance();
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH);
                int year = calendar.get(Calendar.YEAR);

                dialog = new DatePickerDialog(getActivity(), startdate, year, month, day);
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                dialog.show();
            }
        });

        // Without a start date picked in this session, selectedstarttime does not hold yyyy-MM-dd
        // and the minimum stays today. The picker opens on today but cannot go before that start
        // date.
        txtenddate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DatePickerDialog dialog;
                Calendar calendar = Calendar.getInstance();
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH);
                int year = calendar.get(Calendar.YEAR);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // the end date may not be earlier than the chosen start date
                try {
                    calendar.setTime(sdf.parse(selectedstarttime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dialog = new DatePickerDialog(getActivity(), enddate, year, month, day);
                dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                dialog.show();

            }
        });
        // The chosen text is what technicians() checks: "Yes" adds is_online=1 to its query.
        txtonlinetech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] textarr;
                textarr = new String[]{"Yes", "No"};

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Show Only Online Technician");
                builder.setItems(textarr, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        txtonlinetech.setText(textarr[which]);
                    }
                });
                builder.show();
            }
        });
        // Lists subworkname and uses the tapped index to read the id from subworkid; both arrays
        // come from the latest getsubwork response.
        txtsubwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
                View view = getLayoutInflater().inflate(R.layout.titlebar, null);
                builder.setCustomTitle(view);
                TextView textView = view.findViewById(R.id.titletxt);
                textView.setText("Select Sub Work");

                builder.setItems(subworkname, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        txtsubwork.setText(subworkname[which]);
                        idofsubwork = subworkid[which];

                    }
                });
                builder.show();
            }
        });
        txtjobtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
                View view = getLayoutInflater().inflate(R.layout.titlebar, null);
                builder.setCustomTitle(view);
                TextView textView = view.findViewById(R.id.titletxt);
                textView.setText("Select Job Type");

                builder.setItems(jobtypename, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        txtjobtype.setText(jobtypename[which]);
                        idofjobtype = jobtypeid[which];
                    }
                });
                builder.show();
            }
        });
        // Department choices come from a fresh server list on each tap.
        txtworkdept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getworkdepartment();

            }
        });

        // Each tap reloads the technician list for the current department and division.
        txttechinician.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                technicians();
            }
        });
        // Switching to Internal shows the technician rows and hides supplier and amount;
        // supplier_id and the amount text are not cleared and are still sent on save.
        radio_internal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                workorder_type = "Internal";
                lyt_tech.setVisibility(View.VISIBLE);
                lytonlinetech.setVisibility(View.VISIBLE);
                lyt_supplier.setVisibility(View.GONE);
                lyt_estamount.setVisibility(View.GONE);
                radio_internal.setChecked(true);
            }
        });
        // External shows supplier and amount and hides the technician rows, unless
        // getShow_technicians_in_external_work_order returns "1", in which case the technician
        // rows are shown again.
        radio_external.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                workorder_type = "External";
                lyt_supplier.setVisibility(View.VISIBLE);
                lyt_tech.setVisibility(View.GONE);
                lytonlinetech.setVisibility(View.GONE);
                lyt_estamount.setVisibility(View.VISIBLE);
                radio_external.setChecked(true);
                String str_show = utils.getShow_technicians_in_external_work_order();
                if (str_show.equals("1")) {
                    lytonlinetech.setVisibility(View.VISIBLE);
                    lyt_tech.setVisibility(View.VISIBLE);
                }
            }
        });
        // getWorkOrderData makes txtstatus clickable only for Hold and Pending, the two cases in
        // which it also fills status_str.
        txtstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callfunctionforstatus(status_str);
            }
        });
        // All checks and both save requests go through buttonClicked.
        btn_saveevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClicked();

            }
        });
        // Status date picker, limited to today onward like the start date; the result lands in
        // statusdate through stdate.
        txtstatusdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog dialog;
                Calendar calendar = Calendar.getInstance();
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH);
                int year = calendar.get(Calendar.YEAR);
                dialog = new DatePickerDialog(getActivity(), stdate, year, month, day);
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                dialog.show();
            }
        });
    }

    /**
     * Shows the given status choices under a custom title; the pick goes to workstatus and to
     * txtstatus, and the save request reads the status from the txtstatus text.
     */
    private void callfunctionforstatus(final String status[]) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
        View view = getLayoutInflater().inflate(R.layout.titlebar, null);
        builder.setCustomTitle(view);
        TextView textView = view.findViewById(R.id.titletxt);

        textView.setText("Select status");
        builder.setItems(status, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                workstatus = status[which];
                txtstatus.setText(workstatus);
            }
        });
        builder.show();
    }

    /**
     * Single-choice picker that writes the chosen priority to work_priority and its label.
     */
    private void callfunctionforworkpriority(final String[] priority) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select ");
        builder.setItems(priority, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                work_priority = priority[which];
                txtpriority.setText(work_priority);
            }
        });
        builder.show();
    }

    /**
     * Single-choice picker that writes the chosen work type to jobworktype, the value sent on
     * save, and to its label.
     */
    private void callfunctionforworktype(final String[] worktype) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select work type");
        builder.setItems(worktype, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                jobworktype = worktype[which];
                txtworktype.setText(jobworktype);

            }
        });
        builder.show();
    }

    /**
     * Single-choice picker for the available time, stored in availabletimes and shown in its
     * label.
     */
    private void callfunctionforavailtime(final String[] availtime) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select ");
        builder.setItems(availtime, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                availabletimes = availtime[which];
                txtavailabletime.setText(availabletimes);

            }
        });
        builder.show();
    }

    /**
     * Keeps two forms of the picked day: the label uses "dd MMM , yyyy", while selectedstarttime
     * uses yyyy-MM-dd, the form the end date picker parses for its minimum and the save request
     * sends.
     */
    final DatePickerDialog.OnDateSetListener startdate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Calendar myCalendar = Calendar.getInstance();
            myCalendar.set(year, month, day);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
            txtstartdate.setText(sdf.format(myCalendar.getTime()));
            selectedstarttime = dateFormat.format(myCalendar.getTime());
            // a new start date clears the previously chosen end date
            selectedendtime = "";
            txtenddate.setText("");
        }

    };

    /**
     * Same two formats as the start date; only selectedendtime goes to the server.
     */
    final DatePickerDialog.OnDateSetListener enddate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Calendar myCalendar = Calendar.getInstance();
            myCalendar.set(year, month, day);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
            txtenddate.setText(sdf.format(myCalendar.getTime()));
            selectedendtime = dateFormat.format(myCalendar.getTime());
        }

    };

    /**
     * Formats the label with the device's default locale, unlike the other listeners, which fix
     * Locale.US.
     */
    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Calendar myCalendar = Calendar.getInstance();
            myCalendar.set(year, month, day);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            workduedate = dateFormat.format(myCalendar.getTime());
            String myFormat = "dd MMM , yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
            edt_eventdate.setText(sdf.format(myCalendar.getTime()));
        }

    };

    /**
     * Writes statusdate in yyyy-MM-dd for the request and the label in "dd MMM , yyyy".
     */
    final DatePickerDialog.OnDateSetListener stdate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Calendar myCalendar = Calendar.getInstance();
            myCalendar.set(year, month, day);
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            statusdate = dateFormat.format(myCalendar.getTime());
            String myFormat = "dd MMM , yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            txtstatusdate.setText(sdf.format(myCalendar.getTime()));
        }

    };

    /**
     * Collects the typed values, checks them in a fixed order and stops at the first failure with
     * an alert; when all pass it builds the notify string and the days body, then sends the edit.
     * The order is: a work order type, a sub work while its row is visible, a job type while its
     * row is visible, a technician for Internal, then a supplier plus an amount for External.
     */
    private void buttonClicked() {

        estimatedamount = txtestamount.getText().toString();
        // Blank hours or minutes become "00", so two blank fields give "00.00" and hours "3" with
        // blank minutes give "3.00". Minutes are not padded: "3" and "5" give "3.5".
        String time = edt_timemin.getText().toString();
        if(time.equals("")){
            time = "00";
        }else{
            time = edt_timemin.getText().toString();
        }
        String hours = edt_time.getText().toString();
        if(hours.equals("")){
            hours = "00";
        }else{
             hours = edt_time.getText().toString();
        }
        etimatedtime = hours+"."+time;
        taskdesc = edt_eventdesc.getText().toString().trim();
        name = edtname.getText().toString();
        mobile = edtmobile.getText().toString();
        requested_by = requestedby.getText().toString();
        if (workorder_type.equals("")) {
            callalertdialog("Please select work order type");
        } else if ((lytsubwork.getVisibility() == View.VISIBLE) && (idofsubwork.equals(""))) {

            txtsubwork.requestFocus();
            callalertdialog("Please select Sub Work");
        } else if ((lytjobtype.getVisibility() == View.VISIBLE) && (idofjobtype.equals(""))) {
            txtjobtype.requestFocus();
            callalertdialog("Please select Job Type");

        }
        else if (workorder_type.equals("Internal") && (txttechinician.getText().toString().equals("")))
        {
            callalertdialog("Please select technician");
        } else if (workorder_type.equals("External") && ((supplier_id.equals("")) || (estimatedamount.equals(""))))
        {
            callalertdialog("Please enter suppplier and estimated amount");
        } else {
            // Both are reset first so a second save does not append to the channels gathered by
            // the first.
            listn.clear();
            frequsupliernot = "";
            if (chk_sms.isChecked()) {
                listn.add("Sms");
            }
            if (chk_email.isChecked()) {
                listn.add("Email");
            }
            if (listn != null && listn.size() > 0) {
                for (int i = 0; i < listn.size(); i++) {
                    frequsupliernot = frequsupliernot + "," + listn.get(i);
                }
                // The loop puts a comma before each entry, so both boxes give ",Sms,Email";
                // replaceFirst drops the leading one to leave "Sms,Email".
                String trimno = frequsupliernot.replaceFirst(",", "");
                suppliernotify = trimno;
            }else{
                frequsupliernot = "";
                suppliernotify = null;
            }

            // callmethodforsavedata has to come first: it sets listdays, and because listdays is
            // then non-null a successful edit moves on to the available-days request.
            callmethodforsavedata();
            callwebserviceforaddtoserver();
        }
    }


    /**
     * Shows str in a dialog that back and outside taps cannot close, with ok and cancel buttons
     * that both just close it. Each call builds a new dialog and stores it and its views in the
     * static fields.
     */
    private void callalertdialog(String str) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exitapp_fragment);
        dialog.setCancelable(false);
        ok = dialog.findViewById(R.id.ok);
        cancel = dialog.findViewById(R.id.cancel);
        errormsg = dialog.findViewById(R.id.errormsg);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();
            }
        });
        errormsg.setText(str);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }


    /**
     * Builds a fresh days object on every save: each ticked box sets its three-letter day, and the
     * All box sets all seven whatever the other boxes say. Days left unticked keep the
     * Availabledays defaults.
     */
    private void callmethodforsavedata() {
        Availabledays availabledays = new Availabledays();
        listdays = new AvailableDays_List();
        if (chk_sat.isChecked()) {
            availabledays.setSat("Sat");
        }
        if (chk_sun.isChecked()) {
            availabledays.setSun("Sun");
        }
        if (chk_mon.isChecked()) {
            availabledays.setMon("Mon");
        }
        if (chk_tue.isChecked()) {
            availabledays.setTue("Tue");
        }
        if (chk_wed.isChecked()) {
            availabledays.setWed("Wed");
        }
        if (chk_thu.isChecked()) {
            availabledays.setThu("Thu");
        }
        if (chk_fri.isChecked()) {
            availabledays.setFri("Fri");
        }
        if (chk_all.isChecked()) {
            availabledays.setSat("Sat");
            availabledays.setSun("Sun");
            availabledays.setMon("Mon");
            availabledays.setTue("Tue");
            availabledays.setWed("Wed");
            availabledays.setThu("Thu");
            availabledays.setFri("Fri");
        }
        listdays.setAvailableDays(availabledays);
    }


    /**
     * Opens the system speech recognizer in free-form mode with the device locale and the prompt
     * string; the text comes back through onActivityResult under REQ_CODE_SPEECH_INPUT. If no app
     * can handle the intent, a toast says speech is not supported.
     */
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getActivity(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the speech request code is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // The first result is the recognizer's top match, and it replaces the description
                // text.
                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    txtSpeechInput = result.get(0).toString();
                    edt_eventdesc.setText(txtSpeechInput);
                }
                break;
            }

        }
    }


    /**
     * Loads every supplier of the current company and shows them in a picker; choosing one sets
     * the text and supplier_id. It appends to supplierid and suppliername without clearing them
     * first.
     */
    public void getallSuppliers() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String sr_url = utils.getBaseurl() + "/api/admin/supplier/list/" + utils.getCurrentCompany();
        DeCryptor decryptor = new DeCryptor();
        String saved_token = sharedPrefManager.getSPToken();
        saved_token = decryptor.doDecryption(saved_token, getActivity());
        apiInterface.getSupplierforworkorder(saved_token, sr_url).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NotNull Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    JsonObject jsonvalarray = new JsonObject();
                    JsonObject datas = response.body();
                    // Suppliers sit under the "data" key, unlike the sub work and job type lists,
                    // which are read from the top level.
                    for (Map.Entry<String, JsonElement> entry : datas.getAsJsonObject("data").entrySet()) {
                        if (!entry.getKey().equals("code")) {
                            suppliername.add(String.valueOf(entry.getValue().getAsString()));
                            supplierid.add(entry.getKey());
                        }
                    }
                    // The dialog reads its own copied arrays, so a later getSuppliers replacing
                    // the shared lists does not shift its indexes.
                    String[] str_empidarr = new String[supplierid.size()];
                    String[] str_emparr = new String[suppliername.size()];
                    for (int k = 0; k < supplierid.size(); k++) {
                        str_emparr[k] = suppliername.get(k);
                        str_empidarr[k] = supplierid.get(k);
                    }
                    ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);

                    AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
                    View view = getLayoutInflater().inflate(R.layout.titlebar, null);
                    builder.setCustomTitle(view);
                    TextView textView = view.findViewById(R.id.titletxt);
                    textView.setText("Select Supplier");

                    builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            txtsupplier.setText(str_emparr[which]);
                            supplier_id = str_empidarr[which];
                        }
                    });
                    builder.show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();

            }
        });

    }

    /**
     * Fetches departments from the "data" object of a fixed list URL ending in 1 and shows them in
     * a picker. Picking one clears the sub work and job type ids, names and labels, stores the new
     * workdepartmentid and reloads both lists through getsubwork, which then calls getjobtype.
     */
    public void getworkdepartment() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String sr_url = utils.getBaseurl() + "/api/admin/work_department/work_department/list/1";
        DeCryptor decryptor = new DeCryptor();
        String saved_token = sharedPrefManager.getSPToken();
        saved_token = decryptor.doDecryption(saved_token, getActivity());
        apiInterface.getWorkdepartmentforworkorder(saved_token, sr_url).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NotNull Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {

                    ArrayList<String> empid = new ArrayList<String>();
                    ArrayList<String> empname = new ArrayList<String>();
                    JsonObject jsonvalarray = new JsonObject();
                    JsonObject datas = response.body();
                    for (Map.Entry<String, JsonElement> entry : datas.getAsJsonObject("data").entrySet()) {
                        if (!entry.getKey().equals("code")) {
                            empname.add(String.valueOf(entry.getValue().getAsString()));
                            empid.add(entry.getKey());
                        }
                    }
                    String[] str_wrkidarr = new String[empid.size()];
                    String[] str_wrkarr = new String[empname.size()];
                    for (int k = 0; k < empid.size(); k++) {
                        str_wrkarr[k] = empname.get(k);
                        str_wrkidarr[k] = empid.get(k);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("Select Work Department");
                    builder.setItems(str_wrkarr, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            txtworkdept.setText(str_wrkarr[which]);
                            // With subwork and jobtype emptied, the name matching in the two
                            // callbacks will not match a non-empty name, so both ids stay "" and
                            // the user must choose them again while their rows are visible.
                            idofjobtype="";
                            idofsubwork="";
                            subwork="";
                            jobtype="";
                            txtsubwork.setText("");
                            txtjobtype.setText("");
                            workdepartmentid = str_wrkidarr[which];
                            getsubwork();
                        }
                    });
                    builder.show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                progressDialog.dismiss();
            }
        });

    }

    /**
     * Builds one of four query strings from two switches: the online toggle adds is_online=1 and
     * task mode adds category=Task, both after the department and division filters. For example
     * online "Yes" in task mode ends the query in &is_online=1&category=Task.
     */
    public void technicians() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String sr_url = "";
        if (txtonlinetech.getText().toString().equalsIgnoreCase("Yes")) {
            if (category.equalsIgnoreCase("task")) {
                sr_url = utils.getBaseurl() + "api/admin/company/technicians/" + utils.getCurrentCompany() + "?work_department_id=" + workdepartmentid + "&division_id=" + division_id + "&is_online=1" + "&category=Task";
            } else {
                sr_url = utils.getBaseurl() + "api/admin/company/technicians/" + utils.getCurrentCompany() + "?work_department_id=" + workdepartmentid + "&division_id=" + division_id + "&is_online=1";
            }
        } else {
            if (category.equalsIgnoreCase("task")) {
                sr_url = utils.getBaseurl() + "api/admin/company/technicians/" + utils.getCurrentCompany() + "?work_department_id=" + workdepartmentid + "&division_id=" + division_id + "&category=Task";
            } else {
                sr_url = utils.getBaseurl() + "api/admin/company/technicians/" + utils.getCurrentCompany() + "?work_department_id=" + workdepartmentid + "&division_id=" + division_id;
            }
        }
        DeCryptor decryptor = new DeCryptor();
        String saved_token = sharedPrefManager.getSPToken();
        saved_token = decryptor.doDecryption(saved_token, getActivity());
        apiInterface.getTechnician(saved_token, sr_url).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NotNull Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    JsonObject jsonvalarray = new JsonObject();
                    JsonObject datas = response.body();
                    ArrayList<String> empid = new ArrayList<String>();
                    ArrayList<String> empname = new ArrayList<String>();
                    // Technicians, like departments, are read as id-to-name pairs from the "data"
                    // object.
                    for (Map.Entry<String, JsonElement> entry : datas.getAsJsonObject("data").entrySet()) {
                        if (!entry.getKey().equals("code")) {
                            empname.add(String.valueOf(entry.getValue().getAsString()));
                            empid.add(entry.getKey());
                        }
                    }

                    String[] str_empidarr = new String[empid.size()];
                    String[] str_emparr = new String[empname.size()];
                    for (int k = 0; k < empid.size(); k++) {

                        str_emparr[k] = empname.get(k);
                        str_empidarr[k] = empid.get(k);
                    }
                    // Ticks each listed technician whose id is already in technicianid and seeds
                    // selectedNames with those names, so the dialog opens on the current choice.
                    selectedtech = new boolean[str_emparr.length];
                    final ArrayList<String> selectedNames = new ArrayList<>();
                    for (int i = 0; i < str_empidarr.length; i++) {

                        if (technicianid != null) {
                            if (technicianid.contains(str_empidarr[i])) {
                                selectedNames.add(str_emparr[i]);
                                selectedtech[i] = true;
                            }
                        }

                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    // Ticking adds the id and name, unticking removes the first equal entry. These
                    // edits change technicianid directly, and the dialog has only an OK button and
                    // cannot be closed with back, so they are kept.
                    builder.setMultiChoiceItems(str_emparr, selectedtech, new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            if (isChecked) {
                                technicianid.add(str_empidarr[which]);
                                selectedNames.add(str_emparr[which]);
                                selectedtech[which] = true;
                            } else {
                                selectedtech[which] = false;
                                technicianid.remove(str_empidarr[which]);
                                selectedNames.remove(str_emparr[which]);
                            }
                        }
                    });
                    builder.setCancelable(false);
                    builder.setTitle("Select Technician");
                    // Joins the chosen names with commas and drops the trailing one: "A" and "B"
                    // give "A,B," and then "A,B". With nothing ticked the label becomes empty, and
                    // an Internal save is then refused.
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String str_selectednme = "";
                            for (int j = 0; j < selectedNames.size(); j++) {
                                str_selectednme = str_selectednme + selectedNames.get(j) + ",";

                            }
                            if (str_selectednme.length() != 0) {
                                str_selectednme = str_selectednme.substring(0, str_selectednme.length() - 1);
                            }
                            txttechinician.setText(str_selectednme);


                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends the whole form to the work order URL keyed by hashid. On 200 or 201 it goes on to the
     * available-days request when listdays is set, otherwise it shows a toast and hides the save
     * button. Any other code shows an alert with the server's message, and a network failure shows
     * a connection message.
     */
    private void callwebserviceforaddtoserver() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String sr_url = utils.getBaseurl() + "/api/admin/work_order/work_order/" + hashid;
        DeCryptor decryptor = new DeCryptor();
        String saved_token = sharedPrefManager.getSPToken();
        saved_token = decryptor.doDecryption(saved_token, getActivity());
        Call<WorkOrder_Response> call;

            // Positional arguments that must follow the parameter order of
            // APIServices.editWorkOrder; most are Strings, so a swapped pair still compiles. The
            // status comes from the txtstatus text and the remarks from txtremarks.
            call = apiInterface.editWorkOrder(saved_token, sr_url, workduedate, jobworktype, service_request, reqtype,workdepartmentid, division_id, sublocstionid, work_priority,
                    workorder_type, etimatedtime,within_contract, empid, statusdate, txtremarks.getText().toString(), name, mobile, availabletimes,
                    suppliernotify, criticality_tpe, utils.getCurrentCompany(), supplier_id, servicereqid,facinspeid,estimatedamount, selectedassetid,selectedassetst,
                    technicianid,utils.getCurrentdepatid(),txtstatus.getText().toString(),idofsubwork,idofjobtype, selectedstarttime,selectedendtime);


        call.enqueue(new Callback<WorkOrder_Response>() {
            @Override
            public void onResponse(@NotNull Call<WorkOrder_Response> call, Response<WorkOrder_Response> response) {
                progressDialog.dismiss();
                String errorResponse = null;
                String error_message = "";
                // 201 counts as success as well as 200.
                if (response.code() == 201 || response.code() == 200) {
                    if (listdays != null) {
                        callwebserviceforavailabledays();
                    } else {
                        Toast.makeText(getActivity(), "Work Order updated..", Toast.LENGTH_LONG).show();
                        btn_saveevent.setVisibility(View.GONE);
                    }

                } else {
                    try {
                        errorResponse = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONObject jObjError = new JSONObject(errorResponse);
                        if (jObjError.has("message")) {
                            error_message = jObjError.getString("message");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // error_message stays "" when the body is not JSON or lacks a "message" key,
                    // so the alert can be blank.
                    callalertdialog(error_message);
                }
            }

            @Override
            public void onFailure(Call<WorkOrder_Response> call, Throwable t) {
                progressDialog.dismiss();
                callalertdialog("Work Order not updated. Please check your connection and try again.");
            }
        });
    }

    /**
     * Second request to the same work order URL, carrying only the available days. Only on 200 or
     * 201 does it return to HomeActivity and finish the current activity. Any other outcome
     * closes the progress dialog and stays on this screen; a network failure also says so.
     */
    private void callwebserviceforavailabledays() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String sr_url = utils.getBaseurl() + "/api/admin/work_order/work_order/" + hashid;
        DeCryptor decryptor = new DeCryptor();
        String saved_token = sharedPrefManager.getSPToken();
        saved_token = decryptor.doDecryption(saved_token, getActivity());
        // listdays is the body of this request.
        apiInterface.editWorkOrderavailabledays(saved_token, sr_url, listdays).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.code() == 201 || response.code() == 200) {

                    Toast.makeText(getActivity(), "Work Order updated..", Toast.LENGTH_LONG).show();
                    Intent i = new Intent(getActivity(), HomeActivity.class);
                    // finish() removes this activity, so going back does not return to the edit
                    // form.
                    getActivity().startActivity(i);
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                callalertdialog("Work Order not updated. Please check your connection and try again.");
            }
        });
    }

    // Loads the work order details from the server and fills the form
    public void getWorkOrderData() {
        // The callback fills the form and calls getsubwork last, because that chain reads
        // workdepartmentid, subwork and jobtype set above. It does so for any response code; a
        // network failure only closes the progress dialog and starts nothing else.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String sr_url = utils.getBaseurl() + "/api/admin/work_order/data/" + id_2;
        DeCryptor decryptor = new DeCryptor();
        String saved_token = sharedPrefManager.getSPToken();
        saved_token = decryptor.doDecryption(saved_token, getActivity());
        apiInterface.workorderdetailforid(saved_token, sr_url).enqueue(new Callback<WorkOrderdata_response>() {
            @Override
            public void onResponse(@NotNull Call<WorkOrderdata_response> call, Response<WorkOrderdata_response> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    WorkData data = response.body().getData();
                    // A service request id of "0" means no linked request, so the request number
                    // row is hidden.
                    if (String.valueOf(data.getServicerequestId()).equals("0")) {
                        layoutreqnumber.setVisibility(View.GONE);
                    } else {
                        layoutreqnumber.setVisibility(View.VISIBLE);
                    }
                    txtwo_no.setText("WO-" + id_2);
                    edtworkloc.setText(data.getWork_location());
                    if (data.getJob_description() != null) {
                        txtdes.setText(data.getJob_description());
                    }
                    if (data.getRemark() != null) {
                        txtremarks.setText(data.getRemark());
                    }
                    // Loaded start and end dates are kept as the server sent them and go back
                    // unchanged unless picked again.
                    if (data.getStart_date() != null) {
                        txtstartdate.setText(data.getStart_date());
                        selectedstarttime = data.getStart_date();
                    }
                    if (data.getEnd_date() != null) {
                        txtenddate.setText(data.getEnd_date());
                        selectedendtime = data.getEnd_date();
                    }
                    // Created date and work due are shown as the server formats them.
                    edt_createddate.setText(data.getCreatedAt());
                    edt_eventdate.setText(data.getWorkDue());
                    txtworktype.setText(data.getCategory());
                    jobworktype=data.getCategory();
                    txtreqtype.setText(data.getRequestType());
                    txtrequestno.setText("SR- " + data.getServicerequestId());
                    // The preferred date row appears only when the record carries one.
                    if (data.getPreferred_date() == null) {
                        lytprdate.setVisibility(View.GONE);
                    } else {
                        lytprdate.setVisibility(View.VISIBLE);
                        txtprdate.setText(String.valueOf(data.getPreferred_date()));
                    }
                    txtservicereq.setText(data.getService_request());
                    txtstatus.setText(String.valueOf(data.getStatus()));
                    // Estimated time is shown but cannot be edited here.
                    edt_time.setEnabled(false);
                    edt_timemin.setEnabled(false);
                    if (data.getSub_work() != null) {
                        subwork = String.valueOf(data.getSub_work());
                    }
                    if (data.getJob_type() != null) {
                        jobtype = String.valueOf(data.getJob_type());
                    }
                    // The label shows getWorkdepartmentid, while the id used in URLs and the save
                    // comes from getWorkdepartmentidApi further down.
                    wdept = String.valueOf(data.getWorkdepartmentid());
                    txtworkdept.setText(wdept);
                    // This visibility holds only until the lists load: getsubwork and getjobtype
                    // show their rows on a 200 and hide them on a network failure, after this code
                    // has run.
                    if (subwork.equals("")) {
                        lytsubwork.setVisibility(View.GONE);
                    } else {
                        lytsubwork.setVisibility(View.VISIBLE);
                        txtsubwork.setText(subwork);
                    }
                    if (jobtype.equals("")) {
                        lytjobtype.setVisibility(View.GONE);
                    } else {
                        lytjobtype.setVisibility(View.VISIBLE);
                        txtjobtype.setText(jobtype);
                    }
                    // Java null, the text "null" and "" all count as no contract, leaving the
                    // label as the layout set it.
                    if (data.getContract_id() != null && !data.getContract_id().equals("null") && !data.getContract_id().equals("")) {

                      contract.setText(data.getContract_id());

                    }

                    // Destination sublocation: to_sublocationname is preferred,
                    // installation_to_sublocation_name is the fallback, and the row is hidden when
                    // both are missing or empty.
                    if (data.getTo_sublocationname() == null || (data.getTo_sublocationname().equals(""))) {
                        lyttosub.setVisibility(View.GONE);
                        if (data.getInstallation_to_sublocation_name() != null && !data.getInstallation_to_sublocation_name().equals("")) {
                            lyttosub.setVisibility(View.VISIBLE);
                            txttosub.setText(data.getInstallation_to_sublocation_name().toString());
                        } else {
                            lyttosub.setVisibility(View.GONE);
                        }
                    } else {
                        lyttosub.setVisibility(View.VISIBLE);
                        txttosub.setText(data.getTo_sublocationname().toString());

                    }
                    // Asset complaints show the asset rows, joining the assetid argument and the
                    // asset name, so "12" and "Pump" give "12- Pump", plus the barcode when
                    // present.
                    if (data.getRequestType().equals("Asset Complaint")) {
                        txtasset.setText(assetid + "- " + data.getAssetName());
                        lytassetqr.setVisibility(View.VISIBLE);
                        if (data.getAsset_bar_code() != null) {
                            txtassetqr.setText(data.getAsset_bar_code());
                        }
                        lytasset.setVisibility(View.VISIBLE);
                    } else {
                        lytassetqr.setVisibility(View.GONE);
                        lytasset.setVisibility(View.GONE);
                    }
                    txtstatusdate.setEnabled(true);
                    DeCryptor decryptor = new DeCryptor();
                    String saved_token = sharedPrefManager.getSPToken();
                    saved_token = decryptor.doDecryption(saved_token, getActivity());
                    String[] separateuser = saved_token.split(" ");
                    // The image grid stays hidden unless image is a non-empty JSON array; each
                    // element must carry url, file, caption and folder as strings.
                    lytsrimage.setVisibility(View.GONE);


                    if (!data.getImage().isJsonNull()) {
                        if (data.getImage().isJsonArray()) {
                            JsonArray array = data.getImage().getAsJsonArray();

                            if (array.size() > 0) {
                                imagelist.clear();
                                for (int i = 0; i < array.size(); i++) {
                                    Image image = new Image();
                                    JsonObject object = array.get(i).getAsJsonObject();
                                    image.setUrl(object.get("url").getAsString());
                                    image.setFile(object.get("file").getAsString());
                                    image.setCaption(object.get("caption").getAsString());
                                    image.setFolder(object.get("folder").getAsString());
                                    image.setFile(object.get("file").getAsString());
                                    imagelist.add(image);
                                }
                                ImageGrid_adapter grid_adapter = new ImageGrid_adapter(getActivity(), imagelist);
                                srimageview.setAdapter(grid_adapter);
                                srimageview.refreshDrawableState();
                                lytsrimage.setVisibility(View.VISIBLE);
                            }
                        }
                    }


                    // Each checklist name is followed by " , ", so names A and B show as "A , B ,
                    // ".
                    if (data.getChecklist() != null) {
                        List<Check> checklist = data.getChecklist();
                        String stringname = "";

                        for (int j = 0; j < checklist.size(); j++) {
                            stringname = stringname + (checklist.get(j).getName()) + " , ";
                        }
                        txtchecklist.setText(stringname);

                    }
                    // Status decides what can still be edited. Hold offers WIP or Hold; Pending
                    // offers Assigned or Pending and lets the type radios and supplier change only
                    // when getWorkorder_external is "1"; Closed and Completed lock dates, type,
                    // supplier, technicians and status date and hide save; Assigned and WIP fix
                    // the status, keep technicians editable and make the supplier field not
                    // clickable whatever that setting says.
                    if (data.getStatus().equals("Hold")) {
                        txtstatus.setClickable(true);

                        txtstatus.setBackgroundResource(R.drawable.border);
                        status_str = new String[]{"WIP", "Hold"};
                    } else if (data.getStatus().equals("Pending")) {
                        txtstatus.setBackgroundResource(R.drawable.border);
                        txtstatus.setClickable(true);
                        if(utils.getWorkorder_external().equals("1")) {
                            radio_internal.setClickable(true);
                            radio_external.setClickable(true);
                            txtsupplier.setClickable(true);
                        }else{
                            radio_internal.setClickable(false);
                            radio_external.setClickable(false);
                            txtsupplier.setClickable(false);
                        }
                        status_str = new String[]{"Assigned", "Pending"};
                    } else if (data.getStatus().equals("Closed") || data.getStatus().equals("Completed")) {
                        txtstatus.setClickable(false);
                        radio_internal.setClickable(false);
                        radio_external.setClickable(false);
                        txtstartdate.setBackgroundResource(R.drawable.noneditable_textview);
                        txtenddate.setBackgroundResource(R.drawable.noneditable_textview);
                        txtstartdate.setClickable(false);
                        txtstartdate.setEnabled(false);
                        txtenddate.setClickable(false);
                        txtenddate.setEnabled(false);
                        txtsupplier.setClickable(false);
                        btn_saveevent.setVisibility(View.GONE);
                        txtstatusdate.setClickable(false);
                        lytonlinetech.setVisibility(View.GONE);
                        txttechinician.setClickable(false);
                    } else if (data.getStatus().equals("Assigned") || data.getStatus().equals("WIP")) {
                        txtstatus.setClickable(false);
                        if(utils.getWorkorder_external().equals("1")) {
                            radio_internal.setClickable(true);
                            radio_external.setClickable(true);
                            txtsupplier.setClickable(true);
                        }else{
                            radio_internal.setClickable(false);
                            radio_external.setClickable(false);
                            txtsupplier.setClickable(false);
                        }
                        txtsupplier.setClickable(false);
                        txtstatusdate.setClickable(false);
                        txttechinician.setClickable(true);
                    } else {
                        txtstatus.setClickable(false);
                    }
                    // Only Pending and WIP records keep department, sub work and job type
                    // editable; every other status greys them out.
                    if (data.getStatus().equals("Pending") || data.getStatus().equals("WIP")) {
                    } else {
                        txtworkdept.setClickable(false);
                        txtworkdept.setBackgroundResource(R.drawable.noneditable_textview);
                       txtsubwork.setClickable(false);
                        txtsubwork.setBackgroundResource(R.drawable.noneditable_textview);
                        txtjobtype.setClickable(false);
                        txtjobtype.setBackgroundResource(R.drawable.noneditable_textview);

                    }
                    txtpriority.setText(data.getWorkPriority());
                    // hashid must be set here for either save request to reach this record.
                    hashid = data.getId();
                    // A type other than Internal or External leaves workorder_type empty and the
                    // radios untouched, so a save first asks for a type.
                    if (data.getWorkorderType().equals("Internal")) {
                        workorder_type = "Internal";
                        radio_internal.setChecked(true);
                        radio_external.setChecked(false);
                        lyt_estamount.setVisibility(View.GONE);
                        lyt_tech.setVisibility(View.VISIBLE);
                        lytonlinetech.setVisibility(View.VISIBLE);
                    } else if (data.getWorkorderType().equals("External")) {
                        radio_external.setChecked(true);
                        workorder_type = "External";
                        lyt_estamount.setVisibility(View.VISIBLE);
                        lyt_supplier.setVisibility(View.VISIBLE);
                        lyt_tech.setVisibility(View.GONE);
                        lytonlinetech.setVisibility(View.GONE);
                        radio_internal.setChecked(false);
                        lyt_tech.setVisibility(View.GONE);
                        String str_show = utils.getShow_technicians_in_external_work_order();
                        if (str_show.equals("1")) {
                            lytonlinetech.setVisibility(View.VISIBLE);
                            lyt_tech.setVisibility(View.VISIBLE);
                        }
                    }

                    // Any value other than "yes", in any letter case, counts as "No".
                    if (data.getWithin_contract().equalsIgnoreCase("Yes")) {
                        within_contract = "Yes";
                        radio_no.setChecked(false);
                        radio_yes.setChecked(true);
                    } else {
                        within_contract = "No";
                        radio_yes.setChecked(false);
                        radio_no.setChecked(true);
                    }
                    // The server's dates are parsed with "dd MMM, yyyy", without the space before
                    // the comma used in the picker labels. Both parses share one try, so if the
                    // status date fails the work due date is not parsed either, and each field
                    // whose parse failed keeps its earlier value.
                    txtstatusdate.setText(data.getStatusDate());
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
                    Date label_none = null;
                    Date createduedate = null;
                    try {
                        label_none = sdf1.parse(data.getStatusDate());
                        createduedate = sdf1.parse(data.getWorkDue());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Calendar defaultdate = Calendar.getInstance();
                    Calendar workduedt = Calendar.getInstance();
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    if (label_none != null) {
                        defaultdate.setTime(label_none);
                        statusdate = dateFormat.format(defaultdate.getTime());
                    }
                    if (createduedate != null) {
                        workduedt.setTime(createduedate);
                        workduedate = dateFormat.format(workduedt.getTime());
                    }


                    // String.valueOf turns a null amount into "null", which is skipped so the
                    // field stays empty.
                    String estamount = String.valueOf(data.getEstimatedAmount());
                    if (!estamount.equals("null")) {
                        txtestamount.setText(estamount);
                    }
                    if(data.getEstimatedTime()!=null && !String.valueOf(data.getEstimatedTime()).equals("")){
                        if(String.valueOf(data.getEstimatedTime()).contains(".")){

                        // split takes a regular expression, so the dot is quoted; "2.30" gives
                        // hours "2" and minutes "30". A value without a dot goes entirely into
                        // hours.
                        String[] estimatedtime = String.valueOf(data.getEstimatedTime()).split(Pattern.quote("."));
                        edt_time.setText(estimatedtime[0]);
                        edt_timemin.setText(estimatedtime[1]);

                        }else{
                            edt_time.setText(String.valueOf(data.getEstimatedTime()));
                        }
                    }
                    String constr = data.getConsumedTime();
                    if(constr!=null && !constr.equals("")){
                        contime.setText(constr);
                    }
                    if (data.getHoldTime() != null) {
                        // hold time is delivered in seconds
                        float hrss = Float.valueOf(String.valueOf(data.getHoldTime()));
                        // For example 5400 gives 1 hour, then (5400 - 3600) / 60 = 30 minutes,
                        // shown as "1h 30m".
                        int hours = (int) (hrss / 3600);
                        int minutes = (int) (hrss - 3600 * hours) / 60;
                        holdtime.setText(String.valueOf(hours) + "h " + String.valueOf(minutes) + "m");
                    }
                    // These ids feed the technician query and the save request; String.valueOf
                    // turns a missing value into the text "null".
                    sublocstionid = String.valueOf(data.getSublocationId());
                    division_id = String.valueOf(data.getDivisionidApi());
                    workdepartmentid = String.valueOf(data.getWorkdepartmentidApi());
                    txtdivision.setText(data.getDivisionName());
                    txtsunloc.setText(data.getSublocationName());
                    // The loaded ids replace the list so the technician dialog opens with them
                    // ticked; when none are given the list keeps its earlier content.
                    if (data.getTechnicianId() != null) {
                        technicianid = (ArrayList<String>) data.getTechnicianId();
                    }
                    requested_by = data.getRequestedBy();
                    requestedby.setText(data.getRequestedbyName());
                    txtavailabletime.setText(String.valueOf(data.getAvailableTime()));

                    txttechinician.setText(data.getTechnicianName());

                    // A missing supplier id arrives as "null" and is reset to "", the empty state
                    // buttonClicked checks.
                    supplier_id = String.valueOf(data.getSuppliersId());
                    if (supplier_id.equals("null")) {
                        supplier_id = "";
                    }
                    if (data.getSupplierName() != null) {
                        txtsupplier.setText(String.valueOf(data.getSupplierName()));
                    }
                    // A day box is ticked when that day's value is non-empty; the boxes are not
                    // clickable, so this is what callmethodforsavedata reads back on save.
                    Availabledays availableDays = data.getAvailableDays();
                    if (data.getAvailableDays() != null) {
                        if (!availableDays.getSat().equals("")) {
                            chk_sat.setChecked(true);
                        }
                        if (!availableDays.getSun().equals("")) {
                            chk_sun.setChecked(true);
                        }
                        if (!availableDays.getMon().equals("")) {
                            chk_mon.setChecked(true);
                        }
                        if (!availableDays.getTue().equals("")) {
                            chk_tue.setChecked(true);
                        }
                        if (!availableDays.getWed().equals("")) {
                            chk_wed.setChecked(true);
                        }
                        if (!availableDays.getThu().equals("")) {
                            chk_thu.setChecked(true);
                        }
                        if (!availableDays.getFri().equals("")) {
                            chk_fri.setChecked(true);
                        }
                        if (!availableDays.getAll().equals("")) {
                            chk_all.setChecked(true);
                        }

                    }

                }
                getsubwork();
            }

            @Override
            public void onFailure(@NotNull Call<WorkOrderdata_response> call, Throwable t) {
                progressDialog.dismiss();

            }
        });

    }

}

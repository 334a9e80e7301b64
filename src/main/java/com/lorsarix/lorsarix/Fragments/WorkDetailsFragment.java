/*
 * Shows one work order and lets the logged-in technician add a work entry to it, with an optional
 * voice-dictated description. onCreateView decides whether real-time mode applies, builds 144
 * ten-minute time slots, and starts a load chain. getWorkOrderData stores the order's hashid and
 * createddate, then calls getallmaterial, which lists the existing entries. Those entries are held
 * in parallel lists that share one index per row. Saving checks the form and refuses if the user
 * still has an open entry, then addwork posts it and reruns the load chain. Speech arrives by two
 * routes: the mic button replaces the description, and the adapter's callback appends to whichever
 * row field it names.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Adapter.WorkDetails_adapter;
import com.lorsarix.lorsarix.Model.WorkData;
import com.lorsarix.lorsarix.Model.WorkOrderdata_response;
import com.lorsarix.lorsarix.Model.WorkResponse;
import com.lorsarix.lorsarix.Model.WorkStatusDetails;
import com.lorsarix.lorsarix.Model.WorkdetailsmainResponse;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The views, the parallel row lists and the ids from the load chain are all instance state. The
 * load callbacks and the click listeners share them through the fragment, not through parameters.
 */
public class WorkDetailsFragment  extends Fragment {

    TextView txtstart,txtend,txtdate,txtmode,txtstatus;
    AppUtils utils;
    LinearLayout lytendtime,lytstatus;
    Button btn_imgmike,btn_saveevent;
    RecyclerView upcomelist;
    WorkDetails_adapter adapter;
    EditText txtdes;
    /**
     * These two arrays run in parallel with the same index. start_time holds the 12-hour labels
     * shown in the pickers, and stime holds the matching 24-hour "HH:mm" values sent to the
     * server.
     */
    String[] start_time,stime;
    APIServices apiInterface;
    SharedPrefManager sharedPrefManager;
    /**
     * Each request assigns a new ProgressDialog here. In the load chain, getWorkOrderData
     * dismisses its dialog before getallmaterial shows the next one.
     */
    ProgressDialog progressDialog;
    /**
     * These are static, so each call to callalertdialog overwrites the dialog and its views for
     * every instance.
     */
    static Button ok, cancel;
    static TextView errormsg;
    public static Dialog dialog;
    /**
     * awake sets this static reference and onDestroyView clears it.
     */
    public static WorkDetailsFragment workDetailsFragment;
    public LinearLayout lyt;
    private final int REQ_CODE_SPEECH_INPUT = 100;

    /**
     * There is one entry per existing work-detail row, and the same index means the same row in
     * every list. getallmaterial rebuilds them. The save check walks id_2's size while indexing
     * tecid and entime.
     */
    ArrayList<String> id_2 = new ArrayList<>();
    ArrayList<String> name = new ArrayList<>();
    ArrayList<String> sttime = new ArrayList<>();
    ArrayList<String> stdate = new ArrayList<>();
    ArrayList<String> entime = new ArrayList<>();
    ArrayList<String> endate = new ArrayList<>();
    ArrayList<String> des = new ArrayList<>();
    ArrayList<String> stat = new ArrayList<>();
    ArrayList<String> tecid = new ArrayList<>();
    ArrayList<String> hrcost = new ArrayList<>();

    /**
     * realtimeworkorder holds the text "true" or "false", compared without case. category comes
     * from the fragment arguments.
     */
    String realtimeworkorder = "",category = "";
    String prefereddate = "";
    String status = "";
    /**
     * Matches the first mode option and the text restored after a successful save.
     */
    String mode = "On Site";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.workdetailsfragmet, container, false);
        initViews(v);

        upcomelist.setHasFixedSize(true);
        utils = new AppUtils(getActivity());
        realtimeworkorder = utils.getWorkorderEnableRealTime();
        txtmode.setText(mode);
        final LinearLayoutManager newsManager = new LinearLayoutManager(getActivity());
        new RetrofitClient();
        // Publishes this instance through the static workDetailsFragment field.
        awake();
        sharedPrefManager = new SharedPrefManager(getActivity());
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        upcomelist.setLayoutManager(newsManager);

        // Appends recognized speech to the EditText chosen from the adapter
        speechLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                ArrayList<String> matches = result.getData()
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (matches != null && !matches.isEmpty()) {
                    // If no row field has been chosen yet, the recognized text is dropped.
                    if (currentTargetEditText != null) {
                        String existing = currentTargetEditText.getText().toString();
                        // Appends with no separator, so existing "fixed" plus spoken "pump"
                        // becomes "fixedpump".
                        currentTargetEditText.setText(existing + matches.get(0));
                    }
                }
            }
        });

        // Without arguments, wid and category keep their empty defaults.
        if (getArguments() != null) {
            wid = getArguments().getString("id");
            category = getArguments().getString("category");
        }

        // The global setting wins when it is not "false". Otherwise the per-category setting
        // decides, and any unlisted category means "false". For example, global "false" with
        // category "Preventive" takes getRealtime_for_preventive().
        if(utils.getWorkorderEnableRealTime().equalsIgnoreCase("false")){
            if(category.equalsIgnoreCase("Reactive")){
                realtimeworkorder = utils.getRealtime_for_reactive();
            }else if(category.equalsIgnoreCase("Predictive")){
                realtimeworkorder = utils.getRealtime_for_predictive();
            }
            else if(category.equalsIgnoreCase("Preventive")){
                realtimeworkorder = utils.getRealtime_for_preventive();
            }
            else if(category.equalsIgnoreCase("Calibration")){
                realtimeworkorder = utils.getRealtime_for_calibration();
            }
            else if(category.equalsIgnoreCase("Installation")){
                realtimeworkorder = utils.getRealtime_for_installation();
            }
            else{
                realtimeworkorder="false";
            }
        }else{
            realtimeworkorder = utils.getWorkorderEnableRealTime();
        }

        // Real-time mode fixes the start to the current time and locks the date. It hides end time
        // and status, and forces status "WIP". At 14:05 the label reads "02:05 PM" and
        // selected_stime becomes "14:05".
        if (realtimeworkorder.equalsIgnoreCase("true")){
            txtdate.setEnabled(false);
            lytstatus.setVisibility(View.GONE);
            lytendtime.setVisibility(View.GONE);
            txtstart.setEnabled(false);
            final Calendar calendarcurrent = Calendar.getInstance();
            DateFormat dateFormat12 = new SimpleDateFormat("hh:mm a",Locale.US);
            DateFormat dateFormat24 = new SimpleDateFormat("HH:mm",Locale.US);
            txtstart.setText(dateFormat12.format(calendarcurrent.getTime()));
            selected_stime = dateFormat24.format(calendarcurrent.getTime());
            status = "WIP";
        }


        // Each pass parses the previous string, adds 10 minutes, then records the result. Starting
        // from 11:50, the first slot is 12:00 PM / "12:00". After 144 passes (1440 minutes) the
        // last slot wraps back to 11:50 AM / "11:50", so the list covers a full day starting at
        // noon.
        Date dateTwelve = null;
        Date dateTwentyFour = null;
        String timeString = "11:50 am";
        String timeStringtwentyFour = "11:50";

        ArrayList<String> list = new ArrayList<String>();
        ArrayList<String> listtwentyfour = new ArrayList<String>();

        for (int j = 0; j < 144; j++) {
            DateFormat dateFormat12 = new SimpleDateFormat("hh:mm a",Locale.US);
            DateFormat dateFormat24 = new SimpleDateFormat("HH:mm",Locale.US);
            try {
                dateTwelve = dateFormat12.parse(timeString);
                dateTwentyFour = dateFormat24.parse(timeStringtwentyFour);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Calendar cal = Calendar.getInstance();
            cal.setTime(dateTwelve);
            cal.add(Calendar.MINUTE, 10);
            timeString = dateFormat12.format(cal.getTime());
            list.add(timeString);

            final Calendar calstart = Calendar.getInstance();
            calstart.setTime(dateTwentyFour);
            calstart.add(Calendar.MINUTE, 10);
            timeStringtwentyFour =  dateFormat24.format(calstart.getTime());
            listtwentyfour.add(timeStringtwentyFour);

        }
        // Copies both lists into arrays with matching indexes, as the item dialogs need arrays.
        stime = new String[list.size()];
        start_time = new String[list.size()];
        for (int i=0;i<list.size();i++){
            start_time[i] = list.get(i);
            stime[i] = listtwentyfour.get(i);
        }

        // Starts the chain that sets hashid and createddate. The date picker and addwork depend on
        // both.
        getWorkOrderData();


        initListner();
        return v;

    }

    /**
     * workorderstatusid is taken from the add response. hashid is the order's server id used in
     * the detail URLs, and stays empty until getWorkOrderData succeeds.
     */
    String workorderstatusid="";
    String hashid="";

    private ActivityResultLauncher<Intent> speechLauncher;
    private EditText currentTargetEditText; // to track which EditText to fill

    /**
     * Handles only the mic-button route started with REQ_CODE_SPEECH_INPUT. It replaces the whole
     * description with the first recognized match, unlike the adapter route, which appends.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    txtdes.setText(result.get(0).toString());
                }
                break;
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Must run before initListner and before anything reads these fields, since both depend on the
     * looked-up views.
     */
    public void initViews(View view) {
        txtmode = view.findViewById(R.id.txtmode);
        btn_imgmike = view.findViewById(R.id.img_mike);
        btn_saveevent = view.findViewById(R.id.btn_saveevent);
        txtstatus = view.findViewById(R.id.txtstatus);
        txtdate = view.findViewById(R.id.txt_date);
        txtstart = view.findViewById(R.id.txt_start);
        txtend = view.findViewById(R.id.txt_end);
        lyt = view.findViewById(R.id.lyt);
        lytendtime = view.findViewById(R.id.lytendtime);
        lytstatus = view.findViewById(R.id.lytstatus);

        txtdes = view.findViewById(R.id.edt_eventdesc);
        upcomelist = view.findViewById(R.id.upcomingevent_list);

    }


    /**
     * Showing google speech input dialog
     */
    private void promptSpeechInput() {
        // Sends a free-form recognition request in the device's default language. The result
        // returns through onActivityResult under REQ_CODE_SPEECH_INPUT.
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


    public void initListner() {
        btn_imgmike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promptSpeechInput();
            }
        });

        btn_saveevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flg counts rows that belong to the logged-in user and still have end time
                // "00:00:00". For example, two of the user's rows with one ending "00:00:00" gives
                // flg 1, which blocks the save.
                int flg = 0;
                for (int j = 0;j<id_2.size();j++){
                    if (utils.getLoginuserid().equalsIgnoreCase(String.valueOf(tecid.get(j)))) {
                        if (entime.get(j).equalsIgnoreCase("00:00:00")) {
                            flg = flg + 1;
                        }
                    }
                }
                // Checks run in order and the first failure shows a dialog and stops. Start, end
                // and status are only required outside real-time mode. The description is always
                // required, and the open-entry check comes last.
                if (txtstart.getText().toString().equals("") && realtimeworkorder.equalsIgnoreCase("false")) {
                    txtstart.requestFocus();
                    callalertdialog("Please select start time");
                } else if (txtend.getText().toString().equals("") && realtimeworkorder.equalsIgnoreCase("false")) {
                    txtend.requestFocus();
                    callalertdialog("Please select end time");
                }
                else if (txtstatus.getText().toString().equals("") && realtimeworkorder.equalsIgnoreCase("false")) {
                    txtstatus.requestFocus();
                    callalertdialog("Please select end time");
                }
                else if (txtdes.getText().toString().equals("")) {
                    txtdes.requestFocus();
                    callalertdialog("Please enter Description");
                }
                else if (flg>0) {
                    callalertdialog("There is pending job details. Please complete that first..");
                }
                else {
                    addwork();
                }
            }
        });


        txtstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking index i shows start_time[i] and stores stime[i], so the label and the
                // value sent stay in step.
                ContextThemeWrapper pupupCss = new ContextThemeWrapper( getActivity(), R.style.AlertDialogTheme );
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(pupupCss);
                View titlebar = getLayoutInflater().inflate(R.layout.titlebar, null);
                dialogBuilder.setCustomTitle(titlebar);
                TextView title = titlebar.findViewById(R.id.titletxt);
                title.setText("Select start time");
                dialogBuilder.setItems(start_time, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {
                        txtstart.setText(start_time[position]);
                        selected_stime = stime[position];
                    }
                });
                dialogBuilder.show();
            }
        });


        txtend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContextThemeWrapper pupupCss = new ContextThemeWrapper( getActivity(), R.style.AlertDialogTheme );
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(pupupCss);
                View titlebar = getLayoutInflater().inflate(R.layout.titlebar, null);
                dialogBuilder.setCustomTitle(titlebar);
                TextView title = titlebar.findViewById(R.id.titletxt);
                title.setText("Select end time");
                // Reuses the same slot list as the start picker, but stores into selected_etime.
                // No check compares end against start.
                dialogBuilder.setItems(start_time, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {
                        txtend.setText(start_time[position]);
                        selected_etime = stime[position];
                    }
                });
                dialogBuilder.show();
            }
        });

        txtmode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContextThemeWrapper pupupCss = new ContextThemeWrapper( getActivity(), R.style.AlertDialogTheme );
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(pupupCss);
                View titlebar = getLayoutInflater().inflate(R.layout.titlebar, null);
                dialogBuilder.setCustomTitle(titlebar);
                TextView title = titlebar.findViewById(R.id.titletxt);
                title.setText("Select Mode Of Support");
                // addwork sends the TextView's text, so the reset to "On Site" after saving keeps
                // the request in step even though this field is not reset.
                final String[] st_arr = {"On Site", "Remote Desktop", "Phone Support"};
                dialogBuilder.setItems(st_arr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {
                        txtmode.setText(st_arr[position]);
                        mode = st_arr[position];
                    }
                });
                dialogBuilder.show();
            }
        });

        txtstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContextThemeWrapper pupupCss = new ContextThemeWrapper( getActivity(), R.style.AlertDialogTheme );
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(pupupCss);
                View titlebar = getLayoutInflater().inflate(R.layout.titlebar, null);
                dialogBuilder.setCustomTitle(titlebar);
                TextView title = titlebar.findViewById(R.id.titletxt);
                title.setText("Select status");
                // The chosen text goes into status, which addwork sends as-is.
                final String[] st_arr = {"Completed", "WIP", "Hold"};
                dialogBuilder.setItems(st_arr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {
                        txtstatus.setText(st_arr[position]);
                        status = st_arr[position];
                    }
                });
                dialogBuilder.show();
            }
        });

        txtdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker opens on today. It allows dates from the order's creation date up to
                // now, with each bound moved back one second.
                Calendar cal = Calendar.getInstance();
                int day1 = cal.get(Calendar.DAY_OF_MONTH);
                int month1 = cal.get(Calendar.MONTH);
                int year1 = cal.get(Calendar.YEAR);

                Calendar cal1 = Calendar.getInstance();
                // Expects createddate in this pattern with English month names. A parse failure
                // is rethrown unchecked, so the work order must have loaded first.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy hh:mm a", Locale.US);
                Date mindate = null;
                try {
                    // createddate is empty until the order has loaded. An empty or differently
                    // formatted value fails here, and the failure is rethrown unchecked.
                    mindate = sdf.parse(createddate);
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), date, year1, month1,
                        day1);

                dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);

                if (cal1 != null) {
                    cal1.setTime(mindate);
                    dialog.getDatePicker().setMinDate(cal1.getTimeInMillis() - 1000);
                }
                dialog.show();
            }
        });

    }

    /**
     * Keeps two forms of the chosen day: prefereddate as "yyyy-MM-dd" for the request, and the "dd
     * MMM , yyyy" text for display.
     */
    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            Calendar myCalendar = Calendar.getInstance();
            myCalendar.set(year, monthOfYear, dayOfMonth);
            DateFormat dateFormatfirst = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
            prefereddate = dateFormatfirst.format(myCalendar.getTime());
            String myFormat = "dd MMM , yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            String onvehicle_date = sdf.format(myCalendar.getTime());
            txtdate.setText(onvehicle_date);
        }

    };

    /**
     * Builds a titleless, non-cancelable dialog from exitapp_fragment with a transparent window
     * background. Both buttons just close it.
     */
    private void callalertdialog(String message) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exitapp_fragment);
        dialog.setCancelable(false);
        ok = (Button) dialog.findViewById(R.id.ok);
        cancel = (Button) dialog.findViewById(R.id.cancel);
        errormsg = (TextView) dialog.findViewById(R.id.errormsg);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        errormsg.setText(message);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();

    }

    /**
     * selected_stime and selected_etime are 24-hour "HH:mm" values from the pickers, or from the
     * real-time branch for the start. createddate is filled by getWorkOrderData in "dd MMM, yyyy
     * hh:mm a" form.
     */
    String selected_stime = "", selected_etime="";
    String createddate = "";

    /**
     * Decrypts the stored token on each call and posts to a URL ending in hashid. Real-time mode
     * uses addWork with no end time. Otherwise addWorkrealtimedisabled also sends selected_etime.
     */
    public void addwork() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        AppUtils utils = new AppUtils(getActivity());

        DeCryptor decryptor = new DeCryptor();
        String token = decryptor.doDecryption(
                sharedPrefManager.getSPToken(), getActivity());

        String suffix = utils.getBaseurl()+"/api/admin/work_order/work_order/adminlistdetails_add/" + hashid;

        Call<WorkResponse> call;
        if (realtimeworkorder.equalsIgnoreCase("true")) {
            call = apiInterface.addWork(token,suffix, prefereddate, selected_stime,txtdes.getText().toString(),status.toString(),txtmode.getText().toString());
        }else{
            call = apiInterface.addWorkrealtimedisabled(token,suffix, prefereddate, selected_stime,selected_etime,txtdes.getText().toString(),status.toString(),txtmode.getText().toString());
        }
        call.enqueue(new Callback<WorkResponse>() {
            @Override
            public void onResponse(Call<WorkResponse> call, Response<WorkResponse> response) {
                progressDialog.dismiss();

                // On 200 or 201 the form is cleared and the list is reloaded. On 422 the
                // pending-job dialog is shown. Any other code only dismisses the progress dialog.
                if (response.code() == 201||response.code() == 200) {

                    WorkResponse responsemain = response.body();
                    workorderstatusid = String.valueOf(responsemain.getId());
                    txtdes.setText("");
                    txtend.setText("");
                    txtstatus.setText("");
                    // The date, the start time and their stored values are kept for the next
                    // entry.
                    txtmode.setText("On Site");

                    // Reruns the full chain, so hashid, the default date and the row list are all
                    // refreshed.
                    getWorkOrderData();
                   }else if (response.code() == 422) {
                    callalertdialog("There is pending job details. Please complete that first..");
                }
            }

            @Override
            public void onFailure(Call<WorkResponse> call, Throwable t) {
                // Falls back to toString when the throwable has no message, so the toast is never
                // blank.
                Toast.makeText(getActivity(), t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();

            }

        });
    }


    /**
     * Loads the order by wid and records hashid and createddate. It defaults the date to today and
     * shows the entry form only while the status is Assigned or WIP. Any code other than 200 just
     * dismisses the progress dialog and leaves the form as it was.
     */
    public void getWorkOrderData() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        AppUtils apppUtils = new AppUtils(getActivity());
        String suffix = apppUtils.getBaseurl()+"/api/admin/work_order/data/" + wid;

        DeCryptor decryptor = new DeCryptor();
        String token = decryptor.doDecryption(
                sharedPrefManager.getSPToken(), getActivity());

        // Create the Call object
        Call<WorkOrderdata_response> call;
        call = apiInterface.workorderdetailforid(token, suffix);

        // Execute the API call asynchronously using enqueue
        call.enqueue(new Callback<WorkOrderdata_response>() {
            @Override
            public void onResponse(Call<WorkOrderdata_response> call, Response<WorkOrderdata_response> response) {
                progressDialog.dismiss();

                // Check if the response is successful (status code 200)
                if (response.code() == 200) {
                    WorkOrderdata_response responsemain = response.body();
                    WorkData data = responsemain.getData();
                    hashid = data.getId();
                    createddate = data.getCreatedAt();

                    String myFormat = "dd MMM , yyyy"; // In which format you need to display
                    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                    // Use the current date
                    Calendar cal = Calendar.getInstance();
                    // Today becomes the default for both the shown date and prefereddate, so a
                    // save works without opening the picker.
                    String onvehicle_date = sdf.format(cal.getTime());

                    // Set the formatted date to the TextView
                    txtdate.setText(onvehicle_date);
                    DateFormat dateFormatfirst = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
                    prefereddate = dateFormatfirst.format(cal.getTime());


                    // String.valueOf turns a null status into "null", which hides the form.
                    if (String.valueOf(data.getStatus()).equalsIgnoreCase("Assigned") || String.valueOf(data.getStatus()).equalsIgnoreCase("WIP")) {
                        lyt.setVisibility(View.VISIBLE);
                    }
                    else {
                        lyt.setVisibility(View.GONE);
                    }
                    // Called only after hashid is set, because the row-list URL ends with it.
                    getallmaterial();
                }
            }
            @Override
            public void onFailure(Call<WorkOrderdata_response> call, Throwable t) {
                progressDialog.dismiss();
                lyt.setVisibility(View.GONE);
                Toast.makeText(getActivity(), t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads the raw body and parses it with Gson into an array of rows. A body of exactly "{}"
     * means no rows and leaves the current list and adapter untouched.
     */
    public void getallmaterial() {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        AppUtils apppUtils = new AppUtils(getActivity());
        String suffix = apppUtils.getBaseurl()+"/api/admin/work_order/work_order/adminlistdetails/table/" + hashid;

        DeCryptor decryptor = new DeCryptor();
        String token = decryptor.doDecryption(
                sharedPrefManager.getSPToken(), getActivity());
        Call<ResponseBody> call;
        call = apiInterface.allworkstatus(token, suffix);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.code() == 201||response.code() == 200) {
                    String responsemain = "";
                    try {
                        // The body can be read only once. If reading fails, the method returns
                        // without changing the list.
                        responsemain = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    if (responsemain.equalsIgnoreCase("{}")) {
                    }
                    else {
                        Gson gson = new Gson();
                        WorkdetailsmainResponse[] responseData = gson.fromJson(responsemain, WorkdetailsmainResponse[].class);
                        // New lists are created rather than cleared, so an earlier adapter keeps
                        // its own lists.
                        id_2 = new ArrayList<>();
                        name = new ArrayList<>();
                        sttime = new ArrayList<>();
                        stdate = new ArrayList<>();
                        entime = new ArrayList<>();
                        endate = new ArrayList<>();
                        des = new ArrayList<>();
                        stat = new ArrayList<>();
                        tecid = new ArrayList<>();
                        hrcost = new ArrayList<>();

                        for (int i=0;i<responseData.length;i++) {

                            // String.valueOf turns a missing field into the text "null", so the
                            // save check's "00:00:00" comparison never meets a null.
                            id_2.add(String.valueOf(responseData[i].getData().getId()));
                            name.add(String.valueOf(responseData[i].getData().getName()));
                            sttime.add(String.valueOf(responseData[i].getData().getStartTime()));
                            stdate.add(String.valueOf(responseData[i].getData().getStartDate()));
                            entime.add(String.valueOf(responseData[i].getData().getEndTime()));
                            endate.add(String.valueOf(responseData[i].getData().getEndDate()));
                            des.add(String.valueOf(responseData[i].getData().getDescription()));
                            stat.add(String.valueOf(responseData[i].getData().getStatus()));
                            tecid.add(String.valueOf(responseData[i].getData().getTechnician_id()));
                            hrcost.add(String.valueOf(responseData[i].getData().getHrcost()));

                        }

                        // The adapter reports the row position and the EditText to fill. The
                        // EditText is remembered, and the launcher callback appends the recognized
                        // text to it.
                        adapter = new WorkDetails_adapter(getActivity(), id_2, name, sttime, stdate, entime, endate, des, stat, tecid, hrcost, getActivity(),hashid,(position, editText) -> {
                            currentTargetEditText = editText; // track which field to fill
                            startSpeechToText();
                        });
                        upcomelist.setAdapter(adapter);
                    }
                }
            }

            // On failure only the progress dialog closes, and the previous rows stay on screen.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();

            }
        });


    }

    /**
     * Launches through speechLauncher, so the result goes to the callback registered in
     * onCreateView rather than to onActivityResult.
     */
    private void startSpeechToText() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak now...");

        speechLauncher.launch(intent);
    }


    public void awake() {
        workDetailsFragment = this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is cleared only if it still points at this instance, so a newer instance
        // registered by awake keeps its entry.
        if (workDetailsFragment == this) {
            workDetailsFragment = null;
        }
    }

    List<WorkStatusDetails> workStatusDetails = null;

    /**
     * wid is the work order id from the "id" argument, used only in getWorkOrderData's URL.
     */
    String wid = "";

}

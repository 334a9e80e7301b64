/*
 * Lists the inspection schedules for one chosen day and reloads them whenever the user picks
 * another date. onCreateView builds the API client and preference store, binds the views,
 * registers this instance, sets the date to today, wires the date row, and then either fetches at
 * once or, when offline, shows a one-button notice. The date is kept in two forms: prefereddate,
 * in yyyy-MM-dd, goes into the request URL, and a "dd MMM , yyyy" label goes on screen.
 * viewscheduleinspections shows a modal spinner, decrypts the stored token, and requests that
 * day's schedules. Its callback puts a new adapter on the RecyclerView, using an empty list when
 * there is nothing to show.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Adapter.AssetInspectionMainAdapter;
import com.lorsarix.lorsarix.Model.ScheduleData;
import com.lorsarix.lorsarix.Model.ScheduleDatum;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssetInspection_MainFragment extends Fragment {

    RecyclerView rview_schedules;
    TextView txtdate;

    /**
     * Static, so every instance shares it; each offline start replaces it with a new notice
     * dialog.
     */
    public static Dialog dialog;

    /**
     * Starts empty but initializeDate fills it with today's date before any request can read it.
     */
    public String prefereddate = "";
    SharedPrefManager sharedPrefManager;
    APIServices apiInterface;
    ProgressDialog progressDialog ;
    AssetInspectionMainAdapter assetInspectionMainAdapter;
    LinearLayout lytdate, lytinspection;
    static Button ok, cancel;
    static TextView errormsg;

    AppUtils utils;
    ArrayList<String> status_list;
    boolean[] selectedstatus;
    /**
     * Fires after the user confirms a date in the picker opened from the date row, and reuses the
     * formats of initializeDate so the label and the query stay in step.
     */
    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, year);
            // monthOfYear is zero-based, as Calendar.MONTH expects, so index 2 is written as 03 in
            // the query and as Mar on the label.
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            prefereddate = dateFormat.format(cal.getTime());
            String formattedDate = new SimpleDateFormat("dd MMM , yyyy", Locale.US).format(cal.getTime());
            txtdate.setText(formattedDate);

            // Each confirmed date starts a new request, whether or not it differs from the current
            // one.
            viewscheduleinspections();
        }
    };
    /**
     * Holds the instance most recently created, which awake() sets during onCreateView.
     */
    public static AssetInspection_MainFragment assetinspection;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.assetinspection_mainfragment,container,false);
        Utilities.setVisibilitiesFoBottombar(getActivity());
        utils = new AppUtils(getActivity());

        RetrofitClient retrofitClient = new RetrofitClient();
        apiInterface= RetrofitClient.getClient().create(APIServices.class);
        sharedPrefManager=new SharedPrefManager(getActivity());

        // initView must run before initializeDate and initListener, because both use views that it
        // looks up.
        initView(view);
        awake();
        initializeDate();
        initListener();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rview_schedules.setLayoutManager(linearLayoutManager);
        // The list is rebuilt by swapping adapters, not by resizing the RecyclerView, which allows
        // the fixed-size hint.
        rview_schedules.setHasFixedSize(true);

        selectedstatus = new boolean[]{true, false};

        // Only the first load checks the network; later loads from the date picker go ahead
        // without this check.
        boolean connection = Utilities.getInstance(getActivity()).isNetAvailable();

        if (connection){
            viewscheduleinspections();

        }else {

            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.singledialog);
            // Not cancelable, so the notice goes away only through its OK button.
            dialog.setCancelable(false);
            ok = (Button) dialog
                    .findViewById(R.id.ok);

            errormsg = (TextView) dialog
                    .findViewById(R.id.errormsg);
            errormsg.setText("Sorry,no Internet connection,Please connect to Mobiledata or Wifi");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        return view;
    }


    /**
     * Sets the same two date forms as the picker listener, using the device's current day.
     */
    public void initializeDate(){
        /** getting current date time using calender class*/

        Calendar c = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
        prefereddate = dateFormat.format(c.getTime());
        String formattedDate = new SimpleDateFormat("dd MMM , yyyy",Locale.US).format(c.getTime());
        txtdate.setText(formattedDate);

    }

    public void initListener(){

        lytinspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        lytdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                int d = cal.get(Calendar.DAY_OF_MONTH);
                int m = cal.get(Calendar.MONTH);
                int y = cal.get(Calendar.YEAR);
                // The picker always opens on today's date, not on the date currently shown.
                new DatePickerDialog(getActivity(), date, y, m, d).show();
            }
        });
    }


    public void initView(View view){
        rview_schedules = (RecyclerView)view.findViewById(R.id.rview_schedules);
        txtdate =(TextView)view.findViewById(R.id.txtdate);
        lytinspection = (LinearLayout)view.findViewById(R.id.lytinspection);
        lytdate = (LinearLayout)view.findViewById(R.id.lytdate);
    }

    /**
     * Every call creates a new ProgressDialog and stores it in the field, so the callback
     * dismisses whichever dialog the field holds when the reply arrives.
     */
    public void viewscheduleinspections(){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        DeCryptor decryptor1 = new DeCryptor();
        // The token is stored encrypted and is decrypted again for each request.
        String decryptedtoken = decryptor1.doDecryption(sharedPrefManager.getSPToken(),getActivity());

        // The date string is appended to the query without encoding; yyyy-MM-dd needs none.
        String externalurl = utils.getBaseurl()+"/api/admin/inspection_scheduling/inspection_scheduling?search[inspection_schedulings.inspection_date]="+prefereddate;
        Call<ScheduleData> scheduleDataCall = apiInterface.viewSchedules(decryptedtoken,externalurl);
        scheduleDataCall.enqueue(new Callback<ScheduleData>() {
            @Override
            public void onResponse(Call<ScheduleData> call, Response<ScheduleData> response) {
                // Gone with its activity (rotated, closed): the dialog went with its window.
                if (getActivity() == null) {
                    return;
                }
                progressDialog.dismiss();
                // Any code other than 200 and 403 clears the list and shows a message.
                if (response.code()==200){
                    // A non-empty list gets a fresh adapter; the date goes with it so the rows
                    // know which day they belong to.
                    if (response.body().getData().size()!=0){
                        new ArrayList<>();
                        assetInspectionMainAdapter = new AssetInspectionMainAdapter(getActivity(),response.body().getData(),getActivity(),prefereddate);
                        rview_schedules.setAdapter(assetInspectionMainAdapter);

                    }else {
                        // An empty adapter replaces the previous day's rows, so an empty day does
                        // not keep showing the old list.
                        ArrayList<ScheduleDatum> scheduleData = new ArrayList<>();
                        assetInspectionMainAdapter = new AssetInspectionMainAdapter(getActivity(),scheduleData,getActivity(),prefereddate);
                        rview_schedules.setAdapter(assetInspectionMainAdapter);
                        Toast.makeText(getActivity(),"Sorry , You do not have assigned schedules for this day...", Toast.LENGTH_LONG).show();

                    }

                }else if (response.code()==403){
                    // Unlike the other outcomes, the current adapter stays in place, so the last
                    // loaded list stays visible.
                    Toast.makeText(getActivity(),"Access Denied...", Toast.LENGTH_LONG).show();
                }else {
                    assetInspectionMainAdapter = new AssetInspectionMainAdapter(getActivity(),new ArrayList<ScheduleDatum>(),getActivity(),prefereddate);
                    rview_schedules.setAdapter(assetInspectionMainAdapter);
                    Toast.makeText(getActivity(),"Unable to load schedules, please try again...", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ScheduleData> call, Throwable t) {
                // Same activity check as onResponse: without a host there is no context for the
                // adapter or the toast.
                if (getActivity() == null) {
                    return;
                }
                progressDialog.dismiss();
                // A network failure clears the list in the same way as an unexpected status code,
                // but with a message that points to the connection.
                assetInspectionMainAdapter = new AssetInspectionMainAdapter(getActivity(),new ArrayList<ScheduleDatum>(),getActivity(),prefereddate);
                rview_schedules.setAdapter(assetInspectionMainAdapter);
                Toast.makeText(getActivity(),"Unable to load schedules, please check your connection...", Toast.LENGTH_LONG).show();

            }
        });

    }

    /**
     * Called from onCreateView, so the static reference always points to the latest view creation.
     */
    public void awake(){
        assetinspection = this;
    }
}

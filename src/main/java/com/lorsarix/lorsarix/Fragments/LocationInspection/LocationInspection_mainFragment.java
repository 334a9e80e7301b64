/*
 * Lists the facility inspection schedules for one day, today by default, and reloads them when
 * another day is picked. onCreateView sets up the service, the views and the date, then loads only
 * if the network is available; otherwise it shows a one-button notice and loads nothing.
 * viewscheduleinspections queries by prefereddate in yyyy-MM-dd form. It installs a new adapter
 * for each outcome except 403, which only shows a toast and leaves the previous rows in place.
 */
package com.lorsarix.lorsarix.Fragments.LocationInspection;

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

import com.lorsarix.lorsarix.Model.LOcationScheduledata;
import com.lorsarix.lorsarix.Model.LocationScheduleResponse;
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
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationInspection_mainFragment extends Fragment {
    /**
     * Static, so all instances share them; they are reassigned each time the offline notice is
     * built.
     */
    static Button ok, cancel;
    static TextView errormsg;
    public static Dialog dialog;
    /**
     * Set by awake, so it points at the most recently created instance.
     */
    public static LocationInspection_mainFragment assetinspection;
    RecyclerView rview_schedules;
    LinearLayout lytinspection, lytdate;
    TextView txtdate;
    TextView headertxt;
    AppUtils utils;
    APIServices apiInterface;
    ProgressDialog progressDialog;
    Locationinspection_mainadapter assetInspectionMainAdapter;
    SharedPrefManager sharedPrefManager;
    /**
     * Selected day as yyyy-MM-dd; it is sent as the inspection_date filter and handed to the
     * adapter.
     */
    public String prefereddate = "";
    boolean[] selectedstatus;
    ArrayList<String> status_list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.assetinspection_mainfragment, container, false);
        Utilities.setVisibilitiesFoBottombar(getActivity());
        // The helper, the service and the token store are built first because
        // viewscheduleinspections needs them at the end of this method.
        utils = new AppUtils(getActivity());
        new RetrofitClient();
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        sharedPrefManager = new SharedPrefManager(getActivity());
        initView(view);
        headertxt.setText("Location Inspection");
        awake();

        // Runs after initView because it writes txtdate, and before the first load because it sets
        // prefereddate.
        initializeDate();
        initListener();
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(getActivity());
        rview_schedules.setLayoutManager(linearlayoutmanager);
        rview_schedules.setHasFixedSize(true);

        selectedstatus = new boolean[]{true, false};
        // Without a network the first load is skipped; picking a date later still calls
        // viewscheduleinspections.
        if (Utilities.getInstance(getActivity()).isNetAvailable()) {
            viewscheduleinspections();
        } else {

            // The notice is not cancelable, so only its OK button closes it.
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.singledialog);
            dialog.setCancelable(false);
            ok = (Button) dialog.findViewById(R.id.ok);
            errormsg = (TextView) dialog.findViewById(R.id.errormsg);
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
     * Both texts come from the same Calendar instant, so the day shown and the day queried agree;
     * Locale.US keeps month names English.
     */
    public void initializeDate() {
        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        prefereddate = dateFormat.format(calendar.getTime());
        dateFormat = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
        String date = dateFormat.format(calendar.getTime());
        txtdate.setText(date);
    }

    public void initListener() {

        lytinspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        lytdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mMonth = c.get(Calendar.MONTH);
                int mYear = c.get(Calendar.YEAR);
                // Opens on today rather than on the day currently selected.
                new DatePickerDialog(getActivity(), date, mYear, mMonth, mDay).show();
            }
        });
    }

    public void initView(View view) {
        headertxt = (TextView) view.findViewById(R.id.textView2);
        rview_schedules = (RecyclerView) view.findViewById(R.id.rview_schedules);
        txtdate = (TextView) view.findViewById(R.id.txtdate);
        lytinspection = (LinearLayout) view.findViewById(R.id.lytinspection);
        lytdate = (LinearLayout) view.findViewById(R.id.lytdate);


    }

    /**
     * Rewrites prefereddate and the label from the picked day, with month zero-based as
     * Calendar.set takes it, then reloads the list.
     */
    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Calendar c = Calendar.getInstance();
            c.set(year, month, day);

            //CHANGE date format as needed
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            prefereddate = dateFormat.format(c.getTime());
            dateFormat = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
            String date = dateFormat.format(c.getTime());
            txtdate.setText(date);
            viewscheduleinspections();
        }
    };

    public void viewscheduleinspections() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        String baseurl = utils.getBaseurl();
        // The day is the only filter; it is appended without encoding, which its digits and dashes
        // do not need.
        String url = baseurl + "/api/admin/inspection_scheduling/facility_scheduling?search[facility_schedulings.inspection_date]=" + prefereddate;
        Call<LOcationScheduledata> response = apiInterface.viewLocationSchedules(token, url);
        response.enqueue(new Callback<LOcationScheduledata>() {
            @Override
            public void onResponse(Call<LOcationScheduledata> call, Response<LOcationScheduledata> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    // A 200 body is expected to carry a data list. An empty list installs an empty
                    // adapter and shows the no-schedules toast.
                    if (response.body().getData().size() != 0) {

                        List<LocationScheduleResponse> schedulerlist = new ArrayList<>();
                        schedulerlist = response.body().getData();
                        assetInspectionMainAdapter = new Locationinspection_mainadapter(getActivity(), response.body().getData(), getActivity(), prefereddate);
                        rview_schedules.setAdapter(assetInspectionMainAdapter);

                    } else {
                        ArrayList<LocationScheduleResponse> schedulerlist = new ArrayList<>();
                        assetInspectionMainAdapter = new Locationinspection_mainadapter(getActivity(), schedulerlist, getActivity(), prefereddate);
                        rview_schedules.setAdapter(assetInspectionMainAdapter);
                        Toast.makeText(getActivity(), "Sorry , You do not have assigned schedules for this day...", Toast.LENGTH_LONG).show();

                    }
                } else if (response.code() == 403) {

                    Toast.makeText(getActivity(), "Access Denied...", Toast.LENGTH_LONG).show();
                } else {
                    // Any other status code clears the list and asks the user to retry.
                    assetInspectionMainAdapter = new Locationinspection_mainadapter(getActivity(), new ArrayList<LocationScheduleResponse>(), getActivity(), prefereddate);
                    rview_schedules.setAdapter(assetInspectionMainAdapter);
                    Toast.makeText(getActivity(), "Unable to load schedules, please try again...", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<LOcationScheduledata> call, Throwable t) {
                // A failed call clears the list and asks the user to check the connection.
                progressDialog.dismiss();
                assetInspectionMainAdapter = new Locationinspection_mainadapter(getActivity(), new ArrayList<LocationScheduleResponse>(), getActivity(), prefereddate);
                rview_schedules.setAdapter(assetInspectionMainAdapter);
                Toast.makeText(getActivity(), "Unable to load schedules, please check your connection...", Toast.LENGTH_LONG).show();
            }
        });
    }

    public void awake() {
        assetinspection = this;
    }
}

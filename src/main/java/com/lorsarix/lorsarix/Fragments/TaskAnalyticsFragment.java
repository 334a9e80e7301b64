/*
 * Shows task counts for the logged-in user's client over a chosen date range. On creation it binds
 * the views and reads the user and client ids. When the network is available it starts the
 * GetWorkstatus background task; otherwise it shows a single-button error dialog. Two date pickers
 * fill the from and to labels and store each choice as a yyyyMMdd integer. The get-details label
 * checks that the dates are in order, copies the label texts into the static fromdate and todate,
 * and reruns the task. The task calls WebServices.workcounts and has Parser read the reply, and on
 * success five counts decide whether the results layout is shown.
 */
package com.lorsarix.lorsarix.Fragments;

import org.json.JSONObject;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Model.CountryModel;
import com.lorsarix.lorsarix.Parsing.Parser;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.NetworkInformation;
import com.lorsarix.lorsarix.connection.WebServices;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TaskAnalyticsFragment extends Fragment {

    public static Dialog dialog;
    static Button ok, cancel;
    static TextView errormsg;
    /**
     * These start empty and are static, so the request made from onCreateView sends whatever range
     * was last set, which is empty before any get-details click.
     */
    static String response, parserResp, usertype, clientid, fromdate = "", todate = "";
    TextView txt_fromdate, txt_todate, txt_getdata, tv_country;
    LinearLayout layoutvisibliall;
    ProgressDialog pDialog;
    int mmonth1, myearof1;
    /**
     * These hold the yyyyMMdd forms of the picked from and to dates. Both start at 0, so
     * get-details with no dates picked passes the order check. Picking only a from date fails the
     * check, because the to value of 0 is smaller.
     */
    int balancefromdate, balancetodate;
    int mdate, mmonth, myearof, mdate1;
    ArrayList<CountryModel> countrymodel = null;
    ArrayList<CountryModel> view_country_array = new ArrayList<>();
    String[] countryarray = {"Baharin", "Canada", "Egypt", "Germany", "India", "Italy", "Jordan", "Kuwait", "Malaysia", "Oman", "Pakistan", "Saudi Arabia", "Singapore", "Sri Lanka", "UAE", "UK", "USA", "Others"};
    String[] countrycodearray = {"+973", "+1", "+20", "+49", "+91", "+39", "+962", "+965", "+60", "+968", "+92", "+966", "+65", "+94", "+971", "+44", "+1", "+999"};
    String countryname, countrycode, countryname1, gropid;
    int mhouur, mminutr;
    GetWorkstatus obj1;
    /**
     * These are filled from Parser's getters after a successful request.
     */
    int assigncount = 0;
    int notassigncount = 0;
    int completecount = 0;
    int rejectcount = 0;
    int cancelcount = 0;
    /**
     * The background task sets this, and onPostExecute checks it before any other failure so that
     * being offline is reported with a toast.
     */
    private Boolean neterror = false;
    String userid;
    AppUtils utils;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View gotorootview = inflater.inflate(R.layout.bookingfragment, container, false);

        initViews(gotorootview);

        utils = new AppUtils(getActivity());
        userid = utils.getLoginuserid();

        clientid = utils.getClientid();

        if (Utilities.getInstance(getActivity()).isNetAvailable()) {
            getwrkcount();
        } else {
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.singledialog);
            dialog.setCancelable(false);
            ok = dialog.findViewById(R.id.ok);
            errormsg = dialog.findViewById(R.id.errormsg);
            errormsg.setText("Sorry,no Internet connection,Please connect to Mobiledata or Wifi");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        initLiseners();

        return gotorootview;
    }

    private void getwrkcount() {

        obj1 = new GetWorkstatus();
        obj1.execute("");
    }

    private void initData(int assigncount, int notassigncount, int completecount, int rejectcount, int cancelcount) {

        // Only the assigned, not-assigned and cancelled counts decide visibility. completecount
        // and rejectcount do not affect it, so a range with only completed tasks keeps the layout
        // hidden.
        if (assigncount == 0 && notassigncount == 0 && cancelcount == 0) {
            layoutvisibliall.setVisibility(View.GONE);
        } else {
            layoutvisibliall.setVisibility(View.VISIBLE);
        }
    }

    private void initLiseners() {


        txt_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), date, mYear, mMonth,
                        mDay);
                dialog.show();

            }
        });

        txt_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(getActivity(), date1, mYear, mMonth,
                        mDay);
                // Only the to date is capped at the current time. A future from date is still
                // rejected by the order check, because it is larger than any allowed to date.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
            }
        });

        txt_getdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The two values are compared as integers, so equal dates pass. This works because
                // the year leads, followed by the two-digit month and then the day.
                if (balancetodate >= balancefromdate) {
                    // The label texts, in d/M/yyyy form as the listeners wrote them, are what get
                    // sent, not the integer forms.
                    fromdate = txt_fromdate.getText().toString().trim();
                    todate = txt_todate.getText().toString().trim();
                    getwrkcount();
                } else {
                    calldialogforerror("Please choose From date lesser than To Date");
                }
            }
        });

    }

    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(android.widget.DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {

            // The picker counts months from 0, hence the +1. The day and month are written without
            // leading zeros.
            txt_fromdate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

            // The value is parsed back from the label just written, so the integer always matches
            // the visible text.
            balancefromdate = callfunctionfordatetoint(txt_fromdate.getText().toString().trim());

            mdate = dayOfMonth;
            mmonth = monthOfYear + 1;
            myearof = year;
        }
    };

    final DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(android.widget.DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {

            txt_todate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

            balancetodate = callfunctionfordatetoint(txt_todate.getText().toString().trim());

            mdate1 = dayOfMonth;
            mmonth1 = monthOfYear + 1;
            myearof1 = year;
        }
    };

    private void initViews(View gotorootview) {

        txt_fromdate = gotorootview.findViewById(R.id.txt_fromdate);
        txt_todate = gotorootview.findViewById(R.id.txt_todate);
        txt_getdata = gotorootview.findViewById(R.id.txt_getdetails);
        layoutvisibliall = gotorootview.findViewById(R.id.layoutall);
        tv_country = gotorootview.findViewById(R.id.txt_countryname);

        // The results layout stays hidden until a successful request returns a non-zero count that
        // initData checks.
        layoutvisibliall.setVisibility(View.GONE);

    }

    // Turns a dd/MM/yyyy date into a yyyyMMdd number so dates can be compared.
    private int callfunctionfordatetoint(String datestr) {

        Date date = null;
        try {
            date = new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(datestr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reformatting through yyyy/MM/dd pads single digits; for example, day 5 of month 3
        // becomes 05 and 03. The joined number is then the year, two month digits and two day
        // digits, which sort in date order.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        String datepiker = sdf.format(date);
        String[] fromdatearray = datepiker.split("/");

        // The three parts are joined and parsed as an int, giving the eight-digit value that the
        // get-details check compares.
        return Integer.parseInt(fromdatearray[0] + fromdatearray[1] + fromdatearray[2]);
    }

    private void calldialogforerror(String msg) {
        // Replaces the shared static dialog, ok and errormsg with the views of this new dialog.
        // Because the dialog is not cancelable, the back button does not close it and only ok
        // does.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.singledialog);
        dialog.setCancelable(false);
        ok = dialog.findViewById(R.id.ok);
        errormsg = dialog.findViewById(R.id.errormsg);
        errormsg.setText(msg);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    private class GetWorkstatus extends AsyncTask<String, Void, String> {

        /**
         * This flag belongs to each instance and starts false, so each run reports failure only
         * for its own request.
         */
        private boolean failed;

        @Override
        protected void onPreExecute() {
            // The progress dialog cannot be cancelled, so it blocks input until onPostExecute
            // dismisses it, which every branch there does.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Loading...");
            pDialog.setCancelable(false);
            pDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // parserResp is reset so that a "1" left by an earlier run cannot count as success
                // when this request fails before parsing.
                parserResp = null;

                if (NetworkInformation.isNetworkAvailable(getActivity())) {
                    neterror = false;
                    response = WebServices.workcounts(clientid, fromdate, todate, userid);
                    // A null, empty or unreadable response counts as a failed request.
                    if (response != null && response.length() > 0) {
                        // This object is built only to check that the reply is JSON. A non-JSON
                        // reply throws here and goes to the catch block, which marks the run as
                        // failed.
                        new JSONObject(response);
                        parserResp = Parser.parseworkstatus(response);
                    } else {
                        failed = true;
                    }
                } else {
                    // When neterror is set, onPostExecute shows a toast instead of a dialog.
                    neterror = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            }
            return parserResp;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String s) {
            // The check reads the static parserResp, which is the same value that doInBackground
            // returned as s.
            if ("1".equals(parserResp)) {
                pDialog.dismiss();
                completecount = Parser.getTaskcompletcount();
                assigncount = Parser.getTaskassigncount();
                notassigncount = Parser.getTasknotassigncount();
                rejectcount = Parser.getTaskrejectcount();
                cancelcount = Parser.getTaskcancelcount();
                initData(assigncount, notassigncount, completecount, rejectcount, cancelcount);
            } else {
                // The checks run in order: offline, then a failed or unreadable request, then a
                // reply that parsed but did not return "1".
                if (neterror) {
                    Toast.makeText(getActivity(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
                    pDialog.dismiss();
                } else if (failed) {
                    pDialog.dismiss();
                    calldialogforerror("Unable to load task counts, please try again");
                } else {
                    pDialog.dismiss();
                    // For a parsed reply that did not return "1", the error text comes from
                    // Parser.
                    String msg = Parser.getTaskcounterror();

                    dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.singledialog);
                    dialog.setCancelable(false);
                    ok = dialog.findViewById(R.id.ok);
                    errormsg = dialog.findViewById(R.id.errormsg);
                    errormsg.setText(msg);
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                        }
                    });
                    dialog.show();
                }
            }
            // An AsyncTask instance can run only once, so a new one is stored here. getwrkcount
            // also creates its own instance before each run.
            obj1 = new GetWorkstatus();
        }
    }


}

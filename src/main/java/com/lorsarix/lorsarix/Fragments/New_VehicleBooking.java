/*
 * Collects a vehicle booking request on one screen and posts it to the server. onCreateView binds
 * the views and prefills employee and department from AppUtils. It starts two asynchronous lookups
 * that fill the division and department choices, sets today's date and time, then attaches the
 * listeners. Pickers and dialogs write both a display label and a separate field holding the value
 * the request sends. The division, department and employee ids live in string fields that start
 * empty and are set by lookups or user picks. Saving runs validation first and posts only when
 * every check passes, then shows a success dialog leading to the trips screen or an error dialog
 * with the server's message.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Adapter.AutoSuggestAdapter;
import com.lorsarix.lorsarix.Model.EmployeeResponse;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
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
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class New_VehicleBooking extends Fragment {
    EditText  edtpassangers,edtpurpose,edtname,edtphone,edtpickup,edtdestination;
    TextView  edtreqtype,txtpickupdate,txtpickuptime,txtreturndate,txtreturntime,passngerlabel,typelabel,txtdivision;
    Button btn_saveevent;
    /**
     * Ids sent with the booking; each starts empty, and validation refuses to save while any of
     * them is still empty. They are set from AppUtils at creation, by the division and department
     * lookups, or by the user's picks in the dialogs and dropdowns.
     */
    String str_deptid="",division_id="",str_empid="";
    /**
     * Dates are kept in the yyyy/MM/dd form the request sends, times in HH:mm:ss; initializeDate
     * sets both to now, as the labels show, and the pickers change them.
     */
    String pickupdate ="",pickuptime="",returndate="",returntime="";
    AppUtils utils;
    /**
     * Two pairs of parallel arrays: deptnamelist[i] is shown for deptidlist[i], and division[i]
     * for divisionid[i]. They stay null until getDept and getalldivision receive their responses.
     */
    String [] deptnamelist,deptidlist,division,divisionid;
    APIServices apiInterface;
    SharedPrefManager sharedPrefManager;
    AppCompatAutoCompleteTextView edtdept,edtemployee;
    /**
     * The employee lists are parallel by index and are replaced together on each successful
     * search, so position n in the suggestion list reads entry n of every list. timelist holds the
     * labels of the time dialog built most recently.
     */
    ArrayList<String> timelist=new ArrayList<>(),employeeid=new ArrayList<>(),employeename=new ArrayList<>(),employeecode = new ArrayList<>(),
            employeedeptid=new ArrayList<>(),employeedeptname=new ArrayList<>();


    AutoSuggestAdapter autoSuggestEmployeeAdapter;
    Handler handleremployee;
    /**
     * TRIGGER_AUTO_COMPLETE is only the message code the handler checks; AUTO_COMPLETE_DELAY is
     * the pause in milliseconds after the last text change before a search runs.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 500;
    private static final long AUTO_COMPLETE_DELAY = 500;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.new_vehiclebooking_layout, container, false);
        utils=new AppUtils(getActivity());
        sharedPrefManager=new SharedPrefManager(getActivity());
        apiInterface = RetrofitClient.getClient().create(APIServices.class);


        edtpassangers=v.findViewById(R.id.edtpassangers);
        edtpurpose=v.findViewById(R.id.edtpurpose);
        edtname=v.findViewById(R.id.edtname);
        edtphone=v.findViewById(R.id.edtphone);
        edtpickup=v.findViewById(R.id.edtpickup);
        edtdestination=v.findViewById(R.id.edtdestination);
        edtdept=v.findViewById(R.id.edtdept);
        edtemployee=v.findViewById(R.id.edtemployee);
        txtdivision=v.findViewById(R.id.txtdivision);
        edtreqtype=v.findViewById(R.id.edtreqtype);
        passngerlabel=v.findViewById(R.id.passngerlabel);
        typelabel=v.findViewById(R.id.typelabel);
        txtpickupdate=v.findViewById(R.id.txtpickupdate);
        txtpickuptime=v.findViewById(R.id.txtpickuptime);
        txtreturndate=v.findViewById(R.id.txtreturndate);
        txtreturntime=v.findViewById(R.id.txtreturntime);
        btn_saveevent=v.findViewById(R.id.btn_saveevent);


        utils.setCurrent_Fragment("newvehiclebooking");


        // The Html markup shows the label in black followed by a red asterisk, marking the field
        // as required.
        passngerlabel.setText(Html.fromHtml("<font color=#000000>Total Passangers</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        typelabel.setText(Html.fromHtml("<font color=#000000>Requirement Type</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));

        // Each prefill value is copied only when AppUtils has one; otherwise the field keeps its
        // empty default, and validation will ask for it.
        if(utils.getEmployeename()!=null) {
            edtemployee.setText(utils.getEmployeename());
        }
        if(utils.getEmployeeid()!=null){
            str_empid=utils.getEmployeeid();
        }
        if(utils.getEmployeedepartment()!=null){
            str_deptid=utils.getEmployeedepartment();
        }

        // Both lookups run asynchronously, and their callbacks later set the division and
        // department text and ids, possibly after the listeners below are attached.
        getalldivision();
        getDept();

        // The request sends pickupdate, pickuptime, returndate and returntime as they stand, so
        // they are given today's values before the user can save.
        initializeDate();
        initializeListners();
        return v;
    }

    /**
     * Sets pickup and return to the same current moment, writing each value twice: the request
     * form into the string fields and a readable form into the labels. For a clock reading of
     * 14:05:32, the labels show 02:05 PM and both time fields hold 14:05:32.
     */
    public void initializeDate() {
        timelist=new ArrayList<>();
        Calendar calendar = Calendar.getInstance();

        DateFormat rdftapi = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        pickupdate = rdftapi.format(calendar.getTime());
        returndate = rdftapi.format(calendar.getTime());

        SimpleDateFormat df = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
        String Formated_Date = df.format(calendar.getTime());
        txtpickupdate.setText(Formated_Date);
        txtreturndate.setText(Formated_Date);

        SimpleDateFormat tf = new SimpleDateFormat("hh:mm a", Locale.US);
        String Formated_time = tf.format(calendar.getTime());
        txtpickuptime.setText(Formated_time);
        txtreturntime.setText(Formated_time);
        pickuptime = returntime = new SimpleDateFormat("HH:mm:ss", Locale.US).format(calendar.getTime());
    }

    /**
     * Wires every picker, dropdown and button. It uses pdate and rdate, which exist as fields from
     * construction. It creates handleremployee only after adding the watcher that posts to it;
     * this works because the watcher touches the handler only when the employee text changes
     * later.
     */
    public void initializeListners() {

        txtpickupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                final int mMonth = c.get(Calendar.MONTH);
                final int mYear = c.get(Calendar.YEAR);
                // The picker always opens on today, whatever was picked before, and pdate receives
                // the choice.
                DatePickerDialog dp=new DatePickerDialog(getActivity(),pdate,mYear,mMonth,mDay);
                // Subtracting one second keeps today itself selectable while every earlier day is
                // blocked.
                dp.getDatePicker().setMinDate(System.currentTimeMillis()-1000);
                dp.show();
            }
        });


        txtpickuptime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timelist=new ArrayList<>();
                final ArrayList<String> inputtimelist=new ArrayList<String>();
                // The list starts at the exact current time, seconds included, so each stored
                // value carries the seconds of the moment the dialog opened: opened at 14:05:32,
                // the entries hold 14:05:32, 14:06:32 and onward.
                LocalTime mLocalTime = LocalTime.now();
                LocalTime endTime = LocalTime.of(23,59);
                DateTimeFormatter mDateTimeFormat =  DateTimeFormatter.ofPattern("hh:mm a");
                // 14:05 is shown as "02:05 PM" and stored as "14:05:00".
                DateTimeFormatter mDateTimeFormatinput =  DateTimeFormatter.ofPattern("HH:mm:ss");
                String formattedTime;
                // one entry per minute from now until the end of the day
                while(true)
                {
                    // The loop ends at the first minute that is past 23:59. Opened at 23:57:10,
                    // the list holds 23:57:10 and 23:58:10, and 23:59:10 ends it.
                    if(mLocalTime.isAfter(endTime) && !mLocalTime.equals(endTime))
                        break;
                    formattedTime = mLocalTime.format(mDateTimeFormat);
                    timelist.add(formattedTime);
                    inputtimelist.add(mLocalTime.format(mDateTimeFormatinput));
                    mLocalTime = mLocalTime.plusMinutes(1);
                }

                // time_array and inputtimelist share indexes, so the item index picked in the
                // dialog selects the label and the sent value together.
                String[] time_array = new String[timelist.size()];
                for(int i = 0; i< timelist.size(); i++){
                    time_array[i] = timelist.get(i);
                }

                ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
                View title = getLayoutInflater().inflate(R.layout.titlebar, null);
                builder.setCustomTitle(title);
                TextView head=title.findViewById(R.id.titletxt);
                head.setText("Select time");
                builder.setItems(time_array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        txtpickuptime.setText(time_array[item]);
                        // Only a choice in the dialog updates pickuptime; closing the dialog
                        // without one keeps the previous value.
                        pickuptime=inputtimelist.get(item);

                    }});

                builder.show();
            }
        });

        txtreturndate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                final int mMonth = c.get(Calendar.MONTH);
                final int mYear = c.get(Calendar.YEAR);
                // This picker works like the pickup picker, opening on today with earlier days
                // blocked, but it reports to rdate, so the return date is chosen independently of
                // the pickup date.
                DatePickerDialog dp=new DatePickerDialog(getActivity(),rdate,mYear,mMonth,mDay);
                dp.getDatePicker().setMinDate(System.currentTimeMillis()-1000);
                dp.show();
            }
        });

        btn_saveevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // savevehiclebokking runs only when validation passes; a failing check has already
                // shown its toast.
                if(validation())
                    savevehiclebokking();
            }
        });

        edtdept.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The clicked position belongs to the filtered dropdown, not to deptnamelist, so
                // the name is matched back to its index to find the id; with duplicate names the
                // first match wins.
                String itemClicked = (String) parent.getItemAtPosition(position);
                int pos=-1;
                for(int i=0;i<deptnamelist.length;i++){
                    if(deptnamelist[i].equals(itemClicked)){
                        pos=i;
                        break;
                    }
                }
                edtdept.setText(deptnamelist[pos]);
                str_deptid=deptidlist[pos];
            }
        });

        edtdept.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edtdept.showDropDown();
                // Returning false lets normal touch handling, such as focus and cursor placement,
                // continue after the full list is shown.
                return false;
            }
        });


        edtreqtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen label text is what edtreqtype holds and what the request sends as the
                // requirement type.
                final String[] reqtype_array = new String[]{"Personal","Official"};

                ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
                View title = getLayoutInflater().inflate(R.layout.titlebar, null);
                builder.setCustomTitle(title);
                TextView head=title.findViewById(R.id.titletxt);
                head.setText("Select Requirement Type");
                builder.setItems(reqtype_array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        edtreqtype.setText(reqtype_array[item]);

                    }});

                builder.show();
            }
        });

        txtdivision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This dialog uses the arrays filled by getalldivision; the item index picks both
                // the name and its matching id.
                final String[] dept_array = division;

                ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
                View title = getLayoutInflater().inflate(R.layout.titlebar, null);
                builder.setCustomTitle(title);
                TextView head=title.findViewById(R.id.titletxt);
                head.setText("Select Division");
                builder.setItems(dept_array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        txtdivision.setText(dept_array[item]);
                        division_id=divisionid[item];

                    }});

                builder.show();
            }
        });

        txtreturntime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The return time list is built the same way as the pickup list, starting at the
                // current time, and a choice writes returntime.
                timelist=new ArrayList<>();
                final ArrayList<String> inputtimelist=new ArrayList<String>();
                LocalTime mLocalTime = LocalTime.now();
                LocalTime endTime = LocalTime.of(23,59);
                DateTimeFormatter mDateTimeFormat =  DateTimeFormatter.ofPattern("hh:mm a");
                DateTimeFormatter mDateTimeFormatinput =  DateTimeFormatter.ofPattern("HH:mm:ss");
                String formattedTime;
                // one entry per minute from now until the end of the day
                while(true)
                {
                    if(mLocalTime.isAfter(endTime) && !mLocalTime.equals(endTime))
                        break;
                    formattedTime = mLocalTime.format(mDateTimeFormat);
                    timelist.add(formattedTime);
                    inputtimelist.add(mLocalTime.format(mDateTimeFormatinput));
                    mLocalTime = mLocalTime.plusMinutes(1);
                }

                String[] time_array = new String[timelist.size()];
                for(int i = 0; i< timelist.size(); i++){
                    time_array[i] = timelist.get(i);
                }

                ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
                View title = getLayoutInflater().inflate(R.layout.titlebar, null);
                builder.setCustomTitle(title);
                TextView head=title.findViewById(R.id.titletxt);
                head.setText("Select time");
                builder.setItems(time_array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        txtreturntime.setText(time_array[item]);
                        returntime=inputtimelist.get(item);

                    }});

                builder.show();
            }
        });

        autoSuggestEmployeeAdapter = new AutoSuggestAdapter(getActivity(),
                android.R.layout.simple_list_item_2);
        // Suggestions show only after two characters; the searches themselves are started by the
        // handler below.
        edtemployee.setThreshold(2);
        edtemployee.setAdapter(autoSuggestEmployeeAdapter);
        edtemployee.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(edtemployee.getWindowToken(), 0);
                // position indexes the lists filled by the latest getEmployee, in the order passed
                // to the adapter. Choosing an employee also sets their department name and id,
                // overriding any earlier department choice. The setText call changes the text, so
                // the watcher schedules another search as well.
                edtemployee.setText(employeename.get(position));
                str_empid=employeeid.get(position);
                edtdept.setText(employeedeptname.get(position));
                str_deptid=employeedeptid.get(position);
            }
        });
        edtemployee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removing the pending message before posting a new one means only the last change
                // within 500 ms reaches the handler, so typing four letters quickly gives a single
                // search.
                handleremployee.removeMessages(TRIGGER_AUTO_COMPLETE);
                handleremployee.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE,
                        AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Created without a looper argument, the handler runs on the thread that builds it, here
        // the main thread, so getEmployee starts there and may touch views.
        handleremployee = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    // Empty text starts no request, for example after a search without results has
                    // cleared the field.
                    if (!TextUtils.isEmpty(edtemployee.getText())) {
                        getEmployee(edtemployee.getText().toString());
                    }
                }
                return false;
            }
        });

    }

    /**
     * Posts the booking, blocking the screen with a non-cancellable progress dialog until either
     * callback dismisses it. A network failure dismisses the dialog and shows an error message.
     */
    public void savevehiclebokking() {
        // Cancellation is off, so the dialog stays until a callback dismisses it.
        final ProgressDialog progressdialog = new ProgressDialog(getActivity());
        progressdialog.setMessage("Loading");
        progressdialog.setCancelable(false);
        progressdialog.show();

        String company_id = utils.getCurrentCompany();

        String url = utils.getBaseurl()+"api/admin/vehicle_booking/vehicle_booking";

        // The stored token is decrypted anew for each request rather than kept in a field.
        DeCryptor decryption=new DeCryptor();
//        Decryption method to convert cipher text to plain text
        String Token_Value=decryption.doDecryption(sharedPrefManager.getSPToken(),getActivity());

        // The argument order follows the APIServices method. The dates and times are the
        // request-form strings, not the label texts, while the requirement type is the label text
        // itself.
        Call<ResponseBody> call = apiInterface.addvehiclebookingrequest(Token_Value, url, company_id,
                division_id, str_deptid,str_empid,edtpassangers.getText().toString(),edtpurpose.getText().toString(),edtname.getText().toString(),edtphone.getText().toString()
                ,edtpickup.getText().toString(),pickupdate,pickuptime,edtdestination.getText().toString(),returndate,returntime,edtreqtype.getText().toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressdialog.dismiss();
                // Only status 201 counts as success; any other status, 200 included, goes to the
                // error branch.
                if(response.code()==201){
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.singledialog);
                    dialog.setCancelable(false);
                    Button ok = (Button) dialog.findViewById(R.id.ok);
                    TextView errormsg = (TextView) dialog.findViewById(R.id.errormsg);

                    errormsg.setText("Vehicle Booking created");

                    ok.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // OK replaces the main fragment with YourTrips_fragment under the tag
                            // shown, passing an empty argument bundle, and then closes the dialog.
                            Fragment mainfragment = new YourTrips_fragment();
                            Bundle bundle = new Bundle();
                            mainfragment.setArguments(bundle);
                            Utilities.getInstance(getActivity()).changemainFragment(mainfragment, "AssetInspection_MainFragment", getActivity());

                            dialog.cancel();
                        }
                    });
                    dialog.show();
                }
                else{
                    String error_msg="",errobje=null;
                    try {
                        // If reading the error body throws, errobje stays null.
                        errobje=response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        // The first entry of an errors array wins over a top-level message. A body
                        // that has neither, or is not JSON, leaves error_msg empty, and the dialog
                        // opens with blank text.
                        JSONObject errorjson=new JSONObject(errobje);
                        if(errorjson.has("errors")){
                            error_msg=errorjson.getJSONArray("errors").getJSONObject(0).getString("message");
                        }
                        else{
                            if(errorjson.has("message")){
                                error_msg=errorjson.getString("message");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callalertdialog(error_msg);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressdialog.dismiss();
                // The fragment may have been detached while the request was pending; getActivity
                // is then null and no dialog is built.
                if(getActivity()!=null)
                    callalertdialog("Unable to save the booking. Please check your connection and try again.");
            }
        });

    }
    /**
     * Shows errormsg in a non-cancellable dialog that reuses the exitapp_fragment layout; both of
     * its buttons only close it.
     */
    private void callalertdialog(String errormsg) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exitapp_fragment);
        dialog.setCancelable(false);
        Button ok = (Button) dialog.findViewById(R.id.ok);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        TextView errmsg = (TextView) dialog.findViewById(R.id.errormsg);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        errmsg.setText(errormsg);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one, so a single toast names
     * it. Ids are compared with the empty string, texts are checked only for emptiness, and
     * edtname and edtphone are not checked.
     */
    public boolean validation() {
        boolean status = true;
        if (division_id.equals("")) {
            status = false;
            Toast toast = Toast.makeText(getActivity(), "Division field is required.", Toast.LENGTH_LONG);
            toast.show();
        }
        else if (str_deptid.equals("")) {
            status = false;
            Toast toast = Toast.makeText(getActivity(), "Department field is required.", Toast.LENGTH_LONG);
            toast.show();
        }
        else if (str_empid.equals("")) {
            status = false;
            Toast toast = Toast.makeText(getActivity(), "Employee field is required.", Toast.LENGTH_LONG);
            toast.show();
        }
        else if (edtpassangers.getText().toString().equals("")) {
            status = false;
            Toast toast = Toast.makeText(getActivity(), "Total Passangers field is required.", Toast.LENGTH_LONG);
            toast.show();
        }
        else if (edtreqtype.getText().toString().equals("")) {
            status = false;
            Toast toast = Toast.makeText(getActivity(), "Requirement Type field is required.", Toast.LENGTH_LONG);
            toast.show();
        }
        else if (edtpurpose.getText().toString().equals("")) {
            status = false;
            Toast toast = Toast.makeText(getActivity(), "Purpose field is required.", Toast.LENGTH_LONG);
            toast.show();
        }
        else if (edtpickup.getText().toString().equals("")) {
            status = false;
            Toast toast = Toast.makeText(getActivity(), "Pickup field is required.", Toast.LENGTH_LONG);
            toast.show();
        }
        else if (edtdestination.getText().toString().equals("")) {
            status = false;
            Toast toast = Toast.makeText(getActivity(), "Destination field is required.", Toast.LENGTH_LONG);
            toast.show();
        }

        return status;
    }

    /**
     * rdate and pdate are fields built when the fragment is constructed, so initializeListners can
     * hand them to the date pickers.
     */
    final DatePickerDialog.OnDateSetListener rdate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            Calendar calender1 = Calendar.getInstance();
            // set changes only year, month and day; the time of day stays at the current one,
            // which neither format uses. monthOfYear is zero-based like Calendar's own months, so
            // 2 formats as 03.
            calender1.set(year, monthOfYear, dayOfMonth);


            DateFormat rdftapi = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
            returndate = rdftapi.format(calender1.getTime());

            SimpleDateFormat df = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
            String Formated_Date = df.format(calender1.getTime());
            txtreturndate.setText(Formated_Date);

        }

    };


    final DatePickerDialog.OnDateSetListener pdate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            Calendar calender1 = Calendar.getInstance();
            calender1.set(year, monthOfYear, dayOfMonth);


            // The request form goes to pickupdate and the readable form to the label, matching
            // what initializeDate writes.
            DateFormat rdftapi = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
            pickupdate = rdftapi.format(calender1.getTime());

            SimpleDateFormat df = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
            String Formated_Date = df.format(calender1.getTime());
            txtpickupdate.setText(Formated_Date);

        }

    };

    /**
     * Searches employees matching searchString, narrowed by the current division from AppUtils,
     * the company and str_deptid; an empty str_deptid is still sent as an empty parameter.
     */
    public void getEmployee(String searchString){
        // Uri.encode escapes the typed text so spaces and symbols stay inside the q parameter.
        final String url=utils.getBaseurl()+"api/admin/company/employee/list?q="+Uri.encode(searchString)+"&divisionId="+utils.getCurrdivisionid()+"&companyId="+
                utils.getCurrentCompany()+"&department_id="+str_deptid;
        DeCryptor decryption=new DeCryptor();
//        Decryption method to convert cipher text to plain text
        String Token_Value=decryption.doDecryption(sharedPrefManager.getSPToken(),getActivity());
        Call<EmployeeResponse> call=apiInterface.getEmployeeList(url,Token_Value);
        call.enqueue(new Callback<EmployeeResponse>() {
            @Override
            public void onResponse(Call<EmployeeResponse> call, Response<EmployeeResponse> response) {
                // Only a 200 with a nonzero total replaces the lists; anything else clears the
                // employee text, which the handler then ignores because it is empty.
                if(response.code()==200 && response.body().getTotalCount()!=0){
                    // New lists are built rather than cleared, so all five are swapped together,
                    // and the loop adds one entry to each per item, keeping them the same length.
                    employeeid = new ArrayList<>();
                    employeename=new ArrayList<>();
                    employeecode=new ArrayList<>();
                    employeedeptid=new ArrayList<>();
                    employeedeptname=new ArrayList<>();
                    for(int i1=0;i1<response.body().getItems().size();i1++){
                        employeeid.add(String.valueOf(response.body().getItems().get(i1).getData().getUid()));
                        employeename.add(String.valueOf(response.body().getItems().get(i1).getData().getName()));
                        employeecode.add(String.valueOf(response.body().getItems().get(i1).getData().getCode()));
                        // employeedeptname is filled from getDepartment_id and employeedeptid from
                        // getDepartmentid; onItemClick shows the first and sends the second.
                        employeedeptname.add(String.valueOf(response.body().getItems().get(i1).getData().getDepartment_id()));
                        employeedeptid.add(String.valueOf(response.body().getItems().get(i1).getData().getDepartmentid()));
                    }
                    // Names and codes reach the adapter in the same order as the lists, which
                    // keeps dropdown positions aligned with them.
                    autoSuggestEmployeeAdapter.setData(employeename,employeecode);
                    autoSuggestEmployeeAdapter.notifyDataSetChanged();
                }
                else{
                    edtemployee.setText("");
                }

            }

            // A failed search changes nothing, and the previous suggestions stay.
            @Override
            public void onFailure(Call<EmployeeResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Loads departments, keeps only entries whose status is Show, and fills the parallel name and
     * id arrays used by the dropdown.
     */
    public void getDept() {
        String url = utils.getBaseurl()+"api/admin/department/department";
        DeCryptor decryption=new DeCryptor();
//        Decryption method to convert cipher text to plain text
        String Token_Value=decryption.doDecryption(sharedPrefManager.getSPToken(),getActivity());
        Call<JsonElement> call = apiInterface.getPasscount(url, Token_Value);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if(response.body()!=null && response.body().isJsonObject()){
                    JsonObject resobj = response.body().getAsJsonObject();
                    if(resobj.has("data") && resobj.get("data").isJsonArray()){
                        JsonArray resultsArray = resobj.get("data").getAsJsonArray();
                        ArrayList<String> nameArray = new ArrayList<String>();
                        ArrayList<String> apiidlist = new ArrayList<String>();
                        for (int i = 0; i < resultsArray.size(); i++) {
                            JsonObject obj = resultsArray.get(i).getAsJsonObject();
                            // Each entry is read for status, name and api_id as strings; an entry
                            // with another status is skipped, so its id never appears in
                            // deptidlist.
                            if(obj.get("status").getAsString().equals("Show")) {
                                nameArray.add(obj.get("name").getAsString());
                                apiidlist.add(obj.get("api_id").getAsString());
                            }
                        }
                        deptnamelist=new String[apiidlist.size()];
                        deptidlist=new String[apiidlist.size()];
                        for(int i=0;i<apiidlist.size();i++){
                            deptnamelist[i]=nameArray.get(i);
                            deptidlist[i]=apiidlist.get(i);
                            // The department matching the employee's stored department fills the
                            // text at load time; str_deptid was already set from AppUtils in
                            // onCreateView.
                            if(apiidlist.get(i).equals(utils.getEmployeedepartment()))
                                edtdept.setText(nameArray.get(i));
                        }

                        // The adapter needs a Context, so it is attached only while the fragment
                        // still has an activity.
                        if(getActivity()!=null){
                            ArrayAdapter<String> adapter;
                            adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, deptnamelist);
                            edtdept.setAdapter(adapter);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
            }
        });
    }

    /**
     * Loads the company's divisions as one JSON object whose keys are division ids and whose
     * values are names, and preselects the division stored in AppUtils.
     */
    public void getalldivision() {
        String company_id = utils.getCurrentCompany();
        String url = utils.getBaseurl() + "/api/admin/company/division/list/" + company_id;

        DeCryptor decryption=new DeCryptor();
//    Decryption method to convert cipher text to plain text
        String Token_Value=decryption.doDecryption(sharedPrefManager.getSPToken(),getActivity());

        Call<JsonObject> call = apiInterface.getDivisionforworkorder(Token_Value,url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Any status other than 200 leaves division and divisionid unset.
                if(response.code()==200){
                    JsonObject obj = response.body();
                    Set<Map.Entry<String, JsonElement>> entrySet = obj.entrySet();
                    division=new String[entrySet.size()];
                    divisionid=new String[entrySet.size()];


                    // i follows the order in which the entries are iterated, so division[i] and
                    // divisionid[i] always come from the same entry.
                    int i=0;
                    for (Map.Entry<String, JsonElement> entry : entrySet) {

                        division[i] = String.valueOf(entry.getValue().getAsString());
                        divisionid[i] = entry.getKey();
                        // Setting division_id here lets validation pass without the user opening
                        // the division dialog.
                        if(divisionid[i].equals(utils.getDivisionid())){
                            txtdivision.setText(division[i]);
                            division_id=divisionid[i];
                        }

                        i++;

                    }
                }
            }

            // A failure leaves division_id empty unless the user picks a division, and validation
            // blocks saving until then.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

}

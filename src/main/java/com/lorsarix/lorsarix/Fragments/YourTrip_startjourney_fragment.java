/*
 * Shows one vehicle booking and lets the user approve it, assign a driver and vehicle, start and
 * end the journey, and record trip expenses. onCreateView reads the booking's fields from the
 * fragment arguments and sets the first layout from the passed status. getTripDetails then loads
 * the booking from the server and adjusts that layout from the server data and the user's
 * permission flags. Each dialog copies its inputs into shared string fields and then calls a
 * network method that sends those same fields, so the fields must be set before that call. Fetched
 * expenses are written to the local TripExpense_database table and read back to fill the list.
 * Starting a trip posts an ongoing notification with id 0, and ending it cancels that id.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Adapter.ExpenseList_adapter;
import com.lorsarix.lorsarix.Database.TripExpense_database;
import com.lorsarix.lorsarix.Model.Expense;
import com.lorsarix.lorsarix.Model.ExpenseResponse;
import com.lorsarix.lorsarix.Model.SingleTripResponse;
import com.lorsarix.lorsarix.Model.TripExpenseModel;
import com.lorsarix.lorsarix.Model.Trip_data;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds all screen state as mutable fields shared between the dialogs and the Retrofit callbacks.
 * The callbacks run later on the main thread and write to the same views and fields the dialogs
 * use.
 */
public class YourTrip_startjourney_fragment extends Fragment {
    /**
     * Set by awake() during each onCreateView, so it always points to the most recently created
     * instance of this fragment.
     */
    public static YourTrip_startjourney_fragment yourTripStartjourneyFragment;
    AppUtils utils;
    Handler vehiclehandler,driverhandler;
    SharedPrefManager sharedPrefManager;
    /**
     * Filled by the assign-driver dialog and checked there before updatetrip sends them. An empty
     * string means no choice was made. The dialog does not clear them when it reopens, so an
     * earlier pick still counts as chosen.
     */
    String vehicleid = "",driverid = "",transport_notes="";
    RelativeLayout lytinprogress, lyt_level1,startlyt,endlyt,lyt_level2,approvelyt;
    Trip_data tripData;
    SeekBar lyt_seekbar;
    TextView txtcompletetime, txtcompletefuel, txtcompleteodo, vehiclename, txtstartfuel, txtodostart,txtstarted,txtaccept,
            txtreject,txttransaccept,txttransreject,txtdrivername,btn_driver,txtvb,txtemp,txtfirst,txtsecond,txtguestname;
    Button btnstart, btnend;
    LinearLayout lytexpns,firstapproval,secondapproval;
    ImageView imgcall,imgguestcall;

    RecyclerView rviewexpns;
    ExpenseList_adapter adapter;

    TextView txttrip, txtpickup, txtdrop, txtend, txtexpense, txtpassangers, reqtype;

    /**
     * Expense form values shared by calldialogforexpense, which fills them, addexpense, which
     * sends them, and getExpenses, which overwrites them with each stored row. After getExpenses
     * they hold the values of the last expense in its list.
     */
    String supplier_id = "", extype = "", rate = "", qty = "", refno = "", intent = "", odomtr = "", remark = "";
    /**
     * Written by the end-reading dialog just before endjourney reads them to build its request.
     */
    String id = "", endedtime = "", endodometer = "", endfuel = "", drivernotes = "";
    /**
     * Mostly copied from the fragment arguments. pickupdatetime is derived in onCreateView and
     * used as the query value for the driver lookup.
     */
    String pickupdatetime = "", vehicle = "", status = "", guestname = "", guestph = "", passanders = "", emp_phone = "", returndate = "", returntime = "",
            pickupdate = "", pickuptime = "", pickup = "", expenseid = "", destination = "", startedtime = "", startodometer = "", startfuel = "";

    /**
     * Three pairs of parallel arrays, where the same index gives a name and its id: suppliers,
     * drivers and vehicles. Each pair stays null until its request succeeds.
     */
    String[] str_emparr, str_empidarr,driveridlist,drivernamelist,vehicleidlist,vehiclenamelist;
    APIServices apiInterface;


    /**
     * Reassigned every time the assign-driver dialog opens. The getVehicles and getdrivers
     * callbacks set their adapters on whichever views these fields point to when the response
     * arrives.
     */
    AppCompatAutoCompleteTextView txtvehiclelist,txtdriverlist;

    /**
     * Stays null until showNotification runs in this instance. endjourney checks for null before
     * cancelling the notification.
     */
    NotificationManager notificationManager;

    /**
     * Inflates the layout and loads the booking from the arguments. It chooses the first
     * visibility from the passed status and wires all click handlers. Two requests are started
     * here, suppliers and trip details, and their callbacks update the view after this method
     * returns.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.startjourney_newlayout, container, false);
        // utils, sharedPrefManager and apiInterface must all exist before getallSuppliers runs,
        // because it reads the base URL, the token and the service from them.
        utils = new AppUtils(getActivity());
        RetrofitClient rc = new RetrofitClient();
        sharedPrefManager = new SharedPrefManager(getActivity());
        awake();
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        // Loads the supplier list early, so the supplier picker in the expense dialog normally has
        // its arrays filled by the time it is used.
        getallSuppliers();

        // Each value comes from getString. A missing key gives null, and guestname, guestph and
        // status are later compared with equals. Callers must therefore supply at least those
        // three keys.
        vehicle = getArguments().getString("vehicle");
        passanders = getArguments().getString("passangers");
        emp_phone = getArguments().getString("employeephone");
        guestname = getArguments().getString("guestname");
        guestph = getArguments().getString("guestph");
        returndate = getArguments().getString("returndate");
        returntime = getArguments().getString("returntime");
        pickup = getArguments().getString("pickup");
        destination = getArguments().getString("destination");
        pickupdate = getArguments().getString("pickupdate");
        pickuptime = getArguments().getString("pickuptime");
        status = getArguments().getString("status");
        id = getArguments().getString("id");


        try {
            // Joins date and time and converts them from a 12-hour display form to a 24-hour
            // server form. For example, a pickup time of 10:30 PM comes out as 22:30:00, because
            // hh with a is 12-hour and HH is 24-hour.
            String ppickup_date = pickupdate + " " + pickuptime;
            SimpleDateFormat inFormat = new SimpleDateFormat("dd MMM, yyyy hh:mm a", Locale.ENGLISH);
            SimpleDateFormat outFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date date = inFormat.parse(ppickup_date);
            pickupdatetime = outFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        rviewexpns = (RecyclerView) view.findViewById(R.id.rviewexpns);
        lytinprogress = (RelativeLayout) view.findViewById(R.id.lytinprogress);
        firstapproval = (LinearLayout)view.findViewById(R.id.firstapproval);
        secondapproval = (LinearLayout)view.findViewById(R.id.secondapproval);
        startlyt = (RelativeLayout) view.findViewById(R.id.startlyt);
        endlyt = (RelativeLayout) view.findViewById(R.id.endlyt);
        btnstart = (Button) view.findViewById(R.id.btn_start);
        imgcall = (ImageView) view.findViewById(R.id.imgcall);
        txttrip = (TextView) view.findViewById(R.id.txttrip);
        txtcompletetime = (TextView) view.findViewById(R.id.txtcompletetime);
        txtcompletefuel = (TextView) view.findViewById(R.id.txtcompletefuel);
        txtcompleteodo = (TextView) view.findViewById(R.id.txtcompleteodo);
        vehiclename = (TextView) view.findViewById(R.id.vehiclename);
        btnend = (Button) view.findViewById(R.id.btn_end);
        lytexpns = (LinearLayout) view.findViewById(R.id.lytexpenses);
        lyt_level1 = (RelativeLayout) view.findViewById(R.id.lyt_level1);
        lyt_level2 = (RelativeLayout) view.findViewById(R.id.lyt_level2);
        approvelyt = (RelativeLayout)view.findViewById(R.id.approvelyt);
        txtexpense = (TextView) view.findViewById(R.id.txtexpense);
        txtstarted = (TextView) view.findViewById(R.id.txtstarttime);
        txtstartfuel = (TextView) view.findViewById(R.id.txtstartfuel);
        txtodostart = (TextView) view.findViewById(R.id.txtstart_odo);
        txtaccept = (TextView)view.findViewById(R.id.btn_accept);
        txtreject = (TextView)view.findViewById(R.id.btn_reject);
        txttransaccept = (TextView)view.findViewById(R.id.btn_transaccept);
        txtfirst = (TextView)view.findViewById(R.id.txtfirst);
        txtsecond = (TextView)view.findViewById(R.id.txtsecond);
        btn_driver = (TextView)view.findViewById(R.id.btn_driver);
        txttransreject = (TextView)view.findViewById(R.id.btn_transreject);
        txtpassangers = (TextView) view.findViewById(R.id.txtpassanger);
        reqtype = (TextView) view.findViewById(R.id.reqtype);
        txtguestname=(TextView)view.findViewById(R.id.guestname);
        imgguestcall = (ImageView)view.findViewById(R.id.imgguestcall);
        txtpickup = (TextView) view.findViewById(R.id.txtpickup);
        txtdrop = (TextView) view.findViewById(R.id.txtdrop);
        txtdrivername = (TextView)view.findViewById(R.id.txtdrivername);
        txtvb = (TextView)view.findViewById(R.id.txtvb);
        txtemp = (TextView)view.findViewById(R.id.txtemp);


        // The approval panels and the assign-driver button start hidden. Only getTripDetails and
        // giveapproval show them, based on the server's booking status and the user's permission
        // flags.
        btnstart.setVisibility(View.VISIBLE);
        lytinprogress.setVisibility(View.GONE);
        btn_driver.setVisibility(View.GONE);
        lyt_level1.setVisibility(View.GONE);
        lyt_level2.setVisibility(View.GONE);
        approvelyt.setVisibility(View.GONE);
        // The guest name row appears only when a name was passed. The guest call icon also needs a
        // non-empty phone number.
        if (!guestname.equals("")){
            txtguestname.setText("Guest Name : "+guestname);
            if (!guestph.equals("")) {
                imgguestcall.setVisibility(View.VISIBLE);
            }else {imgguestcall.setVisibility(View.GONE);}
        }else {txtguestname.setVisibility(View.GONE);
            imgguestcall.setVisibility(View.GONE);}

        // The request is asynchronous, so its callback runs after the status branch below. Server
        // data can then override that branch, for example by showing startlyt or endlyt.
        getTripDetails();


        // Matches the exact status strings from the arguments. Every branch except In-Progress
        // clears the local expense table, so stored expenses survive only while a trip is running.
        if (status.equals("In-Progress")) {
            btnstart.setVisibility(View.GONE);
            endlyt.setVisibility(View.GONE);
            btnend.setVisibility(View.VISIBLE);
            lytinprogress.setVisibility(View.VISIBLE);
            startlyt.setVisibility(View.VISIBLE);
        } else if (status.equals("Completed")) {
            TripExpense_database.deleteTable(getActivity());
            lytinprogress.setVisibility(View.GONE);
            btnstart.setVisibility(View.GONE);
            txtexpense.setVisibility(View.VISIBLE);
            imgcall.setVisibility(View.GONE);
            imgguestcall.setVisibility(View.GONE);
            btnend.setVisibility(View.GONE);
            endlyt.setVisibility(View.VISIBLE);
            startlyt.setVisibility(View.VISIBLE);
        } else if (status.equals("Rejected")) {
            TripExpense_database.deleteTable(getActivity());
            lytinprogress.setVisibility(View.GONE);
            btnstart.setVisibility(View.GONE);
            txtexpense.setVisibility(View.INVISIBLE);
            imgcall.setVisibility(View.GONE);
            imgguestcall.setVisibility(View.GONE);
            btnend.setVisibility(View.GONE);
            endlyt.setVisibility(View.GONE);
            startlyt.setVisibility(View.GONE);
        } else if (status.equals("Accepted")) {
            endlyt.setVisibility(View.GONE);
            TripExpense_database.deleteTable(getActivity());
            lytinprogress.setVisibility(View.GONE);
            btnstart.setVisibility(View.VISIBLE);
            startlyt.setVisibility(View.GONE);
        } else {
            endlyt.setVisibility(View.GONE);
            TripExpense_database.deleteTable(getActivity());
            startlyt.setVisibility(View.GONE);
            btnstart.setVisibility(View.INVISIBLE);
            txtexpense.setVisibility(View.INVISIBLE);
        }
        vehiclename.setText(vehicle);

        // Each approval button passes a code to giveapproval: "1" and "0" for the level 1 panel,
        // "11" and "00" for the level 2 panel. giveapproval maps each code to a request and to the
        // panels it hides afterwards.
        txtaccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                giveapproval("1");
            }
        });
        txtreject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                giveapproval("0");
            }
        });
        txttransaccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                giveapproval("11");
            }
        });
        txttransreject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                giveapproval("00");
            }
        });

        // ACTION_DIAL only opens the dialer with the number filled in. The user must still press
        // call, so no call permission is needed.
        imgcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + emp_phone));
                startActivity(intent);
            }
        });
        imgguestcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + guestph));
                startActivity(intent);
            }
        });

        txtpassangers.setText(passanders + " Passengers");
        txtdrop.setText(destination + "(" + returndate + " " + returntime + ")");
        txtpickup.setText(pickup + " (" + pickupdate + " " + pickuptime + ")");

        // setHasFixedSize tells RecyclerView that adapter changes do not resize the list view
        // itself. The adapter is attached later, in getExpenses.
        rviewexpns.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rviewexpns.setLayoutManager(linearLayoutManager);


        btnstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calldialogforstartreading();
            }
        });
        btn_driver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calldialogtoassigndriver();
            }
        });

        btnend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calldialogforendreading();
            }
        });

        txtexpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears any supplier id left by an earlier expense or by getExpenses. Without
                // this, an expense saved without picking a supplier would send the previous one.
                supplier_id = "";
                calldialogforexpense();
            }
        });


        return view;
    }

    /**
     * Collects end-of-trip readings in a dialog that cannot be cancelled by tapping outside. When
     * validation passes it calls endjourney, which sends the readings to the server.
     */
    public void calldialogforendreading() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.end_journey_reading_layout);
        dialog.setCancelable(false);
        final TextView txtendtime = (TextView) dialog.findViewById(R.id.txtendtime);
        final TextView txtendfuel = (TextView) dialog.findViewById(R.id.txtendfuel);
        final EditText txtendodometer = (EditText) dialog.findViewById(R.id.txtendodometer);
        final TextView txtnotes = (TextView) dialog.findViewById(R.id.txtnotes);
        // Only shows the time when the dialog opens. The time actually sent is taken again when OK
        // is pressed.
        txtendtime.setText(getcurrentTime());
        final TextView button1 = (TextView) dialog.findViewById(R.id.ok);
        final Button btn_cancel = (Button) dialog.findViewById(R.id.cancel);

        txtendfuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fuelreading(txtendfuel);
            }
        });

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endedtime = getcurrentTime();
                endodometer = txtendodometer.getText().toString();
                endfuel = txtendfuel.getText().toString();
                drivernotes = txtnotes.getText().toString();
                // Odometer is checked before fuel, so when both are empty only the odometer
                // message appears. The dialog stays open on any failed check, so the user can
                // correct the field.
                if (endodometer.equals("")) {
                    viewDialogBox("End Odometer field is required..");
                } else if (endfuel.equals("")) {
                    viewDialogBox("End Fuel field is required..");
                } else {
                    // endjourney reads endedtime, endodometer, endfuel and drivernotes from the
                    // fields, which is why they are assigned above before this call.
                    endjourney();
                    dialog.cancel();

                }

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Collects start-of-trip readings and, when fuel and odometer are both filled, calls
     * startjourney, which sends them.
     */
    public void calldialogforstartreading() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.startjourney_reading_dialog);
        dialog.setCancelable(false);

        final Button button1 = (Button) dialog.findViewById(R.id.ok);
        final TextView txtstartdatetime = (TextView) dialog.findViewById(R.id.txtpickup);
        final TextView txtstartodometer = (TextView) dialog.findViewById(R.id.txtstartodometer);
        final TextView txtstartfuel = (TextView) dialog.findViewById(R.id.txtfuel);
        final Button btn_cancel = (Button) dialog.findViewById(R.id.cancel);
        // Shows the time at the moment the dialog opens. startedtime is recomputed when OK is
        // pressed.
        txtstartdatetime.setText(getcurrentTime());
        txtstartfuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fuelreading(txtstartfuel);
            }
        });

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startedtime = getcurrentTime();
                startfuel = txtstartfuel.getText().toString();
                startodometer = txtstartodometer.getText().toString();

                // Fuel is checked before odometer, which is the opposite order from the end
                // dialog. The fuel field can only be filled through the fuelreading picker.
                if (startfuel.equals("")) {
                    viewDialogBox("Start Fuel field is required..");
                } else if (startodometer.equals("")) {
                    viewDialogBox("Start Odometer field is required..");
                } else {
                    startjourney();
                    dialog.cancel();

                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Requests the drivers for the trip's pickup time and turns the "items" array into the
     * parallel drivernamelist and driveridlist arrays used by the driver dropdown. On failure, or
     * on a body that is not an object with an "items" array, nothing changes.
     */
    public void getdrivers(){
        String url = utils.getBaseurl()+"api/admin/company/drivers/select2?pickup_datetime="+pickupdatetime;
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),getActivity());
        Call<JsonElement> call = apiInterface.getPasscount(url,token);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.body() != null && response.body().isJsonObject()){
                    JsonObject jobj = response.body().getAsJsonObject();
                    if (jobj.has("items")){
                        if (jobj.get("items").isJsonArray()){
                            JsonArray jarry = jobj.get("items").getAsJsonArray();
                            ArrayList<String> str_name = new ArrayList<>();
                            ArrayList<String> str_id = new ArrayList<>();
                            for (int i =0;i<jarry.size();i++){
                                JsonObject jb = jarry.get(i).getAsJsonObject();
                                // Items whose id is JSON null are skipped for both lists together,
                                // so names and ids keep the same index. For example, items with
                                // ids null, 7 and 9 give two entries, for 7 and 9.
                                if (!jb.get("id").isJsonNull()){
                                    str_name.add(jb.get("name").getAsString());
                                    str_id.add(jb.get("id").getAsString());
                                }
                            }
                            // Copies the lists into arrays so the item click handler can look up
                            // an id by the index of a name.
                            driveridlist = new String[str_id.size()];
                            drivernamelist = new String[str_id.size()];
                            for(int i1 = 0; i1 <str_id.size(); i1++){
                                drivernamelist[i1] = str_name.get(i1);
                                driveridlist[i1] = str_id.get(i1);
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_list_item_1,drivernamelist);
                            // Targets the driver view of the most recently opened assign-driver
                            // dialog. getVehicles, which calls this method, is only invoked after
                            // that view has been assigned.
                            txtdriverlist.setAdapter(adapter);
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
     * Requests all vehicle assets and keeps only those whose status is "available", ignoring case.
     * The result fills the parallel vehiclenamelist and vehicleidlist arrays and the vehicle
     * dropdown.
     */
    public void getVehicles(){
        String url = utils.getBaseurl()+"api/admin/assets/asset/select-vehicle/asset";
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),getActivity());
        Call<JsonElement> call = apiInterface.getPasscount(url,token);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.body() != null && response.body().isJsonObject()){
                    JsonObject jobj = response.body().getAsJsonObject();
                    if (jobj.has("items")){
                        if (jobj.get("items").isJsonArray()){
                            JsonArray jarry = jobj.get("items").getAsJsonArray();
                            ArrayList<String> str_name = new ArrayList<>();
                            ArrayList<String> str_id = new ArrayList<>();
                            for (int i =0;i<jarry.size();i++){
                                JsonObject jb = jarry.get(i).getAsJsonObject();
                                String status = jb.get("status").getAsString();
                                // For example, statuses "Available" and "AVAILABLE" are kept,
                                // while any other value drops that vehicle from both lists.
                                if (status.equalsIgnoreCase("available")){
                                    str_name.add(jb.get("name").getAsString());
                                    str_id.add(jb.get("id").getAsString());
                                }
                            }
                            vehicleidlist = new String[str_id.size()];
                            vehiclenamelist = new String[str_id.size()];
                            for(int i1 = 0; i1 <str_id.size(); i1++){
                                vehiclenamelist[i1] = str_name.get(i1);
                                vehicleidlist[i1] = str_id.get(i1);
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_list_item_1,vehiclenamelist);
                            txtvehiclelist.setAdapter(adapter);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
        // Called right after the vehicle request is queued, not inside its callback, so the two
        // requests run at the same time and may finish in either order.
        getdrivers();
    }

    /**
     * Opens the dialog for choosing a driver and a vehicle. Both dropdowns are filled by the
     * asynchronous requests that getVehicles starts, and OK is accepted only once both ids are
     * set.
     */
    public void calldialogtoassigndriver(){
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.assign_driver_layout);
        dialog.setCancelable(false);

        // The dialog is 90 percent of the screen width, for example 972 pixels on a screen 1080
        // pixels wide. Its height wraps the content.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, height);

        final Button button1 = (Button) dialog.findViewById(R.id.ok);
        // These fields are assigned before getVehicles runs, so the response callbacks fill the
        // dropdowns of this dialog and not those of an earlier one.
        txtvehiclelist = (AppCompatAutoCompleteTextView)dialog.findViewById(R.id.txtvehiclelist);
        txtdriverlist = (AppCompatAutoCompleteTextView)dialog.findViewById(R.id.txtdriverlist);
        final EditText trnsnote = (EditText)dialog.findViewById(R.id.txttransnote);
        final Button btn_cancel = (Button) dialog.findViewById(R.id.cancel);
        getVehicles();
        //Vehicle List
        txtvehiclelist.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Opens the full list on any touch, even before the user types. Returning false
                // lets the view still handle the touch normally, for example for focus and the
                // cursor.
                txtvehiclelist.showDropDown();
                return false;
            }
        });
        //Driver List
        txtdriverlist.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                txtdriverlist.showDropDown();
                return false;
            }
        });
        //Vehicle List
        txtvehiclelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position belongs to the adapter's current, possibly filtered list, so the
                // chosen name is looked up in the full name array to find its id. If two vehicles
                // share a name, indexOf returns the first one, so that vehicle's id is used.
                vehicleid = vehicleidlist[Arrays.asList(vehiclenamelist).indexOf((String) txtvehiclelist.getAdapter().getItem(position))];
            }
        });
        //Driver List
        txtdriverlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same name-to-id lookup as for vehicles. A duplicate driver name therefore always
                // resolves to the id of its first occurrence.
                driverid = driveridlist[Arrays.asList(drivernamelist).indexOf((String) txtdriverlist.getAdapter().getItem(position))];

            }
        });

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                transport_notes = trnsnote.getText().toString();
                // Driver is checked before vehicle. The dialog closes only when both ids are
                // non-empty, and updatetrip then sends them with the transport note.
                if (driverid.equals("")){
                    Toast.makeText(getActivity(),"Driver field is required",Toast.LENGTH_LONG).show();
                }else if (vehicleid.equals("")){
                    Toast.makeText(getActivity(),"Vehicle field is required",Toast.LENGTH_LONG).show();
                }else {
                    dialog.dismiss();
                    updatetrip();
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Sends the chosen vehicle, driver and transport note for this booking. On success it shows
     * the server's message and reloads the trip, which hides the assign button once the status is
     * no longer Level 2 Approved.
     */
    public void updatetrip(){
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl()+"api/admin/vehicle_booking/vehicle_booking/"+id;
        RetrofitClient rc = new RetrofitClient();
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),getActivity());
        APIServices apiInterface = RetrofitClient.getClient().create(APIServices.class);

        Call<JsonObject> call = apiInterface.assigndriver(token,url,vehicleid,driverid,transport_notes);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                // Status 200 and 201 count as success here. Any other code is treated as an error
                // with a JSON body that carries a "message" field.
                if (response.code() == 200 || response.code() == 201) {
                    String message = response.body().get("message").getAsString();
                    viewDialogBox(message);
                    getTripDetails();
                } else {
                    String message = null;
                    try {
                        // The error body is read once as a string. If it is not JSON with a
                        // "message" field, the JSONException is only logged and no dialog is
                        // shown.
                        message = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONObject jObjError = new JSONObject(message);
                        String str_msg = jObjError.getString("message");
                        viewDialogBox(str_msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends an approval or rejection for this booking with the logged-in user's id. The code s
     * must be one of the four values the approval buttons pass, because any other value leaves
     * call null.
     */
    public void giveapproval(String s){
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl()+"api/admin/vehicle_booking/vehicle_booking/"+id;
        RetrofitClient rc = new RetrofitClient();
        APIServices apiInterface = RetrofitClient.getClient().create(APIServices.class);
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),getActivity());
        Call<JsonObject> call = null;
        if(s.equals("1")){
            call = apiInterface.level1approve(token,url,utils.getLoginuserid());
        }else if (s.equals("0")){
            call = apiInterface.level1reject(token,url,utils.getLoginuserid());
        }else if (s.equals("11")){
            call = apiInterface.level2approve(token,url,utils.getLoginuserid());
        }else if (s.equals("00")){
            call = apiInterface.level1reject(token,url,utils.getLoginuserid());
        }
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();

                if (response.code() == 200 || response.code() == 201) {
                    // After a level 1 approval, the level 2 panel appears at once only when the
                    // user's transport-manager approval flag is "1". Every other successful code
                    // hides both panels.
                    if (s.equals("1")) {
                        lyt_level1.setVisibility(View.GONE);
                        if (utils.getTransportmanager_approve().equalsIgnoreCase("1")) {
                            lyt_level2.setVisibility(View.VISIBLE);
                        } else {
                            lyt_level2.setVisibility(View.GONE);
                        }
                    } else if (s.equals("11")) {
                        lyt_level1.setVisibility(View.GONE);
                        lyt_level2.setVisibility(View.GONE);
                    } else if (s.equals("0") || s.equals("00")){
                        lyt_level1.setVisibility(View.GONE);
                        lyt_level2.setVisibility(View.GONE);
                    }
                    String message = response.body().get("message").getAsString();
                    viewDialogBox(message);
                    // Reloading the trip lets the server status decide the final layout.
                    // getTripDetails can show a panel again if the status and the user's flags
                    // call for it.
                    getTripDetails();
                }else{
                    String message = null;
                    try {
                        message = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONObject jObjError = new JSONObject(message);
                        String str_msg = jObjError.getString("message");
                        viewDialogBox(str_msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Loads the booking from the server and updates the screen from it. This covers the vehicle,
     * the reference, the start and end readings, the approval history, which approval panel to
     * show, the assign-driver button and the driver name. When the booking has expenses it also
     * starts getExpenses.
     */
    public void getTripDetails() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl()+"api/admin/vehicle_booking/vehicle_booking/"+id;
        RetrofitClient rc = new RetrofitClient();
        APIServices apiInterface = RetrofitClient.getClient().create(APIServices.class);
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),getActivity());
        Call<SingleTripResponse> call = apiInterface.getTripdetails(token,url);
        call.enqueue(new Callback<SingleTripResponse>() {
            @Override
            public void onResponse(Call<SingleTripResponse> call, Response<SingleTripResponse> response) {
                progressDialog.dismiss();
                if (response.code() == 200 || response.code() == 201) {

                    // The booking only reports whether expenses exist. A separate request fetches
                    // the full rows, stores them locally and builds the list.
                    if (response.body().getData().getExpenseList().size() > 0) {
                        getExpenses(id);
                        lytexpns.setVisibility(View.VISIBLE);
                    }
                    // The server's vehicle value replaces the name passed in the arguments
                    // whenever it is present.
                    if (response.body().getData().getVehicleId() != null){
                        vehiclename.setText(response.body().getData().getVehicleId());
                    }
                    txtvb.setText(response.body().getData().getRef()+" | "+"Employee : "+response.body().getData().getEmployeeId());
                    // Having a start fuel value shows the start section, even if the status branch
                    // in onCreateView hid it.
                    if (response.body().getData().getStartFuel() != null) {
                        txtstartfuel.setText("Start Fuel : " + response.body().getData().getStartFuel());
                        startlyt.setVisibility(View.VISIBLE);
                    }
                    if (response.body().getData().getStartOdometer() != null) {
                        txtodostart.setText("Start Odometer : " + response.body().getData().getStartOdometer());
                    }
                    if (response.body().getData().getCompletedDatetime() != null) {
                        txtcompletetime.setText("Ended At : " + response.body().getData().getCompletedDatetime());
                    }
                    if (response.body().getData().getEndFuel() != null) {
                        txtcompletefuel.setText("End Fuel : " + response.body().getData().getEndFuel());
                    }
                    // Only the end odometer controls whether the end section is shown. The end
                    // time and end fuel texts are set independently of it.
                    if (response.body().getData().getEndOdometer() != null) {
                        endlyt.setVisibility(View.VISIBLE);
                        txtcompleteodo.setText("End Odometer : " + response.body().getData().getEndOdometer());
                    }
                    if (response.body().getData().getRequirement_type() != null) {
                        reqtype.setText(String.valueOf(response.body().getData().getRequirement_type()));
                    }
                    if (response.body().getData().getStartTime() != null) {
                        txtstarted.setText("Started At : " + response.body().getData().getStartTime());
                    }
                    // For Requested or Cancelled bookings the approval history is hidden.
                    // Otherwise each level's line appears only when its approver is non-empty,
                    // with the approval time added after " | " when one is present.
                    if (response.body().getData().getBookingStatus().equalsIgnoreCase("Requested")||response.body().getData().getBookingStatus().equalsIgnoreCase("Cancelled")){
                        approvelyt.setVisibility(View.GONE);
                    }else {
                        if (response.body().getData().getApprovedBy() != null && !response.body().getData().getApprovedBy().equals("")){
                            approvelyt.setVisibility(View.VISIBLE);
                            firstapproval.setVisibility(View.VISIBLE);
                            String fapprover = "Level 1 Approved by : "+response.body().getData().getApprovedBy();
                            if (response.body().getData().getApprovedDatetime() != null && !response.body().getData().getApprovedDatetime().equals("")){
                                fapprover = fapprover +" | "+response.body().getData().getApprovedDatetime();
                            }
                            txtfirst.setText(fapprover);
                        }
                        if (response.body().getData().getTransportApprovedBy() != null && !response.body().getData().getTransportApprovedBy().equals("")){
                            approvelyt.setVisibility(View.VISIBLE);
                            secondapproval.setVisibility(View.VISIBLE);
                            String sapprover = "Level 2 Approved by : "+response.body().getData().getTransportApprovedBy();
                            if (response.body().getData().getTransportApprovedDatetime() != null && !response.body().getData().getTransportApprovedDatetime().equals("")){
                                sapprover = sapprover+" | "+response.body().getData().getTransportApprovedDatetime();
                            }
                            txtsecond.setText(sapprover);
                        }
                    }

                    // A Requested booking shows the level 1 panel only to users whose department
                    // approval flag is "1". A Level 1 Approved booking shows the level 2 panel
                    // only to users whose transport-manager flag is "1". This block only ever
                    // shows panels and never hides them.
                    if (response.body().getData().getBookingStatus().equalsIgnoreCase("Requested")&&utils.getDepartment_approve().equals("1")){
                        lyt_level1.setVisibility(View.VISIBLE);
                    }else if (response.body().getData().getBookingStatus().equalsIgnoreCase("Level 1 Approved") && utils.getTransportmanager_approve().equals("1")){
                        lyt_level2.setVisibility(View.VISIBLE);
                    }
                    //btn assign driver
                    if (response.body().getData().getBookingStatus().equalsIgnoreCase("Level 2 Approved") && utils.getVehicle_booking_assign().equals("1")){
                        btn_driver.setVisibility(View.VISIBLE);
                    }else {
                        btn_driver.setVisibility(View.GONE);
                    }
                    // The driver line is replaced only when the server returns a non-empty name.
                    // Otherwise the layout's text is kept.
                    if (response.body().getData().getDriverName() != null && !response.body().getData().getDriverName().equals("")){
                        txtdrivername.setText("Driver - "+response.body().getData().getDriverName());
                    }
                } else {
                    String message = null;
                    try {
                        message = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONObject jObjError = new JSONObject(message);
                        String str_msg = jObjError.getString("message");
                        viewDialogBox(str_msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<SingleTripResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Fetches the trip's expenses and rebuilds the local table from them before attaching a new
     * adapter. The table is cleared before the status code is checked, so after an error response
     * it is left empty while the list on screen keeps its old adapter.
     */
    public void getExpenses(String trip_id) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "api/admin/vehicle_booking/vehicle_booking/" + trip_id + "/expenses/list";
        RetrofitClient rc = new RetrofitClient();
        APIServices apiInterface = RetrofitClient.getClient().create(APIServices.class);
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<ExpenseResponse> call = apiInterface.getExpense(token, url);
        call.enqueue(new Callback<ExpenseResponse>() {
            @Override
            public void onResponse(Call<ExpenseResponse> call, Response<ExpenseResponse> response) {
                progressDialog.dismiss();
                TripExpense_database.deleteTable(getActivity());
                if (response.code() == 200 || response.code() == 201) {
                    List<Expense> expenseList = response.body().getData();
                    if (expenseList.size() > 0) {
                        // Each row is written into the shared expense fields and then saved with
                        // addproflie. intent is always stored as an empty string, because the
                        // response is not read for it.
                        for (int i = 0; i < expenseList.size(); i++) {
                            expenseid = String.valueOf(expenseList.get(i).getId());
                            supplier_id = String.valueOf(expenseList.get(i).getSupplierId());
                            odomtr = Long.toString(expenseList.get(i).getStartOdometer());
                            extype = String.valueOf(expenseList.get(i).getExpenseType());
                            qty = String.valueOf(expenseList.get(i).getQty());
                            intent = "";
                            rate = String.valueOf(expenseList.get(i).getRate());
                            refno = String.valueOf(expenseList.get(i).getReferenceNo());
                            remark = String.valueOf(expenseList.get(i).getRemarks());

                            TripExpense_database.addproflie(getActivity(), expenseid, supplier_id, odomtr, extype, qty, intent, rate, refno, remark);
                        }
                        lytexpns.setVisibility(View.VISIBLE);
                        // The adapter is fed from the database rows that were just stored, not
                        // from the response list itself.
                        List<TripExpenseModel> expense = TripExpense_database.getExpense(getActivity());
                        // The adapter gets the status string from the arguments, not the one just
                        // refreshed from the server, along with the trip id.
                        adapter = new ExpenseList_adapter(getActivity(), getActivity(), expense, status, trip_id);
                        rviewexpns.setAdapter(adapter);
                    } else {
                        lytexpns.setVisibility(View.GONE);
                    }
                } else {
                    String message = null;
                    try {
                        message = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONObject jObjError = new JSONObject(message);
                        String str_msg = jObjError.getString("message");
                        viewDialogBox(str_msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ExpenseResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Posts the expense currently held in the shared fields. calldialogforexpense sets them just
     * before calling this method. On success it reloads the list through getExpenses.
     */
    public void addexpense() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "api/admin/vehicle_booking/vehicle_booking/" + id + "/expenses";
        RetrofitClient rc = new RetrofitClient();
        APIServices apiInterface = RetrofitClient.getClient().create(APIServices.class);
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call = apiInterface.addexpense(token, url, supplier_id, odomtr, extype, qty, rate, intent, refno, remark);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200 || response.code() == 201) {
                    getExpenses(id);

                } else {
                    String message = null;
                    try {
                        message = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONObject jObjError = new JSONObject(message);
                        String str_msg = jObjError.getString("message");
                        viewDialogBox(str_msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends the end readings for this booking. On success it switches the screen to completed,
     * clears the local expenses, reloads the trip and removes the trip notification.
     */
    public void endjourney() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "api/admin/vehicle_booking/vehicle_booking/" + id;
        RetrofitClient rc = new RetrofitClient();
        APIServices apiInterface = RetrofitClient.getClient().create(APIServices.class);
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call = apiInterface.endJourney(token, url, endedtime, endodometer, endfuel, drivernotes);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200 || response.code() == 201) {
                    btnend.setVisibility(View.GONE);
                    txttrip.setText("Trip Completed");
                    imgcall.setVisibility(View.GONE);
                    imgguestcall.setVisibility(View.GONE);
                    TripExpense_database.deleteTable(getActivity());
                    getTripDetails();
                    // The manager is set only by showNotification in this fragment instance. If
                    // the trip was started from an earlier instance, no cancel is made here.
                    if (notificationManager != null){
                        // Uses id 0, the same id showNotification posts with, so this removes
                        // exactly that ongoing notification.
                        notificationManager.cancel(0);
                    }
                } else {
                    String message = null;
                    try {
                        message = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONObject jObjError = new JSONObject(message);
                        String str_msg = jObjError.getString("message");
                        viewDialogBox(str_msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends the start readings for this booking. On success it shows the in-progress layout, posts
     * the ongoing trip notification, reloads the trip and swaps the start button for the end
     * button.
     */
    public void startjourney() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "api/admin/vehicle_booking/vehicle_booking/" + id;
        RetrofitClient rc = new RetrofitClient();
        APIServices apiInterface = RetrofitClient.getClient().create(APIServices.class);
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call = apiInterface.startJourney(token, url, startedtime, startodometer, startfuel);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200 || response.code() == 201) {
                    lytinprogress.setVisibility(View.VISIBLE);
                    txttrip.setText("Your trip is In Progress");
                    showNotification();

                    getTripDetails();
                    btnend.setVisibility(View.VISIBLE);
                    btnstart.setVisibility(View.GONE);
                } else {
                    String message = null;
                    try {
                        message = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONObject jObjError = new JSONObject(message);
                        String str_msg = jObjError.getString("message");
                        viewDialogBox(str_msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Shows a message in a dialog that only its OK button closes. All validation and server
     * messages in this screen go through here.
     */
    public void viewDialogBox(String message) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.singledialog);
        dialog.setCancelable(false);
        Button button = (Button) dialog.findViewById(R.id.ok);
        final TextView str_msg = (TextView) dialog.findViewById(R.id.errormsg);
        str_msg.setText(message);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Formats the current local time with a space before the comma, for example "02:05 PM" for
     * 2:05 in the afternoon. This pattern differs from the one used to parse the pickup date by
     * that space. The result is sent as the start and end times.
     */
    public String getcurrentTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM , yyyy hh:mm a", Locale.US);
        return sdf.format(calendar.getTime());
    }

    /**
     * Opens the expense form and refreshes the supplier arrays first. The supplier picker uses
     * whatever arrays exist when it is tapped, and the refresh replaces them once its response
     * arrives.
     */
    public void calldialogforexpense() {
        getallSuppliers();
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.journey_expense_layout);
        dialog.setCancelable(false);
        final TextView button1 = (TextView) dialog.findViewById(R.id.ok);
        final Button btn_cancel = (Button) dialog.findViewById(R.id.cancel);
        final TextView txtsupplier = (TextView) dialog.findViewById(R.id.txtsupplier);
        final EditText txtexpenseodo = (EditText) dialog.findViewById(R.id.txtexpenseodo);
        final TextView txtexpensetype = (TextView) dialog.findViewById(R.id.txtexpensetype);
        final EditText edtqty = (EditText) dialog.findViewById(R.id.edtqty);
        final EditText edtintent = (EditText) dialog.findViewById(R.id.edtintent);
        final EditText edtrefno = (EditText) dialog.findViewById(R.id.edtrefno);
        final EditText edtremarks = (EditText) dialog.findViewById(R.id.edtremarks);
        final EditText edtrate = (EditText) dialog.findViewById(R.id.edtrate);


        txtsupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctw);
                LayoutInflater inflater = getLayoutInflater();
                View customLayout = inflater.inflate(R.layout.titlebar, null);
                alertDialog.setCustomTitle(customLayout);
                TextView titletxt = (TextView) customLayout.findViewById(R.id.titletxt);
                titletxt.setText("Select Supplier");
                // The list is built from the supplier names, so the tapped index also picks the
                // matching id from the parallel id array.
                alertDialog.setItems(str_emparr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        txtsupplier.setText(str_emparr[which]);
                        supplier_id = str_empidarr[which];
                    }
                });

                alertDialog.show();
            }
        });

        txtexpensetype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen label itself, such as "Toll", is sent as the expense type.
                final String[] fuellevel = {"Fuel", "Toll", "Parking", "Food", "Maintenance", "Others"};
                ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
                LayoutInflater inflater = getLayoutInflater();
                View customLayout = inflater.inflate(R.layout.titlebar, null);
                builder.setCustomTitle(customLayout);
                TextView titletxt = (TextView) customLayout.findViewById(R.id.titletxt);
                titletxt.setText("Select Expense Type");
                builder.setItems(fuellevel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        txtexpensetype.setText(fuellevel[which]);
                    }
                });
                builder.show();
            }
        });

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qty = edtqty.getText().toString();
                rate = edtrate.getText().toString();
                extype = txtexpensetype.getText().toString();
                intent = edtintent.getText().toString();
                remark = edtremarks.getText().toString();
                refno = edtrefno.getText().toString();
                odomtr = txtexpenseodo.getText().toString();
                // Required fields are checked in this order: odometer, type, rate, quantity. Only
                // the first missing one is reported. Supplier, intent, reference and remarks may
                // be empty.
                if (odomtr.equals("")) {
                    viewDialogBox("Odometer field is required..");
                } else if (extype.equals("")) {
                    viewDialogBox("Expense Type field is required..");
                } else if (rate.equals("")) {
                    viewDialogBox("Rate field is required..");
                } else if (qty.equals("")) {
                    viewDialogBox("Qty field is required..");
                } else {
                    // The form closes before the request is sent, so a server error is shown in a
                    // new message dialog and the entered values are not kept in the form.
                    dialog.cancel();
                    addexpense();
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Stores this instance in the static field so it can be reached without a reference to the
     * fragment.
     */
    public void awake() {
        yourTripStartjourneyFragment = this;
    }

    /**
     * Offers eleven fuel levels, from 0% to 100% in steps of 10. The chosen label is written into
     * the given text view, which the start and end dialogs then read as the fuel value, for
     * example "40%". Until a level is chosen the view stays empty, and the dialogs reject it.
     */
    public void fuelreading(final TextView txttype) {
        final String[] fuellevel = {"0%", "10%", "20%", "30%", "40%", "50%", "60%", "70%", "80%", "90%", "100%"};
        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
        LayoutInflater inflater = getLayoutInflater();
        View customLayout = inflater.inflate(R.layout.titlebar, null);
        builder.setCustomTitle(customLayout);
        TextView titletxt = (TextView) customLayout.findViewById(R.id.titletxt);
        titletxt.setText("Select Fuel level");
        builder.setItems(fuellevel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                txttype.setText(fuellevel[which]);
            }
        });
        builder.show();
    }

    /**
     * Loads the company's suppliers into the parallel name and id arrays used by the expense
     * dialog. Only status 200 is accepted here, and any other result leaves the arrays as they
     * were.
     */
    public void getallSuppliers() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "/api/admin/supplier/list/" + utils.getCurrentCompany();
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call = apiInterface.getSupplierforworkorder(token, url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    JsonObject jobj = response.body();
                    ArrayList<String> templist = new ArrayList<String>();
                    ArrayList<String> tempid = new ArrayList<String>();
                    // Each key in "data" is a supplier id and its value is the name, and the
                    // "code" entry is skipped. For example, entries code, 12 with a name, and 15
                    // with null give ids 12 and 15 with names of that name and an empty string.
                    // The order follows Gson's iteration of the object, which is the order
                    // received.
                    for (Map.Entry<String, JsonElement> entry : jobj.getAsJsonObject("data").entrySet()) {
                        if (!entry.getKey().equals("code")){
                            if (entry.getValue().isJsonNull()){
                                templist.add("");
                            }else {
                                templist.add(String.valueOf(entry.getValue().getAsString()));
                            }
                            tempid.add(entry.getKey());
                        }
                    }
                    str_empidarr = new String[tempid.size()];
                    str_emparr = new String[templist.size()];
                    // Both lists always get an entry together for each key, so the two arrays have
                    // the same length and matching indexes.
                    for (int i = 0; i < tempid.size(); i++) {
                        str_emparr[i] = templist.get(i);
                        str_empidarr[i] = tempid.get(i);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Posts an ongoing, high-priority notification whose expanded view shows the pickup and the
     * destination. It uses id 0, which endjourney cancels when the trip ends.
     */
    private void showNotification() {
        Random random = new Random();
        int m = random.nextInt(9999 - 1000) + 1000;
        RemoteViews notificationlayout = new RemoteViews(getActivity().getPackageName(), R.layout.trip_notification_layout);
        notificationlayout.setTextViewText(R.id.txtnotpickup,pickup);
        notificationlayout.setTextViewText(R.id.txtnotdrop,destination);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity().getApplicationContext(),"notify_001");
        // setOngoing keeps the user from swiping the notification away, so it stays until it is
        // cancelled with id 0.
        builder.setWhen(0).setOngoing(true).setContentTitle("Your Trip is in Progress..")
                .setCustomBigContentView(notificationlayout)
                .setPriority(Notification.PRIORITY_HIGH)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setGroup("Lorsarix")
                .setLargeIcon(BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.ic_launcher));

        notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);

        //For API level 26 & above
        NotificationChannel notificationChannel =
                new NotificationChannel("002",
                        "LorsaRix",
                        NotificationManager.IMPORTANCE_HIGH);
        // Creating a channel that already exists does not change its importance, so calling this
        // on every trip start is harmless.
        notificationManager.createNotificationChannel(notificationChannel);
        // Replaces the channel id passed to the builder's constructor, so the notification is
        // posted on the channel created just above.
        builder.setChannelId("002"); //for Oreo
        notificationManager.notify(0, builder.build());
    }
}

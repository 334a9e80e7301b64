/*
 * Lists the asset inspections of one schedule. The schedule id and its display date come from the
 * fragment arguments, and a Pending/Done filter is restored from AppUtils into the status code n
 * and the dialog flags. viewinspections fetches the schedule from the server, replaces the local
 * AssetInspection_Database table with it and shows the rows for n in an AssetInspectionAdapter.
 * The search box, filled by typing or by a barcode scan, filters those local rows without a new
 * request. The filter dialog, the inspection row and the date picker each start a new fetch.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Activity.CaptureActivityPortait;
import com.lorsarix.lorsarix.Adapter.AssetInspectionAdapter;
import com.lorsarix.lorsarix.Database.AssetInspection_Database;
import com.lorsarix.lorsarix.Model.AssetSchedulerData;
import com.lorsarix.lorsarix.Model.AssetSchedulerResponse;
import com.lorsarix.lorsarix.Model.InspectionData;
import com.lorsarix.lorsarix.Model.SchedulerAsset;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssetInspectionFragment extends Fragment {
    /**
     * Static handle to the latest created instance, set in awake, for code that needs this
     * fragment from outside.
     */
    public static AssetInspectionFragment assetInspectionFragment;
    RecyclerView rview_inspection;
    SharedPrefManager sharedPrefManager;
    LinearLayout lytdate,lytinspection;
    APIServices apiInterface;
    AppUtils utils;
    /**
     * Status code passed to the database queries: 0 is Pending, 1 is Done, 2 is both.
     */
    int n=0;
    String selectedid ="",selectedst,from="";
    /**
     * selecteddt is the date as shown, in the dd MMM , yyyy form, while prefereddate holds the
     * same day as yyyy-MM-dd.
     */
    String selecteddt="",prefereddate = "",scheduleid="";
    TextView txtdate;
    ProgressDialog progressDialog;
    static LinearLayout imgfilter;
    AssetInspectionAdapter assetInspectionAdapter;
    SchedulerAsset schedulerAsset;
    public EditText edtscan;
    /**
     * Dialog check flags, index 0 for Pending and 1 for Done. The dialog edits this array in
     * place, so it keeps the last choice between openings.
     */
    boolean[] selectedstatus;
    Button submit,gotoscan;

    ArrayList<String> assetid = new ArrayList<>();
    ArrayList<String> assetname = new ArrayList<>();
    ArrayList<String> location = new ArrayList<>();
    ArrayList<String> division = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.assetinspectionfragment, container, false);
        Utilities.setVisibilitiesFoBottombar(getActivity());
        initView(view);
        awake();
        // The arguments must carry "id" and "date" keys, and the date has to match the dd MMM ,
        // yyyy pattern for initializeDate to fill prefereddate.
        scheduleid=getArguments().getString("id");
        selecteddt=getArguments().getString("date");
        initializeDate();
        initListener();
        sharedPrefManager = new SharedPrefManager(getActivity());
        new RetrofitClient();
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        rview_inspection.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rview_inspection.setLayoutManager(layoutManager);
        utils = new AppUtils(getActivity());
        // Maps the stored filter to n and the flags. Empty or "Pending" gives 0, "Done" gives 1,
        // and "Pending,Done" in either order gives 2 with both boxes checked.
        if (utils.getAssetinspection_status().equals("") || utils.getAssetinspection_status().equals("Pending")){
            selectedst="Pending";
            n=0;
            selectedstatus=new boolean[]{true,false};
        } else if (utils.getAssetinspection_status().equals("Done")){
            selectedst="Done";
            n=1;
            selectedstatus=new boolean[]{false,true};
        }else if (utils.getAssetinspection_status().equals("Pending,Done") || utils.getAssetinspection_status().equals("Done,Pending")){
            selectedst="Pending,Done";
            n=2;
            selectedstatus=new boolean[]{true,true};
        }
        selectedid=scheduleid;
        viewinspections(n);
        // n keeps the restored filter, so the submit search queries with it too.
        return view;
    }

    public void initializeDate()
    {
        // Parses the display date to derive prefereddate. On a parse failure the trace is printed
        // and prefereddate keeps its previous value, while txtdate still shows the raw argument.
        Calendar myCalendar = Calendar.getInstance();
        DateFormat outputFormat = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date date = null;
        try {
            date = outputFormat.parse(selecteddt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            myCalendar.setTime(date);
            String inputDateStr = inputFormat.format(myCalendar.getTime());
            String outputDateStr = outputFormat.format(myCalendar.getTime());
            prefereddate=inputDateStr;
        }
        txtdate.setText(selecteddt);
    }

    public void initListener()
    {
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searches the locally stored rows only, by status n and the trimmed box text. No
                // request is sent, so it shows what the last fetch saved.
                List<InspectionData> assetarr = AssetInspection_Database.getdatabysearch(getActivity(), n, edtscan.getText().toString().trim());
                assetInspectionAdapter = new AssetInspectionAdapter(getActivity(), assetarr, getActivity(),scheduleid,selecteddt);
                rview_inspection.setAdapter(assetInspectionAdapter);
            }
        });;

        gotoscan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan is started from the host activity with a portrait capture screen and
                // request code 75.
                IntentIntegrator integrator = new IntentIntegrator(getActivity());
                integrator.setPrompt("Scan barcode");
                integrator.setCaptureActivity(CaptureActivityPortait.class);
                integrator.setOrientationLocked(true);
                integrator.setRequestCode(75);
                integrator.initiateScan();
            }
        });

        imgfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectedst is rebuilt from scratch when OK is pressed.
                selectedst="";
                final String[] starr = {"Pending", "Done"};
                final ArrayList<String> selected_st = new ArrayList<>();
                // Seeds the working list from the current flags, so unchecking a box that was
                // already ticked removes an existing entry.
                for (int i=0;i<2;i++){
                    if (selectedstatus[i]) {
                        selected_st.add(starr[i]);
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder. setMultiChoiceItems(starr, selectedstatus, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        if (isChecked) {
                            selected_st.add(starr[which]);
                            selectedstatus[which]=true;
                        } else {
                            selected_st.remove(starr[which]);
                            selectedstatus[which]=false;
                        }
                    }
                });
                builder.setCancelable(false);
                builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Joins the choices with commas and drops the trailing one: only Done
                        // gives "Done," and then "Done". With both chosen the list length equals
                        // that of starr, so selectedst becomes empty instead.
                        for (int j=0;j<selected_st.size();j++){
                            selectedst+=selected_st.get(j)+",";
                        }
                        if (selected_st.size() == starr.length) {
                            selectedst = "";
                        } else {
                            if (!selectedst.equals("")){
                                selectedst=selectedst.substring(0,selectedst.length() - 1);
                            }else {
                                selectedst="";
                            }
                        }
                        selectedid = "";
                        // If nothing is ticked, none of these branches runs, so n and the stored
                        // filter stay as they were and the reload uses the previous status.
                        if (selected_st.contains("Pending") && selected_st.contains("Done")) {
                            n = 2;
                            utils.setAssetinspection_status("Pending,Done");
                        }  else if (selected_st.contains("Pending")) {
                            n = 0;
                            utils.setAssetinspection_status("Pending");
                        }else if (selected_st.contains("Done")) {
                            n = 1;
                            utils.setAssetinspection_status("Done");
                        }
                        viewinspections(n);
                    }
                });

                final AlertDialog alert=builder.create();
                alert.show();
            }
        });

        lytinspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedid = "";
                // Reloads with the filter the dialog currently shows.
                viewinspections(n);
            }
        });

        lytdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker opens on today's date, not on the one currently shown.
                final Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mMonth = c.get(Calendar.MONTH);
                int mYear = c.get(Calendar.YEAR);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), date, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result with no contents is treated as a cancelled scan. Otherwise the scanned text
        // goes into the search box, ready for Submit.
        IntentResult result = IntentIntegrator.parseActivityResult(resultCode, intent);
        if (result != null) {
            if (result.getContents() == null) {
                Toast.makeText(getActivity(), "Cancelled", Toast.LENGTH_SHORT).show();
            } else {
                edtscan.setText(result.getContents());
            }
        }

    }


    /**
     * monthOfYear is zero-based, as Calendar.set expects. The chosen day is stored in both forms
     * and shown, then a fresh load runs with the current status code.
     */
    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            Calendar myCalendar = Calendar.getInstance();
            myCalendar.set(year, monthOfYear, dayOfMonth);
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            prefereddate=inputFormat.format(myCalendar.getTime());

            String myFormat = "dd MMM , yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            String outputDateStr = sdf.format(myCalendar.getTime());
            txtdate.setText(outputDateStr);
            selectedid="";
            viewinspections(n);
        }

    };

    public void initView(View view) {
        imgfilter = (LinearLayout) view.findViewById(R.id.imgfilter);
        rview_inspection = (RecyclerView) view.findViewById(R.id.rview_inspection);
        txtdate = (TextView) view.findViewById(R.id.txtdate);
        lytinspection = (LinearLayout) view.findViewById(R.id.lytinspection);
        lytdate = (LinearLayout) view.findViewById(R.id.lytdate);
        edtscan = (EditText) view.findViewById(R.id.edt_scanid);
        submit= (Button) view.findViewById(R.id.submit);
        gotoscan=(Button) view.findViewById(R.id.gotoscan);
    }

    public void viewinspections(int n) {
        // A new progress dialog that the user cannot dismiss is created per call, and both
        // callback paths dismiss it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        DeCryptor deCryptor = new DeCryptor();
        // The stored token is decrypted before every request and sent along with the full URL.
        String userToken = deCryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        String base_url = utils.getBaseurl();
        // The URL is the stored base URL, then the fixed scheduling path, then scheduleid.
        String final_url = base_url + "api/admin/inspection_scheduling/inspection_scheduling/" + scheduleid;

        apiInterface.viewAssetInspecton(userToken,final_url).enqueue(new Callback<AssetSchedulerResponse>(){

            @Override
            public void onResponse(Call<AssetSchedulerResponse> call, Response<AssetSchedulerResponse> response) {
                progressDialog.dismiss();

                // error responses carry no body
                if (response.body() == null) {
                    return;
                }
                // Only code 2001 updates the list; any other code leaves the current adapter in
                // place.
                int code = response.body().getCode();
                if (code == 2001) {
                    // The table is emptied before the new data is added, so rows from an earlier
                    // load do not mix in.
                    AssetInspection_Database.deleteTable(getActivity());
                    AssetSchedulerData assetSchedulerData = response.body().getData();

                    AssetInspection_Database.addproflie(getActivity(), assetSchedulerData);

                    AssetInspection_Database.getDistinstLocidlocname(getActivity());

                    // n here is the method parameter, which every caller passes from the field.
                    List<InspectionData> assetarr = AssetInspection_Database.getdatabysublocid(getActivity(), n);
                    assetInspectionAdapter = new AssetInspectionAdapter(getActivity(), assetarr, getActivity(),scheduleid,selecteddt);
                    rview_inspection.setAdapter(assetInspectionAdapter);
                }
            }

            @Override
            public void onFailure(Call<AssetSchedulerResponse> call, Throwable t) {
                progressDialog.dismiss();
                // getActivity returns null once the fragment is detached, and the toast is skipped
                // then.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Unable to load inspections", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    public void awake() {
        assetInspectionFragment = this;
    }
}

/*
 * Shows the sub-location inspection schedules for one schedule code. The user can narrow them by
 * status, search them by typed or scanned text, or reload them. onCreateView reads id, date and
 * code from the arguments, binds views and listeners, builds the Retrofit service and loads the
 * Pending rows. Every reload goes through viewinspections, whose integer mode picks the query: 0
 * Pending, 1 Done, 2 all statuses, 3 search on searchq. The filter dialog, the date picker and the
 * inspection layout reuse the mode held in n, while the text field and the submit button drive the
 * search mode.
 */
package com.lorsarix.lorsarix.Fragments.LocationInspection;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Activity.CaptureActivityPortait;
import com.lorsarix.lorsarix.Model.LocationInspectionResponse;
import com.lorsarix.lorsarix.Model.SchedulerAsset;
import com.lorsarix.lorsarix.Model.SubData;
import com.lorsarix.lorsarix.Model.SublocationListResponse;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonObject;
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

public class LocationInspectionFragment extends Fragment {
    /**
     * Set by awake on each onCreateView, so it points at the instance whose view was created most
     * recently.
     */
    public static LocationInspectionFragment assetInspectionFragment;
    RecyclerView rview_inspection;
    LinearLayout lytinspection, lytdate;
    public EditText edtscan;
    Button submit, gotoscan;
    /**
     * Static, unlike the other views; onDestroyView sets it to null so the class does not keep the
     * destroyed layout.
     */
    static LinearLayout imgfilter;
    TextView txtdate;
    APIServices apiInterface;
    AppUtils utils;
    ProgressDialog progressDialog;
    LocationInspectionAdapter assetInspectionAdapter;
    SharedPrefManager sharedPrefManager;
    /**
     * Checked state of the filter dialog's two entries, index 0 Pending and index 1 Done. The
     * dialog reads and writes this same array, so choices persist between openings.
     */
    boolean[] selectedstatus;
    /**
     * Comma-joined status labels chosen in the filter; empty when both or neither are chosen.
     */
    String selectedst;
    /**
     * Current listing mode that the filter, the date picker and the inspection layout pass to
     * viewinspections; it starts at 0 (Pending).
     */
    int n = 0;
    String selectedid = "";
    String selecteddt = "";
    SchedulerAsset schedulerAsset;
    String prefereddate = "";
    String from = "";
    String scheduleid = "";
    ArrayList<String> assetid = new ArrayList<>();
    ArrayList<String> assetname = new ArrayList<>();
    ArrayList<String> location = new ArrayList<>();
    ArrayList<String> division = new ArrayList<>();
    /**
     * Schedule code from the arguments; it is appended without encoding to every listing URL.
     */
    String code = "";
    /**
     * Search text for mode 3; it is read from edtscan before each search and URL-encoded when
     * sent.
     */
    String searchq = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.locationinspectionlayout, container, false);
        Utilities.setVisibilitiesFoBottombar(getActivity());
        // Views must be bound before initializeDate and initListener touch txtdate and the
        // buttons.
        initView(view);
        awake();

        // The arguments must be present and hold id, date and code; date is in the display form
        // that initializeDate parses.
        scheduleid = getArguments().getString("id");
        selecteddt = getArguments().getString("date");
        code = getArguments().getString("code");
        initializeDate();
        // Listeners fire only on user action, after this method has set sharedPrefManager,
        // apiInterface and utils, which every load needs.
        initListener();
        sharedPrefManager = new SharedPrefManager(getActivity());
        new RetrofitClient();
        apiInterface = RetrofitClient.getClient().create(APIServices.class);

        rview_inspection.setHasFixedSize(true);
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(getActivity());
        rview_inspection.setLayoutManager(linearlayoutmanager);
        utils = new AppUtils(getActivity());
        selectedst = "Pending";
        // Matches the first load below: Pending checked, Done unchecked.
        selectedstatus = new boolean[]{true, false};
        selectedid = scheduleid;
        viewinspections(0);
        n = 0;
        return view;
    }

    /**
     * Converts selecteddt from the display pattern (two-digit day, short month name,
     * space-comma-space, four-digit year) to yyyy-MM-dd in prefereddate. Locale.US keeps month
     * names English whatever the device language is.
     */
    public void initializeDate() {
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        DateFormat dateFormat = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
        DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            date = dateFormat.parse(selecteddt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            calendar.setTime(date);
            prefereddate = dateFormat1.format(calendar.getTime());
            dateFormat.format(calendar.getTime());
        }
        txtdate.setText(selecteddt);
    }

    public void initListener() {

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 3 searches whatever the field holds, so an empty field sends an empty q.
                searchq = edtscan.getText().toString();
                viewinspections(3);
            }
        });
        gotoscan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner's request code is parsed from this string, and the scan comes back
                // through onActivityResult.
                String codeid = "940";
                IntentIntegrator integrator = new IntentIntegrator(getActivity());
                integrator.setPrompt("Scan barcode");
                integrator.setCaptureActivity(CaptureActivityPortait.class);
                integrator.setOrientationLocked(true);
                integrator.setRequestCode(Integer.parseInt(codeid));
                integrator.initiateScan();

            }
        });
        imgfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptied here and rebuilt on OK from the dialog's choices.
                selectedst = "";
                final String[] starr = {"Pending", "Done"};

                // Seeded from selectedstatus so it starts with the labels already checked, then
                // follows each toggle.
                final ArrayList<String> selected_st = new ArrayList<String>();
                for (int i = 0; i < starr.length; i++) {
                    if (selectedstatus[i] == true) {
                        selected_st.add(starr[i]);
                    }
                }
                // Creating a alert dialog builder
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMultiChoiceItems(starr, selectedstatus, new DialogInterface.OnMultiChoiceClickListener() {
                    // indexSelected contains the index of item (of which checkbox checked)
                    @Override
                    public void onClick(DialogInterface dialog, int indexSelected, boolean isChecked) {
                        if (isChecked) {

                            selected_st.add(starr[indexSelected]);

                            selectedstatus[indexSelected] = true;
                        } else {
                            selected_st.remove(starr[indexSelected]);
                            selectedstatus[indexSelected] = false;
                        }
                    }
                });


                // Not cancelable, so OK is the only way out and it always triggers a reload.
                builder.setCancelable(false);
                // Set the positive/yes button click listener
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Example: with only Done checked the loop gives "Done,", which is trimmed
                        // to "Done", and n becomes 1. With both checked the size 2 equals
                        // starr.length, so selectedst becomes empty and n becomes 2.
                        for (int i = 0; i < selected_st.size(); i++) {
                            selectedst = selectedst + selected_st.get(i) + ",";
                        }

                        if (selected_st.size() == starr.length) {
                            selectedst = "";
                        } else if (!selectedst.equals("")) {
                            selectedst = selectedst.substring(0, selectedst.length() - 1);
                        } else {
                            selectedst = "";
                        }
                        selectedid = "";
                        // If nothing is checked no branch matches, so n keeps its earlier mode and
                        // that mode is reloaded.
                        if (selected_st.contains("Pending") && selected_st.contains("Done")) {
                            n = 2;
                        } else if (selected_st.contains("Pending")) {
                            n = 0;
                        } else if (selected_st.contains("Done")) {
                            n = 1;
                        }
                        viewinspections(n);

                    }
                });

                // Create the alert dialog
                AlertDialog dialog = builder.create();
                // Finally, display the alert dialog
                dialog.show();

            }

        });

        lytinspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedid = "";
                // Reloads with the current mode n.
                viewinspections(n);
            }
        });
        lytdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today, not on the date currently shown in txtdate.
                final Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mMonth = c.get(Calendar.MONTH);
                int mYear = c.get(Calendar.YEAR);
                new DatePickerDialog(getActivity(), date, mYear, mMonth, mDay).show();
            }
        });
        edtscan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only clearing the field reloads, and it always loads mode 0 without changing n;
                // non-empty text waits for submit.
                if (edtscan.getText().toString().equals("")) {
                    viewinspections(0);
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
        if (result != null) {
            // A result with null contents, such as a cancelled scan, only shows a toast.
            if (result.getContents() == null) {
                Toast.makeText(getActivity(), "Cancelled", Toast.LENGTH_SHORT).show();
            } else {
                // The scanned text is non-empty, so the watcher does not reload; the user still
                // presses submit to search it.
                edtscan.setText(result.getContents());
            }
        }

    }

    public void initView(View view) {
        imgfilter = (LinearLayout) view.findViewById(R.id.imgfilter);
        rview_inspection = (RecyclerView) view.findViewById(R.id.rview_inspection);
        txtdate = (TextView) view.findViewById(R.id.txtdate);
        lytinspection = (LinearLayout) view.findViewById(R.id.lytinspection);
        lytdate = (LinearLayout) view.findViewById(R.id.lytdate);
        edtscan = (EditText) view.findViewById(R.id.edt_scanid);
        submit = (Button) view.findViewById(R.id.submit);
        gotoscan = (Button) view.findViewById(R.id.gotoscan);
    }

    /**
     * Looks up sub-locations by query text, with id URL-encoded. On a hit it puts the first item's
     * name into edtscan and runs a mode 3 search.
     */
    public void getSublocationSCANNED(String id) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String baseurl = utils.getBaseurl();
        String url = baseurl + "/api/admin/location/list/sub_location?q=" + Uri.encode(id);
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<SublocationListResponse> responseforspreadsheet = apiInterface.getSubloc(token, url);
        responseforspreadsheet.enqueue(new Callback<SublocationListResponse>() {
            @Override
            public void onResponse(Call<SublocationListResponse> call, Response<SublocationListResponse> response) {
                progressDialog.dismiss();
                // A 200 reply with a total count of zero is treated as not found, the same as any
                // other status code.
                if (response.code() == 200 && response.body().getTotalCount() != 0) {

                    List<SubData> subData = new ArrayList<>();
                    subData = response.body().getItems();
                    // Only the first match is used, even when several come back.
                    edtscan.setText(subData.get(0).getData().getName());
                    searchq = edtscan.getText().toString();
                    viewinspections(3);
                } else {
                    // Clearing the field fires the TextWatcher, which also reloads the Pending
                    // list.
                    edtscan.setText("");
                    Toast.makeText(getActivity(), "Invalid Sub Location..", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SublocationListResponse> call, Throwable t) {
                // A failed call only closes the progress dialog; the field and the list stay as
                // they were.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fetches one sub-location with the id placed in the path without encoding, then searches by
     * the name inside its data object.
     */
    public void getSublocation(String id) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String baseurl = utils.getBaseurl();
        String url = baseurl + "/api/admin/location/sub_location/" + id;
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> responseforspreadsheet = apiInterface.getSublocationforworkorder(token, url);
        responseforspreadsheet.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                // Non-200 replies only close the progress dialog.
                if (response.code() == 200) {
                    JsonObject jsonObject = response.body();
                    // The body must hold a data object with a string name field.
                    JsonObject jsonObject1 = jsonObject.getAsJsonObject("data");
                    edtscan.setText(jsonObject1.get("name").getAsString());
                    searchq = edtscan.getText().toString();
                    viewinspections(3);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Stores the picked day both as yyyy-MM-dd in prefereddate and in display form in txtdate,
     * then reloads with the current mode. month arrives zero-based, which is the form Calendar.set
     * takes.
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
            selectedid = "";
            viewinspections(n);
        }
    };


    /**
     * Shows a non-cancelable progress dialog, builds the listing URL from mode x, and replaces the
     * adapter with whatever comes back. Any x outside 0 to 3 leaves url empty.
     */
    public void viewinspections(int x) {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        String baseurl = utils.getBaseurl();
        String url = "";

        if (x == 0) {
            url = baseurl + "api/admin/inspection_scheduling/facility_scheduling/sub_location_schedules?code=" + code + "&status=Pending";
        } else if (x == 1) {
            url = baseurl + "api/admin/inspection_scheduling/facility_scheduling/sub_location_schedules?code=" + code + "&status=Done";
        } else if (x == 2) {
            url = baseurl + "api/admin/inspection_scheduling/facility_scheduling/sub_location_schedules?code=" + code;
        } else if (x == 3) {

            // Example: searchq "Room 1" is sent as q=Room%201.
            url = baseurl + "api/admin/inspection_scheduling/facility_scheduling/sub_location_schedules?code=" + code + "&q=" + Uri.encode(searchq);
        }


        Call<LocationInspectionResponse> response = apiInterface.viewfacilitylocationinspection(token, url);
        response.enqueue(new Callback<LocationInspectionResponse>() {
            @Override
            public void onResponse(Call<LocationInspectionResponse> call, Response<LocationInspectionResponse> response) {
                progressDialog.dismiss();

                // A non-200 reply or a zero total_count installs an empty adapter, so stale rows
                // are cleared. A failed call clears them as well.
                if (response.code() == 200 && response.body().getTotal_count() > 0) {
                    // The adapter receives the id and date from the arguments, not the day picked
                    // later in the date picker.
                    assetInspectionAdapter = new LocationInspectionAdapter(getActivity(), response.body().getItems(), getActivity(), scheduleid, selecteddt);
                    rview_inspection.setAdapter(assetInspectionAdapter);
                } else {
                    assetInspectionAdapter = new LocationInspectionAdapter(getActivity(), new ArrayList<>(), getActivity(), scheduleid, selecteddt);
                    rview_inspection.setAdapter(assetInspectionAdapter);
                }
            }

            @Override
            public void onFailure(Call<LocationInspectionResponse> call, Throwable t) {
                progressDialog.dismiss();
                // Same empty adapter as a non-success reply, plus a toast.
                assetInspectionAdapter = new LocationInspectionAdapter(getActivity(), new ArrayList<>(), getActivity(), scheduleid, selecteddt);
                rview_inspection.setAdapter(assetInspectionAdapter);
                Toast.makeText(getActivity(), "Unable to load inspections", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void awake() {
        assetInspectionFragment = this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        imgfilter = null;
    }
}

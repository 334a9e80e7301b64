/*
 * Builds and submits a patient referral form: the user picks a division, a source clinic, a source
 * department and a doctor, a date, the patient's details, a destination department and remarks,
 * then the form is posted to the server. onCreateView wires every field's listener and calls
 * getClinicList(""). When that empty search succeeds it calls getalldivision, and a 200 from that
 * call runs getDept. That chain fills the division and department arrays the pick dialogs read.
 * The clinic search is debounced, and a picked clinic's JSON is the only source for its
 * departments and doctors. Selections therefore have to run clinic, then source department, then
 * doctor, and each step stores an id in a field that addreferral sends.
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
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Model.CustomLabels;
import com.lorsarix.lorsarix.Model.Doctors;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddReferralDetailsFragment extends Fragment {
    AppUtils utils;
    APIServices apiInterface;
    SharedPrefManager sharedPrefManager;
    /**
     * Request code for the speech recognizer. onActivityResult matches it so that only that result
     * is written into remarks.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    TextView txtdivision, txtdate, labelname, txthosp, label_destdept, txtdepartment, txtdrname;
    AppCompatAutoCompleteTextView txtclinic, txtdestination;
    Button btn_saveevent, mike;
    EditText pname, opno, remarks;
    CustomLabels response;
    /**
     * Parallel arrays filled by getalldivision: division[i] is the shown name and divisionid[i] is
     * its key. Both stay null until that call returns 200.
     */
    String[] division, divisionid;
    /**
     * Parallel arrays of department names and uids filled by getDept. The source-department click
     * checks deptid for null to tell whether departments have loaded yet.
     */
    String[] deptname, deptid;
    String[] clinicname, clinicid;
    /**
     * Backs only the first adapter. getClinicList builds its own local list and a new adapter for
     * each response, so this list is never filled.
     */
    ArrayList<ClinicModel> itemList = new ArrayList<>();
    /**
     * Main-looper handler that the clinic search uses for debouncing. searchRunnable keeps the
     * pending search so the next keystroke can cancel it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable searchRunnable;
    ArrayAdapter<ClinicModel> adapter;
    int clinicpos = 0;
    List<List<Doctors>> doctorsList = new ArrayList<>();
    JsonArray clinicarray;
    /**
     * Ids sent by addreferral. An empty desti_departmentid means no destination has been picked
     * from the dropdown, and the save button then refuses to submit.
     */
    String division_id = "", desti_departmentid = "";
    String selectedclinic = "";
    /**
     * Parallel arrays rebuilt each time the source-department dialog opens, holding the distinct
     * departments of the picked clinic's doctors.
     */
    String[] sourcedeptid, sourcedeptname;
    String selectedsourcedept = "";
    /**
     * Parallel arrays of doctor ids and names rebuilt each time the doctor dialog opens, filtered
     * to the chosen source department.
     */
    String[] drid, drname;
    String selecteddrid = "";
    /**
     * Full JSON of the clinic picked from the suggestions, including its "doctors" array. It stays
     * null until a suggestion is picked, and the department and doctor dialogs read it.
     */
    JsonObject selectedclinicobj;
    /**
     * Page number sent with each clinic search. Nothing in this class changes it from 1.
     */
    int page = 1;
    /**
     * Date in yyyy/MM/dd form as sent to the server, kept apart from the friendlier text shown in
     * txtdate. It is set only by the date listener or initializeDate.
     */
    String referraldate = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_referaldetailslayout, container, false);
        utils = new AppUtils(getActivity());
        sharedPrefManager = new SharedPrefManager(getActivity());
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        txtdivision = view.findViewById(R.id.txtdivision);
        txtdate = view.findViewById(R.id.txtdate);
        txthosp = view.findViewById(R.id.txthosp);
        labelname = view.findViewById(R.id.labelname);
        btn_saveevent = view.findViewById(R.id.btn_saveevent);
        mike = view.findViewById(R.id.img_mike);
        pname = view.findViewById(R.id.txtpname);
        opno = view.findViewById(R.id.txtop);
        label_destdept = view.findViewById(R.id.label_destdept);
        remarks = view.findViewById(R.id.editremarks);
        txtdepartment = view.findViewById(R.id.txtdepartment);
        txtdrname = view.findViewById(R.id.txtdrnme);
        txtclinic = view.findViewById(R.id.txtclinic);
        txtdestination = view.findViewById(R.id.txtdestination);
        TextView txtde = view.findViewById(R.id.txtde);
        // Default header texts drawn with HTML colors. The red asterisk marks the destination
        // department as mandatory.
        txthosp.setText(Html.fromHtml("<font color=#000000>Clinic Name</font>", Html.FROM_HTML_MODE_LEGACY));
        label_destdept.setText(Html.fromHtml("<font color=#000000>Destination Department</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));

        // Custom labels are parsed from a JSON string held by AppUtils. Only when parsing gives an
        // object with a non-null menu do they replace the clinic and patient-name headers.
        CustomLabels response = new Gson().fromJson(utils.getCustom_label(), CustomLabels.class);
        AddReferralDetailsFragment.this.response = response;
        if (response != null) {
            if (response.menu != null) {
                txthosp.setText(AddReferralDetailsFragment.this.response.getHospitalClinic());
                labelname.setText(AddReferralDetailsFragment.this.response.getPatientName());
            }

        }

        txtde.setText(Html.fromHtml("<font color=#000000>Department</font>", Html.FROM_HTML_MODE_LEGACY));
        // Starts the clinic field with an empty adapter, which the first successful search
        // replaces.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, itemList);


        txtclinic.setAdapter(adapter);
        // The dropdown may show after one character, but the server is searched only from two
        // characters on, as the debounce runnable checks.
        txtclinic.setThreshold(1);
        txtclinic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                // Debounce: each text change cancels the search still waiting and posts a new one
                // 400 ms later. For example, typing "a" then "ab" within 400 ms drops the "a"
                // search and runs only one search, for "ab".
                if (searchRunnable != null) {
                    handler.removeCallbacks(searchRunnable);
                }

                searchRunnable = () -> {
                    // Fewer than two characters fetch nothing, so the suggestions from the last
                    // search stay in place.
                    if (s.length() >= 2) {
                        getClinicList(s.toString());
                    }
                };

                handler.postDelayed(searchRunnable, 400); // 400ms debounce

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Checks the visible texts of division, clinic, source department, doctor, date and
        // patient name, plus the destination id that is set only by a dropdown pick. Any empty one
        // shows a toast instead of posting.
        btn_saveevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Destination department must be picked from its dropdown. OP
                // number and remarks are optional.
                if(txtdivision.getText().toString().equals("")
                    ||txtclinic.getText().toString().equals("")
                        ||txtdepartment.getText().toString().equals("")
                        ||txtdrname.getText().toString().equals("")
                        ||txtdate.getText().toString().equals("")
                        ||pname.getText().toString().equals("")
                        ||desti_departmentid.equals("")
                ){
                    Toast.makeText(AddReferralDetailsFragment.this.getActivity(), "Please Fill Mandatory Fields.", Toast.LENGTH_LONG).show();
                }
                else {
                    addreferral();
                }
            }
        });

        mike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptSpeechInput();
            }
        });

        // Maps the picked string back to its index in deptname to find the matching uid in deptid.
        // For example, with deptname ["Cardio","Ortho"], picking "Ortho" gives position 1 and
        // deptid[1]. With duplicate names the first match wins.
        txtdestination.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedItem = (String) adapterView.getItemAtPosition(i);
                int position = -1;
                for (int j = 0; j < deptname.length; j++) {
                    if (deptname[j].equals(selectedItem)) {
                        position = j;
                        break;
                    }
                }
                // Only this pick sets desti_departmentid. Typing a name without picking it leaves
                // the id unchanged.
                txtdestination.setText(deptname[position]);
                desti_departmentid = deptid[position];


            }
        });


        // The picker opens on today's date. The maximum is one second before now, so today can be
        // chosen but later days cannot.
        txtdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                int day = c.get(Calendar.DAY_OF_MONTH);
                int month = c.get(Calendar.MONTH);
                int year = c.get(Calendar.YEAR);
                DatePickerDialog dialog = new DatePickerDialog(AddReferralDetailsFragment.this.getActivity(), date, year, month, day);
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                dialog.show();
            }
        });

        // Opens the destination list on any touch. Returning false lets the touch go on to normal
        // handling such as focus and the cursor.
        txtdestination.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                txtdestination.showDropDown();
                return false;
            }
        });

        // Lists the loaded division names. A pick sets the shown name and the matching divisionid
        // at the same index.
        txtdivision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContextThemeWrapper ctw = new ContextThemeWrapper(AddReferralDetailsFragment.this.getActivity(), R.style.AlertDialogTheme);
                AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
                android.view.View customTitleView
                        = getLayoutInflater().inflate(R.layout.titlebar, null);
                builder.setCustomTitle(customTitleView);

                TextView title = (TextView) customTitleView.findViewById(R.id.titletxt);
                title.setText("Select Division");
                builder.setItems(division, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {
                        txtdivision.setText(division[position]);
                        division_id = divisionid[position];
                    }
                });
                builder.show();
            }
        });

        // Same touch handling as the destination field: the clinic suggestions open on touch and
        // normal handling continues.
        txtclinic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                txtclinic.showDropDown();
                return false;
            }
        });

        txtdepartment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A picked suggestion is required, because the doctors come from selectedclinicobj,
                // which is set only when a suggestion is picked.
                if (!txtclinic.getText().toString().equals("") && selectedclinicobj != null) {
                    // Without departments no names can be shown, so the load is started again and
                    // the user is asked to tap once more when it returns.
                    if (deptid == null) {
                        getDept();
                        Toast.makeText(AddReferralDetailsFragment.this.getActivity(), "Departments Not Loaded. Please Try Again.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Collects the distinct doctor_department_id values of the clinic's doctors in
                    // first-seen order. For example, doctors in D1, D2, D1 give [D1, D2].
                    ArrayList<String> deptid_arrylst = new ArrayList<>();
                    JsonArray doctorsArray = selectedclinicobj.getAsJsonArray("doctors");
                    if (doctorsArray.size() > 0) deptid_arrylst.add(doctorsArray.get(0).getAsJsonObject().get("doctor_department_id").getAsString());
                    for (int i = 1; i < doctorsArray.size(); i++) {
                        if (!deptid_arrylst.contains(doctorsArray.get(i).getAsJsonObject().get("doctor_department_id").getAsString())) {
                            deptid_arrylst.add(doctorsArray.get(i).getAsJsonObject().get("doctor_department_id").getAsString());
                        }
                    }

                    // Looks up each source department id in deptid for its name. The inner loop
                    // doesn't break, so with a repeated id the last name found wins, and an id
                    // with no match leaves a null entry.
                    sourcedeptid = new String[deptid_arrylst.size()];
                    sourcedeptname = new String[deptid_arrylst.size()];
                    for (int k = 0; k < deptid_arrylst.size(); k++) {
                        sourcedeptid[k] = deptid_arrylst.get(k);
                        for (int l = 0; l < deptid.length; l++) {
                            if (sourcedeptid[k].equals(deptid[l])) {
                                sourcedeptname[k] = deptname[l];
                            }
                        }
                    }


                    ContextThemeWrapper ctw = new ContextThemeWrapper(AddReferralDetailsFragment.this.getActivity(), R.style.AlertDialogTheme);
                    AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
                    android.view.View customTitleView
                            = getLayoutInflater().inflate(R.layout.titlebar, null);
                    builder.setCustomTitle(customTitleView);

                    TextView title = (TextView) customTitleView.findViewById(R.id.titletxt);
                    title.setText("Select Source Department");
                    // A pick sets the shown department name and the id at the same index, which
                    // the doctor dialog filters on.
                    builder.setItems(sourcedeptname, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int position) {
                            txtdepartment.setText(sourcedeptname[position]);
                            selectedsourcedept = sourcedeptid[position];
                        }
                    });
                    builder.show();
                } else {
                    Toast.makeText(AddReferralDetailsFragment.this.getActivity(), "Please Select Source Hospital.", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Picking a suggestion stores the clinic's uid and full JSON. It also clears the
        // department and doctor choices, because those came from the previously picked clinic's
        // doctors.
        txtclinic.setOnItemClickListener((parent, view1, position, id) -> {
            ClinicModel selected =
                    (ClinicModel) parent.getItemAtPosition(position);
            selectedclinic = selected.getId();
            selectedclinicobj = selected.getClinicarray();
            txtdepartment.setText("");
            selectedsourcedept = "";
            txtdrname.setText("");
            selecteddrid = "";

        });

        txtdrname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the department text is checked. The dialog needs a picked clinic, because
                // it reads the doctors from selectedclinicobj.
                if (!txtdepartment.getText().toString().equals("")) {
                    ArrayList<String> deptid_arrylst = new ArrayList<>();
                    ArrayList<String> drname_arrylst = new ArrayList<>();
                    ArrayList<String> departmentid_arrylst = new ArrayList<>();
                    JsonArray doctorsArray = selectedclinicobj.getAsJsonArray("doctors");
                    // Builds three parallel lists from the clinic's doctors: the doctor ids, their
                    // names and their department ids.
                    for (int i = 0; i < doctorsArray.size(); i++) {
                        deptid_arrylst.add(doctorsArray.get(i).getAsJsonObject().get("id").getAsString());
                        drname_arrylst.add(doctorsArray.get(i).getAsJsonObject().get("name").getAsString());
                        departmentid_arrylst.add(doctorsArray.get(i).getAsJsonObject().get("doctor_department_id").getAsString());
                    }
                    // Keeps only doctors of the chosen department. After a removal, i is
                    // decremented so the element that shifted into slot i is checked next. For
                    // example, departments [A,B,B] with B chosen: index 0 is removed, i returns to
                    // 0, and both B doctors are kept. With no department id chosen, every doctor
                    // is listed.
                    if (!selectedsourcedept.equals("")) {
                        for (int i = 0; i < deptid_arrylst.size(); i++) {
                            if (!departmentid_arrylst.get(i).equals(selectedsourcedept)) {
                                deptid_arrylst.remove(i);
                                drname_arrylst.remove(i);
                                departmentid_arrylst.remove(i);
                                i--;
                            }
                        }
                    }


                    drid = new String[deptid_arrylst.size()];
                    drname = new String[drname_arrylst.size()];
                    for (int k = 0; k < drname_arrylst.size(); k++) {
                        drid[k] = deptid_arrylst.get(k);
                        drname[k] = drname_arrylst.get(k);
                    }


                    ContextThemeWrapper ctw = new ContextThemeWrapper(AddReferralDetailsFragment.this.getActivity(), R.style.AlertDialogTheme);
                    AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
                    android.view.View customTitleView
                            = getLayoutInflater().inflate(R.layout.titlebar, null);
                    builder.setCustomTitle(customTitleView);

                    TextView title = (TextView) customTitleView.findViewById(R.id.titletxt);
                    title.setText("Select Source Doctor");
                    // A pick sets the shown doctor name and selecteddrid from the same index.
                    builder.setItems(drname, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int position) {
                            txtdrname.setText(drname[position]);
                            selecteddrid = drid[position];

                        }
                    });
                    builder.show();
                } else {
                    Toast.makeText(AddReferralDetailsFragment.this.getActivity(), "Please Select Source Department.", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The first load uses an empty query, so it shows a progress dialog and, when it succeeds,
        // chains the division and department loads.
        getClinicList("");

        return view;
    }

    /**
     * Sets both the sent date (yyyy/MM/dd) and the shown date (dd MMM , yyyy) from the current
     * time. Both formats use Locale.US so month names and digits don't depend on the device
     * locale.
     */
    public void initializeDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        referraldate = df.format(c.getTime());

        SimpleDateFormat print = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
        String getcreateddate = print.format(c.getTime());

        txtdate.setText(getcreateddate);
    }


    /**
     * Receives the picked date and builds a Calendar from it. monthOfYear is zero-based, which
     * matches what Calendar.set expects. It then writes both the sent format and the shown format,
     * as initializeDate does.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            Calendar calendar = Calendar.getInstance();
            calendar.set(year, monthOfYear, dayOfMonth);
            SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
            referraldate = df.format(calendar.getTime());

            SimpleDateFormat print = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
            String getcreateddate = print.format(calendar.getTime());

            txtdate.setText(getcreateddate);

        }
    };

    /**
     * Searches clinics on the server for query q. Only the empty query shows a blocking progress
     * dialog, so debounced searches don't interrupt typing.
     */
    public void getClinicList(String q) {
        ProgressDialog progressDialog = new ProgressDialog(this.getActivity());
        if (q.equals("")) {
            progressDialog.setMessage("Loading");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        // The query is URI-encoded so spaces and symbols in typed text stay a single parameter
        // value.
        String latestURL = utils.getBaseurl() + "api/admin/referral_clinic/referral_clinic?page=" + page + "&q=" + Uri.encode(q);


        // The stored token is decrypted for every request and passed to the Retrofit call.
        String decrypted_token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), this.getActivity());
        Call<JsonElement> call = apiInterface.getCliniclist(latestURL, decrypted_token);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (q.equals("")) {
                    progressDialog.dismiss();
                }
                if (response.body() != null && response.body().isJsonObject()) {
                    JsonObject rootObj = response.body().getAsJsonObject();
                    if (rootObj.has("data")) {
                        // Only the initial empty search starts the division load, which in turn
                        // starts the department load. Later typed searches don't reload either
                        // one.
                        if (q.equals("")) {
                            getalldivision();
                        }
                        JsonArray clinicarray = rootObj.getAsJsonArray("data");


                        // An empty result keeps the previous adapter. Otherwise a new adapter is
                        // built from each clinic's uid, name and full JSON, and it replaces the
                        // suggestions.
                        if (clinicarray.size() > 0) {

                            ArrayList<ClinicModel> itemList = new ArrayList<>();

                            for (int i = 0; i < clinicarray.size(); i++) {
                                JsonObject jsonObject = clinicarray.get(i).getAsJsonObject();
                                itemList.add(new ClinicModel(jsonObject.get("uid").getAsString(),
                                        jsonObject.get("name").getAsString(), jsonObject));
                            }


                            ArrayAdapter<ClinicModel> adpter = new ArrayAdapter<>(AddReferralDetailsFragment.this.getActivity(), android.R.layout.simple_dropdown_item_1line, itemList);
                            txtclinic.setAdapter(adpter);

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                if (q.equals("")) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Suggestion item that pairs a clinic's uid and name with its full JSON. toString returns the
     * name, which ArrayAdapter uses both to show each row and to filter the suggestions.
     */
    public class ClinicModel {
        private String id;
        private String name;
        private JsonObject clinicarray;

        public ClinicModel(String id, String name, JsonObject clinicarray) {
            this.id = id;
            this.name = name;
            this.clinicarray = clinicarray;
        }

        public JsonObject getClinicarray() {
            return clinicarray;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }


    /**
     * The result first goes to the ZXing parser, whose return value is ignored. The switch then
     * handles only the speech request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == Activity.RESULT_OK && null != data) {


                    // The recognizer returns its candidates in a list. The first one replaces the
                    // remarks text rather than being added to it.
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    StringBuilder holder = new StringBuilder();
                    holder.append(result.get(0).toString());

                    remarks.setText(String.valueOf(holder));


                }
                break;
            }

        }
    }

    /**
     * Posts the referral with the stored ids, the sent-format date and the current field texts.
     * The progress dialog can't be cancelled, so the user waits for the response.
     */
    public void addreferral() {
        ProgressDialog progressDialog = new ProgressDialog(this.getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String latestURL = utils.getBaseurl() + "api/admin/referral_patient/referral_patient";

        String decrypted_token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), this.getActivity());
        Call<ResponseBody> call = apiInterface.addpatientreferral(decrypted_token, latestURL, division_id, selectedclinic,
                selectedsourcedept, selecteddrid, referraldate, pname.getText().toString(), opno.getText().toString(), desti_departmentid,
                remarks.getText().toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                // Only 201 Created counts as success. Any other code closes the progress
                // dialog and shows an error message.
                if (response.code() == 201) {
                    final Dialog dialog = new Dialog(AddReferralDetailsFragment.this.getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.setContentView(R.layout.singledialog);
                    dialog.setCancelable(false);
                    Button btn_ok = dialog.findViewById(R.id.ok);
                    String success_msg = "Referral Details Added";
                    TextView txt = dialog.findViewById(R.id.errormsg);
                    txt.setText(success_msg);
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            // After success, OK swaps in the referral list fragment with an empty
                            // bundle through the shared Utilities helper, then closes the dialog.
                            Fragment fragment = new DoctorReferralMainFragment();
                            Bundle bundle = new Bundle();
                            fragment.setArguments(bundle);
                            Utilities.getInstance(AddReferralDetailsFragment.this.getActivity()).changemainFragment(fragment, "AssetInspection_MainFragment", AddReferralDetailsFragment.this.getActivity());
                            dialog.cancel();

                        }
                    });
                    dialog.show();
                } else {
                    response.errorBody();
                    Toast.makeText(AddReferralDetailsFragment.this.getActivity(), "Failed To Add Referral Details.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(AddReferralDetailsFragment.this.getActivity(), "Failed To Add Referral Details.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads all doctor departments into deptname and deptid, and installs them as the destination
     * dropdown. A failure is silent, so deptid stays null and the next source-department tap tries
     * again.
     */
    public void getDept() {
        String latestURL = this.utils.getBaseurl() + "api/admin/doctor_department/doctor_department";
        String decrypted_token = new DeCryptor().doDecryption(this.sharedPrefManager.getSPToken(), getActivity());
        Call<JsonElement> call = this.apiInterface.getPasscount(latestURL, decrypted_token);
        call.enqueue(new Callback<JsonElement>() {
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                if (response.body() != null && response.body().isJsonObject()) {
                    JsonArray value;
                    JsonObject rootObj = response.body().getAsJsonObject();
                    if (rootObj.has("data") && rootObj.get("data").isJsonArray()) {
                        value = rootObj.get("data").getAsJsonArray();

                        ArrayList<String> name = new ArrayList<>();
                        ArrayList<String> id = new ArrayList<>();
                        // Each item must have "name" and "uid". Those become the shown name and
                        // the id sent to the server at the same index.
                        for (int i = 0; i < value.size(); i++) {
                            JsonObject jsonObject = value.get(i).getAsJsonObject();
                            name.add(jsonObject.get("name").getAsString());
                            id.add(jsonObject.get("uid").getAsString());
                        }
                        deptname = new String[id.size()];
                        deptid = new String[id.size()];
                        for (int i = 0; i < id.size(); i++) {
                            deptname[i] = name.get(i);
                            deptid[i] = id.get(i);
                        }

                        ArrayAdapter<String> adpter = new ArrayAdapter<>(AddReferralDetailsFragment.this.getActivity(), android.R.layout.simple_list_item_1, deptname);
                        txtdestination.setAdapter(adpter);


                    }


                }
            }


            public void onFailure(Call<JsonElement> call, Throwable t) {
            }
        });
    }

    /**
     * Starts free-form speech recognition in the device's default locale. When no app can handle
     * the intent, a toast says speech is not supported.
     */
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));

        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getActivity(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the current company's divisions and runs getDept only on a 200 response. The response
     * is one JSON object whose keys are division ids and whose values are names.
     */
    public void getalldivision() {
        ProgressDialog progressDialog = new ProgressDialog(this.getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String latestURL = utils.getBaseurl() + "/api/admin/company/division/list/" + utils.getCurrentCompany();

        String decrypted_token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), this.getActivity());
        Call<JsonObject> call = apiInterface.getDivisionforworkorder(decrypted_token, latestURL);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    getDept();
                    JsonObject rootObject = new JsonObject();


                    Set<Map.Entry<String, JsonElement>> entrySet = response.body().entrySet();

                    // Both arrays are sized from the entry count and filled in the object's
                    // iteration order, so a division name and its id share an index.
                    division = new String[entrySet.size()];
                    divisionid = new String[entrySet.size()];
                    int i = 0;
                    for (Map.Entry<String, JsonElement> entry : entrySet) {

                        division[i] = String.valueOf(entry.getValue().getAsString());
                        divisionid[i] = entry.getKey();

                        // Preselects the division whose id matches the one stored in AppUtils.
                        // That fills the division field and division_id without the user opening
                        // the dialog.
                        if (divisionid[i].equals(utils.getDivisionid())) {
                            txtdivision.setText(division[i]);
                            division_id = divisionid[i];
                        }
                        i++;
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
}

/*
 * Lets the user edit an existing referral source, meaning a clinic and its doctors, and record
 * revisits to it. onCreateView parses the clinic JSON passed in the "clinicdata" argument and
 * fills the form. It also fills five parallel lists, doctor, doctorid, dr_phone, departmentid and
 * departmentname, which share one index per doctor. Index 0 of those lists is the doctor shown in
 * the main form, and the add-doctor dialog appends to them or overwrites them. Loading divisions
 * triggers the department fetch that feeds the department pickers. editreferralsource sends the
 * form and the lists, and addrevisit sends the location, address, doctor and remarks gathered in
 * the revisit dialog; on a 201 reply both show a dialog whose OK opens DoctorReferralMainFragment.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.text.InputFilter;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Adapter.ReferralSourceDoctor_adaper;
import com.lorsarix.lorsarix.Adapter.RevisitList_adapter;
import com.lorsarix.lorsarix.Model.AddReferralModel;
import com.lorsarix.lorsarix.Model.CustomLabels;
import com.lorsarix.lorsarix.Model.Doctors;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.GpsTracker;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.integration.android.IntentIntegrator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Of the Play services LocationListener it provides only onLocationChanged, which keeps the latest
 * coordinates in lat and lng.
 */
public class EditReferral_sourceFragment extends Fragment implements LocationListener {

    TextView txtdivision, txtdate, txthosp, txtaddmember, txtrevisit;
    Button img_mike;
    /**
     * Both stay 0.0 until onLocationChanged receives a location.
     */
    double lat = 0.0, lng = 0.0;
    /**
     * Inputs for the next addrevisit call. They are fields, so values from an earlier revisit stay
     * in place until they are overwritten. createdloc holds the clinic's stored location from the
     * argument JSON and stays "" when that value is null or empty.
     */
    String str_revisit_remarks = "", str_revisit_address = "", str_revisit_loc = "", revisitdridd="",createdloc="";
    RecyclerView rview_doctors;
    EditText edtclinic, edtremark, edtdrname, edtdrphon;
    AppCompatAutoCompleteTextView txtdepartment;
    public AppCompatAutoCompleteTextView memberdept;
    AppUtils utils;
    SharedPrefManager sharedPrefManager;
    Button btn_saveevent;
    APIServices apiInterface;
    /**
     * Parallel arrays built from the division reply: division[i] is the name whose key is
     * divisionid[i].
     */
    String[] division, divisionid;
    /**
     * Parallel department arrays from getDept, where deptname[i] is named by uid deptid[i]. They
     * are null until that reply arrives, and every department picker searches them to turn a
     * chosen name back into an id.
     */
    String[] deptname, deptid;
    /**
     * The clinic's "revisit_detail" array, filtered each time the revisit dialog opens.
     */
    JsonArray revisitArray;
    TextView labeldoctor;
    public EditText membername, membermobile;
    Dialog editdialog;
    RelativeLayout mainlyt;
    /**
     * Custom label set parsed in onCreateView. Labels are applied only when both this object and
     * its menu are non-null.
     */
    CustomLabels response;

    public LocationRequest locationRequest;
    private LocationCallback mLocationCallback = null;
    private FusedLocationProviderClient client;
    int LOCATION_REQUEST_INTERVAL = 5000;
    /**
     * division_id comes from the argument JSON and is sent unchanged as the division in
     * editreferralsource.
     */
    String str_mname = "", str_mphone = "", str_mdeptid = "", str_mdept = "", division_id = "";
    /**
     * Reset to 0 in calldialogforadddoctor and again after each accepted entry in
     * add_doctor_details.
     */
    public int memberpostition = 0;
    /**
     * Department uid picked in the add-doctor dialog. An empty value means no department was
     * picked from the list, so a typed name alone fails validation.
     */
    public String selectdmemberdept = "";
    /**
     * referralid is the clinic's "uid" and is sent as the referral key in addrevisit, while id_2
     * is its "id" and ends the update URL in editreferralsource.
     */
    String referralid = "";
    TextView txtedit;

    /**
     * Request code that onActivityResult matches to recognise the speech result.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;

    /**
     * One entry per doctor at the same index in all five lists. Every add or set must touch each
     * list so that the sizes stay equal, because editreferralsource and the revisit dialog read
     * them by shared index. For example, two doctors from the JSON give size 2 everywhere, and one
     * more from the dialog makes every list size 3.
     */
    ArrayList<String> clinic = new ArrayList<>(), dr_phone = new ArrayList<>(), doctor = new ArrayList<>(),
            doctorid = new ArrayList<>(), departmentname = new ArrayList<>(), departmentid = new ArrayList<>();
    /**
     * currentlocation starts as the clinic's stored location and is overwritten by the fix taken
     * when a revisit is saved. editreferralsource sends it as the clinic location.
     */
    String currentlocation = "",createddate = "";
    String address = "";
    ArrayList<String> remarks = new ArrayList<>();
    String clinicobj;
    /**
     * Holds the instance most recently passed through awake.
     */
    public static EditReferral_sourceFragment addReferalSourceFragment;
    String id_2 = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.editreferalsourcelayout, container, false);
        utils = new AppUtils(getActivity());
        sharedPrefManager = new SharedPrefManager(getActivity());
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        // Publishes this instance before any view work, so the static field is set even if later
        // setup throws.
        awake();

        // The arguments must carry "clinicdata" as a JSON object string, because the cast below
        // fails for any other JSON type.
        clinicobj = getArguments().getString("clinicdata");
        JsonParser parser = new JsonParser();
        JsonObject jsonobjet = (JsonObject) parser.parse(clinicobj);
        txtdivision = view.findViewById(R.id.txtdivision);
        mainlyt = view.findViewById(R.id.mainlyt);
        img_mike = view.findViewById(R.id.img_mike);
        txtedit = view.findViewById(R.id.txtedit);
        txtdate = view.findViewById(R.id.txtdate);
        txtaddmember = view.findViewById(R.id.txtaddmember);
        txtrevisit = view.findViewById(R.id.txtrevisit);
        txthosp = view.findViewById(R.id.txthosp);
        btn_saveevent = view.findViewById(R.id.btn_saveevent);
        edtclinic = view.findViewById(R.id.txtclinic);
        edtremark = view.findViewById(R.id.editremarks);
        edtdrname = view.findViewById(R.id.txtdrnme);
        edtdrphon = view.findViewById(R.id.txtmob);
        txtdepartment = view.findViewById(R.id.txtdepartment);
        mainlyt.setVisibility(View.VISIBLE);
        // Asks for fine location with request code 1 every time the view is created.
        requestPermission();
        // Default label with a red asterisk that marks the field as required. It is replaced just
        // below when custom labels exist.
        txthosp.setText(Html.fromHtml("<font color=#000000>Hospital/ Clinic</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        // Caps the main phone field at 10 characters, which matches the exact-length check made on
        // save and on add.
        setEditTextMaxLength(edtdrphon, 10);
        // Label JSON comes from AppUtils. A null or unparsable result leaves the default texts in
        // place.
        CustomLabels response = new Gson().fromJson(utils.getCustom_label(),CustomLabels.class);
        this.response = response;
        if(this.response  != null && this.response.menu != null){
            txthosp.setText(this.response.getHospitalClinic());
            txtaddmember.setText(this.response.getAddeditdoctor());
        }
        // Starts the network chain. getDept runs only after divisions return 200, so the
        // department adapter is missing until both replies arrive.
        getalldivision();
        // Each key read here must be present, since JsonObject.get returns null for an absent
        // member. An explicit JSON null only leaves the field unchanged.
        if (!jsonobjet.get("name").isJsonNull())
            edtclinic.setText(jsonobjet.get("name").getAsString());
        if (!jsonobjet.get("remarks").isJsonNull())
            edtremark.setText(jsonobjet.get("remarks").getAsString());
        if (!jsonobjet.get("division").isJsonNull())
            txtdivision.setText(jsonobjet.get("division").getAsString());

        if (!jsonobjet.get("created_at").isJsonNull())
            txtdate.setText(jsonobjet.get("created_at").getAsString());

        if (!jsonobjet.get("division_id").isJsonNull())
            division_id = jsonobjet.get("division_id").getAsString();

        if (!jsonobjet.get("address").isJsonNull())
            address = jsonobjet.get("address").getAsString();
        // id and uid are read with no null check and must be non-null values.
        id_2 = jsonobjet.get("id").getAsString();
        referralid = jsonobjet.get("uid").getAsString();
        revisitArray = jsonobjet.getAsJsonArray("revisit_detail");
        if (!jsonobjet.get("clinic_location").isJsonNull() && !jsonobjet.get("clinic_location").getAsString().equals("")){
            createdloc = jsonobjet.get("clinic_location").getAsString();
        }

        // Until a revisit supplies a new fix, a save sends the clinic's original location.
        currentlocation = createdloc;

        createddate = jsonobjet.get("created_at").getAsString();
        JsonArray doctorary = jsonobjet.getAsJsonArray("doctors");
        // Fills the five parallel lists, using "" for each null value so that indices stay
        // aligned. For example, doctors [{name:"A",...},{name:null,...}] give doctor = ["A",""].
        for (int i = 0; i < doctorary.size(); i++) {
            JsonObject doctorobj = doctorary.get(i).getAsJsonObject();

            if (!doctorobj.get("name").isJsonNull())
                doctor.add(doctorobj.get("name").getAsString());
            else
                doctor.add("");
            if (!doctorobj.get("id").isJsonNull())
                doctorid.add(doctorobj.get("id").getAsString());
            else
                doctorid.add("");
            if (!doctorobj.get("doctor_department_id").isJsonNull())
                departmentid.add(doctorobj.get("doctor_department_id").getAsString());
            else
                departmentid.add("");
            if (!doctorobj.get("doctor_department_name").isJsonNull())
                departmentname.add(doctorobj.get("doctor_department_name").getAsString());
            else
                departmentname.add("");

            if (!doctorobj.get("mobile").isJsonNull())
                dr_phone.add(doctorobj.get("mobile").getAsString());
            else
                dr_phone.add("");

        }
        // Only the first doctor appears in the main form. The others appear only in the add-doctor
        // dialog list.
        if (!doctor.isEmpty())
            edtdrname.setText(doctor.get(0));
        if (!dr_phone.isEmpty())
            edtdrphon.setText(dr_phone.get(0));
        if (!departmentname.isEmpty())
            txtdepartment.setText(departmentname.get(0));
        img_mike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptSpeechInput();
            }
        });

        // Maps the chosen text back to its index in deptname, with the first equal name winning,
        // and writes its uid and name into slot 0, the main doctor's department. This needs at
        // least one doctor in the lists, since it sets index 0.
        txtdepartment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selection = (String) parent.getItemAtPosition(position);

                int pos = -1;
                for (int i = 0; i < deptname.length; i++) {
                    if (deptname[i].equals(selection)) {
                        pos = i;
                        break;
                    }
                }
                txtdepartment.setText(deptname[pos]);
                departmentid.set(0, deptid[pos]);
                departmentname.set(0, deptname[pos]);
            }
        });

        // Touching the field opens the full list without typing. Returning false lets the normal
        // touch handling, such as focus and cursor, still run.
        txtdepartment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                txtdepartment.showDropDown();
                return false;
            }
        });

        // Revisit tab: highlights itself, resets the other two tabs, then opens a dialog that can
        // be closed only by its cancel or save button.
        txtrevisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtrevisit.setBackgroundResource(R.color.colorPrimary);
                txtedit.setBackgroundResource(R.drawable.border);
                txtaddmember.setBackgroundResource(R.drawable.border);
                txtrevisit.setTextColor(getActivity().getResources().getColor(R.color.white, null));
                txtedit.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary, null));
                txtaddmember.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary, null));
                final Dialog dialog = new Dialog(getActivity(),R.style.new_theme_dialog1 );
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.revisit_layout);
                dialog.setCancelable(false);
                RecyclerView rview_revisitlist = dialog.findViewById(R.id.rview_revisitlist);
                TextView txtvisit = dialog.findViewById(R.id.txtrevisit);
                TextView txtcancel = dialog.findViewById(R.id.txtcancel);
                TextView revisitdescription = dialog.findViewById(R.id.revisitdes);
                EditText revisitrenarks = dialog.findViewById(R.id.revisitremarks);
                labeldoctor = dialog.findViewById(R.id.labeldoctor);
                AppCompatAutoCompleteTextView edtrevisitdoctor = dialog.findViewById(R.id.edtrevisitdoctor);
                rview_revisitlist.setLayoutManager(new LinearLayoutManager(getActivity()));
                rview_revisitlist.setHasFixedSize(true);
                if(EditReferral_sourceFragment.this.response  != null && EditReferral_sourceFragment.this.response.menu != null){
                    labeldoctor.setText(EditReferral_sourceFragment.this.response.getDoctor());
                    revisitdescription.setText("Enter " + EditReferral_sourceFragment.this.response.getDoctor() + ", Remarks and click save to update Revisit");
                }
                // Keeps only revisit entries whose "type" is not "New". Each entry must have a
                // string "type". For example, types [New, Revisit, Revisit] leave two rows in the
                // list.
                JsonArray revisitarrayRevisit = new JsonArray();
                for(int i=0; i<revisitArray.size();i++){

                    if(!revisitArray.get(i).getAsJsonObject().get("type").getAsString().equals("New")){
                        revisitarrayRevisit.add(revisitArray.get(i).getAsJsonObject());
                    }
                }

                // The list also receives the clinic's stored location and creation date.
                RevisitList_adapter revisitList_adapter = new RevisitList_adapter(getActivity(), getActivity(), revisitarrayRevisit,createdloc,createddate);
                rview_revisitlist.setAdapter(revisitList_adapter);
                // Builds "name - department" labels in the same order as doctorid, so that a
                // label's index leads back to the doctor's id. For example, index 1 could read "A
                // - Cardiology".
                String[] revisitdrlist = new String[doctorid.size()];
                for (int i = 0; i < doctorid.size(); i++) {
                    revisitdrlist[i] = doctor.get(i) + " - " + departmentname.get(i);
                }
                ArrayAdapter<String> revisitdoctor = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, revisitdrlist);
                edtrevisitdoctor.setAdapter(revisitdoctor);
                // The first equal label wins, and its doctor id goes into revisitdridd. A doctor
                // added in this session has an id of "", and if nothing is picked, the value left
                // from an earlier revisit is sent.
                edtrevisitdoctor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String selection = (String) parent.getItemAtPosition(position);

                        int pos = -1;
                        for (int i = 0; i < revisitdrlist.length; i++) {
                            if (revisitdrlist[i].equals(selection)) {
                                pos = i;
                                break;
                            }
                        }
                        edtrevisitdoctor.setText(revisitdrlist[pos]);
                        revisitdridd = doctorid.get(pos);
                    }
                });

                edtrevisitdoctor.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        edtrevisitdoctor.showDropDown();
                        return false;
                    }
                });
                // Closing without saving moves the highlight back to the edit tab.
                txtcancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        txtedit.setBackgroundResource(R.color.colorPrimary);
                        txtrevisit.setBackgroundResource(R.drawable.border);
                        txtaddmember.setBackgroundResource(R.drawable.border);
                        txtedit.setTextColor(getActivity().getResources().getColor(R.color.white, null));
                        txtrevisit.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary, null));
                        txtaddmember.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary, null));
                    }

                });
                // Reads the remarks, takes a fresh fix and address when one is available, then
                // sends the revisit.
                txtvisit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        str_revisit_remarks = revisitrenarks.getText().toString();
                        GpsTracker gpsTracker = new GpsTracker(getActivity());
                        if (gpsTracker.canGetLocation()) {
                            gpsTracker.getLatitude();
                            gpsTracker.getLongitude();
                            // The fix is stored as "lat,lng" both as the revisit location and as
                            // currentlocation, so a later editreferralsource also sends this
                            // position.
                            currentlocation = Double.toString(gpsTracker.getLatitude()) + "," + Double.toString(gpsTracker.getLongitude());
                            str_revisit_loc = Double.toString(gpsTracker.getLatitude()) + "," + Double.toString(gpsTracker.getLongitude());
                            Geocoder geocoder;
                            List<Address> addresses = null;
                            geocoder = new Geocoder(getActivity(), Locale.getDefault());
                            try {
                                // Asks for one geocoder result and takes its first address line.
                                // An empty result list stores "", and a null list leaves the
                                // earlier address as it was.
                                addresses = geocoder.getFromLocation(gpsTracker.getLatitude(), gpsTracker.getLongitude(), 1);
                                String addressa = "";
                                if (addresses != null && !addresses.isEmpty()) {
                                    addressa = addresses.get(0).getAddressLine(0);
                                }

                                if (addresses != null) {
                                    str_revisit_address = addressa;
                                }
                            } catch (IOException e) {
                                // An IOException from the geocoder keeps the previous address,
                                // and addrevisit still runs.
                                e.printStackTrace();
                            }
                        } else {
                            // Without a fix, the settings prompt is shown but addrevisit still
                            // runs with the location and address fields as they were.
                            gpsTracker.showSettingsAlert();
                        }
                        // addrevisit is asynchronous. The dialog closes at once, and the outcome
                        // is shown later by addrevisit's own dialog.
                        addrevisit();
                        dialog.cancel();
                    }

                });
                dialog.show();
            }
        });
        // Add-doctor tab: highlights itself, then runs the same checks as save before opening the
        // dialog.
        txtaddmember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtrevisit.setBackgroundResource(R.drawable.border);
                txtedit.setBackgroundResource(R.drawable.border);
                txtaddmember.setBackgroundResource(R.color.colorPrimary);
                txtrevisit.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary, null));
                txtedit.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary, null));
                txtaddmember.setTextColor(getActivity().getResources().getColor(R.color.white, null));
                // validatefield also copies the main name and phone into slot 0, so those edits
                // stay in the lists even if the dialog is later cancelled.
                if (validatefield()) {
                    // The phone must be exactly 10 characters. The length filter already blocks
                    // more, so this catches shorter input.
                    if (edtdrphon.getText().toString().length() != 10) {
                        Toast.makeText(getActivity(), "Please enter a valid Mobile No.", Toast.LENGTH_LONG).show();
                    }else{
                        // An empty department id in slot 0 means the name was typed but never
                        // picked from the list. Clearing the text forces a pick.
                        if (departmentid.get(0) == null || departmentid.get(0).equals(""))
                        {
                            txtdepartment.setText("");
                            Toast.makeText(getActivity(), "Please select department from the list..", Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            calldialogforadddoctor();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "Please fill the mandatory fields..", Toast.LENGTH_LONG).show();
                }

            }
        });
        // Save applies the same three checks in the same order as the add-doctor tab, then sends
        // the whole referral source.
        btn_saveevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validatefield()) {
                    if (edtdrphon.getText().toString().length() != 10) {
                        Toast.makeText(getActivity(), "Please enter a valid Mobile No.", Toast.LENGTH_LONG).show();
                    }else{
                        if (departmentid.get(0) == null || departmentid.get(0).equals(""))
                        {
                            txtdepartment.setText("");
                            Toast.makeText(getActivity(), "Please select department from the list..", Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            editreferralsource();
                        }
                    }

                } else {
                    Toast.makeText(getActivity(), "Please fill the mandatory fields..", Toast.LENGTH_LONG).show();
                }
            }
        });
        return view;
    }

    /**
     * Fetches the company's divisions with a modal progress dialog. On 200 it starts getDept and
     * reads each member of the reply object as a key-to-name pair, so {"7":"North"} gives
     * divisionid[0]="7" and division[0]="North". Any other code or a failure only dismisses the
     * dialog, so getDept is never called.
     */
    public void getalldivision() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = null;
        url = utils.getBaseurl() + "/api/admin/company/division/list/" + utils.getCurrentCompany();
        DeCryptor deCryptor = new DeCryptor();
        // The stored token is decrypted for each request and passed with the call, as in every
        // request in this class.
        String token = deCryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call = apiInterface.getDivisionforworkorder(token, url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();

                switch (response.code()) {
                    case 200:
                        // getDept is started before this reply is parsed. The two are independent,
                        // since getDept reads no division data.
                        getDept();
                        JsonObject object = new JsonObject();
                        Set<Map.Entry<String, JsonElement>> set = null;
                        object = response.body();
                        set = object.entrySet();
                        Iterator<Map.Entry<String, JsonElement>> iterator = set.iterator();
                        division = new String[set.size()];
                        divisionid = new String[set.size()];
                        int idx = 0;
                        while (iterator.hasNext()) {
                            Map.Entry<String, JsonElement> entry = iterator.next();
                            division[idx] = String.valueOf(entry.getValue().getAsString());
                            divisionid[idx] = entry.getKey();
                            idx++;

                        }


                        break;

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();

            }

        });

    }

    /**
     * Launches speech recognition with the free-form model and the device locale. The result
     * returns through onActivityResult under REQ_CODE_SPEECH_INPUT, and when no recognizer
     * activity exists a toast is shown.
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
     * Every result is first handed to ZXing's parser, whose return value is ignored. Only the
     * speech request code is then handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                    // Takes the first recognition result and replaces the whole remarks text
                    // rather than appending to it.
                    String remarks = result.get(0).toString();
                    edtremark.setText(remarks);
                }
                break;
            }

        }
    }

    /**
     * Loads the department list into the parallel deptname and deptid arrays and attaches it to
     * the main department field. The reply must be an object whose "data" array holds objects with
     * "name" and "uid". Any other shape, a null body or a failure leaves the arrays as they were,
     * which is null on first load.
     */
    public void getDept() {

        String url = null;
        url = utils.getBaseurl() + "api/admin/doctor_department/doctor_department";
        DeCryptor deCryptor = new DeCryptor();
        String token = deCryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonElement> call = apiInterface.getPasscount(url, token);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                JsonElement jsonElement = response.body();
                if (jsonElement != null && jsonElement.isJsonObject()) {
                    JsonObject jsonobject = jsonElement.getAsJsonObject();
                    if (jsonobject.has("data")) {
                        if (jsonobject.get("data").isJsonArray()) {
                            JsonArray jsonArray = jsonobject.get("data").getAsJsonArray();
                            List<String> deptname1 = new ArrayList<>();
                            List<String> deptid1 = new ArrayList<>();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonObject jsonObjectData = jsonArray.get(i).getAsJsonObject();
                                deptname1.add(jsonObjectData.get("name").getAsString());
                                deptid1.add(jsonObjectData.get("uid").getAsString());
                            }
                            // Copying by shared index keeps deptname[i] paired with deptid[i],
                            // which is what every picker's name-to-id lookup relies on.
                            deptname = new String[deptid1.size()];
                            deptid = new String[deptid1.size()];
                            for (int i = 0; i < deptid1.size(); i++) {
                                deptname[i] = deptname1.get(i);
                                deptid[i] = deptid1.get(i);
                            }
                            // Only the main field receives this adapter. The add-doctor dialog
                            // builds its own adapter from deptname when it opens.
                            ArrayAdapter<String> dept_adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, deptname);
                            txtdepartment.setAdapter(dept_adapter);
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
     * Returns true only when clinic, doctor name, phone, department and remarks are all non-empty,
     * and text made only of spaces counts as filled. On success it also writes the main name and
     * phone into slot 0, which requires the lists to have at least one entry. The department in
     * slot 0 is written by the picker's item listener instead.
     */
    public boolean validatefield() {
        boolean valid = false;
        if (edtclinic.getText().toString().equals("") || edtdrname.getText().toString().equals("") || edtdrphon.getText().toString().equals("") || txtdepartment.getText().toString().equals("") ||
                edtremark.getText().toString().equals("")) {
            valid = false;
        } else {
            doctor.set(0,edtdrname.getText().toString()) ;
            dr_phone.set(0,edtdrphon.getText().toString());
            valid = true;
        }
        return valid;
    }

    /**
     * Replaces every existing input filter on the field with a single length filter.
     */
    public void setEditTextMaxLength(EditText editText, int length) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(length);
        editText.setFilters(filterArray);
    }

    /**
     * Opens the add-doctor dialog in "new doctor" mode by resetting memberpostition and the picked
     * department. The same dialog object is reused by add_doctor_details and its buttons through
     * the editdialog field.
     */
    public void calldialogforadddoctor() {
        memberpostition = 0;
        selectdmemberdept = "";
        editdialog = new Dialog(getActivity(), R.style.new_theme_dialog1);
        editdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        editdialog.setContentView(R.layout.add_doctor_for_referalsource);
        editdialog.setCancelable(false);
        TextView txtok = editdialog.findViewById(R.id.ok);
        TextView txtokandclose = editdialog.findViewById(R.id.okandclose);
        membername = editdialog.findViewById(R.id.txtname);
        membermobile = editdialog.findViewById(R.id.txtmob);
        setEditTextMaxLength(membermobile, 10);
        rview_doctors = editdialog.findViewById(R.id.rview_doctors);
        memberdept = editdialog.findViewById(R.id.txtdept);
        ImageView cancel = editdialog.findViewById(R.id.cancel);
        // When departments have not loaded yet, an empty array keeps the adapter valid, and the
        // picker simply shows nothing.
        ArrayAdapter<String> dept_member_adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, deptname != null ? deptname : new String[0]);
        memberdept.setAdapter(dept_member_adapter);
        rview_doctors.setLayoutManager(new LinearLayoutManager(getActivity()));
        rview_doctors.setHasFixedSize(true);
        // The doctor list shows only when a second doctor exists. With one doctor the list stays
        // empty until an entry is added.
        if (doctor.size() > 1) {
            ReferralSourceDoctor_adaper doctor_adaper = new ReferralSourceDoctor_adaper(getActivity(), getActivity(), dr_phone, doctor, departmentname, "EDIT");
            rview_doctors.setAdapter(doctor_adaper);
        }


        // Same first-match name lookup as the main picker. It records the uid for a new entry and
        // also writes it into the lists when an existing entry is being edited.
        memberdept.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selection = (String) parent.getItemAtPosition(position);
                int pos = -1;
                for (int i = 0; i < deptname.length; i++) {
                    if (deptname[i].equals(selection)) {
                        pos = i;
                        break;
                    }
                }
                memberdept.setText(deptname[pos]);
                selectdmemberdept = deptid[pos];
                // memberpostition 0 means a new doctor is being added. Any other value is the
                // index of an existing doctor being edited. When adding, the department is
                // appended with the name, phone and empty id in add_doctor_details.
                if (memberpostition != 0) {
                    departmentid.set(memberpostition, deptid[pos]);
                    departmentname.set(memberpostition, deptname[pos]);
                }
            }
        });
        memberdept.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                memberdept.showDropDown();
                return false;
            }
        });
        // Cancel discards only the current pick. Doctors already accepted with OK remain in the
        // lists and are not saved to the server.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectdmemberdept = "";
                editdialog.cancel();
            }
        });
        // OK adds the entry and keeps the dialog open for another one.
        txtok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String closedialog = "";
                add_doctor_details(closedialog);
            }
        });
        // "close" makes add_doctor_details save the whole referral source and close the dialog
        // after a valid entry.
        txtokandclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String closedialog = "close";
                add_doctor_details(closedialog);
            }
        });
        editdialog.show();
    }

    /**
     * The request goes through the host activity, so the grant result is delivered to the activity
     * rather than to this fragment.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    }

    /**
     * Records a revisit using the network provider's last known location. When that location is
     * null, it shows a toast and sends nothing. Unlike the dialog path, it sets only
     * str_revisit_loc and leaves currentlocation unchanged.
     */
    public void checkpermissiontochangemode() {
        statusCheck();
        // The permission request is asynchronous, so the method carries on at once, and the later
        // check returns early when neither fine nor coarse permission is granted.
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }
        LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Picks the best provider among all providers, enabled or not. When its name lacks "gps",
        // a broadcast is sent to the system settings widget provider.
        String locprovider = lm.getBestProvider(new Criteria(), false);
        if (locprovider != null && !locprovider.equals("")) {
            if (!locprovider.contains("gps")) {
                final Intent poke = new Intent();
                poke.setClassName("com.android.settings",
                        "com.android.settings.widget.SettingsAppWidgetProvider");
                poke.addCategory(Intent.CATEGORY_ALTERNATIVE);
                poke.setData(Uri.parse("3"));
                getActivity().sendBroadcast(poke);
            }
            if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Uses the last cached network fix, which may be old. The updates registered next do
            // not affect this call.
            Location location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            // The host activity must implement android.location.LocationListener, or this cast
            // throws. Updates are requested every 500 ms with no minimum distance.
            lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 500, 0, (android.location.LocationListener) getActivity());

            if (location != null) {
                onLocationChanged(location);
            } else {
                Toast.makeText(getActivity(), "Location can't be retrieved", Toast.LENGTH_SHORT).show();
                return;
            }
            // Same "lat,lng" format and geocoding rule as the revisit dialog: an empty result list
            // gives "", and a null list keeps the earlier address.
            str_revisit_loc = Double.toString(location.getLatitude()) + "," + Double.toString(location.getLongitude());
            String address = "";
            Geocoder geocoder;
            List<Address> addresses = null;
            geocoder = new Geocoder(getActivity(), Locale.getDefault());
            try {
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (addresses != null && !addresses.isEmpty()) {
                address = addresses.get(0).getAddressLine(0);
            }
            if (addresses != null) {
                str_revisit_address = address;
            }
            addrevisit();

        } else {
            Toast.makeText(getActivity(), "No Provider Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the enable-GPS prompt only when the GPS provider is off. Other providers are not
     * checked.
     */
    public void statusCheck() {
        final LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * The prompt cannot be dismissed by back or outside taps. "Yes" opens the system location
     * settings, and "No" only closes the prompt.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("You need to enable GPS to perform this function, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Checks the dialog fields in order: all required, phone exactly 10 characters, a department
     * picked for a new entry, and a department id present for an edited entry. The first failure
     * shows a toast and changes nothing.
     */
    public void add_doctor_details(String closedialog) {
        String mname = membername.getText().toString();
        String mphone = membermobile.getText().toString();

        if (membername.getText().toString().equals("") || membermobile.getText().toString().equals("") || memberdept.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please fill the mandatory fields..", Toast.LENGTH_LONG).show();
        } else if (membermobile.getText().toString().length() != 10) {
            Toast.makeText(getActivity(), "Please enter a valid Mobile No.", Toast.LENGTH_LONG).show();
        } else if (memberpostition == 0 && selectdmemberdept.equals("")) {
            memberdept.setText("");
            Toast.makeText(getActivity(), "Please select department from the list..", Toast.LENGTH_LONG).show();
        } else if (memberpostition != 0 && departmentid.get(memberpostition).equals("")) {
            memberdept.setText("");
            Toast.makeText(getActivity(), "Please select department from the list..", Toast.LENGTH_LONG).show();
        } else {
            // A new entry is appended to all five lists with doctorid "", which marks a doctor
            // with no server id. For example, lists of size 1 become size 2, with doctorid[1] =
            // "".
            if(memberpostition == 0){
                doctor.add(mname);
                doctorid.add("");
                dr_phone.add(mphone);
                departmentid.add(selectdmemberdept);
                departmentname.add(memberdept.getText().toString());
            }else{
                // When editing, only name and phone are replaced here, because the department was
                // already written into the lists by the picker listener.
                doctor.set(memberpostition,mname);
                dr_phone.set(memberpostition,mphone);
            }

            // Rebuilds the adapter on the same list objects so the new or changed entry appears,
            // then clears the inputs and returns to "new doctor" mode.
            ReferralSourceDoctor_adaper doctor_adaper = new ReferralSourceDoctor_adaper(getActivity(), getActivity(), dr_phone, doctor, departmentname,"EDIT");
            rview_doctors.setAdapter(doctor_adaper);
            memberdept.setText("");
            membermobile.setText("");
            membername.setText("");
            selectdmemberdept = "";
            memberpostition = 0;
            // "close" sends every doctor, including the one just added, and then closes the
            // dialog. The save reply arrives later in its own dialog.
            if (closedialog.equals("close")) {
                editreferralsource();
                editdialog.cancel();
            }
        }
    }

    /**
     * Sends a revisit using the current field values, which can still be "" when no location or
     * address was found. On 201 it moves the highlight back to the edit tab and shows a dialog
     * whose OK opens DoctorReferralMainFragment under the tag "AssetInspection_MainFragment". Any
     * other code or a failure only dismisses the progress dialog, with no message.
     */
    public void addrevisit() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = null;
        url = utils.getBaseurl() + "api/admin/referral_clinic_revisit/referral_clinic_revisit";
        DeCryptor deCryptor = new DeCryptor();
        String token = deCryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        // The fields are not cleared after sending, so a later revisit reuses any value that is
        // not overwritten.
        Call<ResponseBody> call = apiInterface.addrevisit(token, url, referralid, str_revisit_loc, str_revisit_address, revisitdridd, str_revisit_remarks);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                switch (response.code()) {
                    case 201:
                        txtedit.setBackgroundResource(R.color.colorPrimary);
                        txtrevisit.setBackgroundResource(R.drawable.border);
                        txtaddmember.setBackgroundResource(R.drawable.border);
                        txtedit.setTextColor(getActivity().getResources().getColor(R.color.white, null));
                        txtrevisit.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary, null));
                        txtaddmember.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary, null));
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.singledialog);
                        dialog.setCancelable(false);
                        Button ok = dialog.findViewById(R.id.ok);
                        TextView errormsg = (TextView) dialog.findViewById(R.id.errormsg);
                        errormsg.setText("Revisit Updated");
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Fragment fragment = new DoctorReferralMainFragment();
                                Bundle bundle = new Bundle();
                                fragment.setArguments(bundle);
                                Utilities.getInstance(getActivity()).changemainFragment(fragment, "AssetInspection_MainFragment", getActivity());
                                dialog.cancel();

                            }
                        });
                        dialog.show();
                        break;
                    default:
                        response.errorBody();
                        break;
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends the whole referral source to the URL ending in id_2, with a modal progress dialog.
     * Success and failure are reported as described in the switch below.
     */
    public void editreferralsource() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = null;
        url = utils.getBaseurl() + "api/admin/referral_clinic/referral_clinic/" + id_2;
        DeCryptor deCryptor = new DeCryptor();
        String token = deCryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        List<Doctors> list = new ArrayList<>();
        // Builds one Doctors entry per index of doctor, so every other list must be at least as
        // long. For example, three doctors give three entries, and those added in this session
        // carry an id of "".
        for (int i = 0; i < doctor.size(); i++) {
            list.add(new Doctors(doctor.get(i), dr_phone.get(i), departmentid.get(i), doctorid.get(i)));
        }

        // address is the clinic address from the argument JSON, not the address geocoded for a
        // revisit.
        AddReferralModel addReferralModel = new AddReferralModel(edtclinic.getText().toString(), division_id, utils.getCurrentCompany(),
               currentlocation, edtremark.getText().toString(), list, address);
        Call<ResponseBody> call = apiInterface.editreferralsource(token, url, addReferralModel);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                switch (response.code()) {
                    // Only 201 counts as success. Any other code, or a failure, says that nothing was
                    // updated.
                    case 201:
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.singledialog);
                        dialog.setCancelable(false);
                        Button ok = dialog.findViewById(R.id.ok);
                        TextView errormsg = (TextView) dialog.findViewById(R.id.errormsg);
                        errormsg.setText("Referral Source Updated");
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Fragment fragment = new DoctorReferralMainFragment();
                                Bundle bundle = new Bundle();
                                fragment.setArguments(bundle);
                                Utilities.getInstance(getActivity()).changemainFragment(fragment, "AssetInspection_MainFragment", getActivity());
                                dialog.cancel();

                            }
                        });
                        dialog.show();
                        break;
                    default:
                        response.errorBody();
                        Toast.makeText(getActivity(), "Referral Source not updated..", Toast.LENGTH_LONG).show();
                        break;
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Referral Source not updated. Please check your connection and try again.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Called directly by checkpermissiontochangemode with the last known location.
     */
    @Override
    public void onLocationChanged(Location location) {
        lng = location.getLongitude();
        lat = location.getLatitude();
    }

    /**
     * Each call overwrites the static field with this instance.
     */
    public void awake() {
        addReferalSourceFragment = this;
    }
}

package com.lorsarix.lorsarix.Fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.text.InputFilter;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Adapter.ReferralSourceDoctor_adaper;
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
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a referral clinic: its name, division and remarks, the main doctor and any further doctors,
 * and the place where it was recorded.
 */
public class AddReferalSourceFragment extends Fragment {

    TextView txtdivision, txthosp, txtaddmember;
    EditText edtclinic, edtremark, edtdrname, edtdrphon;
    AppCompatAutoCompleteTextView txtdepartment;
    Button img_mike, btn_saveevent;
    AppUtils utils;
    SharedPrefManager sharedPrefManager;
    APIServices apiInterface;
    String[] division, divisionid;
    String[] deptname, deptid;
    String division_id = "", selectdmemberdept = "", selectdmemberdeptname = "";
    Dialog editdialog;
    EditText membername, membermobile;
    AppCompatAutoCompleteTextView memberdept;
    RecyclerView rview_doctors;
    private final int REQ_CODE_SPEECH_INPUT = 100;

    /**
     * Parallel lists, one entry per doctor; index 0 is the doctor on the main form.
     */
    ArrayList<String> doctor = new ArrayList<>(), dr_phone = new ArrayList<>(), doctorid = new ArrayList<>(),
            departmentid = new ArrayList<>(), departmentname = new ArrayList<>();

    public AddReferalSourceFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_source_layout, container, false);
        utils = new AppUtils(getActivity());
        sharedPrefManager = new SharedPrefManager(getActivity());
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        txtdivision = view.findViewById(R.id.txtdivision);
        txthosp = view.findViewById(R.id.txthosp);
        txtaddmember = view.findViewById(R.id.txtaddmember);
        edtclinic = view.findViewById(R.id.txtclinic);
        edtremark = view.findViewById(R.id.editremarks);
        edtdrname = view.findViewById(R.id.txtdrnme);
        edtdrphon = view.findViewById(R.id.txtmob);
        txtdepartment = view.findViewById(R.id.txtdepartment);
        img_mike = view.findViewById(R.id.img_mike);
        btn_saveevent = view.findViewById(R.id.btn_saveevent);
        ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);

        txthosp.setText(Html.fromHtml("<font color=#000000>Hospital/ Clinic</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        CustomLabels response = new Gson().fromJson(utils.getCustom_label(), CustomLabels.class);
        if (response != null && response.menu != null) {
            txthosp.setText(response.getHospitalClinic());
            txtaddmember.setText(response.getAddeditdoctor());
        }
        setEditTextMaxLength(edtdrphon, 10);
        doctor.add("");
        dr_phone.add("");
        doctorid.add("");
        departmentid.add("");
        departmentname.add("");
        getalldivision();

        txtdivision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
                View customTitleView = getLayoutInflater().inflate(R.layout.titlebar, null);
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
        txtdepartment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int pos = indexOf(deptname, (String) parent.getItemAtPosition(position));
                departmentid.set(0, deptid[pos]);
                departmentname.set(0, deptname[pos]);
            }
        });
        txtdepartment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                txtdepartment.showDropDown();
                return false;
            }
        });
        img_mike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptSpeechInput();
            }
        });
        txtaddmember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkmainform()) {
                    calldialogforadddoctor();
                }
            }
        });
        btn_saveevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkmainform()) {
                    addreferralsource();
                }
            }
        });
        return view;
    }

    /**
     * The clinic, division, main doctor (name, a 10-digit mobile, a department picked from the
     * list) and remarks are required. A valid form is copied into index 0 of the doctor lists.
     */
    public boolean checkmainform() {
        if (edtclinic.getText().toString().equals("") || division_id.equals("") || edtdrname.getText().toString().equals("")
                || edtdrphon.getText().toString().equals("") || txtdepartment.getText().toString().equals("")
                || edtremark.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please fill the mandatory fields..", Toast.LENGTH_LONG).show();
            return false;
        }
        if (edtdrphon.getText().toString().length() != 10) {
            Toast.makeText(getActivity(), "Please enter a valid Mobile No.", Toast.LENGTH_LONG).show();
            return false;
        }
        if (departmentid.get(0).equals("")) {
            txtdepartment.setText("");
            Toast.makeText(getActivity(), "Please select department from the list..", Toast.LENGTH_LONG).show();
            return false;
        }
        doctor.set(0, edtdrname.getText().toString());
        dr_phone.set(0, edtdrphon.getText().toString());
        return true;
    }

    private int indexOf(String[] names, String selection) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(selection)) {
                return i;
            }
        }
        return -1;
    }

    public void setEditTextMaxLength(EditText editText, int length) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(length);
        editText.setFilters(filterArray);
    }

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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_SPEECH_INPUT && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            edtremark.setText(result.get(0));
        }
    }

    /**
     * Divisions come as an object of id to name; the user's own division is preselected. The
     * doctor departments are loaded after them.
     */
    public void getalldivision() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "/api/admin/company/division/list/" + utils.getCurrentCompany();
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getDivisionforworkorder(token, url).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    getDept();
                    division = new String[response.body().size()];
                    divisionid = new String[response.body().size()];
                    int i = 0;
                    for (Map.Entry<String, JsonElement> entry : response.body().entrySet()) {
                        division[i] = entry.getValue().getAsString();
                        divisionid[i] = entry.getKey();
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

    public void getDept() {
        String url = utils.getBaseurl() + "api/admin/doctor_department/doctor_department";
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getPasscount(url, token).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.code() == 200 && response.body().getAsJsonObject().get("data").isJsonArray()) {
                    JsonArray jsonArray = response.body().getAsJsonObject().get("data").getAsJsonArray();
                    deptname = new String[jsonArray.size()];
                    deptid = new String[jsonArray.size()];
                    for (int i = 0; i < jsonArray.size(); i++) {
                        deptname[i] = jsonArray.get(i).getAsJsonObject().get("name").getAsString();
                        deptid[i] = jsonArray.get(i).getAsJsonObject().get("uid").getAsString();
                    }
                    txtdepartment.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, deptname));
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
            }
        });
    }

    /**
     * Further doctors: each Add appends one to the lists; Add & Close also saves the source.
     */
    public void calldialogforadddoctor() {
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
        memberdept.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, deptname));
        rview_doctors.setLayoutManager(new LinearLayoutManager(getActivity()));
        rview_doctors.setAdapter(new ReferralSourceDoctor_adaper(getActivity(), getActivity(), dr_phone, doctor, departmentname, "ADD"));
        memberdept.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int pos = indexOf(deptname, (String) parent.getItemAtPosition(position));
                selectdmemberdept = deptid[pos];
                selectdmemberdeptname = deptname[pos];
            }
        });
        memberdept.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                memberdept.showDropDown();
                return false;
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editdialog.cancel();
            }
        });
        txtok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_doctor_details(false);
            }
        });
        txtokandclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_doctor_details(true);
            }
        });
        editdialog.show();
    }

    public void add_doctor_details(boolean close) {
        if (membername.getText().toString().equals("") || membermobile.getText().toString().equals("") || memberdept.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please fill the mandatory fields..", Toast.LENGTH_LONG).show();
        } else if (membermobile.getText().toString().length() != 10) {
            Toast.makeText(getActivity(), "Please enter a valid Mobile No.", Toast.LENGTH_LONG).show();
        } else if (selectdmemberdept.equals("")) {
            memberdept.setText("");
            Toast.makeText(getActivity(), "Please select department from the list..", Toast.LENGTH_LONG).show();
        } else {
            doctor.add(membername.getText().toString());
            dr_phone.add(membermobile.getText().toString());
            doctorid.add("");
            departmentid.add(selectdmemberdept);
            departmentname.add(selectdmemberdeptname);
            rview_doctors.setAdapter(new ReferralSourceDoctor_adaper(getActivity(), getActivity(), dr_phone, doctor, departmentname, "ADD"));
            membername.setText("");
            membermobile.setText("");
            memberdept.setText("");
            selectdmemberdept = "";
            if (close) {
                editdialog.cancel();
                addreferralsource();
            }
        }
    }

    /**
     * The source is recorded where the user stands: the device's position as "lat,lng" and its
     * address, when a fix is available.
     */
    public void addreferralsource() {
        String clinic_location = "", address = "";
        GpsTracker gpsTracker = new GpsTracker(getActivity());
        if (gpsTracker.canGetLocation()) {
            clinic_location = gpsTracker.getLatitude() + "," + gpsTracker.getLongitude();
            try {
                List<Address> addresses = new Geocoder(getActivity(), Locale.getDefault()).getFromLocation(gpsTracker.getLatitude(), gpsTracker.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    address = addresses.get(0).getAddressLine(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "api/admin/referral_clinic/referral_clinic";
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        List<Doctors> list = new ArrayList<>();
        for (int i = 0; i < doctor.size(); i++) {
            list.add(new Doctors(doctor.get(i), dr_phone.get(i), departmentid.get(i), doctorid.get(i)));
        }
        AddReferralModel addReferralModel = new AddReferralModel(edtclinic.getText().toString(), division_id, utils.getCurrentCompany(),
                clinic_location, edtremark.getText().toString(), list, address);
        apiInterface.addreferralsource(token, url, addReferralModel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.code() == 201 || response.code() == 200) {
                    viewDialogBox("Referral Source Added", true);
                } else {
                    // A refusal reads {"errors":[{"message":...}]}.
                    String message = "Failed..";
                    try {
                        JSONArray errors = new JSONObject(response.errorBody().string()).getJSONArray("errors");
                        message = errors.getJSONObject(0).getString("message");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    viewDialogBox(message, false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                viewDialogBox("Referral Source not added. Please check your connection and try again.", false);
            }
        });
    }

    /**
     * With done, OK returns to the referral module's main screen.
     */
    public void viewDialogBox(String msg, final boolean done) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.singledialog);
        dialog.setCancelable(false);
        Button ok = dialog.findViewById(R.id.ok);
        TextView errormsg = dialog.findViewById(R.id.errormsg);
        errormsg.setText(msg);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (done) {
                    Utilities.getInstance(getActivity()).changemainFragment(new DoctorReferralMainFragment(), "DoctorReferralMainFragment", getActivity());
                }
            }
        });
        dialog.show();
    }
}

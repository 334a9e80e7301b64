package com.lorsarix.lorsarix.Fragments.LocationInspection;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Inspects one sub-location of a facility schedule: the checklist items found, whether a service
 * request is needed, and remarks. "btn" is "edit" to record it or "view" to show the form read-only.
 */
public class EditLocationInspectionFragment extends Fragment {

    TextView date, time, type, list;
    CheckBox servicereq;
    EditText remark;
    Button mike, save, btncancel;
    AppUtils utils;
    SharedPrefManager sharedPrefManager;
    APIServices apiInterface;
    ProgressDialog progressDialog;
    String btn, selecteddt, checklist = "", scheduletype, typeid, company, division, block, section, location, sublocation,
            scheduleid, workdept, code;
    String[] listid = new String[0], listname;
    boolean[] selectedchecklist;
    ArrayList<String> selectedchecklistid = new ArrayList<>();
    private final int REQ_CODE_SPEECH_INPUT = 100;

    public EditLocationInspectionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.editlocationinspectionlayout, container, false);
        Utilities.setVisibilitiesFoBottombar(getActivity());
        utils = new AppUtils(getActivity());
        sharedPrefManager = new SharedPrefManager(getActivity());
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        btn = getArguments().getString("btn");
        selecteddt = getArguments().getString("date");
        scheduletype = getArguments().getString("type");
        typeid = getArguments().getString("typeid");
        company = getArguments().getString("company");
        division = getArguments().getString("division");
        block = getArguments().getString("block");
        section = getArguments().getString("section");
        location = getArguments().getString("location");
        sublocation = getArguments().getString("sublocation");
        scheduleid = getArguments().getString("scheduleid");
        workdept = getArguments().getString("workdept");
        code = getArguments().getString("code");
        if (getArguments().getString("checklist") != null) {
            checklist = getArguments().getString("checklist");
        }
        initViews(view);
        type.setText(scheduletype);

        // The checklist arrives as a map's text, "{3=Oil, filter, 7=Belt}"; a comma starts a new
        // item only when "key=" follows it.
        if (!checklist.equals("") && !checklist.equals("[]") && !checklist.equals("{}") && !checklist.equals("null")) {
            Map<String, String> items = new LinkedHashMap<>();
            for (String pair : checklist.replaceAll("[{}]", "").split("(,(?=[^,]+=))")) {
                String[] entry = pair.split("=");
                items.put(entry[0].trim(), entry[1].trim());
            }
            listid = items.keySet().toArray(new String[0]);
            listname = items.values().toArray(new String[0]);
            selectedchecklist = new boolean[listid.length];
        }

        if (btn.equals("edit")) {
            Calendar cal = Calendar.getInstance();
            date.setText(new SimpleDateFormat("dd MMM , yyyy", Locale.US).format(cal.getTime()));
            time.setText(new SimpleDateFormat("h:mm a", Locale.US).format(cal.getTime()));
        } else {
            save.setVisibility(View.GONE);
            list.setEnabled(false);
            remark.setEnabled(false);
            servicereq.setEnabled(false);
            mike.setEnabled(false);
            showrecorded(JsonParser.parseString(String.valueOf(getArguments().getString("inspection"))));
        }
        initListeners();
        return view;
    }

    private void initListeners() {
        list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listid.length != 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMultiChoiceItems(listname, selectedchecklist, new DialogInterface.OnMultiChoiceClickListener() {
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            selectedchecklist[which] = isChecked;
                        }
                    });
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            selectedchecklistid = new ArrayList<>();
                            String names = "";
                            for (int i = 0; i < listid.length; i++) {
                                if (selectedchecklist[i]) {
                                    selectedchecklistid.add(listid[i]);
                                    names = names.equals("") ? listname[i] : names + "," + listname[i];
                                }
                            }
                            list.setText(names);
                        }
                    });
                    builder.create().show();
                }
            }
        });
        mike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptSpeechInput();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addinspection();
            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backtosublocations();
            }
        });
    }

    /**
     * Shows the inspection recorded for the sub-location; a pending one has none (JSON null).
     */
    private void showrecorded(JsonElement recorded) {
        if (!recorded.isJsonObject()) {
            return;
        }
        JsonObject done = recorded.getAsJsonObject();
        try {
            date.setText(new SimpleDateFormat("dd MMM , yyyy", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(done.get("inspection_date").getAsString())));
            time.setText(new SimpleDateFormat("h:mm a", Locale.US).format(new SimpleDateFormat("HH:mm:ss", Locale.US).parse(done.get("inspection_time").getAsString())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String names = "";
        for (int i = 0; i < listid.length; i++) {
            if (done.getAsJsonArray("pm_cali_problem").contains(new JsonPrimitive(listid[i]))) {
                names = names.equals("") ? listname[i] : names + "," + listname[i];
            }
        }
        list.setText(names);
        servicereq.setChecked(done.get("service_request").getAsString().equals("1"));
        remark.setText(done.get("remarks").getAsString());
    }

    /**
     * Back to the schedule's sub-locations.
     */
    private void backtosublocations() {
        Fragment fragment = new LocationInspectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", selecteddt);
        bundle.putString("id", scheduleid);
        bundle.putString("code", code);
        fragment.setArguments(bundle);
        Utilities.getInstance(getActivity()).changemainFragment(fragment, "WorkOrder_mainFragment", getActivity());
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
            remark.setText(result.get(0));
        }
    }

    /**
     * Records the inspection as of now; a ticked service request is sent as "1".
     */
    public void addinspection() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Calendar cal = Calendar.getInstance();
        String inspectiondate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.getTime());
        String inspectiontime = new SimpleDateFormat("HH:mm:00", Locale.US).format(cal.getTime());
        String servicereqflag = servicereq.isChecked() ? "1" : "0";
        String url = utils.getBaseurl() + "api/admin/inspection/facility_inspection";
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call = apiInterface.createlocationinspection(token, url, division, block, section, company, location, sublocation,
                inspectiondate, inspectiontime, servicereqflag, typeid, selectedchecklistid, scheduleid, remark.getText().toString().trim(), workdept);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 201 || response.code() == 200) {
                    Toast.makeText(getActivity(), "Location Inspection Added..", Toast.LENGTH_LONG).show();
                    backtosublocations();
                } else if (response.code() == 403) {
                    Toast.makeText(getActivity(), "Forbidden..", Toast.LENGTH_LONG).show();
                } else if (response.code() == 422) {
                    // Only the first of {"errors":[{"message":...}]} is shown.
                    String message = "";
                    try {
                        JSONArray errors = new JSONObject(response.errorBody().string()).getJSONArray("errors");
                        message = errors.getJSONObject(0).getString("message");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    viewDialogBox(message);
                } else {
                    Toast.makeText(getActivity(), "Failed..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Failed..", Toast.LENGTH_LONG).show();
            }
        });
    }

    public void viewDialogBox(String msg) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.singledialog);
        dialog.setCancelable(false);
        Button ok = (Button) dialog.findViewById(R.id.ok);
        TextView errormsg = (TextView) dialog.findViewById(R.id.errormsg);
        errormsg.setText(msg);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    private void initViews(View view) {
        date = view.findViewById(R.id.txtdate);
        time = view.findViewById(R.id.txttime);
        type = view.findViewById(R.id.txttype);
        list = view.findViewById(R.id.txtinspectionlist);
        servicereq = view.findViewById(R.id.chk_servicereq);
        remark = view.findViewById(R.id.edt_remark);
        mike = view.findViewById(R.id.img_mike);
        save = view.findViewById(R.id.btn_save);
        btncancel = view.findViewById(R.id.btn_cancel);
    }
}

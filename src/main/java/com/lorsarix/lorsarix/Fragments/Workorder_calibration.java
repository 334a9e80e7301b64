/*
 * Shows and edits the calibration record of one work order: three rows, each with a set value,
 * three readings, a mean and remarks, plus a verifier, comments and tools. onCreateView binds the
 * fields, requests the work order named by the "id" argument, then attaches the listeners. The
 * load's callback fills the fields and stores the record's own id in hashid, which the save
 * request later puts in its URL. Typing a reading recomputes that row's mean on the device, and
 * tapping the verifier field fetches the company's users for a pick list whose chosen key goes
 * into verifiedid. Saving sends every field back and returns to HomeActivity on success, while a
 * completed or closed order is shown read-only with no save button.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Model.WorkData;
import com.lorsarix.lorsarix.Model.WorkOrder_Response;
import com.lorsarix.lorsarix.Model.WorkOrderdata_response;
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

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Workorder_calibration extends Fragment {

    /**
     * Three rows of six inputs, prefixed first_, sec_ and third_, plus comments and tools; the
     * mean inputs are also written by meanWatcher whenever a reading in their row changes.
     */
    EditText first_setvalue, sec_setvalue, third_setvalue, first_read1, first_read2, first_read3, sec_read1, sec_read2, sec_read3,
            third_read1, third_read2, third_read3, first_meanvalue, sec_meanvalue, third_meanvalue, first_remarks,
            sec_remarks, third_remarks, comments,tools;

    /**
     * Not typed into: tapping it opens the user picker. Its text is only the chosen name, while
     * the id sent on save is kept separately in verifiedid.
     */
    TextView verified;
    APIServices apiInterface;
    /**
     * Each request creates a new non-cancelable dialog in this field, and both onResponse and
     * onFailure dismiss it.
     */
    ProgressDialog progressDialog;
    SharedPrefManager sharedPrefManager;
    AppUtils utils;
    Button save;
    /**
     * id_2 is the work order id from the arguments and is used only to load. hashid is the id
     * returned in the loaded data and is used only to save, so a save made before a successful
     * load puts an empty id in the URL.
     */
    String id_2 = "", userid = "", hashid = "";
    /**
     * Set either from the loaded record's verifier or from a pick in getUsers, and sent unchanged
     * on save; if neither happened it is sent as an empty string.
     */
    String verifiedid="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.workorder_calibration_layout, container, false);
        Utilities.setVisibilitiesFoBottombar(getActivity());
        utils = new AppUtils(getActivity());
        userid = utils.getLoginuserid();
        first_setvalue = root.findViewById(R.id.edt_setvalue_lyt1);
        sec_setvalue = root.findViewById(R.id.edt_setvalue_lyt2);
        third_setvalue = root.findViewById(R.id.edt_setvalue_lyt3);

        first_read1 = root.findViewById(R.id.edt_read1_lyt1);
        first_read2 = root.findViewById(R.id.edt_read2_lyt1);
        first_read3 = root.findViewById(R.id.edt_read3_lyt1);

        sec_read1 = root.findViewById(R.id.edt_read1_lyt2);
        sec_read2 = root.findViewById(R.id.edt_read2_lyt2);
        sec_read3 = root.findViewById(R.id.edt_read3_lyt2);

        third_read1 = root.findViewById(R.id.edt_read1_lyt3);
        third_read2 = root.findViewById(R.id.edt_read2_lyt3);
        third_read3 = root.findViewById(R.id.edt_read3_lyt3);

        first_meanvalue = root.findViewById(R.id.edt_meanvalue_lyt1);
        sec_meanvalue = root.findViewById(R.id.edt_meanvalue_lyt2);
        third_meanvalue = root.findViewById(R.id.edt_meanvalue_lyt3);

        first_remarks = root.findViewById(R.id.edt_remarks_lyt1);
        sec_remarks = root.findViewById(R.id.edt_remarks_lyt2);
        third_remarks = root.findViewById(R.id.edt_remarks_lyt3);

        verified = root.findViewById(R.id.edt_verified);
        comments = root.findViewById(R.id.edt_comments);

        tools = root.findViewById(R.id.edt_tool);

        save = root.findViewById(R.id.btn_saveevent);
        new RetrofitClient();
        // Without arguments id_2 stays empty and the load URL ends at the path's trailing slash.
        if (getArguments() != null) {
            id_2 = getArguments().getString("id");
        }

        sharedPrefManager = new SharedPrefManager(getActivity());
        // Must exist before getWorkOrderData below, which uses apiInterface at once.
        apiInterface = RetrofitClient.getClient().create(APIServices.class);

        // The load is asynchronous, so its callback runs after initListner has attached the mean
        // watchers; filling the readings from the server therefore fires them.
        getWorkOrderData();
        initListner();

        return root;
    }

    /**
     * Averages only the readings that are filled in, so blank fields do not pull the mean down.
     * For example, "10", "" and "14" give 12.0. String.valueOf on a float always prints a decimal
     * part, so 10, 20 and 30 show as "20.0". With no reading the mean is emptied, and partial input
     * such as "." or "-", not a number yet, keeps the current mean.
     */
    private static TextWatcher meanWatcher(final EditText mean, final EditText... readings) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed from scratch on every edit, so the result never depends on which
                // field changed or on earlier values.
                float sum = 0;
                int data = 0;
                // One unparsable reading abandons the whole recompute, even if the other readings
                // are valid numbers.
                try {
                    for (EditText reading : readings) {
                        if (!reading.getText().toString().equals("")) {sum += Float.parseFloat(reading.getText().toString());data++;}
                    }
                } catch (NumberFormatException e) {
                    return;
                }
                // The mean field is not one of the readings, so writing it here does not fire this
                // watcher again. A mean typed by hand is replaced the next time any reading in its
                // row changes.
                mean.setText(data == 0 ? "" : String.valueOf(sum / data));
            }
        };
    }

    public void initListner() {

        // Every reading field in a row gets the same watcher, so editing any one of the three
        // recomputes that row's mean from all three fields, not just the one that changed.
        TextWatcher firstRow = meanWatcher(first_meanvalue, first_read1, first_read2, first_read3);
        first_read1.addTextChangedListener(firstRow);
        first_read2.addTextChangedListener(firstRow);
        first_read3.addTextChangedListener(firstRow);
        TextWatcher secondRow = meanWatcher(sec_meanvalue, sec_read1, sec_read2, sec_read3);
        sec_read1.addTextChangedListener(secondRow);
        sec_read2.addTextChangedListener(secondRow);
        sec_read3.addTextChangedListener(secondRow);
        TextWatcher thirdRow = meanWatcher(third_meanvalue, third_read1, third_read2, third_read3);
        third_read1.addTextChangedListener(thirdRow);
        third_read2.addTextChangedListener(thirdRow);
        third_read3.addTextChangedListener(thirdRow);

        // Save sends whatever is on screen, with no check that fields are filled or that a mean
        // matches its readings.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callwebserviceforaddtoserver();
            }
        });

       // Disabling verified for a completed order also stops this listener, since a disabled view
       // does not deliver clicks.
       verified.setOnClickListener(new View.OnClickListener() {
                                    @Override public void onClick ( View v){
                                        getUsers();
                                        }
                                    });
    }

    public void getUsers() {
        // Non-cancelable, so the user cannot act until the list arrives or the call fails.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The list is scoped by utils.getCurrentCompany(), not by the work order being edited.
        String final_url = utils.getBaseurl() + "/api/admin/company/users/" + utils.getCurrentCompany();
        DeCryptor deCryptor = new DeCryptor();
        // The stored token goes through DeCryptor before use; each request in this class repeats
        // these steps.
        String ety = sharedPrefManager.getSPToken();
        String token = deCryptor.doDecryption(ety, getActivity());
        Call<JsonObject> service_history_call = apiInterface.getUsers(token, final_url);
        service_history_call.enqueue(new Callback<JsonObject>() {
                                         @Override
                                         public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                             progressDialog.dismiss();
                                             // Only 200 builds the list; any other status just
                                             // closes the progress dialog and shows nothing.
                                             if (response.code() == 200) {
                                                 ArrayList<String> str_wrkarr = new ArrayList<String>();
                                                 ArrayList<String> str_wrkidarr = new ArrayList<String>();
                                                 JsonObject jsonObjectI = response.body();
                                                 JsonObject js8 = jsonObjectI.getAsJsonObject("data");
                                                 // Each entry of data maps a user id key to a display
                                                 // name, apart from a "code" entry that is skipped.
                                                 // For example {"code": ..., "12": "A", "15": "B"}
                                                 // gives names A and B with ids 12 and 15 at matching
                                                 // positions.
                                                 for (Map.Entry<String, JsonElement> entry : js8.entrySet()) {
                                                     if (!entry.getKey().equals("code")) {
                                                         str_wrkarr.add(String.valueOf(entry.getValue().getAsString()));
                                                         str_wrkidarr.add(entry.getKey());
                                                     }
                                                 }
                                                 // Both lists grow in the same loop step, so sizing
                                                 // both arrays by the id list keeps names and ids
                                                 // aligned by index.
                                                 final String[] str_wrk = new String[str_wrkidarr.size()];
                                                 final String[] str_wrkid = new String[str_wrkidarr.size()];
                                                 for (int i=0;i<str_wrkidarr.size();i++) {
                                                     str_wrk[i] = str_wrkarr.get(i);
                                                     str_wrkid[i] = str_wrkidarr.get(i);
                                                 }
                                                 AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                                 builder.setTitle("Select User");
                                                 // The dialog shows names; the tapped index picks the
                                                 // id at the same position in the parallel array.
                                                 builder.setItems(str_wrk, new DialogInterface.OnClickListener() {
                                                     public void onClick(DialogInterface dialog, int item) {
                                                         verified.setText(str_wrk[item]);
                                                         // Only stored here; nothing reaches the server until
                                                         // save is tapped.
                                                         verifiedid = str_wrkid[item];
                                                     }
                                                 });
                                                 builder.show();
                                             }
                                         }

                                         @Override
                                         public void onFailure(Call<JsonObject> call, Throwable t) {
                                             // On failure the dialog closes and the verifier keeps
                                             // its previous name and id.
                                             progressDialog.dismiss();
                                         }
                                     }

        );
    }
    public void getWorkOrderData() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Uses id_2 from the arguments; the response then supplies hashid for saving.
        String final_url = utils.getBaseurl() + "/api/admin/work_order/data/" + id_2;
        DeCryptor deCryptor = new DeCryptor();
        String ety = sharedPrefManager.getSPToken();
        String token = deCryptor.doDecryption(ety, getActivity());
        Call<WorkOrderdata_response> service_history_call = apiInterface.workorderdetailforid(token, final_url);
        service_history_call.enqueue(new Callback<WorkOrderdata_response>() {
                                         @Override
                                         public void onResponse(Call<WorkOrderdata_response> call, Response<WorkOrderdata_response> response) {
                                             progressDialog.dismiss();
                                             // Any other status leaves the form as laid out and
                                             // hashid empty.
                                             if (response.code() == 200) {
                                                 WorkData data=response.body().getData();
                                                 // This id from the response, not id_2, is what the
                                                 // save URL uses.
                                                 hashid=data.getId();
                                                 // Either status makes the whole form read-only: save
                                                 // is hidden and every input, the verifier picker
                                                 // included, is disabled. The watchers stay attached,
                                                 // so the means still react as the readings are
                                                 // filled in below.
                                                 if(data.getStatus().equals("Completed")||data.getStatus().equals("Closed")){
                                                     save.setVisibility(View.GONE);
                                                     first_setvalue.setEnabled(false);
                                                     first_read1.setEnabled(false);
                                                     first_read2.setEnabled(false);
                                                     first_read3.setEnabled(false);
                                                     first_meanvalue.setEnabled(false);
                                                     first_remarks.setEnabled(false);
                                                     sec_setvalue.setEnabled(false);
                                                     sec_read1.setEnabled(false);
                                                     sec_read2.setEnabled(false);
                                                     sec_read3.setEnabled(false);
                                                     sec_meanvalue.setEnabled(false);
                                                     sec_remarks.setEnabled(false);
                                                     third_setvalue.setEnabled(false);
                                                     third_read1.setEnabled(false);
                                                     third_read2.setEnabled(false);
                                                     third_read3.setEnabled(false);
                                                     third_meanvalue.setEnabled(false);
                                                     third_remarks.setEnabled(false);
                                                     verified.setEnabled(false);
                                                     comments.setEnabled(false);
                                                     tools.setEnabled(false);
                                                 }
                                                 // Each row: set value, three readings, mean value, remarks
                                                 if(!data.getSetvalue().isJsonNull() && data.getSetvalue().isJsonArray()) {
                                                     JsonArray rjj=data.getSetvalue().getAsJsonArray();
                                                     if(rjj.get(0).isJsonArray()){
                                                         JsonArray layout1=rjj.get(0).getAsJsonArray();
                                                         first_setvalue.setText(layout1.get(0).getAsString());
                                                         first_read1.setText(layout1.get(1).getAsString());
                                                         first_read2.setText(layout1.get(2).getAsString());
                                                         first_read3.setText(layout1.get(3).getAsString());
                                                         // Set after the three readings, so the stored mean
                                                         // replaces the one the watcher just computed from
                                                         // them and is what finally shows.
                                                         first_meanvalue.setText(layout1.get(4).getAsString());
                                                         first_remarks.setText(layout1.get(5).getAsString());
                                                     }
                                                     if(rjj.get(1).isJsonArray()) {
                                                         JsonArray layout2 = rjj.get(1).getAsJsonArray();
                                                         sec_setvalue.setText(layout2.get(0).getAsString());
                                                         sec_read1.setText(layout2.get(1).getAsString());
                                                         sec_read2.setText(layout2.get(2).getAsString());
                                                         sec_read3.setText(layout2.get(3).getAsString());
                                                         sec_meanvalue.setText(layout2.get(4).getAsString());
                                                         sec_remarks.setText(layout2.get(5).getAsString());
                                                     }
                                                     if(rjj.get(2).isJsonArray()) {
                                                         JsonArray layout3 = rjj.get(2).getAsJsonArray();
                                                         third_setvalue.setText(layout3.get(0).getAsString());
                                                         third_read1.setText(layout3.get(1).getAsString());
                                                         third_read2.setText(layout3.get(2).getAsString());
                                                         third_read3.setText(layout3.get(3).getAsString());
                                                         third_meanvalue.setText(layout3.get(4).getAsString());
                                                         third_remarks.setText(layout3.get(5).getAsString());
                                                     }
                                                 }
                                                 // Only a present verifier replaces the picker text
                                                 // and verifiedid; otherwise verifiedid keeps its
                                                 // empty start value.
                                                 if(data.getVerifiedBy()!=null){
                                                     verified.setText(data.getVerifiedBy().toString());
                                                     verifiedid=String.valueOf(data.getVerifiedByid());
                                                 }
                                                 // Absent comments or tools leave those fields with
                                                 // the layout's initial text.
                                                 if(data.getCaliComment()!=null){
                                                     comments.setText(data.getCaliComment().toString());
                                                 }
                                                 if(data.getStandardTools()!=null){
                                                     tools.setText(data.getStandardTools().toString());
                                                 }
                                             }
                                         }

                                         @Override
                                         public void onFailure(Call<WorkOrderdata_response> call, Throwable t) {
                                             progressDialog.dismiss();
                                         }
                                     }

        );
    }

    /**
     * Sends the eighteen row values in row order, then verifiedid, comments and tools, to the work
     * order URL built from hashid.
     */
    private void callwebserviceforaddtoserver() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String final_url = utils.getBaseurl()+"/api/admin/work_order/work_order/"+hashid;
        DeCryptor deCryptor = new DeCryptor();
        String ety = sharedPrefManager.getSPToken();
        String token = deCryptor.doDecryption(ety, getActivity());
        // Means go up as shown on screen, whether computed by the watcher, loaded from the server
        // or typed by hand.
        Call<WorkOrder_Response> emailsetting = apiInterface.editWorkOrdercalibration(token,final_url,
                first_setvalue.getText().toString(),
                first_read1.getText().toString(),
                first_read2.getText().toString(),
                first_read3.getText().toString(),
                first_meanvalue.getText().toString(),
                first_remarks.getText().toString(),

                sec_setvalue.getText().toString(),
                sec_read1.getText().toString(),
                sec_read2.getText().toString(),
                sec_read3.getText().toString(),
                sec_meanvalue.getText().toString(),
                sec_remarks.getText().toString(),

                third_setvalue.getText().toString(),
                third_read1.getText().toString(),
                third_read2.getText().toString(),
                third_read3.getText().toString(),
                third_meanvalue.getText().toString(),
                third_remarks.getText().toString(),

                verifiedid,
                comments.getText().toString(),
                tools.getText().toString()
        );
        emailsetting.enqueue(new Callback<WorkOrder_Response>() {
            @Override
            public void onResponse(Call<WorkOrder_Response> call, Response<WorkOrder_Response> response) {
                progressDialog.dismiss();
                // Both 200 and 201 count as success: a toast, then HomeActivity is started and the
                // hosting activity finished, so back does not return to this form. Other statuses
                // only close the dialog, leaving the entered values in place.
                if (response.code() == 201 || response.code() == 200) {
                    Toast.makeText(getActivity(), "Work Order updated..", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(Call<WorkOrder_Response> call, Throwable t) {
                // A network failure shows no message; the entered values stay on screen for
                // another try.
                progressDialog.dismiss();
            }
        });
    }
}

/*
 * Fetches a checklist in two chained requests and shows it in a list. The first request loads the
 * work order for its id, status, category, asset id and saved checklist entries, which are three
 * JSON objects keyed by item id. The second fetches the checklist template for that asset and
 * category. It pads the entry lists to the template's length and hands everything to the adapter.
 * getchecklist relies on the fields filled by the first request, so it is called only from that
 * request's success path.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Adapter.Workorder_checklist_adapter;
import com.lorsarix.lorsarix.Model.WorkData;
import com.lorsarix.lorsarix.Model.WorkOrderdata_response;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Workorder_checklist extends Fragment {
    RecyclerView rview_checklist;
    Workorder_checklist_adapter checklist_adapter;
    /**
     * Static, so it refers to the save button of the most recently created instance.
     */
    public static Button btn_saveevent;
    String userid = "", selectedassetid = "0", id_2 = "", hashid = "", status = "", workorder_category = "";
    AppUtils utils;

    ProgressDialog progressDialog;
    SharedPrefManager sharedPrefManager;
    APIServices apiInterface;

    ///////////////Checklist///////////
    ArrayList<String> checkid =null, name = null, text1id = new ArrayList<String>(), text1name = new ArrayList<String>(), text2id =new ArrayList<String>(), text2name = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewx = inflater.inflate(R.layout.workorder_checklist_layout, container, false);
        Utilities.setVisibilitiesFoBottombar(getActivity());
        rview_checklist = viewx.findViewById(R.id.rview_checklist);
        btn_saveevent = viewx.findViewById(R.id.btn_saveevent);
        if (getArguments() != null) {

            id_2 = getArguments().getString("id");
        }
        utils = new AppUtils(getActivity());
        userid = utils.getLoginuserid();

        rview_checklist.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rview_checklist.setLayoutManager(layoutManager);

        RetrofitClient retrofitClient = new RetrofitClient();
        sharedPrefManager = new SharedPrefManager(getActivity());
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        // Must come after the prefs manager and API interface are set, because getWorkOrderData
        // uses both.
        getWorkOrderData();

        return viewx;
    }

    public void getWorkOrderData() {
        // creating a new progress bar
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        AppUtils appUtils = new AppUtils(getActivity());
        String url = appUtils.getBaseurl() + "api/admin/work_order/data/" + id_2;

        DeCryptor decryptor = new DeCryptor();
        final String token = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        // requesting the work order details
        Call<WorkOrderdata_response> call = apiInterface.workorderdetailforid(token, url);
        // enqueuing this call get a response
        call.enqueue(new Callback<WorkOrderdata_response>() {

            @Override
            public void onResponse(Call<WorkOrderdata_response> call, Response<WorkOrderdata_response> response) {

                progressDialog.dismiss();
                if (response.code() == 200) {

                    WorkData workOrderDetails2 = response.body().getData();

                    // These four fields are read later by getchecklist and passed on to the
                    // adapter.
                    hashid = workOrderDetails2.getId();
                    status = String.valueOf(workOrderDetails2.getStatus());
                    workorder_category = String.valueOf(workOrderDetails2.getCategory());
                    selectedassetid = String.valueOf(workOrderDetails2.getAssetId());

                    if (workOrderDetails2.getPmCheckList() != null) {

                        // Every entry of the id object becomes one pair. For example, {"12":"x"}
                        // gives checkid ["12"] and name ["x"]. Values must be JSON primitives,
                        // because getAsString throws on an object or array.
                        if (workOrderDetails2.getPmCheckList().getId() != null && workOrderDetails2.getPmCheckList().getId().isJsonObject()) {
                            JsonObject jsonObject2 = workOrderDetails2.getPmCheckList().getId().getAsJsonObject();
                            checkid = new ArrayList<String>();
                            name = new ArrayList<String>();
                            for(Map.Entry obj : jsonObject2.entrySet()) {

                                name.add(String.valueOf(((JsonElement) obj.getValue()).getAsString()));
                                checkid.add((String) obj.getKey());
                            }
                        }

                        // text1 and text2 are parsed the same way. If either is missing or not an
                        // object, its lists stay empty.
                        if (workOrderDetails2.getPmCheckList().getText1() != null && workOrderDetails2.getPmCheckList().getText1().isJsonObject()) {
                            JsonObject jsonObject2 = workOrderDetails2.getPmCheckList().getText1().getAsJsonObject();
                            text1id = new ArrayList<String>();
                            text1name = new ArrayList<String>();
                            for(Map.Entry obj : jsonObject2.entrySet()) {

                                text1name.add(String.valueOf(((JsonElement) obj.getValue()).getAsString()));
                                text1id.add((String) obj.getKey());
                            }
                        }

                        if (workOrderDetails2.getPmCheckList().getText2() != null && workOrderDetails2.getPmCheckList().getText2().isJsonObject()) {
                            JsonObject jsonObject2 = workOrderDetails2.getPmCheckList().getText2().getAsJsonObject();
                            text2id = new ArrayList<String>();
                            text2name = new ArrayList<String>();
                            for(Map.Entry obj : jsonObject2.entrySet()) {

                                text2name.add(String.valueOf(((JsonElement) obj.getValue()).getAsString()));
                                text2id.add((String) obj.getKey());
                            }
                        }
                    }

                    // The template is requested only on a 200 reply, even when the order carries
                    // no saved entries.
                    getchecklist();
                }
            }

            @Override
            public void onFailure(Call<WorkOrderdata_response> call, Throwable t) {

                // On failure the dialog closes and the template is never requested.
                progressDialog.dismiss();
            }
        });
    }



    /**
     * Picks the template path from the exact-case category (Preventive gives pm, Calibration gives
     * cali, Installation gives installation, anything else gives check), appends the asset id, and
     * fetches it with the stored token.
     */
    public void getchecklist(){
        String checktypes;

        if(workorder_category.equals("Preventive"))
        {
            checktypes = utils.getBaseurl() + "api/admin/pm_cali/list/pm/" + selectedassetid;
        }
        else if(workorder_category.equals("Calibration"))
        {
            checktypes = utils.getBaseurl() + "api/admin/pm_cali/list/cali/" + selectedassetid;
        }
        else if (workorder_category.equals("Installation")) {
            checktypes = utils.getBaseurl() + "api/admin/pm_cali/list/installation/" + selectedassetid;
        }
        else{
            checktypes = utils.getBaseurl() + "api/admin/pm_cali/list/check/" + selectedassetid;
        }

        DeCryptor decryptor = new DeCryptor();
        final String accesstoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<JsonObject> call = apiInterface.getproblemlist(accesstoken, checktypes);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The screen was left (back, rotated) before the reply: nothing to update.
                if (getActivity() == null) {
                    return;
                }
                if (response.code() == 200) {
                    // These locals hide the fields of the same name. The locals hold the template
                    // items, while the fields keep the order's saved entries, and both sets go to
                    // the adapter.
                    ArrayList<String> checkid = new ArrayList<>();
                    ArrayList<String> name = new ArrayList<>();
                    JsonObject jsonarry = response.body();
                    for (Map.Entry obj : jsonarry.entrySet()) {
                        // The "code" key is skipped. Every other key in the reply is one checklist
                        // item.
                        if (!(obj.getKey().equals("code"))) {
                            name.add(String.valueOf(((JsonElement) obj.getValue()).getAsString()));
                            checkid.add((String) obj.getKey());
                            // Appends a blank pair whenever text1's size differs from the item
                            // count so far. Starting from empty, it grows in step: after the
                            // second item both counts are 2.
                            if ( text1id == null || text1id.size() != name.size()) {
                                text1id.add("");
                                text1name.add("");
                            }
                            if (text2id == null || text2id.size() != name.size()) {

                                // For Installation orders text2 is not padded and keeps only what
                                // was parsed from the order.
                                if (!workorder_category.equalsIgnoreCase("Installation")) {
                                    text2id.add("");
                                    text2name.add("");
                                }
                            }
                        }
                    }
                    if(checkid.size() != 0) {

                        // Saving is hidden for closed or completed orders in any letter case, and
                        // shown for every other status.
                        if (status.equalsIgnoreCase("closed") || status.equalsIgnoreCase("completed")) {
                            btn_saveevent.setVisibility(View.GONE);
                        }else {
                            btn_saveevent.setVisibility(View.VISIBLE);
                        }
                        // The adapter receives the template lists, the padded text lists, the
                        // saved ids and names (which may be null), and the order's hash id,
                        // category and status.
                        checklist_adapter = new Workorder_checklist_adapter(getActivity(), name, checkid, text1id, text1name, text2id, text2name, Workorder_checklist.this.checkid, Workorder_checklist.this.name, getActivity(), hashid, workorder_category, status);
                        rview_checklist.setAdapter(checklist_adapter);
                    }else {

                        Toast.makeText(getActivity(), "No checklist found...", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }

                // A failed request shows the same message as an empty template.
                Toast.makeText(getActivity(), "No checklist found...", Toast.LENGTH_LONG).show();
            }
        });
    }
}

/*
 * Loads one work order by the id passed in the fragment arguments, then loads the checklist for
 * that work order's asset and shows it in a list. Control runs onCreateView, then
 * getWorkOrderData, then, only on a 200 reply, getchecklist, which builds the adapter. The first
 * reply fills the fields hashid, status, workorder_category, selectedassetid and pmCheckList, and
 * getchecklist reads them, so it must run only after that reply. Saved text1 and text2 answers are
 * merged into lists that run parallel to the checklist ids before they reach the adapter.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Adapter.Workorder_newChecklist_adapter;
import com.lorsarix.lorsarix.Model.PmCheckList;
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

public class Workorder_newChecklistfragment extends Fragment {
	String userid = "";
	RecyclerView rview_checklist;
	/**
	 * Static, so it holds the button of the most recently created view; getchecklist shows or
	 * hides it from the work order status.
	 */
	public static Button btn_saveevent;
	APIServices apiInterface;
	SharedPrefManager sharedPrefManager;
	Workorder_newChecklist_adapter checklist_adapter;
	ProgressDialog progressDialog;
	AppUtils utils;
	/**
	 * Stays "0" until the work order reply supplies the asset id.
	 */
	String selectedassetid = "0";
	String id = "";
    String hashid = "";
	String status = "";
	String workorder_category = "";

	// Below two are used to get and store checklist data for viewing purpose
	PmCheckList pmCheckList;
	/**
	 * checkid stays null unless the saved checklist id value is a JSON object, and it is passed to
	 * the adapter either way.
	 */
	ArrayList<String> checkid = null, name = null;
	/**
	 * These four lists run parallel to checklist_id, one entry per checklist item, with an empty
	 * string where nothing was saved.
	 */
	ArrayList<String> text1id = new ArrayList<>();
	ArrayList<String> text1name = new ArrayList<>();
	ArrayList<String> text2id = new ArrayList<>();
	ArrayList<String> text2name = new ArrayList<>();

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.workorder_checklist_layout, container, false);
		Utilities.setVisibilitiesFoBottombar(getActivity());
		rview_checklist = rootView.findViewById(R.id.rview_checklist);
		btn_saveevent = rootView.findViewById(R.id.btn_saveevent);

		// With no arguments id stays empty, so the request URL ends in "/data/".
		if (getArguments() != null) {
			id = getArguments().getString("id");
		}
		utils = new AppUtils(getActivity());
		userid = utils.getLoginuserid();
		rview_checklist.setHasFixedSize(true);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		rview_checklist.setLayoutManager(linearLayoutManager);

		new RetrofitClient();
		sharedPrefManager = new SharedPrefManager(getActivity());
		// apiInterface must be assigned before getWorkOrderData runs, because both requests go
		// through it.
		apiInterface = RetrofitClient.getClient().create(APIServices.class);

		// getting data for creating new checklist
		getWorkOrderData();
		return rootView;
	}


	public void getWorkOrderData() {
		// The dialog cannot be cancelled, so each callback dismisses it, whether the request
		// succeeds or fails.
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setMessage("Loading");
		progressDialog.setCancelable(false);
		progressDialog.show();
		AppUtils utils = new AppUtils(getActivity());
		String urlpath = utils.getBaseurl() + "/api/admin/work_order/data/" + id;
		DeCryptor decryptor = new DeCryptor();
		// The stored token is decrypted for each request and passed as the first argument of the
		// call.
		String token = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
		Call<WorkOrderdata_response> call = apiInterface.workorderdetailforid(token, urlpath);
		call.enqueue(new Callback<WorkOrderdata_response>() {
			@Override
			public void onResponse(Call<WorkOrderdata_response> call, @NonNull Response<WorkOrderdata_response> response) {
				progressDialog.dismiss();
				// Any other status code only dismisses the dialog, so the fields keep their
				// earlier values and no checklist is loaded.
				if (response.code() == 200) {
					WorkData workData = response.body().getData();
					hashid = workData.getId();
					status = String.valueOf(workData.getStatus());
					workorder_category = String.valueOf(workData.getCategory());
					selectedassetid = String.valueOf(workData.getAssetId());
					// Below two are used to get and store checklist data for viewing purpose
					if (workData.getPmCheckList() != null) {
						pmCheckList = workData.getPmCheckList();
					}
					// Runs only here, after every field that getchecklist reads has been assigned.
					getchecklist();
				}
			}

			@Override
			public void onFailure(Call<WorkOrderdata_response> call, Throwable t) {
				progressDialog.dismiss();
			}
		});

	}


	public void getchecklist() {
		String selectedassetid_url = "";
		// For example, category "Calibration" with asset 12 requests base +
		// "/api/admin/pm_cali/list/cali/12"; any category other than the three named ones uses the
		// "check" list.
		if (workorder_category.equals("Preventive")) {  // getting preventive maint checklist
			selectedassetid_url = utils.getBaseurl() + "/api/admin/pm_cali/list/pm/" + selectedassetid;

		} else if (workorder_category.equals("Calibration")) { // getting callibration checklist
			selectedassetid_url = utils.getBaseurl() + "/api/admin/pm_cali/list/cali/" + selectedassetid;
		} else if (workorder_category.equals("Installation")) { // getting Installation checklist
			selectedassetid_url = utils.getBaseurl() + "/api/admin/pm_cali/list/installation/" + selectedassetid;
		} else { // getting problem checklist
			selectedassetid_url = utils.getBaseurl() + "/api/admin/pm_cali/list/check/" + selectedassetid;
		}
		DeCryptor decryptor = new DeCryptor();
		String token = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
		Call<JsonObject> call = apiInterface.getproblemlist(token, selectedassetid_url);
		call.enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, @NonNull Response<JsonObject> response) {

				ArrayList<String> checklistnamelist = new ArrayList<>();
				if (response.code() == 200) {
					ArrayList<String> checklist_id = new ArrayList<>();
					JsonObject data = response.body();
					// The lists are rebuilt on each reply so that a second load does not append to
					// the entries of the first.
					text1id = new ArrayList<>();
					text1name = new ArrayList<>();
					text2id = new ArrayList<>();
					text2name = new ArrayList<>();
					// Every key except "code" is a checklist id whose value is its name;
					// {"code":200,"5":"Oil level"} gives checklist_id ["5"], names ["Oil level"]
					// and one empty entry in each text list.
					for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
						if (!entry.getKey().equals("code")) {
							checklistnamelist.add(String.valueOf(entry.getValue().getAsString()));
							checklist_id.add(entry.getKey());
							text1id.add("");
							text1name.add("");
							text2id.add("");
							text2name.add("");
						}
					}
					if (checklist_id.size() != 0) {
						// adding saved checklist for particular
						// workorder to viewing it in checklist
						if (pmCheckList != null) {
							if (pmCheckList.getId() != null) {
								// Only the JSON object form is read, and its keys become checkid;
								// any other shape leaves checkid unchanged.
								if (pmCheckList.getId().isJsonObject()) {
									JsonObject jobj = pmCheckList.getId().getAsJsonObject();
									checkid = new ArrayList<String>();
									for (Map.Entry<String, JsonElement> entry : jobj.entrySet()) {
										checkid.add(entry.getKey());
									}
								}
							}

							if (pmCheckList.getText1() != null) {
								if (pmCheckList.getText1().isJsonObject()) {

									JsonObject jobj1 = pmCheckList.getText1().getAsJsonObject();
									for (Map.Entry<String, JsonElement> entry : jobj1.entrySet()) {
										// Saved answers are keyed by checklist id and stored at
										// that id's index; with checklist_id ["3","5"] and saved
										// {"5":"ok"}, index 1 gets "ok" and id "5". Saved keys
										// that are not in the current checklist are dropped.
										if (checklist_id.contains(entry.getKey())) {
											int indexval = checklist_id.indexOf(entry.getKey());
											text1name.set(indexval, String.valueOf(entry.getValue().getAsString()));
											text1id.set(indexval, entry.getKey());
										}
									}
								}
							}

							// Same merge as text1, into the second pair of parallel lists.
							if (pmCheckList.getText2() != null) {
								if (pmCheckList.getText2().isJsonObject()) {

									JsonObject jobj1 = pmCheckList.getText2().getAsJsonObject();
									for (Map.Entry<String, JsonElement> entry : jobj1.entrySet()) {
										if (checklist_id.contains(entry.getKey())) {
											int indexval = checklist_id.indexOf(entry.getKey());
											text2name.set(indexval, String.valueOf(entry.getValue().getAsString()));
											text2id.set(indexval, entry.getKey());
										}
									}
								}
							}

						}


						// A status of closed or completed, in any letter case, hides the save
						// button.
						if (status.equalsIgnoreCase("closed") || status.equalsIgnoreCase("completed")) {
							btn_saveevent.setVisibility(View.GONE);
						} else {
							btn_saveevent.setVisibility(View.VISIBLE);
						}


						// The adapter receives the parallel lists together with the work order
						// hash id, category and status that were set by the first reply.
						checklist_adapter = new Workorder_newChecklist_adapter(getActivity(), checklistnamelist, checklist_id,
								text1id, text1name, text2id, text2name,
								getActivity(), hashid, workorder_category, status, checkid);
						rview_checklist.setAdapter(checklist_adapter);
					} else {
						// An empty checklist and a failed request show the same message.
						Toast.makeText(getActivity(), "No checklist found...", Toast.LENGTH_LONG).show();
					}
				}

			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				Toast.makeText(getActivity(), "No checklist found...", Toast.LENGTH_LONG).show();
			}
		});
	}


}

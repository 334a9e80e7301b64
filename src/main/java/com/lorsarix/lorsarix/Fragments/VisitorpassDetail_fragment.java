/*
 * Shows the passes of one visitor pass request in a RecyclerView, loaded by one of two requests
 * chosen in onCreateView. If a pass reference is known, from the "passref" argument or left in the
 * static passref, getPassreqlist fetches the visit view for that reference, records the first
 * pass's ids and reports them through passscanhistory. Otherwise getPassreqlist1 searches pass
 * requests by the "id" argument and the visit date held in AppUtils. Both callbacks either fill a
 * PassMainadapter or, on a server error, replace the main fragment with
 * Visitor_passrequest_fragment and show a toast. The static passref is cleared once a reference
 * load finishes or fails, so the next view created without a reference takes the search path.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Adapter.PassMainadapter;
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

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitorpassDetail_fragment extends Fragment {
    /**
     * Set to the newest instance by awake() each time a view is created, so code holding the
     * static field reaches whichever fragment last built its view.
     */
    public static VisitorpassDetail_fragment visitorpassDetailFragment;
    AppUtils utils;
    RecyclerView passlist;
    APIServices apiInterface;
    SharedPrefManager sharedPrefManager;
    String reqencid = "";
    boolean original_id_collected = false;
    ArrayList<String> pass_reflist = new ArrayList<>();
    ArrayList<String> pass_idlist = new ArrayList<>();
    ArrayList<String> checkoutlist = new ArrayList<>();
    ArrayList<String> name = new ArrayList<>();
    ArrayList<String> checkoutflag = new ArrayList<>();
    String remarks;
    private String id_2;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String date;
    ImageView imgcall;
    String pass_request_id="",pass_id="";
    String returned_status;
    /**
     * Static, so a value set before this fragment is created survives into onCreateView and
     * selects the reference path even without a "passref" argument; only getPassreqlist's
     * callbacks reset it to "".
     */
    public static String passref="";
    public VisitorpassDetail_fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // id_2 is read here, before onCreateView uses it for setCurrent_PRNO and the search URL;
        // it stays null when the argument is missing.
        if (getArguments() != null) {
            id_2 = getArguments().getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.visitor_passdetailmain_fragment, container, false);
        awake();
        passlist = (RecyclerView) view.findViewById(R.id.passlist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        passlist.setLayoutManager(linearLayoutManager);
        passlist.setHasFixedSize(true);
        utils = new AppUtils(getActivity());
        sharedPrefManager = new SharedPrefManager(getActivity());
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        // Only a present argument overwrites passref, so a value already in the static field is
        // kept when the argument is absent.
        if(getArguments() != null && getArguments().getString("passref")!=null) {
            passref = getArguments().getString("passref");
        }
        // Records id_2 as the current PR number in AppUtils on both paths, before either request
        // is sent.
        utils.setCurrent_PRNO(id_2);
        // A non-empty reference wins over id_2: with passref "P1" the visit view for P1 is loaded
        // and id_2 is not searched.
        if(!passref.equals("")) {
            getPassreqlist();
        }
        else {
            getPassreqlist1();
        }
        return  view;
    }

    public void getPassreqlist1() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Both values are appended without encoding; with id_2 "42" the query becomes
        // search[id]=42&search[visit_date]= followed by utils.getVisitdate().
        String url = utils.getBaseurl() + "api/admin/pass_request/pass_request?search[id]=" + id_2 + "&search[visit_date]=" + utils.getVisitdate();
        // The stored token is decrypted on each call and handed to getPasscount along with the
        // full URL.
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getPasscount(url, token).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Gone with its activity (rotated, closed): the dialog went with its window.
                if (getActivity() == null) {
                    return;
                }
                progressDialog.dismiss();
                // Retrofit leaves body() null for a non-2xx response, so the else branch below
                // handles server errors.
                if (response.body() != null) {
                    if (response.body().isJsonObject()) {
                        JsonObject jsonObject = response.body().getAsJsonObject();
                        if (jsonObject.has("data")) {
                            if (jsonObject.get("data").isJsonArray()) {
                                JsonArray data = jsonObject.getAsJsonArray("data");
                                // An empty data array means the request id matched nothing, so the
                                // user is sent back to the request screen with "PR not found".
                                if (data.size() > 0) {
                                    // The adapter gets the whole data array and the flag "", where
                                    // the reference path passes "s".
                                    PassMainadapter passAdapter = new PassMainadapter(getActivity(), getActivity(), data, "");
                                    passlist.setAdapter(passAdapter);
                                }
                                else {
                                    Fragment assetinspectionMainFragment = new Visitor_passrequest_fragment();
                                    Bundle args1 = new Bundle();
                                    assetinspectionMainFragment.setArguments(args1);
                                    Utilities.getInstance(getActivity()).changemainFragment(assetinspectionMainFragment, "AssetInspection_MainFragment", getActivity());
                                    Toast.makeText(getActivity(), "PR not found", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                }
                else {
                    if (response.errorBody() != null) {
                        JSONObject jObjError = null;
                        String message = "";
                        try {
                            jObjError = new JSONObject(response.errorBody().string());
                            if (jObjError.has("errors")) {
                                JSONArray errorsArray = jObjError.getJSONArray("errors");
                                // Only the first entry is shown:
                                // {"errors":[{"message":"A"},{"message":"B"}]} yields "A".
                                message = errorsArray.getJSONObject(0).getString("message");
                            } else if (jObjError.has("message")) {
                                message = jObjError.getString("message");
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                        // The user is sent back even when the error body could not be parsed; the
                        // toast then shows an empty message.
                        Fragment assetinspectionMainFragment = new Visitor_passrequest_fragment();
                        Bundle args1 = new Bundle();
                        assetinspectionMainFragment.setArguments(args1);
                        Utilities.getInstance(getActivity()).changemainFragment(assetinspectionMainFragment, "AssetInspection_MainFragment", getActivity());
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                // A network failure only closes the dialog, leaving this screen with no adapter
                // set.
                progressDialog.dismiss();

            }
        });
    }

    public void passscanhistory()
    {
        // Sends pass_request_id and pass_id as they are in the fields, so it must run after
        // getPassreqlist has set them; neither callback acts on the result.
        String url = utils.getBaseurl() + "api/admin/pass_scan_history/pass_scan_history";
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());

        apiInterface.passscanhistory(url, token, pass_request_id,pass_id).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }

    public void getPassreqlist() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The reference is appended as is, without URL encoding.
        String url = utils.getBaseurl() + "api/admin/pass_master/visit_view?pass_refno=" + passref;
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getPasscount(url, token).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (getActivity() == null) {
                    return;
                }
                progressDialog.dismiss();
                // Cleared before the body is examined, so a reference drives at most one load
                // whatever the outcome.
                passref="";
                if (response.body() != null) {
                    // An empty array (no pass under the reference) leaves the list empty.
                    if (response.body().isJsonArray() && response.body().getAsJsonArray().size() > 0) {
                        JsonArray data = response.body().getAsJsonArray();

                        // Only the first element's ids are read and reported, though the adapter
                        // below shows every element of the array.
                        JsonObject jdata = data.get(0).getAsJsonObject();

                            pass_request_id = jdata.get("pass_request_id").getAsString();
                            pass_id = jdata.get("pass_id").getAsString();
                            // Fired only after both ids are assigned from this response, so the
                            // scan history gets this pass's values.
                            passscanhistory();
                            PassMainadapter passAdapter = new PassMainadapter(getActivity(), getActivity(), data, "s");
                            passlist.setAdapter(passAdapter);
                    }
                } else {
                    // The error body is expected as {"data":{"error":...}}, and that text is shown
                    // after going back. If the body cannot be read it stays "" and the user is
                    // still sent back.
                    if (response.errorBody() != null) {
                        JSONObject jObjError = null;
                        String error = "";
                        try {
                            jObjError = new JSONObject(response.errorBody().string());
                            JSONObject jdata = jObjError.getJSONObject("data");
                            error = jdata.getString("error");
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                        Fragment assetinspectionMainFragment = new Visitor_passrequest_fragment();
                        Bundle args1 = new Bundle();
                        assetinspectionMainFragment.setArguments(args1);
                        Utilities.getInstance(getActivity()).changemainFragment(assetinspectionMainFragment, "AssetInspection_MainFragment", getActivity());
                        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                progressDialog.dismiss();
                // Also cleared on failure, so the next view created without a reference falls back
                // to the id search.
                passref="";
            }
        });
    }


    /**
     * Called at the start of onCreateView, so the static field points here before any request is
     * sent.
     */
    public void awake() {

        visitorpassDetailFragment = this;

    }

}

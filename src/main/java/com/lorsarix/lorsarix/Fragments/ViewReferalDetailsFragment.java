/*
 * Shows records from the referral_patient endpoint in a list, with a search field that also offers
 * matching suggestions. onCreateView wires the views, loads the full list once, and sets up a
 * Handler so that getClinicList runs 1.5 seconds after the last edit, with the typed text as the
 * query. getClinicList fetches through the Retrofit APIServices using a token decrypted from
 * shared preferences. Each non-empty result replaces listarray, the suggestion data and the
 * RecyclerView adapter together. Picking a suggestion narrows the list to the record at that
 * position in listarray, and the add button swaps in AddReferralDetailsFragment.
 */
package com.lorsarix.lorsarix.Fragments;

import android.net.Uri;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Adapter.AutoSuggestAdapter;
import com.lorsarix.lorsarix.Adapter.Referral_patient_adapter;
import com.lorsarix.lorsarix.Model.CustomLabels;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the views and the latest search results in fields, because the listeners created in
 * onCreateView and the network callback both read and replace them.
 */
public class ViewReferalDetailsFragment extends Fragment {

    ImageView btn_addevent;
    RecyclerView rview_cliniclist;
    SharedPrefManager sharedPrefManager;
    APIServices apiInterface;
    ArrayList<String> employeeid = new ArrayList<>();
    ArrayList<String> employeename = new ArrayList<>();
    ArrayList<String> employeecode = new ArrayList<>();
    AppUtils utils;


    AppCompatAutoCompleteTextView edtsearchclinic;
    /**
     * Only compared against message.what inside this fragment's own Handler, so the value only has
     * to match on both sides.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 1000;
    /**
     * Delay in milliseconds, restarted by every edit: typing "abc" at 0, 200 and 400 ms sends a
     * single request at about 1900 ms.
     */
    private static final long AUTO_COMPLETE_DELAY = 1500;
    Handler handler;
    AutoSuggestAdapter autoSuggestAdapter;
    CustomLabels response;
    /**
     * Data array of the last non-empty response, indexed by suggestion position in onItemClick; it
     * stays null until the first such response arrives.
     */
    JsonArray listarray;
    /**
     * Suggestion texts rebuilt from each non-empty response, with one entry in each list per data
     * element, in response order.
     */
    ArrayList<String> clinicname = new ArrayList<>();
    ArrayList<String> username = new ArrayList<>();

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_source_layout, container, false);
        btn_addevent = (ImageView) view.findViewById(R.id.btn_addevent);
        rview_cliniclist = (RecyclerView) view.findViewById(R.id.rview_cliniclist);
        edtsearchclinic = (AppCompatAutoCompleteTextView) view.findViewById(R.id.edtsearchclinic);
        utils = new AppUtils(getActivity());
        sharedPrefManager = new SharedPrefManager(getActivity());
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        rview_cliniclist.setLayoutManager(llm);
        rview_cliniclist.setHasFixedSize(true);

        edtsearchclinic.setVisibility(View.VISIBLE);



        // The request is enqueued and its callback runs on the main thread after onCreateView
        // returns, so autoSuggestAdapter, created further down, exists by the time setData is
        // called.
        getClinicList("");
        Gson gson = new Gson();
        // Custom labels are stored as a JSON string. When it parses and has a menu, the hint is
        // built from two labels: for example, labels "Clinic" and "Rep" give "Type Clinic/Rep to
        // search". Otherwise the hint from the layout stays.
        response = gson.fromJson(utils.getCustom_label(), CustomLabels.class);
        if (response != null) {
            if (response.menu != null) {
                edtsearchclinic.setHint("Type " + response.getHospitalClinic() + "/" + response.getExecutiveName() + " to search");
            }

        }
        autoSuggestAdapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_2);
        // The dropdown opens from two typed characters, but the debounced request below fires for
        // any non-empty text, even a single character.
        edtsearchclinic.setThreshold(2);
        edtsearchclinic.setAdapter(autoSuggestAdapter);

        edtsearchclinic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        edtsearchclinic.getWindowToken(), 0);

                // The dropdown position is used as an index into listarray, so this relies on the
                // suggestion rows keeping the order of the last response's data. The list is then
                // replaced by a one-item adapter holding only that record.
                JsonArray templist = new JsonArray();
                templist.add(listarray.get(position).getAsJsonObject());
                Referral_patient_adapter adapter = new Referral_patient_adapter(getActivity(), getActivity(), templist);
                rview_cliniclist.setAdapter(adapter);

            }
        });


        edtsearchclinic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Removing the pending message first restarts the delay on every edit, so only the
                // last edit in a burst leads to a request.
                handler.removeMessages(TRIGGER_AUTO_COMPLETE);
                handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }
        });

        // Assigned after the watcher is registered. afterTextChanged only runs on later user
        // edits, and by then handler is set.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                if (message.what == TRIGGER_AUTO_COMPLETE) {
                    // A delayed message that arrives after the field has lost focus is dropped, so
                    // that edit triggers no request.
                    if (edtsearchclinic.hasFocus()) {
                        if (!TextUtils.isEmpty(edtsearchclinic.getText())) {

                            getClinicList(edtsearchclinic.getText().toString());

                        } else {
                            // Clearing the text reloads the full, unfiltered list.
                            getClinicList("");
                        }

                    }
                }
                return false;
            }


        });

        btn_addevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Replaces whatever is in frame_main with AddReferralDetailsFragment and an empty
                // argument bundle; the transaction is not added to the back stack.
                Fragment mFragment = new AddReferralDetailsFragment();
                Bundle bundle = new Bundle();
                mFragment.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frame_main, mFragment);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.commit();
            }
        });


        return view;
    }

    /**
     * Fetches the data, filtered by value when it is non-empty, and refreshes both the list and
     * the suggestions. An empty string requests everything; value must not be null because equals
     * is called on it. A non-cancelable dialog is shown on every call and dismissed in both
     * callbacks.
     */
    public void getClinicList(String value) {

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();


        String clinic_url;
        if (value.equals("")) {

            clinic_url = utils.getBaseurl() + "api/admin/referral_patient/referral_patient";

        } else {

            // Uri.encode percent-encodes the text, so "a b&c" is sent as q=a%20b%26c and stays
            // inside the q value.
            clinic_url = utils.getBaseurl() + "api/admin/referral_patient/referral_patient?q=" + Uri.encode(value);

        }

        DeCryptor decryptor = new DeCryptor();
        // The stored token is decrypted on every call and passed to getCliniclist together with
        // the URL.
        String sptoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<JsonElement> menu = apiInterface.getCliniclist(clinic_url, sptoken);
        menu.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressDialog.dismiss();
                // Only a JSON object body with a non-empty data array changes anything. An empty
                // array, a missing key or an error body leaves the previous list and suggestions
                // on screen.
                if (response.body() != null && response.body().isJsonObject()) {
                    JsonObject json = response.body().getAsJsonObject();
                    if (json.has("data")) {
                        JsonArray jsonArray = json.getAsJsonArray("data");
                        if (jsonArray.size() > 0) {

                            listarray = new JsonArray();
                            clinicname = new ArrayList<>();
                            username = new ArrayList<>();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                // Each element is read as an object whose referral_clinic_name and
                                // created_user_name are taken as strings, so both lists stay
                                // index-aligned with jsonArray.
                                JsonObject jsonObject= jsonArray.get(i).getAsJsonObject();

                                clinicname.add(jsonObject.get("referral_clinic_name").getAsString());
                                username.add(jsonObject.get("created_user_name").getAsString());
                            }

                            autoSuggestAdapter.setData(clinicname, username);
                            autoSuggestAdapter.notifyDataSetChanged();
                            // listarray and the new adapter take the same array, which keeps
                            // onItemClick's index in step with the suggestion rows built just
                            // above.
                            listarray = jsonArray;
                            Referral_patient_adapter adapter = new Referral_patient_adapter(getActivity(), getActivity(), jsonArray);
                            rview_cliniclist.setAdapter(adapter);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Only the dialog is closed; the earlier list stays and no message is shown.
                progressDialog.dismiss();

            }
        });
    }

}

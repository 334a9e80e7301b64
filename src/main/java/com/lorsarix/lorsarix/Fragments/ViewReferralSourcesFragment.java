/*
 * Lists referral clinic records page by page, with a debounced search field, an add button, and a
 * calendar button that is shown only when a stored setting is "1". Unfiltered loads carry a page
 * number: page 1 installs a fresh adapter, and reaching the bottom of the list requests the next
 * page and appends it. Typing resets page to 1 and, after 1.5 seconds without edits, requests
 * unpaged results for the text. The scroll listener and the network callbacks share the page and
 * loading fields, so only one page request runs at a time and a page that brings nothing is not
 * skipped.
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
import com.lorsarix.lorsarix.Adapter.ClinicList_Adapter;
import com.lorsarix.lorsarix.Model.CustomLabels;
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

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewReferralSourcesFragment extends Fragment {

    ImageView btn_addevent, btn_calender;
    RecyclerView rview_cliniclist;
    SharedPrefManager sharedPrefManager;
    APIServices apiInterface;
    ArrayList<String> employeeid = new ArrayList<>();
    ArrayList<String> employeename = new ArrayList<>();
    ArrayList<String> employeecode = new ArrayList<>();
    AppUtils utils;

    /**
     * Number of the unfiltered page last requested, starting at 1. The scroll listener raises it
     * before a request, the callbacks lower it again after an empty or failed page, and each
     * debounced search resets it to 1.
     */
    int page = 1;
    LinearLayoutManager llm;
    ClinicList_Adapter adapter;
    /**
     * True from the start of getClinicList until either callback runs; while it is set, the scroll
     * listener will not start another page.
     */
    boolean loading = false;
    /**
     * Holds the data of the latest non-empty response only, not of all loaded pages; onItemClick
     * indexes into it.
     */
    JsonArray listarray = new JsonArray();

    AppCompatAutoCompleteTextView edtsearchclinic;
    /**
     * Only compared against message.what in this fragment's Handler, so the value only has to
     * match on both sides.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    /**
     * Delay in milliseconds, restarted on every edit, so a burst of typing leads to one request
     * 1.5 seconds after its last keystroke.
     */
    private static final long AUTO_COMPLETE_DELAY = 1500;
    Handler handler;
    AutoSuggestAdapter autoSuggestAdapter;
    CustomLabels response;
    /**
     * Rebuilt from each non-empty response. Entries whose created_user_name is a JSON null add
     * nothing to username, so it can hold fewer entries than clinicname.
     */
    ArrayList<String> clinicname;
    ArrayList<String> username;

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_source_layout, container, false);
        btn_addevent = (ImageView) view.findViewById(R.id.btn_addevent);
        btn_calender = (ImageView) view.findViewById(R.id.btn_calender);
        rview_cliniclist = (RecyclerView) view.findViewById(R.id.rview_cliniclist);
        edtsearchclinic = (AppCompatAutoCompleteTextView)view.findViewById(R.id.edtsearchclinic);
        utils = new AppUtils(getActivity());
        sharedPrefManager = new SharedPrefManager(getActivity());
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        llm = new LinearLayoutManager(getActivity());
        rview_cliniclist.setLayoutManager(llm);
        rview_cliniclist.setHasFixedSize(true);

        edtsearchclinic.setVisibility(View.VISIBLE);
        // An empty adapter is installed up front, so adapter.getItemCount() in the scroll listener
        // has an adapter to read before the first response arrives.
        adapter = new ClinicList_Adapter(getActivity(), getActivity(), listarray);
        rview_cliniclist.setAdapter(adapter);


        // Any value other than "1" hides the calendar button with INVISIBLE, which keeps its space
        // in the layout.
        if (utils.getMarketing_calender().equals("1")) {
            btn_calender.setVisibility(View.VISIBLE);
        } else {
            btn_calender.setVisibility(View.INVISIBLE);
        }


        // The callback runs on the main thread after onCreateView returns, so autoSuggestAdapter,
        // created below, is ready when setData runs.
        getClinicList("");
        Gson gson = new Gson();
        response = gson.fromJson(utils.getCustom_label(), CustomLabels.class);
        if (response != null) {
            if (response.menu != null) {
                edtsearchclinic.setHint("Type " +response.getHospitalClinic()+"/"+response.getExecutiveName()+" to search");
            }

        }

        btn_calender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands a new Marketing_calender_activity with an empty bundle to
                // Utilities.changemainFragment under the tag string given.
                Fragment mFragment = new Marketing_calender_activity();
                Bundle bundle = new Bundle();
                mFragment.setArguments(bundle);
                Utilities.getInstance(getActivity()).changemainFragment(mFragment,  "AssetInspection_MainFragment", getActivity());

            }
        });
        autoSuggestAdapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_2);
        // The dropdown opens from two typed characters, while the debounced request fires for any
        // non-empty text.
        edtsearchclinic.setThreshold(2);
        edtsearchclinic.setAdapter(autoSuggestAdapter);

        edtsearchclinic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        edtsearchclinic.getWindowToken(), 0);

                JsonArray templist = new JsonArray();
                // Position indexes listarray, which holds only the latest response. This local
                // adapter shadows the field, so the scroll listener keeps reading the item count
                // of the field's adapter, not of this one-item list.
                templist.add(listarray.get(position).getAsJsonObject());
                ClinicList_Adapter adapter = new ClinicList_Adapter(getActivity(), getActivity(), templist);
                rview_cliniclist.setAdapter(adapter);

            }
        });

        rview_cliniclist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load the next page once the last item is fully visible
                if (llm != null) {
                    // canScrollVertically(1) is false only at the bottom. Paging requests the
                    // unfiltered list, so it is skipped while a search term is typed.
                    if (llm.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1) {

                        if (!recyclerView.canScrollVertically(1) && !loading && TextUtils.isEmpty(edtsearchclinic.getText())) {
                            // The page is advanced before the request. An empty or failed page
                            // steps it back.
                            page = page + 1;
                            // Because page is now above 1, this call shows no dialog and its rows
                            // are appended with addItems.
                            getClinicList("");

                        }
                    }
                }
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
                // Removing the pending message restarts the delay, so only the last edit in a
                // burst sends a request.
                handler.removeMessages(TRIGGER_AUTO_COMPLETE);
                handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }
        });

        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                if (message.what == TRIGGER_AUTO_COMPLETE) {
                    // A delayed message that arrives after the field has lost focus is dropped.
                    if (edtsearchclinic.hasFocus()) {
                        // Every debounced run starts over at page 1, so its result replaces the
                        // adapter instead of being appended. For example, after scrolling to page
                        // 3 and then clearing the text, the list is rebuilt from page 1.
                        page = 1;
                        if (!TextUtils.isEmpty(edtsearchclinic.getText())) {

                            getClinicList(edtsearchclinic.getText().toString());

                        } else {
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

                // Replaces whatever is in frame_main with AddReferalSourceFragment and an empty
                // bundle, without adding the transaction to the back stack.
                Fragment mFragment = new AddReferalSourceFragment();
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
     * Requests one page of the unfiltered list when value is empty, or the search results for
     * value otherwise; value must not be null. A dialog object is created on every call, but it is
     * shown and dismissed only when page is 1, so appended pages load without blocking the screen.
     */
    public void getClinicList(String value) {
        loading = true;
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        if (page == 1) {
            progressDialog.setMessage("Loading");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }


        String clinic_url;
        // A query URL carries no page number, yet page still decides between replacing and
        // appending in onResponse; the handler sets it to 1 before every search.
        if (value.equals("")) {

            clinic_url = utils.getBaseurl() + "api/admin/referral_clinic/referral_clinic?page=" + page;

        } else {

            // Uri.encode percent-encodes the text, so characters such as & or spaces stay inside
            // the q value.
            clinic_url = utils.getBaseurl() + "api/admin/referral_clinic/referral_clinic?q=" + Uri.encode(value);

        }

        DeCryptor decryptor = new DeCryptor();
        String sptoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<JsonElement> menu = apiInterface.getCliniclist(clinic_url, sptoken);
        menu.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (page == 1) {
                    progressDialog.dismiss();
                }
                // Records whether this response brought any rows; the page check after the parsing
                // block reads it.
                boolean added = false;
                if (response.body() != null && response.body().isJsonObject()) {
                    JsonObject json = response.body().getAsJsonObject();
                    if (json.has("data")) {
                        JsonArray jsonArray = json.getAsJsonArray("data");
                        if (jsonArray.size() > 0) {
                            added = true;

                            // Suggestions are rebuilt from this response alone, so after paging
                            // they cover only the latest page.
                            listarray = new JsonArray();
                            clinicname = new ArrayList<>();
                            username = new ArrayList<>();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonObject jsonObject= jsonArray.get(i).getAsJsonObject();

                                 clinicname.add(jsonObject.get("name").getAsString());
                                // created_user_name must be present in each element; only a JSON
                                // null value is skipped.
                                if (! jsonObject.get("created_user_name").isJsonNull()) {
                                    username.add(jsonObject.get("created_user_name").getAsString());
                                }
                            }

                            autoSuggestAdapter.setData(clinicname, username);
                            autoSuggestAdapter.notifyDataSetChanged();
                            // listarray is replaced, not extended, so it matches the suggestions
                            // built from this same array.
                            listarray = jsonArray;
                            // Later pages are appended to the existing adapter.
                            if (page == 1) {
                                adapter = new ClinicList_Adapter(getActivity(), getActivity(), listarray);
                                rview_cliniclist.setAdapter(adapter);
                            } else {
                                adapter.addItems(listarray);
                            }



                        }
                    }
                }
                // Example: at page 4, an empty data array leaves added false, page returns to 3,
                // and the next bottom scroll asks for page 4 again.
                if (!added && page > 1) {
                    page = page - 1;
                }
                // Cleared on every response, with or without rows, so that paging can resume.
                loading = false;

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Above page 1, undoing the increment means the same page is requested again on
                // the next bottom scroll. No error is shown.
                loading = false;
                if (page == 1) {
                    progressDialog.dismiss();
                }
                if (page > 1) {
                    page = page - 1;
                }

            }
        });
    }

}

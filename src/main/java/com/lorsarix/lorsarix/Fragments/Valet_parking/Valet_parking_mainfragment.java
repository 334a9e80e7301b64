/*
 * Lists valet-parking records for one status tab at a time (Pending, Parked or Returned), loads
 * them from the server page by page, and offers a search box with suggestions. onCreateView wires
 * the views, starts on the Pending tab and requests page 1 through viewvalet. Tab clicks, the
 * scroll listener and a cleared search box all reuse viewvalet, which reads the shared fields
 * status and page to build its query, so those fields must be set before it is called. Typed text
 * is debounced through handler into searchvalet, which fills the suggestion adapter and searchlist
 * in step; picking a suggestion shows that one record alone and moves the tab highlight to its
 * status.
 */
package com.lorsarix.lorsarix.Fragments.Valet_parking;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Adapter.AutoSuggestAdapter;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Valet_parking_mainfragment extends Fragment {
    LinearLayout  btn_request,btn_addevent;
    SharedPrefManager sharedPrefManager;
    APIServices apiInterface;
    TextView txtparked,txtpending,txtreturned,txtcancelled;
    LinearLayout lyt_parked,lyt_pending,lyt_returned,lyt_cancelled,imgfilter;
    RecyclerView vehiclelist;
    Vehiclelist_adapter adapter;
    LinearLayoutManager llm;
    View view_pending,view_parked,view_returned;
    ProgressDialog progressDialog;
    /**
     * Declared and zeroed but never read or written again in this class.
     */
    int patkedcnt=0,pendingcnt=0,returnedcnt=0,cancelledcnt=0;
    /**
     * Query value for the status filter. viewvalet appends it unencoded as status=..., and the
     * suggestion click compares record statuses against these same three words.
     */
    String status="";
    /**
     * Guards paging: true while a viewvalet request is in flight, so the scroll listener does not
     * fire a second page request. Also left true after a suggestion is picked, which blocks paging
     * until the next viewvalet call.
     */
    boolean loading = false;
    /**
     * One-based page of the current tab; reset to 1 on every tab change and raised by one each
     * time the list is scrolled to its end.
     */
    int page = 1;
    /**
     * Replaced on every viewvalet call, so it holds only the rows of the latest request, not the
     * whole displayed list.
     */
    ArrayList<JsonObject> valetlist = new ArrayList<>();
    /**
     * Records from the latest search, in the same order as the suggestion strings, so a suggestion
     * position indexes straight into it.
     */
    ArrayList<JsonObject> searchlist = new ArrayList<>();
    AppCompatAutoCompleteTextView edtsearchvalet;
    AutoSuggestAdapter autoSuggestAdapter;
    ArrayList<String> veh_no, tag_no,guestname;

    /**
     * Built on the main thread, so its messages run on the UI thread and may touch views.
     */
    Handler handler;
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    /**
     * Delay in milliseconds: a search fires 1500 ms after the last keystroke.
     */
    private static final long AUTO_COMPLETE_DELAY = 1500;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.valetparking_mainlayout, container, false);
        btn_request=view.findViewById(R.id.btn_request);
        edtsearchvalet=view.findViewById(R.id.edtsearchvalet);

        lyt_parked=view.findViewById(R.id.lyt_parked);
        lyt_pending=view.findViewById(R.id.lyt_pending);
        lyt_returned=view.findViewById(R.id.lyt_returned);
        view_pending=view.findViewById(R.id.view_pending);
        view_parked=view.findViewById(R.id.view_parked);
        view_returned=view.findViewById(R.id.view_returned);

        txtparked=view.findViewById(R.id.txtparked);
        txtpending=view.findViewById(R.id.txtpending);
        txtreturned=view.findViewById(R.id.txtreturned);

        vehiclelist=view.findViewById(R.id.vehiclelist);
        llm = new LinearLayoutManager(getActivity());
        sharedPrefManager = new SharedPrefManager(getActivity());
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        vehiclelist.setHasFixedSize(true);
        vehiclelist.setLayoutManager(llm);



        // The screen opens on the Pending tab; this must be set before the first viewvalet call
        // reads it.
        status="Pending";

        // The first adapter is built on the empty valetlist; rows arrive later through addItems
        // when the request answers.
        adapter = new Vehiclelist_adapter(getContext(),getActivity(), valetlist);
        vehiclelist.setAdapter(adapter);
        viewvalet(page);

        vehiclelist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Load the next page once the last item is fully shown
                if (llm != null && llm.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1) {
                    // canScrollVertically(1) is false only at the bottom edge. Example: with 10
                    // rows, the last fully visible position is 9, which equals getItemCount()-1;
                    // if no request is running, page goes from 1 to 2 and the next query ends in
                    // &page=2.
                    if (!recyclerView.canScrollVertically(1) && !loading) {
                        page = page + 1;
                        viewvalet(page);
                    }

                }
            }
        });

        // Opens the vehicle details screen through Utilities in place of this fragment.
        btn_request.setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Valet_vehicledetails_fragment fragment= new Valet_vehicledetails_fragment();
                Utilities u=Utilities.getInstance(getActivity());
                u.changemainFragment(fragment, "ServiceRequest_Fragment", getActivity());


            }
        });


        // Each tab handler follows the same order: set status, highlight its label and indicator,
        // swap in a fresh empty list and adapter, reset page to 1, then request. Skipping the page
        // reset would send a later page number for the new status.
        lyt_parked.setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View v) {
                status="Parked";
                txtparked.setBackgroundResource(R.color.white);
                txtreturned.setBackgroundResource(R.drawable.unselected_valet_status_bg);
                txtpending.setBackgroundResource(R.drawable.unselected_valet_status_bg);
                view_pending.setVisibility(View.GONE);
                view_returned.setVisibility(View.GONE);
                view_parked.setVisibility(View.VISIBLE);

                valetlist = new ArrayList<>();
                adapter = new Vehiclelist_adapter(getContext(),getActivity(), valetlist);
                vehiclelist.setAdapter(adapter);
                page=1;
                viewvalet(page);

            }
        });

        // Same steps as the Parked tab, with status Pending.
        lyt_pending.setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View v) {
                status="Pending";
                txtparked.setBackgroundResource(R.drawable.unselected_valet_status_bg);
                txtreturned.setBackgroundResource(R.drawable.unselected_valet_status_bg);
                txtpending.setBackgroundResource(R.color.white);
                view_pending.setVisibility(View.VISIBLE);
                view_returned.setVisibility(View.GONE);
                view_parked.setVisibility(View.GONE);

                valetlist = new ArrayList<>();
                adapter = new Vehiclelist_adapter(getContext(),getActivity(), valetlist);
                vehiclelist.setAdapter(adapter);
                page=1;
                viewvalet(page);

            }
        });

        // Same steps as the Parked tab, with status Returned.
        lyt_returned.setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View v) {
                status="Returned";
                txtparked.setBackgroundResource(R.drawable.unselected_valet_status_bg);
                txtreturned.setBackgroundResource(R.color.white);
                txtpending.setBackgroundResource(R.drawable.unselected_valet_status_bg);
                view_pending.setVisibility(View.GONE);
                view_returned.setVisibility(View.VISIBLE);
                view_parked.setVisibility(View.GONE);

                valetlist = new ArrayList<>();
                adapter = new Vehiclelist_adapter(getContext(),getActivity(), valetlist);
                vehiclelist.setAdapter(adapter);
                page=1;
                viewvalet(page);

            }
        });




        autoSuggestAdapter=new AutoSuggestAdapter(getActivity(),android.R.layout.simple_list_item_2);
        // The dropdown opens only once two characters are typed, though the debounced search
        // itself runs for any non-empty text.
        edtsearchvalet.setThreshold(2);
        edtsearchvalet.setAdapter(autoSuggestAdapter);
        edtsearchvalet.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Hides the soft keyboard so the single chosen record is not covered.
                        InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                        in.hideSoftInputFromWindow(edtsearchvalet.getWindowToken(), 0);


                        // Position is an index into the suggestion lists. searchvalet fills
                        // searchlist in the same loop and order, so the same index picks the
                        // matching entry.
                        ArrayList<JsonObject> list = new ArrayList<JsonObject>();
                        list.add(searchlist.get(position));
                        JsonObject jsonObject = searchlist.get(position).getAsJsonObject();

                        // A status other than the three known words leaves status and the tab
                        // highlight unchanged while the list still shows the chosen record.
                        String sts = jsonObject.get("status").getAsString();
                        if (sts.equals("Pending")) {
                            status = "Pending";
                            txtparked.setBackgroundResource(R.drawable.unselected_valet_status_bg);
                            txtreturned.setBackgroundResource(R.drawable.unselected_valet_status_bg);
                            txtpending.setBackgroundResource(R.color.white);
                            view_pending.setVisibility(View.VISIBLE);
                            view_returned.setVisibility(View.GONE);
                            view_parked.setVisibility(View.GONE);

                        } else if (sts.equals("Parked")) {
                            status = "Parked";
                            txtparked.setBackgroundResource(R.color.white);
                            txtreturned.setBackgroundResource(R.drawable.unselected_valet_status_bg);
                            txtpending.setBackgroundResource(R.drawable.unselected_valet_status_bg);
                            view_pending.setVisibility(View.GONE);
                            view_returned.setVisibility(View.GONE);
                            view_parked.setVisibility(View.VISIBLE);

                        }else if (sts.equals("Returned")) {
                            status = "Returned";
                            txtparked.setBackgroundResource(R.drawable.unselected_valet_status_bg);
                            txtreturned.setBackgroundResource(R.color.white);
                            txtpending.setBackgroundResource(R.drawable.unselected_valet_status_bg);
                            view_pending.setVisibility(View.GONE);
                            view_returned.setVisibility(View.VISIBLE);
                            view_parked.setVisibility(View.GONE);

                        }
                        // The list shows just the chosen entry. loading stays set, so scrolling
                        // adds no page of the tab beneath it.
                        loading = true;
                        // No request is made here: the record comes from searchlist as it was
                        // returned by the search.
                        adapter = new Vehiclelist_adapter(getContext(),getActivity(), list);
                        vehiclelist.setAdapter(adapter);
                    }
                }
        );

        edtsearchvalet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Debounce: search only after typing pauses
                handler.removeMessages(TRIGGER_AUTO_COMPLETE);
                // Example: typing "ab" then "abc" within 1500 ms removes the first pending
                // message, so only one search runs, for "abc".
                handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }
        });
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    // A message that arrives after focus has left the box is dropped, so no search
                    // or reset happens.
                    if (edtsearchvalet.hasFocus()) {
                        if (!TextUtils.isEmpty(edtsearchvalet.getText())) {
                            searchvalet(edtsearchvalet.getText().toString());
                       }else{
                            // Clearing the box leaves search mode: the Pending tab is restored and
                            // its page 1 reloaded, with the same steps as a Pending tab click.
                            status="Pending";
                            txtparked.setBackgroundResource(R.drawable.unselected_valet_status_bg);
                            txtreturned.setBackgroundResource(R.drawable.unselected_valet_status_bg);
                            txtpending.setBackgroundResource(R.color.white);
                            view_pending.setVisibility(View.VISIBLE);
                            view_returned.setVisibility(View.GONE);
                            view_parked.setVisibility(View.GONE);

                            valetlist = new ArrayList<>();
                            adapter = new Vehiclelist_adapter(getContext(),getActivity(), valetlist);
                            vehiclelist.setAdapter(adapter);
                            page=1;
                            viewvalet(page);

                        }
                    }
                }
                // Returning false lets the Handler fall back to its own handleMessage, which does
                // nothing for a plain Handler.
                return false;
            }
        });



        return view;
    }

    /**
     * Fetches records matching search and turns each into a suggestion pair, while keeping the raw
     * records for the click handler.
     */
    public void searchvalet(String search){

        veh_no = new ArrayList<>();
        tag_no = new ArrayList<>();
        guestname=new ArrayList<>();
        final ArrayList<JsonObject> results = new ArrayList<>();
        // Locals that capture the lists created for this call, so a response always writes into
        // its own lists even if a newer search has since replaced veh_no and tag_no.
        final ArrayList<String> vehs = veh_no, tags = tag_no;


        // Uri.encode escapes the typed text, so spaces or & in it cannot break the find parameter.
        String url = new AppUtils(getActivity()).getBaseurl() + "api/admin/valet_parking/valet_parking?find=" + Uri.encode(search);

        // The stored token is decrypted on each request and passed to viewValetitems with the full
        // URL.
        String decr = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());



        Call<JsonElement> userAttendanceModelCall = apiInterface.viewValetitems(decr, url);
        userAttendanceModelCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Only a 200 reply with a JSON object body is used; other codes, and a failed
                // call, leave the old suggestions and searchlist in place.
                if (response.code() == 200) {
                    if (response.body().isJsonObject()) {
                        JsonObject JO = response.body().getAsJsonObject();


                        if (JO.has("data")) {

                            if (JO.get("data").isJsonArray()) {
                                JsonArray jsonarr = JO.get("data").getAsJsonArray();
                                if (jsonarr.size() > 0) {
                                    for (int i = 0; i < jsonarr.size(); i++) {
                                        results.add(jsonarr.get(i).getAsJsonObject());
                                        JsonObject obj = jsonarr.get(i).getAsJsonObject();
                                        // Example: vehicle_number "AB12", guest_name "G" and
                                        // tag_number "7" give the suggestion "AB12 - G" with the
                                        // second line "Tag No : 7". A record missing any of these
                                        // keys makes get return null and throws here.
                                        vehs.add((obj.get("vehicle_number").getAsString())+" - "+(obj.get("guest_name").getAsString()));
                                        guestname.add(obj.get("guest_name").getAsString());
                                        tags.add("Tag No : "+(obj.get("tag_number").getAsString()));
                                    }
                                }

                            }
                            // Swapped in only once the whole loop is done, so the positions in
                            // searchlist match the suggestion strings just set. When data is
                            // present but not an array, both become empty.
                            searchlist = results;
                            autoSuggestAdapter.setData(vehs,tags);
                            autoSuggestAdapter.notifyDataSetChanged();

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
     * Requests one page of records for the current status and hands the rows to the adapter that
     * was attached when the call began.
     */
    public void viewvalet(int page){
        loading = true;
        // A new list per call; rows below keeps a reference to it, so the callback fills this
        // call's list even if valetlist is replaced before the answer.
        valetlist=new ArrayList<>();
        final ArrayList<JsonObject> rows = valetlist;
        // Captured so rows reach the adapter current at request time; after a tab switch the
        // response goes to the old adapter, not the one now shown.
        final Vehiclelist_adapter target = adapter;

        // Only the first page shows a blocking dialog; later pages load quietly while scrolling.
        if(page==1){
            progressDialog=new ProgressDialog(getActivity());
            progressDialog.setMessage("Loading");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }


        String url = new AppUtils(getActivity()).getBaseurl() + "api/admin/valet_parking/valet_parking?status="+status;

        // The query reads the field this.page, not the parameter; every call shown passes that
        // field, so both agree. Page 1 sends no page parameter.
        if(page!=1){
            url = url+ "&page=" + this.page;
        }

          String decr = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());



        Call<JsonElement> userAttendanceModelCall = apiInterface.viewValetitems(decr, url);
        userAttendanceModelCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // The dialog is dismissed before the status check, so it closes for error codes
                // too.
                if(page==1){
                    progressDialog.dismiss();
                }
                    if (response.code() == 200) {
                    if (response.body().isJsonObject()) {
                        JsonObject JO = response.body().getAsJsonObject();


                        if (JO.has("data")) {

                            if (JO.get("data").isJsonArray()) {
                                JsonArray jsonarr = JO.get("data").getAsJsonArray();
                                if (jsonarr.size() > 0) {
                                    for (int i = 0; i < jsonarr.size(); i++) {
                                        rows.add(jsonarr.get(i).getAsJsonObject());



                                    }
                                }
                            }

                        }
                    }
                    // Runs for every 200 reply, even with no data, in which case an empty list is
                    // passed.
                    target.addItems(rows);

                }
                // Cleared for any response code, so a failed page still allows the next scroll to
                // try again.
                loading = false;
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {


                // A network failure also clears the guard and closes the first-page dialog; no
                // message is shown and page stays raised.
                loading = false;

                if(page==1){
                    progressDialog.dismiss();
                }
            }
        });
    }





}

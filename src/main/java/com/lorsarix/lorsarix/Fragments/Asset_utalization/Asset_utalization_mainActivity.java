/*
 * Shows a paged, searchable list of asset utilization records loaded from the server, and opens a
 * create screen from its add button. onCreateView wires the list, the search box and the scroll
 * listener, then loads page 1 through viewAssetUtilization. That method builds the query URL,
 * sends it with the decrypted stored token and appends each successful page to the adapter. Typing
 * in the search box is debounced through a Handler message; after a pause it swaps in a fresh list
 * and adapter and reloads page 1. The scroll listener and the callbacks share the page and loading
 * fields, and the adapter in place when a request was sent decides whether its response is still
 * wanted.
 */
package com.lorsarix.lorsarix.Fragments.Asset_utalization;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Adapter.AutoSuggestAdapter;
import com.lorsarix.lorsarix.Model.AssetUtilizationResponse;
import com.lorsarix.lorsarix.Model.AssetUtilizationResponse.Datum;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Asset_utalization_mainActivity extends Fragment {
    LinearLayout btn_addevent;
    /**
     * What code of the debounce message; afterTextChanged and the handler callback must use the
     * same value so that a pending search can be cancelled.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    /**
     * Delay in milliseconds between the last keystroke and the reload, so typing a word sends one
     * request rather than one per letter.
     */
    private static final long AUTO_COMPLETE_DELAY = 1500;
    Handler handler;
    RecyclerView upcomelist;
    LinearLayoutManager genllm;
    APIServices apiInterface;
    SharedPrefManager sharedPrefManager;
    /**
     * True while a request is in flight; the scroll listener checks it so that reaching the bottom
     * twice does not request the next page twice.
     */
    boolean loading=false;
    List<Datum> utilizationlist = new ArrayList<>();
    /**
     * Number of the last page requested; it starts at 1, the scroll listener raises it, and it is
     * lowered again when a later page fails.
     */
    int page=1;
    AssetUtilizationAdapter utilizationAdapter;
    AutoSuggestAdapter autoSuggestAdapter;
    AppUtils utils;
    ProgressDialog progressDialog;
    AppCompatAutoCompleteTextView edtsearch;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.asset_utalization_mainlayout, container, false);
        btn_addevent=view.findViewById(R.id.btn_addevent);
        upcomelist=view.findViewById(R.id.rview_list);
        edtsearch=view.findViewById(R.id.edtsearch);
        RetrofitClient retrofitClient = new RetrofitClient();
        apiInterface = retrofitClient.getClient().create(APIServices.class);
        utils = new AppUtils(getActivity());
        sharedPrefManager = new SharedPrefManager(getActivity());
        upcomelist.setHasFixedSize(true);
        genllm = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        upcomelist.setLayoutManager(genllm);
        utilizationAdapter=new AssetUtilizationAdapter(getActivity(),utilizationlist,getActivity());
        upcomelist.setAdapter(utilizationAdapter);
        viewAssetUtilization(page);
        autoSuggestAdapter = new AutoSuggestAdapter(getActivity(),android.R.layout.simple_list_item_2);
        // Suggestions appear only once two characters are typed.
        edtsearch.setThreshold(2);
        edtsearch.setAdapter(autoSuggestAdapter);
        edtsearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a suggestion only hides the keyboard; the reload itself comes from the
                // text change that the selection causes.
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edtsearch.getWindowToken(), 0);

            }
        });
        edtsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling the pending message before posting a new one restarts the 1500 ms
                // wait on each keystroke; for example, keys at 0, 400 and 900 ms give one reload
                // near 2400 ms.
                handler.removeMessages(TRIGGER_AUTO_COMPLETE);
                handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE,
                        AUTO_COMPLETE_DELAY);
            }
        });

        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    // Reloads only while the search box has focus, so a text change without focus
                    // triggers nothing.
                    if (edtsearch.hasFocus()) {
                        page = 1;
                        utilizationlist = new ArrayList<>();
                        // The new adapter object marks earlier in-flight requests as stale: their
                        // callbacks compare the adapter they captured with this one and drop their
                        // rows, so old pages cannot mix into the new search.
                        utilizationAdapter = new AssetUtilizationAdapter(getActivity(), utilizationlist, getActivity());
                        upcomelist.setAdapter(utilizationAdapter);
                        page=1;
                        viewAssetUtilization(page);
                    }
                }
                return false;
            }
        });
        //add pagination
        upcomelist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (genllm != null) {
                    // Three things must hold before the next page loads: the last row is fully
                    // visible, the list cannot move further down, and no request is pending.
                    if (genllm.findLastCompletelyVisibleItemPosition() == utilizationAdapter.getItemCount() - 1) {
                        if (!recyclerView.canScrollVertically(1)) {
                            if (!loading) {
                                // page is raised before the request is sent; a failed response
                                // lowers it again.
                                page++;

                                viewAssetUtilization( page);
                            }
                        }
                    }
                }
            }
        });
        btn_addevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Create_Asset_utalization productFragmentAdd= new Create_Asset_utalization();
                // Replaces the main fragment with the create screen, using the tag given here.
                Utilities.getInstance(getActivity()).changemainFragment(productFragmentAdd,"WorkOrder_mainFragment",getActivity());
            }
        });
        return view;
    }
    public void viewAssetUtilization(int pageNumber){
        // loading is cleared when this request's response or failure arrives. Until then onScrolled
        // asks for no further page.
        loading=true;
        // A fresh list for every call. Each response collects its rows in its own list before
        // handing them to addItems.
        utilizationlist = new ArrayList<>();
        // The blocking progress dialog is shown only for the first, unfiltered page; later pages
        // and searches load without it.
        if(pageNumber==1 && edtsearch.getText().toString().equals("")) {
            progressDialog= new ProgressDialog(getActivity());
            progressDialog.setMessage("Loading");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        AppUtils utils = new AppUtils(getActivity());
        String url="";
        // An empty search still sends q with no value; otherwise Uri.encode percent-encodes the
        // text, so spaces or ampersands cannot break the query.
        if(edtsearch.getText().toString().equals("")){
            url=utils.getBaseurl()+"api/admin/assets/asset_utilization?q=";
        }else{
            url=utils.getBaseurl()+"api/admin/assets/asset_utilization?q="+Uri.encode(edtsearch.getText().toString());
        }

        // Page 1 leaves out the page parameter; other pages append the page field, for example
        // ...?q=pump&page=3.
        if(pageNumber!=1)
        {
            url=url+"&page="+page;
        }

        DeCryptor deCryptor = new DeCryptor();
        // The stored token is decrypted for each request and passed to the service call together
        // with the URL.
        String token = deCryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        // Captured so the callbacks can tell whether a search reset has replaced the adapter since
        // this request was sent.
        final AssetUtilizationAdapter requestAdapter = utilizationAdapter;
        apiInterface.viewassetUtilization(url, token).enqueue(new Callback<AssetUtilizationResponse>() {
            @Override
            public void onResponse(Call<AssetUtilizationResponse> call, Response<AssetUtilizationResponse> response) {
                // The dialog is closed before the staleness check, so a superseded first page
                // still takes it down.
                if(pageNumber==1 && edtsearch.getText().toString().equals("")) {
                    progressDialog.dismiss();

                }
                // A response for a replaced adapter is dropped without touching loading or page,
                // which the newer request now owns.
                if(requestAdapter != utilizationAdapter){
                    return;
                }
                if(response.code()==200){
                    response.body().getMeta();
                    // The rows are gathered into a list of their own and appended, so earlier
                    // pages stay in the adapter.
                    List<Datum> pageItems = new ArrayList<>();
                    for(int j=0;j< response.body().getData().size();j++){
                        pageItems.add(response.body().getData().get(j));
                    }
                    requestAdapter.addItems(pageItems);
                    loading=false;

                }else{
                    loading=false;
                    // Any non-200 code rolls page back, so the next bottom scroll asks for the
                    // same page again; for example, a failed page 3 sets page to 2, and the next
                    // scroll requests 3.
                    if(pageNumber>1){
                        page=pageNumber-1;
                    }
                }
            }

            @Override
            public void onFailure(Call<AssetUtilizationResponse> call, Throwable t) {
                if(pageNumber==1 && edtsearch.getText().toString().equals("")) {
                    progressDialog.dismiss();
                }
                // Network or parsing failures follow the same rules as a non-200 reply, but only
                // for the current adapter.
                if(requestAdapter == utilizationAdapter){
                    loading=false;
                    if(pageNumber>1){
                        page=pageNumber-1;
                    }
                }
            }
        });
    }
}

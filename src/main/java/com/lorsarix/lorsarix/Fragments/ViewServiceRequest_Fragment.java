/*
 * Shows a paged, filterable list of service requests fetched over Retrofit and displayed through
 * ViewTaskAdapter in a RecyclerView. onCreateView restores the saved sort order and status filter
 * from AppUtils, then loads page 1 through viewServiceRequest, whose URL carries the search term,
 * order, statuses and division ids. Scrolling to the bottom requests further pages, and the
 * loading flag keeps requests from overlapping. The filter icon on the parent
 * ServiceRequest_Fragment first fetches the company's divisions, and only then opens the status,
 * division and order dialog, whose OK button reloads from page 1. The search button runs a
 * separate query on the term alone that replaces the list and holds paging off; the shared fields
 * page, loading, the selection arrays and the adapter tie these paths together.
 */
package com.lorsarix.lorsarix.Fragments;

import android.net.Uri;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Adapter.ViewTaskAdapter;
import com.lorsarix.lorsarix.Model.Meta;
import com.lorsarix.lorsarix.Model.ServiceReqResponse;
import com.lorsarix.lorsarix.Model.Servicerrequest;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts the list UI and writes to static views of ServiceRequest_Fragment (viewtext, addtext,
 * imgfilter), so those must already exist when this fragment creates its view.
 */
public class ViewServiceRequest_Fragment extends Fragment {
    /**
     * Set by awake() to the most recently created instance; each new onCreateView overwrites it.
     */
    public static ViewServiceRequest_Fragment viewServiceRequestFragment;
    RecyclerView upcomelist;
    public EditText edt_scanid;
    TextView gotoscan;
    Button submit;
    APIServices apiInterface;
    ProgressDialog progressDialog;
    TextView itemcount;
    /**
     * Static no-internet dialog; ok and errormsg are looked up from it in onCreateView only when
     * the network check fails.
     */
    public static Dialog dialog;
    static TextView errormsg;
    static Button ok, cancel;
    /**
     * Holds the last URL built by viewServiceRequest or serachServiceRequest; each call overwrites
     * it before enqueueing.
     */
    String requesturl = "";
    /**
     * Either "DESC" or "ASC", mirrored in AppUtils through setSr_order_by so the choice carries
     * over to the next view.
     */
    String selectedorder = "DESC";
    ViewTaskAdapter viewtask_adapter;
    ArrayList<Servicerrequest> servicereqlist;
    AppUtils utils;
    String userid;
    int totalpage = 1;
    LinearLayoutManager genllm;
    SharedPrefManager sharedPrefManager;
    NestedScrollView nestedSV;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    boolean loading = false;
    ProgressBar loadingPB;
    /**
     * Status names currently sent as filters; rebuilt from selectedstatus when the filter dialog's
     * OK is accepted.
     */
    ArrayList<String> selected_st = new ArrayList<>();
    /**
     * Division ids (keys of the division list response) sent as search[divisionid][] parameters;
     * empty until the filter dialog is accepted, so the first loads carry no division filter.
     */
    ArrayList<String> selected_div = new ArrayList<>();
    /**
     * page is the page last requested: scrolling raises it, reloads reset it to 1 and failed loads
     * step it back.
     */
    int totalpages = 0, page = 1;
    /**
     * Comma-joined display strings: selectedst from status names (also saved as the status
     * preference), selecteddiv from division names rather than ids.
     */
    String selectedst = "", selecteddiv = "";
    /**
     * Six flags in the same order as the dialog's status labels: Pending, Assigned, Accepted, WIP,
     * Completed, Cancelled By User.
     */
    boolean[] selectedstatus;
    /**
     * division, divisionid and selecteddivision are parallel arrays filled by getalldivision, one
     * slot per entry of its response.
     */
    String[] division;
    String[] divisionid;
    boolean[] selecteddivision;
    /**
     * Pagination and status-count metadata from the last successful response.
     */
    Meta meta = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ServiceRequest_Fragment.viewtext.setTextColor(Color.parseColor("#d22e2e"));
        ServiceRequest_Fragment.addtext.setTextColor(Color.parseColor("#0ea5c4"));
        View view = inflater.inflate(R.layout.viewtask_fragment, container, false);
        Utilities.setVisibilitiesFoBottombar(getActivity());
        utils = new AppUtils(getActivity());
        RetrofitClient retrofitClient = new RetrofitClient();
        // Registers this instance as the static viewServiceRequestFragment before the list is set
        // up.
        awake();
        apiInterface = retrofitClient.getClient().create(APIServices.class);
        sharedPrefManager = new SharedPrefManager(getActivity());
        userid = utils.getLoginuserid();
        initVies(view);
        // The hint is shrunk to 12 dp (AbsoluteSizeSpan with dip set to true) over its whole
        // length, whatever the field's own text size.
        SpannableString ss1 = new SpannableString("Type SR No/AssetID/Asset Name/Sl No/SubLoc");
        ss1.setSpan(new AbsoluteSizeSpan(12, true), 0, ss1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        edt_scanid.setHint(ss1);
        // One-element placeholder so the header logic in viewServiceRequest can count selected
        // divisions before getalldivision has run; its single true flag makes the header read
        // "Division : All".
        selecteddivision = new boolean[1];
        selecteddivision[0] = true;
        ServiceRequest_Fragment.imgfilter.setVisibility(View.VISIBLE);
        upcomelist.setHasFixedSize(true);
        genllm = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        upcomelist.setLayoutManager(genllm);
        servicereqlist = new ArrayList<>();
        // An empty saved order means nothing has been stored yet; DESC becomes the default and is
        // written back.
        if (utils.getSr_order_by().equals("")) {
            selectedorder = "DESC";
            utils.setSr_order_by("DESC");
        } else {
            selectedorder = utils.getSr_order_by();
        }
        if (Utilities.getInstance(getActivity()).isNetAvailable()) {
            // With no saved status filter, the first three statuses are the default, matching the
            // first three true flags.
            if (utils.getServicerequest_status().equals("")) {
                selectedst = "Pending,Assigned,Accepted";
                selected_st.add("Pending");
                selected_st.add("Assigned");
                selected_st.add("Accepted");
                selectedstatus = new boolean[]{true, true, true, false, false, false};
            } else {
                // restore the status filter saved by the last request
                selectedstatus = new boolean[]{false, false, false, false, false, false};
                // Example: a saved "Pending, WIP" splits and trims to Pending and WIP, giving
                // selected_st [Pending, WIP], selectedst "Pending,WIP," and true flags at indexes
                // 0 and 3; an unknown name still enters selected_st but sets no flag.
                String[] arrstatus = utils.getServicerequest_status().split(",");
                for (int i = 0; i < arrstatus.length; i++) {
                    String status = arrstatus[i].trim();
                    selected_st.add(status);
                    selectedst += status + ",";
                    if (status.equals("Pending"))
                        selectedstatus[0] = true;
                    if (status.equals("Assigned"))
                        selectedstatus[1] = true;
                    if (status.equals("Accepted"))
                        selectedstatus[2] = true;
                    if (status.equals("WIP"))
                        selectedstatus[3] = true;
                    if (status.equals("Completed"))
                        selectedstatus[4] = true;
                    if (status.equals("Cancelled By User"))
                        selectedstatus[5] = true;

                }
                // Drops the trailing comma left by the loop, so "Pending,WIP," becomes
                // "Pending,WIP".
                selectedst = selectedst.substring(0, selectedst.length() - 1);


            }
            // The adapter must be in place before viewServiceRequest runs, because its response
            // appends rows to it with addItems.
            viewtask_adapter = new ViewTaskAdapter(getActivity(), servicereqlist, getActivity());
            upcomelist.setAdapter(viewtask_adapter);
            viewServiceRequest(page);
        } else {
            // Offline, only the default status flags are set; no adapter is created and no request
            // is made, and the dialog just informs and closes.
            selectedstatus = new boolean[]{true, true, true, false, false, false};
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.singledialog);
            dialog.setCancelable(false);
            ok = dialog.findViewById(R.id.ok);
            errormsg = dialog.findViewById(R.id.errormsg);
            errormsg.setText("Sorry,no Internet connection,Please connect to Mobiledata or Wifi");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }


        edt_scanid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field (spaces count as empty) drops any search results and reloads
                // page 1 with the current filters; that load ends the paging block set by
                // serachServiceRequest once its response is processed.
                if (edt_scanid.getText().toString().trim().equalsIgnoreCase("")) {
                    page = 1;
                    servicereqlist = new ArrayList<>();
                    viewtask_adapter = new ViewTaskAdapter(getActivity(), servicereqlist, getActivity());
                    upcomelist.setAdapter(viewtask_adapter);
                    viewServiceRequest(page);
                }
            }
        });


        // Reloads from page 1 with a fresh adapter, using the typed term together with the current
        // filters, unlike the submit button's term-only search.
        gotoscan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                servicereqlist = new ArrayList<>();
                viewtask_adapter = new ViewTaskAdapter(getActivity(), servicereqlist, getActivity());
                upcomelist.setAdapter(viewtask_adapter);
                viewServiceRequest(page);
            }
        });

        upcomelist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // load the next page once the last item is fully visible
                if (genllm != null && genllm.findLastCompletelyVisibleItemPosition() == viewtask_adapter.getItemCount() - 1) {
                    // canScrollVertically(1) being false confirms the list is at its bottom;
                    // loading, which is true while a request runs and stays true after a search,
                    // keeps duplicate page requests from being sent.
                    if (!recyclerView.canScrollVertically(1)) {
                        if (!loading) {
                            // page is incremented before the call; a failed call steps it back
                            // so the same page is requested again.
                            page = page + 1;
                            viewServiceRequest(page);
                        }
                    }
                }
            }
        });

        initListeners();
        return view;

    }

    /**
     * Builds the filter dialog from the current selection arrays; division, divisionid and
     * selecteddivision must already be filled, which getalldivision does right before calling it.
     * Each status and division checkbox writes straight into its flag array when toggled, and the
     * order boxes save the order preference at once, so these changes remain even when the dialog
     * is cancelled.
     */
    public void showstatusdialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.mltichoice_listview_layout, null);
        builder.setView(view);
        final LinearLayout container1 = (LinearLayout) view.findViewById(R.id.container_status);
        final LinearLayout container2 = (LinearLayout) view.findViewById(R.id.container_division);
        final CheckBox chkdesc = (CheckBox) view.findViewById(R.id.chkdesc);
        final CheckBox chkasc = (CheckBox) view.findViewById(R.id.chkasc);
        // Label order must match the index order of selectedstatus and of the saved-status parsing
        // in onCreateView.
        final String[] starr = {"Pending", "Assigned", "Accepted", "WIP", "Completed", "Cancelled By User"};

        if (selectedorder.equalsIgnoreCase("DESC")) {
            chkdesc.setChecked(true);
            chkasc.setChecked(false);
        } else if (selectedorder.equalsIgnoreCase("ASC")) {
            chkasc.setChecked(true);
            chkdesc.setChecked(false);
        }
        for (int i = 0; i < starr.length; i++) {
            final int index = i;
            CheckBox checkBox = new CheckBox(getActivity());
            checkBox.setText(starr[i]);
            if (selectedstatus[i])
                checkBox.setChecked(true);
            else
                checkBox.setChecked(false);
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> selectedstatus[index] = isChecked);
            container1.addView(checkBox);
        }


        for (int i = 0; i < division.length; i++) {
            final int index = i;
            CheckBox checkBox = new CheckBox(getActivity());
            checkBox.setText(division[i]);
            if (selecteddivision[i])
                checkBox.setChecked(true);
            else
                checkBox.setChecked(false);
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> selecteddivision[index] = isChecked);
            container2.addView(checkBox);
        }


        // Checking ASC unchecks DESC and the reverse; unchecking a box changes nothing, so both
        // can end up unchecked while selectedorder keeps its last value.
        chkasc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (chkasc.isChecked()) {
                    selectedorder = "ASC";
                    chkdesc.setChecked(false);
                    utils.setSr_order_by("ASC");
                }
            }
        });
        chkdesc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (chkdesc.isChecked()) {
                    selectedorder = "DESC";
                    chkasc.setChecked(false);
                    utils.setSr_order_by("DESC");
                }
            }
        });

        // An empty listener is enough to make the positive button appear; its real handler is
        // attached below.
        builder.setPositiveButton("OK", (dialog, which) -> {
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        final AlertDialog dialog = builder.create();
        dialog.show();
        // overridden after show() so the dialog stays open when the selection is invalid
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rebuilds both lists and both strings from the flags. Example: Pending and WIP
                // checked with divisions A (id 4) and B (id 9) give selected_st [Pending, WIP],
                // selectedst "Pending,WIP", selected_div [4, 9] and selecteddiv "A,B" once the
                // trailing commas are cut.
                selectedst = "";
                selecteddiv = "";
                selected_st = new ArrayList<>();
                selected_div = new ArrayList<>();
                for (int i = 0; i < starr.length; i++) {
                    if (selectedstatus[i])
                        selected_st.add(starr[i]);

                }


                for (int i = 0; i < selected_st.size(); i++) {
                    selectedst += selected_st.get(i) + ",";
                }
                List<String> selectdivnames = new ArrayList<>();
                for (int i = 0; i < division.length; i++) {
                    if (selecteddivision[i]) {
                        selected_div.add(divisionid[i]);
                        selectdivnames.add(division[i]);
                    }

                }

                // selectdivnames grows in step with selected_div, so index i names the same
                // division whose id was added at that index.
                for (int i = 0; i < selected_div.size(); i++) {
                    selecteddiv += selectdivnames.get(i) + ",";
                }
                // With no status or no division checked, the dialog stays open and the joined
                // strings and lists are cleared, while the flag arrays keep the user's choices.
                if (selected_div.size() == 0 || selected_st.size() == 0) {
                    Toast.makeText(getActivity(), "Please select status and division", Toast.LENGTH_LONG).show();
                    selectedst = "";
                    selecteddiv = "";
                    selected_st = new ArrayList<>();
                    selected_div = new ArrayList<>();
                } else {
                    // Both strings are non-empty here, so cutting the last character removes only
                    // the trailing comma.
                    selectedst = selectedst.substring(0, selectedst.length() - 1);
                    selecteddiv = selecteddiv.substring(0, selecteddiv.length() - 1);
                    // A fresh list and adapter together with page 1 restart paging under the new
                    // filters.
                    servicereqlist = new ArrayList<>();
                    page = 1;
                    viewtask_adapter = new ViewTaskAdapter(getActivity(), servicereqlist, getActivity());
                    upcomelist.setAdapter(viewtask_adapter);
                    viewServiceRequest(page);
                    dialog.dismiss();
                }

            }
        });

    }

    private void initListeners() {

        // The empty check uses the raw text, so a term made only of spaces passes and is sent.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // search data
                if (edt_scanid.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Please enter SR No / Asset Name / Barcode / Sub Location to search..", Toast.LENGTH_LONG).show();
                } else {
                    serachServiceRequest(edt_scanid.getText().toString());
                }
            }
        });
        // The filter icon loads divisions first; the dialog opens only after that request
        // succeeds.
        ServiceRequest_Fragment.imgfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getalldivision();

            }
        });
    }

    /**
     * Fetches the company's divisions and, on HTTP 200, rebuilds the three division arrays and
     * opens the filter dialog; any other code or a failure only closes the progress dialog. Every
     * division starts selected again on each call, so earlier division choices are discarded.
     */
    public void getalldivision() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        AppUtils utils = new AppUtils(getActivity());
        // The local utils and requesturl shadow the fields, so the field URL is left unchanged
        // here.
        String requesturl = utils.getBaseurl() + "api/admin/company/division/list/" + utils.getCurrentCompany();
        // The stored token is decrypted on every request and passed as the auth value.
        String authkey = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call = apiInterface.getDivisionforworkorder(authkey, requesturl);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    JsonObject data = response.body();
                    // The body is read as a flat map in which each key is a division id and its
                    // value is the display name; for example, {"4":"North"} gives division
                    // ["North"] and divisionid ["4"].
                    Set< Map.Entry < String, JsonElement >> entrys = data.entrySet();
                    division = new String[entrys.size()];
                    divisionid = new String[entrys.size()];
                    selecteddivision = new boolean[entrys.size()];
                    int i = 0;
                    for (Map.Entry < String, JsonElement > entry: entrys) {
                        division[i] = String.valueOf(entry.getValue().getAsString());
                        divisionid[i] = entry.getKey();
                        selecteddivision[i] = true;
                        i++;
                    }
                    showstatusdialog();

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Binds the widgets from the inflated layout; it runs before any listener or adapter setup in
     * onCreateView.
     */
    private void initVies(View view) {
        edt_scanid = view.findViewById(R.id.edt_scanid);
        gotoscan = view.findViewById(R.id.gotoscan);
        submit = view.findViewById(R.id.submit);
        loadingPB = view.findViewById(R.id.idPBLoading);
        itemcount = view.findViewById(R.id.itemcount);
        upcomelist = view.findViewById(R.id.upcomingevent_list);

    }

    /**
     * Requests one page with the current term, order and filters and appends its rows to the
     * existing adapter. The page argument drives the progress dialog and the failure rollback,
     * while the URL's page value is read from the field, so callers set the field first, as the
     * scroll listener and the reload paths do.
     */
    public void viewServiceRequest(int page) {
        // A new list on each call, so servicereqlist holds only this page's rows when they are
        // handed to addItems.
        servicereqlist = new ArrayList<>();
        loading = true;
        String term = edt_scanid.getText().toString();
        // Only the first page shows a blocking progress dialog; later pages load while the user
        // scrolls.
        if (page == 1) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Loading");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        AppUtils utils = new AppUtils(getActivity());
        // Example: term "ab", DESC, statuses Pending and Assigned, division id 4 and page 2 give
        // ...?q=ab&order=DESC&search[service_requests.status][]=Pending&search[service_requests.status][]=Assigned&search[divisionid][]=4&page=2.
        // Only the term passes through Uri.encode.
        requesturl = utils.getBaseurl() + "/api/admin/service_request/service_request?q=" + Uri.encode(term) + "&order=" + selectedorder + "&";
        for (int i = 0; i < selected_st.size(); i++) {
            requesturl += "search[service_requests.status][]=" + selected_st.get(i);
            if (i != selected_st.size() - 1) {
                requesturl += "&";
            }
        }

        for (int k = 0; k < selected_div.size(); k++) {
            requesturl += "&search[divisionid][]=" + selected_div.get(k);
        }

        // Page 1 sends no page value.
        if (page != 1) {
            requesturl += "&page=" + this.page;
        }
        String authkey = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<ServiceReqResponse> call = apiInterface.viewServicerequest(requesturl, authkey);
        call.enqueue(new Callback<ServiceReqResponse>() {
            @Override
            public void onResponse(Call<ServiceReqResponse> call, Response<ServiceReqResponse> response) {
                if (response.code() == 200) {
                    if (page == 1)
                        progressDialog.dismiss();
                    // Saving selectedst only after a successful load means the next onCreateView
                    // restores the status filter of the last load that succeeded.
                    utils.setServicerequest_status(selectedst);
                    meta = response.body().getMeta();
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        servicereqlist.add(response.body().getData().get(i));
                    }
                    viewtask_adapter.addItems(servicereqlist);
                    // The total comes from the pagination metadata and covers the whole result,
                    // not just the rows on this page.
                    int totalel = response.body().getMeta().getPagination().getTotal();
                    int sel = 0;
                    // Counts the checked divisions; when all are checked (including the one-flag
                    // placeholder) the header says All instead of listing names.
                    for (int k = 0; k < selecteddivision.length; k++) {
                        if (selecteddivision[k]) {
                            sel++;
                        }
                    }
                    String divname = "Division : " + selecteddiv;
                    if (sel == selecteddivision.length) {
                        divname = "Division : All";
                    }

                    // With a status-count object, the header lists each selected status with its
                    // count, using 0 when a status is absent. Example: counts {"Pending":3},
                    // statuses Pending and Assigned and a total of 3 give "Pending(3), Assigned(0)
                    // : 3". Otherwise the division line and the joined status names are shown.
                    if (response.body().getMeta().getStatuscount() != null) {
                        if (response.body().getMeta().getStatuscount().isJsonObject()) {
                            String status = "";
                            if (selected_st.size() > 0) {
                                JsonObject statuscount = response.body().getMeta().getStatuscount().getAsJsonObject();
                                for (int k = 0; k < selected_st.size(); k++) {
                                    if (statuscount.has(selected_st.get(k))) {
                                        status = status + selected_st.get(k) + "(" + statuscount.get(selected_st.get(k)).getAsInt() + ")";
                                    } else {
                                        status = status + selected_st.get(k) + "(0)";
                                    }
                                    if (k != (selected_st.size() - 1)) {
                                        status = status + ", ";
                                    }
                                }
                            }
                            itemcount.setText(status + "   : " + String.valueOf(totalel));
                        } else {
                            itemcount.setText(divname + "\n" + selectedst + "   : " + String.valueOf(totalel));
                        }
                    } else {
                        itemcount.setText(divname + "\n" + selectedst + "   : " + String.valueOf(totalel));
                    }

                    // loading is cleared once a response has been processed.
                    loading = false;
                } else {
                    if (page == 1)
                        progressDialog.dismiss();
                    loading = false;
                    // Rolls back only if no later reset or scroll has moved the field since this
                    // request, so a reload to page 1 is not overwritten; the failure path below
                    // does the same.
                    if (page > 1 && ViewServiceRequest_Fragment.this.page == page)
                        ViewServiceRequest_Fragment.this.page = page - 1;
                }

            }

            @Override
            public void onFailure(Call<ServiceReqResponse> call, Throwable t) {
                if (page == 1)
                    progressDialog.dismiss();
                loading = false;
                if (page > 1 && ViewServiceRequest_Fragment.this.page == page)
                    ViewServiceRequest_Fragment.this.page = page - 1;
            }
        });
    }

    /**
     * Searches by term only, without order, status or division parameters, and on HTTP 200
     * replaces the adapter with the results; other codes and failures only close the progress
     * dialog. The header shows how many rows came back, not the pagination total.
     */
    public void serachServiceRequest(String term) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        AppUtils utils = new AppUtils(getActivity());
        requesturl = utils.getBaseurl() + "/api/admin/service_request/service_request?q=" + Uri.encode(term);
        String authkey = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<ServiceReqResponse> call = apiInterface.viewServicerequest(requesturl, authkey);
        call.enqueue(new Callback<ServiceReqResponse>() {
            @Override
            public void onResponse(Call<ServiceReqResponse> call, Response<ServiceReqResponse> response) {
                if (response.code() == 200) {
                    progressDialog.dismiss();
                    // Paging stays off while search results are shown, until the list is reloaded.
                    loading = true;
                    servicereqlist = new ArrayList<>();
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        servicereqlist.add(response.body().getData().get(i));
                    }
                    meta = response.body().getMeta();

                    viewtask_adapter = new ViewTaskAdapter(getActivity(), servicereqlist, getActivity());
                    upcomelist.setAdapter(viewtask_adapter);
                    response.body().getMeta().getPagination().getTotal().intValue();
                    itemcount.setText("Count   : " + String.valueOf(servicereqlist.size()));
                } else {
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<ServiceReqResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

   /**
    * Called early in onCreateView so static callers reach the instance whose view is current.
    */
   public void awake() {
        viewServiceRequestFragment = this;
    }
}

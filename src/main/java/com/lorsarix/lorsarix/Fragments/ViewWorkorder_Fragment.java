/*
 * Shows a paged, filterable list of work orders fetched from the admin work-order API.
 * onCreateView restores the saved sort order and status filter, then loads page 1. viewworkorder
 * builds the request URL from the search text, the status string, the order and an optional
 * technician id, and passes each page's rows to the current adapter's addItems. Scrolling to the
 * end requests the next page. Clearing the search box, pressing the search control or confirming
 * the filter dialog each install a fresh adapter and restart at page 1. Each request captures the
 * adapter it was made for, so callbacks can drop responses that arrive after such a reset.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Adapter.ViewWorkAdapter;
import com.lorsarix.lorsarix.Model.Meta;
import com.lorsarix.lorsarix.Model.ViewWorkOrderResponse;
import com.lorsarix.lorsarix.Model.WorkOrderDetails;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewWorkorder_Fragment extends Fragment {

    public AppCompatAutoCompleteTextView edt_scanid;
    TextView gotoscan, itemcount;
    Button submit;
    /**
     * Filter flags in the fixed order Pending, Assigned, Hold, WIP, Completed, Login User; index i
     * matches starr[i] in the filter dialog.
     */
    boolean[] selectedstatus;
    Meta meta = null;
    public static Dialog dialog;
    int pastVisiblesItems;
    int visibleItemCount;
    int totalItemCount;
    RecyclerView upcomelist;
    SharedPrefManager sharedPrefManager;
    ProgressBar loadingPB;
    /**
     * Comma-joined value for the work_status query parameter, built from the chosen statuses
     * without "Login User", for example "Pending,Assigned".
     */
    String selectedst = "";
    /**
     * Sort order sent as the order parameter; only "DESC" and "ASC" are assigned in this class.
     */
    String selectedorder = "DESC";
    /**
     * Chosen statuses including "Login User"; it drives the technician filter and the count label,
     * and its toString form is what gets stored as the work status.
     */
    ArrayList<String> status_list;
    /**
     * Working copy of the choice while the filter dialog is open; selectedst is rebuilt from it
     * when OK is pressed.
     */
    ArrayList<String> selected_st = new ArrayList<>();
    static Button cancel, ok;
    /**
     * Set to the current instance by awake().
     */
    public static ViewWorkorder_Fragment viewWorkorderFragment;
    AppUtils utils;
    LinearLayoutManager genllm;
    ViewWorkAdapter viewtask_adapter;
    ArrayList<WorkOrderDetails> workorderlist = new ArrayList<>();
    ProgressDialog progressDialog;
    /**
     * True while a viewworkorder request is in flight, so the scroll listener does not request
     * another page on top of it.
     */
    boolean loading = false;
    /**
     * Number of the last page requested; it is rolled back by one when a later page fails.
     */
    int page = 1;
    APIServices apiInterface;
    static TextView errormsg;
    /**
     * Suggestions offered by the search box's autocomplete.
     */
    String[] categorylist = {"Reactive", "Predictive", "Installation", "Preventive", "Calibration", "Task"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.viewworkorderfragment, container, false);
        Utilities.setVisibilitiesFoBottombar(getActivity());
        utils = new AppUtils(getActivity());
        new RetrofitClient();
        awake();
        // The API proxy must exist before viewworkorder runs further down in this method.
        apiInterface = RetrofitClient.getClient().create(APIServices.class);

        // imgfilter is a static view owned by WorkOrder_mainFragment; it is shown here and gets
        // its click handler in initListeners.
        WorkOrder_mainFragment.imgfilter.setVisibility(View.VISIBLE);

        sharedPrefManager = new SharedPrefManager(getActivity());
        initVies(view);

        SpannableString ss1 = new SpannableString("Type WONo/AssetID/AssetName/SlNo/SubLoc/Category");
        // The size span covers the whole hint, so the hint renders at 10dp whatever the field's
        // text size is.
        ss1.setSpan(new AbsoluteSizeSpan(10, true), 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        edt_scanid.setHint(ss1);
        workorderlist = new ArrayList<>();

        // Category suggestions appear only after three characters have been typed.
        edt_scanid.setThreshold(3);
        final ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, categorylist);
        edt_scanid.setAdapter(adapter);
        upcomelist.setHasFixedSize(true);
        genllm = new LinearLayoutManager(getActivity());
        upcomelist.setLayoutManager(genllm);

        // With no stored order, the code defaults to DESC and stores it, so later visits read it
        // back through utils.
        if (utils.getWork_order_by().equals("")) {
            selectedorder = "DESC";
            utils.setWork_order_by("DESC");
        } else {
            selectedorder = utils.getWork_order_by();
        }

        status_list = new ArrayList<>();
            // With no stored status, the defaults are Pending and Assigned, saved as "[Pending,
            // Assigned]", with flags 0 and 1 set to match.
            if (utils.getWork_status().equals("")) {
                selectedst = "Pending,Assigned";
                status_list.add("Pending");
                status_list.add("Assigned");
                utils.setWork_status(status_list.toString());
                selectedstatus = new boolean[]{true, true, false, false, false, false};
            } else {
                selectedstatus = new boolean[]{false, false, false, false, false, false};
                // The saved status is a list's toString(), e.g. "[Pending, Assigned]"
                String text = utils.getWork_status();
                // Strips the brackets, so the stored text must be in the bracketed toString form
                // that status_list produces.
                text = text.substring(1, text.length() - 1);
                String[] selectedstatus = text.split(",");
                // Example: "[Pending, Login User]" becomes the parts "Pending" and " Login User".
                // After trimming, this sets flags 0 and 5, status_list becomes [Pending, Login
                // User] and selectedst ends up as "Pending".
                for (int i = 0; i < selectedstatus.length; i++) {
                    String value = selectedstatus[i].trim();
                    status_list.add(value);
                    // "Login User" is not a work status, so it is left out of selectedst; it only
                    // sets flag 5 and later adds the technician_id parameter.
                    if (!selectedstatus[i].trim().equals("Login User")) {
                        selectedst = selectedst + selectedstatus[i].trim() + ",";
                    }
                    if (selectedstatus[i].trim().equals("Pending")) ViewWorkorder_Fragment.this.selectedstatus[0] = true;
                    if (selectedstatus[i].trim().equals("Assigned")) ViewWorkorder_Fragment.this.selectedstatus[1] = true;
                    if (selectedstatus[i].trim().equals("Hold")) ViewWorkorder_Fragment.this.selectedstatus[2] = true;
                    if (selectedstatus[i].trim().equals("WIP")) ViewWorkorder_Fragment.this.selectedstatus[3] = true;
                    if (selectedstatus[i].trim().equals("Completed")) ViewWorkorder_Fragment.this.selectedstatus[4] = true;
                    if (selectedstatus[i].trim().equals("Login User")) ViewWorkorder_Fragment.this.selectedstatus[5] = true;
                }
                // Removes the trailing comma left by the join; the guard skips this when only
                // "Login User" was stored.
                if (!selectedst.isEmpty()) {
                    selectedst = selectedst.substring(0, selectedst.length() - 1);
                }
            }
        // The adapter is created and page 1 is loaded only when the network is available.
        // Otherwise a non-cancelable message dialog is shown, and only its OK button closes it.
        if (Utilities.getInstance(getActivity()).isNetAvailable()) {
            viewtask_adapter = new ViewWorkAdapter(getActivity(), workorderlist, getActivity());
            upcomelist.setAdapter(viewtask_adapter);
            viewworkorder(page);

        } else {
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.singledialog);
            dialog.setCancelable(false);
            ok = dialog.findViewById(R.id.ok);
            errormsg = (TextView) dialog.findViewById(R.id.errormsg);
            errormsg.setText("Sorry,no Internet connection,Please connect to Mobiledata or Wifi");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        edt_scanid.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // When the box is emptied, or holds only spaces, the list resets to page 1 with a
                // new adapter and reloads without the q parameter.
                if (edt_scanid.getText().toString().trim().equalsIgnoreCase("")) {
                    page = 1;
                    workorderlist = new ArrayList<>();
                    viewtask_adapter = new ViewWorkAdapter(getActivity(), workorderlist, getActivity());
                    upcomelist.setAdapter(viewtask_adapter);
                    viewworkorder(page);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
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

                // The next page is requested only when the last fully visible row is the adapter's
                // last item, the list cannot scroll further down, and no request is in flight.
                // Example: with 20 rows and row 19 fully visible at the bottom, page goes from 1
                // to 2.
                if (genllm != null && genllm.findLastCompletelyVisibleItemPosition() == viewtask_adapter.getItemCount() - 1) {
                    if (!recyclerView.canScrollVertically(1)) {
                        if (!loading) {
                            page++;
                            viewworkorder(page);
                        }
                    }
                }
            }
        });
        initListeners();
        return view;
    }

    /**
     * Fetches one page for the current search, status, order and technician filter, and appends
     * the result to the adapter that was current when the call started.
     */
    public void viewworkorder(final int page) {
        loading = true;
        // Captured so the callbacks can tell whether a reset has replaced the adapter since this
        // request began.
        final ViewWorkAdapter requestAdapter = viewtask_adapter;
        // A fresh list per call holds only this page's rows before they are handed to the adapter.
        workorderlist = new ArrayList<>();
        // Only the first page shows a blocking progress dialog; later pages load silently, which
        // is why the callbacks dismiss it only when page is 1.
        if (page == 1) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Loading");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        final AppUtils utils = new AppUtils(getActivity());
        String search = edt_scanid.getText().toString();
        String url;
        // Only the search text is percent-encoded. Example without search: base +
        // "/api/admin/work_order/work_order?work_status=Pending,Assigned&order=DESC".
        if (!search.equals(""))
            url = utils.getBaseurl() + "/api/admin/work_order/work_order?q=" + Uri.encode(search) + "&work_status=" + selectedst + "&order=" + selectedorder;
        else
            url = utils.getBaseurl() + "/api/admin/work_order/work_order?work_status=" + selectedst + "&order=" + selectedorder;

        if (status_list.contains("Login User")) {
            url = url + "&technician_id=" + utils.getLoginuserid();
        }
        // Page 1 is requested without a page parameter.
        if (page != 1) {
            url = url + "&page=" + this.page;
        }
        // The stored token is decrypted on every call and sent along with the full URL.
        String token_type = sharedPrefManager.getSPToken();
        DeCryptor deCryptor = new DeCryptor();
        token_type = deCryptor.doDecryption(token_type, getActivity());
        apiInterface.viewWorkOrder(token_type, url).enqueue(new Callback<ViewWorkOrderResponse>() {
            @Override
            public void onResponse(Call<ViewWorkOrderResponse> call, Response<ViewWorkOrderResponse> response) {
                // The dialog is dismissed before the adapter check, so the spinner closes even
                // when the result is thrown away.
                if (page == 1) progressDialog.dismiss();
                // A reset has installed a new adapter since this request started, so these rows
                // belong to the old query and are dropped.
                if (requestAdapter != viewtask_adapter) return;
                if (response.code() == 200) {
                    // The filter is saved only after a successful load, in the bracketed form that
                    // onCreateView parses.
                    utils.setWork_status(status_list.toString());
                    meta = response.body().getMeta();
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        workorderlist.add(response.body().getData().get(i));
                    }
                    if (workorderlist != null) {
                        upcomelist.setVisibility(View.VISIBLE);
                        viewtask_adapter.addItems(workorderlist);
                        // Builds the label from per-status counts. Example: statuses [Pending,
                        // Assigned], counts {"Pending":4} and a total of 10 give "Pending(4),
                        // Assigned(0)   : 10"; a status missing from the object shows 0.
                        if (response.body().getMeta().getWorkstatuscount() != null && response.body().getMeta().getWorkstatuscount().isJsonObject()) {
                            String msg = "";
                            if (status_list.size() > 0) {
                                JsonObject jsonObject = response.body().getMeta().getWorkstatuscount().getAsJsonObject();
                                for (int i = 0; i < status_list.size(); i++) {
                                    if (jsonObject.has(status_list.get(i))) {
                                        msg = msg + status_list.get(i) + "(" + jsonObject.get(status_list.get(i)).getAsInt() + ")";
                                    } else {
                                        msg = msg + status_list.get(i) + "(0)";
                                    }
                                    if (i != status_list.size() - 1) {
                                        msg = msg + ", ";
                                    }
                                }
                            }
                            itemcount.setText("" + msg + "   : " + response.body().getMeta().getPagination().getTotal());
                        } else {
                            // Without a count object, the raw list form is shown instead, such as
                            // "[Pending, Assigned]   : 10".
                            itemcount.setText(status_list.toString() + "   : " + response.body().getMeta().getPagination().getTotal());
                        }

                    } else {
                        upcomelist.setVisibility(View.GONE);
                        itemcount.setText(status_list + "   : 0");
                    }
                } else if (page > 1) {
                    ViewWorkorder_Fragment.this.page = page - 1;
                }
                loading = false;
            }

            @Override
            public void onFailure(Call<ViewWorkOrderResponse> call, Throwable t) {
                if (page == 1) progressDialog.dismiss();
                if (requestAdapter != viewtask_adapter) return;
                loading = false;
                // Same rollback as on a non-200 reply, for transport failures.
                if (page > 1) ViewWorkorder_Fragment.this.page = page - 1;
            }
        });
    }

    /**
     * Runs a single unpaged query by search text only, ignoring the status, order and technician
     * filters. It installs a new adapter over workorderlist, and the label counts the rows
     * received.
     */
    public void searchworkorder(String search) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        AppUtils utils = new AppUtils(getActivity());
        String url = utils.getBaseurl() + "/api/admin/work_order/work_order?q=" + Uri.encode(search);
        String token_type = sharedPrefManager.getSPToken();
        DeCryptor deCryptor = new DeCryptor();
        token_type = deCryptor.doDecryption(token_type, getActivity());
        apiInterface.viewWorkOrder(token_type, url).enqueue(new Callback<ViewWorkOrderResponse>() {
            @Override
            public void onResponse(Call<ViewWorkOrderResponse> call, Response<ViewWorkOrderResponse> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    meta = response.body().getMeta();
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        // Rows are appended to whatever workorderlist already holds at that
                        // moment.
                        workorderlist.add(response.body().getData().get(i));
                    }
                    if (workorderlist != null) {
                        upcomelist.setVisibility(View.VISIBLE);
                        viewtask_adapter = new ViewWorkAdapter(getActivity(), workorderlist, getActivity());
                        upcomelist.setAdapter(viewtask_adapter);
                        itemcount.setText("Count   : " + workorderlist.size());
                    } else {
                        upcomelist.setVisibility(View.GONE);
                        itemcount.setText("Count   : 0");
                    }
                }
            }

            @Override
            public void onFailure(Call<ViewWorkOrderResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    private void initListeners() {

        // The search control restarts from page 1 with a new adapter, using the current text and
        // filters.
        gotoscan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                workorderlist = new ArrayList<>();
                viewtask_adapter = new ViewWorkAdapter(getActivity(), workorderlist, getActivity());
                upcomelist.setAdapter(viewtask_adapter);
                viewworkorder(page);
            }
        });

        WorkOrder_mainFragment.imgfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectedst is cleared while the dialog is open, so the old value is kept here
                // for Cancel to restore.
                final String previousst = selectedst;
                selectedst = "";
                final String[] starr = {"Pending", "Assigned", "Hold", "WIP", "Completed", "Login User"};
                selected_st = new ArrayList<>();
                status_list = new ArrayList<>();

                // Rebuilds both lists from the flags, so the dialog starts from the current
                // choice.
                for (int i = 0; i < 6; i++) {
                    if (selectedstatus[i]) {
                        selected_st.add(starr[i]);
                        status_list.add(starr[i]);
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                View mView = getLayoutInflater().inflate(R.layout.mltichoice_listview_layout, null);
                builder.setView(mView);
                LinearLayout _customchklist = (LinearLayout) mView.findViewById(R.id.container_status);
                LinearLayout container_div = (LinearLayout) mView.findViewById(R.id.container_division);

                TextView txtdiv = (TextView) mView.findViewById(R.id.txtdiv);
                // The division section of the shared layout is hidden; this dialog offers only
                // status and order.
                container_div.setVisibility(View.GONE);
                txtdiv.setVisibility(View.GONE);

                final CheckBox chkdesc = (CheckBox) mView.findViewById(R.id.chkdesc);
                final CheckBox chkasc = (CheckBox) mView.findViewById(R.id.chkasc);
                selectedst = "";
                if (selectedorder.equalsIgnoreCase("DESC")) {
                    chkdesc.setChecked(true);
                    chkasc.setChecked(false);
                } else if (selectedorder.equalsIgnoreCase("ASC")) {
                    chkasc.setChecked(true);
                    chkdesc.setChecked(false);
                }

                // Adds one checkbox per status, checked from its flag. Toggling a box updates both
                // lists and the flag at once, not only when OK is pressed.
                for (int i = 0; i < 6; i++) {
                    final CheckBox checkBox = new CheckBox(getActivity());
                    checkBox.setText(starr[i]);
                    if (selectedstatus[i]) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    final int index = i;
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (checkBox.isChecked()) {
                                selected_st.add(starr[index]);
                                status_list.add(starr[index]);
                                selectedstatus[index] = true;
                            } else {
                                status_list.remove(starr[index]);
                                selected_st.remove(starr[index]);
                                selectedstatus[index] = false;
                            }
                        }
                    });
                    _customchklist.addView(checkBox);
                }

                // The two order boxes act as a pair: checking one unchecks the other and stores
                // the order immediately.
                chkasc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (chkasc.isChecked()) {
                            selectedorder = "ASC";
                            chkdesc.setChecked(false);
                            utils.setWork_order_by("ASC");
                        }
                    }
                });

                chkdesc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (chkdesc.isChecked()) {
                            selectedorder = "DESC";
                            chkasc.setChecked(false);
                            utils.setWork_order_by("DESC");
                        }
                    }
                });

                // The positive button gets its own listener below so the dialog stays open on invalid input
                builder.setPositiveButton("OK", (dialog, which) -> {

                });
                // Cancel restores the previous query string.
                builder.setNegativeButton("Cancel", (dialog, which) -> {
                    selectedst = previousst;
                    dialog.dismiss();
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                // Set after show() because the dialog's button can only be fetched once the dialog
                // has been shown.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // At least one status is required. "Login User" alone passes this check,
                        // but it is then removed from selected_st, so the request carries an empty
                        // work_status plus technician_id.
                        if (status_list.size() > 0) {
                            if (selected_st.contains("Login User")) {
                                selected_st.remove("Login User");
                            }
                            // Joins with commas, then drops the last one. Example: [Pending, WIP]
                            // gives "Pending,WIP".
                            for (int i = 0; i < selected_st.size(); i++) {
                                selectedst = selectedst + selected_st.get(i) + ",";
                            }
                            if (!selectedst.isEmpty()) {
                                selectedst = selectedst.substring(0, selectedst.length() - 1);
                            }

                            // A new list, page 1 and a new adapter, so any response still in
                            // flight for the old filter fails the adapter check and is dropped.
                            workorderlist = new ArrayList<>();
                            page = 1;
                            viewtask_adapter = new ViewWorkAdapter(getActivity(), workorderlist, getActivity());
                            upcomelist.setAdapter(viewtask_adapter);
                            viewworkorder(page);
                            dialog.dismiss();
                        } else {
                            // With nothing chosen, a toast is shown and the dialog stays open.
                            Toast.makeText(getActivity(), "Please select status", Toast.LENGTH_LONG).show();
                            selectedst = "";
                            selected_st = new ArrayList<>();
                        }
                    }
                });
            }
        });

    }

    /**
     * Binds the views; this must run before any listener or request touches them.
     */
    private void initVies(View view) {
        edt_scanid = view.findViewById(R.id.edt_scanid);
        gotoscan = view.findViewById(R.id.gotoscan);
        submit = view.findViewById(R.id.submit);
        loadingPB = view.findViewById(R.id.idPBLoading);
        itemcount = view.findViewById(R.id.itemcount);
        upcomelist = view.findViewById(R.id.upcomingevent_list);
    }

    public void awake() {
        // Publishes this instance through the static field viewWorkorderFragment.
        viewWorkorderFragment = this;
    }
}

/*
 * Shows a filterable dashboard of maintenance contracts: five status counters, each of which opens
 * its own list, fed page by page from one admin contract endpoint. On creation the fragment chains
 * three requests: divisions, then work departments, then a first unfiltered contract fetch, so the
 * pick lists are filled before the first counts arrive. All five lists share the fields page,
 * loading, currentpage, totalpage, status and expadapter, and getcontractlist appends only to the
 * adapter that was current when it was called. Filter pickers only store choices; the save button
 * turns them into searchparam and refetches the counts, and reset clears everything locally
 * without a request.
 */
package com.lorsarix.lorsarix.Fragments.ContractManagement;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Contract_management_mainfragment extends Fragment {
    /**
     * Five lists, one per contract status; at most one is visible at a time, since opening any of
     * them hides the other four.
     */
    RecyclerView rviewexpired,rviewtoexpire,rviewrenew,rviewrenewed,rviewterminated;
    /**
     * The adapter that getcontractlist fills. It is replaced whenever a list is opened, the filter
     * is applied or the view is reset, and a reply requested for an older adapter is discarded.
     */
    contractdetailtable_adapter expadapter;
    AppUtils utils;
    TextView txtdivision,txtworkdept,txttype,txtptype,txtstartdate,txtenddate,txtexp,txtrenew,txtter,txtrenewed,txttorxp;
    /**
     * searchparam is a ready-made query-string tail whose pieces each start with "&", built by the
     * save button from the four selections; selecteddiv and selectedwdept hold ids, while the two
     * type fields hold the picked label text.
     */
    String searchparam="",selecteddiv="",selectedwdept="",selectedtype="",selectedptype="";
    APIServices apiInterface;
    SharedPrefManager sharedPrefManager;
    JsonArray dataarray=new JsonArray();
    /**
     * Set to zero by the save button; the counts on screen come from the server's status_counts
     * instead.
     */
    int Terminated=0,Expired=0,RenewInProcess=0,Renewed=0,ToExpire=0;
    /**
     * Dates in yyyy-MM-dd form, sent as the end_date_from and end_date_to bounds; the two labels
     * show the same dates in a display format.
     */
    String startdate="",enddate="";
    /**
     * page is the next page to request and is read by getcontractlist when it builds the URL.
     */
    int page=1;
    /**
     * These mirror the pagination block of the last reply and stop the scroll listeners once the
     * last page has been fetched.
     */
    int totalpage=1,currentpage=1;
    /**
     * True while a contract request for the current adapter is pending, so a scroll that keeps
     * firing at the bottom does not queue duplicate page requests.
     */
    boolean loading=false;
    Button btnsave;
    LinearLayout expcount,reset;
    /**
     * Empty means no status filter; otherwise it holds one of the five status labels set by the
     * counter clicks and is sent as the status query parameter.
     */
    String status="";
    /**
     * Parallel arrays: index i of a name array and of its id array describe the same division or
     * work department.
     */
    String[] division,divisionid,str_wrkarr,str_wrkidarr;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.contract_management_layout, container, false);
        utils=new AppUtils(getActivity());
        new RetrofitClient();
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        sharedPrefManager=new SharedPrefManager(getActivity());
        reset=v.findViewById(R.id.reset);
        btnsave=v.findViewById(R.id.btn_saveevent);
        txtdivision=v.findViewById(R.id.txtdivision);
        txtworkdept=v.findViewById(R.id.txtworkdept);
        txtptype=v.findViewById(R.id.txtptype);
        txttype=v.findViewById(R.id.txttype);
        txtstartdate=v.findViewById(R.id.txtstartdate);
        txtenddate=v.findViewById(R.id.txtenddate);
        expcount=v.findViewById(R.id.expcount);
        rviewexpired=v.findViewById(R.id.rviewexpired);
        rviewterminated=v.findViewById(R.id.rviewterminated);
        rviewrenew=v.findViewById(R.id.rviewrenew);
        rviewrenewed=v.findViewById(R.id.rviewrenewed);
        rviewtoexpire=v.findViewById(R.id.rviewtoexpire);
        txtexp=v.findViewById(R.id.txtexp);
        txtrenew=v.findViewById(R.id.txtrenew);
        txtter=v.findViewById(R.id.txtter);
        txtrenewed=v.findViewById(R.id.txtrenewed);
        txttorxp=v.findViewById(R.id.txttoexp);
      // Each list gets its own layout manager because the scroll listeners below read the last
      // fully visible position from the manager of their own list.
      final LinearLayoutManager llm1= new LinearLayoutManager(getActivity());
        rviewexpired.setLayoutManager(llm1);
        // setHasFixedSize lets RecyclerView skip re-measuring the list's own bounds when adapter
        // contents change.
        rviewexpired.setHasFixedSize(true);
        final    LinearLayoutManager llm2= new LinearLayoutManager(getActivity());
        rviewrenew.setLayoutManager(llm2);
        rviewrenew.setHasFixedSize(true);
        final    LinearLayoutManager llm3= new LinearLayoutManager(getActivity());
        rviewrenewed.setLayoutManager(llm3);
        rviewrenewed.setHasFixedSize(true);
        final     LinearLayoutManager llm4= new LinearLayoutManager(getActivity());
        rviewterminated.setLayoutManager(llm4);
        rviewterminated.setHasFixedSize(true);
        final     LinearLayoutManager llm5= new LinearLayoutManager(getActivity());
        rviewtoexpire.setLayoutManager(llm5);
        rviewtoexpire.setHasFixedSize(true);
        // All lists start hidden; one appears only when its counter is tapped.
        rviewtoexpire.setVisibility(View.GONE);
        rviewexpired.setVisibility(View.GONE);
        rviewterminated.setVisibility(View.GONE);
        rviewrenew.setVisibility(View.GONE);
        rviewrenewed.setVisibility(View.GONE);
        // initializedate has to run before the first contract request, since getcontractlist reads
        // startdate and enddate; getalldivision starts the request chain that ends in that
        // request.
        initializedate();
        getalldivision();
        txtstartdate.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The picker opens on today's date rather than on
                                                // the currently selected start date; the chosen date
                                                // is handled by sdate.
                                                Calendar mcurrentDate = Calendar.getInstance();
                                                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                                                int mMonth = mcurrentDate.get(Calendar.MONTH);
                                                int mYear = mcurrentDate.get(Calendar.YEAR);
                                                DatePickerDialog sdial = new DatePickerDialog(getActivity(), sdate, mYear, mMonth, mDay);
                                                sdial.show();
                                            }
                                        });

        txtenddate.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              // Opens on today as well; the chosen date is handled
                                              // by edate.
                                              Calendar mcurrentDate = Calendar.getInstance();
                                              int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                                              int mMonth = mcurrentDate.get(Calendar.MONTH);
                                              int mYear = mcurrentDate.get(Calendar.YEAR);
                                              DatePickerDialog sdial = new DatePickerDialog(getActivity(), edate, mYear, mMonth, mDay);
                                              sdial.show();
                                          }
                                      });
       reset.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Clears filters, dates and counters locally and sends no request; the lists stay
               // empty until a counter is tapped or the save button is pressed.
               txtdivision.setText("All");
               txtworkdept.setText("All");
               txtptype.setText("All");
               txttype.setText("All");
               selectedptype="";
               selectedtype="";
               selectedwdept="";
               // clearparam also empties searchparam, so a later counter tap fetches without the
               // old filter tail.
               clearparam();
               status="";
               selecteddiv="";
               initializedate();
               txtexp.setText("0");
               txtrenew.setText("0");
               txtter.setText("0");
                txtrenewed.setText("0");
                txttorxp.setText("0");
               rviewtoexpire.setVisibility(View.GONE);
               rviewexpired.setVisibility(View.GONE);
               rviewterminated.setVisibility(View.GONE);
               rviewrenew.setVisibility(View.GONE);
               rviewrenewed.setVisibility(View.GONE);
               // One shared empty adapter is attached to all five lists. A page still in flight
               // from an earlier list is not added to it.
               expadapter=new contractdetailtable_adapter(getActivity(),new JsonArray());
               rviewexpired.setAdapter(expadapter);
               rviewtoexpire.setAdapter(expadapter);
               rviewterminated.setAdapter(expadapter);
               rviewrenew.setAdapter(expadapter);
               rviewrenewed.setAdapter(expadapter);
           }
       });
        // Infinite scroll: the next page is requested only when the last item is fully visible,
        // the list cannot scroll further down, no request is pending and the server reported more
        // pages. Example: 20 rows at positions 0 to 19, row 19 fully shown, currentpage 1 and
        // totalpage 3, so page becomes 2 and the reply is appended after row 19.
        rviewtoexpire.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (llm5 != null) {
                    // Uses the item count of the shared expadapter, which is this list's adapter
                    // when this list was the last one opened.
                    if (llm5.findLastCompletelyVisibleItemPosition() == expadapter.getItemCount() - 1) {
                        if (!recyclerView.canScrollVertically(1) && loading != true && totalpage > currentpage) {
                            // page is raised before the call because getcontractlist reads the
                            // field to build the URL.
                            page++;
                            getcontractlist("");
                        }
                    }
                }
            }
        });
        // Same paging rule as the list above, using this list's own layout manager.
        rviewexpired.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (llm1 != null) {
                    if (llm1.findLastCompletelyVisibleItemPosition() == expadapter.getItemCount() - 1) {
                        if (!recyclerView.canScrollVertically(1) && loading != true && totalpage > currentpage) {
                            page++;
                            getcontractlist("");
                        }
                    }
                }
            }
        });
        // Same paging rule, with llm4.
        rviewterminated.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (llm4 != null) {
                    if (llm4.findLastCompletelyVisibleItemPosition() == expadapter.getItemCount() - 1) {
                        if (!recyclerView.canScrollVertically(1) && loading != true && totalpage > currentpage) {
                            page++;
                            getcontractlist("");
                        }
                    }
                }
            }
        });
        // Same paging rule, with llm2.
        rviewrenew.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (llm2 != null) {
                    if (llm2.findLastCompletelyVisibleItemPosition() == expadapter.getItemCount() - 1) {
                        if (!recyclerView.canScrollVertically(1) && loading != true && totalpage > currentpage) {
                            page++;
                            getcontractlist("");
                        }
                    }
                }
            }
        });
        // Same paging rule, with llm3.
        rviewrenewed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (llm3 != null) {
                    if (llm3.findLastCompletelyVisibleItemPosition() == expadapter.getItemCount() - 1) {
                        if (!recyclerView.canScrollVertically(1) && loading != true && totalpage > currentpage) {
                            page++;
                            getcontractlist("");
                        }
                    }
                }
            }
        });
        // Counter taps toggle. Tapping the active status collapses its list and clears status. Any
        // other tap opens this list, restarts at page 1 with a fresh empty adapter and fetches the
        // first page for this status. In both cases the other four lists are hidden.
        txtexp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status.equals("Expired")){
                    status="";
                    rviewexpired.setVisibility(View.GONE);
                }
                else {
                    rviewexpired.setVisibility(View.VISIBLE);
                    status="Expired";
                    page=1;
                    // A new adapter keeps rows from the previous status out of this list, and
                    // replacing expadapter makes any reply still in flight for the old list be
                    // dropped.
                    expadapter=new contractdetailtable_adapter(getActivity(),new JsonArray());
                    rviewexpired.setAdapter(expadapter);
                    getcontractlist("");
                }
                rviewrenewed.setVisibility(View.GONE);
                rviewrenew.setVisibility(View.GONE);
                rviewterminated.setVisibility(View.GONE);
                rviewtoexpire.setVisibility(View.GONE);

            }
        });
        // Same toggle for the Terminated status.
        txtter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status.equals("Terminated")){
                    status="";
                    rviewterminated.setVisibility(View.GONE);
                }
                else {
                    status="Terminated";
                    page=1;
                    rviewterminated.setVisibility(View.VISIBLE);
                    expadapter=new contractdetailtable_adapter(getActivity(),new JsonArray());
                    rviewterminated.setAdapter(expadapter);
                    getcontractlist("");
                }
                rviewrenewed.setVisibility(View.GONE);
                rviewrenew.setVisibility(View.GONE);
                rviewtoexpire.setVisibility(View.GONE);
                rviewexpired.setVisibility(View.GONE);

            }
        });
        txtrenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle; the status string is the same text as the matching status_counts
                // key read in getcontractlist.
                if (status.equals("Renew In Process")){
                    status="";
                    rviewrenew.setVisibility(View.GONE);
                }
                else {
                    rviewrenew.setVisibility(View.VISIBLE);
                    status="Renew In Process";
                    page=1;
                    expadapter=new contractdetailtable_adapter(getActivity(),new JsonArray());
                    rviewrenew.setAdapter(expadapter);
                    getcontractlist("");
                }
                rviewrenewed.setVisibility(View.GONE);
                rviewterminated.setVisibility(View.GONE);
                rviewtoexpire.setVisibility(View.GONE);
                rviewexpired.setVisibility(View.GONE);

            }
        });
        // Same toggle for the Renewed status.
        txtrenewed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status.equals("Renewed")){
                    status="";
                    rviewrenewed.setVisibility(View.GONE);
                }
                else {
                    status="Renewed";
                    page=1;
                    rviewrenewed.setVisibility(View.VISIBLE);
                    expadapter=new contractdetailtable_adapter(getActivity(),new JsonArray());
                    rviewrenewed.setAdapter(expadapter);
                    getcontractlist("");
                }
                rviewrenew.setVisibility(View.GONE);
                rviewterminated.setVisibility(View.GONE);
                rviewtoexpire.setVisibility(View.GONE);
                rviewexpired.setVisibility(View.GONE);

            }
        });
        // Same toggle for the To Expire status.
        txttorxp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status.equals("To Expire")){
                    status="";
                    rviewtoexpire.setVisibility(View.GONE);
                }
                else {
                    rviewtoexpire.setVisibility(View.VISIBLE);
                    status="To Expire";
                    page=1;
                    expadapter=new contractdetailtable_adapter(getActivity(),new JsonArray());
                    rviewtoexpire.setAdapter(expadapter);
                    getcontractlist("");
                }

                rviewrenewed.setVisibility(View.GONE);
                rviewterminated.setVisibility(View.GONE);
                rviewrenew.setVisibility(View.GONE);
                rviewexpired.setVisibility(View.GONE);


            }
        });
        // The division and department pickers read arrays filled by the startup requests.
        txtdivision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showdivisionlist();
            }
        });
        txtworkdept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showwdept();
            }
        });
        // Partner type and contract type come from fixed lists inside their dialog methods.
        txtptype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callpartnertypes();
            }
        });
        txttype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calltypes();
            }
        });
        // Applies the filters: clears the status and counters, collapses every list, rebuilds
        // searchparam from the current selections and fetches page 1 with no status, which
        // refreshes all five counts.
        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status="";
                Terminated=0;
                Expired=0;
                RenewInProcess=0;
                Renewed=0;
                ToExpire=0;
                page=1;
                searchparam="";
                rviewtoexpire.setVisibility(View.GONE);
                rviewexpired.setVisibility(View.GONE);
                rviewterminated.setVisibility(View.GONE);
                rviewrenew.setVisibility(View.GONE);
                rviewrenewed.setVisibility(View.GONE);
                // Only rviewexpired gets the new adapter here; each other list receives its own
                // when its counter is tapped.
                expadapter=new contractdetailtable_adapter(getActivity(),new JsonArray());
                rviewexpired.setAdapter(expadapter);
                // "All" and empty both mean no filter. Example: partner type Supplier, type All,
                // division id 5 and no department give
                // "&search[partner_type]=Supplier&search[division_id]=5".
                if (!selectedptype.equals("") && !selectedptype.equals("All")){
                    searchparam=searchparam+"&search[partner_type]="+selectedptype;
                }
                if (!selectedtype.equals("") && !selectedtype.equals("All")){
                    searchparam=searchparam+"&search[type]="+selectedtype;
                }
                // Division and department store ids, and an empty id means no filter; a chosen id
                // stays set until reset clears it.
                if (!selecteddiv.equals("")){
                    searchparam=searchparam+"&search[division_id]="+selecteddiv;
                }
                if (!selectedwdept.equals("")){
                    searchparam=searchparam+"&search[workdepartmentid]="+selectedwdept;
                }
                getcontractlist("");
            }
        });
       return v;
    }


    /**
     * Fetches one page of contracts and appends it to the adapter that was current when the call
     * started. The URL comes from the fields startdate, enddate, page, status and searchparam. A
     * reply also refreshes the five counters and the pagination fields.
     */
    public void getcontractlist(final String filter) {
        // A dialog is made on every call but shown only for page 1, so loading later pages while
        // scrolling does not block the screen.
        final ProgressDialog mprogress = new ProgressDialog(getActivity());
        // target pins the adapter this request belongs to; the callbacks compare it with
        // expadapter to detect that a list was reopened, the filter applied or the view reset in
        // the meantime.
        final contractdetailtable_adapter target=expadapter;
        loading=true;
        if (page==1) {
            mprogress.setMessage("Loading");
            mprogress.setCancelable(false);
            mprogress.show();
        }
        // Example: page 3, status Expired and searchparam "&search[type]=AMC" give base +
        // "api/v1/admin/maintenance_contract?search[end_date_from]=<start>&search[end_date_to]=<end>&page=3&status=Expired&search[type]=AMC";
        // page 1 leaves out the page parameter.
        String URL= utils.getBaseurl()+"api/v1/admin/maintenance_contract?search[end_date_from]="+startdate+"&search[end_date_to]="+enddate;
        if (page!=1){
            URL=URL+"&page="+page;
        }
        if (!status.equals("")){
            URL=URL+"&status="+status;
        }
        if (!searchparam.equals("")){
            URL=URL+searchparam;
        }
        // The stored token is passed through DeCryptor.doDecryption on every request, and the
        // result is sent as the header value.
        String header = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonElement> getworkorderlist = apiInterface.getContractdetails(URL, header);
        getworkorderlist.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (page==1) {
                    mprogress.dismiss();
                }
                // A stale reply is dropped before loading is cleared, so only the request of the
                // current adapter releases the paging lock.
                if (target != expadapter) {
                    return;
                }
                loading=false;
                // Every code except 403 is parsed; for an unsuccessful reply Retrofit leaves
                // body() null, which the null check below skips.
                if (response.code() != 403) {

                    JsonElement jsonElement = response.body();
                    if (jsonElement != null && jsonElement.isJsonObject()){
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        if (jsonObject.has("data")){
                            JsonArray data=jsonObject.getAsJsonArray("data");
                            if (data.size()>0){
                                for (int i = 0; i < data.size(); i++) {
                                    JsonObject eachobj=data.get(i).getAsJsonObject();
                                }
                                // Rows are appended, not replaced, so page 2 and later extend the
                                // list built from page 1.
                                expadapter.addItems(data);
                            }
                        }
                        // The counters are rewritten from every reply that carries status_counts,
                        // later pages included, and each of the five keys is read as an int.
                        if (jsonObject.has("status_counts")) {
                            JsonObject status_counts=jsonObject.getAsJsonObject("status_counts");
                            txtexp.setText(String.valueOf(status_counts.get("Expired").getAsInt()));
                            txtrenew.setText(String.valueOf(status_counts.get("Renew In Process").getAsInt()));
                            txtter.setText(String.valueOf(status_counts.get("Terminated").getAsInt()));
                            txtrenewed.setText(String.valueOf(status_counts.get("Renewed").getAsInt()));
                            txttorxp.setText(String.valueOf(status_counts.get("To Expire").getAsInt()));
                        }
                        if (jsonObject.has("meta")){
                            JsonObject meta=jsonObject.getAsJsonObject("meta");
                            JsonObject pageinfo=meta.getAsJsonObject("pagination");
                            // These feed the totalpage > currentpage test of the scroll listeners;
                            // a reply without meta leaves the previous values in place.
                            currentpage=pageinfo.get("current_page").getAsInt();
                            totalpage=pageinfo.get("total_pages").getAsInt();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                if (page==1) {
                    mprogress.dismiss();
                }
                // Same stale check as in onResponse, so a failed old request does not release the
                // lock held by a newer one.
                if (target == expadapter) {
                    loading=false;
                }
            }

        });
    }
    /**
     * Second step of the startup chain. It loads the work departments and skips the "code" key of
     * the data object, keeping the rest as id and name pairs. It then attaches a fresh adapter to
     * rviewexpired and fetches the first, unfiltered contract page.
     */
    public void getworkdepartment() {

        final ProgressDialog mprogress = new ProgressDialog(getActivity());
        mprogress.setMessage("Loading");
        mprogress.setCancelable(false);
        mprogress.show();
        String URL = utils.getBaseurl() + "api/admin/work_department/work_department/list/1";
        String header = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> getworkorderlist = apiInterface.getWorkdepartmentforworkorder(header, URL);
        getworkorderlist.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                mprogress.dismiss();
                if (response.code() == 200) {
                    List<String> listm = new ArrayList<String>();
                    List<String> listid = new ArrayList<String>();
                    JsonObject responsebody = response.body();
                    JsonObject data = responsebody.getAsJsonObject("data");
                    // Keys are the department ids and values their names; entries follow the
                    // JsonObject's iteration order, which Gson keeps as insertion order.
                    Set<Map.Entry<String, JsonElement>> entryset = data.entrySet();
                    for (Map.Entry<String, JsonElement> entry : entryset) {
                        if (!entry.getKey().equals("code")) {
                            listm.add(String.valueOf(entry.getValue().getAsString()));
                            listid.add(entry.getKey());
                        }
                    }
                    // Copied into arrays because AlertDialog.Builder.setItems takes an array; both
                    // lists grow together, so the arrays stay aligned by index.
                    str_wrkarr = new String[listm.size()];
                    str_wrkidarr = new String[listid.size()];
                    for (int i = 0; i < listid.size(); i++) {
                        str_wrkarr[i] = listm.get(i);
                        str_wrkidarr[i] = listid.get(i);
                    }
                    // Runs only after a 200 here, so the first contract list and counters load
                    // only when both pick-list requests succeeded.
                    expadapter=new contractdetailtable_adapter(getActivity(),new JsonArray());
                    rviewexpired.setAdapter(expadapter);
                   getcontractlist("");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                mprogress.dismiss();
            }

        });

    }
    /**
     * First step of the startup chain: loads the divisions of the current company, each top-level
     * key an id and its value a name, and on a 200 moves on to getworkdepartment.
     */
    public void getalldivision() {

        final ProgressDialog mprogress = new ProgressDialog(getActivity());
        mprogress.setMessage("Loading");
        mprogress.setCancelable(false);
        mprogress.show();
        String URL = utils.getBaseurl() + "/api/admin/company/division/list/"+utils.getCurrentCompany();
        String header = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> getworkorderlist = apiInterface.getDivisionforworkorder(header, URL);
        getworkorderlist.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                mprogress.dismiss();
                if (response.code() == 200) {
                    JsonObject responsebody = response.body();
                    Set<Map.Entry<String, JsonElement>> entryset = responsebody.entrySet();
                    // Both arrays are sized from the entry set, so i runs from 0 to size-1 across
                    // the two of them.
                    division = new String[entryset.size()];
                    divisionid = new String[entryset.size()];
                    int i=0;
                    for (Map.Entry<String, JsonElement> entry : entryset) {
                            division[i]=entry.getValue().getAsString();
                            divisionid[i]=entry.getKey();
                            i++;
                    }
                   getworkdepartment();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                mprogress.dismiss();
            }

        });

    }
    /**
     * Sets the default range from the first day of the previous month to today, storing yyyy-MM-dd
     * for the API and "dd MMM , yyyy" for the labels. Calendar.add rolls the year, so in January
     * the start falls on the first day of the last month of the previous year; a day such as 31 is
     * clamped by add and then replaced by 1 anyway.
     */
    private void initializedate() {
        Calendar c = Calendar.getInstance( );
        Calendar c2 = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DATE, 1);
        // Locale.US keeps month abbreviations and digits the same whatever the device language.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat sdf2=new SimpleDateFormat("dd MMM , yyyy", Locale.US);
        startdate=sdf.format(c.getTime());
        txtstartdate.setText(sdf2.format(c.getTime()));
        enddate=sdf.format(c2.getTime());
        txtenddate.setText(sdf2.format(c2.getTime()));
    }

    /**
     * Start-date picker callback. monthOfYear is zero-based like Calendar's month, so it goes
     * straight into set, and the current time of day that remains is dropped by the format. Only
     * startdate and its label change; the new range takes effect on the next contract request.
     */
    final DatePickerDialog.OnDateSetListener sdate = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            Calendar c = Calendar.getInstance();
            c.set(year, monthOfYear, dayOfMonth);
            SimpleDateFormat sdf1= new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            startdate = sdf1.format(c.getTime());
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
            String formattedDate = sdf.format(c.getTime());
            txtstartdate.setText(formattedDate);
        }

    };
    /**
     * End-date picker callback, built the same way as sdate but writing enddate and its label.
     */
    final DatePickerDialog.OnDateSetListener edate = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            Calendar c = Calendar.getInstance();
            c.set(year, monthOfYear, dayOfMonth);
            SimpleDateFormat sdf1= new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            enddate = sdf1.format(c.getTime());
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
            String formattedDate = sdf.format(c.getTime());
            txtenddate.setText(formattedDate);
        }

    };
    /**
     * Offers a fixed list of contract types; the picked label, "All" included, is stored as is,
     * and the save button leaves "All" out of the query.
     */
    private void calltypes() {
        ContextThemeWrapper themedContext = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(themedContext);
        LayoutInflater factory = getLayoutInflater();
        final View titlebar = factory.inflate(R.layout.titlebar, null);
        builderSingle.setCustomTitle(titlebar);
// --------This is to used to set title------------------------------------------------
        final String[] arrtype={"All","CMC","AMC","OTHERS"};
        final TextView title = (TextView) titlebar.findViewById(R.id.titletxt);
        title.setText("Select Type");
        builderSingle.setItems(arrtype, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the position in arrtype, so label and stored value are the same string.
                txttype.setText(arrtype[which]);
                selectedtype=arrtype[which];
            }
        });
        builderSingle.show();
    }
    /**
     * Shows the loaded division names; the click maps the picked position to the id at the same
     * index of divisionid, so both arrays must come from the same response.
     */
    private void showdivisionlist() {
        ContextThemeWrapper themedContext = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(themedContext);
        LayoutInflater factory = getLayoutInflater();
        final View titlebar = factory.inflate(R.layout.titlebar, null);
        builderSingle.setCustomTitle(titlebar);
// --------This is to used to set title------------------------------------------------

        final TextView title = (TextView) titlebar.findViewById(R.id.titletxt);
        title.setText("Select Division");
        builderSingle.setItems(division, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                txtdivision.setText(division[which]);
               selecteddiv=divisionid[which];
            }
        });
        builderSingle.show();
    }

    /**
     * Same as the division picker, for work departments, taking the id from str_wrkidarr.
     */
    private void showwdept() {
        ContextThemeWrapper themedContext = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(themedContext);
        LayoutInflater factory = getLayoutInflater();
        final View titlebar = factory.inflate(R.layout.titlebar, null);
        builderSingle.setCustomTitle(titlebar);
// --------This is to used to set title------------------------------------------------

        final TextView title = (TextView) titlebar.findViewById(R.id.titletxt);
        title.setText("Select Work Department");
        builderSingle.setItems(str_wrkarr, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                txtworkdept.setText(str_wrkarr[which]);
               selectedwdept=str_wrkidarr[which];
            }
        });
        builderSingle.show();
    }
    /**
     * Offers the fixed partner types; as with contract type, the save button treats "All" as no
     * filter.
     */
    private void callpartnertypes() {
        ContextThemeWrapper themedContext = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(themedContext);
        LayoutInflater factory = getLayoutInflater();
        final View titlebar = factory.inflate(R.layout.titlebar, null);
        builderSingle.setCustomTitle(titlebar);
// --------This is to used to set title------------------------------------------------
        final String[] arrtype={"All","Supplier","Customer"};
        final TextView title = (TextView) titlebar.findViewById(R.id.titletxt);
        title.setText("Select Partner Type");
        builderSingle.setItems(arrtype, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                txtptype.setText(arrtype[which]);
                selectedptype=arrtype[which];
            }
        });
        builderSingle.show();
    }
    /**
     * Empties the query tail and all four selections, leaving labels, dates and status to the
     * caller.
     */
    public void clearparam(){
        searchparam="";
        selecteddiv="";
        selectedwdept="";
        selectedtype="";
        selectedptype="";
    }
}

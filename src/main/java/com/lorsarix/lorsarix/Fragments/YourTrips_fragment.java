/*
 * Shows two lists fetched from the backend through Retrofit: the logged-in driver's own trips, and
 * all vehicle bookings. Tab clicks and stored flags decide which list is visible. viewtrip and
 * viewalltrip share one scheme. A call with 0 shows a blocking dialog and replaces the rows, and
 * any other value appends the page held in the page field. Each reply rebuilds the adapter and
 * attaches a scroll listener that requests the next page when the end of the list is reached. Both
 * lists write into the same inprogressdata, meta, page and loading fields. A filter dialog sets
 * the search fields that viewtrip sends, and its employee box gets debounced suggestions from
 * getEmployeelist.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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

import com.lorsarix.lorsarix.Adapter.AutoSuggestAdapter;
import com.lorsarix.lorsarix.Adapter.VehicleBooking_adapter;
import com.lorsarix.lorsarix.Adapter.Your_trips_adapter;
import com.lorsarix.lorsarix.Model.EmployeeResponse;
import com.lorsarix.lorsarix.Model.Meta;
import com.lorsarix.lorsarix.Model.Trip_data;
import com.lorsarix.lorsarix.Model.Triplist_response;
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

public class YourTrips_fragment extends Fragment {

    RecyclerView tripassigned;

    RecyclerView tripinprogress;
    RecyclerView tripcompleted;
    RecyclerView triprejected;

    RecyclerView rview_booking;
    LinearLayout lytbooking;
    View viewtrips,viewbooking;
    LinearLayout lyttrips;
    TextView txtrejected;
    TextView txtcompleted;
    TextView txttrips;
    TextView txtassigned;
    TextView txtbooking;
    Button btn_create;
    TextView header;
    Your_trips_adapter adapter;
    SharedPrefManager sharedPrefManager;
    APIServices apiInterface;
    LinearLayout imgfilter;

    /**
     * Page number sent on every load other than a first load. A scroll listener sets it to the
     * reply's current page plus one just before it calls a load with 1.
     */
    int page=1;
    /**
     * Rows of whichever list loaded last. viewtrip and viewalltrip both replace this list on a
     * first load and append to it on later pages, and each adapter is built over it.
     */
    List<Trip_data> inprogressdata = new ArrayList<>();
    /**
     * Pagination of the latest 200 reply. It is assigned before that reply attaches its scroll
     * listener, so the listener always reads the current and total pages of the newest reply.
     */
    Meta meta=null;
    /**
     * Parallel lists filled by getEmployeelist: index k in each holds the uid, name and code of
     * the same employee. The drop-down click handler uses its position to read from employeeid and
     * employeename.
     */
    ArrayList<String> employeeid = new ArrayList<>();
    ArrayList<String> employeename = new ArrayList<>();
    ArrayList<String> employeecode = new ArrayList<>();
    private AutoSuggestAdapter autoSuggestAdapter;
    private AutoSuggestAdapter autoSuggestemployeeAdapter;
    private Handler handler;
    private Handler handleremployee;
    /**
     * Message code for the debounce Handler. Only messages with this code start an employee
     * lookup.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 1000;
    /**
     * Wait in milliseconds after the last keystroke before suggestions are fetched.
     */
    private static final long AUTO_COMPLETE_DELAY = 1000;

    /**
     * Uid of the employee last picked from the suggestions. An empty value means no employee
     * filter, and it goes into search[employee_id] without encoding.
     */
    String empid="";
    private AutoSuggestAdapter autoSuggestSublocAdapter;
    private Handler handlerasset;

    /**
     * Gates both scroll listeners so reaching the list end starts at most one further page
     * request. It is set false before the page check and set true again when a reply arrives.
     * After the last page it stays false until the next load, and no more pages are requested.
     */
    boolean loading=true;
    ProgressBar loadingPB;
    /**
     * Scratch values for the scroll listeners, overwritten on every downward scroll event.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * genllm lays out the trips list and elllm the bookings list. Each scroll listener must read
     * the manager of its own list, or the end-of-list test uses the wrong counts.
     */
    LinearLayoutManager genllm, elllm;
/**
 * Search values used by viewtrip. They start empty, so a first trip load sends empty search
 * parameters until the filter dialog's OK sets them.
 */
String searchphone = "",searchvb="",searchplace="";
/**
 * Label that lists the active filters. It stays hidden until OK in the filter dialog produces a
 * non-empty summary.
 */
TextView filterdata;
    AppUtils utils;
    /**
     * Inflates the layout, chooses the opening tab and wires the tab, create and filter clicks. A
     * driver flag of "1" opens the trips list. Any other value hides the Trips tab and opens
     * bookings. A stored current-fragment value of "newvehiclebooking" then forces the bookings
     * tab and clears that value.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.your_trips_layout, container, false);

        utils = new AppUtils(getActivity());

        tripinprogress = view.findViewById(R.id.rview_tripsinprogress);
        imgfilter = view.findViewById(R.id.imgfilter);


        lytbooking = view.findViewById(R.id.bookinglyt);
        lyttrips = view.findViewById(R.id.tripslyt);
        txttrips = view.findViewById(R.id.txttrips);
        header = view.findViewById(R.id.textView2);
        btn_create = view.findViewById(R.id.btn_create);
        txtbooking = view.findViewById(R.id.txtbooking);
        viewbooking = view.findViewById(R.id.view_booking);
        rview_booking = view.findViewById(R.id.rview_booking);
        viewtrips = view.findViewById(R.id.view_trips);
        // The create button follows the booking-create flag here, but the branches below can
        // change it again.
        if(utils.getVehicle_booking_create().equals("1")) {
            btn_create.setVisibility(View.VISIBLE);
        } else {
            btn_create.setVisibility(View.GONE);
        }

        filterdata = view.findViewById(R.id.filterdata);
        filterdata.setVisibility(View.GONE);


        // getClient is called on the class, and the instance created on this line is not kept.
        new RetrofitClient();
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        sharedPrefManager = new SharedPrefManager(getActivity());
        tripinprogress.setHasFixedSize(true);
        genllm = new LinearLayoutManager(getActivity());
        tripinprogress.setLayoutManager(genllm);

        // Starts a rebuilt view with no rows, so a later-page append cannot add to rows from a
        // previous view.
        inprogressdata = new ArrayList<>();

        rview_booking.setHasFixedSize(true);
        elllm = new LinearLayoutManager(getActivity());
        rview_booking.setLayoutManager(elllm);
        // The bookings list stays hidden unless one of the branches below switches to bookings.
        rview_booking.setVisibility(View.GONE);



        // Drivers never see the create button at this point, even when the create flag is "1", and
        // they get the first trips page.
        if (utils.getIsdriver().equals("1")) {
            lyttrips.setVisibility(View.VISIBLE);
            btn_create.setVisibility(View.GONE);
            viewtrip(0);

        } else {
            lyttrips.setVisibility(View.GONE);
            header.setText("Vehicle Booking");
            txtbooking.setBackgroundResource(R.color.white);
            txttrips.setBackgroundResource(R.color.grey);
            viewbooking.setVisibility(View.VISIBLE);
            viewtrips.setVisibility(View.GONE);
            rview_booking.setVisibility(View.VISIBLE);
            tripinprogress.setVisibility(View.GONE);
            viewalltrip(0);

            // Non-drivers who have the create flag get the button back after the tab setup above.
            if(utils.getVehicle_booking_create().equals("1")) {
                btn_create.setVisibility(View.VISIBLE);
            }


        }

        // Set by the bookings tab click, so a view rebuilt after that tab was chosen opens on
        // bookings again. For a non-driver this sends a second first-page booking request, and
        // whichever reply arrives last decides the rows.
        if(utils.getCurrent_Fragment().equals("newvehiclebooking")) {
            btn_create.setVisibility(View.VISIBLE);
            utils.setCurrent_Fragment("");

            header.setText("Vehicle Booking");
            txtbooking.setBackgroundResource(R.color.white);
            txttrips.setBackgroundResource(R.color.grey);
            viewbooking.setVisibility(View.VISIBLE);
            viewtrips.setVisibility(View.GONE);
            rview_booking.setVisibility(View.VISIBLE);
            tripinprogress.setVisibility(View.GONE);
            viewalltrip(0);

        }


        // Opens the booking form through the shared fragment switcher under the tag
        // "ServiceRequest_Fragment".
        btn_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                New_VehicleBooking booking = new New_VehicleBooking();
                Utilities.getInstance(getActivity())
                        .changemainFragment(booking,
                                "ServiceRequest_Fragment",
                                getActivity());
            }
        });



        // Switches to bookings, reloads page one and records "newvehiclebooking" so that
        // onCreateView reopens this tab.
        txtbooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_create.setVisibility(View.VISIBLE);
                header.setText("Vehicle Booking");
                txtbooking.setBackgroundResource(R.color.white);
                txttrips.setBackgroundResource(R.color.grey);
                viewbooking.setVisibility(View.VISIBLE);
                viewtrips.setVisibility(View.GONE);
                rview_booking.setVisibility(View.VISIBLE);
                tripinprogress.setVisibility(View.GONE);
                viewalltrip(0);

                utils.setCurrent_Fragment("newvehiclebooking");
            }
        });
        // Clears the stored tab choice and reloads the first trips page with whatever search
        // values are currently set.
        txttrips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utils.setCurrent_Fragment("");
                header.setText("My Trips");
                btn_create.setVisibility(View.GONE);
                txttrips.setBackgroundResource(R.color.white);
                txtbooking.setBackgroundResource(R.color.grey);
                viewtrips.setVisibility(View.VISIBLE);
                viewbooking.setVisibility(View.GONE);
                rview_booking.setVisibility(View.GONE);
                tripinprogress.setVisibility(View.VISIBLE);
                viewtrip(0);

            }
        });


        // A new dialog and a new pair of handler and adapter are created on every click. Its
        // fields open empty, but the previous search values stay in the fields of this fragment
        // until OK replaces them.
        imgfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog=new Dialog(getActivity(),R.style.Theme_Dialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.searchtrip_layout);
                dialog.setCancelable(true);

                Button ok=(Button)dialog.findViewById(R.id.ok);
                AppCompatAutoCompleteTextView edtemp = dialog.findViewById(R.id.edtempname);
                EditText edtphone = dialog.findViewById(R.id.edtph);
                EditText edtplace = dialog.findViewById(R.id.edtdestination);
                EditText edtvb = dialog.findViewById(R.id.edtvb);


                // Runs on the main thread. When the delayed message fires and the box is not
                // empty, it fetches suggestions for the text typed so far.
                handleremployee = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == TRIGGER_AUTO_COMPLETE) {
                            if (!TextUtils.isEmpty(edtemp.getText())) {

                                String val = edtemp.getText().toString();

                                getEmployeelist(val);

                            }
                        }
                        return false;
                    }
                });


                autoSuggestemployeeAdapter = new AutoSuggestAdapter(getActivity(),
                        android.R.layout.simple_list_item_2);

                // The drop-down opens only after two characters, and it shows whatever the adapter
                // last received from getEmployeelist.
                edtemp.setThreshold(2);
                edtemp.setDropDownBackgroundResource(R.color.white);
                edtemp.setAdapter(autoSuggestemployeeAdapter);

                // The position indexes employeename and employeeid, which holds only while the
                // adapter's order matches those lists as passed to setData.
                edtemp.setOnItemClickListener(
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                // Hides the keyboard so the picked name and the dialog buttons
                                // stay visible.
                                InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                im.hideSoftInputFromWindow(edtemp.getWindowToken(), 0);
                                // setText fires the TextWatcher below, so one more lookup for the
                                // full name follows after the delay.
                                edtemp.setText(employeename.get(position));
                                empid = employeeid.get(position);
                            }
                        });
                edtemp.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        // Each change cancels the pending message and starts a new one-second
                        // wait. For example, typing "ab" and then "abc" within a second makes one
                        // request, for "abc".
                        handleremployee.removeMessages(TRIGGER_AUTO_COMPLETE);
                        handleremployee.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE,
                                AUTO_COMPLETE_DELAY);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The search fields are written only here, so cancelling the dialog leaves
                        // the previous search in force.
                        searchphone = edtphone.getText().toString();
                        searchplace = edtplace.getText().toString();
                        searchvb ="VB-"+edtvb.getText().toString();


                        String filter = "";

                        inprogressdata = new ArrayList<>();
                        // empid is cleared only when the name box is empty. Editing the name
                        // without picking a suggestion keeps the last picked id.
                        if(edtemp.getText().toString().equals("")) {
                            empid = "";
                        }
                        // Builds the label one entry per line in the order VB, employee, phone,
                        // destination. For example, VB "12" and phone "555" give " VB No : VB-12
                        // \n Contact No : 555".
                        if(!edtvb.getText().toString().equals("")) {
                            filter = " VB No : " + searchvb;
                        }
                        if(!empid.equals("")) {
                            if(filter.equals("")) {
                                filter = filter + "Employee Name : " + edtemp.getText().toString();
                            }else{
                                filter = filter + " \n " + "Employee Name : " + edtemp.getText().toString();
                            }
                        }

                        if(!searchphone.equals("")) {
                            if(filter.equals("")) {
                                filter = filter + "Contact No : " + searchphone;
                            }else{
                                filter = filter + " \n " + "Contact No : " + searchphone;
                            }
                        }

                        if(!searchplace.equals("")) {
                            if(filter.equals("")) {
                                filter = filter + "Destination : " + searchplace;
                            }else{
                                filter = filter + " \n " + "Destination : " + searchplace;
                            }
                        }

                        // The label is made visible only when at least one filter produced text.
                        if (!filter.equals("")) {
                            filterdata.setVisibility(View.VISIBLE);
                        }

                        filterdata.setText(filter);


                        // Always reloads the trips list with the new search values, whichever tab
                        // is showing, and then closes the dialog.
                        viewtrip(0);
                        dialog.cancel();
                    }
                });

                dialog.show();
            }
        });

        return view;
    }


    /**
     * Fetches employees that match the typed keywords within the current division and company, and
     * passes the decrypted stored token with the request. On a 200 reply with a non-zero total
     * count it replaces the three parallel lists and hands names and codes to the suggestion
     * adapter. A zero count or a failure leaves the previous suggestions in place.
     */
    public void getEmployeelist(String keywords) {
        // Only the keywords are encoded. For example, "a b" becomes q=a%20b, while the division
        // and company ids are appended as they are.
        String url = utils.getBaseurl()+"api/admin/company/employee/list?q="+Uri.encode(keywords)+"&divisionId="+utils.getCurrdivisionid()+"&companyId="+utils.getCurrentCompany();

        String decrp = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),
                getActivity());
        final Call<EmployeeResponse> apiCall = apiInterface.getEmployeeList(url,decrp);
        apiCall.enqueue(new Callback<EmployeeResponse>() {
            @Override
            public void onResponse(Call<EmployeeResponse> call,
                                   Response<EmployeeResponse> response) {
                if (response.code() == 200) {
                    // The loop runs over the size of the items list, while this check uses the
                    // reported total count.
                    if(response.body().getTotalCount() != 0) {
                        employeeid = new ArrayList<>();
                        employeename = new ArrayList<>();
                        employeecode = new ArrayList<>();
                        for (int k=0; k < response.body().getItems().size();k++) {



                            employeeid.add(String.valueOf(response.body().getItems().get(k).getData().getUid()));
                            employeename.add(String.valueOf(response.body().getItems().get(k).getData().getName()));
                            employeecode.add(String.valueOf(response.body().getItems().get(k).getData().getCode()));

                        }

                        // Names are shown as the first line and codes as the second line of
                        // simple_list_item_2.
                        autoSuggestemployeeAdapter.setData(employeename,employeecode);
                        autoSuggestemployeeAdapter.notifyDataSetChanged();

                    }

                }

            }
            @Override
            public void onFailure(Call<EmployeeResponse> call, Throwable t) {

            }

        });
    }




    /**
     * Loads bookings without a driver filter. page1 == 0 is a first load and shows a blocking
     * dialog. Any other value loads the next page silently. A first load requests page 1; other
     * loads use the page field, not page1.
     */
    public void viewalltrip(int page1) {
        // A dialog object is created on every call but shown only for a first load, and only the
        // first-load paths dismiss it.
        ProgressDialog loadingPD = new ProgressDialog(getActivity());
        if(page1==0) {
            loadingPD.setMessage("Loading");
            loadingPD.setCancelable(false);
            loadingPD.show();
        }

        // For example, page1 0 requests page=1. page1 1 with the page field at 3 requests page=3.
        String url = utils.getBaseurl()+"api/admin/vehicle_booking/all_vehicle_bookings?page="+(page1==0 ? 1 : page);

        String decrp = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),
                getActivity());
        // The token comes before the URL here, the reverse of the order in getEmployeeList.
        final Call<Triplist_response> apiCall = apiInterface.getTrips(decrp,url);
        apiCall.enqueue(new Callback<Triplist_response>() {
            @Override
            public void onResponse(Call<Triplist_response> call,
                                   Response<Triplist_response> response) {

                // A first load replaces the list with this response's rows; later pages are
                // appended. A new adapter is set below.
                if(page1==0) {
                    inprogressdata = new ArrayList<>();
                    loadingPD.dismiss();
                }
                // Reset before the status check, so a non-200 reply also lets the next scroll try
                // again.
                loading = true;
                if (response.code() == 200) {
                    meta = response.body().getMeta();
                    List<Integer> driverid = new ArrayList<>();
                    List<Integer> bookingstatus = new ArrayList<>();
                    List<String> bookingjs = new ArrayList<>();
                    List<Integer> trackingstatus = new ArrayList<>();
                    for (int i = 0; i < response.body().getData().size(); i++) {


                        String driver = String.valueOf(response.body().getData().get(i).getDriverId());
                        String bookstatus = String.valueOf(response.body().getData().get(i).getBookingStatus());

                            // Every returned row is kept. Unlike viewtrip, no driver filter is
                            // applied.
                            inprogressdata.add(response.body().getData().get(i));


                    }

                    // The adapter is rebuilt over the whole accumulated list. A first load uses
                    // setAdapter, and later pages use swapAdapter with false, which keeps the
                    // existing item views instead of recycling them.
                    if (inprogressdata.size() != 0) {
                        VehicleBooking_adapter adapter = new VehicleBooking_adapter(getActivity(), getActivity(), inprogressdata);
                        if(page1==0) {
                            rview_booking.setAdapter(adapter);
                        } else {
                            rview_booking.swapAdapter(adapter, false);
                        }
                        // Removes the listener added by the previous reply, so exactly one pager
                        // listener stays on the list.
                        rview_booking.clearOnScrollListeners();
                        rview_booking.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                            }

                            @Override
                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);

                                // Only downward scrolling can trigger a page request.
                                if (dy > 0) //check for scroll down
                                {
                                    visibleItemCount = elllm.getChildCount();
                                    totalItemCount = elllm.getItemCount();
                                    pastVisiblesItems = elllm.findFirstVisibleItemPosition();

                                    if (loading) {
                                        // For example, 5 rows visible from position 15 out of 20
                                        // gives 5 + 15 = 20, which is at least 20, so the end of
                                        // the list is reached.
                                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                            loading = false;

                                            // For example, a current page of 2 out of 4 sets page
                                            // to 3 and calls viewalltrip(1), which requests
                                            // page=3. On page 4 of 4, page becomes 5 but no
                                            // request is sent.
                                            int pg = meta.getPagination().getCurrentPage();
                                            page = pg + 1;
                                            if (meta.getPagination().getCurrentPage() < meta.getPagination().getTotalPages()) {

                                                viewalltrip(1);

                                            }

                                        }
                                    }

                                }
                            }
                        });
                    }else {
                        VehicleBooking_adapter adapter = new VehicleBooking_adapter(getActivity(), getActivity(), inprogressdata);
                        rview_booking.setAdapter(adapter);
                        Toast.makeText(getActivity(),"No Vehicle Booking found...",Toast.LENGTH_LONG).show();

                    }
                }


            }

            @Override
            public void onFailure(Call<Triplist_response> call, Throwable t) {
                // Resetting the flag lets the next scroll retry the same page, because the page
                // field still holds the number that failed.
                loading = true;
                if(page1==0) {
                    loadingPD.dismiss();
                }
            }

        });

    }



    /**
     * Loads bookings that match the current search values and keeps only the rows whose driver id
     * matches the logged-in user. page1 0 shows a blocking dialog, omits the page parameter and
     * replaces the rows. Any other value silently requests the page in the page field and appends
     * to the rows. Each reply with rows rebuilds the adapter and attaches a scroll listener that
     * calls this method with 1 for the next page.
     */
    public void viewtrip(int page1) {
        ProgressDialog loadingPD = new ProgressDialog(getActivity());
        if(page1==0) {
            loadingPD.setMessage("Loading");
            loadingPD.setCancelable(false);
            loadingPD.show();
        }

        String url;

        if(page1==0) {
            // Phone, destination and reference go through Uri.encode, so a phone "+91 1" is sent
            // as %2B91%201. empid is inserted as it is.
            url = utils.getBaseurl() + "api/admin/vehicle_booking/vehicle_booking?search[employee_id]=" + empid + "&search[phone]=" + Uri.encode(searchphone) + "&search[destination]=" + Uri.encode(searchplace)+ "&search[ref]=" + Uri.encode(searchvb);
        }else{
            url = utils.getBaseurl() + "api/admin/vehicle_booking/vehicle_booking?page=" + page + "&search[employee_id]=" + empid + "&search[phone]=" + Uri.encode(searchphone) + "&search[destination]=" + Uri.encode(searchplace)+ "&search[ref]=" + Uri.encode(searchvb);
        }

        String decrp = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),
                getActivity());
        // Both lists use the same getTrips call and differ only in the URL and in the row filter
        // below.
        final Call<Triplist_response> apiCall = apiInterface.getTrips(decrp,url);
        apiCall.enqueue(new Callback<Triplist_response>() {
            @Override
            public void onResponse(Call<Triplist_response> call,
                                   Response<Triplist_response> response) {

                // A first load replaces the list; later pages are added to it.
                if(page1==0) {
                    inprogressdata = new ArrayList<>();
                    loadingPD.dismiss();
                }
                loading = true;
                // Stops after the dialog is dismissed and the flag is reset, so a reply that
                // arrives after the fragment is detached touches no views and shows no toast.
                if (getActivity() == null) {
                    return;
                }
                if (response.code() == 200) {
                    meta = response.body().getMeta();
                    List<Integer> driverid = new ArrayList<>();
                    List<Integer> bookingstatus = new ArrayList<>();
                    List<String> bookingjs = new ArrayList<>();
                    List<Integer> trackingstatus = new ArrayList<>();
                    for (int i = 0; i < response.body().getData().size(); i++) {


                        String driver = String.valueOf(response.body().getData().get(i).getDriverId());
                        String bookstatus = String.valueOf(response.body().getData().get(i).getBookingStatus());

                        // Both values are compared as text produced by String.valueOf, so the
                        // stored login user id must use the same form as the driver id. Rows for
                        // other drivers are dropped, and a page may add nothing.
                        if(utils.getLoginuserid().equals(driver)) {
                            inprogressdata.add(response.body().getData().get(i));
                        }


                    }

                    // A later page that matched nobody still reaches here while earlier rows
                    // exist, so the adapter and listener are rebuilt with the same rows.
                    if (inprogressdata.size() != 0) {
                        Your_trips_adapter adapter = new Your_trips_adapter(getActivity(), getActivity(), inprogressdata);
                        if(page1==0) {
                            tripinprogress.setAdapter(adapter);
                        } else {
                            tripinprogress.swapAdapter(adapter, false);
                        }
                        tripinprogress.clearOnScrollListeners();
                        tripinprogress.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                            }

                            @Override
                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);

                                if (dy > 0) //check for scroll down
                                {
                                    // Reads the trips layout manager, which is the one attached to
                                    // tripinprogress.
                                    visibleItemCount = genllm.getChildCount();
                                    totalItemCount = genllm.getItemCount();
                                    pastVisiblesItems = genllm.findFirstVisibleItemPosition();

                                    if (loading) {
                                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                            loading = false;

                                            // Same page step as the bookings list. For example,
                                            // page 1 of 3 sets page to 2 and calls viewtrip(1).
                                            int pg = meta.getPagination().getCurrentPage();
                                            page = pg + 1;
                                            if (meta.getPagination().getCurrentPage() < meta.getPagination().getTotalPages()) {

                                                viewtrip(1);

                                            }

                                        }
                                    }

                                }
                            }
                        });
                    }else {
                        // An empty list is still set on the adapter, so rows from an earlier
                        // search disappear before the toast is shown.
                        Your_trips_adapter adapter = new Your_trips_adapter(getActivity(), getActivity(), inprogressdata);
                        tripinprogress.setAdapter(adapter);
                        Toast.makeText(getActivity(),"You do not have any trips...",Toast.LENGTH_LONG).show();

                    }
                }


            }

            @Override
            public void onFailure(Call<Triplist_response> call, Throwable t) {
                // The rows and the page field are left unchanged, so a later downward scroll can
                // request the same page again.
                loading = true;
                if(page1==0) {
                    loadingPD.dismiss();
                }
            }

        });

    }
    
}

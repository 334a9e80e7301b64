/*
 * Shows a paged list of visitor pass requests for one visit date and one status tab (Issued,
 * Pending, Returned or Requested), fetched over Retrofit with an auth key decrypted from shared
 * preferences on every call. The tab buttons, the date picker, the sort toggle and the filter
 * dialog each reset paging, install a fresh PassRequest_adapter and call getPassreqlist. That
 * method builds the query from the shared fields vistdate, status, order, page and the filter
 * string, and its callback drops responses meant for an adapter that has since been replaced.
 * Scrolling to the bottom asks for the next page while the server's pagination reports more pages.
 * The filter dialog loads visitor categories, then departments, and debounces host-name typing
 * into employee lookups; a scan dialog starts barcode scans, and getscannedpr or
 * getscanPassreqlist open the pass detail screen for a scanned value.
 */
package com.lorsarix.lorsarix.Fragments;

import android.net.Uri;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Activity.CaptureActivityPortait;
import com.lorsarix.lorsarix.Adapter.AutoSuggestAdapter;
import com.lorsarix.lorsarix.Adapter.PassRequest_adapter;
import com.lorsarix.lorsarix.Model.EmployeeResponse;
import com.lorsarix.lorsarix.Model.Meta;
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
import com.google.zxing.integration.android.IntentIntegrator;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Visitor_passrequest_fragment extends Fragment {
    RecyclerView passlist;
    PassRequest_adapter adapter;
    APIServices apiInterface;
    SharedPrefManager sharedPrefManager;
    AppUtils utils;
    /**
     * Static handle to the instance whose view was built most recently; awake() assigns it at the
     * start of onCreateView and nothing in this class clears it.
     */
    public static Visitor_passrequest_fragment visitorPassrequestFragment;
    TextView filterdata;
    /**
     * Debounce handler for host-name lookups; it is created anew each time the filter dialog
     * opens.
     */
    Handler handleremployee;
    AutoSuggestAdapter autoSuggestEmployeeAdapter;
    /**
     * Index i of employeeid, employeename, employeecode, employeedeptid and employeedeptname
     * describes the same employee; getEmployee replaces all five lists together.
     */
    ArrayList<String> employeeid = new ArrayList<>();
    boolean loading = false;
    LinearLayout imgfilter;
    /**
     * Page to request next. Page 1 is sent without a page parameter and is the only page that
     * shows a progress dialog.
     */
    int page = 1;
    ImageView imgorder;
    Meta meta = null;
    /**
     * categorynamelist[i] pairs with categoryidlist[i], and deptnamelist[i] pairs with
     * deptidlist[i]; both pairs hold only entries whose status is Show and stay null until their
     * lists have loaded.
     */
    String[] categorynamelist,categoryidlist,deptnamelist,deptidlist;
    AppCompatAutoCompleteTextView txtcategory,txtdept,edthost;
    /**
     * Ids chosen from the filter dialog's dropdowns. They keep their values across dialog
     * openings, and the OK handler appends whichever id is stored whenever the matching text field
     * is non-empty.
     */
    String str_empid = "",str_categoryid = "",str_deptid = "";
    LinearLayout btn_addevent,lyt_issued,lyt_pending,lyt_returned,lyt_requested;
    TextView txtdate,txtissued,txtpending,txtreturned,txtrequested;
    ArrayList<String> employeename = new ArrayList<>();
    ArrayList<String> employeecode = new ArrayList<>();
    /**
     * totalpage and currentpage come from meta.pagination; both start at 1, so the scroll listener
     * cannot request page 2 before the first response has arrived.
     */
    int totalpage = 1;
    int currentpage = 1;
    /**
     * Either "ASC" or "DESC", appended to every list request and stored through utils.setPR_order
     * so it survives leaving the screen.
     */
    String order = "";
    ArrayList<String> employeedeptid = new ArrayList<>();
    ArrayList<String> employeedeptname = new ArrayList<>();
    /**
     * searchparams is the filter string the dialog builds; currentsearchparam is the string last
     * sent, which the scroll listener reuses when it loads more pages.
     */
    String searchparams = "";
    String currentsearchparam = "";
    /**
     * Sent as the status query parameter and also compared, ignoring case, against the keys of
     * all_pass_status to decide which count goes with each row.
     */
    String status = "Issued";
    /**
     * Visit date in yyyy/MM/dd form, placed unencoded into the list and count URLs.
     */
    String vistdate = "";
    /**
     * Running totals summed over the rows of one response; getPassreqlist resets them to zero
     * before each request.
     */
    int issuedcnt = 0;
    int pendingcnt = 0;
    int returnedcnt = 0;
    int requestedcnt = 0;

    ArrayList<String> passcount= new ArrayList<>();
    ArrayList<String> pendingpasscount= new ArrayList<>();
    ArrayList<String> returnedpasscount= new ArrayList<>();
    ArrayList<String> issuedpasscount= new ArrayList<>();
    ArrayList<String> requestedpasscount= new ArrayList<>();
    /**
     * Holds the rows of the current response for whichever status tab is active, not only
     * Returned. It and returnedpasscount (one count string per row) are rebuilt at the start of
     * every getPassreqlist call.
     */
    JsonArray returnedjson = new JsonArray();
    JsonArray issuejson,pendingjson,requestedjson;
    LinearLayout btn_scan;
    TextView txtscan,txtadd;
    /**
     * Scan dialog kept in a field so the scan result methods can dismiss it before navigating.
     */
    Dialog editdialog;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.passrequestlist_fragment, container, false);

        utils = new AppUtils(getActivity());
        sharedPrefManager = new SharedPrefManager(getActivity());

        // Publishes this instance in the static field before any view or request is set up.
        awake();
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        imgfilter = view.findViewById(R.id.imgfilter);
        filterdata = view.findViewById(R.id.filterdata);
        lyt_issued = view.findViewById(R.id.lyt_issued);
        lyt_requested = view.findViewById(R.id.lyt_requested);
        txtrequested = view.findViewById(R.id.txtrequested);
        lyt_pending = view.findViewById(R.id.lyt_pending);
        imgorder = view.findViewById(R.id.imgorder);
        btn_addevent = view.findViewById(R.id.btn_addevent);
        lyt_returned = view.findViewById(R.id.lyt_returned);
        txtdate = view.findViewById(R.id.txtdate);
        txtissued = view.findViewById(R.id.txtissued);
        btn_scan = view.findViewById(R.id.btn_scan);
        txtreturned = view.findViewById(R.id.txtreturned);
        txtpending = view.findViewById(R.id.txtpending);
        passlist = view.findViewById(R.id.passlist);
        status = "Issued";
        // The scroll listener below casts this manager back to LinearLayoutManager, so it must
        // stay a LinearLayoutManager.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        passlist.setHasFixedSize(true);
        passlist.setLayoutManager(layoutManager);


        // Must run before the first request, because getPassreqlist puts vistdate into the URL.
        initializeDate();
        // An empty stored order means none was saved yet; DESC becomes the default and is written
        // back so the next visit starts from it.
        if(utils.getPR_order().equals("")) {
            utils.setPR_order("DESC");
        }
        order = utils.getPR_order();
        // The image tag mirrors the order ("asc" or "desc"); the click handler reads the tag, not
        // the image, to decide which way to flip.
        if(utils.getPR_order().equals("ASC")) {
            imgorder.setImageResource(R.drawable.up);
            imgorder.setTag("asc");
        }else if(utils.getPR_order().equals("DESC")) {
            imgorder.setImageResource(R.drawable.down);
            imgorder.setTag("desc");
        }
        // The adapter starts on empty buffers; getPassreqlist fills it through addItems when the
        // first response arrives.
        adapter = new PassRequest_adapter(getActivity(),getActivity(),returnedjson,returnedpasscount);
        passlist.setAdapter(adapter);
        getPassreqlist("");


        imgorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between ascending and descending, updating the arrow, the tag, the field
                // and the stored preference together so they stay consistent.
                if(imgorder.getTag().equals("desc")) {
                    imgorder.setImageResource(R.drawable.up);
                    order  = "ASC";
                    imgorder.setTag("asc");
                    utils.setPR_order("ASC");
                }else if(imgorder.getTag().equals("asc")) {
                    imgorder.setImageResource(R.drawable.down);
                    order  = "DESC";
                    imgorder.setTag("desc");
                    utils.setPR_order("DESC");
                }
                // Paging is reset and a new adapter installed, so any response still in flight for
                // the old adapter is discarded by the check in getPassreqlist. The reload passes
                // no filter parameters.
                totalpage = 1;
                currentpage = 1;
                page = 1;
                returnedjson = new JsonArray();
                returnedpasscount = new ArrayList<>();
                adapter = new PassRequest_adapter(getActivity(),getActivity(),returnedjson,returnedpasscount);
                passlist.setAdapter(adapter);
                getPassreqlist("");
            }
        });

        passlist.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

               // Fires only when the last completely visible row is the adapter's last row; with
               // 20 rows that is position 19.
               if (layoutManager != null && ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1) {
                    // bottom of list!
                   //Check for Vertical Scrolling
                   if (!recyclerView.canScrollVertically(1) && !loading && totalpage > currentpage) {
                       // load the next page while more pages remain
                       page += 1;
                       // Reuses the filter string of the previous request. For example, with
                       // currentpage 1 and totalpage 3, page becomes 2 and the URL gains
                       // "&page=2".
                       getPassreqlist(currentsearchparam);
                   }
                }
            }
        });


        imgfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calldialogforfilterwindow();
            }
        });

        btn_addevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the new pass request form through Utilities.changemainFragment with an
                // empty argument bundle.
                Fragment fragment = new New_passrequest_fragment();
                Bundle bundle = new Bundle();
                fragment.setArguments(bundle);
                Utilities.getInstance(getActivity()).changemainFragment(fragment,"WorkOrder_mainFragment",getActivity());

            }
        });



        txtdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on today's date, not on the visit date chosen earlier;
                // the picked date goes to the date listener defined further down.
                final Calendar calll = Calendar.getInstance();
                int day = calll.get(Calendar.DAY_OF_MONTH);
                int month = calll.get(Calendar.MONTH);
                int year = calll.get(Calendar.YEAR);
                new DatePickerDialog(getActivity(), date, year, month, day).show();
            }
        });


        btn_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the visit date shown on screen before the scan dialog opens.
                utils.setVisitdate(vistdate);
                scanbuttonlayout();
            }
        });


        lyt_issued.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching tabs resets the page, clears the loading flag so a request still
                // pending for the old tab cannot block paging here, highlights only this tab and
                // reloads page 1 without filter parameters.
                status = "Issued";
                page = 1;
                loading = false;
                returnedjson = new JsonArray();
                returnedpasscount = new ArrayList<>();

                lyt_issued.setBackgroundResource(R.drawable.yellowbutton_click);
                lyt_pending.setBackgroundResource(R.drawable.yellowbutton_unclick);
                lyt_returned.setBackgroundResource(R.drawable.yellowbutton_unclick);
                lyt_requested.setBackgroundResource(R.drawable.yellowbutton_unclick);
                adapter = new PassRequest_adapter(getActivity(),getActivity(),returnedjson,returnedpasscount);
                passlist.setAdapter(adapter);
                getPassreqlist("");

            }
        });


        lyt_pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset and reload as the Issued tab, for status Pending.
                status = "Pending";
                page = 1;
                loading = false;
                returnedjson = new JsonArray();
                returnedpasscount = new ArrayList<>();
                lyt_issued.setBackgroundResource(R.drawable.yellowbutton_unclick);
                lyt_pending.setBackgroundResource(R.drawable.yellowbutton_click);
                lyt_returned.setBackgroundResource(R.drawable.yellowbutton_unclick);
                lyt_requested.setBackgroundResource(R.drawable.yellowbutton_unclick);
                loading = false;

                adapter = new PassRequest_adapter(getActivity(),getActivity(),returnedjson,returnedpasscount);
                passlist.setAdapter(adapter);
                getPassreqlist("");
            }
        });
        lyt_returned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset and reload as the Issued tab, for status Returned.
                status = "Returned";
                returnedjson = new JsonArray();
                returnedpasscount = new ArrayList<>();
                loading = false;
                page = 1;
                lyt_issued.setBackgroundResource(R.drawable.yellowbutton_unclick);
                lyt_pending.setBackgroundResource(R.drawable.yellowbutton_unclick);
                lyt_requested.setBackgroundResource(R.drawable.yellowbutton_unclick);
                lyt_returned.setBackgroundResource(R.drawable.yellowbutton_click);

                adapter = new PassRequest_adapter(getActivity(),getActivity(),returnedjson,returnedpasscount);
                passlist.setAdapter(adapter);
                getPassreqlist("");
            }
        });

        lyt_requested.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset and reload as the Issued tab, for status Requested.
                status = "Requested";
                returnedjson = new JsonArray();
                returnedpasscount = new ArrayList<>();
                page = 1;
                loading = false;
                lyt_issued.setBackgroundResource(R.drawable.yellowbutton_unclick);
                lyt_pending.setBackgroundResource(R.drawable.yellowbutton_unclick);
                lyt_requested.setBackgroundResource(R.drawable.yellowbutton_click);
                lyt_returned.setBackgroundResource(R.drawable.yellowbutton_unclick);

                adapter = new PassRequest_adapter(getActivity(),getActivity(),returnedjson,returnedpasscount);
                passlist.setAdapter(adapter);
                getPassreqlist("");
            }
        });
        return view;
    }

    public void calldialogforfilterwindow(){
        // Builds the filter dialog each time it is opened. The dropdown and host fields are
        // reassigned, so callbacks from the category, department and employee requests fill the
        // newest dialog's views.
        Dialog dialog = new Dialog(getActivity(), R.style.new_theme_dialog1);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.visitor_management_filter);
        dialog.setCancelable(true);
        TextView okButton = dialog.findViewById(R.id.ok);
        TextView cancelButton = dialog.findViewById(R.id.cancel);
        txtcategory = dialog.findViewById(R.id.txtcategory);
        edthost = dialog.findViewById(R.id.edthost);
        txtdept = dialog.findViewById(R.id.txtdept);
        EditText edtpr = dialog.findViewById(R.id.edtpr);
        // Cleared on every opening, so the OK handler builds the filter string from scratch.
        searchparams  = "";
        // Loads visitor categories behind a progress dialog; its response then triggers getDept,
        // so departments load only after the category request has answered.
        getcategorylist();
        txtcategory.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {

                // The picked text is matched back to its array index by linear search, because a
                // position inside typed-filtered suggestions need not equal the array index. With
                // duplicate names the first match wins, so both share the first id.
                String selection = (String) parent.getItemAtPosition(position);
                int pos = -1;

                for (int i = 0; i < categorynamelist.length; i++) {
                    if (categorynamelist[i].equals(selection)) {
                        pos = i;
                        break;
                    }
                }
                txtcategory.setText(categorynamelist[pos]);
                str_categoryid = categoryidlist[pos];
            }
        });



        txtcategory.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Showing the dropdown on touch lists every option without typing; returning false
                // lets the normal touch handling (focus, cursor) continue.
                txtcategory.showDropDown();
                return false;
            }
        });


        txtdept.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {

                String selection = (String) parent.getItemAtPosition(position);
                int pos = -1;

                for (int i = 0; i < deptnamelist.length; i++) {
                    if (deptnamelist[i].equals(selection)) {
                        pos = i;
                        break;
                    }
                }

                // Picking a different department clears the chosen host, because the host list is
                // tied to a department; picking the same one again keeps it.
                if(!str_deptid.equals(deptidlist[pos])) {
                    str_empid = "";
                    edthost.setText("");
                }
                txtdept.setText(deptnamelist[pos]);
                str_deptid = deptidlist[pos];

            }
        });



        txtdept.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                txtdept.showDropDown();
                return false;
            }
        });

        // A threshold of 2 means the widget offers suggestions only after two characters have been
        // typed.
        autoSuggestEmployeeAdapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_2);
        edthost.setThreshold(2);
        edthost.setAdapter(autoSuggestEmployeeAdapter);
        edthost.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Hides the keyboard, then uses the clicked position as an index into employeename
                // and employeeid. This relies on the adapter listing employees in the same order
                // that getEmployee filled those lists.
                InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(edthost.getWindowToken(), 0);
                edthost.setText(employeename.get(arg2));
                str_empid = employeeid.get(arg2);
            }
        });
        edthost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the pending lookup message and schedules a new one 500 ms
                // later, so typing a name quickly sends one request for the whole text instead of
                // one per character.
                handleremployee.removeMessages(TRIGGER_AUTO_COMPLETE);
                handleremployee.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Assigned after the watcher is registered, but no text change can reach the watcher
        // before the dialog is shown at the end of this method.
        handleremployee = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    // Empty text is skipped; this also stops the text clearing in getEmployee's
                    // no-results branch from starting another lookup.
                    if (!TextUtils.isEmpty(edthost.getText())) {
                        getEmployee(edthost.getText().toString());
                    }
                }
                return false;
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local string shadows the filterdata field, which is why the label view is
                // reached below through Visitor_passrequest_fragment.this.
                String filterdata = "";
                // Each non-empty field adds one query parameter and one label line. For example,
                // PR number 15 plus a department gives "&search[id]=15&search[department_id]="
                // followed by the stored department id, and a two-line label.
                if(!edtpr.getText().toString().equals("")){
                    searchparams = searchparams + "&search[id]="+edtpr.getText().toString();
                    filterdata = "PR No : "+ edtpr.getText().toString();
                }
                if(!txtcategory.getText().toString().equals("")){
                    searchparams = searchparams + "&search[visitor_category_id]="+str_categoryid;
                    if(!filterdata.equals("")){
                        filterdata = filterdata + "\n";
                    }
                    filterdata = filterdata + "Visitor Category : "+ txtcategory.getText().toString();
                }

                if(!txtdept.getText().toString().equals("")){
                    searchparams = searchparams + "&search[department_id]="+str_deptid;
                    if(!filterdata.equals("")){
                        filterdata = filterdata + "\n";
                    }
                    filterdata = filterdata + "Visiting Department : "+ txtdept.getText().toString();
                }
                if(!edthost.getText().toString().equals("")){
                    searchparams = searchparams + "&search[employee_id]="+str_empid;
                    if(!filterdata.equals("")){
                        filterdata = filterdata + "\n";
                    }
                    filterdata = filterdata + "Host : "+ edthost.getText().toString();
                }
                // With every field empty the label is hidden and the list is left as it was, with
                // no reload.
                if(filterdata.equals("")){
                    Visitor_passrequest_fragment.this.filterdata.setVisibility(View.GONE);
                }else{
                    Visitor_passrequest_fragment.this.filterdata.setVisibility(View.VISIBLE);
                    Visitor_passrequest_fragment.this.filterdata.setText(filterdata);
                    // A non-empty filter restarts from page 1 on a new adapter and sends the
                    // filter, which getPassreqlist also stores in currentsearchparam for later
                    // pages.
                    page = 1;
                    returnedjson = new JsonArray();
                    returnedpasscount = new ArrayList<>();
                    adapter = new PassRequest_adapter(getActivity(),getActivity(),returnedjson,returnedpasscount);
                    passlist.setAdapter(adapter);
                    getPassreqlist(searchparams);
                }

                // cancel() closes the dialog whether or not a reload was started.
                dialog.cancel();

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the filter label only; the list and currentsearchparam stay as they are,
                // so further pages still use the last applied filter.
                filterdata.setVisibility(View.GONE);
                dialog.cancel();
            }
        });
        dialog.show();
    }


    public void scanbuttonlayout(){
        // The dialog spans the full width with a transparent background. Because it is not
        // cancelable, only the close icon or a scan result handler dismisses it.
        editdialog = new Dialog(getActivity());
        editdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editdialog.setContentView(R.layout.passrequestscan_window);
        editdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        editdialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        editdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        editdialog.setCancelable(false);
        final LinearLayout passscanlyt = (LinearLayout)editdialog.findViewById(R.id.lytprscan);
        final LinearLayout prscanlyt = (LinearLayout)editdialog.findViewById(R.id.lytpassscan);
        ImageView imgcancel = (ImageView)editdialog.findViewById(R.id.cancel);
        imgcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editdialog.dismiss();
            }
        });
        prscanlyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // IntentIntegrator starts a portrait capture activity from the host activity, so
                // the result arrives in that activity's onActivityResult; request code 32 tells it
                // apart from the scan started by the other layout.
                IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
                intentIntegrator.setPrompt("Scan barcode");
                intentIntegrator.setCaptureActivity(CaptureActivityPortait.class);
                intentIntegrator.setOrientationLocked(true);
                intentIntegrator.setRequestCode(32);
                intentIntegrator.initiateScan();//initiate scan

            }
        });


        passscanlyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same scan setup as above, but with request code 321 so the result can be routed
                // differently.
                IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
                intentIntegrator.setPrompt("Scan barcode");
                intentIntegrator.setCaptureActivity(CaptureActivityPortait.class);
                intentIntegrator.setOrientationLocked(true);
                intentIntegrator.setRequestCode(321);
                intentIntegrator.initiateScan();//initiate scan
            }
        });




        editdialog.show();
    }


    /**
     * Fills the department dropdown; getPasscount serves here as a generic GET that takes a full
     * URL and the decrypted key.
     */
    public void getDept(){

        String getUrl = utils.getBaseurl() + "api/admin/department/department" ;
        final DeCryptor decryptor = new DeCryptor();
        String decrptkey = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<JsonElement> call = apiInterface.getPasscount(getUrl, decrptkey);

        call.enqueue(new Callback<JsonElement>() {
            public void onResponse(Call<JsonElement> call, final Response<JsonElement> response) {
                JsonObject ress;
                // A missing body, or a body that is not an object with a data array, leaves the
                // dropdown unchanged; failures are ignored as well.
                if (response.body() != null && response.body().isJsonObject()) {
                    ress = response.body().getAsJsonObject();
                    if (ress.has("data") && ress.get("data").isJsonArray()) {
                        JsonArray arr = ress.get("data").getAsJsonArray();
                        ArrayList<String> workgroupname = new ArrayList<>();
                        ArrayList<String> workgroupid = new ArrayList<>();


                        for (int i = 0; i < arr.size(); i++) {
                            JsonObject mainobj = arr.get(i).getAsJsonObject();
                            // Only rows whose status is Show are offered. Each row is expected to
                            // carry status, name and api_id, so a missing field throws.
                            if(mainobj.get("status").getAsString().equals("Show")) {
                                workgroupname.add(mainobj.get("name").getAsString());
                                workgroupid.add(mainobj.get("api_id").getAsString());
                            }

                        }
                        // The lists are copied into the parallel arrays that the item click
                        // handler searches by name.
                        deptnamelist = new String[workgroupid.size()];
                        deptidlist = new String[workgroupid.size()];

                        for(int i = 0;i<workgroupid.size();i++){
                            deptnamelist[i]=workgroupname.get(i);
                            deptidlist[i]=workgroupid.get(i);
                        }

                        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, deptnamelist);
                        txtdept.setAdapter(adapter);
                    }
                }
            }
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
            }
        });
    }



    /**
     * Looks up employees matching the typed text within the current division and company.
     * Uri.encode escapes the text, so "a b" is sent as "a%20b".
     */
    public void getEmployee(final String name) {
        String getUrl = utils.getBaseurl() + "api/admin/company/employee/list?q=" + Uri.encode(name) + "&divisionId=" + utils.getCurrdivisionid() + "&companyId=" + utils.getCurrentCompany();
        final DeCryptor decryptor = new DeCryptor();
        String decrptkey = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<EmployeeResponse> call = apiInterface.getEmployeeList(getUrl, decrptkey);

        call.enqueue(new Callback<EmployeeResponse>() {
            public void onResponse(Call<EmployeeResponse> call, final Response<EmployeeResponse> response) {
                // Only a 200 answer with a nonzero total count refreshes the suggestions; any
                // other answer clears the host field.
                if (response.code() == 200 && response.body().getTotalCount() != 0) {


                        // New list objects replace the old ones. The item click handler reads the
                        // fields at click time, so it always indexes the latest results.
                        employeeid = new ArrayList<>();
                        employeename = new ArrayList<>();
                        employeecode = new ArrayList<>();
                        employeedeptid = new ArrayList<>();
                        employeedeptname = new ArrayList<>();

                        for (int i = 0; i < response.body().getItems().size(); i++) {
                            employeeid.add(String.valueOf(response.body().getItems().get(i).getData().getUid()));
                            employeename.add(String.valueOf(response.body().getItems().get(i).getData().getName()));
                            employeecode.add(String.valueOf(response.body().getItems().get(i).getData().getCode()));
                            employeedeptname.add(String.valueOf(response.body().getItems().get(i).getData().getDepartment_id()));
                            employeedeptid.add(String.valueOf(response.body().getItems().get(i).getData().getDepartmentid()));


                        }

                        // The adapter receives names and codes; ids and departments stay in the
                        // fields for the click handler.
                        autoSuggestEmployeeAdapter.setData(employeename, employeecode);
                        autoSuggestEmployeeAdapter.notifyDataSetChanged();
                } else {
                    // Clearing the text fires the text watcher again, but the handler skips empty
                    // text, so no further request follows.
                    edthost.setText("");
                }
            }

            @Override
            public void onFailure(Call<EmployeeResponse> call, Throwable t) {

            }
        });
    }


    /**
     * TRIGGER_AUTO_COMPLETE is only the message code used for the debounce; AUTO_COMPLETE_DELAY is
     * the wait in milliseconds.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 500;
    private static final long AUTO_COMPLETE_DELAY = 500;
    /**
     * Loads visitor categories behind a non-cancelable progress dialog that both callbacks
     * dismiss.
     */
    public void getcategorylist( ) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String url = utils.getBaseurl()+"api/admin/visitor_category/visitor_category";
        final DeCryptor decryptor = new DeCryptor();
        String decrptkey = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonElement> call = apiInterface.getPasscount (url, decrptkey);

        call.enqueue(new Callback<JsonElement>() {
            public void onResponse(Call<JsonElement> call, final Response<JsonElement> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().isJsonObject()) {
                    JsonObject ress = response.body().getAsJsonObject();

                    if (ress.has("data") && (ress.get("data").isJsonArray())) {
                        JsonArray dataArray = ress.get("data").getAsJsonArray();
                        ArrayList<String> categorynamearray = new ArrayList<>();
                        ArrayList<String> categoryidarray = new ArrayList<>();
                        for (int i = 0; i < dataArray.size(); i++) {
                            JsonObject loopObj = dataArray.get(i).getAsJsonObject();
                            // As with departments, only rows with status Show are kept, and each
                            // row must have status, name and api_id.
                            if(loopObj.get("status").getAsString().equals("Show")){
                                categorynamearray.add(loopObj.get("name").getAsString());
                                categoryidarray.add(loopObj.get("api_id").getAsString());
                            }

                        }

                        categorynamelist = new String[categoryidarray.size()];
                        categoryidlist = new String[categoryidarray.size()];

                        for(int i = 0;i<categoryidarray.size();i++){
                            categorynamelist[i]=categorynamearray.get(i);
                            categoryidlist[i]=categoryidarray.get(i);
                        }

                        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, categorynamelist);
                        txtcategory.setAdapter(adapter);
                    }
                }
                // Department loading follows any response, even one without usable data, but not a
                // network failure, in which case the department dropdown stays empty.
                getDept();

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }

    /**
     * Sets vistdate and the date label from the stored visit date, or from today when none is
     * stored. Storage uses yyyy/MM/dd and the label uses "dd MMM , yyyy", both with the US locale.
     */
    public void initializeDate(){
        final Calendar myCalendar = Calendar.getInstance();
        String myFormat = "yyyy/MM/dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM , yyyy", Locale.US);

        // Nothing stored: today's date is used and stored, so other screens reading the visit date
        // see the same day.
        if(utils.getVisitdate().equals("")){
            vistdate = sdf.format(myCalendar.getTime());
            utils.setVisitdate(vistdate);

            String sdate1 = sdf1.format(myCalendar.getTime());
            txtdate.setText(sdate1);
        }else{
            Date date = null;
            try {
                // A stored value that does not match yyyy/MM/dd is rethrown as a RuntimeException,
                // which ends onCreateView with a crash.
                date = sdf.parse(utils.getVisitdate());
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }

            myCalendar.setTime(date);
            vistdate  = utils.getVisitdate();
            String sdate1 = sdf1.format(myCalendar.getTime());
            txtdate.setText(sdate1);


        }

    }

    /**
     * Handles the date picker: stores the new visit date, updates the label and reloads page 1.
     */
    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            final Calendar myCalendar = Calendar.getInstance();
            // monthOfYear is zero-based, as Calendar.set expects, so it is passed through
            // unchanged.
            myCalendar.set(year, monthOfYear, dayOfMonth);
            String myFormat = "yyyy/MM/dd";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            vistdate = sdf.format(myCalendar.getTime());
            utils.setVisitdate(vistdate);

            String myFormat1 = "dd MMM , yyyy";
            SimpleDateFormat sdf1 = new SimpleDateFormat(myFormat1, Locale.US);
            String sdate1 = sdf1.format(myCalendar.getTime());
            txtdate.setText(sdate1);


            // Reloads on a new adapter without filter parameters; the filter label is not changed
            // here.
            page = 1;
            returnedjson = new JsonArray();
            returnedpasscount = new ArrayList<>();
            adapter = new PassRequest_adapter(getActivity(),getActivity(),returnedjson,returnedpasscount);
            passlist.setAdapter(adapter);
            getPassreqlist("");


        }

    };


    /**
     * Opens the detail screen for a scanned pass id, passed under the key "id", after closing the
     * scan dialog if one was created.
     */
    public void getscannedpr(String passid){
        if(editdialog!=null)
            editdialog.dismiss();

        Fragment fragment = new VisitorpassDetail_fragment();
        Bundle bundle = new Bundle();
        bundle.putString("id",passid);
        fragment.setArguments(bundle);
        Utilities.getInstance(getActivity()).changemainFragment(fragment,"AssetInspection_MainFragment",getActivity());


    }

    /**
     * Looks up a scanned pass reference and opens its detail screen only while at least one
     * visitor on it has not checked out.
     */
    public void getscanPassreqlist(final String passref){
        if(editdialog!=null)
            editdialog.dismiss();

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String getUrl  = utils.getBaseurl()+"api/admin/pass_master/visit_view?pass_refno="+passref;
        final DeCryptor decryptor = new DeCryptor();
        String decrptkey = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonElement> call = apiInterface.getPasscount (getUrl, decrptkey);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressDialog.dismiss();
                if(response.body()!=null){
                    if (response.code() == 200) {
                        // A 200 body is expected to be a JSON array; the first element's
                        // pass_request holds the pass_request_detail list.
                        JsonArray jsonArray = response.body().getAsJsonArray();
                        JsonObject mainobj = jsonArray.get(0).getAsJsonObject();
                        JsonObject passreq = mainobj.get("pass_request").getAsJsonObject();
                        JsonArray passreqdetails = passreq.getAsJsonArray("pass_request_detail");
                        // count the visitors that have already checked out
                        int ckcnt = 0;
                        for(int i =0;i<passreqdetails.size();i++){
                            JsonObject detailobj = passreqdetails.get(i).getAsJsonObject();
                            // A null or empty checkout_time counts as not checked out; any other
                            // value is one completed checkout.
                            if(detailobj.get("checkout_time").isJsonNull()||detailobj.get("checkout_time").getAsString().equals("")){

                            }else{
                                ckcnt = ckcnt + 1;
                            }
                        }
                        // For example, 3 visitors with 1 checked out gives 1 < 3, so the detail
                        // screen opens under the key "passref". When all have checked out, or the
                        // list is empty (0 < 0 is false), a toast is shown instead.
                        if(ckcnt<passreqdetails.size()){
                            Fragment fragment = new VisitorpassDetail_fragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("passref",passref);
                            fragment.setArguments(bundle);
                            Utilities.getInstance(getActivity()).changemainFragment(fragment,"AssetInspection_MainFragment",getActivity());
                        }else{
                            Toast.makeText(getActivity(), "Pass not Issued..", Toast.LENGTH_LONG).show();
                        }

                    }
                }else{
                    // A null body means an error response: the error body's message and data.error
                    // are each shown if present, and an unreadable body falls back to the HTTP
                    // status message.
                    if (response.errorBody() != null) {
                        try {
                            JSONObject jobjError = new JSONObject(response.errorBody().string());
                            if (jobjError.has("message")) {
                                String strkpimessage = jobjError.getString("message");
                                Toast.makeText(getActivity(), strkpimessage, Toast.LENGTH_LONG).show();
                            }
                            if (jobjError.has("data")) {
                                JSONObject datajob = jobjError.getJSONObject("data");
                                String strkpimessage = datajob.getString("error");
                                Toast.makeText(getActivity(), strkpimessage, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(getActivity(), response.message(), Toast.LENGTH_LONG).show();
                        } catch (IOException e) {
                            Toast.makeText(getActivity(), response.message(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Network failures only close the progress dialog; nothing is shown to the user.
                progressDialog.dismiss();
            }

        });

    }


    /**
     * Fetches one page for the current date, status, filter and order, and appends its rows to the
     * adapter that was current when the call started.
     */
    public void getPassreqlist(String strsearchparam){
        // All buffers and counts are reset per call, so each response carries only its own rows
        // into addItems.
        returnedjson = new JsonArray();
        pendingjson = new JsonArray();
        requestedjson = new JsonArray();
        // The scroll listener checks this flag so a second request for the next page is not sent
        // while one is in flight. A response or a failure clears it again.
        loading = true;
        currentsearchparam = strsearchparam;
        // Kept for comparison in the callbacks; any action that installs a new adapter makes this
        // request stale.
        final PassRequest_adapter reqadapter = adapter;
        issuejson = new JsonArray();

        returnedcnt = 0;
        issuedcnt = 0;
        pendingcnt = 0;
        requestedcnt = 0;
        passcount = new ArrayList<>();
        pendingpasscount= new ArrayList<>();
        returnedpasscount= new ArrayList<>();
        issuedpasscount= new ArrayList<>();
        requestedpasscount = new ArrayList<>();

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        // Only the first page blocks the screen with a progress dialog; later pages load quietly
        // as the user scrolls.
        if(page == 1) {
            progressDialog.setMessage("Loading");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        // For example, with status Pending, filter "&search[id]=15", page 2 and order DESC, the
        // query ends in "&status=Pending&search[id]=15&page=2&order=DESC".
        String getUrl  = utils.getBaseurl()+"api/admin/pass_request/pass_request?search[visit_date]="+vistdate+"&status="+status+strsearchparam;
        if(strsearchparam.equals("")){
            getUrl  = utils.getBaseurl()+"api/admin/pass_request/pass_request?search[visit_date]="+vistdate+"&status="+status+strsearchparam;
        }else{
            getUrl  = utils.getBaseurl()+"api/admin/pass_request/pass_request?search[visit_date]="+vistdate+"&status="+status+strsearchparam;
        }
       // The first page is requested without a page parameter.
       if(page!=1){
        getUrl  = getUrl + "&page="+page;
       }
        getUrl  = getUrl + "&order="+order;

        final DeCryptor decryptor = new DeCryptor();
        String decrptkey = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonElement> call = apiInterface.getPasscount (getUrl, decrptkey);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if(page == 1) {
                    progressDialog.dismiss();
                }
                // A response for a replaced adapter is dropped without touching loading, so it
                // cannot clear the flag of the request that belongs to the current adapter.
                if (reqadapter != adapter) {
                    return;
                }
                loading = false;
                // A 403 response clears loading but adds no rows and leaves the counts and paging
                // as they were.
                if (response.code() == 403) {

                } else {
                    if (response.body() != null) {
                        if (response.body().isJsonObject()) {
                            JsonObject mainobj = response.body().getAsJsonObject();
                            if(mainobj.has("data")){
                                JsonArray dataarray = mainobj.getAsJsonArray("data");
                                if(dataarray.size()>0){
                                    for(int i = 0;i<dataarray.size();i++){
                                        JsonObject jobj = dataarray.get(i).getAsJsonObject();
                                        JsonArray detailarray = jobj.getAsJsonArray("pass_request_details");
                                        JsonObject allstatusobj = jobj.getAsJsonObject("all_pass_status");

                                        // Each row's all_pass_status must hold integer Returned,
                                        // Issued, Pending and Requested fields; a missing one
                                        // throws.
                                        returnedcnt = returnedcnt + allstatusobj.get("Returned").getAsInt();
                                        issuedcnt = issuedcnt + allstatusobj.get("Issued").getAsInt();
                                        pendingcnt = pendingcnt + allstatusobj.get("Pending").getAsInt();
                                        requestedcnt = requestedcnt + allstatusobj.get("Requested").getAsInt();

                                        passcount.add(String.valueOf(allstatusobj.get("Issued").getAsInt())) ;

                                        // Only the branch matching the active tab runs, so each
                                        // row's count string is the all_pass_status value for that
                                        // tab's status.
                                        if(status.equalsIgnoreCase("returned")) {
                                            // contains compares the JSON content, so a row
                                            // repeated within one response is added only once.
                                            if(!returnedjson.contains(jobj)) {
                                                returnedjson.add(jobj);
                                                returnedpasscount.add(String.valueOf(allstatusobj.get("Returned").getAsInt()));
                                            }
                                        }

                                        if(status.equalsIgnoreCase("issued")) {
                                            if(!returnedjson.contains(jobj)) {
                                                returnedjson.add(jobj);
                                                returnedpasscount.add(String.valueOf(allstatusobj.get("Issued").getAsInt()));
                                            }
                                        }
                                        if(status.equalsIgnoreCase("requested")) {
                                            if(!returnedjson.contains(jobj)) {
                                                returnedpasscount.add(String.valueOf(allstatusobj.get("Requested").getAsInt()));
                                                returnedjson.add(jobj);
                                            }
                                        }

                                        if(status.equalsIgnoreCase("pending")) {
                                            if(!returnedjson.contains(jobj)) {
                                                returnedjson.add(jobj);
                                                returnedpasscount.add(String.valueOf(allstatusobj.get("Pending").getAsInt()));
                                            }
                                        }
                                    }
                                }
                                // Runs whenever data is present, even when it is empty; the
                                // adapter receives only this response's rows and their counts.
                                adapter.addItems(returnedjson,returnedpasscount);
                            }

                            // The tab counters show the server's global totals, not the per-row
                            // sums kept above.
                            if(mainobj.has("global_pass_status")){
                                JsonObject statusobj = mainobj.getAsJsonObject("global_pass_status");
                                txtissued.setText(String.valueOf(statusobj.get("Issued").getAsInt()));
                                txtreturned.setText(String.valueOf(statusobj.get("Returned").getAsInt()));
                                txtpending.setText(String.valueOf(statusobj.get("Pending").getAsInt()));
                                txtrequested.setText(String.valueOf(statusobj.get("Requested").getAsInt()));
                            }



                            // currentpage and totalpage drive the scroll listener; without meta
                            // they keep their previous values.
                            if(mainobj.has("meta")){
                                JsonObject metaobj = mainobj.getAsJsonObject("meta");
                                JsonObject paginationobj = metaobj.getAsJsonObject("pagination");
                                currentpage = paginationobj.get("current_page").getAsInt();
                                totalpage = paginationobj.get("total_pages").getAsInt();
                            }


                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A failed request clears loading only if it still belongs to the current adapter,
                // so scrolling can retry the same page.
                if (page == 1) {
                    progressDialog.dismiss();
                }
                if (reqadapter == adapter) {
                    loading = false;
                }
            }
        });

    }

    /**
     * Fetches status totals for the visit date and then reloads the list; a missing body or any
     * code other than 202 does neither.
     */
    public void getPasscount(){
        String getUrl  = utils.getBaseurl()+"api/admin/pass_request/status?visit_date="+vistdate;

        final DeCryptor decryptor = new DeCryptor();
        String decrptkey = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonElement> call = apiInterface.getPasscount (getUrl, decrptkey);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.code()==202) {
                        if (response.body().isJsonObject()) {
                            JsonObject ress = response.body().getAsJsonObject();
                            JsonObject jobj = ress.get("data").getAsJsonObject();

                            txtissued.setText(jobj.get("Issued").getAsString());
                            txtreturned.setText(jobj.get("Returned").getAsString());

                            // Pending is derived here as issued minus returned; for example, 10
                            // issued and 4 returned shows 6.
                            int pendingcnt = Integer.parseInt(jobj.get("Issued").getAsString()) - Integer.parseInt(jobj.get("Returned").getAsString());
                            txtpending.setText(String.valueOf(pendingcnt));
                        }
                    // Reloads page 1 without filter parameters only after the totals request has
                    // answered with 202.
                    getPassreqlist("");
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
            }
        });

    }



    /**
     * Stores this instance in the static field; onCreateView calls this before building anything
     * else.
     */
    public void awake() {
        visitorPassrequestFragment = this;
    }


}

/*
 * Lets a user view and add the materials used on a work order, in one of two modes picked by the
 * apimaterial setting. onCreateView binds the views, reads the work order and department ids from
 * the arguments, and starts getWorkOrderData. That call's response sets workorderid, which the
 * material table load and both save calls need. Typing in the material field is debounced through
 * a Handler into a search, and each search response rebuilds parallel lists that a picked
 * suggestion indexes by position. Dialogs for batches, stores, manufacturers and suppliers fill
 * matching id/name arrays, and the save button checks the form before posting and reloading the
 * table.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Adapter.WorkMaterial_adapter;
import com.lorsarix.lorsarix.Model.ManufacturerDetails;
import com.lorsarix.lorsarix.Model.ManufacturerResponse;
import com.lorsarix.lorsarix.Model.MaterialApiDetails;
import com.lorsarix.lorsarix.Model.MaterialApiResponse;
import com.lorsarix.lorsarix.Model.MaterialDetails;
import com.lorsarix.lorsarix.Model.MaterialReciept;
import com.lorsarix.lorsarix.Model.MaterialRecieptDetails;
import com.lorsarix.lorsarix.Model.MaterialResponse;
import com.lorsarix.lorsarix.Model.StoreItem;
import com.lorsarix.lorsarix.Model.StoreItemDetails;
import com.lorsarix.lorsarix.Model.SuppiliersData;
import com.lorsarix.lorsarix.Model.SuppliersResponse;
import com.lorsarix.lorsarix.Model.ViewMaterial;
import com.lorsarix.lorsarix.Model.WorkData;
import com.lorsarix.lorsarix.Model.WorkOrderdata_response;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.AutoSuggestAdapterOne;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form state is kept in fields that click listeners and Retrofit callbacks share. Retrofit
 * delivers enqueue callbacks on the Android main thread, so those callbacks can touch views
 * directly.
 */
public class WorkOrder_material extends Fragment {


    TextView date, materialname, serialno;
    AppCompatAutoCompleteTextView materialcode;
    EditText quantity, description, price, edt_serialno;
    APIServices apiInterface;
    SharedPrefManager sharedPrefManager;
    AppUtils utils;
    ProgressDialog progressDialog;
    /**
     * selecteddate holds the yyyy-MM-dd form that is sent to the server, while the date view shows
     * a display format. slectedunit and slecteditemprice are set only when a suggestion is picked
     * in API mode.
     */
    String selectedbatch, selecteddate, slectedunit, slecteditemprice, txtprice;
    /**
     * These lists run in parallel: index i in each one describes the same search result. Every
     * search response replaces them with new lists, so a picked suggestion position must refer to
     * the latest response.
     */
    ArrayList<String> material_id;
    ArrayList<String> material_code;
    ArrayList<String> batchlist;
    ArrayList<String> material_name;
    ArrayList<String> material_type;
    ArrayList<String> materialstck;
    ArrayList<String> materialprice;
    ArrayList<String> unit;
    /**
     * Holds the per-material stock flag from getmateriallist. Together with the material type, the
     * values 0 and 1 decide which fields are shown and which rules the save button applies.
     */
    ArrayList<Integer> validatestoke;
    /**
     * An empty materialtype means no non-API material has been picked yet; the serial click and
     * the save checks use that. An empty store_id means no store has been chosen, which blocks
     * searching and saving in API mode.
     */
    String materialid, workorderid,workdepartment_id, txtqty = "", manufacturerid, supplierid, txtname = "", txtdescription = "",
            materialtype = "", store_id = "",
            materialrecieptid, id_2 = "";
    /**
     * availstock is parsed from the stock value of the picked API item, and the save button
     * compares the typed quantity against it.
     */
    double availstock = 0;
    /**
     * Starts at 1 and is overwritten from validatestoke whenever a suggestion is picked.
     */
    int validate_stoke = 1;

    /**
     * These arrays come in index-matched pairs or triples. sbatchlist, batchname and receiptid are
     * filled together by getMaterialReciept, mamu_name and manu_id by getManufacturer,
     * supplier_name and supplier_id by getSuppliers, and storename and storeid by getStore.
     */
    String[] sbatchlist, mamu_name, manu_id, supplier_name, supplier_id, batchname, storename, storeid, receiptid;
    Button btn_saveevent;
    TextView manufactr, store, supplier, store_api;
    TextView label_des, label_quantity, label_serial, label_code;
    LinearLayout lyt;
    LinearLayout lyt_store, lyt_price, lyt_manu, lyt_supplier, lyt_storeapi;
    WorkMaterial_adapter adapter;
    RecyclerView upcomingevent_list;
    /**
     * Holds the mode flag read from AppUtils, as the text "true" or "false". Most branches in this
     * class compare against it.
     */
    String apimaterial;
    /**
     * The shared alert dialog and its views are static. Each callalertdialog call replaces them
     * with a newly built dialog.
     */
    public static Dialog dialog;
    static Button ok, cancel;
    static TextView errormsg;

    /**
     * This handler is created near the end of onCreateView. The text watcher posts debounce
     * messages to it.
     */
    private Handler handler;
    private AutoSuggestAdapterOne autoSuggestAdapter;
    /**
     * The message code only has to be distinct within this handler. The delay is in milliseconds,
     * so a search fires half a second after the last keystroke.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 500;
    private static final long AUTO_COMPLETE_DELAY = 500L;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.workorder_material, container, false);
        initView(view);

        // utils is created here, before apimaterial is read. The network methods reuse this
        // instance to get the base URL.
        utils = new AppUtils(getActivity());
        apimaterial = utils.getApimaterial();
        // Each required-field label is built from HTML so that the field name and a trailing
        // asterisk can have different colors.
        label_code.setText(Html.fromHtml("<font color=#000000>Material Code</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        label_serial.setText(Html.fromHtml("<font color=#000000>Batch/Serial No</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        label_quantity.setText(Html.fromHtml("<font color=#000000>Quantity</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        label_des.setText(Html.fromHtml("<font color=#000000>Description</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        // The API-mode store picker row is shown only when the flag equals "true".
        if (apimaterial.equals("true")) {
            lyt_storeapi.setVisibility(View.VISIBLE);
        } else{
            lyt_storeapi.setVisibility(View.GONE);
        }
        upcomingevent_list.setHasFixedSize(true);
        // "id" is appended to the work order data URL, and "workdepartmentid" is sent with the
        // batch receipt search. Without arguments, id_2 stays "" and the URL ends at the trailing
        // slash.
        if (getArguments() != null) {
                id_2 = getArguments().getString("id");
                workdepartment_id =  getArguments().getString("workdepartmentid");

        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RetrofitClient retrofitClient = new RetrofitClient();
        sharedPrefManager = new SharedPrefManager(getActivity());
        // apiInterface must exist before getWorkOrderData runs, because that call and every later
        // request use it.
        apiInterface = retrofitClient.getClient().create(APIServices.class);

        upcomingevent_list.setLayoutManager(layoutManager);
        // Starts the load chain. workorderid stays null until this response arrives, and the
        // material table and save URLs embed it.
        getWorkOrderData();

        // The date defaults to today. The same instant is formatted twice: in the day, short
        // month, year style for display and in yyyy-MM-dd for the request.
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
        String strDate = dateFormat.format(c.getTime());
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        selecteddate = dateFormat1.format(c.getTime());
        date.setText(strDate);
        // Listeners are attached only after initView has bound every view they refer to.
        initListener();
        autoSuggestAdapter = new AutoSuggestAdapterOne(getActivity(),
                android.R.layout.simple_list_item_1);

        // The dropdown begins filtering once at least two characters have been typed.
        materialcode.setThreshold(2);
        materialcode.setAdapter(autoSuggestAdapter);
        // The clicked position is used directly as an index into the parallel lists from the
        // latest search. The adapter's data order must therefore match those lists.
        materialcode.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Hides the soft keyboard so the filled-in fields below are visible after
                        // a pick.
                        InputMethodManager inputManager = (InputMethodManager)
                                getActivity().getSystemService(
                                        Context.INPUT_METHOD_SERVICE);

                        inputManager.hideSoftInputFromWindow(
                                materialcode.getWindowToken(),
                                0);
                        // In API mode each pick copies the item's code, name, batch, unit, stock
                        // and purchase price. The batch goes straight into serialno, so no receipt
                        // lookup is needed.
                        if(apimaterial.equals("true")){

                            materialcode.setText(material_code.get(position));
                            materialid = material_id.get(position);
                            materialname.setText(material_name.get(position));
                            serialno.setText(batchlist.get(position));
                            slectedunit = unit.get(position);
                            validate_stoke = validatestoke.get(position);
                            // The stock text becomes a double for the quantity check on save. For
                            // example, a stock of "4.0" makes availstock 4.0.
                            availstock =  Double.parseDouble(materialstck.get(position));
                            slecteditemprice =  materialprice.get(position);

                        }else{
                            // In non-API mode the code list holds "code name" text, so that
                            // combined string fills the field.
                            materialcode.setText(material_code.get(position));
                            materialid = material_id.get(position);
                            materialrecieptid = null; // an earlier material's batch no longer applies
                            materialname.setText(material_name.get(position));
                            materialtype = material_type.get(position);
                            validate_stoke = validatestoke.get(position);
                            // Quantity is locked at 1 in both branches. A Consumption material
                            // with stock flag 0 gets the typed serial field plus the store,
                            // manufacturer, price and supplier rows. Every other case hides those
                            // rows and uses the batch picker instead.
                            if ((validatestoke.get(position) == 0) && materialtype.equalsIgnoreCase("Consumption")) {
                                quantity.setText("1");
                                quantity.setEnabled(false);
                                edt_serialno.setVisibility(View.VISIBLE);
                                serialno.setVisibility(View.GONE);
                                lyt_manu.setVisibility(View.VISIBLE);
                                lyt_store.setVisibility(View.VISIBLE);
                                lyt_price.setVisibility(View.VISIBLE);
                                lyt_supplier.setVisibility(View.VISIBLE);
                            } else {
                                quantity.setText("1");
                                quantity.setEnabled(false);
                                lyt_manu.setVisibility(View.GONE);
                                edt_serialno.setVisibility(View.GONE);
                                lyt_store.setVisibility(View.GONE);
                                serialno.setVisibility(View.VISIBLE);
                                lyt_price.setVisibility(View.GONE);
                                lyt_supplier.setVisibility(View.GONE);
                            }
                            // Loads the batches for the chosen material, so the serialno dialog
                            // lists this material's receipts.
                            getMaterialReciept();
                        }

                    }
                });
        // Touching the field opens the dropdown with the current suggestions. Returning false lets
        // normal touch handling such as focus and cursor placement still happen.
        materialcode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                materialcode.showDropDown();

                return false;
            }
        });
        materialcode.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence s,
                            int start,
                            int count,
                            int after)
                    {

                    }

                    @Override
                    public void onTextChanged(
                            CharSequence s,
                            int start,
                            int before,
                            int count)
                    {
                        // Debounce the material search while the user is typing
                        handler.removeMessages(
                                TRIGGER_AUTO_COMPLETE);
                        handler.sendEmptyMessageDelayed(
                                TRIGGER_AUTO_COMPLETE,
                                AUTO_COMPLETE_DELAY);
                    }

                    @Override
                    public void afterTextChanged(Editable s)
                    {
                    }
                });

        // Runs when a debounce message fires after typing stops. It searches with the field's
        // current text, and in API mode it first requires a chosen store.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(materialcode.getText())) {
                        if(apimaterial.equals("true")){
                            if(store_id.equals("")){
                                callalertdialog("Please select store");
                            }else{
                                getmateriallistfromapi(materialcode.getText().toString());
                            }

                        }else{
                            getmateriallist(materialcode.getText().toString());
                        }

                    }
                }
                // Returning false reports the message as not consumed. Handler then calls its own
                // handleMessage, which does nothing in the base class.
                return false;
            }
        });
        return view;
    }

    /**
     * Wires every tap on the form. Most taps start a network call whose response opens a picker
     * dialog.
     */
    public void initListener() {
        // The batch dialog opens only after a non-API material has set materialtype and
        // getMaterialReciept has filled sbatchlist. An empty batch list shows a toast instead.
        serialno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!materialtype.equals("")){
                    if (sbatchlist.length != 0) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setItems(sbatchlist, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                // The tapped index selects the same entry in batchname and
                                // receiptid. This keeps the batch shown, the batch sent and the
                                // receipt id consistent.
                                serialno.setText(batchname[item]);
                                selectedbatch = batchname[item];
                                materialrecieptid = receiptid[item];
                            }
                        });
                        builder.show();
                    } else {
                        Toast.makeText(getActivity(), "No Result Found..", Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(getActivity(), "No Result Found..", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The picker opens on today. Its maximum date is one second before now, so today and
        // earlier days can be picked but future days cannot.
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mMonth = c.get(Calendar.MONTH);
                int mlenderYear = c.get(Calendar.YEAR);
                DatePickerDialog datePicker = new DatePickerDialog(getActivity(), currdate, mlenderYear, mMonth, mDay);
                datePicker.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                datePicker.show();
            }
        });

        // Tapping the field searches with an empty key. In API mode that search also needs a
        // chosen store.
        materialcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(apimaterial.equals("true")){
                    if(store_id.equals("")){
                        callalertdialog("Please select store");
                    }else{
                        getmateriallistfromapi("");
                    }

                }else{
                    getmateriallist("");
                }

            }
        });

        // The manufacturer list is fetched again each time the field is tapped.
        manufactr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getManufacturer();
            }
        });

        // Both store fields open the same dialog. getStore decides which field shows the chosen
        // name based on the mode.
        store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getStore();
            }
        });
        store_api.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getStore();
            }
        });
        // The supplier list is fetched again each time the field is tapped.
        supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSuppliers();
            }
        });

        // Collects the form and applies the rules for the current mode. The first empty or invalid
        // field gets focus and an alert, and only a fully valid form reaches a save method.
        btn_saveevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtqty = quantity.getText().toString();
                // An empty quantity counts as 0 for the stock comparison. The separate empty-text
                // check still rejects it in API mode.
                double turpqty;
                if(!txtqty.equals("")){
                    turpqty = Double.parseDouble(txtqty);

                }else{
                    turpqty = 0;
                }
                txtdescription = description.getText().toString();
                txtname = materialname.getText().toString();
                txtprice = price.getText().toString();
                // Non-API mode: the material type and stock flag set by the last pick decide which
                // fields are required.
                if(apimaterial.equals("false")){
                    if (materialtype.equals("")) {
                        materialcode.requestFocus();
                        callalertdialog("Please select Material Code");
                    } else if (materialtype.equals("Item") || (materialtype.equals("Consumption") && validate_stoke == 1)) {
                        if (serialno.getText().toString().equals("")) {
                            serialno.requestFocus();
                            callalertdialog("Please select Batch/Serial No");
                        } else if (description.getText().toString().equals("")) {
                            description.requestFocus();
                            callalertdialog("Please enter Description");
                        } else {
                            savematerial();
                        }
                    } else if (materialtype.equals("Consumption") && validate_stoke == 0) {
                        if(price.getText().toString().equals("")){
                            price.requestFocus();
                            callalertdialog("Please enter Price");
                        }else if (edt_serialno.getText().toString().equals("")) {
                            edt_serialno.requestFocus();
                            callalertdialog("Please enter Batch/Serial No");
                        } else if (store.getText().toString().equals("")) {
                            store.requestFocus();
                            callalertdialog("Please select store");

                        } else if (manufactr.getText().toString().equals("")) {
                            manufactr.requestFocus();
                            callalertdialog("Please select manufacturer");

                        }else if(supplier.getText().toString().equals("")){
                            supplier.requestFocus();
                            callalertdialog("Please select supplier");
                        }
                        else if (description.getText().toString().equals("")) {
                            description.requestFocus();
                            callalertdialog("Please enter description");

                        }
                        else {
                            savematerial();
                        }
                    }
                }else{
                    // API mode checks the store, the picked material name, the quantity, the stock
                    // and then the description. For example, with availstock 3.0 and quantity "5",
                    // 5 > 3.0, so the alert reads "Available stock is 3.0".
                    if(store_id.equals("")){
                        store.requestFocus();
                        callalertdialog("Please select store");
                    }else if (txtname.equals("")) {
                        materialcode.requestFocus();
                        callalertdialog("Please select material");
                    }else if(txtqty.equals("")){
                        quantity.requestFocus();
                        callalertdialog("Please choose quantity");
                    }else if(turpqty>availstock){
                        String mess = "Available stock is "+   String.valueOf(availstock);
                        quantity.requestFocus();
                        callalertdialog(mess);
                    }else if (txtdescription.equals("")) {
                        description.requestFocus();
                        callalertdialog("Please enter description");
                    } else {
                        savematerialwithapi();
                    }
                }

            }
        });
    }

    /**
     * Builds a new untitled dialog from the exitapp_fragment layout to show msg. It cannot be
     * dismissed by back or an outside touch, so the user must press OK or Cancel, which both just
     * close it.
     */
    private void callalertdialog(String msg){
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.exitapp_fragment);
        dialog.setCancelable(false);
        ok = (Button) dialog.findViewById(R.id.ok);
        cancel = (Button) dialog.findViewById(R.id.cancel);
        errormsg = (TextView) dialog.findViewById(R.id.errormsg);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        errormsg.setText(msg);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Binds every view field from the inflated layout. It must run before any listener, label or
     * visibility call touches these fields.
     */
    public void initView(View v) {
        label_des = (TextView) v.findViewById(R.id.label_des);
        label_quantity = (TextView) v.findViewById(R.id.label_quantity);
        label_serial = (TextView) v.findViewById(R.id.label_serial);
        label_code = (TextView) v.findViewById(R.id.label_code);
        btn_saveevent = (Button) v.findViewById(R.id.btn_saveevent);
        lyt_storeapi = (LinearLayout) v.findViewById(R.id.lyt_storeapi);
        lyt_price = (LinearLayout) v.findViewById(R.id.lyt_price);
        lyt_store = (LinearLayout) v.findViewById(R.id.lyt_store);
        lyt_supplier = (LinearLayout) v.findViewById(R.id.lyt_supplier);
        lyt_manu = (LinearLayout) v.findViewById(R.id.lyt_manu);
        lyt = (LinearLayout) v.findViewById(R.id.lyt);
        upcomingevent_list = (RecyclerView) v.findViewById(R.id.upcomingevent_list);
        store = (TextView) v.findViewById(R.id.txt_store);
        store_api = (TextView) v.findViewById(R.id.txt_storeapi);
        manufactr = (TextView) v.findViewById(R.id.txt_manufactr);
        supplier = (TextView) v.findViewById(R.id.txt_supplier);
        date = (TextView) v.findViewById(R.id.txt_date);
        materialcode = (AppCompatAutoCompleteTextView) v.findViewById(R.id.txt_materialcode);
        materialname = (TextView) v.findViewById(R.id.txt_materialname);
        serialno = (TextView) v.findViewById(R.id.txt_serailno);
        edt_serialno = (EditText) v.findViewById(R.id.edt_serailno);
        quantity = (EditText) v.findViewById(R.id.txt_quantity);
        description = (EditText) v.findViewById(R.id.txtdes);
        price = (EditText) v.findViewById(R.id.txt_price);
    }

    /**
     * Loads the work order named by id_2, with a blocking progress dialog shown. Only an HTTP 200
     * is treated as success here; the other calls also accept 201.
     */
    public void getWorkOrderData() {
        progressDialog = new ProgressDialog(
                getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        AppUtils utils = new AppUtils(getActivity());
        String baseurl = utils.getBaseurl();
        String url = baseurl +
                "/api/admin/work_order/data/" + id_2;
        DeCryptor decryptor = new DeCryptor();
        // The stored token is decrypted again for every request and sent as the first API
        // argument.
        String sptoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<WorkOrderdata_response> call = apiInterface.workorderdetailforid(sptoken, url);
        call.enqueue(new Callback<WorkOrderdata_response>() {
            @Override
            public void onResponse(Call<WorkOrderdata_response> call, Response<WorkOrderdata_response> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    WorkData data = response.body().getData();
                    // workorderid is set here, and the table load and both save URLs depend on it.
                    workorderid = data.getId();

                    // The add-material area is shown only when the status, compared without case,
                    // is Assigned or WIP. String.valueOf turns a null status into "null", which
                    // hides the area.
                    if (String.valueOf(data.getStatus()).equalsIgnoreCase("Assigned") || (String.valueOf(data.getStatus())).equalsIgnoreCase("WIP")) {
                        lyt.setVisibility(View.VISIBLE);
                    } else {
                        lyt.setVisibility(View.GONE);
                    }
                    // These two calls run only after workorderid is known, which is why they sit
                    // in this callback.
                    getallmaterial();
                    getmateriallist("");
                }
            }

            @Override
            public void onFailure(Call<WorkOrderdata_response> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }

    /**
     * API-mode search. The key is URL-encoded with Uri.encode and sent along with store_id. A 200
     * or 201 response rebuilds the API-item lists and the suggestion texts.
     */
    public void getmateriallistfromapi(String key) {
        String baseurl = utils.getBaseurl();
        String url = baseurl + "/api/admin/material/apiItems/material?q=" + Uri.encode(key);
        DeCryptor decryptor = new DeCryptor();
        String sptoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<MaterialApiResponse> call = apiInterface.getmateriallistfromapi(sptoken, url, store_id);
        call.enqueue(new Callback<MaterialApiResponse>() {
            @Override
            public void onResponse(Call<MaterialApiResponse> call, Response<MaterialApiResponse> response) {
                if (response.code() == 201 || response.code() == 200) {
                    List<MaterialApiDetails> details = response.body().getItems();
                    material_id = new ArrayList<>();
                    material_code = new ArrayList<>();
                    material_name = new ArrayList<>();
                    batchlist = new ArrayList<>();
                    materialstck = new ArrayList<>();
                    unit = new ArrayList<>();
                    materialprice = new ArrayList<>();
                    List<String> countries = new ArrayList<String>();
                    for (int i = 0; i < details.size(); i++) {

                        material_id.add(String.valueOf(details.get(i).getId()));
                        material_code.add(String.valueOf(details.get(i).getItemCode()));
                        material_name.add(String.valueOf(details.get(i).getItemDesc()));
                        batchlist.add(String.valueOf(details.get(i).getBatchNo()));
                        materialstck.add(String.valueOf(details.get(i).getStock()));
                        unit.add(String.valueOf(details.get(i).getIssueUnit()));
                        materialprice.add(String.valueOf(details.get(i).getPurchaseCost()));
                        // Each suggestion shows code, name and batch separated by spaces. For
                        // example, code "M1", name "Bolt" and batch "B7" give "M1 Bolt B7".
                        countries.add(material_code.get(i) + " " + material_name.get(i)+ " "+batchlist.get(i));

                    }
                    // The adapter gets the new suggestions and is told to refresh, so the open
                    // dropdown shows them.
                    autoSuggestAdapter.setData(countries);
                    autoSuggestAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<MaterialApiResponse> call, Throwable t) {

            }
        });
    }
    /**
     * Non-API search by key. A 200 or 201 response rebuilds the id, code, name, type and
     * stock-flag lists in the same order as the items.
     */
    public void getmateriallist(String key) {
        String baseurl = utils.getBaseurl();
        String url = baseurl + "api/admin/material/search/material?q=" + Uri.encode(key);
        DeCryptor decryptor = new DeCryptor();
        String sptoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<MaterialResponse> call = apiInterface.getmateriallist(sptoken, url);
        call.enqueue(new Callback<MaterialResponse>() {
            @Override
            public void onResponse(Call<MaterialResponse> call, Response<MaterialResponse> response) {
                if (response.code() == 201 || response.code() == 200) {
                    List<MaterialDetails> details = response.body().getItems();
                    material_id = new ArrayList<>();
                    material_code = new ArrayList<>();
                    material_name = new ArrayList<>();
                    material_type = new ArrayList<>();
                    validatestoke = new ArrayList<>();
                    // The adapter is pointed at the new empty list first, so a response with no
                    // items leaves it with no stale suggestions.
                    autoSuggestAdapter.setData(material_code);
                    if (details.size() != 0) {
                        for (int i = 0; i < details.size(); i++) {

                            material_id.add(String.valueOf(details.get(i).getId()));
                            // Code and name are joined with a space, and this joined text is what
                            // the dropdown shows and what a pick puts in the field.
                            material_code.add(details.get(i).getCode() + " " + details.get(i).getName());
                            material_name.add(String.valueOf(details.get(i).getName()));
                            material_type.add(String.valueOf(details.get(i).getMaterialType()));
                            validatestoke.add(details.get(i).getValidateStock());
                        }
                        autoSuggestAdapter.setData(material_code);
                        autoSuggestAdapter.notifyDataSetChanged();
                    } else {
                        // Runs only when the response has zero items, after the lists have been
                        // reset.
                        Toast.makeText(getActivity(), "No Result found..", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<MaterialResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches all manufacturers behind a blocking progress dialog and shows their names in a
     * themed list dialog. The chosen index sets the shown name and manufacturerid.
     */
    public void getManufacturer() {
        progressDialog = new ProgressDialog(
                getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String baseurl = utils.getBaseurl();
        String url = baseurl +
                "/api/admin/manufacturer/search/manufacturer";
        DeCryptor decryptor = new DeCryptor();
        String sptoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<ManufacturerResponse> call = apiInterface.getManufacturer(sptoken, url);
        call.enqueue(new Callback<ManufacturerResponse>() {
            @Override
            public void onResponse(Call<ManufacturerResponse> call, Response<ManufacturerResponse> response) {
                progressDialog.dismiss();
                if (response.code() == 201 || response.code() == 200) {
                    List<ManufacturerDetails> details = response.body().getItems();

                    // Both arrays are sized to the response, so index i of each refers to the same
                    // manufacturer.
                    manu_id = new String[details.size()];
                    mamu_name = new String[details.size()];
                    for (int i = 0; i < details.size(); i++) {
                        manu_id[i] = String.valueOf(details.get(i).getId());
                        mamu_name[i] = String.valueOf(details.get(i).getName());
                    }

                    Context wrapper = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                    AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
                    View titleView = getLayoutInflater().inflate(R.layout.titlebar, null);
                    builder.setCustomTitle(titleView);
                    TextView title = titleView.findViewById(R.id.titletxt);
                    title.setText("Select Manufacturer");
                    builder.setItems(mamu_name, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            manufactr.setText(mamu_name[item]);
                            manufacturerid = manu_id[item];
                        }
                    });
                    builder.show();
                }
            }

            @Override
            public void onFailure(Call<ManufacturerResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fetches the store list, copies it into the storeid and storename fields, and opens a picker.
     * The pick sets store_id, which gates API-mode searching and saving.
     */
    public void getStore() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        AppUtils utils = new AppUtils(getActivity());
        String baseurl = utils.getBaseurl();
        String url = baseurl + "/api/admin/work_department/search/work_department";
        DeCryptor decryptor = new DeCryptor();
        String sptoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<StoreItem> call = apiInterface.getStore(sptoken, url);
        call.enqueue(new Callback<StoreItem>() {
            @Override
            public void onResponse(Call<StoreItem> call, Response<StoreItem> response) {
                progressDialog.dismiss();
                if (response.code() == 201 || response.code() == 200) {
                    List<StoreItemDetails> storedetails = response.body().getItems();
                    // These locals hide the fields with the same names, so the fields are written
                    // through WorkOrder_material.this.
                    ArrayList<String> storeid = new ArrayList<>();
                    ArrayList<String> storename = new ArrayList<>();
                    for (int i = 0; i < storedetails.size(); i++) {
                        storeid.add(String.valueOf(storedetails.get(i).getStoreId()));
                        storename.add(storedetails.get(i).getName());
                    }
                    WorkOrder_material.this.storeid = new String[storeid.size()];
                    WorkOrder_material.this.storename = new String[storeid.size()];
                    for (int i = 0; i < storeid.size(); i++) {
                        WorkOrder_material.this.storeid[i] = String.valueOf(storeid.get(i));
                        WorkOrder_material.this.storename[i] = String.valueOf(storename.get(i));
                    }

                    Context wrapper = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                    AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
                    View titleView = getLayoutInflater().inflate(R.layout.titlebar, null);
                    builder.setCustomTitle(titleView);
                    TextView title = titleView.findViewById(R.id.titletxt);
                    title.setText("Select store");

                    builder.setItems(WorkOrder_material.this.storename, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            // store_id is set in both modes. Only the field that shows the name
                            // depends on the mode.
                            store_id = WorkOrder_material.this.storeid[item];
                            if(apimaterial.equals("true")){
                                store_api.setText(WorkOrder_material.this.storename[item]);
                            }else{
                                store.setText(WorkOrder_material.this.storename[item]);
                            }

                        }
                    });
                    builder.show();
                }
            }

            @Override
            public void onFailure(Call<StoreItem> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Fetches all suppliers and opens a picker. The chosen index sets both the shown name and
     * supplierid.
     */
    public void getSuppliers() {
        progressDialog = new ProgressDialog(
                getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String baseurl = utils.getBaseurl();
        String url = baseurl +
                "/api/admin/supplier/search/supplier";
        DeCryptor decryptor = new DeCryptor();
        String sptoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<SuppliersResponse> call = apiInterface.getsuppliersdetails(sptoken, url);
        call.enqueue(new Callback<SuppliersResponse>() {
            @Override
            public void onResponse(Call<SuppliersResponse> call, Response<SuppliersResponse> response) {
                progressDialog.dismiss();
                if (response.code() == 201 || response.code() == 200) {
                    List<SuppiliersData> details = response.body().getItems();
                    supplier_id = new String[details.size()];
                    supplier_name = new String[details.size()];
                    for (int i = 0; i < details.size(); i++) {
                        supplier_id[i] = String.valueOf(details.get(i).getId());
                        supplier_name[i] = String.valueOf(details.get(i).getName());
                    }

                    Context wrapper = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                    AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
                    View titleView = getLayoutInflater().inflate(R.layout.titlebar, null);
                    builder.setCustomTitle(titleView);
                    TextView title = titleView.findViewById(R.id.titletxt);
                    title.setText("Select Supplier");
                    builder.setItems(supplier_name, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            supplier.setText(supplier_name[item]);
                            supplierid = supplier_id[item];
                        }
                    });
                    builder.show();
                }
            }

            @Override
            public void onFailure(Call<SuppliersResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Stores the picked day in two forms: yyyy-MM-dd in selecteddate for the request, and the
     * display format in the date view.
     */
    final DatePickerDialog.OnDateSetListener currdate = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            final Calendar c = Calendar.getInstance();
            // DatePicker months are zero-based, the same as Calendar, so the month can be passed
            // straight through.
            c.set(year, monthOfYear, dayOfMonth);
            SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            selecteddate = dff.format(c.getTime());
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
            String strDate = dateFormat.format(c.getTime());
            date.setText(strDate);

        }
    };

    /**
     * Fetches the receipts for materialid within workdepartment_id. Each receipt becomes one
     * selectable batch.
     */
    public void getMaterialReciept() {
        progressDialog = new ProgressDialog(
                getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String baseurl = utils.getBaseurl();
        String url = baseurl +
                "/api/admin/material/search/material_receipt";
        DeCryptor decryptor = new DeCryptor();
        String sptoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<MaterialReciept> call = apiInterface.getMaterialRef(sptoken, url, materialid,workdepartment_id);
        call.enqueue(new Callback<MaterialReciept>() {
            @Override
            public void onResponse(Call<MaterialReciept> call, Response<MaterialReciept> response) {
                progressDialog.dismiss();
                if (response.code() == 201 || response.code() == 200) {
                    List<MaterialRecieptDetails> details = response.body().getItems();
                    // The arrays are created even for zero items, so a later serialno tap sees
                    // length 0 and shows the no-result toast.
                    sbatchlist = new String[details.size()];
                    batchname = new String[details.size()];
                    receiptid = new String[details.size()];
                    if (details.size() != 0) {
                        for (int i = 0; i < details.size(); i++) {
                            // The label joins serial number, name, manufacturer name and expiry
                            // date with " - ". Only the name part is kept in batchname.
                            String labelname = details.get(i).getSerialNo() + " - " + details.get(i).getName() + " - " +
                                    details.get(i).getManufacturer().getName() + " - " +
                                    details.get(i).getExpiryDate();
                            // The picked batch's receipt id becomes materialrecieptid.
                            receiptid[i] = String.valueOf(details.get(i).getId());
                            sbatchlist[i] = labelname;
                            batchname[i] = details.get(i).getName();
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<MaterialReciept> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Posts one API-mode material line: date, name, id, item price, quantity, description, store,
     * unit and batch. A 200 or 201 response clears the form and reloads the table.
     */
    public void savematerialwithapi(){
        progressDialog = new ProgressDialog(
                getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String baseurl = utils.getBaseurl();
        String url = baseurl +
                "/api/admin/work_order/work_order/adminmateriallistdetails_add/" + workorderid;
        // The batch is re-read from serialno, which an API-mode pick filled from the item's batch
        // number.
        selectedbatch = serialno.getText().toString();
        DeCryptor decryptor = new DeCryptor();
        String sptoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());


        Call<JsonObject> call = apiInterface.storeMaterialwithapi(sptoken, url,
                selecteddate,txtname,
                materialid,
                slecteditemprice,
                txtqty,
                txtdescription,
                store_id,
                slectedunit,
                selectedbatch);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // store_id and the store_api text are not cleared here, so the chosen store
                // carries into the next entry.
                progressDialog.dismiss();
                if (response.code() == 201 || response.code() == 200) {
                    price.setText("");
                    manufactr.setText("");
                    supplier.setText("");
                    store.setText("");
                    materialname.setText("");
                    quantity.setText("");
                    materialcode.setText("");
                    serialno.setText("");
                    description.setText("");
                    Toast.makeText(getActivity(), "Updated Successfully..", Toast.LENGTH_LONG).show();
                    getallmaterial();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }

    /**
     * Loads the materials already recorded on the work order. The raw body is read as text and
     * parsed with Gson into a list of ViewMaterial.
     */
    public void getallmaterial() {
        progressDialog = new ProgressDialog(
                getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String baseurl = utils.getBaseurl();
        String url = baseurl +
                "/api/admin/work_order/work_order/adminmateriallistdetails/table/" + workorderid;
        DeCryptor decryptor = new DeCryptor();
        String sptoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<ResponseBody> call = apiInterface.allmaterial(sptoken, url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.code() == 201 || response.code() == 200) {
                    String includes = null;
                    Gson gson = new Gson();
                    try {
                        // Reading the body can throw, so it is wrapped in a try block. If it
                        // fails, includes stays null.
                        includes = response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    List<ViewMaterial> otherInstances = gson.fromJson(includes, new TypeToken<List<ViewMaterial>>() {
                    }.getType());
                    // Each reload builds a new adapter, which replaces the previous rows in the
                    // list.
                    adapter = new WorkMaterial_adapter(getActivity(), otherInstances, WorkOrder_material.this.getActivity());
                    upcomingevent_list.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Posts one non-API material line behind a blocking progress dialog. It needs workorderid from
     * getWorkOrderData and the ids set by the earlier picks.
     */
    public void savematerial() {
        progressDialog = new ProgressDialog(
                getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String baseurl = utils.getBaseurl();
        String url = baseurl +
                "/api/admin/work_order/work_order/adminmateriallistdetails_add/" + workorderid;
        DeCryptor decryptor = new DeCryptor();
        String sptoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call;
        // Item saves send the batch picked in the receipt dialog and its receipt id. The
        // other path, reached only for Consumption, sends the typed serial together with the
        // store, manufacturer and supplier ids.
        if (apimaterial.equals("false") && materialtype.equals("Item")) {
            call = apiInterface.storeMaterial_Item(sptoken, url, selecteddate,
                    materialid,
                    txtname,
                    materialrecieptid,
                    txtprice,
                    selectedbatch,
                    txtqty,
                    txtdescription);
        } else {
            // The batch is refreshed from serialno before the request is built.
            selectedbatch = serialno.getText().toString();

            call = apiInterface.storeMaterial(sptoken, url, selecteddate,
                    materialid,
                    txtname,
                    materialrecieptid,
                    txtprice,
                    txtqty,
                    txtdescription,
                    store_id,
                    manufacturerid,
                    supplierid,
                    edt_serialno.getText().toString());
        }

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                // After a save, a 200 or 201 response clears the visible fields and reloads the
                // table so the new line appears.
                if (response.code() == 201 || response.code() == 200) {
                    price.setText("");
                    manufactr.setText("");
                    supplier.setText("");
                    store.setText("");
                    materialname.setText("");
                    quantity.setText("");
                    materialcode.setText("");
                    serialno.setText("");
                    description.setText("");
                    serialno.setText("");
                    Toast.makeText(getActivity(), "Updated Successfully..", Toast.LENGTH_LONG).show();
                    getallmaterial();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }
}

/*
 * Shows the details of one work order or task fetched from the server, and offers a picker for
 * moving its asset to another sub-location. onCreateView reads the id, asset id and category from
 * the fragment arguments, builds the Retrofit service and binds the views. It then switches labels
 * between task mode and work-order mode and starts getWorkOrderData, whose callback fills the
 * fields. callassettransferwindow builds a dialog that walks division, block, section, location
 * and sub-location, where each list is fetched with the ids already chosen and kept in the
 * selected* fields. updatesublocation then sends those ids together with the work order and asset
 * id, and every request first decrypts the stored token through DeCryptor.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Activity.CustomGridview;
import com.lorsarix.lorsarix.Adapter.AutoSuggestAdapter;
import com.lorsarix.lorsarix.Adapter.ImageGrid_adapter;
import com.lorsarix.lorsarix.Model.Availabledays;
import com.lorsarix.lorsarix.Model.Check;
import com.lorsarix.lorsarix.Model.Image;
import com.lorsarix.lorsarix.Model.SubData;
import com.lorsarix.lorsarix.Model.SublocationListResponse;
import com.lorsarix.lorsarix.Model.WorkData;
import com.lorsarix.lorsarix.Model.WorkOrderDetails;
import com.lorsarix.lorsarix.Model.WorkOrderdata_response;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Holds the read-only detail views and the mutable transfer-selection state together. The
 * selected* id fields are shared by the picker click handlers, the search callback and
 * updatesublocation, so any request reads whatever the user last chose in any of those places.
 */
public class ViewWorkOrderDetails extends Fragment {
    Activity activity;
    TextView txt_workno, txtworkdept, reqby, edtworkloc, wo_type, esttime, contract, txtservicereq, requesttype, txtchecklist,
            supplier, txt_ast, txtduedate, txt_reqno, txt_time, txt_des, txt_transfer, txt_created, txt_description,
            workpriority, contime, availdays, availtime, contactname, contactno, withincontract, holdtime, reqno,
            status, statusdate,
            txtdivision,txtsunloc,txttechinician;
    LinearLayout  lytasset, lyttosub, lytcontract, lytwithincontract, lytcreated;
    /**
     * Name of the sub-location the work order has now. It is set only when the getWorkOrderData
     * response arrives and is passed to both transfer dialogs as the "from" value, so before that
     * it is an empty string.
     */
    String issuesubloc = "";

    /**
     * Work order id taken from the "id" argument; it ends the data URL, forms the "WO-" label and
     * is sent as the work id when the sub-location is updated.
     */
    String id_2 = "";
    ProgressDialog progressDialog;
    SharedPrefManager sharedPrefManager;
    APIServices apiInterface;
    AppUtils utils;
    /**
     * subwork and jobtype start empty and stay empty when the response leaves them null, which is
     * what hides their rows. selectedcom_id is set from the current company in onCreateView and
     * forms part of the division and block URLs.
     */
    String subwork = "", jobtype = "", wdept = "", woid = "", assetid = "", selectedcom_id = "";
    List<WorkOrderDetails> workOrderDetails;
    ImageView woimageview;
    CustomGridview srimageview;
    ArrayList<Image> imagelist = new ArrayList<>();
    private AutoSuggestAdapter autoSuggestSublocAdapter;
    Handler handler;

    /**
     * Message code the debounce handler looks for; afterTextChanged removes any pending message
     * with this code before posting a new one.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 1000;
    /**
     * Debounce delay in milliseconds. Typing "ab" and then "c" within 600 ms cancels the first
     * message, so only one search for "abc" is sent, 600 ms after the last keystroke.
     */
    private static final long AUTO_COMPLETE_DELAY = 600;
    TextView txtrecdiv, txtrecblock, txtrecsec, txtrecloc;
    /**
     * Assigned only when callassettransferwindow inflates its dialog, together with the four
     * txtrec* views above it.
     */
    AppCompatAutoCompleteTextView txtrecsubloc;
    /**
     * An empty string means "not chosen". The block, section and location click handlers compare
     * against "" to decide whether to query, and updatesublocation sends the values as they stand.
     */
    String selectedblockid = "", selecteddiv_id = "", selectedloc_id = "", selectedsubloc_id = "", selectedsectionid = "";
    /**
     * Parallel arrays filled by getalldivision: division[k] is shown in the picker and
     * divisionid[k] is stored when item k is tapped, so both must keep the same order.
     */
    String[] division;
    String[] divisionid;

    /**
     * Ten parallel lists filled by getallsubloc, one entry per search result. Position i in every
     * list describes the same sub-location, which lets the suggestion click handler read the whole
     * chain with one adapter position. Callers replace them with new empty lists before each
     * search, because getallsubloc only appends.
     */
    ArrayList<String> sublocname;
    ArrayList<String> sublocid;
    ArrayList<String> subloccode;

    ArrayList<String> locname;
    ArrayList<String> locid;

    ArrayList<String> blockname;
    ArrayList<String> blockid;

    ArrayList<String> divid;
    ArrayList<String> divname;
    ArrayList<String> sectionname;
    ArrayList<String> sectionid;
    TextView txttosub;
    LinearLayout lytprdate;
    TextView txtprdate;
    /**
     * Labels whose text onCreateView switches between task wording and work-order wording.
     */
    TextView txtdatelabel,txtremarkslabel,txttechlabel;

    LinearLayout lytassetqr,lytsubwork,lytjobtype,lytsrimage;
    TextView txtassetqr;
    TextView txtsubwork,txtjobtype;
    TextView txtstartdate, txtenddate;
    LinearLayout lytstartdate,lytenddate,lytreqno;
    /**
     * Runs once per view creation: it inflates the layout, reads the arguments, sets up the
     * services, binds views with initViews and only then touches them. The category is compared
     * with "task" ignoring case. Any other value selects the work-order layout with contract rows
     * shown and start and end dates hidden.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.viewworkorderkdetails, container, false);
        // Without arguments id_2 and assetid keep their empty defaults and category stays "".
        if (getArguments() != null) {
            id_2 = getArguments().getString("id");
            assetid = getArguments().getString("assetid");
            category = getArguments().getString("category");
        }

        new RetrofitClient();
        // The shared-preference manager holds the encrypted token that every request in this class
        // decrypts before sending.
        sharedPrefManager = new SharedPrefManager(getActivity());
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        utils = new AppUtils(getActivity());
        initViews(view);
        // activity is also set in onAttach; getWorkOrderData uses it to read colors when colouring
        // the status.
        activity = getActivity();
        selectedcom_id = utils.getCurrentCompany();
        // Task mode hides the created and contract rows and relabels date, technician and remarks,
        // while showing start and end dates that the response may fill.
        if(category.equalsIgnoreCase("task")) {
            lytcreated.setVisibility(View.GONE);
            txtdatelabel.setText("Task Date & Time");
            lytwithincontract.setVisibility(View.GONE);
            lytcontract.setVisibility(View.GONE);
            txttechlabel.setText("Executive");
            txtremarkslabel.setText("Task Remarks");
            lytstartdate.setVisibility(View.VISIBLE);
            lytenddate.setVisibility(View.VISIBLE);
        }
        else
        {
            lytwithincontract.setVisibility(View.VISIBLE);
            lytcontract.setVisibility(View.VISIBLE);
            txtdatelabel.setText("Due Date");
            txttechlabel.setText("Technician");
            txtremarkslabel.setText("Remarks");
            lytstartdate.setVisibility(View.GONE);
            lytenddate.setVisibility(View.GONE);
        }
        // Started after the labels are switched, so the callback only has to fill values into rows
        // whose visibility already matches the category.
        getWorkOrderData();
        // The transfer link opens a separate dialog class with the work order id, the asset id and
        // the current sub-location name. Those values come from the data response, and the link is
        // made visible only when that response meets the transfer conditions.
        txt_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Workorder_assettransfer_dialog(ViewWorkOrderDetails.this.getActivity(),ViewWorkOrderDetails.this.getActivity()).Showasset_transferdialog(id_2,selectedassetid,issuesubloc);
            }
        });
        return view;
    }

    /**
     * Asset id of the work order as text; getWorkOrderData fills it when the response carries an
     * asset id, and both transfer paths send it.
     */
    String selectedassetid="";
    /**
     * Builds a non-cancelable transfer dialog and wires its pickers. The division request is
     * started first and runs in the background; its result fills division and divisionid, which
     * the division picker reads when it is tapped.
     */
    public void callassettransferwindow(){
        getalldivision();
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.workorder_asset_transfer_layout);
        dialog.setCancelable(false);
        // The dialog takes 90 percent of the screen width; on a 1080-pixel-wide screen that is
        // (int)(1080 * 0.90) = 972 pixels, with height wrapping the content.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        dialog.getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        Button ok = dialog.findViewById(R.id.ok);
        TextView txtsubloc=dialog.findViewById(R.id.txtissuesubloc);
        txtrecdiv=dialog.findViewById(R.id.txtrecdiv);
        txtrecblock=dialog.findViewById(R.id.txtrecblock);
        txtrecsec=dialog.findViewById(R.id.txtrecsec);
        txtrecloc=dialog.findViewById(R.id.txtrecloc);
        txtrecsubloc=dialog.findViewById(R.id.txtrecsubloc);

        Button cancel = dialog.findViewById(R.id.cancel);
        txtsubloc.setText(issuesubloc);
        // OK sends the chosen ids and closes the dialog at once without waiting; the outcome is
        // shown later by updatesublocation's callback.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatesublocation(id_2,selectedassetid);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The adapter receives sub-location names and codes through setData, and this dialog
        // refreshes it after each search.
        autoSuggestSublocAdapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_2);
        // Dropdown filtering starts only after two characters have been typed.
        txtrecsubloc.setThreshold(2);
        txtrecsubloc.setAdapter(autoSuggestSublocAdapter);//setting the adapter data into the AutoCompleteTextView
        // Picking a suggestion hides the keyboard, copies the name and stores its id. Because the
        // result lists are parallel, it also fills block, section, division and location from the
        // same position, so the user does not have to pick the upper levels by hand.
        txtrecsubloc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txtrecsubloc.getWindowToken(), 0);
                txtrecsubloc.setText(sublocname.get(position));
                selectedsubloc_id = sublocid.get(position);

                // Skips the chain fill while the location list is empty, as it is between a list
                // reset and the arrival of search results.
                if (locid.size() != 0) {
                    txtrecblock.setText(blockname.get(position));
                    txtrecsec.setText(sectionname.get(position));
                    txtrecdiv.setText(divname.get(position));
                    selecteddiv_id = divid.get(position);
                    txtrecloc.setText(locname.get(position));
                    selectedloc_id = locid.get(position);
                    selectedblockid = blockid.get(position);
                    selectedsectionid = sectionid.get(position);
                }
            }
        });
        txtrecsubloc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int i2) {

            }

            // Each text change restarts the 600 ms wait by dropping the queued trigger and posting
            // a new one.
            @Override
            public void afterTextChanged(Editable editable) {
                handler.removeMessages(TRIGGER_AUTO_COMPLETE);
                handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }
        });

        // debounced sub-location search while typing
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only the trigger code starts a search; any other message is ignored.
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    // Empty text, for example after a reset sets the field to "", starts no
                    // search. Otherwise all ten lists are replaced and the adapter is emptied
                    // before the request, so the new results are not appended to those of the
                    // previous query.
                    if (!TextUtils.isEmpty(txtrecsubloc.getText())) {
                        sublocname = new ArrayList();
                        sublocid = new ArrayList();
                        subloccode=new ArrayList();

                        locname = new ArrayList();
                        locid = new ArrayList();

                        blockname = new ArrayList();
                        blockid = new ArrayList();

                        divid = new ArrayList();
                        divname = new ArrayList();

                        sectionname = new ArrayList();
                        sectionid = new ArrayList();
                        autoSuggestSublocAdapter.setData(sublocname,subloccode);
                        autoSuggestSublocAdapter.notifyDataSetChanged();
                        getallsubloc(txtrecsubloc.getText().toString());
                    }
                }
                return false;
            }
        });

        // Opens a themed list of the divisions loaded by getalldivision, with a custom title bar
        // inflated from the titlebar layout.
        txtrecdiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
                View customTitle = getLayoutInflater().inflate(R.layout.titlebar, null);
                builder.setCustomTitle(customTitle);
                TextView txttitle = customTitle.findViewById(R.id.titletxt);
                txttitle.setText("Select Division");
                builder.setItems(division, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        txtrecdiv.setText(division[which]);
                        selecteddiv_id = divisionid[which];
                        // A new division makes the block, section, location and sub-location chosen
                        // under the old one meaningless, so their ids and texts are cleared.
                        txtrecblock.setText("");
                        selectedblockid = "";
                        clearBelowBlock();
                    }
                });
                builder.show();
            }
        });
        // A block list needs a division id in its URL, so the request is made only after a
        // division is chosen.
        txtrecblock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selecteddiv_id.equals("")) {
                    Toast.makeText(getActivity(), "Please choose Division", Toast.LENGTH_LONG).show();
                } else {
                    getBlocklist();
                }

            }
        });
        // Sections are listed per block, so a block must be chosen first.
        txtrecsec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedblockid.equals("")) {
                    Toast.makeText(getActivity(), "Please choose block", Toast.LENGTH_LONG).show();
                } else {
                    getallsection();
                }
            }
        });
        // The request is refused only when both block and section are empty; with just one of them
        // set, the request goes out with an empty segment for the other.
        txtrecloc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedblockid.equals("") && selectedsectionid.equals("")) {
                    Toast.makeText(getActivity(), "Please choose section and block", Toast.LENGTH_LONG).show();
                } else {
                    getlocations();
                }

            }
        });
        // Touching the field shows whatever suggestions are already loaded, such as the full list
        // preloaded after a location is picked. Returning false lets the normal touch handling,
        // focus and cursor, go on.
        txtrecsubloc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                txtrecsubloc.showDropDown();
                return false;
            }
        });
        dialog.show();
    }
    /**
     * Captures the host activity as soon as the fragment is attached, which is before onCreateView
     * runs.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }
    /**
     * Shows a non-cancelable progress dialog, requests the work order by id_2 and fills every view
     * in the callback. The dialog is dismissed on any response and on failure. Only HTTP 200 fills
     * the views; any other code leaves them as laid out.
     */
    public void getWorkOrderData() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // A local AppUtils that shadows the field; it supplies the base URL here and the transfer
        // setting inside the callback.
        final AppUtils utils = new AppUtils(getActivity());
        String WorkOrder_id_api = utils.getBaseurl() + "api/admin/work_order/data/" + id_2;
        // The stored token is decrypted and passed as the first argument of the call.
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<WorkOrderdata_response> call = apiInterface.workorderdetailforid(token, WorkOrder_id_api);
        call.enqueue(new Callback<WorkOrderdata_response>() {
            @Override
            public void onResponse(Call<WorkOrderdata_response> call, retrofit2.Response<WorkOrderdata_response> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    WorkData workOrderDetails = response.body().getData();
                    // Assigned and Pending statuses are shown in red and every other status in
                    // black. String.valueOf turns a null status into "null", which matches neither
                    // word and goes black.
                    if (String.valueOf(workOrderDetails.getStatus()).equalsIgnoreCase("Assigned") || String.valueOf(workOrderDetails.getStatus()).equalsIgnoreCase("Pending")) {
                        status.setTextColor(activity.getResources().
                                getColor(R.color.red));
                    } else {
                        status.setTextColor(activity.getResources().
                                getColor(R.color.color_black));
                    }
                    // A service request id of "0" hides the request-number row; the "SR-" text is
                    // still written below either way.
                    if (String.valueOf(workOrderDetails.getServicerequestId()).equals("0")) {
                        lytreqno.setVisibility(View.GONE);
                    } else {
                        lytreqno.setVisibility(View.VISIBLE);
                    }
                    // The preferred-date row appears only when the response has a preferred date.
                    if (workOrderDetails.getPreferred_date() == null) {
                        lytprdate.setVisibility(View.GONE);
                    } else {
                        lytprdate.setVisibility(View.VISIBLE);
                        txtprdate.setText(String.valueOf(workOrderDetails.getPreferred_date()));
                    }

                    if(workOrderDetails.getStart_date()!=null){
                        txtstartdate.setText(workOrderDetails.getStart_date());
                    }
                    if(workOrderDetails.getEnd_date()!=null){
                        txtenddate.setText(workOrderDetails.getEnd_date());
                    }

                    // An id of 57, for example, is shown as "SR-57".
                    reqno.setText("SR-" + workOrderDetails.getServicerequestId());
                    // Stored for the transfer dialogs as well as shown in the sub-location field
                    // further down.
                    issuesubloc = workOrderDetails.getSublocationName();

                    // The destination row prefers to_sublocationname and falls back to
                    // installation_to_sublocation_name; it stays hidden when both are null or
                    // empty.
                    if (workOrderDetails.getTo_sublocationname() != null && !workOrderDetails.getTo_sublocationname().equals("")) {
                        lyttosub.setVisibility(View.VISIBLE);
                        txttosub.setText(workOrderDetails.getTo_sublocationname().toString());
                    } else {
                        lyttosub.setVisibility(View.GONE);
                        if (workOrderDetails.getInstallation_to_sublocation_name() != null && !workOrderDetails.getInstallation_to_sublocation_name().equals("")) {
                            lyttosub.setVisibility(View.VISIBLE);
                            txttosub.setText(workOrderDetails.getInstallation_to_sublocation_name().toString());
                        } else {
                            lyttosub.setVisibility(View.GONE);
                        }
                    }
                    txtduedate.setText(workOrderDetails.getWorkDue());
                    if (workOrderDetails.getAssetId() != null) {
                        selectedassetid = String.valueOf(workOrderDetails.getAssetId());
                    }
                    edtworkloc.setText(workOrderDetails.getWork_location());
                    if (workOrderDetails.getJob_description() != null) {
                        txt_des.setText(workOrderDetails.getJob_description());
                    }
                    if (workOrderDetails.getRemark() != null) {
                        txt_description.setText(workOrderDetails.getRemark());
                    }
                    txt_created.setText(workOrderDetails.getCreatedAt());
                    workpriority.setText(workOrderDetails.getWorkPriority());

                    wo_type.setText(workOrderDetails.getWorkorderType());
                    txt_workno.setText("WO-" + id_2);
                    requesttype.setText(workOrderDetails.getRequestType());

                    esttime.setText(String.valueOf(workOrderDetails.getEstimatedTime()));
                    // The transfer link appears only when the company setting equals "1", the
                    // request type is "Asset Complaint" and the status is neither Completed nor
                    // Pending. For example, setting "1" with an Assigned asset complaint shows it.
                    String tf = utils.getTransfer_asset_from_workorder();
                    if (tf.equals("1") && workOrderDetails.getRequestType().equals("Asset Complaint")
                            && !workOrderDetails.getStatus().equals("Completed")
                            && !workOrderDetails.getStatus().equals("Pending")) {
                        txt_transfer.setVisibility(View.VISIBLE);
                    } else {
                        txt_transfer.setVisibility(View.GONE);
                    }
                    if (workOrderDetails.getSub_work() != null) {
                        subwork = String.valueOf(workOrderDetails.getSub_work());
                    }
                    if (workOrderDetails.getJob_type() != null) {
                        jobtype = String.valueOf(workOrderDetails.getJob_type());
                    }

                    // String.valueOf turns a null department into the text "null", which is then
                    // shown as is.
                    wdept = String.valueOf(workOrderDetails.getWorkdepartmentid());

                    txtworkdept.setText(wdept);
                    // Sub-work and job-type rows are hidden while their text is empty and shown
                    // with the value otherwise.
                    if (subwork.equals("")) {
                        lytsubwork.setVisibility(View.GONE);
                    } else {
                        lytsubwork.setVisibility(View.VISIBLE);
                        txtsubwork.setText(subwork);
                    }
                    if (jobtype.equals("")) {
                        lytjobtype.setVisibility(View.GONE);
                    } else {
                        lytjobtype.setVisibility(View.VISIBLE);
                        txtjobtype.setText(jobtype);
                    }
                    // Asset rows belong only to asset complaints. The label joins id and name as
                    // "<id>- <name>", so id 12 and name Pump give "12- Pump".
                    if (workOrderDetails.getRequestType().equals("Asset Complaint")) {
                        txt_ast.setText(workOrderDetails.getAssetId() + "-" + " " + workOrderDetails.getAssetName());
                        if(workOrderDetails.getAsset_bar_code()!=null){
                            txtassetqr.setText(workOrderDetails.getAsset_bar_code());
                        }
                        lytasset.setVisibility(View.VISIBLE);
                        lytassetqr.setVisibility(View.VISIBLE);
                    } else {
                        lytasset.setVisibility(View.GONE);
                        lytassetqr.setVisibility(View.GONE);
                    }
                    withincontract.setText(workOrderDetails.getWithin_contract());
                    // The contract text is written only when the value is not null, not the
                    // literal "null" and not empty; otherwise the view keeps its layout text.
                    if (workOrderDetails.getContract_id() != null && !workOrderDetails.getContract_id().equals("null") && !workOrderDetails.getContract_id().equals("")) {
                        contract.setText(workOrderDetails.getContract_id());
                    }
                    contactname.setText(workOrderDetails.getContactName());
                    contactno.setText(workOrderDetails.getContactNo());

                    statusdate.setText(workOrderDetails.getStatusDate());
                    status.setText(String.valueOf(workOrderDetails.getStatus()));
                    txtservicereq.setText(workOrderDetails.getService_request());
                    workpriority.setText(workOrderDetails.getWorkPriority());

                    // Consumed time is written only when present and non-empty.
                    String cotime=workOrderDetails.getConsumedTime();
                    if(!(cotime==null)) {
                        if(!(cotime.equals(""))){
                            contime.setText(cotime);
                        }
                    }
                    // For example, 5430 seconds gives hrs = 1, diff = 5430 - 3600 = 1830, mins =
                    // 1830 / 60 = 30 and so "1h 30m"; leftover seconds are dropped. Parsing
                    // through String.valueOf accepts any value whose text is a number.
                    if(workOrderDetails.getHoldTime()!=null) {
                        // hold time arrives in seconds
                        float actualtime = Float.valueOf(String.valueOf(workOrderDetails.getHoldTime()));
                        int hrs = (int) (actualtime / 3600);
                        int diff = (int) (actualtime - 3600 * hrs);
                        int mins = diff / 60;
                        holdtime.setText(String.valueOf(hrs) + "h " + String.valueOf(mins) + "m");
                    }
                    availtime.setText(String.valueOf(workOrderDetails.getAvailableTime()));
                    supplier.setText(String.valueOf(workOrderDetails.getSupplierName()));
                    txttechinician.setText(workOrderDetails.getTechnicianName());
                    txtdivision.setText(workOrderDetails.getDivisionName());
                    txtsunloc.setText(workOrderDetails.getSublocationName());
                    DeCryptor deCryptor = new DeCryptor();
                    String[] tokenw = token.split(" ");
                    // The image grid is hidden and its list cleared first, so it shows only images
                    // from this response. It becomes visible only when the image field is a
                    // non-empty JSON array.
                    lytsrimage.setVisibility(View.GONE);
                    imagelist.clear();
                    if (!workOrderDetails.getImage().isJsonNull()) {
                        if (workOrderDetails.getImage().isJsonArray()) {
                            JsonArray jsonArray = workOrderDetails.getImage().getAsJsonArray();
                            if (jsonArray.size() > 0) {
                                for (int j = 0; j < jsonArray.size(); j++) {
                                    Image image=new Image();
                                    // Each element must be an object with string "url", "file",
                                    // "caption" and "folder" members.
                                    JsonObject jsonObject = jsonArray.get(j).getAsJsonObject();
                                    String url = jsonObject.get("url").getAsString();
                                    String file = jsonObject.get("file").getAsString();
                                    String caption = jsonObject.get("caption").getAsString();
                                    String folder = jsonObject.get("folder").getAsString();
                                    String ofile = jsonObject.get("file").getAsString();
                                    image.setUrl(url);
                                    image.setFile(file);
                                    image.setCaption(caption);
                                    image.setFolder(folder);
                                    image.setFile(ofile);
                                    imagelist.add(image);
                                }
                                // The adapter is built once, after every image has been added to
                                // the list.
                                ImageGrid_adapter  grid_adapter = new ImageGrid_adapter(getActivity(), imagelist);
                                srimageview.setAdapter(grid_adapter);
                                srimageview.refreshDrawableState();
                                lytsrimage.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // Each checklist name is followed by " , ", so names A and B give "A , B , ".
                    if(workOrderDetails.getChecklist()!=null) {
                        List<Check>check=workOrderDetails.getChecklist();
                        String checklistvalue="";
                        for (int i = 0; i < check.size(); i++) {
                            checklistvalue=checklistvalue+check.get(i).getName()+" , ";
                        }
                        txtchecklist.setText(checklistvalue);
                    }
                    // Each day with a non-empty value is appended, and every day after the first
                    // is prefixed with ", ". Mon and Wed give "Mon " and then "Mon , Wed ". An
                    // "All" value is appended last in the same way.
                    Availabledays availableDays=workOrderDetails.getAvailableDays();
                    if(workOrderDetails.getAvailableDays()!=null) {
                        String avadays = "";
                        if(!availableDays.getSun().equals(""))
                            avadays=avadays+"Sun ";
                        if(!availableDays.getMon().equals("")){
                            if(!(avadays.equals("")))
                                avadays=avadays+", Mon ";
                            else
                                avadays=avadays+"Mon ";
                        }
                        if(!availableDays.getTue().equals("")){
                            if(!(avadays.equals("")))
                                avadays=avadays+", Tue ";
                            else
                                avadays=avadays+"Tue ";

                        }
                        if(!availableDays.getWed().equals("")) {
                            if (!(avadays.equals("")))
                                avadays = avadays + ", Wed ";
                            else
                                avadays=avadays+"Wed ";
                        }
                        if(!availableDays.getThu().equals("")) {
                            if (!(avadays.equals("")))
                                avadays = avadays + ", Thu ";
                            else
                                avadays=avadays+"Thu ";
                        }
                        if(!availableDays.getFri().equals("")) {
                            if (!(avadays.equals("")))
                                avadays = avadays + ", Fri ";
                            else
                                avadays=avadays+"Fri ";
                        }
                        if(!availableDays.getSat().equals("")) {
                            if (!(avadays.equals("")))
                                avadays = avadays + ", Sat ";
                            else
                                avadays=avadays+"Sat ";
                        }
                        if(!availableDays.getAll().equals("")){
                            if(!(avadays.equals("")))
                                avadays=avadays+", All ";
                            else
                                avadays=avadays+"All ";
                        }

                        availdays.setText(avadays);
                    }
                }

            }

            // A network failure only closes the progress dialog; the views keep their layout text.
            @Override
            public void onFailure(Call<WorkOrderdata_response> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }
    /**
     * Binds the detail views to their layout ids. It must run before anything sets text or
     * visibility, which is why onCreateView calls it before the category branch and the data
     * request. The txtrec* views belong to the transfer dialog and are bound there instead.
     */
    public void initViews(View view) {
        txtstartdate=view.findViewById(R.id.txtstartdate);
        txtenddate= view.findViewById(R.id.txtenddate);
        lytstartdate=(LinearLayout)view.findViewById(R.id.lytstartdate);
        lytenddate= view.findViewById(R.id.lytenddate);
        txtremarkslabel=view.findViewById(R.id.txtremarkslabel);
        txtdatelabel=view.findViewById(R.id.txtdatelabel);
        txttechlabel=view.findViewById(R.id.txttechlabel);
        lytassetqr = (LinearLayout) view.findViewById(R.id.lytassetqr);
        txtassetqr = (TextView) view.findViewById(R.id.txtassetqr);
        txt_transfer = (TextView) view.findViewById(R.id.txt_transfer);
        lytprdate = (LinearLayout) view.findViewById(R.id.lytprdate);
        txtprdate = (TextView) view.findViewById(R.id.txtprdate);
        txt_des = (TextView) view.findViewById(R.id.txt_des);
        lytwithincontract = (LinearLayout) view.findViewById(R.id.lytwithincontract);
        lytcontract = (LinearLayout) view.findViewById(R.id.lytcontract);
        lytcreated = (LinearLayout) view.findViewById(R.id.lytcreated);
        lytreqno = (LinearLayout) view.findViewById(R.id.lytreqno);
        lytsubwork = (LinearLayout) view.findViewById(R.id.lytsubwork);
        lytjobtype = (LinearLayout) view.findViewById(R.id.lytjobtype);
        txtsubwork = (TextView) view.findViewById(R.id.txtsubwork);
        txtjobtype = (TextView) view.findViewById(R.id.txtjobtype);
        lytasset = (LinearLayout) view.findViewById(R.id.lytasset);

        lytsrimage = (LinearLayout) view.findViewById(R.id.lytsrimage);
        srimageview = (CustomGridview) view.findViewById(R.id.srimageview);
        woimageview = (ImageView) view.findViewById(R.id.woimageview);
        edtworkloc = (TextView) view.findViewById(R.id.edtworkloc);
        txtchecklist = (TextView) view.findViewById(R.id.txtchecklist);
        txt_reqno = (TextView) view.findViewById(R.id.txt_reqno);
        txt_time = (TextView) view.findViewById(R.id.txt_time);
        txttosub = (TextView) view.findViewById(R.id.txttosubloc);
        lyttosub = (LinearLayout) view.findViewById(R.id.lyttosub);
        txt_ast = (TextView) view.findViewById(R.id.txt_asset);
        txt_created = (TextView) view.findViewById(R.id.txt_created);
        txt_description = (TextView) view.findViewById(R.id.txt_jobdes);
        txt_workno = (TextView) view.findViewById(R.id.txt_workno);
        txtduedate = (TextView) view.findViewById(R.id.txt_duedate);
        txtservicereq = (TextView) view.findViewById(R.id.txtservicereq);
        workpriority = (TextView) view.findViewById(R.id.txt_priority);
        supplier = (TextView) view.findViewById(R.id.txt_supplier);
        requesttype = (TextView) view.findViewById(R.id.txt_reqtype);
        esttime = (TextView) view.findViewById(R.id.txt_esttime);
        contime = (TextView) view.findViewById(R.id.txt_contime);
        reqno = (TextView) view.findViewById(R.id.txtreqno);
        wo_type = (TextView) view.findViewById(R.id.txt_wo_type);
        holdtime = (TextView) view.findViewById(R.id.txt_holdtime);
        withincontract = (TextView) view.findViewById(R.id.txt_withincontract);
        contract = (TextView) view.findViewById(R.id.txt_contract);
        status = (TextView) view.findViewById(R.id.txt_status);
        statusdate = (TextView) view.findViewById(R.id.txt_stdate);
        contactname = (TextView) view.findViewById(R.id.txt_contactname);
        contactno = (TextView) view.findViewById(R.id.txt_contactno);
        txtworkdept = (TextView) view.findViewById(R.id.txtworkdept);
        txtsunloc = (TextView) view.findViewById(R.id.txtsubloc);
        txtdivision = (TextView) view.findViewById(R.id.txtdivision);
        availdays = (TextView) view.findViewById(R.id.txt_availday);
        availtime = (TextView) view.findViewById(R.id.txt_availtime);
        txttechinician = (TextView) view.findViewById(R.id.txttech);
    }
    /**
     * Loads the company's divisions for the division picker. The response body is a flat JSON
     * object whose keys are ids and whose values are names, and the arrays are sized to its entry
     * count. For example, a body mapping "3" to "North" gives division[0] "North" and
     * divisionid[0] "3". Any code other than 200 leaves the arrays as they were.
     */
    public void getalldivision() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String loc_list_api = utils.getBaseurl() + "api/admin/company/division/list/" + selectedcom_id;
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<JsonObject> call = apiInterface.getDivisionforworkorder(token, loc_list_api);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    JsonObject divlist = response.body();
                    Set<Map.Entry<String, JsonElement>> entries = divlist.entrySet();
                    division = new String[entries.size()];
                    divisionid = new String[entries.size()];
                    int k = 0;
                    for (Map.Entry<String, JsonElement> entry : entries) {
                        division[k] = String.valueOf(entry.getValue().getAsString());
                        divisionid[k] = entry.getKey();
                        k++;
                    }
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }
    /**
     * Sends the work id, the asset id and the five selected ids exactly as they stand, so any
     * level the user did not choose is sent as an empty string.
     */
    public void updatesublocation(String workid, String assetid) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String SRbyid_api = utils.getBaseurl() + "api/admin/work_order/work_order/update_sublocation";
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<ResponseBody> call = apiInterface.updateSubloc(token, SRbyid_api, workid, assetid, selecteddiv_id, selectedblockid, selectedsectionid, selectedloc_id, selectedsubloc_id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                progressDialog.dismiss();
                // Only HTTP 201 counts as success. Every other code shows the toast, and a network
                // failure closes the progress dialog and shows a toast.
                if (response.code() == 201) {


                } else {
                    Toast.makeText(getActivity(), "No result found..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Sub-location update failed..", Toast.LENGTH_LONG).show();
            }
        });
    }
    /** Empties the section, location and sub-location, which belong to the block chosen before. */
    private void clearBelowBlock() {
        // Only the levels below the block are cleared here; the division handler clears the block
        // itself before calling this.
        selectedsectionid = "";
        selectedloc_id = "";
        selectedsubloc_id = "";
        txtrecsec.setText("");
        txtrecloc.setText("");
        // Setting the text to "" fires afterTextChanged, which queues a search, but the handler
        // skips it because the text is empty.
        txtrecsubloc.setText("");
    }

    /**
     * Lists the blocks of the chosen division. The response must hold a "data" object whose keys
     * are block ids and whose values are names; a "code" key inside it is skipped. Choosing a
     * block stores its id and clears section, location and sub-location. When "data" is not an
     * object the user sees "No Block found..".
     */
    public void getBlocklist() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String loc_list_api = utils.getBaseurl() + "/api/admin/block/list/" + selectedcom_id + "/" + selecteddiv_id;
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<JsonObject> call = apiInterface.getBlock(token, loc_list_api);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    // These locals shadow the fields of the same names; the search lists used by
                    // the suggestion handler are not touched here.
                    ArrayList<String> blockname = new ArrayList<String>();
                    ArrayList<String> blockid = new ArrayList<String>();
                    JsonObject divlist = response.body();
                    if (divlist.get("data").isJsonObject()) {
                        Set<Map.Entry<String, JsonElement>> entries = divlist.getAsJsonObject("data").entrySet();
                        for (Map.Entry<String, JsonElement> entry : entries) {
                            if (entry.getKey().equals("code")) {

                            } else {
                                if (entry.getValue() != null) {
                                    blockname.add(String.valueOf(entry.getValue().getAsString()));
                                }
                                blockid.add(entry.getKey());
                            }

                        }
                        // Copied into arrays because the dialog takes an array of labels; the
                        // final name array is read inside the click listener.
                        String[] str_empidarr = new String[blockid.size()];
                        final String[] str_emparr = new String[blockname.size()];
                        for (int i = 0; i < blockid.size(); i++) {
                            str_emparr[i] = blockname.get(i);
                            str_empidarr[i] = blockid.get(i);
                        }
                        ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                        AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
                        View customTitle = getLayoutInflater().inflate(R.layout.titlebar, null);
                        builder.setCustomTitle(customTitle);
                        TextView txttitle = customTitle.findViewById(R.id.titletxt);
                        txttitle.setText("Select block");
                        builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                txtrecblock.setText(str_emparr[which]);
                                selectedblockid = str_empidarr[which];
                                clearBelowBlock();
                            }
                        });
                        builder.show();
                    } else {
                        Toast.makeText(getActivity(), "No Block found..", Toast.LENGTH_LONG).show();
                    }


                } else {
                    Toast.makeText(getActivity(), "No result found..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Lists the locations under the chosen division, block and section. Unlike the block and
     * section lists, the names are read from the top level of the body, skipping a "code" key.
     */
    public void getlocations() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        String loc_list_api = utils.getBaseurl() + "/api/admin/location/location/list/" + selectedcom_id + "/" + selecteddiv_id + "/" + selectedblockid + "/" + selectedsectionid;

        Call<JsonObject> call = apiInterface.getDivisionforworkorder(token, loc_list_api);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    // Locals that shadow the locid and locname fields; the fields are reached
                    // through ViewWorkOrderDetails.this below.
                    ArrayList<String> locid = new ArrayList<String>();
                    ArrayList<String> locname = new ArrayList<String>();
                    JsonObject locationlist = response.body();
                    Set<Map.Entry<String, JsonElement>> entries = locationlist.entrySet();
                    for (Map.Entry<String, JsonElement> entry : entries) {
                        if (entry.getKey().equals("code")) {

                        } else {
                            if (entry.getValue() != null) {
                                locname.add(String.valueOf(entry.getValue().getAsString()));
                            }
                            locid.add(entry.getKey());
                        }

                    }
                    String[] str_empidarr = new String[locid.size()];
                    final String[] str_emparr = new String[locname.size()];
                    for (int i = 0; i < locid.size(); i++) {
                        str_emparr[i] = locname.get(i);
                        str_empidarr[i] = locid.get(i);
                    }
                    ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                    AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
                    View customTitle = getLayoutInflater().inflate(R.layout.titlebar, null);
                    builder.setCustomTitle(customTitle);
                    TextView txttitle = customTitle.findViewById(R.id.titletxt);
                    txttitle.setText("Select Location");
                    builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
                        // Choosing a location replaces every search list and empties the adapter.
                        // It then asks for all sub-locations under the chosen block, section and
                        // location, so touching the field shows them without typing.
                        public void onClick(DialogInterface dialog, int which) {
                            txtrecloc.setText(str_emparr[which]);
                            selectedloc_id = str_empidarr[which];
                            sublocname = new ArrayList();
                            sublocid = new ArrayList();
                            subloccode=new ArrayList();

                            // The qualifier is needed because the callback's local locname and
                            // locid lists shadow these fields.
                            ViewWorkOrderDetails.this.locname = new ArrayList();
                            ViewWorkOrderDetails.this.locid = new ArrayList();

                            blockname = new ArrayList();
                            blockid = new ArrayList();

                            divid = new ArrayList();
                            divname = new ArrayList();

                            sectionname = new ArrayList();
                            sectionid = new ArrayList();
                            autoSuggestSublocAdapter.setData(sublocname,subloccode);
                            autoSuggestSublocAdapter.notifyDataSetChanged();
                            getallsubloc("");
                        }
                    });
                    builder.show();
                } else {
                    Toast.makeText(getActivity(), "No result found..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Searches sub-locations by text within the chosen block, section and location. The query is
     * percent-encoded with Uri.encode, and results are appended to the ten field lists, so callers
     * must reset those lists first. No progress dialog is shown, so typing is never blocked, and a
     * network failure is silent.
     */
    public void getallsubloc(String subloc) {
        String loc_list_api = utils.getBaseurl() + "/api/admin/location/list/sub_location?q=" + Uri.encode(subloc) +
                "&blockId=" + selectedblockid + "&sectionId=" + selectedsectionid + "&locationId=" + selectedloc_id;
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<SublocationListResponse> call = apiInterface.getSubloc(token, loc_list_api);
        call.enqueue(new Callback<SublocationListResponse>() {
            @Override
            public void onResponse(Call<SublocationListResponse> call, retrofit2.Response<SublocationListResponse> response) {
                // A 200 response with a total count of zero counts as no match: it shows the toast
                // and empties the field, which queues a search that the handler skips because the
                // text is empty.
                if (response.code() == 200 && response.body().getTotalCount() != 0) {
                    List<SubData> subdatalist = response.body().getItems();
                    for (int i = 0; i < subdatalist.size(); i++) {
                        SubData subData = subdatalist.get(i);
                        // One entry per item goes into each list. Id lists take the ...IdApi
                        // values as text, while the name lists take getLocationId, getBlockId,
                        // getSectionId and getDivisionId as they stand.
                        locid.add(String.valueOf(subData.getData().getLocationIdApi()));
                        locname.add(subData.getData().getLocationId());

                        blockid.add(String.valueOf(subData.getData().getBlockIdApi()));
                        blockname.add(subData.getData().getBlockId());

                        sectionid.add(String.valueOf(subData.getData().getSectionIdApi()));
                        sectionname.add(subData.getData().getSectionId());

                        sublocid.add(String.valueOf(subData.getData().getSublocationIdApi()));
                        sublocname.add(subData.getData().getName());
                        subloccode.add(subData.getData().getCode());

                        divid.add(String.valueOf(subData.getData().getDivisionIdApi()));
                        divname.add(subData.getData().getDivisionId());
                    }

                    // The adapter is refreshed once, after all items are appended, with names as
                    // the first line and codes as the second.
                    autoSuggestSublocAdapter.setData(sublocname,subloccode);
                    autoSuggestSublocAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getActivity(), "Invalid sublocation..", Toast.LENGTH_LONG).show();
                    txtrecsubloc.setText("");
                }
            }

            @Override
            public void onFailure(Call<SublocationListResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Replaced by the "category" argument in onCreateView; tested against "task" to choose the
     * layout mode.
     */
    String category = "";
    /**
     * Lists the sections of the chosen block, read from a "data" object keyed by section id, with
     * a "code" key skipped. Choosing a section stores only its id and text; location and
     * sub-location already chosen are left in place.
     */
    public void getallsection() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String loc_list_api = utils.getBaseurl() + "/api/admin/block/section/list/" + selectedblockid;
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<JsonObject> call = apiInterface.getDivisionforworkorder(token, loc_list_api);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    ArrayList<String> sectionid = new ArrayList<String>();
                    ArrayList<String> sectionname = new ArrayList<String>();
                    JsonObject sectionlist = response.body();

                    if (sectionlist.get("data").isJsonObject()) {
                        Set<Map.Entry<String, JsonElement>> entries = sectionlist.getAsJsonObject("data").entrySet();
                        for (Map.Entry<String, JsonElement> entry : entries) {
                            if (entry.getKey().equals("code")) {

                            } else {
                                if (entry.getValue() != null) {
                                    sectionname.add(String.valueOf(entry.getValue().getAsString()));
                                }
                                sectionid.add(entry.getKey());
                            }

                        }
                        String[] str_empidarr = new String[sectionid.size()];
                        final String[] str_emparr = new String[sectionname.size()];
                        for (int i = 0; i < sectionid.size(); i++) {
                            str_emparr[i] = sectionname.get(i);
                            str_empidarr[i] = sectionid.get(i);
                        }
                        ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                        AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
                        View customTitle = getLayoutInflater().inflate(R.layout.titlebar, null);
                        builder.setCustomTitle(customTitle);
                        TextView txttitle = customTitle.findViewById(R.id.titletxt);
                        txttitle.setText("Select Section");
                        builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                txtrecsec.setText(str_emparr[which]);
                                selectedsectionid = str_empidarr[which];
                            }
                        });
                        builder.show();
                    } else {
                        Toast.makeText(getActivity(), "No result found..", Toast.LENGTH_LONG).show();
                    }


                } else {
                    Toast.makeText(getActivity(), "No result found..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
}

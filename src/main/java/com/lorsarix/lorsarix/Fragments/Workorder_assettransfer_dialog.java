/*
 * Shows a modal dialog that moves a work order's asset to a receiving place described by division,
 * block, section, location and sub-location, then posts the chosen ids to the server. Divisions
 * are requested as soon as the dialog opens. Blocks, sections and locations are requested only
 * when their field is tapped, each built from the ids chosen above it, and shown as pick lists.
 * Sub-locations are searched from typed text after a 600 ms pause, and picking a suggestion fills
 * every level at once. The chosen ids live in string fields shared by the listeners and the async
 * Retrofit callbacks, with an empty string meaning "not chosen".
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
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.lorsarix.lorsarix.Adapter.AutoSuggestAdapter;
import com.lorsarix.lorsarix.Model.SubData;
import com.lorsarix.lorsarix.Model.SublocationListResponse;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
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

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * One instance can open the dialog more than once, but its selected ids and lists are fields, and
 * Showasset_transferdialog resets only selectedcom_id, so a later dialog starts with the earlier
 * choices still set.
 */
public class Workorder_assettransfer_dialog {

    Context context;
    Activity activity;
    /**
     * division and divisionid are parallel arrays, so index i holds a name and its id.
     * getalldivision fills them from each key/value pair of its response, and they stay null until
     * that response arrives.
     */
    String[] division;
    String[] divisionid;
    SharedPrefManager sharedPrefManager;
    APIServices apiInterface;
    AppUtils utils;
    TextView txtrecdiv;
    TextView txtrecblock;
    AppCompatAutoCompleteTextView txtrecsubloc;
    TextView txtrecloc;
    TextView txtrecsec;
    /**
     * Each selected id stays empty until the matching pick list or a sub-location suggestion sets
     * it. updatesublocation sends them exactly as they stand.
     */
    String selectedblockid="";
    String selecteddiv_id="";
    String selectedloc_id="";
    String selectedsectionid="";
    String selectedsubloc_id="";
    String issuesubloc="";

    /**
     * These lists run in parallel: index i in every one of them describes the same sub-location
     * suggestion. getallsubloc appends to them, and callers replace them with new empty lists
     * before each search, so a dropdown position can index all of them.
     */
    ArrayList<String> locname;
    ArrayList<String> locid;
    ArrayList<String> sectionname;
    ArrayList<String> sectionid;
    ArrayList<String> blockname;
    ArrayList<String> sublocname;
    ArrayList<String> sublocid;
    ArrayList<String> subloccode;
    ArrayList<String> blockid;
    ArrayList<String> divid;
    /**
     * Debounce handler for the sub-location search, created in Showasset_transferdialog. It only
     * receives TRIGGER_AUTO_COMPLETE messages.
     */
    Handler handler;
    ArrayList<String> divname;
    String selectedcom_id="";
    /**
     * TRIGGER_AUTO_COMPLETE is only the message code the handler checks. AUTO_COMPLETE_DELAY is
     * the quiet time in milliseconds before a search is sent.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 1000;
    private static final long AUTO_COMPLETE_DELAY = 600;
    private AutoSuggestAdapter autoSuggestSublocAdapter;

    /**
     * The Retrofit service, preference manager and utils are built once here and reused by every
     * request. context is used for dialogs and toasts, and activity is used to inflate the
     * pick-list title bar.
     */
    public Workorder_assettransfer_dialog(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        RetrofitClient retrofitClient = new RetrofitClient();
        sharedPrefManager = new SharedPrefManager(context);
        apiInterface = retrofitClient.getClient().create(APIServices.class);
        utils = new AppUtils(context);

    }

    /**
     * work_order_id and asset_id are only carried through to updatesublocation when OK is pressed,
     * and issuesubcode is only displayed. The division request is started before the dialog is
     * built, so its progress dialog shows while the dialog comes up.
     */
    public void Showasset_transferdialog(String work_order_id,String asset_id,String issuesubcode){
        // This must be set before getalldivision, because that URL ends with the company id. The
        // block and location URLs also use it.
        selectedcom_id = utils.getCurrentCompany();
        getalldivision();
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.workorder_asset_transfer_layout);
        // With cancel turned off, the dialog closes only through the OK or cancel buttons.
        dialog.setCancelable(false);
        // The dialog is 90% of the screen width: a 1080 px wide display gives (int)(1080*0.90) =
        // 972 px, and the height follows the content.
        int width = (int)(context.getResources().getDisplayMetrics().widthPixels*0.90);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, height);
        Button ok;
        final TextView txt_issuesubloc;
        Button cancel;
        ok = dialog.findViewById(R.id.ok);
        txt_issuesubloc = dialog.findViewById(R.id.txtissuesubloc);
        txtrecdiv=dialog.findViewById(R.id.txtrecdiv);
        txtrecblock=dialog.findViewById(R.id.txtrecblock);
        txtrecsec=dialog.findViewById(R.id.txtrecsec);
        txtrecloc=dialog.findViewById(R.id.txtrecloc);
        txtrecsubloc=dialog.findViewById(R.id.txtrecsubloc);
        cancel = dialog.findViewById(R.id.cancel);
        txt_issuesubloc.setText(issuesubcode);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is only started here, and the dialog closes at once. The result is
                // shown later by a toast from the callback.
                updatesublocation(work_order_id,asset_id);
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            dialog.dismiss();
            }
        });

        // A two-line row layout, because the adapter is given both the sub-location names and
        // their codes.
        autoSuggestSublocAdapter = new AutoSuggestAdapter(context, android.R.layout.simple_list_item_2);

        // A threshold of 2 means filtering shows the dropdown after two typed characters. The
        // touch listener below also opens it directly.
        txtrecsubloc.setThreshold(2);
        txtrecsubloc.setAdapter(autoSuggestSublocAdapter);
        txtrecsubloc.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        InputMethodManager in = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(txtrecsubloc.getWindowToken(),0);
                        // position is used as the index into all the parallel lists that
                        // getallsubloc filled together. Setting the text here also fires the
                        // TextWatcher, which queues one more search for that name.
                        txtrecsubloc.setText(sublocname.get(position));
                        selectedsubloc_id = sublocid.get(position);
                        // The hierarchy fields are filled only when a search has produced rows.
                        // For example, picking position 1 takes division, block, section and
                        // location from entry 1 of each list.
                        if(locid.size()!=0){
                            txtrecblock.setText(blockname.get(position));
                            txtrecsec.setText(sectionname.get(position));
                            txtrecdiv.setText(divname.get(position));
                            selecteddiv_id=divid.get(position);
                            txtrecloc.setText(locname.get(position));
                            selectedloc_id = locid.get(position);
                            selectedblockid = blockid.get(position);
                            selectedsectionid=sectionid.get(position);
                        }

                    }
                });

        txtrecsubloc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Removing the pending message before posting a new one means only the last change
                // within 600 ms sends a search. Typing "ab" and then "abc" 300 ms later gives a
                // single search for "abc", 600 ms after the last keystroke.
                handler.removeMessages(TRIGGER_AUTO_COMPLETE);
                handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE,
                        AUTO_COMPLETE_DELAY);
            }
        });

        // Handler(Callback) binds to the looper of the thread that builds the dialog, so searches
        // start on that thread. Returning false leaves the message unhandled for any default
        // handling.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    // Empty text sends no search, so clearing the field (as clearBelowBlock and
                    // the invalid-result path do) triggers no request.
                    if (!TextUtils.isEmpty(txtrecsubloc.getText())) {
                        // The lists are replaced before the request because getallsubloc appends
                        // to them. Without this, rows from the previous query would mix with the
                        // new ones, and the adapter is emptied at once for the same reason.
                        sublocname=new ArrayList<>();
                        sublocid=new ArrayList<>();
                        subloccode=new ArrayList<>();
                        locname=new ArrayList<>();
                        locid=new ArrayList<>();
                        blockname=new ArrayList<>();
                        blockid=new ArrayList<>();
                        divid=new ArrayList<>();
                        divname=new ArrayList<>();
                        sectionname=new ArrayList<>();
                        sectionid=new ArrayList<>();
                        autoSuggestSublocAdapter.setData(sublocname,subloccode);
                        autoSuggestSublocAdapter.notifyDataSetChanged();
                        getallsubloc(txtrecsubloc.getText().toString());
                    }
                }
                return false;
            }
        });


        // The list shown here comes from the division arrays filled by getalldivision when the
        // dialog opened.
        txtrecdiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContextThemeWrapper cw = new ContextThemeWrapper(activity, R.style.AlertDialogTheme);
                AlertDialog.Builder builder = new AlertDialog.Builder(cw);
                View view= activity.getLayoutInflater().inflate(R.layout.titlebar,null);
                builder.setCustomTitle(view);
                TextView titlebar = view.findViewById(R.id.titletxt);
                titlebar.setText("Select Division");
                builder.setItems(division, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        txtrecdiv.setText(division[which]);
                        selecteddiv_id = divisionid[which];

                        // A new division makes the lower choices stale, so the block, section,
                        // location and sub-location ids and texts are cleared.
                        txtrecblock.setText("");
                        selectedblockid="";
                        clearBelowBlock();
                    }
                });
                builder.show();
            }
        });

        txtrecblock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A block list needs a division, because the block URL contains the division id.
                if(selecteddiv_id.equals("")){
                    Toast.makeText(context, "Please choose Division", Toast.LENGTH_LONG).show();
                }
                else{
                    getBlocklist();
                }

            }
        });

        txtrecsec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A section list needs a block, because the section URL is built from the block id
                // alone.
                if(selectedblockid.equals("")){
                    Toast.makeText(context, "Please choose block", Toast.LENGTH_LONG).show();
                }else{
                    getallsection();
                }
            }
        });



        txtrecloc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The location list is requested unless block and section are both empty. Its URL
                // uses division, block and section ids.
                if(selectedblockid.equals("")&&selectedsectionid.equals("")){
                    Toast.makeText(context, "Please choose section and block", Toast.LENGTH_LONG).show();
                }else {
                    getlocations();
                }
            }
        });

        // Touching the field opens whatever suggestions are loaded, even below the two-character
        // threshold. Returning false lets normal touch handling such as focus and cursor placement
        // go on.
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
     * The response is a flat JSON object mapping ids to names. For {"4":"North","7":"South"} this
     * gives division ["North","South"] and divisionid ["4","7"]. A non-200 reply leaves the arrays
     * as they were, and a failure only closes the progress dialog.
     */
    public void getalldivision(){
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String baseurl= utils.getBaseurl()+"api/admin/company/division/list/"+selectedcom_id;
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),context);
        Call<JsonObject> callmodel = apiInterface.getDivisionforworkorder(token,baseurl);
        callmodel.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                progressDialog.dismiss();
                if(response.code() == 200){

                    JsonObject jsonObject = response.body();
                    // Gson's JsonObject keeps keys in insertion order, so the pick list follows
                    // the order of the server's response.
                    Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
                    division=new String[entrySet.size()];
                    divisionid=new String[entrySet.size()];
                    int i=0;
                    for (Map.Entry<String,JsonElement> entry : entrySet) {
                        division[i]=(String.valueOf(entry.getValue().getAsString()));
                        divisionid[i] = entry.getKey();
                        i++;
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
     * Only status 201 counts as a successful transfer. Any other status shows "No result found",
     * and a network failure shows "Asset transfer failed".
     */
    public void updatesublocation(String selected_workorder_id,String selectedassetid){
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String baseurl= utils.getBaseurl()+"api/admin/work_order/work_order/update_sublocation";
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),context);
        // Levels that were never chosen are sent as empty strings.
        Call<ResponseBody> callmodel = apiInterface.updateSubloc(token,baseurl,selected_workorder_id,selectedassetid,selecteddiv_id,selectedblockid,selectedsectionid,selectedloc_id,selectedsubloc_id);
        callmodel.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                progressDialog.dismiss();
                if(response.code() == 201){
                    Toast.makeText(context, "Asset Transferred Successfully..", Toast.LENGTH_LONG).show();
                }
                else{
                    Toast.makeText(context, "No result found..", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "Asset transfer failed..", Toast.LENGTH_LONG).show();
            }
        });
    }


    /** Empties the section, location and sub-location, which belong to the block chosen before. */
    private void clearBelowBlock() {
        selectedsectionid="";
        selectedloc_id="";
        selectedsubloc_id="";
        txtrecsec.setText("");
        txtrecloc.setText("");
        // Clearing the sub-location text fires the TextWatcher, but the handler skips empty text,
        // so no search follows.
        txtrecsubloc.setText("");
    }

    /**
     * The block names and ids sit under a "data" object in the response, where each key is an id
     * and each value a name, and the "code" key is skipped. Picking a block clears section,
     * location and sub-location, because those belong to the old block.
     */
    public void getBlocklist(){
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String baseurl= utils.getBaseurl()+"/api/admin/block/list/"+selectedcom_id+"/"+selecteddiv_id;
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),context);
        Call<JsonObject> callmodel = apiInterface.getBlock(token,baseurl);
        callmodel.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                progressDialog.dismiss();
                if(response.code() == 200){
                    // These locals share names with the fields, so the fields used by the
                    // sub-location search are not touched here.
                    ArrayList<String> blockname=new ArrayList<>();
                    ArrayList<String> blockid=new ArrayList<>();
                    JsonObject jsonObject = response.body();
                    // For {"data":{"code":...,"12":"Block A"}} the result is names ["Block A"] and
                    // ids ["12"]. If "data" is not an object, a "No Block found" toast is shown
                    // instead.
                    if(jsonObject.get("data").isJsonObject()){
                        JsonObject json = jsonObject.getAsJsonObject("data");
                        Set<Map.Entry<String, JsonElement>> entrySet = json.entrySet();
                        for (Map.Entry<String,JsonElement> entry : entrySet) {
                            if(!entry.getKey().equals("code")){
                                if(entry.getValue()!=null) {
                                    blockname.add(String.valueOf(entry.getValue().getAsString()));
                                }
                                blockid.add(entry.getKey());
                            }
                        }
                        // Copied into final arrays for the click listener.
                        final String[] blockidarray=new String[blockid.size()];
                        final String[] blocknamearray=new String[blockname.size()];
                        for(int i=0;i<blockid.size();i++){
                            blocknamearray[i]=blockname.get(i);
                            blockidarray[i]=blockid.get(i);
                        }
                        ContextThemeWrapper cw = new ContextThemeWrapper(context, R.style.AlertDialogTheme);
                        AlertDialog.Builder builder = new AlertDialog.Builder(cw);
                        View view= activity.getLayoutInflater().inflate(R.layout.titlebar,null);
                        builder.setCustomTitle(view);
                        TextView titlebar = view.findViewById(R.id.titletxt);
                        titlebar.setText("Select block");
                        builder.setItems(blocknamearray, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                txtrecblock.setText(blocknamearray[which]);
                                selectedblockid = blockidarray[which];
                                clearBelowBlock();
                            }
                        });
                        builder.show();
                    }
                    else{
                        Toast.makeText(context, "No Block found..", Toast.LENGTH_LONG).show();
                    }
                }
                else{
                    Toast.makeText(context, "No result found..", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }


    /**
     * This reads a flat id-to-name object, like the division response, skipping the "code" key. It
     * reuses getDivisionforworkorder because that call only takes a token and a URL and returns a
     * JsonObject.
     */
    public void getlocations(){
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),context);
        String baseurl= utils.getBaseurl()+"/api/admin/location/location/list/"+selectedcom_id+"/"+selecteddiv_id+"/"+selectedblockid+"/"+selectedsectionid;
        Call<JsonObject> callmodel = apiInterface.getDivisionforworkorder(token,baseurl);
        callmodel.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                progressDialog.dismiss();
                if(response.code() == 200){
                    // These locals hide the fields locid and locname inside this callback.
                    ArrayList<String> locid=new ArrayList<>();
                    ArrayList<String> locname=new ArrayList<>();
                    JsonObject jsonObject = response.body();
                    Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
                    for (Map.Entry<String,JsonElement> entry : entrySet) {
                        if(!entry.getKey().equals("code")){
                            if(entry.getValue()!=null) {
                                locname.add(String.valueOf(entry.getValue().getAsString()));
                            }
                            locid.add(entry.getKey());
                        }
                    }
                    final String[] locidarray=new String[locid.size()];
                    final String[] locnamearray=new String[locname.size()];
                    for(int i=0;i<locid.size();i++){
                        locnamearray[i]=locname.get(i);
                        locidarray[i]=locid.get(i);
                    }
                    ContextThemeWrapper cw = new ContextThemeWrapper(context, R.style.AlertDialogTheme);
                    AlertDialog.Builder builder = new AlertDialog.Builder(cw);
                    View view= activity.getLayoutInflater().inflate(R.layout.titlebar,null);
                    builder.setCustomTitle(view);
                    TextView titlebar = view.findViewById(R.id.titletxt);
                    titlebar.setText("Select Location");
                    builder.setItems(locnamearray, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            txtrecloc.setText(locnamearray[which]);
                            selectedloc_id = locidarray[which];
                            sublocname=new ArrayList<>();
                            sublocid=new ArrayList<>();
                            subloccode=new ArrayList<>();
                            // The outer-class prefix is needed because locid and locname are
                            // hidden by the locals above. The other lists are not hidden and need
                            // no prefix.
                            Workorder_assettransfer_dialog.this.locname=new ArrayList<>();
                            Workorder_assettransfer_dialog.this.locid=new ArrayList<>();
                            blockname=new ArrayList<>();
                            blockid=new ArrayList<>();
                            divid=new ArrayList<>();
                            divname=new ArrayList<>();
                            sectionname=new ArrayList<>();
                            sectionid=new ArrayList<>();
                            autoSuggestSublocAdapter.setData(sublocname,subloccode);
                            autoSuggestSublocAdapter.notifyDataSetChanged();
                            // An empty query, filtered by the new location id, loads that
                            // location's sub-locations straight away. It is called directly
                            // because the handler would skip empty text.
                            getallsubloc("");
                        }
                    });
                    builder.show();
                }
                else{
                    Toast.makeText(context, "No result found..", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }


    /**
     * The key is URI-encoded, while the block, section and location ids go into the query as they
     * are, empty if not chosen. No progress dialog is shown, since this runs while the user types.
     * Results are appended, so callers must reset the lists first, as both callers do.
     */
    public void getallsubloc(String key){
        String baseurl= utils.getBaseurl()+"/api/admin/location/list/sub_location?q="+Uri.encode(key)+"&blockId="+selectedblockid+"&sectionId="+selectedsectionid+"&locationId="+selectedloc_id;
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),context);
        Call<SublocationListResponse> callmodel = apiInterface.getSubloc(token,baseurl);
        callmodel.enqueue(new Callback<SublocationListResponse>() {
            @Override
            public void onResponse(Call<SublocationListResponse> call, retrofit2.Response<SublocationListResponse> response) {
                // A non-200 reply or a total count of zero counts as an invalid sub-location: a
                // toast is shown and the field is cleared.
                if(response.code() == 200 && response.body().getTotalCount()!=0){
                    List<SubData> itemlist= response.body().getItems();
                    for(int i=0;i<itemlist.size();i++){
                        // Each item adds one entry to all eleven lists, so index i in every list
                        // describes item i.
                        locid.add(String.valueOf(itemlist.get(i).getData().getLocationIdApi()));
                        locname.add(itemlist.get(i).getData().getLocationId());
                        blockid.add(String.valueOf(itemlist.get(i).getData().getBlockIdApi()));
                        blockname.add(itemlist.get(i).getData().getBlockId());
                        sectionid.add(String.valueOf(itemlist.get(i).getData().getSectionIdApi()));
                        sectionname.add(itemlist.get(i).getData().getSectionId());
                        sublocid.add(String.valueOf(itemlist.get(i).getData().getSublocationIdApi()));
                        sublocname.add(itemlist.get(i).getData().getName());
                        subloccode.add(itemlist.get(i).getData().getCode());
                        divid.add(String.valueOf(itemlist.get(i).getData().getDivisionIdApi()));
                        divname.add(itemlist.get(i).getData().getDivisionId());
                    }
                    autoSuggestSublocAdapter.setData(sublocname,subloccode);
                    autoSuggestSublocAdapter.notifyDataSetChanged();
                }
                else{
                    Toast.makeText(context, "Invalid sublocation..", Toast.LENGTH_LONG).show();
                    txtrecsubloc.setText("");
                }
            }
            @Override
            public void onFailure(Call<SublocationListResponse> call, Throwable t) {
            }
        });
    }


    /**
     * Section names and ids come from a "data" object, parsed the same way as blocks. Picking a
     * section sets only the section; location and sub-location keep their current values, unlike
     * after a division or block pick.
     */
    public void getallsection(){
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String baseurl= utils.getBaseurl()+"/api/admin/block/section/list/"+selectedblockid;
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),context);
        Call<JsonObject> callmodel = apiInterface.getDivisionforworkorder(token,baseurl);
        callmodel.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                progressDialog.dismiss();
                if(response.code() == 200){
                    ArrayList<String> sectionid=new ArrayList<>();
                    ArrayList<String> sectionname=new ArrayList<>();
                    JsonObject jsonObject = response.body();
                    // If "data" is not a JSON object, a "No result found" toast is shown instead
                    // of a list.
                    if(jsonObject.get("data").isJsonObject()){
                        JsonObject json =jsonObject.getAsJsonObject("data");
                        Set<Map.Entry<String, JsonElement>> entrySet = json.entrySet();
                        for (Map.Entry<String,JsonElement> entry : entrySet) {
                            if(!entry.getKey().equals("code")){
                                if(entry.getValue()!=null) {
                                    sectionname.add(String.valueOf(entry.getValue().getAsString()));
                                }
                                sectionid.add(entry.getKey());
                            }
                        }
                        final String[] sectionidarray=new String[sectionid.size()];
                        final String[] sectionnamearray=new String[sectionname.size()];
                        for(int i=0;i<sectionid.size();i++){
                            sectionnamearray[i]=sectionname.get(i);
                            sectionidarray[i]=sectionid.get(i);
                        }
                        ContextThemeWrapper cw = new ContextThemeWrapper(context, R.style.AlertDialogTheme);
                        AlertDialog.Builder builder = new AlertDialog.Builder(cw);
                        View view= activity.getLayoutInflater().inflate(R.layout.titlebar,null);
                        builder.setCustomTitle(view);
                        TextView titlebar = view.findViewById(R.id.titletxt);
                        titlebar.setText("Select Section");
                        builder.setItems(sectionnamearray, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                txtrecsec.setText(sectionnamearray[which]);
                                selectedsectionid = sectionidarray[which];
                            }
                        });

                        builder.show();
                    }
                    else{
                        Toast.makeText(context, "No result found..", Toast.LENGTH_LONG).show();
                    }
                }
                else{
                    Toast.makeText(context, "No result found..", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }


}

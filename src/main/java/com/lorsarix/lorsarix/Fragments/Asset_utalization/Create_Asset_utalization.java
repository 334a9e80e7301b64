/*
 * Collects one asset utilization record (transaction date, division, asset, transaction value,
 * amount and remarks) and posts it to the server. onCreateView binds the views, stamps today's
 * entry date, loads divisions and wires the listeners. Typing in the asset field is debounced
 * through a Handler into getAssetData, which fills parallel lists behind the suggestion adapter.
 * Picking a suggestion or a barcode lookup sets the asset id and subcategory, and
 * getutilizationunit then fetches the unit. The save button checks the required fields and calls
 * createassetutilization, which on success swaps in the utilization list fragment.
 */
package com.lorsarix.lorsarix.Fragments.Asset_utalization;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.RecognizerIntent;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Activity.CaptureActivityPortait;
import com.lorsarix.lorsarix.Adapter.AutoSuggestAdapter;
import com.lorsarix.lorsarix.Model.AssetDetailsResponse;
import com.lorsarix.lorsarix.Model.Datamodel;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Create_Asset_utalization extends Fragment {

    Button btn_saveevent,mike;
    EditText edtremarks;
    TextView txtdate,txtdivision,txtamount;
    EditText txttransvalue;
    /**
     * Empty means no asset is chosen. Every edit of the asset field clears it, a suggestion click
     * or barcode lookup sets it, and the save button refuses to submit while it is empty.
     */
    String selected_assetid="";
    /**
     * Static, so the asset field of the most recently created view can be reached through the
     * class itself.
     */
    public static AppCompatAutoCompleteTextView asset;
    /**
     * These four lists run in parallel: index i in each one describes the same asset, so a
     * suggestion position can index assetid and assetsubcategory directly.
     */
    ArrayList<String> asset_name;
    ArrayList<String> assetid;
    ArrayList<String> assetrfc;
    ArrayList<String> assetsubcategory;
    APIServices apiInterface;
    public static Create_Asset_utalization  addServiceRequest_fragment;
    AutoSuggestAdapter autoSuggestAdapter;
    AppUtils utils;
    SharedPrefManager sharedPrefManager;
    /**
     * Filled side by side by getalldivision, so division[i] is the name shown for divisionid[i].
     * Both stay null until that response arrives.
     */
    String[] division;
    String[] divisionid;
    String selecteddiv_id="";
    private final int REQ_CODE_SPEECH_INPUT = 100;
    String selectedsubcat="";
    /**
     * Utilization unit of the chosen asset's subcategory, sent with the create request. It is
     * reset to empty at the start of each unit lookup.
     */
    String unit="";
    /**
     * Message code used by handlerasset to tell a debounced search request from any other message.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 1000;
    private static final long AUTO_COMPLETE_DELAY = 1000; //1 sec
    /**
     * Assigned only after the TextWatcher is registered. The watcher does not fire until the user
     * edits the field, so the handler exists by the time it is used.
     */
    Handler handlerasset;
    ImageView scanbar;
    /**
     * Submitted as yyyy/MM/dd. transdate stays empty until a date is picked, and entrydate is set
     * to the current date when the view is created.
     */
    String transdate="";
    String entrydate="";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_asset_utalization_layout, container, false);
        utils = new AppUtils(getActivity());
        sharedPrefManager = new SharedPrefManager(getActivity());
        RetrofitClient retrofitClient = new RetrofitClient();
        apiInterface = retrofitClient.getClient().create(APIServices.class);
        btn_saveevent = (Button) view.findViewById(R.id.btn_saveevent);
        asset = (AppCompatAutoCompleteTextView) view.findViewById(R.id.asset);
        txtdate = (TextView) view.findViewById(R.id.txtdate);
        txttransvalue = (EditText) view.findViewById(R.id.txttransvalue);
        txtdivision = (TextView) view.findViewById(R.id.txtdivision);
        txtamount = (TextView) view.findViewById(R.id.txtamount);
        edtremarks = (EditText) view.findViewById(R.id.edtremarks);
        scanbar = (ImageView) view.findViewById(R.id.scanbar);
        mike = (Button) view.findViewById(R.id.img_mike);

        // Publishes this instance through the static field before any listener can run.
        awake();
        Calendar calendar = Calendar.getInstance();
        DateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        entrydate = format.format(calendar.getTime());
        // Started right away so the division arrays and the default division are ready before the
        // user opens the picker.
        getalldivision();
        mike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promptSpeechInput();
            }
        });
        txtdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two separate Calendar instances are needed because add() below changes its own
                // instance, and the dialog's start date must stay at today.
                Calendar mcurrentDate = Calendar.getInstance();
                Calendar mcurrentDate2 = Calendar.getInstance();

                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mYear = mcurrentDate.get(Calendar.YEAR);
                DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), date, mYear, mMonth, mDay);
                // The maximum is one second before now, and the minimum is seven days back, so
                // only the last week up to today can be picked.
                mDatePicker.getDatePicker().setMaxDate( System.currentTimeMillis() - 1000);
                mcurrentDate2.add( Calendar.DATE , -7 ) ;
                mDatePicker.getDatePicker().setMinDate( mcurrentDate2.getTimeInMillis());
                mDatePicker.show();

            }
        });
        txtdivision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                AlertDialog.Builder builder1 = new AlertDialog.Builder(context);

                View customTitle = getLayoutInflater().inflate(R.layout.titlebar, null);
                builder1.setCustomTitle(customTitle);
                TextView tv_title = (TextView) customTitle.findViewById(R.id.titletxt);
                tv_title.setText("Select Division");

                // The tapped index selects from both parallel arrays, so the visible name and the
                // submitted id always match.
                builder1.setItems(division, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        txtdivision.setText(division[which]);
                        selecteddiv_id = divisionid[which];

                    }
                });
                builder1.show();
            }
        });

        scanbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Runs the barcode scan in the portrait capture screen with request code 352. The
                // host activity receives the result.
                IntentIntegrator integratorScan= new IntentIntegrator(getActivity());
                integratorScan.setPrompt("Scan barcode");
                integratorScan.setCaptureActivity(CaptureActivityPortait.class);
                integratorScan.setOrientationLocked(true);
                integratorScan.setRequestCode(352);
                integratorScan.initiateScan();
            }
        });
        asset.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Makes the field focusable again as soon as it is touched. Returning false lets
                // the normal touch handling go on.
                asset.setFocusableInTouchMode(true);
                return false;
            }
        });
        autoSuggestAdapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_2);
        // With a threshold of 2, the dropdown opens only after at least two characters are in the
        // field.
        asset.setThreshold(2);
        asset.setAdapter(autoSuggestAdapter);
        asset.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(asset.getWindowToken(), 0);
                // Position indexes the lists that getAssetData filled in the same order it passed
                // names to the adapter. The subcategory then drives the unit lookup.
                selected_assetid = assetid.get(position);
                selectedsubcat = assetsubcategory.get(position);
                getutilizationunit(selectedsubcat);
            }
        });
        asset.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any text change cancels the current selection, so text typed by hand is never
                // submitted with the id of another asset.
                selected_assetid = "";
                // Debounce: each keystroke drops the pending message and schedules a new one.
                // Typing three characters 300 ms apart gives one search, one second after the last
                // key.
                handlerasset.removeMessages(TRIGGER_AUTO_COMPLETE);
                handlerasset.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }
        });
        handlerasset = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    // An empty field starts no search. Text set by the barcode lookup also passes
                    // through here, so the scanned name is searched as well.
                    if (!TextUtils.isEmpty(asset.getText())) {
                        // The lists and the adapter are emptied before the request, so no old
                        // suggestion can be clicked while its index points into lists being
                        // rebuilt.
                        asset_name = new ArrayList<>();
                        assetrfc = new ArrayList<>();
                        assetid = new ArrayList<>();
                        assetsubcategory = new ArrayList<>();
                        autoSuggestAdapter.setData(asset_name, assetrfc);
                        autoSuggestAdapter.notifyDataSetChanged();
                        getAssetData(asset.getText().toString());
                    }
                }
                return false;
            }
        });
        btn_saveevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( transdate.equals("")){
                    Toast.makeText(getActivity(), "Please select Trans Date.", Toast.LENGTH_LONG).show();
                }
                else if( selected_assetid.equals("")){
                    Toast.makeText(getActivity(), "Please select Asset.", Toast.LENGTH_LONG).show();
                }
                else if( txttransvalue.getText().toString().equals("")){
                    Toast.makeText(getActivity(), "Please enter transaction value.", Toast.LENGTH_LONG).show();
                }
                else{
                    createassetutilization();
                }
            }
        });

        return view;
    }
    public void getAssetscanData(String code) {
        // Looks up an asset by exact bar code. The code is URL-encoded so any character in a
        // scanned value stays inside the query parameter.
        String url = utils.getBaseurl() + "api/admin/assets/asset/list?search[bar_code]=" + Uri.encode(code) + "&access_mode=false";
        // The stored token is decrypted on each request and passed as the first argument of the
        // call.
        String sp = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<AssetDetailsResponse> call = apiInterface.getAsset(sp, url);
        call.enqueue(new Callback<AssetDetailsResponse>() {
            @Override
            public void onResponse(Call<AssetDetailsResponse> call, Response<AssetDetailsResponse> response) {
                // The response can arrive after the fragment has left its activity. In that case
                // nothing is touched.
                if (getActivity() == null) {
                    return;
                }

                // Only the first matching item is used, even when the total count is above one.
                if (response.code() == 200 && response.body().getTotalCount()!=0) {
                    AssetDetailsResponse data = response.body();
                    List<Datamodel> items = data.getItems();
                    asset.setText(String.valueOf(items.get(0).getData().getName()));
                    // This assignment must come after setText: setText fires the TextWatcher right
                    // away, which clears selected_assetid.
                    selected_assetid = String.valueOf(items.get(0).getData().getUid());
                    selectedsubcat = String.valueOf(items.get(0).getData().getSubcategoryId());
                    getutilizationunit(selectedsubcat);
                } else {
                    Toast.makeText(getActivity(), "No asset found...", Toast.LENGTH_LONG).show();
                }

            }
            @Override
            public void onFailure(Call<AssetDetailsResponse> call, Throwable t) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Failed to load asset..", Toast.LENGTH_LONG).show();
                }
            }
        });

    }
    public void getutilizationunit(String subcat) {
        // Cleared first, so if this lookup fails or finds no unit, the unit of an earlier asset is
        // not sent for the new one.
        unit = "";
        final ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Loading");
        pDialog.setCancelable(false);
        pDialog.show();
        // Searches subcategories by the id taken from the chosen asset. The id is put into the
        // query string as it is.
        String url = utils.getBaseurl() + "api/admin/category/sub_category?search[id]="+subcat;
        String sp = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonElement> call = apiInterface.subcategorysearch(sp, url);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // The dialog is not cancelable, so each path of the callback has to dismiss it or
                // it would block the screen.
                pDialog.dismiss();
                if (response.code() == 200) {
                    JsonObject jsonObject = new JsonObject();
                    if (response.body().isJsonObject()) {
                        jsonObject = response.body().getAsJsonObject();
                        JsonArray data = jsonObject.getAsJsonArray("data");
                        // Every entry is checked. The last entry with a non-empty utilization_unit
                        // sets unit. Each entry without one opens its own dialog. If no entry has
                        // a unit, unit stays "" as cleared when the lookup started.
                        if ( data.size()!=0) {
                            for (int i = 0; i < data.size(); i++) {
                                JsonObject singledata = data.get(i).getAsJsonObject();
                                if( !singledata.get("utilization_unit").isJsonNull() && !singledata.get("utilization_unit").getAsString().equals("")){
                                    unit = singledata.get("utilization_unit").getAsString();
                                }
                                else{
                                    viewDialogBox("Please update utilization unit in sub category");
                                }
                            }

                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets the scanner library parse the result. Its return value is not used here.
        IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // Handle the speech recognition result
        if (requestCode == REQ_CODE_SPEECH_INPUT) {
            // A cancelled or empty recognition leaves the remarks unchanged. When there is a
            // result, the first hypothesis replaces the whole remarks text.
            if (resultCode == Activity.RESULT_OK && null != data) {
                ArrayList<String> result1 = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                String text=result1.get(0).toString();
                edtremarks.setText(text);
            }
        }
    }
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        try {
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult with code 100.
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            // Devices with no app that handles speech recognition get a short message instead of a
            // crash.
            Toast.makeText(getActivity(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Shows msg in a modal dialog with a transparent window background. Back and outside taps do
     * not close it, so only the OK button does.
     */
    public void viewDialogBox(String msg){
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.singledialog);
        dialog.setCancelable(false);
        Button ok = (Button) dialog.findViewById(R.id.ok);
        TextView errormsg= (TextView)dialog.findViewById(R.id.errormsg);
        errormsg.setText(msg);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }
    public void createassetutilization(){
        final ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Loading");
        pDialog.setCancelable(false);
        pDialog.show();
        String url = utils.getBaseurl()+ "api/admin/assets/asset_utilization";
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        // The argument order must match the createassetutilization declaration in APIServices:
        // company, division id, trans date, asset id, unit, value, amount, remarks, entry date.
        Call<JsonElement> call = apiInterface.createassetutilization(token,url,utils.getCurrentCompany(),selecteddiv_id,transdate,selected_assetid,unit,txttransvalue.getText().toString(),txtamount.getText().toString(),edtremarks.getText().toString(),entrydate);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                pDialog.dismiss();
                // Only 201 Created counts as success. The screen then goes back to the utilization
                // list fragment under the tag passed here.
                if (response.code() == 201) {
                    Toast.makeText(getActivity(), "Asset utilization details added successfully..", Toast.LENGTH_LONG).show();
                    Asset_utalization_mainActivity assignAssetActivity = new Asset_utalization_mainActivity();
                    Utilities.getInstance(getActivity()).changemainFragment(assignAssetActivity, "WorkOrder_mainFragment", getActivity());
                }
                else if (response.code() == 422) {
                    String msg=null;
                    try {
                        msg=response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if(msg!=null){
                        String messgae = "";
                        if(msg!=null){
                            try {
                                JSONObject obj = new JSONObject(msg);
                                JSONArray errr=obj.getJSONArray("errors");
                                JSONObject errorObj=errr.getJSONObject(0);
                                messgae=errorObj.getString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        viewDialogBox(messgae);
                    }
                }
                else {
                    // Any other status, such as 401 or 500, gets the same generic failure toast.
                    Toast.makeText(getActivity(), "Failed to create asset utilization..", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                pDialog.dismiss();
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Failed to create asset utilization..", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    public void getalldivision(){
        final ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Loading");
        pDialog.setCancelable(false);
        pDialog.show();
        String url = utils.getBaseurl()+"/api/admin/company/division/list/"+utils.getCurrentCompany();
        String sp = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call = apiInterface.getDivisionforworkorder(sp, url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                pDialog.dismiss();
                if (response.code() == 200) {
                    JsonObject director = response.body();
                    // Each key in the response object is a division id and its value is the
                    // division name. Gson's JsonObject keeps insertion order, so the picker lists
                    // divisions in response order.
                    Set<Map.Entry<String, JsonElement>> entrySet = director.entrySet();
                    division= new String[entrySet.size()];
                    divisionid=new String[entrySet.size()];
                    int count = 0;
                    for (Map.Entry<String, JsonElement> entry : entrySet) {
                        String month_name = String.valueOf(entry.getValue().getAsString());
                        String month = String.valueOf(entry.getKey());
                        division[count] = month_name;
                        divisionid[count] = month;
                        // Preselects the division that matches the stored current division id, so
                        // the user does not have to choose one in the common case.
                        if(divisionid[count].equals(utils.getCurrdivisionid())){
                            txtdivision.setText(division[count]);
                            selecteddiv_id=divisionid[count];
                        }
                        count++;
                    }
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }
    public void getAssetData(String query) {
        String url = "";
        // The division filter is added only when a division name is shown, and then it uses the id
        // picked with that name.
        if (!txtdivision.getText().toString().equals("")) {
            url = utils.getBaseurl() + "api/admin/assets/asset/list?q=" + Uri.encode(query) + "&access_mode=false&division_id=" + selecteddiv_id;
        } else {
            url = utils.getBaseurl() + "api/admin/assets/asset/list?q=" + Uri.encode(query) + "&access_mode=false";
        }
        String sp = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<AssetDetailsResponse> call = apiInterface.getAsset(sp, url);
        call.enqueue(new Callback<AssetDetailsResponse>() {
            @Override
            public void onResponse(Call<AssetDetailsResponse> call, Response<AssetDetailsResponse> response) {
                // A non-empty result rebuilds all four lists from scratch. With three items, for
                // example, each list ends with three entries in the same order.
                if (response.code() == 200 && response.body().getTotalCount()!=0) {
                    assetrfc = new ArrayList<>();
                    assetid = new ArrayList<>();
                    asset_name = new ArrayList<>();
                    assetsubcategory = new ArrayList<>();
                    AssetDetailsResponse data = response.body();
                    List<Datamodel> items = data.getItems();
                    for (int i = 0; i < items.size(); i++) {
                        assetrfc.add(items.get(i).getData().getRfc());
                        assetid.add(String.valueOf(items.get(i).getData().getUid()));
                        asset_name.add(items.get(i).getData().getName());
                        assetsubcategory.add(String.valueOf(items.get(i).getData().getSubcategoryId()));
                    }
                    // Only the names and rfc values go to the adapter. Ids and subcategories stay
                    // in the fields for onItemClick to read by position.
                    autoSuggestAdapter.setData(asset_name, assetrfc);
                    autoSuggestAdapter.notifyDataSetChanged();

                } else {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "No asset found...", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AssetDetailsResponse> call, Throwable t) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Failed to load assets..", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    /**
     * Called by the date picker. monthOfYear is zero-based, just as Calendar.set expects, so it is
     * passed through unchanged.
     */
    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar myCalendar = Calendar.getInstance();
            myCalendar.set(year, monthOfYear, dayOfMonth);
            DateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
            transdate = format.format(myCalendar.getTime());
            // The field shows a day, short month name and year, while transdate keeps the slash
            // form that is submitted.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
            String date2 = sdf.format(myCalendar.getTime());
            txtdate.setText(date2);
        }
    };
    /**
     * Stores this fragment in the static field so other code can reach the live instance.
     */
    public void awake() {
        addServiceRequest_fragment = Create_Asset_utalization.this;
    }
}

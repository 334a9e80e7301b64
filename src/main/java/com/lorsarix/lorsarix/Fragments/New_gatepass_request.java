/*
 * Builds and submits a gate pass request form inside a fragment. On creation it loads the
 * company's divisions, and only once that reply arrives does it load departments. The user then
 * drills division → block → section → location through server-backed pick dialogs, each guarded by
 * the level above it. A debounced sub-location search can also fill the whole chain from one hit.
 * The chosen ids live in shared string fields and parallel lists that later steps read, and the
 * save sends them with the visit date and department id.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Adapter.AutoSuggestAdapter;
import com.lorsarix.lorsarix.Model.SubData;
import com.lorsarix.lorsarix.Model.SublocationListResponse;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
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

public class New_gatepass_request extends Fragment {
    TextView txtdate;
    /**
     * Holds the date as yyyy/MM/dd, set only by the date listener; it stays empty until a date is
     * picked and is sent as is.
     */
    String visitdate = "";
    Button btn_saveevent;
    /**
     * Reassigned by each loading method; each callback dismisses whatever instance the field holds
     * when it runs.
     */
    ProgressDialog progressDialog;
    APIServices apiInterface;
    SharedPrefManager sharedPrefManager;

    TextView txtdivision,txtname;
    EditText remarks;
    Button img_mike;

    /**
     * deptnamelist and deptidlist are parallel: index j of one pairs with index j of the other.
     * getDept fills them, and they stay null until its reply arrives.
     */
    String[] deptnamelist;
    String[] deptidlist;
    /**
     * Empty until a department is picked from the drop-down; the save sends it regardless.
     */
    String str_deptid = "";
    private AutoSuggestAdapter autoSuggestSublocAdapter;


    AppCompatAutoCompleteTextView txtdept,txt_subloc;

    TextView txt_block,txt_section,txt_loc;
    AppUtils utils;

    /**
     * An empty string means "not chosen". The block, section and location click guards test for
     * exactly "".
     */
    String selectedcom_id = "",selecteddiv_id = "",selectedloc_id = "",selectedsubloc_id = "",selectedblockid = "",selectedsectionid  ="";
    /**
     * Sub-location search results. Every list below gets one entry per hit at the same index, so
     * position pos in any of them describes the same hit. getallsubloc appends to them, and the
     * debounce handler and the location pick replace them with new empty lists.
     */
    ArrayList<String> locname = new ArrayList<>();
    ArrayList<String> locid = new ArrayList<>();

    ArrayList<String> blockname = new ArrayList<>();
    ArrayList<String> blockid = new ArrayList<>();
    ArrayList<String> sublocname = new ArrayList<>();
    ArrayList<String> sublocid = new ArrayList<>();
    ArrayList<String> sectionname = new ArrayList<>();
    ArrayList<String> sectionid = new ArrayList<>();
    ArrayList<String> subloccode = new ArrayList<>();


    ArrayList<String> divid = new ArrayList<>();
    ArrayList<String> divname = new ArrayList<>();

    /**
     * Filled by getalldivision with entries in the same order, so division[k] is the label for
     * divisionid[k].
     */
    String[] division;
    String[] divisionid;

    /**
     * Message code used only to tag and cancel the debounced search message.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 1000;
    /**
     * Debounce wait in milliseconds, passed to sendEmptyMessageDelayed.
     */
    private static final long AUTO_COMPLETE_DELAY = 600;
    Handler handler;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.new_gatepass_request_layout, container, false);
        utils = new AppUtils(getActivity());
        sharedPrefManager = new SharedPrefManager(getActivity());
        // One Retrofit service instance shared by every request method in this fragment.
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        txtdate = v.findViewById(R.id.txt_date);
        btn_saveevent = v.findViewById(R.id.btn_saveevent);
        txtdivision = v.findViewById(R.id.txtdivision);
        txtname = v.findViewById(R.id.txtname);
        remarks = v.findViewById(R.id.editremarks);
        img_mike = v.findViewById(R.id.img_mike);
        txtdept = v.findViewById(R.id.txtdept);
        txt_block = v.findViewById(R.id.txtblockselect);
        txt_section = v.findViewById(R.id.txtsectionselect);
        txt_loc = v.findViewById(R.id.txtlocationselect);
        txt_subloc = v.findViewById(R.id.txtsublocselect);
        // Read once here; the block and location URLs and the save request all use this value.
        selectedcom_id = utils.getCurrentCompany();
        // Starts the load chain: getalldivision's response handler calls getDept, so departments
        // load only after divisions answer.
        getalldivision();


        // The two-line platform item layout; the adapter is later given sub-location names and
        // codes.
        autoSuggestSublocAdapter = new AutoSuggestAdapter(getActivity(),
                android.R.layout.simple_list_item_2);

        // A threshold of 1 lets the drop-down filter after a single typed character.
        txt_subloc.setThreshold(1);
        txt_subloc.setAdapter(autoSuggestSublocAdapter);

        txt_subloc.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {

                // Hides the soft keyboard so the filled-in fields below are visible after the
                // pick.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txt_subloc.getWindowToken(),
                        0);

                // pos indexes the parallel lists filled by getallsubloc, which were also handed to
                // the adapter, so positions line up.
                txt_subloc.setText(sublocname.get(pos));
                selectedsubloc_id = sublocid.get(pos);
                // All lists grow together, so a non-empty locid means every list has an entry at
                // pos. One pick then sets division, block, section, location and sub-location at
                // once. For example, the second suggestion (pos 1) takes blockid.get(1),
                // sectionid.get(1), and so on.
                if (locid.size() != 0) {
                    txt_block.setText(blockname.get(pos));
                    txt_section.setText(sectionname.get(pos));
                    txtdivision.setText(divname.get(pos));
                    selecteddiv_id = divid.get(pos);
                    txt_loc.setText(locname.get(pos));
                    selectedloc_id = locid.get(pos);
                    selectedblockid = blockid.get(pos);
                    selectedsectionid = sectionid.get(pos);

                }


            }
        });

        txt_subloc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Debounce: search only once typing has paused
                handler.removeMessages(TRIGGER_AUTO_COMPLETE);
                // Each change removes any pending message and posts a new one. Typing "g", "a",
                // "t" 200 ms apart therefore fires one search for "gat", 600 ms after the "t".
                handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }
        });

        // Created on the thread running onCreateView, so handleMessage and the list swaps below
        // run on the UI thread.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    // Empty text skips the search. This also covers the setText("") calls
                    // elsewhere, which fire the watcher but cause no request.
                    if (!TextUtils.isEmpty(txt_subloc.getText())) {
                        // New list objects are created instead of clearing the old ones.
                        // getallsubloc compares list identity to drop replies from earlier
                        // searches.
                        sublocname = new ArrayList<>();
                        sublocid = new ArrayList<>();
                        subloccode = new ArrayList<>();
                        locname = new ArrayList<>();
                        locid = new ArrayList<>();
                        blockname = new ArrayList<>();
                        blockid = new ArrayList<>();

                        divid = new ArrayList<>();
                        divname = new ArrayList<>();
                        sectionname = new ArrayList<>();
                        sectionid = new ArrayList<>();

                        // Empties the drop-down before the new reply arrives, so old hits are not
                        // shown against the new text.
                        autoSuggestSublocAdapter.setData(sublocname,subloccode);
                        autoSuggestSublocAdapter.notifyDataSetChanged();

                        getallsubloc(txt_subloc.getText().toString());
                    }
                }
                // Returning false lets the Handler's own handleMessage run too; the base class
                // does nothing with it.
                return false;
            }
        });

        btn_saveevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever ids are currently selected; no field is checked before the
                // request.
                creategatepassrequest();
            }
        });
        txtdept.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The clicked item's text is matched by name in the full deptnamelist, because a
                // filtered drop-down shows items at different positions. For example, a name at
                // filtered position 0 may sit at index 3 in the full array. With duplicate names
                // the first match wins because of the break.
                String selection = (String)parent.getItemAtPosition(i);
                int pos = -1;

                for (int j = 0; j < deptnamelist.length; j++) {
                    if (deptnamelist[j].equals(selection)) {
                        pos = j;
                        break;
                    }
                }
                txtdept.setText(deptnamelist[pos]);
                str_deptid =  deptidlist[pos];
            }
        });

        txtdept.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Opens the full list on any touch. Returning false still lets the view take focus
                // and place the cursor.
                txtdept.showDropDown();
                return false;
            }
        });

        txtdivision.setOnClickListener(new View.OnClickListener() {
            public void onClick(View inView) {

                // Wraps the activity context so the builder uses the app's dialog style.
                final ContextThemeWrapper ctw = new ContextThemeWrapper( getActivity(), R.style.AlertDialogTheme );
                final AlertDialog.Builder builder = new AlertDialog.Builder( ctw );
                final View view = getLayoutInflater().inflate( R.layout.titlebar, null );
                builder.setCustomTitle(view);
                TextView title = view.findViewById(R.id.titletxt);
                title.setText("Select Division");
                // The tapped index "which" maps into both division arrays because they were filled
                // in the same order.
                builder.setItems( division, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        txtdivision.setText( division[which] );
                        selecteddiv_id = divisionid[which];
                        // A new division invalidates everything below it, so block, section,
                        // location and sub-location are all cleared.
                        txt_block.setText("");
                        selectedblockid = "";
                        clearBelowBlock();

                    }
                });

                builder.show();

            }
        });

        txt_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The block URL carries the division id, so a division must be chosen first.
                if(selecteddiv_id.equals("")){
                    viewDialogBox("Please choose Division");
                }
                else{
                    getBlocklist();
                }

            }
        });
        txt_section.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The section list is requested by block id alone.
                if(selectedblockid.equals("")){
                    viewDialogBox("Please choose block");
                }
                else{
                    getallsection();
                }

            }
        });
        txt_loc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is refused only when both block and section are empty; either one
                // alone lets getlocations run.
                if(selectedblockid.equals("") && selectedsectionid.equals("")){
                    viewDialogBox("Please choose section and block");
                }
                else{
                    getlocations();
                }

            }
        });

        txt_subloc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Shows the current suggestions on touch, before anything new is typed.
                txt_subloc.showDropDown();
                return false;
            }
        });

        txtdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker starts on today's date.
                final Calendar cal = Calendar.getInstance();
                int day = cal.get(Calendar.DAY_OF_MONTH);
                int month = cal.get(Calendar.MONTH);
                int year = cal.get(Calendar.YEAR);

                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        getActivity(), date, year, month, day);
                // The minimum is now minus one second, so earlier days are disabled while today
                // stays selectable.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }
        });

        return v;
    }
    /**
     * Fetches departments and keeps only entries whose status is "Show". It fills the parallel
     * name and id arrays and binds the names to the department drop-down.
     */
    public void getDept() {
        String url = utils.getBaseurl()+"api/admin/department/department";
        // The token is stored encrypted in shared preferences, decrypted for each request and sent
        // as the Authorization header.
        String Authorization = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),getActivity());
        Call<JsonElement> call = apiInterface.getPasscount(url, Authorization);
        call.enqueue(new Callback<JsonElement>() {

            @Override
            public void onResponse(Call<JsonElement> call, final Response<JsonElement> response) {
                // Anything other than an object holding a "data" array leaves the drop-down
                // unchanged.
                if (response.body() != null && response.body().isJsonObject()) {
                    JsonObject jsonObject1 = response.body().getAsJsonObject();
                    if (jsonObject1.has("data")) {
                        if (jsonObject1.get("data").isJsonArray()) {
                            JsonArray jsonArray1 = jsonObject1.get("data").getAsJsonArray();

                            ArrayList<String> alldept = new ArrayList<>();
                            ArrayList<String> alldeptname = new ArrayList<>();
                            for (int i = 0; i < jsonArray1.size(); i++) {
                                JsonObject jsonObject2 = jsonArray1.get(i).getAsJsonObject();
                                if (jsonObject2.get("status").getAsString().equals("Show")) {
                                    alldeptname.add(jsonObject2.get("name").getAsString());
                                    alldept.add(jsonObject2.get("api_id").getAsString());
                                }
                            }
                            // Both arrays are sized by the filtered count: five entries with three
                            // marked "Show" give length 3.
                            deptnamelist = new String[alldept.size()];
                            deptidlist = new String[alldept.size()];

                            for (int j = 0; j < alldept.size(); j++) {
                                deptnamelist[j] = alldeptname.get(j);
                                deptidlist[j] = alldept.get(j);
                            }


                            // Adapter positions match deptnamelist only while unfiltered, which is
                            // why the item listener looks up by name.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, deptnamelist);
                            txtdept.setAdapter(adapter);
                        }
                    }
                }
            }

            // A network failure is ignored, and the department drop-down stays without items.
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });


    }
    /**
     * Requests locations under the chosen company, division, block and section as path segments.
     * The reply is shown in a pick dialog.
     */
    public void getlocations() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        DeCryptor decryp = new DeCryptor();
        // Each id is appended as a path segment; an empty id leaves an empty segment.
        String url = utils.getBaseurl() + "/api/admin/location/location/list/" +selectedcom_id+"/"+selecteddiv_id+"/"+selectedblockid+"/"+selectedsectionid ;
        String Authorization = decryp.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        // The same generic object call is used for divisions and sections; only the URL differs.
        Call<JsonObject> call = apiInterface.getDivisionforworkorder(Authorization, url);
        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                // Dismissed first, so the spinner closes on any response whatever its status.
                progressDialog.dismiss();
                if (response.code() == 200) {

                    // These locals shadow the search-result fields; the dialog uses them, and the
                    // fields change only when an item is picked.
                    final ArrayList<String> locid = new ArrayList<>();
                    final ArrayList<String> locname = new ArrayList<>();
                    JsonObject meterobject = response.body();

                    // The body is a flat id → name object with a "code" key skipped. For example,
                    // {"code":…, "12":"Gate A"} yields locid ["12"] and locname ["Gate A"].
                    for (Map.Entry<String, JsonElement> entry : meterobject.entrySet()) {
                        if (!entry.getKey().equals("code")) {

                            if (entry.getValue() != null) {
                                locname.add(String.valueOf(entry.getValue().getAsString()));
                            }
                            locid.add(entry.getKey());

                        }

                    }


                    // Copied into arrays because setItems takes an array; the index in these
                    // arrays is the dialog's "which".
                    final String[] str_empidarr = new String[locid.size()];
                    final String[] str_emparr = new String[locname.size()];

                    for (int i = 0; i < locid.size(); i++) {
                        str_emparr[i] = locname.get(i);
                        str_empidarr[i] = locid.get(i);
                    }


                    ContextThemeWrapper ctw = new ContextThemeWrapper( getActivity(), R.style.AlertDialogTheme );
                    final AlertDialog.Builder builder = new AlertDialog.Builder( ctw );
                    final View view = getLayoutInflater().inflate( R.layout.titlebar, null );
                    builder.setCustomTitle(view);
                    TextView title = view.findViewById(R.id.titletxt);
                    title.setText("Select Location");
                    // Picking a location resets every search list and the drop-down. It then
                    // preloads sub-locations for the chosen block, section and location.
                    builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            txt_loc.setText(str_emparr[which]);
                            selectedloc_id = str_empidarr[which];
                            sublocname = new ArrayList<>();
                            sublocid = new ArrayList<>();
                            subloccode = new ArrayList<>();
                            // The explicit outer reference is needed because the local locid and
                            // locname above shadow these fields.
                            New_gatepass_request.this.locname = new ArrayList<>();
                            New_gatepass_request.this.locid = new ArrayList<>();
                            blockname = new ArrayList<>();
                            blockid = new ArrayList<>();

                            divid = new ArrayList<>();
                            divname = new ArrayList<>();
                            sectionname = new ArrayList<>();
                            sectionid = new ArrayList<>();

                            autoSuggestSublocAdapter.setData(sublocname,subloccode);
                            autoSuggestSublocAdapter.notifyDataSetChanged();
                            // An empty query lets the server narrow results by the ids in the URL
                            // alone.
                            getallsubloc("");

                        }
                    });
                    builder.show();

                } else {
                    // Any status other than 200 shows this toast and opens no dialog.
                    Toast.makeText(getActivity(), "No result found..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On network failure only the spinner is closed; no message is shown.
                progressDialog.dismiss();
            }
        });

    }

    /** Empties the section, location and sub-location, which belong to the block chosen before. */
    private void clearBelowBlock() {
        // Block and division are left alone; callers set or clear those before calling here.
        selectedsectionid = "";
        selectedloc_id = "";
        selectedsubloc_id = "";
        txt_section.setText("");
        txt_loc.setText("");
        // This fires the TextWatcher, but the empty text makes the debounce handler skip the
        // search.
        txt_subloc.setText("");
    }

    /**
     * Requests the blocks of the current company and division, then offers them in a pick dialog.
     */
    public void getBlocklist(){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Company and division ids form the last two path segments.
        String url = utils.getBaseurl()+"/api/admin/block/list/"+selectedcom_id+"/"+selecteddiv_id;
        String Authorization = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call = apiInterface.getBlock(Authorization, url);
        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    final ArrayList<String> blockname = new ArrayList<>();
                    final ArrayList<String> blockid = new ArrayList<>();
                    JsonObject meterobject = response.body();

                    // Names come from the object under "data"; if "data" is not an object, a "No
                    // Block found" toast is shown instead.
                    if (meterobject.get("data").isJsonObject()) {
                        for (Map.Entry<String, JsonElement> entry : meterobject.getAsJsonObject("data").entrySet()) {
                            if (!entry.getKey().equals("code")) {

                                if (entry.getValue() != null) {
                                    blockname.add(String.valueOf(entry.getValue().getAsString()));
                                }
                                blockid.add(entry.getKey());

                            }

                        }

                        // Arrays follow entry order, so a dialog index maps straight to the block
                        // id.
                        final String[] str_empidarr = new String[blockid.size()];
                        final String[] str_emparr = new String[blockname.size()];

                        for (int i = 0; i < blockid.size(); i++) {
                            str_emparr[i] = blockname.get(i);
                            str_empidarr[i] = blockid.get(i);
                        }

                        ContextThemeWrapper ctw = new ContextThemeWrapper( getActivity(), R.style.AlertDialogTheme );
                        final AlertDialog.Builder builder = new AlertDialog.Builder( ctw );
                        final View view = getLayoutInflater().inflate( R.layout.titlebar, null );
                        builder.setCustomTitle(view);
                        TextView title = view.findViewById(R.id.titletxt);
                        title.setText("Select block");
                        builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                txt_block.setText(str_emparr[which]);
                                selectedblockid = str_empidarr[which];
                                // A new block invalidates its section, location and sub-location,
                                // so those are cleared.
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
     * Shows a message in a custom dialog that only its OK button can close.
     */
    public void viewDialogBox(String msg) {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the custom layout's own background show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.singledialog);
        // Not cancelable, so back presses and outside taps do not dismiss it.
        dialog.setCancelable(false);
        Button ok = dialog.findViewById(R.id.ok);
        TextView errormsg = dialog.findViewById(R.id.errormsg);
        errormsg.setText(msg);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Requests the sections of the selected block and offers them in a pick dialog.
     */
    public void getallsection(){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl()+"/api/admin/block/section/list/"+selectedblockid;
        String Authorization = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call = apiInterface.getDivisionforworkorder(Authorization, url);
        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    final ArrayList<String> sectionid = new ArrayList<>();
                    final ArrayList<String> sectionname = new ArrayList<>();
                    JsonObject meterobject = response.body();

                    // Like the block list, names come from the object under "data", and a "code"
                    // key is skipped.
                    if (meterobject.get("data").isJsonObject()) {
                        for (Map.Entry<String, JsonElement> entry : meterobject.getAsJsonObject("data").entrySet()) {
                            if (!entry.getKey().equals("code")) {

                                if (entry.getValue() != null) {
                                    sectionname.add(String.valueOf(entry.getValue().getAsString()));
                                }
                                sectionid.add(entry.getKey());

                            }

                        }
                        final String[] str_empidarr = new String[sectionid.size()];
                        final String[] str_emparr = new String[sectionname.size()];

                        for (int i = 0; i < sectionid.size(); i++) {
                            str_emparr[i] = sectionname.get(i);
                            str_empidarr[i] = sectionid.get(i);
                        }

                        ContextThemeWrapper ctw = new ContextThemeWrapper( getActivity(), R.style.AlertDialogTheme );
                        final AlertDialog.Builder builder = new AlertDialog.Builder( ctw );
                        final View view = getLayoutInflater().inflate( R.layout.titlebar, null );
                        builder.setCustomTitle(view);
                        TextView title = view.findViewById(R.id.titletxt);
                        title.setText("Select Section");
                        builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                txt_section.setText(str_emparr[which]);
                                // Only the section id changes here; the location and sub-location
                                // keep their current values.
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

    /**
     * Searches sub-locations by text within the selected block, section and location. Each hit is
     * appended to the parallel lists and the drop-down is refreshed.
     */
    public void getallsubloc(String qs){
        // Only the query is URL-encoded; the three ids are appended as they are.
        String url = utils.getBaseurl()+"/api/admin/location/list/sub_location?q="+Uri.encode(qs)+"&blockId="+selectedblockid+"&sectionId="+selectedsectionid+"&locationId="+selectedloc_id;
        String Authorization = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<SublocationListResponse> call = apiInterface.getSubloc(Authorization, url);
        // Captures which list object was current when the request was sent.
        final ArrayList<String> requestsubloc = sublocname;
        call.enqueue(new Callback<SublocationListResponse>() {


            @Override
            public void onResponse(Call<SublocationListResponse> call, final Response<SublocationListResponse> response) {
                // The debounce handler and the location pick swap in new lists, so a changed
                // reference means this reply is stale and is dropped. For example, if the reply
                // for "ga" arrives after the search for "gat" was sent, the lists differ and
                // nothing is added.
                if (requestsubloc != sublocname) {
                    return;
                }
                // A non-200 status or a total count of 0 shows a toast and clears the field;
                // clearing triggers no new search because the text is empty.
                if (response.code() == 200 && response.body().getTotalCount() != 0) {
                    List<SubData> s = response.body().getItems();
                    for (int i = 0; i < s.size(); i++) {
                        // Each hit appends one value to every list in the same pass, keeping index
                        // i aligned across all of them.
                        locid.add(String.valueOf(s.get(i).getData().getLocationIdApi()));
                        locname.add(s.get(i).getData().getLocationId());

                        blockid.add(String.valueOf(s.get(i).getData().getBlockIdApi()));
                        blockname.add(s.get(i).getData().getBlockId());
                        sectionid.add(String.valueOf(s.get(i).getData().getSectionIdApi()));
                        sectionname.add(s.get(i).getData().getSectionId());

                        sublocid.add(String.valueOf(s.get(i).getData().getSublocationIdApi()));
                        sublocname.add(s.get(i).getData().getName());
                        subloccode.add(s.get(i).getData().getCode());

                        divid.add(String.valueOf(s.get(i).getData().getDivisionIdApi()));
                        divname.add(s.get(i).getData().getDivisionId());
                    }
                    // Names feed the main line and codes the second line of each suggestion.
                    autoSuggestSublocAdapter.setData(sublocname,subloccode);
                    autoSuggestSublocAdapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(getActivity(), "Invalid sublocation..", Toast.LENGTH_LONG).show();
                    txt_subloc.setText("");
                }
            }

            // A network failure is ignored, and the drop-down keeps whatever it held before.
            @Override
            public void onFailure(Call<SublocationListResponse> call, Throwable t) {

            }
        });
    }
    /**
     * Posts the request with fixed values, the employee id, the visit date and every selected id.
     * On success it returns to the home screen; otherwise it shows the server's message.
     */
    public void creategatepassrequest() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "api/admin/assets/transfer";
        String Authorization = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        // "General", "Working", "" and "1" are passed as fixed values; the rest come from the form
        // fields and AppUtils.
        Call<JsonElement> call = apiInterface.creategatepass(Authorization, url, "General", "Working"
                , utils.getEmployeeid(), "", "1", visitdate, str_deptid, selectedcom_id, selecteddiv_id, selectedblockid, selectedsectionid, selectedloc_id, selectedsubloc_id);
        call.enqueue(new Callback<JsonElement>() {

            @Override
            public void onResponse(Call<JsonElement> call, final Response<JsonElement> response) {
                progressDialog.dismiss();
                // Both 200 and 201 count as success.
                if (response.code() == 201 || response.code() == 200) {

                    Toast.makeText(getActivity(), "Gate Pass Request created..", Toast.LENGTH_LONG).show();

                    // Starts the home activity and finishes the host activity, so this form is
                    // closed after a successful submit.
                    Intent i = new Intent(getActivity(), HomeActivity.class);
                    getActivity().startActivity(i);
                    getActivity().finish();
                } else {
                    String responseString = null;
                    try {
                        // The error body can be read only once, so it is kept as a string for
                        // parsing.
                        responseString = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The first entry of an "errors" array takes priority over a top-level
                    // "message". For example, {"errors":[{"message":"Date required"}]} shows "Date
                    // required"; a body with neither key gets the generic text.
                    try {
                        JSONObject o = new JSONObject(responseString);
                        if (o.has("errors")) {
                            JSONArray ar = o.getJSONArray("errors");
                            String statusMsg = ar.getJSONObject(0).getString("message");
                            viewDialogBox(statusMsg);
                        } else if (o.has("message")) {
                            String statusMsg = o.getString("message");
                            viewDialogBox(statusMsg);

                        } else {
                            viewDialogBox("Gate Pass Request failed..");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A body that is not valid JSON falls back to the generic failure text.
                        viewDialogBox("Gate Pass Request failed..");
                    }
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                // On network failure only the spinner closes, and no message is shown.
                progressDialog.dismiss();
            }
        });
    }
    public void getalldivision(){
        // This local dialog shadows the field, so other methods reassigning progressDialog do not
        // affect the one dismissed here.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Uses the current company from AppUtils, the same value stored in selectedcom_id.
        String url = utils.getBaseurl()+"/api/admin/company/division/list/"+utils.getCurrentCompany();
        String Authorization = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call = apiInterface.getDivisionforworkorder(Authorization, url);
        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    JsonObject divobject = response.body();

                    // Every key of the flat id → name object becomes a division; unlike the other
                    // lists, no "code" key is skipped here.
                    Set<Map.Entry<String, JsonElement>> entries = divobject.entrySet();
                    division = new String[entries.size()];
                    divisionid = new String[entries.size()];
                    int i = 0;
                    for (Map.Entry<String, JsonElement> entry : entries) {

                        division[i] = String.valueOf(entry.getValue().getAsString());
                        divisionid[i] = entry.getKey();
                        // Preselects the user's default division when its id appears, so blocks
                        // can be loaded without first opening the division dialog.
                        if(divisionid[i].equals(utils.getDivisionid())){
                            txtdivision.setText(division[i]);
                            selecteddiv_id = divisionid[i];
                        }
                        i++;
                    }

                }
                // Runs for any response, whatever its status; onFailure does not call it.
                getDept();

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Passed to each DatePickerDialog; it stores the picked day for the request and shows it in
     * the label.
     */
    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            Calendar myCalendar = Calendar.getInstance();
            myCalendar.set(Calendar.YEAR, year);
            // monthOfYear is zero-based like Calendar.MONTH, so it is set unchanged.
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String myFormat = "yyyy/MM/dd";
            // Locale.US keeps digits and month names the same whatever the device language.
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

            // Server format: monthOfYear 2 and dayOfMonth 5 give ".../03/05" after the year.
            visitdate = sdf.format(myCalendar.getTime());

            String myFormat2 = "dd MMM , yyyy";
            SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2, Locale.US);
            String fromdatess = sdf2.format(myCalendar.getTime());
            // The label uses a separate display format: the same pick reads "05 Mar , " followed
            // by the year.
            txtdate.setText(fromdatess);


        }
    };

}

package com.lorsarix.lorsarix.Fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import com.lorsarix.lorsarix.Adapter.AutoSuggestAdapter;
import com.lorsarix.lorsarix.Model.SubData;
import com.lorsarix.lorsarix.Model.SublocationListResponse;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for adding service requests. Loads the block, division, location,
 * section and sub-location choices from the server and presents them in
 * selection dialogs.
 */
public class AddServiceRequest_Fragment extends Fragment {
    TextView edt_eventdate,edt_eventtime,txt_block,txt_loc,txt_section,txt_division;
    String selectedblockid,selecteddiv_id,selectedloc_id,selectedsectionid;
    APIServices apiInterface;
    String selectedcom_id;
    String[] division,divisionid;
    ArrayList<String> blockname,blockid,sectionname,sectionid,locid,locname,divname,divid,subloc_name,subloc_code,subloc_id;
    private AutoSuggestAdapter autoSuggestSublocAdapter;
    AppUtils utils;
    ProgressDialog progressDialog;

    String prefereddate,preferedtime;

    public void getBlocklist(){
        // Each request replaces the progressDialog field with a new dialog. Because it cannot be
        // cancelled, the user cannot start another pick while one is loading.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The block list is scoped by company and division, so selectedcom_id and selecteddiv_id
        // should be set first. A null id is joined into the path as the text "null".
        String url =utils.getBaseurl()+ "/api/admin/block/list/"+selectedcom_id+"/"+selecteddiv_id;

        // The token is kept in shared preferences in stored form and passed through DeCryptor on
        // every request. The decrypted value is never cached in a field.
        String auth_token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),getActivity());
        Call<JsonObject> call= apiInterface.getBlock(auth_token,url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The dialog is dismissed first on every response, and onFailure also dismisses
                // it, so it never stays on screen.
                progressDialog.dismiss();
                if(response.code()==200) {
                    String blockname_value,blockid_value;
                    blockname = new ArrayList<>();blockid = new ArrayList<>();
                    JsonObject body=new JsonObject();
                    body=response.body();
                    if(body.get("data").isJsonObject()) {
                        // Inside "data", each key except "code" is a block id and its value is the
                        // display name.
                        for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject("data").entrySet()) {
                            if (!entry.getKey().equals("code")) {
                                blockname_value = null;
                                blockid_value = entry.getKey();
                                if (entry.getValue() != null) {
                                    blockname_value = String.valueOf(entry.getValue().getAsString());
                                    blockname.add(blockname_value);
                                }
                                blockid.add(blockid_value);
                            }
                        }
                        // Names and ids are copied in the same order, so the index the dialog
                        // returns picks the matching id.
                        String empidarr[]=new String[blockid.size()];
                        final String emparr1[]=new String[blockname.size()];

                        for (int i = 0; i < blockid.size(); i++){
                            emparr1[i]=blockname.get(i);
                            empidarr[i]=blockid.get(i);
                        }
                        final String str_emparr[] = emparr1;
                        final String str_empidarr[] = empidarr;
                        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme );
                        AlertDialog.Builder builder =  new AlertDialog.Builder(ctw);
                        LayoutInflater inflater = getLayoutInflater();
                        View customView = inflater.inflate(R.layout.titlebar, null);
                        builder.setCustomTitle(customView);

                        TextView titleTxt=(TextView) customView.findViewById(R.id.titletxt);
                        titleTxt.setText("Select block");
                        // A click only records the choice in txt_block and selectedblockid.
                        // Sections and locations are fetched later, using this id.
                        builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                txt_block.setText(str_emparr[which]);
                                selectedblockid=str_empidarr[which];
                            }
                        });
                        builder.show();
                    }else{
                        Toast.makeText(getActivity(),"No Block found..",Toast.LENGTH_LONG).show();
                    }
                }
                else{
                    Toast.makeText(getActivity(), "No result found..", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }

        });
    }
    public void getalldivision(){

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String url = utils.getBaseurl()+ "/api/admin/company/division/list/"+utils.getCurrentCompany();

        String auth_token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),getActivity());
        Call<JsonObject> call= apiInterface.getDivisionforworkorder(auth_token,url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if(response.code()==200) {
                    String Divname_value,Divid_value;
                    JsonObject body=new JsonObject();
                    body=response.body();
                    // Unlike the other lists, the division response is read at the top level, with
                    // no "data" wrapper and no "code" filter. Every entry is a division, and both
                    // arrays are sized to the number of entries.
                    Set<Map.Entry<String, JsonElement>> set2 = body.entrySet();
                    Iterator<Map.Entry<String, JsonElement>> jsonparam2 = set2.iterator();
                    division = new String[set2.size()];
                    divisionid=new String[set2.size()];

                    for (int i = 0; jsonparam2.hasNext(); i++) {
                        Map.Entry<String, JsonElement> current2 = jsonparam2.next();
                        Divname_value=String.valueOf(current2.getValue().getAsString());
                        Divid_value=current2.getKey();
                        division[i] = Divname_value;
                        divisionid[i]=Divid_value;
                        // The division that matches utils.getCurrdivisionid() is preselected. That
                        // sets selecteddiv_id, which the block and location URLs depend on. If
                        // nothing matches, selecteddiv_id keeps its earlier value.
                        if(divisionid[i].equals(utils.getCurrdivisionid())){
                            txt_division.setText(division[i]);
                            selecteddiv_id=divisionid[i];
                        }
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
     * This shows str in a one-button dialog that closes only through OK, because
     * setCancelable(false) blocks back and outside taps. The static dialog field is overwritten,
     * so it points only to the latest dialog.
     */
    public void  viewDialogBox(String str){
        dialog=new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.singledialog);
        dialog.setCancelable(false);
        Button ok=(Button) dialog.findViewById(R.id.ok);
        TextView txt=(TextView)dialog.findViewById(R.id.errormsg);
        txt.setText(str);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }
    public void getlocations(){

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        DeCryptor decryptor= new DeCryptor();
        // The path segments must appear in this order: company, division, block, section. Any id
        // that has not been chosen yet is joined in as "null".
        String url = utils.getBaseurl()+ "/api/admin/location/location/list/"+selectedcom_id+"/"+selecteddiv_id+"/"+selectedblockid+"/"+selectedsectionid;
        String auth_token = decryptor.doDecryption(sharedPrefManager.getSPToken(),getActivity());
        Call<JsonObject> call= apiInterface.getDivisionforworkorder(auth_token,url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if(response.code()==200) {
                    String locname_value,locid_value;
                    locid=new ArrayList<>();locname=new ArrayList<>();
                    JsonObject body=new JsonObject();
                    body=response.body();
                    // The location entries are read from the top level of the body, not from
                    // "data". The "code" key is skipped here too.
                    for (Map.Entry<String, JsonElement> entry: body.entrySet()){
                        if (!entry.getKey().equals("code")) {
                            locname_value = null;
                            locid_value = entry.getKey();

                            if (entry.getValue() != null) {
                                locname_value = String.valueOf(entry.getValue().getAsString());
                                locname.add(locname_value);
                            } locid.add(locid_value);
                        }
                    }
                    String empidarr[]=new String[locid.size()];
                    final String emparr1[]=new String[locname.size()];

                    for (int i = 0; i < locid.size(); i++){
                        emparr1[i]=locname.get(i);
                        empidarr[i]=locid.get(i);
                    }
                    final String str_emparr[] = emparr1;
                    final String str_empidarr[] = empidarr;
                    ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme );
                    AlertDialog.Builder builder =  new AlertDialog.Builder(ctw);
                    LayoutInflater inflater = getLayoutInflater();
                    View customView = inflater.inflate(R.layout.titlebar, null);
                    builder.setCustomTitle(customView);

                    TextView titleTxt=(TextView) customView.findViewById(R.id.titletxt);
                    titleTxt.setText("Select Location");

                    builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            txt_loc.setText(str_emparr[which]);
                            selectedloc_id=str_empidarr[which];
                            // getallsubloc appends to these lists rather than replacing them.
                            // Replacing every list here stops entries from a previous location
                            // from piling up after the new fetch.
                            blockname=new ArrayList<>();blockid=new ArrayList<>();
                            sectionname=new ArrayList<>();sectionid=new ArrayList<>();
                            locid=new ArrayList<>(); locname=new ArrayList<>(); subloc_id=new ArrayList<>();
                            subloc_name=new ArrayList<>();  subloc_code=new ArrayList<>();
                            divid=new ArrayList<>();  divname=new ArrayList<>();

                            // The adapter gets the empty lists before the fetch, so no suggestions
                            // from the old location are shown while it runs.
                            autoSuggestSublocAdapter.setData(subloc_name,subloc_code);
                            autoSuggestSublocAdapter.notifyDataSetChanged();
                            // An empty query sends q= with no value, together with the newly
                            // chosen location.
                            getallsubloc("");
                        }
                    });
                    builder.show();
                }
                else{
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
     * This runs without a progress dialog. The query and the selected ids are put into the URL as
     * they are, without encoding. The lists it fills must already exist, because they are only
     * appended to here.
     */
    public void getallsubloc(String query){
        String auth_token=new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),getActivity());

        String url = utils.getBaseurl()+"/api/admin/location/list/sub_location" +
                "?q=" + query+"&blockId=" + selectedblockid+"&sectionId=" + selectedsectionid+ "&locationId=" + selectedloc_id;
        Call<SublocationListResponse> call= apiInterface.getSubloc(auth_token,url);
        call.enqueue(new Callback<SublocationListResponse>() {
            @Override
            public void onResponse(Call<SublocationListResponse> call, Response<SublocationListResponse> response) {
                // A total count of 0 is handled the same way as a non-200 code: a toast is shown
                // and the text in txtsubloc is cleared.
                if(response.code()==200 && response.body().getTotalCount()!=0){
                    List<SubData> data=(List<SubData>)response.body().getItems();
                    for (int i=0;i<data.size();i++){
                        // All eleven lists receive exactly one value per item, so index i means
                        // the same sub-location in every list. Numeric API ids are stored as
                        // strings, for example 42 becomes "42".
                        locid.add(String.valueOf(data.get(i).getData().getLocationIdApi()));
                        locname.add(data.get(i).getData().getLocationId());

                        blockid.add(String.valueOf(data.get(i).getData().getBlockIdApi()));
                        blockname.add(data.get(i).getData().getBlockId());
                        sectionid.add(String.valueOf(data.get(i).getData().getSectionIdApi()));
                        sectionname.add(data.get(i).getData().getSectionId());
                        subloc_id.add(String.valueOf(data.get(i).getData().getSublocationIdApi()));
                        subloc_name.add(data.get(i).getData().getName());
                        subloc_code.add(data.get(i).getData().getCode());
                        divid.add(String.valueOf(data.get(i).getData().getDivisionIdApi()));
                        divname.add(data.get(i).getData().getDivisionId());
                    }
                    // The adapter is handed subloc_name and subloc_code, which are also used for
                    // the block, section and location lists this method extends.
                    autoSuggestSublocAdapter.setData(subloc_name,subloc_code);
                    autoSuggestSublocAdapter.notifyDataSetChanged();
                }else
                {
                    Toast.makeText(getActivity(), "Invalid sublocation..", Toast.LENGTH_LONG).show();
                    txtsubloc.setText("");
                }
            }
            // A failed sub-location request does nothing: no message is shown and the field is not
            // cleared.
            @Override
            public void onFailure(Call<SublocationListResponse> call, Throwable t) {

            }
        });
    }
    public void getallsection(){

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Sections depend only on the selected block, so this should run after a block has been
        // picked.
        String url = utils.getBaseurl()+ "/api/admin/block/section/list/"+selectedblockid;
        String auth_token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),getActivity());
        Call<JsonObject> call= apiInterface.getDivisionforworkorder(auth_token,url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if(response.code()==200) {
                    String sectionname_value,sectionid_value;
                    sectionid=new ArrayList<>();sectionname=new ArrayList<>();
                    JsonObject body=new JsonObject();
                    body=response.body();
                    // If "data" is not an object, for example an array or null JSON, a toast is
                    // shown instead of the dialog.
                    if(body.get("data").isJsonObject()) {
                        for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject("data").entrySet()) {
                            if (!entry.getKey().equals("code")) {
                                sectionname_value = null;
                                sectionid_value = entry.getKey();
                                if (entry.getValue() != null) {
                                    sectionname_value = String.valueOf(entry.getValue().getAsString());
                                    sectionname.add(sectionname_value);
                                }
                                sectionid.add(sectionid_value);
                            }
                        }
                        String empidarr[]=new String[sectionid.size()];
                        final String emparr1[]=new String[sectionname.size()];

                        for (int i = 0; i < sectionid.size(); i++) {
                            emparr1[i]=sectionname.get(i);
                            empidarr[i]=sectionid.get(i);
                        }
                        final String str_emparr[] = emparr1;
                        final String str_empidarr[] = empidarr;
                        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme );
                        AlertDialog.Builder builder =  new AlertDialog.Builder(ctw);
                        LayoutInflater inflater = getLayoutInflater();
                        View customView = inflater.inflate(R.layout.titlebar, null);
                        builder.setCustomTitle(customView);
                        TextView titleTxt=(TextView) customView.findViewById(R.id.titletxt);
                        titleTxt.setText("Select Section");
                        builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                txt_section.setText(str_emparr[which]);
                                selectedsectionid=str_empidarr[which];
                            }
                        });
                        builder.show();
                    }else{
                        Toast.makeText(getActivity(), "No result found..", Toast.LENGTH_LONG).show();
                    }
                }
                else{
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
     * This fills the date and time fields with the current moment. The values meant for sending
     * use fixed machine formats. For example, at 14:05 preferedtime is "14:05:00" and the time
     * shown on screen is "2:05 PM".
     */
    private void initializedata(){
        Calendar c = Calendar.getInstance();
        // Locale.US keeps digits, month names and AM/PM markers the same whatever the device
        // locale is. The two spaces around 'at' are part of the displayed text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy  'at'  h:mm a", Locale.US);
        String currentDateandTime = simpleDateFormat.format(c.getTime());
        // All five strings come from the same Calendar instance, so the date and time always
        // describe the same moment.
        prefereddate=new SimpleDateFormat("yyyy-MM-dd",Locale.US).format(c.getTime());
        preferedtime=new SimpleDateFormat("HH:mm:00",Locale.US).format(c.getTime());

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM , yyyy",Locale.US);
        String selecteddate = sdf.format(c.getTime());
        String selectedtime = new SimpleDateFormat("h:mm a",Locale.US).format(c.getTime());

        edt_eventdate.setText(selecteddate);
        taskreqdatetime.setText(currentDateandTime);
        edt_eventtime.setText(selectedtime);
    }
    /**
     * These fields are static, so they are shared by every instance of this fragment. txtsubloc is
     * the field getallsubloc clears.
     */
    static Button ok, cancel;
    static TextView errormsg;
    public static Dialog dialog;
    public static AppCompatAutoCompleteTextView txtsubloc;
    SharedPrefManager sharedPrefManager;
    TextView taskreqdatetime;

}

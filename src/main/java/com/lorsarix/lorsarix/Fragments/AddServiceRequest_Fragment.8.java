package com.lorsarix.lorsarix.Fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Model.FacilityInspection;
import com.lorsarix.lorsarix.Model.FacilityInspectionResponse;
import com.lorsarix.lorsarix.Model.ImageRequestData;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hootsuite.nachos.NachoTextView;
import com.hootsuite.nachos.chip.Chip;
import com.hootsuite.nachos.validator.ChipifyingNachoValidator;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddServiceRequest_Fragment extends Fragment {
    LinearLayout lytjobtype;
    TextView txtfacinspe;
    NachoTextView txtproblemlist;
    public static String nwitemcode = "0";
    APIServices apiInterface;
    ProgressDialog progressDialog;
    public static Dialog dialog;
    public static String[] facilityinspe, facilityinspeid;
    static Button ok, cancel;
    static TextView errormsg;

    String sublocstionid,facinspeid,empid,asset_status,
            reqtype,taskdesc,prefereddate,preferedtime,tosublocstionid,workdepartmentid,
            priority,criticality_type,dept_approval,wdept_approval,selecteddiv_id;

    ArrayList<String> idproblemlist;
    ArrayList<JsonObject> imagedata;
    boolean problem_msg = false;
    List<ImageRequestData> list = new ArrayList<ImageRequestData>();
    AppUtils utils;
    SharedPrefManager sharedPrefManager;
    String  filePath,idofjobtype,idofsubwork;
    String[] suggname,suggid,jobtypeid,jobtypename;

    // If the preferred date is today and the preferred time has already passed, use the current time
    public void requesteddatetime_check(){
        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        DateFormat timeFormat = new SimpleDateFormat("HH:mm:00", Locale.US);
        Date con_date_time=null,nowtime=null;
        try {
            // Both times are parsed with the same "HH:mm:00" pattern, so they land on the same
            // calendar day and only the time of day is compared. Seconds are always written as 00.
            // A string that does not match the pattern throws here as a RuntimeException.
            con_date_time=timeFormat.parse(preferedtime);
            nowtime=timeFormat.parse(timeFormat.format(new Date()));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        // The time is adjusted only when the preferred date equals today as "yyyy-MM-dd". Example:
        // preferred "09:30:00" at 10:15 today becomes "10:15:00"; any other date keeps its time.
        if(dateFormat.format(calendar.getTime()).equals(prefereddate)) {
            if(nowtime.after(con_date_time)) {
                preferedtime=timeFormat.format(calendar.getTime());
            }
        }
    }

    public void addServiceRequest(){

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        if(filePath.equals("")){
            imagedata = new ArrayList<>();
        }

        // Must run before the call below is built, because preferedtime is passed by value into
        // the request.
        requesteddatetime_check();

        String baseurl=utils.getBaseurl();
        String url=baseurl+"api/admin/service_request/service_request";
        DeCryptor deCryptor =new DeCryptor();
        String apitoken=deCryptor.doDecryption(sharedPrefManager.getSPToken(),getActivity());

        Call<JsonElement> call;
        // One of four endpoints is chosen by which approval ids are non-empty. Both empty uses the
        // plain request. Every variant sends the status "Pending" and the same leading arguments
        // in the same order.
        if(!dept_approval.equals("") && !wdept_approval.equals("")){
            call = apiInterface.createServiceRequestwithbothapproval(apitoken,url,reqtype,sublocstionid, tosublocstionid,
                    workdepartmentid,priority,empid,nwitemcode,criticality_type,prefereddate,preferedtime,
                    utils.getCurrentCompany(),  selecteddiv_id,  utils.getCurrentdepatid(), asset_status,facinspeid,
                    "Pending",taskdesc,idproblemlist,idofsubwork,idofjobtype,dept_approval,"",wdept_approval,"");
        }else if(!dept_approval.equals("") && wdept_approval.equals("")){
            call = apiInterface.createServiceRequestwithdeptapproval(apitoken,url,reqtype,sublocstionid, tosublocstionid,
                    workdepartmentid,priority,empid,nwitemcode,criticality_type,prefereddate,preferedtime,
                    utils.getCurrentCompany(),  selecteddiv_id,  utils.getCurrentdepatid(), asset_status,facinspeid,
                    "Pending",taskdesc,idproblemlist,idofsubwork,idofjobtype,dept_approval,"");
        }else if(dept_approval.equals("") && !wdept_approval.equals("")){
            call = apiInterface.createServiceRequestwithworkdeptapproval(apitoken,url,reqtype,sublocstionid, tosublocstionid,
                    workdepartmentid,priority,empid,nwitemcode,criticality_type,prefereddate,preferedtime,
                    utils.getCurrentCompany(),  selecteddiv_id,  utils.getCurrentdepatid(), asset_status,facinspeid,
                    "Pending",taskdesc,idproblemlist,idofsubwork,idofjobtype,wdept_approval,"");
        }else{
            call = apiInterface.createServiceRequest(apitoken,url,reqtype,sublocstionid, tosublocstionid,
                    workdepartmentid,priority,empid,nwitemcode,criticality_type,prefereddate,preferedtime,
                    utils.getCurrentCompany(),  selecteddiv_id,  utils.getCurrentdepatid(), asset_status,facinspeid,
                    "Pending",taskdesc,idproblemlist,idofsubwork,idofjobtype);
        }

        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressDialog.dismiss();
                // Both 200 and 201 count as success. The host activity is finished after
                // HomeActivity starts, so the form is not returned to with Back.
                if(response.code()==201 || response.code() == 200) {
                    Toast.makeText(getActivity(), "Service Request created..", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().finish();
                }else{
                    String errorMessage = null;
                    String errormsg = "";
                    try {
                        errorMessage = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The message is taken from the first entry of "errors" if present, else from
                    // a top-level "message". If neither exists or parsing fails, the dialog is
                    // shown with an empty string.
                    try {
                        JSONObject jObjError = new JSONObject(errorMessage);
                        if(jObjError.has("errors")){
                            JSONArray jArray = jObjError.getJSONArray("errors");
                            JSONObject jObjMessage = jArray.getJSONObject(0);
                            errormsg = jObjMessage.getString("message");
                        }else if(jObjError.has("message")){
                            errormsg = jObjError.getString("message");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callalertdialog(errormsg);
                }
            }
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On a transport failure the spinner is only dismissed; no message is shown and
                // nothing is retried.
                progressDialog.dismiss();
            }
        });
    }

    public void getFacilityInspe(){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String baseurl=utils.getBaseurl();
        String url=baseurl+"api/admin/inspection/facility_inspection";
        DeCryptor deCryptor =new DeCryptor();
        String apitoken=deCryptor.doDecryption(sharedPrefManager.getSPToken(),getActivity());

        Call<FacilityInspectionResponse> call= apiInterface.getFacilityInspection(apitoken,url);
        call.enqueue(new Callback<FacilityInspectionResponse>() {
            @Override
            public void onResponse(Call<FacilityInspectionResponse> call, Response<FacilityInspectionResponse> response) {
                progressDialog.dismiss();
                if(response.code() == 200){
                    // facilityinspe and facilityinspeid are parallel arrays: index i in both
                    // refers to the same inspection. Labels read "ref - inspection date -
                    // sublocation".
                    List<FacilityInspection> StringWithTags = response.body().getData();
                    facilityinspe=new String[StringWithTags.size()];
                    facilityinspeid=new String[StringWithTags.size()];
                    for(int i=0;i<StringWithTags.size();i++){
                        facilityinspe[i]=StringWithTags.get(i).getRef()+" - "+StringWithTags.get(i).getInspectionDate()+" - "+StringWithTags.get(i).getSublocationId();
                        facilityinspeid[i]=StringWithTags.get(i).getId_api();
                    }
                    ContextThemeWrapper ctw = new ContextThemeWrapper( getActivity(), R.style.AlertDialogTheme );
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(ctw);
                    View view = getLayoutInflater().inflate(R.layout.titlebar,null);
                    mBuilder.setCustomTitle(view);
                    TextView titletxt = view.findViewById(R.id.titletxt);
                    titletxt.setText("Select Facility inspection");
                    mBuilder.setItems(facilityinspe, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // which indexes both parallel arrays, so the shown label and the
                            // stored id always come from the same row.
                            txtfacinspe.setText(facilityinspe[which]);
                            facinspeid = facilityinspeid[which];
                        }
                    });
                    mBuilder.show();
                }
            }
            @Override
            public void onFailure(Call<FacilityInspectionResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    public void getproblemlist(){
        String url="",baseurl=utils.getBaseurl();
        // The list URL depends on reqtype. Facility Request always asks for problem list 0,
        // Facility Complaint uses the work department, and Asset Complaint uses nwitemcode. Any
        // other value leaves url empty and opens the prompt below instead.
        if(reqtype.equals("Facility Request")){
            url=baseurl+"api/admin/pm_cali/list/problem/0";
        }else if(reqtype.equals("Facility Complaint")){
            url=baseurl+"api/admin/pm_cali/list/facility/"+workdepartmentid;
        }else if(reqtype.equals("Asset Complaint")){
            url=baseurl+"api/admin/pm_cali/list/problem/"+nwitemcode;
        }
        if(!url.equals("")){
            // problem_msg is true only while the "choose the request type" prompt is open; both
            // buttons reset it.
            problem_msg = false;

            DeCryptor deCryptor =new DeCryptor();
            String apitoken=deCryptor.doDecryption(sharedPrefManager.getSPToken(),getActivity());
            apiInterface.getproblemlist(apitoken,url).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if(response.code() == 200) {
                        if(!response.body().toString().equals("[]")){
                            txtproblemlist.setEnabled(true);
                            ArrayList<String> name = new ArrayList<>();
                            ArrayList<String> id_api = new ArrayList<>();
                            for (Map.Entry<String, JsonElement> entry : response.body().entrySet()) {
                                // Every key except "code" is an id and its value is the display
                                // name. Ids and names are kept in parallel lists in the same
                                // order. getAsString needs each value to be a JSON primitive.
                                if(!entry.getKey().equals("code")){
                                    String valuestring = String.valueOf(entry.getValue().getAsString());
                                    name.add(valuestring);
                                    id_api.add(entry.getKey());
                                }
                            }
                            suggname = new String[name.size()];
                            suggid = new String[name.size()];
                            for(int i=0;i<name.size();i++){
                                suggid[i]=id_api.get(i);
                                suggname[i]=name.get(i);
                            }
                            ArrayAdapter<String> machadapter = new ArrayAdapter<>(getActivity(),android.R.layout.simple_dropdown_item_1line,suggname);
                            txtproblemlist.setAdapter(machadapter);
                            // Threshold 0 lets suggestions appear before any character is typed.
                            txtproblemlist.setThreshold(0);
                            if(!txtproblemlist.getText().toString().equals("")){
                                // When text is already present, the adapter is refiltered with
                                // null so the full list is available again.
                                machadapter.getFilter().filter(null);
                            }
                            // Newline and ';' both end a chip. The second argument selects the
                            // nachos chipify behaviour for that terminator.
                            txtproblemlist.addChipTerminator('\n', 0);
                            txtproblemlist.addChipTerminator(';', 1);
                            txtproblemlist.setNachoValidator(new ChipifyingNachoValidator());
                            txtproblemlist.enableEditChipOnTouch(true, true);

                            txtproblemlist.setOnChipClickListener(new NachoTextView.OnChipClickListener() {
                                @Override
                                public void onChipClick(Chip chip, MotionEvent motionEvent) {

                                }
                            });
                        }
                        // getsubwork runs after any 200 response, even when no problems were
                        // loaded. A non-200 response skips it.
                        getsubwork();
                    }
                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // On failure the suggestion arrays are set to length 0 rather than left null,
                    // and the chip input is still configured, so later code sees an empty list.
                    getsubwork();
                    suggid = new String[0];
                    suggname = new String[0];
                    ArrayAdapter<String> machadapter = new ArrayAdapter<>(getActivity(),android.R.layout.simple_dropdown_item_1line,suggname);
                    txtproblemlist.setAdapter(machadapter);
                    txtproblemlist.setThreshold(0);
                    if(!txtproblemlist.getText().toString().equals("")){
                        machadapter.getFilter().filter(null);
                    }
                    txtproblemlist.addChipTerminator('\n', 0);
                    txtproblemlist.addChipTerminator(';', 1);
                    txtproblemlist.setNachoValidator(new ChipifyingNachoValidator());
                    txtproblemlist.enableEditChipOnTouch(true, true);

                    txtproblemlist.setOnChipClickListener(new NachoTextView.OnChipClickListener() {
                        @Override
                        public void onChipClick(Chip chip, MotionEvent motionEvent) {

                        }
                    });
                }
            });
        }else{
            problem_msg = true;
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.exitapp_fragment);
            dialog.setCancelable(false);
            ok = (Button) dialog.findViewById(R.id.ok);
            cancel = (Button) dialog.findViewById(R.id.cancel);
            errormsg = (TextView) dialog.findViewById(R.id.errormsg);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    problem_msg = false;
                }
            });
            errormsg.setText("Please choose the request type");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    problem_msg = false;
                    dialog.cancel();
                }
            });
            dialog.show();

        }
    }
    /**
     * Checks whether this asset already has an open request before submitting. A body of "true"
     * (case-insensitive) asks the user to confirm. Any other body, or a non-200 code, submits
     * straight away. A transport failure submits nothing.
     */
    public void getassetcomplaintstatus(){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String baseurl=utils.getBaseurl();
        String url=baseurl+"api/admin/service_request/check_service_request_status/"+nwitemcode;

        DeCryptor deCryptor =new DeCryptor();
        String apitoken=deCryptor.doDecryption(sharedPrefManager.getSPToken(),getActivity());
        apiInterface.getassetcomplaintstatus(apitoken,url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if(response.code() == 200) {
                    String req_status = "";
                    try {
                        req_status = response.body().string();
                    } catch (IOException e) {
                        // An unreadable 200 body is not treated as "false"; it throws instead.
                        throw new RuntimeException(e);
                    }
                    if(req_status.equalsIgnoreCase("true")){
                        // dialog, ok and cancel are static and shared, so each dialog built here
                        // or in getproblemlist replaces the previous references.
                        dialog = new Dialog(getActivity(), R.style.new_theme_dialog);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        dialog.setContentView(R.layout.asset_alreadytaken_alert);
                        dialog.setCancelable(false);
                        ok = (Button) dialog.findViewById(R.id.ok);
                        cancel = (Button) dialog.findViewById(R.id.cancel);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                                // Submission order, repeated identically in all three branches:
                                // with an image, getImageurl runs first. Without one, typed
                                // problems go through getpm_cali_suggestion(1) before submitting,
                                // and an empty problem field submits directly.
                                if (filePath.equals("")) {
                                    if(!txtproblemlist.getText().toString().equals("")){
                                        getpm_cali_suggestion(1);
                                    }else{
                                        addServiceRequest();
                                    }
                                }else{
                                    getImageurl();
                                }
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        dialog.show();

                    }else{
                        if (filePath.equals("")) {
                            if(!txtproblemlist.getText().toString().equals("")){
                                getpm_cali_suggestion(1);
                            }else{
                                addServiceRequest();
                            }
                        }else{
                            getImageurl();
                        }
                    }
                }else{
                    if (filePath.equals("")) {
                        if(!txtproblemlist.getText().toString().equals("")){
                            getpm_cali_suggestion(1);
                        }else{
                            addServiceRequest();
                        }
                    }else{
                        getImageurl();
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    public void getjobtype(){
        String baseurl=utils.getBaseurl();
        // Uses the same key/value list endpoint shape as the problem list: "code" is skipped, keys
        // are ids, values are names.
        String url=baseurl+"api/admin/pm_cali/list/job_type/"+workdepartmentid;

        DeCryptor deCryptor =new DeCryptor();
        String apitoken=deCryptor.doDecryption(sharedPrefManager.getSPToken(),getActivity());
        apiInterface.getproblemlist(apitoken,url).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.code() == 200) {
                    // The job type row becomes visible on any 200, even an empty list. A non-200
                    // leaves visibility unchanged; only a transport failure hides it.
                    lytjobtype.setVisibility(View.VISIBLE);
                    ArrayList<String> name = new ArrayList<>();
                    ArrayList<String> id_api = new ArrayList<>();
                    for (Map.Entry<String, JsonElement> entry : response.body().entrySet()) {
                        if(!entry.getKey().equals("code")){
                            String valuestring = String.valueOf(entry.getValue().getAsString());
                            name.add(valuestring);
                            id_api.add(entry.getKey());
                        }
                    }

                    // jobtypeid and jobtypename are parallel arrays replaced on every successful
                    // load.
                    jobtypeid = new String[name.size()];
                    jobtypename = new String[name.size()];
                    for(int i=0;i<name.size();i++){
                        jobtypeid[i]=id_api.get(i);
                        jobtypename[i]=name.get(i);
                    }
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                lytjobtype.setVisibility(View.GONE);
            }
        });
    }

}

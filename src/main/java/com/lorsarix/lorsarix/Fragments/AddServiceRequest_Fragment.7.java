package com.lorsarix.lorsarix.Fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Model.AssetDetailsResponse;
import com.lorsarix.lorsarix.Model.CreateSRModel;
import com.lorsarix.lorsarix.Model.Datamodel;
import com.lorsarix.lorsarix.Model.ImageRequestData;
import com.lorsarix.lorsarix.Model.ImageResponse;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.ImageCompressor;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hootsuite.nachos.NachoTextView;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds and submits a service request. It loads the work department, sublocation and asset
 * choices from the server, can upload one compressed image, then posts the request.
 */
public class AddServiceRequest_Fragment extends Fragment {

    static Button cancel,ok;
    TextView txtsubwork,txtjobtype;
    /**
     * This is static, so the chosen asset carries over between fragment instances. "0" is sent as
     * the asset code until an asset is picked.
     */
    public static String nwitemcode="0",nwitemname;
    public static AppCompatAutoCompleteTextView asset;
    public static String assetname[],assetid[];
    int position;
    String idofsubwork;
    String idofjobtype,wdept_approval,empid,dept_approval;
    LinearLayout lytjobtype,lytsubwork;
    String criticality_type;
    public static String[] critic_type,assetworkdept;

    public static Dialog dialog;

    ProgressDialog progressDialog;
    AppUtils utils;
    APIServices apiInterface;
    ArrayList<String> idproblemlist;
    NachoTextView txtproblemlist;

    SharedPrefManager sharedPrefManager;

    String reqtype,priority,prefereddate,preferedtime;
    ArrayList<JsonObject> imagedata;
    String tosublocstionid,facinspeid,taskdesc;
    String workdepartmentid, sublocstionid, asset_status,selecteddiv_id,imageurl;
    TextView txtcritictype;
    String filePath;

    List<ImageRequestData> list = new ArrayList<>();
    ImageRequestData imageRequestData = null;

    CreateSRModel updateImageRequest = null;
    TextView txtworkdept;
    public static TextView txtassetselect;
    public static LinearLayout lytasset;
    public static AppCompatAutoCompleteTextView txtsubloc;
    static TextView errormsg;


    public void    getworkdepartment() {

        // Each request replaces the shared progressDialog field. In chained calls the previous one
        // is dismissed before the next is created.
        progressDialog = new ProgressDialog(getActivity());

        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String uurl = utils.getBaseurl() + "api/admin/work_department/all_work_departments";
        DeCryptor decrypt = new DeCryptor();
        // The stored token is decrypted again for every request.
        String token = decrypt.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<JsonObject> mService = apiInterface.getWorkdepartmentforworkorder(token,uurl);

        mService.enqueue(new Callback<JsonObject>() {

            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();


                // Only a 200 response opens the dialog. Any other code just closes the progress
                // dialog and shows nothing.
                if (response.code() == 200) {
                    List<String> ls_name = new ArrayList<>();
                    List<String> ls_code = new ArrayList<>();
                    JsonObject response1 = response.body();


                    // Every item must carry hide_from_sr, name and work_department_id as strings,
                    // because a missing key throws inside this callback.
                    JsonArray array = response1.getAsJsonArray("data");


                    for (int i = 0; i < array.size(); i++) {
                        JsonObject object = array.get(i).getAsJsonObject();

                        // departments flagged as hidden are not offered for service requests
                        if (object.get("hide_from_sr").getAsString().equalsIgnoreCase("no")) {


                            // Names may arrive HTML-encoded, so "Plumbing &amp; Drains" is shown
                            // as "Plumbing & Drains".
                            ls_name.add(Html.fromHtml(String.valueOf(object.get("name").getAsString()), Html.FROM_HTML_MODE_LEGACY).toString());
                            ls_code.add(object.get("work_department_id").getAsString());
                        }


                    }

                    // Names and ids stay index-aligned, so the dialog's "which" index maps
                    // straight back to the department id.
                    String[] str_wrkidarr = new String[ls_code.size()];
                    String[] str_wrkarr = new String[ls_name.size()];

                    for (int i = 0; i < ls_code.size(); i++) {
                        str_wrkarr[i] = ls_name.get(i);
                        str_wrkidarr[i] = ls_code.get(i);
                    }

                    ContextThemeWrapper cw = new ContextThemeWrapper(getActivity(),
                            R.style.AlertDialogTheme);
                    final AlertDialog.Builder builderSingle = new AlertDialog.Builder(cw);
                    View titleView = getLayoutInflater().inflate(R.layout.titlebar, null);
                    builderSingle.setCustomTitle(titleView);
                    TextView txt=titleView.findViewById(R.id.titletxt);
                    txt.setText("Select Work Department");
                    builderSingle.setItems(str_wrkarr, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            // Sub work, job type and problems depend on the department, so they
                            // are cleared before the new choice is stored.
                            txtsubwork.setText("");
                             idofsubwork="";
                             idofjobtype="";
                            txtjobtype.setText("");
                            lytsubwork.setVisibility(View.GONE);
                            lytjobtype.setVisibility(View.GONE);
                            txtproblemlist.setText("");
                            txtworkdept.setText(str_wrkarr[which].toString());
                            workdepartmentid = str_wrkidarr[which].toString();

                            // Only these two request types load follow-up data. Any other reqtype
                            // stops after storing the department, and reqtype must be non-null.
                            if (reqtype.equals("Facility Complaint")){


                                getproblemlist();
                                txtproblemlist.setEnabled(true);


                            }else if (reqtype.equals("Facility Request")){
                                getsubwork();
                            }

                        }

                    });
                    builderSingle.show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }

        });
    }

    public void getAssetList(){
        progressDialog = new ProgressDialog(getActivity());

        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String uurl;

        // An empty sublocation id lists every asset, and any other value filters by that
        // sublocation. The id must not be null here.
        if (sublocstionid.equals("")){
            uurl = utils.getBaseurl() + "api/admin/assets/asset/list";
        }else {
            uurl = utils.getBaseurl() + "api/admin/assets/asset/list?sublocation_id=" + sublocstionid;
        }


        DeCryptor decrypt = new DeCryptor();
        String token = decrypt.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<AssetDetailsResponse> mService = apiInterface.getAsset(token,uurl);

        mService.enqueue(new Callback<AssetDetailsResponse>() {
            public void onResponse(Call<AssetDetailsResponse> call, Response<AssetDetailsResponse> response) {
                progressDialog.dismiss();
                if (response.code() == 200 ) {
                    // With a zero total count the adapter is not replaced, so the static arrays
                    // from the previous load stay in place.
                    if(response.body().getTotalCount()!=0) {

                        List<Datamodel> items = response.body().getItems();

                        // These four static arrays are parallel: index i describes the same asset
                        // in each. A new load replaces all four together.
                        assetname = new String[items.size()];
                        assetid = new String[items.size()];
                        critic_type = new String[items.size()];
                        assetworkdept = new String[items.size()];

                        for (int i = 0; i < items.size(); i++) {

                            assetname[i] = items.get(i).getData().getName();
                            assetid[i] = String.valueOf((items.get(i).getData().getUid()));
                            critic_type[i] = String.valueOf((items.get(i).getData().getCriticalityType()));
                            assetworkdept[i] = String.valueOf((items.get(i).getData().getWorkDepartmentId()));

                        }


                        ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.arrayadaptertext, assetname);
                        asset.setAdapter(adapter);
                        asset.setThreshold(1);
                        asset.setAdapter(adapter);
                        asset.setThreshold(1);
                        asset.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, final View arg1, int pos, long id) {

                                String selection = (String) parent.getItemAtPosition(pos);

                                // the last asset whose name matches the selection wins
                                for (int i = 0; i < assetid.length; i++) {
                                    if (assetname[i].equals(selection)) {
                                        position = i;
                                    }
                                }
                                for (int i = 0; i < assetname.length; i++) {
                                    if (assetname[i].equals(selection)) {
                                        position = i;
                                    }
                                }
                                for (int i = 0; i < critic_type.length; i++) {
                                    if (assetname[i].equals(selection)) {
                                        position = i;
                                    }
                                }
                                for (int i = 0; i < assetworkdept.length; i++) {
                                    if (assetname[i].equals(selection)) {
                                        position = i;
                                    }
                                }

                                // If no name equals the selection, position keeps its earlier
                                // value (0 on a fresh fragment). The four arrays must therefore
                                // stay index-aligned and non-empty here.
                                nwitemcode = assetid[position];
                                nwitemname=assetname[position];
                                criticality_type = critic_type[position];
                                criticality_type = critic_type[position];
                                txtcritictype.setText(criticality_type);
                                // The asset's own work department replaces whatever department was
                                // picked earlier from the department dialog.
                                workdepartmentid=assetworkdept[position];
                                lytasset.setVisibility(View.GONE);
                                txtassetselect.setText(nwitemname);
                            }
                        });

                    }

                }

            }


            @Override
            public void onFailure(Call<AssetDetailsResponse> call, Throwable t) {
                progressDialog.dismiss();

            }

        });


    }

    public void getSublocation(){
        progressDialog = new ProgressDialog(getActivity());

        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String uurl = utils.getBaseurl() + "api/admin/location/sub_location/list/0";
        DeCryptor decrypt = new DeCryptor();
        String token = decrypt.doDecryption(sharedPrefManager.getSPToken(), getActivity());



        Call<JsonObject> mService = apiInterface.getSublocationforworkorder(token,uurl);

        mService.enqueue(new Callback<JsonObject>() {

            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();


                if (response.code() == 200) {
                    JsonObject response1 = response.body();

                    JsonObject response2 = response1.getAsJsonObject("data");


                    List<String> ls_name = new ArrayList<>();
                    List<String> ls_code = new ArrayList<>();

                    // "data" maps sublocation ids to names, plus a "code" entry that is skipped
                    for (Map.Entry<String, JsonElement> entry : response2.entrySet()) {

                        // Gson keeps the object's key order, so sublocations are listed in the
                        // order the server sent them.
                        if (!entry.getKey().equals("code")) {
                            ls_name.add(String.valueOf(entry.getValue().getAsString()));
                            ls_code.add(entry.getKey());
                        }

                    }


                    String[] str_empidarr = new String[ls_code.size()];
                    String[] str_emparr = new String[ls_name.size()];

                    for (int i = 0; i < ls_code.size(); i++) {
                        str_emparr[i] = ls_name.get(i);
                        str_empidarr[i] = ls_code.get(i);
                    }

                    ContextThemeWrapper cw = new ContextThemeWrapper(getActivity(),
                            R.style.AlertDialogTheme);
                    final AlertDialog.Builder builderSingle = new AlertDialog.Builder(cw);
                    View titleView = getLayoutInflater().inflate(R.layout.titlebar, null);
                    builderSingle.setCustomTitle(titleView);
                    TextView txt=titleView.findViewById(R.id.titletxt);
                    txt.setText("Select Sublocation");

                    builderSingle.setItems(str_emparr, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            txtsubloc.setText(str_emparr[which]);
                            // The stored id is what getAssetList later uses to filter assets by
                            // sublocation.
                            sublocstionid = str_empidarr[which];


                        }

                    });
                    builderSingle.show();
                }
            }


            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }


        });


    }

    public void getImageurl() {

        progressDialog = new ProgressDialog(getActivity());

        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String uurl = utils.getBaseurl() + "api/admin/service_request/upload_url";
        DeCryptor decrypt = new DeCryptor();
        String token = decrypt.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<ResponseBody> call = apiInterface.getimageurl(token, uurl);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {

                    try {
                        // The whole body is the URL that addimage posts to. If reading it fails,
                        // imageurl keeps its previous value and the upload still runs.
                        imageurl = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The upload is chained here so that it starts only after the URL has arrived.
                    addimage();

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();


            }
        });
    }


    public void addimage() {

        progressDialog = new ProgressDialog(getActivity());

        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        File imgFile = new File(filePath);
        // The compressed copy is uploaded, not the original file, so filePath must point at a
        // readable image.
        String compressedImagePath = ImageCompressor.resizeAndCompressImageBeforeSend(getActivity(), filePath, imgFile.getName());
        File newFile = new File(compressedImagePath);

        // This is created before the upload and filled only on a 200 or 201 response. Any other
        // response leaves it empty and stops the chain.
        imageRequestData = new ImageRequestData();

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), newFile);
        DeCryptor decrypt = new DeCryptor();
        String token = decrypt.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", newFile.getName(), requestFile);
        Call<ImageResponse> call = apiInterface.addimage(token, body,imageurl);

        call.enqueue(new Callback<ImageResponse>() {
            @Override
            public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
                progressDialog.dismiss();

                if (response.code() == 201 || response.code() == 200) {

                    imageRequestData.setCaption(response.body().getCaption());
                    imageRequestData.setFile(response.body().getFile());
                    imageRequestData.setFolder(response.body().getFolder());
                    imageRequestData.setTime(response.body().getTime());

                    // The list is recreated, so only the most recently uploaded image is attached
                    // to the request.
                    list = new ArrayList<>();
                    list.add(imageRequestData);

                    // When problems have been entered, the flow continues through
                    // getpm_cali_suggestion(2) instead of submitting directly from here.
                    if (!txtproblemlist.getText().toString().equals("")){

                        getpm_cali_suggestion(2);

                    }else {
                        addServiceRequestraw();
                    }




                }
            }

            @Override
            public void onFailure(Call<ImageResponse> call, Throwable t) {
                progressDialog.dismiss();


            }
        });


    }

    public void addServiceRequestraw() {


        progressDialog = new ProgressDialog(getActivity());

        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // With no file path the image data list is reset to empty. filePath must be non-null here.
        if (filePath.equals("")){
            imagedata = new ArrayList<JsonObject>();
        }

        // This runs before the model is built, so any date or time field it changes is read by the
        // constructor below.
        requesteddatetime_check();


        String uurl = utils.getBaseurl() + "api/admin/service_request/service_request";

        // the model variant depends on which approvals are set
        if (!dept_approval.equals("") && !wdept_approval.equals("")) {
            // The overloads are told apart by the strings after tosublocstionid. There are five
            // when both approvals are set, two for department approval only, three for
            // work-department approval only, and none otherwise. Dropping or adding an empty
            // string selects a different constructor.
            updateImageRequest = new CreateSRModel(reqtype, sublocstionid, workdepartmentid, priority, empid, nwitemcode,
                    criticality_type, prefereddate, preferedtime, utils.getCurrentCompany(),
                    selecteddiv_id, utils.getCurrentdepatid(), asset_status, facinspeid, "Pending", taskdesc, idproblemlist, list,
                    idofsubwork, idofjobtype, tosublocstionid,dept_approval,"",wdept_approval,"");
        }else if (!dept_approval.equals("") && wdept_approval.equals("")) {
            updateImageRequest = new CreateSRModel(reqtype, sublocstionid, workdepartmentid, priority, empid, nwitemcode,
                    criticality_type, prefereddate, preferedtime, utils.getCurrentCompany(),
                    selecteddiv_id, utils.getCurrentdepatid(), asset_status, facinspeid, "Pending", taskdesc, idproblemlist, list,
                    idofsubwork, idofjobtype, tosublocstionid,dept_approval,"");
        }else if (dept_approval.equals("") && !wdept_approval.equals("")) {
            updateImageRequest = new CreateSRModel(reqtype, sublocstionid, workdepartmentid, priority, empid, nwitemcode,
                    criticality_type, prefereddate, preferedtime, utils.getCurrentCompany(),
                    selecteddiv_id, utils.getCurrentdepatid(), asset_status, facinspeid, "Pending", taskdesc, idproblemlist, list,
                    idofsubwork, idofjobtype, tosublocstionid,wdept_approval,"","");
        }else {
            updateImageRequest = new CreateSRModel(reqtype, sublocstionid, workdepartmentid, priority, empid, nwitemcode,
                    criticality_type, prefereddate, preferedtime, utils.getCurrentCompany(),
                    selecteddiv_id, utils.getCurrentdepatid(), asset_status, facinspeid, "Pending", taskdesc, idproblemlist, list,
                    idofsubwork, idofjobtype, tosublocstionid);
        }



        DeCryptor decrypt = new DeCryptor();
        String token = decrypt.doDecryption(sharedPrefManager.getSPToken(), getActivity());


        Call<ResponseBody> call = apiInterface.editImageser(token, uurl, updateImageRequest);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                // Both 200 and 201 count as a created request.
                if (response.code() == 201 || response.code() == 200) {
                    Toast.makeText(getActivity(), "Service Request created..", Toast.LENGTH_LONG).show();

                    Intent it = new Intent(getActivity(), HomeActivity.class);
                    getActivity().startActivity(it);
                    // On success the app returns to HomeActivity and finishes the host activity,
                    // which closes this fragment as well.
                    getActivity().finish();
                } else if (response.code() == 422) {
                    String message = null;
                    String errorBody = null;
                    try {
                        errorBody = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (errorBody != null) {
                        try {
                            // Only the first entry of "errors" is shown. Unparsable JSON gives an
                            // empty message, and an unreadable body shows no dialog at all.
                            message = new JSONObject(errorBody).getJSONArray("errors").getJSONObject(0).getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            message = "";
                        }
                        // The static dialog field is replaced on each 422, and the OK button
                        // cancels whichever dialog that field currently holds.
                        dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.singledialog);
                        dialog.setCancelable(false);
                        Button ok = dialog.findViewById(R.id.ok);

                        TextView errormsg = dialog.findViewById(R.id.errormsg);
                        errormsg.setText(message);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog.cancel();


                            }


                        });

                        dialog.show();
                    }


                } else
                    Toast.makeText(getActivity(), "Failed to create Service Request..", Toast.LENGTH_LONG).show();


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }
    

}

package com.lorsarix.lorsarix.Fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import com.lorsarix.lorsarix.Adapter.AutoSuggestAdapter;
import com.lorsarix.lorsarix.Model.EmployeeItem;
import com.lorsarix.lorsarix.Model.EmployeeResponse;
import com.lorsarix.lorsarix.Model.Image;
import com.lorsarix.lorsarix.Model.PassRequestModel;
import com.lorsarix.lorsarix.Model.SubData;
import com.lorsarix.lorsarix.Model.SublocationListResponse;
import com.lorsarix.lorsarix.Model.Visitors;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for editing a pass request. Loads block, section, location,
 * sub-location and employee choices from the server, shows them in selection
 * dialogs, and submits the pass request with its visitors.
 */
public class Edit_pass_request_fragment extends Fragment {

    /**
     * These ids are static, so they are shared by every instance of this fragment. Their values
     * are read when addpassrequestraw builds the request.
     */
    public static String str_empid="";
    public static String str_deptid="";
    public static String str_categoryid="";
    AutoSuggestAdapter autoSuggestEmployeeAdapter;
    SharedPrefManager sharedPrefManager;
    public static AppCompatAutoCompleteTextView txtmembersubloc;
    public static TextView txtmemberlocation;
    APIServices apiInterface;
    EditText edtpurpose, edtremarks;
    AppUtils utils;
    Visitors visitors = null;
    List<Image> list = new ArrayList<>();
    List<Image> idprooflist = new ArrayList<>();
    List<Image> signaturelist = new ArrayList<>();
    List<Visitors> visitorsList = new ArrayList<>();
    PassRequestModel passRequestModel = null;
    String hashid = "";
    String visitdate,divisionid,mainvisitorblockid,mainvisitorsectionid,mainvisitorlocid;
    TextView ok,txtloc,txtsection,txtblock;
    AppCompatAutoCompleteTextView txtsubloc;
    ArrayList<String> locname;

    ArrayList<String> locid;
    ArrayList<String> blockname ;
    ArrayList<String> blockid ;
    /**
     * These ids hold the latest pick from either the main or the member pickers, while the
     * mainvisitor* fields keep only the main pick.
     */
    public static String selectedblockid="";
    public static String selectedsectionid="";
    public static String selectedloc_id="";

    /**
     * Parallel per-visitor lists: index i in each list describes the same visitor. They are
     * static, so they outlive any single fragment instance.
     */
    public static ArrayList<String> visitor_name = new ArrayList<>();
    public static ArrayList<String> visitor_mobile = new ArrayList<>();
    public static ArrayList<String> visitor_proofid = new ArrayList<>();
    public static ArrayList<String> visitor_idno = new ArrayList<>();
    public static ArrayList<String> visitor_passid = new ArrayList<>();
    public static ArrayList<String> visitor_idcollected = new ArrayList<>();
    public static ArrayList<String> visitor_block = new ArrayList<>();
    public static ArrayList<String> visitor_section = new ArrayList<>();
    public static ArrayList<String> visitor_location = new ArrayList<>();
    public static ArrayList<String> visitor_sublocation = new ArrayList<>();
    public static ArrayList<String> visitor_type = new ArrayList<>();

    /**
     * Sub-location lists are filled by getallsubloc, and each one stays index-aligned with
     * sublocname.
     */
    ArrayList<String> sublocname,sublocid, employeeid, sectionid,subloccode;
    ArrayList<String> employeecode;
    ArrayList<String> employeename;
    ArrayList<String> sectionname;
    private AutoSuggestAdapter autoSuggestSublocAdapter;
    private AutoSuggestAdapter autoSuggestmemberSublocAdapter;

    /**
     * Shows block names in a picker. Names and ids are copied into parallel arrays, so the chosen
     * position maps a name to its id.
     */
    public void showblocklist(TextView blocktext)  {
        String[] str_empidarr = new String[blockid.size()];
        final String[] str_emparr = new String[blockname.size()];
        for (int i = 0; i < blockid.size(); i++) {
            str_emparr[i] = blockname.get(i);
            str_empidarr[i] = blockid.get(i);
        }
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
        View viewist = (getLayoutInflater().inflate(R.layout.titlebar, null));
        builder.setCustomTitle(viewist);
        TextView titletxt = viewist.findViewById(R.id.titletxt);
        titletxt.setText("Select block");
        builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                blocktext.setText(str_emparr[position]);
                // selectedblockid is shared by the main and member pickers, and the most recent
                // pick from either one feeds the next section, location and sub-location URLs.
                selectedblockid = str_empidarr[position];
                // The reference comparison keeps mainvisitorblockid limited to picks made through
                // txtblock.
                if (blocktext==txtblock)
                mainvisitorblockid = str_empidarr[position];
            }
        });
        builder.show();
    }
    public void getallsection(final TextView textviewsection) {

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        // The dialog cannot be dismissed by the user. Both onResponse and onFailure dismiss it, so
        // it never stays on screen after the call ends.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The URL uses selectedblockid, so a block must already be picked. Otherwise the request
        // goes out with whatever id is left from an earlier pick, or with an empty id.
        String stringURL =  utils.getBaseurl() + "/api/admin/block/section/list/" + selectedblockid;

        final String sp_token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken() ,getActivity());
        apiInterface.getDivisionforworkorder(sp_token, stringURL).enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    sectionid = new ArrayList<>();
                    sectionname = new ArrayList<>();
                    JsonObject respObj = new JsonObject();
                    respObj = response.body();
                    // Sections are read only when "data" is a JSON object. Any other shape is
                    // reported as no result.
                    if (respObj.get("data").isJsonObject()) {
                        JsonObject dataObject = respObj.getAsJsonObject("data");
                        Set<Map.Entry<String, JsonElement>> entries = dataObject.entrySet();

                        // every key except "code" is a section id mapped to its name
                        for (Map.Entry<String, JsonElement> childNode : entries) {
                            if (!childNode.getKey().equals("code")) {

                                if (!(childNode.getValue() == null)) {
                                    sectionname.add(String.valueOf(childNode.getValue().getAsString()));
                                }
                                sectionid.add(childNode.getKey());
                            }
                        }
                        showsections(textviewsection);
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
    public void showsections(final TextView textViewsection) {
        String[] str_empidarr = new String[sectionid.size()];
        final String[] str_emparr = new String[sectionname.size()];
        for (int i = 0; i < sectionid.size(); i++) {
            str_emparr[i] = sectionname.get(i);
            str_empidarr[i] = sectionid.get(i);
        }
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
        View viewist = (getLayoutInflater().inflate(R.layout.titlebar, null));
        builder.setCustomTitle(viewist);
        TextView titletxt = viewist.findViewById(R.id.titletxt);
        titletxt.setText("Select Section");
        builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                textViewsection.setText(str_emparr[position]);
                selectedsectionid = str_empidarr[position];
                // Only a pick made through txtsection updates mainvisitorsectionid. Member picks
                // change only selectedsectionid.
                if (textViewsection==txtsection)
                    mainvisitorsectionid = str_empidarr[position];

            }
        });
        builder.show();
    }
    public void getlocations(final TextView textViewloc) {

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        DeCryptor deCryptor = new DeCryptor();
        // The location list depends on the company, division, block and section, so a block and a
        // section must be chosen first.
        String stringURL = utils.getBaseurl()  + "/api/admin/location/location/list/" + utils.getCurrentCompany()+"/"+divisionid+"/"+selectedblockid+"/"+selectedsectionid;

        final String sp_token = deCryptor.doDecryption(sharedPrefManager.getSPToken() ,getActivity());
        apiInterface.getDivisionforworkorder(sp_token, stringURL).enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    locid = new ArrayList<>();
                    locname = new ArrayList<>();
                    JsonObject respObj = new JsonObject();
                    respObj = response.body();
                    // Unlike the section response, the location entries are read from the top
                    // level of the body rather than from a "data" object.
                    Set<Map.Entry<String, JsonElement>> entries = (respObj).entrySet();

                    // every key except "code" is a location id mapped to its name
                    for (Map.Entry<String, JsonElement> childNode : entries) {
                        if (!childNode.getKey().equals("code")) {

                            if (!(childNode.getValue() == null)) {
                                locname.add(String.valueOf(childNode.getValue().getAsString()));
                            }
                            locid.add(childNode.getKey());
                        }
                    }
                    showlocations(textViewloc);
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
    public void showlocations(final TextView loctextview) {
        String[] str_empidarr = new String[locid.size()];
        final String[] str_emparr = new String[locname.size()];
        for (int i = 0; i < locid.size(); i++) {
            str_emparr[i] = locname.get(i);
            str_empidarr[i] = locid.get(i);
        }
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
        View viewist = (getLayoutInflater().inflate(R.layout.titlebar, null));
        builder.setCustomTitle(viewist);
        TextView titletxt = viewist.findViewById(R.id.titletxt);
        titletxt.setText("Select Location");
        builder.setItems(str_emparr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                loctextview.setText(str_emparr[position]);
                selectedloc_id = str_empidarr[position];

                // Fresh lists are created before fetching sub-locations because getallsubloc
                // appends to every one of these lists. Without this reset, entries from an earlier
                // location pick would pile up and shift the indexes.
                sublocname = new ArrayList<>();
                sublocid=new ArrayList<>();
                subloccode = new ArrayList<>();

                locname = new ArrayList<>();
                locid = new ArrayList<>();
                blockname = new ArrayList<>();
                blockid = new ArrayList<>();
                sectionname = new ArrayList<>();
                sectionid = new ArrayList<>();
                // Only a pick made through txtloc updates mainvisitorlocid. A pick made through
                // txtmemberlocation refreshes only the member sub-location field.
                if (loctextview==txtloc) {

                    mainvisitorlocid = str_empidarr[position];
                    // The adapter is emptied before the request, so suggestions from the previous
                    // location do not show while the new list loads.
                    autoSuggestSublocAdapter.setData(sublocname, subloccode);
                    autoSuggestSublocAdapter.notifyDataSetChanged();
                    getallsubloc("" ,txtsubloc);

                }
                else if (loctextview==txtmemberlocation) {

                    autoSuggestmemberSublocAdapter.setData(sublocname, subloccode);
                    autoSuggestmemberSublocAdapter.notifyDataSetChanged();
                    getallsubloc("" ,txtmembersubloc);

                }



            }
        });
        builder.show();
    }
    public void getallsubloc(String query, final AppCompatAutoCompleteTextView textViewsubloc) {


        // Sub-locations are filtered by the current division, block, section and location, so all
        // of them must be picked before this runs. An empty query is sent right after a location
        // is picked.
        String stringURL = utils.getBaseurl() + "/api/admin/location/list/sub_location?q="+query+"&divisionId="+divisionid+"&blockId="+selectedblockid+"&sectionId="+selectedsectionid+"&locationId="+selectedloc_id;

        final String sp_token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken() ,getActivity());
        apiInterface.getSubloc(sp_token, stringURL).enqueue(new Callback<SublocationListResponse>() {

            @Override
            public void onResponse(Call<SublocationListResponse> call, Response<SublocationListResponse> response) {
                // A total count of zero counts as a failure, just like a non-200 status. The field
                // is cleared so no unmatched sub-location text stays in it.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body().getTotalCount()!= 0) {
                    List<SubData> items = response.body().getItems();
                    // Each item adds to every list at the same index, so locid, blockid,
                    // sectionid, sublocid and subloccode all stay aligned with sublocname.
                    for (int i = 0; i < items.size(); i++) {
                        locid.add(String.valueOf(items.get(i).getData().getLocationIdApi()));
                        locname.add(items.get(i).getData().getLocationId());

                        blockid.add(String.valueOf(items.get(i).getData().getBlockIdApi()));
                        blockname.add(items.get(i).getData().getBlockId());

                        sectionid.add(String.valueOf(items.get(i).getData().getSectionIdApi()));
                        sectionname.add(items.get(i).getData().getSectionId());

                        sublocid.add(String.valueOf(items.get(i).getData().getSublocationIdApi()));
                        sublocname.add(items.get(i).getData().getName());
                        subloccode.add(items.get(i).getData().getCode());
                    }


                    if (textViewsubloc==txtsubloc) {
                        autoSuggestSublocAdapter.setData(sublocname, subloccode);
                        autoSuggestSublocAdapter.notifyDataSetChanged();

                    }
                    else if(textViewsubloc==txtmembersubloc){
                        autoSuggestmemberSublocAdapter.setData(sublocname, subloccode);
                        autoSuggestmemberSublocAdapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(getActivity(), "Invalid sublocation..", Toast.LENGTH_LONG).show();
                    textViewsubloc.setText("");

                }
            }

            @Override
            public void onFailure(Call<SublocationListResponse> call, Throwable t) {
            }
        });
    }

    public void getEmployee(String aut) {

        String stringURL = utils.getBaseurl() + "api/admin/company/employee/list?q=" + aut+ "&divisionId=" + utils.getCurrdivisionid()+ "&companyId=" + utils.getCurrentCompany();
        final String sp_token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken() ,getActivity());
        apiInterface.getEmployeeList(stringURL, sp_token).enqueue(new Callback<EmployeeResponse>() {

            @Override
            public void onResponse(Call<EmployeeResponse> call, Response<EmployeeResponse> response) {
                // The employee lists are replaced only on a 200 response with a non-zero count.
                // Otherwise the previous suggestions stay in the adapter.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body().getTotalCount()!= 0) {
                    employeeid = new ArrayList<>();
                    employeename = new ArrayList<>();
                    employeecode = new ArrayList<>();
                    for (int i = 0; i < response.body().getItems().size(); i++) {
                        // Ids, names and codes are added at the same index, so a suggestion's
                        // position identifies its employee uid.
                        employeeid.add(String.valueOf(((EmployeeItem) response.body().getItems().get(i)).getData().getUid()));
                        employeename.add(String.valueOf(((EmployeeItem) response.body().getItems().get(i)).getData().getName()));
                        employeecode.add(String.valueOf(((EmployeeItem) response.body().getItems().get(i)).getData().getCode()));
                    }
                    autoSuggestEmployeeAdapter.setData(employeename,employeecode);
                    autoSuggestEmployeeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<EmployeeResponse> call, Throwable t) {
            }
        });
    }
    /**
     * Builds one Visitors entry per index of visitor_mobile and sends the whole pass request for
     * the record named by hashid. Every visitor_* list, plus list, signaturelist and idprooflist,
     * must hold at least as many entries as visitor_mobile, because each index is read directly.
     */
    public void addpassrequestraw() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String stringURL = utils.getBaseurl() + "api/admin/pass_request/pass_request/" + hashid;
        String sp_token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken() ,getActivity());

        for (int i = 0; i < visitor_mobile.size(); i++) {
            // Each visitor gets exactly one photo, one signature and one ID proof image, taken
            // from the same index in the three image lists. For example, index 2 pairs
            // list.get(2), signaturelist.get(2) and idprooflist.get(2).
            List<Image> imagesList = new ArrayList<>();
            imagesList.add(list.get(i));
            List<Image> signatureImage = new ArrayList<>();
            signatureImage.add(signaturelist.get(i));
            List<Image> idproofImage = new ArrayList<>();
            idproofImage.add(idprooflist.get(i));
            visitors = new Visitors(visitor_name.get(i), visitor_mobile.get(i), visitor_proofid.get(i), visitor_idno.get(i), visitor_passid.get(i), imagesList, visitor_idcollected.get(i), signatureImage, idproofImage,visitor_block.get(i),visitor_section.get(i),visitor_location.get(i),visitor_sublocation.get(i),visitor_type.get(i));
            visitorsList.add(visitors);
        }
        passRequestModel = new PassRequestModel(visitdate, str_categoryid, edtpurpose.getText() .toString(), str_deptid, str_empid, edtremarks .getText() .toString(),utils.getCurrentCompany(),divisionid, visitorsList );
        Call<JsonElement> call = apiInterface.editpassrequestwithimage(sp_token, stringURL, passRequestModel);

        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressDialog.dismiss();

                // Only 201 is treated as success. Any other status, including 200, goes to the
                // error branch.
                if (response.code() == 201) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.setContentView(R.layout.singledialog);
                    dialog.setCancelable(false);
                    Button ok = (Button) dialog.findViewById(R.id.ok);
                    TextView errormsg = dialog.findViewById(R.id.errormsg);
                    errormsg.setText("Pass Request Updated");
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Returns to Visitor_passrequest_fragment with an empty argument
                            // bundle once the update is confirmed.
                            Fragment fragment = new Visitor_passrequest_fragment();
                            Bundle b = new Bundle();
                            fragment.setArguments(b);
                            Utilities.getInstance(getActivity()).changemainFragment(fragment, "AssetInspection_MainFragment", getActivity());
                            dialog.cancel();
                        }
                    });
                    dialog.show();
                } else {
                    String response_error = null;
                    // With no error body, no dialog is shown. The progress dialog is already gone,
                    // so nothing on screen reports the outcome.
                    if (response.errorBody() != null) {
                        try {
                            response_error = response.errorBody().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        String msg = "";
                        try {
                            JSONObject jsonObject = new JSONObject(response_error);
                            // A message in the first element of "errors" takes precedence over a
                            // top-level "message". If the body is unreadable or is not JSON, msg
                            // stays empty and the dialog opens with no text.
                            if (jsonObject.has("errors")) {
                                msg = jsonObject.getJSONArray("errors").getJSONObject(0).getString("message");
                            } else if (jsonObject.has("message")) {
                                msg = jsonObject.getString("message");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.setContentView(R.layout.singledialog);
                        dialog.setCancelable(false);
                        Button ok = (Button) dialog.findViewById(R.id.ok);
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
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network failure only closes the progress dialog and shows no message.
                progressDialog.dismiss();
            }
        });
    }
}

package com.lorsarix.lorsarix.Fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import com.lorsarix.lorsarix.Model.Image;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.AutoSuggestAdapterOne;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Edit_pass_request_fragment extends Fragment{
    private String userChoosenTask;
    TextView nowscanning,passtextview_now;
    AppCompatAutoCompleteTextView txtpass,txtdept;
    TextView txtidproof;
    ImageView uploadidcard,photo;
    SharedPrefManager sharedPrefManager;
    AppUtils utils;
    AutoSuggestAdapterOne autoSuggestAdapterOne;
    APIServices apiInterface;
    String[] passidlist,deptidlist,passnamelist,deptnamelist,proofidlist,idprrofnamelist;
    /**
     * These ids are static and outlive this fragment instance; each lookup overwrites the matching
     * value.
     */
    public static String str_passid="",str_categoryid="",str_idproofid="",str_mobile="";
    ArrayList<String> passname_arraylist,passid_arraylist ,cat_approve;
    ArrayList<String> categoryidlist,categorynamelist;
    /**
     * This list is static, so the pass ids it holds are shared by every instance of this fragment.
     */
    public static ArrayList<String> visitor_passid = new ArrayList<>();
    String beforemobile = "";
    List<Image> list = new ArrayList<>();
    List<Image> mainlist = new ArrayList<>();
    List<Image> idprooflist = new ArrayList<>();
    List<Image> mainidprooflist = new ArrayList<>();
    Image imageRequestData = null;
    Image idproofRequestData = null;
    TextView txt_visitdate;
    String visitdate;
    String mainvisitor_proofid, mainvisitor_passid;

    /**
     * A non-empty scandata is searched in place of s1. A scan selects the pass directly; typed
     * text only refills the suggestion list.
     */
    public void getpasslist(String scandata ,String s1){
        // The old suggestions are emptied before the request goes out, so they are not shown while
        // a new search is running.
        clearpassadapter();
        String passurl="";
        if(scandata.equals("")){
            passurl =  utils.getBaseurl() + "api/admin/pass_master/pass_master?search[visitor_category_id]=" + str_categoryid+"&search[pass_refno]="+s1;

        }else{
            passurl =  utils.getBaseurl() + "api/admin/pass_master/pass_master?search[visitor_category_id]=" + str_categoryid+"&search[pass_refno]="+scandata;

        }

        DeCryptor decrypter = new DeCryptor();
        final String token = decrypter.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getPasscount(passurl, token).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.body().isJsonObject()) {
                    JsonObject passlistdata = response.body().getAsJsonObject();
                    if (passlistdata.has("data") && passlistdata.get("data").isJsonArray()) {
                        JsonArray workingDays = passlistdata.get("data").getAsJsonArray();
                        ArrayList<String> pass_id = new ArrayList<>();
                        ArrayList<String> pass_name = new ArrayList<>();

                        for (int i = 0; i < workingDays.size(); i++) {
                            JsonObject visitorData = workingDays.get(i).getAsJsonObject();
                            String status = visitorData.get("status").getAsString();
                            if (status.equals("Available")) {
                                // Pass ids already in visitor_passid are left out, so a pass
                                // already given to a visitor is never offered or selected again.
                                if (!visitor_passid.contains(visitorData.get("api_id").getAsString())) {
                                    pass_name.add(visitorData.get("pass_refno").getAsString());
                                    pass_id.add(visitorData.get("api_id").getAsString());
                                }
                            }
                        }

                        // passnamelist, passidlist and the two array lists are parallel: a name
                        // and its id share the same index.
                        passnamelist = new String[pass_id.size()];
                        passidlist = new String[pass_id.size()];
                        passid_arraylist = pass_id;
                        passname_arraylist = pass_name;
                        if (pass_id.size() > 0 ) {
                            for (int i = 0; i < pass_id.size(); i++) {
                                passnamelist[i] = pass_name.get(i);
                                passidlist[i] = pass_id.get(i);
                            }

                            if(!scandata.equals("")){
                                // With exactly one result, that pass is taken without comparing
                                // its pass_refno to scandata.
                                if (pass_id.size() == 1) {
                                    if (!visitor_passid.contains(passidlist[0])) {
                                        nowscanning.setText(passnamelist[0]);
                                        str_passid = passidlist[0];
                                        // This is a reference check on the view itself, so
                                        // mainvisitor_passid changes only when the scan target is
                                        // this fragment's own txtpass field; str_passid is set for
                                        // any target.
                                        if(nowscanning == txtpass){
                                            mainvisitor_passid = str_passid;
                                        }
                                    }else{
                                        Toast.makeText(getActivity(),"Pass Not Available..",Toast.LENGTH_LONG).show();
                                    }
                                } else if (pass_id.size() > 1) {
                                    // With several results, only an exact pass_refno match with
                                    // scandata is chosen; if none matches, nothing changes and no
                                    // message is shown.
                                    if (passname_arraylist.contains(scandata)) {
                                        int index = passname_arraylist.indexOf(scandata);
                                        if (!visitor_passid.contains(passid_arraylist.get(index))) {
                                            nowscanning.setText(passname_arraylist.get(index));
                                            str_passid = passid_arraylist.get(index);
                                            if(nowscanning == txtpass){
                                                mainvisitor_passid = str_passid;
                                            }
                                        }else{
                                            Toast.makeText(getActivity(),"Pass Not Available..",Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            }else{
                                autoSuggestAdapterOne.setData(pass_name);
                                autoSuggestAdapterOne.notifyDataSetChanged();
                            }
                        }else{
                            // No available pass clears passtextview_now and shows a message,
                            // whether the search came from a scan or from typing.
                            passtextview_now.setText("");
                            Toast.makeText(getActivity(),"Pass Not Available..",Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }
    /**
     * Only departments with status "Show" are listed. deptnamelist and deptidlist are parallel,
     * and the adapter shows names only, so the id is found by index.
     */
    public void getDept() {
        String deptname = utils.getBaseurl() + "api/admin/department/department";
        DeCryptor decrypter = new DeCryptor();
        final String token = decrypter.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getPasscount(deptname, token).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.body().isJsonObject()) {
                    JsonObject deptlist = response.body().getAsJsonObject();
                    if (deptlist.has("data") && deptlist.get("data").isJsonArray()) {
                        JsonArray workingDays = deptlist.get("data").getAsJsonArray();
                        ArrayList<String> dept_id = new ArrayList<>();
                        ArrayList<String> dept_name = new ArrayList<>();
                        for (int i = 0; i < workingDays.size(); i++) {
                            JsonObject visitorData = workingDays.get(i).getAsJsonObject();
                            String status = visitorData.get("status").getAsString();
                            if (status.equals("Show")) {
                                dept_name.add(visitorData.get("name").getAsString());
                                dept_id.add(visitorData.get("api_id").getAsString());
                            }
                        }

                        deptnamelist = new String[dept_id.size()];
                        deptidlist = new String[dept_id.size()];
                        for (int i = 0; i < dept_id.size(); i++) {
                            deptnamelist[i] = dept_name.get(i);
                            deptidlist[i] = dept_id.get(i);
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, deptnamelist);
                        txtdept.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }
    public void getcategorylist() {
        // The dialog cannot be cancelled by the user, so both callbacks must close it.
        final ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setMessage("Loading");
        progress.setCancelable(false);
        progress.show();
        String catname = utils.getBaseurl() + "api/admin/visitor_category/visitor_category";
        DeCryptor decrypter = new DeCryptor();
        final String token = decrypter.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getPasscount(catname, token).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progress.dismiss();
                // Only a 200 reply is parsed. A 403 shows a message, and any other code is
                // ignored; the dialog is closed in every case.
                if(response.code() == 200){
                    if (response.body().isJsonObject()) {
                        JsonObject catlist = response.body().getAsJsonObject();
                        if (catlist.has("data") && catlist.get("data").isJsonArray()) {
                            JsonArray workingDays = catlist.get("data").getAsJsonArray();
                            ArrayList<String> cat_id = new ArrayList<>();
                            ArrayList<String> cat_name = new ArrayList<>();
                            ArrayList<String> approval = new ArrayList<>();
                            for (int i = 0; i < workingDays.size(); i++) {
                                JsonObject catdata = workingDays.get(i).getAsJsonObject();
                                cat_name.add(catdata.get("name").getAsString());
                                cat_id.add(catdata.get("api_id").getAsString());
                                // A missing approval key counts as "0". A present value is read as
                                // an int and stored as text, so 1 becomes "1".
                                if (catdata.has("host_appproval_required")) {
                                    String approval_data = String.valueOf(catdata.get("host_appproval_required").getAsInt());
                                    approval.add(approval_data);
                                }else{
                                    approval.add("0");
                                }
                            }
                            categorynamelist = new ArrayList<>();
                            categoryidlist = new ArrayList<>();
                            cat_approve = new ArrayList<>();
                            // categorynamelist, categoryidlist and cat_approve are rebuilt
                            // together and stay parallel by index.
                            for (int i = 0; i < cat_id.size(); i++) {
                                categorynamelist.add(cat_name.get(i));
                                categoryidlist.add(cat_id.get(i));
                                cat_approve.add(approval.get(i));
                            }
                        }
                    }
                }else if(response.code() == 403){
                    Toast.makeText(getActivity(),"No permission to access visitor category...",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progress.dismiss();
            }
        });
        // getPassReqlist runs as soon as the category request is queued, not when it answers, so
        // it cannot count on categorynamelist, categoryidlist or cat_approve being filled yet.
        getPassReqlist();
    }
    private void selectimage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};
        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
        LayoutInflater inflater = getLayoutInflater();
        View titlebaralert = inflater.inflate(R.layout.titlebar, null);
        builder.setCustomTitle(titlebaralert);
        TextView title = (TextView) titlebaralert.findViewById(R.id.titletxt);
        title.setText("Upload Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The chosen option is matched by its label text, so these strings must match the
                // items array exactly.
                if (items[item].equals("Take Photo")) {
                    // The chosen option is kept in userChoosenTask before the camera or gallery is
                    // opened.
                    userChoosenTask = "Take Photo";
                    cameraIntent();
                } else if (items[item].equals("Choose from Library")) {
                    userChoosenTask = "Choose from Library";
                    galleryIntent();

                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }
    /**
     * Only proof types with status "Show" are kept. idprrofnamelist and proofidlist are parallel
     * by index.
     */
    public void getidprooflist() {
        final ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setMessage("Loading");
        progress.setCancelable(false);
        progress.show();
        String idproof = utils.getBaseurl() + "api/admin/visitor_proof_type/visitor_proof_type";
        DeCryptor decrypter = new DeCryptor();
        final String token = decrypter.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getPasscount(idproof, token).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progress.dismiss();
                if (response.body().isJsonObject()) {
                    JsonObject deptlist = response.body().getAsJsonObject();
                    if (deptlist.has("data") && deptlist.get("data").isJsonArray()) {
                        JsonArray workingDays = deptlist.get("data").getAsJsonArray();
                        ArrayList<String> proof_id = new ArrayList<>();
                        ArrayList<String> proof_name = new ArrayList<>();
                        for (int i = 0; i < workingDays.size(); i++) {
                            JsonObject visitorData = workingDays.get(i).getAsJsonObject();
                            String status = visitorData.get("status").getAsString();
                            if (status.equals("Show")) {
                                proof_name.add(visitorData.get("name").getAsString());
                                proof_id.add(visitorData.get("api_id").getAsString());
                            }
                        }

                        idprrofnamelist = new String[proof_id.size()];
                        proofidlist = new String[proof_id.size()];
                        for (int i = 0; i < proof_id.size(); i++) {
                            idprrofnamelist[i] = proof_name.get(i);
                            proofidlist[i] = proof_id.get(i);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progress.dismiss();
            }
        });
    }
    public void clearpassadapter(){
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> scatgoryname = new ArrayList<>();
        autoSuggestAdapterOne.setData(data);
        autoSuggestAdapterOne.notifyDataSetChanged();
    }
    public void getvisitordetailbymobile(TextView textView, EditText shortid,EditText name,ImageView imageView,ImageView base64image){
        final ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setMessage("Loading");
        progress.setCancelable(false);
        progress.show();
        // beforemobile is reset each time a lookup starts.
        beforemobile = "";
        String shortname = utils.getBaseurl() + "api/admin/visitor_master/visitor_master?search[mobile]=" + str_mobile;
        DeCryptor decrypter = new DeCryptor();
        final String token = decrypter.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getPasscount(shortname, token).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progress.dismiss();
                    // A successful lookup is answered with 202, not 200; every other code goes to
                    // the error branch.
                    if(response.code() == 202){
                        if (response.body().isJsonObject()) {
                            JsonObject visitorlist = response.body().getAsJsonObject();
                            if (visitorlist.has("data") && visitorlist.get("data").isJsonObject()) {
                                JsonObject visitordata = visitorlist.getAsJsonObject("data");

                                // Fresh Image objects on each lookup keep entries added by earlier
                                // lookups unchanged.
                                imageRequestData = new Image();
                                idproofRequestData = new Image();
                                name.setText(visitordata.get("name").getAsString());
                                shortid.setText(visitordata.get("id_card_no").getAsString());
                                textView.setText(visitordata.get("visitorProofType").getAsString());
                                str_idproofid = visitordata.get("visitor_proof_type_id").getAsString();
                                // This is a reference check on the view, so mainvisitor_proofid
                                // follows only the fragment's own txtidproof field, while
                                // str_idproofid is set for any target view.
                                if(textView == txtidproof){
                                    mainvisitor_proofid = str_idproofid;
                                }
                                // Only the first entry of the image array is used, and only if it
                                // has a "caption". list always gets the entry; mainlist gets it
                                // only when the target view is the fragment's own photo.
                                if(visitordata.get("image").isJsonArray()){
                                    JsonArray image = visitordata.getAsJsonArray("image");
                                    JsonObject img = image.get(0).getAsJsonObject();
                                    if (img.has("caption")){
                                        imageRequestData.setCaption(img.get("caption").getAsString());
                                        imageRequestData.setFile(img.get("file").getAsString());
                                        imageRequestData.setFolder(img.get("folder").getAsString());
                                        imageRequestData.setTime(img.get("time").getAsString());
                                        list.add(imageRequestData);
                                        if(imageView == photo) {
                                            mainlist.add(imageRequestData);
                                        }
                                        DeCryptor decrypter = new DeCryptor();
                                        final String token = decrypter.doDecryption(sharedPrefManager.getSPToken(), getActivity());
                                        // the decrypted token has the form "<scheme> <value>"; only the value goes into the image url
                                        String[] token_retro = token.split(" ");
                                        // Glide fetches this URL on its own, so the token travels
                                        // as a query parameter rather than in a header.
                                        String geturl = img.get("url").getAsString() + "?token=" + token_retro[1];
                                        Glide.with(getActivity()).load(geturl).into(imageView);
                                    }
                                }
                                if(visitordata.get("visitor_proof_image").isJsonArray()){
                                    JsonArray image = visitordata.getAsJsonArray("visitor_proof_image");
                                    JsonObject img = image.get(0).getAsJsonObject();
                                    if (img.has("caption")){
                                        idproofRequestData.setCaption(img.get("caption").getAsString());
                                        idproofRequestData.setFile(img.get("file").getAsString());
                                        idproofRequestData.setFolder(img.get("folder").getAsString());
                                        idproofRequestData.setTime(img.get("time").getAsString());
                                        idprooflist.add(idproofRequestData);
                                        // idprooflist always gets the entry; mainidprooflist gets
                                        // it only when the target is the fragment's own
                                        // uploadidcard view.
                                        if(base64image == uploadidcard) {
                                            mainidprooflist.add(idproofRequestData);
                                        }
                                        DeCryptor decrypter = new DeCryptor();
                                        final String token = decrypter.doDecryption(sharedPrefManager.getSPToken(), getActivity());
                                        String[] token_retro = token.split(" ");
                                        String geturl = img.get("url").getAsString() + "?token=" + token_retro[1];
                                        Glide.with(getActivity()).load(geturl).into(base64image);
                                    }

                                }
                            }
                        }
                    }else{
                        // On an error reply, the caller's name, id and proof views, str_idproofid
                        // and the photo are reset and the server's "message" is shown. Unreadable
                        // error JSON or a failed read ends the app with a RuntimeException. With
                        // no error body, nothing is reset.
                        if(response.errorBody() != null){
                            try {
                                JSONObject object = new JSONObject(response.errorBody().string());
                                String message = object.getString("message");
                                name.setText("");
                                shortid.setText("");
                                textView.setText("");
                                str_idproofid = "";
                                imageView.setImageResource(R.drawable.profile);
                                Toast.makeText(getActivity(),message,Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
            }
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progress.dismiss();
            }
        });
    }
    /**
     * visitdate uses "yyyy/MM/dd", and the screen shows "dd MMM , yyyy". Locale.US keeps digits
     * and month abbreviations the same on every device locale.
     */
    public void initializeDate() {
        Calendar calendar = Calendar.getInstance();
        visitdate = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(calendar.getTime());
        String display_date = new SimpleDateFormat("dd MMM , yyyy", Locale.US).format(calendar.getTime());
        txt_visitdate.setText(display_date);
    }
}

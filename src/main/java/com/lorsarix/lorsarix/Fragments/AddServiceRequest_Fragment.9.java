package com.lorsarix.lorsarix.Fragments;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import com.lorsarix.lorsarix.Adapter.AutoSuggestAdapter;
import com.lorsarix.lorsarix.Model.AssetDetailsResponse;
import com.lorsarix.lorsarix.Model.Datamodel;
import com.lorsarix.lorsarix.Model.ImageRequestData;
import com.lorsarix.lorsarix.Model.SubData;
import com.lorsarix.lorsarix.Model.SublocationListResponse;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hootsuite.nachos.NachoTextView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for raising a service request. Asset, sub location and work department are chosen here,
 * and each choice loads the lists that depend on it.
 */
public class AddServiceRequest_Fragment extends Fragment {

    /**
     * Set by awake() so other classes can reach the live instance through the class.
     */
    public static AddServiceRequest_Fragment addServiceRequest_fragment;
    public static AppCompatAutoCompleteTextView asset, txtsubloc;
    AppCompatAutoCompleteTextView txttosubloc;
    String criticality_type;
    /**
     * Static so other classes can read the last scanned asset. "0" stands until a barcode scan
     * succeeds.
     */
    public static String nwitemcode = "0", nwitemname;
    APIServices apiInterface;
    SharedPrefManager sharedPrefManager;
    AppUtils utils;
    ProgressDialog progressDialog;
    String selectedloc_id, selectedblockid, selectedsectionid;
    ArrayList<String> assetrfc, asset_workdept, asset_workdeptname, asset_id, asset_name, assetcriticality, asset_subname,
            assetbarcode, Asset_subid, asset_division, asset_block, asset_section, asset_location, asset_divisionid;
    ArrayList<String> divid, divname;
    ArrayList<String> blockid, blockname;
    ArrayList<String> sectionid, sectionname;
    ArrayList<String> locid, locname;
    ArrayList<String> subloc_id, subloc_name, subloc_code;
    TextView txtcritictype, txtworkdept, txtsubwork, txtjobtype;
    NachoTextView txtproblemlist;
    String workdepartmentid, sublocstionid, tosublocstionid;
    TextView txt_division, txt_section, txt_block, txt_loc;
    private AutoSuggestAdapter autoSuggestAdapter, autoSuggestSublocAdapter, autoSuggesttoSublocAdapter;
    List<ImageRequestData> list = new ArrayList<>();
    String[] subworkname, subworkid;
    LinearLayout lytsubwork, lytjobtype;
    String idofsubwork, idofjobtype;


    /**
     * Loads the sub-work options for the current workdepartmentid, then always goes on to
     * getjobtype(), whether the call succeeds, fails or returns a non-200 code.
     */
    public void getsubwork() {
        String url = utils.getBaseurl() + "api/admin/pm_cali/list/sub_work/" + workdepartmentid;

        DeCryptor decryptr = new DeCryptor();
        String token = decryptr.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<JsonObject> call = apiInterface.getproblemlist(token, url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    lytsubwork.setVisibility(View.VISIBLE);
                    ArrayList<String> keys = new ArrayList<>();
                    ArrayList<String> values = new ArrayList<>();

                    JsonObject data = new JsonObject();

                    data = response.body();
                    // The body is a flat object mapping sub-work id to name, plus a "code" entry.
                    // For example {"code":200,"4":"Painting","7":"Wiring"} gives subworkid
                    // ["4","7"] and subworkname ["Painting","Wiring"].
                    for (Map.Entry<String, JsonElement> entry : data.entrySet()) {

                        // "code" is skipped so that only id/name pairs reach the arrays. Each
                        // value must be a plain JSON value for getAsString.
                        if (!entry.getKey().equals("code")) {
                            values.add(entry.getValue().getAsString());
                            keys.add(entry.getKey());
                        }
                    }
                    subworkname = new String[keys.size()];
                    subworkid = new String[keys.size()];

                    // keys and values are filled in the same loop pass, so index i in subworkid
                    // matches index i in subworkname.
                    for (int i = 0; i < values.size(); i++) {
                        subworkid[i] = keys.get(i);
                        subworkname[i] = values.get(i);
                    }
                }

                // Called outside the 200 check so job types still load when sub work is
                // unavailable.
                getjobtype();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                getjobtype();
                // On a network failure the sub-work row is hidden. A non-200 reply leaves its
                // visibility as it was.
                lytsubwork.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Looks up assets matching free text for the auto-suggest list. The search is narrowed to a
     * sub location only when one has been entered.
     */
    public void getAssetData(String Asset) {

        String url;
        // sublocstionid holds whichever sub location was picked or scanned last.
        if (!txtsubloc.getText().toString().equals("")) {
            url = utils.getBaseurl() + "api/admin/assets/asset/list?q=" + Asset + "&access_mode=false&sublocation_id=" + sublocstionid;
        } else {
            url = utils.getBaseurl() + "api/admin/assets/asset/list?q=" + Asset + "&access_mode=false";
        }

        DeCryptor decryptr = new DeCryptor();
        String token = decryptr.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<AssetDetailsResponse> call = apiInterface.getAsset(token, url);
        call.enqueue(new Callback<AssetDetailsResponse>() {
            @Override
            public void onResponse(@NonNull Call<AssetDetailsResponse> call, @NonNull Response<AssetDetailsResponse> response) {
                // A reply with no items changes nothing, so the previous suggestions stay in the
                // adapter.
                if (response.code() == 200)
                    if (response.body().getTotalCount() != 0) {

                        // All these lists are rebuilt together so that index j refers to the same
                        // asset in each one.
                        assetrfc = new ArrayList<>();
                        assetbarcode = new ArrayList<>();
                        asset_id = new ArrayList<>();
                        asset_name = new ArrayList<>();
                        asset_workdept = new ArrayList<>();
                        asset_workdeptname = new ArrayList<>();
                        assetcriticality = new ArrayList<>();
                        asset_subname = new ArrayList<>();
                        Asset_subid = new ArrayList<>();
                        asset_division = new ArrayList<>();
                        asset_section = new ArrayList<>();
                        asset_block = new ArrayList<>();
                        asset_location = new ArrayList<>();
                        asset_divisionid = new ArrayList<>();
                        List<Datamodel> asset = response.body().getItems();

                        for (int j = 0; j < asset.size(); j++) {

                            assetrfc.add(asset.get(j).getData().getRfc());
                            asset_id.add(String.valueOf(asset.get(j).getData().getUid()));
                            asset_name.add(asset.get(j).getData().getName());
                            // An empty string stands in for a missing barcode so that assetbarcode
                            // keeps the same length as the other lists.
                            if (asset.get(j).getData().getBarCode()!=null)
                                assetbarcode.add(String.valueOf(asset.get(j).getData().getBarCode()));
                            else
                            assetbarcode.add("");
                            asset_workdeptname.add(String.valueOf(asset.get(j).getData().getWorkDepartmentName()));
                            asset_workdept.add(String.valueOf(asset.get(j).getData().getWorkDepartmentId()));
                            assetcriticality.add(asset.get(j).getData().getCriticalityType());
                            asset_subname.add(asset.get(j).getData().getSublocationName());
                            Asset_subid.add(String.valueOf(asset.get(j).getData().getSublocationId()));
                            asset_division.add(String.valueOf(asset.get(j).getData().getDivisionName()));
                            asset_section.add(String.valueOf(asset.get(j).getData().getSectionName()));
                            asset_block.add(String.valueOf(asset.get(j).getData().getBlockName()));
                            asset_location.add(String.valueOf(asset.get(j).getData().getLocationName()));
                            asset_divisionid.add(String.valueOf(asset.get(j).getData().getDivisionId()));

                        }
                        // The adapter shows names alongside their rfc values, matched by position.
                        autoSuggestAdapter.setData(asset_name, assetrfc);
                        autoSuggestAdapter.notifyDataSetChanged();
                    }
            }

            @Override
            public void onFailure(@NonNull Call<AssetDetailsResponse> call, @NonNull Throwable t) {

            }
        });

    }

    /**
     * Resolves a scanned sub location code. reqcode 15 fills the "from" field and 94 fills the
     * "to" field. Any other code only closes the dialog.
     */
    public void getSublocationSCANNED(@NonNull String SUBLOC, int reqcode) {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String url = utils.getBaseurl() + "/api/admin/location/list/sub_location?q=" + SUBLOC;

        DeCryptor decryptr = new DeCryptor();
        String token = decryptr.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<SublocationListResponse> call = apiInterface.getSubloc(token, url);
        call.enqueue(new Callback<SublocationListResponse>() {
            @Override
            public void onResponse(@NonNull Call<SublocationListResponse> call, @NonNull Response<SublocationListResponse> response) {
                // The dialog cannot be cancelled, so both callbacks must dismiss it.
                progressDialog.dismiss();
                if (response.code() == 200 && response.body().getTotalCount() != 0) {

                        List<SubData> asset = response.body().getItems();

                        // Only the first match is used, even if the search returns several.
                        if (reqcode == 15) {  // for from subloc selection

                            sublocstionid = String.valueOf(asset.get(0).getData().getSublocationIdApi());
                            txtsubloc.setText(asset.get(0).getData().getName());

                        } else if (reqcode == 94) {  //  for to subloc selection

                            tosublocstionid = String.valueOf(asset.get(0).getData().getSublocationIdApi());
                            txttosubloc.setText(asset.get(0).getData().getName());
                        }

                    } else {
                        // This clears the "from" field for either reqcode.
                        txtsubloc.setText("");
                        Toast.makeText(getActivity(), "Invalid Sub Location..", Toast.LENGTH_SHORT).show();
                    }
            }

            @Override
            public void onFailure(@NonNull Call<SublocationListResponse> call, @NonNull Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fetches a single sub location by the given path value. It reads data.name and
     * data.sublocation_id_api, using the same 15/94 codes as getSublocationSCANNED.
     */
    public void getSublocation(@NonNull String SUBLOC, int reqcode) {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String url = utils.getBaseurl() + "/api/admin/location/sub_location/" + SUBLOC;

        DeCryptor decryptr = new DeCryptor();
        String token = decryptr.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<JsonObject> call = apiInterface.getSublocationforworkorder(token, url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                progressDialog.dismiss();
                // A non-200 reply leaves both sub location fields unchanged.
                if (response.code() == 200) {

                    JsonObject job = new JsonObject();
                    job = response.body();
                    JsonObject asset = job.getAsJsonObject("data");

                    if (reqcode == 15) {
                        txtsubloc.setText(asset.get("name").getAsString());
                        sublocstionid = asset.get("sublocation_id_api").getAsString();

                    } else if (reqcode == 94) {
                        txttosubloc.setText(asset.get("name").getAsString());
                        tosublocstionid = asset.get("sublocation_id_api").getAsString();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fills the whole form from the first asset whose barcode matches. It is filtered by sub
     * location when one is set.
     */
    public void getAssetscanData(@NonNull String barCode) {

        String url;
        if (!txtsubloc.getText().toString().equals("")) {
            url = utils.getBaseurl() + "api/admin/assets/asset/list?search[bar_code]=" + barCode + "&access_mode=false" + "&sublocation_id=" + sublocstionid;
        } else {
            url = utils.getBaseurl() + "api/admin/assets/asset/list?search[bar_code]=" + barCode + "&access_mode=false";
        }

        DeCryptor decryptr = new DeCryptor();
        String token = decryptr.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        Call<AssetDetailsResponse> call = apiInterface.getAsset(token, url);
        call.enqueue(new Callback<AssetDetailsResponse>() {
            @Override
            public void onResponse(@NonNull Call<AssetDetailsResponse> call, @NonNull Response<AssetDetailsResponse> response) {
                if (response.code() == 200 && response.body().getTotalCount() != 0) {

                        List<Datamodel> asset = response.body().getItems();

                        // These static fields carry the chosen asset to other classes.
                        nwitemcode = String.valueOf(asset.get(0).getData().getUid());
                        nwitemname = String.valueOf(asset.get(0).getData().getName());
                        criticality_type = String.valueOf(asset.get(0).getData().getCriticalityType());
                        txtcritictype.setText(criticality_type);
                        txtworkdept.setText(String.valueOf(asset.get(0).getData().getWorkDepartmentName()));
                        workdepartmentid = String.valueOf(asset.get(0).getData().getWorkDepartmentId());
                        // The asset's own sub location replaces anything the user entered earlier.
                        txtsubloc.setText(String.valueOf(asset.get(0).getData().getSublocationName()));
                        sublocstionid = String.valueOf(asset.get(0).getData().getSublocationId());
                        txt_division.setText(String.valueOf(asset.get(0).getData().getDivisionName()));
                        txt_section.setText(String.valueOf(asset.get(0).getData().getSectionName()));
                        txt_block.setText(String.valueOf(asset.get(0).getData().getBlockName()));
                        txt_loc.setText(String.valueOf(asset.get(0).getData().getLocationName()));
                        // rfc stays empty when absent, so the label then starts with a space.
                        String rfc = "";
                        if (asset.get(0).getData().getRfc()!=null)
                             rfc = rfc + asset.get(0).getData().getRfc();

                        AddServiceRequest_Fragment.asset.setText(rfc+" " + nwitemname);

                        // The barcode goes on a second line. For example rfc "A12", name "Pump"
                        // and barcode "889" show "A12 Pump\n889".
                        if (asset.get(0).getData().getBarCode()!=null)
                            AddServiceRequest_Fragment.asset.setText(rfc+" " + nwitemname+"\n"+asset.get(0).getData().getBarCode());


                        // Sub work, job type and problems depend on the previous asset's work
                        // department, so they are cleared and hidden before the problem list is
                        // fetched again.
                        txtsubwork.setText("");
                        idofsubwork = "";
                        idofjobtype = "";
                        txtjobtype.setText("");
                        txtproblemlist.setEnabled(true);
                        txtproblemlist.setText("");
                        lytsubwork.setVisibility(View.GONE);
                        lytjobtype.setVisibility(View.GONE);

                        getproblemlist();


                    } else {
                        Toast.makeText(getActivity(), "No asset found...", Toast.LENGTH_LONG).show();
                    }
            }

            @Override
            public void onFailure(@NonNull Call<AssetDetailsResponse> call, @NonNull Throwable t) {

            }
        });

    }


    /**
     * Searches sub locations under the selected block, section and location. It fills the adapter
     * belonging to the field passed in.
     */
    public void getSublocData(@NonNull String subloc, AppCompatAutoCompleteTextView sub) {

        String url = utils.getBaseurl() + "api/admin/location/list/sub_location?q=" + subloc;

        String url1 = utils.getBaseurl() + "/api/admin/location/list/sub_location?q=" + subloc + "&blockId=" + selectedblockid + "&sectionId=" + selectedsectionid + "&locationId=" + selectedloc_id;

        DeCryptor decryptr = new DeCryptor();
        String token = decryptr.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        // The request uses url1, which carries the block/section/location filters.
        Call<SublocationListResponse> call = apiInterface.getSubloc(token, url1);
        call.enqueue(new Callback<SublocationListResponse>() {
            @Override
            public void onResponse(@NonNull Call<SublocationListResponse> call, @NonNull Response<SublocationListResponse> response) {
                if (response.code() == 200 && response.body().getTotalCount() != 0) {

                        subloc_id = new ArrayList<>();
                        subloc_name = new ArrayList<>();
                        subloc_code = new ArrayList<>();
                        List<SubData> aa = response.body().getItems();

                        for (int j = 0; j < aa.size(); j++) {

                            subloc_id.add(String.valueOf(aa.get(j).getData().getSublocationIdApi()));
                            subloc_name.add(aa.get(j).getData().getName());
                            subloc_code.add(aa.get(j).getData().getCode());
                            // Unlike the subloc_ lists, these lists are not recreated in this
                            // method. Each search appends to them.
                            locid.add(String.valueOf(aa.get(j).getData().getLocationIdApi()));
                            locname.add(aa.get(j).getData().getLocationId());
                            blockid.add(String.valueOf(aa.get(j).getData().getBlockIdApi()));
                            blockname.add(aa.get(j).getData().getBlockId());
                            sectionid.add(String.valueOf(aa.get(j).getData().getSectionIdApi()));
                            sectionname.add(aa.get(j).getData().getSectionId());
                            divid.add(String.valueOf(aa.get(j).getData().getDivisionIdApi()));
                            divname.add(aa.get(j).getData().getDivisionId());

                        }

                        // The adapter is chosen by comparing the field reference itself. A field
                        // that is neither txtsubloc nor txttosubloc updates no adapter.
                        if (sub == txtsubloc) {
                            autoSuggestSublocAdapter.setData(subloc_name, subloc_code);
                            autoSuggestSublocAdapter.notifyDataSetChanged();
                        } else if (sub == txttosubloc) {
                            autoSuggesttoSublocAdapter.setData(subloc_name, subloc_code);
                            autoSuggesttoSublocAdapter.notifyDataSetChanged();
                        }

                    } else {
                        Toast.makeText(getActivity(), "No result found...", Toast.LENGTH_LONG).show();
                    }
            }

            @Override
            public void onFailure(@NonNull Call<SublocationListResponse> call, @NonNull Throwable t) {

            }
        });

    }

    /**
     * Publishes this instance through the static field addServiceRequest_fragment.
     */
    public void awake() {
        addServiceRequest_fragment = this;
    }
}

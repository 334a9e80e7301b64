package com.lorsarix.lorsarix.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Adapter.AuditList_adapter;
import com.lorsarix.lorsarix.Adapter.TaggedAsset_adapter;
import com.lorsarix.lorsarix.Model.AssetAudits;
import com.lorsarix.lorsarix.Model.AssetDetailsResponse;
import com.lorsarix.lorsarix.Model.AssetDetailsforVerification;
import com.lorsarix.lorsarix.Model.AssetItem;
import com.lorsarix.lorsarix.Model.AssetforVerificationResponse;
import com.lorsarix.lorsarix.Model.ItemDetails;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tagging screen for the place chosen on AssetTagging: lists its assets, red without a barcode and
 * green with one. Tapping a row scans a code and, once confirmed, writes it to that asset. Users
 * who may audit can also scan an asset to see its audits and audit it.
 */
public class Assetverification_Amrutha extends Activity {
    /**
     * What the pending scan is for: 0 tags the row tapped last (TaggedAsset_adapter keeps it in
     * AppUtils), 6 looks an asset up for auditing.
     */
    public static int intentresultcode = 0;
    RecyclerView assetlist;
    TextView btn_back, txtcompany, txtdiv, txtloc, txtsubloc, txtdate, txttag, txtmode, totalasset, txttagged, txtuntagged;
    ImageView audit;
    Dialog dialog;
    ProgressDialog progressDialog;
    APIServices apiInterface;
    SharedPrefManager sharedPrefManager;
    AppUtils utils;
    String companyid, divisionid, locid, sunlocid, blockid, sectionid, workdepartmentlist, verifydate, tagtype, mode;
    ArrayList<String> assetid, assetname, assetdes, assetbarcode, assetcolor, rfc, custodian, usedby, id_2, categoryid,
            subcategoryid, typeid, groupid, status, manuslno, subloc, manufacturer, hostname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assetverification_tagginglayout);
        initView();
        utils = new AppUtils(Assetverification_Amrutha.this);
        sharedPrefManager = new SharedPrefManager(Assetverification_Amrutha.this);
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        assetlist.setLayoutManager(new LinearLayoutManager(Assetverification_Amrutha.this));

        Bundle bun = getIntent().getExtras();
        companyid = bun.getString("companyid");
        divisionid = bun.getString("divisionid");
        locid = bun.getString("locationid");
        sunlocid = bun.getString("sublocationid");
        blockid = bun.getString("blockid");
        sectionid = bun.getString("sectionid");
        workdepartmentlist = bun.getString("workdepartment");
        verifydate = bun.getString("date");
        tagtype = bun.getString("tagtype");
        mode = bun.getString("mode");
        txtcompany.setText(bun.getString("company"));
        txtdiv.setText(bun.getString("division"));
        txtloc.setText(bun.getString("location"));
        txtsubloc.setText(bun.getString("sublocation"));
        txtdate.setText(verifydate);
        txttag.setText(tagtype);
        txtmode.setText(mode);

        audit.setVisibility(utils.getCanaudit().equals("1") ? View.VISIBLE : View.GONE);
        audit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentresultcode = 6;
                IntentIntegrator intentIntegrator = new IntentIntegrator(Assetverification_Amrutha.this);
                intentIntegrator.setPrompt("Scan barcode");
                intentIntegrator.setCaptureActivity(CaptureActivityPortait.class);
                intentIntegrator.setOrientationLocked(true);
                intentIntegrator.initiateScan();
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Assetverification_Amrutha.this, AssetTagging.class));
                finish();
            }
        });
        getTaggingAssets();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            int scanfor = intentresultcode;
            intentresultcode = 0;
            if (result.getContents() == null) {
                Toast.makeText(getBaseContext(), "Cancelled", Toast.LENGTH_SHORT).show();
            } else if (scanfor == 6) {
                getAuditAsset(result.getContents());
            } else {
                confirmtag(result.getContents());
            }
        }
    }

    /**
     * The assets of the chosen place, with the same filters as verification.
     */
    public void getTaggingAssets() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "api/admin/assets/asset/verification";
        if (!workdepartmentlist.equals("")) {
            url = url + "?work_department_id=" + workdepartmentlist;
        }
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), Assetverification_Amrutha.this);
        apiInterface.getAssetforAssetverification(token, url, sunlocid, locid, companyid, divisionid, blockid, sectionid, "true").enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressDialog.dismiss();
                initializedata();
                if (response.code() == 200) {
                    List<ItemDetails> items = new Gson().fromJson(response.body(), AssetforVerificationResponse.class).getItems();
                    for (int i = 0; items != null && i < items.size(); i++) {
                        AssetDetailsforVerification asset = items.get(i).getData();
                        assetid.add(text(asset.getUid()));
                        id_2.add(text(asset.getId()));
                        assetname.add(text(asset.getName()));
                        assetdes.add(text(asset.getName()));
                        assetbarcode.add(asset.getBarCode());
                        assetcolor.add(text(asset.getBarCode()).equals("") ? "R" : "G");
                        rfc.add(text(asset.getRfc()));
                        custodian.add(text(asset.getCustodianId()));
                        usedby.add(text(asset.getUsedBy()));
                        categoryid.add(text(asset.getCategoryId()));
                        subcategoryid.add(text(asset.getSubcategoryId()));
                        typeid.add(text(asset.getAssetType()));
                        groupid.add(text(asset.getAssetGroupId()));
                        status.add(text(asset.getStatus()));
                        manuslno.add(text(asset.getSerialNo()));
                        subloc.add(text(asset.getSublocationName()));
                        manufacturer.add(text(asset.getManufacturer_name()));
                        hostname.add(text(asset.getHost_name()));
                    }
                } else {
                    Toast.makeText(Assetverification_Amrutha.this, "No records found", Toast.LENGTH_LONG).show();
                }
                int tagged = 0;
                for (int i = 0; i < assetcolor.size(); i++) {
                    if (assetcolor.get(i).equals("G")) {
                        tagged++;
                    }
                }
                totalasset.setText(String.valueOf(assetid.size()));
                txttagged.setText(String.valueOf(tagged));
                txtuntagged.setText(String.valueOf(assetid.size() - tagged));
                assetlist.setAdapter(new TaggedAsset_adapter(Assetverification_Amrutha.this, Assetverification_Amrutha.this, assetid, assetname,
                        assetdes, assetbarcode, assetcolor, companyid, divisionid, locid, sunlocid, tagtype, utils.getLoginuserid(), verifydate,
                        verifydate, "1", rfc, custodian, usedby, id_2, categoryid, subcategoryid, typeid, groupid, status, manuslno, subloc,
                        manufacturer, hostname));
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * A JSON null reads as "", so the adapter can compare every column with "".
     */
    private String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public void initializedata() {
        assetid = new ArrayList<>();
        assetname = new ArrayList<>();
        assetdes = new ArrayList<>();
        assetbarcode = new ArrayList<>();
        assetcolor = new ArrayList<>();
        rfc = new ArrayList<>();
        custodian = new ArrayList<>();
        usedby = new ArrayList<>();
        id_2 = new ArrayList<>();
        categoryid = new ArrayList<>();
        subcategoryid = new ArrayList<>();
        typeid = new ArrayList<>();
        groupid = new ArrayList<>();
        status = new ArrayList<>();
        manuslno = new ArrayList<>();
        subloc = new ArrayList<>();
        manufacturer = new ArrayList<>();
        hostname = new ArrayList<>();
    }

    /**
     * Asks before writing the scanned code to the asset whose row was tapped.
     */
    public void confirmtag(final String barcode) {
        dialog = new Dialog(Assetverification_Amrutha.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exitapp_fragment);
        dialog.setCancelable(false);
        Button ok = (Button) dialog.findViewById(R.id.ok);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        TextView errormsg = (TextView) dialog.findViewById(R.id.errormsg);
        errormsg.setText(barcode + " is the QR Code scanned for the asset " + utils.getTagrfc() + " " + utils.getTagassetname() + " . Press OK to continue.");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                tagasset(barcode);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Writes only the barcode of the tapped asset, then reloads the list.
     */
    public void tagasset(String barcode) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "api/admin/assets/asset/asset/" + utils.getTaghashid();
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), Assetverification_Amrutha.this);
        apiInterface.editAssetbarcode1(token, url, barcode).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressDialog.dismiss();
                if (response.code() == 200 || response.code() == 201) {
                    Toast.makeText(Assetverification_Amrutha.this, "Asset tagged..", Toast.LENGTH_LONG).show();
                    getTaggingAssets();
                } else {
                    viewDialogBox(errormessage(response));
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The first message of an error body {"errors":[{"message":...}]}.
     */
    private String errormessage(Response<?> response) {
        String message = "Failed..";
        try {
            JSONArray errors = new JSONObject(response.errorBody().string()).getJSONArray("errors");
            message = errors.getJSONObject(0).getString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * Finds the scanned asset and opens its audit dialog.
     */
    public void getAuditAsset(String barcode) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "api/admin/assets/asset/list?access_mode=true&status_show_all=1&search[bar_code]=" + barcode;
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), Assetverification_Amrutha.this);
        apiInterface.getAsset(token, url).enqueue(new Callback<AssetDetailsResponse>() {
            @Override
            public void onResponse(Call<AssetDetailsResponse> call, Response<AssetDetailsResponse> response) {
                progressDialog.dismiss();
                if (response.code() == 200 && response.body().getTotalCount() != 0) {
                    showAuditDialog(response.body().getItems().get(0).getData());
                } else {
                    viewDialogBox("No asset found");
                }
            }

            @Override
            public void onFailure(Call<AssetDetailsResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The asset's earlier audits (when, which audit, by whom) and the button to audit it now.
     */
    public void showAuditDialog(final AssetItem asset) {
        final Dialog auditdialog = new Dialog(Assetverification_Amrutha.this);
        auditdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        auditdialog.setContentView(R.layout.audit_layout);
        TextView txtaudit = auditdialog.findViewById(R.id.txtaudit);
        LinearLayout lytaudit = auditdialog.findViewById(R.id.lytaudit);
        RecyclerView rviewaudit = auditdialog.findViewById(R.id.rviewaudit);
        Button ok = auditdialog.findViewById(R.id.ok);
        Button cancel = auditdialog.findViewById(R.id.cancel);
        txtaudit.setText(asset.getRfc() + "  " + asset.getName());
        ArrayList<String> createdat = new ArrayList<>(), name = new ArrayList<>(), username = new ArrayList<>();
        if (asset.getAssetAudits() != null) {
            for (AssetAudits assetAudit : asset.getAssetAudits()) {
                createdat.add(assetAudit.getCreatedAt());
                name.add(assetAudit.getAssetAudit() == null ? "" : assetAudit.getAssetAudit().getName());
                username.add(assetAudit.getUser() == null ? "" : assetAudit.getUser().getName());
            }
        }
        lytaudit.setVisibility(createdat.isEmpty() ? View.GONE : View.VISIBLE);
        rviewaudit.setLayoutManager(new LinearLayoutManager(Assetverification_Amrutha.this));
        rviewaudit.setAdapter(new AuditList_adapter(Assetverification_Amrutha.this, Assetverification_Amrutha.this, createdat, name, username));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                auditdialog.dismiss();
                saveaudit(String.valueOf(asset.getUid()));
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                auditdialog.dismiss();
            }
        });
        auditdialog.show();
    }

    /**
     * Records the asset as audited by this user in the running audit.
     */
    public void saveaudit(String asset_id) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "api/admin/asset_audit/asset_audit/audit_via_app";
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), Assetverification_Amrutha.this);
        apiInterface.saveaudit(token, url, asset_id).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200 || response.code() == 201) {
                    Toast.makeText(Assetverification_Amrutha.this, "Asset audited..", Toast.LENGTH_LONG).show();
                } else {
                    viewDialogBox(errormessage(response));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    public void viewDialogBox(String msg) {
        dialog = new Dialog(Assetverification_Amrutha.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.singledialog);
        dialog.setCancelable(false);
        Button ok = (Button) dialog.findViewById(R.id.ok);
        TextView errormsg = (TextView) dialog.findViewById(R.id.errormsg);
        errormsg.setText(msg);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(Assetverification_Amrutha.this, AssetTagging.class));
        finish();
    }

    public void initView() {
        assetlist = (RecyclerView) findViewById(R.id.assetlist);
        btn_back = (TextView) findViewById(R.id.btn_back);
        txtcompany = (TextView) findViewById(R.id.txtgroup);
        txtdiv = (TextView) findViewById(R.id.txtdivision);
        txtloc = (TextView) findViewById(R.id.txtloc);
        txtsubloc = (TextView) findViewById(R.id.txtsubloc);
        txtdate = (TextView) findViewById(R.id.txtdate);
        txttag = (TextView) findViewById(R.id.txttag);
        txtmode = (TextView) findViewById(R.id.txtmode);
        totalasset = (TextView) findViewById(R.id.total_assets);
        txttagged = (TextView) findViewById(R.id.txt_found);
        txtuntagged = (TextView) findViewById(R.id.txtmissing);
        audit = (ImageView) findViewById(R.id.audit);
    }
}

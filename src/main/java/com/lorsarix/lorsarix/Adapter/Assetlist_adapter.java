/*
 * Backs the asset-verification list. Each row shows one asset's name, code and barcode, plus a
 * tick whose colour reflects its verification status and an optional comment box. Tapping a row
 * flips it between missing and verified, and the local database, the host screen's own lists and
 * its found and missing counters are kept in step. Rows are parallel lists indexed by position,
 * and when tab is not "0" the constructor stores every asset in the local verification table up
 * front. The edit icon opens a dialog that loads the asset from the server and offers debounced
 * searches, a work-department picker and two barcode scans whose results come back through
 * scanresult. The values picked are held in shared fields until OK sends them all in one update
 * request.
 */
package com.lorsarix.lorsarix.Adapter;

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
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Activity.AssetVerification_Scanning;
import com.lorsarix.lorsarix.Activity.CaptureActivityPortait;
import com.lorsarix.lorsarix.Database.DatabaseHelperFor_assetVerification;
import com.lorsarix.lorsarix.Model.AssetDetailsResponse;
import com.lorsarix.lorsarix.Model.AssetVerification_model;
import com.lorsarix.lorsarix.Model.Datamodel;
import com.lorsarix.lorsarix.Model.Departmentlistres;
import com.lorsarix.lorsarix.Model.Departments;
import com.lorsarix.lorsarix.Model.EmployeeItem;
import com.lorsarix.lorsarix.Model.EmployeeResponse;
import com.lorsarix.lorsarix.Model.ManufacturerDetails;
import com.lorsarix.lorsarix.Model.ManufacturerResponse;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.AutoSuggestAdapterOne;
import com.lorsarix.lorsarix.Utilities.AutosuggestAdapterforassetlist;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Assetlist_adapter extends RecyclerView.Adapter<Assetlist_adapter.DetailsViewHolder> {
    /**
     * The main per-row list: its size is the item count, and every other per-row list must be at
     * least as long, because a row reads all of them at the same position.
     */
    ArrayList<String> assetid = new ArrayList<>();
    Activity activity;

    Context context;
    private Assetlist_adapter.OnScanClickListener listener;
    String tab;
    /**
     * Status letter per row (M, N or V); a row toggle writes it here and into the host screen's
     * assetstatus list at the row's own index there.
     */
    ArrayList<String> asset_status;
    ArrayList<String> deptcode = new ArrayList<>();
    ArrayList<String> deptname = new ArrayList<>();
    ArrayList<String> deptcodename = new ArrayList<>();
    /**
     * The what code of the debounce messages; each search handler acts only on a message carrying
     * this value.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 1000;
    /**
     * Milliseconds of quiet after the last keystroke before a debounced search runs.
     */
    private static final long AUTO_COMPLETE_DELAY = 1000;

    AutoSuggestAdapterOne manufactureradapter, autoSuggestAdapterfornewasset;
    AutoSuggestAdapter autoSuggestdeptAdapter;
    AutoSuggestAdapter autoSuggestemployeeAdapter;
    AutoSuggestAdapter autoSuggestusedbyAdapter;
    EditText editmodel, editaccloc,edtmfgslno;
    TextView txteditworkdept, txteditblock, txteditsection, txteditloc, txteditdiv;
    AppCompatAutoCompleteTextView txteditcustodian, txteditdept, txteditmanufctr, editassetname,txteditusedby;
    ArrayList<String> id_2 = new ArrayList<>();
    /**
     * Manufacturer ids in the order of the latest manufacturer search, so the index of a picked
     * suggestion maps to its id.
     */
    String[] manu_id;
    String[] mamu_name;
    /**
     * asset_hashid is the server id of the asset open in the edit dialog: it builds the update URL
     * and keeps that asset out of its own primary-asset choices. primaryasset_id and
     * manufacturerid are reset to empty each time the dialog opens.
     */
    String asset_hashid = "", primaryasset_id = "", manufacturerid="";
    ArrayList<String> assetnamelist = new ArrayList<>();
    ArrayList<String> assetname = new ArrayList<>();
    ArrayList<String> assetdes = new ArrayList<>();
    ArrayList<String> assetbarcode = new ArrayList<>();
    ArrayList<String> assetcolor = new ArrayList<>();
    ArrayList<String> rfc = new ArrayList<>(), custodian = new ArrayList<>(), usedby = new ArrayList<>(), assetuid = new ArrayList<>();
    ArrayList<String> assethashid = new ArrayList<>();
    ArrayList<String> assetcomments = new ArrayList<>();
    /**
     * st holds the status letter of the row last bound or toggled.
     */
    String companyid, locid, sunlocid, devicetype, divisionid, userid, newdate, entrydate, qty, st = "";
    AssetVerification_model assetVerificationModel=null;
    AppUtils utils;
    /**
     * One Handler per debounced field; each is created in calldialogforedit and posted to by that
     * field's text watcher.
     */
    Handler handlercustodian, primaryassethandler, handlerdept, newmanufacturerhandler, handlerfornewasset, handlerubloc, handlereditusedby;
    AppCompatAutoCompleteTextView txtsublocation, editprimaryasset;
    /**
     * Rfc-plus-name labels and uids of the latest primary-asset suggestions, in the same order as
     * the suggestion adapter's rows, so a picked index finds its uid.
     */
    ArrayList<String> primaryassetrfc = new ArrayList<>();
    ArrayList<String> primaryassetuid = new ArrayList<>();
    EditText editexservicetag, editservicetag;
    ArrayList<String> employeeid= new ArrayList<>();
    ArrayList<String> employeename= new ArrayList<>();
    ArrayList<String> employeecode= new ArrayList<>();
    /**
     * The custodian and used-by fields each keep the id and name lists of their own latest search,
     * so picking index i in one field reads the matching id even after the other field has
     * searched.
     */
    ArrayList<String> custodianempid = new ArrayList<>(), custodianempname = new ArrayList<>(), usedbyempid = new ArrayList<>(), usedbyempname = new ArrayList<>();
    AutosuggestAdapterforassetlist primaryasset_autosuggestadapter;
    /**
     * Values sent by editAssetdata. getassetdetails fills them from the loaded asset, and the
     * pickers overwrite the ones the user changes.
     */
    String strmfgslno = "", workdept_id = "",deptid = "",custodian_id = "",categoryid = "",subcategoryid = "",usedbyid = "",sublocstionid = "",assettype = "", assetstatus = "", asset_groupid = "", block_id = "", section_id = "", loc_id = "";

    /**
     * Keeps the caller's lists by reference, so colour, status and comment changes made through
     * this adapter show in the caller's lists as well. The company, division, location, device,
     * user, date and quantity values are stored with each asset written below.
     */
    public Assetlist_adapter(Activity activity, Context con, ArrayList<String> id_1, ArrayList<String> name,
                             ArrayList<String> des, ArrayList<String> barcode, ArrayList<String> color, String company_id, String division_id,
                             String location_id, String sunlocation_id, String device_type, String user_id, String currentdate, String date, String quantity,
                             ArrayList<String> rfc, ArrayList<String> custodian, ArrayList<String> usedby, ArrayList<String> id_2, ArrayList<String> assetuid, String tab, ArrayList<String> assethashid, ArrayList<String> assetcomments, ArrayList<String> asset_status) {
        this.context = con;
        this.activity = activity;
        this.listener = listener;
        this.id_2 = id_2;
        this.tab = tab;
        this.assetuid = assetuid;
        this.assetid = id_1;
        this.assethashid = assethashid;
        this.assetcomments = assetcomments;
        this.custodian = custodian;
        this.usedby = usedby;
        this.asset_status = asset_status;
        assetname = name;
        this.rfc = rfc;
        assetdes = des;
        assetbarcode = barcode;
        assetcolor = color;

        this.companyid = company_id;
        this.locid = location_id;
        this.sunlocid = sunlocation_id;
        this.devicetype = device_type;
        this.divisionid = division_id;
        this.userid = user_id;
        this.newdate = currentdate;
        this.entrydate = date;

        // A local AppUtils supplies the current department and work department ids stored with
        // each asset.
        final AppUtils utils = new AppUtils(con);
        this.qty = quantity;

        // When tab is anything other than "0", one row per asset goes into the local verification
        // table with its status, ids and comment. Every list passed in must be at least as long as
        // id_1, or get(i) throws.
        if (!tab.equals("0")) {
            for (int i = 0; i < id_1.size(); i++) {
                DatabaseHelperFor_assetVerification.addasset(context, assetVerificationModel = new AssetVerification_model(id_1.get(i), barcode.get(i), company_id,
                        division_id, location_id, sunlocation_id, device_type, user_id, newdate, asset_status.get(i), date,
                        quantity, utils.getCurrentdepatid(), utils.getCurrentworkdeptid(), usedby.get(i), custodian.get(i),
                        rfc.get(i), id_2.get(i), assetuid.get(i), assetcomments.get(i)));

            }
        }
    }

    @NonNull
    @Override
    public DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Rows are inflated from asset_listlayout, and the holder gets the adapter's context for
        // the settings it reads.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.asset_listlayout, viewGroup, false);
        return new DetailsViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull final DetailsViewHolder holder, final int pos) {
        // st is reset and then set from the row's colour: R gives M, Y gives N, G gives V, and any
        // other value leaves it empty.
        st = "";

        // The host screen's save button and summary layout are shown only while the list has rows;
        // this check runs on every bind.
        if (assetid.size() == 0) {
            AssetVerification_Scanning.btn_saveassets.setVisibility(View.GONE);
            AssetVerification_Scanning.lyt.setVisibility(View.GONE);
        } else {
            AssetVerification_Scanning.btn_saveassets.setVisibility(View.VISIBLE);
            AssetVerification_Scanning.lyt.setVisibility(View.VISIBLE);
        }
        holder.txt_name.setText(assetname.get(pos));

        // The second line is rfc, a spaced dash, then the barcode, e.g. rfc A12 and barcode 998877
        // show as "A12  -  998877".
        holder.txt_des.setText(rfc.get(pos) + "  -  " + assetbarcode.get(pos));

        // The tag mirrors the colour and is what the row click reads later, so the image and the
        // tag must always change together.
        if (assetcolor.get(pos).equals("R")) {
            holder.img_tick.setImageResource(R.drawable.redtick);
            holder.img_tick.setTag("red");
            st = "M";

        } else if (assetcolor.get(pos).equals("Y")) {
            holder.img_tick.setImageResource(R.drawable.yellowtick);
            holder.img_tick.setTag("yellow");
            st = "N";
        } else if (assetcolor.get(pos).equals("G")) {
            holder.img_tick.setImageResource(R.drawable.greentick);
            holder.img_tick.setTag("green");
            st = "V";
        } else {
            holder.img_tick.setImageDrawable(null);
            holder.img_tick.setTag("");
        }
        // A recycled holder still carries the watcher of the row it showed before. Removing it
        // before setText stops the new row's text from being written into the old row's comment
        // and database entry.
        if (holder.textWatcher != null) {
            holder.edt_comments.removeTextChangedListener(holder.textWatcher);
        }
        holder.edt_comments.setText(assetcomments.get(pos));

        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The position is read when the text changes rather than fixed at bind time, so it
                // stays right after rows shift. NO_POSITION, for a row being removed, skips the
                // write.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // Update comment for the corresponding asset
                    assetcomments.set(position, editable.toString());
                    // The same text is saved to the local table, keyed by the asset uid, so the
                    // stored row holds the same comment as the list.
                    DatabaseHelperFor_assetVerification.updatecommets(context, assetuid.get(position), editable.toString());
                }
            }
        };

// Add the TextWatcher to the EditText
        holder.edt_comments.addTextChangedListener(holder.textWatcher);

        // The listener uses the pos captured at bind time to pick the asset uid and hash id handed
        // to the edit dialog.
        holder.img_edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //create the dialog
                calldialogforedit(assetuid.get(pos), assethashid.get(pos));

            }
        });
        holder.lyt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The three counters live as text in the host's TextViews and are parsed on each
                // tap, so they must hold plain integers or parseInt throws.
                int count = Integer.parseInt(AssetVerification_Scanning.scannedasset.getText().toString());
                int found = Integer.parseInt(AssetVerification_Scanning.txtfound.getText().toString());
                Integer.parseInt(AssetVerification_Scanning.txtmissing.getText().toString());

                // Only red and green rows toggle; yellow and untagged rows keep their state,
                // though the missing count below is still recomputed.
                if (holder.img_tick.getTag().equals("red")) {
                    holder.img_tick.setImageResource(R.drawable.greentick);
                    holder.img_tick.setTag("green");
                    // The activity keeps its own colour and status lists in its own order (a
                    // filter shows copies). The row is located there by asset uid, so that uid must
                    // be present in AssetVerification_Scanning.assetuid, or indexOf returns -1 and
                    // set throws.
                    AssetVerification_Scanning.assetcolor.set(AssetVerification_Scanning.assetuid.indexOf(assetuid.get(pos)), "G");
                    // The same change goes to this adapter's own lists, the local database and the
                    // host's status list so that all copies agree.
                    assetcolor.set(pos, "G");
                    st = "V";
                    // Verifying a row raises both scanned and found by one, e.g. scanned 3 and
                    // found 3 become 4 and 4.
                    count = count + 1;
                    found = found + 1;
                    DatabaseHelperFor_assetVerification.updatestatus(context, assetuid.get(pos), st);
                    asset_status.set(pos, st);
                    ((AssetVerification_Scanning) activity).assetstatus.set(AssetVerification_Scanning.assetuid.indexOf(assetuid.get(pos)), st);

                    AssetVerification_Scanning.scannedasset.setText(String.valueOf(count));
                    AssetVerification_Scanning.txtfound.setText(String.valueOf(found));

                } else if (holder.img_tick.getTag().equals("green")) {
                    // Unverifying reverses it: the row goes back to red with status M, and both
                    // counters drop by one.
                    holder.img_tick.setImageResource(R.drawable.redtick);
                    holder.img_tick.setTag("red");
                    AssetVerification_Scanning.assetcolor.set(AssetVerification_Scanning.assetuid.indexOf(assetuid.get(pos)), "R");
                    assetcolor.set(pos, "R");
                    st = "M";
                    count = count - 1;
                    found = found - 1;
                    DatabaseHelperFor_assetVerification.updatestatus(context, assetuid.get(pos), st);
                    asset_status.set(pos, st);
                    ((AssetVerification_Scanning) activity).assetstatus.set(AssetVerification_Scanning.assetuid.indexOf(assetuid.get(pos)), st);
                    AssetVerification_Scanning.scannedasset.setText(String.valueOf(count));
                    AssetVerification_Scanning.txtfound.setText(String.valueOf(found));
                }
                // Missing is always total minus found, e.g. a total of 10 with found at 4 after
                // the tap shows 6.
                int t = Integer.parseInt(AssetVerification_Scanning.totalasset.getText().toString());
                int m = t - found;
                AssetVerification_Scanning.txtmissing.setText(String.valueOf(m));
            }
        });

        new AppUtils(context);
        // A null barcode or id is replaced by a single space in the shared list, which later binds
        // then read instead of null.
        if (assetbarcode.get(pos) == null) {
            assetbarcode.set(pos, " ");
        }
        if (assetid.get(pos) == null) {
            assetid.set(pos, " ");
        }
    }

    /**
     * Routes a scan result by the code the dialog stored in
     * AssetVerification_Scanning.intentresultcode before scanning: 2 fills the serial number
     * field, 3 looks up the primary asset by barcode, and any other code is ignored. Both targets
     * exist only after calldialogforedit has run.
     */
    public void scanresult(int a, String result) {
        if (a == 2) {
            edtmfgslno.setText(result);
        } else if (a == 3) {
            getPrimaryassetDatawithBarcode(result);
        }
    }

    @Override
    public int getItemCount() {

        return assetid.size();
    }

    /**
     * Looks up one asset by exact barcode and, if it is found, makes it the primary asset of the
     * asset being edited. It reads the utils field, which calldialogforedit assigns.
     */
    public void getPrimaryassetDatawithBarcode(final String barcode) {
        // A non-cancelable progress dialog stays up until the reply or the failure callback
        // dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "api/admin/assets/asset/list?access_mode=true&status_show_all=1&search[bar_code]=" + barcode;
        DeCryptor decryptor = new DeCryptor();
        RetrofitClient retrofitClient = new RetrofitClient();
        APIServices apiServices = retrofitClient.getClient().create(APIServices.class);

        // The token from SharedPrefManager goes through doDecryption and is passed with the URL;
        // every request in this class authenticates this way.
        apiServices.getAsset(decryptor.doDecryption(new SharedPrefManager(context).getSPToken(), context), url).enqueue(new Callback<AssetDetailsResponse>() {

            @Override
            public void onResponse(Call<AssetDetailsResponse> call, Response<AssetDetailsResponse> response) {

                progressDialog.dismiss();
                // Success needs a 200 with a non-zero total count; anything else, including an
                // empty result, shows "No asset found".
                if (response.code() == 200 && response.body().getTotalCount() != 0) {
                    Datamodel datamodel = response.body().getItems().get(0);
                    // Only the first item is checked, and it is accepted only if its barcode
                    // equals the scanned one ignoring case, so a first item with a different
                    // barcode is rejected.
                    if (datamodel != null && datamodel.getData().getBarCode().equalsIgnoreCase(barcode)) {
                        // An asset cannot be its own primary asset: if the scanned asset is the
                        // one open in the dialog, the field is cleared and primaryasset_id keeps
                        // its previous value.
                        if (! asset_hashid.equals(datamodel.getData().getId())){
                            primaryasset_id = String.valueOf(datamodel.getData().getUid());
                            editprimaryasset.setText(datamodel.getData().getRfc().trim()+" "+datamodel.getData().getName().trim());
                        }else{
                            editprimaryasset.setText("");
                        }
                    } else {
                        Toast.makeText(context, "No asset found", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, "No asset found", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AssetDetailsResponse> call, Throwable t) {
                // On a network failure the progress dialog closes with no message, and the primary
                // asset is left as it was.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Holds one row's views and the watcher attached to its comment box, so that a later bind can
     * detach that watcher.
     */
    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name, txt_des;
        ImageView img_tick;
        ImageView img_edit;
        LinearLayout lyt;
        Context context;
        TextWatcher textWatcher;
        EditText edt_comments;


        AppUtils utils;

        public DetailsViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            utils = new AppUtils(context);
            lyt = view.findViewById(R.id.lyt);
            edt_comments = view.findViewById(R.id.edt_comments);
            img_edit = view.findViewById(R.id.img_edit);
            txt_des = view.findViewById(R.id.assetdata);
            img_tick = view.findViewById(R.id.img_tick);
            txt_name = view.findViewById(R.id.assetname);

            // Edit icon and comment box visibility come from app settings read once per holder;
            // only the string "1" shows them.
            if (utils.getEnable_edit_in_assetverification().equals("1")) {
                img_edit.setVisibility(View.VISIBLE);
            } else {
                img_edit.setVisibility(View.GONE);
            }

            if (utils.getShow_comments_in_assetverification().equals("1")) {
                edt_comments.setVisibility(View.VISIBLE);
            } else {
                edt_comments.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds and shows the edit dialog for one asset. getassetdetails fetches the asset
     * asynchronously, so the dialog opens first and its fields fill in when the response arrives.
     */
    public void calldialogforedit(String assetuid, String hashid) {

        final Dialog editdialog = new Dialog(context);
        editdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editdialog.setContentView(R.layout.edit_asset_in_verification);
        editdialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        editdialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        editdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        editdialog.setCancelable(false);

        // utils is assigned here, and the request methods below read it, so they depend on this
        // method having run.
        utils = new AppUtils(context);
        asset_hashid = hashid;
        // Resetting these keeps a manufacturer or primary asset picked in an earlier dialog out of
        // this one.
        manufacturerid = "";
        primaryasset_id = "";
        getassetdetails(assetuid);

        final Button ok = editdialog.findViewById(R.id.ok);
        final Button cancel = editdialog.findViewById(R.id.cancel);
        final Button btnscanprimaryasset = editdialog.findViewById(R.id.primaryasset_editscan);
        LinearLayout lyt = editdialog.findViewById(R.id.lytsub);
        LinearLayout editaccloc_lyt = editdialog.findViewById(R.id.lyteditaccloc);
        LinearLayout usedby = editdialog.findViewById(R.id.lyteditusedby);
        LinearLayout lytmodel = editdialog.findViewById(R.id.lyteditmodel);
        editmodel = editdialog.findViewById(R.id.editmodel);
        final Button btnserial = editdialog.findViewById(R.id.btnscanserial);

        editaccloc = editdialog.findViewById(R.id.editaccloc);

        LinearLayout dept_lyt = editdialog.findViewById(R.id.lytdept);
        LinearLayout workdept_lyt = editdialog.findViewById(R.id.lytwdept);
        LinearLayout mfg_lyt = editdialog.findViewById(R.id.lytmfg);
        LinearLayout cust_lyt = editdialog.findViewById(R.id.lytcust);
        LinearLayout assetname_lyt = editdialog.findViewById(R.id.lyteditassetname);
        LinearLayout div_lyt = editdialog.findViewById(R.id.lytdiv);

        txteditdiv = editdialog.findViewById(R.id.txteditdivision);
        editexservicetag = editdialog.findViewById(R.id.editexservicetag);
        editservicetag = editdialog.findViewById(R.id.editsevicetag);

        txteditblock = editdialog.findViewById(R.id.txteditblock);
        txteditusedby = editdialog.findViewById(R.id.txteditusedby);
        txteditsection = editdialog.findViewById(R.id.txteditsection);
        txteditloc = editdialog.findViewById(R.id.txteditlocation);

        editassetname = editdialog.findViewById(R.id.editassetname);
        editprimaryasset = editdialog.findViewById(R.id.editprimaryasset);
        txteditworkdept = editdialog.findViewById(R.id.txteditworkdept);
        txteditcustodian = editdialog.findViewById(R.id.txteditcustodian);
        txteditdept = editdialog.findViewById(R.id.txteditdept);
        edtmfgslno = editdialog.findViewById(R.id.edtmfgslno);
        txteditmanufctr = editdialog.findViewById(R.id.txteditmanufctr);


        // The accounting-location section needs both the enable flag and the sub-location update
        // setting to be 1; parseInt throws if that setting is not numeric.
        int updatesublctn = Integer.parseInt(utils.getUpdate_sublocation_via_app());
        if (utils.getEnable_acc_loc().equalsIgnoreCase("1") && updatesublctn == 1 ){
            editaccloc_lyt.setVisibility(View.VISIBLE);
        }else{
            editaccloc_lyt.setVisibility(View.GONE);
        }
        if (utils.getUpdatecustodian().equals("1")) {
            cust_lyt.setVisibility(View.VISIBLE);
        } else {
            cust_lyt.setVisibility(View.GONE);
        }
        if (utils.getUpdateusedby().equals("1")) {
            usedby.setVisibility(View.VISIBLE);
        } else {
            usedby.setVisibility(View.GONE);
        }
        if (utils.getUpdateassetname().equals("1")) {
            assetname_lyt.setVisibility(View.VISIBLE);
        } else {
            assetname_lyt.setVisibility(View.GONE);
        }
        if (utils.getUpdatedept().equals("1")) {
            dept_lyt.setVisibility(View.VISIBLE);
        } else {
            dept_lyt.setVisibility(View.GONE);
        }
        if (utils.getUpdateworkdept().equals("1")) {
            workdept_lyt.setVisibility(View.VISIBLE);
        } else {
            workdept_lyt.setVisibility(View.GONE);
        }
        if (utils.getUpdatemfg().equals("1")) {
            mfg_lyt.setVisibility(View.VISIBLE);
        } else {
            mfg_lyt.setVisibility(View.GONE);
        }

        // A superuser sees the manufacturer, work department, custodian, department and asset name
        // sections whatever their own settings; used-by and accounting location still follow their
        // settings.
        if (utils.getIssuperuser().equals("1")) {
            mfg_lyt.setVisibility(View.VISIBLE);
            workdept_lyt.setVisibility(View.VISIBLE);
            cust_lyt.setVisibility(View.VISIBLE);
            dept_lyt.setVisibility(View.VISIBLE);
            assetname_lyt.setVisibility(View.VISIBLE);
        }

        // Each scan button stores its result code on the host before starting the scanner, and
        // scanresult uses that code to decide where the result goes: 3 for the primary asset, 2
        // for the serial number.
        btnscanprimaryasset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AssetVerification_Scanning.intentresultcode = 3;
                // The scanner is started from the context cast to Activity, so the adapter must be
                // given an Activity context.
                IntentIntegrator intentIntegrator = new IntentIntegrator((Activity) context);
                intentIntegrator.setPrompt("Scan barcode");
                intentIntegrator.setCaptureActivity(CaptureActivityPortait.class);
                intentIntegrator.setOrientationLocked(true);
                intentIntegrator.initiateScan();
            }
        });
        btnserial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AssetVerification_Scanning.intentresultcode = 2;
                IntentIntegrator intentIntegrator = new IntentIntegrator((Activity) context);
                intentIntegrator.setPrompt("Scan Serial No");
                intentIntegrator.setCaptureActivity(CaptureActivityPortait.class);
                intentIntegrator.setOrientationLocked(true);
                intentIntegrator.initiateScan();
            }
        });
        //set adapter for primary asset
        primaryasset_autosuggestadapter = new AutosuggestAdapterforassetlist(context, R.layout.simple_list_items_3);
        // Primary-asset suggestions appear from two typed characters.
        editprimaryasset.setThreshold(2);
        editprimaryasset.setAdapter(primaryasset_autosuggestadapter);
        editprimaryasset.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Dropping focus before setText means the debounce handler, which checks hasFocus,
                // does not search again for the label just chosen.
                editprimaryasset.setFocusable(false);
                InputMethodManager in = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(editprimaryasset.getWindowToken(), 0);
                editprimaryasset.setText(primaryassetrfc.get(i));
                // Index i addresses primaryassetuid, so these lists must stay in step with the
                // adapter data set by getPrimaryAssetList.
                primaryasset_id = primaryassetuid.get(i);
            }
        });
        editprimaryasset.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Debounce: each change cancels the pending search message and posts a new one, so
                // a search runs only after one second with no change. The handler field is read
                // when the text changes, so it must be assigned before any edit.
                primaryassethandler.removeMessages(TRIGGER_AUTO_COMPLETE);
                primaryassethandler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE,
                        AUTO_COMPLETE_DELAY);
            }
        });
        primaryassethandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == TRIGGER_AUTO_COMPLETE) {
                    // Searches only while the field has focus and is not empty, so text set by
                    // code or cleared after a failed search starts no search. The hash id passed
                    // in keeps the edited asset out of the results.
                    if (editprimaryasset.hasFocus()) {
                        if (!TextUtils.isEmpty(editprimaryasset.getText())) {
                            getPrimaryAssetList(editprimaryasset.getText().toString(), hashid);
                        }
                    }
                }
                // Returning false lets the Handler go on to its own handleMessage, which does
                // nothing by default.
                return false;
            }
        });

        manufactureradapter = new AutoSuggestAdapterOne(context,
                android.R.layout.simple_list_item_1);

        // Manufacturer suggestions start from one typed character.
        txteditmanufctr.setThreshold(1);
        txteditmanufctr.setAdapter(manufactureradapter);
        txteditmanufctr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                InputMethodManager in = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(txteditmanufctr.getWindowToken(), 0);
                // Only picking a suggestion sets manufacturerid. If a name is typed without
                // picking, manufacturerid stays empty and the update is sent without a
                // manufacturer id.
                manufacturerid = manu_id[i];


            }
        });
        txteditmanufctr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                newmanufacturerhandler.removeMessages(TRIGGER_AUTO_COMPLETE);
                newmanufacturerhandler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE,
                        AUTO_COMPLETE_DELAY);
            }
        });
        newmanufacturerhandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == TRIGGER_AUTO_COMPLETE) {

                    // There is no focus check here, so text set by getassetdetails also triggers a
                    // manufacturer search.
                    if (!TextUtils.isEmpty(txteditmanufctr.getText())) {


                        getManufacturer(txteditmanufctr.getText().toString());

                    }
                }
                return false;
            }
        });

        autoSuggestAdapterfornewasset = new AutoSuggestAdapterOne(context,
                android.R.layout.simple_list_item_1);

        editassetname.setThreshold(2);
        editassetname.setAdapter(autoSuggestAdapterfornewasset);
        editassetname.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager in = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(editassetname.getWindowToken(), 0);
                // The picked name is written back into the field, which fires the watcher and a
                // further debounced search for that name.
                editassetname.setText(assetnamelist.get(position));

            }
        });
        editassetname.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // This field debounces on onTextChanged rather than afterTextChanged; both run once
            // per edit, so the one-second timing is the same.
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                handlerfornewasset.removeMessages(TRIGGER_AUTO_COMPLETE);
                handlerfornewasset.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }
        });
        handlerfornewasset = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(editassetname.getText())) {
                        getAssetname(editassetname.getText().toString());
                    }
                }
                return false;
            }
        });
        txteditworkdept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Work departments are not searched as the user types; a tap fetches the full list
                // and shows it as a picker.
                getworkdepartment();
            }
        });

        //AutoSuggestAdapter for dept
        autoSuggestdeptAdapter = new AutoSuggestAdapter(context,

                android.R.layout.simple_list_item_2);
        txteditdept.setThreshold(2);
        txteditdept.setDropDownVerticalOffset(-50);

        txteditdept.setAdapter(autoSuggestdeptAdapter);
        txteditdept.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                InputMethodManager in = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(txteditdept.getWindowToken(), 0);
                // Index i addresses deptname and deptcode from the latest getDept response, so the
                // id matches the name shown.
                txteditdept.setText(deptname.get(i));
                deptid = deptcode.get(i);


            }
        });

        txteditdept.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                handlerdept.removeMessages(TRIGGER_AUTO_COMPLETE);
                // Same one-second debounce as the other fields, here started from onTextChanged.
                handlerdept.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE,
                        AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        handlerdept = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == TRIGGER_AUTO_COMPLETE) {

                    if (!TextUtils.isEmpty(txteditdept.getText())) {


                        getDept(txteditdept.getText().toString());

                    }
                }
                return false;
            }
        });


        //custodian employee
        autoSuggestemployeeAdapter = new AutoSuggestAdapter(context,
                android.R.layout.simple_list_item_2);
        // Custodian suggestions start at two characters and are filled with names and employee
        // codes by requestedByserach in mode 0.
        txteditcustodian.setThreshold(2);

        txteditcustodian.setAdapter(autoSuggestemployeeAdapter);
        txteditcustodian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                InputMethodManager in = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(txteditcustodian.getWindowToken(), 0);
                txteditcustodian.setText(custodianempname.get(i));
                // The custodian id comes from custodianempid at the same index as the name shown.
                custodian_id = custodianempid.get(i);

            }
        });
        txteditcustodian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                handlercustodian.removeMessages(TRIGGER_AUTO_COMPLETE);
                handlercustodian.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE,
                        AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        handlercustodian = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == TRIGGER_AUTO_COMPLETE) {

                    if (!TextUtils.isEmpty(txteditcustodian.getText())) {
                        // Mode 0 sends the results to the custodian adapter and the custodian id
                        // and name lists.
                        requestedByserach(txteditcustodian.getText().toString(),0);
                    }
                }
                return false;
            }
        });

        autoSuggestusedbyAdapter = new AutoSuggestAdapter(context,
                android.R.layout.simple_list_item_2);
        txteditusedby.setThreshold(2);

        txteditusedby.setAdapter(autoSuggestusedbyAdapter);
        txteditusedby.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                InputMethodManager in = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(txteditusedby.getWindowToken(), 0);
                txteditusedby.setText(usedbyempname.get(i));
                // As with the custodian, only a picked suggestion changes usedbyid.
                usedbyid = usedbyempid.get(i);

            }
        });
        txteditusedby.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                handlereditusedby.removeMessages(TRIGGER_AUTO_COMPLETE);
                handlereditusedby.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE,
                        AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        handlereditusedby = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == TRIGGER_AUTO_COMPLETE) {

                    if (!TextUtils.isEmpty(txteditusedby.getText())) {
                        // Mode 2 sends the results to the used-by adapter, and this search adds no
                        // custodian filter.
                        requestedByserach(txteditusedby.getText().toString(),2);
                    }
                }
                return false;
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                strmfgslno = edtmfgslno.getText().toString();
                // Checks run in this order and stop at the first failure. Custodian, department,
                // work department and asset name are required only when their update setting is
                // "1". The manufacturer is always required, and the literal "null" is rejected,
                // which is the text String.valueOf gives for a null value in getassetdetails.
                if (txteditcustodian.getText().toString().equals("") && utils.getUpdatecustodian().equals("1")) {
                    Toast.makeText(context, "Please enter Custodian..", Toast.LENGTH_LONG).show();
                } else if (txteditdept.getText().toString().equals("") && utils.getUpdatedept().equals("1")) {
                    Toast.makeText(context, "Please enter Department..", Toast.LENGTH_LONG).show();
                } else if (txteditworkdept.getText().toString().equals("") && utils.getUpdateworkdept().equals("1")) {
                    Toast.makeText(context, "Please enter Work Department..", Toast.LENGTH_LONG).show();
                } else if (editassetname.getText().toString().trim().equals("") && utils.getUpdateassetname().equals("1")) {
                    Toast.makeText(context, "Please enter Asset Name..", Toast.LENGTH_LONG).show();
                } else if (txteditmanufctr.getText().toString().trim().equals("") || txteditmanufctr.getText().toString().trim().equals("null")) {
                    Toast.makeText(context, "Please enter asset Manufacturer..", Toast.LENGTH_LONG).show();
                } else {
                    //update asset
                    editdialog.cancel();
                    // The dialog is closed before the request, but its field views stay referenced
                    // by this adapter, so editAssetdata can still read their text.
                    editAssetdata(hashid);
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel discards the edits; values already loaded into the shared fields stay
                // until the next dialog resets or reloads them.
                editdialog.cancel();
            }
        });

        editdialog.show();
    }

    /**
     * Searches employees by name within the current company and division. Modes 0 and 1 add
     * custodian_id=1 to the query, and mode 2 adds nothing. Results are applied only in modes 0
     * and 2, so mode 1 fetches but updates no field.
     */
    public void requestedByserach(String searchKey, int customCondition) {

        // The search key is URL-encoded, e.g. "Ann Lee" is sent as Ann%20Lee.
        String url = utils.getBaseurl() + "api/admin/company/employee/list?q=" + Uri.encode(searchKey) + "&divisionId=" + utils.getCurrdivisionid() + "&companyId=" + utils.getCurrentCompany();

        switch (customCondition) {
            case 0:
                url += "&custodian_id=1";
                break;
            case 1:

                url += "&custodian_id=1";
                break;

        }
        DeCryptor decryptor = new DeCryptor();
        RetrofitClient retrofitClient = new RetrofitClient();
        APIServices apiServices = retrofitClient.getClient().create(APIServices.class);

        apiServices.getEmployeeList(url, decryptor.doDecryption(new SharedPrefManager(context).getSPToken(), context)).enqueue(new Callback<EmployeeResponse>() {
            @Override
            public void onResponse(Call<EmployeeResponse> call, retrofit2.Response<EmployeeResponse> response) {

                // A zero total count leaves the previous suggestions in place; otherwise each
                // item's uid, name and code are collected at the same index.
                if (response.code() == 200 && response.body().getTotalCount() != 0) {
                    // New lists replace the old ones, and the custodian and used-by fields each
                    // keep the lists of the search that filled their own adapter.
                    employeeid = new ArrayList<>();
                    employeename = new ArrayList<>();
                    employeecode = new ArrayList<>();
                    for (int i = 0; i < response.body().getItems().size(); i++) {
                        employeeid.add(String.valueOf(response.body().getItems().get(i).getData().getUid()));
                        employeename.add(String.valueOf(response.body().getItems().get(i).getData().getName()));
                        employeecode.add(String.valueOf(response.body().getItems().get(i).getData().getCode()));

                    }
                    if (customCondition == 0) {
                        custodianempid = employeeid;
                        custodianempname = employeename;
                        autoSuggestemployeeAdapter.setData(employeename,employeecode);
                        autoSuggestemployeeAdapter.notifyDataSetChanged();
                    } else if (customCondition == 2) {
                        usedbyempid = employeeid;
                        usedbyempname = employeename;
                        autoSuggestusedbyAdapter.setData(employeename,employeecode);
                        autoSuggestusedbyAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(Call<EmployeeResponse> call, Throwable t) {

            }
        });


    }

    /**
     * Single-method callback taking an int; the adapter holds one in its listener field.
     */
    public interface OnScanClickListener {
        void onScanClicked(int pk);
    }

    /**
     * Fetches every work department and shows them in a list dialog; picking one sets the field
     * text and workdept_id.
     */
    public void getworkdepartment() {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String fullurl = utils.getBaseurl() + "api/admin/work_department/work_department/list";

        DeCryptor dc = new DeCryptor();
        RetrofitClient retrofitclient = new RetrofitClient();
        APIServices apiservices = retrofitclient.getClient().create(APIServices.class);

        apiservices.getWorkdepartmentforworkorder(dc.doDecryption(new SharedPrefManager(context).getSPToken(), context), fullurl).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    ArrayList<String> spinner = new ArrayList<>();
                    ArrayList<String> id_1 = new ArrayList<>();

                    JsonObject object = response.body();
                    JsonObject object1 = object.getAsJsonObject("data");
                    // The data object maps each work department id, the key, to its name, the
                    // value; the "code" entry is not a department and is skipped. For example,
                    // {"7":"Stores","9":"Lab"} gives ids 7 and 9 with names Stores and Lab.
                    for (Map.Entry<String, JsonElement> entry : object1.entrySet()) {
                        if (!entry.getKey().equals("code")) {
                            spinner.add(String.valueOf(entry.getValue().getAsString()));
                            id_1.add(entry.getKey());
                        }
                    }
                    // Copied to arrays because the builder takes an array of names and the click
                    // listener needs final references; index which maps a name to its id.
                    final String[] str_workdept_id = new String[id_1.size()];
                    final String[] str_workdept_name = new String[spinner.size()];
                    for (int i = 0; i < id_1.size(); i++) {
                        str_workdept_name[i] = spinner.get(i);
                        str_workdept_id[i] = id_1.get(i);

                    }
                    final ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.AlertDialogTheme);
                    AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
                    builder.setItems(str_workdept_name, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            txteditworkdept.setText(str_workdept_name[which]);
                            workdept_id = str_workdept_id[which];
                        }
                    });
                    builder.show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fetches asset-name suggestions for the typed text. The reply is a JSON array of strings that
     * replaces assetnamelist, which the item-click listener reads by index.
     */
    public void getAssetname(String str) {

        String url = utils.getBaseurl() + "api/admin/assets/asset/asset-names?q=" + Uri.encode(str);

        DeCryptor decryptor = new DeCryptor();
        RetrofitClient retrofitClient = new RetrofitClient();
        APIServices apiServices = retrofitClient.getClient().create(APIServices.class);

        apiServices.getAssetname(url, decryptor.doDecryption(new SharedPrefManager(context).getSPToken(), context)).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, retrofit2.Response<JsonArray> response) {
                if (response.code() == 200) {

                    assetnamelist = new ArrayList<>();
                    for (int i = 0; i < response.body().size(); i++) {
                        assetnamelist.add(String.valueOf(response.body().get(i).getAsString()));
                    }
                    autoSuggestAdapterfornewasset.setData(assetnamelist);
                    autoSuggestAdapterfornewasset.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {

            }
        });

    }

    /**
     * Searches departments by name. Names and code-names come back with HTML markup, so
     * Html.fromHtml renders them to plain text; for example, "R&amp;D" becomes "R&D".
     */
    public void getDept(String searkey) {

        String url = utils.getBaseurl() + "api/admin/department/department" + "?search[name]=" + Uri.encode(searkey) ;
        DeCryptor decryptor = new DeCryptor();
        RetrofitClient retrofitClient = new RetrofitClient();
        APIServices apiServices = retrofitClient.getClient().create(APIServices.class);

        apiServices.getdeptList(url, decryptor.doDecryption(new SharedPrefManager(context).getSPToken(), context)).enqueue(new Callback<Departmentlistres>() {
            @Override
            public void onResponse(Call<Departmentlistres> call, retrofit2.Response<Departmentlistres> response) {
                if (response.code() == 200) {
                    // The three lists are replaced together on each 200 reply, so an index picked
                    // from the dropdown reads a code and a name from the same reply.
                    deptcode = new ArrayList<>();
                    deptname = new ArrayList<>();
                    deptcodename = new ArrayList<>();
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        deptcode.add(String.valueOf(response.body().getData().get(i).getCode()));
                        deptcodename.add(Html.fromHtml(response.body().getData().get(i).getCodename(), Html.FROM_HTML_MODE_LEGACY).toString());
                        deptname.add(Html.fromHtml(response.body().getData().get(i).getName(), Html.FROM_HTML_MODE_LEGACY).toString());


                    }
                    autoSuggestdeptAdapter.setData(deptname,deptcodename);
                    autoSuggestdeptAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<Departmentlistres> call, Throwable t) {

            }
        });


    }

    /**
     * Searches manufacturers and refreshes the suggestion list; both 200 and 201 count as success.
     */
    public void getManufacturer(String newmanufacturer) {
        String url = utils.getBaseurl() + "api/admin/manufacturer/search/manufacturer?q=" + Uri.encode(newmanufacturer);


        DeCryptor decryptor = new DeCryptor();
        RetrofitClient retrofitClient = new RetrofitClient();
        APIServices apiServices = retrofitClient.getClient().create(APIServices.class);
        apiServices.getManufacturer(decryptor.doDecryption(new SharedPrefManager(context).getSPToken(), context), url).enqueue(new Callback<ManufacturerResponse>() {

            @Override
            public void onResponse(Call<ManufacturerResponse> call, retrofit2.Response<ManufacturerResponse> response) {
                if (response.code() == 201 || response.code() == 200) {
                    List<ManufacturerDetails> manufacturerResponse = response.body().getItems();
                    // manu_id and mamu_name are rebuilt as arrays sized to the result, in the same
                    // order as the names given to the adapter, so a picked index finds its id.
                    manu_id = new String[manufacturerResponse.size()];
                    mamu_name = new String[manufacturerResponse.size()];

                    ArrayList<String> id_2 = new ArrayList<>();
                    ArrayList<String> manufecturer = new ArrayList<>();
                    for (int i = 0; i < manufacturerResponse.size(); i++) {
                        manu_id[i] = String.valueOf(manufacturerResponse.get(i).getId());
                        mamu_name[i] = String.valueOf(manufacturerResponse.get(i).getName());
                        id_2.add(String.valueOf(manufacturerResponse.get(i).getId()));
                        manufecturer.add(String.valueOf(manufacturerResponse.get(i).getName()));
                    }

                    manufactureradapter.setData(manufecturer);
                    manufactureradapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailure(Call<ManufacturerResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Searches assets by free text for the primary-asset field and leaves out the asset whose
     * server id equals hashid, so an asset cannot be chosen as its own primary.
     */
    public void getPrimaryAssetList(String query, String hashid) {
        String url = utils.getBaseurl() + "api/admin/assets/asset/list?access_mode=true&status_show_all=1&q=" + Uri.encode(query);

        DeCryptor decryptor = new DeCryptor();
        RetrofitClient retrofitClient = new RetrofitClient();
        APIServices apiServices = retrofitClient.getClient().create(APIServices.class);

        apiServices.getAsset(decryptor.doDecryption(new SharedPrefManager(context).getSPToken(), context), url).enqueue(new Callback<AssetDetailsResponse>() {
            @Override
            public void onResponse(Call<AssetDetailsResponse> call, retrofit2.Response<AssetDetailsResponse> response) {
                if (response.code() == 200) {
                    ArrayList<String> name = new ArrayList<>();
                    ArrayList<String> barcode = new ArrayList<>();
                    ArrayList<String> serial_no = new ArrayList<>();
                    ArrayList<String> section_name = new ArrayList<>();
                    // The label and uid lists are rebuilt with only the kept assets, in the same
                    // order as the adapter data, so a picked index maps to the right uid.
                    primaryassetrfc = new ArrayList<>();
                    primaryassetuid = new ArrayList<>();
                    if (response.body().getTotalCount() != 0) {
                        List<Datamodel> assetdetails = response.body().getItems();
                        for (int i = 0; i < assetdetails.size(); i++) {
                            if (! hashid.equals(assetdetails.get(i).getData().getId())){
                                name.add(assetdetails.get(i).getData().getName());
                                barcode.add(assetdetails.get(i).getData().getBarCode());
                                primaryassetrfc.add(assetdetails.get(i).getData().getRfc() + " " + assetdetails.get(i).getData().getName());
                                primaryassetuid.add(String.valueOf(assetdetails.get(i).getData().getUid()));
                                // The serial line is rfc, two spaces, then the serial number, e.g.
                                // rfc A1 with serial S9 gives "A1  S9".
                                serial_no.add(assetdetails.get(i).getData().getRfc()+ "  "+ assetdetails.get(i).getData().getSerial_no());
                                section_name.add(assetdetails.get(i).getData().getSectionName() + "  " + assetdetails.get(i).getData().getLocationName() + "  " + assetdetails.get(i).getData().getSublocationName());
                            }
                        }

                        primaryasset_autosuggestadapter.setData(name, serial_no, barcode, section_name);
                        primaryasset_autosuggestadapter.notifyDataSetChanged();
                    } else {
                        // With no match the field is cleared, the debounce that follows finds it
                        // empty and runs no search, and the adapter is emptied.
                        Toast.makeText(context, "No asset found...", Toast.LENGTH_LONG).show();
                        editprimaryasset.setText("");
                        primaryasset_autosuggestadapter.setData(name, serial_no, barcode, section_name);
                        primaryasset_autosuggestadapter.notifyDataSetChanged();
                    }

                } else {
                    // A non-200 reply clears the field but leaves the old suggestions in the
                    // adapter.
                    Toast.makeText(context, "No asset found...", Toast.LENGTH_LONG).show();
                    editprimaryasset.setText("");
                }
            }

            @Override
            public void onFailure(Call<AssetDetailsResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the edited asset to the server. The target is the asset_hashid field, which
     * getassetdetails sets from the loaded record. Text is read from the dialog fields at call
     * time, and ids come from the shared fields.
     */
    public void editAssetdata(String hashid) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "api/admin/assets/asset/asset/" + asset_hashid;
        DeCryptor decryptor = new DeCryptor();
        RetrofitClient retrofitClient = new RetrofitClient();
        APIServices apiServices = retrofitClient.getClient().create(APIServices.class);

        Call<JsonElement> jsonobject;
        // A manufacturer id is sent only when one was picked from the suggestions in this dialog;
        // otherwise the call without that parameter is used.
        if (! manufacturerid.equals("")){
            jsonobject = apiServices.editAssetdetailswihmanufacturrer_forverification(decryptor.doDecryption(new SharedPrefManager(context).getSPToken(), context), url,
                    editassetname.getText().toString(), sublocstionid, categoryid, subcategoryid, assettype, companyid, assetstatus, divisionid,
                    asset_groupid, block_id, section_id, loc_id, strmfgslno, deptid, custodian_id, usedbyid, workdept_id, manufacturerid,editaccloc.getText().toString(),
                    primaryasset_id,editmodel.getText().toString(),editservicetag.getText().toString(),editexservicetag.getText().toString());

        }else{
            jsonobject = apiServices.editAssetdetails_forverification(decryptor.doDecryption(new SharedPrefManager(context).getSPToken(), context), url,
                    editassetname.getText().toString(), sublocstionid, categoryid, subcategoryid, assettype, companyid, assetstatus, divisionid,
                    asset_groupid, block_id, section_id, loc_id, strmfgslno, deptid, custodian_id, usedbyid, workdept_id, editaccloc.getText().toString(),
                    primaryasset_id,editmodel.getText().toString(),editservicetag.getText().toString(),editexservicetag.getText().toString());
        }

        jsonobject.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
                progressDialog.dismiss();
                // 200 and 201 both count as success; the list row itself is not changed here.
                if (response.code() == 200 || response.code() == 201) {
                    Toast.makeText(context, "Asset Details updated..", Toast.LENGTH_LONG).show();
                } else {
                    // Error bodies are read as JSON with an errors array, and the first entry's
                    // message is shown. If the body is not JSON of that shape, the toast shows an
                    // empty message.
                    String error = null;
                    try {
                        error = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    JSONObject jsonObject;
                    String displaymessage = "";
                    try {
                        jsonObject = new JSONObject(error);
                        JSONArray jarray = jsonObject.getJSONArray("errors");
                        JSONObject jobject = jarray.getJSONObject(0);
                        displaymessage = jobject.getString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(context, displaymessage, Toast.LENGTH_LONG).show();

                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressDialog.dismiss();
                // Network failures get a fixed message, and the edits stay unsent.
                Toast.makeText(context, "Unable to update asset details", Toast.LENGTH_LONG).show();
            }
        });


    }

    /**
     * Loads one asset by uid and fills both the dialog's fields and the shared ids that
     * editAssetdata sends. Values are set with String.valueOf, so a null value appears as the text
     * "null".
     */
    public void getassetdetails(String uid) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // search[id] filters by uid, and only the first item of the result is used.
        String url = utils.getBaseurl() + "api/admin/assets/asset/list?search[id]=" + uid;

        DeCryptor decryptor = new DeCryptor();
        RetrofitClient retrofitClient = new RetrofitClient();
        APIServices apiServices = retrofitClient.getClient().create(APIServices.class);
        apiServices.getAsset(decryptor.doDecryption(new SharedPrefManager(context).getSPToken(), context), url).enqueue(new Callback<AssetDetailsResponse>() {
            @Override
            public void onResponse(Call<AssetDetailsResponse> call, retrofit2.Response<AssetDetailsResponse> response) {
                progressDialog.dismiss();
                if (response.code() == 200 && response.body().getTotalCount() != 0) {
                    List<Datamodel> assetdetails = response.body().getItems();

                    Datamodel datamodel = assetdetails.get(0);

                    txteditblock.setText(String.valueOf(datamodel.getData().getBlockName()));
                    editmodel.setText(String.valueOf(datamodel.getData().getModel()));
                    txteditsection.setText(String.valueOf(datamodel.getData().getSectionName()));
                    editaccloc.setText(String.valueOf(datamodel.getData().getLoc_des()));
                    txteditloc.setText(String.valueOf(datamodel.getData().getLocationName()));
                    txteditmanufctr.setText(String.valueOf(datamodel.getData().getManufacturer()));
                    txteditdept.setText(String.valueOf(datamodel.getData().getDepartmentName()));
                    editassetname.setText(String.valueOf(datamodel.getData().getName()));
                    txteditworkdept.setText(String.valueOf(datamodel.getData().getWorkDepartmentName()));
                    txteditcustodian.setText(String.valueOf(datamodel.getData().getCustodianName()));
                    txteditusedby.setText(String.valueOf(datamodel.getData().getUsedByName()));
                    edtmfgslno.setText(String.valueOf(datamodel.getData().getSerial_no()));
                    editservicetag.setText(String.valueOf(datamodel.getData().getService_tag()));
                    editexservicetag.setText(String.valueOf(datamodel.getData().getExpress_service_tag()));

                    // These ids are the defaults sent on OK; the pickers replace only the ones the
                    // user changes.
                    deptid = String.valueOf(datamodel.getData().getDepartmentId());
                    workdept_id = String.valueOf(datamodel.getData().getWorkDepartmentId());

                    categoryid = String.valueOf(datamodel.getData().getCategoryId());
                    strmfgslno = String.valueOf(datamodel.getData().getSerial_no());
                    custodian_id = String.valueOf(datamodel.getData().getCustodianId());
                    usedbyid= String.valueOf(datamodel.getData().getUsedBy());
                    sublocstionid = String.valueOf(datamodel.getData().getSublocationId());
                    subcategoryid = String.valueOf(datamodel.getData().getSubcategoryId());
                    assettype = String.valueOf(datamodel.getData().getAssetType());
                    assetstatus = String.valueOf(datamodel.getData().getStatus());
                    asset_groupid = String.valueOf(datamodel.getData().getAssetGroupId());
                    block_id = String.valueOf(datamodel.getData().getBlockId());
                    // asset_hashid is refreshed from the loaded record, so the update URL and the
                    // self-exclusion checks use this asset's server id.
                    asset_hashid = datamodel.getData().getId();
                    section_id = String.valueOf(datamodel.getData().getSectionId());
                    loc_id = String.valueOf(datamodel.getData().getLocationId());

                    // rfc stays empty if there is no parent array, which clears the primary asset
                    // field. primaryasset_id then keeps the empty value set when the dialog
                    // opened.
                    String rfc = "";

                    // the last parent asset in the list is shown, and kept, as the primary asset
                    if (! datamodel.getData().getParentasset().isJsonNull()){
                        if (datamodel.getData().getParentasset().isJsonArray()){
                            JsonArray parentassets = datamodel.getData().getParentasset().getAsJsonArray();
                            for (int i = 0; i < parentassets.size(); i++){
                                JsonObject parent = parentassets.get(i).getAsJsonObject();
                                // Each parent's label is its rfc, a space and its name, e.g. rfc
                                // A12 and name Printer give "A12 Printer".
                                rfc = parent.get("rfc").getAsString()+" "+parent.get("name").getAsString();
                                primaryasset_id = parent.get("id").getAsString();
                            }
                        }
                    }
                    editprimaryasset.setText(rfc);
                }
            }

            @Override
            public void onFailure(Call<AssetDetailsResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
}

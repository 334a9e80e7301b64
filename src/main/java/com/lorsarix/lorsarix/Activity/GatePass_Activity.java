package com.lorsarix.lorsarix.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Adapter.Gatepass_assetlist_adapter;
import com.lorsarix.lorsarix.Model.AssetTransferImage;
import com.lorsarix.lorsarix.Model.Asset_transfer_list;
import com.lorsarix.lorsarix.Model.Asset_transfer_response;
import com.lorsarix.lorsarix.Model.ImageRequestData;
import com.lorsarix.lorsarix.Model.ImageResponse;
import com.lorsarix.lorsarix.Model.UpdateImageRequest;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.ImageLoader;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Looks up a gate pass by transfer reference, either typed or scanned, and shows its approvals,
 * locations and assets. It lets the user capture sign-out and sign-in signatures. It also hosts
 * the online/offline toggle, which can be limited by a distance check.
 */
public class GatePass_Activity extends Activity implements LocationListener {
    SharedPrefManager sharedPrefManager;
    RecyclerView asset_rview;
    TextView txtdate,txtapprovedate,txtreturndate,txttype,txtperson,txtcompany,txtdivision,txtsection,txtblock,
            txtsignoutdt,txtlocation,txtsubloc,txtrecompany,txtredivision,txtresection,
            txtreblock,txtrelocation,txtresubloc,txtstatus,txttransferstatus,txt1approvedby,txt2approvedby,txt3approvedby,
            txt2approveddate,txt3approveddate,txtcreateddate,txtcreatedby,txtsignintime,txtsignouttime,txtsignindt;
    LinearLayout linear2,lytlevel2,lytlevel3,lytsignintime,lytsignouttime,lytreceiving,lytreturndate,lytsignin,lytsignout,lytonoff;
    Dialog dialog;
    AppUtils utils;
    APIServices apiInterface;
    TextView txtonoff;
    ImageView imgonoff,imgoutsigned,imginsigned,txtsignin,txtsignout;
    Button btn_submit, gotoscan;
    /**
     * hashid is the loaded pass's id, used in the update URL. trid is the last searched reference,
     * used to reload after an update.
     */
    String hashid = "";
    String trid = "";
    ImageView header;
    ProgressDialog progressDialog;
    /**
     * viewoutsign and viewinsign are the URLs of signatures that already exist, opened full size
     * on tap.
     */
    String viewoutsign = "";
    String viewinsign = "";
    EditText edt_trref;
    /**
     * sign is "out" or "in" and selects which signature the next upload fills.
     */
    String sign = "";
    AssetTransferImage assetTransferImage=null;
    ImageRequestData imageRequestData=null;
    UpdateImageRequest updateImageRequest=null;

    Bitmap bitmap;
    /**
     * signinsignatureurl and signoutsignatureurl are the upload URLs taken from the pass's sign
     * image fields.
     */
    String signinsignatureurl="";
    String filepath="";
    String signoutsignatureurl="";
    String base64Image="";
    /**
     * latitude and longitude are compared with lat and lng, which hold the device fix from
     * onLocationChanged.
     */
    double latitude=0, longitude=0;
    double lat=0,lng=0;
    LocationManager locationManager;
    String provider;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gatepass_layout);
        utils = new AppUtils(GatePass_Activity.this);
        RetrofitClient retrofitClient=new RetrofitClient();

        header = (ImageView) findViewById(R.id.header);
        View view = findViewById(R.id.hp3);
        TextView htext = (TextView)view.findViewById(R.id.htext);
        htext.setText("Gate Pass");
        // The header image is chosen from the stored client id. Any id not listed gets the default
        // header.
        if(utils.getClientid().equals("101")){
            header.setBackgroundResource(R.mipmap.header_bm);
        }else if (utils.getClientid().equals("103")){
            header.setBackgroundResource(R.mipmap.kinder_header);
        }else if (utils.getClientid().equals("1535")){
            header.setBackgroundResource(R.mipmap.header_netcom);
        }else if (utils.getClientid().equals("1537")){
            header.setBackgroundResource(R.mipmap.fernandez_header);
        }else if (utils.getClientid().equals("1552")){
            header.setBackgroundResource(R.mipmap.header_bmkannur);
        }else if (utils.getClientid().equals("1560")||utils.getClientid().equals("1561")||utils.getClientid().equals("1562")){
            header.setBackgroundResource(R.mipmap.amruthafarida_header);
        }else if (utils.getClientid().equals("2700")||utils.getClientid().equals("2701")){
            header.setBackgroundResource(R.mipmap.amruthakochi_header);
        }else if (utils.getClientid().equals("1900")||utils.getClientid().equals("1901")){
            header.setBackgroundResource(R.mipmap.sarvodaya_header);
        }else if (utils.getClientid().equals("2200")){
            header.setBackgroundResource(R.mipmap.header_calicut);
        }else if (utils.getClientid().equals("2100")){
            header.setBackgroundResource(R.mipmap.header_cmc);
        }else if (utils.getClientid().equals("1800")||utils.getClientid().equals("1801")){
            header.setBackgroundResource(R.mipmap.header_aoi);
        }else if (utils.getClientid().equals("2101")){
            header.setBackgroundResource(R.mipmap.header_kmc);
        } else if (utils.getClientid().equals("1504")) {
            header.setBackgroundResource(R.mipmap.header_welcare);
        } else if (utils.getClientid().equals("2301")) {
            header.setBackgroundResource(R.mipmap.header_ainu);
        } else if (utils.getClientid().equals("2300")) {
            header.setBackgroundResource(R.mipmap.prs_header);
        }else if (utils.getClientid().equals("2900")) {
            header.setBackgroundResource(R.drawable.rajasthan_hospital_logo_480x78);
        }else if (utils.getClientid().equals("3100")) {
            header.setBackgroundResource(R.drawable.apollo);
        }else if (utils.getClientid().equals("3200")) {
            header.setBackgroundResource(R.drawable.vijaya_hsopital_logo_480x78);
        }else if (utils.getClientid().equals("3300")) {
            header.setBackgroundResource(R.drawable.st_thomas_hospital_480x78_13);
        }else if (utils.getClientid().equals("3000")) {
            header.setBackgroundResource(R.drawable.parumala_480);
        }else if (utils.getClientid().equals("3400")) {
            header.setBackgroundResource(R.mipmap.malabar_header);
        }else if (utils.getClientid().equals("3500")) {
            header.setBackgroundResource(R.mipmap.lissi_header);
        }else if (utils.getClientid().equals("3600") || utils.getClientid().equals("3601")) {
            header.setBackgroundResource(R.mipmap.header_sunrise);

        }else if (utils.getClientid().equals("4600") || utils.getClientid().equals("4601")){
            header.setBackgroundResource(R.mipmap.believers_header);
        }else if (utils.getClientid().equals("4700")) {
            header.setBackgroundResource(R.mipmap.header_falaj);
        }else{
            header.setBackgroundResource(R.mipmap.header);
        }
        sharedPrefManager = new SharedPrefManager(GatePass_Activity.this);
        // The premises point of the geofence, as HomeActivity loads it.
        if (!utils.getLatitude().equals("") && !utils.getLongitude().equals("")) {
            latitude = Double.parseDouble(utils.getLatitude());
            longitude = Double.parseDouble(utils.getLongitude());
        }
        apiInterface=retrofitClient.getClient().create(APIServices.class);
        txtdate=(TextView)findViewById(R.id.txtdate);
        txtapprovedate=(TextView)findViewById(R.id.txtapprovedate);
        txtreturndate=(TextView)findViewById(R.id.txtreturndate);
        txttype=(TextView)findViewById(R.id.txttype);
        txtsignout=(ImageView)findViewById(R.id.txtsignout);
        txtsignin=(ImageView)findViewById(R.id.txtsignin);
        txtsignoutdt=(TextView)findViewById(R.id.txtsignoutdt);
        txtsignindt=(TextView)findViewById(R.id.txtsignindt);
        txtsignintime=(TextView)findViewById(R.id.txtsignintime);
        txtsignouttime=(TextView)findViewById(R.id.txtsignouttime);
        lytsignintime=(LinearLayout)findViewById(R.id.lytsignintime);
        txtcreatedby=(TextView)findViewById(R.id.txtcreatedby);
        txtstatus=(TextView)findViewById(R.id.txtstatus);
        txttransferstatus=(TextView)findViewById(R.id.txttransferstatus);
        txt1approvedby=(TextView)findViewById(R.id.txt1approvedby);
        lytsignin=(LinearLayout)findViewById(R.id.lytsignin);
        imgoutsigned=(ImageView)findViewById(R.id.imgoutsigned);
        imginsigned=(ImageView)findViewById(R.id.imginsigned);
        lytsignout=(LinearLayout)findViewById(R.id.lytsignout);
        txt2approvedby=(TextView)findViewById(R.id.txt2approvedby);
        txt2approveddate=(TextView)findViewById(R.id.txt2approveddate);
        txt3approvedby=(TextView)findViewById(R.id.txt3approvedby);
        txt3approveddate=(TextView)findViewById(R.id.txt3approveddate);
        lytlevel2=(LinearLayout)findViewById(R.id.lytlevel2);
        lytlevel3=(LinearLayout)findViewById(R.id.lytlevel3);
        lytsignouttime=(LinearLayout)findViewById(R.id.lytsignouttime);
        lytreceiving=(LinearLayout)findViewById(R.id.lytreceiving);
        lytreturndate=(LinearLayout)findViewById(R.id.lytreturndate);
        linear2 = (LinearLayout)findViewById(R.id.linear2);
        txtperson= (TextView)findViewById(R.id.txtperson);
        edt_trref=(EditText)findViewById(R.id.edt_transferid);
        txtrecompany=(TextView)findViewById(R.id.txtrecompany);
        txtredivision=(TextView)findViewById(R.id.txtredivision);
        txtresection=(TextView)findViewById(R.id.txtresection);
        txtreblock=(TextView)findViewById(R.id.txtreblock);
        txtrelocation=(TextView)findViewById(R.id.txtrelocation);
        txtresubloc=(TextView)findViewById(R.id.txtresublocation);
        btn_submit = (Button) findViewById(R.id.submit);
        gotoscan = (Button) findViewById(R.id.gotoscan);
        txtcompany=(TextView)findViewById(R.id.txtcompany);
        txtdivision=(TextView)findViewById(R.id.txtdivision);
        txtsection=(TextView)findViewById(R.id.txtsection);
        txtblock=(TextView)findViewById(R.id.txtblock);
        txtlocation=(TextView)findViewById(R.id.txtlocation);
        txtsubloc=(TextView)findViewById(R.id.txtsublocation);
        txtcreateddate=(TextView)findViewById(R.id.txtcreateddate);
        asset_rview = (RecyclerView) findViewById(R.id.asset_rview);

        // Details stay hidden until a gate pass has loaded.
        linear2.setVisibility(View.GONE);
        asset_rview.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        asset_rview.setLayoutManager(linearLayoutManager);
        lytonoff = (LinearLayout) findViewById(R.id.lytonoff);
        imgonoff = (ImageView) findViewById(R.id.imgonoff);
        txtonoff = (TextView) findViewById(R.id.txtonoff);
        // The sign buttons stay invisible until getAssettransfer decides they apply.
        txtsignout.setVisibility(View.INVISIBLE);
        txtsignin.setVisibility(View.INVISIBLE);
        lytsignin.setVisibility(View.GONE);
        lytsignintime.setVisibility(View.GONE);
        lytsignout.setVisibility(View.GONE);
        lytsignouttime.setVisibility(View.GONE);

        // The indicator starts from the stored online flag. Only "1" means online.
        if (utils.getIsonline().equals("1")) {
            imgonoff.setImageResource(R.drawable.green);
            imgonoff.setTag("on");
            txtonoff.setText("Online");
        } else {
            imgonoff.setImageResource(R.drawable.circlered);
            imgonoff.setTag("off");
            txtonoff.setText("Offline");
        }
        lytonoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When geofencing is "1" and the indicator is off, going online first needs
                // network and GPS. Going offline, or toggling with geofencing off, calls the
                // server directly.
                if (utils.getGeoFencing().equals("1")) {
                    // The tag mirrors the indicator state, and it is set wherever the indicator
                    // image changes.
                    if (imgonoff.getTag().equals("off")) {
                        Utilities utilities=Utilities.getInstance(GatePass_Activity.this);
                        if (utilities.isNetAvailable()) {
                            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                            boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                            if (gps_enabled) {
                                checkpermissiontochangemode();
                            } else {
                                buildAlertMessageNoGps();
                            }
                        }
                        else
                        {
                            Toast.makeText(GatePass_Activity.this,"Error in netwok connection",Toast.LENGTH_LONG).show();
                        }
                    }
                    else {
                        changeOnlineOffline();
                    }
                }
                else {
                    changeOnlineOffline();
                }
            }
        });

        txtsignout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(GatePass_Activity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                dialog.setContentView(R.layout.signature_layout);
                dialog.setCancelable(false);
                Button clear=(Button)dialog.findViewById(R.id.sign_clear);
                Button save=(Button)dialog.findViewById(R.id.sign_save);
                final SignaturePad signatureView=(SignaturePad)dialog.findViewById(R.id.signature_view);
                clear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clear wipes the pad and also closes the dialog, so it works as cancel.
                        // The dialog is not cancelable, so only clear or save can close it.
                        signatureView.clearView();
                        dialog.dismiss();
                    }
                });
                save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utilities.unsigned(signatureView, getBaseContext())) {
                            return;
                        }
                        // The file written by saveToInternalStorage is what addimage uploads. The
                        // JPEG Base64 copy is only stored in base64Image.
                        bitmap = signatureView.getSignatureBitmap();
                        try {
                            filepath=saveToInternalStorage(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                        byte[] imageBytes = baos.toByteArray();
                        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                        base64Image=encodedImage;
                        // The upload is skipped while filepath is empty, which holds until a save
                        // succeeds.
                        if(!filepath.equals("")){
                            // addimage only starts an asynchronous upload. Its response callback
                            // reads sign later on the main thread, after this click handler has
                            // returned, so setting sign on the next line still applies to this
                            // upload.
                            addimage(signoutsignatureurl);
                            sign="out";
                        }
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        txtsignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(GatePass_Activity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                dialog.setContentView(R.layout.signature_layout);
                dialog.setCancelable(false);
                Button clear=(Button)dialog.findViewById(R.id.sign_clear);
                Button save=(Button)dialog.findViewById(R.id.sign_save);
                final SignaturePad signatureView=(SignaturePad)dialog.findViewById(R.id.signature_view);
                clear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signatureView.clearView();
                        dialog.dismiss();
                    }
                });
                save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utilities.unsigned(signatureView, getBaseContext())) {
                            return;
                        }
                        bitmap = signatureView.getSignatureBitmap();
                        try {
                            filepath=saveToInternalStorage(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                        byte[] imageBytes = baos.toByteArray();
                        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                        base64Image=encodedImage;
                        if(!filepath.equals("")){
                            sign="in";
                            addimage(signinsignatureurl);
                        }

                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear2.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) GatePass_Activity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_trref.getWindowToken(), 0);
                // The trimmed ID is what gets searched.
                if (edt_trref.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please enter Asset Transfer ID.", Toast.LENGTH_LONG).show();
                } else {
                    getAssettransfer(edt_trref.getText().toString().trim());
                }
            }
        });
        gotoscan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentIntegrator intentIntegrator = new IntentIntegrator(GatePass_Activity.this);
                intentIntegrator.setPrompt("Scan barcode");
                // The scan opens a portrait capture screen with rotation locked. The result
                // arrives in onActivityResult.
                intentIntegrator.setCaptureActivity(CaptureActivityPortait.class);
                intentIntegrator.setOrientationLocked(true);
                intentIntegrator.initiateScan();

            }
        });
        imginsigned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = new Dialog(GatePass_Activity.this,android.R.style.Theme_Light);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.fullsizeimage);
                ImageView image=(ImageView) dialog.findViewById(R.id.enlargedImage);
                ImageLoader imgLoader = new ImageLoader(GatePass_Activity.this);
                DeCryptor decryptor=new DeCryptor();
                String enctoken2 = sharedPrefManager.getSPToken();
                String tokenval2 = decryptor.doDecryption(enctoken2,GatePass_Activity.this);
                // The full image URL is the stored sign-in URL plus the second space-separated
                // word of the decrypted token, passed as the token query parameter. The API calls
                // send the whole decrypted value instead.
                String column2[] = tokenval2.split(" ");
                String token2 = column2[1];
                imgLoader.DisplayImage(viewinsign+"?token="+token2, GatePass_Activity.this,image);
                dialog.show();
            }
        });
        imgoutsigned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = new Dialog(GatePass_Activity.this,android.R.style.Theme_Light);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.fullsizeimage);
                ImageView image=(ImageView) dialog.findViewById(R.id.enlargedImage);
                ImageLoader imgLoader = new ImageLoader(GatePass_Activity.this);
                DeCryptor decryptor=new DeCryptor();
                String enctoken1 = sharedPrefManager.getSPToken();
                String tokenval1 = decryptor.doDecryption(enctoken1, GatePass_Activity.this);
                // Same as the sign-in viewer: only the second space-separated word of the
                // decrypted token goes into the query string.
                String column1[] = tokenval1.split(" ");
                String token1 = column1[1];
                imgLoader.DisplayImage(viewoutsign+"?token="+token1, GatePass_Activity.this,image);
                dialog.show();
            }
        });

    }
    public void addimage(String signatureurl){
        /*An instance of progress dialog is created */
        progressDialog = new ProgressDialog(GatePass_Activity.this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        File file = new File(filepath);
        imageRequestData=new ImageRequestData();
        updateImageRequest=new UpdateImageRequest();
        assetTransferImage=new AssetTransferImage();
        RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), reqFile);
        DeCryptor decryptor=new DeCryptor();
        String enctoken = sharedPrefManager.getSPToken();
        String tokenval = decryptor.doDecryption(enctoken, GatePass_Activity.this);
        Call<ImageResponse> imageResponseCall = apiInterface.addimage(tokenval, body, signatureurl);
        imageResponseCall.enqueue(new Callback<ImageResponse>() {
            @Override
            public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
                progressDialog.dismiss();
                // The objects are rebuilt on every call, so the update request carries only the
                // signature just uploaded and the current user as its signer. Any other response
                // code only closes the progress dialog.
                if (response.code() == 201||response.code()==200) {
                    List<ImageRequestData> imageRequestDataList=new ArrayList<>();
                    imageRequestData.setCaption(response.body().getCaption());
                    imageRequestData.setFile(response.body().getFile());
                    imageRequestData.setFolder(response.body().getFolder());
                    imageRequestData.setTime(response.body().getTime());
                    imageRequestDataList.add(imageRequestData);
                    // Any value of sign other than "out" is treated as a sign-in.
                    if(sign.equals("out")){
                        assetTransferImage.setOutsignature(imageRequestData);
                        assetTransferImage.setSignoutby(utils.getLoginuserid());
                    }else{
                        assetTransferImage.setInsignature(imageRequestData);
                        assetTransferImage.setSigninby(utils.getLoginuserid());
                    }
                    //calling method for update image to asset transfer
                    updateassettransfer();
                }
            }
            @Override
            public void onFailure(Call<ImageResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Back always returns to HomeActivity and closes this screen instead of popping the stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(GatePass_Activity.this,HomeActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes that did not come from the scanner.
        // Those results go to the superclass.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (intentResult != null) {
            // Null contents means the scan was cancelled. Otherwise the scanned text is put in the
            // field and searched directly.
            if (intentResult.getContents() == null) {
                Toast.makeText(getBaseContext(), "Cancelled", Toast.LENGTH_SHORT).show();
            } else {
                /*If QrCode has data*/
                edt_trref.setText(intentResult.getContents());
                getAssettransfer(intentResult.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * Writes to the app's external Pictures directory and returns the absolute path.
     * createTempFile adds a unique part to the "JPEG_<timestamp>_" prefix, so repeated saves in
     * the same second do not collide. The file content is PNG, and the quality value 100 has no
     * effect on PNG.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) throws IOException {
        ContextWrapper cw = new ContextWrapper(GatePass_Activity.this);
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File mypath = File.createTempFile(imageFileName,".jpg",storageDir);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mypath.getAbsolutePath();
    }

    public void getAssettransfer(String trid) {
        this.trid=trid;
        // Every sign control is hidden before the request, so controls from a previously loaded
        // pass never stay on screen for this one.
        txtsignout.setVisibility(View.GONE);
        txtsignin.setVisibility(View.GONE);
        imgoutsigned.setVisibility(View.GONE);
        imginsigned.setVisibility(View.GONE);
        lytsignin.setVisibility(View.GONE);
        lytsignintime.setVisibility(View.GONE);
        lytsignouttime.setVisibility(View.GONE);
        lytsignout.setVisibility(View.GONE);

        /*An instance of progress dialog is created */
        progressDialog = new ProgressDialog(GatePass_Activity.this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        final String url = utils.getBaseurl() + "api/admin/assets/transfer?search[ref]=" + trid;
        DeCryptor decryptor = new DeCryptor();
        String enctoken = sharedPrefManager.getSPToken();
        String tokenval = decryptor.doDecryption(enctoken, GatePass_Activity.this);
        Call<Asset_transfer_response> call = apiInterface.getAssetlistfortransfer(tokenval, url);
        call.enqueue(new Callback<Asset_transfer_response>() {
            @Override
            public void onResponse(Call<Asset_transfer_response> call, Response<Asset_transfer_response> response) {
                progressDialog.dismiss();
                // Only the first record of a non-empty 200 response is shown. A non-200 code or an
                // empty list counts as "not found".
                if (response.code() == 200 && response.body().getData().size()!=0) {
                    // A pass still in "Requested" status is not displayed at all.
                    if(response.body().getData().get(0).getTransferStatus().equals("Requested")){
                        linear2.setVisibility(View.GONE);
                        viewDialogBox("Gate Pass not approved.");
                    }else{
                        linear2.setVisibility(View.VISIBLE);
                        txtcreatedby.setText(response.body().getData().get(0).getUserId());
                        if(response.body().getData().get(0).getIssueApprovedBy()!=null){
                            txt1approvedby.setText(response.body().getData().get(0).getIssueApprovedBy());
                        }
                        // The admin (level 2) and security (level 3) approval rows appear only
                        // when an approver name is present and non-empty. Their dates are filled
                        // only when not null.
                        if(response.body().getData().get(0).getAdmin_approved_by()==null||response.body().getData().get(0).getAdmin_approved_by().equals("")){
                            lytlevel2.setVisibility(View.GONE);
                        }else{
                            lytlevel2.setVisibility(View.VISIBLE);
                            txt2approvedby.setText(response.body().getData().get(0).getAdmin_approved_by());
                            if(response.body().getData().get(0).getAdmin_approved_date()!=null){
                                txt2approveddate.setText(response.body().getData().get(0).getAdmin_approved_date());
                            }
                        }
                        if(response.body().getData().get(0).getSecurity_approved_by()==null||response.body().getData().get(0).getSecurity_approved_by().equals("")){
                            lytlevel3.setVisibility(View.GONE);
                        }else{
                            lytlevel3.setVisibility(View.VISIBLE);
                            txt3approvedby.setText(response.body().getData().get(0).getSecurity_approved_by());
                            if(response.body().getData().get(0).getSecurity_approved_date()!=null){
                                txt3approveddate.setText(response.body().getData().get(0).getSecurity_approved_date());
                            }
                        }
                        // The time part is read from the "date" field of created_datetime and
                        // shown as a 12-hour time, for example 14:05 becomes 02:05 PM. If the
                        // field is null, JSON null or fails to parse, only getCreatedAt is shown,
                        // followed by a space. Fractional seconds after the pattern are ignored.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        SimpleDateFormat formatter1 = new SimpleDateFormat("hh:mm a");
                        String output="";
                        if(response.body().getData().get(0).getCreated_datetime()!=null&&!response.body().getData().get(0).getCreated_datetime().isJsonNull()){
                            JsonObject created_datetime=response.body().getData().get(0).getCreated_datetime().getAsJsonObject();
                            String dateinstring=created_datetime.get("date").getAsString();
                            try {
                                Date date=formatter.parse(dateinstring);
                                output=formatter1.format(date);

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        txtdate.setText(response.body().getData().get(0).getCreatedAt()+" "+output);

                        txtstatus.setText(response.body().getData().get(0).getStatus());
                        txttransferstatus.setText(response.body().getData().get(0).getTransferStatus());
                        // The receiving section is hidden for these three transfer types and shown
                        // for every other type.
                        if(response.body().getData().get(0).getTransferType().equals("General")||response.body().getData().get(0).getTransferType().equals("Transfer Returnable")||response.body().getData().get(0).getTransferType().equals("Transfer Repair")){
                            lytreceiving.setVisibility(View.GONE);
                        }else{
                            lytreceiving.setVisibility(View.VISIBLE);
                        }
                        // hashid is kept for the update URL in updateassettransfer.
                        hashid=response.body().getData().get(0).getId();
                        txtcompany.setText(response.body().getData().get(0).getIssueCompanyId());
                        txtdivision.setText(response.body().getData().get(0).getIssueDivisionId());
                        txtblock.setText(response.body().getData().get(0).getIssueBlockId());
                        txtsection.setText(response.body().getData().get(0).getIssueSectionId());
                        txtlocation.setText(response.body().getData().get(0).getIssueLocationId());
                        txtsubloc.setText(response.body().getData().get(0).getIssueSublocationId());
                        txtrecompany.setText(response.body().getData().get(0).getRecevingCompanyId());
                        txtredivision.setText(response.body().getData().get(0).getRecevingDivisionId());
                        txtreblock.setText(response.body().getData().get(0).getRecevingBlockId());
                        txtresection.setText(response.body().getData().get(0).getRecevingSectionId());
                        txtrelocation.setText(response.body().getData().get(0).getRecevingLocationId());
                        txtresubloc.setText(response.body().getData().get(0).getRecevingSublocationId());
                        txttype.setText(response.body().getData().get(0).getTransferType());
                        txtapprovedate.setText(response.body().getData().get(0).getIssueApprovedDate());

                        // Sign-out is offered only when nobody has signed out yet, the transfer
                        // status is "transit" or "issued" in any letter case, and the signout
                        // setting is "1". The sign_out_image value read here is the URL that
                        // addimage uploads to.
                        if(response.body().getData().get(0).getSign_out_by()==null||response.body().getData().get(0).getSign_out_by().equals("")){
                            //sign out button
                            if((response.body().getData().get(0).getTransferStatus().equalsIgnoreCase("transit")||response.body().getData().get(0).getTransferStatus().equalsIgnoreCase("issued"))&&utils.getGatepass_signout().equals("1"))
                            {
                                txtsignout.setVisibility(View.VISIBLE);
                                lytsignouttime.setVisibility(View.GONE);
                                lytsignout.setVisibility(View.GONE);
                                signoutsignatureurl=response.body().getData().get(0).getSign_out_image().getAsString();
                            }
                        }
                        else {
                            lytsignouttime.setVisibility(View.VISIBLE);
                            lytsignout.setVisibility(View.VISIBLE);
                            txtsignoutdt.setText(response.body().getData().get(0).getSign_out_by());
                            imgoutsigned.setVisibility(View.VISIBLE);
                            txtsignouttime.setText(dateConversion(response.body().getData().get(0).getSign_out_time()));
                            txtsignout.setVisibility(View.GONE);
                            JsonObject jsonobj = (JsonObject) response.body().getData().get(0).getSign_out_image();
                            viewoutsign=jsonobj.get("url").getAsString();
                            // Sign-in only becomes possible after sign-out. It also needs the type
                            // to be "Transfer Returnable" or a returnable date other than null,
                            // the text "null" or "".
                            if(response.body().getData().get(0).getTransferType().equals("Transfer Returnable")||(response.body().getData().get(0).getReturnableDate()!=null&&!response.body().getData().get(0).getReturnableDate().equals("null")&&!response.body().getData().get(0).getReturnableDate().equals(""))){
                                //sign in button
                                lytsignin.setVisibility(View.VISIBLE);
                                // The same status and setting rules as sign-out apply, using the
                                // signin setting. When the button is offered, the signed-in block
                                // set visible above is hidden again.
                                if(response.body().getData().get(0).getSign_in_by()==null||response.body().getData().get(0).getSign_in_by().equals("")){
                                    if((response.body().getData().get(0).getTransferStatus().equalsIgnoreCase("transit")||response.body().getData().get(0).getTransferStatus().equalsIgnoreCase("issued"))&&utils.getGatepass_signin().equals("1"))
                                    {
                                        txtsignin.setVisibility(View.VISIBLE);
                                        signinsignatureurl=response.body().getData().get(0).getSign_in_image().getAsString();
                                        lytsignin.setVisibility(View.GONE);
                                        lytsignintime.setVisibility(View.GONE);
                                    }
                                }
                                else {
                                    lytsignin.setVisibility(View.VISIBLE);
                                    lytsignintime.setVisibility(View.VISIBLE);
                                    txtsignindt.setText(response.body().getData().get(0).getSign_in_by());
                                    imginsigned.setVisibility(View.VISIBLE);
                                    jsonobj = new JsonObject();
                                    jsonobj = (JsonObject) response.body().getData().get(0).getSign_in_image();
                                    viewinsign=jsonobj.get("url").getAsString();
                                    txtsignintime.setText(dateConversion(response.body().getData().get(0).getSign_in_time()));
                                    txtsignin.setVisibility(View.INVISIBLE);
                                }
                            }

                        }
                        // A return date counts as missing when it is null, the text "null" or "".
                        if(response.body().getData().get(0).getReturnableDate()==null||response.body().getData().get(0).getReturnableDate().equals("null")||response.body().getData().get(0).getReturnableDate().equals("")){
                            lytreturndate.setVisibility(View.GONE);
                        }else{
                            txtreturndate.setText(response.body().getData().get(0).getReturnableDate());
                            lytreturndate.setVisibility(View.VISIBLE);
                        }
                        // The supplier is preferred over the employee. If both are empty,
                        // txtperson keeps the text it already had.
                        if (!response.body().getData().get(0).getSupplierId().equals("")) {
                            txtperson.setText(response.body().getData().get(0).getSupplierId());
                        }
                        else if(!response.body().getData().get(0).getEmployeeId().equals("")){
                            txtperson.setText(response.body().getData().get(0).getEmployeeId());
                        }
                        List<Asset_transfer_list> assetlist = response.body().getData().get(0).getAssetList();
                        RecyclerView.Adapter adapter = new Gatepass_assetlist_adapter(GatePass_Activity.this,GatePass_Activity.this, assetlist);
                        asset_rview.setAdapter(adapter);
                    }

                }
                else{
                    linear2.setVisibility(View.GONE);
                    viewDialogBox("No Gate Pass found.");
                }
            }

            @Override
            public void onFailure(Call<Asset_transfer_response> call, Throwable t) {
                progressDialog.dismiss();
                linear2.setVisibility(View.GONE);
            }
        });
    }
    public String dateConversion(String frm){
        // Parses the server format and reformats it in the display format. Returns "" when the
        // input cannot be parsed.
        SimpleDateFormat frmt1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat frmt = new SimpleDateFormat("dd MMM , yyyy HH:mm:ss", Locale.US);
        Date dt=null;
        try {
            dt = frmt1.parse(frm);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String output="";
        if(dt!=null){
            output=frmt.format(dt);
        }
        return output;
    }

    /**
     * Sends the signature record built in addimage to the pass identified by hashid.
     */
    public void updateassettransfer(){
        /*An instance of progress dialog is created */
        progressDialog = new ProgressDialog(GatePass_Activity.this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        final String url = utils.getBaseurl() + "/api/admin/assets/transfer/" + hashid;
        DeCryptor decryptor = new DeCryptor();
        String enctoken = sharedPrefManager.getSPToken();
        String tokenval = decryptor.doDecryption(enctoken, GatePass_Activity.this);
        Call<ResponseBody> responseCall = apiInterface.assettransferimage(tokenval, url, assetTransferImage);
        responseCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                // Only 201 counts as success here, while addimage accepts 200 or 201. On success
                // the pass is fetched again by trid so the sign times and images refresh.
                if (response.code() == 201) {
                    Toast.makeText(getApplicationContext(),"Asset Transfer Details updated..",Toast.LENGTH_LONG).show();
                    if(sign.equals("out")){
                        txtsignout.setVisibility(View.INVISIBLE);
                    }else if(sign.equals("in")){
                        txtsignin.setVisibility(View.INVISIBLE);
                    }
                    getAssettransfer(trid);
                }
                else if(response.code()==422){
                    String object = null;
                    try {
                        object = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if(object!=null){
                        String errormsg="";
                        JSONObject json= null;
                        try {
                            json = new JSONObject(object);
                            JSONArray errors= json.getJSONArray("errors");
                            JSONObject firsterror= errors.getJSONObject(0);
                            errormsg=firsterror.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        dialog = new Dialog(GatePass_Activity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.singledialog);
                        dialog.setCancelable(false);
                        final Button ok = (Button) dialog.findViewById(R.id.ok);
                        final TextView errortxt=(TextView)dialog.findViewById(R.id.errormsg);
                        errortxt.setText(errormsg);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.cancel();
                            }

                        });
                        dialog.show();
                    }

                }
                else{
                    Toast.makeText(GatePass_Activity.this,"Failed to Sign..",Toast.LENGTH_LONG).show();
                }

            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Shows a single-button message dialog and keeps it in the dialog field.
     */
    public void viewDialogBox(String Message) {
        dialog = new Dialog(GatePass_Activity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.singledialog);
        dialog.setCancelable(false);
        final Button ok = (Button) dialog.findViewById(R.id.ok);
        final TextView errortxt=(TextView)dialog.findViewById(R.id.errormsg);
        errortxt.setText(Message);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }

        });
        dialog.show();
    }

    public void checkpermissiontochangemode() {
        statusCheck();
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.
                    requestPermissions(this,
                            new String[]{Manifest.
                                    permission.ACCESS_FINE_LOCATION},0);

        }
        // Permission is requested asynchronously with request code 0, and this method carries on
        // without waiting. If neither fine nor coarse location is granted yet, it returns before
        // showDistance, so nothing is toggled on this click.
        Location location;
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // Passing false lets getBestProvider return a provider even if it is disabled.
        provider = locationManager.getBestProvider(criteria, false);
        if (provider != null && !provider.equals("")) {
            if (!provider.contains("gps")) {
                final Intent poke = new Intent();
                poke.setClassName("com.android.settings",
                        "com.android.settings.widget.SettingsAppWidgetProvider");
                poke.addCategory(Intent.CATEGORY_ALTERNATIVE);
                poke.setData(Uri.parse("3"));
                sendBroadcast(poke);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The last network fix is tried first and the best provider's fix second. If both are
            // null, lat and lng keep their earlier values, which start at 0, and showDistance
            // still runs with them.
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            // Registers this Activity for network updates every 500 ms with no minimum distance.
            // Later fixes only overwrite lat and lng through onLocationChanged.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,500, 0, this);
            if (location != null) {
                onLocationChanged(location);
            } else {
                location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    onLocationChanged(location);
                } else {
                    Toast.makeText(getBaseContext(), "Location can't be retrieved", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(getBaseContext(), "No Provider Found", Toast.LENGTH_SHORT).show();
        }
        showDistance();

    }

    public void changeOnlineOffline() {
        /*An instance of progress dialog is created */
        progressDialog = new ProgressDialog(GatePass_Activity.this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        RetrofitClient retrofit = new RetrofitClient();
        // The API client is rebuilt here, replacing the one made in onCreate.
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        String url = utils.getBaseurl() + "/api/admin/toogle_online";
        DeCryptor decryptor = new DeCryptor();
        String enctoken = sharedPrefManager.getSPToken();
        String tokenval = decryptor.doDecryption(enctoken, GatePass_Activity.this);
        Call<ResponseBody> responseBodyCall = apiInterface.changeIsonline(tokenval, url);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                // The server toggles the state and returns the new one. A body of "1" means online
                // and anything else offline. The result is saved with setIsonline, so the next
                // screen starts from it.
                if (response.code() == 200) {
                    String state = null;
                    try {
                        state = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (state.equals("1")) {
                        imgonoff.setImageResource(R.drawable.green);
                        imgonoff.setTag("on");
                        txtonoff.setText("Online");
                        utils.setIsonline("1");
                    } else {
                        imgonoff.setImageResource(R.drawable.circlered);
                        imgonoff.setTag("off");
                        txtonoff.setText("Offline");
                        utils.setIsonline("0");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("You need to enable GPS to perform this function, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                            }
                        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    private void showDistance() {
        Location targetLocation = new Location("");//provider name is unecessary
        targetLocation.setLatitude(lat);
        targetLocation.setLongitude(lng);
        Location targetLocation1 = new Location("");//provider name is unecessary
        targetLocation1.setLatitude(latitude);
        targetLocation1.setLongitude(longitude);
        float distanceInMeters = targetLocation.distanceTo(targetLocation1);
        int distance = (int) distanceInMeters;
        float dist = (float) distance;
        float totalDistanceInKm = dist / 1000;
        // The distance is truncated to whole metres before it is compared. For example, 150.7 m
        // becomes 150, which is over 100, so going online is refused. 100.9 m becomes 100, which
        // is not over 100, so the toggle goes ahead.
        if (Float.compare(distanceInMeters, 50) > 0) {
            String formattedDouble = String.format("%.2f", totalDistanceInKm);
        } else {
            String formattedDouble = "0";
        }
        int alloweddistance = 100;
        //code to generate alert if the device is outside the geofence area

        if (distance > alloweddistance) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Sorry , you cannot change to online mode without reaching the premises...")
                    .setCancelable(false)
                    .setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.cancel();
                                }
                            });

            final AlertDialog alert = builder.create();
            alert.show();
        } else {
            //change online offline state
            changeOnlineOffline();
        }
    }
    /**
     * Only prompts for GPS. It does not stop the permission and location steps that follow it.
     */
    public void statusCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            buildAlertMessageNoGps();
    }
    @Override
    public void onLocationChanged(Location location) {
        lng=location.getLongitude();
        lat=location.getLatitude();
    }

}

/*
 * Lists asset transfers (gate passes) and lets the user look one up by reference, typed, submitted
 * or scanned as a barcode, then shows its issuing and receiving details, its assets and its
 * signature state. Signing runs as a chain: a signature pad dialog saves a bitmap to a file,
 * addimage uploads it to the URL taken from the last lookup, updateassettransfer attaches the
 * upload to the transfer identified by hashid, and a fresh getAssettransfer redraws the screen.
 * The fields trid, hashid, sign, filepath and the two signature URLs carry state between these
 * steps, so a lookup must succeed before either sign button appears.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Activity.CaptureActivityPortait;
import com.lorsarix.lorsarix.Adapter.Gatepass_assetlist_adapter;
import com.lorsarix.lorsarix.Adapter.Transferlist_adapter;
import com.lorsarix.lorsarix.Model.AssetTransferImage;
import com.lorsarix.lorsarix.Model.Asset_transfer_list;
import com.lorsarix.lorsarix.Model.Asset_transfer_response;
import com.lorsarix.lorsarix.Model.Asset_transferdat;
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
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
 * A simple {@link Fragment} subclass.
 */
public class Gatepass_main_activity extends Fragment {
    /**
     * Detail labels filled by getAssettransfer; the ones with "re" after "txt" show the receiving
     * side (set from the Receving getters), the plain ones the issuing side.
     */
    TextView txtdate,txtsignindt,txtsignoutdt,txtcreateddate,txtstatus,txttransferstatus,txtreturndate,txtapprovedate,txttype,txtperson,
            txtsignintime,txtrecompany,txtredivision,txtresection,txtreblock,txtrelocation,txtresubloc,txtsignouttime,txtcompany,txtdivision,
            txtsection,txtblock,txtlocation,txtsubloc,txtcreatedby,txtonoff;
    /**
     * txtsignout and txtsignin open the signature pad; imgoutsigned and imginsigned open an
     * existing signature image full size.
     */
    ImageView txtnew,txtsignout,txtsignin,imgoutsigned,imginsigned,imgonoff;
    RecyclerView upcomingevent_list,asset_rview;
    Dialog dialog;
    /**
     * linear2 holds the looked-up transfer's details and is hidden whenever a lookup fails, is
     * unapproved or finds nothing.
     */
    LinearLayout lytonoff,main,lytreceiving,lytreturndate,lytsignout,lytsignin,lytsignintime,lytsignouttime,linear2;
    NestedScrollView assetlyt;
    EditText edt_trref;
    Button btn_submit;
    /**
     * page is appended to the list URL for requests beyond the first; loading is set true when a
     * list request starts and false after a 200 response.
     */
    int page = 1;
    boolean loading = true;
    APIServices apiInterface;
    /**
     * Shared by the list, lookup, upload and update calls; each call that shows a dialog replaces
     * this reference.
     */
    ProgressDialog progressDialog;
    /**
     * hashid is the server id of the looked-up transfer and forms the update URL; trid is the most
     * recently requested reference and decides which lookup response may change the UI;
     * viewoutsign and viewinsign are URLs of existing signature images.
     */
    String hashid = "",trid ="",viewoutsign = "",viewinsign = "";
    /**
     * Rebuilt by every upload so an update request carries only the side just signed.
     */
    AssetTransferImage assetTransferImage = null;
    ImageRequestData imageRequestData = null;
    UpdateImageRequest updateImageRequest = null;
    Bitmap bitmap;
    /**
     * The two signature URLs are upload targets read from the lookup response; filepath is the
     * file written by the last saved signature.
     */
    String signinsignatureurl = "",filepath = "",signoutsignatureurl = "",base64Image = "";
    double latitude = 0.0;
    /**
     * Replaced by viewtransferlist on every call; holds the raw JSON objects handed to
     * Transferlist_adapter.
     */
    ArrayList<JsonObject> transferlist = new ArrayList<>();
    double longitude = 0.0;
    LocationManager locationManager;
    double lat=0.0,lng=0.0;
    String provider;
    AppUtils utils;
    SharedPrefManager sharedPrefManager;
    ImageView header;
    /**
     * Either "out" or "in", set when a signature is saved; read by the upload and update callbacks
     * to choose which side to fill and which button to hide.
     */
    String sign = "";
    Button gotoscan;

    public Gatepass_main_activity() {
        // Required empty public constructor
    }


    /**
     * Wires the views, starts loading the first page of the transfer list and attaches every
     * handler; no transfer detail is shown until a lookup succeeds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.gatepass_main_layout, container, false);
        utils = new AppUtils(getActivity());
        RetrofitClient retrofitClient = new RetrofitClient();
        sharedPrefManager = new SharedPrefManager(getActivity());
        // Retrofit service used by the list, lookup, upload and update calls, each of which passes
        // the decrypted saved token.
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        txtdate= view.findViewById(R.id.txtdate);
        upcomingevent_list = view.findViewById(R.id.upcomingevent_list);
        txtapprovedate= view.findViewById(R.id.txtapprovedate);
        txtreturndate= view.findViewById(R.id.txtreturndate);
        txttype= view.findViewById(R.id.txttype);
        txtsignout= view.findViewById(R.id.txtsignout);
        main= view.findViewById(R.id.main);
        assetlyt= view.findViewById(R.id.assetlyt);
        txtnew= view.findViewById(R.id.txtnew);
        txtsignin= view.findViewById(R.id.txtsignin);
        txtsignoutdt= view.findViewById(R.id.txtsignoutdt);
        txtsignindt= view.findViewById(R.id.txtsignindt);
        txtsignintime= view.findViewById(R.id.txtsignintime);
        txtsignouttime= view.findViewById(R.id.txtsignouttime);
        lytsignintime= view.findViewById(R.id.lytsignintime);
        txtcreatedby= view.findViewById(R.id.txtcreatedby);
        txtstatus= view.findViewById(R.id.txtstatus);
        txttransferstatus= view.findViewById(R.id.txttransferstatus);
        lytsignin= view.findViewById(R.id.lytsignin);
        imgoutsigned= view.findViewById(R.id.imgoutsigned);
        imginsigned= view.findViewById(R.id.imginsigned);
        lytsignout= view.findViewById(R.id.lytsignout);
        lytsignouttime= view.findViewById(R.id.lytsignouttime);
        lytreceiving= view.findViewById(R.id.lytreceiving);
        lytreturndate= view.findViewById(R.id.lytreturndate);
        linear2= view.findViewById(R.id.linear2);
        txtperson= view.findViewById(R.id.txtperson);
        edt_trref = view.findViewById(R.id.edt_transferid);
        txtrecompany= view.findViewById(R.id.txtrecompany);
        txtredivision= view.findViewById(R.id.txtredivision);
        txtresection= view.findViewById(R.id.txtresection);
        txtreblock= view.findViewById(R.id.txtreblock);
        txtrelocation= view.findViewById(R.id.txtrelocation);
        txtresubloc= view.findViewById(R.id.txtresublocation);
        btn_submit = view.findViewById(R.id.submit);
        gotoscan = view.findViewById(R.id.gotoscan);
        txtcompany= view.findViewById(R.id.txtcompany);
        txtdivision= view.findViewById(R.id.txtdivision);
        txtsection= view.findViewById(R.id.txtsection);
        txtblock= view.findViewById(R.id.txtblock);
        txtlocation= view.findViewById(R.id.txtlocation);
        txtsubloc= view.findViewById(R.id.txtsublocation);
        txtcreateddate= view.findViewById(R.id.txtcreateddate);

        asset_rview = view.findViewById(R.id.asset_rview);
        // The detail panel and all sign controls start hidden; getAssettransfer decides which to
        // reveal.
        linear2.setVisibility(View.GONE);
        asset_rview.setHasFixedSize(true);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        asset_rview.setLayoutManager(mLinearLayoutManager);

        txtsignout.setVisibility(View.INVISIBLE);
        txtsignin.setVisibility(View.INVISIBLE);
        lytsignin.setVisibility(View.GONE);
        lytsignintime.setVisibility(View.GONE);

        lytsignout.setVisibility(View.GONE);
        lytsignouttime.setVisibility(View.GONE);
        main.setVisibility(View.VISIBLE);
        upcomingevent_list.setHasFixedSize(true);
        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        upcomingevent_list.setLayoutManager(mLinearLayoutManager1);

        // Only page 1 is requested here; the list is loaded once per view creation.
        viewtransferlist(page);

        txtnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides this screen's content before handing a New_gatepass_request to
                // Utilities.changemainFragment.
                main.setVisibility(View.GONE);
                New_gatepass_request pj = new New_gatepass_request();
                Utilities.getInstance(getActivity()).changemainFragment(pj,"WorkOrder_mainFragment",getActivity());
            }
        });

        txtsignout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signature pad dialog for the sign-out side; it is not cancelable, so only its
                // clear or save button closes it.
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow()
                        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                dialog.setContentView(R.layout.signature_layout);
                dialog.setCancelable(false);
                Button clear = (Button) dialog.findViewById(R.id.sign_clear);
                Button save = (Button) dialog.findViewById(R.id.sign_save);
                final SignaturePad mSignaturePad = (SignaturePad) dialog.findViewById(R.id.signature_view);
                clear.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Clear wipes the pad and also closes the dialog, so it acts as cancel:
                        // nothing is saved or uploaded.
                        mSignaturePad.clearView();
                        dialog.dismiss();
                    }
                });

                save.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // When Utilities.unsigned returns true the handler stops and the dialog
                        // stays open for another try.
                        if (Utilities.unsigned(mSignaturePad, getActivity())) {
                            return;
                        }
                        bitmap = mSignaturePad.getSignatureBitmap();
                        try {
                            // The absolute path of the written file is what addimage uploads.
                            filepath = saveToInternalStorage(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                        byte[] imageBytes = baos.toByteArray();
                        base64Image = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                        // An upload starts only when a file path is present.
                        if (!filepath.equals("")) {
                            // addimage returns once the upload is enqueued; sign is read only
                            // inside its response callback.
                            addimage(signoutsignatureurl);
                            sign = "out";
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
                // Same flow as sign-out but for the sign-in side: the upload goes to
                // signinsignatureurl and sign is set to "in" before it starts.
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow()
                        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                dialog.setContentView(R.layout.signature_layout);
                dialog.setCancelable(false);
                Button clear = (Button) dialog.findViewById(R.id.sign_clear);
                Button save = (Button) dialog.findViewById(R.id.sign_save);
                final SignaturePad mSignaturePad = (SignaturePad) dialog.findViewById(R.id.signature_view);
                clear.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        mSignaturePad.clearView();
                        dialog.dismiss();
                    }
                });

                save.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        if (Utilities.unsigned(mSignaturePad, getActivity())) {
                            return;
                        }
                        bitmap = mSignaturePad.getSignatureBitmap();
                        try {
                            filepath = saveToInternalStorage(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                        byte[] imageBytes = baos.toByteArray();
                        base64Image = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                        if (!filepath.equals("")) {
                            sign = "in";
                            addimage(signinsignatureurl);
                        }
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        // Looks up on every edit, so typing a reference fires one request per keystroke;
        // getAssettransfer drops responses for any reference but the latest.
        edt_trref.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field also triggers a lookup, with an empty reference.
                getAssettransfer(edt_trref.getText().toString().trim());
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the previous result and the soft keyboard before validating.
                linear2.setVisibility(View.GONE);
                InputMethodManager inputManager = (InputMethodManager)
                        getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(edt_trref.getWindowToken(), 0);
                // Only a completely empty field is rejected here; text made of spaces passes and
                // is trimmed to an empty reference.
                if (edt_trref.getText().toString().equals("")) {
                    Toast.makeText(getActivity(),"Please enter Asset Transfer ID.", Toast.LENGTH_LONG).show();
                } else {
                    getAssettransfer(edt_trref.getText().toString().trim());
                }
            }
        });


        gotoscan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the portrait barcode scanner from the host activity; the scanned text
                // comes back through onActivityResult.
                IntentIntegrator integrator = new IntentIntegrator(getActivity());
                integrator.setPrompt("Scan barcode");
                integrator.setCaptureActivity(CaptureActivityPortait.class);
                integrator.setOrientationLocked(true);
                integrator.initiateScan();
            }
        });

        imginsigned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Full-screen viewer for the stored sign-in signature.
                final Dialog settingsDialog = new Dialog(getActivity(), android.R.style.Theme_Light);
                settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                settingsDialog.setContentView(R.layout.fullsizeimage);
                ImageView img = settingsDialog.findViewById(R.id.enlargedImage);
                ImageLoader imgloader =new ImageLoader(getActivity());
                DeCryptor decr = new DeCryptor();
                // The image URL takes the token as a query parameter: the decrypted value is split
                // on spaces and only its second word is appended, so "scheme abc" yields
                // "?token=abc".
                String token = decr.doDecryption(sharedPrefManager.getSPToken(),getActivity());
                String[] tokn = token.split(" ");
                imgloader.DisplayImage(viewinsign+"?token="+tokn[1], getActivity(),img);
                settingsDialog.show();
            }
        });

        imgoutsigned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same viewer for the sign-out signature, using viewoutsign.
                final Dialog settingsDialog = new Dialog(getActivity(), android.R.style.Theme_Light);
                settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                settingsDialog.setContentView(R.layout.fullsizeimage);
                ImageView img = settingsDialog.findViewById(R.id.enlargedImage);
                ImageLoader imgloader =new ImageLoader(getActivity());
                DeCryptor decr = new DeCryptor();
                String token = decr.doDecryption(sharedPrefManager.getSPToken(),getActivity());
                String[] tokn = token.split(" ");
                imgloader.DisplayImage(viewoutsign+"?token="+tokn[1], getActivity(),img);
                settingsDialog.show();

            }
        });
        return view;
    }

    /**
     * Uploads the file at filepath as multipart field "file" to signurl. On 200 or 201 it copies
     * the returned caption, file, folder and time into a new ImageRequestData, attaches it with
     * the logged-in user's id to the out or in side chosen by sign, then calls
     * updateassettransfer. Other status codes and failures only close the progress dialog.
     */
    public void addimage(String signurl) {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        File file = new File(filepath);
        imageRequestData = new ImageRequestData();
        updateImageRequest = new UpdateImageRequest();
        // Fresh objects per upload, so only the side being signed is set in the update request.
        assetTransferImage = new AssetTransferImage();

        // The part is sent as multipart/form-data regardless of the file's image format.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        DeCryptor decr = new DeCryptor();
        String token = decr.doDecryption(sharedPrefManager.getSPToken(),getActivity());
        Call<ImageResponse> call1 = apiInterface.addimage(token, body, signurl);
        call1.enqueue(new Callback<ImageResponse>() {
            @Override
            public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
                progressDialog.dismiss();
                // Both 200 and 201 count as a successful upload.
                if (response.code() == 201 || response.code() == 200) {
                    List<ImageRequestData> imglist = new ArrayList<>();
                    imageRequestData.setCaption(response.body().getCaption());
                    imageRequestData.setFile(response.body().getFile());
                    imageRequestData.setFolder(response.body().getFolder());
                    imageRequestData.setTime(response.body().getTime());
                    imglist.add(imageRequestData);
                    // Any sign value other than "out" fills the sign-in side.
                    if(sign.equals("out")) {
                        assetTransferImage.setOutsignature(imageRequestData);
                        assetTransferImage.setSignoutby(utils.getLoginuserid());
                    } else {
                        assetTransferImage.setInsignature(imageRequestData);
                        assetTransferImage.setSigninby(utils.getLoginuserid());
                    }

                    updateassettransfer();

                }
            }
            @Override
            public void onFailure(Call<ImageResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null result means the request was not a scan, and it goes to the superclass again;
        // null contents mean the scan was cancelled.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null)
        {
            // if qrcode has nothing in it
            if (result.getContents() == null)
            {
                Toast.makeText(getActivity(), "Cancelled", Toast.LENGTH_SHORT).show();
            } else
                {
                // if qr contains data (the field's watcher looks it up)
                edt_trref.setText(result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }


    /**
     * Writes the bitmap into a new, uniquely named file from createImageFile and returns its
     * absolute path. Errors while writing are printed, not thrown; only a failure to create the
     * file reaches the caller.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) throws IOException {

        ContextWrapper cw = new ContextWrapper(getActivity());
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File directory = createImageFile(imageFileName);
        FileOutputStream fos = null;
        try {

            // The file has a .jpg suffix but receives PNG data; PNG is lossless, so the quality
            // argument of 100 has no effect.
            fos = new FileOutputStream(directory);

            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The stream is closed in finally whether or not compress threw.
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }

    /**
     * Creates an empty file in the app-specific external Pictures directory; File.createTempFile
     * inserts random digits between prefix and suffix, so two saves within the same second still
     * get different names.
     */
    private File createImageFile(String imageFileName) throws IOException {
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

    /**
     * Fetches one page of transfers and shows it in upcomingevent_list. Each call starts a new
     * list, so the adapter holds only the entries from the latest response. The progress dialog is
     * shown and dismissed only for page 1.
     */
    public void viewtransferlist(final int pageNumber) {
        transferlist = new ArrayList<>();
        loading = true;
        if(pageNumber == 1) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Loading");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        String url = utils.getBaseurl()+"api/admin/assets/transfer";
        if(pageNumber!=1) {
            // For later pages "&page=" plus the field page, not pageNumber, is appended.
            url = url+"&page="+page;
        }
        DeCryptor decr = new DeCryptor();
        String token = decr.doDecryption(sharedPrefManager.getSPToken(),getActivity());
        Call<JsonElement> call = apiInterface.viewtransferlist(url,token);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // For page 1, non-200 responses and failures only close the dialog, leaving the
                // list as it was.
                if(response.code() == 200) {
                    if(pageNumber== 1) {
                        progressDialog.dismiss();
                    }
                    // Entries are added only when the body is an object with a non-empty "data"
                    // array; otherwise no adapter is set.
                    if(response.body().isJsonObject()) {
                        JsonObject jsonobj = response.body().getAsJsonObject();
                        if(jsonobj.has("data")) {
                            if(jsonobj.get("data").isJsonArray()) {
                                JsonArray limsg = jsonobj.get("data").getAsJsonArray();
                                if(limsg.size() > 0) {
                                    for(int i=0;i<limsg.size();i++) {
                                        JsonObject jsonObject = limsg.get(i).getAsJsonObject();
                                        transferlist.add(jsonObject);
                                    }
                                    Transferlist_adapter adapter = new Transferlist_adapter(getActivity(), getActivity(), transferlist);
                                    upcomingevent_list.setAdapter(adapter);
                                }
                            }
                        }

                    }
                    loading = false;
                } else {
                    if(pageNumber== 1) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                if(pageNumber == 1) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Looks up one transfer by reference and renders it. It first hides every sign control so
     * nothing from the previous transfer stays visible, records the reference in the trid field,
     * then queries the transfer list filtered by search[ref]. Only the first item of the response
     * is shown.
     */
    public void getAssettransfer(String trid) {

        this.trid = trid;
        txtsignout.setVisibility(View.GONE);
        txtsignin.setVisibility(View.GONE);
        imgoutsigned.setVisibility(View.GONE);
        imginsigned.setVisibility(View.GONE);
        lytsignin.setVisibility(View.GONE);
        lytsignintime.setVisibility(View.GONE);
        lytsignouttime.setVisibility(View.GONE);
        lytsignout.setVisibility(View.GONE);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Captured so each response dismisses its own dialog even after a later lookup has
        // replaced progressDialog.
        final ProgressDialog lookupDialog = progressDialog;

        String url = utils.getBaseurl()+"api/admin/assets/transfer?search[ref]="+trid;
        DeCryptor decr = new DeCryptor();
        String token = decr.doDecryption(sharedPrefManager.getSPToken(),getActivity());
        Call<Asset_transfer_response> call = apiInterface.getAssetlistfortransfer(token,url);
        call.enqueue(new Callback<Asset_transfer_response>() {
            @Override
            public void onResponse(Call<Asset_transfer_response> call, Response<Asset_transfer_response> response) {
                lookupDialog.dismiss();
                // The parameter trid shadows the field; a response whose reference differs from
                // the field belongs to an older lookup and is dropped after closing its dialog.
                // Typing "AB" starts lookups for "A" and "AB"; the "A" response returns here.
                if (!trid.equals(Gatepass_main_activity.this.trid)) {
                    return;
                }
               if(response.code() == 200) {
                   if(response.body().getData().size() != 0) {
                       // A transfer still in "Requested" status is reported as not approved and
                       // its details stay hidden.
                       if(response.body().getData().get(0).getTransferStatus().equals("Requested")) {
                           linear2.setVisibility(View.GONE);
                           viewDialogBox("Gate Pass not approved.");
                       } else {
                           linear2.setVisibility(View.VISIBLE);
                           txtcreatedby.setText(response.body().getData().get(0).getUserId());
                           // created_datetime.date is parsed as "yyyy-MM-dd HH:mm:ss" (parse
                           // ignores any text after the seconds) and reformatted as "hh:mm a", so
                           // 14:05:00 becomes "02:05 PM" in an English locale. When the value is
                           // missing or unparseable, the creation date is followed by a space
                           // alone.
                           SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                           Date d = null;
                           SimpleDateFormat out = new SimpleDateFormat("hh:mm a");
                           String formattedDate = "";
                           if(response.body().getData().get(0).getCreated_datetime() != null && !response.body().getData().get(0).getCreated_datetime().isJsonNull()) {
                               String dt = response.body().getData().get(0).getCreated_datetime().getAsJsonObject().get("date").getAsString();
                               try {
                                   d = f.parse(dt);
                                   formattedDate = out.format(d);
                               } catch (ParseException e) {
                                   e.printStackTrace();
                               }
                           }
                           txtdate.setText(response.body().getData().get(0).getCreatedAt()+" "+formattedDate);
                           txtstatus.setText(response.body().getData().get(0).getStatus());
                           txttransferstatus.setText(response.body().getData().get(0).getTransferStatus());
                           // These three types hide the receiving section; every other type shows
                           // it.
                           if(response.body().getData().get(0).getTransferType().equals("General") || response.body().getData().get(0).getTransferType().equals("Transfer Returnable") || response.body().getData().get(0).getTransferType().equals("Transfer Repair")) {
                               lytreceiving.setVisibility(View.GONE);
                           } else {
                               lytreceiving.setVisibility(View.VISIBLE);
                           }
                           // The hashid from this lookup is the transfer that updateassettransfer
                           // targets.
                           hashid = response.body().getData().get(0).getId();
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
                           // A non-empty sign-out-by marks the transfer as signed out: its signer,
                           // time and image URL are shown and the sign-out button stays hidden.
                           if(response.body().getData().get(0).getSign_out_by()!=null && !response.body().getData().get(0).getSign_out_by().equals("")) {
                               lytsignouttime.setVisibility(View.VISIBLE);
                               lytsignout.setVisibility(View.VISIBLE);
                               txtsignoutdt.setText(response.body().getData().get(0).getSign_out_by());
                               imgoutsigned.setVisibility(View.VISIBLE);
                               txtsignouttime.setText(dateConversion(response.body().getData().get(0).getSign_out_time()));
                               txtsignout.setVisibility(View.GONE);
                               JsonObject imgj = new JsonObject();
                               JsonElement img =response.body().getData().get(0).getSign_out_image();
                               imgj = img.getAsJsonObject();
                               viewoutsign = imgj.get("url").getAsString();
                               // The sign-in section applies only to "Transfer Returnable"
                               // transfers or those with a returnable date that is not null, the
                               // text "null" or empty.
                               if(response.body().getData().get(0).getTransferType().equals("Transfer Returnable") || (response.body().getData().get(0).getReturnableDate() != null && !response.body().getData().get(0).getReturnableDate().equals("null") && !response.body().getData().get(0).getReturnableDate().equals(""))) {
                                   lytsignin.setVisibility(View.VISIBLE);
                                   if(response.body().getData().get(0).getSign_in_by()!=null && !response.body().getData().get(0).getSign_in_by().equals("")) {
                                       lytsignin.setVisibility(View.VISIBLE);
                                       lytsignintime.setVisibility(View.VISIBLE);
                                       txtsignindt.setText(response.body().getData().get(0).getSign_in_by());
                                       imginsigned.setVisibility(View.VISIBLE);
                                       JsonObject imgj1 = new JsonObject();
                                       JsonElement img1 = response.body().getData().get(0).getSign_in_image();
                                       imgj1 = img1.getAsJsonObject();
                                       viewinsign = imgj1.get("url").getAsString();
                                       txtsignintime.setText(dateConversion(response.body().getData().get(0).getSign_in_time()));
                                       txtsignin.setVisibility(View.INVISIBLE);
                                   } else {
                                       // Not yet signed in: the sign-in button appears only when
                                       // the status is transit or issued in any case and the saved
                                       // gate-pass sign-in setting is "1"; the sign-in image value
                                       // is then read as a plain string and kept as the upload
                                       // URL.
                                       if ((response.body().getData().get(0).getTransferStatus().equalsIgnoreCase("transit") || response.body().getData().get(0).getTransferStatus().equalsIgnoreCase("issued")) && utils.getGatepass_signin().equals("1")) {
                                           txtsignin.setVisibility(View.VISIBLE);
                                           signinsignatureurl = response.body().getData().get(0).getSign_in_image().getAsString();
                                           lytsignin.setVisibility(View.GONE);
                                           lytsignintime.setVisibility(View.GONE);
                                       }
                                   }
                               }
                           } else {
                               // Not yet signed out: the same status test with the sign-out
                               // setting. Because the sign-in branch sits under the signed-out
                               // case, sign-in is offered only after a sign-out is recorded.
                               if((response.body().getData().get(0).getTransferStatus().equalsIgnoreCase("transit") || response.body().getData().get(0).getTransferStatus().equalsIgnoreCase("issued")) && utils.getGatepass_signout().equals("1")) {
                                   txtsignout.setVisibility(View.VISIBLE);
                                   lytsignouttime.setVisibility(View.GONE);
                                   lytsignout.setVisibility(View.GONE);
                                   signoutsignatureurl = response.body().getData().get(0).getSign_out_image().getAsString();
                               }
                           }
                           // The return date row uses the same three-way emptiness test as above.
                           if(response.body().getData().get(0).getReturnableDate() != null && !response.body().getData().get(0).getReturnableDate().equals("null") && !response.body().getData().get(0).getReturnableDate().equals("")) {
                               txtreturndate.setText(response.body().getData().get(0).getReturnableDate());
                               lytreturndate.setVisibility(View.VISIBLE);
                           } else {
                               lytreturndate.setVisibility(View.GONE);
                           }
                           // The supplier id wins over the employee id; when both are empty,
                           // txtperson keeps its earlier text.
                           if(!response.body().getData().get(0).getSupplierId().equals("")){
                               txtperson.setText(response.body().getData().get(0).getSupplierId());
                           } else if(!response.body().getData().get(0).getEmployeeId().equals("")){
                               txtperson.setText(response.body().getData().get(0).getEmployeeId());
                           }
                           List<Asset_transfer_list> asset_list= response.body().getData().get(0).getAssetList();
                           Gatepass_assetlist_adapter adapter = new Gatepass_assetlist_adapter(getActivity(),getActivity(),asset_list);
                           asset_rview.setAdapter(adapter);
                       }
                   } else {
                       // Empty data and non-200 codes both read as no gate pass found.
                       linear2.setVisibility(View.GONE);
                       viewDialogBox("No Gate Pass found.");
                   }
               } else {
                   linear2.setVisibility(View.GONE);
                   viewDialogBox("No Gate Pass found.");
               }
            }

            @Override
            public void onFailure(Call<Asset_transfer_response> call, Throwable t) {
                lookupDialog.dismiss();
                if (!trid.equals(Gatepass_main_activity.this.trid)) {
                    return;
                }
                // On network failure the details are hidden without a message.
                linear2.setVisibility(View.GONE);
            }
        });
    }

    /**
     * This converts "yyyy-MM-dd HH:mm:ss" into "dd MMM , yyyy HH:mm:ss" with English month names.
     * It returns "" when parsing fails.
     */
    public String dateConversion(String dt) {
        String finalpresentdate = "";
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.US);
        // MMM with Locale.US gives three-letter English month names, so month 03 becomes "Mar";
        // the time is kept in 24-hour form.
        SimpleDateFormat dateformat = new SimpleDateFormat("dd MMM , yyyy HH:mm:ss",Locale.US);
        Date ds = null;
        try {
            ds = f.parse(dt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(ds != null) {
            finalpresentdate = dateformat.format(ds);
        }
        return  finalpresentdate;
    }

    /**
     * Sends assetTransferImage to the transfer at hashid. Only 201 counts as success: it toasts,
     * hides the button for the side in sign and runs getAssettransfer(trid) so the screen shows
     * the new signature. A 422 shows the first entry of the body's "errors" array in a dialog; any
     * other code shows a failure toast.
     */
    public void updateassettransfer() {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String url = utils.getBaseurl()+"api/admin/assets/transfer/"+hashid;
        DeCryptor decr = new DeCryptor();
        String token = decr.doDecryption(sharedPrefManager.getSPToken(),getActivity());
        Call<ResponseBody> call = apiInterface.assettransferimage(token,url,assetTransferImage);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                progressDialog.dismiss();
                if(response.code() == 201) {
                    Toast.makeText(getActivity(),"Asset Transfer Details updated..",Toast.LENGTH_LONG).show();
                    if(sign.equals("out")) {
                        txtsignout.setVisibility(View.INVISIBLE);
                    } else if(sign.equals("in")) {
                        txtsignin.setVisibility(View.INVISIBLE);
                    }
                    // Reloading is what reveals signer, time and image for the side just signed.
                    getAssettransfer(trid);
                } else if (response.code() == 422) {
                    String errorResponse = null;
                    try {
                        // An OkHttp response body can be read only once, so it is kept as a string
                        // before parsing.
                        errorResponse = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null) {
                        String errmsg = "";
                        // If the body lacks errors[0].message, the dialog shows an empty message.
                        try {
                            JSONObject jsb = new JSONObject(errorResponse);
                            JSONArray jsbarr = jsb.getJSONArray("errors");
                            JSONObject jsbobj = jsbarr.getJSONObject(0);
                            errmsg = jsbobj.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reuses the shared dialog field, as viewDialogBox does, so the OK handler
                        // can reach it.
                        dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow()
                                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.singledialog);
                        dialog.setCancelable(false);
                        Button ok = (Button) dialog.findViewById(R.id.ok);
                        TextView msg = dialog.findViewById(R.id.errormsg);
                        msg.setText(errmsg);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        dialog.show();
                    }
                } else {
                    Toast.makeText(getActivity(),"Failed to Sign..",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Shows msg in a non-cancelable single-button dialog that its OK button cancels. The instance
     * goes into the shared dialog field, so a later call replaces the reference the earlier OK
     * handler uses.
     */
    public void viewDialogBox(String msg) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.singledialog);
        dialog.setCancelable(false);
        Button ok = (Button) dialog.findViewById(R.id.ok);
        TextView errormsg = dialog.findViewById(R.id.errormsg);
        errormsg.setText(msg);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }
}

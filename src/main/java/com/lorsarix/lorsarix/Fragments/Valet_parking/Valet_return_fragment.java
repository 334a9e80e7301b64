/*
 * Shows one valet-parking record passed in through the fragment arguments, and lets staff complete
 * its return. The arguments fill the views and a carousel of body images with the front image
 * first. If the status is not yet "Returned", the parked duration and a fee by vehicle type are
 * computed. Complaint photos move from the camera or gallery launchers through setimageprofile,
 * getuploadurl and addimage into complaintimagelist. updaterequest then sends that list with the
 * fee, payment mode and remarks. A record already returned is shown read-only, with its stored
 * values and complaint image URLs.
 */
package com.lorsarix.lorsarix.Fragments.Valet_parking;

import static android.app.Activity.RESULT_OK;
import static android.graphics.Color.TRANSPARENT;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Activity.CustomGridview;
import com.lorsarix.lorsarix.Model.Image;
import com.lorsarix.lorsarix.Model.ImageResponse;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Gridadapterfor_memoryimage;
import com.lorsarix.lorsarix.Utilities.ImageCompressor;
import com.lorsarix.lorsarix.Utilities.ImageLoader;
import com.lorsarix.lorsarix.Utilities.ImageOrientation;
import com.lorsarix.lorsarix.Utilities.ImageView_listAdapter;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.Utilities.Utility;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.zxing.integration.android.IntentIntegrator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the view references, the values copied from the arguments, and the lists built up while
 * complaint photos are uploaded, all shared by the callbacks below.
 */
public class Valet_return_fragment extends Fragment {
    ImageView imgcar,btnguestcall,btnright,btnleft,uploadphoto,btnreturnedcall,btnparkedcall;
    Button btnsave;
    TextView txtbody,txtvaluables,carno,txtcarname,ownername,txttag,txtreturnedby,txtparkedby,edtmode;
    RelativeLayout lytreturnedby;
    String vehicletype="";String guesttype="";
    APIServices apiInterface;int imageposition=0;
    AppUtils utils; Spinner txtmode; TextView txtduration, txtarea;
    SharedPrefManager sharedPrefManager;ImageLoader imageLoader;
    String[] paymentmode = {"Cash", "Online", "Card"};
    /**
     * complaintimagelist gets one entry per upload the server accepted, and updaterequest sends
     * it. imageurl holds the upload target fetched by getuploadurl, which addimage reads next.
     */
    EditText txtremarks,txtcomplaints,txtamount;CustomGridview imggridview;List<Image> complaintimagelist=new ArrayList<>(); ProgressDialog progressDialogimageupload;String imageurl="";
    /**
     * filePath is the file that addimage uploads. createImageFile sets it for the camera; the
     * gallery callback sets it to a cache copy. complaintimagebitmap feeds the grid shown before
     * the record is returned.
     */
    Image imageRequestData=null;String filePath="";List<String> complaintimages =new ArrayList<>();List<String> bodyimages = new ArrayList<>();List<Bitmap> complaintimagebitmap=new ArrayList<>();
    /**
     * Format that createdat must match, for example "05 Mar, 2024 02:30 PM". The duration is
     * computed with it.
     */
    LinearLayout taglyt;DateFormat simpleDateFormat = new SimpleDateFormat("dd MMM, yyyy hh:mm a", Locale.US);String id_2 = "";String frontimage="";
    String vehicleno="";String guestname="";String tagno="";String createdat="";String valetid="";String parkedbyphone="";String returnedbyphone="";
    private static final int MY_CAMERA_PERMISSION_CODE = 90;private static final int CAMERA_REQUEST = 1888;
    static byte[] byteArray; static String ConvertImage=""; static ByteArrayOutputStream byteArrayOutputStream;
    /**
     * The three launchers are registered in onViewCreated. They must be registered there, before
     * the fragment is started, for launch() to work later.
     */
    Uri imageuri;ActivityResultLauncher<String[]> permissionLauncher;ActivityResultLauncher<Uri> cameraLauncher;ActivityResultLauncher<String> galleryLauncher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout and builds the helpers and the Retrofit service. All view
        // wiring waits for onViewCreated.
        View rootview = inflater.inflate(R.layout.valetreturn_layout, container, false);
        utils = new AppUtils(getActivity());
        sharedPrefManager = new SharedPrefManager(getActivity());
        apiInterface = com.lorsarix.lorsarix.connection.RetrofitClient.getClient().create(APIServices.class);
        return rootview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imgcar=view.findViewById(R.id.imgcar);btnsave=view.findViewById(R.id.btnsave);btnleft=view.findViewById(R.id.btnleft);btnright=view.findViewById(R.id.btnright);edtmode=view.findViewById(R.id.edtmode);
        txtbody=view.findViewById(R.id.txtbody);txtvaluables=view.findViewById(R.id.txtvaluables);btnguestcall=view.findViewById(R.id.btnguestcall);uploadphoto=view.findViewById(R.id.uploadphoto);carno=view.findViewById(R.id.carno);
        btnreturnedcall=view.findViewById(R.id.btnreturnedcall);btnparkedcall=view.findViewById(R.id.btnparkedcall);lytreturnedby=view.findViewById(R.id.lytreturnedby);txtreturnedby=view.findViewById(R.id.txtreturnedby);txtremarks=view.findViewById(R.id.txtremarks);txtcomplaints=view.findViewById(R.id.txtcomplaint);txtamount=view.findViewById(R.id.txtamount);txtduration=view.findViewById(R.id.txtduration);
        txtcarname=view.findViewById(R.id.txtcarname);ownername=view.findViewById(R.id.ownername);taglyt=view.findViewById(R.id.taglyt);
        txttag=view.findViewById(R.id.txttag);txtparkedby=view.findViewById(R.id.txtparkedby);txtmode=view.findViewById(R.id.txtmode);txtarea=view.findViewById(R.id.txtarea);imggridview=view.findViewById(R.id.imggridView);
        // The arguments bundle is required. tag_number, parkedbyphone and returnedbyphone must be
        // non-null, because equals is called on them below.
        valetid=getArguments().getString("id");frontimage=getArguments().getString("imageurl");createdat=getArguments().getString("createdat");vehicleno=getArguments().getString("vehicle_number");guestname=getArguments().getString("guest_name");guesttype=getArguments().getString("guest_type");parkedbyphone=getArguments().getString("parkedbyphone");returnedbyphone=getArguments().getString("returnedbyphone");
        tagno=getArguments().getString("tag_number");vehicletype=getArguments().getString("vehicle_type");carno.setText(vehicleno);txtcarname.setText(getArguments().getString("vehicleinfo"));
        txtbody.setText(getArguments().getString("bodyinfo"));txtvaluables.setText(getArguments().getString("valuables"));txtparkedby.setText(getArguments().getString("parkedby"));txtarea.setText(getArguments().getString("area"));
        // The bundle must carry a non-null "bodyimages" list, since addAll would throw on null.
        bodyimages.addAll(getArguments().getStringArrayList("bodyimages"));
        ownername.setText(guestname);
        // An empty tag hides its row with INVISIBLE, so the row still keeps its space in the
        // layout.
        if(!tagno.equals("")){txttag.setText(tagno);}else{taglyt.setVisibility(View.INVISIBLE);}
        if(parkedbyphone.equals("")){btnparkedcall.setVisibility(View.GONE);}else{btnparkedcall.setVisibility(View.VISIBLE);}
        if(returnedbyphone.equals("")){btnreturnedcall.setVisibility(View.GONE);}else{btnreturnedcall.setVisibility(View.VISIBLE);}
        // Rebuilds bodyimages with frontimage at index 0, followed by the passed URLs. With two
        // passed URLs the carousel holds three images, indexes 0 to 2.
        List<String> tempurls = bodyimages;bodyimages = new ArrayList<>();bodyimages.add(frontimage);for(int i=0;i<tempurls.size();i++){bodyimages.add(tempurls.get(i));}
        // A one-element array, so the click lambdas below can change the current index; a plain
        // local would have to stay effectively final.
        final int[] position = {0};
        imageLoader=new ImageLoader(getActivity());
        // Starts on the front image with the left arrow hidden. The right arrow is also hidden
        // when the front image is the only one.
        imageLoader.DisplayImage(bodyimages.get(position[0]),getActivity(),imgcar);if(position[0]==0){btnleft.setVisibility(View.INVISIBLE);}else{btnleft.setVisibility(View.VISIBLE);}
        if(position[0]==bodyimages.size()-1){btnright.setVisibility(View.INVISIBLE);}else{btnright.setVisibility(View.VISIBLE);}
        btnleft.setOnClickListener(v -> {
            // Steps back one image and redraws. Both arrows are then re-evaluated, so arriving at
            // index 0 hides left, and leaving the last index shows right again.
            if(position[0] > 0){position[0]=position[0]-1;imageLoader=new ImageLoader(getActivity());imageLoader.DisplayImage(bodyimages.get(position[0]),getActivity(),imgcar);
                if(position[0]==0){btnleft.setVisibility(View.INVISIBLE);}else{btnleft.setVisibility(View.VISIBLE);}
                if(position[0]==bodyimages.size()-1){btnright.setVisibility(View.INVISIBLE);}else{btnright.setVisibility(View.VISIBLE);}
            }
        });
        btnright.setOnClickListener(v -> {
            // Mirrors the left handler. At the last index, size minus one, the right arrow is
            // hidden.
            if(position[0] < bodyimages.size()-1){position[0]=position[0]+1;imageLoader=new ImageLoader(getActivity());imageLoader.DisplayImage(bodyimages.get(position[0]),getActivity(),imgcar);
                if(position[0]==0){btnleft.setVisibility(View.INVISIBLE);}else{btnleft.setVisibility(View.VISIBLE);}
                if(position[0]==bodyimages.size()-1){btnright.setVisibility(View.INVISIBLE);}else{btnright.setVisibility(View.VISIBLE);}
            }
        });
        //permisson
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            // Either permission being granted counts as success. The callback only shows a toast,
            // so the user must pick the photo option again to continue.
            Boolean cameraGranted = result.getOrDefault(android.Manifest.permission.CAMERA, false);
            Boolean storageGranted = result.getOrDefault(android.Manifest.permission.READ_MEDIA_IMAGES, false);
            if (cameraGranted || storageGranted) {
                Toast.makeText(getContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "Permissions denied", Toast.LENGTH_SHORT).show();
            }
        });

        //camera
        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.TakePicture(),
                success -> {
                    // filePath was set by createImageFile before the camera opened. The photo is
                    // decoded, corrected for orientation, and written back at JPEG quality 100 to
                    // the same path. addimage then uploads the corrected file.
                    if (success) {Bitmap originalbitmap = BitmapFactory.decodeFile(filePath);Bitmap image = ImageOrientation.checkOrientation(getActivity(),filePath,originalbitmap);new File(filePath).delete();
                        try (FileOutputStream fos = new FileOutputStream(filePath)) {image.compress(Bitmap.CompressFormat.JPEG,100, fos);} catch (IOException e) {throw new RuntimeException(e);}setimageprofile(image);
                    }
                }
        );
        //gallery
        galleryLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                uri -> {
                    // Copies the picked content into the cache, so that filePath names a real file
                    // for addimage. A failed copy becomes a RuntimeException.
                    if (uri != null) {File filefromuri=null;try {filefromuri = getFileFromUri(requireContext(),uri);} catch (IOException e) {throw new RuntimeException(e);}
                        filePath=filefromuri.getAbsolutePath();
                        // This bitmap only decides whether an upload starts. If getBitmap fails it
                        // stays null, and setimageprofile then does nothing.
                        Bitmap bitmap =null;try {
                            bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(),uri);
                        } catch (IOException e) {e.printStackTrace();}
                        setimageprofile(bitmap);
                    }
                }
        );
        btnguestcall.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed. The number is read from the arguments at the time of the click.
            Intent intent = new Intent(Intent.ACTION_DIAL);intent.setData(Uri.parse("tel:" + getArguments().getString("mobile_number")));getActivity().startActivity(intent);
        } });
        btnparkedcall.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {
            Intent intent = new Intent(Intent.ACTION_DIAL);intent.setData(Uri.parse("tel:" + parkedbyphone));getActivity().startActivity(intent);
        } });
        btnreturnedcall.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {
            Intent intent = new Intent(Intent.ACTION_DIAL);intent.setData(Uri.parse("tel:" + returnedbyphone));getActivity().startActivity(intent);
        } });

        // Formatting the current time and parsing it back drops the seconds, so both dates have
        // minute precision. A createdat that does not match the format throws.
        Date createdtime=null;Date currentdate=null;try {createdtime = simpleDateFormat.parse(createdat);currentdate=simpleDateFormat.parse(simpleDateFormat.format(Calendar.getInstance().getTime()));} catch (ParseException e) {throw new RuntimeException(e);}
        long differ = currentdate.getTime() - createdtime.getTime();
        // Splits the difference into whole days, hours within the day and minutes within the hour.
        // For example, 26 h 30 min gives "1d  2h  30 m".
        long minutes = TimeUnit.MILLISECONDS.toMinutes(differ) % 60;long hours = TimeUnit.MILLISECONDS.toHours(differ) % 24;long days = TimeUnit.MILLISECONDS.toDays(differ);txtduration.setText(days+"d  "+hours+"h  "+minutes+" m");
        // The bundle must contain "status". A returned record hides saving and the spinner,
        // disables the inputs, and shows the stored values instead of computed ones.
        if(getArguments().getString("status").equals("Returned")){
            btnsave.setVisibility(View.GONE);txtmode.setVisibility(View.GONE);edtmode.setVisibility(View.VISIBLE);txtremarks.setEnabled(false);txtcomplaints.setEnabled(false);txtamount.setEnabled(false);
            lytreturnedby.setVisibility(View.VISIBLE);txtreturnedby.setText(getArguments().getString("returned"));txtamount.setText(getArguments().getString("amount"));
            edtmode.setText(getArguments().getString("payment_mode"));txtduration.setText(getArguments().getString("duration"));txtremarks.setText(getArguments().getString("remarks"));txtcomplaints.setText(getArguments().getString("complaint"));
            // Complaint images come as URLs from the arguments and are shown through
            // ImageView_listAdapter. Photo upload is hidden, so nothing new can be added.
            complaintimages.addAll(getArguments().getStringArrayList("complaintimages"));uploadphoto.setVisibility(View.GONE);
            if(complaintimages.size()>0){
                ImageView_listAdapter customGridViewAdapter = new ImageView_listAdapter( getActivity(), complaintimages );
                imggridview.setAdapter(customGridViewAdapter);imggridview.refreshDrawableState();
            }
        }else{float amount=0f;float hh = 0f;hh=(days*24)+hours+(minutes/100f);
            if(vehicletype!=null){
                // Vehicle type is matched ignoring case. Any other type, or a null one, leaves
                // amount at 0.
                if(vehicletype.equalsIgnoreCase("2 wheeler")){
                    // Tiers for two-wheelers: up to 4 h is 30, up to 8 h is 40, up to 12 h is 60,
                    // up to 24 h is 90. For example, hh 5.15 falls in the second tier and gives
                    // 40.
                    if(hh<=4){
                        amount=30;
                    }else if(hh>4&&hh<=8){
                        amount=40;
                    }else if(hh>8&&hh<=12){
                        amount=60;
                    }else if(hh>12&&hh<=24){
                        amount=90;
                    }else if(hh>24){
                        // each started hour beyond 24 adds 10
                        float ff=hh-24;int multiply=((int) ff);
                        float min1=0;float temp=0;
                        temp=90+multiply*10;
                        // Worked example: hh 26.30 gives ff 2.3, multiply 2 and temp 90+20 = 110.
                        // min1 is 0.3, so one more 10 is added, giving 120. hh 26.00 stays at 110.
                        min1=ff-multiply;
                        if(min1>0){
                            temp=temp+10;
                        }
                        amount=temp;
                    }
                }else if(vehicletype.equalsIgnoreCase("4 wheeler")){
                    // Tiers for four-wheelers: up to 4 h is 50, up to 8 h is 70, up to 12 h is
                    // 120, up to 24 h is 175.
                    if(hh<=4){
                        amount=50;
                    }else if(hh>4&&hh<=8){
                        amount=70;
                    }else if(hh>8&&hh<=12){
                        amount=120;
                    }else if(hh>12&&hh<=24){
                        amount=175;
                    }else if(hh>24){
                        float ff=hh-24;int multiply=((int) ff);
                        float min1=0;float temp=0;
                        // Same overflow rule as for two-wheelers, on a base of 175. For example,
                        // hh 25.10 gives 175+10 for the whole hour, plus 10 for the leftover
                        // minutes, making 195.
                        temp=175+(multiply*10);
                        min1=ff-multiply;
                        if(min1>0){
                            temp=temp+10;
                        }
                        amount=temp;
                    }
                }
            }
            // A staff guest pays nothing whatever the tier. guesttype must be non-null here, since
            // equalsIgnoreCase is called on it.
            if (guesttype.equalsIgnoreCase("staff")){
                amount=0;
            }
            // The amount is shown as float text, for example "120.0". updaterequest sends this
            // text, so an edit made in the field replaces the computed fee.
            txtamount.setText(String.valueOf(amount));
        }
        uploadphoto.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { selectimage(); } });
        // The enlarged view always shows frontimage, whichever carousel image is on screen at the
        // time.
        imgcar.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {
            final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light);dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.fullsizeimage);ImageView imageView = (ImageView) dialog.findViewById(R.id.enlargedImage);
            ImageLoader imageLoader = new ImageLoader(getActivity());imageLoader.DisplayImage(frontimage,getActivity(),imageView);dialog.show();
        }});
        //mode spinner
        ArrayAdapter aa = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, paymentmode);aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        txtmode.setAdapter(aa);btnsave.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { updaterequest(); } });
    }
    /**
     * First step of an upload: asks the server for an upload target. The progress dialog stays
     * open across addimage, and only addimage's callback or an error here dismisses it.
     */
    public void getuploadurl(){
        progressDialogimageupload = new ProgressDialog(getActivity());progressDialogimageupload.setMessage("Loading");progressDialogimageupload.setCancelable(false);progressDialogimageupload.show();
        String url = utils.getBaseurl()+"api/admin/valet_parking/complaint_images";String auth = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<ResponseBody> call = apiInterface.getimageurl(auth,url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    // The raw body text becomes imageurl, and addimage is called from this
                    // response. Reading the body can throw IOException, which closes the dialog
                    // and shows the error toast.
                    try { imageurl = response.body().string();addimage(); } catch (IOException e) { e.printStackTrace();progressDialogimageupload.dismiss();Toast.makeText(getActivity(), "Error uploading image..", Toast.LENGTH_LONG).show(); }
                } else {progressDialogimageupload.dismiss();Toast.makeText(getActivity(), "Error uploading image..", Toast.LENGTH_LONG).show();}
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {progressDialogimageupload.dismiss();Toast.makeText(getActivity(), "Error uploading image..", Toast.LENGTH_LONG).show();}
        });
    }
    /**
     * Uploads the file at filePath after resizing. On 200 or 201, the returned image data goes
     * into complaintimagelist, which is sent by updaterequest. The resized copy that was sent
     * goes into complaintimagebitmap for the grid, so the two lists grow in step.
     */
    public void addimage() {
        File originalFile = new File(filePath);final String filename = originalFile.getName();
        // The resized copy, not the original at filePath, is the file uploaded and later decoded
        // for the grid.
        final String filePathresize = ImageCompressor.resizeAndCompressImageBeforeSend(getActivity(), filePath, filename);final File finalFile = new File(filePathresize);
        // A fresh Image object for each upload, filled only when the server replies with 200 or
        // 201.
        imageRequestData = new Image();RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), finalFile);
        String auth = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        // The server receives the file under the form field "file", with the resized file's name.
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", finalFile.getName(), requestBody);
        Call<ImageResponse> call = apiInterface.addimage(auth,fileToUpload,imageurl);
        call.enqueue(new Callback<ImageResponse>() {
            @Override
            public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
                progressDialogimageupload.dismiss();
                if (response.code() == 201||response.code() == 200) {imageRequestData.setCaption(response.body().getCaption());imageRequestData.setFile(response.body().getFile());
                    imageRequestData.setFolder(response.body().getFolder());imageRequestData.setTime(response.body().getTime());complaintimagelist.add(imageRequestData);
                    // The grid adapter is rebuilt from the whole bitmap list after each success,
                    // so all uploaded photos stay visible.
                    complaintimagebitmap.add(BitmapFactory.decodeFile(filePathresize));Gridadapterfor_memoryimage customGridViewAdapter = new Gridadapterfor_memoryimage( getActivity(), complaintimagebitmap );
                    imggridview.setAdapter(customGridViewAdapter);imggridview.refreshDrawableState();
                } else {Toast.makeText(getActivity(), "Error uploading image..", Toast.LENGTH_LONG).show();}
            }
            @Override
            public void onFailure(Call<ImageResponse> call, Throwable t) {
                progressDialogimageupload.dismiss();
                // Two toasts are shown: the failure's own message, or its toString when the
                // message is null, then a generic error.
                Toast.makeText(getActivity(), t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_LONG).show();
                Toast.makeText(getActivity(), "Error uploading image..", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Resolves a content URI to a file path through the MediaStore DATA column, reading the first
     * row. Only the requestCode 1000 branch of onActivityResult uses it.
     */
    public String getPath(Uri uri,Context context ) {
        String[] projection = { MediaStore.Images.Media.DATA };Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);cursor.moveToFirst();
        return cursor.getString(column_index);
    }
    /**
     * For content URIs it takes the DISPLAY_NAME column of the first row. If no name is found, for
     * any scheme, the URI's last path segment is used.
     */
    public String getFileName(Context context,Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index != -1) {
                        result = cursor.getString(index);
                    }
                }
            }
        }
        if (result != null) return result;
        return uri.getLastPathSegment();
    }
    /**
     * Copies the URI's content into a cache file named after the source, so it can be read as a
     * plain file. A file already there with the same name is overwritten.
     */
    public File getFileFromUri(Context context, Uri uri) throws IOException {
        String fileName = getFileName(context, uri);
        File cacheDir = context.getCacheDir();
        // Only the final name part is kept, so a name such as "a/../b.jpg" becomes "b.jpg".
        // String.valueOf turns a null name into "null".
        File tempFile = new File(cacheDir, new File(String.valueOf(fileName)).getName());
        String cachePath = cacheDir.getCanonicalPath() + File.separator;
        // The canonical path must stay under the cache directory. If it does not, the copy is
        // refused with an IOException.
        if (!tempFile.getCanonicalPath().startsWith(cachePath)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             OutputStream outputStream = new FileOutputStream(tempFile)) {
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1 KB chunks until read returns -1 at the end of the stream. The
            // try-with-resources closes both streams.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
        }
        return tempFile;
    }
    /**
     * Asks for both permissions in one system prompt. The result goes to permissionLauncher's
     * callback.
     */
    private void checkAndRequestPermissions() {
        // Request multiple permissions at once
        permissionLauncher.launch(new String[]{
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES
        });
    }
    /**
     * On API 33 and later, READ_MEDIA_IMAGES gates the gallery. Older versions leave the check to
     * Utility.checkPermission, and the gallery opens only when it returns true.
     */
    private void galleryIntent(){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
            if(getActivity().checkSelfPermission(android.Manifest.permission.READ_MEDIA_IMAGES)!= PackageManager.PERMISSION_GRANTED){
                checkAndRequestPermissions();
            }else{openGallery();}
        }else if (Utility.checkPermission(getActivity())) {openGallery();}
    }
    /**
     * Without camera permission it only requests permissions. The user must choose "Take Photo"
     * again after granting them.
     */
    private void cameraIntent(){
        if(getActivity().checkSelfPermission(Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
            checkAndRequestPermissions();
        }else{openCamera();}
    }
    private void openCamera() {
        File imageFile = null;
        try {imageFile = createImageFile();} catch (IOException e) {throw new RuntimeException(e);}
        // The URI comes from the app's FileProvider, whose authority is the package name plus
        // ".provider". The camera writes the photo to the file created just before.
        if (imageFile != null) {imageuri = FileProvider.getUriForFile(getActivity(), requireContext().getPackageName() + ".provider", imageFile);
            cameraLauncher.launch(imageuri);
        }
    }
    private void openGallery() {
        // Opens the picker for any image MIME type. The result goes to galleryLauncher's callback.
        galleryLauncher.launch("image/*");
    }
    /**
     * Shows the three-option chooser with a custom title view. The options are matched by their
     * label text, so renaming a label must also change the matching branch.
     */
    private void selectimage(){
        final CharSequence[] items = {"Take Photo", "Choose from Library","Cancel"};
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(contextThemeWrapper);
        View titleView = getLayoutInflater().inflate(R.layout.titlebar, null);builder.setCustomTitle(titleView);
        TextView titletxt=titleView.findViewById(R.id.titletxt);titletxt.setText("Upload Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    cameraIntent();
                } else if (items[item].equals("Choose from Library")) {
                    galleryIntent();
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName="JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds a unique suffix, so photos taken within the same second do not
        // collide. A null storage directory makes it use the default temporary directory.
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        // Side effect the camera callback relies on: it decodes and rewrites this exact path.
        filePath = imageFile.getAbsolutePath();
        return imageFile;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes any result to the ZXing scan parser first. Its return value is not used here.
        IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // Request code 1000 handles a gallery pick returned through this callback. Its path comes
        // from getPath instead of a cache copy.
        if(requestCode==1000){
                if (resultCode == RESULT_OK&&null!=data) {Uri selectedImageUri =data.getData();
                    filePath=getPath(selectedImageUri,getActivity());Bitmap bitmap =null;try {
                        bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(),selectedImageUri);
                    } catch (IOException e) {e.printStackTrace();}
                    setimageprofile(bitmap);
                }
        }
        else {if (requestCode == CAMERA_REQUEST &&requestCode == CAMERA_REQUEST&&resultCode == RESULT_OK) {
        // Same orientation fix and rewrite as the camera launcher callback, for a photo returned
        // under CAMERA_REQUEST.
        Bitmap originalbitmap = BitmapFactory.decodeFile(filePath);Bitmap image = ImageOrientation.checkOrientation(getActivity(),filePath,originalbitmap);new File(filePath).delete();
        try (FileOutputStream fos = new FileOutputStream(filePath)) {image.compress(Bitmap.CompressFormat.JPEG,100, fos);} catch (IOException e) {throw new RuntimeException(e);}setimageprofile(image);
         }
        }
    }
    /**
     * A null bitmap is ignored and nothing is uploaded.
     */
    public void setimageprofile(Bitmap bitmap){
        // Compresses the bitmap to JPEG quality 100 and keeps it as Base64 in static fields,
        // shared by all instances of this fragment.
        if(bitmap!=null) {byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);byteArray = byteArrayOutputStream.toByteArray();
            ConvertImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
            // The upload that follows reads the file at filePath, not this bitmap, so filePath
            // must already point at the image.
            getuploadurl();
        }
    }
    /**
     * Sends the return details for valetid. It uses its own local helpers and service rather than
     * the fields.
     */
    public void updaterequest(){
        AppUtils utils = new AppUtils(getActivity());SharedPrefManager sharedPrefManager = new SharedPrefManager(getActivity());APIServices apiInterface = RetrofitClient.getClient().create(APIServices.class);
        final ProgressDialog progressDialogsignup = new ProgressDialog(getActivity());progressDialogsignup.setMessage("Loading");progressDialogsignup.setCancelable(false);progressDialogsignup.show();
        String url = utils.getBaseurl()+"api/admin/valet_parking/valet_parking/"+valetid;String auth = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        // The fee, mode, remarks, complaint and duration are taken from the views as text.
        // complaintimagelist holds only the uploads that have succeeded so far.
        ValetRequestUpdate requestData = new ValetRequestUpdate(utils.getLoginuserid(),txtamount.getText().toString(),txtmode.getSelectedItem().toString(),txtremarks.getText().toString(),txtcomplaints.getText().toString(),txtduration.getText().toString(),complaintimagelist);
        Call<ResponseBody> call = apiInterface.updatevaletrequest(auth,url,requestData);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialogsignup.dismiss();
                // Only 201 counts as success. Any other code closes the progress dialog with no
                // message to the user.
                if (response.code() == 201) {
                    final Dialog dialog = new Dialog(getActivity());dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);dialog.getWindow().setBackgroundDrawable(new ColorDrawable(TRANSPARENT));
                    dialog.setContentView(R.layout.singledialog);dialog.setCancelable(false);Button ok = (Button) dialog.findViewById(R.id.ok);TextView errormsg = (TextView) dialog.findViewById(R.id.errormsg);
                    errormsg.setText("Valet Returned");
                    ok.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {
                        // Confirming replaces this screen with a fresh Valet_parking_mainfragment
                        // with empty arguments, using the tag "AssetInspection_MainFragment".
                        Fragment fragment = new Valet_parking_mainfragment();Bundle agrs = new Bundle();
                        fragment.setArguments(agrs);Utilities.getInstance(getActivity()).changemainFragment( fragment, "AssetInspection_MainFragment" , getActivity() );dialog.cancel();
                    }});dialog.show();
                } else {response.errorBody();}
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only closes the progress dialog, so the form stays as it was
                // and can be saved again.
                progressDialogsignup.dismiss();
            }
        });
    }
}

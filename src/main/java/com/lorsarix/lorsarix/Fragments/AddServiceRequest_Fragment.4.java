package com.lorsarix.lorsarix.Fragments;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import com.lorsarix.lorsarix.R;
import com.hootsuite.nachos.NachoTextView;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Form screen for entering a service request. The public static view fields let other classes
 * reach these views, and each call to initViews overwrites them with the newest instance's views.
 */
public class AddServiceRequest_Fragment extends Fragment {
    Button btn_saveevent;
    EditText edt_eventdesc, edt_notes;
    TextView edt_eventdate, edt_eventtime, label_assetstatus, label_subwork, label_jobtype;
    public static TextView txtassetselect;
    TextView custlabel, priority_label, wdept_label, reqby_label, div_label, subloc_label;
    public static AppCompatAutoCompleteTextView taskgroup, txtsubloc;
    public static AppCompatAutoCompleteTextView asset;
    ImageView img_add, scanbar, scanbar_subloc;
    public static LinearLayout lytasset;
    public static LinearLayout share_layout;
    LinearLayout lyt_asset, lyt_assetst;
    TextView reqtypelabel, txtassignto, txtsubwork, txtjobtype;
    LinearLayout lyt_problemlist, li_assignto, lyt_critic, lytsubwork, lytjobtype, lytworkdept, lytsubloc, lytfac;
    AppCompatAutoCompleteTextView txttosubloc;
    TextView txtworkdept, txtcritictype, taskreqdatetime, txtfacinspe, txt_division, txt_block, txt_section, txt_loc, txtpriority, txtasset, txtasset_status, txtreqtype;
    public static TextView custref;
    TextView txtuser1, txtuser2, txtuser3;
    LinearLayout edtgroup, li_custref;
    LinearLayout li_custsms, lyt_tosubloc, lyt_blocksec;
    CheckBox chk_custsms, chk_entrysms, chk_assignsms, chk_rejectsms, chk_finishsms;
    CheckBox chk_custemail, chk_entryemail, chk_assignemail, chk_rejectemail, chk_finishemail;
    Uri imageuri;
    File photoFile = null;
    String filePath;
    Button mike;
    NachoTextView txtproblemlist;
    static ImageView profileimag;
    RadioButton rb_notification;
    ImageView scanbar_tosubloc;

    /**
     * v must be the inflated form layout. findViewById returns null for any id that layout lacks.
     */
    private void initViews(View v) {
         priority_label = (TextView) v.findViewById(R.id.priority_label);
         wdept_label = (TextView) v.findViewById(R.id.wdept_label);
         subloc_label = (TextView) v.findViewById(R.id.subloc_label);
         div_label = (TextView) v.findViewById(R.id.div_label);
         reqby_label = (TextView) v.findViewById(R.id.reqby_label);
         label_assetstatus = (TextView) v.findViewById(R.id.label_assetstatus);
         label_subwork = (TextView) v.findViewById(R.id.label_subwork);
         label_jobtype = (TextView) v.findViewById(R.id.label_jobtype);
         reqtypelabel = (TextView) v.findViewById(R.id.reqtypelabel);

        lyt_blocksec = (LinearLayout) v.findViewById(R.id.lyt_blocksec);
        txt_division = (TextView) v.findViewById(R.id.txtdivisionselect);
        txt_block = (TextView) v.findViewById(R.id.txtblockselect);
        txt_section = (TextView) v.findViewById(R.id.txtsectionselect);
        txt_loc = (TextView) v.findViewById(R.id.txtlocationselect);
        lyt_tosubloc = (LinearLayout) v.findViewById(R.id.lyt_tosubloc);
        scanbar_tosubloc = (ImageView) v.findViewById(R.id.scanbar_tosubloc);
        txttosubloc = (AppCompatAutoCompleteTextView) v.findViewById(R.id.txttosubloc);
        lytfac = (LinearLayout) v.findViewById(R.id.lytfac);
        scanbar_subloc = (ImageView) v.findViewById(R.id.scanbar_subloc);
        txtproblemlist = (NachoTextView) v.findViewById(R.id.txtproblemlist);
          scanbar = (ImageView) v.findViewById(R.id.scanbar);
         profileimag = (ImageView) v.findViewById(R.id.profileimag);
         lytasset = (LinearLayout) v.findViewById(R.id.lytasset);
         txtassetselect = v.findViewById(R.id.txtassetselect);
         share_layout = (LinearLayout) v.findViewById(R.id.share_layout);
         txtasset = v.findViewById(R.id.txtasset);
         txtreqtype = v.findViewById(R.id.txtrequesttype);
         txtfacinspe = v.findViewById(R.id.txtfacinspe);
         mike =  v.findViewById(R.id.img_mike);

         custlabel =  v.findViewById(R.id.txt_custlabel);
        taskreqdatetime =  v.findViewById(R.id.txt_requesteddatetime);
        edt_eventdate = v.findViewById(R.id.edt_eventdate);
        custref = v.findViewById(R.id.ref);
        chk_custsms =  v.findViewById(R.id.chk_custsms);
        chk_custemail =  v.findViewById(R.id.chk_custemail);
         txtasset_status = v.findViewById(R.id.txtasset_status);
        edt_eventtime =  v.findViewById(R.id.edt_eventtime);
        taskgroup =  v.findViewById(R.id.taskgroup);
        txtsubloc = v.findViewById(R.id.txtsubloc);
        txtworkdept = v.findViewById(R.id.txtworkdept);
        txtassignto = v.findViewById(R.id.txtassignto);
        txtcritictype = v.findViewById(R.id.txtcritictype);
        txtsubwork = v.findViewById(R.id.txtsubwork);
        txtjobtype = v.findViewById(R.id.txtjobtype);
        edt_notes =  v.findViewById(R.id.edt_eventdesc);
        btn_saveevent =  v.findViewById(R.id.btn_saveevent);
        img_add = v.findViewById(R.id.img_add);
        lyt_problemlist = (LinearLayout) v.findViewById(R.id.lyt_problemlist);
        lytsubwork = (LinearLayout) v.findViewById(R.id.lytsubwork);
        lytjobtype = (LinearLayout) v.findViewById(R.id.lytjobtype);
        li_custsms = (LinearLayout) v.findViewById(R.id.li_customersms);
        lyt_asset = (LinearLayout) v.findViewById(R.id.lyt_asset);
        lyt_assetst = (LinearLayout) v.findViewById(R.id.lyt_assetst);
        lyt_critic = (LinearLayout) v.findViewById(R.id.lyt_critic);
        lytsubloc = (LinearLayout) v.findViewById(R.id.lyt_subloc);
        lytworkdept = (LinearLayout) v.findViewById(R.id.lyt_workdept);
        edtgroup = (LinearLayout) v.findViewById(R.id.btn_tgroup);
        rb_notification = (RadioButton) v.findViewById(R.id.radio_notification);
        li_assignto = (LinearLayout) v.findViewById(R.id.layoutassign);
        li_custref = (LinearLayout) v.findViewById(R.id.li_customerref);
        chk_entrysms = (CheckBox) v.findViewById(R.id.chk_entrysms);
        chk_entryemail = (CheckBox) v.findViewById(R.id.chk_entryemail);
        chk_assignsms = (CheckBox) v.findViewById(R.id.chk_assignsms);
        chk_assignemail = (CheckBox) v.findViewById(R.id.chk_assignemail);
        chk_rejectsms = (CheckBox) v.findViewById(R.id.chk_rejectsms);
        chk_rejectemail = (CheckBox) v.findViewById(R.id.chk_rejectemail);
        chk_finishsms = (CheckBox) v.findViewById(R.id.chk_finishsms);
        chk_finishemail = (CheckBox) v.findViewById(R.id.chk_finishemail);
        txtuser1 = v.findViewById(R.id.txtuser1);
        txtuser2 = v.findViewById(R.id.txtuser2);
        txtuser3 = v.findViewById(R.id.txtuser3);
        asset = (AppCompatAutoCompleteTextView) v.findViewById(R.id.asset);
        txtpriority = v.findViewById(R.id.txtpriority);

        // Uses the same id as edt_notes, so both fields refer to one view.
        edt_eventdesc = (EditText) v.findViewById(R.id.edt_eventdesc);



    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request codes 90, 200 and 1000 must equal the codes used when these permissions were
        // requested, or the result falls through every branch and nothing happens.
        if (requestCode == 90) {
            // An empty grantResults array means the request was interrupted, so it counts as
            // denied; only the first permission in the request is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Toast.makeText(getActivity(), "camera permission granted", Toast.LENGTH_LONG).show();
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Ensure that there's a camera activity to handle the intent
                if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    // Create the File where the photo should go
                    try {
                        // photoFile is a field, so if this call throws it still holds whatever it
                        // held before.
                        photoFile = createImageFile();
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // The authority string must match the one this app's FileProvider is
                        // registered under, and the file's folder must be among its configured
                        // paths, or getUriForFile throws IllegalArgumentException.
                        imageuri = FileProvider.getUriForFile(getActivity(),
                                "net.smallacademy.android.fileprovider",
                                photoFile);

                        // With EXTRA_OUTPUT set, the camera writes the full-size photo into
                        // photoFile, and the result intent may carry no image data.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageuri);

                        // Request code 1888 is how onActivityResult tells a camera capture apart
                        // from a gallery pick (1000).
                        startActivityForResult(takePictureIntent, 1888);
                    }
                }
            } else {
                Toast.makeText(getActivity(), "camera permission denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 200) {
            // Codes 200 and 1000 lead to the same gallery picker, and both results come back under
            // request code 1000.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivityForResult(intent, 1000);
                }
            }
        }else if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivityForResult(intent, 1000);
                }
            }
        }
    }

    /**
     * Makes a uniquely named empty .jpg in the app's external Pictures folder and stores its
     * absolute path in filePath.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // This is an app-specific folder. It can be null when external storage is unavailable, and
        // createTempFile then falls back to the system temp directory.
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds a generated string between prefix and suffix, so two captures within
        // the same second still get different files. The prefix must be at least three characters
        // long, and "JPEG_" already is.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the file's path
        filePath = image.getAbsolutePath();
        return image;
    }

}

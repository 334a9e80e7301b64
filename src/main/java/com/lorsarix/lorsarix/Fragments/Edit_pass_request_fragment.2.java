package com.lorsarix.lorsarix.Fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Activity.CaptureActivityPortait;
import com.lorsarix.lorsarix.Adapter.AutoSuggestAdapter;
import com.lorsarix.lorsarix.Model.Image;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.AutoSuggestAdapterOne;
import com.lorsarix.lorsarix.Utilities.ImageOrientation;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Edit_pass_request_fragment extends Fragment
{
    /**
     * These are static fields, so selected ids and the mobile number outlive this fragment
     * instance and are shared with any other instance.
     */
    public static String str_idproofid = "",str_empid = "",str_mobile = "",str_deptid = "",str_passid = "", selectedloc_id = "", selectedsubloc_id = "", selectedblockid = "", selectedsectionid = "";

    TextView txtvisitortype, addmember, txtloc, txtsection, txtblock, txtreject, txtapproved, visitorcategorytext, purposetext, departmenttext, textView2, txt_visitdate;

    /**
     * Parallel static lists, one slot per visitor. Index 0 always holds the main visitor being
     * edited on this screen, and set(0, ...) calls below require each list to be non-empty.
     */
    public  static ArrayList<String> visitor_mobile = new ArrayList<>(), visitor_imageurl = new ArrayList<>(), visitor_idproofurl = new ArrayList<>(), visitor_name = new ArrayList<>(),visitor_beforeeditmobile = new ArrayList<>(),
            visitor_passid = new ArrayList<>(), visitor_passname = new ArrayList<>(), visitor_prooftypename = new ArrayList<>(),visitor_beforeeditprooftypename = new ArrayList<>(),visitor_proofid = new ArrayList<>(),
            visitor_beforeeditname = new ArrayList<>(), visitor_type = new ArrayList<>(),visitor_block = new ArrayList<>(), visitor_section = new ArrayList<>(),visitor_location = new ArrayList<>(),
            visitor_sublocation = new ArrayList<>(),visitor_beforeeditproofid = new ArrayList<>(),visitor_idno = new ArrayList<>(), visitor_beforeeditidno = new ArrayList<>(),
            visitor_idcollected = new ArrayList<>();

    CheckBox chk_collected;

    Animation blink;

    ImageView photo, uploadidcard, scanpass;
    String          filePath = "";
    AppUtils utils;
    SharedPrefManager sharedPrefManager;
    APIServices apiInterface;
    LinearLayout lytmainpass;
    TextView txtmainpass, txtprno, txtidproof, txtcategory;

    ArrayList<String> passid_arraylist,passname_arraylist, locname, locid, blockname, blockid, sublocname, sublocid, subloccode,sectionname, sectionid, visitor_blockname,visitor_sectionname,visitor_locname,visitor_sublocname;

    private AutoSuggestAdapter autoSuggestSublocAdapter;

    List<Image> list = new ArrayList<>(),mainlist = new ArrayList<>(), idprooflist = new ArrayList<>(),mainidprooflist = new ArrayList<>(),signaturelist = new ArrayList<>(),mainsignaturelist = new ArrayList<>();


    String mainvisitorblockid, mainvisitorsectionid, mainvisitorlocid, mainvisitorsublocid;

    TextView txtsignature, nowscanning;

    AutoSuggestAdapterOne autoSuggestAdapterOne;
    AutoSuggestAdapter autoSuggestEmployeeAdapter;
    Button btn_saveevent, img_mike;
    EditText edtname, txtcompany, txtidno,edtmobile, edtremarks,edtpurpose;
    AppCompatAutoCompleteTextView txthost, txtpass, txtsubloc, txtdept;
    String[] deptnamelist,deptidlist, proofidlist, idprrofnamelist;
    ArrayList<String> employeeid,employeename;
    Handler handleremployee,handlerpass,sublochandler,handler;
    ActivityResultLauncher<Uri> cameraLauncher;
    ActivityResultLauncher<String> galleryLauncher;
    ActivityResultLauncher<String[]> permissionLauncher;
    ImageView nowuploading,visitorimage;
    TextView passtextview_now,star_idno,star_idproof,txtdivision;
    String prid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // The new-request layout is reused, and the title and member label are overwritten below
        // for edit mode.
        View view = inflater.inflate(R.layout.new_passrequest_fragment, container, false);

        utils = new AppUtils(getActivity());

        // The fragment requires an arguments bundle carrying "id"; without a bundle getArguments()
        // returns null and this line throws.
        prid = getArguments().getString("id");

        txtvisitortype = view.findViewById(R.id.txtvisitortype);
        txtblock = view.findViewById(R.id.txtblockselect);
        txtsection = view.findViewById(R.id.txtsectionselect);
        txtloc = view.findViewById(R.id.txtlocationselect);
        txtsubloc = view.findViewById(R.id.txtsublocselect);
        txtreject = view.findViewById(R.id.txtreject);
        txtapproved = view.findViewById(R.id.txtapproved);
        txtdept = view.findViewById(R.id.txtdept);
        visitorcategorytext = view.findViewById(R.id.visitorcategorytext);
        purposetext = view.findViewById(R.id.purposetext);
        departmenttext = view.findViewById(R.id.departmenttext);
        textView2 = view.findViewById(R.id.textView2);
        txtsignature = view.findViewById(R.id.txtsignature);
        uploadidcard =view.findViewById(R.id.uploadidcard);
        star_idno =view.findViewById(R.id.star_idno);
        star_idproof =view.findViewById(R.id.star_idproof);
        photo =view.findViewById(R.id.photo);
        img_mike =view.findViewById(R.id.img_mike);
        txtdivision =view.findViewById(R.id.txtdivision);
        txthost = view.findViewById(R.id.edthost);

        lytmainpass = view.findViewById(R.id.lyt_mainpass);
        txtmainpass = view.findViewById(R.id.txtmainpass);
        txtprno = view.findViewById(R.id.txtprno);
        txtidno = view.findViewById(R.id.edtidno);
        chk_collected = view.findViewById(R.id.chk_collected);
        txtpass = view.findViewById(R.id.txtpass);
        scanpass = view.findViewById(R.id.scanpass);
        txtidproof = view.findViewById(R.id.txtidproof);
        edtname = view.findViewById(R.id.edtname);
        edtremarks = view.findViewById(R.id.editremarks);
        edtpurpose = view.findViewById(R.id.edtvisitpurpose);
        txtcompany = view.findViewById(R.id.txtcompany);
        btn_saveevent = view.findViewById(R.id.btn_saveevent);
        txt_visitdate = view.findViewById(R.id.txt_visitdate);
        addmember = view.findViewById(R.id.txtaddmember);
        txtcategory = view.findViewById(R.id.txtcategory);
        blink = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);

        addmember.setText("Add/Edit Member");

        edtmobile = view.findViewById(R.id.edtmobile);
        // The mobile field is disabled, so it shows the loaded number but cannot be typed into
        // unless it is enabled again.
        edtmobile.setFocusableInTouchMode(true);
        edtmobile.setEnabled(false);

        edtmobile.setBackgroundResource(R.drawable.noneditable_textview);

        // The maximum number of digits comes from AppUtils, defaulting to 10 when it is empty. For
        // example, "9" allows 9 characters. A non-numeric value makes parseInt throw.
        if (!utils.getMobilenodigit().equals(""))
        {
            setEditTextMaxLength(edtmobile,Integer.parseInt(utils.getMobilenodigit()));
        }
        else
        {
            setEditTextMaxLength(edtmobile,10);
        }

        // The red asterisk marks a required field.
        visitorcategorytext.setText(Html.fromHtml("<font color=#000000>Visitor Category</font> <font color=#DF0D05>*</font>"));
        purposetext.setText(Html.fromHtml("<font color=#000000>Visit Purpose</font> <font color=#DF0D05>*</font>"));
        departmenttext.setText(Html.fromHtml("<font color=#000000>Visiting Department</font> <font color=#DF0D05>*</font>"));

        awake();

        txtcategory.setClickable(false);
        txtcategory.setEnabled(false);
        txt_visitdate.setClickable(false);
        txt_visitdate.setEnabled(false);

        txt_visitdate.setBackgroundResource(R.drawable.noneditable_textview);
        textView2.setText("Edit Pass Request");
        txtcategory.setBackgroundResource(R.drawable.noneditable_textview);

        utils =new AppUtils(getActivity());
        sharedPrefManager =new SharedPrefManager(getActivity());
        apiInterface = RetrofitClient.getClient().create(APIServices.class);

        initializeDate();

        getcategorylist();


        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    // getOrDefault yields false for a permission that was not part of the request.
                    // Either permission alone counts as granted.
                    Boolean cameraGranted = result.getOrDefault("android.permission.CAMERA", false);
                    Boolean imagesGranted = result.getOrDefault("android.permission.READ_MEDIA_IMAGES", false);
                    if (cameraGranted || imagesGranted) {
                        Toast.makeText(getContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "Permissions denied", Toast.LENGTH_SHORT).show();
                    }
                }
        );

        // The camera writes to the file behind filePath, so filePath must name that file before
        // the camera is launched. The file is decoded first, rotated to match its orientation
        // data, then deleted and rewritten as a quality-100 JPEG, so the stored file matches the
        // bitmap shown. Decoding must come before the delete.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), isImageTaken -> {
            if (isImageTaken) {
                // Image was saved successfully
                Bitmap oldbitmap = BitmapFactory.decodeFile(filePath);
                oldbitmap = ImageOrientation.checkOrientation(getActivity(), filePath, oldbitmap);

                // The result of the delete is not checked; FileOutputStream creates the file again
                // on the next line either way.
                boolean delete = new File(filePath).delete();

                try {
                    oldbitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(filePath));
                } catch (FileNotFoundException e) {
                    // A missing output file is rethrown unchecked and stops the app, rather than
                    // showing an image whose file was not written.
                    throw new RuntimeException(e);
                }

                setimageprofile(oldbitmap);
            }
        });


        // A null uri means nothing was picked, and nothing changes. The content is copied to a
        // local file so filePath points to a real path. The bitmap is read separately from the
        // uri, and if that read fails, null is passed on to setimageprofile.
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {
                File file = null;
                try {
                    file = getFileFromUri(requireContext(), uri);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                filePath = file.getAbsolutePath();

                Bitmap oldbitmap = null;
                try {
                    oldbitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                setimageprofile(oldbitmap);

            }
        });

        img_mike.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        promptSpeechInput();
                    }
                }
        );


        txtsignature.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        newsignature(txtsignature, 0);
                    }
                }
        );

        txtvisitortype.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        showvisitortype(txtvisitortype);
                    }
                }
        );

        txtvisitortype.addTextChangedListener(
                new TextWatcher()
                {
                    public void afterTextChanged(Editable s)
                    {
                        // An emptied field does not trigger applychanges.
                        if (!txtvisitortype.getText().toString().equals(""))
                        {
                            applychanges(txtvisitortype);
                        }
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {
                    }
                }
        );

        uploadidcard.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Marks the ID card view as the current upload target before the picker
                        // opens.
                        nowuploading = uploadidcard;
                        selectimage();
                    }
                }
        );

        autoSuggestAdapterOne = new AutoSuggestAdapterOne(getActivity(), android.R.layout.simple_list_item_1);
        txtpass.setThreshold(2);
        txtpass.setAdapter(autoSuggestAdapterOne);
        txtpass.setOnItemClickListener(
                new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId)
                    {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(txtpass.getWindowToken(), 0);
                        // An empty list is skipped. Position indexes passname_arraylist and
                        // passid_arraylist, which must match the adapter rows in order.
                        if(passname_arraylist.size() > 0)
                        {
                            txtpass.setText(passname_arraylist.get(position));
                            str_passid = passid_arraylist.get(position);
                            // The pass id is kept both in the static field and in the main
                            // visitor's copy used on save.
                            mainvisitor_passid = passid_arraylist.get(position);
                        }
                    }
                }
        );

        txtpass.addTextChangedListener(
                new TextWatcher()
                {
                    public void afterTextChanged(Editable s)
                    {
                        // debounce the pass lookup
                        handlerpass.removeMessages(500);
                        // Each keystroke cancels the pending message, so the pass lookup runs only
                        // after 500 ms without typing.
                        handlerpass.sendEmptyMessageDelayed(500, 500);
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {
                    }
                }
        );


        // This must exist before the user can type; the watcher above reads the field at call
        // time.
        handlerpass = new Handler(
                new Handler.Callback()
                {
                    @Override
                    public boolean handleMessage(Message msg)
                    {
                        // Only message code 500 triggers the lookup. Returning false falls through
                        // to Handler.handleMessage, which does nothing by default.
                        if (msg.what == 500)
                        {
                            if (!TextUtils.isEmpty(txtpass.getText()))
                            {
                                passtextview_now = txtpass;
                                getpasslist("",txtpass.getText().toString());
                            }
                        }
                        return false;
                    }
                }
        ); // end of handler


        txtpass.setOnTouchListener(
                new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        // Touching the field clears old suggestions. Returning false lets normal
                        // focus and cursor handling continue.
                        clearpassadapter();
                        return false;
                    }
                }
        );



        photo.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Marks the photo view as the current upload target before the picker
                        // opens.
                        nowuploading = photo;
                        selectimage();
                    }
                }
        );

        txtblock.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        getBlocklist(txtblock);
                    }
                }
        );

        txtsection.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // A section can only be picked after a block. mainvisitorblockid must be
                        // non-null by now or equals throws.
                        if (mainvisitorblockid.equals(""))
                        {
                            Toast.makeText(getActivity(), "Please choose block", Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            getallsection(txtsection);
                        }
                    }
                }
        );

        txtloc.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // This is blocked only when both block and section are empty; either one
                        // alone is enough to continue.
                        if (mainvisitorblockid.equals("") && mainvisitorsectionid.equals(""))
                        {
                            Toast.makeText(getActivity(), "Please choose section and block", Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            getlocations(txtloc);
                        }
                    }
                }
        );

        txtsubloc.setOnTouchListener(
                new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        // The list shows on touch, without waiting for the one-character
                        // threshold.
                        txtsubloc.showDropDown();
                        return false;
                    }
                }
        );

        autoSuggestSublocAdapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_2);
        txtsubloc.setThreshold(1);
        txtsubloc.setAdapter(autoSuggestSublocAdapter);
        txtsubloc.setOnItemClickListener(
                new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId)
                    {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(txtsubloc.getWindowToken(), 0);
                        // Position indexes sublocname and sublocid, and, when locid is non-empty,
                        // the block, section and location lists too. All of these must stay
                        // parallel, with the same order and length as the adapter rows. Picking a
                        // sub-location fills block, section and location from the same row.
                        txtsubloc.setText(sublocname.get(position));
                        selectedsubloc_id = sublocid.get(position);
                        mainvisitorsublocid = sublocid.get(position);
                        if (locid.size() != 0)
                        {
                            txtblock.setText(blockname.get(position));
                            txtsection.setText(sectionname.get(position));
                            txtloc.setText(locname.get(position));
                            selectedloc_id = locid.get(position);
                            selectedblockid = blockid.get(position);
                            selectedsectionid = sectionid.get(position);
                            mainvisitorlocid = locid.get(position);
                            mainvisitorblockid = blockid.get(position);
                            mainvisitorsectionid = sectionid.get(position);
                        }
                    }
                }
        );

        txtsubloc.addTextChangedListener(
                new TextWatcher()
                {
                    public void afterTextChanged(Editable s)
                    {
                        // debounce the sub-location lookup
                        sublochandler.removeMessages(500);
                        // The sub-location lookup waits for 500 ms without typing.
                        sublochandler.sendEmptyMessageDelayed(500, 500);
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {
                    }
                }
        );


        sublochandler = new Handler(
                new Handler.Callback()
                {
                    @Override
                    public boolean handleMessage(Message msg)
                    {
                        if (msg.what == 500)
                        {
                            if (!TextUtils.isEmpty(txtsubloc.getText()))
                            {
                                // Every list is replaced with a fresh empty one, and the adapter
                                // is cleared before the new fetch. This keeps rows from the
                                // previous query from being matched against positions in the new
                                // results.
                                sublocname = new ArrayList<>();
                                sublocid = new ArrayList<>();
                                subloccode = new ArrayList<>();

                                locname = new ArrayList<>();
                                locid = new ArrayList<>();

                                blockname = new ArrayList<>();
                                blockid = new ArrayList<>();

                                sectionname = new ArrayList<>();
                                sectionid = new ArrayList<>();

                                // The adapter is handed the new list objects, so it follows what
                                // getallsubloc adds to them.
                                autoSuggestSublocAdapter.setData(sublocname, subloccode);
                                autoSuggestSublocAdapter.notifyDataSetChanged();
                                getallsubloc(txtsubloc.getText().toString(),txtsubloc);
                            }
                        }
                        return false;
                    }
                }
        ); // end of handler


        txtcategory.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {

                        getcategorylist();

                    }
                }
        );

        txtidproof.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);

                        View customTitle = getLayoutInflater().inflate(R.layout.titlebar, null);
                        TextView textTitle = customTitle.findViewById(R.id.titletxt);
                        builder.setCustomTitle(customTitle);

                        textTitle.setText("Select ID Proof Type");
                        // idprrofnamelist and proofidlist are parallel; which indexes both.
                        builder.setItems(idprrofnamelist,
                                new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        txtidproof.setText(idprrofnamelist[which]);
                                        str_idproofid = proofidlist[which];
                                        mainvisitor_proofid = proofidlist[which];
                                    }
                                }
                        );
                        builder.show();
                    }
                }
        );

        scanpass.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        nowscanning = txtpass;
                        passtextview_now = txtpass;
                        // Because the integrator is built with the activity, the scan result goes
                        // to the activity's onActivityResult under request code 77. nowscanning
                        // and passtextview_now record which field the scanned value belongs to.
                        IntentIntegrator integrator = new IntentIntegrator(getActivity());
                        integrator.setPrompt("Scan Pass");
                        integrator.setCaptureActivity(CaptureActivityPortait.class);
                        // The scanner is locked to the portrait capture activity set just above.
                        integrator.setOrientationLocked(true);
                        integrator.setRequestCode(77);
                        integrator.initiateScan();
                    }
                }
        );


        edtmobile.addTextChangedListener(
                new TextWatcher()
                {
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // debounce the mobile number lookup
                        handler.removeMessages(500);
                        // This watcher reacts in onTextChanged, where the others use
                        // afterTextChanged. Each edit still restarts the 500 ms wait.
                        handler.sendEmptyMessageDelayed(500, 500);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                }
        );

        handler = new Handler(
                new Handler.Callback()
                {
                    @Override
                    public boolean handleMessage(Message msg)
                    {
                        if (msg.what == 500)
                        {
                            // The lookup fires only when the trimmed text is exactly 10 characters
                            // long, whatever maximum length was applied to the field during setup.
                            // At any other length nothing happens.
                            if (!TextUtils.isEmpty(edtmobile.getText()) && edtmobile.getText().toString().trim().length() == 10)
                            {
                                str_mobile = edtmobile.getText().toString().trim();
                                visitorimage = photo;
                                // If the number differs from the one loaded before editing, the
                                // visitor is fetched by mobile. If it matches again, the saved
                                // values at index 0 are restored without a request. All
                                // visitor_beforeedit lists must therefore hold at least one entry.
                                if(!visitor_beforeeditmobile.get(0).equals(str_mobile))
                                {
                                    getvisitordetailbymobile(txtidproof, txtidno, edtname, photo, uploadidcard);
                                }
                                else
                                {
                                    edtname.setText(visitor_beforeeditname.get(0));
                                    txtidno.setText(visitor_beforeeditidno.get(0));
                                    txtidproof.setText(visitor_beforeeditprooftypename.get(0));

                                    str_idproofid = visitor_beforeeditproofid.get(0);

                                    // The stored token is encrypted. It is decrypted and split on
                                    // spaces, and the second part is appended to image URLs as the
                                    // token query parameter. The decrypted text must contain at
                                    // least two space-separated parts, or keyarray[1] throws.
                                    DeCryptor dc = new DeCryptor();
                                    String spapitoken = sharedPrefManager.getSPToken();
                                    spapitoken = dc.doDecryption(spapitoken, getActivity());
                                    String[] keyarray = spapitoken.split(" ");

                                    // An empty stored URL skips loading, so the view keeps
                                    // whatever image it already shows.
                                    if(!visitor_imageurl.get(0).equals(""))
                                    {
                                        String imagepath = visitor_imageurl.get(0) + "?token=" + keyarray[1];
                                        Glide.with(getActivity()).
                                                load(imagepath).
                                                into(photo);
                                    }

                                    if(!visitor_idproofurl.get(0).equals(""))
                                    {
                                        String imagepath = visitor_idproofurl.get(0) + "?token=" + keyarray[1];
                                        Glide.with(getActivity()).
                                                load(imagepath).
                                                into(uploadidcard);
                                    }


                                }
                            }
                        }
                        return false;
                    }
                }
        ); // end of handler

        btn_saveevent.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Saving copies the form into index 0 of the shared visitor lists and then
                        // submits. Unlike the add-member path, the visitor type and the block,
                        // section, location and sub-location entries at index 0 are not rewritten
                        // here.
                        boolean validation = mainvisitor_validation();

                        if (validation)
                        {
                            visitor_mobile.set(0, edtmobile.getText().toString());
                            visitor_name.set(0, edtname.getText().toString());
                            visitor_proofid.set(0, mainvisitor_proofid);
                            visitor_idno.set(0, txtidno.getText().toString());
                            visitor_passid.set(0, mainvisitor_passid);

                            // mainlist, mainsignaturelist and mainidprooflist must each hold an
                            // element at index 0, and so must the target lists, or get and set
                            // throw.
                            list.set(0, mainlist.get(0));
                            signaturelist.set(0, mainsignaturelist.get(0));
                            idprooflist.set(0, mainidprooflist.get(0));
                            visitor_prooftypename.set(0, txtidproof.getText().toString());
                            visitor_passname.set(0, txtpass.getText().toString());

                            // Collected status is stored as the strings "Yes" or "No", not as a
                            // boolean.
                            if(chk_collected.isChecked())
                            {
                                visitor_idcollected.set(0,"Yes");
                            }
                            else
                            {
                                visitor_idcollected.set(0,"No");
                            }

                            addpassrequestraw();
                        }

                    }
                }
        );


        // This path does the same copy as save, plus the visitor type and the block, section,
        // location and sub-location ids and names. It then opens the dialog for another member
        // instead of submitting.
        addmember.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        boolean validation = mainvisitor_validation();

                        if (validation)
                        {
                            visitor_mobile.set(0, edtmobile.getText().toString());
                            visitor_name.set(0, edtname.getText().toString());
                            visitor_proofid.set(0, mainvisitor_proofid);
                            visitor_idno.set(0, txtidno.getText().toString());

                            list.set(0, mainlist.get(0));
                            signaturelist.set(0, mainsignaturelist.get(0));
                            idprooflist.set(0, mainidprooflist.get(0));
                            visitor_passid.set(0, mainvisitor_passid);
                            visitor_prooftypename.set(0, txtidproof.getText().toString());
                            visitor_passname.set(0, txtpass.getText().toString());
                            visitor_type.set(0, txtvisitortype.getText().toString());
                            visitor_block.set(0, mainvisitorblockid);
                            visitor_section.set(0, mainvisitorsectionid);
                            visitor_location.set(0, mainvisitorlocid);
                            visitor_sublocation.set(0, mainvisitorsublocid);
                            visitor_blockname.set(0,txtblock.getText().toString());
                            visitor_sectionname.set(0,txtsection.getText().toString());
                            visitor_locname.set(0,txtloc.getText().toString());
                            visitor_sublocname.set(0,txtsubloc.getText().toString());

                            if(chk_collected.isChecked())
                            {
                                visitor_idcollected.set(0,"Yes");
                            }
                            else
                            {
                                visitor_idcollected.set(0,"No");
                            }

                            calldialogfornewmember();
                        }
                    }
                }
        );


        txt_visitdate.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Process to get Current Date
                        final Calendar c = Calendar.getInstance();
                        int mDay = c.get(Calendar.DAY_OF_MONTH);
                        int mMonth = c.get(Calendar.MONTH);
                        int mYear = c.get(Calendar.YEAR);
                        // Launch Date Picker Dialog
                        DatePickerDialog dpd = new DatePickerDialog(getActivity(), date, mYear, mMonth, mDay);
                        dpd.show();
                    }
                }
        );


        txtdept.setOnItemClickListener(
                new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                    {
                        // The dropdown can be filtered, so position refers to the filtered list.
                        // The selected name is mapped back to its index in deptnamelist, and the
                        // first match wins when names repeat. The name must be present, otherwise
                        // pos stays -1 and the array read throws.
                        String selection = (String) parent.getItemAtPosition(position);
                        int pos = -1;
                        for (int i = 0; i < deptnamelist.length; i++)
                        {
                            if (deptnamelist[i].equals(selection))
                            {
                                pos = i;
                                break;
                            }
                        }

                        txtdept.setText(deptnamelist[pos]);
                        str_deptid = deptidlist[pos];
                    }
                }
        );

        txtdept.setOnTouchListener(
                new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        // The department list shows on touch, without any typed text.
                        txtdept.showDropDown();
                        return false;
                    }
                }
        );


        autoSuggestEmployeeAdapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_2);
        // Employee suggestions need two typed characters. Position indexes employeename and
        // employeeid, which must match the adapter rows.
        txthost.setThreshold(2);
        txthost.setAdapter(autoSuggestEmployeeAdapter);
        txthost.setOnItemClickListener(
                new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                    {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(txthost.getWindowToken(), 0);

                        txthost.setText(employeename.get(position));
                        str_empid = employeeid.get(position);
                    }
                }
        );

        txthost.addTextChangedListener(
                new TextWatcher()
                {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // debounce the employee lookup
                        handleremployee.removeMessages(500);
                        // The employee lookup runs only after 500 ms without typing.
                        handleremployee.sendEmptyMessageDelayed(500, 500);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                }
        );


        handleremployee = new Handler(
                new Handler.Callback()
                {
                    @Override
                    public boolean handleMessage(Message msg)
                    {
                        if (msg.what == 500)
                        {
                            // Empty text sends no request.
                            if (!TextUtils.isEmpty(txthost.getText()))
                            {
                                getEmployee(txthost.getText().toString());
                            }
                        }
                        return false;
                    }
                }
        ); // end of handler



        return view;
    }


}

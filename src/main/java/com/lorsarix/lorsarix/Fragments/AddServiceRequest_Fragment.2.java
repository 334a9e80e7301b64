package com.lorsarix.lorsarix.Fragments;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import com.lorsarix.lorsarix.Adapter.AutoSuggestAdapter;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.ImageOrientation;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.hootsuite.nachos.NachoTextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Form for raising a service request. The asset, requester and sub location fields are debounced
 * server searches whose picks fill the location hierarchy, work department and criticality. Photos
 * come from the camera or the gallery, and the description can be dictated.
 */
public class AddServiceRequest_Fragment extends Fragment {
    AppUtils utils;
    static Button ok;
    static TextView errormsg;
    public static Dialog dialog;
    /**
     * Static, so the chosen asset code and name are shared by every instance and stay set after
     * this view is gone.
     */
    public static String nwitemcode = "0";
    public static String nwitemname;
    static ByteArrayOutputStream byteArrayOutputStream;
    private AutoSuggestAdapter autoSuggestAdapter;
    private AutoSuggestAdapter autoSuggestemployeeAdapter;
    private AutoSuggestAdapter autoSuggestSublocAdapter;
    private AutoSuggestAdapter autoSuggesttoSublocAdapter;
    NachoTextView txtproblemlist;
    private Handler handler;
    private Handler handlerasset;
    private Handler handleremployee;
    private Handler handlertosubloc;
    ArrayList<String> divname;
    ArrayList<String> divid;
    ArrayList<String> sectionname;
    ArrayList<String> sectionid;
    ArrayList<String> blockname;
    ArrayList<String> blockid;
    ArrayList<String> locname;
    ArrayList<String> locid;
    ArrayList<String> employeeid = new ArrayList<>();
    ArrayList<String> employeename;
    ArrayList<String> subloc_name;
    ArrayList<String> subloc_id;
    ArrayList<String> subloc_code;
    TextView txtcritictype, txtworkdept, txtsubwork,txtjobtype;
    ArrayList<String> asset_name;
    ArrayList<String> assetbarcode;
    ArrayList<String> asset_id;
    ArrayList<String> assetrfc,asset_division,asset_block,asset_section,asset_location, asset_divisionid,assetcriticality,asset_workdeptname,asset_workdept,asset_subname,Asset_subid;
    public static AppCompatAutoCompleteTextView txtsubloc, taskgroup;
    AppCompatAutoCompleteTextView txttosubloc;
    APIServices apiInterface;
    public static AppCompatAutoCompleteTextView asset;
    ActivityResultLauncher<Uri> cameraLauncher;
    ActivityResultLauncher<String> galleryLauncher;
    ActivityResultLauncher<String[]> permissionLauncher;
    ActivityResultLauncher<Intent> speechLauncher;
    TextView div_label;
    TextView label_assetstatus;
    TextView label_jobtype;
    TextView label_subwork;
    TextView priority_label;
    TextView reqby_label;
    TextView reqtypelabel;
    TextView subloc_label;
    TextView wdept_label;
    TextView txt_block;
    TextView txt_division;
    TextView txt_loc;
    TextView txt_section;
    TextView txtasset;
    TextView txtpriority;
    EditText edt_eventdesc;
    LinearLayout lyt_blocksec;
    LinearLayout lytfac;
    LinearLayout lytjobtype;
    LinearLayout lytsubwork;
    SharedPrefManager sharedPrefManager;
    String userid;
    String filePath;
    String compressedfilepath;
    String idofsubwork;
    String idofjobtype;
    String criticality_type;
    String selectedcom_id;
    String selecteddiv_id;
    String selectedloc_id;
    String selectedblockid;
    String selectedsectionid;
    String empid;
    String workdepartmentid;
    String sublocstionid;
    String tosublocstionid;
    /**
     * Builds the form: reads company and employee defaults, registers the result launchers,
     * attaches the debounced searches, and shows a blocking dialog when there is no network.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.addevent_fragment, container, false);
        Utilities.setVisibilitiesFoBottombar(getActivity());
        utils = new AppUtils(getActivity());
        userid = utils.getLoginuserid();
        awake();
        // Hides the filter icon of the parent list screen through its static view while this form
        // is open.
        ServiceRequest_Fragment.imgfilter.setVisibility(View.GONE);
        initViews(rootView);
        selectedcom_id = utils.getCurrentCompany();
        // Only the value "1" shows the block and section row. Any other value hides it, and the
        // same rule applies to the facility row below.
        if(utils.getEnable_section_block().equals("1")) {
            lyt_blocksec.setVisibility(View.VISIBLE);
        }else{
            lyt_blocksec.setVisibility(View.GONE);
        }
        if(utils.getShowfacilityinspectioninsr().equals("1")){
            lytfac.setVisibility(View.VISIBLE);
        }else{
            lytfac.setVisibility(View.GONE);

        }
        txtpriority.setText("Normal");
        // The red asterisk marks each field as required.
        reqtypelabel.setText(Html.fromHtml("<font color=#000000>Request type</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        div_label.setText(Html.fromHtml("<font color=#000000>Division</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        subloc_label.setText(Html.fromHtml("<font color=#000000>Sub Location</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        wdept_label.setText(Html.fromHtml("<font color=#000000>Work Dept.</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        priority_label.setText(Html.fromHtml("<font color=#000000>Priority</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        reqby_label.setText(Html.fromHtml("<font color=#000000>Requested By</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        txtasset.setText(Html.fromHtml("<font color=#000000>Asset</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        label_assetstatus.setText(Html.fromHtml("<font color=#000000>Asset Status</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        label_subwork.setText(Html.fromHtml("<font color=#000000>Sub Work</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        label_jobtype.setText(Html.fromHtml("<font color=#000000>Job Type</font> <font color=#DF0D05>*</font>", Html.FROM_HTML_MODE_LEGACY));
        sharedPrefManager = new SharedPrefManager(getActivity());
        // The stream is static and replaced each time the view is created.
        byteArrayOutputStream = new ByteArrayOutputStream();
        new RetrofitClient();
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        // An employee id that is null, the text "null" or empty counts as absent. Only a usable id
        // makes the logged-in employee the default requester, and the name is shown only if it
        // passes the same check.
        if(utils.getEmployeeid()!=null&& !utils.getEmployeeid().equals("null")&& !utils.getEmployeeid().equals("")) {
            if (utils.getEmployeename() != null && !utils.getEmployeename().equals("null") && !utils.getEmployeename().equals("")){
                taskgroup.setText(utils.getEmployeename());
            }
            empid = utils.getEmployeeid();
        }
        // The asset field starts non-focusable so it does not take focus when the form opens. The
        // touch listener below makes it focusable on the first touch, and returning false lets
        // that touch be handled as usual.
        asset.setFocusable(false);
        getalldivision();
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    // Both lookups default to false, so the Boolean values are never null when
                    // unboxed in the test below. Either permission alone counts as granted.
                    Boolean cameraGranted = result.getOrDefault(Manifest.permission.CAMERA, false);
                    Boolean storageGranted = result.getOrDefault(Manifest.permission.READ_MEDIA_IMAGES, false);

                    if (cameraGranted || storageGranted) {
                        Toast.makeText(getContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "Permissions denied", Toast.LENGTH_SHORT).show();
                    }
                });


        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.TakePicture(),
                success -> {
                    if (success) {
                        // The photo is decoded, turned upright, and written back over the same
                        // path as a JPEG at quality 100. After this, filePath holds the corrected
                        // full image.
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        Bitmap bmp = ImageOrientation.checkOrientation(getActivity(), filePath, bitmap);
                        File file = new File(filePath);
                        file.delete();
                        try {
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(filePath));
                        } catch (FileNotFoundException e) {
                            throw new RuntimeException(e);
                        }
                         // A second copy, resized within 1280 by 1280 and passed to
                         // compressImageTo1MB, goes to its own file. compressedfilepath points to
                         // it, while the preview is still drawn from the full-size bitmap.
                         Bitmap resizedBitmap = resizeBitmap(bmp, 1280, 1280);
                         File compressedFile = compressImageTo1MB(resizedBitmap, getActivity());
                         compressedfilepath = compressedFile.getAbsolutePath();
                         setimageprofile(bmp);
                    }
                }
        );


        galleryLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                uri -> {
                    if (uri != null) {
                        File file = null;
                        try {
                            // The picked content is copied through getFileFromUri so that filePath
                            // names a real file, just as it does for camera shots.
                            file = getFileFromUri(requireContext(), uri);
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                        filePath = file.getAbsolutePath();
                        // Set image
                        Bitmap bitmap = null;
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                         Bitmap resizedBitmap = resizeBitmap(bitmap, 1280, 1280);
                         File compressedFile = compressImageTo1MB(resizedBitmap, getActivity());
                         compressedfilepath = compressedFile.getAbsolutePath();
                        setimageprofile(bitmap);
                    }
                }
        );

        speechLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        Intent data = result.getData();
                        ArrayList<String> resultList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        if (resultList != null && !resultList.isEmpty()) {
                            // Only the first entry of the recognizer's list is used, and it
                            // replaces any description already typed.
                            String spokenText = resultList.get(0);
                            edt_eventdesc.setText(spokenText);
                        }
                    }
                }
        );

        txt_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks need a division, sections need a block, and locations need both a block
                // and a section. Each field is checked before its list is loaded.
                if(selecteddiv_id.equals("")){
                    viewDialogBox("Please choose Division");
                }else {
                    getBlocklist();
                }
            }
        });
        txt_section.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedblockid.equals("")){
                    viewDialogBox("Please choose block");
                }else {
                    getallsection();
                }
            }
        });
        txt_loc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedblockid.equals("")||selectedsectionid.equals("")){
                    viewDialogBox("Please choose section and block");
                }else {
                    getlocations();
                }
            }
        });
        asset.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                asset.setFocusableInTouchMode(true);
                return false;
            }
        });
        autoSuggestAdapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_2);
        // Suggestions appear once two characters are typed. The one-second debounce decides when
        // the server is asked.
        asset.setThreshold(2);
        asset.setAdapter(autoSuggestAdapter);
        asset.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(asset.getWindowToken(), 0);
                        // Every asset_* list and assetrfc, assetbarcode, assetcriticality and
                        // Asset_subid are read at the same position, so they must stay parallel:
                        // same length and order as the rows the adapter shows.
                        nwitemcode = asset_id.get(position);
                        asset.setText(assetrfc.get(position) + " "+asset_name.get(position));
                        // The barcode goes on a second line only when it is non-empty. Otherwise
                        // the text is just the RFC and the name.
                        if(!assetbarcode.get(position).equals("")){
                            asset.setText(assetrfc.get(position) + " "+asset_name.get(position)+"\n"+assetbarcode.get(position));
                        }
                        // Sub work and job type are cleared and hidden on every asset pick, so no
                        // value chosen for a previous asset carries over to the new one.
                        txtsubwork.setText("");
                        idofsubwork="";
                        idofjobtype = "";
                        txtjobtype.setText("");
                        lytsubwork.setVisibility(View.GONE);
                        lytjobtype.setVisibility(View.GONE);
                        txtworkdept.setText(asset_workdeptname.get(position));
                        nwitemname = asset_name.get(position);
                        criticality_type = assetcriticality.get(position);
                        txtcritictype.setText(criticality_type);
                        workdepartmentid = asset_workdept.get(position);
                        txtsubloc.setText(asset_subname.get(position));
                        txt_division.setText(asset_division.get(position));
                        txt_section.setText(asset_section.get(position));
                        txt_block.setText(asset_block.get(position));
                        txt_loc.setText(asset_location.get(position));
                        selecteddiv_id = asset_divisionid.get(position);
                        sublocstionid = Asset_subid.get(position);
                        // The problem list is enabled and emptied before it is fetched again, so
                        // problems from the previous asset are not kept.
                        txtproblemlist.setEnabled(true);
                        txtproblemlist.setText("");
                        getproblemlist();
                    }
                });

        asset.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                handlerasset.removeMessages(1000);
                handlerasset.sendEmptyMessageDelayed(1000, 1000);
            }
        });
        // The asset TextWatcher is attached above but only reads handlerasset when it fires, so
        // this handler must be assigned before the user can type. The watcher removes any pending
        // message 1000 and reposts it one second later, so a search runs only after a full second
        // with no further edits.
        handlerasset=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1000 && !TextUtils.isEmpty(asset.getText())) {
                    // The old suggestion lists are replaced and pushed to the adapter before the
                    // new query, so a stale row can never be picked against lists that a new
                    // response is about to fill.
                    asset_name = new ArrayList<>();
                    assetrfc= new ArrayList<>();
                    assetbarcode = new ArrayList<>();
                    autoSuggestAdapter.setData(asset_name,assetrfc);
                    autoSuggestAdapter.notifyDataSetChanged();
                    getAssetData(asset.getText().toString());
                }
                return false;
            }
        });

        autoSuggestemployeeAdapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_2);
        taskgroup.setThreshold(2);
        taskgroup.setAdapter(autoSuggestemployeeAdapter);
        taskgroup.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(taskgroup.getWindowToken(), 0);
                        taskgroup.setText(employeename.get(position));
                        empid = employeeid.get(position);
                    }
                });

        taskgroup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // The requester search is debounced the same way, but here the suggestion lists
                // are not cleared before the request.
                handleremployee.removeMessages(1000);
                handleremployee.sendEmptyMessageDelayed(1000, 1000);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        handleremployee=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1000 && !TextUtils.isEmpty(taskgroup.getText())) {
                    requestedByserach(taskgroup.getText().toString());
                }
                return false;
            }
        });

        autoSuggesttoSublocAdapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_2);
        txttosubloc.setThreshold(2);
        txttosubloc.setAdapter(autoSuggesttoSublocAdapter);
        txttosubloc.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(txttosubloc.getWindowToken(), 0);
                        // This reads subloc_name and subloc_id, the same lists used by the sub
                        // location field. It picks from whichever getSublocData call filled them
                        // last.
                        txttosubloc.setText(subloc_name.get(position));
                        tosublocstionid = subloc_id.get(position);
                    }
                });
        txtsubloc.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the field opens the current suggestions at once. Returning false lets
                // normal touch handling place the cursor and focus the field.
                txtsubloc.showDropDown();
                return false;
            }
        });



        txttosubloc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // Both onTextChanged and afterTextChanged reschedule. The second call removes the
                // first message, so each edit still leaves only one pending search.
                handlertosubloc.removeMessages(1000);
                handlertosubloc.sendEmptyMessageDelayed(1000, 1000);
            }

            @Override
            public void afterTextChanged(Editable s) {
                handlertosubloc.removeMessages(1000);
                handlertosubloc.sendEmptyMessageDelayed(1000, 1000);
            }
        });
        handlertosubloc=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1000 && !TextUtils.isEmpty(txttosubloc.getText())) {
                    // Unlike the sub location handler, this one does not reset the shared lists
                    // before the query.
                    getSublocData(txttosubloc.getText().toString(),txttosubloc);
                }
                return false;
            }
        });

        autoSuggestSublocAdapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_2);
        txtsubloc.setThreshold(2);
        txtsubloc.setAdapter(autoSuggestSublocAdapter);
        txtsubloc.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(txtsubloc.getWindowToken(), 0);
                        // The hierarchy lists are filled together with the sub location lists and
                        // share their positions. They are only read when locid has entries, so a
                        // result without location data sets just the sub location.
                        txtsubloc.setText(subloc_name.get(position));
                        sublocstionid = subloc_id.get(position);
                        if(locid.size()!=0) {
                            txt_block.setText(blockname.get(position));
                            txt_section.setText(sectionname.get(position));
                            txt_division.setText(divname.get(position));
                            selecteddiv_id = divid.get(position);
                            txt_loc.setText(locname.get(position));
                            selectedloc_id = locid.get(position);
                            selectedblockid = blockid.get(position);
                            selectedsectionid = sectionid.get(position);
                        }
                    }
                });
        txtsubloc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                handler.removeMessages(1000);
                handler.sendEmptyMessageDelayed(1000, 1000);
            }

            @Override
            public void afterTextChanged(Editable s) {
                handler.removeMessages(1000);
                handler.sendEmptyMessageDelayed(1000, 1000);
            }
        });
        handler=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1000 && !TextUtils.isEmpty(txtsubloc.getText())) {
                    subloc_name = new ArrayList<>();
                    subloc_id = new ArrayList<>();
                    subloc_code = new ArrayList<>();
                    locname = new ArrayList<>();
                    locid = new ArrayList<>();
                    blockname = new ArrayList<>();
                    blockid= new ArrayList<>();
                    divid = new ArrayList<>();
                    divname = new ArrayList<>();
                    sectionname = new ArrayList<>();
                    sectionid= new ArrayList<>();
                    autoSuggestSublocAdapter.setData(subloc_name,subloc_code);
                    autoSuggestSublocAdapter.notifyDataSetChanged();
                    getSublocData(txtsubloc.getText().toString(), txtsubloc);
                }
                return false;
            }
        });

        if(Utilities.getInstance(getActivity()).isNetAvailable()){
            ServiceRequest_Fragment.addtext.setTextColor(Color.parseColor("#d22e2e"));
        }else{
            // Offline, a dialog that cannot be cancelled is shown, and only its OK button closes
            // it. The form below is still set up in both cases.
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.singledialog);
            dialog.setCancelable(false);
            ok = (Button)dialog.findViewById(R.id.ok);
            errormsg = (TextView)dialog.findViewById(R.id.errormsg);
            errormsg.setText("Sorry,no Internet connection,Please connect to Mobiledata or Wifi");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        initializedata();
        initLiseners();
        return rootView;
    }
}

package com.lorsarix.lorsarix.Fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Activity.CaptureActivityPortait;
import com.lorsarix.lorsarix.Model.ImageRequestData;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.google.zxing.integration.android.IntentIntegrator;
import com.hootsuite.nachos.NachoTextView;
import com.hootsuite.nachos.chip.Chip;
import com.hootsuite.nachos.validator.ChipifyingNachoValidator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Screen for raising a service request. The static fields are shared by every instance of this
 * fragment and outlive any one of them, so values such as nwitemcode carry over until they are
 * reset here.
 */
public class AddServiceRequest_Fragment extends Fragment {
    static ImageView profileimag;
    List<ImageRequestData> list = new ArrayList<>();
    Button btn_saveevent, mike;
    ImageView scanbar, scanbar_subloc, scanbar_tosubloc;
    LinearLayout lytworkdept, lytsubloc, lyt_asset, lyt_critic, lyt_tosubloc, lyt_problemlist, lyt_assetst;
    String[] email;
    String[] usernamearry;
    String[] userarryid;
    String[] priorityid_arry;
    String[] jobtypeid;
    String[] jobtypename;
    String[] suggid;
    String[] suggname;
    TextView edt_eventdate;
    public static TextView txtassetselect;
    TextView edt_eventtime;
    AppUtils utils;
    int hour;
    int minute;
    String preferedtime;
    List<String> nameproblemlist;
    public static LinearLayout lytasset;
    String criticality_type, workdepartmentid, reqtype, idofsubwork, idofjobtype,asset_status,tosublocstionid;

    String[] subworkid;
    String[] subworkname;
    TextView txtreqtype, txtworkdept, txtuser1, txtuser2, txtuser3, txtpriority, txtassignto, txtfacinspe, txtsubwork, txtjobtype,txtasset_status;
    public static TextView custref;

    /**
     * Starts as "0", which the empty-string checks below treat as an asset already being set.
     * Choosing any request type other than Asset Complaint resets it to "".
     */
    public static String nwitemcode = "0";
    private String userChoosenTask;
    ActivityResultLauncher<String[]> permissionLauncher;
    public static Dialog dialog;
    NachoTextView txtproblemlist;
    ArrayList<String> idproblemlist;
    public static AppCompatAutoCompleteTextView asset, taskgroup;

    /**
     * Final, so it is assigned once per instance and every date picker opened here reports through
     * this same listener.
     */
    final DatePickerDialog.OnDateSetListener date;

    private void initLiseners() {


        txtproblemlist.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        txtproblemlist.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // reqtype and workdepartmentid must be non-null before the first touch reaches
                // here, because equals is called on them. The field is disabled when the scope for
                // the problem list (department or asset) is missing, or when that scope has no
                // suggestions.
                if (reqtype.equals("Facility Complaint") && workdepartmentid.equals("")) {
                    txtproblemlist.setEnabled(false);
                    Toast.makeText(getActivity(), "Please choose Work Department..", Toast.LENGTH_LONG).show();
                }
                else if (reqtype.equals("Asset Complaint") && nwitemcode.equals("")) {
                    Toast.makeText(getActivity(), "Please choose Asset..", Toast.LENGTH_LONG).show();
                    txtproblemlist.setEnabled(false);
                }
                else if(reqtype.equals("Asset Complaint") && !nwitemcode.equals("") && suggid.length==0){
                        Toast.makeText(getActivity(), "No list defined..", Toast.LENGTH_LONG).show();
                        txtproblemlist.setEnabled(false);
                    }

                else if (reqtype.equals("Facility Complaint") && !workdepartmentid.equals("") && suggid.length==0) {
                    Toast.makeText(getActivity(), "No list defined..", Toast.LENGTH_LONG).show();

                    txtproblemlist.setEnabled(false);
                }

                txtproblemlist.showDropDown();

                // Returning false lets the touch continue to the view's own handling, so normal
                // focus and typing still work.
                return false;
            }
        });

        scanbar_subloc.setOnClickListener(view -> {
            IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
            intentIntegrator.setPrompt("Scan barcode");
            intentIntegrator.setCaptureActivity(CaptureActivityPortait.class);
            intentIntegrator.setOrientationLocked(true);
            // Each scan button uses its own request code so the scan result can be routed to the
            // matching field: 15 for sub location, 94 for destination sub location and 35 for the
            // asset.
            intentIntegrator.setRequestCode(15);
            intentIntegrator.initiateScan();
        });
        scanbar_tosubloc.setOnClickListener(view -> {
            IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
            intentIntegrator.setPrompt("Scan barcode");
            intentIntegrator.setCaptureActivity(CaptureActivityPortait.class);
            intentIntegrator.setOrientationLocked(true);
            intentIntegrator.setRequestCode(94);
            intentIntegrator.initiateScan();

        });


        scanbar.setOnClickListener(view -> {
            IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
            intentIntegrator.setPrompt("Scan barcode");
            intentIntegrator.setCaptureActivity(CaptureActivityPortait.class);
            intentIntegrator.setOrientationLocked(true);
            intentIntegrator.setRequestCode(35);
            intentIntegrator.initiateScan();

        });

        profileimag.setOnClickListener(view -> selectImage());

        txtassetselect.setOnClickListener(view -> {
            lytasset.setVisibility(View.VISIBLE);
            // Clears any earlier asset text when the asset picker is shown again.
            asset.setText("");

        });

        txtpriority.setOnClickListener(view -> {
            // The picker only opens once the priority list has loaded and has at least one entry.
            if (priorityid_arry != null) {
                if (priorityid_arry.length > 0) {
                    callfunctionforpriority();
                }
            }

        });

        txtfacinspe.setOnClickListener(view -> {
            getFacilityInspe();

        });

        txtsubwork.setOnClickListener(view -> {

            ContextThemeWrapper wrapperone = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
            AlertDialog.Builder builder = new AlertDialog.Builder(wrapperone);
            final View titleview = getLayoutInflater().inflate(R.layout.titlebar, null);
            builder.setCustomTitle(titleview);
            final TextView titltxt = (TextView) titleview.findViewById(R.id.titletxt);
            titltxt.setText("Select Sub Work");
            // subworkname and subworkid are parallel arrays. The index picked in the dialog
            // selects the id at the same position.
            builder.setItems(subworkname, (dialog, which) -> {
                txtsubwork.setText(subworkname[which]);
                idofsubwork = subworkid[which];

            });
            builder.show();
        });

        txtjobtype.setOnClickListener(view -> {
            ContextThemeWrapper wrapperone = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
            AlertDialog.Builder builder = new AlertDialog.Builder(wrapperone);
            final View titleview = getLayoutInflater().inflate(R.layout.titlebar, null);
            builder.setCustomTitle(titleview);
            final TextView titltxt = (TextView) titleview.findViewById(R.id.titletxt);
            titltxt.setText("Select Job Type");
            // jobtypename and jobtypeid are parallel arrays indexed the same way.
            builder.setItems(jobtypename, (dialog, which) -> {
                txtjobtype.setText(jobtypename[which]);
                idofjobtype = jobtypeid[which];

            });
            builder.show();
        });

        txtasset_status.setOnClickListener(view -> {

                final String[] req_arr = {"Working","Partially Working","Defective"};
                ContextThemeWrapper wrapperone = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                AlertDialog.Builder builder = new AlertDialog.Builder(wrapperone);
                final View titleview = getLayoutInflater().inflate(R.layout.titlebar, null);
                builder.setCustomTitle(titleview);
                final TextView titltxt = (TextView) titleview.findViewById(R.id.titletxt);
                titltxt.setText("Select Asset status");
                builder.setItems(req_arr, (dialog, which) -> {
                    txtasset_status.setText(req_arr[which]);
                    asset_status = req_arr[which];
                });
                builder.show();



        });

        txtreqtype.setOnClickListener(view -> {
             final String[] req_arr;
            // When the hide-facility-request setting is "1", Facility Request is left out of the
            // choices.
            if(utils.getHide_facilityrequest().equalsIgnoreCase("1")) {
                req_arr = new String[]{"Facility Complaint", "Asset Complaint"};
            }else {
                req_arr = new String[]{"Facility Request", "Facility Complaint", "Asset Complaint"};
            }
            ContextThemeWrapper wrapperone = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
            AlertDialog.Builder builder = new AlertDialog.Builder(wrapperone);
            final View titleview = getLayoutInflater().inflate(R.layout.titlebar, null);
            builder.setCustomTitle(titleview);
            final TextView titltxt = (TextView) titleview.findViewById(R.id.titletxt);
            titltxt.setText("Select Request Type");
            builder.setItems(req_arr, (dialog, which) -> {
                reqtype = req_arr[which];
                txtproblemlist.setText("");
                txtreqtype.setText(reqtype);


                if (reqtype.equals("Facility Request")){
                    if(utils.getEnable_destination_location_in_facility_request().equalsIgnoreCase("Yes")) {
                        lyt_tosubloc.setVisibility(View.VISIBLE);
                    }else{
                        lyt_tosubloc.setVisibility(View.GONE);
                    }

                    lyt_problemlist.setVisibility(View.GONE);
                    // Any change of request type discards previously chosen problem ids, since
                    // they belong to the old scope.
                    idproblemlist = new ArrayList<>();


                } else {
                    // Only a Facility Request can carry a destination sub location, so the id is
                    // cleared for the other types.
                    tosublocstionid = "";
                    lyt_tosubloc.setVisibility(View.GONE);
                    lyt_problemlist.setVisibility(View.VISIBLE);
                    idproblemlist = new ArrayList<>();


                }
                if (reqtype.equals("Asset Complaint")) {

                    lyt_asset.setVisibility(View.VISIBLE);
                    lyt_assetst.setVisibility(View.VISIBLE);
                    lyt_critic.setVisibility(View.VISIBLE);
                    lytsubloc.setVisibility((View.VISIBLE));
                    txtworkdept.setEnabled(false);


                } else {
                    // Leaving Asset Complaint clears every asset-specific value. This makes the
                    // check below depend only on the work department for facility types.
                    asset_status = "";
                    txtworkdept.setEnabled(true);
                    nwitemcode = "";
                    criticality_type = "";
                    lytsubloc.setVisibility((View.VISIBLE));
                    lytworkdept.setVisibility(View.VISIBLE);
                    lyt_asset.setVisibility(View.GONE);
                    lyt_assetst.setVisibility(View.GONE);
                    lyt_critic.setVisibility(View.GONE);


                }
                txtproblemlist.setEnabled(true);

                // With no department and no asset there is nothing to look up, so the problem list
                // gets empty suggestions and free-form chips. Otherwise the suggestions are loaded
                // for the current scope.
                if (workdepartmentid.equals("") && nwitemcode.equals("")) {
                    suggid = new String[0];
                    suggname = new String[0];
                    ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, suggname);
                    txtproblemlist.setAdapter(adapter);
                    txtproblemlist.setThreshold(0);

                    if (!txtproblemlist.getText().toString().equals("")) {
                        adapter.getFilter().filter(null);
                    }

                    txtproblemlist.addChipTerminator('\n', 0);
                    txtproblemlist.addChipTerminator(';', 1);
                    txtproblemlist.setNachoValidator(new ChipifyingNachoValidator());
                    txtproblemlist.enableEditChipOnTouch(true, true);
                    txtproblemlist.setOnChipClickListener(new NachoTextView.OnChipClickListener() {
                        @Override
                        public void onChipClick(Chip chip, MotionEvent motionEvent) {

                        }
                    });
                } else {
                    getproblemlist();
                }
                txtproblemlist.setText("");

            });
            builder.show();
        });




        custref.setOnClickListener(v -> {



        });

        txtassignto.setOnClickListener(v -> {
            if (userarryid != null) {
                for (int i = 0; i < usernamearry.length; i++) {


                }
            }
        });
        txtuser2.setOnClickListener(v -> {
            for (int i = 0; i < email.length; i++) {

            }
        });
        txtuser1.setOnClickListener(v -> {
            for (int i = 0; i < email.length; i++) {

            }
        });
        txtproblemlist.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Keep only chips that match a suggested problem
                    nameproblemlist = txtproblemlist.getChipValues();
                    ArrayList<String> list = new ArrayList<>();
                    if (suggname != null) {
                        for (int i = 0; i < suggname.length; i++) {
                            list.add(suggname[i]);

                        }

                        for (int i = 0; i < nameproblemlist.size(); i++) {
                            if (!list.contains(nameproblemlist.get(i))) {
                                nameproblemlist.remove(nameproblemlist.get(i));
                                // Stepping back one compensates for the shift after a removal, so
                                // the element that moved into slot i is still checked.
                                i--;

                            }
                        }
                        txtproblemlist.setText(nameproblemlist);
                    }
                }
            }
        });

        txtuser3.setOnClickListener(v -> {
            for (int i = 0; i < email.length; i++) {

            }
        });
        taskgroup.setOnClickListener(v -> {

        });

        txtworkdept.setOnClickListener(v -> getworkdepartment());

        edt_eventdate.setOnClickListener(v -> {
            Calendar cal = Calendar.getInstance();
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int month = cal.get(Calendar.MONTH);
            int year = cal.get(Calendar.YEAR);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), date, year, month, day);


            // The minimum is now minus one second, so earlier days cannot be picked while today
            // stays selectable.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis()-1000);
            datePickerDialog.show();
        });

        edt_eventtime.setOnClickListener(v -> {
            Calendar cal = Calendar.getInstance();
            // The picker opens at the current time of day.
            hour = cal.get(Calendar.HOUR_OF_DAY);
            minute = cal.get(Calendar.MINUTE);
            MaterialTimePicker materialTimePicker = new MaterialTimePicker.Builder()
                    .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                    .setTimeFormat(TimeFormat.CLOCK_12H)
                    .setHour(hour)
                    .setMinute(minute)
                    .setTitleText("Select Time")
                    .build();
            materialTimePicker.show(getFragmentManager(), "");
            materialTimePicker.addOnPositiveButtonClickListener(v1 -> {
                SimpleDateFormat sdf12Hr = new SimpleDateFormat("HH:mm a", Locale.getDefault());
                Calendar caltime = Calendar.getInstance();
                caltime.set(Calendar.HOUR_OF_DAY, materialTimePicker.getHour());
                caltime.set(Calendar.MINUTE, materialTimePicker.getMinute());
                caltime.setLenient(false);
                String localTime = sdf12Hr.format(caltime.getTime());


                edt_eventtime.setText(localTime);

                // Stored as a 24-hour value with seconds fixed at zero, separate from the
                // displayed text. For example, 2:05 PM becomes "14:05:00".
                preferedtime = String.format("%02d:%02d:00", materialTimePicker.getHour(), materialTimePicker.getMinute());
            });
        });

        mike.setOnClickListener(v -> promptSpeechInput());

        btn_saveevent.setOnClickListener(v -> buttonClicked());
    }

    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};
        ContextThemeWrapper wrapperone = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(wrapperone);
        final View titleview = getLayoutInflater().inflate(R.layout.titlebar, null);
        builder.setCustomTitle(titleview);
        final TextView titltxt = (TextView) titleview.findViewById(R.id.titletxt);
        titltxt.setText("Upload Photo!");
        // userChoosenTask records which option was picked before the camera or gallery flow
        // starts.
        builder.setItems(items, (dialog, item) -> {

            if (items[item].equals("Take Photo")) {
                userChoosenTask = "Take Photo";
                cameraIntent();


            } else if (items[item].equals("Choose from Library")) {

                userChoosenTask = "Choose from Library";
                galleryIntent();


            } else if (items[item].equals("Cancel")) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    private void checkAndRequestPermissions() {
        // Both permissions are requested in one launch, and the outcome arrives in
        // permissionLauncher's result callback.
        permissionLauncher.launch(new String[]{ Manifest.permission.CAMERA,Manifest.permission.READ_MEDIA_IMAGES});
    }



}

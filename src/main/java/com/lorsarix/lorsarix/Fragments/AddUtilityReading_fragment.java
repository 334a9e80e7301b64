/*
 * Records a utility reading. The user picks a utility, then a meter (asset), either from that
 * utility's asset list or by a barcode lookup. They enter the current reading and any extra fields
 * the server defines for that asset, and everything is posted as one request. The click handlers
 * and Retrofit callbacks share the chosen values through instance fields: selectedutility drives
 * the asset lookup, selectedasset drives the extra-field lookup and the save, and
 * consumption_type, mfactor and str_lastreading feed both the debounced actual-reading calculation
 * and the save-time check. Each network method shows a non-cancellable progress dialog and
 * dismisses it in both callbacks. Extra-field views are built at run time and tracked in
 * extraReadingParameterlist, which saveUtilityReading walks to collect answers.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Activity.CaptureActivityPortait;
import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Model.AssetDetailsResponse;
import com.lorsarix.lorsarix.Model.Datamodel;
import com.lorsarix.lorsarix.Model.ExtraReadingParameter_Model;
import com.lorsarix.lorsarix.Model.UtilityList;
import com.lorsarix.lorsarix.Model.UtilityReading;
import com.lorsarix.lorsarix.Model.UtiliyList_Response;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps all form state in fields that listeners and callbacks read and write. The static barcode
 * and addUtilityReading_fragment are cleared in onDestroyView, but selectedutility is not.
 */
public class AddUtilityReading_fragment  extends Fragment {
    /**
     * Public and static, it points at the barcode label of the view last created; onDestroyView
     * nulls it only for the registered instance.
     */
    public static TextView barcode;
    TextView meter;
    LinearLayout lyt_mainlayout;
    TextView unit, lastreadingdate, lastreadingtime, utilitycode, multiplicationfactor;
    RadioButton type_meter, type_consumption;
    EditText description, extra_reading_number;
    TextView txtvehicle,extra_reading_select;
    LinearLayout lyt_vehicle;
    Button btn_saveevent;
    boolean requiredchecking = false;
    /**
     * Pause in milliseconds after the last edit of the current reading before the actual reading
     * is recomputed.
     */
    private static final long AUTO_COMPLETE_DELAY = 500;
    /**
     * Assigned at the end of initListener; the text watcher posts to it, so it has to exist before
     * the first edit of the current reading.
     */
    private Handler handler;
    Button scan;
    TextView readingdate, readingtime;
    /**
     * Message what-code for the debounce; it is an identifier, not a time, though it shares the
     * value 500 with the delay.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 500;
    ProgressDialog progressDialog;
    APIServices apiInterface;
    /**
     * Picker labels in 12-hour form; stime holds the matching 24-hour value at the same index, and
     * that value is what gets sent.
     */
    String[] start_time;
    /**
     * unitmeasure, utility, multifactor, utilityid and type are parallel arrays filled by
     * getUtilityCode, one slot per utility whose status is Show.
     */
    String[] stime, unitmeasure, utility, multifactor, utilityid, type;
    /**
     * Id of the chosen utility; being static, it outlives this view, and getAssetData() and
     * getUtilityCodeDetails put it in their URLs.
     */
    public static String  selectedutility = "";
    TextView lastreading;
    /**
     * One entry per extra field returned for the selected asset, in response order, each holding
     * the view the user fills; saveUtilityReading reads the answers from those views.
     */
    ArrayList<ExtraReadingParameter_Model> extraReadingParameterlist=new ArrayList<>();
    EditText currentreading, extra_reading_text;
    /**
     * Today's date as yyyy-MM-dd, fixed when the view is created and sent as reading_date.
     */
    String prefereddate = "";
    AppUtils utils;
    SharedPrefManager sharedPrefManager;
    /**
     * Parallel lists built by getAssetData(), one entry per asset, so index i of each list belongs
     * to the same asset.
     */
    ArrayList<String> utility_masterid, utility_mastername, asset_id, asset_name, assetrfc, lreading, lreadingdate, lreadingtime;

    TextView actualreading;
    /**
     * Gather every radio button and checkbox made for extra fields; the save reads the per-field
     * lists kept in extraReadingParameterlist instead.
     */
    ArrayList<RadioButton> extra_reading_radio= new ArrayList<>();
    ArrayList<CheckBox> extra_reading_checkbox= new ArrayList<>();
    ArrayList<EditText> utilitychecklist = new ArrayList<>();
    /**
     * Decimal places the current-reading filter allows. It starts at 0 and is set on each edit,
     * and again by the debounce handler, to 1 for Meter or 3 for Consumption. Any
     * other type leaves it unchanged.
     */
    int digits = 0;
    ArrayList<String> utilitychecklistid = new ArrayList<>();
    ArrayList<String> utilitychecklistoptions = new ArrayList<>();
    ArrayList<String> utilitychecklistname = new ArrayList<>();
    ArrayList<String> utilitychecklisttype = new ArrayList<>();
    /**
     * Set by awake to the live instance and cleared by onDestroyView while it still points at that
     * instance.
     */
    public static AddUtilityReading_fragment addUtilityReading_fragment = null;
    /**
     * 24-hour reading time sent to the server, preset to the current time and replaced when the
     * picker is used.
     */
    String selected_stime = "";
    /**
     * An empty string in any of these means not yet chosen; consumption_type is compared with
     * Meter and Consumption, and str_lastreading is the text of the asset's latest reading.
     */
    String consumption_type = "", measureunit = "", mfactor = "", str_lastreading = "", selectedasset = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.addutilityreading_fragment, container, false);
        Utilities.setVisibilitiesFoBottombar(getActivity());
        initview(view);
        // utils supplies the base URL and company id used in each request.
        utils = new AppUtils(getActivity());
        // sharedPrefManager holds the stored token, which each request decrypts before use.
        sharedPrefManager = new SharedPrefManager(getActivity());
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        awake();
        new RetrofitClient();

        // The filter caps decimal places at the digits field, which the text watcher updates as
        // the user types.
        currentreading.setFilters(new InputFilter[]{new MoneyValueFilter()});
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Formatted with Locale.US so the month and digits stay ASCII whatever the device
        // language.
        prefereddate = simpleDateFormat.format(calendar.getTime());

        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
        String str = sdf1.format(calendar.getTime());
        readingdate.setText(str);
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        // The server time is 24-hour (hours 0 to 23) while the label is 12-hour with AM/PM.
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm", Locale.US);
        String str3 = sdf.format(calendar.getTime());
        String server_time = sdf2.format(calendar.getTime());
        readingtime.setText(str3);
        // Preselecting now lets the save handler's reading-time check pass without opening the
        // picker.
        selected_stime = server_time;
        // The reading-time picker offers the day's half hours up to now, in the same two forms.
        ArrayList<String> labels = new ArrayList<>(), values = new ArrayList<>();
        Calendar slot = Calendar.getInstance();
        slot.set(Calendar.HOUR_OF_DAY, 0);
        slot.set(Calendar.MINUTE, 0);
        // A slot equal to now is kept because only a later one ends the loop. Example: at 01:10
        // the slots are 00:00, 00:30 and 01:00, and 01:30 stops it; at exactly 00:00 one slot is
        // listed.
        for (; !slot.after(calendar); slot.add(Calendar.MINUTE, 30)) {
            labels.add(sdf.format(slot.getTime()));
            values.add(sdf2.format(slot.getTime()));
        }
        start_time = labels.toArray(new String[0]);
        stime = values.toArray(new String[0]);
        // Runs after the arrays exist, since the reading-time picker captures start_time and
        // stime.
        initListener();


        return view;
    }

    /**
     * Wires the scan, meter, save, time, utility and text-change handlers, and assigns the
     * debounce handler last.
     */
    public void initListener() {
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
                intentIntegrator.setPrompt("Scan barcode");
                intentIntegrator.setCaptureActivity(CaptureActivityPortait.class);
                intentIntegrator.setOrientationLocked(true);
                // IntentIntegrator is built on the host activity, so the scan result is delivered
                // to that activity's onActivityResult with request code 55.
                intentIntegrator.setRequestCode(55);
                intentIntegrator.initiateScan();
            }
        });

        meter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assets are listed per utility, so a utility is needed first; after a barcode
                // lookup the label is filled too, so the check passes.
                if (utilitycode.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Please select Utility code..", Toast.LENGTH_LONG).show();
                } else {
                    getAssetData();
                }
            }
        });

        btn_saveevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both readings default to 0 when blank, and a lone "." counts as blank because
                // Float.parseFloat would reject it.
                float last = 0;
                float current=0;
                if (!str_lastreading.equals(""))
                {
                    last=Float.parseFloat(str_lastreading);
                }
                if(!currentreading.getText().toString().equals("") && !currentreading.getText().toString().equals("."))
                {
                    current=Float.parseFloat(currentreading.getText().toString());
                }

                // Checks run in this order and stop at the first failure, each focusing the
                // related view and showing a dialog.
                if (selected_stime.equals("")) {
                    readingtime.requestFocus();
                    callalertdialog("Please select Reading time");
                } else if (selectedutility.equals("")) {
                    utilitycode.requestFocus();
                    callalertdialog("Please select utility code");
                }
                else if (selectedasset.equals("")) {
                    meter.requestFocus();
                    callalertdialog("Please select meter");
                }

                else if (currentreading.getText().toString().equals("") || currentreading.getText().toString().equals(".")) {
                    currentreading.requestFocus();
                    callalertdialog("Please enter Current reading");
                }
                else if (consumption_type.equalsIgnoreCase("Meter") && current < last)
                {
                    currentreading.requestFocus();
                    callalertdialog("Please enter valid reading");
                }
                else {
                    // Extra fields are validated inside saveUtilityReading, not here.
                    saveUtilityReading();
                }
            }
        });


        readingtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                AlertDialog.Builder builder1 = new AlertDialog.Builder(ctw);

                View customTitle = getLayoutInflater().inflate(R.layout.titlebar, null);
                builder1.setCustomTitle(customTitle);

                TextView txtTitle = customTitle.findViewById(R.id.titletxt);
                txtTitle.setText("Select Reading time");
                // Built fresh on each tap, so the list reflects the arrays as they are at that
                // moment.
                builder1.setItems(start_time, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        readingtime.setText(start_time[i]);
                        // The tapped index picks the label and its matching 24-hour value from the
                        // two parallel arrays.
                        selected_stime = stime[i];
                    }
                });
                builder1.show();

            }
        });

        utilitycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUtilityCode();
            }
        });


        currentreading.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void
            afterTextChanged(Editable s) {
                // The filter checks each keystroke before this runs, so every keystroke is
                // filtered with the digits value set by the edit before it.
                if (consumption_type.equals("Meter")) {
                    digits = 1;
                } else if (consumption_type.equals("Consumption")) {
                    digits = 3;
                }
                // Cancelling the pending message before posting again debounces typing: the
                // calculation runs once, 500 ms after the last change.
                AddUtilityReading_fragment.this.handler.removeMessages(TRIGGER_AUTO_COMPLETE);
                AddUtilityReading_fragment.this.handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }
        });
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    // Blank or lone-dot input is skipped because Float.parseFloat cannot read it,
                    // and actualreading keeps its previous text.
                    if (!TextUtils.isEmpty(currentreading.getText()) && !currentreading.getText().toString().equals(".")) {
                        float last = 0;
                        float result = 0;
                        if (!str_lastreading.equals(""))
                        {
                            last = Float.parseFloat(str_lastreading);
                        }

                        float current = Float.parseFloat(currentreading.getText().toString());
                        // mfactor is the utility's factor held as text from the picker or details
                        // response.
                        float multiplicatrion = Float.parseFloat(mfactor);
                        if (consumption_type.equals("Meter")) {
                            digits = 1;
                            // With no last reading (0), result stays 0 and 0.0 is shown. Example:
                            // last 100, current 112.5, factor 2 gives (112.5 - 100) * 2 = 25.0.
                            if (last != 0) {
                                // A current value below the last sets an error on the field
                                // instead of computing, so 0.0 is shown.
                                if (current >= last) {
                                    result = (current - last);
                                    result = result * multiplicatrion;
                                } else
                                    currentreading.setError("Please enter valid reading..");
                            }
                            actualreading.setText(String.format(Locale.US, "%.1f", result));

                        }
                        else if (consumption_type.equals("Consumption")) {
                            digits = 3;
                            // Consumption multiplies the entered amount directly. Example: 4.25
                            // with factor 1.5 shows 6.375.
                            result =  current * multiplicatrion;
                            actualreading.setText(String.format(Locale.US, "%.3f", result));
                        }
                }

                }
                // Returning false hands the message on to the Handler's own handleMessage, which
                // does nothing for a plain Handler.
                return false;
            }
        });
    }

    /**
     * Resets the meter choice and its readings when a utility is picked, so the save check refuses
     * a meter left from the previous utility. Extra-field rows, description, time and the utility
     * values themselves stay as they are.
     */
    public void cleardata() {
        meter.setText("");
        barcode.setText("");
        currentreading.setText("");
        actualreading.setText("");
        lastreadingtime.setText("");
        lastreading.setText("");
        lastreadingdate.setText("");
        selectedasset = "";
    }

    /**
     * Shows message in a custom dialog that back and outside taps cannot dismiss; both buttons
     * only close it, so it offers no choice.
     */
    private void callalertdialog(String message) {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exitapp_fragment);
        dialog.setCancelable(false);
        Button ok = (Button) dialog.findViewById(R.id.ok);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        TextView errormsg = (TextView) dialog.findViewById(R.id.errormsg);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();
            }
        });


        errormsg.setText(message);


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Binds fields to views of the inflated layout by id; onCreateView calls it first because
     * every later step uses these fields.
     */
    public void initview(View view) {
        lyt_mainlayout = view.findViewById(R.id.lyt_mainlayout);
        description = view.findViewById(R.id.edt_desc);
        type_meter = view.findViewById(R.id.radio_meter);
        type_consumption = view.findViewById(R.id.radio_consumption);
        txtvehicle = view.findViewById(R.id.txtvehicle);
        lyt_vehicle = view.findViewById(R.id.lyt_vehicle);
        readingdate = view.findViewById(R.id.txtdate);
        readingtime = view.findViewById(R.id.txttime);
        utilitycode = view.findViewById(R.id.txtutilitycode);
        meter = view.findViewById(R.id.txtmeter);
        unit = view.findViewById(R.id.txtunit);
        lastreadingdate = view.findViewById(R.id.txtlastreadingdate);
        lastreadingtime = view.findViewById(R.id.txtlastreadingtime);
        barcode = view.findViewById(R.id.txtbarcode);
        scan = view.findViewById(R.id.gotoscan);
        lastreading = view.findViewById(R.id.txtlastreading);
        currentreading = view.findViewById(R.id.txtcurrentreading);
        multiplicationfactor = view.findViewById(R.id.txtmultiplication);
        actualreading = view.findViewById(R.id.txtactualreading);
        btn_saveevent = view.findViewById(R.id.btn_saveevent);
    }

    /**
     * Gathers the form and the extra fields into one JSON body and posts it. The progress dialog
     * is shown before extra-field validation, so a required-field error dismisses it before
     * showing its message.
     */
    public void saveUtilityReading() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "/api/admin/utility_master/utility_reading";

        // The last reading date is sent as "yyyy-MM-dd"; the label holds either "dd MMM, yyyy" or
        // the server's own "yyyy-MM-dd". An empty label sends an empty string.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat df1 = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
        Date ride_date=null;
        try {
            // Tries the display form first and falls back to yyyy-MM-dd; if both fail, ride_date
            // stays null.
            ride_date = df1.parse(lastreadingdate.getText().toString());
        } catch (ParseException e) {
            try {
                ride_date = df.parse(lastreadingdate.getText().toString());
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        String last_readingdate="";
        if(ride_date!=null)
        {
            last_readingdate=df.format(ride_date);
        }
        // The stored token is decrypted for each request and passed to the API call.
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        // jsonParams is the request body; jsonParams_extra is nested under extra_reading and keyed
        // by each extra field's id.
        HashMap<String, Object> jsonParams = new HashMap<String, Object>();
        Map<String, Object> jsonParams_extra = new HashMap<>();
        jsonParams.put("asset_id", selectedasset);
        jsonParams.put("company_id", utils.getCurrentCompany());
        jsonParams.put("consumption_type", consumption_type);
        jsonParams.put("unit_of_measure", measureunit);
        jsonParams.put("multiplication_factor", mfactor);
        jsonParams.put("reading", currentreading.getText().toString());
        jsonParams.put("utility_master", selectedutility);
        jsonParams.put("reading_date", prefereddate);
        jsonParams.put("reading_time", selected_stime);
        jsonParams.put("description", description.getText().toString());
        jsonParams.put("last_reading", lastreading.getText().toString());
        jsonParams.put("last_reading_date", last_readingdate);
        jsonParams.put("last_reading_time", lastreadingtime.getText().toString());
        // Sent as the label's current text, set by the debounce handler, not recomputed here.
        jsonParams.put("actual_reading", actualreading.getText().toString());
        jsonParams.put("vehicle_no", txtvehicle.getText().toString());
        String result = "";

        for (int i = 0; i < extraReadingParameterlist.size(); i++) {
            // Every field type except checkbox yields one string; checkbox yields an array of
            // labels.
            if(!extraReadingParameterlist.get(i).getInputType().equalsIgnoreCase("checkbox")) {
                if (extraReadingParameterlist.get(i).getInputType().equalsIgnoreCase("text")) {
                    result = extraReadingParameterlist.get(i).getEditTexxt().getText().toString();
                } else if (extraReadingParameterlist.get(i).getInputType().equalsIgnoreCase("number")) {
                    result = extraReadingParameterlist.get(i).getEditTexxt().getText().toString();
                } else if (extraReadingParameterlist.get(i).getInputType().equalsIgnoreCase("select")) {
                    result = extraReadingParameterlist.get(i).getTextView().getText().toString();
                } else if (extraReadingParameterlist.get(i).getInputType().equalsIgnoreCase("radio")) {
                    result = "";
                    for (int s = 0; s < extraReadingParameterlist.get(i).getRadio_options().size(); s++) {
                        if (extraReadingParameterlist.get(i).getRadio_options().get(s).isChecked()) {
                            result = result + extraReadingParameterlist.get(i).getRadio_options().get(s).getText();
                        }
                    }
                } else {
                    // An unknown input type gives an empty answer, which fails if the field is
                    // required and is otherwise sent as an empty string.
                    result = "";
                }

                // A required field left empty stops the whole save before any request, and the
                // answers gathered so far are dropped with the local map.
                if (extraReadingParameterlist.get(i).getRequired() == 1 && result.equals("")) {
                    progressDialog.dismiss();
                    callalertdialog("Field " + extraReadingParameterlist.get(i).getName() + " is required");
                    return;
                } else {
                    jsonParams_extra.put(extraReadingParameterlist.get(i).getId(), result);
                }
            }
            else if(extraReadingParameterlist.get(i).getInputType().equalsIgnoreCase("checkbox"))
            {

                ArrayList<String> list = new ArrayList<String>();
                for (int s = 0; s < extraReadingParameterlist.get(i).getCheckbox_options().size(); s++) {
                    if (extraReadingParameterlist.get(i).getCheckbox_options().get(s).isChecked()) {
                        String str=extraReadingParameterlist.get(i).getCheckbox_options().get(s).getText().toString();
                        list.add(str);
                    }
                }

                // A required checkbox field needs at least one box ticked.
                if (extraReadingParameterlist.get(i).getRequired() == 1 && list.size()==0) {
                    progressDialog.dismiss();
                    callalertdialog("Field " + extraReadingParameterlist.get(i).getName() + " is required");
                    return;
                }

                // An optional checkbox field with nothing ticked is left out of extra_reading.
                // Example: options A,B,C with B and C ticked sends ["B","C"].
                if(list.size()!=0) {
                    String[] checkboxvalue = new String[list.size()];
                    for (int l = 0; l < list.size(); l++) {
                        checkboxvalue[l] = list.get(l);
                    }
                    jsonParams_extra.put(extraReadingParameterlist.get(i).getId(), checkboxvalue);
                }

            }



        }

        jsonParams.put("extra_reading", jsonParams_extra);
        // Retrofit runs the call off the main thread and delivers the callbacks on it, so they can
        // update views directly.
        apiInterface.addUtilityReading(token, url, jsonParams).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();

                int code = response.code();
                // Only 201 counts as success. It returns to HomeActivity and finishes the host
                // activity. Any other status, and onFailure, close the progress dialog, show a
                // message and leave the form filled in.
                if (code == 201) {

                    // Starting HomeActivity and finishing the host activity ends this form on
                    // success.
                    Toast.makeText(getActivity(), "Utility reading added..", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().finish();


                } else {
                    Toast.makeText(getActivity(), "Utility reading not saved..", Toast.LENGTH_LONG).show();
                }
            }


            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Utility reading not saved..", Toast.LENGTH_LONG).show();

            }
        });


    }

    /**
     * Fetches all utilities and offers the ones with status Show; picking one replaces the utility
     * settings and clears the meter. The picker appears only on HTTP 200, while other codes and
     * failures just close the progress dialog.
     */
    public void getUtilityCode() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "/api/admin/utility_master/utility_master";
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<UtiliyList_Response> response = apiInterface.getUtility(token, url);
        response.enqueue(new Callback<UtiliyList_Response>() {
            @Override
            public void onResponse(Call<UtiliyList_Response> call, Response<UtiliyList_Response> response1) {
                progressDialog.dismiss();

                int code = response1.code();
                int shows = 0;
                int j = 0;
                int i = 0;
                if (code == 200) {
                    List<UtilityList> list = response1.body().getData();

                    // The first pass counts visible entries so the arrays can be sized exactly.
                    for (j = 0; j < list.size(); j++) {
                        if (list.get(j).getStatus().equalsIgnoreCase("Show")) {
                            shows = shows + 1;
                        }
                    }
                    unitmeasure = new String[shows];
                    multifactor = new String[shows];
                    type = new String[shows];
                    utility = new String[shows];
                    utilityid = new String[shows];
                    int k = 0;
                    // The second pass fills the arrays in list order, so slot k is the k-th
                    // visible utility. Example: statuses Show, Hide, Show, Show give three slots
                    // holding items 0, 2 and 3.
                    for (i = 0; i < list.size(); i++) {
                        if (list.get(i).getStatus().equalsIgnoreCase("Show")) {
                            // The k < shows guard keeps every write inside arrays sized by the
                            // first pass.
                            if (k < shows) {
                                utility[k] = list.get(i).getName();
                                utilityid[k] = String.valueOf(list.get(i).getApi_id());
                                unitmeasure[k] = list.get(i).getUnitOfMeasure();
                                multifactor[k] = String.valueOf(list.get(i).getMultiplicationFactor());
                                type[k] = String.valueOf(list.get(i).getConsumptionType());
                            }
                            k = k + 1;
                        }
                    }


                    ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(ctw);

                    View customTitle = getLayoutInflater().inflate(R.layout.titlebar, null);
                    builder1.setCustomTitle(customTitle);

                    TextView txtTitle = customTitle.findViewById(R.id.titletxt);
                    txtTitle.setText("Select Utility");
                    builder1.setItems(utility, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            utilitycode.setText(utility[i]);
                            // Id, factor, unit and type are taken from the same index as the
                            // tapped name, keeping the four in step.
                            selectedutility = utilityid[i];
                            mfactor = multifactor[i];
                            measureunit = unitmeasure[i];
                            consumption_type = type[i];

                            // Runs before the new labels are set, so the old meter and readings
                            // are gone when the new utility shows.
                            cleardata();
                            multiplicationfactor.setText(mfactor);
                            unit.setText(measureunit);
                            // Any type other than Meter checks Consumption; the vehicle row is
                            // toggled only in getUtilityCodeDetails.
                            if (consumption_type.equals("Meter")) {
                                type_meter.setChecked(true);
                                type_consumption.setChecked(false);
                            }
                            else {
                                type_meter.setChecked(false);
                                type_consumption.setChecked(true);
                            }

                        }
                    });
                    builder1.show();
                }
            }

            @Override
            public void onFailure(Call<UtiliyList_Response> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Converts a length in density-independent pixels to pixels for this display; at density 2.0,
     * 10 becomes 20. Callers cast to int, dropping the fraction.
     */
    float getdpinpx(float px) {
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, getResources().getDisplayMetrics());
        return dp;
    }
    /**
     * Loads the extra fields for selectedasset and appends one row per field to lyt_mainlayout. It
     * resets its own lists but not the layout, so callers call removeAllViews first, as both asset
     * lookups do.
     */
    public void getutilitychecklist() {

        utilitychecklistid = new ArrayList<>();
        utilitychecklistname = new ArrayList<>();
        utilitychecklist = new ArrayList<>();
        utilitychecklistoptions = new ArrayList<>();
        utilitychecklisttype = new ArrayList<>();
        extraReadingParameterlist = new ArrayList<>();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "api/admin/pm_cali/utility_reading/" + selectedasset;
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> response = apiInterface.getUtilitychecklist(token, url);
        response.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response1) {
                progressDialog.dismiss();
                int code = response1.code();
                if (code == 200) {
                    JsonObject jsonObject = response1.body();
                    ExtraReadingParameter_Model extraReadingParameter_model;
                    // Each top-level key is a field id whose value is an object with name,
                    // input_type, required and, for choice types, options.
                    for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {

                        extraReadingParameter_model=new ExtraReadingParameter_Model();
                        utilitychecklistid.add(entry.getKey());
                        extraReadingParameter_model.setId(entry.getKey());
                        JsonObject js = entry.getValue().getAsJsonObject();
                        utilitychecklistname.add(js.get("name").getAsString());
                        utilitychecklisttype.add(js.get("input_type").getAsString());
                        extraReadingParameter_model.setRequired(js.get("required").getAsInt());
                        extraReadingParameter_model.setName(js.get("name").getAsString());
                        extraReadingParameter_model.setInputType(js.get("input_type").getAsString());
                        // Only the first element of options is kept, and choice types later split
                        // that single string on commas.
                        if (js.has("options")) {
                            if (js.get("options").isJsonArray()) {
                                if (js.get("options").getAsJsonArray().size() > 0) {
                                    utilitychecklistoptions.add(js.get("options").getAsJsonArray().get(0).getAsString());
                                }
                            }
                        }
                        // Margins and padding are given in dp and converted, so rows keep the same
                        // size across screen densities.
                        int margins= (int) getdpinpx(10.0f);
                        int tp= (int) getdpinpx(3.0f);
                        int padding= (int) getdpinpx(8.0f);
                        // Each field gets a horizontal row: a 110dp label on the left, then the
                        // input filling the rest.
                        LinearLayout lyt_parent = new LinearLayout(getActivity());
                        LinearLayout.LayoutParams layoutparams_lyt_parent = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutparams_lyt_parent.setMargins(margins, tp, margins, 0);
                        lyt_parent.setOrientation(LinearLayout.HORIZONTAL);
                        lyt_parent.setLayoutParams(layoutparams_lyt_parent);
                        lyt_mainlayout.addView(lyt_parent);

                        TextView label = new TextView(getActivity());
                        label.setLayoutParams(new LinearLayout.LayoutParams((int) getdpinpx(110.0f), LinearLayout.LayoutParams.WRAP_CONTENT));
                        label.setTextColor(getResources().getColor(R.color.color_black));
                        label.setText(js.get("name").getAsString());
                        label.setPadding(padding, tp, padding, tp);

                        lyt_parent.addView(label);
if(js.get("input_type").getAsString().equalsIgnoreCase("text"))
{
    EditText view_text = new EditText(getActivity());
    view_text.setPadding(padding, padding, padding, padding);
    view_text.setTextSize(14.0f);
    view_text.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT));
    view_text.setBackgroundResource(R.drawable.border);
    lyt_parent.addView(view_text);
    extraReadingParameter_model.setEditTexxt(view_text);
    // The model keeps its own reference to this view, and that reference is what the save reads.
    extra_reading_text = view_text;
}
                        else if(js.get("input_type").getAsString().equalsIgnoreCase("number"))
                        {
                            EditText view_number = new EditText(getActivity());
                            view_number.setPadding(padding, padding, padding, padding);
                            view_number.setTextSize(14.0f);
                            // TYPE_CLASS_NUMBER with no flags gives a keypad for whole numbers,
                            // without sign or decimal point.
                            view_number.setInputType(InputType.TYPE_CLASS_NUMBER);
                            view_number.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT));
                            view_number.setBackgroundResource(R.drawable.border);
                            extra_reading_number = view_number;
extraReadingParameter_model.setEditTexxt(view_number);
                            lyt_parent.addView(view_number);
                        }
                        else if(js.get("input_type").getAsString().equalsIgnoreCase("select"))
                        {
                             // A TextView with a drop-down arrow acts as a picker; its text is the
                             // chosen option and is what the save reads.
                             TextView  editText = new TextView(getActivity());
                            editText.setPadding(padding, padding, padding, padding);
                            editText.setTextSize(14.0f);
                            editText.setTextColor(getResources().getColor(R.color.color_black,null));
                            editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT));
                            editText.setBackgroundResource(R.drawable.border);
                            editText.setCompoundDrawablesWithIntrinsicBounds(0,0,android.R.drawable.arrow_down_float, 0);
                            extra_reading_select = editText;
                            extraReadingParameter_model.setTextView(editText);
                            lyt_parent.addView(editText);


                              // extra_reading_select is editText at this moment, and the click
                              // handler writes into editText, so each select row updates only its
                              // own view.
                              extra_reading_select.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {

                                                 ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                                                 AlertDialog.Builder builder1 = new AlertDialog.Builder(ctw);

                                                 View customTitle = getLayoutInflater().inflate(R.layout.titlebar, null);
                                                 builder1.setCustomTitle(customTitle);

                                                 TextView txtTitle = customTitle.findViewById(R.id.titletxt);
                                                 txtTitle.setVisibility(View.GONE);
                                                 // Options are read again from this field's JSON on
                                                 // every tap and split on commas. Example:
                                                 // "Low,Medium,High" gives three choices.
                                                 String s = js.get("options").getAsJsonArray().get(0).getAsString();
                                                 final String[] optionarray = s.split(",");
                                                 builder1.setItems(optionarray, new DialogInterface.OnClickListener() {
                                                     @Override
                                                     public void onClick(DialogInterface dialogInterface, int i) {
                                                      editText.setText(optionarray[i]);
                                                     }
                                                 });
                                                 builder1.show();

                                             }
                                         });


                        }
                        else if(js.get("input_type").getAsString().equalsIgnoreCase("radio"))
                        {
                            // The comma-separated option string becomes one radio button per
                            // entry, in the same order.
                            String s = js.get("options").getAsJsonArray().get(0).getAsString();
                            final String[] optionarray = s.split(",");

                            // Buttons are added directly to a RadioGroup, which keeps at most one
                            // of them checked.
                            RadioGroup radiogroup = new RadioGroup(getActivity());
                            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.FILL_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            radiogroup.setOrientation(RadioGroup.VERTICAL);
                            radiogroup.setLayoutParams(layoutparams);
                         List<RadioButton> listradio=new ArrayList<>();
                            for (int index1=0;index1<optionarray.length;index1++) {
                                RadioButton radioButton=new RadioButton(getActivity());
                                // set the text for the RadioButton
                                radioButton.setText(optionarray[index1]);
                                radioButton.setPadding(padding, padding, padding, padding);
                                radioButton.setTextSize(14.0f);
                                // set the layout of the RadioButton
                                radioButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT));
                                radiogroup.addView(radioButton);
                                listradio.add(radioButton);
                                extra_reading_radio.add(radioButton);
                            }
                         extraReadingParameter_model.setRadio_options(listradio);
                            lyt_parent.addView(radiogroup);
                        }
                        else if(js.get("input_type").getAsString().equalsIgnoreCase("checkbox"))
                        {

                            String s = js.get("options").getAsJsonArray().get(0).getAsString();
                            final String[] optionarray = s.split(",");

                            // Check boxes sit in a plain vertical layout, so any number of them
                            // can be ticked.
                            LinearLayout checkboxgroup = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.FILL_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            checkboxgroup.setOrientation(LinearLayout.VERTICAL);
                            checkboxgroup.setLayoutParams(layoutparams);
                            List<CheckBox> checkBoxList=new ArrayList<>();
                            for (int index1=0;index1<optionarray.length;index1++) {
                                CheckBox checkBox=new CheckBox(getActivity());
                                checkBox.setText(optionarray[index1]);
                                checkBox.setPadding(padding, padding, padding, padding);
                                checkBox.setTextSize(14.0f);
                                checkBox.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT));
                                checkboxgroup.addView(checkBox);
                                checkBoxList.add(checkBox);
                                extra_reading_checkbox.add(checkBox);
                            }
                            extraReadingParameter_model.setCheckbox_options(checkBoxList);
                            lyt_parent.addView(checkboxgroup);
                        }
                        // The model is added for every field, including types without an input
                        // view, keeping the list in response order.
                        extraReadingParameterlist.add(extraReadingParameter_model);

                    }

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }

    /**
     * Fetches type, unit and factor for selectedutility and fills whichever is still empty, then
     * loads the extra fields. The checklist request starts only after this one returns 200, so a
     * failure here leaves the extra fields unloaded.
     */
    public void getUtilityCodeDetails() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "/api/admin/utility_master/utility_master/data/" + selectedutility;
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> response = apiInterface.getUtilityData(token, url);
        response.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response1) {
                progressDialog.dismiss();
                int code = response1.code();
                if (code == 200) {
                    JsonObject jsonObject = response1.body();
                    // The barcode path blanks all three values before calling, so after a lookup
                    // all three come from this response.
                    if (consumption_type.equals("")) {
                        consumption_type = jsonObject.get("consumption_type").getAsString();
                        if (consumption_type.equals("Meter")) {
                            type_meter.setChecked(true);
                            type_consumption.setChecked(false);
                            // The vehicle row is hidden for Meter and shown otherwise only here.
                            lyt_vehicle.setVisibility(View.GONE);
                        } else {
                            lyt_vehicle.setVisibility(View.VISIBLE);
                            type_meter.setChecked(false);
                            type_consumption.setChecked(true);
                        }
                    }
                    if (measureunit.equals("")) {
                        measureunit = jsonObject.get("unit_of_measure").getAsString();
                        unit.setText(measureunit);
                    }
                    if (mfactor.equals("")) {
                        mfactor = jsonObject.get("multiplication_factor").getAsString();
                        multiplicationfactor.setText(mfactor);
                    }
                    // Chained here rather than run in parallel, so the checklist loads after the
                    // utility settings.
                    getutilitychecklist();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }

    /**
     * Lists assets of selectedutility by name; picking one fills the meter, barcode and
     * last-reading labels and loads its extra fields. "No asset found" appears for any code other
     * than 200 and for a zero total.
     */
    public void getAssetData() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = utils.getBaseurl() + "/api/admin/assets/asset/list/" + selectedutility;
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<AssetDetailsResponse> response = apiInterface.getAsset(token, url);
        response.enqueue(new Callback<AssetDetailsResponse>() {
            @Override
            public void onResponse(Call<AssetDetailsResponse> call, Response<AssetDetailsResponse> response1) {
                progressDialog.dismiss();
                int code = response1.code();
                if (code == 200 && response1.body().getTotalCount() != 0) {
                    asset_name = new ArrayList<>();
                    asset_id = new ArrayList<>();
                    assetrfc = new ArrayList<>();
                    utility_masterid = new ArrayList<>();
                    utility_mastername = new ArrayList<>();
                    lreading = new ArrayList<>();
                    lreadingtime = new ArrayList<>();
                    lreadingdate = new ArrayList<>();
                    List<Datamodel> assetlist = response1.body().getItems();
                    // One entry per asset goes into every list, keeping them the same length.
                    for (int i = 0; i < assetlist.size(); i++) {
                        assetrfc.add(assetlist.get(i).getData().getBarCode());
                        asset_name.add(assetlist.get(i).getData().getName());
                        asset_id.add(String.valueOf(assetlist.get(i).getData().getUid()));
                        utility_masterid.add(String.valueOf(assetlist.get(i).getData().getUtilityMasterId()));
                        utility_mastername.add(assetlist.get(i).getData().getUtilityMasterName());
                        List<UtilityReading> tasklist = assetlist.get(i).getData().getUtilityReadings();
                        // The latest reading is the one with the highest id, and ties keep the
                        // first because the test is strictly greater. Example: ids 7, 12, 9 select
                        // position 1.
                        if (tasklist.size() > 0) {
                            int maxval = tasklist.get(0).getId();
                            int max_position = 0;
                            for (int j = 0; j < tasklist.size(); j++) {
                                if (tasklist.get(j).getId() > maxval) {
                                    max_position = j;
                                    maxval = tasklist.get(j).getId();
                                }
                            }

                            lreadingdate.add(tasklist.get(max_position).getReadingDate());
                            lreading.add(String.valueOf(tasklist.get(max_position).getReading()));
                            lreadingtime.add(tasklist.get(max_position).getReadingTime());
                        } else {
                            lreadingdate.add("");
                            lreading.add("");
                            lreadingtime.add("");
                        }
                    }

                    // Copied into arrays; the names feed setItems and the rest are read by the
                    // click handler at the tapped index.
                    String[] str_asset_name = new String[asset_id.size()];
                    String[] str_asset_id = new String[asset_id.size()];
                    String[] str_assetrfc = new String[asset_id.size()];
                    String[] str_utility_masterid = new String[asset_id.size()];
                    String[] str_utility_mastername = new String[asset_id.size()];
                    String[] str_lreadingdate = new String[asset_id.size()];
                    String[] str_lreading = new String[asset_id.size()];
                    String[] str_lreadingtime = new String[asset_id.size()];
                    for (int i = 0; i < asset_id.size(); i++) {
                        str_asset_name[i] = asset_name.get(i);
                        str_asset_id[i] = asset_id.get(i);
                        str_assetrfc[i] = assetrfc.get(i);
                        str_utility_masterid[i] = utility_masterid.get(i);
                        str_utility_mastername[i] = utility_mastername.get(i);
                        if (lreading.size() != 0) {
                            str_lreading[i] = lreading.get(i);
                            str_lreadingdate[i] = lreadingdate.get(i);
                            str_lreadingtime[i] = lreadingtime.get(i);

                        } else {
                            str_lreading[i] = "";
                            str_lreadingdate[i] = "";
                            str_lreadingtime[i] = "";
                        }
                    }
                    ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(ctw);

                    View customTitle = getLayoutInflater().inflate(R.layout.titlebar, null);
                    builder1.setCustomTitle(customTitle);

                    TextView txtTitle = customTitle.findViewById(R.id.titletxt);
                    txtTitle.setText("Select Asset");
                    builder1.setItems(str_asset_name, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Drops the previous asset's extra-field rows before
                            // getutilitychecklist adds new ones.
                            lyt_mainlayout.removeAllViews();
                            utilitychecklistid = new ArrayList<>();
                            utilitychecklistname = new ArrayList<>();
                            Calendar c1 = Calendar.getInstance();
                            SimpleDateFormat sd = new SimpleDateFormat("dd MMM, yyyy");
                            String date = sd.format(c1.getTime());
                            btn_saveevent.setEnabled(true);
                            meter.setText(str_asset_name[i]);
                            lastreadingtime.setText(str_lreadingtime[i]);
                            lastreadingdate.setText(str_lreadingdate[i]);
                            lastreading.setText(str_lreading[i]);
                            // Empty when the asset has no readings, which the debounce handler and
                            // the save check both treat as 0.
                            str_lastreading=str_lreading[i];
                            barcode.setText(str_assetrfc[i]);
                            selectedasset = str_asset_id[i];
                            currentreading.setEnabled(true);
                            getutilitychecklist();
                        }
                    });
                    builder1.show();
                } else {
                    Toast.makeText(getActivity(), "No asset found...", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AssetDetailsResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Looks up an asset by a query built from uid and fills meter, utility, barcode and last
     * reading from the first match. The utility comes from the asset, not the picker, so
     * getUtilityCodeDetails reloads its settings and then loads the extra fields.
     */
    public void getAssetData(String uid) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Uri.encode escapes the value so characters such as spaces or & stay inside the q
        // parameter.
        String url = new AppUtils(getActivity()).getBaseurl() + "/api/admin/assets/asset/list?q=" + Uri.encode(uid);
        String token = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<AssetDetailsResponse> response = apiInterface.getAsset(token, url);

        response.enqueue(new Callback<AssetDetailsResponse>() {
            @Override
            public void onResponse(Call<AssetDetailsResponse> call, Response<AssetDetailsResponse> response1) {
                progressDialog.dismiss();
                int code = response1.code();
                if (code == 200 && response1.body().getTotalCount() != 0) {
                    List<Datamodel> assetlist = response1.body().getItems();

                    // Only the first match is used, even when the query returns several assets.
                    meter.setText(assetlist.get(0).getData().getName());
                    selectedasset = String.valueOf(assetlist.get(0).getData().getUid());
                    utilitycode.setText(assetlist.get(0).getData().getUtilityMasterName());
                    barcode.setText(assetlist.get(0).getData().getBarCode());
                    // The scan path overwrites selectedutility; its type, unit and factor are
                    // loaded afresh below.
                    selectedutility = String.valueOf(assetlist.get(0).getData().getUtilityMasterId());
                    List<UtilityReading> tasklist = assetlist.get(0).getData().getUtilityReadings();
                    // Last-reading labels are set only when the asset has readings, picking the
                    // highest id as in getAssetData().
                    if (tasklist.size() > 0) {
                        int maxval = tasklist.get(0).getId();
                        int max_position = 0;
                        for (int j = 0; j < tasklist.size(); j++) {
                            if (tasklist.get(j).getId() > maxval) {
                                max_position = j;
                                maxval = tasklist.get(j).getId();
                            }
                        }
                        Calendar c1 = Calendar.getInstance();
                        SimpleDateFormat sd = new SimpleDateFormat("dd MMM, yyyy");
                        String date = sd.format(c1.getTime());
                        lastreadingdate.setText(tasklist.get(max_position).getReadingDate());
                        lastreading.setText(String.valueOf(tasklist.get(max_position).getReading()));
                        str_lastreading=String.valueOf(tasklist.get(max_position).getReading());
                        lastreadingtime.setText(tasklist.get(max_position).getReadingTime());
                    }

                    // Clears old extra-field rows, because the checklist loaded at the end of the
                    // chain appends to this layout.
                    lyt_mainlayout.removeAllViews();
                    utilitychecklistid = new ArrayList<>();
                    utilitychecklistname = new ArrayList<>();
                    currentreading.setEnabled(true);
                    btn_saveevent.setEnabled(true);
                    // Blanking all three makes getUtilityCodeDetails take them from the asset's
                    // utility instead of keeping the earlier one's.
                    consumption_type = measureunit = mfactor = "";
                    getUtilityCodeDetails();
                } else {
                    Toast.makeText(getActivity(), "No asset found...", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AssetDetailsResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Publishes this instance in the static field; onCreateView calls it, so the newest view is
     * the registered one.
     */
    public void awake()
    {
        AddUtilityReading_fragment.addUtilityReading_fragment =this;
    }

    /**
     * Clears the static references only while they belong to this instance, so destroying an older
     * fragment does not wipe a newer registration.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (addUtilityReading_fragment == this) {
            addUtilityReading_fragment = null;
            barcode = null;
        }
    }
    /**
     * The DigitsKeyListener base admits digits and one decimal point with no sign. This subclass
     * also caps how many characters may follow the point at the outer digits field.
     */
    public class MoneyValueFilter extends DigitsKeyListener {


        public  MoneyValueFilter() {
            // false, true selects unsigned input with a decimal point allowed.
            super(false, true);
        }

        /**
         * Writes the outer digits field, the same one the text watcher and debounce handler set.
         */
        public void setDigits(int d) {
            AddUtilityReading_fragment.this.digits = d;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The base filter drops characters it rejects; a non-null result replaces the source,
            // and the range is reset to cover it.
            CharSequence out = super.filter(source, start, end, dest, dstart, dend);


            if (out != null) {
                source = out;
                start = 0;
                end = out.length();
            }
                int len = end - start;
                // Empty input, such as a deletion, is passed through unchanged.
                if (len == 0) {
                    return source;
                }

                int dlen = dest.length();

            // If the text already has a point before the insertion spot, everything after that
            // point plus the new text must fit in digits. Example with digits 1: "12.3" plus "4"
            // at the end gives 4 - 3 + 1 = 2 > 1, so it is refused.
            for (int i = 0; i < dstart; i++) {
                if (dest.charAt(i) == '.') {
                    return (dlen-(i+1) + len > digits) ? "" :
                             new SpannableStringBuilder(source, start, end);
                }
            }

                // Otherwise, if the new text brings its own point, the characters after the
                // insertion plus those after that point must fit. Example with digits 1: "." typed
                // into "123" at position 1 gives (3 - 1) + 0 = 2 and is refused, while at the end
                // it gives 0 and is accepted.
                for (int i = start; i < end; ++i) {
                    if (source.charAt(i) == '.') {
                        if ((dlen - dend) + (end - (i+1)) > digits)
                            return "";
                        else
                        {
                            // Only the first point in the new text is checked.
                            break;
                        }
                    }
                }

                // if here, we know that the decimal point is not in range represented by
                // source, so ignore digits argument and just return source
                return new SpannableStringBuilder(source, start, end);
            }

    }
}

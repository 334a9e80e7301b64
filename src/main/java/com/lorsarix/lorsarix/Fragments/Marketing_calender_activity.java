/*
 * Shows a marketing visit calendar in a WebView that runs a bundled HTML page, and lets the user
 * add, reschedule and delete visits through REST calls. When the page finishes loading,
 * loadEventsFromApi fetches the events and updateCalendar passes them as JSON to the page's
 * updateCalendarEvents script. When an event is tapped, the page calls back through the "Android"
 * bridge, which opens a details dialog with reschedule and delete actions. Add, reschedule and
 * delete each end in a confirmation dialog whose OK button reloads the events, so the calendar
 * follows the server. The open dialog's form state lives in fields that each dialog resets when it
 * opens and that the picker listeners fill in.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Model.Event;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Marketing_calender_activity extends Fragment {
    /**
     * Built in onCreateView. Every network method goes through it, so none of them can run before
     * the view has been created.
     */
    APIServices apiInterface;
    SharedPrefManager sharedPrefManager;
    AppUtils utils;
    /**
     * Raw "data" array from the clinic list response, kept so the doctor picker can read the
     * "doctors" array of the clinic at clinicpos. It stays null until a clinic fetch returns a
     * non-empty list.
     */
    JsonArray clinicarray;
    private List<Event> eventList = new ArrayList<>();
    WebView webView;
    TextView eventdate,txtvisitdate;
    /**
     * State of the reschedule panel in the event details dialog. It is cleared each time that
     * dialog opens, and the update button sends it.
     */
    String rescheduledate="",starttime="",endtime="";
    /**
     * Date for a new visit in yyyy-MM-dd form. Empty means no date has been picked yet, and the
     * save check relies on that.
     */
    String event_vist_date="";
    /**
     * Set from clinicid when a clinic is chosen. Choosing a clinic also clears selecteddrid,
     * because doctors belong to one clinic.
     */
    String selectedclinic="";
    String selecteddrid="";
    String eventstarttime="";
    String eventendtime="";
    /**
     * Index into clinicarray of the last chosen clinic. It starts at 0, so opening the doctor list
     * before choosing a clinic lists the first clinic's doctors.
     */
    int clinicpos=0;
    /**
     * Parallel arrays: clinicname[i] and clinicid[i] describe one clinic, and drname[i] and
     * drid[i] describe one doctor. The row index from a list dialog picks the id and the label
     * together.
     */
    String[] clinicname,clinicid,drname,drid;
    Button addvisit;
    /**
     * The same picked day is formatted twice: dd-MM-yyyy for the text the user sees and yyyy-MM-dd
     * for the value sent to the API.
     */
    DateFormat displayformat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    DateFormat apiformat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * A snapshot of "now" taken when a dialog opens. The reschedule panel uses it to prefill
     * today's date.
     */
    Calendar calendar;
    TextView event_start,event_end;
    /**
     * Parses the event timestamps from the page's JSON. The 'Z' is a quoted literal, so it says
     * nothing about the zone; showEventDetails sets this format to UTC before parsing.
     */
    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
    /**
     * Formats the parsed start for the details dialog. It keeps the device's default zone, while
     * timeFormat below is given a fixed zone each time the dialog opens.
     */
    DateFormat dateFormat = new SimpleDateFormat("EEEE dd MMMM yyyy", Locale.getDefault());
    DateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
    TextView txtstart,txtend;
    /**
     * Date listener for the add-visit form. It stores the API form in event_vist_date and shows
     * the display form. The picker's month is 0-based, the same as Calendar.set, so no adjustment
     * is made.
     */
    final DatePickerDialog.OnDateSetListener neweventdate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar myCalendar = Calendar.getInstance();
            myCalendar.set(year, monthOfYear, dayOfMonth);
            event_vist_date=apiformat.format(myCalendar.getTime());
            String formattedDate = displayformat.format(myCalendar.getTime());
            eventdate.setText(formattedDate);
        }
    };
    /**
     * Same as neweventdate, but for the reschedule panel: it fills rescheduledate and
     * txtvisitdate.
     */
    final DatePickerDialog.OnDateSetListener visitdate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar myCalendar = Calendar.getInstance();
            myCalendar.set(year, monthOfYear, dayOfMonth);
            rescheduledate=apiformat.format(myCalendar.getTime());
            String formattedDate = displayformat.format(myCalendar.getTime());
            txtvisitdate.setText(formattedDate);
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.marketing_calender_layout, container, false);
        // getClient is static, so the Retrofit client comes from the class, not from this new
        // instance.
        new RetrofitClient();
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        utils = new AppUtils(getActivity());
        sharedPrefManager = new SharedPrefManager(getActivity());
        webView = view.findViewById(R.id.webview);
        addvisit=view.findViewById(R.id.btn_addvisit);
        // JavaScript and DOM storage are enabled because the bundled calendar page runs scripts. A
        // wide viewport with overview mode fits the page to the screen, and zoom works by pinch
        // with the on-screen buttons hidden.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Exposes the bridge to the page as the global object Android, so the page can call
        // Android.showEventDetails(json).
        webView.addJavascriptInterface(new WebAppInterface(getActivity()), "Android");
        webView.loadUrl("file:///android_asset/marketing_calender.html");
        // Events are loaded only after the page has finished, so updateCalendarEvents exists by
        // the time evaluateJavascript calls it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Load events when the page has finished loading
                loadEventsFromApi();
            }
        });
        addvisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showaddeventwindow();
            }
        });
        return view;
    }
    /**
     * Posts a new visit. The date arrives as yyyy-MM-dd and the times as HH:mm:ss from
     * convertdatetoapiformat. A non-cancelable progress dialog blocks the screen until one of the
     * callbacks dismisses it.
     */
    private void storeevents(String visittitle,String selectedclinic,String selecteddrid,String startime,String endtime,String description,String event_vist_date) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The full URL is built here from the base URL and passed into the call, so the service
        // method takes its target per request.
        String apiurl=utils.getBaseurl()+"api/admin/marketing_calendar/marketing_calendar/event/store";
        DeCryptor decryptor=new DeCryptor();
        // The token kept in shared preferences goes through DeCryptor before it is sent with the
        // request.
        String tkn=sharedPrefManager.getSPToken();
        final String token = decryptor.doDecryption(tkn,getActivity());
        Call<ResponseBody> eventsCall =apiInterface.storeevents(token,apiurl,selectedclinic,selecteddrid,event_vist_date,startime,endtime,visittitle,description);
        eventsCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                // Only 200 and 201 count as success. The success dialog's OK button reloads the
                // events, so the new visit then appears in the calendar.
                if (response.code() == 200 || response.code() == 201) {
                    viewDialogBox("New event added to calender");
                } else {
                    // The error body is expected to be JSON with a "message" key, which is shown
                    // as a toast. If it is not JSON or lacks that key, the JSONException is only
                    // logged and the user sees nothing.
                    String errorMessage = null;
                    try {
                        errorMessage = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONObject errorJson = new JSONObject(errorMessage);
                        String message = errorJson.getString("message");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Failed to add events..", Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Modal result dialog with no title and a transparent window, so the layout's own background
     * shows. It cannot be cancelled, so OK is the only way out, and OK reloads the events before
     * closing; every successful add, reschedule or delete therefore refreshes the calendar.
     */
    public void viewDialogBox(String alertmsg)
    {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.singledialog);
        dialog.setCancelable(false);
        Button ok = dialog.findViewById(R.id.ok);
        TextView msg=dialog.findViewById(R.id.errormsg);
        msg.setText(alertmsg);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                loadEventsFromApi();
                dialog.cancel();
            }
        });
        dialog.show();
    }
    /**
     * Sends a new date and time range for an existing event. id is the event id taken from the
     * page's JSON, d is yyyy-MM-dd, and s and e are HH:mm:ss.
     */
    private void rescheduleevents(String id,String d,String s,String e) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String apiurl=utils.getBaseurl()+"api/admin/marketing_calendar/marketing_calendar/reschedule_visit";
        DeCryptor decryptor=new DeCryptor();
        String tkn=sharedPrefManager.getSPToken();
        final String token = decryptor.doDecryption(tkn,getActivity());
        Call<ResponseBody> eventsCall =apiInterface.rescheduleevents(token,apiurl,id,d,s,e);
        eventsCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.code() == 200 || response.code() == 201) {
                    viewDialogBox("Event Rescheduled");
                } else {
                    String errorMessage = null;
                    try {
                        errorMessage = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONObject errorJson = new JSONObject(errorMessage);
                        String message = errorJson.getString("message");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Failed to reschedule events..", Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Fetches all events, which Retrofit's converter turns into a List of Event. On 200 or 201 the
     * list replaces eventList as a whole and is pushed into the page.
     */
    private void loadEventsFromApi() {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String apiurl=utils.getBaseurl()+"api/admin/marketing_calendar/marketing_calendar/events";
        DeCryptor decryptor=new DeCryptor();
        String tkn=sharedPrefManager.getSPToken();
        final String token = decryptor.doDecryption(tkn,getActivity());
        Call<List<Event>> futurePostsCall =apiInterface.getEvents(token,apiurl);
        futurePostsCall.enqueue(new Callback<List<Event>>() {
            @Override
            public void onResponse(Call<List<Event>> call, Response<List<Event>> response) {
                progressDialog.dismiss();
                if (response.code() == 200 || response.code() == 201) {
                    eventList = response.body();
                    updateCalendar(); // Call method to update calendar
                } else {
                    String errorMessage = null;
                    try {
                        errorMessage = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONObject errorJson = new JSONObject(errorMessage);
                        String message = errorJson.getString("message");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Call<List<Event>> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Failed to load events..", Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Deletes one event by the id taken from the page's JSON. On success the confirmation dialog's
     * OK button reloads the calendar.
     */
    private void deleteevent(String id) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String apiurl=utils.getBaseurl()+"api/admin/marketing_calendar/marketing_calendar/event/delete";
        DeCryptor decryptor=new DeCryptor();
        String tkn=sharedPrefManager.getSPToken();
        final String token = decryptor.doDecryption(tkn,getActivity());
        Call<ResponseBody> futurePostsCall =apiInterface.deleteevents(token,apiurl,id);
        futurePostsCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.code() == 200 || response.code() == 201) {
                    viewDialogBox("Event deleted");
                } else {
                    String errorMessage = null;
                    try {
                        errorMessage = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONObject errorJson = new JSONObject(errorMessage);
                        String message = errorJson.getString("message");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                // The failure toast reuses the load message text.
                Toast.makeText(getActivity(), "Failed to load events..", Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Serialises eventList with Gson. JSONObject.quote then wraps the result as a quoted, escaped
     * string literal, so the script receives a string to parse and not an object. For example,
     * [{"id":"7"}] is passed as the argument "[{\"id\":\"7\"}]". The script's return value is
     * ignored because the callback is null.
     */
    private void updateCalendar() {
        String json = new Gson().toJson(eventList); // Convert event list to JSON string
        String jsonEscaped = JSONObject.quote(json); // Escape JSON string for JavaScript
        Log.v("json",json);
        webView.evaluateJavascript("updateCalendarEvents(" + jsonEscaped + ")", null);
    }
    public class WebAppInterface {
        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * Called by the page with one event as a JSON string. WebView runs bridge calls off the
         * main thread, so parsing happens here and all view work is posted through runOnUiThread.
         * title, start, end, id and extendedProps are required: if any is missing, a JSONException
         * goes to the catch below and no dialog opens.
         */
        @JavascriptInterface
        public void showEventDetails(String eventJson) {
            try {
                Log.v("showjson", eventJson);
                JSONObject eventData = new JSONObject(eventJson);
                String title = eventData.getString("title");
                String startStr = eventData.getString("start");
                String endStr = eventData.getString("end");
                String eventid = eventData.getString("id");

                // Nested JSON object: extendedProps
                JSONObject extendedProps = eventData.getJSONObject("extendedProps");
                // optString shows a missing value as an empty string. The values are displayed
                // exactly as they arrive, with no lookup.
                String doctorName = extendedProps.optString("referral_doctor_id", "");
                String clinicName = extendedProps.optString("referral_clinic_id", "");
                String description = extendedProps.optString("description", "");

                // Must be set before parsing; otherwise the literal 'Z' timestamps would be read
                // in the device zone.
                inputFormat.setTimeZone(TimeZone.getTimeZone("UTC")); // Parse API times as UTC

                Date startDate = null;
                // getString returns the text "null" for a JSON null, so that case is excluded
                // along with empty text. The date then stays null and its fields keep their layout
                // text.
                if (startStr != null && !startStr.equals("") && !startStr.equals("null")) {
                    startDate = inputFormat.parse(startStr);
                }

                Date endDate = null;
                if (endStr != null && !endStr.equals("") && !endStr.equals("null")) {
                    endDate = inputFormat.parse(endStr);
                }
                // Effectively final copies so the lambda below can capture the parsed dates.
                final Date startt=startDate;
                final Date endt=endDate;
                getActivity().runOnUiThread(() -> {
                    View reason= LayoutInflater.from(mContext).inflate(R.layout.marketing_event_dialog,null);
                    ((TextView)reason.findViewById(R.id.eventTitle)).setText(title);
                    ((TextView)reason.findViewById(R.id.clinic)).setText(" : "+clinicName);
                    ((TextView)reason.findViewById(R.id.doctor)).setText(" : "+doctorName);
                    // Start and end times are always shown in this fixed zone, whatever zone the
                    // device uses.
                    timeFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                    if(startt!=null) {
                        ((TextView) reason.findViewById(R.id.txtdate)).setText(" : " + dateFormat.format(startt));
                    }
                    if(startt!=null) {
                        ((TextView) reason.findViewById(R.id.startTime)).setText(" : " + timeFormat.format(startt));
                    }if(endt!=null) {
                        ((TextView) reason.findViewById(R.id.endTime)).setText(" : " + timeFormat.format(endt));
                    }
                    ((TextView)reason.findViewById(R.id.description)).setText(" : "+description);
                    // txtstart, txtend and txtvisitdate are fragment fields, so the visitdate
                    // listener and the time pickers can write to them. Opening another details
                    // dialog replaces these references.
                    TextView btnresheadule=reason.findViewById(R.id.btn_reschedule);
                    TextView btncancel=reason.findViewById(R.id.btn_cancel);
                    TextView btndelete=reason.findViewById(R.id.btn_delete);
                    txtstart=reason.findViewById(R.id.txtstart);
                    txtend=reason.findViewById(R.id.txtend);
                    TextView btnupdate=reason.findViewById(R.id.btn_update);
                    TextView btncancelupdate=reason.findViewById(R.id.btn_cancelupdate);
                    LinearLayout lytview=reason.findViewById(R.id.lytview);
                    txtvisitdate=reason.findViewById(R.id.txtvisitdate);
                    LinearLayout lytreschedule=reason.findViewById(R.id.lytreschedule);
                    // Clears picks left over from an earlier dialog, so an update only sends
                    // values chosen in this one.
                    rescheduledate="";
                    starttime="";
                    endtime="";
                    calendar = Calendar.getInstance();
                    // The dialog opens in view mode; the reschedule panel stays hidden until its
                    // button is pressed.
                    lytreschedule.setVisibility(View.GONE);
                    lytview.setVisibility(View.VISIBLE);
                    final AlertDialog dialog=new AlertDialog.Builder(mContext, R.style.ThemeOverlay_MaterialCalendarDialog)
                            .setView(reason) // Set the custom layout view
                            .create();
                    // Switches to the reschedule panel and prefills today's date.
                    btnresheadule.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lytreschedule.setVisibility(View.VISIBLE);
                            lytview.setVisibility(View.GONE);
                            // Today is shown and sent unless another date is picked.
                            txtvisitdate.setText(displayformat.format(calendar.getTime()));
                            rescheduledate = apiformat.format(calendar.getTime());
                        }
                    });
                    // The minimum date is now minus one second, which keeps today selectable while
                    // blocking past days.
                    txtvisitdate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final Calendar c = Calendar.getInstance();
                            int mDesignDate = c.get(Calendar.DAY_OF_MONTH);
                            int mDesignMonth = c.get(Calendar.MONTH);
                            int mDesignYear = c.get(Calendar.YEAR);
                            // date picker dialog
                            DatePickerDialog datePickerDialog =
                                    new DatePickerDialog(getActivity(), visitdate, mDesignYear, mDesignMonth, mDesignDate);
                            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                            datePickerDialog.show();
                        }
                    });
                    // The time pickers write "hh:mm AM/PM" text into these fields, which the
                    // update button converts later.
                    txtstart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showMaterialTimePicker(txtstart);
                        }
                    });
                    txtend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showMaterialTimePicker(txtend);
                        }
                    });
                    // Converts the 12-hour field text to HH:mm:ss and sends the reschedule. The
                    // dialog closes at once while the request runs under its own progress dialog.
                    btnupdate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            starttime=convertdatetoapiformat(txtstart.getText().toString());
                            endtime=convertdatetoapiformat(txtend.getText().toString());
                            rescheduleevents(eventid,rescheduledate,starttime,endtime);
                            dialog.cancel();
                        }
                    });
                    btncancelupdate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    btncancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    // Deletes with no confirmation step. The result shows through viewDialogBox or
                    // an error toast.
                    btndelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteevent(eventid);
                            dialog.cancel();
                        }
                    });
                    dialog.show();
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * Builds the add-visit form. getClinicList runs asynchronously, so the form shows at once and
     * the clinic arrays fill in only when the response arrives; until then they hold whatever an
     * earlier fetch left.
     */
    public void showaddeventwindow()
    {
        getClinicList();
        View promptsView = LayoutInflater.from(getActivity())
                .inflate(R.layout.marketing_calendar_addevent, null);
        // Clears the previous form's picks, so the save check sees empty values until the user
        // chooses again.
        event_vist_date="";
        selectedclinic="";
        selecteddrid="";
        eventstarttime="";
        eventendtime="";
        clinicpos=0;
        EditText title=promptsView.findViewById(R.id.txtvisittitle);
        TextView clinic=promptsView.findViewById(R.id.txtcliniclist);
        TextView drlist=promptsView.findViewById(R.id.txtdrlist);
        event_start=promptsView.findViewById(R.id.txtstart);
        event_end=promptsView.findViewById(R.id.txtend);
        eventdate=promptsView.findViewById(R.id.txtvisitdate);
        EditText des=promptsView.findViewById(R.id.txtdes);
        TextView btncancel=promptsView.findViewById(R.id.btn_cancel);
        TextView btnsave=promptsView.findViewById(R.id.btn_save);
        calendar = Calendar.getInstance();
        final AlertDialog dialog=new AlertDialog.Builder(getActivity(), R.style.ThemeOverlay_MaterialCalendarDialog)
                .setView(promptsView) // Set the custom layout view
                .create();
        // Lists clinicname in a themed dialog. A pick stores the clinic's id and index and clears
        // the doctor, since the doctor list depends on the clinic.
        clinic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context dialogContext = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                AlertDialog.Builder adb=new AlertDialog.Builder(dialogContext);
                View view=getLayoutInflater().inflate(R.layout.titlebar,null);
                adb.setCustomTitle(view);
                TextView titletxt=view.findViewById(R.id.titletxt);
                titletxt.setText("Select Hospital/Clinic");
                adb.setItems(clinicname, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item)
                    {
                        clinic.setText(clinicname[item]);
                        selectedclinic=clinicid[item];
                        selecteddrid="";
                        drlist.setText("");
                        clinicpos=item;
                    }});
                adb.show();
            }
        });
        // Builds the doctor list from the "doctors" array of clinicarray at clinicpos. If the
        // clinic list has not loaded, it returns without opening a dialog. Each doctor must have
        // "id", "name" and "doctor_department_id"; only id and name are shown and kept.
        drlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList dr_id = new ArrayList<>();
                ArrayList dr_name = new ArrayList<>();
                ArrayList dr_dept = new ArrayList<>();
                if (clinicarray == null) {
                    return;
                }
                // For example, clinicpos 2 reads the doctors of the third clinic in the response.
                JsonArray dranme = clinicarray.get(clinicpos).getAsJsonObject().getAsJsonArray("doctors");
                for (int i = 0; i < dranme.size(); i++) {
                    dr_id.add(dranme.get(i).getAsJsonObject().get("id").getAsString());
                    dr_name.add(dranme.get(i).getAsJsonObject().get("name").getAsString());
                    dr_dept.add(dranme.get(i).getAsJsonObject().get("doctor_department_id").getAsString());
                }
                // Copies into arrays so drname can feed setItems and drid stays aligned by index.
                drid = new String[dr_id.size()];
                drname = new String[dr_name.size()];
                for (int i = 0; i < dr_name.size(); i++) {
                    drid[i] = (String) dr_id.get(i);
                    drname[i] = (String) dr_name.get(i);
                }
                Context dialogContext = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                AlertDialog.Builder adb=new AlertDialog.Builder(dialogContext);
                View view=getLayoutInflater().inflate(R.layout.titlebar,null);
                adb.setCustomTitle(view);
                TextView titletxt=view.findViewById(R.id.titletxt);
                titletxt.setText("Select Source Doctor");
                adb.setItems(drname, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item)
                    {
                        drlist.setText(drname[item]);
                        selecteddrid=drid[item];
                    }});
                adb.show();
            }
        });
        // Opens a date picker starting at today, with past days blocked. The chosen day goes to
        // neweventdate.
        eventdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                int mDesignDate = c.get(Calendar.DAY_OF_MONTH);
                int mDesignMonth = c.get(Calendar.MONTH);
                int mDesignYear = c.get(Calendar.YEAR);
                // date picker dialog
                DatePickerDialog datePickerDialog =
                        new DatePickerDialog(getActivity(), neweventdate, mDesignYear, mDesignMonth, mDesignDate);
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }
        });
        event_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMaterialTimePicker(event_start);
            }
        });
        event_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMaterialTimePicker(event_end);
            }
        });
        // Reads the form and converts both times to HH:mm:ss before the check below.
        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ttity=title.getText().toString();
                String descrip=des.getText().toString();
                eventstarttime=convertdatetoapiformat(event_start.getText().toString());
                eventendtime=convertdatetoapiformat(event_end.getText().toString());
                // The check uses the raw start and end text, not the converted times; the picker
                // writes US AM/PM labels, which convert. event_vist_date is
                // non-empty only after the date picker has been used.
                if(!ttity.equals("") && !selectedclinic.equals("") &&!selecteddrid.equals("")&& !event_start.getText().toString().equals("") && !event_end.getText().toString().equals("")
                        && !event_vist_date.equals("")) {
                    // The dialog closes right after the request is queued. Success or failure
                    // shows later through viewDialogBox or a toast.
                    storeevents(ttity,selectedclinic,selecteddrid, eventstarttime, eventendtime,descrip,event_vist_date);
                    dialog.cancel();
                }
                else
                {
                    Toast.makeText(getActivity(),"Please fill all the mandatory fields..", Toast.LENGTH_LONG).show();
                }
            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }
    /**
     * Fetches the clinic list. Only a JSON object with a non-empty "data" array replaces clinicid
     * (from "uid"), clinicname and clinicarray; an empty list or any other shape leaves the
     * earlier arrays untouched. On failure it only dismisses the progress dialog. The service
     * takes the URL before the token here.
     */
    public void getClinicList()
    {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String apiurl=utils.getBaseurl()+"api/admin/referral_clinic/referral_clinic";
        DeCryptor decryptor=new DeCryptor();
        String tkn=sharedPrefManager.getSPToken();
        final String token = decryptor.doDecryption(tkn,getActivity());
        Call<JsonElement> futurePostsCall =apiInterface.getCliniclist(apiurl,token);
        futurePostsCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressDialog.dismiss();
                JsonElement jsonelement=response.body();
                if(jsonelement!=null && jsonelement.isJsonObject())
                {
                    JsonObject jobj=jsonelement.getAsJsonObject();
                    if(jobj.has("data"))
                    {
                        JsonArray jsonArray=jobj.getAsJsonArray("data");
                        if(jsonArray.size()>0)
                        {
                            // Arrays are sized to the response, so clinicid, clinicname and
                            // clinicarray all share the same indexes.
                            clinicid=new String[jsonArray.size()];
                            clinicname=new String[jsonArray.size()];
                            clinicarray=jsonArray;
                            for(int x=0;x<jsonArray.size();x++)
                            {
                                JsonObject job=jsonArray.get(x).getAsJsonObject();
                                clinicid[x]=job.get("uid").getAsString();
                                clinicname[x]=job.get("name").getAsString();
                            }
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t)
            {
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Shows a 12-hour time picker in keyboard mode, starting at 10:00, and writes the chosen time
     * into the given field. The OK listener is added after show, but before the user can press OK.
     */
    private void showMaterialTimePicker(TextView time) {
        MaterialTimePicker picker = new MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_12H) // Ensures AM/PM
                .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                .setHour(10) // Default hour
                .setMinute(0) // Default minute
                .setTitleText("Select Time")
                .build();

        // Show the picker
        picker.show(getActivity().getSupportFragmentManager(), "TIME_PICKER");

        // Set listener for OK button
        picker.addOnPositiveButtonClickListener(v -> {
                    // getHour returns 0 to 23 whatever the clock format, so the 12-hour label is
                    // derived below.
                    int hour24 = picker.getHour();
                    int minute = picker.getMinute();

                    // Format to hh:mm AM/PM
                    String formattedTime = String.format(Locale.US,
                            "%02d:%02d %s",
                            hour24 % 12 == 0 ? 12 : hour24 % 12, // Convert to 12-hour
                            minute,
                            hour24 >= 12 ? "PM" : "AM");
                    // Writes to whichever field was passed in, so the add form and the reschedule
                    // panel share this picker.
                    time.setText(formattedTime);
        });
    }
    /**
     * Turns picker text into the API's 24-hour form. For example, "12:30 AM" gives "00:30:00" and
     * "12:30 PM" gives "12:30:00". If the text does not parse, including empty text, the
     * ParseException is logged and an empty string is returned.
     */
    public String convertdatetoapiformat(String inputTime) {
        String apiTime="";
        try {
            // Input format: hh:mm a (e.g., "04:00 PM")
            SimpleDateFormat inputFormat = new SimpleDateFormat("hh:mm a", Locale.US);
            // The "a" marker is matched against the US AM/PM strings, which are the literal "AM"
            // or "PM" that the picker writes.
            Date date = inputFormat.parse(inputTime); // parse to Date

// Output format for API: HH:mm:ss (e.g., "16:00:00")
            SimpleDateFormat apiFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
            // The parsed Date carries only a time of day, so formatting it yields just the
            // HH:mm:ss part.
            apiTime = apiFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return apiTime;
    }
}

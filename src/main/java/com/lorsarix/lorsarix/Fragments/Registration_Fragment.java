/*
 * Builds a sign-up screen that collects a name, a country code, a mobile number, an email and a
 * password, and sends them to a registration web service from a background task. onCreateView
 * binds the views, creates the Register task, fills the local country table from the parallel
 * arrays if it is empty, and wires the listeners. Tapping register reads a device identifier and
 * runs validateregister, which fills the str* fields that the task later reads. It then checks the
 * email pattern and executes obj1. On success the parsed user details are stored through AppUtils,
 * and HomeActivity starts after the user confirms. onPostExecute replaces obj1 with a new task
 * because an AsyncTask can run only once.
 */
package com.lorsarix.lorsarix.Fragments;

import org.json.JSONObject;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Database.DatabaseHelperFor_AddCountry;
import com.lorsarix.lorsarix.Model.CountryModel;
import com.lorsarix.lorsarix.Parsing.Parser;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AlertDialogManager;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.Base64;
import com.lorsarix.lorsarix.connection.ConnectionDetector;
import com.lorsarix.lorsarix.connection.NetworkInformation;
import com.lorsarix.lorsarix.connection.WebServices;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Registration_Fragment extends Fragment {
    private Button btnSelect;
    String fname,lname,accno,bank,branch,phno,email,holder,ifsc,nokerala,noabroad,nomcontact,nowhatsapp;
    String nomname,nomaddress,nomaadhar,gencount;
    String paddress,oaddress;
    ProgressDialog progressDialog;
    int mdate,mnoth,myearof;
    int mmonth;
    private final String PREFS_LOGIN_STATUS = "LOGIN";
    /**
     * Device identifier from getIMEI, refreshed on every register tap and passed to
     * WebServices.Register.
     */
    static String imenumber;
    /**
     * Static single-use task shared by every instance of this fragment; it is recreated in
     * onCreateView and again at the end of each onPostExecute.
     */
    static Register obj1;
    EditText edt_fname, edt_lname, edt_email,edt_mobile,edt_dob,edt_passwrd,edt_confmpasswrd;
    EditText Dob;
    EditText edt_country;
    EditText firstname, lastname, phone;
    EditText ed_nname,ed_naddress,ed_nnumber,ed_holder,ed_aadhar;
    EditText ed_accno,ed_email,ed_bank,ed_branch,ed_ifsc;
    /**
     * Written in doInBackground and read in onPostExecute to choose between the offline branch and
     * the server-error branch.
     */
    private Boolean neterror = false;
    String rslt = "";
    String rsltreturn = "";
    RadioGroup radiogroup;
    RadioButton male, female, others;
    TextView countryspinner;
    String strcountry, strfname, strspinner, strdob, stremail, strpassword, strconfrmpasswrd,strcountrycode,strmobile;
    String pass;
    String password, cpassword, dob, mail, uname;
    AsyncTask<Void, Void, Void> mRegisterTask;
    private ImageButton dash;
    final String[] gen = {"Male", "Female", "Others"};
    String gender;
    Bundle bun;
    String email1;
    Button btn_register;
    final private int GENDER = 1;
    private String userChoosenTask;
    String selectedgender, strdt = "";
    String umail[], ucountrycode[], ucountryname[], uphno[], pwd[],uaddr,ucountry,ucity;
    String udob[], address[], city[], country[];
    String name;
    ProgressDialog pDialog;
    String month;
    int reg_details;
    String []pat_id, pat_dob,username;
    String[] userid;
    EditText patientId;
    ImageView photo;
    InputMethodManager imm;
    String regerror, regstatus, regId, regIdsaved;
    String response;
    /**
     * Result marker from Parser.parseRegisterResponse; onPostExecute treats "1" as success and
     * reads this field rather than its own argument.
     */
    String parserResp = "";//use to get parsed data
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    private View foo, head;
    private ImageView ivImage;
    ConnectionDetector cd;
    /**
     * Filled when a country is picked in the dialog: gropid is the code shown in countryspinner
     * and later read back as strspinner, and countryname becomes strcountry.
     */
    String gropid,gend,countryname;
    ArrayList<CountryModel> countrymodel=null;
    ArrayList<CountryModel> view_country_array = new ArrayList<CountryModel>();
    /**
     * Index i of countryarray, countrycodearray, countrycurrency and countrydecimal describes one
     * country; index 4, for example, gives "India", "+91", "INR" and "1". The seeding loop runs to
     * countryarray.length, so a shorter companion array would throw
     * ArrayIndexOutOfBoundsException.
     */
    String countryarray[]={"Baharin","Canada","Egypt","Germany","India","Italy","Jordan","Kuwait","Malaysia","Oman","Pakistan","Saudi Arabia","Singapore","Sri Lanka","UAE","UK","USA","Others"};
    String countrycodearray[]={"+973","+1","+20","+49","+91","+39","+962","+965","+60","+968","+92","+966","+65","+94","+971","+44","+1","+999"};
    String countrycurrency[]={"BHD","CAD","EGP","EUR","INR","EUR","JOD","KWD","MYR","OMR","PKR","SAR","SGD","LKR","AED","GBP","USD",""};
    String countrydecimal[]={"3","2","1","2","1","2","2","3","2","3","0.5","2","2","0.43","2","2","2",""};
    String patientid;
    AppUtils utils;
    CheckBox terms;
    LinearLayout termstxt;
    AlertDialogManager alert = new AlertDialogManager();
    DatePickerDialog mDate;
    int flag = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personalregistration, container, false);
        initViews(view);
        obj1 = new Register();
        utils = new AppUtils(getActivity());
        cd = new ConnectionDetector(getActivity());
        callmethodforaddcountry();
        initLiseners();
        return view;
    }

    private void callmethodforaddcountry() {
        // Seeding happens only when the stored list is non-null and empty, so the rows are written
        // once; a null result seeds nothing.
        countrymodel= DatabaseHelperFor_AddCountry.getCountryOffline(getActivity());
        if (countrymodel!=null && countrymodel.size()==0) {
            for (int i = 0; i <countryarray.length; i++) {
                DatabaseHelperFor_AddCountry.addcountry(getActivity(),countryarray[i],countrycodearray[i],countrycurrency[i],countrydecimal[i]);
            }
        }

    }

    int hour, minute;

    private boolean today = false;

    private void initLiseners() {
        termstxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TermsOfuse_Fragment simpleLocationSearchFragment = new TermsOfuse_Fragment();
                Utilities.getInstance(getActivity()).changesignupmainFragment(simpleLocationSearchFragment, "TermsOfuse_Fragment", getActivity());
            }
        });
        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The identifier is read before validation, so it is refreshed even when the form
                // turns out to be invalid.
                imenumber = getIMEI(getActivity());
                // validateregister returns true when any check fails, so this branch runs only
                // when every field passed.
                if (!validateregister()) {

                    Pattern p = Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
                    Matcher m = p.matcher(stremail);

                    if (m.matches()) {
                        // doInBackground ignores the argument. Calling execute a second time on
                        // the same task throws IllegalStateException, so this relies on
                        // onPostExecute having already replaced obj1.
                        obj1.execute(" ");
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("Please enter a valid E-mail address!")
                                .setCancelable(false)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                        AlertDialog alert = builder.create();
                        alert.show();

                    }

                }
            }
        });

        countryspinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is reread from the database on every tap, and the dialog opens only
                // when it holds at least one country.
                view_country_array = DatabaseHelperFor_AddCountry.getCountryOffline(getActivity());
                if (view_country_array != null && view_country_array.size() > 0) {
                    calldialogforviewcountry(view_country_array);

                }
            }
        });
    }

    private void calldialogforviewcountry(final ArrayList<CountryModel> view_array) {
        final String[] array = new String[view_array.size()];
        for (int i = 0; i < view_array.size(); i++) {

            // Each label combines name and code, for example "India ( +91 ) ".
            array[i] = view_array.get(i).getCountryname()+" ( "+view_array.get(i).getCountrycode()+ " ) ";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Country");

        builder.setItems(array, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                gropid = String.valueOf(view_array.get(which).getCountrycode());
                countryname = view_array.get(which).getCountryname();

                countryspinner.setText(gropid);
            }

        });
        builder.show();
    }

    private void initViews(View view){
        edt_fname = (EditText) view.findViewById(R.id.edtxt_fname);
        edt_mobile = (EditText) view.findViewById(R.id.edtxt_mobile);
        edt_email = (EditText) view.findViewById(R.id.edtxt_email);
        edt_passwrd = (EditText) view.findViewById(R.id.edtxt_passwrd);
        edt_confmpasswrd = (EditText) view.findViewById(R.id.edtxt_confrmpassd);
        btn_register = (Button) view.findViewById(R.id.btn_regsubmit);
        countryspinner=(TextView) view.findViewById(R.id.countryspinner);
        terms = (CheckBox) view.findViewById(R.id.checkBox);
        termstxt = (LinearLayout) view.findViewById(R.id.terms);
    }

    /**
     * Every check runs instead of stopping at the first failure, so each bad field gets its own
     * error mark. focusView ends on the last failing item in the order name, country, mobile,
     * email, password, confirmation, terms. A return value of true means the form is invalid.
     */
    private boolean validateregister() {
        boolean cancel = false;
        View focusView = null;

        strfname = edt_fname.getText().toString().trim();
        strcountry = countryname;
        strspinner = countryspinner.getText().toString();
        strmobile = edt_mobile.getText().toString().trim();
        stremail = edt_email.getText().toString().trim();
        strpassword = edt_passwrd.getText().toString().trim();
        strconfrmpasswrd = edt_confmpasswrd.getText().toString().trim();

        Pattern p = Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        Matcher m = p.matcher(stremail);


        if (TextUtils.isEmpty(strfname)) {
            edt_fname.setError(getString(R.string.errorfname));
            focusView = edt_fname;
            cancel = true;
        }
        if (TextUtils.isEmpty(strspinner)) {
            countryspinner.setError(getString(R.string.errorcountry));
            focusView = countryspinner;
            cancel = true;
        }
        if (TextUtils.isEmpty(strmobile)) {
            edt_mobile.setError(getString(R.string.errormobile));
            focusView = edt_mobile;
            cancel = true;
        }
        if (TextUtils.isEmpty(stremail)) {
            edt_email.setError(getString(R.string.erroremail));
            focusView = edt_email;
            cancel = true;
        }
        if (TextUtils.isEmpty(strpassword)) {
            edt_passwrd.setError(getString(R.string.errorpassword));
            focusView = edt_passwrd;
            cancel = true;
        }
        // Compares the trimmed strings, so "abc" and "abd" fail. When both fields are empty they
        // match, and the empty-password check above reports that case instead.
        if (!strpassword.equals(strconfrmpasswrd)) {
            edt_confmpasswrd.setError("Passwords do not match");
            focusView = edt_confmpasswrd;
            cancel = true;
        }
        // The terms alert appears at once during validation, while the other failures only set
        // inline errors.
        if (terms.isChecked() == false) {
            showAlert("Please accept terms and conditions!");
            focusView = terms;
            cancel = true;
        }
        // Each failing branch sets focusView together with cancel, so focusView is non-null here.
        if (cancel) {
            focusView.requestFocus();
        }
        return cancel;
    }

    private void showAlert(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // From Android 10 the IMEI is kept from apps; the device's Android id stands in for it.
        String imeiNumber = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q
                ? android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID)
                : telephonyManager.getDeviceId();
        // On versions below Q, getDeviceId needs the READ_PHONE_STATE permission and throws
        // SecurityException without it.
        return imeiNumber;
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground runs on a worker
     * thread. The progress dialog cannot be cancelled, which keeps the user from tapping register
     * again while a request is in flight, and every branch of onPostExecute dismisses it.
     */
    private class Register extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Loading...");
            pDialog.setCancelable(false);
            pDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {
            // Reset because parserResp and response are fragment fields that outlive each task, so
            // a "1" from an earlier run must not carry over.
            parserResp = "";
            response = null;
            try {
                if (NetworkInformation.isNetworkAvailable(getActivity())) {
                    neterror = false;
                    // Only the password is Base64-encoded from its UTF-8 bytes, for example "abc"
                    // becomes "YWJj"; the confirmation is sent as typed.
                    String encodedString1 = Base64.encodeBytes(strpassword.getBytes("UTF-8"));
                    response = WebServices.Register(strfname, strspinner, strmobile, stremail, encodedString1, strconfrmpasswrd, strcountry, imenumber);

                    if (response != null) {
                        if (response.length() > 0) {
                            // Parses the response only to confirm that it is valid JSON. On
                            // failure it throws, and the catch sets response to null so that
                            // onPostExecute shows the generic failure message.
                            new JSONObject(response);
                            parserResp = Parser.parseRegisterResponse(response);
                        }
                    }
                } else {
                    // parserResp stays "" here, so onPostExecute takes the else branch and shows
                    // the offline message.
                    neterror = true;
                }
            } catch (Exception e) {
                response = null;
                e.printStackTrace();
            }
            return (parserResp);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);

        }

        @Override
        protected void onPostExecute(String result) {
            if (parserResp.equals("1")) {
                pDialog.dismiss();
                //get the registered user's details
                userid = Parser.getUserId();
                username = Parser.getUserName();
                umail = Parser.getUserEmail();
                ucountryname = Parser.getUserCountry();
                ucountrycode = Parser.getUserCountryCode();
                uphno = Parser.getUserPhno();
                pwd = Parser.getUserPassword();

                // Uses the first element of each parsed array, so a success response must contain
                // at least one user record.
                utils.setName(username[0]);
                utils.setCountry(ucountrycode[0]);
                utils.setCountryName(ucountryname[0]);
                utils.setTelephone(uphno[0]);
                utils.setEmail(umail[0]);
                utils.setPassword(pwd[0]);

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("You have successfully  Registered!")
                        .setCancelable(false)
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog, int id) {
                                        // Connectivity is checked again when the user confirms; if
                                        // it is missing, an alert is shown and the method returns
                                        // before the login details are stored or HomeActivity
                                        // starts.
                                        dialog.cancel();
                                        // check for Internet status
                                        if (cd.isConnectingToInternet()) {
                                            // Internet connection is available

                                        } else {
                                            // Internet connection is not present
                                            // Ask user to connect to Internet
                                            alert.showAlertDialog(getActivity(), "Internet Connection Error",
                                                    "Please connect to working Internet connection", false);
                                            return;
                                        }
                                        name = "alex";
                                        email1 = "alex@mail.example";
                                        // The login id and name are stored only here, after
                                        // confirmation, and the flag is set to "0", which
                                        // SecurityPassword shows as the switch turned off.
                                        utils.setLoginuserid(userid[0]);
                                        utils.setLoginusername(username[0]);
                                        utils.setCountry(ucountrycode[0]);
                                        utils.setCountryName(ucountryname[0]);
                                        utils.setTelephone(uphno[0]);
                                        utils.setEmail(umail[0]);
                                        utils.setPassword(pwd[0]);
                                        utils.setFlag("0");

                                        Intent i = new Intent(getActivity(), HomeActivity.class);
                                        startActivity(i);
                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();
            }
            else {

                // In the offline case the form is cleared, so the user has to type everything
                // again.
                if (neterror) {
                    Toast.makeText(getActivity(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
                    pDialog.dismiss();
                    edt_fname.setText("");
                    edt_mobile.setText("");
                    edt_email.setText("");
                    edt_passwrd.setText("");
                    edt_confmpasswrd.setText("");
                    utils.setDob("");
                } else {
                    pDialog.dismiss();
                    // A null or empty response, including one reset by the catch, gets a fixed
                    // message; otherwise the parser's error text is shown.
                    regerror = TextUtils.isEmpty(response) ? "Registration failed. Please try again." : Parser.getRegError();
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(regerror)
                            .setCancelable(false)
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            dialog.cancel();

                                        }
                                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
            // A new task is created for the next tap because an AsyncTask instance can be executed
            // only once.
            obj1 = new Register();


        }
    }


}

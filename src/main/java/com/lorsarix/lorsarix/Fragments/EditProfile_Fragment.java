/*
 * Shows the user's profile fields, fills a local country table on first use, and offers country
 * and date-of-birth pickers. onCreateView binds the views, reads client and user values from
 * AppUtils, shows the edit button and hides save and cancel, seeds the countries, fills the name
 * and email fields, then attaches listeners. The country picker reads the table back and writes
 * the chosen dialing code into countryspinner and its name into countryname. The date picker
 * writes "day-month-year" text into ed_dob and keeps the parts in mdate, mmonth and myearof.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Database.DatabaseHelperFor_AddCountry;
import com.lorsarix.lorsarix.Model.CountryModel;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class EditProfile_Fragment extends Fragment {
    static final int DATE_DIALOG_ID_F = 0;
    Button save, cancel, edit, ok, cancelp;
    String gropid,spin,countryname1,countryname,select;
    EditText ed_fname,ed_mobile,ed_email,ed_dob,dept,ed_pin,ed_alter,countryspinner,wdept,ed_uname;
    static TextView errormsg;
    public static String name,email1,rslt="",rsltreturn="",country;
    String clientname;
    String c2;
    String userlevel;
    TextView txtclientname;
    AppUtils utils;
    AppUtils uts;
    static String selectedgender,mail, phnoo,alter,countrycode,gencount,ucity,uaddr;
    static String fname,phno,genderr;
    static String gend,dob,pwd,parserResp = "", regerror,clientid,user_id, regstatus,pin;
    static String pass,patientid;
    static String[] address,alter1,city,dob1,pat_dob,pat_id,pin1,ucountry,ucountrycode,ugend,umail,uphno,upwd,userid,username;
    static String response;
    ProgressDialog pDialog;
    RadioGroup radiogroup;
    RadioButton radioMale,radioFemale,radioOthers;
    public static Dialog dialog;
    Bundle bun;
    String confirmp,newp,oldp,month,regId,regIdsaved;
    EditText confirmpwd,newpwd,oldpwd;
    LinearLayout pwdPopUp,rltvDim;
    DatePickerDialog mDate;
    int selectedId;
    final Calendar myCalendar = Calendar.getInstance();
    private Boolean neterror = false;
    String strdt = "";
    int mdate;
    int myearof;
    int mmonth;
    private int myDay;
    private int myMonth;
    private int myYear;
    private View head,foo;
    private ImageButton  dash;
    int mhouur, mminutr,mnoth;
    final String gen[]={"Male", "Female"};
    private final int GENDER=1;
    private boolean today = false;
    int clicked = 0;
    ArrayList<CountryModel> countrymodel = null;
    ArrayList<CountryModel>view_country_array = new ArrayList<CountryModel>();

    /**
     * The four arrays are parallel: index i in each gives one country's name, dialing code,
     * currency and decimal string, so all four must keep the same length and order. For example,
     * index 0 gives "Baharin", "+973", "BHD" and "3".
     */
    String countryarray[] = {
            "Baharin",
            "Canada",
            "Egypt",
            "Germany",
            "India",
            "Italy",
            "Jordan",
            "Kuwait",
            "Malaysia",
            "Oman",
            "Pakistan",
            "Saudi Arabia",
            "Singapore",
            "Sri Lanka",
            "UAE",
            "UK",
            "USA",
            "Others"
    };
    /**
     * Two entries share "+1", so the picker shows each name next to its code.
     */
    String countrycodearray[] = {
            "+973",
            "+1",
            "+20",
            "+49",
            "+91",
            "+39",
            "+962",
            "+965",
            "+60",
            "+968",
            "+92",
            "+966",
            "+65",
            "+94",
            "+971",
            "+44",
            "+1",
            "+999"
    };
    String countrycurrency[] = {
            "BHD",
            "CAD",
            "EGP",
            "EUR",
            "INR",
            "EUR",
            "JOD",
            "KWD",
            "MYR",
            "OMR",
            "PKR",
            "SAR",
            "SGD",
            "LKR",
            "AED",
            "GBP",
            "USD",
            "",
    };
    String countrydecimal[] = {
            "3",
            "2",
            "1",
            "2",
            "1",
            "2",
            "2",
            "3",
            "2",
            "3",
            "0.5",
            "2",
            "2",
            "0.43",
            "2",
            "2",
            "2",
            "",
    };

    /**
     * DatePicker months start at zero, so one is added: dayOfMonth 5 with monthOfYear 2 gives text
     * starting "5-3-". Day and month are not zero-padded.
     */
    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            ed_dob.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
            mdate=dayOfMonth;
            mmonth=(monthOfYear+1);
            myearof=year;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.editprofile_fragment, container, false);

        initViews(rootView);
        utils = new AppUtils(getActivity());
        clientid = utils.getClientid();
        userlevel= utils.getUserType();
        clientname= utils.getClientname();
        edit.setVisibility(View.VISIBLE);
        cancel.setVisibility(View.GONE);
        save.setVisibility(View.GONE);


        // Runs on every onCreateView, but rows are added only while the table is empty, so
        // reopening the screen does not duplicate countries.
        callmethodforaddcountry();

        uts = new AppUtils(getActivity());
        uts.getName();
        uts.getDob();
        spin = uts.getCountryLogin();
        countryname = uts.getCountryNameLogin();
        // Copies the login country name into the stored country name; a later pick in the country
        // dialog changes only the countryname field.
        uts.setCountryName(countryname);
        txtclientname.setText(clientname);
        ed_fname.setText(uts.getName());

        ed_email.setText(uts.getUserType());

        iniLiseners();
        return rootView;
    }
    private void callmethodforaddcountry() {
        countrymodel = DatabaseHelperFor_AddCountry.getCountryOffline(getActivity());
        // A null result skips seeding; only an empty list causes the arrays to be inserted.
        if(countrymodel !=null &&countrymodel.size()==0){
            for (int i = 0; i < countryarray.length; i++) {
                DatabaseHelperFor_AddCountry.addcountry(getActivity(), countryarray[i],countrycodearray[i],countrycurrency[i],countrydecimal[i]);
            }
        }
    }

    /**
     * Builds a dialog with no title and a transparent window background, so only the
     * exitapp_fragment layout shows. It cannot be cancelled from outside; only the Ok button
     * closes it. dialog and errormsg are static, so each call replaces the shared references.
     */
    private void callalertdialog(String msg) {
        dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exitapp_fragment);
        dialog.setCancelable(false);

        ok = (Button) dialog.findViewById(R.id.ok);
        errormsg = (TextView) dialog.findViewById(R.id.errormsg);
        errormsg.setText(msg);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }

    private void iniLiseners() {
        countryspinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the table on every click so newly added rows appear; a null or empty
                // list opens no dialog.
                view_country_array= DatabaseHelperFor_AddCountry.getCountryOffline(getActivity());
                if (view_country_array != null && view_country_array.size() > 0) {
                    calldialogforviewcountry(view_country_array);
                }

            }
        });
        ed_dob.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker always opens on today's date, not on the date already in ed_dob.
                final Calendar calendar = Calendar.getInstance();

                int date = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH);
                int year = calendar.get(Calendar.YEAR);
                // EditProfile_Fragment.this.date is needed because the local int date hides the
                // listener field of the same name.
                mDate = new DatePickerDialog(getActivity(), EditProfile_Fragment.this.date, year, month, date);
                mDate.show();
            }
        });

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void calldialogforviewcountry(ArrayList<CountryModel> view_country_array) {
        // Items are built in list order, so the index passed to the click handler maps back to the
        // same list entry. Each label has the form "India ( +91 ) ".
        final CharSequence[] items = new String[view_country_array.size()];
        for (int i = 0; i < view_country_array.size(); i++) {
            items[i] = view_country_array.get(i).getCountryname() + " ( " + view_country_array.get(i).getCountrycode() + " ) ";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Country");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                // The field shows only the dialing code; the name is kept apart in countryname.
                gropid = String.valueOf(view_country_array.get(item).getCountrycode());
                countryname = view_country_array.get(item).getCountryname();
                countryspinner.setText(gropid);
            }
        });
        builder.show();
    }
    /**
     * The alert cannot be cancelled from outside; only its Ok button closes it.
     */
    private void showAlert(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(message).setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });


        AlertDialog alert = builder.create();
        alert.show();
    }


    private void initViews(View rootView) {

        ed_fname=(EditText)rootView.findViewById(R.id.fstname);
        ed_mobile=(EditText)rootView.findViewById(R.id.mobile);
        ed_email=(EditText)rootView.findViewById(R.id.email);
        dept=(EditText)rootView.findViewById(R.id.dept);
        ed_dob=(EditText)rootView.findViewById(R.id.eddob);
        ed_pin=(EditText) rootView.findViewById(R.id.zipcode);
        ed_alter=(EditText)rootView.findViewById(R.id.alt_email);
        countryspinner=(EditText)rootView.findViewById(R.id.countryspinner);
        wdept=(EditText)rootView.findViewById(R.id.wdept);
        radiogroup=(RadioGroup)rootView.findViewById(R.id.radio_group);
        radioMale=(RadioButton)rootView.findViewById(R.id.radio_male);
        radioFemale=(RadioButton)rootView.findViewById(R.id.radio_female);
        radioOthers=(RadioButton)rootView.findViewById(R.id.radio_others);

        // The edit button is bound to the view with id submit.
        edit=(Button) rootView.findViewById(R.id.submit);
        save=(Button) rootView.findViewById(R.id.save);
        txtclientname=(TextView) rootView.findViewById(R.id.txt_clientname);
        cancel=(Button) rootView.findViewById(R.id.cancel);

    }



}

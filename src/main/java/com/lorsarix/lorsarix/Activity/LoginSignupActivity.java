/*
 * Hosts the login-related fragments in one frame, showing Login_Fragment on first creation, and
 * routes the back button between them. Back from forgot-password or registration returns to login,
 * back from terms of use returns to registration, and back from anything else asks whether to
 * exit. The exit dialog and its views live in static fields, and onDestroy releases them only when
 * this instance owns the dialog. Two helpers seed the local country and account-group tables when
 * they are empty.
 */
package com.lorsarix.lorsarix.Activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Database.DatabaseHelperFor_AccountGroup;
import com.lorsarix.lorsarix.Database.DatabaseHelperFor_AddCountry;
import com.lorsarix.lorsarix.Fragments.ForgotPassword_Fragment;
import com.lorsarix.lorsarix.Fragments.Login_Fragment;
import com.lorsarix.lorsarix.Fragments.Registration_Fragment;
import com.lorsarix.lorsarix.Fragments.TermsOfuse_Fragment;
import com.lorsarix.lorsarix.Model.AccountGroupModel;
import com.lorsarix.lorsarix.Model.CountryModel;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.Utilities;

import java.util.ArrayList;

public class LoginSignupActivity extends AppCompatActivity {

    InputMethodManager imm;
    public static Dialog dialog;
    static  Button cancel, ok;
    static TextView errormsg;
    private static final int PERMISSIONS_REQUEST_READ_PHONE_STATE = 999;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_signup);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Only on first creation: after recreation the fragment manager restores whatever was
        // showing, and adding login again would replace it.
        if (savedInstanceState == null) {
            Login_Fragment fragment= new Login_Fragment();
            Utilities.getInstance(LoginSignupActivity.this).changesignupmainFragment(fragment,"Login_Fragment",LoginSignupActivity.this);

        }
        Bundle bundle = getIntent().getExtras();
        // A non-empty "token" extra is reported to the user as an expired session, while missing,
        // null or empty values show nothing.
        if(bundle!=null && bundle.getString("token")!=null && !bundle.getString("token").equals("")){
            Toast.makeText(getApplicationContext(),"Session expired..",Toast.LENGTH_LONG).show();
        }


        }

    ArrayList<CountryModel> countrymodel = null;
    ArrayList<CountryModel> view_country_array = new ArrayList<CountryModel>();
    /**
     * These four arrays are parallel: index i of each describes the same country, so all must keep
     * the same order and at least countryarray's 18 entries. Example: index 4 gives "India",
     * "+91", "Rs", "1".
     */
    String[] countryarray = new String[] {"Baharin", "Canada", "Egypt","Germany","India",
            "Italy","Jodan","Kuwait","Malaysia","Oman","Pakistan",
            "Saudi Arabia","Singapore","Sri Lanka","UAE","UK","USA","Others"};
    String[] countrycodearray = new String[] {"+973", "+1", "+20","+49","+91","+39","+962","+965","+60","+968",
            "+92","+966","+65","+94","+971","+44","+1","+999"};
    String[] countrycurrency=new String[]{"BHD", "CAD", "EGP","EUR","Rs","EUR","JOD","KWD","MYR","OMR",
            "PKR","SAR","SGD","LKR","AED","GBP","USD","INR"};
    String[] countrydecimal=new String[]{"3", "2", "1","2","1","2","2","3","2","3",
            "0.5","2","2","0.43","2","2","2","2"};

    private void callmethodforaddcountry() {
        countrymodel = DatabaseHelperFor_AddCountry.getCountryOffline(LoginSignupActivity.this);
        // Seeds only when the query returns an empty list: a null result skips seeding, and
        // existing rows are left alone, so repeated calls add no duplicates.
        if(countrymodel !=null && countrymodel.size()==0) {
            for (int i = 0; i <countryarray.length; i++) {
                DatabaseHelperFor_AddCountry.addcountry(LoginSignupActivity.this, countryarray[i].toString(), countrycodearray[i].toString(),countrycurrency[i].toString(),countrydecimal[i].toString());

            }
        }
    }
    ArrayList<AccountGroupModel> accountgroupmodel = null;
    ArrayList<AccountGroupModel> view_group_array = new ArrayList<AccountGroupModel>();
    String[] accountgrouparray = new String[] {"A/c Payable", "A/c Receivable", "Assets","Cash & Bank","Expense","Income"};
    private void callmethodforaddgroup() {
        accountgroupmodel = DatabaseHelperFor_AccountGroup.getGroupOffline(LoginSignupActivity.this);
        // Same rule as the country seeding: groups are inserted only into an empty table, never on
        // top of existing rows.
        if(accountgroupmodel !=null && accountgroupmodel.size()==0) {
            for (int i = 0; i <accountgrouparray.length; i++) {
                DatabaseHelperFor_AccountGroup.addgroup(LoginSignupActivity.this, accountgrouparray[i].toString());
            }
        }
    }

    @Override
    public void onBackPressed() {

        // The back target depends on which fragment currently fills frame_loginsignup.
        Fragment currentfragment =  getSupportFragmentManager().findFragmentById(R.id.frame_loginsignup);
        if(currentfragment instanceof ForgotPassword_Fragment || currentfragment instanceof Registration_Fragment){
            Login_Fragment fragment= new Login_Fragment();
            Utilities.getInstance(LoginSignupActivity.this).changesignupmainFragment(fragment,"Login_Fragment",LoginSignupActivity.this);
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hide the keyboard when returning to login.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }else if(currentfragment instanceof TermsOfuse_Fragment){
            Registration_Fragment fragment= new Registration_Fragment();
            Utilities.getInstance(LoginSignupActivity.this).changesignupmainFragment(fragment,"Registration_Fragment",LoginSignupActivity.this);
        }else {
            // A new dialog is built on each back press and kept in the static field so onDestroy
            // can find it.
            dialog = new Dialog(LoginSignupActivity.this);
            // Recording the owner lets onDestroy tell whether the shared static dialog belongs to
            // this instance.
            dialog.setOwnerActivity(LoginSignupActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.exitapp_fragment);
            // Not cancellable, so back or an outside touch cannot dismiss it; only the two buttons
            // can.
            dialog.setCancelable(false);
            cancel = (Button) dialog.findViewById(R.id.cancel);
            ok = (Button) dialog.findViewById(R.id.ok);
            errormsg = (TextView) dialog.findViewById(R.id.errormsg);
            errormsg.setText("Do you want to exit the app ?");

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    moveTaskToBack(true);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    finish();
                }
            });
            dialog.show();
        }

        }

    @Override
    protected void onDestroy() {
        // The owner check keeps one instance from tearing down a dialog shown by another instance
        // that shares these static fields.
        if (dialog != null && dialog.getOwnerActivity() == this) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Clearing the statics stops them from holding this destroyed activity's dialog and
            // views.
            dialog = null;
            cancel = null;
            ok = null;
            errormsg = null;
        }
        super.onDestroy();
    }
    }

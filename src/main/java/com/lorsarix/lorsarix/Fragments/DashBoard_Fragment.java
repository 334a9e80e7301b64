/*
 * Dashboard menu whose rows mostly replace the main fragment through Utilities.changemainFragment.
 * onCreateView binds the rows, reads cached settings from AppUtils to decide whether the
 * remove-ads rows show, and then attaches the click handlers. The profile row opens editing only
 * when a login user id is stored and the network is up, and opens login otherwise. Sign-out runs
 * as a chain: a confirm dialog calls updateprofile, which sends the stored name and then always
 * calls updateUserdetails. That method posts the logout, resets the session state and moves to
 * LoginSignupActivity. updateprofile must start the chain, because it creates the progress dialog
 * the logout callbacks dismiss.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Activity.LoginSignupActivity;
import com.lorsarix.lorsarix.Activity.Notification_mainActivity;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.ConnectionDetector;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashBoard_Fragment extends Fragment{

    static Button cancel;
    View view;
    static TextView errormsg;
    /**
     * Static and shared by every instance; each sign-out attempt replaces it with a new confirm
     * dialog.
     */
    public static Dialog dialog;
    static Button ok;
    String showmenu,countryname;
    String countrycode;
    LinearLayout btn_notification,btn_profile,btn_logout,btn_shareapp,btn_feedback,btn_carrers,removeadd_li,btn_rfidscan;
    LinearLayout btn_termsofuse,btn_privacy,btn_ads,btn_info,btn_reminder,btn_booking;
    LinearLayout btn_documents,btn_assets,btn_appsetting,btn_removeadd;
    String  advpromocode,upgrade,adamnt;
    SharedPrefManager sharedPrefManager;
    /**
     * Created in updateprofile and dismissed only in updateUserdetails's callbacks, so it stays up
     * for both requests.
     */
    ProgressDialog logoutdialog;
    AppUtils utils;
    ConnectionDetector cd;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dashboardmain_fragment,container,false);
        initViews(view);

        sharedPrefManager = new SharedPrefManager(getActivity());
        utils = new AppUtils(getActivity());
        // These values come from the AppUtils cache when the view is built, so later changes show
        // only after the view is created again.
        advpromocode  = utils.getadvpromocode();
        upgrade  = utils.getUpgrade();
        adamnt  = utils.getadvamount();
        showmenu  = utils.getshowupmenu();
        countrycode = utils.getCountry();
        countryname = utils.getCountryName();

        // Remove-ads rows hide in two cases: a promo code is set (any showmenu value), or there is
        // no promo code and showmenu is "N". They stay visible only when the promo code is empty
        // and showmenu is anything other than "N".
        if (advpromocode.equals("")) {
            if(showmenu.equals("N")) {
                // The null checks let this step pass when either row field holds no view.
                if (btn_removeadd != null) btn_removeadd.setVisibility(View.GONE);
                if (removeadd_li != null) removeadd_li.setVisibility(View.GONE);
            }
        } else {
            if (btn_removeadd != null) btn_removeadd.setVisibility(View.GONE);
            if (removeadd_li != null) removeadd_li.setVisibility(View.GONE);
        }

        cd = new ConnectionDetector(getActivity());
        // Runs last so the handlers can use utils and sharedPrefManager, which are set above.
        initLiseners();
        return view;
    }

    private void initLiseners() {
        btn_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent notificationintent = new Intent(getActivity(), Notification_mainActivity.class);
                getActivity().startActivity(notificationintent);
            }
        });
        btn_profile.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An empty stored user id means no one is signed in; with the literal first, a
                // null id takes the edit-profile branch instead of throwing.
                if (!"".equals(utils.getLoginuserid())) {
                    // The network is checked only on the signed-in path; the login screen opens
                    // without it.
                    boolean connection = Utilities.getInstance(getActivity()).isNetAvailable();
                    if (connection) {
                        utils.getCountry();

                       EditProfile_Fragment editProfile_fragment = new EditProfile_Fragment();
                        // The tag string passed alongside each fragment names that fragment's
                        // class, here and in the other menu rows.
                        Utilities.getInstance(getActivity()).changemainFragment(editProfile_fragment,
                                "EditProfile_Fragment", getActivity());
                    } else {
                        Toast.makeText(getActivity(), "Error in netwok connection", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Login_Fragment login_fragment = new Login_Fragment();
                    Utilities.getInstance(getActivity()).changemainFragment(login_fragment,
                            "Login_Fragment", getActivity());

                }
            }
        });

        btn_shareapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens a plain-text share sheet carrying a fixed subject and an install
                    // message.
                    Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    String shareBody = "Assets and Documents-Android Apps on Google Play\n\n";
                    sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);
                    String shareBodytext = "\nHi,  Please find the Play Store link to install Lorsarix, assets and document management apps.\n\nhttps://play.google.com/store/apps/details?id=com.lorsarix.lorsarix&hl=en\n\n";
                    sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodytext);
                    // The try around the chooser means an exception while starting it leaves the
                    // dashboard unchanged.
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {

                }
            }
        });


        btn_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FeedBack_Fragment feedBack_fragment = new FeedBack_Fragment();
                Utilities.getInstance(getActivity()).changemainFragment(feedBack_fragment,
                        "FeedBack_Fragment", getActivity());

            }
        });


        btn_rfidscan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The local name is reused from the feedback handler, but it holds the app-settings
        // fragment.
        btn_appsetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppsettingsinDash_Fragment feedBack_fragment = new AppsettingsinDash_Fragment();
                Utilities.getInstance(getActivity()).changemainFragment(feedBack_fragment,
                        "AppsettingsinDash_Fragment", getActivity());

            }
        });

        btn_termsofuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                TermsOfuse_Fragment termsOfuse_fragment = new TermsOfuse_Fragment();
                Utilities.getInstance(getActivity()).changemainFragment(termsOfuse_fragment,
                        "TermsOfuse_Fragment", getActivity());

            }
        });

        btn_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PrivacyPolicy_Fragment privacyPolicy_fragment  = new PrivacyPolicy_Fragment();
                Utilities.getInstance(getActivity()).changemainFragment(privacyPolicy_fragment,
                        "PrivacyPolicy_Fragment", getActivity());

            }
        });
        btn_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Information_DashFragment information_dashFragment = new Information_DashFragment();
                Utilities.getInstance(getActivity()).changemainFragment(information_dashFragment,
                        "Information_DashFragment", getActivity());
            }
        });

        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signoutClicked();
            }
        });

    }


    /**
     * Shows the given text as the message with only a No button, which cancels the alert.
     */
    private void callmethodfornotincountry(String countryname) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(countryname)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Not cancelable: the user must pick Yes, which opens the system location settings, or No,
     * which closes the alert.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("You need to enable GPS to perform this function, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                            }
                        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Each row is found by its id in the inflated layout; btn_booking is bound to
     * R.id.btn_reminder1.
     */
    private void initViews(View view) {
        btn_notification = (LinearLayout)view.findViewById(R.id.btn_notification);
        btn_profile = (LinearLayout)view.findViewById(R.id.btn_profile);
        btn_logout = (LinearLayout)view.findViewById(R.id.btn_logout);
        btn_shareapp = (LinearLayout)view.findViewById(R.id.btn_shareapp);
        btn_feedback = (LinearLayout)view.findViewById(R.id.btn_feedback);
        btn_rfidscan = (LinearLayout)view.findViewById(R.id.btn_rfidscan);
        btn_reminder = (LinearLayout)view.findViewById(R.id.btn_reminder);
        btn_documents = (LinearLayout)view.findViewById(R.id.btn_documents);
        btn_assets = (LinearLayout)view.findViewById(R.id.btn_assets);
        btn_appsetting = (LinearLayout)view.findViewById(R.id.btn_appsetting);
        btn_termsofuse = (LinearLayout)view.findViewById(R.id.btn_termsofuse);
        btn_privacy = (LinearLayout)view.findViewById(R.id.btn_privacy);
        btn_info = (LinearLayout)view.findViewById(R.id.btn_info);
        btn_booking = (LinearLayout)view.findViewById(R.id.btn_reminder1);

    }



    /**
     * First step of sign-out: shows the blocking spinner, then posts the stored name to the
     * profile endpoint before logging out.
     */
    public void updateprofile(){
        logoutdialog = new ProgressDialog(getActivity());
        logoutdialog.setMessage("Loading");
        logoutdialog.setCancelable(false);
        logoutdialog.show();

        RetrofitClient retrofitClient = new RetrofitClient();
        APIServices api = RetrofitClient.getClient().create(APIServices.class);
        DeCryptor decryptor1 = new DeCryptor();
        String decryptedtoken = decryptor1.doDecryption(sharedPrefManager.getSPToken(),getActivity());

        // The full URL is built from the stored base URL plus a relative path, with an empty
        // string as the last argument.
        Call<JsonObject> callDetectAppsettings = api.updateprofile(utils.getBaseurl()+"api/admin/profile",
                decryptedtoken,utils.getName(),"");
        callDetectAppsettings.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit calls onResponse for any HTTP status, so the stored name is cleared
                // even when the server rejects the update; on failure it is kept.
                utils.setName("");
                updateUserdetails();

            }

            @Override
            public void onFailure(Call<JsonObject>call, Throwable t) {
                // Logout goes ahead even when the profile update fails, so a network error cannot
                // block sign-out.
                updateUserdetails();
            }
        });

    }
    public void updateUserdetails(){
        RetrofitClient retrofitClient = new RetrofitClient();
        APIServices api = RetrofitClient.getClient().create(APIServices.class);
        DeCryptor decryptor1 = new DeCryptor();
        // The token is decrypted before the values below are cleared, because the logout request
        // still needs it.
        String decryptedtoken = decryptor1.doDecryption(sharedPrefManager.getSPToken(),getActivity());

        Call<ResponseBody> callLogOut = api.logout(utils.getBaseurl()+"api/logout",
                decryptedtoken);
        callLogOut.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Like onResponse above, this runs for any HTTP status, so every server reply
                // leads to the full local reset below.
                Utilities.getInstance(getActivity()).stopService(getActivity());
                logoutdialog.dismiss();
                // The preference store keeps the login flag under "spSudahLogin"; setting it to
                // false takes effect on both paths.
                sharedPrefManager.saveSPBoolean("spSudahLogin", false);
                utils.setLoginuserid("");
                utils.setLoginusername("");
                utils.setTelephone("");
                utils.setEmail("");
                // The base URL is cleared along with the rest of the session data, so later
                // requests build their URLs from whatever base URL is stored again at the next
                // sign-in.
                utils.setBaseurl("");
                utils.setLoginuserid("");
                utils.setIsTechnician("");
                utils.setWorkdepartmentid("");
                utils.setDepartmentid("");
                utils.setCompanyid("");
                utils.setCompanyname("");
                utils.setDivisionid("");
                utils.setUsercompany("");
                utils.setEmployeeid("");
                utils.setCurrentCompany("");
                utils.setCurrentaccess("");
                utils.setIsonline("");
                utils.setApimaterial("");
                utils.setApimaterialUrlitem("");
                utils.setApimaterialUrlstore("");
                utils.setApimaterialUrlupdate("");
                utils.setGeoFencing("");
                utils.setLongitude("");
                utils.setLatitude("");
                Intent go_to_MainActivity = new Intent(getActivity(), LoginSignupActivity.class);
                startActivity(go_to_MainActivity);
                // Finishing the host activity keeps the user from coming back to the dashboard
                // with the back button after sign-out.
                getActivity().finish();
            }

            @Override
            public void onFailure(Call<ResponseBody>call, Throwable t) {
                // On a failed logout request only the login flag is reset; the stored profile
                // values and the running service are left as they were.
                sharedPrefManager.saveSPBoolean("spSudahLogin", false);
                Intent go_to_MainActivity = new Intent(getActivity(), LoginSignupActivity.class);
                startActivity(go_to_MainActivity);
                getActivity().finish();
                logoutdialog.dismiss();
            }
        });
    }

    /**
     * Builds the confirm dialog afresh on every tap, from a layout with cancel and ok buttons.
     */
    public void signoutClicked(){
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.exitapp_fragment);
            // Not cancelable, so back and outside taps do nothing and the user must choose one of
            // the two buttons.
            dialog.setCancelable(false);
            cancel = (Button) dialog
                    .findViewById(R.id.cancel);
            ok = (Button) dialog
                    .findViewById(R.id.ok);

            errormsg = (TextView) dialog
                    .findViewById(R.id.errormsg);
            errormsg.setText("Do you want to signout?");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Starts the sign-out chain; the confirm dialog closes right away while the
                    // spinner from updateprofile takes over.
                    updateprofile();

                    dialog.cancel();
                }
            });

            dialog.show();

    }
}

/*
 * Holds an app setting switch and a sign-out action. The switch mirrors a flag kept by AppUtils:
 * "1" means on and an empty string means off, and onCheckedChanged writes it on every change.
 * Sign-out first asks for confirmation. It then wipes the stored login details, marks the user as
 * signed out in SharedPrefManager and replaces the host activity with the login screen.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Activity.LoginSignupActivity;
import com.lorsarix.lorsarix.Model.SetModel;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;

import java.util.ArrayList;

public class Appsettings_Fragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    TextView stateOnOff,signout;
    Switch switch2;
    Button btn_login;
    ArrayList<SetModel> view_model_Array = new ArrayList<>();
    static String u_ema1,u_ema2,u_ema3,u_ema4,u_ema5;
    SharedPrefManager sharedPrefManager;
    AppUtils utils;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.appsettings, container, false);
        initViews(view);
        // Listeners are attached before the switch gets its stored state, so the setChecked calls
        // below go through onCheckedChanged and write the flag back.
        initLiseners();
        sharedPrefManager = new SharedPrefManager(getActivity());
        utils = new AppUtils(getActivity());
        // The flag is read before any setChecked call because each change of state rewrites it.
        // Any value other than "1" ends with the switch off: a stored "" may pass through on and
        // off, but the last write is "" again.
        String flag = utils.getFlag();
        switch2.setChecked(true);
        if(flag.equals("1")) {
            switch2.setChecked(true);
        } else {
            switch2.setChecked(false);
        }
        return view;
    }

    private void initLiseners() {
        switch2.setOnCheckedChangeListener(this);
        signout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callmethodforsignoutalert();
            }
        });
    }

    /**
     * The confirmation dialog can only be closed by its buttons, and only Yes changes any state.
     */
    private void callmethodforsignoutalert() {
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        builder.setMessage("Do you want to signout?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Yes clears the signed-in marker and overwrites each user field listed
                        // here with an empty string, so nothing of the old session is left for the
                        // next login.
                        sharedPrefManager.saveSPBoolean("spSudahLogin",false);
                        utils.setLoginuserid("");
                        utils.setName("");
                        utils.setTelephone("");
                        utils.setEmail("");
                        utils.setPassword("");
                        utils.setUserType("");
                        utils.setBranchid("");
                        utils.setBranchname("");
                        utils.setClientid("");
                        // The login screen is started and the host activity finished, so Back does
                        // not return to the signed-out screens.
                        Intent intent = new Intent(getActivity(), LoginSignupActivity.class);
                        startActivity(intent);
                        getActivity().finish();

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert=builder.create();
        alert.show();
    }

    private void addpass(SetModel setModel, String property_id, String u_track_id, String u_mob, String u_cnt, String u_ema, String u_updt_date) {
    }

    private void initViews(View view) {
        switch2=(Switch)view.findViewById(R.id.switch1);
        signout=(TextView) view.findViewById(R.id.txtSignout);
    }

    //Switch
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if(switch2.isChecked()){
            switch2.setText("Yes");
            AppUtils utils = new AppUtils(getActivity());
            utils.setFlag("1");
        }else{
            switch2.setText("No");
            AppUtils utils = new AppUtils(getActivity());
            utils.setFlag("");
        }
    }

}

/*
 * Shows the settings dashboard: a notification sound switch and a set of rows whose visibility
 * depends on the stored user type. The switch state is stored through AppUtils as "1" or "0". When
 * the stored value really flips, the notification channel whose id AppUtils holds is deleted and
 * that id is emptied. The security and task settings rows swap the main fragment through
 * Utilities; the other rows only have their visibility set here.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Model.SetModel;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;

public class AppsettingsinDash_Fragment extends Fragment {

    TextView stateOnOff,security,asset,workgroup,user,client,branch,customer,tasksettings;
    Switch switch2;
    Button btn_login;
    LinearLayout li_asset,li_workgroup,li_user,li_client,li_branch,li_customer,li_tasksettings,li_security;
    AppUtils utils;
    String usertype;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.appsettingsdash, container, false);
        initViews(view);
        initLiseners();
        utils = new AppUtils(getActivity());
        // utils must be assigned before this call, because a state change runs the listener, which
        // reads the field utils. The switch starts from the stored sound setting, on unless turned off.
        switch2.setChecked(!utils.getNotsound().equals("0"));
        // Every branch hides the asset and customer rows. Admin also shows the client, workgroup,
        // user, branch and task settings rows, and Super User shows the same except client. "User"
        // and any other type change nothing else, so those rows keep the visibility the layout
        // gives them. The comparison is exact, so "admin" falls to the last branch.
        usertype=utils.getUserType();
        if(usertype.equals("User"))
        {
            li_asset.setVisibility(View.GONE);
            li_customer.setVisibility(View.GONE);
        }
        else if(usertype.equals("Admin"))
        {
            li_client.setVisibility(View.VISIBLE);
            li_workgroup.setVisibility(View.VISIBLE);
            li_user.setVisibility(View.VISIBLE);
            li_branch.setVisibility(View.VISIBLE);
            li_tasksettings.setVisibility(View.VISIBLE);
            li_asset.setVisibility(View.GONE);
            li_customer.setVisibility(View.GONE);
        }
        else if(usertype.equals("Super User"))
        {
            li_workgroup.setVisibility(View.VISIBLE);
            li_user.setVisibility(View.VISIBLE);
            li_branch.setVisibility(View.VISIBLE);
            li_tasksettings.setVisibility(View.VISIBLE);
            li_asset.setVisibility(View.GONE);
            li_customer.setVisibility(View.GONE);
        }
        else
        {
            li_asset.setVisibility(View.GONE);
            li_customer.setVisibility(View.GONE);
        }
        return view;
    }

    private void initLiseners() {
        switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The old stored state is read before it is overwritten so that a real change can
                // be detected below.
                boolean soundWasOn = !utils.getNotsound().equals("0");
                // "1" is written for on and "0" for off; the start-up check treats any value but
                // "0" as on.
                if(switch2.isChecked()){
                    switch2.setText("Yes");
                    AppUtils utils = new AppUtils(getActivity());
                    utils.setNotsound("1");
                }else{
                    switch2.setText("No");
                    AppUtils utils = new AppUtils(getActivity());
                    utils.setNotsound("0");
                }
                // The channel is dropped only when the stored setting actually flips. Example:
                // stored "0" and the user turns the switch on gives soundWasOn false and isChecked
                // true, so the channel goes. When onCreateView sets the switch from storage, the
                // two match and nothing is deleted.
                if (soundWasOn != isChecked) {
                    NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                    // utils here is the fragment field, since the locals above live only inside
                    // their branch. The id is then emptied so it no longer names the deleted
                    // channel.
                    notificationManager.deleteNotificationChannel(utils.getNotchannel());
                    utils.setNotchannel("");
                }
            }
        });
        li_security.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the main fragment with the security screen, tagged by its class name.
                Fragment fragment;
                fragment = new SecurityPassword();
                Utilities.getInstance(getActivity()).changemainFragment(fragment, "SecurityPassword", getActivity());
            }
        });
        li_tasksettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment;
                fragment = new TaskSettingsShow_Fragment();
                Utilities.getInstance(getActivity()).changemainFragment(fragment, "TaskSettingsShow_Fragment", getActivity());
            }
        });
    }

    private void addpass(SetModel setModel, String property_id, String u_track_id, String u_mob, String u_cnt, String u_ema, String u_updt_date) {
    }

    /**
     * Binds the views by id. The li_ layouts are what onCreateView hides or shows, and only
     * li_security and li_tasksettings get click listeners in this class.
     */
    private void initViews(View view) {
        switch2=(Switch)view.findViewById(R.id.switch1);
        security=(TextView) view.findViewById(R.id.btn_security);
        asset=(TextView) view.findViewById(R.id.btn_assetmaster);
        workgroup=(TextView) view.findViewById(R.id.btn_wrkgpmaster);
        user=(TextView) view.findViewById(R.id.btn_usermaster);
        client=(TextView) view.findViewById(R.id.btn_clientmaster);
        branch=(TextView) view.findViewById(R.id.btn_branchmaster);
        tasksettings=(TextView) view.findViewById(R.id.btn_tasksettings);
        li_asset=(LinearLayout)view.findViewById(R.id.li_assetmaster);
        li_workgroup=(LinearLayout)view.findViewById(R.id.li_workgpmaster);
        li_user=(LinearLayout)view.findViewById(R.id.li_usermaster);
        li_client=(LinearLayout)view.findViewById(R.id.li_clientmaster);
        li_branch=(LinearLayout)view.findViewById(R.id.li_branchmaster);
        li_customer=(LinearLayout)view.findViewById(R.id.li_customermaster);
        li_tasksettings=(LinearLayout)view.findViewById(R.id.li_tasksettings);
        li_security=(LinearLayout)view.findViewById(R.id.li_security);
        customer=(TextView) view.findViewById(R.id.btn_customermaster);
    }
}

/*
 * Shows one switch bound to the flag value kept by AppUtils. When the view is created, the switch
 * is on only if the stored flag is "1". Toggling it writes "1", or an empty string when turned
 * off, and sets the label to Yes or No.
 */
package com.lorsarix.lorsarix.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;

public class SecurityPassword extends Fragment {
    TextView client,asset,workgroup,branch,user,stateOnOff;
    String usertype;
    AppUtils utils;
    Switch switch2;
    Button btn_login;
    LinearLayout li_client,li_asset,li_workgroup,li_branch,li_user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.passwordsecurity, container, false);
        initViews(view);
        initLiseners();
        // utils is created after initLiseners, so the listener builds its own AppUtils each time
        // instead of using this field.
        utils = new AppUtils(getActivity());
        usertype=utils.getUserType();

        String flag = utils.getFlag();
        // The listener is already attached, so these setChecked calls fire it whenever the state
        // changes; this sets the Yes/No label and writes the flag back, and the last call leaves
        // it matching the stored value.
        switch2.setChecked(true);
        if (flag.equals("1")){
            switch2.setChecked(true);
        }else {
            switch2.setChecked(false);
        }
        return view;
    }

    private void initLiseners() {
        switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton bb, boolean alarmOn) {
                if(switch2.isChecked()) {
                    switch2.setText("Yes");
                    AppUtils utils=new AppUtils(getActivity());
                    utils.setFlag("1");
                }
                else {
                    switch2.setText("No");
                    AppUtils utils=new AppUtils(getActivity());
                    // Turning the switch off stores an empty string instead of "0"; only "1" is
                    // read as on.
                    utils.setFlag("");
                }
            }
        });
    }

    private void initViews(View view) {
        switch2 = (Switch) view.findViewById(R.id.switch1);
    }

}

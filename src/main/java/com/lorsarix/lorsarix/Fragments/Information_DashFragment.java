package com.lorsarix.lorsarix.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.BuildConfig;
import com.lorsarix.lorsarix.R;

/**
 * The dashboard's info page: the app's name and version.
 */
public class Information_DashFragment extends Fragment {

    TextView appname, version;

    public Information_DashFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.infor_dashfragment, container, false);
        appname = v.findViewById(R.id.appname);
        version = v.findViewById(R.id.version);
        appname.setText(R.string.app_name);
        version.setText("Version " + BuildConfig.VERSION_NAME);
        return v;
    }
}

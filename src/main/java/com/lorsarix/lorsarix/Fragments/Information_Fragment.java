package com.lorsarix.lorsarix.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.Utilities;

/**
 * The bottom bar's info tab: the help text for the home page.
 */
public class Information_Fragment extends Fragment {

    TextView content;

    public Information_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.infor_fragment, container, false);
        Utilities.setVisibilitiesFoBottombar(getActivity());
        content = v.findViewById(R.id.content);
        content.setText(R.string.helphome);
        return v;
    }
}

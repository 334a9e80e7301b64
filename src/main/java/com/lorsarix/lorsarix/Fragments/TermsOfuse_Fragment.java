/*
 * Shows the terms of use by inflating termsofuse_fragment and returning that view; no views are
 * looked up or changed in code.
 */
package com.lorsarix.lorsarix.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.R;

public class TermsOfuse_Fragment extends Fragment {

    TextView privacytxt;

    public TermsOfuse_Fragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater
                .inflate(R.layout.termsofuse_fragment, container, false);

        return v;
    }
}

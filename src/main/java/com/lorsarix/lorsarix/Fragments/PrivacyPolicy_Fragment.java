package com.lorsarix.lorsarix.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.R;

/**
 * Shows the privacy policy text.
 */
public class PrivacyPolicy_Fragment extends Fragment {

    TextView privacytxt;

    public PrivacyPolicy_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.privacypolicy_fragment, container, false);
        privacytxt = v.findViewById(R.id.privacytext);
        privacytxt.setText(R.string.privacy);
        return v;
    }
}

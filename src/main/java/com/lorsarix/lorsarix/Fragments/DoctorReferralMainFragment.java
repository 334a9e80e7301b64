/*
 * Hosts two tabs, Referral Source and Referral Details, and shows the chosen tab's fragment in a
 * child frame. Tab and header text come from a custom-labels JSON string held by AppUtils, which
 * Gson parses into CustomLabels. When the labels or their menu are absent, the text in the layout
 * and the fixed header strings are used instead. The "from" argument picks the first tab: "REF"
 * skips the default source load and triggers the Referral click only after both click listeners
 * are attached.
 */
package com.lorsarix.lorsarix.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorsarix.lorsarix.Model.CustomLabels;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.google.gson.Gson;

public class DoctorReferralMainFragment extends Fragment {
    FrameLayout simpleFrameLayout;
    TextView header,textView2;

    TextView txtsource, txtreferral;
    LinearLayout sourcelyt, detaillyt;
    View view_source, view_referral;
    CustomLabels response;
    AppUtils utils;
    /**
     * Starts as "" so the equals checks below work when there are no arguments or no "from" key.
     */
    String from="";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView= inflater.inflate(R.layout.referal_mainfragmemt_layout,container,false);
        initializeviews(rootView);
        if (getArguments() != null) {
            from = getArguments().getString("from", "");
        }

        // Referral Source is the default tab, so its fragment is loaded before any click, unless the
        // Referral tab opens at once (its source list would answer after it was gone). The
        // bundle is empty, so the fragment gets no arguments.
        if (!from.equals("REF")) {
        Fragment fragment = new ViewReferralSourcesFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        // This uses the child FragmentManager, which owns the container view. No back-stack
        // entry is added, so Back does not step between tabs.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.simpleFrameLayout,fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();
        }

        utils=new AppUtils(getActivity());
        String label=utils.getCustom_label();
        Gson gson = new Gson();
        // The parsed labels may be null, so every later use checks response and getMenu() first.
        response =  gson.fromJson(label, CustomLabels.class);
        if(response !=null){
            if(response.getMenu() !=null){
                // Label text replaces the layout's own tab and title text only when the labels
                // include a menu.
                txtreferral.setText(response.getMenu().getReferralPatient());
                textView2.setText(response.getMenu().getDoctorReferral());
            }
        }
        txtreferral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets a fixed header first, which the label-based header replaces when labels are
                // present.
                header.setText("Doctor Referral -> Referral Details");
                if(response !=null){
                    if(response.getMenu() !=null){
                        header.setText(response.getMenu().getDoctorReferral()+" -> "+response.getMenu().getReferralPatient());

                    }
                }
                // The selected tab turns white and the other grey, and only the selected tab's
                // underline view is visible.
                txtreferral.setBackgroundResource(R.color.white);
                txtsource.setBackgroundResource(R.color.grey);
                view_referral.setVisibility(View.VISIBLE);
                view_source.setVisibility(View.GONE);

                // Each click builds a new fragment, and replace removes whichever child was shown
                // before.
                Fragment fragment = new ViewReferalDetailsFragment();
                Bundle bundle = new Bundle();
                fragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.simpleFrameLayout,fragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.commit();

            }
        });

        txtsource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                header.setText("Doctor Referral -> Referral Source");
                if(response !=null){
                    if(response.getMenu() !=null){
                        // Only the first part comes from the labels; "Referral Source" stays fixed
                        // text.
                        header.setText(response.getMenu().getDoctorReferral()+" -> Referral Source");

                    }
                }
                txtsource.setBackgroundResource(R.color.white);
                txtreferral.setBackgroundResource(R.color.grey);
                view_source.setVisibility(View.VISIBLE);
                view_referral.setVisibility(View.GONE);

                Fragment fragment = new ViewReferralSourcesFragment();
                Bundle bundle = new Bundle();
                fragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.simpleFrameLayout,fragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.commit();
            }
        });
        // performClick runs the Referral listener at once, so this must stay after that listener
        // is set, or the click would do nothing.
        if (from.equals("REF")) {
            txtreferral.performClick();
        }
        return rootView;
    }
    public void initializeviews(View view){
        textView2=(TextView)view.findViewById(R.id.textView2);
        simpleFrameLayout=(FrameLayout)view.findViewById(R.id.simpleFrameLayout);
        // header and textView2 are bound to the same view, so tab clicks overwrite the title set
        // from the labels.
        header=(TextView)view.findViewById(R.id.textView2);
        view_source=view.findViewById(R.id.view_source);
        view_referral=view.findViewById(R.id.view_details);
        txtsource=(TextView)view.findViewById(R.id.txtsource);
        txtreferral=(TextView)view.findViewById(R.id.txtreferral);
    }
}

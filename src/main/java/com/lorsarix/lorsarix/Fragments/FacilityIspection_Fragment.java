/*
 * Two-tab container for facility inspections, with an add tab shown by default and a view tab.
 * Each tab click colours the active label #d22e2e and the other #0ea5c4, then swaps the child
 * fragment through Utilities.changeChildEventFragment under a string tag. User, client and label
 * values are read from AppUtils on creation. The tab views live in static fields, are bound in
 * initViews and are cleared in onDestroyView.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;

public class FacilityIspection_Fragment extends Fragment{
    ProgressDialog pDialog;
    /**
     * These static view fields are shared by all instances; onDestroyView nulls them so they do
     * not keep a destroyed layout alive.
     */
    static LinearLayout btn_addevent, btn_vieevent;
    static String clientid,userid,usertype,parserResp;
    static String response;
    public static Dialog dialog;
    static TextView errormsg;
    static Button ok, cancel;
    String groupid="";
    String workgp_label,cust_label,loc_label,asset_label;
    static TextView addtext,viewtext;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.facilityinspnmain_fragment,container,false);
        AppUtils uts = new AppUtils(getActivity());
        userid = uts.getLoginuserid();
        usertype = uts.getUserType();
        clientid=uts.getClientid();
        workgp_label=uts.getWorkgroup_label();
        cust_label=uts.getCustomer_label();
        loc_label=uts.getLocation_label();
        asset_label=uts.getAsset_label();
        // Must run before the colour calls and initLiseners, because those use the static views;
        // after an onDestroyView they are null until bound again.
        initViews(rootView);
        addtext.setTextColor(Color.parseColor("#d22e2e"));
        viewtext.setTextColor(Color.parseColor("#0ea5c4"));
        // The add tab's fragment is loaded right away, matching the colours just set.
        AddFacilitInspn_Fragment fragment = new AddFacilitInspn_Fragment();
        Utilities.getInstance(getActivity()).changeChildEventFragment(fragment,"AddFacilitInspn_Fragment",getActivity());
        initLiseners();
        groupid="";
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clears the static view references once this fragment's layout is gone.
        super.onDestroyView();
        btn_addevent = null;
        btn_vieevent = null;
        addtext = null;
        viewtext = null;
    }


    private void initLiseners() {
        btn_addevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addtext.setTextColor(Color.parseColor("#d22e2e"));
                viewtext.setTextColor(Color.parseColor("#0ea5c4"));

                AddFacilitInspn_Fragment fragment = new AddFacilitInspn_Fragment();
                Utilities.getInstance(getActivity()).changeChildEventFragment(fragment,"AddFacilitInspn_Fragment",getActivity());
            }
        });

        btn_vieevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewtext.setTextColor(Color.parseColor("#d22e2e"));
                addtext.setTextColor(Color.parseColor("#0ea5c4"));
                // groupid is reset before it is put in the bundle, so each view click sends the
                // view fragment the same "groupid" value.
                groupid="";
                Fragment fragment = new ViewFacilityInspn_Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("groupid",groupid);

                fragment.setArguments(bundle);
                Utilities.getInstance(getActivity()).changeChildEventFragment(fragment,"ViewFacilityInspn_Fragment",getActivity());

            }
        });

    }

    private void initViews(View rootView) {
        btn_addevent=(LinearLayout)rootView.findViewById(R.id.btn_addevent);
        btn_vieevent=(LinearLayout)rootView.findViewById(R.id.btn_viewevents);
        addtext =(TextView)rootView.findViewById(R.id.txtadd);
        viewtext =(TextView)rootView.findViewById(R.id.txtview);

    }
}

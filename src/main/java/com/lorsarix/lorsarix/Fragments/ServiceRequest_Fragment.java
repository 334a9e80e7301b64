/*
 * Hosts a two-tab screen for service requests, with one tab to add a request and one to view them.
 * On creation it reads the user id, user type, client id and four label strings from AppUtils. It
 * then binds the tab views, wires their clicks and picks the starting child from the "from"
 * argument. Each switch sets the header text, gives the active tab label #d22e2e and the other
 * #0ea5c4, and passes a new child fragment with its tag to Utilities' changeChildEventFragment.
 * The views are held in static fields, so every instance of this class shares them.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;

public class ServiceRequest_Fragment extends Fragment {

    public static Dialog dialog;
    /**
     * These static references are overwritten on each onCreateView call, so they point at the
     * views of the most recently inflated layout.
     */
    static LinearLayout btn_addevent, btn_vieevent, imgfilter;
    static Button ok, cancel;
    static TextView errormsg, addtext, viewtext;
    static String response, parserResp, userid, usertype, clientid;
    public static TextView textView2;
    /**
     * from defaults to an empty string, so when there are no arguments the final branch below
     * opens the add tab.
     */
    String groupid = "", from = "";
    ProgressDialog pDialog;
    String workgp_label, cust_label, loc_label, asset_label;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View gotorootview = inflater.inflate(R.layout.eventmain_fragment, container, false);

        AppUtils utils = new AppUtils(getActivity());
        userid = utils.getLoginuserid();
        usertype = utils.getUserType();
        clientid = utils.getClientid();
        workgp_label = utils.getWorkgroup_label();
        cust_label =utils.getCustomer_label();
        loc_label =utils.getLocation_label();
        asset_label = utils.getAsset_label();

        // The views must be bound here first, because initLiseners attaches click listeners to
        // btn_addevent and btn_vieevent.
        initViews(gotorootview);
        textView2 = gotorootview.findViewById(R.id.textView2);
        initLiseners();

        if (getArguments() != null) {
            from = getArguments().getString("from");
        }
        // "editservice" and "NOT" both open the view tab with an empty groupid. Any other value,
        // including the default empty string, opens the add tab.
        if (from.equals("editservice")) {

            viewtext.setTextColor(Color.parseColor("#d22e2e"));
            addtext.setTextColor(Color.parseColor("#0ea5c4"));
            groupid = "";
            textView2.setText("View Service Request");

            Fragment frg3 = new ViewServiceRequest_Fragment();
            Bundle args = new Bundle();
            args.putString("groupid", groupid);
            frg3.setArguments(args);
            Utilities.getInstance(getActivity()).changeChildEventFragment(frg3, "ViewServiceRequest_Fragment", getActivity());

        } else if (from.equals("NOT")) {
            textView2.setText("View Service Request");
            viewtext.setTextColor(Color.parseColor("#d22e2e"));
            addtext.setTextColor(Color.parseColor("#0ea5c4"));
            groupid = "";

            Fragment frg3 = new ViewServiceRequest_Fragment();
            Bundle args = new Bundle();
            args.putString("groupid", groupid);
            frg3.setArguments(args);
            Utilities.getInstance(getActivity()).changeChildEventFragment(frg3, "ViewServiceRequest_Fragment", getActivity());

        } else {
            textView2.setText("New Service Request");
            addtext.setTextColor(Color.parseColor("#d22e2e"));
            viewtext.setTextColor(Color.parseColor("#0ea5c4"));

            Fragment frg3 = new AddServiceRequest_Fragment();
            Utilities.getInstance(getActivity()).changeChildEventFragment(frg3, "AddServiceRequest_Fragment", getActivity());
            // The filter view is hidden only when the screen starts on the add tab, and neither
            // click handler changes its visibility.
            imgfilter.setVisibility(View.GONE);
            groupid = "";
        }
        return gotorootview;
    }

    /**
     * Each click builds a new child fragment instead of reusing the one that is showing.
     */
    private void initLiseners() {

        btn_addevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addtext.setTextColor(Color.parseColor("#d22e2e"));
                viewtext.setTextColor(Color.parseColor("#0ea5c4"));
                textView2.setText("New Service Request");

                Fragment frg2 = new AddServiceRequest_Fragment();
                Utilities.getInstance(getActivity()).changeChildEventFragment(frg2, "AddServiceRequest_Fragment", getActivity());
            }
        });

        btn_vieevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView2.setText("View Service Request");
                viewtext.setTextColor(Color.parseColor("#d22e2e"));
                addtext.setTextColor(Color.parseColor("#0ea5c4"));
                // groupid is reset to empty before it goes into the arguments, the same as in the
                // view branches of onCreateView.
                groupid = "";
                Fragment frg3 = new ViewServiceRequest_Fragment();
                Bundle args = new Bundle();
                args.putString("groupid", groupid);
                frg3.setArguments(args);
                Utilities.getInstance(getActivity()).changeChildEventFragment(frg3, "ViewServiceRequest_Fragment", getActivity());
            }
        });


    }

    private void initViews(View view) {

        btn_addevent = view.findViewById(R.id.btn_addevent);
        btn_vieevent = view.findViewById(R.id.btn_viewevents);
        imgfilter = view.findViewById(R.id.imgfilter);
        addtext = view.findViewById(R.id.txtadd);
        viewtext = view.findViewById(R.id.txtview);


    }


}

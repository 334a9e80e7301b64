/*
 * Switches between a new work order form and a work order list inside a child container. Each
 * switch recolors the two labels, with the active one red and the other blue, and sets the
 * heading. The "from" argument picks the first screen: "editworkorder" in any case, or exactly
 * "NOT", opens the list, and anything else opens the form. The static user fields are refilled
 * from AppUtils every time the view is created.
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

public class WorkOrder_mainFragment extends Fragment {
    public TextView addtext, viewtext, textView2;
    LinearLayout btn_addevent, btn_vieevent;
    /**
     * Static, so it holds the filter view of whichever instance created its view most recently.
     */
    public static LinearLayout imgfilter;
    static Button ok, cancel;
    /**
     * Static fields shared by every instance, overwritten on each onCreateView.
     */
    static String userid, usertype, clientid;
    static String parserResp;
    static String response;
    static TextView errormsg;
    public static Dialog dialog;
    ProgressDialog pDialog;
    String groupid = "", from = "";
    String workgp_label, cust_label, loc_label, asset_label;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewx = inflater.inflate(R.layout.workordermainfragment, container, false);
        AppUtils appUtils = new AppUtils(getActivity());
        userid = appUtils.getLoginuserid();
        usertype = appUtils.getUserType();
        clientid = appUtils.getClientid();
        workgp_label = appUtils.getWorkgroup_label();
        cust_label = appUtils.getCustomer_label();
        loc_label = appUtils.getLocation_label();
        asset_label = appUtils.getAsset_label();

        // Must run before the listeners and the branch below, because both use the views it looks
        // up.
        initViews(viewx);

        textView2 = viewx.findViewById(R.id.textView2);

        // The click handlers use textView2 only when clicked, so looking it up just before this
        // call is enough.
        initLiseners();

        if (getArguments() != null) {
            // Defaults to an empty string so the comparisons below never run on null. A missing
            // argument leads to the new order form.
            from = getArguments().getString("from", "");
        }

        if (from.equalsIgnoreCase("editworkorder")) {
            viewtext.setTextColor(Color.parseColor("#d22e2e"));
            addtext.setTextColor(Color.parseColor("#0ea5c4"));
            groupid = "";
            imgfilter.setVisibility(View.VISIBLE);
            textView2.setText("View Work Order");
            ViewWorkorder_Fragment myfrag = new ViewWorkorder_Fragment();
            Utilities utils = Utilities.getInstance(getActivity());
            utils.changeChildEventFragment(myfrag, "ViewWorkorder_Fragment", getActivity());

        } else if (from.equals("NOT")) {
            textView2.setText("View Work Order");
            imgfilter.setVisibility(View.VISIBLE);
            viewtext.setTextColor(Color.parseColor("#d22e2e"));
            addtext.setTextColor(Color.parseColor("#0ea5c4"));
            groupid = "";
            ViewWorkorder_Fragment myfrag = new ViewWorkorder_Fragment();
            Utilities utils = Utilities.getInstance(getActivity());
            utils.changeChildEventFragment(myfrag, "ViewWorkorder_Fragment", getActivity());
        } else {
            imgfilter.setVisibility(View.GONE);
            addtext.setTextColor(Color.parseColor("#d22e2e"));
            viewtext.setTextColor(Color.parseColor("#0ea5c4"));
            textView2.setText("New Work Order");
            AddWorkorder_Fragment viewMyEvents_fragment = new AddWorkorder_Fragment();
            Utilities utils = Utilities.getInstance(getActivity());
            utils.changeChildEventFragment(viewMyEvents_fragment, "AddWorkorder_Fragment", getActivity());
        }
        // Every path ends with the filter hidden, whichever branch ran above.
        imgfilter.setVisibility(View.GONE);
        return viewx;
    }

    /**
     * Both buttons repeat the same steps as the matching startup branches: recolor the labels, set
     * the heading, and swap the child fragment by tag.
     */
    private void initLiseners() {
        btn_addevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                addtext.setTextColor(Color.parseColor("#d22e2e"));
                viewtext.setTextColor(Color.parseColor("#0ea5c4"));
                textView2.setText("New Work Order");
                AddWorkorder_Fragment viewMyEvents_fragment = new AddWorkorder_Fragment();
                Utilities utils = Utilities.getInstance(getActivity());
                utils.changeChildEventFragment(viewMyEvents_fragment, "AddWorkorder_Fragment", getActivity());
            }
        });
        btn_vieevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                textView2.setText("View Work Order");
                viewtext.setTextColor(Color.parseColor("#d22e2e"));
                addtext.setTextColor(Color.parseColor("#0ea5c4"));
                // The group id is cleared only when switching to the list. Opening the form leaves
                // it unchanged.
                groupid = "";
                ViewWorkorder_Fragment myfrag = new ViewWorkorder_Fragment();
                Utilities utils = Utilities.getInstance(getActivity());
                utils.changeChildEventFragment(myfrag, "ViewWorkorder_Fragment", getActivity());
            }
        });
    }

    /**
     * Binds the two buttons, their labels and the filter view. These must be set before any other
     * method here uses them.
     */
    private void initViews(View viewx) {
        btn_addevent = viewx.findViewById(R.id.btn_addevent);
        btn_vieevent = viewx.findViewById(R.id.btn_viewevents);
        addtext = viewx.findViewById(R.id.txtadd);
        viewtext = viewx.findViewById(R.id.txtview);
        imgfilter = viewx.findViewById(R.id.imgfilter);
    }
}

/*
 * Hosts the utility reading screen as two tabs, add and view, and places
 * AddUtilityReading_fragment or ViewUtilityReading_fragment in a child container through
 * Utilities.changeChildEventFragment. The "from" argument chooses the first tab, and the two tab
 * buttons switch between them. The tab text colours are swapped on each switch, so the first
 * colour marks the active tab.
 */
package com.lorsarix.lorsarix.Fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.Utilities;

public class  UtilityReading_mainfragment extends Fragment {
    /**
     * Static, so the views belong to whichever instance ran initViews last; onDestroyView clears
     * them only for that instance.
     */
    static LinearLayout btn_addevent,btn_vieevent;
    static TextView addtext,viewtext;
    String from="";
    public UtilityReading_mainfragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater
                .inflate(R.layout.utilityreading_mainlayout, container, false);
        initViews(v);
        if (getArguments() != null) {
            // Without arguments, from stays "" and the add tab opens.
            from = getArguments().getString("from");
        }
        // Only the exact value "viewutility" opens the view tab; any other value opens the add
        // tab.
        if (from.equals("viewutility")){
            viewtext.setTextColor(Color.parseColor("#d22e2e"));
            addtext.setTextColor(Color.parseColor("#0ea5c4"));
            ViewUtilityReading_fragment viewtask_fragment = new ViewUtilityReading_fragment();
            Utilities.getInstance(getActivity()).changeChildEventFragment(viewtask_fragment, "ViewFacilityInspn_Fragment", getActivity());
        }else {
            addtext.setTextColor(Color.parseColor("#d22e2e"));
            viewtext.setTextColor(Color.parseColor("#0ea5c4"));
            AddUtilityReading_fragment addservicereq_fragment = new AddUtilityReading_fragment();
            Utilities.getInstance(getActivity()).changeChildEventFragment(addservicereq_fragment, "AddFacilitInspn_Fragment", getActivity());
        }


        initLiseners();
        return v;
    }

    private void initLiseners() {
        // Each tap builds a new child fragment, so going back to a tab reloads it from scratch.
        btn_addevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addtext.setTextColor(Color.parseColor("#d22e2e"));
                viewtext.setTextColor(Color.parseColor("#0ea5c4"));
                AddUtilityReading_fragment addservicereq_fragment = new AddUtilityReading_fragment();
                Utilities.getInstance(getActivity()).changeChildEventFragment(addservicereq_fragment, "AddFacilitInspn_Fragment", getActivity());
            }
        });
        btn_vieevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewtext.setTextColor(Color.parseColor("#d22e2e"));
                addtext.setTextColor(Color.parseColor("#0ea5c4"));
                ViewUtilityReading_fragment viewtask_fragment = new ViewUtilityReading_fragment();
                Utilities.getInstance(getActivity()).changeChildEventFragment(viewtask_fragment, "ViewFacilityInspn_Fragment", getActivity());
            }
        });
    }

    @Override
    public void onDestroyView() {
        View root = getView();
        // The statics are cleared only when they still point into this fragment's own view, so a
        // newer instance that already reassigned them keeps its views.
        if (root != null && addtext == root.findViewById(R.id.txtadd)) {
            btn_addevent = null;
            btn_vieevent = null;
            addtext = null;
            viewtext = null;
        }
        super.onDestroyView();
    }

    /**
     * Must run before the arguments are read and before initLiseners, since both use these static
     * fields.
     */
    private void initViews(View v) {
        btn_addevent= (LinearLayout) v.findViewById(R.id.btn_addevent);
        btn_vieevent= (LinearLayout) v.findViewById(R.id.btn_viewevents);
        addtext= (TextView) v.findViewById(R.id.txtadd);
        viewtext= (TextView) v.findViewById(R.id.txtview);
    }
}

/*
 * Shows one utility reading in read-only form, filled entirely from the fragment's arguments
 * bundle. onCreateView copies each argument into a String field, then initViews binds the layout's
 * views, writes those fields into them, checks the radio button matching the type, and appends one
 * label/value row to main_layout for each entry of utilityname. getdpinpx converts
 * density-independent sizes to pixels for those rows.
 */
package com.lorsarix.lorsarix.Fragments;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Model.UtilityReadingList;
import com.lorsarix.lorsarix.R;

import java.util.ArrayList;
import java.util.List;

public class ViewUtilityReadingDetails extends Fragment {
    TextView txtusername,txtdate,txttime,txtutilitycode,txtmeter,txtcurrentreading,txtmultiplication,txtactualreading;
    TextView txtref,edt_desc;
    RadioButton radio_meter,radio_consumption;
    List<UtilityReadingList> utilityReading;
    /**
     * The empty defaults survive only when there is no arguments bundle; with a bundle, each
     * getString replaces them, and a key that is absent yields null.
     */
    String username="",date ="",time="",utilitymaster="",asset="",reading = "",multiplicationfactor="",actualreading = "",description = "",type = "";
    LinearLayout mainlayout;
    /**
     * Parallel lists: entry j of utilityname is a row label and entry j of utilityresponse is its
     * value. Both are replaced by the argument lists when a bundle is present.
     */
    ArrayList<String> utilityname = new ArrayList<String>();
    ArrayList<String> utilityresponse = new ArrayList<String>();
    int position;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.utilityreadingfulldetails,container,false);

        if (getArguments() != null) {
            utilityname = getArguments().getStringArrayList("utilityname");
            utilityresponse = getArguments().getStringArrayList("utilityresponse");
            username = getArguments().getString("username");
            date = getArguments().getString("date");
            time = getArguments().getString("time");
            utilitymaster = getArguments().getString("utilitymaster");
            asset = getArguments().getString("asset");
            reading = getArguments().getString("reading");
            multiplicationfactor = getArguments().getString("multiplicationfactor");
            actualreading = getArguments().getString("actualreading");
            description = getArguments().getString("description");
            type = getArguments().getString("type");
        }
        // initViews reads the fields set above, so the arguments must be copied before it runs.
        initViews(view);
        // The reference text is read straight from the arguments rather than from a stored field.
        txtref.setText(getArguments().getString("ref"));
        return view;
    }

    public void initViews(View view){
        txtref = view.findViewById(R.id.txtref);
        mainlayout = view.findViewById(R.id.main_layout);
        txtusername =view.findViewById(R.id.txtusername);
        txtdate = view.findViewById(R.id.txtdate);
        txttime =view.findViewById(R.id.txttime);
        txtutilitycode =view.findViewById(R.id.txtutilitycode);
        txtmeter =view.findViewById(R.id.txtmeter);
        radio_meter =view.findViewById(R.id.radio_meter);
        radio_consumption =view.findViewById(R.id.radio_consumption);
        txtcurrentreading =view.findViewById(R.id.txtcurrentreading);
        txtmultiplication=view.findViewById(R.id.txtmultiplication);
        txtactualreading=view.findViewById(R.id.txtactualreading);
        edt_desc=view.findViewById(R.id.edt_desc);

        txtusername.setText(username);
        txtdate.setText(date);
        txttime.setText(time);
        txtutilitycode.setText(utilitymaster);
        txtmeter.setText(asset);
        txtcurrentreading.setText(reading);
        txtmultiplication.setText(multiplicationfactor);
        txtactualreading.setText(actualreading);
        edt_desc.setText(description);
        // Only the exact strings "Meter" and "Consumption" check a radio button; any other value
        // changes neither button.
        if(type.equals("Meter")){
            radio_meter.setChecked(true);
        }else if(type.equals("Consumption")){
            radio_consumption.setChecked(true);
        }

        // Fixed label column width of 110dp in pixels, for example 220 px at density 2.0, so
        // labels line up across rows.
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getResources().getDisplayMetrics());

        // one row per utility field: label on the left, bordered value on the right
        if(utilityname != null && utilityname.size()!=0) {
            // The loop reads utilityresponse by the same index as utilityname, so utilityresponse
            // needs at least as many entries. Each row is attached to main_layout before its
            // children are added.
            for (int j = 0; j < utilityname.size(); j++) {
                LinearLayout linearLayout = new LinearLayout(getActivity());
                getdpinpx(10);
                int dp3 = (int) getdpinpx(3);
                int dp8 = (int) getdpinpx(8);


                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The 25 top margin is in raw pixels, unlike the dp-based paddings.
                params3.setMargins(0, 25, 0, 0);

                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                linearLayout.setLayoutParams(params3);

                mainlayout.addView(linearLayout);

                TextView textView = new TextView(getActivity());
                LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(params4);
                textView.setTextColor(getResources().getColor(R.color.color_black));
                textView.setText(utilityname.get(j));
                textView.setPadding(dp8, dp3, dp8, dp3);
                linearLayout.addView(textView);
                // The value cell takes the remaining row width and gets the border drawable, with
                // 8dp padding on every side.
                TextView tev_item = new TextView(getActivity());
                tev_item.setPadding(dp8, dp8, dp8, dp8);
                tev_item.setTextSize(14);
                tev_item.setText(utilityresponse.get(j));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tev_item.setLayoutParams(layoutParams);
                tev_item.setBackgroundResource(R.drawable.border);
                linearLayout.addView(tev_item);
            }
        }

    }
    /**
     * applyDimension multiplies the dp value by the screen density; for example, 8dp gives 24 px
     * at density 3.0.
     */
    float getdpinpx(float i) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i, getResources().getDisplayMetrics());
    }
}

/*
 * Lets the user rename four labels (location, customer, workgroup, asset) and set two Y/N flags,
 * then sends all six values to the server. onCreateView loads the stored labels and flags from
 * AppUtils into the edit fields and switches before initLiseners attaches any listener, so
 * restoring the screen writes nothing back. Each switch stores its flag in AppUtils the moment it
 * is toggled. Save checks the labels and starts the Customer_status task, whose onPostExecute
 * stores the labels only when the server answers "1". The task and the dialogs share their state
 * through fields, several of them static.
 */
package com.lorsarix.lorsarix.Fragments;

import org.json.JSONObject;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Parsing.Parser;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.NetworkInformation;
import com.lorsarix.lorsarix.connection.WebServices;

public class TaskSettingsShow_Fragment extends Fragment {
    public static Dialog dialog;
    Switch switch2;
    EditText loc_label,workgp_label,asset_label,cust_label;
    Button save,btncancel;
    static Button ok,cancel;
    static TextView errormsg;
    String branchlabel,custlabel,wglabel,assetlabel,status;
    /**
     * These are static, so every instance shares them; doInBackground writes response and
     * parserResp and onPostExecute reads them back.
     */
    static String response, clientid,parserResp,show_cust,show_sharetask,usertype;
    TaskSettingsShow_Fragment.Customer_status ob;
    AppUtils utils;
    TextView customer,asset,branch,security,user,workgroup,client,show,tasksettings;
    private Boolean neterror = false;
    ProgressDialog pDialog;
    Button btn_login;
    LinearLayout li_workgroup,li_tasksettings,li_asset,li_user,li_branch,li_customer,li_client;
    Switch share_task;
    String share_status;
    TextView stateOnOff;
    public TaskSettingsShow_Fragment(){}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater
                .inflate(R.layout.showcustomer, container, false);
        // Nothing in this fragment makes the bottom bar visible again.
        HomeActivity.bottomNavigationView.setVisibility(View.GONE);
        utils=new AppUtils(getActivity());
        clientid = utils.getClientid();
        branchlabel=utils.getLocation_label();
        custlabel=utils.getCustomer_label();
        wglabel=utils.getWorkgroup_label();
        assetlabel=utils.getAsset_label();
        utils=new AppUtils(getActivity());
        usertype=utils.getUserType();
        show_cust=utils.getShow_cust_status();
        show_sharetask=utils.getShare_task();
        initViews(v);
        loc_label.setText(branchlabel);
        workgp_label.setText(wglabel);
        asset_label.setText(assetlabel);
        cust_label.setText(custlabel);
        // These defaults are replaced just below by the stored flags.
        switch2.setChecked(true);
        share_task.setChecked(true);
        show.setText("Show "+custlabel+" in task entry");
        // Any stored value other than "Y", such as "N" or "", turns the customer switch off and
        // sets status to "N".
        if (show_cust.equals("Y")){
            switch2.setChecked(true);
            status="Y";
        }else {
            switch2.setChecked(false);
            status="N";
        }

        // Only "Y" or "N" change this switch; any other value keeps it checked from above and
        // leaves share_status null for the request.
        if (show_sharetask.equals("Y")){
            share_task.setChecked(true);
            share_status = "Y";
        }else if (show_sharetask.equals("N")){
            share_task.setChecked(false);
            share_status = "N";
        }
        // Listeners are attached only after the switches are restored, so the setChecked calls
        // above do not trigger their AppUtils writes; the switch text stays empty until the first
        // toggle.
        initLiseners();
        return v;
    }

    private void initViews(View v) {
        switch2= (Switch) v.findViewById(R.id.switch1);
        loc_label= (EditText) v.findViewById(R.id.edt_branchlabel);
        workgp_label= (EditText) v.findViewById(R.id.edt_wrkgplabel);
        asset_label= (EditText) v.findViewById(R.id.edt_assetlabel);
        cust_label= (EditText) v.findViewById(R.id.edt_custlabel);
        save= (Button) v.findViewById(R.id.btn_save);
        btncancel= (Button) v.findViewById(R.id.btn_cancel);
        show= (TextView) v.findViewById(R.id.show);
        share_task= (Switch) v.findViewById(R.id.switch2);

    }

    private void initLiseners() {
        // The flag is stored as soon as the switch is toggled, whether or not Save or Cancel is
        // pressed later; status is also what the task sends.
        switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switch2.isChecked()) {
                    switch2.setText("Yes");
                    AppUtils utils = new AppUtils(getActivity());
                        status = "Y";
                        utils.setShow_cust_status(status);

                    // The toggle is enabled
                } else {
                    switch2.setText("No");
                    AppUtils utils = new AppUtils(getActivity());
                        status = "N";
                        utils.setShow_cust_status(status);


                    // The toggle is disabled
                }
            }
        });

        share_task.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (share_task.isChecked()) {
                    share_task.setText("Yes");
                    AppUtils utils = new AppUtils(getActivity());
                    share_status = "Y";
                    utils.setShare_task(share_status);

                    // The toggle is enabled
                } else {
                    share_task.setText("No");
                    AppUtils utils = new AppUtils(getActivity());
                    share_status = "N";
                    utils.setShare_task(share_status);
                    // The toggle is disabled
                }
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                branchlabel=loc_label.getText().toString();
                custlabel=cust_label.getText().toString();
                wglabel=workgp_label.getText().toString();
                assetlabel=asset_label.getText().toString();
                // Labels are checked in order (location, customer, workgroup, asset), and only the
                // first one that is too short gets focus and the message; for example "Site" (4
                // characters) passes and "Loc" (3) stops the save.
                if (branchlabel.length() <4){
                    loc_label.requestFocus();
                    callalertdialog("Please enter alteat 4 characters");
                }else  if (custlabel.length() <4){
                    cust_label.requestFocus();
                    callalertdialog("Please enter alteat 4 characters");
                }else  if (wglabel.length() <4){
                    workgp_label.requestFocus();
                    callalertdialog("Please enter alteat 4 characters");
                }else  if (assetlabel.length() <4){
                    asset_label.requestFocus();
                    callalertdialog("Please enter alteat 4 characters");
                }else{
                    callwebservice();
                }


            }
        });

        // Going back discards edited labels, but any switch changes are already stored in
        // AppUtils.
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppsettingsinDash_Fragment appSettings_fragment = new AppsettingsinDash_Fragment();
                Utilities.getInstance(getActivity()).changemainFragment(appSettings_fragment, "AppsettingsinDash_Fragment", getActivity());

            }
        });
    }
    /**
     * The dialog cannot be cancelled, so only its ok button closes it; each call replaces the
     * static dialog, ok and errormsg.
     */
    private void callalertdialog(String s) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.exitapp_fragment);
        dialog.setCancelable(false);
        ok = (Button) dialog.findViewById(R.id.ok);
        errormsg = (TextView) dialog.findViewById(R.id.errormsg);
        errormsg.setText(s);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }
    void callwebservice() {
        // A new task is created on every save because an AsyncTask instance can run only once.
        ob = new TaskSettingsShow_Fragment.Customer_status();
        ob.execute("");
    }
    /**
     * Runs the save request off the main thread and shows the result: a success dialog, a
     * no-network toast, or an error dialog.
     */
    public class Customer_status extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            parserResp = null;
            response = null;
            try {
                if (NetworkInformation.isNetworkAvailable(getActivity())) {
                    neterror = false;
                    // The request takes the labels read by the Save handler and the current flag
                    // values from the switches.
                    response = WebServices.tasksettings(clientid,status,branchlabel,custlabel,wglabel,assetlabel,share_status);
                    if (response != null && response.length() > 0){ 
                        // Parsing into a JSONObject that is then discarded only checks that the
                        // body is JSON; if it is not, the exception skips the parser and leaves
                        // parserResp null.
                        new JSONObject(response);
                        parserResp = Parser.parseupdatecuststatus(response);
                    }
                } else {
                    neterror = true;
                }
                } catch (Exception e) {
                e.printStackTrace();
                // Clearing response here sends onPostExecute to the generic error message instead
                // of the parser's error text.
                response = null;
            }
            return parserResp;

        }

        @Override
        protected void onPostExecute(String result) {
            String updateerror;
            // This reads the static parserResp rather than result; both hold the same value. A
            // blank response or a failed request leaves parserResp null for this run.
            if ("1".equals(parserResp)) {
                // The new labels reach AppUtils only after the server confirms, so a failed save
                // leaves the stored labels as they were.
                utils.setCustomer_label(custlabel);
                utils.setLocation_label(branchlabel);
                utils.setAsset_labell(assetlabel);
                utils.setWorkgroup_label(wglabel);
                Parser.getUpdatestatus();
                updateerror=Parser.getUpdateerror();
                dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setContentView(R.layout.singledialog);
                dialog.setCancelable(false);
                ok = (Button) dialog.findViewById(R.id.ok);
                errormsg = (TextView) dialog.findViewById(R.id.errormsg);
                errormsg.setText(updateerror);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing the dialog before changing fragments keeps it from being left
                        // over the next screen.
                        dialog.dismiss();
                        AppsettingsinDash_Fragment appSettings_fragment = new AppsettingsinDash_Fragment();
                        Utilities.getInstance(getActivity()).changemainFragment(appSettings_fragment, "AppsettingsinDash_Fragment", getActivity());
                    }
                });
                dialog.show();

            } else if (neterror) {
                // This branch runs only when no network was found before the request, because a
                // request that fails leaves neterror false.
                Toast.makeText(getActivity(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
                if (pDialog != null) {
                    pDialog.dismiss();
                }
            } else {
                // An empty or missing response (for example after invalid JSON) gives the fixed
                // retry message; otherwise the text comes from Parser.getUpdateerror().
                updateerror = (response == null || response.length() == 0) ? "Unable to save task settings, please try again" : Parser.getUpdateerror();
                dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setContentView(R.layout.singledialog);
                dialog.setCancelable(false);
                ok = (Button) dialog.findViewById(R.id.ok);
                errormsg = (TextView) dialog.findViewById(R.id.errormsg);
                errormsg.setText(updateerror);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
            // A new unstarted instance is left in ob, although callwebservice creates its own on
            // each save.
            ob = new TaskSettingsShow_Fragment.Customer_status();
        }
    }
}

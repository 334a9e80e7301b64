package com.lorsarix.lorsarix.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Parsing.Parser;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.NetworkInformation;
import com.lorsarix.lorsarix.connection.WebServices;

/**
 * Asks the legacy backend to reset the password of the given user name and shows its reply. On
 * success OK returns to the login screen.
 */
public class ForgotPassword_Fragment extends Fragment {

    EditText email;
    Button resetpassword;
    ProgressDialog pDialog;
    Dialog dialog;
    String username = "", response, parserResp = "";
    boolean neterror = false;

    public ForgotPassword_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.forgotpassword, container, false);
        email = v.findViewById(R.id.email);
        resetpassword = v.findViewById(R.id.resetpassword);
        resetpassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                username = email.getText().toString().trim();
                if (username.equals("")) {
                    viewDialogBox("Please enter your User / Email ID!", false);
                } else {
                    new ForgotPassword().execute();
                }
            }
        });
        return v;
    }

    /**
     * With backtologin, OK returns to the login screen.
     */
    public void viewDialogBox(String msg, final boolean backtologin) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.singledialog);
        dialog.setCancelable(false);
        Button ok = (Button) dialog.findViewById(R.id.ok);
        TextView errormsg = (TextView) dialog.findViewById(R.id.errormsg);
        errormsg.setText(msg);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (backtologin) {
                    Utilities.getInstance(getActivity()).changesignupmainFragment(new Login_Fragment(), "Login_Fragment", getActivity());
                }
            }
        });
        dialog.show();
    }

    private class ForgotPassword extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Loading...");
            pDialog.setCancelable(false);
            pDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            parserResp = "";
            try {
                if (NetworkInformation.isNetworkAvailable(getActivity())) {
                    neterror = false;
                    response = WebServices.forgotPassword(username);
                    if (response != null && response.length() > 0) {
                        parserResp = Parser.forgotResponse(response);
                    }
                } else {
                    neterror = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return parserResp;
        }

        @Override
        protected void onPostExecute(String s) {
            pDialog.dismiss();
            if ("1".equals(parserResp)) {
                viewDialogBox(Parser.getPasswordMessage(), true);
            } else if (neterror) {
                Toast.makeText(getActivity(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
            } else {
                viewDialogBox(Parser.getPasswordError(), false);
            }
        }
    }
}

package com.lorsarix.lorsarix.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.NetworkInformation;
import com.lorsarix.lorsarix.connection.WebServices;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Sends the user's feedback text (typed or spoken) to the legacy backend and shows its reply.
 */
public class FeedBack_Fragment extends Fragment {

    EditText feedback;
    Button feedsubmit;
    ImageView img_mikefeed;
    ProgressDialog pDialog;
    Dialog dialog;
    AppUtils utils;
    String msg = "", response, status = "", replymsg = "";
    boolean neterror = false;
    private final int REQ_CODE_SPEECH_INPUT = 100;

    public FeedBack_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_feedback, container, false);
        utils = new AppUtils(getActivity());
        feedback = v.findViewById(R.id.feedback);
        feedsubmit = v.findViewById(R.id.feedsubmit);
        img_mikefeed = v.findViewById(R.id.img_mikefeed);
        img_mikefeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promptSpeechInput();
            }
        });
        feedsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msg = feedback.getText().toString().trim();
                if (msg.equals("")) {
                    viewDialogBox("Please enter your feedback", false);
                } else {
                    new SendFeedback().execute();
                }
            }
        });
        return v;
    }

    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getActivity(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_SPEECH_INPUT && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            feedback.setText(result.get(0));
        }
    }

    /**
     * With backtodashboard, OK returns to the dashboard.
     */
    public void viewDialogBox(String text, final boolean backtodashboard) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.singledialog);
        dialog.setCancelable(false);
        Button ok = (Button) dialog.findViewById(R.id.ok);
        TextView errormsg = (TextView) dialog.findViewById(R.id.errormsg);
        errormsg.setText(text);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (backtodashboard) {
                    Utilities.getInstance(getActivity()).changemainFragment(new DashBoard_Fragment(), "DashBoard_Fragment", getActivity());
                }
            }
        });
        dialog.show();
    }

    private class SendFeedback extends AsyncTask<String, Void, String> {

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
            status = "";
            replymsg = "";
            try {
                if (NetworkInformation.isNetworkAvailable(getActivity())) {
                    neterror = false;
                    response = WebServices.feedBackmail(utils.getLoginuserid(), utils.getClientid(), msg);
                    // The reply is {status, message, error} like the other legacy calls.
                    JSONObject reply = new JSONObject(response);
                    status = reply.optString("status");
                    replymsg = status.equals("1") ? reply.optString("message") : reply.optString("error");
                } else {
                    neterror = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                status = "";
                replymsg = "Unable to send feedback. Please try again.";
            }
            return status;
        }

        @Override
        protected void onPostExecute(String s) {
            pDialog.dismiss();
            if (neterror) {
                Toast.makeText(getActivity(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
            } else if (status.equals("1")) {
                feedback.setText("");
                viewDialogBox(replymsg, true);
            } else {
                viewDialogBox(replymsg, false);
            }
        }
    }
}

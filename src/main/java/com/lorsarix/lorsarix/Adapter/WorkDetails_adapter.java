/*
 * Binds parallel string lists, where one index is one work-detail row, into RecyclerView rows that
 * show date, start and end time, hourly cost, status, name and description. Tapping a row opens an
 * edit dialog, but only when the row's technician is the logged-in user and its end time is still
 * unset; the dialog's end date and time are preset to now, and Save calls editworkorderstatus. The
 * cancel icon calls deleteworkorderstatus. Both network methods show a blocking progress dialog,
 * send a Retrofit call with the stored token, and on success make WorkDetailsFragment's static
 * instance reload through getallmaterial. The dialog's widgets are held in adapter fields, so a
 * save reads whichever dialog was opened last.
 */
package com.lorsarix.lorsarix.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Fragments.WorkDetailsFragment;
import com.lorsarix.lorsarix.Fragments.WorkOrder_mainFragment;
import com.lorsarix.lorsarix.Model.EditWork_status;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkDetails_adapter extends RecyclerView.Adapter<WorkDetails_adapter.DetailsViewHolder>{

    FragmentActivity act;
    Context context;
    Activity activity;
    private final OnDialogSpeechRequestListener listener;
    /**
     * Static, so it is shared by every adapter instance; editworkorderstatus cancels whatever
     * dialog it holds once the server answers 201.
     */
    public static Dialog dialog;
    /**
     * Parallel lists: index i in each one describes the same row. getItemCount uses id_2's size,
     * so every other list must be at least that long.
     */
    ArrayList<String> id_2 = new ArrayList<>();
    ArrayList<String> name = new ArrayList<>();
    ArrayList<String> sttime = new ArrayList<>();
    ArrayList<String> stdate = new ArrayList<>();
    ArrayList<String> entime = new ArrayList<>();
    ArrayList<String> endate = new ArrayList<>();
    ArrayList<String> des = new ArrayList<>();
    ArrayList<String> stat = new ArrayList<>();
    ArrayList<String> tecid = new ArrayList<>();
    ArrayList<String> hrcost = new ArrayList<>();
    APIServices apiInterface;
    ProgressDialog progressDialog;
    AppUtils utils;
    String hashid;
    /**
     * Dialog widgets are kept as fields because editworkorderstatus reads status and decription
     * after Save is tapped; they are replaced each time a dialog opens.
     */
    Button save, img_mike;
    TextView startdate, starttime,enddate,endtime ;
    EditText decription;
    /**
     * selected_endtime holds the "kk:mm" end time and prefereddate holds the "yyyy-MM-dd" end
     * date, both captured when the dialog opens and sent on save.
     */
    String selected_endtime = "",prefereddate = "";
    TextView status;
    SharedPrefManager sharedPrefManager;


    /**
     * Stores the list references as given, without copying them, so later changes by the caller
     * show up on the next bind.
     */
    public WorkDetails_adapter(Context context, ArrayList<String> id_2, ArrayList<String> name, ArrayList<String> sttime, ArrayList<String> stdate, ArrayList<String> entime, ArrayList<String> endate, ArrayList<String> des, ArrayList<String> stat, ArrayList<String> tecid, ArrayList<String> hrcost, Activity activity, String hashid, OnDialogSpeechRequestListener listener) {
        this.context = context;
        this.activity = activity;
        this.hrcost = hrcost;
        this.hashid = hashid;
        this.id_2 = id_2;
        this.name = name;
        this.sttime = sttime;
        this.stdate = stdate;
        this.entime = entime;
        this.endate = endate;
        this.des = des;
        this.stat = stat;
        this.tecid = tecid;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workdetailsadapter,parent,false);
        return new DetailsViewHolder(view,context);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsViewHolder holderviewhel, int position) {

        // Recreated on every bind; the click listeners read the logged-in user id from it.
        utils = new AppUtils(context);

        DateFormat loginformat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Rewrites the stored yyyy-MM-dd start date as day, short month name and year, with a
        // spaced comma.
        DateFormat valueFormat = new SimpleDateFormat("dd MMM , yyyy", Locale.US);

        String DATE = stdate.get(position);
        Date date = null;
        try {
            date = loginformat.parse(DATE);
        } catch (ParseException e) {
            // A date that fails to parse leaves date null, and the row then shows an empty date.
            e.printStackTrace();
        }

        SimpleDateFormat f4 = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss",Locale.getDefault());
        Date date1 = null;
        Date date2 = null;

        String formatteddate = date != null ? valueFormat.format(date) : "";
        // Times are parsed only when the start time is not the literal string "null". Start and
        // end share one try, so a bad start time also skips the end time, while a bad end time
        // still keeps the parsed start.
        if (!sttime.get(position).equals("null")) {
            try {
                date1 = formatter.parse(sttime.get(position));
                date2 = formatter.parse(entime.get(position));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        holderviewhel.txt_costph.setText(String.valueOf(hrcost.get(position)));
        holderviewhel.txt_date.setText(formatteddate);
        holderviewhel.txt_desc.setText(des.get(position));

        // Both branches set the text, so a recycled row never keeps the times of a previous item.
        // An end time of "14:30:00" is shown as "02:30 PM".
        if (date2 != null){
            holderviewhel.txt_etime.setText(f4.format(date2));
        } else {
            holderviewhel.txt_etime.setText("");
        }
        if (date1 != null) {
            holderviewhel.txt_stime.setText(f4.format(date1));
        } else {
            holderviewhel.txt_stime.setText("");
        }
        holderviewhel.txt_status.setText(stat.get(position));
        holderviewhel.txt_name.setText(name.get(position));

        holderviewhel.txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends the delete request for this row's id as soon as the icon is tapped.
                deleteworkorderstatus(String.valueOf(id_2.get(position)));
            }
        });

        holderviewhel.linear_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit dialog opens only for the logged-in technician's own rows whose end
                // time is "null" or "00:00:00". Any other tap does nothing.
                if (utils.getLoginuserid().equals(tecid.get(position))){
                    if (entime.get(position).equals("null") || entime.get(position).equals("00:00:00")){
                        // A new Dialog is built on every qualifying tap, and the static field and
                        // widget fields now point at it.
                        dialog = new Dialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.edit_workdetails_dialog);

                        starttime = (TextView) dialog.findViewById(R.id.txt_starttime);
                        img_mike = (Button) dialog.findViewById(R.id.img_mike);
                        endtime = (TextView) dialog.findViewById(R.id.txt_endtime);
                        startdate = (TextView) dialog.findViewById(R.id.txt_startdate);
                        enddate = (TextView) dialog.findViewById(R.id.txt_enddate);
                        status = (TextView) dialog.findViewById(R.id.txt_status);
                        decription = (EditText) dialog.findViewById(R.id.txt_desc);
                        save = (Button) dialog.findViewById(R.id.btn_saveevent);

                        SimpleDateFormat f4 = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss",Locale.getDefault());
                        // This local Date shadows the starttime TextView field, which is why the
                        // field is reached through WorkDetails_adapter.this below.
                        Date starttime = null;
                        if (!sttime.get(position).equals("null")) {
                            try {
                                starttime = formatter.parse(sttime.get(position));
                                formatter.parse(entime.get(position));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        if (starttime != null) {
                            WorkDetails_adapter.this.starttime.setText(f4.format(starttime));
                        }
                        WorkDetails_adapter.this.status.setText(stat.get(position));
                        if (utils.getLoginuserid().equals(tecid.get(position))){
                            decription.setEnabled(true);
                        }else{
                            decription.setEnabled(false);
                        }
                        decription.setText(des.get(position));
                        // Date and time fields are display-only: the start values come from the
                        // row and the end values are fixed to the moment of opening.
                        startdate.setEnabled(false);
                        WorkDetails_adapter.this.starttime.setEnabled(false);
                        enddate.setEnabled(false);
                        WorkDetails_adapter.this.endtime.setEnabled(false);

                        // With "kk", hours run from 1 to 24. Opened at 14:05, the end field shows
                        // "02:05 PM" and selected_endtime becomes "14:05"; five minutes past
                        // midnight gives "24:05".
                        Calendar c = Calendar.getInstance();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                        SimpleDateFormat format = new SimpleDateFormat("kk:mm", Locale.US);
                        String strTime = simpleDateFormat.format(c.getTime());
                        WorkDetails_adapter.this.endtime.setText(strTime);
                        selected_endtime = format.format(c.getTime());

                        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
                        String format1 = sdf.format(c.getTime());
                        enddate.setText(format1);
                        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        // prefereddate is the same "now" in yyyy-MM-dd form. That is the value
                        // sent as the end date, not the text shown in enddate.
                        prefereddate = df.format(c.getTime());

                        Date date3 = null;
                        try {
                            date3 = df.parse(stdate.get(position));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        WorkDetails_adapter.this.startdate.setText(sdf.format(date3));

                        img_mike.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    // Hands the listener this row's adapter position and the
                                    // description EditText, so the host can fill that field.
                                    listener.onSpeechRequest(holderviewhel.getAdapterPosition(), decription);
                                }
                            }
                        });

                        status.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ContextThemeWrapper ctw = new ContextThemeWrapper( context, R.style.AlertDialogTheme );
                                AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
                                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View customTitleView = inflater.inflate(R.layout.titlebar, null);
                                builder.setCustomTitle(customTitleView);
                                TextView titletxt = (TextView)customTitleView.findViewById(R.id.titletxt);
                                titletxt.setText("Select status");
                                // Offers three fixed choices. The chosen one only replaces the
                                // status text, which editworkorderstatus reads on save.
                                final String[] st_arr = {"Completed","WIP","Hold"};
                                builder.setItems(st_arr, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        status.setText(st_arr[which]);
                                    }
                                });
                                builder.show();
                            }
                        });

                        save.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the row id comes from the list. Status, description and the
                                // end date and time are read from the dialog fields at the moment
                                // Save is tapped.
                                editworkorderstatus(String.valueOf(id_2.get(position)));
                            }
                        });
                        // Dismissing the dialog without Save sends nothing, and the row stays as
                        // it was.
                        dialog.setCancelable(true);
                        dialog.show();
                    }
                }

            }
        });

    }

    /**
     * Builds the request URL from the configured base URL, hashid and the row id. Only HTTP 202
     * counts as success and triggers a reload of the fragment's data; other codes and network
     * failures just close the progress dialog.
     */
    public void deleteworkorderstatus(String id){
        new RetrofitClient();
        sharedPrefManager = new SharedPrefManager(context);
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = new AppUtils(context).getBaseurl() + "/api/admin/work_order/work_order/adminlistdetails_del/"+hashid+"/"+id;
        // The saved token is passed through DeCryptor.doDecryption, and the result is sent as the
        // token argument of the call.
        String encrypted_str = sharedPrefManager.getSPToken();
        DeCryptor deCryptor = new DeCryptor();
        String token = deCryptor.doDecryption(encrypted_str,context);
        Call<JsonObject> call = apiInterface.workstatusdelete(token,url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The progress dialog is not cancelable, so it blocks input until one of these
                // callbacks dismisses it.
                progressDialog.dismiss();
                if (response.code() == 202){
                    WorkDetailsFragment.workDetailsFragment.getallmaterial();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Sends the end date, status text, "kk:mm" end time and description for the given row id. Only
     * HTTP 201 counts as success.
     */
    public void editworkorderstatus(String id){
        new RetrofitClient();
        sharedPrefManager = new SharedPrefManager(context);
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = new AppUtils(context).getBaseurl() + "/api/admin/work_order/work_order/adminlistdetails_edit/"+hashid+"/"+id;
        String encrypted_str = sharedPrefManager.getSPToken();
        DeCryptor deCryptor = new DeCryptor();
        String token = deCryptor.doDecryption(encrypted_str,context);
        // The status and decription fields must already have been set by an opened dialog, because
        // their text is read here.
        Call<EditWork_status> call = apiInterface.workstatusedit(token,url,prefereddate,status.getText().toString(),selected_endtime,decription.getText().toString());
        call.enqueue(new Callback<EditWork_status>() {
            @Override
            public void onResponse(Call<EditWork_status> call, Response<EditWork_status> response) {
                progressDialog.dismiss();
                if (response.code() == 201){
                    dialog.cancel();
                    // "Assigned" or "WIP" keeps the fragment's lyt visible. Any other status, such
                    // as "Completed" or "Hold", replaces the main fragment with
                    // WorkOrder_mainFragment tagged from="editworkorder" and hides lyt.
                    if (status.getText().toString().equals("Assigned") || status.getText().toString().equals("WIP")){
                        WorkDetailsFragment.workDetailsFragment.lyt.setVisibility(View.VISIBLE);
                    }else{
                        Fragment fragment = new WorkOrder_mainFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("from","editworkorder");
                        fragment.setArguments(bundle);
                        // Casts context to FragmentActivity, so the adapter must be created with a
                        // FragmentActivity context for this branch.
                        Utilities.getInstance(context).changemainFragment(fragment, "WorkOrder_mainFragment", (FragmentActivity) context);
                        WorkDetailsFragment.workDetailsFragment.lyt.setVisibility(View.GONE);
                    }
                    // Reloads the fragment's data after either branch.
                    WorkDetailsFragment.workDetailsFragment.getallmaterial();
                }
            }
            @Override
            public void onFailure(Call<EditWork_status> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // Row count comes from id_2 alone.
        return id_2.size();
    }

    /**
     * Looks up each row's views once when the holder is created, so binding only sets their text
     * and listeners.
     */
    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_status,txt_name,txt_type,txt_stime,txt_etime,txt_date,txt_costph;
        TextView txt_desc;
        ImageView txt_cancel;
        Context context;
        LinearLayout linear_layout;


        public DetailsViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
            txt_cancel = itemView.findViewById(R.id.txt_cancel);
            linear_layout = itemView.findViewById(R.id.linear_layout);
            txt_status = itemView.findViewById(R.id.txt_status);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_type  = itemView.findViewById(R.id.txt_type);
            txt_stime  = itemView.findViewById(R.id.txt_stime);
            txt_etime  = itemView.findViewById(R.id.txt_etime);
            txt_date  = itemView.findViewById(R.id.txt_date);
            txt_costph  = itemView.findViewById(R.id.txt_costph);
            txt_desc = itemView.findViewById(R.id.txt_desc);
        }
    }

/**
 * Implemented by the host to handle the microphone button in the edit dialog. It receives the row
 * position and the description EditText.
 */
public interface OnDialogSpeechRequestListener {
        void onSpeechRequest(int layoutPosition, EditText editText);
}
}

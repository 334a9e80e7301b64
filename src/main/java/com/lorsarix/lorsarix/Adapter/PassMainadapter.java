/*
 * Shows one visitor pass request as a single RecyclerView card, lets staff record visitor checkout
 * and ID return, and sends host approve or reject decisions to the server. onBindViewHolder reads
 * the request from one of two JSON shapes, chosen by type, and fills the card. It hands the member
 * array to a nested PassDetailAdapter and builds parallel per-member lists in adapter fields. The
 * checkout link stores the request ids in fields and opens calldialogforcheckout, which builds one
 * checkbox row per list entry. Its OK button turns the ticks into checkoutlist and returnedlist
 * and calls checkout, which posts them indexed by member. The approve and reject buttons call
 * sendhostapprovalrequest with the stored reference.
 */
package com.lorsarix.lorsarix.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Fragments.Edit_pass_request_fragment;
import com.lorsarix.lorsarix.Fragments.VisitorpassDetail_fragment;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the request JSON and per-member state in fields shared by binding, the checkout dialog and
 * the network callbacks, so one adapter instance serves one request card.
 */
public class PassMainadapter extends RecyclerView.Adapter<PassMainadapter.DetailsViewHolder> {

    Context context;
    /**
     * The value "s" selects the nested pass_request shape; any other value selects the flat shape
     * with ids and a pass_request_details array.
     */
    String type;
    Activity activity;

    /**
     * Written by click handlers and read later: reqencid goes into the checkout URL, passreqid
     * becomes the id argument of the fragments opened afterwards, and remarks carries the dialog
     * text into checkout.
     */
    String api_id="",remarks="",returned_status="",reqencid="",passreqid="";

    /**
     * Hold "1" or "0" per member and are rebuilt each time the checkout dialog's OK is pressed, in
     * the same order as pass_idlist.
     */
    ArrayList<String> checkoutlist=new ArrayList<>();
    ArrayList<String> returnedlist=new ArrayList<>();
    /**
     * Parallel per-member lists filled in onBindViewHolder; index i in each refers to the same
     * visitor, and calldialogforcheckout and checkout read them all by that one index.
     */
    ArrayList<String> checkoutstatus=new ArrayList<>();
    ArrayList<String> idcollectedstatus=new ArrayList<>();
    ArrayList<String> idreturnedstatus=new ArrayList<>();
    ArrayList<String> pass_idlist=new ArrayList<>();
    ArrayList<String> name=new ArrayList<>();
    /**
     * Becomes 1 only when the visit is today or later and the server flags host approval as
     * required; it is reset to 0 on every bind.
     */
    int approvalrequired=0;
    /**
     * Reference of the flat-shape request, kept in a field so the approve and reject listeners
     * read it at click time.
     */
    String refid="";
    boolean original_id_collected=false;
    ArrayList<String> pass_namelist=new ArrayList<>();

    /**
     * Source data; type "s" reads only element 0, other types read the element at the bound
     * position.
     */
    JsonArray jsonArray;

    public PassMainadapter(Context context, Activity activity, JsonArray jsonArray, String type){
        this.context = context;
        this.type = type;
        this.activity=activity;
        this.jsonArray=jsonArray;
    }
    @Override
    public DetailsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Inflated without attaching to the parent, because RecyclerView adds the item view
        // itself.
        View v = inflater.inflate(R.layout.visitorpass_detail_fragment, viewGroup, false);
        return new DetailsViewHolder(v,context);
    }

    @Override
    public void onBindViewHolder(final DetailsViewHolder holder, final int position) {
        // Sized to the data but written only at the bound position; the listeners below capture
        // these arrays and read the same index, so each listener sees the ids of its own card.
        String[] encid=new String[jsonArray.size()];
        String[] api_id=new String[jsonArray.size()];
        refid="";
        holder.passlist.setHasFixedSize(true);

        // Both approval buttons start hidden on each bind; only the flat-shape branch can show
        // them again.
        holder.btnapprove.setVisibility(View.GONE);
        holder.btnreject.setVisibility(View.GONE);

        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        holder.passlist.setLayoutManager(layoutManager);
        JsonObject finalDatavisit = jsonArray.get(position).getAsJsonObject();
        approvalrequired=0;
        if(type.equals("s")) {

            // Because getItemCount returns 1, position is always 0 here, so reading element 0 and
            // writing index position refer to the same entry.
            JsonObject passdata = jsonArray.get(0).getAsJsonObject();
            JsonObject passreq=passdata.get("pass_request").getAsJsonObject();
            api_id[position]=passdata.get("pass_request_id").getAsString();
            encid[position] = passreq.get("pass_request_getRouteKey").getAsString();

            holder.txtref.setText(passreq.get("pass_request_ref").getAsString());

            // visit_date arrives as yyyy-MM-dd and is shown as dd MMM, yyyy with English month
            // abbreviations; a value that does not match the pattern throws a RuntimeException out
            // of the bind.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
            Date date = null;
            try {
                date = inputFormat.parse(passreq.get("visit_date").getAsString());
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            holder.txtdate.setText(outputFormat.format(date));
            holder.txtcategory.setText(passreq.get("visitor_category_name").getAsString());


            // A category colour is applied only when it is non-null and non-empty;
            // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException
            // on text it cannot read.
            if(!passreq.get("visitor_category_color").isJsonNull()&&!passreq.get("visitor_category_color").getAsString().equals("")){
                String colorcode=passreq.get("visitor_category_color").getAsString();
                holder.mainlyt.setBackgroundColor(Color.parseColor(colorcode));
            } else {
                holder.mainlyt.setBackgroundColor(Color.TRANSPARENT);
            }
            holder.txtcompany.setText(passreq.get("company_name").getAsString());
            holder.txtpurpose.setText(passreq.get("visit_purpose").getAsString());
            // A null host or department leaves whatever text the view already holds.
            if(!passreq.get("employee_name").isJsonNull()) {
                holder.txthost.setText(passreq.get("employee_name").getAsString());
            }
            if(!passreq.get("department_name").isJsonNull()) {
                holder.txtdept.setText(passreq.get("department_name").getAsString());
            }

            // Shadows the field, so the loop and the nested adapter below see the member details
            // rather than the outer request array.
            JsonArray jsonArray=passreq.getAsJsonArray("pass_request_detail");
            holder.txtcount.setText("Member Count : "+String.valueOf(jsonArray.size()));

            // editcount counts kept members without a checkout time and controls the checkout
            // link; incompletecount counts members with no pass_master yet and controls the edit
            // icon.
            int editcount=0;
            int incompletecount=0;

            // Without a phone number the call button is hidden; otherwise tapping it opens the
            // dialer prefilled with the number, without placing the call.
            if( passreq.get("employee_phone").isJsonNull()){
                holder.imgcall.setVisibility(View.GONE);
            }else{
                holder.imgcall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + passreq.get("employee_phone").getAsString()));
                        context.startActivity(intent);
                    }
                });
            }

            for(int i=0;i<jsonArray.size();i++){
                JsonObject data=jsonArray.get(i).getAsJsonObject();
                // A member without pass_master counts as incomplete and adds nothing to any list.
                if(!data.get("pass_master").isJsonNull()){
                    JsonObject passmaster=data.getAsJsonObject("pass_master");
                    // Members without an issued pass are skipped before any list is touched;
                    // String.valueOf compares the element's JSON text, which is 0 for a numeric
                    // zero.
                    if(data.get("pass_id").isJsonNull()||String.valueOf(data.get("pass_id")).equals("0")){
                        continue;
                    }
                    name.add(data.get("visitor_name").getAsString());
                    pass_namelist.add(passmaster.get("pass_refno").getAsString());
                    // A non-empty checkout_time marks the member as checked out ("1"), which later
                    // shows that row's checkout box ticked and locked.
                    if(!data.get("checkout_time").isJsonNull()&&!data.get("checkout_time").getAsString().equals("")){
                        checkoutstatus.add("1");
                    }else{
                        editcount+=1;
                        checkoutstatus.add("0");
                    }
                    // The skip above means this test always passes, so pass_idlist grows in step
                    // with name, pass_namelist and the status lists.
                    if(!data.get("pass_id").isJsonNull()&&!String.valueOf(data.get("pass_id")).equals("0")){
                        pass_idlist.add(data.get("pass_id").getAsString());
                    }
                    // Only the exact text 1 counts as collected; any other value records 0.
                    if(data.get("original_id_collected").getAsString().equals("1")){
                        idcollectedstatus.add("1");
                    }else{
                        idcollectedstatus.add("0");
                    }
                    // A null original_id_returned is treated the same as not returned.
                    if(!data.get("original_id_returned").isJsonNull()) {
                        if (data.get("original_id_returned").getAsString().equals("1")) {
                            idreturnedstatus.add("1");
                        } else {
                            idreturnedstatus.add("0");
                        }
                    }else{
                        idreturnedstatus.add("0");
                    }

                }else{
                    incompletecount+=1;
                }
            }

            // The link appears when at least one kept member still has no checkout time; for
            // example, three members with one already checked out give editcount 2 and a visible
            // link.
            if(editcount!=0){
                holder.txtcheckout.setVisibility(View.VISIBLE);
            }else{
                holder.txtcheckout.setVisibility(View.GONE);
            }

            // The edit icon stays visible while any member still lacks pass data.
            if(incompletecount>0){
                holder.edit.setVisibility(View.VISIBLE);
            }else{
                holder.edit.setVisibility(View.GONE);
            }

            if(jsonArray.size()>0) {
                // The nested list gets the member array and the same "s" flag, so it reads the
                // same JSON shape.
                PassDetailAdapter passDetailAdapter = new PassDetailAdapter(context, activity, jsonArray, "s");
                holder.passlist.setAdapter(passDetailAdapter);
            }
        }else {

            // In the flat shape, the encrypted id and the API id sit directly on the record.
            encid[position] = finalDatavisit.get("id").getAsString();
            api_id[position] = finalDatavisit.get("api_id").getAsString();
            holder.txtref.setText(finalDatavisit.get("ref").getAsString());
            refid=finalDatavisit.get("ref").getAsString();
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
            Date date = null;
            try {
                // Here visit_date is already in dd MMM, yyyy form; it is parsed once into a Date
                // for the Calendar and once into a LocalDate for the comparison with today.
                date = outputFormat.parse(finalDatavisit.get("visit_date").getAsString());
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd MMM, yyyy", Locale.ENGLISH);
            LocalDate date1 = LocalDate.parse(finalDatavisit.get("visit_date").getAsString(), formatter);
            // isBefore compares whole days, so a visit dated today is not before today and keeps
            // approval possible.
            LocalDate date2 = LocalDate.now();

            AppUtils appUtils = new AppUtils(context);
            Calendar c = Calendar.getInstance();
            Calendar today = Calendar.getInstance();
            c.setTime(date);

            // Host approval is only relevant for visits dated today or later
            if (date1.isBefore(date2)) {
                approvalrequired = 0;
            }else {
                if (finalDatavisit.has("host_appproval_required")&&!finalDatavisit.get("host_appproval_required").isJsonNull()) {
                    // toString returns the element's JSON text, so a numeric 1 parses to 1.
                    approvalrequired = Integer.parseInt(finalDatavisit.get("host_appproval_required").toString());
                }
            }

            holder.txtdate.setText(finalDatavisit.get("visit_date").getAsString());
            // The flat shape supplies these display values under its _id keys, and they are shown
            // as sent.
            holder.txtcategory.setText(finalDatavisit.get("visitor_category_id").getAsString());
            holder.txtcompany.setText(finalDatavisit.get("company_id").getAsString());
            holder.txtpurpose.setText(finalDatavisit.get("visit_purpose").getAsString());
            // Both buttons are shown only when no host decision is recorded, approval is required
            // and the current user's getPassrequest_approve is "1"; for example, host_approval
            // null and approvalrequired 1 but permission "0" still hides them.
            if(!finalDatavisit.get("host_approval").isJsonNull()||approvalrequired!=1||!appUtils.getPassrequest_approve().equals("1")){
                holder.btnreject.setVisibility(View.GONE);
                holder.btnapprove.setVisibility(View.GONE);
            }else{
                holder.btnreject.setVisibility(View.VISIBLE);
                holder.btnapprove.setVisibility(View.VISIBLE);
            }

            if(!finalDatavisit.get("visitor_category_color").isJsonNull()&&!finalDatavisit.get("visitor_category_color").getAsString().equals("")){
                String colorcode=finalDatavisit.get("visitor_category_color").getAsString();
                holder.mainlyt.setBackgroundColor(Color.parseColor(colorcode));
            } else {
                holder.mainlyt.setBackgroundColor(Color.TRANSPARENT);
            }
            if(!finalDatavisit.get("employee_id").isJsonNull()) {
                holder.txthost.setText(finalDatavisit.get("employee_id").getAsString());
            }
            if(!finalDatavisit.get("department_id").isJsonNull()) {
                holder.txtdept.setText(finalDatavisit.get("department_id").getAsString());
            }
            // The count comes from the server's pass_count rather than from the size of the member
            // array.
            holder.txtcount.setText("Member Count : "+finalDatavisit.get("pass_count").getAsString());

            JsonArray jsonArray=finalDatavisit.getAsJsonArray("pass_request_details");

            if( finalDatavisit.get("employee_phone").isJsonNull()){
                holder.imgcall.setVisibility(View.GONE);
            }else{
                holder.imgcall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + finalDatavisit.get("employee_phone").getAsString()));
                        context.startActivity(intent);
                    }
                });
            }

            // The first three characters of the reference are a prefix not sent to the server
            holder.btnapprove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // "1" approves and "0" rejects; both buttons are passed so the response
                    // handler can hide them.
                    sendhostapprovalrequest("1",refid.substring(3),holder.btnreject,holder.btnapprove);

                }
            });
            holder.btnreject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendhostapprovalrequest("0",refid.substring(3),holder.btnreject,holder.btnapprove);
                }
            });

            // Same counters and list building as the nested branch, applied to the flat member
            // records.
            int editcount=0;
            int incompletecount=0;
            for(int i=0;i<jsonArray.size();i++){
                JsonObject data=jsonArray.get(i).getAsJsonObject();
                // Members with a null pass_refno are counted as incomplete and add nothing to the
                // lists.
                if(!(data.get("pass_refno").isJsonNull()||data.get("pass_refno").equals(""))) {
                      if(data.get("pass_id").isJsonNull()||String.valueOf(data.get("pass_id")).equals("0")){
                          continue;
                      }
                      if(!data.get("checkout_time").isJsonNull()&&!data.get("checkout_time").getAsString().equals("")){
                          checkoutstatus.add("1");
                      }else{
                            editcount+=1;
                            checkoutstatus.add("0");
                      }
                      // Kept members always pass this test, so pass_idlist and pass_namelist grow
                      // together with checkoutstatus.
                      if(!data.get("pass_id").isJsonNull()&&!String.valueOf(data.get("pass_id")).equals("0")){
                          pass_idlist.add(data.get("pass_id").getAsString());
                          pass_namelist.add(data.get("pass_refno").getAsString());
                      }
                      // name is added only for members whose pass_id passed the check above,
                      // matching pass_idlist and pass_namelist.
                      name.add(data.get("visitor_name").getAsString());
                      if(data.get("original_id_collected").getAsString().equals("1")){
                          idcollectedstatus.add("1");
                      }else{
                          idcollectedstatus.add("0");
                      }

                    // A null original_id_returned is recorded as not returned.
                    if(!data.get("original_id_returned").isJsonNull()) {
                        if (data.get("original_id_returned").getAsString().equals("1")) {
                            idreturnedstatus.add("1");
                        } else {
                            idreturnedstatus.add("0");
                        }
                    }else{
                        idreturnedstatus.add("0");
                    }
                }else{
                    incompletecount+=1;
                }
            }

            if(editcount!=0){
                holder.txtcheckout.setVisibility(View.VISIBLE);
            }else{
                holder.txtcheckout.setVisibility(View.GONE);
            }

            if(incompletecount>0){
                holder.edit.setVisibility(View.VISIBLE);
            }else{
                holder.edit.setVisibility(View.GONE);
            }

            if(jsonArray.size()>0) {
                // The empty type flag tells the nested adapter to read the flat member shape.
                PassDetailAdapter passDetailAdapter = new PassDetailAdapter(context, activity, jsonArray, "");
                holder.passlist.setAdapter(passDetailAdapter);
            }
        }

        // The host request link only records this card's ids in the fields; it opens nothing.
        holder.txthostrequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PassMainadapter.this.passreqid=api_id[position];
                PassMainadapter.this.reqencid=encid[position];
            }
        });
        // Opens Edit_pass_request_fragment with the API id; context must be a FragmentActivity, or
        // the cast throws ClassCastException.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PassMainadapter.this.passreqid=api_id[position];
                Fragment fragment = new Edit_pass_request_fragment();
                Bundle bundle = new Bundle();
                bundle.putString("id", passreqid);
                fragment.setArguments(bundle);
                Utilities.getInstance(context).changemainFragment(fragment, "WorkOrder_mainFragment", (FragmentActivity) context);
            }
        });
        holder.txtcheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both ids are set before the dialog opens because checkout later reads reqencid
                // and passreqid from the fields.
                PassMainadapter.this.passreqid=api_id[position];
                PassMainadapter.this.reqencid=encid[position];
                calldialogforcheckout(position);
            }
        });
    }

    /**
     * Builds a modal dialog with one row per pass_idlist entry, each row holding a label and two
     * checkboxes, checkout and ID returned; each row reads name, pass_namelist and the status
     * lists at the same index.
     */
    public void calldialogforcheckout(int position) {
        // Cleared so that choices from an earlier, cancelled dialog cannot reach checkout.
        checkoutlist = new ArrayList<>();
        returnedlist=new ArrayList<>();
        final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.pass_checkoutdialog_layout);
        // Back presses and outside touches do not close it; only Cancel or a valid OK does.
        dialog.setCancelable(false);
        Button btncancel = (Button) dialog.findViewById(R.id.cancel);
        Button btnok = (Button) dialog.findViewById(R.id.ok);
        TextView txterror=(TextView)dialog.findViewById(R.id.txterror);

        LinearLayout lytreturned=(LinearLayout) dialog.findViewById(R.id.lytreturned);

        LinearLayout passlyt=(LinearLayout) dialog.findViewById(R.id.passlyt);
        EditText edtremarks=(EditText) dialog.findViewById(R.id.txtremarks);

        // Keep each row's boxes so the OK handler can read them by member index.
        CheckBox[] checkBoxes = new CheckBox[pass_idlist.size()];
        CheckBox[] idcollectedcheckBoxes = new CheckBox[pass_idlist.size()];

        for (int i = 0; i < pass_idlist.size(); i++) {
            LinearLayout parentLayout = new LinearLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            parentLayout.setOrientation(LinearLayout.HORIZONTAL);
            parentLayout.setLayoutParams(params);
            parentLayout.setPadding(5,5,5,5);
            parentLayout.setGravity(Gravity.CENTER_VERTICAL);

            passlyt.addView(parentLayout);

            TextView employeeName = new TextView(context);
            // Weights of 2:1:1 give the label half the row width and each checkbox a quarter.
            employeeName.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2.0f));
            employeeName.setText(name.get(i)+" ("+pass_namelist.get(i)+")");
            employeeName.setTextSize(14);
            employeeName.setTextColor(context.getColor(R.color.color_black));
            parentLayout.addView(employeeName);

            CheckBox newCheckBox =new CheckBox(context);
            newCheckBox.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            newCheckBox.setGravity(Gravity.RIGHT);
            newCheckBox.setChecked(false);

            CheckBox newCheckBox1 =new CheckBox(context);
            newCheckBox1.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            newCheckBox1.setGravity(Gravity.RIGHT);
            newCheckBox1.setChecked(false);

            // Members already checked out are shown ticked and locked; a disabled box still
            // reports isChecked true, so they are sent as 1 again.
            if (checkoutstatus.get(i).equals("1")){
                newCheckBox.setEnabled(false);
                newCheckBox.setClickable(false);
                newCheckBox.setChecked(true);
            }
            // Three ID states: not collected gives a locked, unticked box; collected and returned
            // gives a locked, ticked box; collected but not returned gives an editable box.
            if (idcollectedstatus.get(i).equals("0")){
                newCheckBox1.setEnabled(false);
                newCheckBox1.setClickable(false);
                newCheckBox1.setChecked(false);
            }else{
              if(idreturnedstatus.get(i).equals("1")){
                  newCheckBox1.setChecked(true);
                  newCheckBox1.setEnabled(false);
                  newCheckBox1.setClickable(false);
              }else{
                  newCheckBox1.setChecked(false);
                  newCheckBox1.setEnabled(true);
                  newCheckBox1.setClickable(true);
              }
            }
            parentLayout.addView(newCheckBox);
            parentLayout.addView(newCheckBox1);

            // Save the checkbox reference for later use
            checkBoxes[i] = newCheckBox;
            idcollectedcheckBoxes[i] = newCheckBox1;
        }
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkoutlist = new ArrayList<>();
                returnedlist =new ArrayList<>();
                remarks = edtremarks.getText().toString();
                // Becomes true when any row blocks submission.
                boolean state=false;
                for (int i = 0; i < checkBoxes.length; i++) {
                    if(checkBoxes[i].isChecked()){
                        checkoutlist.add("1");
                    }else{
                        checkoutlist.add("0");
                    }
                }
                // A collected ID must be returned before that visitor can be checked out
                for(int j=0;j<idcollectedcheckBoxes.length;j++){
                   if(idcollectedcheckBoxes[j].isChecked()){
                       returnedlist.add("1");
                   }else{
                       returnedlist.add("0");
                       // Example: a visitor whose ID was collected, ticked for checkout but with
                       // the ID box unticked gives checkoutlist 1 and returnedlist 0, so the error
                       // text shows and the dialog stays open; rows whose ID was never collected
                       // never trigger this.
                       if(idcollectedstatus.get(j).equals("1")&&checkoutlist.get(j).equals("1")) {
                           state = true;
                       }
                   }
                }
                if(state){
                    txterror.setVisibility(View.VISIBLE);
                }else {
                    // checkout starts before the dialog closes and reads the lists and remarks
                    // just stored.
                    checkout();
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Posts the checkout choices for the request in reqencid; it must run after the dialog's OK
     * has filled checkoutlist and returnedlist, since it reads them at each pass_idlist index.
     */
    public void checkout(){
        // The non-cancelable progress dialog blocks input until either callback dismisses it.
        ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        AppUtils appUtils =new AppUtils(context);
        SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        // The endpoint is the base URL plus the checkout path plus the encrypted request id.
        String url = appUtils.getBaseurl() + "api/admin/pass_request/pass_request/checkout/"+reqencid;
        // The stored token is decrypted on each call and passed as the first argument to
        // passcheckout.
        String res = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), context);
        HashMap<String, String> data = new HashMap<>();
        // Form fields are indexed by member; two members give six entries: checkout[0],
        // checkout[1], pass_refno[0], pass_refno[1], original_id_returned[0] and
        // original_id_returned[1].
        for (int i=0;i<pass_idlist.size();i++){
            data.put("checkout["+i+"]", checkoutlist.get(i));
            data.put("pass_refno["+i+"]", pass_namelist.get(i));
            data.put("original_id_returned["+i+"]", returnedlist.get(i));
        }

        Call<JsonElement> call = apiServices.passcheckout(res,url,data,remarks);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressDialog.dismiss();
                // A confirmation appears only for a JSON object body containing "message"; any
                // other body, like onFailure, only dismisses the progress dialog.
                if (response.body() != null) {
                    if (response.body().isJsonObject()) {
                        if (response.body().getAsJsonObject().has("message")) {
                            final Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            dialog.setContentView(R.layout.singledialog);
                            dialog.setCancelable(false);
                            Button ok = (Button) dialog.findViewById(R.id.ok);
                            TextView errormsg = (TextView) dialog.findViewById(R.id.errormsg);
                            if(checkoutlist.contains("0")){
                                errormsg.setText("Checkout Details updated..");
                            }else{
                                errormsg.setText("Checkout Details updated..");
                            }

                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view1) {
                                    // OK replaces the main fragment with the pass detail screen
                                    // for the same request id.
                                    Fragment fragment = new VisitorpassDetail_fragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", passreqid);
                                    fragment.setArguments(bundle);
                                    Utilities.getInstance(context).changemainFragment(fragment, "AssetInspection_MainFragment", (FragmentActivity) activity);
                                    dialog.cancel();
                                }
                            });
                            dialog.show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressDialog.dismiss();
            }

        });
    }

    /**
     * Sends the host decision for refId, with approve "1" or "0", to the notification endpoint
     * using the decrypted token.
     */
    public void sendhostapprovalrequest(String approve,String refId,Button approved,Button reject){
        ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        AppUtils appUtils =new AppUtils(context);
        SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        String url = appUtils.getBaseurl() + "api/admin/pass_request/pass_request/notification";
        String res = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), context);

        Call<JsonElement> call = apiServices.hostapproveorreject(res,url,refId,approve);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().isJsonObject()) {
                        // Both buttons are hidden as soon as a JSON object comes back, even when
                        // it carries no message.
                        approved.setVisibility(View.GONE);
                        reject.setVisibility(View.GONE);
                        if (response.body().getAsJsonObject().has("message")) {
                            final Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            dialog.setContentView(R.layout.singledialog);
                            dialog.setCancelable(false);
                            Button ok = (Button) dialog.findViewById(R.id.ok);
                            TextView errormsg = (TextView) dialog.findViewById(R.id.errormsg);
                            if(approve.equals("1")){
                                errormsg.setText("Request Approved");
                            }else{
                                errormsg.setText("Request Rejected");
                            }
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view1) {
                                    dialog.cancel();
                                }
                            });
                            dialog.show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On failure the buttons stay visible, so the decision can be sent again.
                progressDialog.dismiss();
            }

        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Holds the card's views, looked up once from the inflated layout; lytstatus is bound to the
     * view with id lyt1.
     */
    public class DetailsViewHolder extends RecyclerView.ViewHolder {
         TextView txtref;
         TextView txtdate;
         TextView txtcompany;
         TextView txthost;
         TextView txtdept;
         TextView txtpurpose;
         LinearLayout imgcall;
         RecyclerView passlist;
         TextView txtcategory;
        ImageView edit;
        TextView txtcheckout;
        TextView lytstatus;
        TextView txthostrequest;
        TextView txtcount;
        RelativeLayout mainlyt;
        Button btnapprove;
        Button btnreject;

        Context context;

        public DetailsViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            edit = (ImageView) itemView.findViewById(R.id.edit);
            btnapprove = (Button) itemView.findViewById(R.id.btnapprove);
            btnreject = (Button) itemView.findViewById(R.id.btnreject);
            txthostrequest = (TextView) itemView.findViewById(R.id.txthostrequest);
            passlist = (RecyclerView) itemView.findViewById(R.id.passlist);
            lytstatus = (TextView) itemView.findViewById(R.id.lyt1);
            mainlyt = (RelativeLayout) itemView.findViewById(R.id.mainlyt);
            txtref = (TextView) itemView.findViewById(R.id.txtref);
            txtdate = (TextView) itemView.findViewById(R.id.txtdate);
            imgcall = (LinearLayout) itemView.findViewById(R.id.imgcall);
            txtcompany = (TextView) itemView.findViewById(R.id.txtcompany);
            txtdept = (TextView) itemView.findViewById(R.id.txtdept);
            txthost = (TextView) itemView.findViewById(R.id.txthost);
            txtpurpose = (TextView) itemView.findViewById(R.id.txtpurpose);
            txtcategory = (TextView) itemView.findViewById(R.id.txtcategory);
            txtcheckout = (TextView) itemView.findViewById(R.id.txtcheckout);
            txtcount = (TextView) itemView.findViewById(R.id.txtcount);

        }
    }
}

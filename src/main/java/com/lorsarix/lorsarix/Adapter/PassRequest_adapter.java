/*
 * Binds pass requests into rows, each one a JSON object with summary fields and a
 * pass_request_details array. A row shows the reference, visit date, department, main visitor,
 * category colour and counts, plus the sublocation and visitor type of the first detail. It counts
 * details with no checkout time to decide whether the edit icon appears. Tapping edit opens
 * Edit_pass_request_fragment and tapping the row opens VisitorpassDetail_fragment, each given the
 * row's api_id through Utilities.changemainFragment. addItems appends a further batch to both
 * jsonArray and count, which are read by the same position.
 */
package com.lorsarix.lorsarix.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Fragments.Edit_pass_request_fragment;
import com.lorsarix.lorsarix.Fragments.VisitorpassDetail_fragment;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class PassRequest_adapter extends RecyclerView.Adapter<PassRequest_adapter.DetailsViewHolder> {
    Context context;
    JsonArray jsonArray;
    Activity activity;
    int[] requeststatus,hostapprovalrequired;
    /**
     * One precomputed display string per row, matched to jsonArray by index, so it must be at
     * least as long as the array.
     */
    ArrayList<String> count;

    public PassRequest_adapter(Context context,Activity activity,JsonArray jsonArray,ArrayList<String> count ){
        new ArrayList<>();
        this.context=context;
        this.activity=activity;
        this.jsonArray=jsonArray;
        this.count=count;


    }


    @NonNull
    @Override
    public PassRequest_adapter.DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DetailsViewHolder detailsViewHolder = new PassRequest_adapter.DetailsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.passrequest_adapter, parent, false), context);
        return detailsViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsViewHolder holder, int position) {


        new JsonObject();

         hostapprovalrequired=new int[jsonArray.size()];
         requeststatus=new int[jsonArray.size()];


    JsonObject finalObj=jsonArray.get(position).getAsJsonObject();
    // ref, visit_date, main_visitor_name, main_visitor_mobile, pass_count and visit_purpose are
    // read without null checks, so each must be a non-null JSON value.
    holder.txt_reqno.setText(finalObj.get("ref").getAsString());
    holder.txt_createddate.setText(finalObj.get("visit_date").getAsString());
    hostapprovalrequired[position]=1;
    requeststatus[position]=0;

    finalObj.get("host_approval").isJsonNull();
    if(!finalObj.get("department_id").isJsonNull()) {
        holder.txt_department.setText(finalObj.get("department_id").getAsString());
    } else {
        holder.txt_department.setText("");
    }

        holder.txt_mainvisitor.setText(finalObj.get("main_visitor_name").getAsString());

            if(!finalObj.get("visitor_category_code").isJsonNull()&&!finalObj.get("visitor_category_code").equals("")){
                holder.txtcategory.setText(finalObj.get("visitor_category_code").getAsString());
            }
            if(!finalObj.get("visitor_category_color").isJsonNull()&&!finalObj.get("visitor_category_color").getAsString().equals("")){
                String cltype=finalObj.get("visitor_category_color").getAsString();
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000"
                // paints the row red; an unrecognised string throws IllegalArgumentException.
                holder.mainlyt.setBackgroundColor(Color.parseColor(cltype));
            } else {
                // Reset to transparent so a recycled row does not keep the colour of the request
                // it showed before.
                holder.mainlyt.setBackgroundColor(Color.TRANSPARENT);
            }

        holder.txt_mainvisitormobile.setText(finalObj.get("main_visitor_mobile").getAsString());
        // A pass_count of "3" shows as "3 Members".
        holder.txtmembercount.setText(finalObj.get("pass_count").getAsString()+" Members");
        holder.txt_passcount.setText(count.get(position));
        holder.txt_purspose.setText(finalObj.get("visit_purpose").getAsString());
        JsonArray detailarray=finalObj.getAsJsonArray("pass_request_details");

    // The first detail supplies the sublocation and visitor type for the whole row; an empty
    // details array makes get(0) throw.
    JsonObject finalObj2=detailarray.get(0).getAsJsonObject();
        if(finalObj2.has("sublocation_name")&&!finalObj2.get("sublocation_name").isJsonNull()) {
            holder.txtsubloc.setText(finalObj2.get("sublocation_name").getAsString());
            holder.lytsubloc.setVisibility(View.VISIBLE);

        }  else
        {
            holder.lytsubloc.setVisibility(View.GONE);
        }
    JsonObject vismaster=finalObj2.getAsJsonObject("visitor_master");

    if(vismaster.has("visitor_type")&&!vismaster.get("visitor_type").isJsonNull()){
        holder.txttype.setText("Visitor type : "+vismaster.get("visitor_type").getAsString());
    } else {
        holder.txttype.setText("");
    }


    // count visitors not yet checked out
    int membercount=0;
             for (int i = 0; i <detailarray.size(); i++) {
                 JsonObject finalObj1=detailarray.get(i).getAsJsonObject();

                 // Each detail must carry a checkout_time key. For example, three details with one
                 // checkout filled give membercount 2, and the edit icon is shown.
                 if(finalObj1.get("checkout_time").isJsonNull() ||finalObj1.get("checkout_time").getAsString().equals("")){

                     membercount+=1;

                 }

             }
    if(membercount!=0){
                 holder.edit.setVisibility(View.VISIBLE);
                 holder.lyt.setClickable(true);
                 holder.lyt.setEnabled(true);
             }
             else{
                 holder.edit.setVisibility(View.GONE);
             }

    if(!finalObj.get("employee_id").isJsonNull()){
        holder.txt_host.setText(finalObj.get("employee_id").getAsString());
    } else {
        holder.txt_host.setText("");
    }





    holder.phone.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + finalObj.get("main_visitor_mobile").getAsString()));
            context.startActivity(callIntent);
        }
    });

    holder.edit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Fragment fragment = new Edit_pass_request_fragment();
            Bundle bundle = new Bundle();
            // api_id is read when the icon is tapped and must be a non-null value.
            bundle.putString("id", finalObj.get("api_id").getAsString());
            fragment.setArguments(bundle);
            Utilities utilities = Utilities.getInstance(context);
            // This call casts context to FragmentActivity, while the row tap below casts activity,
            // so each must be a FragmentActivity for its click to work.
            utilities.changemainFragment(fragment, "WorkOrder_mainFragment", (FragmentActivity) context);
        }
    });


    holder.lyt.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

                    Fragment fragment = new VisitorpassDetail_fragment();


                    Bundle bundle = new Bundle();
                    bundle.putString("id", finalObj.get("api_id").getAsString());
                    fragment.setArguments(bundle);

                    Utilities utilities = Utilities.getInstance(context);
                    utilities.changemainFragment(fragment, "AssetInspection_MainFragment", (FragmentActivity) activity);
        }
    });







    }
    public void addItems(JsonArray filelist, ArrayList<String> count){
        // Appends to the same JsonArray and list objects the constructor received, so the caller's
        // references grow too. notifyDataSetChanged then rebinds every visible row.
        jsonArray.addAll(filelist);
        this.count.addAll(count);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // Row count follows jsonArray only; count must keep pace through addItems.
        return jsonArray.size();
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        Context context;
        TextView txt_reqno,txt_mainvisitor,txt_mainvisitormobile,txt_department,txt_host,txt_purspose,btn_reject,btn_accept,txt_createddate,txttype,txtsubloc,txtcategory,txt_passcount,txtmembercount;
        RelativeLayout mainlyt;
        LinearLayout lyt,lytsubloc,lyttype;
        ImageView edit,phone;
        public DetailsViewHolder(View itemView, Context context){
            super(itemView);
            this.context=context;
            txttype=itemView.findViewById(R.id.txttype);
            lytsubloc=itemView.findViewById(R.id.lytsubloc);
            txtsubloc=itemView.findViewById(R.id.txtsubloc);
            btn_reject=itemView.findViewById(R.id.btn_reject);
            btn_accept=itemView.findViewById(R.id.btn_accept);
            mainlyt=itemView.findViewById(R.id.mainlyt);
            txt_reqno=itemView.findViewById(R.id.txt_reqno);
            lyt=itemView.findViewById(R.id.lyt);
            txtcategory=itemView.findViewById(R.id.txt_category);
            txtmembercount=itemView.findViewById(R.id.txt_membercount);
            edit=itemView.findViewById(R.id.edit);
            phone=itemView.findViewById(R.id.ph);
            txt_createddate=itemView.findViewById(R.id.txt_createddate);
            txt_mainvisitor=itemView.findViewById(R.id.txt_mainvisitor);
            txt_mainvisitormobile=itemView.findViewById(R.id.txt_mainvisitormobile);
            txt_passcount=itemView.findViewById(R.id.txt_passcount);
            txt_department=itemView.findViewById(R.id.txt_department);
            txt_host=itemView.findViewById(R.id.txt_host);
            txt_purspose=itemView.findViewById(R.id.txt_purpose);

        }
    }
}

/*
 * Lists a trip's expenses (odometer, rate and type) from TripExpenseModel items and lets the user
 * delete one while the trip's status allows it. A delete sends an authorised request to the server
 * behind a blocking progress dialog. When a response arrives, the trip screen reloads the expenses
 * through the static instance YourTrip_startjourney_fragment.yourTripStartjourneyFragment; the
 * adapter never removes a row itself. Both the status and the trip id are fixed when the adapter
 * is constructed.
 */
package com.lorsarix.lorsarix.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Fragments.YourTrip_startjourney_fragment;
import com.lorsarix.lorsarix.Model.TripExpenseModel;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpenseList_adapter extends RecyclerView.Adapter<ExpenseList_adapter.DetailsViewHolder>{
    Context context;
    Activity activity;
    /**
     * status decides whether delete icons appear, and tripid names the trip in the delete URL.
     */
    String status,tripid;
    List<TripExpenseModel> tripExpenseModelArrayList;

    public ExpenseList_adapter(Context context, Activity activity, List<TripExpenseModel> tripExpenseModelArrayList,String status,String tripid) {
        this.context = context;
        this.activity = activity;
        this.tripExpenseModelArrayList = tripExpenseModelArrayList;
        this.status =status;
        this.tripid =tripid;
    }

    @Override
    public ExpenseList_adapter.DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trip_expense_list, parent, false);
        ExpenseList_adapter.DetailsViewHolder serviceViewHolder = new ExpenseList_adapter.DetailsViewHolder(v, context);
        return serviceViewHolder;
    }

    @Override
    public void onBindViewHolder(final ExpenseList_adapter.DetailsViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.txtodo.setText(tripExpenseModelArrayList.get(position).getOdometer());
        holder.txtrate.setText(tripExpenseModelArrayList.get(position).getRate());
        holder.txttype.setText(tripExpenseModelArrayList.get(position).getType());

        // The comparison is exact and case-sensitive, so any other status hides the icon. Both
        // branches set visibility because holders are recycled.
        if(status.equals("In-Progress") || status.equals("Accepted")){
            holder.delete.setVisibility(View.VISIBLE);
        }else{
            holder.delete.setVisibility(View.GONE);
        }

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the expense id from the list using the position captured when this row was
                // bound.
                deleteExpenses(tripExpenseModelArrayList.get(position).getId(),tripid);
            }
        });

    }

    public void deleteExpenses(String expenseid,final String id){
        // The dialog cannot be cancelled, so it blocks input until either callback dismisses it.
        final ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        AppUtils appUtils=new AppUtils(context);
        SharedPrefManager sprfManager=new SharedPrefManager(context);
        // With id "7" and expenseid "3", the path after the base URL becomes
        // api/admin/vehicle_booking/vehicle_booking/7/expenses/delete/3, so the base URL must end
        // with a slash.
        String url=appUtils.getBaseurl()+"api/admin/vehicle_booking/vehicle_booking/"+id+"/expenses/delete/"+expenseid;
        RetrofitClient retrofitClient=new RetrofitClient();
        // The token from shared preferences is decrypted before it goes with the request. enqueue
        // runs the call off the main thread, and on Android Retrofit delivers the callbacks back
        // on the main thread.
        Call<JsonObject> call=retrofitClient.getClient().create(APIServices.class).deleteexpense(new DeCryptor().doDecryption(sprfManager.getSPToken(), context),url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // onResponse also fires for HTTP error codes, so the expenses are reloaded even
                // when the server refused the delete. The static fragment instance must be set at
                // that point or this line throws.
                progressDialog.dismiss();
                  YourTrip_startjourney_fragment.yourTripStartjourneyFragment.getExpenses(id);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a network failure only the dialog closes; the list stays as it was and no
                // message is shown.
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return tripExpenseModelArrayList.size();
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        Context context;
        TextView txtodo, txttype, txtrate;
        RelativeLayout linear_layout;
        TextView txtpickup,txtdestination,txtpickuptime,txtreturntime;
        ImageView delete;

        public DetailsViewHolder(View itemView, final Context context) {
            super(itemView);
            this.context = context;

            txtodo = (TextView) itemView.findViewById(R.id.txt_odo);
            delete = (ImageView) itemView.findViewById(R.id.delete);
            txttype=(TextView)itemView.findViewById(R.id.txt_type);
            txtrate = (TextView) itemView.findViewById(R.id.txt_rate);
        }
    }
}

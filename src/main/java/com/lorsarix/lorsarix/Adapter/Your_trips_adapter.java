/*
 * Lists trip bookings as cards and lets the user accept or reject trips that are still assigned.
 * Binding fills the pickup, drop, requester and passenger lines from each Trip_data and shows
 * either the accept and reject buttons or a status label. Accept or reject goes through
 * updatestatus. On a success reply it updates the card and, through setStatusById, the model, so
 * later binds and card taps see the new status. Tapping a card whose status is neither Assigned
 * nor Rejected opens YourTrip_startjourney_fragment with the trip's fields in a bundle.
 */
package com.lorsarix.lorsarix.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Fragments.YourTrip_startjourney_fragment;
import com.lorsarix.lorsarix.Model.Trip_data;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Your_trips_adapter extends RecyclerView.Adapter<Your_trips_adapter.DetailsViewHolder> {
    Context context;
    Activity activity;
    List<Trip_data> data;
    String id_2 = "";
    /**
     * Set on every bind. updatestatus reads it for the base URL, and it is only reached from
     * listeners attached during a bind.
     */
    AppUtils utils;

    public Your_trips_adapter(Context ctx, Activity act, List<Trip_data> yourTrip_datas) {
        context = ctx;
        activity = act;
        data = yourTrip_datas;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override

    public DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.yourtrips_adapterlayout, parent, false);

        return new DetailsViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsViewHolder holder, int position) {
        utils = new AppUtils(context);

        // The drop line pairs the destination with the return date and time. The pickup line pairs
        // the pickup place with the pickup date and time.
        holder.txtdrop.setText(data.get(position).getDestination() + " | " + data.get(position).getReturnDate() + " " + data.get
                (position).getReturnTime());

        holder.txtpickup.setText(data.get(position).getPickup() + " | " + data.get(position).getPickupDate() + " " + data.get(position).getPickupTime());
        holder.txtrequestedby.setText(data.get(position).getRef() + " | Employee : " + data.get(position).getEmployeeId());

        // Either part may be missing. 3 passengers with type Round gives "3 Passengers | Round",
        // and with no passenger count the line is just "| Round".
        String Data = "";
        if (data.get(position).getPassengers() != null)
            Data = data.get(position).getPassengers() + " Passengers ";
        if (data.get(position).getRequirement_type() != null)
            Data = Data + "| " + data.get(position).getRequirement_type();

        holder.txtpassanger.setText(Data);


        // Only trips still in "Assigned" state can be accepted or rejected
        if (data.get(position).getBookingStatus().equals("Assigned")) {
            holder.txtaccept.setVisibility(View.VISIBLE);
            holder.txtreject.setVisibility(View.VISIBLE);
            holder.btn_res.setVisibility(View.GONE);
        } else {
            holder.txtaccept.setVisibility(View.GONE);
            holder.txtreject.setVisibility(View.GONE);
            holder.btn_res.setVisibility(View.VISIBLE);
            holder.btn_res.setText(data.get(position).getBookingStatus());
        }

        id_2 = data.get(position).getId();
        // Both handlers capture the bind-time position and the holder, so a reply updates this
        // card's views directly.
        holder.txtaccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model and the card's buttons change only on a 200 or 201 reply.
                updatestatus(data.get(position).getId(), "accepted", holder);
            }
        });
        holder.txtreject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updatestatus(data.get(position).getId(), "rejected", holder);
            }
        });
        // Assigned trips still wait for a decision and rejected trips have no journey, so only
        // other statuses open the journey page. After a successful accept the model reads
        // Accepted, so the card opens.
        holder.linear_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!data.get(position).getBookingStatus().equals("Assigned") && !data.get(position).getBookingStatus().equals("Rejected"))
                    gotonextpage(data.get(position));
            }
        });
    }

    /**
     * accepted carries the action word, "accepted" or "rejected". It goes into the URL and decides
     * which label is set on success. Both callback paths dismiss the non-cancelable progress
     * dialog.
     */
    public void updatestatus(final String id, final String accepted, final DetailsViewHolder holder) {

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // For id 12 and "accepted", the path ends in status/12/accepted.
        String url = utils.getBaseurl() + "api/admin/vehicle_booking/vehicle_booking/status/" + id + "/" + accepted;
        new RetrofitClient();
        APIServices apiInterface = RetrofitClient.getClient().create(APIServices.class);

        SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
        DeCryptor crypteTor = new DeCryptor();
        String header = crypteTor.doDecryption(sharedPrefManager.getSPToken(), context);
        Call<JsonObject> call2 = apiInterface.updatetripstatus(header, url);
        call2.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                // Any other code only closes the progress dialog and shows no message.
                if (response.code() == 200 || response.code() == 201) {
                    // The message field of the success body is shown in the dialog below.
                    String mesage = response.body().get("message").getAsString();
                    if (accepted.equals("accepted")) {
                        holder.txtaccept.setVisibility(View.GONE);
                        holder.txtreject.setVisibility(View.GONE);
                        holder.btn_res.setVisibility(View.VISIBLE);
                        holder.btn_res.setText("Accepted");
                        // Without this update, a rebind would read the old Assigned status and
                        // bring the accept and reject buttons back.
                        setStatusById(id, "Accepted");
                    } else if (accepted.equals("rejected")) {
                        holder.txtaccept.setVisibility(View.GONE);
                        holder.txtreject.setVisibility(View.GONE);
                        holder.btn_res.setVisibility(View.VISIBLE);
                        holder.btn_res.setText("Rejected");
                        setStatusById(id, "Rejected");
                    }

                    // A title-less dialog on a transparent background shows the server's message.
                    // It is not cancelable, so its button is the only way to close it.
                    final Dialog builder = new Dialog(context);
                    builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    builder.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));

                    builder.setContentView(R.layout.singledialog);
                    builder.setCancelable(false);
                    Button ok = builder.findViewById(R.id.ok);
                    ok.setText("Yes");
                    TextView errormsg = builder.findViewById(R.id.errormsg);
                    errormsg.setText(mesage);
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            builder.dismiss();
                        }
                    });
                    builder.show();


                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                // A failed call only closes the progress dialog, and the card keeps its buttons.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Updates every trip whose id matches and skips trips that have no id.
     */
    private void setStatusById(String id, String status) {
        for (Trip_data trip : data) {
            if (trip.getId() != null && trip.getId().equals(id))
                trip.setBookingStatus(status);
        }
    }

    /**
     * Every trip field is passed as a string. A null passenger count or null guest fields become
     * empty strings, and the other fields are passed as the getters return them. activity must be
     * a FragmentActivity for the cast below.
     */
    public void gotonextpage(Trip_data trip_data) {
        Fragment fragment = new YourTrip_startjourney_fragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", trip_data.getId());
        bundle.putString("vehicle", trip_data.getVehicleId());
        bundle.putString("passangers", trip_data.getPassengers() != null ? String.valueOf(trip_data.getPassengers()) : "");
        bundle.putString("employeephone", trip_data.getEmployee_mobile_no());
        bundle.putString("returndate", trip_data.getReturnDate());
        bundle.putString("returntime", trip_data.getReturnTime());
        bundle.putString("pickup", trip_data.getPickup());
        bundle.putString("destination", trip_data.getDestination());
        bundle.putString("pickuptime", trip_data.getPickupTime());
        bundle.putString("pickupdate", trip_data.getPickupDate());
        bundle.putString("status", trip_data.getBookingStatus());
        if (trip_data.getGuest_name() != null)
            bundle.putString("guestname", trip_data.getGuest_name());
        else
            bundle.putString("guestname", "");
        if (trip_data.getGuest_mobile() != null)
            bundle.putString("guestph", trip_data.getGuest_mobile());
        else
            bundle.putString("guestph", "");


        fragment.setArguments(bundle);
        // The journey page replaces the main fragment under the tag ServiceRequest_Fragment.
        Utilities.getInstance(context).changemainFragment(fragment, "ServiceRequest_Fragment", (FragmentActivity) activity);
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed in, so later changes to that list show on the next
        // refresh.
        return data.size();
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        Context context;
        TextView txtdestination, txtdrop, txtpickup, txtpassanger, txtrequestedby, txtaccept, txtreject, btn_res;
        RelativeLayout linear_layout;

        /**
         * Views are looked up once per holder. The accept and reject fields hold the btn_accept
         * and btn_reject views.
         */
        public DetailsViewHolder(View view, Context ctx) {
            super(view);
            context = ctx;
            txtdrop = view.findViewById(R.id.txtdrop);
            txtpickup = view.findViewById(R.id.txtpickup);
            txtpassanger = view.findViewById(R.id.txtpassanger);
            linear_layout = view.findViewById(R.id.linear_layout);
            txtrequestedby = view.findViewById(R.id.txtrequestedby);
            txtaccept = view.findViewById(R.id.btn_accept);
            btn_res = view.findViewById(R.id.btn_res);
            txtreject = view.findViewById(R.id.btn_reject);


        }

    }


}

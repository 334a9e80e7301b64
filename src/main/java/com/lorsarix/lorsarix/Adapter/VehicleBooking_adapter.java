/*
 * Lists vehicle trip bookings from Trip_data models. Each row shows the drop-off, the pickup, the
 * reference with the employee, a passenger summary and the booking status. The accept and reject
 * views are always hidden in favour of a single status label. Tapping a row passes that trip to
 * gotonextpage, which copies its fields into a Bundle and replaces the main fragment with
 * YourTrip_startjourney_fragment through Utilities.changemainFragment, casting the activity rather
 * than the context.
 */
package com.lorsarix.lorsarix.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.List;

public class VehicleBooking_adapter extends RecyclerView.Adapter<VehicleBooking_adapter.DetailsViewHolder> {

    Context context;
    Activity activity;
    /**
     * This is the caller's list, held directly, so changes the caller makes show up after the
     * adapter is notified.
     */
    List<Trip_data> data;
    /**
     * Every bind overwrites this with the id of the row just bound, so it holds the most recently
     * bound row's id rather than the id of a tapped row.
     */
    String id_2 = "";
    AppUtils utils;


    public VehicleBooking_adapter(Context context, Activity activity, List<Trip_data> trip_data) {
        this.context = context;
        this.activity = activity;
        this.data = trip_data;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.yourtrips_adapterlayout, parent, false);
        return new DetailsViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(@NonNull final DetailsViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // A fresh AppUtils replaces the previous one on every bind.
        utils = new AppUtils(context);

        // The text is built by string concatenation, so a null part appears as the text "null".
        // For example, "Airport", a return date and "10:00" give "Airport | <date> 10:00".
        holder.txtdrop.setText(data.get(position).getDestination() + " | " + data.get(position).getReturnDate() + " " + data.get(position).getReturnTime());
        holder.txtpickup.setText(data.get(position).getPickup() + " | " + data.get(position).getPickupDate() + " " + data.get(position).getPickupTime());
        holder.txtrequestedby.setText(data.get(position).getRef() + " | Employee : " + data.get(position).getEmployeeId());

        // Either part may be missing. Three passengers with type "Round trip" give "3 Passengers |
        // Round trip", the type alone gives "| Round trip", and neither gives an empty string.
        String passenger = "";
        if (data.get(position).getPassengers() != null) {
            passenger = data.get(position).getPassengers() + " Passengers ";
        }
        if (data.get(position).getRequirement_type() != null) {
            passenger += "| " + data.get(position).getRequirement_type();
        }
        holder.txtpassanger.setText(passenger);


        // Visibility is set on every bind because a recycled holder keeps whatever visibility it
        // had for its previous row.
        holder.txtaccept.setVisibility(View.GONE);
        holder.txtreject.setVisibility(View.GONE);
        holder.btn_res.setVisibility(View.VISIBLE);

        holder.btn_res.setText(data.get(position).getBookingStatus());

        id_2 = data.get(position).getId();

        // The item is fetched at the bound position when the row is tapped and passed to
        // gotonextpage.
        holder.linear_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                gotonextpage(data.get(position));
            }
        });

    }

    /**
     * Copies a trip's fields into the arguments of YourTrip_startjourney_fragment and shows that
     * fragment. The activity passed to the constructor must be a FragmentActivity, because it is
     * cast here, and the fragment is added under the tag "ServiceRequest_Fragment".
     */
    public void gotonextpage(Trip_data trip_data) {
        Fragment fragment = new YourTrip_startjourney_fragment();

        Bundle bundle = new Bundle();
        bundle.putString("id", trip_data.getId());
        bundle.putString("vehicle", trip_data.getVehicleId());
        // A null passenger count becomes an empty string, while a count becomes its text, such as
        // 3 giving "3". The key keeps the spelling "passangers".
        bundle.putString("passangers", trip_data.getPassengers() != null ? String.valueOf(trip_data.getPassengers()) : "");
        bundle.putString("employeephone", trip_data.getEmployee_mobile_no());
        bundle.putString("returndate", trip_data.getReturnDate());
        bundle.putString("returntime", trip_data.getReturnTime());
        bundle.putString("pickup", trip_data.getPickup());
        bundle.putString("destination", trip_data.getDestination());
        bundle.putString("pickuptime", trip_data.getPickupTime());
        bundle.putString("pickupdate", trip_data.getPickupDate());
        bundle.putString("status", trip_data.getBookingStatus());


        // The guest name and phone default to "" when they are null. The other string fields above
        // are copied as they are, and may be null.
        if (trip_data.getGuest_name() != null) {
            bundle.putString("guestname", trip_data.getGuest_name());
        } else {
            bundle.putString("guestname", "");
        }
        if (trip_data.getGuest_mobile() != null) {
            bundle.putString("guestph", trip_data.getGuest_mobile());
        } else {
            bundle.putString("guestph", "");
        }

        fragment.setArguments(bundle);

        Utilities.getInstance(context).changemainFragment(fragment, "ServiceRequest_Fragment", (FragmentActivity) activity);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Looks up the row's views once per inflated layout. The accept and reject views map to the
     * btn_accept and btn_reject ids, and btn_res shows the booking status.
     */
    public class DetailsViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout linear_layout;
        TextView txtdrop, txtpickup, txtpassanger, txtrequestedby, txtaccept, txtreject, btn_res, txtdestination;
        Context context;

        public DetailsViewHolder(@NonNull View v, Context context) {
            super(v);
            this.context = context;

            txtdrop = v.findViewById(R.id.txtdrop);
            txtpickup = v.findViewById(R.id.txtpickup);
            txtpassanger = v.findViewById(R.id.txtpassanger);
            linear_layout = v.findViewById(R.id.linear_layout);
            txtrequestedby = v.findViewById(R.id.txtrequestedby);
            txtaccept = v.findViewById(R.id.btn_accept);
            btn_res = v.findViewById(R.id.btn_res);
            txtreject = v.findViewById(R.id.btn_reject);

        }
    }
}

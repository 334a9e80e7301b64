/*
 * Binds Slot items to grid cells and tracks a single selected slot. Each cell shows either an
 * image for a booked slot or the slot name on a colour that marks it available, selected or not
 * available. Tapping an available slot stores its position and reports its id through
 * SlotAdapter_callback. It then redraws every cell so only that one stays highlighted.
 */
package com.lorsarix.lorsarix.Fragments.Valet_parking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.R;

import java.util.List;

public class SlotAdapter extends RecyclerView.Adapter<SlotAdapter.SlotViewHolder> {
    private List<Slot> slotList;
    private Context context;
    ParkingSlot_Fragment parkingSlotFragment;
    /**
     * Adapter position of the chosen slot; -1 means nothing is chosen, so no cell is drawn red.
     */
    int selectedposition = -1;
    String parkingareaid;
    String valetid, make, model, colour, vehicleno;
    SlotAdapter_callback callback;

    public SlotAdapter(List<Slot> slotList, String parkingareaid, Context context, String valetid, String vehicleno, String make, String model, String colour, SlotAdapter_callback callback) {
        // Keeps a reference to the caller's list, so later changes to that list appear after a
        // notify call.
        this.slotList = slotList;
        this.context = context;
        this.callback = callback;
        this.parkingareaid = parkingareaid;
        this.valetid = valetid;
        this.colour = colour;
        this.make = make;
        this.vehicleno = vehicleno;
        this.model = model;
    }

    @NonNull
    @Override
    public SlotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.slot_item, parent, false);
        return new SlotViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull SlotViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Slot slot = slotList.get(position);
        holder.slotNumber.setText(slot.getName());
        // Status is compared case-insensitively. A status other than booked, available or not
        // available sets nothing, so a recycled cell keeps its previous look.
        if (slot.getStatus().equalsIgnoreCase("booked")) {
            holder.slotView.setBackgroundResource(R.drawable.slotbooked);
            holder.slotNumber.setVisibility(View.GONE);
            holder.slotView.setVisibility(View.VISIBLE);
        } else if (slot.getStatus().equalsIgnoreCase("available")) {
            // Red marks the selected available slot, green any other available one.
            if (selectedposition == position) {
                holder.slotNumber.setVisibility(View.VISIBLE);
                holder.slotView.setVisibility(View.GONE);
                holder.slotNumber.setBackgroundColor(context.getResources().getColor(R.color.red, null));
            } else {
                holder.slotNumber.setVisibility(View.VISIBLE);
                holder.slotNumber.setBackgroundColor(context.getResources().getColor(R.color.green_1, null));
                holder.slotView.setVisibility(View.GONE);
            }

        } else if (slot.getStatus().equalsIgnoreCase("not available")) {
            holder.slotNumber.setVisibility(View.VISIBLE);
            holder.slotNumber.setBackgroundColor(context.getResources().getColor(R.color.greynew, null));
            holder.slotView.setVisibility(View.GONE);
        }
        // The listener sits on the name text, which booked cells hide, and ignores taps unless the
        // slot is available.
        holder.slotNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (slot.getStatus().equalsIgnoreCase("available")) {
                    // Example: tapping the cell at position 4 sets selectedposition to 4 and sends
                    // the id of slotList.get(4).
                    selectedposition = position;
                    holder.slotNumber.setBackgroundColor(context.getResources().getColor(R.color.red, null));
                    if (callback != null) {
                        callback.onDataSelected(slotList.get(selectedposition).getId());
                    }
                    // Rebinding every cell returns the previous selection to green.
                    notifyDataSetChanged();


                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return slotList.size();
    }

    /**
     * Holds the two views of slot_item: the name text and the booked image.
     */
    static class SlotViewHolder extends RecyclerView.ViewHolder {
        TextView slotNumber;
        ImageView slotView;

        public SlotViewHolder(@NonNull View itemView) {
            super(itemView);
            slotNumber = itemView.findViewById(R.id.slotNumber);
            slotView = itemView.findViewById(R.id.slotView);
        }
    }
}

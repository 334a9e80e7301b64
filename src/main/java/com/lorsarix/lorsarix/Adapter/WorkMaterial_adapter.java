/*
 * Binds a list of ViewMaterial records into RecyclerView rows that show each item's date, name,
 * material, price, quantity, total and description. The date is reformatted for display when it
 * parses, and shown as stored when it does not.
 */
package com.lorsarix.lorsarix.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Model.ViewMaterial;
import com.lorsarix.lorsarix.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WorkMaterial_adapter extends RecyclerView.Adapter<WorkMaterial_adapter.DetailsViewHolder>{

    Context context;
    Activity activity;
    List<ViewMaterial> viewMaterial;

    public WorkMaterial_adapter(Context context, List<ViewMaterial> viewMaterial, Activity activity) {
        this.context = context;
        this.viewMaterial = viewMaterial;
        this.activity = activity;
    }


    @NonNull
    @Override
    public DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workmaterialadapter_layout,parent,false);
        return new DetailsViewHolder(view,context);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsViewHolder holderviewhel, int position) {

        // The stored value must hold a date and time in this pattern. Only the date part survives
        // the reformat to day, short month name and year.
        DateFormat loginformat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US);
        DateFormat valueFormat = new SimpleDateFormat("dd MMM , yyyy", Locale.US);

        String DATE = viewMaterial.get(position).getDate();
        Date date = null;
        try {
            // A null date skips parsing, and an unparseable one is caught, so binding continues
            // either way.
            if (DATE != null) {
                date = loginformat.parse(DATE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Falls back to the raw string when parsing did not produce a date, so the user still sees
        // whatever value was stored.
        String formatteddate = date != null ? valueFormat.format(date) : DATE;

        holderviewhel.txt_date.setText(formatteddate);
        holderviewhel.txt_name.setText(viewMaterial.get(position).getName());
        holderviewhel.txt_material.setText(viewMaterial.get(position).getMaterial());
        // String.valueOf makes setText take the text overload. If these getters return numbers,
        // passing them directly would select setText(int), which treats the value as a resource
        // id.
        holderviewhel.txt_price.setText(String.valueOf(viewMaterial.get(position).getPrice()));
        holderviewhel.txt_qty.setText(String.valueOf(viewMaterial.get(position).getQuantity()));
        holderviewhel.txt_total.setText(String.valueOf(viewMaterial.get(position).getTotalAmount()));
        holderviewhel.txt_desc.setText(viewMaterial.get(position).getDescription());
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // One row per ViewMaterial in the list.
        return viewMaterial.size();
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_status,txt_name,txt_material,txt_price,txt_qty,txt_date,txt_total,txt_desc;
        Context context;

        /**
         * Finds each row view once, so onBindViewHolder only assigns text.
         */
        public DetailsViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_price = itemView.findViewById(R.id.txt_price);
            txt_qty = itemView.findViewById(R.id.txt_quantity);
            txt_material = itemView.findViewById(R.id.txt_material);
            txt_date  = itemView.findViewById(R.id.txt_date);
            txt_total  = itemView.findViewById(R.id.txt_total);
            txt_desc = itemView.findViewById(R.id.txt_desc);
        }
    }
}

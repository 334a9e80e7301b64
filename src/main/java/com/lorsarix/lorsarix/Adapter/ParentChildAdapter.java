/*
 * Shows parallel string lists as rows of id, name, optional QR/barcode and optional serial number,
 * with a connector view between rows. All four lists are read at the same position, so each must
 * be at least as long as id_2, which sets the row count. The barcode and slno lists may be null or
 * empty, which leaves those fields blank on every row.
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

import com.lorsarix.lorsarix.Model.AssetAudits;
import com.lorsarix.lorsarix.R;

import java.util.ArrayList;
import java.util.List;

public class ParentChildAdapter extends RecyclerView.Adapter<ParentChildAdapter.DetailsViewHolder> {
    Context context;
    Activity activity;
    /**
     * Parallel lists sharing one index; id_2 decides how many rows exist.
     */
    ArrayList<String> name, id_2,slno,barcode;
    List<AssetAudits> assetAudits;

    public ParentChildAdapter(Activity activity, Context context, ArrayList<String> name, ArrayList<String> id_2,ArrayList<String> barcode,ArrayList<String> slno){
        this.context=context;
        this.activity=activity;
        this.id_2=id_2;
        this.name=name;
        this.slno=slno;
        this.barcode=barcode;
    }


    @NonNull
    @Override
    public DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DetailsViewHolder detailsViewHolder = new DetailsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.parentchildadapter, parent, false), context);
        return detailsViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ParentChildAdapter.DetailsViewHolder holder, int position) {
        // hide the connector view on the last row
        if(holder.getAdapterPosition()==name.size()-1) {
            holder.lytview.setVisibility(View.GONE);
        }
        else {
            holder.lytview.setVisibility(View.VISIBLE);
        }

        // id_2 and name entries are read without a null check, so they must exist for every
        // position.
        holder.txtid.setText(id_2.get(position));
        holder.txtname.setText(""+name.get(position));
        // Cleared first because a recycled holder still carries the barcode text of the row it
        // showed before.
        holder.txtbarcode.setText("");
        if(barcode!=null&&barcode.size()>0) {
                // An empty barcode leaves this text view blank rather than writing a label.
                if(!barcode.get(position).equals("")){
                    holder.txtbarcode.setText("QR/Barcode : "+barcode.get(position));
                    }

        }
        holder.txtslno.setText("");
        // A null or empty slno list skips the serial line for all rows; otherwise the entry at
        // this position must exist and be non-null.
        if(slno!=null&&slno.size()>0) {
            if(!slno.get(position).equals("")){
                holder.txtslno.setText("Serial No : "+slno.get(position));
            }

        }
    }

    @Override
    public int getItemCount() {
        return id_2.size();
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        TextView txtid,txtname,txtslno,txtbarcode;
        View lytview;
        Context context;

        public DetailsViewHolder(View itemView, Context context){
            super(itemView);
            this.context=context;
            txtid=itemView.findViewById(R.id.txtid);
            lytview=itemView.findViewById(R.id.lytview);
            txtbarcode=itemView.findViewById(R.id.txtbarcode);
            txtname=itemView.findViewById(R.id.txtname);
            txtslno=itemView.findViewById(R.id.txtslno);
        }
    }
}

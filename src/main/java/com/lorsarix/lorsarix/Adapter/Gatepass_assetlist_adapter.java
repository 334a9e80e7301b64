package com.lorsarix.lorsarix.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Model.Asset_transfer_list;
import com.lorsarix.lorsarix.R;

import java.util.List;

/**
 * The assets on a gate pass: name, then asset id, serial number and barcode.
 */
public class Gatepass_assetlist_adapter extends RecyclerView.Adapter<Gatepass_assetlist_adapter.DetailsViewHolder> {
    Context context;
    Activity activity;
    List<Asset_transfer_list> assetlist;

    public Gatepass_assetlist_adapter(Context context, Activity activity, List<Asset_transfer_list> assetlist) {
        this.context = context;
        this.activity = activity;
        this.assetlist = assetlist;
    }

    @Override
    public DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gatepass_adapter, parent, false);
        return new DetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailsViewHolder holder, int position) {
        Asset_transfer_list asset = assetlist.get(position);
        holder.assetname.setText(asset.getName());
        String data = asset.getRfc();
        if (asset.getSerialNo() != null && !asset.getSerialNo().equals("")) {
            data = data + "  -  " + asset.getSerialNo();
        }
        if (asset.getBarCode() != null && !asset.getBarCode().equals("")) {
            data = data + "  -  " + asset.getBarCode();
        }
        holder.assetdata.setText(data);
    }

    @Override
    public int getItemCount() {
        return assetlist.size();
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        TextView assetname, assetdata;

        public DetailsViewHolder(View view) {
            super(view);
            assetname = view.findViewById(R.id.assetname);
            assetdata = view.findViewById(R.id.assetdata);
        }
    }
}

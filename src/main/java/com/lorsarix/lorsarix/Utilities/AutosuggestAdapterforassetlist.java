package com.lorsarix.lorsarix.Utilities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lorsarix.lorsarix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Asset suggestions in four lines: row i shows name, serial, barcode and section of asset i. The
 * layout passed in must hold the TextViews text1 to text4.
 */
public class AutosuggestAdapterforassetlist extends ArrayAdapter<String> implements Filterable {
    int res;
    Context context;
    private List<String> mlistData1 = new ArrayList<String>();
    private List<String> mlistData2 = new ArrayList<String>();
    private List<String> mlistData3 = new ArrayList<String>();
    private List<String> mlistData4 = new ArrayList<String>();

    public AutosuggestAdapterforassetlist(Context context, int resource) {
        super(context, resource);
        res = resource;
        this.context = context;
    }

    public void setData(List<String> name, List<String> serial, List<String> barcode, List<String> section) {
        mlistData1.clear();
        mlistData2.clear();
        mlistData3.clear();
        mlistData4.clear();
        mlistData1.addAll(name);
        mlistData2.addAll(serial);
        mlistData3.addAll(barcode);
        mlistData4.addAll(section);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View item = convertView;
        if (item == null) {
            item = LayoutInflater.from(context).inflate(res, parent, false);
        }
        ((TextView) item.findViewById(R.id.text1)).setText(mlistData1.get(position));
        ((TextView) item.findViewById(R.id.text2)).setText(mlistData2.get(position));
        ((TextView) item.findViewById(R.id.text3)).setText(mlistData3.get(position));
        ((TextView) item.findViewById(R.id.text4)).setText(mlistData4.get(position));
        return item;
    }

    @Override
    public int getCount() {
        return mlistData1.size();
    }

    @Override
    public String getItem(int i) {
        return mlistData1.get(i);
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                if (charSequence != null) {
                    filterResults.values = mlistData1;
                    filterResults.count = mlistData1.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if (filterResults != null && filterResults.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return filter;
    }
}

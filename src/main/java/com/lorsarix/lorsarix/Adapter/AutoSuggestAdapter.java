/*
 * Feeds a drop-down suggestion list whose rows show two lines of text, taken from two parallel
 * string lists held by the adapter. setData replaces both lists, getView reads the same index from
 * each, and getCount and getItem use only the first list. The filter does not narrow anything: it
 * reports the whole first list, so the rows shown are whatever setData last loaded.
 */
package com.lorsarix.lorsarix.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.TwoLineListItem;

import java.util.ArrayList;
import java.util.List;

public class AutoSuggestAdapter extends ArrayAdapter<String> implements Filterable {
public static TextView text1;
public static TextView text2;
int res;
    private List<String> mlistData1 = new ArrayList<String>();
    private List<String> mlistData2 = new ArrayList<String>();
    Context context;
    public AutoSuggestAdapter(Context context, int resource) {
        super(context, resource);
        res=resource;
        this.context=context;

    }

    /**
     * Copies the given lists instead of keeping them, and notifies no observers, so rows refresh
     * only once the filter publishes. list2 must be at least as long as list1, because getView
     * indexes it with positions counted from list1.
     */
    public void setData(List<String> list1,List<String> list2) {
        mlistData1.clear();
        mlistData2.clear();

        mlistData1.addAll(list1);
        mlistData2.addAll(list2);
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TwoLineListItem item;
        // Reuses a recycled row when one is given; the layout res must inflate to a
        // TwoLineListItem root or the cast throws.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            item = (TwoLineListItem) inflater.inflate(res,null);
        } else {
            item = (TwoLineListItem) convertView;
        }

         TextView text1 = item.getText1();
         TextView text2 = item.getText2();

        // Set the text to the text views.
        text1.setText(mlistData1.get(position));
        text2.setText(mlistData2.get(position));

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

    public String getObject(int i) {
        return mlistData1.get(i);
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // The typed text is ignored: any non-null input yields the full first list, and a
                // null input leaves count at 0.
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

/*
 * Feeds a drop-down suggestion list whose rows show three lines of text, looked up by id inside a
 * LinearLayout row and filled from three parallel string lists. setData replaces all three lists,
 * getView reads the same index from each, and getCount and getItem follow only the first list. The
 * filter hands back the first list unchanged for any non-null text, and publishing either redraws
 * the rows or invalidates them.
 */
package com.lorsarix.lorsarix.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsarix.lorsarix.R;

import java.util.ArrayList;
import java.util.List;

public class AutoSuggestAdapterforThree extends ArrayAdapter<String> implements Filterable {
public static TextView text1;
public static TextView text2;
public static TextView text3;
private List<String> barcode;
int res;
    private List<String> mlistData1 = new ArrayList<String>();
    private List<String> mlistData2 = new ArrayList<String>();
    private List<String> mlistData3 = new ArrayList<String>();
    Context context;
    public AutoSuggestAdapterforThree(Context context, int resource) {
        super(context, resource);

        res=resource;
        this.context=context;

    }

    /**
     * Clears and then copies each list without notifying observers. list2 and list3 must be at
     * least as long as list1, since getView indexes them with positions counted from list1.
     */
    public void setData(List<String> list1,List<String> list2,List<String> list3) {
        mlistData1.clear();
        mlistData2.clear();
        mlistData3.clear();

        mlistData1.addAll(list1);
        mlistData2.addAll(list2);
        mlistData3.addAll(list3);

    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout item;
        // res must inflate to a LinearLayout root holding views with ids text1, text2 and text3;
        // otherwise the cast throws, or findViewById returns null and setText fails.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            item = (LinearLayout) inflater.inflate(res,null);
        } else {
            item = (LinearLayout) convertView;
        }

         TextView text1 = (TextView) item.findViewById(R.id.text1);
         TextView text2 = (TextView) item.findViewById(R.id.text2);
         TextView text3 = (TextView) item.findViewById(R.id.text3);

        // Set the text to the text views.
        text1.setText(mlistData1.get(position));
        text2.setText(mlistData2.get(position));
        text3.setText(mlistData3.get(position));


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
                if (charSequence != null) {
                    filterResults.values = mlistData1;
                    filterResults.count = mlistData1.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // A count of 0, from an empty first list or a null input, invalidates the data
                // set; any other count redraws the rows from the current lists.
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

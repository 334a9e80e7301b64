package com.lorsarix.lorsarix.Utilities;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorsarix.lorsarix.R;

import java.util.List;

/**
 * Grid of stored images, each loaded from its URL (the URLs already carry the token).
 */
public class ImageView_listAdapter extends BaseAdapter {
    Context context;
    List<String> urls;
    ImageLoader imageLoader;

    public ImageView_listAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
        imageLoader = new ImageLoader(context);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.image_gallery_items, parent, false);
        }
        ImageView imageView = view.findViewById(R.id.imageview);
        imageLoader.DisplayImage(urls.get(position), (Activity) context, imageView);
        return view;
    }
}

package com.lorsarix.lorsarix.Utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorsarix.lorsarix.R;

import java.util.List;

/**
 * Grid of the photos taken on this screen, shown straight from their bitmaps.
 */
public class Gridadapterfor_memoryimage extends BaseAdapter {
    Context context;
    List<Bitmap> images;

    public Gridadapterfor_memoryimage(Context context, List<Bitmap> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.valet_gallery_image, parent, false);
        }
        ImageView imageView = view.findViewById(R.id.imageview);
        imageView.setImageBitmap(images.get(position));
        return view;
    }
}

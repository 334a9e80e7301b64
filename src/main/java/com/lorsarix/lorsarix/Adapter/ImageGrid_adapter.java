package com.lorsarix.lorsarix.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorsarix.lorsarix.Activity.AssetFullSizeImage;
import com.lorsarix.lorsarix.Model.Image;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of a record's uploaded images. A tap opens AssetFullSizeImage on that image, from where the
 * others can be swiped through.
 */
public class ImageGrid_adapter extends BaseAdapter {
    Context context;
    List<Image> imagelist;
    ArrayList<String> urls = new ArrayList<>();
    ImageLoader imageLoader;

    public ImageGrid_adapter(Context context, List<Image> imagelist) {
        this.context = context;
        this.imagelist = imagelist;
        imageLoader = new ImageLoader(context);
        // The images are served with the second word of the decrypted token as a query value.
        String token = new DeCryptor().doDecryption(new SharedPrefManager(context).getSPToken(), context).split(" ")[1];
        for (int i = 0; i < imagelist.size(); i++) {
            urls.add(imagelist.get(i).getUrl() + "?token=" + token);
        }
    }

    @Override
    public int getCount() {
        return imagelist.size();
    }

    @Override
    public Object getItem(int position) {
        return imagelist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.imageadapterlayout, parent, false);
        }
        ImageView imageView = view.findViewById(R.id.images);
        imageLoader.DisplayImage(urls.get(position), (Activity) context, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AssetFullSizeImage.class);
                intent.putStringArrayListExtra("imageArray", urls);
                intent.putExtra("position", position);
                intent.putExtra("name", imagelist.get(position).getCaption());
                context.startActivity(intent);
            }
        });
        return view;
    }
}

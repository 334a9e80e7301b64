/*
 * Pages through a list of drawable resource ids in a ViewPager. It inflates one image page per
 * position and removes that page when the pager drops it, and it saves or restores no paging
 * state.
 */
package com.lorsarix.lorsarix.Adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.lorsarix.lorsarix.R;

import java.util.ArrayList;

public class Sliding_Adapter extends PagerAdapter {


    private ArrayList<Integer> IMAGES;
    private LayoutInflater inflater;
    private Context context;


    /**
     * IMAGES holds drawable resource ids. The list is kept as given, and its size is the page
     * count.
     */
    public Sliding_Adapter(Context context, ArrayList<Integer> IMAGES) {
        this.context = context;
        this.IMAGES=IMAGES;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return IMAGES.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // The page is inflated without attaching it and is then added by hand, so the same view
        // can be returned as the page's key object.
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);

        ImageView imageView = (ImageView) imageLayout
                .findViewById(R.id.image);

        imageView.setImageResource(IMAGES.get(position));

        // The page is inserted at child index 0. The pager finds pages by the returned key object,
        // not by child order.
        view.addView(imageLayout, 0);


        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This comparison works because instantiateItem returns the page view itself as its key.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null means there is no adapter state to carry over, which matches the empty
        // restoreState.
        return null;
    }



}

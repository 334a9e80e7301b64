/*
 * Shows one image from a list of image URL strings passed in the launching intent, starting at the
 * given position, and lets the user step through the list with horizontal flings that wrap around
 * at both ends. Touches on the image and on the activity go to one GestureDetector, whose fling
 * handler changes the shared position field and asks ImageLoader to display the entry at the new
 * index. A click on the image finishes the activity.
 */
package com.lorsarix.lorsarix.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsarix.lorsarix.Adapter.ImageLoader;
import com.lorsarix.lorsarix.R;

import java.net.URL;
import java.util.ArrayList;

public class AssetFullSizeImage extends Activity {
    int position;
    ImageView img;
    String docname;
    TextView txtdocname;
    URL url = null;
    public int i = 0;
    ImageLoader imageLoader;
    private ArrayList<String> mStrings;
    private GestureDetector gestureDetector;
    View.OnTouchListener gestureListener;
    /**
     * A fling counts as a swipe only if it moves more than 120 pixels horizontally and its
     * horizontal velocity exceeds 200 pixels per second.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;

    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    static String image;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullsizedocimage);
        img = (ImageView) findViewById(R.id.enlargedImage);
        txtdocname=(TextView)findViewById(R.id.doctorname);
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with imageArray and position set, or the next line throws.
        Bundle b = getIntent().getExtras();
        mStrings = b.getStringArrayList("imageArray");
        position = b.getInt("position");
        docname=b.getString("name");
        image=b.getString("image");
        txtdocname.setText(docname);
        imageLoader = new ImageLoader(this);
        img.setTag(mStrings.get(position).toString());
        imageLoader.DisplayImage(mStrings.get(position).toString(), AssetFullSizeImage.this, img);
        gestureDetector = new GestureDetector(new MyGestureDetector());
        gestureListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning the detector's verdict lets events it does not consume go on to the
                // image's own click handling.
                if (gestureDetector.onTouchEvent(event)) {
                    return true;
                }
                return false;
            }
        };
        img.setOnTouchListener(gestureListener);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    // Overrided method. If we return true it's mean that the event was handled otherwise wasn't handled.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no view consumed arrive here, so a fling outside the image also changes the
        // picture.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return false;
    }

    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Example: a fling from x=500 to x=300 covers 200 pixels, above 120, so with enough
            // speed it is a leftward swipe that advances; from the last index it wraps to 0.
            if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

                if (position == mStrings.size() - 1) {
                    position = 0;
                } else {
                    position++;
                }
            } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

                // A rightward swipe steps back, and from index 0 it wraps to the last entry.
                if (position == 0) {
                    position = mStrings.size() - 1;
                } else {
                    position--;
                }
            }
            // Runs even when neither branch matched, so a slow or short fling just reloads the
            // current image.
            img.setTag(mStrings.get(position).toString());
            imageLoader.DisplayImage(mStrings.get(position).toString(), AssetFullSizeImage.this, img);

            // True is passed on as the result of gestureDetector.onTouchEvent, so the fling is
            // reported as handled and the image's click listener does not also fire.
            return true;
        }

    }
    @Override
    public void onBackPressed() {

        finish();
    }
    public void zoomImage(View v) {

    }
}

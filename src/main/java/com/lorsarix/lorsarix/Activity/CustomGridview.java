/*
 * Grid view that changes only measuring: a wrap_content height is replaced by a very large AT_MOST
 * bound so every row is measured, and other heights pass through unchanged.
 */
package com.lorsarix.lorsarix.Activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class CustomGridview extends GridView{
    public CustomGridview(Context context) {

        super(context);
    }

    public CustomGridview(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public CustomGridview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With wrap_content height, measure tall enough to show every item
        if (getLayoutParams().height == LayoutParams.WRAP_CONTENT) {

            // Shifting right by two keeps the size below the top two bits that MeasureSpec
            // reserves for the mode; Integer.MAX_VALUE itself would spill into them.
            int expandSpec = View.MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);

        } else {

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        }
    }
}

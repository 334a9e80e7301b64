package com.lorsarix.lorsarix.Utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The word beside an image-only control whose visibility the code changes: placed right after the
 * control in a layout, it shows, hides or keeps its place as the control does.
 */
public class ControlLabel extends AppCompatTextView implements ViewTreeObserver.OnPreDrawListener {

    public ControlLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onPreDraw() {
        ViewGroup parent = (ViewGroup) getParent();
        int visibility = parent.getChildAt(parent.indexOfChild(this) - 1).getVisibility();
        if (getVisibility() == visibility) {
            return true;
        }
        setVisibility(visibility);
        return false;
    }
}

package com.lorsarix.lorsarix.Adapter;

import android.content.Context;

/**
 * The image loader AssetFullSizeImage and ImageGrid_adapter use; it is the loader of
 * Utilities.ImageLoader under this package's name.
 */
public class ImageLoader extends com.lorsarix.lorsarix.Utilities.ImageLoader {

    public ImageLoader(Context context) {
        super(context);
    }
}

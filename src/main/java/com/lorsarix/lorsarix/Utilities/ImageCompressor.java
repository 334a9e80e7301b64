package com.lorsarix.lorsarix.Utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ImageCompressor {
    private static final int MAX_SIDE = 1280;
    private static final int MAX_BYTES = 700 * 1024;

    /**
     * Scales the image down to at most MAX_SIDE pixels a side and lowers the JPEG quality until it
     * fits MAX_BYTES, then writes it to the cache folder under fileName. Returns the new path, or
     * filePath unchanged when the image cannot be decoded or written.
     */
    public static String resizeAndCompressImageBeforeSend(Context context, String filePath, String fileName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sample = 1;
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return filePath;
        }

        int quality = 100;
        ByteArrayOutputStream stream;
        do {
            stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            quality -= 5;
        } while (stream.size() > MAX_BYTES && quality > 5);

        File out = new File(context.getCacheDir(), fileName);
        try (FileOutputStream fos = new FileOutputStream(out)) {
            stream.writeTo(fos);
        } catch (Exception e) {
            e.printStackTrace();
            return filePath;
        }
        return out.getAbsolutePath();
    }
}

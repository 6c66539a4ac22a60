/*
 * Reads an image from a content Uri in two passes, first reading only the bounds to choose a
 * power-of-two sample size and then decoding it.
 */
package com.brisalia.fishingapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    /**
     * Limit on the longer side after sampling, in pixels.
     */
    private static final int THUMBNAIL_SIZE = 1024;

    /**
     * Decodes the image behind uri, halved as often as needed to keep both sides near
     * THUMBNAIL_SIZE.
     */
    public static Bitmap getThumbnail(Context context, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight; no pixels are decoded.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        // Doubling stops once another halving would bring the longer side under the limit: for
        // 4000 by 3000, 2000 is at least 1024 so sample becomes 2, then 1000 falls short, leaving
        // a 2000 by 1500 bitmap.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= THUMBNAIL_SIZE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        // The stream is opened again because the bounds pass has already read the first one.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            // A stream that is not an image decodes to null, and the first pass gives no usable
            // bounds either, so the sample stays 1 and this throws.
            if (bitmap == null) {
                throw new IOException("Not an image: " + uri);
            }
            return bitmap;
        }
    }
}

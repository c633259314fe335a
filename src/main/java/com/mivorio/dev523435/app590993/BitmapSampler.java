package com.mivorio.dev523435.app590993;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 *  A wrapper to downsample bitmap to maximum supported size and to avoid out of memory errors
 *
 */
public final class BitmapSampler {
    /**
     * A value of 0 means unknown, and 1024 is used instead.
     */
    static int maxTextureWidth = 0;
    static int maxTextureHeight = 0;

    static int calculateInSampleSize(final BitmapFactory.Options options, final int reqWidth, final int reqHeight) {
        // raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        int maxX = 1024;
        int maxY = 1024;

        if (maxTextureWidth > 0) {
            maxX = maxTextureWidth;
        }
        if (maxTextureHeight > 0) {
            maxY = maxTextureHeight;
        }

        int targetWidth = maxX;
        int targetHeight = maxY;
        // The requested size applies only when the texture limit is at least 1024. Otherwise the
        // limit itself is the target.
        if (1024 <= maxX) {
            targetWidth = reqWidth;
        }
        if (1024 <= maxY) {
            targetHeight = reqHeight;
        }

        // Calculate the smallest inSampleSize value that is a power of 2 and keeps both
        // height and width within the target height and width
        while (height / inSampleSize > targetHeight || width / inSampleSize > targetWidth) {
            inSampleSize *= 2;
        }

        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(final InputStream stream) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;

        final int maxDimen = 1024;
        BitmapFactory.decodeStream(stream, null, options);
        // Determine the correct compression
        options.inSampleSize = BitmapSampler.calculateInSampleSize(options, maxDimen, maxDimen);

        // Now actually decode the image
        options.inJustDecodeBounds = false;

        // reset stream to use again
        try {
            // The second decode depends on rewinding, so the stream must support reset from its
            // start.
            stream.reset();
        } catch (final IOException e) {
            Log.w("ImageUtils", "Attempt to reset image stream failed: " + e);
        }

        // May return null if the data cannot be decoded.
        return BitmapFactory.decodeStream(stream, null, options);
    }
}

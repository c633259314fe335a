/*
 * Holds a bitmap and an optional starting transform together, so the pending runnable in
 * ImageViewTouchBase can apply both once the view has its size.
 */
package com.mivorio.dev523435.app590993;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * An image handed to ImageViewTouchBase before layout, kept until it can be applied.
 */
final class ImageInfo {
    final Bitmap image;
    private final Matrix transform;

    ImageInfo(final Bitmap image, final Matrix transform) {
        this.image = image;
        this.transform = transform;
    }

    /**
     * The user transform to start from, or null for none.
     */
    final Matrix getTransform() {
        return transform;
    }
}

/*
 * Composes two matrices. baseMatrix fits the bitmap into the view once per image, and suppMatrix
 * collects zoom and pan; their product is pushed to the ImageView. setImage waits for the first
 * layout while the view has no width. Zoom and pan steps re-clamp the image through getCenter, and
 * animations run as runnables posted to handler.
 */
package com.mivorio.dev523435.app590993;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * An ImageView that fits its image to the view (scale 1) and then zooms and pans it on top of that
 * fit. Scales are relative to the fit.
 */
public class ImageViewTouchBase extends ImageView {
    /**
     * Four times the fitted size; scales are multiples of the fit, not of the bitmap's pixels.
     */
    static final float MAX_ZOOM = 4.0f;

    final Handler handler = new Handler();
    // Fits the image into the view.
    private final Matrix baseMatrix = new Matrix();
    // The user's zoom and pan on top of the fit.
    private final Matrix suppMatrix = new Matrix();
    /**
     * Reused by getImageViewMatrix, so each call returns the same object; callers must not keep it
     * across calls.
     */
    private final Matrix displayMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    /**
     * An image handed over before the view had a size, applied on the next layout.
     */
    private Runnable pendingImage = null;
    float currentScale = 1.0f;

    public ImageViewTouchBase(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Shows the image, with an optional user transform; before layout it waits for the view's size.
     */
    public final void setImage(final Bitmap image, final Matrix transform, final boolean animate) {
        if (getWidth() <= 0) {
            // Only the latest image is kept; a second call before layout replaces the first.
            pendingImage = new ImageSetRunnable(this, new ImageInfo(image, transform), animate);
        } else {
            applyImage(image, transform, animate);
        }
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        final Runnable r = pendingImage;
        if (r != null) {
            // Cleared before running, so later layouts never apply the same image again.
            pendingImage = null;
            r.run();
        }
    }

    final void applyImage(final Bitmap image, final Matrix transform, final boolean animate) {
        setImageBitmap(image);
        baseMatrix.reset();
        if (image != null) {
            // CENTER keeps the aspect ratio: an 800x600 bitmap in a 400x400 view scales by 0.5 to
            // 400x300, with 50 pixels above and below.
            baseMatrix.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        if (transform != null) {
            // Matrix.set copies the values, so later changes to the caller's matrix do not move
            // the image.
            suppMatrix.set(transform);
        } else {
            suppMatrix.reset();
        }
        currentScale = getScale();
        setImageMatrix(getImageViewMatrix());
        if (animate) {
            startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
        }
    }

    final Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        // postConcat applies the fit first, so suppMatrix works in view pixels.
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    public final float getScale() {
        suppMatrix.getValues(matrixValues);
        // The x scale of suppMatrix is the zoom over the fit, since the zooms here scale both axes
        // equally; a value of 2 means twice the fitted size.
        return matrixValues[Matrix.MSCALE_X];
    }

    public final float getMaxZoom() {
        return MAX_ZOOM;
    }

    // The image's bounds on the view, or null without an image.
    private RectF getBitmapRect() {
        final Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        final RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageViewMatrix().mapRect(rect);
        return rect;
    }

    /**
     * The offset (left, top) that brings the image back within the view: centred on an axis where
     * it is smaller than the view, else with no gap at its edges.
     */
    final RectF getCenter() {
        final RectF rect = getBitmapRect();
        if (rect == null) {
            return new RectF();
        }
        return new RectF(centerOffset(rect.left, rect.right, getWidth()),
                centerOffset(rect.top, rect.bottom, getHeight()), 0, 0);
    }

    private static float centerOffset(final float start, final float end, final int size) {
        // In a view 800 wide, an image at 100 to 500 gets 100, which centres it at 200 to 600. One
        // at 50 to 1650 gets -50. One at -900 to 700 gets 100, which closes the gap on the right.
        if (end - start < size) {
            return (size - (end - start)) / 2 - start;
        } else if (start > 0) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0;
    }

    @Override
    public boolean canScrollHorizontally(final int direction) {
        // Lets a pager hand horizontal drags to a zoomed image until its edge is reached.
        final RectF rect = getBitmapRect();
        if (rect == null) {
            return false;
        }
        // A negative direction asks whether part of the image is hidden past the left edge, and a
        // positive one asks about the right edge.
        return direction < 0 ? rect.left < 0 : rect.right > getWidth();
    }

    final void translateBy(final float dx, final float dy) {
        suppMatrix.postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    // Moves the image, then keeps it within the view.
    final void panBy(final float dx, final float dy) {
        translateBy(dx, dy);
        final RectF center = getCenter();
        // The second move is the correction that getCenter computes for the moved image, for
        // example -50 when a wide image's left edge sits 50 pixels into the view.
        translateBy(center.left, center.top);
    }

    final void zoomTo(final float scale, final float focusX, final float focusY) {
        final float deltaScale = scale / getScale();
        // From scale 2 to scale 3 the factor is 1.5, applied about the focus point, which stays
        // fixed on screen.
        suppMatrix.postScale(deltaScale, deltaScale, focusX, focusY);
        // postScale alone does not touch the view; panBy both clamps the image and pushes the new
        // matrix.
        panBy(0, 0);
    }

    final void animateZoomTo(final float scale, final float focusX, final float focusY, final float durationMs) {
        final float startScale = getScale();
        // Passes a rate per millisecond: going from scale 1 to 2 over 200 ms gives 0.005.
        handler.post(new ZoomAnimationRunnable(this, durationMs, System.currentTimeMillis(), startScale,
                (scale - startScale) / durationMs, focusX, focusY));
    }

    // Glides the image by the given distance, then brings it back within the view.
    final void fling(final float distanceX, final float distanceY) {
        handler.post(new CenterAnimationRunnable(this, System.currentTimeMillis(), distanceX, distanceY));
    }
}

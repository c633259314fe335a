/*
 * Feeds each touch event to a pinch detector, whose steps reach ImageScaleListener as plain
 * numbers, and to a platform GestureDetector that drives ImageGestureListener. Each ACTION_DOWN
 * resets the per-gesture flags. A long press keeps the rest of that gesture away from the pinch
 * detector.
 */
package com.mivorio.dev523435.app590993;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The photo view: pinch to zoom (TwoFingerGestureDetector), double tap to zoom in steps, drag and
 * fling when zoomed, tap for a click and long press for a long click.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    static final float DOUBLE_TAP_STEP = 1.0f;
    /**
     * Set by a long press; the rest of that gesture does not reach the pinch detector.
     */
    static boolean longPressed = false;

    final TwoFingerGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    // Set once a pinch has scaled in the current gesture.
    boolean scaled = false;
    int zoomState = 0;

    public ImageViewTouch(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final ImageScaleCallback scaleCallback = new ImageScaleListener(this);
        scaleDetector = new TwoFingerGestureDetector(context, new DefaultScaleListener() {
            @Override
            public boolean onScale(final TwoFingerGestureDetector detector) {
                // Hands over the factor and focus as numbers, so ImageScaleListener need not know
                // the detector.
                return scaleCallback.onScale(detector.getScaleFactor(), detector.focusX, detector.focusY);
            }
        });
        gestureDetector = new GestureDetector(context, new ImageGestureListener(this));
    }

    /**
     * Static, with no instance needed; the next ACTION_DOWN on any instance clears the flag again.
     */
    static void notifyLongPress() {
        longPressed = true;
    }

    // One step further in, or back to the fit once a step would pass the maximum.
    final float computeDoubleTapScale(final float scale, final float maxZoom) {
        // With a maximum of 4, scale 1 gives 2 and 3 gives 4, while 3.5 gives 1 because 4.5 passes
        // the maximum.
        return scale + DOUBLE_TAP_STEP <= maxZoom ? scale + DOUBLE_TAP_STEP : 1.0f;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scaled = false;
            longPressed = false;
        }
        if (!longPressed) {
            scaleDetector.onTouchEvent(event);
        }
        // ImageGestureListener itself ignores scrolls and flings while a pinch is in progress.
        gestureDetector.onTouchEvent(event);
        // Returning true claims the whole gesture, so the later move and up events keep arriving
        // here.
        return true;
    }
}

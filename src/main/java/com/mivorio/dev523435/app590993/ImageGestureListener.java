/*
 * Turns single-finger gestures on an ImageViewTouch into view actions. A double tap animates a
 * zoom to a computed scale around the tap point, a fling or scroll pans the image, a long press
 * fires only if no pinch has happened, and a single tap goes to the view's click handling. Fling
 * and scroll do nothing while the scale detector reports a pinch or while more than one pointer is
 * down.
 */
package com.mivorio.dev523435.app590993;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImageViewTouch imageView;

    ImageGestureListener(final ImageViewTouch view) {
        imageView = view;
    }

    @Override
    public final boolean onDoubleTap(final MotionEvent e) {
        final float scale = imageView.getScale();
        final float targetScale = imageView.computeDoubleTapScale(scale, imageView.getMaxZoom());
        // The target is held between 0.9 and the maximum zoom: a computed 0.5 becomes 0.9, and
        // with a maximum of 3 a computed 4 becomes 3.
        final float zoomScale = Math.min(imageView.getMaxZoom(), Math.max(targetScale, 0.9f));

        // This is stored on the view so that a later pinch multiplies from this scale.
        imageView.currentScale = zoomScale;

        imageView.animateZoomTo(imageView.currentScale, e.getX(), e.getY(), 200.0f);
        imageView.invalidate();
        return super.onDoubleTap(e);
    }

    @Override
    public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
        boolean result = false;
        // Multi-touch events and an active pinch are ignored, so a fling never fights scaling. As in
        // onScroll, either event may be null, and then nothing flings.
        if ((e1 == null) || (e2 == null)) {
            // nop
        } else if ((e1.getPointerCount() > 1) || (e2.getPointerCount() > 1)) {
            // nop
        } else if (imageView.scaleDetector.isInProgress()) {
            // nop
        } else {
            // Velocity is cut to a third before flinging, so a velocity of 900 is passed on as
            // 300.
            imageView.fling(velocityX / 3, velocityY / 3);
            imageView.invalidate();
            result = super.onFling(e1, e2, velocityX, velocityY);
        }
        return result;
    }

    @Override
    public final void onLongPress(final MotionEvent e) {
        super.onLongPress(e);

        // ImageScaleListener sets scaled on any pinch, so a long press after pinching is ignored.
        if (!imageView.scaled) {
            imageView.performLongClick();
            ImageViewTouch.notifyLongPress();
        }
    }

    @Override
    public final boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
        boolean result = false;
        if ((e1 != null) && (e2 != null)) {
            if ((e1.getPointerCount() > 1) || (e2.getPointerCount() > 1)) {
                // nop
            } else if (imageView.scaleDetector.isInProgress()) {
                // nop
            } else {
                if (imageView.getScale() == 1f) {
                    // not zoomed - nothing to scroll
                } else {
                    imageView.panBy(-distanceX, -distanceY);
                    imageView.invalidate();
                    result = super.onScroll(e1, e2, distanceX, distanceY);
                }
            }
        }
        return result;
    }

    @Override
    public final boolean onSingleTapConfirmed(final MotionEvent e) {
        // allow click to also be ok
        if (imageView.performClick()) {
            return true;
        }
        return super.onSingleTapConfirmed(e);
    }
}

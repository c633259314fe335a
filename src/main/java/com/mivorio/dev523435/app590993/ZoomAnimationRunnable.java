/*
 * Steps a view's zoom around a fixed focus point for a given duration. It reposts itself on the
 * view's handler each frame until the elapsed time reaches the duration.
 */
package com.mivorio.dev523435.app590993;

final class ZoomAnimationRunnable implements Runnable {
    final ImageViewTouchBase view;
    final float duration;
    final long startTime;
    final float startScale;
    final float scaleDelta;
    final float focusX;
    final float focusY;

    ZoomAnimationRunnable(final ImageViewTouchBase view, final float durationMS, final long startTimeMS,
                          final float startScale, final float scaleDelta, final float x, final float y) {
        this.view = view;
        duration = durationMS;
        startTime = startTimeMS;
        this.startScale = startScale;
        this.scaleDelta = scaleDelta;
        focusX = x;
        focusY = y;
    }

    public final void run() {
        final long now = System.currentTimeMillis();
        final float currentMS = Math.min(duration, now - startTime);
        // Scale grows linearly with time, so scaleDelta is a rate per millisecond: a delta of 0.01
        // over 200 ms adds 2.0 to the start scale.
        final float newScale = startScale + scaleDelta * currentMS;

        view.zoomTo(newScale, focusX, focusY);

        if (currentMS < duration) {
            view.handler.post(this);
        }
    }
}

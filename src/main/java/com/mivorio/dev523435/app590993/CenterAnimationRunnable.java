/*
 * Pans an ImageViewTouchBase toward a target offset over 500 ms, one frame per run. Each run
 * computes the eased total offset for the elapsed time, translates by only the change since the
 * previous run, and reposts itself to the view's handler until time is up. It then pans away any
 * offset that getCenter still reports.
 */
package com.mivorio.dev523435.app590993;

import android.graphics.RectF;

final class CenterAnimationRunnable implements Runnable {
    final ImageViewTouchBase view;
    final float duration;
    final long startTime;
    final float targetX;
    final float targetY;
    float lastX;
    float lastY;

    CenterAnimationRunnable(final ImageViewTouchBase view, final long startMS, final float toX, final float toY) {
        this.view = view;
        duration = 500.0f;
        startTime = startMS;
        targetX = toX;
        targetY = toY;
        lastX = 0;
        lastY = 0;
    }

    public final void run() {
        final long now = System.currentTimeMillis();
        // Clamping elapsed time to the duration makes the last frame land exactly on the full
        // target.
        final float currentMS = Math.min(duration, now - startTime);

        final float newX = Easing.easeOut(currentMS, targetX, duration);
        final float newY = Easing.easeOut(currentMS, targetY, duration);

        view.translateBy(newX - lastX, newY - lastY);

        lastX = newX;
        lastY = newY;

        if (currentMS < duration) {
            view.handler.post(this);
        } else {
            final RectF centerRect = view.getCenter();
            if (centerRect.left != 0 || centerRect.top != 0) {
                view.panBy(centerRect.left, centerRect.top);
            }
        }
    }
}

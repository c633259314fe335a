package com.mivorio.dev523435.app590993;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Detector for two-finger (2-pointer) gestures
 */
public final class TwoFingerGestureDetector {
    Context context;
    TwoFingerScaleListener listener;
    float edgeSlop;
    float prevSpanX;
    private float spanX;
    private float spanY;
    boolean inProgress;
    float focusX;
    float focusY;
    float lastFocusX;
    float lastFocusY;
    // Time between the previous and the current event
    long timeDelta;
    // Pressure sum of the current event and pressure sum of the previous event
    float pressureSum;
    float prevPressureSum;
    MotionEvent prevEvent;
    private MotionEvent prevEventCopy;
    /**
     * -1 marks the cached span as stale. A real span comes from sqrt and is never negative, so the
     * marker cannot clash with a value.
     */
    private float cachedCurrentSpan;
    private float cachedPreviousSpan;
    boolean handled;

    public TwoFingerGestureDetector(Context context, TwoFingerScaleListener listener) {
        final ViewConfiguration config = ViewConfiguration.get(context);
        this.context = context;
        this.listener = listener;

        // The slop is scaled for screen density.
        edgeSlop = config.getScaledEdgeSlop();
    }

    /**
     * Needs at least two pointers, since getX(1) throws otherwise.
     */
    static float adjustedX(MotionEvent event) {
        return event.getX() - event.getRawX() + event.getX(1);
    }

    static float adjustedY(MotionEvent event) {
        return event.getY() - event.getRawY() + event.getY(1);
    }

    /**
     * Feeds a touch event: a second finger down starts the gesture, each move reports a scale to
     * the listener, and a finger lifted or a cancel ends it.
     */
    public final boolean onTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();
        if (!inProgress) {
            if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
                reset();
                prevEvent = MotionEvent.obtain(event);
                update(event);
                inProgress = true;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            update(event);
            handled = listener.onScale(this);
            // The next factor is measured from this event once the listener has taken this one.
            if (handled) {
                prevEvent.recycle();
                prevEvent = MotionEvent.obtain(event);
            }
        } else if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            reset();
        }
        return true;
    }

    public final boolean isInProgress() {
        return inProgress;
    }

    /**
     * The change of the span since the previous event, for example 1.5 when the fingers moved from
     * 200 to 300 apart.
     */
    public final float getScaleFactor() {
        return getCurrentSpan() / getPreviousSpan();
    }

    /**
     * Reset the gesture. If there's an event in progress, it will also
     * mark the gesture canceled.
     */
    final void reset() {
        // Recycled events go back to the pool, so the fields are nulled to keep them from being
        // used again.
        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }
        if (prevEventCopy != null) {
            prevEventCopy.recycle();
            prevEventCopy = null;
        }
        handled = false;
        inProgress = false;
    }

    /**
     * Returns the distance between the two pointers of the current event.
     *
     * @return The current distance between the pointers
     */
    public final float getCurrentSpan() {
        // For example, spanX 3 and spanY 4 give 5. The value is computed once per update.
        if (cachedCurrentSpan == -1) {
            cachedCurrentSpan = (float)Math.sqrt(spanX * spanX + spanY * spanY);
        }
        return cachedCurrentSpan;
    }

    /**
     * Returns the distance between the two pointers of the previous event.
     *
     * @return The previous distance between the pointers
     */
    public final float getPreviousSpan() {
        // Built from the pointer deltas of the previous event.
        if (cachedPreviousSpan == -1) {
            cachedPreviousSpan = (float)Math.sqrt(spanDeltaX * spanDeltaX + spanDeltaY * spanDeltaY);
        }
        return cachedPreviousSpan;
    }

    private float spanDeltaX;
    private float spanDeltaY;

    /**
     * Update the current state of the gesture from the given event,
     * compared against the previous event.
     *
     * @param event the current event
     */
    final void update(MotionEvent event) {
        if (prevEventCopy != null) {
            prevEventCopy.recycle();
        }
        // Keeps its own copy, because the passed event stays owned by the caller.
        prevEventCopy = MotionEvent.obtain(event);

        // Reset cached items
        cachedCurrentSpan = -1;
        cachedPreviousSpan = -1;
        prevSpanX = -1;

        // Previous
        final MotionEvent prev = prevEvent;

        // prevEvent must be set, and both events must carry two pointers, or the reads below
        // throw.
        final float px0 = prev.getX(0);
        final float py0 = prev.getY(0);
        final float px1 = prev.getX(1);
        final float py1 = prev.getY(1);

        // Current
        final float cx0 = event.getX(0);
        final float cy0 = event.getY(0);
        final float cx1 = event.getX(1);
        final float cy1 = event.getY(1);

        final float cvx = cx1 - cx0;
        final float cvy = cy1 - cy0;
        spanDeltaX = px1 - px0;
        spanDeltaY = py1 - py0;

        spanX = cvx;
        spanY = cvy;

        // The focus is the midpoint of the two pointers, for example x0 100 and x1 300 give 200.
        focusX = cx0 + cvx * 0.5f;
        focusY = cy0 + cvy * 0.5f;
        // In milliseconds, from the two event timestamps.
        timeDelta = event.getEventTime() - prev.getEventTime();
        pressureSum = event.getPressure(0) + event.getPressure(1);
        prevPressureSum = prev.getPressure(0) + prev.getPressure(1);
    }
}

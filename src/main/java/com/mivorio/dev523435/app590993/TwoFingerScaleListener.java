/*
 * Receives each two-finger move; returning true rebases the next scale measurement on that move.
 */
package com.mivorio.dev523435.app590993;

public interface TwoFingerScaleListener {
    boolean onScale(TwoFingerGestureDetector detector);
}

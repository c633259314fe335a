/*
 * Scale listener that ignores the detector and always reports handled.
 */
package com.mivorio.dev523435.app590993;

public class DefaultScaleListener implements TwoFingerScaleListener {
    @Override
    public boolean onScale(final TwoFingerGestureDetector detector) {
        return true;
    }
}

/*
 * ImageViewTouch passes each pinch step here and returns the result to the detector.
 */
package com.mivorio.dev523435.app590993;

/**
 * Receives a pinch's scale factor since the last event and its focus, in view coordinates.
 */
public interface ImageScaleCallback {
    boolean onScale(float scaleFactor, float focusX, float focusY);
}

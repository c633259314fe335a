/*
 * Applies pinch scale factors to an ImageViewTouch. Each callback multiplies the stored scale by
 * the factor, clamps the result between 0.9 and the maximum zoom, zooms about the focus point and
 * records the new scale. It also marks the view as scaled.
 */
package com.mivorio.dev523435.app590993;

final class ImageScaleListener implements ImageScaleCallback {
    final ImageViewTouch view;

    ImageScaleListener(final ImageViewTouch view) {
        this.view = view;
    }

    public final boolean onScale(final float scaleFactor, final float focusX, final float focusY) {
        // inform view that an action now happened
        view.scaled = true;
        final float targetScale = view.currentScale * scaleFactor;
        final float zoomScale = Math.min(view.getMaxZoom(), Math.max(targetScale, 0.9f));

        view.zoomTo(zoomScale, focusX, focusY);

        view.currentScale = Math.min(view.getMaxZoom(), Math.max(zoomScale, 0.9f));
        view.zoomState = 1;

        // do invalidate after scaling
        view.invalidate();
        return true;
    }
}

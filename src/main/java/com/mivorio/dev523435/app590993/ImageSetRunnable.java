/*
 * Deferred task that passes an ImageInfo's image and transform to the view's applyImage, using the
 * animate flag fixed at construction.
 */
package com.mivorio.dev523435.app590993;

final class ImageSetRunnable implements Runnable {
    final ImageViewTouchBase view;
    final ImageInfo info;
    final boolean animate;

    ImageSetRunnable(final ImageViewTouchBase view, final ImageInfo info, final boolean animateInAndOut) {
        this.view = view;
        this.info = info;
        this.animate = animateInAndOut;
    }

    public final void run() {
        view.applyImage(info.image, info.getTransform(),
                animate);
    }
}

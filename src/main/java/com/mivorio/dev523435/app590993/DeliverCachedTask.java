/*
 * Posted to the loader's handler when a queued path is already cached; it rereads the bitmap there
 * and wraps it for the request's callback.
 */
package com.mivorio.dev523435.app590993;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class DeliverCachedTask implements Runnable {
    final LoadRequest request;
    final LoaderTask task;

    DeliverCachedTask(LoaderTask task, LoadRequest request) {
        this.task = task;
        this.request = request;
    }

    @Override
    public final void run() {
        if (this.request.callback != null) {
            Bitmap bmp = this.task.loader.cache.get(this.request.assetPath);
            // The bitmap may have been dropped since the worker checked, so a null here skips
            // delivery.
            if (bmp != null) {
                this.request.callback.onLoaded(new BitmapDrawable(bmp));
            }
        }
    }
}

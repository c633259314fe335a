/*
 * Posted to the loader's handler by the worker after it decodes an asset; it passes the prepared
 * drawable to the request's callback on the handler's thread and skips requests without a
 * callback.
 */
package com.mivorio.dev523435.app590993;

import android.graphics.drawable.BitmapDrawable;

final class DeliverLoadedTask implements Runnable {
    final BitmapDrawable drawable;
    final LoadRequest request;
    final LoaderTask task;

    DeliverLoadedTask(LoaderTask task, LoadRequest request, BitmapDrawable drawable) {
        this.task = task;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if (this.request.callback != null) {
            this.request.callback.onLoaded(this.drawable);
        }
    }
}

/*
 * Drains the loader's queue oldest first on a worker thread. A request whose path is already
 * cached gets a DeliverCachedTask. Otherwise the asset is opened through the context, decoded by
 * BitmapSampler, cached, and posted to the handler as a DeliverLoadedTask. A collected context, an
 * IOException or a null decode gives no callback.
 */
package com.mivorio.dev523435.app590993;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class LoaderTask implements Runnable {
    final ImageLoader loader;

    LoaderTask(ImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        // Old and new worker threads run this same instance, so this lock keeps their drain loops
        // from overlapping.
        synchronized (this) {
            while (this.loader.hasQueued()) {
                LoadRequest req;
                synchronized (this.loader.queue) {
                    req = this.loader.queue.remove(0);
                    this.loader.working = req != null;
                }
                if (req == null) {
                    return;
                }
                // Checked again because an earlier request for the same path may have filled the
                // cache after this one was queued.
                if (this.loader.cache.contains(req.assetPath) && this.loader.cache.get(req.assetPath) != null) {
                    this.loader.handler.post(new DeliverCachedTask(this, req));
                    continue;
                }
                Context context = null;
                if (this.loader.contextRef != null) {
                    context = this.loader.contextRef.get();
                }
                if (context != null) {
                    try {
                        InputStream stream = context.getResources().getAssets().open(req.assetPath);
                        try {
                            Bitmap bmp = BitmapSampler.decodeSampledBitmap(stream);
                            if (bmp != null) {
                                this.loader.cache.put(req.assetPath, bmp);
                                BitmapDrawable bmpDrawable = new BitmapDrawable(context.getResources(), bmp);
                                this.loader.handler.post(new DeliverLoadedTask(this, req, bmpDrawable));
                            }
                        } finally {
                            // The stream is closed even when decoding throws.
                            stream.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        }
    }
}

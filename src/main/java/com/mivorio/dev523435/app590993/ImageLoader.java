package com.mivorio.dev523435.app590993;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ImageLoader {
    static final String TAG = ImageLoader.class.getName();
    final BitmapCache cache;
    WeakReference<Context> contextRef = null;
    final Handler handler = new Handler();
    final ArrayList<LoadRequest> queue;
    /**
     * Whether a worker is draining the queue. Like the queue, it is shared with the worker and
     * guarded by the queue.
     */
    boolean working = false;
    private final LoaderTask worker = new LoaderTask(this);
    /**
     * One worker thread drains the queue. A Thread cannot be restarted, so load creates a new one
     * once the old one has stopped draining; the new one waits in LoaderTask.run until the old one
     * has left it.
     */
    private Thread thread = new Thread(this.worker);

    private ImageLoader(BitmapCache cache, Context context) {
        this.cache = cache;
        this.queue = new ArrayList<>();
        this.contextRef = new WeakReference<>(context);
    }

    public static ImageLoader create(Context context) {
        return new ImageLoader(new MemoryBitmapCache(), context);
    }

    // Returns the cached drawable, or queues an asynchronous load and returns null.
    public final BitmapDrawable load(String assetPath, DrawableCallback callback) {
        // If the key is present but its soft-referenced bitmap was cleared, the request falls
        // through to a reload.
        if (this.cache.contains(assetPath)) {
            Bitmap bmp = this.cache.get(assetPath);
            if (bmp != null) {
                return new BitmapDrawable(bmp);
            }
        }
        synchronized (this.queue) {
            this.queue.add(new LoadRequest(this, assetPath, callback));
            // A worker that is still draining is left alone and picks the new request up from the
            // queue.
            if (this.thread.getState() == Thread.State.NEW) {
                this.thread.start();
            } else if (!this.working) {
                this.thread = new Thread(this.worker);
                this.thread.start();
            }
            this.working = true;
        }
        return null;
    }

    // Called by the worker before each request. Finding the queue empty and stopping are one step
    // under the queue's lock, so a request that load adds afterwards starts a new worker.
    final boolean hasQueued() {
        synchronized (this.queue) {
            this.working = this.queue.size() > 0;
            return this.working;
        }
    }
}

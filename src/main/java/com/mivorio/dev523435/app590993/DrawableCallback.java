package com.mivorio.dev523435.app590993;

import android.graphics.drawable.BitmapDrawable;

/**
 * Receives drawables for queued loads, on the loader's handler's thread.
 */
public interface DrawableCallback {
    void onLoaded(BitmapDrawable drawable);
}

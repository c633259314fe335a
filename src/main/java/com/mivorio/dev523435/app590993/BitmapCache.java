/*
 * String-keyed bitmap store that the image loader reads and fills.
 */
package com.mivorio.dev523435.app590993;

import android.graphics.Bitmap;

public interface BitmapCache {
    boolean contains(String key);

    Bitmap get(String key);

    void put(String key, Bitmap bitmap);
}

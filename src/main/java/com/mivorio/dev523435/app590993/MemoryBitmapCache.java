/*
 * In-memory cache that keeps each bitmap behind a SoftReference, so the garbage collector may
 * reclaim a bitmap under memory pressure while its key stays mapped.
 */
package com.mivorio.dev523435.app590993;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class MemoryBitmapCache implements BitmapCache {
    private final HashMap<String, SoftReference<Bitmap>> cacheMap = new HashMap<>();

    @Override
    public final boolean contains(String key) {
        return this.cacheMap.containsKey(key);
    }

    @Override
    public final Bitmap get(String key) {
        // Callers must check contains first, since an absent key yields a null reference here; a
        // reclaimed bitmap returns null.
        return this.cacheMap.get(key).get();
    }

    @Override
    public final void put(String key, Bitmap value) {
        this.cacheMap.put(key, new SoftReference<>(value));
    }
}

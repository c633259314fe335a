/*
 * SlideBanner that never shows anything: it reports itself disabled, supplies layout id 0, and
 * returns false from inflation and show without touching the activity or container.
 */
package com.mivorio.dev523435.app590993;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoAdsAdapter extends SlideBanner {
    @Override
    protected final boolean onInflated(Activity activity, View view) {
        return false;
    }

    @Override
    protected final int getLayoutResId() {
        return 0;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup container, SwipeDirection direction) {
        return false;
    }

    @Override
    protected final boolean isEnabled() {
        return false;
    }
}

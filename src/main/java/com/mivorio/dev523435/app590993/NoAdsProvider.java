/*
 * SlideBanner with no content: isEnabled, onInflated and show return false, and getLayoutResId
 * returns 0, leaving the activity and container untouched.
 */
package com.mivorio.dev523435.app590993;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoAdsProvider extends SlideBanner {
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

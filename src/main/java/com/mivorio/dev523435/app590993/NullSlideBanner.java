/*
 * Disabled banner variant: isEnabled is false and show returns false without inflating or adding a
 * view. It has no layout resource, and onInflated reports failure, so this banner never appears.
 */
package com.mivorio.dev523435.app590993;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullSlideBanner extends SlideBanner {
    @Override
    protected final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean show(final Activity activity, final ViewGroup adContainer, final SwipeDirection slideDir) {
        // always return false
        return false;
    }

    @Override
    protected final int getLayoutResId() {
        return 0;
    }

    @Override
    protected final boolean onInflated(final Activity activity, final View view) {
        return false;
    }
}

/*
 * Attached to a banner's slide-out animation; only the end callback acts, setting the view to GONE
 * so it stops taking layout space.
 */
package com.mivorio.dev523435.app590993;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the banner once its slide-out animation has ended.
 */
final class SlideAnimationListener implements Animation.AnimationListener {
    final View view;

    SlideAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}

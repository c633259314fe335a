package com.mivorio.dev523435.app590993;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Holds the view weakly so a pending post does not keep it alive. It does nothing if the view was
 * collected, the animation is null, or the view is GONE.
 */
final class AnimationStarter implements Runnable {
    private final Animation animation;
    private final WeakReference<View> viewRef;

    public AnimationStarter(View view, Animation animation) {
        this.viewRef = new WeakReference<>(view);
        this.animation = animation;
    }

    @Override
    public final void run() {
        View view = this.viewRef.get();
        if (!(view == null || this.animation == null || view.getVisibility() == View.GONE)) {
            view.startAnimation(this.animation);
        }
    }
}

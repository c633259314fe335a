package com.mivorio.dev523435.app590993;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Base for a banner that is inflated into a container and, on small screens, slid out after a
 * delay. Subclasses supply the layout and whether it is enabled.
 */
public abstract class SlideBanner {
    protected abstract boolean isEnabled();
    protected abstract int getLayoutResId();

    /**
     * Called to allow the banner to setup the inflated view
     * @param activity the activity
     * @param view the inflated view (never null)
     * @return true if a valid view was created by the inflation, otherwise false
     */
    protected abstract boolean onInflated(final Activity activity, final View view);

    protected void onDestroy(final Activity activity) {
    }

    protected void onDetach(final Activity activity) {
    }

    protected void onAttach(final Activity activity) {
    }

    /**
     * Inflates the banner into the given container and sets up its slide animation.
     * @param activity the activity
     * @param adContainer the container to add the banner view to
     * @param direction the direction the banner slides out to
     * @return true if a banner view was added, otherwise false
     */
    public boolean show(final Activity activity, final ViewGroup adContainer, SwipeDirection direction) {
        final View slideBannerView;
        boolean result = false;

        // A null activity or container adds nothing and returns false.
        if (activity != null && adContainer != null) {
            // layout resource to inflate slide UI into - provided by this slider
            final LayoutInflater inflater = activity.getLayoutInflater();
            final int resId = getLayoutResId();
            // only inflate if this banner is enabled
            if (isEnabled() && inflater != null) {
                // creating banner view
                slideBannerView = inflater.inflate(resId, null);
                // view must exist for us to work good
                if (slideBannerView != null) {
                    // The view is added whatever onInflated returns.
                    onInflated(activity, slideBannerView);
                }
            } else {
                // nothing to show
                slideBannerView = null;
            }

            // adding banner UI if it is available
            if (slideBannerView != null) {
                adContainer.addView(slideBannerView);
                // now setup any swipe animations etc.
                switch (direction) {
                    // Once a view was added, direction must not be null, because a switch on a
                    // null enum throws. Other directions add the banner without any animation.
                    case UP:
                        // only enable slide over for small screens
                        if (ScreenUtils.isSmallScreen(activity)) {
                            // This Handler binds to the calling thread's Looper, so show must run
                            // on a thread that has one, such as the UI thread.
                            final Handler handler = new Handler();
                            // The Y offset goes from 0 to -1.0 of the banner's own height, so the
                            // banner leaves through the top.
                            final TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, -1.0f);
                            anim.setDuration(500);
                            anim.setInterpolator(new AccelerateInterpolator(1.0f));
                            anim.setAnimationListener(new SlideAnimationListener(slideBannerView));
                            // The slide starts 20000 ms (20 s) after show returns.
                            handler.postDelayed(new AnimationStarter(slideBannerView, anim), 20000);
                        }
                        break;
                    case DOWN:
                        // only enable slide over for small screens
                        if (ScreenUtils.isSmallScreen(activity)) {
                            final Handler handler = new Handler();
                            // The Y offset goes from 0 to +1.0 of the banner's own height, so the
                            // banner leaves through the bottom.
                            final TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 1.0f);
                            anim.setDuration(500);
                            anim.setInterpolator(new AccelerateInterpolator(1.0f));
                            anim.setAnimationListener(new SlideAnimationListener(slideBannerView));
                            handler.postDelayed(new AnimationStarter(slideBannerView, anim), 20000);
                        }
                        break;
                }

                // True whenever a view was added, even if no slide was scheduled.
                result = true;
            }
        }

        return result;
    }

    BannerContainer container;

    boolean visible = false;

    private boolean animating = false;
}

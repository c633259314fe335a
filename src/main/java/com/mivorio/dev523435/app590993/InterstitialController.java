/*
 * Holds at most one InterstitialAd and a loading flag. showOver shows a loaded ad or else calls
 * loadNext, which starts a load only when none is running, no ad object exists and a context has
 * been seen. Retries come back through the main looper after RETRY_DELAY_MS.
 */
package com.mivorio.dev523435.app590993;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps one interstitial loading or loaded. InterstitialAdListener reports its events back here.
 */
final class InterstitialController extends InterstitialHelperBase {
    static final long RETRY_DELAY_MS = 60000;

    InterstitialAd interstitialAd = null;
    private boolean loading = false;
    private Context context = null;
    private final Handler handler = new Handler(Looper.getMainLooper());

    // Shows a loaded ad over the activity, or else starts loading one for a later launch.
    final void showOver(Activity activity) {
        // The application context, not the activity, is kept for loading, so a later load does not
        // hold on to a finished activity.
        this.context = activity.getApplicationContext();
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            adContext = activity;
            this.interstitialAd.show();
        } else {
            loadNext();
        }
    }

    final void loadNext() {
        // While an ad object exists, loaded or still loading, no second one is made; before any
        // showOver there is no context to load with.
        if (this.loading || this.interstitialAd != null || this.context == null) {
            return;
        }
        this.loading = true;
        this.interstitialAd = new InterstitialAd(this.context);
        this.interstitialAd.setAdListener(new InterstitialAdListener(this));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    final void clearLoading() {
        this.loading = false;
    }

    final void scheduleRetry() {
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadNext();
            }
        }, RETRY_DELAY_MS);
    }
}

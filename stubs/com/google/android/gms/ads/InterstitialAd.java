/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd (ad services are not rebuilt here). It has
 * no ad to serve: every load ends in onAdFailedToLoad with ERROR_CODE_NO_FILL, delivered on the main
 * thread, so the ad is never loaded and show has nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub never fetches an ad. Unlike the SDK, it always posts onAdFailedToLoad with
     * ERROR_CODE_NO_FILL to the main looper, and it does nothing when no listener is set.
     */
    public void loadAd(AdRequest request) {
        final AdListener target = listener;
        if (target != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    target.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            });
        }
    }

    /**
     * Always false in this stub, unlike the SDK, where it turns true after a load succeeds.
     */
    public boolean isLoaded() {
        return false;
    }

    /**
     * This body is empty, unlike the SDK, which shows a loaded ad.
     */
    public void show() {
    }
}

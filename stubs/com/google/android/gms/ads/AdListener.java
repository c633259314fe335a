/*
 * Stand-in for the Google Mobile Ads SDK's AdListener (ad services are not rebuilt here): only the
 * callbacks that the app's InterstitialAdListener overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}

/*
 * Forwards ad events to its InterstitialController. Success and failure both call clearLoading;
 * failure also nulls the controller's ad and calls scheduleRetry. Closing nulls the ad and the
 * shared adContext before calling loadNext.
 */
package com.mivorio.dev523435.app590993;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {
    final InterstitialController owner;

    InterstitialAdListener(InterstitialController owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded() {
        this.owner.clearLoading();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        this.owner.clearLoading();
        this.owner.interstitialAd = null;
        this.owner.scheduleRetry();
    }

    @Override
    public final void onAdClosed() {
        this.owner.interstitialAd = null;
        InterstitialHelperBase.adContext = null;
        this.owner.loadNext();
    }
}

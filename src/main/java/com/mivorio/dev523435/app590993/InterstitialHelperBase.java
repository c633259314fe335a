/*
 * Static, so one covered activity is tracked for every subclass instance.
 */
package com.mivorio.dev523435.app590993;

import android.app.Activity;

/**
 * The activity that the shown interstitial covers; cleared when the ad is closed.
 */
class InterstitialHelperBase {
    static Activity adContext = null;
}

/*
 * Shares one InterstitialController across all launches: prepare creates it once, and launch asks
 * it to show or load an ad, then always runs the task.
 */
package com.mivorio.dev523435.app590993;

import android.app.Activity;

/**
 * Launches screens, with an interstitial shown over the launching activity when one is loaded.
 */
public final class AdManager {
    static InterstitialController controller = null;

    public static void prepare() {
        if (controller == null) {
            controller = new InterstitialController();
        }
    }

    // The task runs in every case, so a launch always opens its screen.
    public static void launch(Activity activity, Runnable task) {
        controller.showOver(activity);
        task.run();
    }
}

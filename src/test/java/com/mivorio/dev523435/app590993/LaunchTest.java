/*
 * Drives IntentLauncher and the interstitial controller under Robolectric's paused main looper.
 * Here ad loads fail, and delayed retries run only when the test advances the clock. Each test
 * starts from a null AdManager.controller, so no ad state carries over between tests.
 */
package com.mivorio.dev523435.app590993;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /** A class that is not an activity: launchByName calls its runIntent. */
    public static class Panel {
        /**
         * Static, so the test can read which activity the panel was run with after launchByName
         * returns.
         */
        static Activity ranWith;

        public void runIntent(Activity activity) {
            ranWith = activity;
        }
    }

    private Gallery86384 gallery;

    @Before
    public void setUp() {
        // The controller is static and outlives a test; clearing it makes the next launch create a
        // new one.
        AdManager.controller = null;
        gallery = Robolectric.buildActivity(Gallery86384.class).setup().get();
    }

    @Test
    public void launchByNameStartsAnActivityOrRunsAPanel() {
        IntentLauncher.launchByName(gallery, "Gallery86384_Content", "photos");
        assertEquals(Gallery86384_Content.class.getName(),
                shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());

        // The binary name with $ names the nested Panel class.
        IntentLauncher.launchByName(gallery, "LaunchTest$Panel", "panel");
        assertSame(gallery, Panel.ranWith);

        // An unknown name starts nothing and throws nothing.
        IntentLauncher.launchByName(gallery, "NoSuchScreen", "nothing");
        assertNull(shadowOf(gallery).getNextStartedActivity());
    }

    @Test
    public void failedLoadIsRetriedAndLaunchesStillRun() {
        IntentLauncher.startIntent(gallery, new Intent(gallery, Gallery86384_Content.class));
        assertNotNull(shadowOf(gallery).getNextStartedActivity());
        InterstitialController controller = AdManager.controller;
        // The first launch found no loaded ad, so it began loading one.
        assertNotNull(controller.interstitialAd);

        // Running the queued work delivers the failed load, after which the ad object is cleared.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.interstitialAd);
        long failedAt = SystemClock.uptimeMillis();
        shadowOf(Looper.getMainLooper()).runToNextTask();
        // The retry fires exactly RETRY_DELAY_MS, 60000 ms, after the failure on the looper's
        // clock.
        assertEquals(failedAt + InterstitialController.RETRY_DELAY_MS, SystemClock.uptimeMillis());
        // The retry loaded again, failed again and scheduled the next retry.
        assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + InterstitialController.RETRY_DELAY_MS),
                shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        IntentLauncher.startIntent(gallery, new Intent(gallery, Gallery86384_Content.class));
        // Even with no ad loaded, the launch still starts the screen.
        assertNotNull(shadowOf(gallery).getNextStartedActivity());
    }

    @Test
    public void closedAdIsClearedAndTheNextLoadStarts() {
        IntentLauncher.startIntent(gallery, new Intent(gallery, Gallery86384_Content.class));
        InterstitialController controller = AdManager.controller;
        // Lets the first load fail, so the loading flag is clear before the close.
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAd shown = new InterstitialAd(gallery);
        // Puts a known ad object in place so the test can tell a new one apart.
        controller.interstitialAd = shown;
        InterstitialHelperBase.adContext = gallery;

        new InterstitialAdListener(controller).onAdClosed();
        assertNull(InterstitialHelperBase.adContext);
        assertNotNull(controller.interstitialAd);
        // A different ad object means the close started a fresh load rather than keeping the
        // closed one.
        assertNotSame(shown, controller.interstitialAd);
    }
}

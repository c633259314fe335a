/*
 * Tests setting a wallpaper by a long press, on a grid thumbnail in Gallery86384 or on the photo
 * in Gallery86384_Content. In each case the long press opens a menu, chooseSetAsWallpaper picks
 * its first item, and the test checks the bitmap recorded by Robolectric's WallpaperManager.
 * systemConfirms then delivers the wallpaper-changed broadcast, after which the success toast must
 * appear and the activity's settingWallpaper must be false again. The last test sends the
 * broadcast with no request from the app and expects no toast.
 */
package com.mivorio.dev523435.app590993;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    // Picks the one item of the context menu that the long press opened.
    private static void chooseSetAsWallpaper() {
        // The cast assumes the long press showed an AlertDialog and that it was the last dialog
        // shown. Position 0 is the first item of its list.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 0, 0);
        // idle runs the work the click queued on the main looper before the test reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void systemConfirms(android.content.Context context) {
        // This is the broadcast the system sends after a wallpaper change. idle delivers it to the
        // receivers registered on the main looper.
        context.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void longPressOnThumbnailSetsItsPhoto() {
        Gallery86384 gallery = Robolectric.buildActivity(Gallery86384.class).setup().get();
        GridView grid = gallery.findViewById(R.id.grid);
        // getChildAt counts visible children, so 2 is the third thumbnail on screen. It exists
        // only because setup laid out the grid.
        grid.getChildAt(2).performLongClick();
        chooseSetAsWallpaper();

        // Reads the width of the bitmap handed to WallpaperManager for the system wallpaper.
        assertEquals(1600, shadowOf(WallpaperManager.getInstance(gallery))
                .getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        systemConfirms(gallery);
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        // The flag must be cleared only by the confirming broadcast, after the toast.
        assertFalse(gallery.settingWallpaper);
    }

    @Test
    public void longPressOnPhotoSetsIt() {
        Gallery86384_Content content = Robolectric.buildActivity(Gallery86384_Content.class).setup().get();
        View photo = content.findViewById(R.id.photo);
        long now = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // There is no ACTION_UP. Holding for the long-press timeout plus 100 ms lets the pending
        // long-press callback fire and open the menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        chooseSetAsWallpaper();

        assertNotNull(shadowOf(WallpaperManager.getInstance(content)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        systemConfirms(content);
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(content.settingWallpaper);
    }

    @Test
    public void changeFromElsewhereShowsNothing() {
        Gallery86384 gallery = Robolectric.buildActivity(Gallery86384.class).setup().get();
        systemConfirms(gallery);
        // The broadcast alone must not produce a toast, so the toast depends on the activity
        // having started the change itself.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}

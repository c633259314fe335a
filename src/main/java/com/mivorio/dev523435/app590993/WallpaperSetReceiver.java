/*
 * Broadcast receiver for the gallery grid activity. When a broadcast arrives while its
 * settingWallpaper flag is true, a long toast confirms the wallpaper and onWallpaperSet is called;
 * otherwise nothing happens.
 */
package com.mivorio.dev523435.app590993;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperSetReceiver extends BroadcastReceiver {
    final Gallery86384 gallery;

    WallpaperSetReceiver(final Gallery86384 gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (gallery.settingWallpaper) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            gallery.onWallpaperSet();
        }
    }
}

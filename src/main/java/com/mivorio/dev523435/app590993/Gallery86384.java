/*
 * Shows the thumbnail grid and reacts to it. A tap goes through GalleryItemClickListener, and a
 * long press opens a context menu whose one item sets that cell's photo as the wallpaper.
 * settingWallpaper is raised when the wallpaper service accepts a photo and lowered in
 * onWallpaperSet. The wallpaper-changed receiver is registered in onCreate and unregistered in
 * onDestroy, so the two calls must stay paired.
 */
package com.mivorio.dev523435.app590993;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The start screen: a grid of thumbnails. A tap opens the photo, a long press offers it as the
 * wallpaper.
 */
public final class Gallery86384 extends Activity {
    /**
     * Pixel size read once from resources in onCreate; it is zero until then.
     */
    int thumbnailSize = 0;
    boolean settingWallpaper = false;
    private final WallpaperSetReceiver wallpaperReceiver = new WallpaperSetReceiver(this);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery);
        thumbnailSize = getResources().getDimensionPixelSize(R.dimen.thumbnail_size);

        final GridView grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(new GridThumbnailAdapter(this, this));
        grid.setOnItemClickListener(new GalleryItemClickListener(this));
        // Needed so a long press on a cell opens the menu with an AdapterContextMenuInfo, which
        // onContextItemSelected casts to.
        registerForContextMenu(grid);

        new NoAdsBanner().show(this, (ViewGroup) findViewById(R.id.banner), SwipeDirection.UP);
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(wallpaperReceiver);
        super.onDestroy();
    }

    @Override
    public void onCreateContextMenu(final ContextMenu menu, final View view, final ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        menu.add(R.string.set_as_wallpaper);
    }

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        // The thumbnail's full photo becomes the wallpaper.
        final int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
        // The position indexes the photo_files array, so the array's order must match the grid's
        // order.
        final String photo = getResources().getStringArray(R.array.Gallery86384_photo_files)[position];
        // For example, an entry photo_01.png gives the asset path
        // Gallery86384/gallery_590993_523435_86384/photo_01.png.
        settingWallpaper = setAssetWallpaper(this, "Gallery86384/gallery_590993_523435_86384/" + photo);
        return true;
    }

    void onWallpaperSet() {
        settingWallpaper = false;
    }

    /**
     * Hands the asset to the wallpaper service, which confirms with ACTION_WALLPAPER_CHANGED.
     * False if the asset could not be read or set.
     */
    static boolean setAssetWallpaper(final Context context, final String assetPath) {
        // An IOException from opening, setting or closing returns false; the finally closes the
        // stream whether or not setStream succeeds.
        try {
            final InputStream stream = context.getAssets().open(assetPath);
            try {
                WallpaperManager.getInstance(context).setStream(stream);
            } finally {
                stream.close();
            }
            return true;
        } catch (final IOException e) {
            return false;
        }
    }
}

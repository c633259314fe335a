/*
 * Hosts a ViewPager of photo pages from PhotoPagerAdapter. Pages take their text state from
 * visible when they are made, and toggleVisible pushes each change to the pages already made.
 * setWallpaper reuses Gallery86384.setAssetWallpaper, and settingWallpaper stays raised until
 * onWallpaperSet runs. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.mivorio.dev523435.app590993;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

/**
 * The photo screen: pages through the photos, starting at the "index_position" extra.
 */
public final class Gallery86384_Content extends FragmentActivity {
    // Whether the pages show their title and caption.
    boolean visible = true;
    // Handed on to every page; this build has one mode.
    int displayMode = 0;
    boolean settingWallpaper = false;
    private PhotoPagerAdapter adapter;
    private final WallpaperSetContentReceiver wallpaperReceiver = new WallpaperSetContentReceiver(this);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content);

        adapter = new PhotoPagerAdapter(this, getSupportFragmentManager());
        final ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);
        // Without the extra the pager opens at page 0; a grid tap on cell 2 passes 2.
        pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));

        new NoAdsBanner().show(this, (ViewGroup) findViewById(R.id.banner), SwipeDirection.UP);
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(wallpaperReceiver);
        super.onDestroy();
    }

    // Flips title and caption on the live pages; pages made later start from visible.
    final void toggleVisible() {
        visible = !visible;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null from getFragment means there is no live page at that index, and it is
            // skipped.
            final PhotoViewerFragment page = (PhotoViewerFragment) adapter.getFragment(i);
            if (page != null) {
                page.setTextVisible(visible);
            }
        }
    }

    final void setWallpaper(final String assetPath) {
        // True only when the stream reached the wallpaper service.
        settingWallpaper = Gallery86384.setAssetWallpaper(this, assetPath);
    }

    void onWallpaperSet() {
        settingWallpaper = false;
    }
}

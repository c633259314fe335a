/*
 * Supplies the photo viewer pages for a ViewPager. The page count is the length of the photo file
 * array. Each page is a PhotoViewerFragment built from the file, title and caption at that
 * position, plus the activity's visible flag and display mode. instantiateItem records each live
 * fragment in a position-keyed map of weak references so that getFragment can reach it, and
 * destroyItem clears that reference when the page is torn down.
 */
package com.mivorio.dev523435.app590993;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager Adapter class
 *
 */
public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
    final Gallery86384_Content content;
    /**
     * Weak references let released fragments be collected, and an entry that has been cleared or
     * collected makes getFragment return null.
     */
    private Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<>();

    public PhotoPagerAdapter (final Gallery86384_Content content, final FragmentManager fragmentManager) {
        super(fragmentManager);
        this.content = content;
    }

    public final Fragment getFragment(final int position) {
        final WeakReference<Fragment> ref = fragmentRefs.get(position);
        return ref != null ? ref.get() : null;
    }

    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        super.destroyItem(container, position, object);
        final WeakReference<Fragment> r = fragmentRefs.get(position);
        if (r != null) {
            r.clear();
        }
    }

    @Override
    public final int getCount() {
        // The array is read again from resources on each call.
        return content.getResources().getStringArray(R.array.Gallery86384_photo_files).length;
    }

    @Override
    public final Fragment getItem(final int position) {
        Fragment fragment = null;
        final Resources resources = content.getResources();
        if (resources != null) {
            final String[] photoFiles = resources.getStringArray(R.array.Gallery86384_photo_files);
            final String[] photoTitles = resources.getStringArray(R.array.Gallery86384_photo_titles);
            final String[] photoCaptions = resources.getStringArray(R.array.Gallery86384_photo_captions);
            // valid data?
            if (photoFiles != null && photoTitles != null && photoCaptions != null) {
                // The title and caption arrays must be at least as long as the file array, because
                // all three are indexed by the same position.
                final String assetPath = "Gallery86384/gallery_590993_523435_86384/" + photoFiles[position];
                fragment = PhotoViewerFragment.newInstance(assetPath, photoTitles[position], photoCaptions[position],
                        content.visible, content.displayMode);
            }
        }
        return fragment;
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        // The superclass can return a fragment it already holds instead of calling getItem, so the
        // map is refreshed here rather than in getItem.
        final Object object = super.instantiateItem(container, position);
        // check for valid object
        if (object != null) {
            final PhotoViewerFragment fragment = (PhotoViewerFragment)object;

            final WeakReference<Fragment> ref = fragmentRefs.get(position);
            // free old fragment if allocated - we have a new one
            if (ref != null) {
                ref.clear();
            }
            // enter to observe map
            fragmentRefs.put(position, new WeakReference<Fragment>(fragment));
        }
        return object;
    }
}

/*
 * Builds each page from its arguments bundle: newInstance stores the asset path, the texts, the
 * text state and the mode, and onCreateView reads them back to fill the views and load the bitmap.
 * Tap and long press both go to the host activity. That host must be a Gallery86384_Content,
 * because the page casts getActivity to it.
 */
package com.mivorio.dev523435.app590993;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * One photo page: the photo, which zooms and pans, with its title and caption. A tap shows or
 * hides the text on every page; a long press offers the photo as the wallpaper.
 */
public final class PhotoViewerFragment extends Fragment {
    private TextView title;
    private TextView caption;

    public static PhotoViewerFragment newInstance(final String assetPath, final String title, final String caption,
                                                  final boolean visible, final int displayMode) {
        final PhotoViewerFragment fragment = new PhotoViewerFragment();
        // Kept in the arguments rather than in fields, since the framework restores a fragment's
        // arguments when it recreates the fragment.
        final Bundle args = new Bundle();
        args.putString("assetPath", assetPath);
        args.putString("title", title);
        args.putString("caption", caption);
        args.putBoolean("visible", visible);
        args.putInt("displayMode", displayMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final View page = inflater.inflate(R.layout.photo_page, container, false);
        title = (TextView) page.findViewById(R.id.title);
        caption = (TextView) page.findViewById(R.id.caption);
        title.setText(args.getString("title"));
        caption.setText(args.getString("caption"));
        // The text starts in the state the activity had when this page was made.
        setTextVisible(args.getBoolean("visible"));

        final ImageViewTouch photo = (ImageViewTouch) page.findViewById(R.id.photo);
        // A null bitmap from loadPhoto still goes through; the view then has nothing to fit and
        // shows no image.
        photo.setImage(loadPhoto(args.getString("assetPath")), null, true);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                ((Gallery86384_Content) getActivity()).toggleVisible();
            }
        });
        // Lets a long press on the photo open this fragment's context menu.
        registerForContextMenu(photo);
        return page;
    }

    private Bitmap loadPhoto(final String assetPath) {
        try {
            final InputStream stream = getActivity().getAssets().open(assetPath);
            try {
                // The finally closes the asset after decoding; an IOException from opening or
                // closing gives null.
                return BitmapSampler.decodeSampledBitmap(stream);
            } finally {
                stream.close();
            }
        } catch (final IOException e) {
            return null;
        }
    }

    /**
     * Needs onCreateView to have run, since it writes to the views found there.
     */
    final void setTextVisible(final boolean visible) {
        final int visibility = visible ? View.VISIBLE : View.GONE;
        title.setVisibility(visibility);
        caption.setVisibility(visibility);
    }

    @Override
    public void onCreateContextMenu(final ContextMenu menu, final View view, final ContextMenu.ContextMenuInfo menuInfo) {
        // The item carries its own listener, since every page would be asked about a selected item.
        menu.add(R.string.set_as_wallpaper).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            // The path comes from this page's arguments, so the menu acts on the long-pressed
            // photo, not on whichever page the pager shows.
            @Override
            public boolean onMenuItemClick(final MenuItem item) {
                ((Gallery86384_Content) getActivity()).setWallpaper(getArguments().getString("assetPath"));
                return true;
            }
        });
    }
}

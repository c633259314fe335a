package com.mivorio.dev523435.app590993;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewCallback implements DrawableCallback {
    // SoftReference to the image view
    private final SoftReference<ImageView> viewRef;
    // asset path to load
    private final String tag;

    /**
     * Creates a view callback for an image view and asset path. Holds a SoftReference
     * for the view to ensure memory is not leaked.
     * @param view the view to hold a reference to
     * @param tag the tag used to ensure the thumbnail still needs to be applied
     */
    public ImageViewCallback(final ImageView view, final String tag) {
        // A soft reference lets the view be collected. onLoaded then does nothing.
        viewRef = new SoftReference<>(view);
        this.tag = tag;
    }

    public final void onLoaded(final BitmapDrawable drawable) {
        final ImageView imageView = viewRef.get();
        if (imageView != null) {
            final Object object = imageView.getTag();
            // The drawable is applied only while the view's tag is still this path, compared
            // ignoring case. A cleared or different tag drops the result.
            if (object instanceof String) {
                final String tag = (String)object;
                if (tag.equalsIgnoreCase(this.tag)) {
                    imageView.setImageDrawable(drawable);
                    // must reset tag to clear this operation as still valid
                    imageView.setTag(null);
                }
            }
        }
    }
}

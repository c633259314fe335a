package com.mivorio.dev523435.app590993;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Grid of thumbnails listed in a string array resource. The images are loaded through ImageLoader,
 * possibly in the background.
 */
public final class GridThumbnailAdapter extends BaseAdapter {
    final Gallery86384 gallery;
    private final LayoutInflater inflater;
    private ImageLoader imageLoader = null;

    private Context context;
    int photoIndexResId = R.array.Gallery86384_photo_index_files;

    Resources resources;
    String[] photoIndexFiles;

    public GridThumbnailAdapter(final Gallery86384 gallery, final Context context) {
        this.gallery = gallery;
        resources = gallery.getResources();
        // Read once, so getCount is always this array's length.
        photoIndexFiles = resources.getStringArray(photoIndexResId);
        this.context = context;
        inflater = LayoutInflater.from(this.context);

        // create an image loader for the lifetime of this adapter
        imageLoader = ImageLoader.create(this.context);
    }

    public final int getCount() {
        return photoIndexFiles.length;
    }

    public final Object getItem(final int index) {
        // No item objects exist. Callers use the index, which is also the id.
        return null;
    }

    public final long getItemId(final int index) {
        return index;
    }

    public final View getView(final int index, final View view, final ViewGroup parent) {
        View resultView = null;
        // A negative index yields a null view.
        if (index >= 0) {
            if (view == null) {
                if (inflater != null) {
                    // Passing the parent with attachToRoot false gives the entry layout params
                    // from the grid without adding it yet.
                    resultView = inflater.inflate(R.layout.index_grid_entry, parent, false);
                    if (resultView != null) {
                        final ThumbnailHolder holder = new ThumbnailHolder();
                        holder.thumbnail = (ImageView) resultView.findViewById(R.id.thumbnail);
                        // setup params explicitly - else grid will add a spacer
                        // for the thumbnail "text"
                        holder.thumbnail.setLayoutParams(
                                new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));

                        // The holder is kept in the tag so a recycled view skips findViewById.
                        resultView.setTag(holder);
                    }
                }
            } else {
                resultView = view;
            }

            // must be valid
            if (resultView != null) {
                final ThumbnailHolder holder = (ThumbnailHolder)resultView.getTag();
                if (holder != null &&
                        (holder.thumbnail != null)) {
                    // index must be below photoIndexFiles.length. The path is put in the
                    // thumbnail's tag before loading, so a late callback for a recycled cell's old
                    // path no longer matches and is dropped.
                    final String assetPath = "Gallery86384/gallery_590993_523435_86384/" + photoIndexFiles[index];
                    // create a callback to be called when a thumbnail is ready -
                    // this view's main function is to initiate an image load
                    final ImageViewCallback callback = new ImageViewCallback(holder.thumbnail, assetPath);
                    // associate the view with our path
                    holder.thumbnail.setTag(assetPath);

                    // get a thumbnail for this path
                    // if not cached, we'll get null and be loading in the background
                    // on completion the callback will signal the update
                    final BitmapDrawable thumb = imageLoader.load(assetPath, callback);
                    // valid data
                    if (thumb != null) {
                        holder.thumbnail.setImageDrawable(thumb);
                        // initial load was not queued - reset tag such that no future in-queue updates will be done
                        holder.thumbnail.setTag(null);
                    }
                }
            }
        }
        // Null when inflation failed or the index was negative.
        return resultView;
    }
}

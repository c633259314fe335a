/*
 * Opens the photo viewer activity when a gallery grid item is tapped. It resolves the activity
 * class by name and passes the tapped index as the index_position extra.
 */
package com.mivorio.dev523435.app590993;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    final Gallery86384 gallery;

    GalleryItemClickListener(final Gallery86384 gallery) {
        this.gallery = gallery;
    }

    public final void onItemClick(final AdapterView adapterView, final View view, final int index, final long id) {
        try {
            // load the content activity by its class name
            final String photoViewClassName = "com.mivorio.dev523435.app590993.Gallery86384_Content";
            // If the class cannot be found, the exception is swallowed and the tap does nothing.
            final Class<?> photoViewClass = Class.forName(photoViewClassName);
            final Intent intent = new Intent(gallery, photoViewClass);
            // If a viewer instance is already in the task, it is brought forward and the
            // activities above it are closed, so no second viewer is stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", index);
            IntentLauncher.startIntent(gallery, intent);
        } catch (final ClassNotFoundException e) {
        }
    }
}

/*
 * Holds the thumbnail ImageView of a grid cell; it is stored as that cell's tag.
 */
package com.mivorio.dev523435.app590993;

import android.widget.ImageView;

final class ThumbnailHolder {
    ImageView thumbnail = null;
}

/*
 * Parcelable creator that ignores the parcel's contents and returns a default AudioItem, or
 * AudioItem arrays of the requested size.
 */
package com.mivorio.dev523435.app590993;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel src) {
        return new AudioItem();
    }

    @Override
    public final Object[] newArray(int size) {
        return new AudioItem[size];
    }
}

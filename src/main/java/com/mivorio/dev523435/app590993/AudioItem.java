/*
 * A Parcelable with no state: writeToParcel writes nothing and describeContents reports no file
 * descriptors, so reading it back needs no data.
 */
package com.mivorio.dev523435.app590993;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries nothing through a parcel: AudioItemCreator reads nothing back.
 */
final class AudioItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }
}

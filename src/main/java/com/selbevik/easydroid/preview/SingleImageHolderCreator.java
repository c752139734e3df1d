package com.selbevik.easydroid.preview;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds holders through the parcel constructor; newArray still yields a SingleImageHolder
 * array.
 */
public final class SingleImageHolderCreator implements Parcelable.Creator {
    @Override
    public SingleImageHolder createFromParcel(Parcel source) {
        return new SingleImageHolder(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new SingleImageHolder[size];
    }
}

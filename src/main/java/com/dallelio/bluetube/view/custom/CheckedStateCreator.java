/*
 * Parcelable creator that rebuilds EasydroidCheckableImageView.CheckedState from a parcel and
 * allocates typed arrays of it; CheckedState exposes it as its CREATOR.
 */
package com.dallelio.bluetube.view.custom;

import android.os.Parcel;
import android.os.Parcelable;

public final class CheckedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new EasydroidCheckableImageView.CheckedState(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EasydroidCheckableImageView.CheckedState[size];
    }
}

/*
 * Android Parcelable factory for MediaInfo: it rebuilds an info through MediaInfo's Parcel
 * constructor and allocates typed arrays.
 */
package com.dallelio.bluetube.model.db.tables;

import android.os.Parcel;
import android.os.Parcelable;

public final class MediaInfoCreator implements Parcelable.Creator<MediaInfo> {
    @Override // android.os.Parcelable.Creator
    public MediaInfo createFromParcel(Parcel parcel) {
        return new MediaInfo(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public MediaInfo[] newArray(int size) {
        return new MediaInfo[size];
    }
}

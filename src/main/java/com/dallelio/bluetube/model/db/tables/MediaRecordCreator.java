/*
 * Android Parcelable factory for MediaRecord: it rebuilds records, including child records read
 * through MediaRecord.CREATOR, and allocates typed arrays of the given size.
 */
package com.dallelio.bluetube.model.db.tables;

import android.os.Parcel;
import android.os.Parcelable;

public final class MediaRecordCreator implements Parcelable.Creator<MediaRecord> {
    @Override // android.os.Parcelable.Creator
    public MediaRecord createFromParcel(Parcel parcel) {
        return new MediaRecord(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public MediaRecord[] newArray(int size) {
        return new MediaRecord[size];
    }
}

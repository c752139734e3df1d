package com.selbevik.easydroid.preview;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.selbevik.easydroid.preview.interfaces.Previewable;

import java.util.Objects;

import unnamed.DefaultProviders;
import unnamed.Type;
import unnamed.ListItemHolder;

/**
 * Delegates the Previewable getters to data and returns empty strings when data is null.
 */
public class SingleImageHolder extends ListItemHolder
        implements Parcelable, Previewable {

    public static final Creator<SingleImageHolder> CREATOR = new SingleImageHolderCreator();

    public View view;

    public Rect imageRect;

    public Previewable data;

    @Override
    public Type getListItemType() {
        return DefaultProviders.INSTANCE;
    }

    @Override
    public String getPreviewImageUrl() {
        return (data != null) ? data.getPreviewImageUrl() : "";
    }

    @Override
    public String getPreviewVideoUrl() {
        return (data != null) ? data.getPreviewVideoUrl() : "";
    }

    @Override
    public String getPreviewImagePath() {
        return (data != null) ? data.getPreviewImagePath() : "";
    }

    @Override
    public String getFileName() {
        return (data != null) ? data.getFileName() : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the parcel constructor. view is not written, so it is null
        // after unparcelling.
        dest.writeParcelable(imageRect, flags);
        // data goes through Java serialization, so its runtime class must be serializable.
        dest.writeSerializable(data);
    }

    public SingleImageHolder(View view, Rect imageRect, Previewable data) {
        this.view = view;
        this.imageRect = imageRect;
        this.data = data;
    }

    public SingleImageHolder(Parcel in) {
        this.imageRect = in.readParcelable(Rect.class.getClassLoader());
        this.data = (Previewable) in.readSerializable();
    }

    @Override
    public String toString() {
        return "iu = " + getPreviewImageUrl() + ", vu = " + getPreviewVideoUrl() + ", ifp = " + getPreviewImagePath() + ", vfp = " + getFileName();
    }

    @Override
    public int getPreviewHash() {
        // Only the two URLs count, so holders that differ only in file paths hash alike.
        return Objects.hash(getPreviewImageUrl(), getPreviewVideoUrl());
    }
}

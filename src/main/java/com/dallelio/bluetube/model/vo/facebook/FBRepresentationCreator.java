/*
 * Serves as FBRepresentation's Parcelable creator, rebuilding instances through the Parcel
 * constructor and allocating typed arrays.
 */
package com.dallelio.bluetube.model.vo.facebook;

import android.os.Parcel;
import android.os.Parcelable;

public final class FBRepresentationCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel in) {
    return new FBRepresentation(in);
  }

  @Override
  public final Object[] newArray(int size) {
    return new FBRepresentation[size];
  }
}

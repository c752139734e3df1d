/*
 * Holds one media representation that Gson fills from snake_case JSON keys, and that can cross
 * Android Parcels or Java serialization. compareTo orders representations by descending bandwidth.
 * The order of fields written to a Parcel must match the order the Parcel constructor reads them.
 */
package com.dallelio.bluetube.model.vo.facebook;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FBRepresentation implements Comparable, Parcelable, Serializable {

  @SerializedName("representation_id")
  public String representationId;
  @SerializedName("codecs")
  public String codecs;
  @SerializedName("base_url")
  public String baseUrl;
  @SerializedName("bandwidth")
  public int bandwidth;
  @SerializedName("width")
  public int width;
  @SerializedName("height")
  public int height;
  @SerializedName("mime_type")
  public String mimeType;

  private static final long serialVersionUID = 1779220900321L;

  @Override
  public int compareTo(Object o) {
    FBRepresentation last = (FBRepresentation) o;
    // The arguments are reversed so that higher bandwidth sorts first: with this at 500 and the
    // other at 300, compare(300, 500) gives -1. A non-FBRepresentation argument throws
    // ClassCastException.
    return Integer.compare(last.bandwidth, bandwidth);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order here must match the reading constructor exactly; it is not the order in
    // which the fields are declared.
    dest.writeString(representationId);
    dest.writeString(mimeType);
    dest.writeString(codecs);
    dest.writeString(baseUrl);
    dest.writeInt(bandwidth);
    dest.writeInt(height);
    dest.writeInt(width);
  }

  public FBRepresentation() {
  }

  public FBRepresentation(Parcel in) {
    representationId = in.readString();
    mimeType = in.readString();
    codecs = in.readString();
    baseUrl = in.readString();
    bandwidth = in.readInt();
    height = in.readInt();
    width = in.readInt();
  }

  public static final Creator<FBRepresentation> CREATOR = new FBRepresentationCreator();
}

/*
 * Media post model that Gson fills through the serialized names and that can travel between
 * Android components as a Parcelable. The parcel carries only the strings, the timestamp, the view
 * count and the boolean flags. Dimensions, children, caption, owner and title are not written, so
 * they are null on any copy rebuilt from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class InstaMedia implements Parcelable {

    // region Fields

    @SerializedName("__typename")
    public String typeName;

    @SerializedName("id")
    public String mediaId;

    @SerializedName("shortcode")
    public String shortcode;

    @SerializedName("media_preview")
    public String mediaPreview;

    @SerializedName("display_url")
    public String displayUrl;

    @SerializedName("video_url")
    public String videoUrl;

    @SerializedName("comments_disabled")
    public boolean commentsDisabled;

    @SerializedName("dimensions")
    public MediaDimensions dimensions;

    @SerializedName("taken_at_timestamp")
    public long takenAtTimestamp;

    @SerializedName("video_view_count")
    public long videoViewCount;

    @SerializedName("is_video")
    public boolean isVideo;

    @SerializedName("caption_is_edited")
    public boolean captionIsEdited;

    @SerializedName("viewer_has_liked")
    public boolean viewerHasLiked;

    @SerializedName("is_ad")
    public boolean isAd;

    @SerializedName("edge_sidecar_to_children")
    public PostCarousel children;

    @SerializedName("edge_media_to_caption")
    public CaptionEdges caption;

    @SerializedName("owner")
    public InstaOwner owner;

    /** The post's title (IGTV); not parcelled. */
    @SerializedName("title")
    public String title;

    // endregion

    // region Constructors

    public InstaMedia() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: six strings, one byte, two
     * longs, then four bytes. Changing either method without the other shifts every later field.
     * Each byte becomes true when it is nonzero.
     */
    public InstaMedia(Parcel in) {
        typeName = in.readString();
        mediaId = in.readString();
        shortcode = in.readString();
        mediaPreview = in.readString();
        displayUrl = in.readString();
        videoUrl = in.readString();
        commentsDisabled = in.readByte() != 0;
        takenAtTimestamp = in.readLong();
        videoViewCount = in.readLong();
        isVideo = in.readByte() != 0;
        captionIsEdited = in.readByte() != 0;
        viewerHasLiked = in.readByte() != 0;
        isAd = in.readByte() != 0;
    }

    // endregion

    // region Creator

    public static final Creator<InstaMedia> CREATOR = new Creator<InstaMedia>() {
        @Override
        public InstaMedia createFromParcel(Parcel in) {
            return new InstaMedia(in);
        }

        @Override
        public InstaMedia[] newArray(int size) {
            return new InstaMedia[size];
        }
    };

    // endregion

    @Override
    public final int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeName);
        dest.writeString(mediaId);
        dest.writeString(shortcode);
        dest.writeString(mediaPreview);
        dest.writeString(displayUrl);
        dest.writeString(videoUrl);
        // Booleans are written as a single byte, 1 for true and 0 for false, to match the nonzero
        // test on read.
        dest.writeByte((byte) (commentsDisabled ? 1 : 0));
        dest.writeLong(takenAtTimestamp);
        dest.writeLong(videoViewCount);
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeByte((byte) (captionIsEdited ? 1 : 0));
        dest.writeByte((byte) (viewerHasLiked ? 1 : 0));
        dest.writeByte((byte) (isAd ? 1 : 0));
    }
}

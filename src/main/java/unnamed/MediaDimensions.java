package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Width and height of an Instagram media item, in pixels.
 */
public final class MediaDimensions {

    @SerializedName("height")
    public int height;

    @SerializedName("width")
    public int width;
}

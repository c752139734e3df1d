package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A schema.org VideoObject of an Article's "video" list.
 */
public final class VideoObject {

    @SerializedName("contentUrl")
    public String videoUrl;

    @SerializedName("thumbnailUrl")
    public String thumbnailUrl;
}

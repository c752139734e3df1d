package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One answer of the media API InstagramPostTask reads: the post's media items. */
public final class MediaResponse {

    @SerializedName("items")
    public List<MediaNode> items;
}

package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One item of an ItemBatch: its picture and, for a video, its video URL.
 */
public final class BatchEntry {

    @SerializedName("display_url")
    public String displayUrl;

    @SerializedName("video_url")
    public String videoUrl;
}

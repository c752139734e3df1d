package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One media item of Instagram's API answer: its image candidates, its video versions (best first)
 * and its shortcode.
 */
public final class MediaNode {

    @SerializedName("code")
    public String shortcode;

    @SerializedName("image_versions2")
    public CandidateList imageCandidates;

    @SerializedName("video_versions")
    public List<FeedResponse.VideoVersion> videoVersions;
}

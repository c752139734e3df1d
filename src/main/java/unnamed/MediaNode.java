package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One media item of Instagram's API answer: its image candidates, its video versions (best first),
 * its shortcode, and for a post its carousel items, caption and owner.
 */
public final class MediaNode {

    @SerializedName("code")
    public String shortcode;

    @SerializedName("image_versions2")
    public CandidateList imageCandidates;

    @SerializedName("video_versions")
    public List<FeedResponse.VideoVersion> videoVersions;

    /** The items of a carousel post, in order. */
    @SerializedName("carousel_media")
    public List<ChildNode> children;

    @SerializedName("caption")
    public CaptionEdges.Node captionNode;

    @SerializedName("user")
    public InstaOwner owner;
}

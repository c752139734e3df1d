package unnamed;

import com.google.gson.annotations.SerializedName;

/** One item of a carousel post in the media API's answer: its image and video candidates. */
public final class ChildNode {

    @SerializedName("code")
    public String shortcode;

    @SerializedName("image_versions2")
    public CandidateList displayCandidates;

    @SerializedName("video_versions2")
    public CandidateList videoCandidates;
}

/*
 * Gson-mapped article record whose fields bind to the JSON keys named in the annotations, with
 * toMedia turning it into an InstaMedia. The given shortcode and URLs are copied as they are, the
 * caption is built from articleBody, and an owner is set only when both author and its identifier
 * are present.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class Article {
    @SerializedName("video")
    public List<VideoObject> videos = new ArrayList<>();
    @SerializedName("articleBody")
    public String articleBody;
    @SerializedName("image")
    public List<ImageObject> images = new ArrayList<>();
    @SerializedName("headline")
    public String headline;
    @SerializedName("dateCreated")
    public String dateCreated;
    @SerializedName("dateModified")
    public String dateModified;
    @SerializedName("mainEntityOfPage")
    public PageReference mainEntityOfPage;
    @SerializedName("author")
    public Author author;
    @SerializedName("commentCount")
    public String commentCount;
    @SerializedName("identifier")
    public StructuredValue identifier;

    public final InstaMedia toMedia(String shortcode, String videoUrl, String displayUrl) {
        InstaMedia media = new InstaMedia();
        media.videoUrl = videoUrl;
        media.displayUrl = displayUrl;
        media.shortcode = shortcode;

        // A null articleBody is passed to CaptionEdges.of as is.
        media.caption = CaptionEdges.of(this.articleBody);
        // With no author, or an author without identifier, media.owner keeps InstaMedia's default
        // and the username is not set.
        if (this.author != null) {
            StructuredValue sv = this.author.identifier;
            if (sv != null) {
                media.owner = new InstaOwner();
                media.owner.username = sv.value;
            }
        }
        return media;
    }
}

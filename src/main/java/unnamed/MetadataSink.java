package unnamed;

import com.dallelio.bluetube.model.vo.facebook.FBRepresentation;

import java.util.ArrayList;
import java.util.List;

/**
 * What the page parsers found for a Facebook post. DocumentParser makes one per page, from the
 * page's HTML and URL, and every DocumentHandler writes into the same sink; MediaRecord then reads
 * its ids, picture, owner, text, video URLs and the separate video and audio representations.
 */
public final class MetadataSink {
    /** The URL of the parsed page. */
    public String url;
    /** The page's HTML as it was loaded. */
    public String pageData;

    public String objectId;
    public String picture;
    public String owner;
    public String ownerId;
    public String text;
    public String title;
    public String description;
    /** The content of the configured meta tag. */
    public String metaContent;
    public String imageUrl;
    public String thumbnailUrl;
    public String videoUrl;
    /** The second (HD) video URL, as the handlers find it; DocumentParser cleans it. */
    public String altVideoUrl;
    /** The HD video URL as MediaRecord reads it. */
    public String videoUrlHD;
    /** A further media URL found in the page (an audio or manifest URL). */
    public String extraUrl;
    /** The target of the page's redirect link, percent-decoded. */
    public String redirect;
    public List<FBRepresentation> representations = new ArrayList<>();

    public MetadataSink() {
    }

    public MetadataSink(String pageData, String url) {
        this.pageData = pageData;
        this.url = url;
    }

    public void setMetaContent(String metaContent) {
        this.metaContent = metaContent;
    }

    public void setTextContent(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }
}

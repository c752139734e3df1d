package unnamed;

import com.dallelio.bluetube.model.vo.facebook.FBRepresentation;

import java.util.ArrayList;
import java.util.List;

/**
 * What the page parsers found for a Facebook post: its ids, picture, owner, text, video URLs and
 * the separate video and audio representations.
 */
public final class MetadataSink {
    public String objectId;
    public String picture;
    public String owner;
    public String ownerId;
    public String text;
    public String videoUrl;
    public String videoUrlHD;
    public List<FBRepresentation> representations = new ArrayList<>();
}

package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * The owner id and the object id one Facebook post URL names, either as its "id" and
 * "story_fbid" (or "fbid") parameters or as a /OWNER/posts/OBJECT path. A part that names
 * neither leaves both null.
 */
public final class PostUrlParts {
    public String ownerId;
    public String objectId;

    public PostUrlParts(String part) {
        Uri uri = Uri.parse(part);
        if (!uri.isHierarchical()) {
            return;
        }
        ownerId = uri.getQueryParameter("id");
        objectId = uri.getQueryParameter("story_fbid");
        if (objectId == null) {
            objectId = uri.getQueryParameter("fbid");
        }
        List<String> segments = uri.getPathSegments();
        int posts = segments.indexOf("posts");
        if (posts > 0 && posts + 1 < segments.size()) {
            if (ownerId == null) {
                ownerId = segments.get(posts - 1);
            }
            if (objectId == null) {
                objectId = segments.get(posts + 1);
            }
        }
    }
}

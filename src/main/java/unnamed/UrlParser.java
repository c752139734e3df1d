package unnamed;

import android.net.Uri;

import com.dallelio.bluetube.model.parsers.url.SocialUrlType;

import java.util.List;

/**
 * Reads the kind of an Instagram URL (post, TV, reel, reel audio or story) and the shortcode or
 * story id it names.
 */
public final class UrlParser extends SocialUrlParser {
    /** The post's shortcode or story id; null when the URL names none. No initializer: parse runs in the super constructor. */
    public String shortCode;
    /** The user name the URL carries (/NAME/p/CODE, /stories/NAME/ID), or null. */
    public String username;

    public UrlParser(String url) {
        super(url);
    }

    @Override
    public SocialUrlType defaultUrlType() {
        return SocialUrlType.INSTA_UNKNOWN;
    }

    @Override
    public void parse() {
        Uri uri = Uri.parse(url);
        if (!uri.isHierarchical()) {
            return;
        }
        List<String> s = uri.getPathSegments();
        int n = s.size();
        // A user name may precede the kind, as in /NAME/p/CODE.
        for (int i = 0; i < n - 1; i++) {
            String kind = s.get(i);
            String before = i > 0 ? s.get(i - 1) : null;
            if ("p".equals(kind)) {
                set(SocialUrlType.INSTA_P, s.get(i + 1), before);
                return;
            } else if ("tv".equals(kind)) {
                set(SocialUrlType.INSTA_TV, s.get(i + 1), before);
                return;
            } else if (("reels".equals(kind) || "reel".equals(kind)) && "audio".equals(s.get(i + 1))) {
                if (i + 2 < n) {
                    set(SocialUrlType.INSTA_RL_AUD, s.get(i + 2), before);
                }
                return;
            } else if ("reel".equals(kind) || "reels".equals(kind)) {
                set(SocialUrlType.INSTA_RL, s.get(i + 1), before);
                return;
            } else if ("stories".equals(kind) && i + 2 < n) {
                set(SocialUrlType.INSTA_STR_UN_SID, s.get(i + 2), s.get(i + 1));
                return;
            } else if ("s".equals(kind)) {
                set(SocialUrlType.INSTA_STR_S_ENC_SID, uri.getQueryParameter("story_media_id"), before);
                return;
            }
        }
    }

    private void set(SocialUrlType type, String id, String user) {
        if (id != null && !id.isEmpty()) {
            this.urlType = type;
            this.resolvedId = id;
            this.shortCode = id;
            this.username = user;
        }
    }

    public SocialUrlType getType() {
        return getUrlType();
    }

    /** Whether the URL names an Instagram post, reel or story. */
    public boolean isValid() {
        return urlType != null;
    }
}

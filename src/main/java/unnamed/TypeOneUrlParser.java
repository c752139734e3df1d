/*
 * Sorts a Facebook URL by its path and query into one SocialUrlType and an id. The cases are
 * tested in a fixed order, and the first one that matches decides. A case that matches but finds
 * no id changes nothing. A URL that no case matches keeps whatever type and id it already had.
 */
package unnamed;

import android.net.Uri;

import com.dallelio.bluetube.model.parsers.url.SocialUrlType;

import java.util.List;

/**
 * Reads the kind of a Facebook URL and the id of the post, video, photo, reel or story it names.
 */
public final class TypeOneUrlParser extends SocialUrlParser {

    public TypeOneUrlParser(String url) {
        super(url);
    }

    @Override
    public SocialUrlType defaultUrlType() {
        return SocialUrlType.FB_UNKNOWN;
    }

    @Override
    public void parse() {
        Uri uri = Uri.parse(url);
        // getQueryParameter throws for opaque URIs such as mailto:, so those are left unparsed.
        if (!uri.isHierarchical()) {
            return;
        }
        List<String> s = uri.getPathSegments();
        int n = s.size();
        // An empty first segment keeps the equals tests below false without needing null checks.
        String first = n > 0 ? s.get(0) : "";
        String host = uri.getHost() == null ? "" : uri.getHost();
        // Order matters here. share/r and share/v come before plain share, and the fb.gg host test
        // comes after every first-segment case. videos/vb. comes before plain videos, so
        // /page/videos/vb.11/22 gives FB_VB_ONI_OBI with 22.
        if ("story.php".equals(first)) {
            set(SocialUrlType.FB_STR_FBID, uri.getQueryParameter("story_fbid"));
        } else if ("permalink.php".equals(first)) {
            set(SocialUrlType.FB_PLNK_STR_FBID, uri.getQueryParameter("story_fbid"));
        } else if ("photo.php".equals(first) || "photo".equals(first)) {
            set(SocialUrlType.FB_PTO_FBID, uri.getQueryParameter("fbid"));
        } else if ("watch".equals(first)) {
            // /watch/?v=123 gives FB_WCH_V_OID with 123; /watch/live/456 without v gives
            // FB_WCH_OID with 456.
            String v = uri.getQueryParameter("v");
            if (v != null) {
                set(SocialUrlType.FB_WCH_V_OID, v);
            } else if (n > 1) {
                set(SocialUrlType.FB_WCH_OID, s.get(n - 1));
            }
        } else if ("reel".equals(first) && n > 1) {
            set(SocialUrlType.FB_RL_OID, s.get(1));
        } else if ("share".equals(first) && n > 2 && "r".equals(s.get(1))) {
            set(SocialUrlType.FB_SHARE_R_IOD, s.get(2));
        } else if ("share".equals(first) && n > 2 && "v".equals(s.get(1))) {
            set(SocialUrlType.FB_SHARE_V_IOD, s.get(2));
        } else if ("share".equals(first) && n > 1) {
            set(SocialUrlType.FB_SHARE_IOD, s.get(n - 1));
        } else if (host.endsWith("fb.gg") && n > 0) {
            set(SocialUrlType.FB_GG_OID, s.get(n - 1));
        } else if ("groups".equals(first) && n > 3) {
            set(SocialUrlType.FB_GRP_ONI_OBI, s.get(3));
        } else if ("stories".equals(first) && n > 2) {
            set(SocialUrlType.FB_STR_ONI_OBI, s.get(2));
        } else if (n > 2 && "posts".equals(s.get(1))) {
            // This case is a second segment of posts, as in /page/posts/ID. An id starting with
            // pfbid gives FB_PFBID, and any other id gives FB_PST_OBI.
            String id = s.get(2);
            set(id.startsWith("pfbid") ? SocialUrlType.FB_PFBID : SocialUrlType.FB_PST_OBI, id);
        } else if (n > 3 && "videos".equals(s.get(1)) && s.get(2).startsWith("vb.")) {
            set(SocialUrlType.FB_VB_ONI_OBI, s.get(3));
        } else if (n > 2 && "videos".equals(s.get(1))) {
            set(SocialUrlType.FB_VD_OBI, s.get(n - 1));
        } else if (n > 2 && ("photos".equals(s.get(1)) || "a".equals(s.get(1)))) {
            set(SocialUrlType.FB_A_ONI_OBI, s.get(n - 1));
        } else if (n == 2 && isNumber(s.get(1))) {
            set(SocialUrlType.FB_ONI_OBI, s.get(1));
        } else if (n == 1 && isNumber(first)) {
            set(SocialUrlType.FB_OID, first);
        }
    }

    private void set(SocialUrlType type, String id) {
        if (id != null && !id.isEmpty()) {
            this.urlType = type;
            this.resolvedId = id;
        }
    }

    private static boolean isNumber(String text) {
        // Matches the whole string against one or more digits, so an empty segment or 12a is not a
        // number. Thus /page/123 gives FB_ONI_OBI and /123 gives FB_OID.
        return text.matches("\\d+");
    }
}

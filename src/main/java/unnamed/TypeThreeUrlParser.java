/*
 * Finds the first path segment equal to status and takes the segment after it as the tweet id. For
 * example, /name/status/123 gives index 1 and id 123.
 */
package unnamed;

import android.net.Uri;

import com.dallelio.bluetube.model.parsers.url.SocialUrlType;

import java.util.List;

/**
 * Reads the id of the tweet a Twitter URL (/NAME/status/ID) names.
 */
public final class TypeThreeUrlParser extends SocialUrlParser {

    public TypeThreeUrlParser(String url) {
        super(url);
    }

    @Override
    public SocialUrlType defaultUrlType() {
        return SocialUrlType.TWR_UNKNOWN;
    }

    @Override
    public void parse() {
        Uri uri = Uri.parse(url);
        if (!uri.isHierarchical()) {
            return;
        }
        List<String> s = uri.getPathSegments();
        int status = s.indexOf("status");
        // A URL that ends at status, or has no status segment, keeps its previous type and id.
        if (status >= 0 && status + 1 < s.size()) {
            this.urlType = SocialUrlType.TWR_STS_TWID;
            this.resolvedId = s.get(status + 1);
        }
    }
}

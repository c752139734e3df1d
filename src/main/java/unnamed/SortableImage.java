package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An image URL found in a page. Its prefix is the URL up to its last path segment, which images
 * of one gallery share; images sort by the pixel area a "WIDTHxHEIGHT" token in the URL names (0
 * without one), then by URL.
 */
public final class SortableImage implements Comparable<SortableImage> {
    private static final Pattern SIZE = Pattern.compile("(\\d+)x(\\d+)");

    public final String url;
    public final String prefix;
    public final long area;

    public SortableImage(String url) {
        this.url = url;
        int end = url == null ? -1 : url.indexOf('?');
        String path = end < 0 ? url : url.substring(0, end);
        this.prefix = path == null ? null : path.substring(0, path.lastIndexOf('/') + 1);
        long found = 0;
        if (path != null) {
            Matcher matcher = SIZE.matcher(path);
            while (matcher.find()) {
                try {
                    found = Long.parseLong(matcher.group(1)) * Long.parseLong(matcher.group(2));
                } catch (NumberFormatException e) {
                    found = 0;
                }
            }
        }
        this.area = found;
    }

    /** Only absolute http(s) URLs count. */
    public boolean isValid() {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    @Override
    public int compareTo(SortableImage other) {
        int byArea = Long.compare(area, other.area);
        return byArea != 0 ? byArea : String.valueOf(url).compareTo(String.valueOf(other.url));
    }
}

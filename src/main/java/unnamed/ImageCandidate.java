package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An image URL found in a page, with the size its URL names (as in ".../s640x640/..."); 0 x 0 when
 * it names none. Ordered by area, smallest first.
 */
public final class ImageCandidate implements Comparable<ImageCandidate> {
    private static final Pattern SIZE = Pattern.compile("[/_][sp](\\d+)x(\\d+)[/_.]");

    public final String url;
    public final int width;
    public final int height;

    public ImageCandidate(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public static ImageCandidate fromUrl(String url) {
        Matcher matcher = SIZE.matcher(url);
        if (matcher.find()) {
            return new ImageCandidate(url, Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)));
        }
        return new ImageCandidate(url, 0, 0);
    }

    @Override
    public int compareTo(ImageCandidate other) {
        return Integer.compare(width * height, other.width * other.height);
    }
}

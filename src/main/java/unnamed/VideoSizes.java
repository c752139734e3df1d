package unnamed;

import android.graphics.Point;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Video dimensions by URL, x the width and y the height. UrlPrefetchThread fills it; the player
 * reads it to tell vertical videos.
 */
public final class VideoSizes {
    public static final Map<String, Point> sizeMap = new ConcurrentHashMap<>();
}

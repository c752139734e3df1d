package unnamed;

import android.graphics.Point;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

/**
 * Reads the width and height of the video at url and stores them in VideoSizes.sizeMap. A URL
 * already there is not read again. Failures leave the map unchanged.
 */
public final class UrlPrefetchThread extends Thread {
    public final String url;

    public UrlPrefetchThread(String url) {
        this.url = url;
    }

    @Override
    public final void run() {
        if (url == null || VideoSizes.sizeMap.containsKey(url)) {
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.startsWith("http")) {
                retriever.setDataSource(url, new HashMap<>());
            } else {
                retriever.setDataSource(url);
            }
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (width != null && height != null) {
                int w = Integer.parseInt(width);
                int h = Integer.parseInt(height);
                // A video recorded sideways is shown turned, so its sides swap.
                if ("90".equals(rotation) || "270".equals(rotation)) {
                    int t = w;
                    w = h;
                    h = t;
                }
                VideoSizes.sizeMap.put(url, new Point(w, h));
            }
        } catch (Exception e) {
            // size stays unknown
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // ignored
            }
        }
    }
}

/*
 * Thin static wrappers that create or fill platform builders for content info, playback metrics
 * and track-change events, each a single call on the builder passed in.
 */
package unnamed;

import android.content.ClipData;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.ContentInfo;

public final class MetricsBuilderHelper {
    /**
     * i is passed as the ContentInfo source.
     */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int i) {
        ContentInfo.Builder builder;
        builder = new ContentInfo.Builder(clipData, i);
        return builder;
    }

    public static PlaybackMetrics.Builder setPlayerVersion(PlaybackMetrics.Builder builder) {
        // Always reports the fixed version string and returns the builder for chaining; the other
        // setters return nothing.
        return builder.setPlayerVersion("1.2.0-beta01");
    }

    public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long j) {
        builder.setNetworkBytesRead(j);
    }

    public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float f) {
        builder.setVideoFrameRate(f);
    }

    public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int i) {
        builder.setTrackChangeReason(i);
    }

    public static void setLanguage(TrackChangeEvent.Builder builder, String str) {
        builder.setLanguage(str);
    }

    public static void setTrackHeight(TrackChangeEvent.Builder builder, int i) {
        builder.setHeight(i);
    }
}

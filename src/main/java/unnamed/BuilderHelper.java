/*
 * Static pass-throughs for platform builders. One returns a new PlaybackErrorEvent.Builder, and
 * each setter forwards one argument to one setter on a PlaybackMetrics, TrackChangeEvent or
 * ContentInfo builder. The setters return void and drop the builder's own return value, so calls
 * through them cannot be chained. Callers must run on a platform level that provides these
 * classes.
 */
package unnamed;

import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.os.Bundle;
import android.view.ContentInfo;

/*
 * Static wrappers around media metrics and content info builder calls.
 */
public final class BuilderHelper {

    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder () {
        return new PlaybackErrorEvent.Builder();
    }

    public static void setStreamType(PlaybackMetrics.Builder builder, int streamType) {
        builder.setStreamType(streamType);
    }

    public static void setChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }

    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String containerMimeType) {
        builder.setContainerMimeType(containerMimeType);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int audioSampleRate) {
        builder.setAudioSampleRate(audioSampleRate);
    }
}

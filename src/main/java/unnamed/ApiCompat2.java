/*
 * Static helpers that each forward to one newer Android framework method: building playback
 * metrics, setting video frames played, track bitrate and content flags on builders, reading a
 * rounded corner from window insets, and requesting package checksums. They hold no state, so
 * calls can come in any order.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;


import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class ApiCompat2 {
    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static RoundedCorner getFirstRoundedCorner(WindowInsets insets) {
        // Asks for the corner at position 0. The platform returns null when no rounded corner is
        // reported there, so callers must handle null.
        return insets.getRoundedCorner(0);
    }

    public static void requestPackageChecksums(
            PackageManager manager,
            String packageName, ArrayList trustedInstallers,
            PackageManager.OnChecksumsReadyListener listener)
            throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Passing false leaves split APKs out. Results arrive later through the listener, not as a
        // return value. An unknown package surfaces as NameNotFoundException.
        manager.requestChecksums(packageName, false, 8, trustedInstallers, listener);
    }

    public static  void setFramesPlayed(PlaybackMetrics.Builder builder, int framesPlayed) {
        builder.setVideoFramesPlayed(framesPlayed);
    }

    public static  void setTrackBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}

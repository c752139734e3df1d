/*
 * Static one-line wrappers that forward to Android platform calls: a permission check, a fresh
 * AudioTrack builder, sizing one layer of a LayerDrawable, setting playback speed, and setting
 * alignment and text direction on a StaticLayout builder. Each method keeps no state and returns
 * whatever the wrapped call returns.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioTrack;
import android.media.PlaybackParams;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

/**
 * Utility class for adopting compatibility behavior across different API
 * versions.
 */
public final class ApiCompat {

	/**
	 * Returns the raw checkSelfPermission code, PackageManager.PERMISSION_GRANTED or
	 * PERMISSION_DENIED, not a boolean.
	 */
	public static int hasDeviceStatsPermission(Context context) {
		return context.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS");
	}

	public static AudioTrack.Builder newAudioTrackBuilder() {
		return new AudioTrack.Builder();
	}

	/** Sets the size of the layer at index 1. */
	public static void setLayerSize(LayerDrawable layerDrawable, int width, int height) {
		layerDrawable.setLayerSize(1, width, height);
	}

	public static void setPlaybackSpeed(PlaybackParams playbackParams, float speed) {
		playbackParams.setSpeed(speed);
	}

	public static void setLayoutAlignment(StaticLayout.Builder builder, Layout.Alignment align) {
		builder.setAlignment(align);
	}

	public static void setTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDir) {
		builder.setTextDirection(textDir);
	}
}

/*
 * Static helpers that each forward one call to an Android API object: hide a notification
 * channel's badge, set a job's battery-not-low requirement, clear a bitmap decode option, or
 * enable unbuffered-I/O detection.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.graphics.BitmapFactory;
import android.os.StrictMode;

public final class ApiWorkarounds {

  public static void disableBadge(NotificationChannel channel) {
    channel.setShowBadge(false);
  }

  @SuppressWarnings("unused")
  public static void setBatteryNotLowRequired(final JobInfo.Builder builder, final boolean batteryNotLow) {
    // The flag passes through unchanged; true makes the job wait until the battery is not low.
    builder.setRequiresBatteryNotLow(batteryNotLow);
  }

  public static void clearOutConfig(BitmapFactory.Options outOptions) {
    outOptions.outConfig = null;
  }

  public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder threadPolicyBuilder) {
    threadPolicyBuilder.detectUnbufferedIo();
  }
}

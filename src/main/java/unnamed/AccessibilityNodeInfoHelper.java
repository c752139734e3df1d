package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import j$.time.Duration;
import j$.time.TimeConversions;

public final class AccessibilityNodeInfoHelper {

  /**
   * The desugared Duration is converted to the platform type before the call.
   */
  public static void setContentChangeMinDuration(AccessibilityNodeInfo accessibilityNodeInfo, Duration duration) {
    accessibilityNodeInfo.setMinDurationBetweenContentChanges(TimeConversions.convert(duration));
  }
}

/*
 * Passes a minimum interval between content-change events straight to the given accessibility
 * node, as one static helper call.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

public final class AccessibilityNodeInfoHelper {

  public static void setContentChangeMinDuration(AccessibilityNodeInfo accessibilityNodeInfo, Duration duration) {
    accessibilityNodeInfo.setMinDurationBetweenContentChanges(duration);
  }
}

/*
 * Static helpers, each wrapping one platform call: a recommended accessibility timeout, a
 * WindowInsets builder seeded from existing insets, and removal of the notification delegate.
 */
package unnamed;

import android.app.NotificationManager;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityManager;

public final class PlatformCompat {
    public static int getRecommendedTimeout(AccessibilityManager accessibilityManager, int originalTimeout) {
        // May return a value other than originalTimeout when the user has set a timeout
        // preference.
        return accessibilityManager.getRecommendedTimeoutMillis(originalTimeout, 3);
    }

    public static WindowInsets.Builder createBuilder(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }
}

/*
 * Thin static wrappers around platform window-insets APIs for building animation bounds, setting
 * insets on a builder and changing system-bar appearance.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;

public final class InsetsHelper {
    public static WindowInsetsAnimation.Bounds newBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static void setInsets(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsets(type, insets);
    }

    public static void clearLightNavigationBars(WindowInsetsController controller) {
        // The mask covers only the light-navigation flag, so a value of 0 clears that flag and
        // leaves every other appearance flag untouched.
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}

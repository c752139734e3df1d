package unnamed;

import android.view.DisplayCutout;

/**
 * Keeps calls on {@link DisplayCutout} in a separate class.
 */
public final class DisplayCutoutHelper {
  /**
   * DisplayCutout requires API 28. The inset is read and then discarded.
   */
  public static void readSafeInsetBottom(DisplayCutout displayCutout) {
    displayCutout.getSafeInsetBottom();
  }
}

/*
 * Reads elevation-overlay settings from a Context once, at construction, and keeps them as
 * immutable fields: whether the overlay is enabled, the overlay, accent and surface colors, and
 * the display density.
 */
package unnamed;

import android.content.Context;

import com.dallelio.bluetube.R;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayConfig {

  /**
   * Math.round of 5.1000000000000005 gives 5, so the constant is 5.
   */
  public static final int ELEVATION_DP = (int) Math.round(5.1000000000000005);

  public final boolean elevationOverlayEnabled;

  public final int overlayColor;

  public final int accentColor;

  public final float density;

  public final int surfaceColor;

  public ElevationOverlayConfig(Context context) {
    // Falls back to false when the theme does not define the attribute; each color read below
    // falls back to 0 in the same way.
    this.elevationOverlayEnabled =
        MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);

    this.overlayColor =
        com.google.android.material.color.MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);

    this.accentColor =
        com.google.android.material.color.MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);

    this.surfaceColor = com.google.android.material.color.MaterialColors.getColor(context, R.attr.colorSurface, 0);

    this.density = context.getResources().getDisplayMetrics().density;
  }
}

/*
 * Adds a RectF bounds field to TextDecoration; the constructor hands paint and config to the
 * superclass.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RectF;

public class BoundedPaintDrawable extends TextDecoration {
  public final RectF bounds = new RectF();

  public BoundedPaintDrawable(Paint paint, IndicatorConfig indicatorConfig) {
    super(paint, indicatorConfig);
  }
}

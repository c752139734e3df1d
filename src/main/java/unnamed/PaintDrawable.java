/*
 * A concrete TextDecoration built from a Paint and an IndicatorConfig, adding nothing to its
 * parent.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintDrawable extends TextDecoration {
    public PaintDrawable(Paint paint, IndicatorConfig indicatorConfig) {
        super(paint, indicatorConfig);
    }
}

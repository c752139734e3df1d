package unnamed;

import android.graphics.Paint;

/**
 * Stand-in for PageIndicatorView's drawer base (com.rd is not served): keeps the paint and the
 * indicator that PaintDrawable and BoundedPaintDrawable draw with.
 */
public class TextDecoration {
    public final Paint paint;
    public final IndicatorConfig indicator;

    public TextDecoration(Paint paint, IndicatorConfig indicator) {
        this.paint = paint;
        this.indicator = indicator;
    }
}

/*
 * Span that sets a typeface loaded from the assets' fonts folder, with subpixel positioning, on
 * the paint for both measuring and drawing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws the spanned text in a font from the app's assets (assets/fonts/&lt;file name&gt;, as
 * FontUtils reads them).
 */
public final class CustomFontTypefaceSpan extends MetricAffectingSpan {
    public final Typeface typeface;

    public CustomFontTypefaceSpan(Context context, String fontFileName) {
        // Read once at construction rather than on each draw.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontFileName);
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        paint.setTypeface(typeface);
        // OR-ed in so the paint's other flags stay set.
        paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}

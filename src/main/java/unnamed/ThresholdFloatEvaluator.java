/*
 * Interpolates floats linearly, then snaps any result below 0.1 to zero; for example, 0 to 1 gives
 * 0 at fraction 0.05 and 0.5 at fraction 0.5.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class ThresholdFloatEvaluator implements TypeEvaluator {
    public final FloatEvaluator floatEvaluator = new FloatEvaluator();

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        float value = floatEvaluator.evaluate(fraction, (Float) startValue, (Float) endValue);
        // Negative results are also returned as zero.
        return Float.valueOf(value < 0.1f ? 0.0f : value);
    }
}

/*
 * Per-frame animator listener that copies the coordinate and reverse-coordinate animated values
 * into the ScaleUpAnimator's shared CoordinateValue, then forwards that value to the animator's
 * config if one is set.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class IndicatorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScaleUpAnimator indicator;

    public IndicatorAnimatorListener(ScaleUpAnimator scaleUpAnimator) {
        this.indicator = scaleUpAnimator;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ScaleUpAnimator scaleUpAnimator = indicator;
        // The animator must hold Integer values under both property names, or the unboxing here
        // fails.
        int i = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COORDINATE")).intValue();
        int i2 = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COORDINATE_REVERSE")).intValue();
        CoordinateValue value = scaleUpAnimator.value;
        value.coordinate = i;
        value.coordinateReverse = i2;
        AnimationFactory.AnimationConfig config = scaleUpAnimator.config;
        // With no config the value is still updated, but nothing is notified.
        if (config != null) {
            ((com.rd.a) config).b(value);
        }
    }
}

/*
 * Applies each animation frame's value as an equal X and Y scale on the holder's target view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedHolder holder;

    public ScaleAnimatorListener(AnimatedHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as ofFloat does, or this cast fails.
        float scale = (float) animation.getAnimatedValue();
        View view = holder.targetView;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}

package unnamed;

import android.animation.AnimatorSet;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Stand-in for PageIndicatorView's worm animation (com.rd is not served): an AnimatorSet whose
 * progress ProgressAnimator sets.
 */
public abstract class WormAnimator extends AnimatorWrapper<AnimatorSet> {
    public WormAnimator(AnimationFactory.AnimationConfig listener) {
        super(listener);
    }

    @Override
    public AnimatorSet createAnimator() {
        AnimatorSet animator = new AnimatorSet();
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }

    public abstract WormAnimator withProgress(float progress);
}

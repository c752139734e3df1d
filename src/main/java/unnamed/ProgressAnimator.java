/*
 * WormAnimator whose AnimatorSet is positioned by hand instead of being played. setProgress maps a
 * fraction of the whole duration onto each child ValueAnimator, offset by that child's start
 * delay.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

/**
 * Animator whose progress is set manually.
 */
public final class ProgressAnimator extends WormAnimator {
    public final SelectionState tracker = new SelectionState();

    public ProgressAnimator(AnimationFactory.AnimationConfig listener) {
        super(listener);
    }

    public final void setProgress(float progress) {
        if (this.animator != null) {
            // Example: with duration 350 and progress 0.5, playTime is 175 ms; a child with delay
            // 100 and duration 150 is set to 75 ms, and a child with delay 200 is set to 0.
            long playTime = (long) (progress * this.duration);
            // The casts require the animator to be an AnimatorSet whose children are all
            // ValueAnimators; any other type throws ClassCastException.
            int stepDurationAnimCount = ((AnimatorSet) animator).getChildAnimations().size();
            for (int i = 0; i < stepDurationAnimCount; i++) {
                ValueAnimator childAnim = (ValueAnimator) ((AnimatorSet) this.animator).getChildAnimations().get(i);
                // Clamp the play time to the range of this child animation
                long playTimeClamped = playTime - childAnim.getStartDelay();
                long childDuration = childAnim.getDuration();
                if (playTimeClamped > childDuration) {
                    playTimeClamped = childDuration;
                } else if (playTimeClamped < 0L) {
                    playTimeClamped = 0L;
                }
                boolean isTail = (i == stepDurationAnimCount - 1);
                // The last child is set only once its clamped time is above zero, so it is left
                // alone before it starts; earlier children are always set, and a child without
                // values is skipped.
                boolean playing = (isTail && playTimeClamped > 0) || !isTail;
                if (playing && childAnim.getValues() != null && childAnim.getValues().length > 0) {
                    childAnim.setCurrentPlayTime(playTimeClamped);
                }
            }
        }
    }

    @Override
    public final WormAnimator withProgress(float progress) {
        throw null;
    }
}

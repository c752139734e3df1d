package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The cycles of CircularProgressDrawable's animator: each repeat keeps the arc where it ended and
 * moves on to the next colour; the shrink pass that start() runs on a visible arc is followed by
 * normal cycles.
 */
public final class SpinnerAnimatorListener extends AnimatorListenerAdapter {
    public final CircularProgressDrawable drawable;
    public final CircularProgressDrawable.RingState ringState;

    public SpinnerAnimatorListener(CircularProgressDrawable drawable, CircularProgressDrawable.RingState ringState) {
        this.drawable = drawable;
        this.ringState = ringState;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        drawable.accumulatedProgress = 0.0f;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        drawable.applyTransformation(1.0f, ringState, true);
        ringState.startTrim = ringState.trimStart;
        ringState.endTrim = ringState.trimEnd;
        ringState.startRotation = ringState.rotation;
        ringState.setColorIndex((ringState.colorIndex + 1) % ringState.colors.length);
        if (drawable.rotationStart) {
            drawable.rotationStart = false;
            animator.cancel();
            animator.setDuration(1332L);
            animator.start();
            ringState.arrowShown = false;
        } else {
            drawable.accumulatedProgress += 1.0f;
        }
    }
}

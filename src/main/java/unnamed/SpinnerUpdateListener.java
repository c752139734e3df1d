/*
 * Runs once per animator frame: it reads the animator's float progress, has
 * CircularProgressDrawable set the ring's colour, arc and rotation for that progress, then
 * invalidates the drawable so the new state is drawn.
 */
package unnamed;

import android.animation.ValueAnimator;

/** Each frame of CircularProgressDrawable's animator: colour, arc and rotation for the progress, then a redraw. */
public final class SpinnerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircularProgressDrawable drawable;
    public final CircularProgressDrawable.RingState ringState;

    public SpinnerUpdateListener(CircularProgressDrawable drawable, CircularProgressDrawable.RingState ringState) {
        this.drawable = drawable;
        this.ringState = ringState;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float animator; any other value type throws ClassCastException.
        float progress = (Float) animation.getAnimatedValue();
        CircularProgressDrawable.updateCurrentColor(progress, ringState);
        drawable.applyTransformation(progress, ringState, false);
        drawable.invalidateSelf();
    }
}

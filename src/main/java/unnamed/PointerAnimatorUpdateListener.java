package unnamed;

import android.animation.ValueAnimator;

/**
 * Moves the demo pointer from its start point towards the switch as the animation runs, by the
 * animated fraction of (dx, dy).
 */
public final class PointerAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final OverlayPermissionFragment.PointerStepper stepper;
    public final int dx;
    public final int dy;

    public PointerAnimatorUpdateListener(OverlayPermissionFragment.PointerStepper stepper, int dx, int dy) {
        this.stepper = stepper;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        OverlayPermissionFragment fragment = stepper.fragment();
        float fraction = (float) animation.getAnimatedValue();
        fragment.pointerLayoutParams.leftMargin = fragment.pointerTargetPoint.x - (fragment.pointerImage.getWidth() / 2) + (int) (dx * fraction);
        fragment.pointerLayoutParams.topMargin = fragment.pointerTargetPoint.y - (fragment.pointerImage.getHeight() / 2) + (int) (dy * fraction);
        fragment.pointerImage.requestLayout();
    }
}

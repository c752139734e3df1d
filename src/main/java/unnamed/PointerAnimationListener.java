package unnamed;

import android.view.animation.Animation;

/**
 * When the pointer's tap pulse has played, the demo goes on to its next step.
 */
public final class PointerAnimationListener implements Animation.AnimationListener {
    public final OverlayPermissionFragment.PointerStepper stepper;

    public PointerAnimationListener(OverlayPermissionFragment.PointerStepper stepper) {
        this.stepper = stepper;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        stepper.advanceStep();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}

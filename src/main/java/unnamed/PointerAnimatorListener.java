package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the pointer has reached the switch, the demo goes on to its next step.
 */
public final class PointerAnimatorListener extends AnimatorListenerAdapter {
    public final OverlayPermissionFragment.PointerStepper stepper;

    public PointerAnimatorListener(OverlayPermissionFragment.PointerStepper stepper) {
        this.stepper = stepper;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        stepper.advanceStep();
    }
}

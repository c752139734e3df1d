package unnamed;

import android.view.animation.Animation;

/**
 * Helper class for dismissing the dialog when animation ends.
 *
 */
public final class DismissOnAnimationEnd implements Animation.AnimationListener {

    /** The dialog to dismiss. */
    public final EasyDialog dialog;

    /**
     * Instantiates a new dismiss on animation end.
     *
     * @param dialog the dialog to dismiss
     */
    public DismissOnAnimationEnd(DialogHost dialog) {
        // The host must also be an EasyDialog, or this cast throws ClassCastException.
        this.dialog = (EasyDialog) dialog;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Base dismiss is needed: EasyDialog.dismiss would start another scale animation.
        EasyDialog.callSuperDismiss(dialog);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}

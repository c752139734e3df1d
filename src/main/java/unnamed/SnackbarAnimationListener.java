/*
 * Forwards the end of an animation to the wrapped bar by calling its d method.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAnimationListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public SnackbarAnimationListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        bar.d();
    }

}

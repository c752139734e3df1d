/*
 * Animator listener for a transient bottom bar. On start it fades in one or two views inside the
 * bar's content layout; on end it calls the bar's d().
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarFadeInListener extends AnimatorListenerAdapter {

    // region Fields

    public final BaseTransientBottomBar bar;

    // endregion

    // region Constructors

    public SnackbarFadeInListener(final BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    // endregion

    // region Events

    @Override
    public final void onAnimationEnd(final Animator animator) {
        bar.d();
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        // The fade lasts bar.a and starts after a delay of bar.c minus bar.a, so it finishes at
        // bar.c. For example, c = 250 and a = 180 give a 70 ms delay and end at 250 ms.
        final SnackbarContentLayout contentLayout = (SnackbarContentLayout) bar.j;
        final int animationDuration = bar.c;
        final int fadeDuration = bar.a;
        // The view is set fully transparent before its alpha animation starts, so it cannot flash
        // at full opacity during the delay.
        contentLayout.a.setAlpha(0.0F);
        final long duration = fadeDuration;
        final TimeInterpolator interpolator = contentLayout.j;
        final long delay = animationDuration - fadeDuration;
        contentLayout.a.animate().alpha(1.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(delay).start();
        // The second view gets the same fade only when it is visible; otherwise its alpha is left
        // untouched.
        if (contentLayout.c.getVisibility() == View.VISIBLE) {
            contentLayout.c.setAlpha(0.0F);
            contentLayout.c.animate().alpha(1.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(delay).start();
        }
    }

    // endregion
}

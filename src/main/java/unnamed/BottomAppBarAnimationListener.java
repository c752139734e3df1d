/*
 * Animator listener that keeps a reference to a BottomAppBar; it overrides only the start callback
 * and leaves end, cancel and repeat as the adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimationListener extends AnimatorListenerAdapter {

    // region Fields

    public final BottomAppBar bar;

    // endregion

    // region Constructors

    public BottomAppBarAnimationListener(final BottomAppBar bar) {
        this.bar = bar;
    }

    // endregion

    @Override
    public final void onAnimationStart(final Animator animation) {
        throw null;
    }

}

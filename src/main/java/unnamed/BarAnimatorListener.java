/*
 * Animator listener bound to one bar that calls the bar's c() when an animation ends. On Android
 * this end callback also follows a cancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class BarAnimatorListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar<?> barView;

    public BarAnimatorListener(@NonNull BaseTransientBottomBar<?> barView, int pressOver) {
        this.barView = barView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        barView.c();
    }
}

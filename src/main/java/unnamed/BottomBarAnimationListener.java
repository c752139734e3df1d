/*
 * Ends a BottomAppBar menu animation: on a normal finish it applies any pending menu item and then
 * hands the ActionMenuView, target translation and fab flag to the bar's B. A cancel sets a flag,
 * and the end callback that Android still delivers afterwards then does nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.Menu;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomBarAnimationListener extends AnimatorListenerAdapter {
    public final ActionMenuView menuView;
    public final int newActionMenuViewTranslationX;
    public boolean isCancelled;
    public final BottomAppBar bar;
    public final boolean menuAnimatingWithFabShowHide;

    public BottomBarAnimationListener(
            BottomAppBar bar,
            ActionMenuView menuView,
            int targetAmount,
            boolean menuAnimatingWithFabShowHide) {
        this.bar = bar;
        this.menuView = menuView;
        this.newActionMenuViewTranslationX = targetAmount;
        this.menuAnimatingWithFabShowHide = menuAnimatingWithFabShowHide;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        isCancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!isCancelled) {
            // pendingAction is captured before n0 is reset to Menu.NONE, so B still learns that a
            // menu change was applied in this callback.
            boolean pendingAction = bar.n0 != Menu.NONE;
            if (bar.n0 != Menu.NONE) {
                int menuItem = bar.n0;
                // n0 is reset before the menu is cleared and k is called, so the pending item is
                // used once even if a later callback runs.
                bar.n0 = Menu.NONE;
                bar.getMenu().clear();
                bar.k(menuItem);
            }
            bar.B(menuView, newActionMenuViewTranslationX, menuAnimatingWithFabShowHide,
                    pendingAction);
        }
    }
}

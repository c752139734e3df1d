/*
 * Insets listener that copies the bottom, left and right system window insets into three fields of
 * the given bottom bar, calls its f method, and returns the same insets it received.
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarInsetsListener implements WindowInsetsListener {
    public final BaseTransientBottomBar bar;

    public SnackbarInsetsListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(
            View view, WindowInsetsCompat insets) {
        bar.m = insets.getSystemWindowInsetBottom();
        bar.n = insets.getSystemWindowInsetLeft();
        bar.o = insets.getSystemWindowInsetRight();
        bar.f();
        return insets;
    }
}

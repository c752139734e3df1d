package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Shows and hides one view with a fade. A hidden view ends with the visibility given to the
 * constructor (GONE unless told otherwise); a show or hide started while another runs takes
 * over from the current alpha.
 */
public final class ViewFadeHelper {
    public static final long FADE_DURATION = 300L;

    public final View view;
    public final int hiddenVisibility;

    public ViewFadeHelper(View view) {
        this(view, View.GONE);
    }

    public ViewFadeHelper(View view, int hiddenVisibility) {
        this.view = view;
        this.hiddenVisibility = hiddenVisibility;
    }

    /** Makes the view visible and fades it in. */
    public final void show() {
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(1f).setDuration(FADE_DURATION).start();
    }

    /** Fades the view out; at the end it takes the hidden visibility. */
    public final void hide() {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(FADE_DURATION)
                .withEndAction(() -> view.setVisibility(hiddenVisibility)).start();
    }

    /** Runs the given animation resource once on the view. */
    public final void play(int animationResId) {
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animationResId));
    }

    /** Stops any fade or animation running on the view, leaving it as it is now. */
    public final void stopAnimating() {
        view.animate().cancel();
        view.clearAnimation();
    }
}

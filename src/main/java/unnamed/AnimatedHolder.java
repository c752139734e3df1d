package unnamed;

import android.view.View;

/** The view that ScaleAnimatorListener scales. */
public final class AnimatedHolder {
    public final View targetView;

    public AnimatedHolder(View targetView) {
        this.targetView = targetView;
    }
}

package unnamed;

import android.view.View;

/** Holds the view an animation applies to. */
public class AnimatedHolder {
    public View targetView;
}

package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Keeps a view moved by offsetTop from where its layout put it (HeaderBehavior's offsets). */
public final class ViewOffsetHelper {
    public final View view;
    public int layoutTop;
    public int offsetTop;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    /** Notes where the layout put the view, then applies the offset again. */
    public void onViewLayout() {
        layoutTop = view.getTop();
        updateOffsets();
    }

    /** Moves the view so that its top lies offsetTop below its laid-out top. */
    public void updateOffsets() {
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.getTop() - layoutTop));
    }
}

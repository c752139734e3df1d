/*
 * Declares the nested-scroll callbacks, each with a scroll type: start and accept, pre-scroll with
 * a consumed array to fill, the scroll itself, and stop.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallbacks {
    boolean onStartNestedScroll(View child, View target, int axes, int type);

    void onNestedScrollAccepted(View child, View target, int axes, int type);

    void onStopNestedScroll(View target, int type);

    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);
}

package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A behavior that moves its view up or down by an offset that survives layouts (HeaderBehavior's
 * base). An offset set before the first layout is kept in tempTopBottomOffset until then.
 */
public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public ViewOffsetHelper viewOffsetHelper;
    public int tempTopBottomOffset = 0;

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        if (viewOffsetHelper == null) {
            viewOffsetHelper = new ViewOffsetHelper(child);
        }
        viewOffsetHelper.onViewLayout();
        if (tempTopBottomOffset != 0) {
            viewOffsetHelper.offsetTop = tempTopBottomOffset;
            viewOffsetHelper.updateOffsets();
            tempTopBottomOffset = 0;
        }
        return true;
    }

    public int getTopAndBottomOffset() {
        return viewOffsetHelper != null ? viewOffsetHelper.offsetTop : 0;
    }

    /** The offset a drag starts from. */
    public int getScrollingOffset() {
        return getTopAndBottomOffset();
    }
}

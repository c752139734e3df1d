/*
 * Computes tab indicator bounds and slides a drawable between two tabs: bounds are either the
 * tab's content box, at least 24dp wide and centred in the tab, or the whole view, and the slide
 * blends the left and right edges by a fraction.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBoundsHelper {
    public static RectF computeBounds(TabLayout tabLayout, View view) {
        if (view == null) {
            // A null view yields an empty rect at the origin.
            return new RectF();
        }
        if (!tabLayout.tabIndicatorFullWidth && (view instanceof TabLayout.TabView)) {
            TabLayout.TabView tabView = (TabLayout.TabView) view;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            int minWidth = (int) DimensionUtils.dpToPx(tabView.getContext(), 24);
            // Example: a tab from 100 to 300 with 40px of content, where 24dp comes to 48px, is
            // widened to 48 and spans 176 to 224.
            if (contentWidth < minWidth) {
                contentWidth = minWidth;
            }
            int centerX = (tabView.getLeft() + tabView.getRight()) / 2;
            int centerY = (tabView.getTop() + tabView.getBottom()) / 2;
            // Integer halving trims odd sizes: a content width of 49 gives a box 48 wide.
            int halfWidth = contentWidth / 2;
            int halfHeight = contentHeight / 2;
            return new RectF((float) (centerX - halfWidth), (float) (centerY - halfHeight), (float) (halfWidth + centerX), (float) (halfHeight + centerY));
        }
        return new RectF((float) view.getLeft(), (float) view.getTop(), (float) view.getRight(), (float) view.getBottom());
    }

    public void interpolateBounds(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        RectF startBounds = computeBounds(tabLayout, view);
        RectF endBounds = computeBounds(tabLayout, view2);
        int left = AnimationUtils.lerp(f, (int) startBounds.left, (int) endBounds.left);
        // Only the horizontal edges move; top and bottom come from the drawable's current bounds.
        int top = drawable.getBounds().top;
        int bottom = drawable.getBounds().bottom;
        int right = AnimationUtils.lerp(f, (int) startBounds.right, (int) endBounds.right);
        drawable.setBounds(left, top, right, bottom);
    }
}

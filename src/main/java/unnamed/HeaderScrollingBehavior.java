/*
 * CoordinatorLayout behavior that sizes and places a scrolling child relative to an AppBarLayout
 * header that subclasses find through findHeader. While measuring, it gives the child the
 * available height, adjusted for system window insets and the header height. While laying out, it
 * puts the child just below the header's bottom edge, optionally pulled up by overlap. Both passes
 * fall back to default handling when no header is found. The two Rect fields are scratch space
 * reused on every layout pass, and lastOffset records where the child ended up relative to the
 * header.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

import java.util.ArrayList;

public abstract class HeaderScrollingBehavior extends BaseBehavior<View> {

    public final Rect childBounds = new Rect();

    public final Rect resultBounds = new Rect();

    /**
     * Distance in pixels the child may be pulled up over the header; at 0 no shift is applied.
     */
    public int overlap;

    /**
     * Top of the placed child minus the header's bottom, taken before the overlap shift; reset to
     * 0 when there is no header.
     */
    public int lastOffset = 0;

    /**
     * Default constructor for instantiating HeaderScrollingBehaviors.
     */
    public HeaderScrollingBehavior() {}

    /**
     * Default constructor for inflating HeaderScrollingBehaviors from layout.
     *
     * @param context The {@link android.content.Context}.
     * @param attrs The {@link AttributeSet}.
     */
    public HeaderScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onMeasureChild(
            CoordinatorLayout parent,
            View child,
            int parentWidthMeasureSpec,
            int widthUsed,
            int parentHeightMeasureSpec) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // Only MATCH_PARENT and WRAP_CONTENT heights are re-measured; a fixed height returns false
        // so CoordinatorLayout measures the child itself.
        if (lp.height != ViewGroup.LayoutParams.MATCH_PARENT
                && lp.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            return false;
        }

        AppBarLayout header = findHeader(parent.d(child));
        if (header == null) {
            return false;
        }

        int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
        // A spec size of 0 falls back to the parent's current height; otherwise, when the header
        // fits system windows, the top and bottom insets are added back to the available height.
        if (availableHeight > 0) {
            if (ViewSupport.SystemWindows.fitsSystemWindows(header)) {
                WindowInsetsCompat insets = parent.getLastWindowInsets();
                if (insets != null) {
                    availableHeight += insets.getSystemWindowInsetTop() + insets.getSystemWindowInsetBottom();
                }
            }
        } else {
            availableHeight = parent.getHeight();
        }

        // With the default getHeaderHeight, the header height is added and then subtracted,
        // leaving the available height: with 1000 available and a 200 px header the child gets
        // 1000, while a SearchBar behavior keeps 1200 and is moved up by 200 instead.
        int height = availableHeight + getHeaderHeight(header);
        int headerHeight = header.getMeasuredHeight();

        if (this instanceof SearchBar.ScrollingViewBehavior) {
            // Under a SearchBar the child is shifted up by the header height instead of shrinking.
            child.setTranslationY(-headerHeight);
        } else {
            child.setTranslationY(0);
            height -= headerHeight;
        }

        // MATCH_PARENT measures the child at exactly this height; WRAP_CONTENT lets it use up to
        // this height.
        int heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(
                        height,
                        lp.height == ViewGroup.LayoutParams.MATCH_PARENT
                                ? View.MeasureSpec.EXACTLY
                                : View.MeasureSpec.AT_MOST);
        // Now measure the scrolling view with the correct height
        parent.q(child, parentWidthMeasureSpec, widthUsed, heightMeasureSpec);
        return true;
    }

    @Override
    public final void onLayoutChild(
            CoordinatorLayout parent,
            View child,
            int layoutDirection) {
        AppBarLayout header = findHeader(parent.d(child));
        if (header != null) {
            CoordinatorLayout.f lp = (CoordinatorLayout.f) child.getLayoutParams();
            Rect available = childBounds;
            int left = parent.getPaddingLeft() + lp.leftMargin;
            int top = header.getBottom() + lp.topMargin;
            int right = parent.getWidth() - parent.getPaddingRight() - lp.rightMargin;
            // The bottom edge adds the header's bottom to the parent's height, so the area reaches
            // past the parent by the header's offset instead of stopping at the parent's edge.
            int bottom =
                    parent.getHeight() + header.getBottom()
                            - parent.getPaddingBottom()
                            - lp.bottomMargin;
            available.set(left, top, right, bottom);
            WindowInsetsCompat parentInsets = parent.getLastWindowInsets();
            if (parentInsets != null
                    && ViewSupport.SystemWindows.fitsSystemWindows(parent)
                    && !ViewSupport.SystemWindows.fitsSystemWindows(child)) {
                // The parent handles insets but the child does not: inset it horizontally.
                available.left += parentInsets.getSystemWindowInsetLeft();
                available.right -= parentInsets.getSystemWindowInsetRight();
            }
            Rect out = resultBounds;
            // A zero value on the layout params is replaced by TOP | START before
            // GravityHelper.apply fits the child's measured size into the available area and
            // writes the result into out.
            GravityHelper.apply(
                    lp.c == 0 ? Gravity.TOP | Gravity.START : lp.c,
                    child.getMeasuredWidth(),
                    child.getMeasuredHeight(),
                    available,
                    out,
                    layoutDirection);

            int offset = 0;
            // The shift is overlap scaled by getOverlapRatio and clamped to 0..overlap: with
            // overlap 24 and ratio 0.5 the child moves up 12 px, and with the default ratio of 1
            // it moves up the full 24.
            if (overlap != 0) {
                float offsetRatio = getOverlapRatio(header);
                offset = ScreenUtils.clamp((int) (offsetRatio * overlap), 0, overlap);
            }

            child.layout(
                    out.left,
                    out.top - offset,
                    out.right,
                    out.bottom - offset);
            // Uses out.top before the shift, so with top gravity this equals the child's top
            // margin.
            lastOffset = out.top - header.getBottom();
        } else {
            // Without a header, let the parent lay the child out.
            parent.p(child, layoutDirection);
            lastOffset = 0;
        }
    }

    /**
     * Subclasses may override this to scale the overlap shift; the default of 1 applies all of it.
     */
    public float getOverlapRatio(View header) {
        return 1f;
    }

    /**
     * Height added to the available space while measuring; the default equals the header's
     * measured height, so it cancels the later subtraction.
     */
    public int getHeaderHeight(View header) {
        return header.getMeasuredHeight();
    }

    /**
     * Returns the header the child is placed against, or null, which sends both measuring and
     * layout to default handling.
     */
    public abstract AppBarLayout findHeader(ArrayList<View> dependencies);

}

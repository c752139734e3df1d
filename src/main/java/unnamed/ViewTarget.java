/*
 * Lets an image load target a View and find out what size to load at. getSize asks the nested
 * SizeDeterminer for width and height. If both are usable, the callback is answered at once;
 * otherwise it is queued and one pre-draw listener is registered. Each pre-draw rechecks the size
 * and, once it is usable, answers all queued callbacks, unregisters the listener and empties the
 * queue. The current request lives in a keyed view tag.
 */
package unnamed;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@Deprecated
public abstract class ViewTarget<T extends View, Z> extends BaseTarget<Z> {
    public final SizeDeterminer sizeDeterminer;
    public final T view;

    public static final class SizeDeterminer {
        /**
         * Shared by all instances: set on the first WRAP_CONTENT fallback to the longer side of
         * the default display and never recomputed, so a later rotation or display change is not
         * reflected.
         */
        public static Integer maxDisplayLength;
        /**
         * Callbacks still waiting for a usable size; getSize adds each callback at most once.
         */
        public final ArrayList<SizeReadyCallback> cbs = new ArrayList<>();
        /**
         * Set when getSize registers a listener and cleared when the size arrives or the load is
         * cleared; while it is set, getSize registers no other listener.
         */
        public SizeDeterminerLayoutChangeListener layoutListener;
        public final View view;

        public static final class SizeDeterminerLayoutChangeListener implements ViewTreeObserver.OnPreDrawListener {
            /**
             * A weak reference, so the view tree's listener list does not keep the determiner
             * alive; once the determiner is collected, the listener does nothing.
             */
            public final WeakReference<SizeDeterminer> sizeDeterminerRef;

            public SizeDeterminerLayoutChangeListener(SizeDeterminer sizeDeterminer) {
                this.sizeDeterminerRef = new WeakReference<>(sizeDeterminer);
            }

            @Override
            public final boolean onPreDraw() {
                SizeDeterminer sizeDeterminer = this.sizeDeterminerRef.get();
                if (sizeDeterminer != null) {
                    ArrayList<SizeReadyCallback> cbs = sizeDeterminer.cbs;
                    if (!cbs.isEmpty()) {
                        int width = sizeDeterminer.getViewWidthOrParam();
                        int height = sizeDeterminer.getViewHeightOrParam();
                        // A dimension counts as usable when it is positive or equal to
                        // Integer.MIN_VALUE; 0 and other negatives mean wait for the next
                        // pre-draw.
                        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                            // Iterates over a copy, so a callback that removes itself during
                            // onSizeReady cannot break the loop with a
                            // ConcurrentModificationException.
                            for (SizeReadyCallback sizeReady : new ArrayList<>(cbs)) {
                                sizeReady.onSizeReady(width, height);
                            }
                            ViewTreeObserver viewTreeObserver = sizeDeterminer.view.getViewTreeObserver();
                            if (viewTreeObserver.isAlive()) {
                                viewTreeObserver.removeOnPreDrawListener(sizeDeterminer.layoutListener);
                            }
                            sizeDeterminer.layoutListener = null;
                            cbs.clear();
                        }
                    }
                }
                // Always true, so this listener never cancels the pending draw.
                return true;
            }
        }

        public SizeDeterminer(View view) {
            this.view = view;
        }

        /**
         * Uses the layout-param height minus top and bottom padding, falling back to the measured
         * height; a missing LayoutParams counts as 0, which skips straight to the measured height.
         */
        public final int getViewHeightOrParam() {
            View view = this.view;
            int paddingTop = view.getPaddingTop();
            int paddingBottom = view.getPaddingBottom();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            paddingTop += paddingBottom;
            if (layoutParams != null) {
                paddingBottom = layoutParams.height;
            } else {
                paddingBottom = 0;
            }
            return getTargetDimen(view.getHeight(), paddingBottom, paddingTop);
        }

        /**
         * Same as the height version, using left and right padding and widths.
         */
        public final int getViewWidthOrParam() {
            View view = this.view;
            int paddingLeft = view.getPaddingLeft();
            int paddingRight = view.getPaddingRight();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            paddingLeft += paddingRight;
            if (layoutParams != null) {
                paddingRight = layoutParams.width;
            } else {
                paddingRight = 0;
            }
            return getTargetDimen(view.getWidth(), paddingRight, paddingLeft);
        }

        /**
         * Tries the layout-param size minus padding, then the measured size minus padding, then
         * the display's longer side for WRAP_CONTENT (-2), and otherwise returns 0 for unknown.
         * Example: params 200 and padding 20 give 180; MATCH_PARENT (-1) with a measured 500 and
         * padding 20 gives -21, so 480 is returned.
         */
        public final int getTargetDimen(int viewSize, int paramSize, int paddingSize) {
            int adjustedParamSize = paramSize - paddingSize;
            if (adjustedParamSize > 0) {
                return adjustedParamSize;
            }
            int adjustedViewSize = viewSize - paddingSize;
            if (adjustedViewSize > 0) {
                return adjustedViewSize;
            }
            View view = this.view;
            // WRAP_CONTENT with no pending layout: use the larger display dimension, computed once
            if (!view.isLayoutRequested() && paramSize == -2) {
                Context context = view.getContext();
                if (maxDisplayLength == null) {
                    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    com.bumptech.glide.util.Preconditions.checkNotNull(windowManager);
                    Display defaultDisplay = windowManager.getDefaultDisplay();
                    Point point = new Point();
                    defaultDisplay.getSize(point);
                    maxDisplayLength = Math.max(point.x, point.y);
                }
                // Padding is not subtracted from this display-sized fallback.
                return maxDisplayLength;
            }
            // A 0 result makes getSize queue the callback and makes onPreDraw keep waiting.
            return 0;
        }
    }

    public ViewTarget(T t) {
        com.bumptech.glide.util.Preconditions.checkNotNull(t);
        this.view = t;
        this.sizeDeterminer = new SizeDeterminer(t);
    }

    @Override
    public final void getSize(SizeReadyCallback callback) {
        SizeDeterminer sizeDeterminer = this.sizeDeterminer;
        int viewWidthOrParam = sizeDeterminer.getViewWidthOrParam();
        int viewHeightOrParam = sizeDeterminer.getViewHeightOrParam();
        boolean sizeKnown = true;
        // Same usability rule as onPreDraw; both dimensions must pass before anything is answered.
        if ((viewWidthOrParam <= 0 && viewWidthOrParam != Integer.MIN_VALUE) || (viewHeightOrParam <= 0 && viewHeightOrParam != Integer.MIN_VALUE)) {
            sizeKnown = false;
        }
        if (sizeKnown) {
            callback.onSizeReady(viewWidthOrParam, viewHeightOrParam);
            return;
        }
        if (!sizeDeterminer.cbs.contains(callback)) {
            sizeDeterminer.cbs.add(callback);
        }
        if (sizeDeterminer.layoutListener == null) {
            ViewTreeObserver viewTreeObserver = sizeDeterminer.view.getViewTreeObserver();
            sizeDeterminer.layoutListener = new SizeDeterminer.SizeDeterminerLayoutChangeListener(sizeDeterminer);
            viewTreeObserver.addOnPreDrawListener(sizeDeterminer.layoutListener);
        }
    }

    @Override
    public final void removeCallback(SizeReadyCallback callback) {
        // Only drops the callback; the listener stays registered and does nothing on later
        // pre-draws while the queue is empty.
        this.sizeDeterminer.cbs.remove(callback);
    }

    @Override
    public final void setRequest(Request request) {
        // Keyed by a dedicated id, so plain setTag data and other keyed tags on the view are left
        // alone.
        this.view.setTag(com.dallelio.bluetube.R.id.glide_custom_view_target_tag, request);
    }

    @Override
    public final Request getRequest() {
        Object tag = this.view.getTag(com.dallelio.bluetube.R.id.glide_custom_view_target_tag);
        if (tag == null) {
            return null;
        }
        if (tag instanceof Request) {
            return (Request) tag;
        }
        // Anything other than a Request under this key means something else was stored there, so
        // this fails instead of returning a wrong object.
        throw new IllegalArgumentException("You must not call setTag() on a view Glide is targeting");
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        // Dropping the callbacks means a cleared load is never told a size later; isAlive is
        // checked because removing a listener from an observer that is no longer alive throws.
        SizeDeterminer sizeDeterminer = this.sizeDeterminer;
        ViewTreeObserver viewTreeObserver = sizeDeterminer.view.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(sizeDeterminer.layoutListener);
        }
        sizeDeterminer.layoutListener = null;
        sizeDeterminer.cbs.clear();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Target for: ");
        stringBuilder.append(this.view);
        return stringBuilder.toString();
    }
}

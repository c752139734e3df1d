package com.selbevik.easydroid.preview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.dallelio.bluetube.R;

import unnamed.BackdropController;
import unnamed.BackgroundColorListener;
import unnamed.DragState;
import unnamed.PreviewActionListener;

/**
 * Hosts the draggable image wrapper. A vertical drag fades the backdrop with distance. Releasing
 * either snaps the image back to its origin or animates the dismissal and then closes the preview.
 */
public class ImageDraggingLayout extends RelativeLayout implements BackgroundColorListener {

    public static final int DEFAULT_FLAG = 0;

    public BackdropController backdrop;
    public PreviewActionListener listener;

    public ViewDragHelper dragHelper;

    public ImageView imageView;
    public FrameLayout imageWrapper;

    public FrameLayout.LayoutParams imageLayoutParams;
    public RelativeLayout.LayoutParams wrapperLayoutParams;

    public final DragState dragState = new DragState();

    public ImageDraggingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void animateDismiss(boolean force) {
        // An unknown image size would divide by zero in the aspect-fit step of the animation, so
        // the preview closes straight away instead.
        if (dragState.imageWidth == 0 || dragState.imageHeight == 0) {
            listener.close();
            return;
        }

        final int offset = imageWrapper.getTop() - dragState.originTop;
        // Drags shorter than a tenth of the height count as small: with height 2000 the limit is
        // 200 px, so a 150 px drag snaps back.
        boolean isSmallOffset = Math.abs(offset) < (dragState.height / 10);

        // Horizontal centre, the same value clampViewPositionHorizontal pins the wrapper to.
        int targetX = (dragState.width - dragState.imageWidth) / 2;
        int targetY = dragState.originTop;

        if (!force && isSmallOffset) {

            // A true result means motion is still pending; computeScroll keeps it going frame by
            // frame. Otherwise the top is set directly.
            if (dragHelper.settleCapturedViewAt(targetX, targetY)) {
                ViewCompat.postInvalidateOnAnimation(ImageDraggingLayout.this);
            } else {
                imageWrapper.setTop(targetY);
            }
            return;
        }

        // Folding the drag offset into the deltas cancels it out at the end: at dt 100, top is
        // topMargin minus the original delta, whatever the offset. At dt 0 the wrapper starts
        // where it was dropped.
        dragState.topMarginDelta += offset;
        dragState.bottomMarginDelta -= offset;

        // Alpha runs linearly from its current value to 0. From 180, at dt 50 it is 90.
        final int dif = dragState.alpha;
        final int dif1 = -dif;

        // The animated value is a percentage of the way through.
        ValueAnimator anim = ValueAnimator.ofFloat(0, 100);
        anim.setDuration(350);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float dt = (Float) valueAnimator.getAnimatedValue();

                int argb = Color.argb((int) (dif1 * dt / 100.0F + dif), 0, 0, 0);
                backdrop.colorListener.setColorOfBackground(argb);

                DragState state = backdrop.dragState;
                int left = (int) (state.leftMargin - state.leftMarginDelta * dt / 100.0F);
                int top = (int) (state.topMargin - state.topMarginDelta * dt / 100.0F);
                wrapperLayoutParams.setMargins(left, top + offset,
                        (int) (state.rightMargin - state.rightMarginDelta * dt / 100.0F),
                        (int) (state.bottomMargin - state.bottomMarginDelta * dt / 100.0F) - offset);

                // fit the image into the wrapper, keeping its aspect ratio
                Rect bounds = backdrop.bounds;
                // Example: a 1000x2000 image in 1000x1000 bounds gives 2.0, not below 1.0, so the
                // height is fixed and the width is derived. Multiplying before dividing keeps integer
                // precision.
                if ((float) state.imageHeight / bounds.height() < (float) state.imageWidth / bounds.width()) {
                    imageLayoutParams.width = imageWrapper.getWidth();
                    imageLayoutParams.height = imageLayoutParams.width * state.imageHeight / state.imageWidth;
                } else {
                    imageLayoutParams.height = imageWrapper.getHeight();
                    imageLayoutParams.width = imageLayoutParams.height * state.imageWidth / state.imageHeight;
                }
                imageWrapper.requestLayout();
            }
        });

        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a finished animation closes the preview; a cancelled one leaves it open.
                listener.close();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        anim.start();
    }

    /**
     * Only the vertical band is tested, with strict bounds, in screen coordinates. A touch beside
     * the image but level with it counts as on it.
     */
    public final boolean isTouchOnImage(MotionEvent event) {
        int[] xy = new int[2];
        imageView.getLocationOnScreen(xy);

        int top = xy[1];
        int bottom = top + imageView.getMeasuredHeight();

        int Y = (int) event.getRawY();

        return Y > top && Y < bottom;
    }

    @Override
    public void computeScroll() {
        // Drives the settle started in animateDismiss until it reports no more motion.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public void onFinishInflate() {
        // The inflated layout must contain these ids with these view types, or the casts fail.
        imageView = (ImageView) findViewById(R.id.img_photo);
        imageLayoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();

        imageWrapper = (FrameLayout) findViewById(R.id.layout_image_wrapper);
        wrapperLayoutParams = (RelativeLayout.LayoutParams) imageWrapper.getLayoutParams();

        // allow to drag only wrapper view
        ViewDragHelper.Callback callback = new DragCallback();
        dragHelper = ViewDragHelper.create(this, 1.0F, callback);
        super.onFinishInflate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Outside the image's band touches go to children; inside it, the drag helper decides.
        return isTouchOnImage(ev) && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        // Cached for centring, the dismissal threshold, the alpha fade and the drag range.
        dragState.width = w;
        dragState.height = h;
        super.onSizeChanged(w, h, oldW, oldH);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // keep handling touches while the image is being dragged (1) or settling (2)
        if (isTouchOnImage(event) || backdrop.dragState.state == 1 || backdrop.dragState.state == 2) {
            dragHelper.processTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setColorOfBackground(int color) {
        setBackgroundColor(color);
    }

    public final class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the wrapper can be captured; other children are never dragged.
            return child.getId() == R.id.layout_image_wrapper;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Vertical movement is unbounded in both directions.
            return top;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return (dragState.width - dragState.imageWidth) / 2;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // The flag is 0, so a release never forces dismissal and small drags snap back.
            animateDismiss(DEFAULT_FLAG != 0);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Repeated reports of the same state are ignored.
            if (state == dragState.state)
                return;

            dragState.state = state;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            DragState state = backdrop.dragState;
            int halfHeight = state.height / 2;
            // Alpha falls to 0 at half the height: with height 2000, a 500 px drag gives 127 and
            // so alpha 128. Height must be at least 2 or this divides by zero.
            state.alpha = Math.abs(top - state.originTop) * 255 / halfHeight;
            state.alpha = Math.max(0, 255 - Math.min(255, state.alpha));
            backdrop.colorListener.setColorOfBackground(Color.argb(state.alpha, 0, 0, 0));
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // The full layout height is the vertical drag range.
            return dragState.height;
        }
    }
}

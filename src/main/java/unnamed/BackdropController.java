package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.ViewGroup;

import com.selbevik.easydroid.preview.ImageDraggingLayout;

/**
 * Places a preview image in its dragging layout and keeps the numbers the drag and the dismissal
 * need. bounds is where the image was opened from, in screen coordinates; statusBarHeight turns
 * them into layout coordinates. The backdrop is black while the image rests and fades with its
 * alpha while the image moves.
 */
public final class BackdropController {
    public final ImageDraggingLayout layout;
    public final BackgroundColorListener colorListener;
    public final DragState dragState;
    public final Rect bounds;
    public final int statusBarHeight;

    public BackdropController(ImageDraggingLayout layout, DragState dragState, Rect bounds, int statusBarHeight) {
        this.layout = layout;
        this.colorListener = layout;
        this.dragState = dragState;
        this.bounds = bounds;
        this.statusBarHeight = statusBarHeight;
    }

    /**
     * Fits an image of the given size into the layout, centred, and works out the way back to
     * bounds. With animateIn the image first flies from bounds to its place while the backdrop
     * fades in. Before the layout has a size the work waits for the next pass.
     */
    public final void onImageReady(final int imageWidth, final int imageHeight, final boolean animateIn) {
        if (dragState.width == 0 || dragState.height == 0 || imageWidth == 0 || imageHeight == 0) {
            if (imageWidth != 0 && imageHeight != 0) {
                layout.post(new Runnable() {
                    @Override
                    public void run() {
                        onImageReady(imageWidth, imageHeight, animateIn);
                    }
                });
            }
            return;
        }
        final DragState state = dragState;
        float scale = Math.min((float) state.width / imageWidth, (float) state.height / imageHeight);
        state.imageWidth = Math.round(imageWidth * scale);
        state.imageHeight = Math.round(imageHeight * scale);

        state.leftMargin = (state.width - state.imageWidth) / 2;
        state.topMargin = (state.height - state.imageHeight) / 2;
        state.rightMargin = state.width - state.leftMargin - state.imageWidth;
        state.bottomMargin = state.height - state.topMargin - state.imageHeight;
        state.originTop = state.topMargin;

        // Each delta takes a resting margin to the matching edge of bounds.
        state.leftMarginDelta = state.leftMargin - bounds.left;
        state.topMarginDelta = state.topMargin - (bounds.top - statusBarHeight);
        state.rightMarginDelta = state.rightMargin - (state.width - bounds.right);
        state.bottomMarginDelta = state.bottomMargin - (state.height - (bounds.bottom - statusBarHeight));

        if (!animateIn) {
            rest();
            return;
        }
        ValueAnimator anim = ValueAnimator.ofFloat(0, 100);
        anim.setDuration(350);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float dt = (Float) valueAnimator.getAnimatedValue();
                // dt 0 is bounds, dt 100 the resting place.
                float left = (100 - dt) / 100.0F;
                state.alpha = (int) (255 * dt / 100.0F);
                colorListener.setColorOfBackground(Color.argb(state.alpha, 0, 0, 0));
                layout.wrapperLayoutParams.setMargins(
                        (int) (state.leftMargin - state.leftMarginDelta * left),
                        (int) (state.topMargin - state.topMarginDelta * left),
                        (int) (state.rightMargin - state.rightMarginDelta * left),
                        (int) (state.bottomMargin - state.bottomMarginDelta * left));
                layout.imageWrapper.requestLayout();
                if (dt >= 100) {
                    rest();
                }
            }
        });
        anim.start();
    }

    /**
     * The image at its resting place on a black backdrop.
     */
    public final void rest() {
        DragState state = dragState;
        state.alpha = 255;
        colorListener.setColorOfBackground(Color.argb(255, 0, 0, 0));
        layout.wrapperLayoutParams.setMargins(state.leftMargin, state.topMargin, state.rightMargin, state.bottomMargin);
        layout.imageLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layout.imageLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layout.imageWrapper.requestLayout();
    }
}

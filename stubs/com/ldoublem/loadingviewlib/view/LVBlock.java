/*
 * Stand-in for com.ldoublem.loadingviewlib.view.LVBlock (the ldoublem LoadingView library), which
 * the registry does not serve. Written from the app's calls only: a loading view inflated from
 * layouts that draws a 3 x 3 grid of blocks with one bright block running round the ring, with or
 * without a shadow under the blocks (isShadow), animated once startAnim is called.
 */
package com.ldoublem.loadingviewlib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class LVBlock extends View {

    /** Ring cells in walking order, as (column, row) of the 3 x 3 grid. */
    private static final int[][] RING = {{0, 0}, {1, 0}, {2, 0}, {2, 1}, {2, 2}, {1, 2}, {0, 2}, {0, 1}};

    private final Paint blockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean shadow = true;
    private float progress;
    private ValueAnimator animator;

    public LVBlock(Context context) {
        this(context, null);
    }

    public LVBlock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LVBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        blockPaint.setColor(Color.argb(110, 33, 150, 243));
        activePaint.setColor(Color.rgb(33, 150, 243));
        shadowPaint.setColor(Color.argb(60, 0, 0, 0));
    }

    /** Draws a shadow under each block, or not. */
    public void isShadow(boolean show) {
        shadow = show;
        invalidate();
    }

    /** Starts (or restarts) the running block; it loops until the view leaves the window. */
    public void startAnim() {
        stopAnimator();
        animator = ValueAnimator.ofFloat(0f, RING.length);
        animator.setDuration(1600L);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private void stopAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cell = Math.min(width, height) / 3f;
        if (cell <= 0f) {
            return;
        }
        float left = getPaddingLeft() + (width - cell * 3f) / 2f;
        float top = getPaddingTop() + (height - cell * 3f) / 2f;
        float gap = cell * 0.12f;
        float offset = shadow ? cell * 0.08f : 0f;
        int active = ((int) progress) % RING.length;
        for (int i = 0; i < RING.length; i++) {
            float x = left + RING[i][0] * cell + gap;
            float y = top + RING[i][1] * cell + gap;
            float size = cell - 2f * gap;
            if (shadow) {
                canvas.drawRect(x + offset, y + offset, x + size + offset, y + size + offset, shadowPaint);
            }
            canvas.drawRect(x, y, x + size, y + size, i == active ? activePaint : blockPaint);
        }
    }
}

package com.selbevik.easydriod.easydialog.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A check mark drawn as two bars: a short one (left) and a long one (right), tilted by 45
 * degrees. An animation changes leftRectWidth and rightRectWidth and invalidates the view; the
 * width limits below are the stages of that animation.
 */
public class SuccessTickView extends View {
    public final float rectThickness;
    public final float maxLeftRectWidth;
    public final float minLeftRectWidth;
    public final float finalLeftRectWidth;
    public final float maxRightRectWidth;
    public final float finalRightRectWidth;

    public float leftRectWidth;
    public float rightRectWidth;
    /** True while the left bar grows from its start; false once it shrinks or settles. */
    public boolean leftRectGrowMode;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public SuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        rectThickness = 3 * density;
        maxLeftRectWidth = 16 * density;
        minLeftRectWidth = 6 * density;
        finalLeftRectWidth = 10 * density;
        maxRightRectWidth = 28 * density;
        finalRightRectWidth = 22 * density;
        paint.setColor(Color.rgb(165, 220, 134));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.save();
        canvas.rotate(45, centerX, centerY);
        // Both bars meet at the corner of the tick, below and left of the centre.
        float cornerX = centerX - finalLeftRectWidth / 2f;
        float cornerY = centerY + finalRightRectWidth / 2f;
        // The left bar lies along the bottom and ends at the corner.
        rect.set(cornerX - leftRectWidth, cornerY - rectThickness, cornerX, cornerY);
        canvas.drawRect(rect, paint);
        // The right bar rises from the corner.
        rect.set(cornerX - rectThickness, cornerY - rightRectWidth, cornerX, cornerY);
        canvas.drawRect(rect, paint);
        canvas.restore();
    }
}

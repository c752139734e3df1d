/*
 * Draws an animated circular progress spinner: an arc on a ring, with an optional arrowhead, whose
 * trim, rotation and color all live in a shared RingState. The constructor attaches a repeating
 * 0-to-1 ValueAnimator, and its listeners receive both this drawable and the RingState.
 * applyTransformation turns a progress value into trim, rotation and color, and draw reads them
 * back. start snapshots the current arc and then runs either a 666 ms collapse phase or a reset
 * 1332 ms cycle. stop cancels the animator and zeroes the state.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class CircularProgressDrawable extends Drawable implements Animatable {
    public ValueAnimator animator;
    /**
     * Whole-canvas rotation in degrees, applied in draw around the bounds center. It is separate
     * from the ring's own rotation, which is a fraction of a turn.
     */
    public float rotation;
    public final Resources resources;
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final FastOutSlowInInterpolator PROGRESS_INTERPOLATOR = new FastOutSlowInInterpolator();
    /**
     * Palette with a single entry, so the blend in updateCurrentColor wraps back to the same
     * color.
     */
    public static final int[] DEFAULT_COLORS = {-16777216};
    public final RingState ringState = new RingState();
    /**
     * Added to progress before the 216-degree scaling, which offsets the canvas rotation of a
     * cycle.
     */
    public float accumulatedProgress = 0.0f;
    /**
     * Selects the collapse branch of applyTransformation; start sets it only when a visible arc
     * exists.
     */
    public boolean rotationStart = false;

    public CircularProgressDrawable(Context context) {
        // The getClass call throws if context is null, before getResources is reached.
        context.getClass();
        this.resources = context.getResources();
        // colors must be assigned before setColorIndex, because that method reads colors[index].
        this.ringState.colors = DEFAULT_COLORS;
        this.ringState.setColorIndex(0);
        RingState ringState = this.ringState;
        // The width is kept in the state for the radius math in draw and is also set on the paint
        // that strokes the arc.
        this.ringState.strokeWidth = 2.5f;
        ringState.strokePaint.setStrokeWidth(2.5f);
        invalidateSelf();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.addUpdateListener(new SpinnerUpdateListener(this, ringState));
        // The 0 to 1 progress loops until cancelled.
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        // Linear timing keeps progress uniform; the easing of the arc length comes from
        // PROGRESS_INTERPOLATOR inside applyTransformation.
        valueAnimator.setInterpolator(LINEAR_INTERPOLATOR);
        valueAnimator.addListener(new SpinnerAnimatorListener(this, ringState));
        this.animator = valueAnimator;
    }

    // Blends each ARGB channel towards the next color during the last quarter of the cycle.
    public static void updateCurrentColor(float progress, RingState ringState) {
        if (progress > 0.75f) {
            // For example, progress 0.875 gives fraction 0.5, so a channel going from 0 to 255
            // becomes 0 + (int)(255 * 0.5) = 127.
            float fraction = (progress - 0.75f) / 0.25f;
            int[] colors = ringState.colors;
            int index = ringState.colorIndex;
            int startColor = colors[index];
            // The modulo wraps the last palette entry to the first, so a one-color palette blends
            // into itself.
            int endColor = colors[(index + 1) % colors.length];
            int startAlpha = (startColor >> 24) & 255;
            int alphaPart = (startAlpha + ((int) ((((endColor >> 24) & 255) - startAlpha) * fraction))) << 24;
            int startRed = (startColor >> 16) & 255;
            int redPart = alphaPart | ((startRed + ((int) ((((endColor >> 16) & 255) - startRed) * fraction))) << 16);
            int startGreen = (startColor >> 8) & 255;
            int greenPart = redPart | ((startGreen + ((int) ((((endColor >> 8) & 255) - startGreen) * fraction))) << 8);
            int startBlue = startColor & 255;
            ringState.currentColor = greenPart | (startBlue + ((int) (fraction * ((endColor & 255) - startBlue))));
            return;
        }
        // Up to and including 0.75, the color is the current palette entry without blending.
        ringState.currentColor = ringState.colors[ringState.colorIndex];
    }

    public final void applyTransformation(float progress, RingState ringState, boolean lastFrame) {
        if (this.rotationStart) {
            updateCurrentColor(progress, ringState);
            // Next whole turn as a ring rotation target. For example, startRotation 0.5 gives
            // floor(0.625) + 1 = 1.0.
            float targetRotation = (float) (Math.floor(ringState.startRotation / 0.8f) + 1.0d);
            float startTrim = ringState.startTrim;
            float endTrim = ringState.endTrim;
            // trimStart moves linearly from startTrim at progress 0 to endTrim - 0.01 at progress
            // 1, collapsing the arc to a sliver while trimEnd stays put.
            ringState.trimStart = ((endTrim - 0.01f) - startTrim) * progress + startTrim;
            ringState.trimEnd = endTrim;
            float startRotation = ringState.startRotation;
            ringState.rotation = NumberUtils.blend(targetRotation, startRotation, progress, startRotation);
        } else if (progress != 1.0f || lastFrame) {
            float startRotation = ringState.startRotation;
            float startTrim = ringState.startTrim;
            FastOutSlowInInterpolator interpolator = PROGRESS_INTERPOLATOR;
            // First half: the head grows while the tail stays, so trimEnd goes from startTrim +
            // 0.01 to startTrim + 0.80. Second half: the head holds at startTrim + 0.79 while the
            // tail moves from startTrim - 0.01 to startTrim + 0.78, leaving an arc 0.01 of a turn
            // long.
            if (progress < 0.5f) {
                ringState.trimStart = startTrim;
                ringState.trimEnd = (interpolator.getInterpolation(progress / 0.5f) * 0.79f) + 0.01f + startTrim;
            } else {
                ringState.trimStart = (startTrim + 0.79f) - (((1.0f - interpolator.getInterpolation((progress - 0.5f) / 0.5f)) * 0.79f) + 0.01f);
                ringState.trimEnd = 0.79f + startTrim;
            }
            // Each cycle advances the ring by about 0.21 of a turn, and the canvas by 216 degrees
            // per unit of progress.
            ringState.rotation = (0.20999998f * progress) + startRotation;
            this.rotation = (progress + this.accumulatedProgress) * 216.0f;
        }
    }

    public final void setStrokeDimensions(float arrowScale, float strokeWidth, float arrowWidth, float arrowHeight) {
        // All arguments are density-independent values scaled to pixels. For example, density 2
        // with strokeWidth 3 gives a 6 px stroke.
        float density = this.resources.getDisplayMetrics().density;
        RingState ringState = this.ringState;
        float scaledStrokeWidth = strokeWidth * density;
        ringState.strokeWidth = scaledStrokeWidth;
        ringState.strokePaint.setStrokeWidth(scaledStrokeWidth);
        RingState ringState2 = this.ringState;
        ringState2.arrowScale = arrowScale * density;
        // Resets the current color to the first palette entry.
        ringState2.setColorIndex(0);
        RingState ringState3 = this.ringState;
        // Arrow sizes are truncated to whole pixels.
        ringState3.arrowWidth = (int) (arrowWidth * density);
        ringState3.arrowHeight = (int) (arrowHeight * density);
    }

    public final void setSizeType(int size) {
        // Size 0 selects the larger preset; any other value selects the smaller one.
        if (size == 0) {
            setStrokeDimensions(11.0f, 3.0f, 12.0f, 6.0f);
        } else {
            setStrokeDimensions(7.5f, 2.5f, 10.0f, 5.0f);
        }
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        RingState ringState = this.ringState;
        RectF arcBounds = ringState.arcBounds;
        float arrowScale = ringState.arrowScale;
        // When arrowScale is positive, the radius is half the stroke plus arrowScale. Otherwise
        // the ring fills the bounds minus the larger of half the arrow width and half the stroke:
        // bounds 100x80 with arrowWidth 10 and stroke 4 give 40 - 5 = 35.
        float radius = (ringState.strokeWidth / 2.0f) + arrowScale;
        if (arrowScale <= 0.0f) {
            radius = (Math.min(bounds.width(), bounds.height()) / 2.0f) - Math.max((ringState.arrowWidth * ringState.arrowScaleFactor) / 2.0f, ringState.strokeWidth / 2.0f);
        }
        arcBounds.set(bounds.centerX() - radius, bounds.centerY() - radius, bounds.centerX() + radius, bounds.centerY() + radius);
        // Trim and rotation are fractions of a turn; multiplying by 360 gives degrees, so the
        // sweep equals (trimEnd - trimStart) * 360.
        float startAngle = (ringState.trimStart + ringState.rotation) * 360.0f;
        float sweepAngle = ((ringState.trimEnd + ringState.rotation) * 360.0f) - startAngle;
        Paint paint = ringState.strokePaint;
        paint.setColor(ringState.currentColor);
        paint.setAlpha(ringState.alpha);
        float inset = ringState.strokeWidth / 2.0f;
        // The rectangle is inset by half the stroke for the inner circle, then outset by the same
        // amount, so the arc is drawn on the original bounds.
        arcBounds.inset(inset, inset);
        canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(), arcBounds.width() / 2.0f, ringState.circlePaint);
        float outset = -inset;
        arcBounds.inset(outset, outset);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
        if (ringState.arrowShown) {
            Path path = ringState.arrowPath;
            // The path is created once with even-odd filling and is reset on later frames instead
            // of being reallocated.
            if (path == null) {
                ringState.arrowPath = new Path();
                ringState.arrowPath.setFillType(Path.FillType.EVEN_ODD);
            } else {
                path.reset();
            }
            float arrowRadius = Math.min(arcBounds.width(), arcBounds.height()) / 2.0f;
            float halfArrowWidth = (ringState.arrowWidth * ringState.arrowScaleFactor) / 2.0f;
            // A triangle whose base is arrowWidth * arrowScaleFactor wide and whose tip lies
            // arrowHeight * arrowScaleFactor below the base.
            ringState.arrowPath.moveTo(0.0f, 0.0f);
            ringState.arrowPath.lineTo(ringState.arrowWidth * ringState.arrowScaleFactor, 0.0f);
            ringState.arrowPath.lineTo((ringState.arrowWidth * ringState.arrowScaleFactor) / 2.0f, ringState.arrowHeight * ringState.arrowScaleFactor);
            // The base is centered on the ring's rightmost point and shifted down by half the
            // stroke.
            ringState.arrowPath.offset((arcBounds.centerX() + arrowRadius) - halfArrowWidth, arcBounds.centerY() + (ringState.strokeWidth / 2.0f));
            ringState.arrowPath.close();
            Paint arrowPaint = ringState.arrowPaint;
            arrowPaint.setColor(ringState.currentColor);
            arrowPaint.setAlpha(ringState.alpha);
            canvas.save();
            // Rotating by the arc's end angle moves the arrow from the ring's right edge to the
            // head of the arc.
            canvas.rotate(startAngle + sweepAngle, arcBounds.centerX(), arcBounds.centerY());
            canvas.drawPath(ringState.arrowPath, arrowPaint);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getAlpha() {
        return this.ringState.alpha;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -3 is the value of PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override // android.graphics.drawable.Animatable
    public final boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        this.ringState.alpha = alpha;
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        // Only the arc's paint receives the filter; arrowPaint and circlePaint keep their own
        // settings.
        this.ringState.strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Animatable
    public final void start() {
        // The animator is cancelled first, so the snapshot below is taken from the state the
        // previous run left behind.
        this.animator.cancel();
        this.ringState.startTrim = this.ringState.trimStart;
        this.ringState.endTrim = this.ringState.trimEnd;
        this.ringState.startRotation = this.ringState.rotation;
        // If the arc still has length, a short collapse phase runs from that snapshot. Otherwise
        // everything restarts from zero with the full cycle duration.
        if (this.ringState.endTrim != this.ringState.startTrim) {
            this.rotationStart = true;
            this.animator.setDuration(666L);
            this.animator.start();
            return;
        }
        this.ringState.setColorIndex(0);
        this.ringState.startTrim = 0.0f;
        this.ringState.endTrim = 0.0f;
        this.ringState.startRotation = 0.0f;
        this.ringState.trimStart = 0.0f;
        this.ringState.trimEnd = 0.0f;
        this.ringState.rotation = 0.0f;
        this.animator.setDuration(1332L);
        this.animator.start();
    }

    @Override // android.graphics.drawable.Animatable
    public final void stop() {
        // Cancels the animation, hides the arrow, and zeroes the rotation, trims and color index,
        // so the next draw shows an empty ring.
        this.animator.cancel();
        this.rotation = 0.0f;
        if (this.ringState.arrowShown) {
            this.ringState.arrowShown = false;
        }
        this.ringState.setColorIndex(0);
        this.ringState.startTrim = 0.0f;
        this.ringState.endTrim = 0.0f;
        this.ringState.startRotation = 0.0f;
        this.ringState.trimStart = 0.0f;
        this.ringState.trimEnd = 0.0f;
        this.ringState.rotation = 0.0f;
        invalidateSelf();
    }

    /**
     * Mutable drawing state shared by the drawable and its animator listeners. The start fields
     * hold snapshots taken by start, and trimStart, trimEnd and rotation hold the values the
     * current frame draws.
     */
    public static final class RingState {
        public Path arrowPath;
        public float arrowScale;
        public float arrowScaleFactor = 1.0f;
        public int arrowWidth;
        public int arrowHeight;
        public int colorIndex;
        public int[] colors;
        public int currentColor;
        public int alpha = 255;
        public float startTrim = 0.0f;
        public float endTrim = 0.0f;
        public float trimStart = 0.0f;
        public float trimEnd = 0.0f;
        public float rotation = 0.0f;
        public float strokeWidth = 5.0f;
        public final RectF arcBounds = new RectF();
        public final Paint strokePaint = new Paint();
        public final Paint arrowPaint = new Paint();
        public final Paint circlePaint = new Paint();
        public float startRotation = 0.0f;
        public boolean arrowShown = false;

        public RingState() {
            // Square caps and stroke style give the arc its flat ends; the arrow is drawn as a
            // filled, anti-aliased shape.
            this.strokePaint.setStrokeCap(Paint.Cap.SQUARE);
            this.strokePaint.setAntiAlias(true);
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.arrowPaint.setStyle(Paint.Style.FILL);
            this.arrowPaint.setAntiAlias(true);
            this.circlePaint.setColor(0);
        }

        /**
         * colors must already be set, and index must be in range, or the array access throws.
         */
        public final void setColorIndex(int index) {
            this.colorIndex = index;
            this.currentColor = this.colors[this.colorIndex];
        }
    }
}

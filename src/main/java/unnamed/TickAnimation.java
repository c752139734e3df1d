/*
 * Drives the two rectangles of the tick view through three time windows, setting their widths and
 * invalidating the view in each. At times of 0.54 or below no branch runs, and the widths keep
 * whatever values they last had.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.selbevik.easydriod.easydialog.utils.SuccessTickView;

/**
 * WHAT: {@link TickAnimation} is designed to draw the tick progressively.
 */
public final class TickAnimation extends Animation {

    // region Fields

    public final SuccessTickView tickView;

    // endregion

    // region Constructors

    public TickAnimation(SuccessTickView tickView) {
        this.tickView = tickView;
    }

    // endregion

    // region Animation Callbacks

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {

        super.applyTransformation(interpolatedTime, transformation);

        final double time = interpolatedTime;

        // Window (0.54, 0.7]: the left rectangle grows linearly from 0 to its maximum over 0.16 of
        // the time. At 0.62 it is 0.08 / 0.16 = half of the maximum.
        if (0.54 < time && 0.7 >= time) {
            ///
            /// Draw small part of tick
            ///

            tickView.leftRectGrowMode = true;
            tickView.leftRectWidth = ((interpolatedTime - 0.54f) / 0.16f) * tickView.maxLeftRectWidth;

            // The right rectangle starts at 0.65 and reaches its maximum at 0.84. At 0.7 it is
            // 0.05 / 0.19, about 26% of the maximum.
            if (0.65 < time) {
                //Draw large part of tick
                tickView.rightRectWidth = ((interpolatedTime - 0.65f) / 0.19f) * tickView.maxRightRectWidth;
            }

            tickView.invalidate();
        } else if (0.7 < time && 0.84 >= time) {
            tickView.leftRectGrowMode = false;
            // Window (0.7, 0.84]: the left rectangle shrinks from its maximum toward 0 and is
            // clamped at the minimum; at 0.77 the raw value is half the maximum. The right
            // rectangle keeps the same formula and reaches its full maximum at 0.84.
            tickView.leftRectWidth = (1f - (interpolatedTime - 0.7f) / 0.14f) * tickView.maxLeftRectWidth;

            if (tickView.leftRectWidth < tickView.minLeftRectWidth) {
                tickView.leftRectWidth = tickView.minLeftRectWidth;
            }
            tickView.rightRectWidth = ((interpolatedTime - 0.65f) / 0.19f) * tickView.maxRightRectWidth;
            tickView.invalidate();
        } else if (0.84 < time && 1f >= interpolatedTime) {
            tickView.leftRectGrowMode = false;

            // Progress runs from 0 to 1 over (0.84, 1]. The left width moves from the minimum to
            // its final value, and the right width from the maximum to its final value. At 0.92
            // both are halfway.
            final float progress = (interpolatedTime - 0.84f) / 0.16f;
            tickView.leftRectWidth = tickView.minLeftRectWidth +
                    (tickView.finalLeftRectWidth - tickView.minLeftRectWidth)
                            * progress;
            tickView.rightRectWidth = tickView.finalRightRectWidth + (1f - progress) * (tickView.maxRightRectWidth - tickView.finalRightRectWidth);

            tickView.invalidate();
        }
    }

    // endregion
}

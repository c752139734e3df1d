/*
 * Wraps a CornerSize and shifts its size by a fixed offset; nested wrappers collapse at
 * construction, so equals and hashCode compare the base delegate and the summed offset.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

import com.google.android.material.shape.CornerSize;

/**
 * A Shape that wraps another Shape and adds (or subtracts) an offset value, never measuring
 * below zero.
 */
public final class OffsetShape implements CornerSize {
  public final CornerSize delegate;
  public final float offset;

  public OffsetShape(float offset, CornerSize delegate) {
    // Offset 4 over a wrapper of -2 around a base stores offset 2 with the base as delegate, so
    // delegate is never an OffsetShape.
    while (delegate instanceof OffsetShape) {
      OffsetShape offsetShape = (OffsetShape) delegate;
      delegate = offsetShape.delegate;
      offset += offsetShape.offset;
    }
    this.delegate = delegate;
    this.offset = offset;
  }

  @Override
  public final float getCornerSize(RectF box) {
    // With offset -5 and a delegate size of 3, the sum -2 is clamped to 0.
    return Math.max(0, delegate.getCornerSize(box) + offset);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OffsetShape)) {
      return false;
    }
    OffsetShape that = (OffsetShape) o;
    return this.delegate.equals(that.delegate) && this.offset == that.offset;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{this.delegate, this.offset});
  }
}

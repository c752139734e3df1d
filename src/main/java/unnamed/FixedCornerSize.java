/*
 * Corner size that ignores the bounds it is given and always returns one fixed value, with
 * equality and hashing based on that value so instances of equal size compare equal.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

import com.google.android.material.shape.CornerSize;

public final class FixedCornerSize implements CornerSize {

    public final float size;

    public FixedCornerSize(final float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return size;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof FixedCornerSize)) {
            return false;
        }

        FixedCornerSize other = (FixedCornerSize) obj;
        // Uses primitive float comparison, so a NaN size equals only the same instance, which the
        // identity check above catches.
        return size == other.size;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{size});
    }
}

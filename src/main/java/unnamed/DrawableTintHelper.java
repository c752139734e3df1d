/*
 * Static helpers that prepare a drawable for tinting, read a ColorStateList back from a color
 * drawable, and apply or clear a single tint color. They branch on the API level, because API 21
 * gets a color filter and earlier versions get an extra mutate.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableTintHelper {
    /**
     * Returns null for a null drawable. With a tint list it returns a mutated DrawableCompat
     * wrapper and sets the mode only when one is given. Without a tint list it returns the same
     * drawable, mutated only below API 23.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
        boolean needsMutate = Build.VERSION.SDK_INT < 23;
        Drawable result = null;
        if (drawable == null) {
            return result;
        } else if (tint != null) {
            Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
            result = wrapped;
            if (tintMode != null) {
                DrawableCompat.setTintMode(wrapped, tintMode);
                result = wrapped;
            }

            return result;
        } else {
            result = drawable;
            if (needsMutate) {
                drawable.mutate();
            }
        }
        return result;
    }

    /**
     * A list comes back only for a plain ColorDrawable, or for a ColorStateListDrawable on API 29
     * and up; any other drawable gives null.
     */
    public static ColorStateList getColorStateFromDrawable(Drawable drawable) {
        ColorStateList colorStateList;
        if (drawable instanceof ColorDrawable) {
            colorStateList = ColorStateList.valueOf(((ColorDrawable)drawable).getColor());
        } else if (Build.VERSION.SDK_INT >= 29 && drawable instanceof ColorStateListDrawable) {
            colorStateList = ((ColorStateListDrawable)drawable).getColorStateList();
        } else {
            colorStateList = null;
        }
        return colorStateList;
    }

    public static void setDrawableTint(Drawable drawable, int color) {
        // A color of 0 counts as no color and clears the tint. API 21 alone uses a SRC_IN color
        // filter instead of the DrawableCompat tint calls.
        int hasColor = color != 0 ? 1 : 0;
        if (Build.VERSION.SDK_INT == 21) {
            if (hasColor != 0) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            } else {
                drawable.setColorFilter(null);
            }
        } else if (hasColor != 0) {
            DrawableCompat.setTint(drawable, color);
        } else {
            DrawableCompat.setTintList(drawable, null);
        }

    }
}

/*
 * Two static pass-throughs: one sets tappable-element insets on a WindowInsets.Builder, the other
 * records a CoordinatorLayout's styleable attribute data with coordinatorLayoutStyle as the
 * default attribute and no default style resource.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dallelio.bluetube.R;

public final class CompatUtils {


    public static void setTappableInsets(WindowInsets.Builder builder, Insets of) {
        builder.setTappableElementInsets(of);
    }

    public static void saveStyleable(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray) {
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, R.attr.coordinatorLayoutStyle, 0);
    }


}

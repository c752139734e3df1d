package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.dallelio.bluetube.R;

public final class ThemeOverlayWrapper {

    /** Attributes holding the normal theme to use */
    public static final int[] themeAttrs = new int[] {android.R.attr.theme, R.attr.theme};
    /** Attribute holding the material theme overlay to use */
    public static final int[] overlayAttrs = new int[] {R.attr.materialThemeOverlay};

    /**
     * Wraps the given context with a new {@link ThemeOverlayContext} if a material theme overlay is
     * specified. Otherwise returns the given context.
     */
    public static Context wrapWithThemeOverlay(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Obtain the theme overlay if it is specified
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        // A resource id of 0 means no overlay was given, and the context is returned unwrapped.
        int themeOverlay = a.getResourceId(0, 0);
        a.recycle();

        // Skipping an identical overlay keeps repeated inflation from stacking the same wrapper.
        boolean alreadyWrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlay;
        if (themeOverlay == 0 || alreadyWrapped) {
            return context;
        }

        // Apply the theme overlay for Material Components themes
        ContextThemeWrapper wrapped = new ContextThemeWrapper(context, themeOverlay);

        // Apply the theme given by the theme attributes
        a = context.obtainStyledAttributes(attrs, themeAttrs);
        int androidTheme = a.getResourceId(0, 0);
        int androidAttrTheme = a.getResourceId(1, 0);
        a.recycle();
        // Indices follow themeAttrs: android:theme wins, and the app theme attribute is used only
        // when it is 0.
        int materialTheme = androidTheme != 0 ? androidTheme : androidAttrTheme;
        if (materialTheme != 0) {
            // Applied with force after the overlay, so these values override overlay values for
            // shared attributes.
            wrapped.getTheme().applyStyle(materialTheme, true);
        }

        return wrapped;
    }
}

/*
 * Resolves two static platform values when the class loads: whether the device runs API 27 or
 * later, and a reflective handle to View's hidden computeFitSystemWindows(Rect, Rect), or null
 * when the lookup throws NoSuchMethodException. isViewVisible returns true only when ViewCompat
 * reports layout direction 1, which is right-to-left.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.core.view.ViewCompat;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

public final class FitSystemWindowsHelper {

    public static final boolean sdkAtLeast27 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    // Hidden View method, looked up reflectively; null when it is not present.
    public static final Method computeFitSystemWindowsMethod;

    static {
        Method stubMethod;
        try {
            stubMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
            if (!stubMethod.isAccessible()) {
                // The method is not public, so it must be made accessible before it can be invoked
                // through reflection.
                stubMethod.setAccessible(true);
            }
        } catch (NoSuchMethodException e) {
            stubMethod = null;
        }
        computeFitSystemWindowsMethod = stubMethod;
    }

    public static boolean isViewVisible(final View view) {
        return ViewCompat.getLayoutDirection(view) == 1;
    }
}

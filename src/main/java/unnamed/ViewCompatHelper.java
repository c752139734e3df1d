/*
 * Chooses one view helper by SDK level when the class loads and routes the translationAlpha
 * property and setLeftTopRightBottom through it. For example, level 29 or higher uses
 * ViewImplApi29, levels 23 to 28 use ViewImplApi23, level 22 uses ViewImplApi22, and anything
 * lower uses ViewImplBase. Callers therefore never branch on the platform level themselves.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompatHelper {
    /**
     * This field is initialized before impl is assigned. That works because get and set read impl
     * only when they are called, not when the property is built.
     */
    public static final Property<View, Float> TRANSLATION_ALPHA =
            new Property<View, Float>(Float.class, "translationAlpha") {
                @Override
                public Float get(View view) {
                    return impl.getTranslationAlpha(view);
                }

                @Override
                public void set(View view, Float alpha) {
                    impl.setTranslationAlpha(view, alpha);
                }
            };
    public static ViewImplBase impl;
    static {
        int version = Build.VERSION.SDK_INT;
        if (version >= 29) {
            impl = new ViewImplApi29();
        } else if (version >= 23) {
            impl = new ViewImplApi23();
        } else if (version >= 22) {
            impl = new ViewImplApi22();
        } else {
            impl = new ViewImplBase();
        }
        // Built but never stored, so its accessors are never reached.
        new Property<View, Rect>(Rect.class, "clipBounds") {
            @Override
            public Rect get(View view) {
                WeakHashMap<View, ViewState> viewStates = ViewStateHelper.viewStates;
                return ((ViewStateHelper.ClipBoundsAccessor) null).getClipBounds(view);
            }

            @Override
            public void set(View view, Rect rect) {
                WeakHashMap<View, ViewState> viewStates = ViewStateHelper.viewStates;
                ((ViewStateHelper.ClipBoundsAccessor) null).setClipBounds(view, rect);
            }
        };
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // Delegates to the helper chosen for this SDK level, which sets all four view bounds in
        // one call.
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }
}

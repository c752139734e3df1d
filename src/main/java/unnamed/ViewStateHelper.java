/*
 * Maps views to their ViewState and passes clip-bounds reads and writes unchanged to the View
 * itself.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.WeakHashMap;

/** Per-view state, and the clip-bounds calls of ViewCompatHelper's clipBounds property. */
public final class ViewStateHelper {
    /**
     * Weak keys: an entry is dropped once nothing else holds its view.
     */
    public static final WeakHashMap<View, ViewState> viewStates = new WeakHashMap<>();

    public static final class ClipBoundsAccessor {
        public static Rect getClipBounds(View view) {
            return view.getClipBounds();
        }

        public static void setClipBounds(View view, Rect rect) {
            view.setClipBounds(rect);
        }
    }
}

package unnamed;

import com.selbevik.easydroid.preview.interfaces.Previewable;

import java.util.function.Predicate;

/**
 * Keeps the list items that are preview images, dropping spacers.
 */
public final class ItemTypeFilter implements Predicate<Object> {
    public final int kind;

    public ItemTypeFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object item) {
        return item instanceof Previewable;
    }
}

package unnamed;

import com.selbevik.easydroid.preview.interfaces.Previewable;

import java.util.function.Function;

/**
 * Casts a list item to the preview image it is.
 */
public final class ItemMapper implements Function<Object, Previewable> {
    public final int kind;

    public ItemMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Previewable apply(Object item) {
        return (Previewable) item;
    }
}

package unnamed;

import com.selbevik.easydroid.preview.SingleImageHolder;

import java.util.function.Function;

/**
 * Turns a preview image into its entry in the selection grid, not selected.
 */
public final class ThumbMapper implements Function<Object, Object> {
    public final int kind;

    public ThumbMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object image) {
        return new SelectableImage((SingleImageHolder) image);
    }
}

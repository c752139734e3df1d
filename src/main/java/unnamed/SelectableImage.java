package unnamed;

import com.selbevik.easydroid.preview.SingleImageHolder;

/**
 * A preview image in the selection grid, selected or not.
 */
public final class SelectableImage extends ListItemHolder implements ToggleableHolder {
    public final SingleImageHolder holder;
    public boolean selected;

    public SelectableImage(SingleImageHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void toggle() {
        selected = !selected;
    }
}

package unnamed;

import android.view.View;

/**
 * Click listener of one list row. A row's views share it; a click hands the clicked view, the
 * row's item and its position to the listener, unless the row is disabled.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public ListItemHolder item;
    public int position;
    public boolean enabled = true;
    public final ItemClickListener listener;

    public ItemClickHandler(int position, ItemClickListener listener) {
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (enabled) {
            listener.onItemClick(view, item, position);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, ListItemHolder item, int position);
    }
}

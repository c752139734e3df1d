package unnamed;

import android.view.View;

import java.util.List;

/**
 * Callbacks of list screens: a page of search results arrives, or a list item is toggled.
 */
public final class ListCallbacks {

    public interface ResultListener {
        void onResult(List results);
    }

    public interface ItemClickListener {
        void onItemToggled(View view, ListItemHolder holder, int position);
    }
}

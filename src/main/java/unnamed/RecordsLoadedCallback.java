package unnamed;

import java.util.List;

/**
 * Appends a loaded page of records to the player screen's list, one row per record. Pages that
 * arrive after the view is gone are dropped.
 */
public final class RecordsLoadedCallback implements ListCallbacks.ResultListener {
    public final VideoPlayerFragment fragment;
    public final int kind;

    public RecordsLoadedCallback(VideoPlayerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onResult(List results) {
        if (!fragment.isFragmentAlive()) {
            return;
        }
        fragment.adapter.updateItems(MenuAdapter.toItems(results));
    }
}

package unnamed;

import android.app.Activity;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

/**
 * Steps the download tab back through its history: the header shows the record shown before the
 * current one again, and the list is refreshed for it.
 */
public final class DownloadNavigator {
    public final DownloadFragment fragment;

    public DownloadNavigator(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    /** Call only when the fragment's history can go back; activity is the fragment's own. */
    public void goBack(Activity activity) {
        MediaRecord previous = fragment.history.back();
        fragment.presenter.typesItem.setMediaRecord(previous);
        fragment.presenter.refresh(fragment.downloaderService);
    }
}

package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

/**
 * Runs once stalled downloads were reset for a retry: the record is queued again and the download
 * service started, if the tab still has its view.
 */
public final class RetryCallback implements DownloadComponents.Callback {
    public final DownloadFragment fragment;
    public final MediaRecord record;

    public RetryCallback(DownloadFragment fragment, MediaRecord record) {
        this.fragment = fragment;
        this.record = record;
    }

    @Override
    public void onComplete() {
        if (fragment.isFragmentAlive()) {
            fragment.queueDownloads(record, record.getSubMediaRecords());
        }
    }
}

package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

/**
 * Told once a record queued for download (status 2) is stored: the download service is started
 * and bound, so it picks the record up.
 */
public final class SaveRecordCallback implements DownloadComponents.Callback {
    public final int status;
    public final BaseFragment fragment;
    public final MediaRecord record;

    public SaveRecordCallback(int status, BaseFragment fragment, MediaRecord record) {
        this.status = status;
        this.fragment = fragment;
        this.record = record;
    }

    @Override
    public final void onComplete() {
        fragment.bindDownloaderService();
    }
}

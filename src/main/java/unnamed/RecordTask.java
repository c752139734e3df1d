package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

/**
 * Gives a record a new status and stores it; the callback hears when the write is done. Used to
 * take a queued record out of the download queue (status 4).
 */
public final class RecordTask implements Runnable {
    public final int status;
    public final DownloadComponents repository;
    public final MediaRecord record;
    public final DownloadComponents.Callback callback;

    public RecordTask(int status, DownloadComponents repository, MediaRecord record, DownloadComponents.Callback callback) {
        this.status = status;
        this.repository = repository;
        this.record = record;
        this.callback = callback;
    }

    @Override
    public void run() {
        record.setStatus(status);
        repository.submitRecord(record, callback);
    }
}

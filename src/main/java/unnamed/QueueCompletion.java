package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.List;

/**
 * Runs once the parent record is queued: queues the picked sub-records too, then starts and binds
 * the download service.
 */
public final class QueueCompletion implements Runnable, DownloadComponents.Callback {
    public final BaseFragment fragment;
    public final List<MediaRecord> records;

    public QueueCompletion(BaseFragment fragment, List<MediaRecord> records) {
        this.fragment = fragment;
        this.records = records;
    }

    @Override
    public final void run() {
        for (MediaRecord record : records) {
            fragment.mediaRepository.enqueue(record, null);
        }
        fragment.bindDownloaderService();
    }

    /** The repository calls back here, on the main thread, once the parent is stored. */
    @Override
    public final void onComplete() {
        run();
    }
}

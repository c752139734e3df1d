package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

/**
 * Runs once a record queued for download (status 2) is saved: the recent-records cache takes the
 * saved record, and the download service is started and bound on the main thread.
 */
public final class SaveRecordCallback implements Runnable {
    public final int status;
    public final BaseFragment fragment;
    public final MediaRecord record;

    public SaveRecordCallback(int status, BaseFragment fragment, MediaRecord record) {
        this.status = status;
        this.fragment = fragment;
        this.record = record;
    }

    @Override
    public final void run() {
        RecentMediaRecords.updateRecord(record);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fragment.bindDownloaderService();
            }
        });
    }
}

/*
 * Runnable that queries up to 20 media records starting from fromTime on whatever thread runs it.
 * It then posts the list to the main thread by wrapping the callback in a ResultNotifier with code
 * 6.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class MediaRecordLoader implements Runnable {
    public final DownloadComponents repository;
    public final long fromTime;
    public final int limit;
    public final ListCallbacks.ResultListener callback;

    public MediaRecordLoader(DownloadComponents repository, long fromTime, ListCallbacks.ResultListener callback) {
        this.repository = repository;
        this.fromTime = fromTime;
        this.limit = 20;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ArrayList records = repository.database.mediaRecordDao().loadRecords(fromTime, limit);
        ListCallbacks.ResultListener callback = this.callback;
        // A null callback still runs the query, but the records are dropped.
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new ResultNotifier(6, callback, records));
        }
    }
}

package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.model.db.BlueTubeDatabase;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's access to the stored media records and to the download queue. The queue is the set of
 * stored records with status 1 (downloading) or 2 (queued). Writes run one after another on a
 * background thread and report to their callback on the main thread; the finders block the
 * calling thread.
 */
public final class DownloadComponents {

    /**
     * Told on the main thread when a write has finished.
     */
    public interface Callback {
        void onComplete();
    }

    /**
     * Receives a list of records.
     */
    public interface ListCallback {
        void onList(List<MediaRecord> records);
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The records shown lately, kept in memory next to the database (RecentMediaRecords keeps
     * them in its statics).
     */
    public static final RecentMediaRecords recentRecords = new RecentMediaRecords();

    /**
     * The holder of the class's statics (recentRecords, notifyCallback), as Kotlin names a
     * companion object; its callers only check that it is there.
     */
    public static final Object companion = new Object();

    public final BlueTubeDatabase database;

    private final ExecutorService writer = Executors.newSingleThreadExecutor();

    public DownloadComponents(Context context) {
        this.database = BlueTubeDatabase.getDatabase(context);
    }

    /**
     * Posts the callback to the main thread; a null callback is skipped.
     */
    public static void notifyCallback(Callback callback) {
        if (callback != null) {
            mainHandler.post(callback::onComplete);
        }
    }

    /**
     * The same as notifyCallback.
     */
    public static void notifyDone(Callback callback) {
        notifyCallback(callback);
    }

    /**
     * The next record of the queue, the one being downloaded first, or null when the queue is
     * empty. The record becomes the downloader's queue entry; while it stays the next one, every
     * call returns that same instance, so its status in memory is kept.
     */
    public synchronized MediaRecord pollNextRecord() {
        MediaRecord next = database.mediaRecordDao().findFirstByStatuses(new int[]{1, 2});
        if (next == null) {
            DownloadQueue.entries.clear();
            return null;
        }
        String key = next.getUniqueKey();
        DownloadQueue.Entry entry = DownloadQueue.entries.get(key);
        if (entry == null) {
            DownloadQueue.entries.clear();
            entry = new DownloadQueue.Entry(next);
            DownloadQueue.entries.put(key, entry);
        }
        return entry.record;
    }

    /**
     * The queue entry being downloaded (status 1), or null.
     */
    public MediaRecord getDownloadingRecord() {
        for (DownloadQueue.Entry entry : DownloadQueue.entries.values()) {
            if (entry.record.status == 1) {
                return entry.record;
            }
        }
        return null;
    }

    /**
     * Stores the record (a record with status 2 joins the queue) and updates its copy among the
     * recent records.
     */
    public void submitRecord(MediaRecord record, Callback callback) {
        writer.execute(() -> {
            RecentMediaRecords.updateRecord(record);
            database.mediaRecordDao().upsertAll(record);
            notifyCallback(callback);
        });
    }

    /**
     * Stores the record together with its sub-records, in one transaction, and keeps it among the
     * recent records: MultiTaskRunnable's record task.
     */
    public void enqueue(MediaRecord parent, Callback callback) {
        List<MediaRecord> records = new ArrayList<>();
        records.add(parent);
        records.addAll(parent.getSubMediaRecords());
        writer.execute(new MultiTaskRunnable(3, this, records, callback));
    }

    /**
     * Stores a status on the records of one post (the records of the post's type whose post URL
     * or user post URL is postUrl). Blocks the calling thread.
     */
    public void updateStatus(String postUrl, int status) {
        String type = SocialType.fromUrl(postUrl).getType();
        // Arguments: status, post URL, type, object id.
        database.mediaRecordDao().updateStatusByUrl(status, postUrl, type, null);
    }

    /**
     * The stored sub-records of a record, in carousel order.
     */
    public List<MediaRecord> collectSubRecords(MediaRecord record) {
        return database.mediaRecordDao().findByParentPostUrl(record.postUrl);
    }

    /**
     * The newest stored record of the type whose object id is the given one, or null.
     */
    public MediaRecord findByTypeAndId(SocialType type, String objectId) {
        return database.mediaRecordDao().findFirstByTypeAndObjectId(type.getType(), objectId);
    }
}

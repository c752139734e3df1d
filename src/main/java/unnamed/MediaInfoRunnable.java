/*
 * Runnable that carries three untyped values and uses its id to pick which job to run with them,
 * casting each value to the type that job expects. Id 1 writes fetched size, HD size and duration
 * into the in-memory recent records and the database, then notifies a callback. Any id other than
 * 0 or 1 hands fetched info and its data source to a fetch request's callback. Id 0 only
 * dereferences its listener and does no other work.
 */
package unnamed;

import com.dallelio.bluetube.controller.enums.DataSource;
import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.model.db.tables.MediaInfo;
import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.dallelio.bluetube.model.video_info.MediaInfoFetcher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class MediaInfoRunnable implements Runnable {
    public final Object target;
    public final Serializable payload;
    public final Object extra;
    public final int id;

    /**
     * Callers must pass values whose runtime types match the branch chosen by id, or run() fails
     * with ClassCastException.
     */
    public MediaInfoRunnable(Object target, Serializable payload, Object extra, int id) {
        this.id = id;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int id = this.id;
        Object extra = this.extra;
        Serializable payload = this.payload;
        Object target = this.target;
        switch (id) {
            case 0:
                ((ListenerHost.Listener) target).getClass();
                return;
            case 1:
                DownloadComponents downloadComponents = (DownloadComponents) target;
                MediaInfo mediaInfo = (MediaInfo) payload;
                DownloadComponents.Callback callback = (DownloadComponents.Callback) extra;
                ArrayList<MediaRecord> recentRecords = RecentMediaRecords.recentRecords;
                downloadComponents.getClass();
                String postUrl = mediaInfo.postUrl;
                int size = mediaInfo.size;
                int sizeHD = mediaInfo.sizeHD;
                int duration = mediaInfo.duration;
                SocialType socialType = SocialType.fromUrl(postUrl);
                String key = KeyGenerator.keyFromUrl(postUrl);
                RecentMediaRecords.recentRecords.getClass();
                // The in-memory update is skipped when the URL or the derived key is null, but the
                // database update below still runs.
                if (!(postUrl == null || key == null)) {
                    RecentMediaRecords.SocialPostPredicate socialPostPredicate = new RecentMediaRecords.SocialPostPredicate(socialType, postUrl, key);
                    // Both loops stream over copies of the lists rather than the shared list
                    // itself; each updater writes size, HD size and duration into the records that
                    // pass the social-post predicate.
                    new ArrayList<MediaRecord>(RecentMediaRecords.recentRecords).stream().filter(socialPostPredicate).forEach(new RecordSizeUpdater(size, sizeHD, duration));
                    Iterator iterator = new ArrayList(RecentMediaRecords.recentRecords).iterator();
                    while (iterator.hasNext()) {
                        // Sub-records of every top-level record are matched with the same
                        // predicate.
                        new ArrayList<MediaRecord>(((MediaRecord) iterator.next()).getSubMediaRecords()).stream().filter(socialPostPredicate).forEach(new RecordSizeUpdater(size, sizeHD, duration));
                    }
                }
                downloadComponents.database.mediaRecordDao().updateMediaInfo(postUrl, socialType.getType(), key, size, sizeHD, duration);
                // The callback is notified only after the DAO update call returns.
                DownloadComponents.notifyCallback(callback);
                return;
            default:
                MediaInfoFetcher.FetchRequest fetchRequest = (MediaInfoFetcher.FetchRequest) target;
                MediaInfo fetchedInfo = (MediaInfo) payload;
                DataSource dataSource = (DataSource) extra;
                ConcurrentHashMap concurrentHashMap = MediaInfoFetcher.pendingInfos;
                fetchRequest.callback.onInfoReady(fetchedInfo, dataSource);
                return;
        }
    }
}

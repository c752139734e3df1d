package unnamed;

import com.dallelio.bluetube.controller.enums.DataSource;
import com.dallelio.bluetube.model.db.tables.MediaInfo;
import com.dallelio.bluetube.model.video_info.MediaInfoFetcher;

/**
 * Posted on the main thread once a duration was read. The request's callback gets the shared
 * pending entry of the post, which already holds that duration, as LIVE info; nothing is sent once
 * the entry has left the cache.
 */
public final class DurationRunnable implements Runnable {
    public final MediaInfoFetcher.FetchRequest request;
    public final int duration;

    public DurationRunnable(MediaInfoFetcher.FetchRequest request, int duration) {
        this.request = request;
        this.duration = duration;
    }

    @Override
    public void run() {
        MediaInfo info = MediaInfoFetcher.pendingInfos.get(request.postUrl);
        if (info != null) {
            request.callback.onInfoReady(info, DataSource.LIVE);
        }
    }
}

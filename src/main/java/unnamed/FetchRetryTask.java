package unnamed;

import com.dallelio.bluetube.controller.enums.DataSource;
import com.dallelio.bluetube.model.db.tables.MediaInfo;
import com.dallelio.bluetube.model.video_info.MediaInfoFetcher;

/**
 * One step of fetching a post's media info. Run, it starts the fetches of the values the info
 * still lacks (duration, sizes). As a write callback, it hands the info to the request's callback
 * as LIVE once the values it got were stored.
 */
public final class FetchRetryTask implements Runnable, DownloadComponents.Callback {
    public final MediaInfoFetcher fetcher;
    public final MediaInfoFetcher.FetchRequest request;
    public final MediaInfo mediaInfo;

    public FetchRetryTask(MediaInfoFetcher fetcher, MediaInfoFetcher.FetchRequest request, MediaInfo mediaInfo) {
        this.fetcher = fetcher;
        this.request = request;
        this.mediaInfo = mediaInfo;
    }

    @Override
    public void run() {
        fetcher.handleCachedInfo(request, mediaInfo);
    }

    @Override
    public void onComplete() {
        fetcher.notifySuccess(request, mediaInfo, DataSource.LIVE);
    }
}

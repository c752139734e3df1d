package unnamed;

import com.dallelio.bluetube.controller.enums.DataSource;
import com.dallelio.bluetube.model.db.tables.MediaInfo;
import com.dallelio.bluetube.model.video_info.FileSizeTask;
import com.dallelio.bluetube.model.video_info.MediaInfoFetcher;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The write callback of a size MediaInfoFetcher received. Once the size is stored, the request's
 * callback gets the info as LIVE. A size fetch ends by dropping the post's pending entry
 * (FileSizeTask), so the post's other values, fetched at the same time, may have found no entry
 * and been lost. While the info still lacks a value, the post is therefore fetched again once
 * none of its size fetches runs any more: this info is put back as its one pending entry and the
 * values it lacks are fetched. The retry counts as a fetch of the post (after 6 the entry is
 * dropped); a later fetch or retry of the post leaves this one out.
 */
public final class SizeRetryTask implements Runnable, DownloadComponents.Callback {
    public final MediaInfoFetcher fetcher;
    public final MediaInfoFetcher.FetchRequest request;
    public final MediaInfo mediaInfo;
    /** The info's fetch count when the size arrived. */
    public final int iterations;

    public SizeRetryTask(MediaInfoFetcher fetcher, MediaInfoFetcher.FetchRequest request, MediaInfo mediaInfo) {
        this.fetcher = fetcher;
        this.request = request;
        this.mediaInfo = mediaInfo;
        this.iterations = mediaInfo.iterations;
    }

    @Override
    public void onComplete() {
        fetcher.notifySuccess(request, mediaInfo, DataSource.LIVE);
        run();
    }

    /** Retries the post; posted again (100 ms later) while a size fetch of the post still runs. */
    @Override
    public void run() {
        if (!mediaInfo.isIncomplete() || mediaInfo.iterations != iterations) {
            return;
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof FileSizeTask && request.postUrl.equals(((FileSizeTask) thread).request.postUrl)) {
                fetcher.mainHandler.postDelayed(this, 100);
                return;
            }
        }
        ConcurrentHashMap<String, MediaInfo> pending = MediaInfoFetcher.pendingInfos;
        if (pending.putIfAbsent(request.postUrl, mediaInfo) != null) {
            return;
        }
        if (++mediaInfo.iterations > 6) {
            pending.remove(request.postUrl, mediaInfo);
            return;
        }
        FetchRetryTask task = new FetchRetryTask(fetcher, request, mediaInfo);
        new Thread(new InfoDispatchRunnable(1, fetcher.executor, request.postUrl, task)).start();
    }
}

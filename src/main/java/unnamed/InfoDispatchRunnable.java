package unnamed;

import com.dallelio.bluetube.model.video_info.MediaInfoFetcher;

/**
 * MediaInfoFetcher's runnable; type picks the task and target, payload and extra are cast to
 * match it.
 * 1: target is the download components, payload the post URL and extra the retry task, which is
 *    run on the calling (background) thread to fetch the values the cached info still lacks.
 * 2: target is the fetch request, payload the failed step and extra the exception, which goes to
 *    the request's callback together with the post URL.
 */
public final class InfoDispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public InfoDispatchRunnable(int type, Object target, Object payload, Object extra) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (type) {
            case 1:
                ((FetchRetryTask) extra).run();
                return;
            default: {
                MediaInfoFetcher.FetchRequest request = (MediaInfoFetcher.FetchRequest) target;
                request.callback.onError((Exception) extra, request.postUrl);
            }
        }
    }
}

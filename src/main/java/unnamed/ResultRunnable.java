package unnamed;

import com.dallelio.bluetube.model.video_info.MediaInfoFetcher;

import java.io.IOException;

/**
 * Posted on the main thread when a size lookup ends. Result 0 tells the request's callback that
 * fetching is finished; any other result reaches it as an error for the post URL.
 */
public final class ResultRunnable implements Runnable {
    public final int result;
    public final MediaInfoFetcher.FetchRequest request;
    public final String json;

    public ResultRunnable(int result, MediaInfoFetcher.FetchRequest request, String json) {
        this.result = result;
        this.request = request;
        this.json = json;
    }

    @Override
    public void run() {
        if (result == 0) {
            request.callback.onFinished();
        } else {
            request.callback.onError(new IOException("size lookup failed with " + result + (json != null ? ": " + json : "")), request.postUrl);
        }
    }
}

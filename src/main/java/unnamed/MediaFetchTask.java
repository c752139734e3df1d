package unnamed;

import com.dallelio.bluetube.controller.enums.SocialType;

/**
 * Stores a status on the records of one post in the database (the records of the post's type
 * whose post URL or user post URL is postUrl), then tells the callback on the main thread. Runs on
 * its own thread.
 */
public final class MediaFetchTask implements Runnable {
    public final DownloadComponents components;
    public final String postUrl;
    public final int status;
    public final DownloadComponents.Callback callback;

    public MediaFetchTask(DownloadComponents components, String postUrl, int status, DownloadComponents.Callback callback) {
        this.components = components;
        this.postUrl = postUrl;
        this.status = status;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String type = SocialType.fromUrl(postUrl).getType();
        // Arguments: status, post URL, type, object id.
        components.database.mediaRecordDao().updateStatusByUrl(status, postUrl, type, null);
        DownloadComponents.notifyCallback(callback);
    }
}

package unnamed;

import android.content.Context;

/**
 * Saves a video's thumbnail on its own thread and hands the file path to the callback, or null
 * when no thumbnail could be made. Without a target path one is taken in the thumbnails folder,
 * named after the video URL.
 */
public final class ThumbnailThread extends Thread {
    public final ThumbnailLoader loader;
    public final Context context;
    public final String videoUrl;
    public final String thumbFilePath;
    public final ThumbnailCallback callback;

    public ThumbnailThread(ThumbnailLoader loader, Context context, String videoUrl, String thumbFilePath, ThumbnailCallback callback) {
        this.loader = loader;
        this.context = context.getApplicationContext();
        this.videoUrl = videoUrl;
        this.thumbFilePath = thumbFilePath;
        this.callback = callback;
    }

    @Override
    public void run() {
        String path = thumbFilePath != null ? thumbFilePath
                : StorageDirectories.getThumbFilePath(String.valueOf(Math.abs(videoUrl.hashCode())));
        boolean saved = loader.saveVideoThumbnail(context, videoUrl, path);
        callback.onThumbnail(saved ? path : null);
    }
}

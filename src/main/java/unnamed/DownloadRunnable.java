package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import com.selbevik.easydriod.enums.Mime;

import java.io.File;

/**
 * Adds a video downloaded into the Movies folder (before Android 11), or a JPEG picture, to the
 * MediaStore, with its size and duration, so galleries see it; then runs the callback. A failed
 * insert is logged and the callback still runs.
 */
public final class DownloadRunnable implements Runnable {
    public final Context context;
    public final String filePath;
    public final int durationMs;
    public final Runnable callback;

    public DownloadRunnable(Context context, String filePath, int durationMs, Runnable callback) {
        this.context = context;
        this.filePath = filePath;
        this.durationMs = durationMs;
        this.callback = callback;
    }

    @Override
    public final void run() {
        File file = new File(filePath);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, filePath);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        boolean picture = filePath.endsWith(Mime.JPEG.ext);
        values.put(MediaStore.MediaColumns.MIME_TYPE, picture ? "image/" + Mime.JPEG.name : "video/mp4");
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put("duration", durationMs);
        try {
            context.getContentResolver().insert(picture ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            Analytics.recordException(e);
        }
        callback.run();
    }
}

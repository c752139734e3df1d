package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.selbevik.easydriod.enums.Mime;

/**
 * MediaStore helpers of the downloader.
 */
public final class UriResolver {

    /**
     * Creates a pending video entry named fileName in the shared Movies folder (Android 10 and
     * later), or a picture entry in the Pictures folder for a JPEG name, and returns its content
     * Uri. The entry stays pending, hidden from other apps, until
     * DownloaderService.finishPendingDownload clears the flag. A null name, or a failed insert,
     * gives null.
     */
    public static Uri resolve(Context context, String fileName) {
        if (fileName == null) {
            return null;
        }
        boolean picture = fileName.endsWith(Mime.JPEG.ext);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, picture ? "image/" + Mime.JPEG.name : "video/mp4");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, picture ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES);
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        try {
            return context.getContentResolver().insert(picture ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            Analytics.recordException(e);
            return null;
        }
    }

    /**
     * The video's duration in milliseconds, read from the file's metadata; 0 when it cannot be
     * read.
     */
    public static int getDuration(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}

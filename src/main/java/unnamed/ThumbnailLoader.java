package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Makes the app's own media files; here, the thumbnail of a video that has no picture: its first
 * frame, read from the remote video and saved as a JPEG file.
 */
public final class ThumbnailLoader {

    /**
     * Reads the video's first frame and writes it to path. Returns false when no frame could be
     * read or the file could not be written. Blocks while the video is read.
     */
    public boolean saveVideoThumbnail(Context context, String videoUrl, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame;
        try {
            retriever.setDataSource(videoUrl, new HashMap<>());
            frame = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            Analytics.recordException(e);
            return false;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing left to free
            }
        }
        if (frame == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Analytics.recordException(e);
            return false;
        }
    }
}

package unnamed;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

/**
 * Makes a square thumbnail of a bitmap (centre-cropped to the saver's size) on its own thread and
 * hands it to the saver.
 */
public final class BitmapThumbnailTask extends Thread {
    public final Bitmap bitmap;
    public final ThumbnailSaver saver;

    public BitmapThumbnailTask(Bitmap bitmap, ThumbnailSaver saver) {
        this.bitmap = bitmap;
        this.saver = saver;
    }

    @Override
    public final void run() {
        saver.save(ThumbnailUtils.extractThumbnail(bitmap, saver.size, saver.size));
    }
}

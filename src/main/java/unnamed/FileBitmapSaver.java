package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap as a JPEG file of the given quality on its own thread, then tells the listener
 * (optional) the file's path or the failure.
 */
public final class FileBitmapSaver extends Thread {
    public final String path;
    public final Bitmap bitmap;
    public final int quality;
    public final SaveListener listener;

    public FileBitmapSaver(String path, Bitmap bitmap, int quality, SaveListener listener) {
        this.path = path;
        this.bitmap = bitmap;
        this.quality = quality;
        this.listener = listener;
    }

    @Override
    public final void run() {
        File parent = new File(path).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("compress failed: " + path);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(e);
            }
            return;
        }
        if (listener != null) {
            listener.onSaved(path);
        }
    }
}

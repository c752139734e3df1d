package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Saves an image's thumbnail as a JPEG file at path; its size is the app's thumb size, a fifth of
 * the screen width. The listener is optional.
 */
public final class ThumbnailSaver {
    public final String path;
    public final int size;
    public final SaveListener listener;

    public ThumbnailSaver(Context context, String path, SaveListener listener) {
        this.path = path;
        this.size = ScreenUtils.getScreenSize(context).x / 5;
        this.listener = listener;
    }

    /**
     * Writes the thumbnail on the calling thread.
     */
    public final void save(Bitmap thumbnail) {
        new FileBitmapSaver(path, thumbnail, 90, listener).run();
    }
}

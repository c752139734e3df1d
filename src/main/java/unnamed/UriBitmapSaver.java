package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a bitmap as a full-quality JPEG into a content URI (a MediaStore entry) on its own
 * thread, then tells the listener (optional) the URI or the failure.
 */
public final class UriBitmapSaver extends Thread {
    public final Context context;
    public final Bitmap bitmap;
    public final Uri uri;
    public final SaveListener listener;

    public UriBitmapSaver(Context context, Bitmap bitmap, Uri uri, SaveListener listener) {
        this.context = context;
        this.bitmap = bitmap;
        this.uri = uri;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("compress failed: " + uri);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(e);
            }
            return;
        }
        if (listener != null) {
            listener.onSaved(uri);
        }
    }
}

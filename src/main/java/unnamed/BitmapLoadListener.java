/*
 * Routes the outcome of a bitmap load. On success it notifies the save listener, saves the bitmap
 * to a file path or, only when no path is set, to a content URI, and separately starts a thumbnail
 * task when a thumbnail path is set. On failure it passes the load exception to the listener. A
 * null listener is skipped in both cases.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.load.engine.GlideException;

public final class BitmapLoadListener implements LoadCallback<Bitmap> {
    public final SaveListener callback;
    public final Context context;
    public final SavePaths request;

    public BitmapLoadListener(DefaultSaveListener defaultSaveListener, Context context, SavePaths savePaths) {
        this.callback = defaultSaveListener;
        this.context = context;
        this.request = savePaths;
    }

    @Override // unnamed.LoadCallback
    public final void onResourceReady(Object resource) {
        Bitmap result = (Bitmap) resource;
        SaveListener listener = this.callback;
        if (listener != null) {
            listener.onLoaded();
        }
        // The file path takes priority over the content URI; when both are null nothing is saved,
        // but the thumbnail step below still runs.
        final String str = this.request.savePath;
        if (str != null) {
            new FileBitmapSaver(str, result, 100, this.callback).start();
        } else {
            final Uri uri = this.request.contentUri;
            if (uri != null) {
                new UriBitmapSaver(this.context, result, uri, this.callback).start();
            }
        }
        final String str2 = this.request.thumbSavePath;
        if (str2 != null) {
            new BitmapThumbnailTask(result, new ThumbnailSaver(this.context, str2, null)).start();
        }
    }

    @Override // unnamed.LoadCallback
    public final void onLoadFailed(GlideException e) {
        SaveListener listener = this.callback;
        if (listener != null) {
            listener.onError(e);
        }
    }
}

package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

/**
 * Takes a saved thumbnail into the record shown in the Download tab's header, on the main thread,
 * and redraws the header. A failed thumbnail (null) or a fragment without its view changes
 * nothing.
 */
public final class ThumbnailCallback extends MediaRecordCallback {

    public ThumbnailCallback(DownloadFragment fragment, MediaRecord record) {
        super(fragment, record);
    }

    public void onThumbnail(final String path) {
        if (path == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mediaRecord.thumbFilePath = path;
                if (!fragment.isFragmentAlive() || fragment.presenter == null) {
                    return;
                }
                TypesItemListener listener = fragment.presenter.typesItem.listener;
                if (listener != null && mediaRecord.equals(fragment.presenter.typesItem.mediaRecord)) {
                    listener.refreshMediaContent();
                }
            }
        });
    }
}

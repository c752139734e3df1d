package unnamed;

import android.media.MediaMetadataRetriever;

import java.util.HashMap;

/**
 * Thread that reads the duration of one remote video, in milliseconds, from its metadata. A read
 * duration goes to onDuration and then onSuccess; a failure goes to onError.
 */
public abstract class DurationFetcher extends Thread {
    public final String url;

    public DurationFetcher(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<>());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value == null) {
                onError(new IllegalStateException("no duration in metadata"));
                return;
            }
            int duration = (int) Long.parseLong(value);
            onDuration(duration);
            onSuccess(duration);
        } catch (RuntimeException e) {
            onError(e);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing left to free
            }
        }
    }

    public abstract void onDuration(int duration);

    public abstract void onError(Exception e);

    public abstract void onSuccess(int duration);
}

package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

/**
 * A thumbnail listener of the Download tab: the record a thumbnail is made for, and the fragment
 * that shows it.
 */
public class MediaRecordCallback implements ConfigGateway.ThumbnailListener {
    public final DownloadFragment fragment;
    public final MediaRecord mediaRecord;

    public MediaRecordCallback(DownloadFragment fragment, MediaRecord mediaRecord) {
        this.fragment = fragment;
        this.mediaRecord = mediaRecord;
    }
}

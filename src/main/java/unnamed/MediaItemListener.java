package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

/**
 * Told when one of the records a media list item shows has changed, e.g. finished downloading.
 */
public interface MediaItemListener {
    void onRecordUpdated(MediaRecord record);
}

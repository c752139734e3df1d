package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.function.Consumer;

/**
 * Takes a child record out of its parent's list of sub-records.
 */
public final class SubRecordRemover implements Consumer<MediaRecord> {

    @Override
    public void accept(MediaRecord mediaRecord) {
        MediaRecord parent = mediaRecord.getParentMediaRecord();
        if (parent != null) {
            parent.getSubMediaRecords().remove(mediaRecord);
        }
    }
}

package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.function.Consumer;

/**
 * Takes a top-level record out of the recent records, so it is read again from the database.
 */
public final class RecordRemover implements Consumer<MediaRecord> {

    @Override
    public void accept(MediaRecord mediaRecord) {
        RecentMediaRecords.recentRecords.remove(mediaRecord);
    }
}

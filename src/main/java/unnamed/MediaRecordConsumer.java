package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.function.Consumer;

/**
 * Puts each record among the given recent records (as the newest one, for a top-level record).
 */
public final class MediaRecordConsumer implements Consumer<MediaRecord> {
    public final RecentMediaRecords recentRecords;

    public MediaRecordConsumer(RecentMediaRecords recentRecords) {
        this.recentRecords = recentRecords;
    }

    @Override
    public void accept(MediaRecord mediaRecord) {
        RecentMediaRecords.updateRecord(mediaRecord);
    }
}

package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.function.Consumer;

/**
 * Writes fetched sizes and duration into a record's media info. Values of 0 (unknown) leave the
 * record's value as it is.
 */
public final class RecordSizeUpdater implements Consumer<MediaRecord> {
    public final int size;
    public final int sizeHD;
    public final int duration;

    public RecordSizeUpdater(int size, int sizeHD, int duration) {
        this.size = size;
        this.sizeHD = sizeHD;
        this.duration = duration;
    }

    @Override
    public void accept(MediaRecord record) {
        if (size != 0) {
            record.mediaInfo.size = size;
        }
        if (sizeHD != 0) {
            record.mediaInfo.sizeHD = sizeHD;
        }
        if (duration != 0) {
            record.mediaInfo.duration = duration;
        }
    }
}

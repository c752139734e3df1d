package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.function.Predicate;

/**
 * Matches records that need no new download: those downloading or queued (status 1 or 2) and
 * those whose media is already on the device. Kind 0 is the only kind.
 */
public final class ActiveRecordFilter implements Predicate<MediaRecord> {
    public final int kind;

    public ActiveRecordFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(MediaRecord record) {
        return record.status == 1 || record.status == 2 || record.hasLocalMedia();
    }
}

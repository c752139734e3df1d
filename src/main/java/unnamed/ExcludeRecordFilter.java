package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.function.Predicate;

/**
 * Matches the excluded record itself (by equals), so removeIf drops it from a list of records.
 * Kind 0 is the only kind.
 */
public final class ExcludeRecordFilter implements Predicate<MediaRecord> {
    public final MediaRecord excluded;
    public final int kind;

    public ExcludeRecordFilter(MediaRecord excluded, int kind) {
        this.excluded = excluded;
        this.kind = kind;
    }

    @Override
    public final boolean test(MediaRecord record) {
        return excluded.equals(record);
    }
}

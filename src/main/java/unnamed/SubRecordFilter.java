package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.function.Predicate;

/**
 * Matches the parent record among its own sub-records, so removeIf keeps only the real children.
 * Kind 0 is the only kind.
 */
public final class SubRecordFilter implements Predicate<MediaRecord> {
    public final MediaRecord parent;
    public final int kind;

    public SubRecordFilter(MediaRecord parent, int kind) {
        this.parent = parent;
        this.kind = kind;
    }

    @Override
    public final boolean test(MediaRecord record) {
        return parent.equals(record);
    }
}

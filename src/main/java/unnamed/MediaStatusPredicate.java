/*
 * Matches media records whose status field equals 1, the value fixed by the only constructor.
 */
package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.function.Predicate;

public final class MediaStatusPredicate implements Predicate<MediaRecord> {
    public final int expectedStatus;

    public MediaStatusPredicate() {
        expectedStatus = 1;
    }

    @Override
    public boolean test(MediaRecord mediaRecord) {
        return mediaRecord.status == expectedStatus;
    }
}

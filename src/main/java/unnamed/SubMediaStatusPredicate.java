package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.function.Predicate;

/**
 * Matches child records that are being downloaded (status 1).
 */
public final class SubMediaStatusPredicate implements Predicate<MediaRecord> {

    @Override
    public boolean test(MediaRecord mediaRecord) {
        return mediaRecord.status == 1;
    }
}

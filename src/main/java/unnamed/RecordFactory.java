package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.ArrayList;

/**
 * Looks up records among the recently loaded ones.
 */
public final class RecordFactory {

    /** The recent top-level record whose post URL is postUrl, or null (also for a null URL). */
    public static MediaRecord findRecord(String postUrl) {
        if (postUrl == null) {
            return null;
        }
        for (MediaRecord record : new ArrayList<>(RecentMediaRecords.recentRecords)) {
            if (postUrl.equals(record.postUrl)) {
                return record;
            }
        }
        return null;
    }
}

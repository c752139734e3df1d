package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks up records among the recently loaded ones and the ones open in the image preview.
 */
public final class RecordFactory {

    /** The records of the image preview last opened (a post shown in the Download tab is not yet
     * among the recent records until it is queued). */
    public static final List<MediaRecord> previewed = new ArrayList<>();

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
        for (MediaRecord record : new ArrayList<>(previewed)) {
            if (postUrl.equals(record.postUrl)) {
                return record;
            }
        }
        return null;
    }
}

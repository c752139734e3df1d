package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.ArrayList;

/**
 * Records downloaded while the process runs, newest first.
 */
public final class RecentDownloads {
    public static final ArrayList<MediaRecord> items = new ArrayList<>();
}

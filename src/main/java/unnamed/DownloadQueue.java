package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The records handed to the downloader, by their unique key. MediaRecord.setStatus keeps their
 * status in step with other instances of the same record.
 */
public final class DownloadQueue {

    public static final ConcurrentHashMap<String, Entry> entries = new ConcurrentHashMap<>();

    public static final class Entry {
        public final MediaRecord record;

        public Entry(MediaRecord record) {
            this.record = record;
        }
    }
}

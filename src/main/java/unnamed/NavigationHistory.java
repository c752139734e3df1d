package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.ArrayList;

/**
 * The records the download tab has shown in its header, oldest first; the last one is the record
 * shown now. Back on the download tab steps through it.
 */
public final class NavigationHistory {
    public final ArrayList<MediaRecord> records = new ArrayList<>();

    /** Adds a newly shown record; showing the current record again adds nothing. */
    public void push(MediaRecord record) {
        if (!records.isEmpty() && records.get(records.size() - 1).equals(record)) {
            return;
        }
        records.add(record);
    }

    /** True when a record was shown before the current one. */
    public boolean canGoBack() {
        return records.size() > 1;
    }

    /** Drops the current record and returns the one shown before it. */
    public MediaRecord back() {
        records.remove(records.size() - 1);
        return records.get(records.size() - 1);
    }
}

/*
 * Transaction step that removes events older than a cutoff timestamp from the events table and
 * returns how many rows it deleted.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import android.database.sqlite.SQLiteDatabase;

public final class OldEventsDeleter implements unnamed.TransactionCallback {
    public final SQLiteEventStore store;
    public final long cutoffMs;

    public OldEventsDeleter(SQLiteEventStore eventStore, long cutoffMs) {
        this.store = eventStore;
        this.cutoffMs = cutoffMs;
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        SQLiteEventStore eventStore = this.store;
        String[] args = {String.valueOf(this.cutoffMs)};
        // Per-transport counts are read before the delete, because those rows are gone afterwards;
        // both statements use the same cutoff argument.
        EventCountCallback.forEachCount(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args), new EventCountCallback(eventStore, 1));
        return Integer.valueOf(database.delete("events", "timestamp_ms < ?", args));
    }
}

package unnamed;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

/**
 * Reads rows of (count, transport name) and records that many dropped events for each transport
 * in the store's client metrics. kind gives the reason: 1 is events too old to keep.
 */
public final class EventCountCallback {
    public final SQLiteEventStore store;
    public final int kind;

    public EventCountCallback(SQLiteEventStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    public static Object forEachCount(Cursor cursor, EventCountCallback callback) {
        try {
            while (cursor.moveToNext()) {
                callback.store.recordLogEventDropped(cursor.getInt(0),
                        callback.kind == 1 ? LogEventDropped.Reason.MESSAGE_TOO_OLD
                                : LogEventDropped.Reason.REASON_UNKNOWN,
                        cursor.getString(1));
            }
            return null;
        } finally {
            cursor.close();
        }
    }
}

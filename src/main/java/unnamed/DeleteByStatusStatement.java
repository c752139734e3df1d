/*
 * Holds a reusable Room statement that deletes every media_record row whose status equals the
 * single bound argument.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByStatusStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM media_record WHERE status = ?";
    }

    public DeleteByStatusStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

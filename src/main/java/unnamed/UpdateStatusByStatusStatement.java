/*
 * Moves every media_record row from one status to another: position 1 is the new status, and
 * position 2 is the status to match.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateStatusByStatusStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE media_record SET status = ? WHERE status = ?";
    }

    public UpdateStatusByStatusStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

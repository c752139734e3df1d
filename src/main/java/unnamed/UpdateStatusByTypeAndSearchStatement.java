/*
 * Sets status (position 1) on rows whose type matches position 2 by LIKE and whose post_url,
 * object_id, user_post_url or user_object_id matches positions 3 to 6.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateStatusByTypeAndSearchStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE media_record SET status = ? WHERE type LIKE ? AND (post_url LIKE ? OR object_id LIKE ? OR user_post_url LIKE ? OR user_object_id LIKE ?)";
    }

    public UpdateStatusByTypeAndSearchStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

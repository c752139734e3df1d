/*
 * Sets info_size, info_size_hd and info_duration (positions 1 to 3) on rows whose type matches
 * position 4 by LIKE and whose identifier columns match any of positions 5 to 8.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateSizeByTypeAndSearchStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE media_record SET info_size = ?, info_size_hd = ?, info_duration = ? WHERE type LIKE ? AND (post_url LIKE ? OR object_id LIKE ? OR user_post_url LIKE ? OR user_object_id LIKE ?)";
    }

    public UpdateSizeByTypeAndSearchStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

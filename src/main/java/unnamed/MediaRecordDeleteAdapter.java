/*
 * Deletes a media_record row by its post_url key: Room calls bind with each MediaRecord to fill
 * the one placeholder, then runs the delete.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

public final class MediaRecordDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `media_record` WHERE `post_url` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        String str = ((MediaRecord) obj).postUrl;
        // A null postUrl binds SQL NULL, and post_url = NULL is never true in SQLite, so that
        // delete matches no row.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
    }

    public MediaRecordDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

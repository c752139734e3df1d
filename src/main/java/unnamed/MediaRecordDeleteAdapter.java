package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

/**
 * Deletes by post_url only. A null postUrl binds NULL, which `= ?` never matches, so nothing is
 * deleted.
 */
public final class MediaRecordDeleteAdapter extends DeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `media_record` WHERE `post_url` = ?";
    }

    @Override
    public final void bind(SqlStatement statement, Object obj) {
        String str = ((MediaRecord) obj).postUrl;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
    }

    protected MediaRecordDeleteAdapter() {
        super(null);
    }
}

/*
 * Migration step that adds the text column payload_encoding to the existing events table.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class AddPayloadEncodingMigration implements DatabaseMigration.MigrationStep {
    @Override
    public final void migrate(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}

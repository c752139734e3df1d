package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The event store's database helper (datatransport's SchemaManager, which the library keeps
 * package-private): opens the named database at the given schema version. Each MigrationStep
 * brings the schema one version up; the first commit holds one of them
 * (AddPayloadEncodingMigration) and not the list, so no step is run here.
 */
public final class DatabaseMigration extends SQLiteOpenHelper {

    /** One schema change, run inside the helper's upgrade. */
    public interface MigrationStep {
        void migrate(SQLiteDatabase db);
    }

    public DatabaseMigration(Context context, int schemaVersion, String dbName) {
        super(context, dbName, null, schemaVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

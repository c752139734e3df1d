/*
 * SupportSQLiteOpenHelper in which the constructor and every method except getDelegate execute
 * throw null, which raises NullPointerException; getDelegate returns null. Because the constructor
 * throws, calling it never yields an instance.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class NullDatabaseHelper implements SupportSQLiteOpenHelper, WrappingOpenHelper {
	public NullDatabaseHelper() {
		throw null;
	}

	@Override
	public final void close() {
		throw null;
	}

	@Override
	public final SupportSQLiteDatabase getReadableDatabase() {
		throw null;
	}

	@Override
	public final SupportSQLiteOpenHelper getDelegate() {
		return null;
	}

	@Override
	public final void setWriteAheadLoggingEnabled(boolean z) {
		throw null;
	}

	@Override
	public final String getDatabaseName() {
		throw null;
	}

	@Override
	public final SupportSQLiteDatabase getWritableDatabase() {
		throw null;
	}
}

package unnamed;

/**
 * The constructor throws NullPointerException, so no instance can exist. The members are
 * unreachable stubs.
 */
public final class NullDatabaseHelper implements OpenHelper, WrappingOpenHelper {
	public NullDatabaseHelper() {
		throw null;
	}

	@Override
	public final void close() {
		throw null;
	}

	@Override
	public final SqlDatabase getReadableDatabase() {
		throw null;
	}

	@Override
	public final OpenHelper getDelegate() {
		return null;
	}

	@Override
	public final void setWriteAheadLoggingEnabled(boolean z) {
		throw null;
	}
}

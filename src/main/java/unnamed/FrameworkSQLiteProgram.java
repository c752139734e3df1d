/*
 * Adapts a framework SQLiteProgram to the SupportSQLiteProgram interface by forwarding each bind,
 * clearBindings and close call, with the same index and value, straight to the wrapped program.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Binds arguments to a framework SQLite program (androidx.sqlite's FrameworkSQLiteProgram, which
 * is package-private there).
 */
public class FrameworkSQLiteProgram implements SupportSQLiteProgram {
    /**
     * The wrapped program; close() forwards to it, so closing this adapter closes the framework
     * program too.
     */
    private final SQLiteProgram delegate;

    public FrameworkSQLiteProgram(SQLiteProgram delegate) {
        this.delegate = delegate;
    }

    @Override
    public void bindNull(int index) {
        // Indexes follow SQLiteProgram's rule: the first placeholder is index 1.
        delegate.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        delegate.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        delegate.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        delegate.clearBindings();
    }

    @Override
    public void close() {
        delegate.close();
    }
}

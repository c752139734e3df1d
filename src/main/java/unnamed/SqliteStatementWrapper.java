package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends z60 implements ed1 {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement delegate) {
        super(delegate);
        statement = delegate;
    }

    @Override
    public final long q0() {
        // Returns the row id of the inserted row, or -1 when nothing was inserted.
        return statement.executeInsert();
    }

    @Override
    public final int v() {
        // Returns how many rows the statement changed.
        return statement.executeUpdateDelete();
    }
}

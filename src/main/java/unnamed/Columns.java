package unnamed;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Column lookups of the generated DAO: the index of a column that the query returns, by name.
 */
public final class Columns {
    private Columns() {
    }

    /** Throws IllegalArgumentException when the cursor has no such column. */
    public static int indexOf(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}

package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** An open helper that wraps another one (Room's package-private DelegatingOpenHelper). */
public interface WrappingOpenHelper {
    SupportSQLiteOpenHelper getDelegate();
}

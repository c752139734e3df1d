package unnamed;

import android.os.Bundle;

/**
 * Makes the parameter bundles of analytics events.
 */
public final class QueryBuilder {

    private QueryBuilder() {
    }

    /** A new, empty parameter bundle for an event of the given client. */
    public static Bundle createBundle(Analytics analytics) {
        return new Bundle();
    }
}

/*
 * Holds one shared, read-only empty map from String to String lists. Any put on it throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EmptyListMap {
    public static final Map<String, List<String>> emptyMap = Collections.unmodifiableMap(new HashMap<>());

}

package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Custom keys of a session, each key and value as text. */
public final class KeysMap {
    public final Map<String, String> keys = new HashMap<>();

    public synchronized Map<String, String> toMap() {
        return Collections.unmodifiableMap(new HashMap<>(keys));
    }
}

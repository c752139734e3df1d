package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A session's stored metadata: its custom keys (user and internal) and its rollouts. */
public final class MetadataStore {
    public final Map<String, Map<String, String>> userKeys = new HashMap<>();
    public final Map<String, Map<String, String>> internalKeys = new HashMap<>();
    public final Map<String, List<RolloutAssignmentRecord>> rollouts = new HashMap<>();

    /** Stores the keys of a session, as internal keys or as user keys. */
    public synchronized void load(String sessionId, Map<String, String> keys, boolean internal) {
        (internal ? internalKeys : userKeys).put(sessionId, new HashMap<>(keys));
    }

    public synchronized void writeRollouts(String sessionId, List<RolloutAssignmentRecord> records) {
        rollouts.put(sessionId, records);
    }
}

/*
 * Deferred session work for a background executor: kind 1 hands the rollout records to the
 * loader's delegate under its cache key.
 */
package unnamed;

import java.util.List;

/** Work handed to a session's background executor; kind 1 writes the session's rollouts. */
public final class ConfigUpdateTask implements Runnable {
    public final int kind;
    public final CacheLoader cacheLoader;
    public final List<RolloutAssignmentRecord> records;

    public ConfigUpdateTask(int kind, CacheLoader cacheLoader, List<RolloutAssignmentRecord> records) {
        this.kind = kind;
        this.cacheLoader = cacheLoader;
        this.records = records;
    }

    @Override
    public void run() {
        // Any kind other than 1 makes run do nothing.
        if (kind == 1) {
            cacheLoader.delegate.writeRollouts(cacheLoader.cacheKey, records);
        }
    }
}

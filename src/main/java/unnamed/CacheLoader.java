package unnamed;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A session's metadata as Crashlytics keeps it while the app runs: the custom keys waiting to be
 * written, the rollouts, and where they are stored.
 */
public final class CacheLoader {
    public final String cacheKey;
    public final MetadataStore delegate;
    public final Executor backgroundExecutor;
    public final RolloutCache rolloutCache = new RolloutCache(128);

    public CacheLoader(String cacheKey, MetadataStore delegate, Executor backgroundExecutor) {
        this.cacheKey = cacheKey;
        this.delegate = delegate;
        this.backgroundExecutor = backgroundExecutor;
    }

    /**
     * Keys changed since the last write: result is marked while a change waits, pendingRef holds
     * the write task queued for it. requestKey tells internal keys from user keys.
     */
    public static final class PendingLoad {
        public final CacheLoader owner;
        public final boolean requestKey;
        public final AtomicMarkableReference<KeysMap> result =
                new AtomicMarkableReference<>(new KeysMap(), false);
        public final AtomicReference<Callable<Object>> pendingRef = new AtomicReference<>(null);

        public PendingLoad(CacheLoader owner, boolean requestKey) {
            this.owner = owner;
            this.requestKey = requestKey;
        }
    }
}

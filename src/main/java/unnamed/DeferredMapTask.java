/*
 * Drains one pending load when invoked as a Callable: the pending reference is cleared, and any
 * marked result is converted to a map and unmarked under a lock before being delivered.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.Callable;

public final class DeferredMapTask implements Callable<Object> {

    public final CacheLoader.PendingLoad pendingState;

    public DeferredMapTask(CacheLoader.PendingLoad pendingState) {
        this.pendingState = pendingState;
    }

    // Hands a marked pending result to the owner's delegate and clears the mark
    @Override
    public final Object call() {
        pendingState.pendingRef.set(null);
        Map<String, String> data = null;
        synchronized (pendingState) {
            if (pendingState.result.isMarked()) {
                data = pendingState.result.getReference().toMap();
                pendingState.result.set(pendingState.result.getReference(), false);
            }
        }
        if (data != null) {
            // The delegate is called after the lock is released, and a null map means nothing was
            // marked, so nothing is delivered.
            pendingState.owner.delegate.load(pendingState.owner.cacheKey, data, pendingState.requestKey);
        }
        return null;
    }
}

/*
 * Pairs an executor with an initially empty, untyped ArrayMap named resultCache; the class adds no
 * behavior of its own.
 */
package unnamed;

import androidx.collection.ArrayMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import androidx.collection.ArrayMap;

public final class TaskExecutor {

    public final ArrayMap resultCache = new ArrayMap<>();
    public final Executor executor;

    public TaskExecutor(ExecutorService executor) {
        this.executor = executor;
    }
}

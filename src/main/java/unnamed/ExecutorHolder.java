package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An executor that tasks are handed to together with a listener (see MultiTaskRunnable, case 1).
 * EXECUTOR is the app's shared background executor for work that only passes results on.
 */
public final class ExecutorHolder {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public final Executor executor;

    public ExecutorHolder(Executor executor) {
        this.executor = executor;
    }
}

package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * A scheduler that only keeps time: executor fires the schedule, and each run is handed to
 * delegate, the executor that does the work.
 */
public final class ScheduledExecutorWrapper {
    public final Executor delegate;
    public final ScheduledExecutorService executor;

    public ScheduledExecutorWrapper(Executor delegate, ScheduledExecutorService executor) {
        this.delegate = delegate;
        this.executor = executor;
    }
}

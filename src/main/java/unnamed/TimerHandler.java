package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Schedules App Check's token refresh on its executor: refresh is run when the timer fires. After
 * a failed refresh the next try waits retryDelaySeconds (-1 while no failure is being retried).
 */
public final class TimerHandler {
    public final ScheduledExecutorService executor;
    public final Runnable refresh;
    public volatile ScheduledFuture<?> retryTask;
    public volatile long retryDelaySeconds = -1L;

    public TimerHandler(ScheduledExecutorService executor, Runnable refresh) {
        this.executor = executor;
        this.refresh = refresh;
    }

    /** Schedules a refresh after the delay (none when it is negative); any earlier one is cancelled. */
    public void schedule(long delayMillis) {
        cancel();
        retryDelaySeconds = -1L;
        retryTask = executor.schedule(new RetryRunnable(this, 5), Math.max(0L, delayMillis),
                TimeUnit.MILLISECONDS);
    }

    /** Cancels the scheduled refresh, if it has not run. */
    public void cancel() {
        if (retryTask != null && !retryTask.isDone()) {
            retryTask.cancel(false);
        }
    }

    /** Cancels the scheduled refresh before another is scheduled. */
    public void reset() {
        cancel();
    }
}

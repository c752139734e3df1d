package unnamed;

import java.util.concurrent.ScheduledFuture;

/** A scheduled task whose outcome is reported to a callback (Firebase's delegating future). */
public final class DeferredScheduledFuture {
    private DeferredScheduledFuture() {
    }

    /** Takes the outcome of a scheduled run. */
    public interface Callback {
        void set(Object result);

        void setException(Throwable error);
    }

    /** Schedules the task, telling the callback how it ends. */
    public interface Scheduler {
        ScheduledFuture schedule(Callback callback);
    }
}

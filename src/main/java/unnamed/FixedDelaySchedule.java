/*
 * Scheduler that starts a repeating fixed-delay task on the owner's executor when a deferred
 * future asks for it, wrapping the task with the owner and the given callback.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FixedDelaySchedule implements DeferredScheduledFuture.Scheduler {

  public final ScheduledExecutorWrapper owner;
  public final Runnable task;
  public final long initialDelay;
  public final long period;
  public final TimeUnit unit;

  public FixedDelaySchedule(ScheduledExecutorWrapper owner, Runnable task, long initialDelay, long period, TimeUnit unit) {
    this.owner = owner;
    this.task = task;
    this.initialDelay = initialDelay;
    this.period = period;
    this.unit = unit;
  }

  @Override
  public ScheduledFuture schedule(DeferredScheduledFuture.Callback id) {
    // Returns the executor's future; the first run waits initialDelay, and each later run starts
    // period units after the previous one ends.
    return owner.executor.scheduleWithFixedDelay(
        new ScheduledTaskRunnable(0, owner, task, id),
        initialDelay,
        period,
        unit);
  }
}

/*
 * Runs queued tasks one at a time as a coroutine dispatcher base, and counts its users in one long
 * where each unconfined use adds 2^32 and each other use adds 1.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class EventLoop extends CoroutineDispatcher {
  public long useCount;
  public boolean shutdownRequested;
  public TaskQueue<QueuedTask<?>> queue;

  public static final int INITIAL_USE_COUNT = 0;

  public void shutdown() {}

  /**
   * Shutdown runs only when the count drops to zero or below and a shutdown was requested; for
   * example, one unconfined use counts 4294967296 and its decrement reaches 0.
   */
  public final void decrementUseCount(boolean unconfined) {
    useCount -= unconfined ? 4294967296L : 1L;
    if (useCount > 0) return;
    if (shutdownRequested) shutdown();
  }

  public final void incrementUseCount(boolean unconfined) {
    useCount += unconfined ? 4294967296L : 1L;
    // Any non-unconfined use marks shutdownRequested, so the decrement that later empties the
    // count calls shutdown().
    if (!unconfined) shutdownRequested = true;
  }

  public long nextTime() {
    boolean processedNext = processNextEvent();
    // A result of 0 means a task was just run; Long.MAX_VALUE means none was queued.
    return !processedNext ? Long.MAX_VALUE : 0L;
  }

  /**
   * Attempts to process the next event.
   * Returns 'true' if the next event was actually processed.
   */
  public final boolean processNextEvent() {
    if (queue == null) return false;
    QueuedTask task = queue.isEmpty() ? null : queue.removeFirst();
    if (task == null) return false;
    task.run();
    return true;
  }
}

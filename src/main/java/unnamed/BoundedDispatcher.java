/*
 * Caps how many tasks run at once on a wrapped coroutine dispatcher. dispatch queues each runnable
 * and, if a worker permit is free, starts a DrainLoop on the wrapped dispatcher. Each loop runs
 * queued tasks one after another and gives up its permit only when grabNextTask finds the queue
 * empty. The worker count is shared by dispatch and every loop, and all its changes happen under
 * the lock. Delay support comes from the wrapped dispatcher when it has it, else from a default.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BoundedDispatcher extends kotlinx.coroutines.CoroutineDispatcher implements DelaySupport {
  public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
  public final int parallelism;
  public final DelaySupport fallback;
  public final TaskQueue<Runnable> queue;
  public final Object lock;
  private volatile int runningWorkers;
  public static final AtomicIntegerFieldUpdater runningWorkersUpdater;

  static {
    runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(BoundedDispatcher.class, "runningWorkers");
  }

  public BoundedDispatcher(CoroutineDispatcher dispatcher, int parallelism) {
    this.dispatcher = dispatcher;
    this.parallelism = parallelism;
    var local = (Object) dispatcher instanceof DelaySupport ? (DelaySupport) (Object) dispatcher : null;
    this.fallback = local != null ? local : DefaultDelaySupport.instance;
    this.queue = new TaskQueue<>();
    this.lock = new Object();
  }

  @Override
  public final void dispatch(CoroutineContext context, Runnable runnable) {
    queue.add(runnable);
    // Lock-free fast path: at the limit, the queued task waits for a running loop to pick it up.
    if (runningWorkersUpdater.get(this) >= parallelism) {
      return;
    }
    // Re-check under the lock before taking a worker permit
    boolean acquired;
    synchronized (lock) {
      if (runningWorkersUpdater.get(this) >= parallelism) {
        acquired = false;
      } else {
        runningWorkersUpdater.incrementAndGet(this);
        acquired = true;
      }
    }
    if (!acquired) {
      return;
    }
    // The new worker takes whatever is at the head of the queue, not necessarily the runnable just
    // added. It gets null if another loop drained the queue first, and in that case grabNextTask
    // has already given the permit back.
    Runnable task = grabNextTask();
    if (task != null) {
      DrainLoop drainLoop = new DrainLoop(task);
      dispatcher.dispatch(this, drainLoop);
    }
  }

  public final class DrainLoop implements Runnable {
    public Runnable task;

    public DrainLoop(Runnable task) {
      this.task = task;
    }

    @Override
    public final void run() {
      int merged = 0;
      for (; ; ) {
        try {
          task.run();
        } catch (Throwable throwable) {
          // Exceptions are reported rather than thrown, so the loop keeps its permit and carries
          // on with the queue.
          CoroutineErrors.handle(EmptyCoroutineContext.INSTANCE, throwable);
        }

        Runnable nextTask = grabNextTask();
        if (nextTask == null) {
          break;
        }
        task = nextTask;
        // After 16 tasks in a row, hand this loop back to the underlying dispatcher
        if (++merged >= 16 && dispatcher.isDispatchNeeded(BoundedDispatcher.this)) {
          dispatcher.dispatch(BoundedDispatcher.this, this);
          return;
        }
      }
    }
  }

  public final Runnable grabNextTask() {
    for (; ; ) {
      Runnable task = queue.poll();
      if (task != null) {
        return task;
      }
      // Release the permit and re-check the queue under the lock. A dispatch that added a task
      // after the failed poll but saw the count at the limit would otherwise leave that task
      // stranded. If the queue is not empty, the permit is retaken and polling resumes.
      synchronized (lock) {
        runningWorkersUpdater.decrementAndGet(this);
        if (queue.size() == 0) {
          return null;
        }
        runningWorkersUpdater.incrementAndGet(this);
      }
    }
  }
}

package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

/**
 * Runs at most a fixed number of tasks at once on a delegate executor. Tasks wait in a queue;
 * each running task holds one permit of the semaphore, and DispatchRunnable (type 3) releases it
 * and calls scheduleNext when the task ends.
 */
public final class ThrottledExecutor implements Executor {
    public final Executor delegate;
    public final Semaphore semaphore;
    public final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();

    public ThrottledExecutor(Executor delegate, int concurrency) {
        this.delegate = delegate;
        this.semaphore = new Semaphore(concurrency, true);
    }

    @Override
    public final void execute(Runnable runnable) {
        queue.offer(runnable);
        scheduleNext();
    }

    /**
     * Hands queued tasks to the delegate while permits are free. A permit taken with nothing left
     * in the queue is given back.
     */
    public final void scheduleNext() {
        while (semaphore.tryAcquire()) {
            Runnable next = queue.poll();
            if (next == null) {
                semaphore.release();
                return;
            }
            delegate.execute(new DispatchRunnable(3, this, next));
        }
    }
}

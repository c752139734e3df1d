package unnamed;

/**
 * One tick of a schedule: hands the task to the owner's delegate executor; a task that throws
 * reports its exception to the callback (kind 0, a periodic task).
 */
public final class ScheduledTaskRunnable implements Runnable {
    public final int kind;
    public final ScheduledExecutorWrapper owner;
    public final Runnable task;
    public final DeferredScheduledFuture.Callback callback;

    public ScheduledTaskRunnable(int kind, ScheduledExecutorWrapper owner, Runnable task,
            DeferredScheduledFuture.Callback callback) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.delegate.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                callback.setException(e);
                throw e;
            }
        });
    }
}

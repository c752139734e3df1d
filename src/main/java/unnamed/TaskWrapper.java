package unnamed;

/**
 * Runs a task on the executor's thread, then tells its listener, even when the task threw.
 * kind names the place that wrapped the task.
 */
public final class TaskWrapper implements Runnable {
    public final int kind;
    public final Runnable task;
    public final TaskFutures.FutureListener listener;

    public TaskWrapper(int kind, Runnable task, TaskFutures.FutureListener listener) {
        this.kind = kind;
        this.task = task;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            listener.onDone();
        }
    }
}

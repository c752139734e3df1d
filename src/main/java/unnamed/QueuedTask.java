package unnamed;

/** A scheduler task that delivers a result of type T (kotlinx's internal DispatchedTask). */
public abstract class QueuedTask<T> extends SchedulerTask {
    public QueuedTask() {
    }

    public QueuedTask(long submissionTime, TaskCompletionContext taskContext) {
        super(submissionTime, taskContext);
    }
}

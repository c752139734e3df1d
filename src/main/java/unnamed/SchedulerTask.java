package unnamed;

/** A task for the coroutine scheduler (kotlinx's internal Task): when it was submitted, and its context. */
public abstract class SchedulerTask implements Runnable {
    public long submissionTime;
    public TaskCompletionContext taskContext;

    public SchedulerTask() {
    }

    public SchedulerTask(long submissionTime, TaskCompletionContext taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }
}

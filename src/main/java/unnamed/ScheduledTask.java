/*
 * Queued task that runs a wrapped Runnable and then tells its completion context it has finished.
 */
package unnamed;

public final class ScheduledTask extends QueuedTask {

    // region Fields

    public final Runnable task;

    // endregion

    // region Constructors

    public ScheduledTask(Runnable command, long submissionTime, TaskCompletionContext context) {
        super(submissionTime, context);
        task = command;
    }

    // endregion

    @Override
    public final void run() {
        // The finally block signals completion even when the task throws; the exception still
        // propagates to the caller.
        try {
            task.run();
        } finally {
            // Notify the context that the task has finished
            taskContext.onTaskComplete();
        }
    }

    @Override
    public final String toString() {
        final Runnable task = this.task;
        // The description includes the runnable's simple class name, its hex address, the
        // submission time and the context.
        return "Task[" + task.getClass().getSimpleName() + "@" + DebugStrings.hexAddress(task) + ", " + submissionTime + ", " + taskContext + "]";
    }
}

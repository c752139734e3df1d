package unnamed;

/**
 * Types of the tasks handed to an ExecutorHolder.
 */
public final class TaskFutures {

    private TaskFutures() {
    }

    /** Told when a task has run, whether it finished or threw. */
    public interface FutureListener {
        void onDone();
    }
}

package unnamed;

/** The context a scheduled task runs in (kotlinx's internal TaskContext). */
public interface TaskCompletionContext {
    /** 1 marks a blocking task, 0 a non-blocking one. */
    int getTaskMode();

    /** Called once the task has run. */
    void onTaskComplete();
}

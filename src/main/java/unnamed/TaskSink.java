package unnamed;

/** Takes items handed to it on an executor (see SwitchRunnable2, case 5). */
public interface TaskSink {
    void process(TaskItem item);
}

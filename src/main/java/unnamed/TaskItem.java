package unnamed;

/** An item that a TaskSink processes. */
public interface TaskItem {
}

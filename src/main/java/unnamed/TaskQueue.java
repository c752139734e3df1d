package unnamed;

import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * A thread-safe FIFO queue of tasks (kotlinx's internal LockFreeTaskQueue): add at the tail, poll
 * or removeFirst at the head.
 */
public final class TaskQueue<T> extends ConcurrentLinkedDeque<T> {
}

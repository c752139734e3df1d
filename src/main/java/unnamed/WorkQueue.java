/*
 * Ring buffer of 128 SchedulerTask slots, addressed by producer and consumer counters masked with
 * 127, which also counts how many queued tasks have task mode 1. offer adds at the producer index,
 * poll takes from the consumer index, and tryStealAt empties one slot directly if its mode
 * matches.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class WorkQueue {
	public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater= AtomicReferenceFieldUpdater.newUpdater(WorkQueue.class, Object.class, "lastScheduledTask");
	public static final AtomicIntegerFieldUpdater producerIndexUpdater= AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "producerIndex");
	public static final AtomicIntegerFieldUpdater consumerIndexUpdater= AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "consumerIndex");
	public static final AtomicIntegerFieldUpdater blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "blockingTasksInBuffer");
	private volatile int blockingTasksInBuffer;
	private volatile int consumerIndex;
	private volatile Object lastScheduledTask;
	private volatile int producerIndex;
	public final AtomicReferenceArray<SchedulerTask> buffer = new AtomicReferenceArray(128);

	public final SchedulerTask offer(SchedulerTask task) {
		// Holding 127 tasks counts as full, and the task comes back to the caller; null means it
		// was queued.
		if (size() == 127) {
			return task;
		}
		if ((task.taskContext.getTaskMode() == 1 ? 1 : 0) != 0) {
			blockingTasksInBufferUpdater.incrementAndGet(this);
		}
		AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = producerIndexUpdater;
		int index = atomicIntegerFieldUpdater.get(this) & 127;
		// A consumer advances consumerIndex before clearing the slot it claimed, so the slot can
		// still be occupied briefly.
		while (this.buffer.get(index) != null) {
			Thread.yield();
		}
		// The task is stored before producerIndex moves, so a consumer that sees the new index
		// finds it in place.
		this.buffer.lazySet(index, task);
		atomicIntegerFieldUpdater.incrementAndGet(this);
		return null;
	}

	public final int size() {
		// int subtraction stays right when the counters overflow: producer at Integer.MIN_VALUE +
		// 2 and consumer at Integer.MAX_VALUE - 1 gives 4.
		return producerIndexUpdater.get(this) - consumerIndexUpdater.get(this);
	}

	public final SchedulerTask poll() {
		while (true) {
			AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = consumerIndexUpdater;
			int i = atomicIntegerFieldUpdater.get(this);
			if (i - producerIndexUpdater.get(this) == 0) {
				return null;
			}
			int i2 = i & 127;
			if (atomicIntegerFieldUpdater.compareAndSet(this, i, i + 1)) {
				SchedulerTask task = (SchedulerTask) this.buffer.getAndSet(i2, null);
				// tryStealAt empties slots without moving consumerIndex, so a claimed slot can
				// already be null; the loop then tries the next index.
				if (task == null) {
					continue;
				} else {
					if ((task.taskContext.getTaskMode() == 1 ? 1 : 0) != 0) {
						blockingTasksInBufferUpdater.decrementAndGet(this);
					}
					return task;
				}
			}
		}
	}

	public final SchedulerTask tryStealAt(int i, boolean z) {
		AtomicReferenceArray<SchedulerTask> atomicReferenceArray = this.buffer;
		int i2 = i & 127;
		SchedulerTask task = (SchedulerTask) atomicReferenceArray.get(i2);
		if (task == null) return null;
		if ((task.taskContext.getTaskMode() == 1) != z) {
			return null;
		}
		// The compare-and-set repeats while the slot still holds the same task, and gives up with
		// null once another thread has taken it.
		do {
			if (atomicReferenceArray.compareAndSet(i2, task, null)) {
				if (z) {
					blockingTasksInBufferUpdater.decrementAndGet(this);
				}
				return task;
			}
		} while (atomicReferenceArray.get(i2) == task);
		return null;
	}
}

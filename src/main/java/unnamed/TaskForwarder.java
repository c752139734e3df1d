package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Forwards the end of one task to another. */
public final class TaskForwarder {
    private TaskForwarder() {
    }

    /** A task waiting on another: source completes it. */
    public static final class Pending {
        public final TaskCompletionSource<Object> source;

        public Pending(TaskCompletionSource<Object> source) {
            this.source = source;
        }
    }
}

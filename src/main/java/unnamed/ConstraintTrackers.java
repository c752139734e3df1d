/*
 * Process-wide holder of the network status tracker, built lazily on the first getInstance call.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** The one set of constraint trackers of the process (WorkManager's Trackers). */
public final class ConstraintTrackers {
    private static ConstraintTrackers instance;
    public final NetworkStatusTracker networkStatusTracker;

    private ConstraintTrackers(Context context, TaskExecutor taskExecutor) {
        networkStatusTracker = new NetworkStatusTracker(context, taskExecutor);
    }

    /**
     * Synchronized so concurrent first calls build one instance; later calls return it and ignore
     * their context and executor arguments.
     */
    public static synchronized ConstraintTrackers getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new ConstraintTrackers(context, taskExecutor);
        }
        return instance;
    }
}

/*
 * Keeps the context and task executor that network tracking is given, with the context reduced to
 * the application context.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Tracks the network state for the constraint controllers. */
public final class NetworkStatusTracker {
    public final Context context;
    public final TaskExecutor taskExecutor;

    public NetworkStatusTracker(Context context, TaskExecutor taskExecutor) {
        // Holding the application context rather than the caller's keeps an activity from being
        // retained past its life.
        this.context = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }
}

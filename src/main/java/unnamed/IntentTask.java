/*
 * Runs on a service's thread. For kind 1 it passes the intent to the service's handleIntent and
 * then completes the task source; any other kind does nothing and leaves the source incomplete.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Work run on an IntentHandlingService's thread; kind 1 handles one intent, then completes. */
public final class IntentTask implements Runnable {
    public final int kind;
    public final IntentHandlingService service;
    public final Intent intent;
    public final TaskCompletionSource<Void> completion;

    public IntentTask(int kind, IntentHandlingService service, Intent intent,
            TaskCompletionSource<Void> completion) {
        this.kind = kind;
        this.service = service;
        this.intent = intent;
        this.completion = completion;
    }

    @Override
    public void run() {
        if (kind == 1) {
            try {
                service.handleIntent(intent);
            } finally {
                // Placed in finally so the Task completes even when handleIntent throws, and
                // listeners waiting on it still run.
                completion.setResult(null);
            }
        }
    }
}

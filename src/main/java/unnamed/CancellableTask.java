/*
 * Base for runnable work that can also be stopped, with the caller choosing the cancellation mode.
 */
package unnamed;

import com.dallelio.bluetube.model.tasks.CancellationMode;

public abstract class CancellableTask implements Runnable {
    public abstract void cancel(CancellationMode mode);
}

/*
 * Continuation that ignores the finished task and returns the wrapped Callable's result, so any
 * exception from call() fails the continuation's resulting task.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public final class CallableContinuation implements Continuation<Void, Object> {
    public final Callable callable;

    public CallableContinuation(Callable callable) {
        this.callable = callable;
    }

    @Override
    public final Object then(Task<Void> task) throws Exception {
        return this.callable.call();
    }
}

package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * The pending result of a callable that runs elsewhere. DispatchRunnable (type 2) runs the
 * callable and completes the outer future through the callback, with the value or the exception.
 */
public final class CompletableResult {

    public interface Callback {
    }

    public static final class CallbackImpl implements Callback {
        public final CompletableFuture<Object> outer;

        public CallbackImpl(CompletableFuture<Object> outer) {
            this.outer = outer;
        }
    }
}

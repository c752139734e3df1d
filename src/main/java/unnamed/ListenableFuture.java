package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A {@link Future} that adds a method for listening to completion of the
 * {@link ListenableFuture}, without the need to poll.
 */
public interface ListenableFuture<V> extends Future<V> {
    /**
     * @param listener A {@link Runnable} to run on completion of the {@link ListenableFuture}.
     * @param executor An {@link Executor} to run the {@code listener}.
     */
    void addListener(Runnable listener, Executor executor);
}

/*
 * A ListenableFuture that delegates to an inner AbstractResolvableFuture while holding its
 * completer only through a WeakReference, so this future does not keep the completer alive. The
 * inner future's k override describes itself from the completer's a field, and a successful cancel
 * also resets the completer.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakCompleterFuture<T> implements ListenableFuture<T> {
    public final AbstractResolvableFuture<T> future = new AbstractResolvableFuture<T>() {
        @Override
        public final String k() {
            androidx.concurrent.futures.a completer = completerRef.get();
            if (completer == null) {
                // Once the completer has been collected, this fixed note replaces its tag.
                return "Completer object has been garbage collected, future will fail soon";
            }
            return "tag=[" + completer.a + "]";
        }
    };
    public final WeakReference<androidx.concurrent.futures.a<T>> completerRef;

    public WeakCompleterFuture(androidx.concurrent.futures.a<T> completer) {
        this.completerRef = new WeakReference<>(completer);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.future.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean z) {
        androidx.concurrent.futures.a<T> completer = this.completerRef.get();
        boolean cancel = this.future.cancel(z);
        // Only a successful cancel with a still-reachable completer clears its a and b fields and
        // passes null to n on its c.
        if (cancel && completer != null) {
            completer.a = null;
            completer.b = null;
            completer.c.n(null);
        }
        return cancel;
    }

    @Override
    public final T get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }

    @Override
    public final String toString() {
        return this.future.toString();
    }

    @Override
    public final boolean isCancelled() {
        // Reads the inner future's a field directly and reports cancelled only when it holds an
        // AbstractResolvableFuture.b value.
        return this.future.a instanceof AbstractResolvableFuture.b;
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public final T get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.future.get(j, timeUnit);
    }
}

/*
 * Builds threads through the default factory, wraps each task in WrappedRunnable, and names the
 * thread prefix plus the next counter value. For example, prefix "io-" with the counter at 3 gives
 * "io-3" and moves the counter to 4.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory2 implements ThreadFactory {

    public final String prefix;
    public final AtomicLong counter;

    public NamedThreadFactory2(String prefix, AtomicLong counter) {
        this.prefix = prefix;
        this.counter = counter;
    }



    @Override
    public final Thread newThread(Runnable r) {
        Thread newThread = Executors.defaultThreadFactory().newThread(new WrappedRunnable(r));
        newThread.setName(this.prefix + this.counter.getAndIncrement());
        return newThread;
    }
}

/*
 * Keeps a shared registry of ScheduledThreadPoolExecutors and, on a fixed schedule, purges
 * cancelled tasks from each live one and drops each one that has shut down. The static initializer
 * reads the rx2.purge-enabled and rx2.purge-period-seconds system properties. When purging is on,
 * it installs one single-thread pool in purgeExecutor and has it run PurgeTask over the keys of
 * executors.
 */
package unnamed;

import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ExecutorPurger {
    public static final int purgePeriodSeconds;

    public static final AtomicReference<ScheduledExecutorService> purgeExecutor;
    public static final ConcurrentHashMap executors;
    public static final boolean purgeEnabled;

    public static final class PurgeTask implements Runnable {
        @Override
        public final void run() {
            // Iterates over a snapshot of the keys, so removals and registrations during a run do
            // not disturb this pass.
            ArrayList list = new ArrayList(executors.keySet());

            Iterator iterator = list.iterator();
            while (true) {
                if (!iterator.hasNext()) break;
                    // A key that is not a ScheduledThreadPoolExecutor throws ClassCastException,
                    // and under scheduleAtFixedRate an exception suppresses all later runs.
                    ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) iterator.next();
                    boolean isShutdown = executor.isShutdown();
                    if (isShutdown) {
                        executors.remove(executor);
                    } else {
                        executor.purge();
                    }
            }
        }
    }

    static {
        executors = new ConcurrentHashMap();
        purgeExecutor = new AtomicReference();

        boolean isPurgeEnabled;
        try {
            // Only the exact string true enables purging, so TRUE or yes disables it; an absent
            // property or a failed read leaves it enabled.
            String property = System.getProperty("rx2.purge-enabled");
            if (property != null) {
                isPurgeEnabled = "true".equals(property);
            } else {
                isPurgeEnabled = true;
            }
        } catch (Throwable e) {
            isPurgeEnabled = true;
        }

        purgeEnabled = isPurgeEnabled;

        int purgePeriod;
        if (isPurgeEnabled) {
            try {
                String property = System.getProperty("rx2.purge-period-seconds");
                if (property != null) {
                    // The value must be positive, because scheduleAtFixedRate rejects a zero or
                    // negative period; unparsable text falls back to 1.
                    purgePeriod = Integer.parseInt(property);
                } else {
                    purgePeriod = 1;
                }
            } catch (Throwable e) {
                purgePeriod = 1;
            }
        } else {
            purgePeriod = 1;
        }

        purgePeriodSeconds = purgePeriod;

        if (isPurgeEnabled) {
            while (true) {
                Object currentExecutor = purgeExecutor.get();
                // Only the thread whose compareAndSet installs its pool schedules the task. A
                // losing thread shuts its own pool down, and its next pass sees the non-null
                // reference and stops.
                if (currentExecutor != null) break;

                ScheduledExecutorService newExecutor = Executors.newScheduledThreadPool(1, new RxThreadFactory("RxSchedulerPurge"));
                AtomicReference purgeExecutorRef = purgeExecutor;
                boolean scheduled = false;

                do {
                    if (purgeExecutorRef.compareAndSet(currentExecutor, newExecutor)) {
                        scheduled = true;
                        break;
                    }
                } while (purgeExecutorRef.get() == currentExecutor);

                if (scheduled) {
                    // The initial delay equals the period, so with the default of 1 the first
                    // purge runs one second after startup and then every second.
                    newExecutor.scheduleAtFixedRate(new PurgeTask(), (long)purgePeriodSeconds, (long)purgePeriodSeconds, TimeUnit.SECONDS);
                    break;
                }

                newExecutor.shutdownNow();
            }
        }
    }
}

/*
 * Failure listener that resets the scheduler, grows its retry delay and schedules a RetryRunnable
 * after that delay.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.TimeUnit;

public final class RetryOnFailureListener implements OnFailureListener {

    public final TimerHandler scheduler;

    public RetryOnFailureListener(TimerHandler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void onFailure(Exception e) {
        scheduler.reset();
        long delay = scheduler.retryDelaySeconds;
        // Start at 30 seconds, then double the delay up to 960 seconds
        scheduler.retryDelaySeconds = delay == -1L ? 30L : (delay * 2L < 960L ? delay * 2L : 960L);
        scheduler.retryTask = scheduler.executor.schedule(new RetryRunnable(scheduler, 5), scheduler.retryDelaySeconds, TimeUnit.SECONDS);
    }
}

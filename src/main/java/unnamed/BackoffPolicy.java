package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Tracks failures and decides whether a new request may be sent. Also calculates the
 * backoff time after failures.
 */
public final class BackoffPolicy {
    public static final long MAX_BACKOFF_MS = TimeUnit.MINUTES.toMillis(30L);
    public static final long BLOCKED_BACKOFF_MS = TimeUnit.HOURS.toMillis(24L);

    public final RetryClock clock;
    public int failureCount;
    public long blockedUntil;

    public BackoffPolicy() {
        // Creates the shared BaseCollections and RetryClock once; later instances reuse them.
        if (BaseCollections.instance == null)
        {
            // Makes sure RetryClock is initialized before the clock is created.
            Pattern pattern = RetryClock.PATTERN;
            BaseCollections.instance =  new BaseCollections(0);
        }

        BaseCollections baseCol = BaseCollections.instance;
        if (RetryClock.instance == null)
            RetryClock.instance = new RetryClock(baseCol);

        RetryClock retryClock = RetryClock.instance;
        clock = retryClock;
    }

    /**
     * Returns the backoff for the given response code: for 429 and 5xx codes it grows with the
     * failure count plus a random delay of up to a second, capped at 30 minutes; any other code
     * blocks for 24 hours.
     */
    public synchronized long nextBackoffMillis(int code) {
        // Any code other than 429 or 500 to 599 blocks for 24 hours, whatever the failure count.
        if (code != 429 && (code < 500 || code >= 600))
        {
            return BLOCKED_BACKOFF_MS;
        }

        // For failureCount 3 this gives 8 plus 0 to 999, so 8 to 1007 ms. From failureCount 21
        // (2^21 = 2,097,152) the 1,800,000 ms cap always applies.
        double powIntervalSeconds = Math.pow(2.0D, failureCount);
        double randomMillis = (long) (Math.random() * 1000.0);
        double intervalMillis = powIntervalSeconds + randomMillis;
        return (long)Math.min(intervalMillis, (double)MAX_BACKOFF_MS);
    }

    /**
     * Returns true if a new request should be made, that is, if no failure is recorded or the
     * backoff time has passed.
     */
    public synchronized boolean shouldRequest() {
        // With no failures a request is always allowed. At exactly blockedUntil a request is still
        // refused.
        if (failureCount != 0 && System.currentTimeMillis() <= blockedUntil) {
            return false;
        }
        return true;
    }

    /** Resets the failure counter to 0. */
    public synchronized void reset() {
        failureCount = 0;
    }

    /**
     * Updates the time when the next request may be sent based on the response code. A 2xx,
     * 401 or 404 response resets the failure counter; any other code increases it and blocks
     * requests for the resulting backoff time.
     *
     * @param code the response code to interpret.
     */
    public synchronized void onResponse(int code) {
        // 401 and 404 count as success. blockedUntil stays as it is, but shouldRequest ignores it
        // once failureCount is 0.
        boolean isSuccess = (200 <= code && code < 300) || code == 401 || code == 404;
        if (isSuccess) {
            reset();
            return;
        }
        // The count is raised before the backoff is computed, so the first failure already uses
        // 2^1.
        failureCount += 1;

        long backoffMillis = nextBackoffMillis(code);
        blockedUntil = System.currentTimeMillis() + backoffMillis;
    }
}

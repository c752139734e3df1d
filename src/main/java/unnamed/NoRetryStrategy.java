/*
 * Retry policy that declines every error, so any failed attempt is final; its base is constructed
 * with null.
 */
package unnamed;

public final class NoRetryStrategy extends BaseRetryStrategy {

    @Override
    public boolean shouldRetry(Throwable e) {
        return false;
    }

    protected NoRetryStrategy() {
        super(null);
    }
}

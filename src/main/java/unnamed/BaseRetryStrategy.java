package unnamed;

/** Decides whether a failed operation is tried again. */
public abstract class BaseRetryStrategy {
    public final Object settings;

    protected BaseRetryStrategy(Object settings) {
        this.settings = settings;
    }

    public abstract boolean shouldRetry(Throwable e);
}

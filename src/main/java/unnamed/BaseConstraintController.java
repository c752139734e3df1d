package unnamed;

/**
 * Decides, from a tracked value of type T, whether work that has this controller's constraint
 * must wait (WorkManager's ConstraintController).
 */
public abstract class BaseConstraintController<T> {
    public final NetworkStatusTracker tracker;

    protected BaseConstraintController(NetworkStatusTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean hasConstraint(StoredEvent workSpec);

    public abstract boolean isConstrained(T value);
}

package unnamed;

/** Decides, from a tracked flag, whether events that need it must wait. */
public abstract class ConditionFilter {
    public final FlagSource source;

    protected ConditionFilter(FlagSource source) {
        this.source = source;
    }

    public abstract boolean matchesEvent(StoredEvent event);

    public abstract boolean rejects(Object value);
}

package unnamed;

/** An event: its type and when it happened. */
public abstract class AbstractEventRecord {
    public abstract int getEventType();

    public abstract long getEventTimestamp();
}

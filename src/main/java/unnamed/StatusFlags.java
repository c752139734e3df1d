package unnamed;

/** Two status flags that ResetFlagsConsumer clears together. */
public final class StatusFlags {
    public boolean active;
    public boolean pending;
}

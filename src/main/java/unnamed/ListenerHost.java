package unnamed;

/**
 * Holder of the listener type that MediaInfoRunnable's task 0 checks its target against.
 */
public final class ListenerHost {

    private ListenerHost() {
    }

    /** Marker for objects MediaInfoRunnable's task 0 accepts. */
    public interface Listener {
    }
}

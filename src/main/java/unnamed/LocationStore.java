package unnamed;

/**
 * The transport runtime's uploader part: handed to StoreBundle, and run as a critical section
 * through its handler (CompositeTaskCallback.perform).
 */
public final class LocationStore {
    public final Runnable handler;

    public LocationStore(Runnable handler) {
        this.handler = handler;
    }
}

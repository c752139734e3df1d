package unnamed;

/**
 * A subscriber's event-handling method (greenrobot EventBus's SubscriberMethod): two are equal
 * when their ids, which name the method and its event type, are equal.
 */
public final class EventHandler {
    public final String id;

    public EventHandler(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EventHandler && id.equals(((EventHandler) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}

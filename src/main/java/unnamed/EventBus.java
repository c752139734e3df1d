package unnamed;

import androidx.annotation.NonNull;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Listeners are kept in a map from listener to executor, so subscribing the same listener again
 * replaces its executor. While pendingEvents is non-null, published events are queued instead of
 * delivered.
 */
public final class EventBus implements EventSubscriber, EventSource {

    public final HashMap listenersByType = new HashMap<>();
    public ArrayDeque pendingEvents = new ArrayDeque<>();
    public final Executor executor;


    public EventBus(@NonNull Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void dispatch(@NonNull Event event) {
        subscribe(this.executor, event);
    }

    @Override
    public final void subscribe(@NonNull Executor executor, @NonNull Listener listener) {
        synchronized (this) {
            // getClass() rejects a null executor with NullPointerException before anything is
            // stored.
            executor.getClass();
            if (!this.listenersByType.containsKey(BaseCollections.class)) {
                this.listenersByType.put(BaseCollections.class, new ConcurrentHashMap());
            }
            ((ConcurrentHashMap) this.listenersByType.get(BaseCollections.class)).put(listener, executor);
        }
    }

    public final synchronized Set<Map.Entry<Listener<Object>, Executor>> getSubscribers(@NonNull Message2<?> event) {
        Map<Listener<Object>, Executor> subscribers;

        event.getClass();
        subscribers = (Map) this.listenersByType.get(null);
        return subscribers == null ? Collections.emptySet() : subscribers.entrySet();
    }

    public final void publish(@NonNull Message2<?> event) {
        event.getClass();
        synchronized (this) {
            // While a pending queue exists, events are queued instead of delivered.
            if (this.pendingEvents != null) {
                this.pendingEvents.add(event);
                return;
            }
        }

        // Delivery runs outside the lock, so a slow executor never blocks the bus. The
        // ConcurrentHashMap entry set may or may not reflect subscriptions made during this loop.
        for (Map.Entry<Listener<Object>, Executor> subscriber : getSubscribers(event)) {
            Executor executor = subscriber.getValue();
            executor.execute(new DispatchRunnable(1, subscriber, event));
        }

    }
}

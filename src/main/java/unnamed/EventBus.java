/*
 * Registers event handlers per event class, each with the executor it runs on, and publishes
 * events to them. subscribe and unsubscribe change a per-type map under this object's lock.
 * publish either queues the event in pendingEvents or looks up the subscribers and hands each one
 * a DispatchRunnable on its own executor.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class EventBus implements Subscriber, Publisher {

    /**
     * Maps each event class to a ConcurrentHashMap from handler to executor; the outer map is only
     * touched while holding this object's lock.
     */
    public final HashMap listenersByType = new HashMap<>();
    /**
     * Starts non-null, so publish queues every event until this field is set to null.
     */
    public ArrayDeque pendingEvents = new ArrayDeque<>();
    public final Executor executor;


    public EventBus(@NonNull Executor executor) {
        this.executor = executor;
    }

    @Override
    public final <T> void subscribe(@NonNull Class<T> type, @NonNull EventHandler<? super T> listener) {
        subscribe(type, this.executor, listener);
    }

    @Override
    public final <T> void subscribe(@NonNull Class<T> type, @NonNull Executor executor, @NonNull EventHandler<? super T> listener) {
        synchronized (this) {
            // Throws NullPointerException for a null executor before anything is stored.
            executor.getClass();
            if (!this.listenersByType.containsKey(type)) {
                this.listenersByType.put(type, new ConcurrentHashMap());
            }
            ((ConcurrentHashMap) this.listenersByType.get(type)).put(listener, executor);
        }
    }

    @Override
    public final synchronized <T> void unsubscribe(@NonNull Class<T> type, @NonNull EventHandler<? super T> listener) {
        if (this.listenersByType.containsKey(type)) {
            ConcurrentHashMap subscribers = (ConcurrentHashMap) this.listenersByType.get(type);
            subscribers.remove(listener);
            // An emptied per-type map is removed, so later lookups for that type return the empty
            // set.
            if (subscribers.isEmpty()) {
                this.listenersByType.remove(type);
            }
        }
    }

    public final synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getSubscribers(@NonNull Event<?> event) {
        Map<EventHandler<Object>, Executor> subscribers;

        subscribers = (Map) this.listenersByType.get(event.getType());
        // Returns the map's live entry view, which publish iterates outside the lock;
        // ConcurrentHashMap iterators tolerate concurrent changes.
        return subscribers == null ? Collections.emptySet() : subscribers.entrySet();
    }

    @Override
    public final void publish(@NonNull Event<?> event) {
        // Fails fast with NullPointerException on a null event.
        event.getClass();
        synchronized (this) {
            // While a pending queue exists, events are queued instead of delivered.
            if (this.pendingEvents != null) {
                this.pendingEvents.add(event);
                return;
            }
        }

        // Each handler gets its own DispatchRunnable on its own executor, so nothing here fixes
        // the order in which handlers receive the event.
        for (Map.Entry<EventHandler<Object>, Executor> subscriber : getSubscribers(event)) {
            Executor executor = subscriber.getValue();
            executor.execute(new DispatchRunnable(1, subscriber, event));
        }

    }
}

package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The listeners registered with an owner: all of them, and those currently active. Both sets are
 * changed under the owner's lock (see SwitchRunnable2, case 6, which removes one).
 */
public final class ListenerRegistry {
    public final Owner owner;
    public final Set<Object> listeners = new HashSet<>();
    public final Set<Object> activeListeners = new HashSet<>();

    public ListenerRegistry(Owner owner) {
        this.owner = owner;
    }

    /** Whatever the listeners are registered with; its lock guards the registry. */
    public static final class Owner {
        public final Object lock = new Object();
    }
}

package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The process-wide hold on listeners that are registered somewhere; release drops a listener
 * that is removed from its registry, so nothing keeps it any longer.
 */
public final class Registry {
    public static final Registry instance = new Registry();

    public final Set<Object> held = Collections.synchronizedSet(new HashSet<>());

    public void release(Object listener) {
        held.remove(listener);
    }
}

package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * A set of values that sources fill. Until resolvedValues exists, sources wait in
 * pendingSources; afterwards each new source is read into resolvedValues at once (see
 * SwitchRunnable2, case 2). Both are guarded by this object's lock.
 */
public final class PendingValue {
    public final Set<ValueSource> pendingSources = new HashSet<>();
    public Set<Object> resolvedValues;
}

package unnamed;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;

import java.util.HashSet;

/**
 * Turns a fetched config into the rollouts state handed to subscribers. A ConfigFetchResult carries
 * no rollout metadata (its values are read through the config registry), so its state holds no
 * assignments.
 */
public final class RolloutsStateFactory {
    public RolloutsState convert(ConfigFetchResult result) {
        return RolloutsState.create(new HashSet<RolloutAssignment>());
    }
}

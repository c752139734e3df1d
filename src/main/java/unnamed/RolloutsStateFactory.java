package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;

import java.util.HashSet;

/**
 * Turns a fetched config into the rollouts state handed to subscribers. A ConfigFetchResult carries
 * no rollout metadata (its values are read through the config registry), so its state holds no
 * assignments. Like Remote Config's converter it declares FirebaseRemoteConfigException, which
 * ConfigFetchSuccessListener catches; this one never throws it.
 */
public final class RolloutsStateFactory {
    public RolloutsState convert(ConfigFetchResult result) throws FirebaseRemoteConfigException {
        return RolloutsState.create(new HashSet<RolloutAssignment>());
    }
}

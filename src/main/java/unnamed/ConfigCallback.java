package unnamed;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

/** Told when the active rollouts change (Remote Config's rollouts-state subscriber). */
public interface ConfigCallback extends RolloutsStateSubscriber {
    @Override
    void onRolloutsStateChanged(RolloutsState rolloutsState);
}

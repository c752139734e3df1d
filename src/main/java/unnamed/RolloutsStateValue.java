/*
 * Value object holding a set of rollout assignments as a RolloutsState. equals accepts any
 * RolloutsState, not only this class, and compares only the assignment sets.
 */
package unnamed;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import java.util.HashSet;
import java.util.Set;

public final class RolloutsStateValue extends RolloutsState {
    public final Set<RolloutAssignment> rolloutAssignments;

    /**
     * Keeps the given HashSet itself, so later changes to that set change the results of equals,
     * hashCode and toString.
     */
    public RolloutsStateValue(HashSet rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }

    @Override
    public final Set<RolloutAssignment> getRolloutAssignments() {
        return rolloutAssignments;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RolloutsState) {
            RolloutsState eq = (RolloutsState) o;
            return rolloutAssignments.equals(eq.getRolloutAssignments());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Xors the set's hash with 1000003, matching equals, which looks only at the set.
        int h = 1000003 ^ rolloutAssignments.hashCode();
        return h;
    }

    @Override
    public final String toString() {
          return "RolloutsState{" + "rolloutAssignments=" + rolloutAssignments + '}';
    }
}

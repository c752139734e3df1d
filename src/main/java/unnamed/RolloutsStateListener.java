/*
 * Converts each rollouts-state change into a list of RolloutAssignmentRecord values and stores it
 * in the cache loader's rollout cache. The list is built outside the lock and then swapped in
 * under the cache's monitor. A background task is queued only when replaceAll reports true, and it
 * receives a snapshot taken under the same lock.
 */
package unnamed;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class RolloutsStateListener implements ConfigCallback  {

    public final CacheLoader cacheLoader;

    public RolloutsStateListener(CacheLoader cacheLoader) {
        this.cacheLoader = cacheLoader;
    }

    @Override
    public void onRolloutsStateChanged(RolloutsState rolloutsState) {
        NullChecks.checkParameter(rolloutsState, "rolloutsState");
        CacheLoader cacheLoader = this.cacheLoader;
        Set<RolloutAssignment> rolloutAssignments = rolloutsState.getRolloutAssignments();
        NullChecks.checkExpression(rolloutAssignments, "rolloutsState.rolloutAssignments");

        List<RolloutAssignmentRecord> rolloutAssignmentRecordList =
                new ArrayList<>(CollectionSizes.collectionSizeOrDefault(rolloutAssignments));
        for (RolloutAssignment assignment : rolloutAssignments) {
            String rolloutId = assignment.getRolloutId();
            String parameterKey = assignment.getParameterKey();
            String parameterValue = assignment.getParameterValue();
            String variantId = assignment.getVariantId();
            long templateVersion = assignment.getTemplateVersion();
            Object encoder = RolloutAssignmentRecord.ENCODER;
            // Parameter values are capped at 256 characters
            String truncatedValue = parameterValue.length() > 256 ? parameterValue.substring(0, 256) : parameterValue;
            rolloutAssignmentRecordList.add(new RolloutAssignmentRecordImpl(
                    rolloutId, parameterKey, truncatedValue, variantId, templateVersion));
        }

        // replaceAll and snapshot run under one lock. The snapshot handed to ConfigUpdateTask
        // therefore matches the list just stored, even if another change arrives concurrently.
        synchronized (cacheLoader.rolloutCache) {
            if (cacheLoader.rolloutCache.replaceAll(rolloutAssignmentRecordList)) {
                List<RolloutAssignmentRecord> snapshot = cacheLoader.rolloutCache.snapshot();
                cacheLoader.backgroundExecutor.execute(new ConfigUpdateTask(1, cacheLoader, snapshot));
            }
        }
    }
}

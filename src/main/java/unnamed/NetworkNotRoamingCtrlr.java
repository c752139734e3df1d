package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Constraint Controller for non-roaming network connectivity.
 */
public final class NetworkNotRoamingCtrlr extends BaseConstraintController<NetworkStatus> {

    static {
        WorkLogger.tag("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingCtrlr(Context context, TaskExecutor taskExecutor) {
        // Shares the network tracker of the ConstraintTrackers singleton with other controllers.
        super((NetworkStatusTracker) ConstraintTrackers.getInstance(context, taskExecutor).networkStatusTracker);
    }

    @Override // BaseConstraintController
    public boolean hasConstraint(StoredEvent workSpec) {
        // Only work that requires a NOT_ROAMING network is gated by this controller.
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override // BaseConstraintController
    public boolean isConstrained(NetworkStatus networkState) {
        int connectivityManagerAPIVersion = Build.VERSION.SDK_INT;
        // Roaming is checked only from API 24. Below that, a connected roaming network does not
        // constrain the work.
        if (connectivityManagerAPIVersion >= Build.VERSION_CODES.N) {
            // Constrained unless the device is connected and not roaming.
            return !(networkState.isConnected && networkState.isNotRoaming);
        } else {
            // Only the connected state can be checked before API 24.
            WorkLogger.get().debug();

            return !networkState.isConnected;
        }
    }
}

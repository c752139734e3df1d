/*
 * Maps the device's active network to a ConnectionType for the loaders to report. It goes from the
 * context to the ConnectivityManager, then the active Network, then its capabilities. If any step
 * is missing it answers NONE; otherwise it checks the transports in a fixed order.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Device state the loaders report with their requests.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** The transport of the active network; NONE without a network or a context. */
    public static ConnectionType getConnectionType(Context context) {
        if (context == null) {
            return ConnectionType.NONE;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return ConnectionType.NONE;
        }
        Network network = manager.getActiveNetwork();
        // Without an active network there are no capabilities to ask for, so both cases fall
        // through to NONE below.
        NetworkCapabilities capabilities = network != null ? manager.getNetworkCapabilities(network) : null;
        if (capabilities == null) {
            return ConnectionType.NONE;
        }
        // Wi-Fi is checked before cellular and Ethernet, so a network that reports both Wi-Fi and
        // cellular counts as WIFI.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return ConnectionType.WIFI;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return ConnectionType.MOBILE;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return ConnectionType.ETHERNET;
        }
        // A network that has capabilities but none of the three checked transports ends as OTHER,
        // not NONE.
        return ConnectionType.OTHER;
    }

    public enum ConnectionType {
        NONE,
        WIFI,
        MOBILE,
        ETHERNET,
        OTHER
    }
}

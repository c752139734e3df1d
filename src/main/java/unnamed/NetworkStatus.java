package unnamed;

/** The state of the device's network. */
public final class NetworkStatus {
    public final boolean isConnected;
    public final boolean isNotRoaming;

    public NetworkStatus(boolean isConnected, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isNotRoaming = isNotRoaming;
    }
}

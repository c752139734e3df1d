package unnamed;

import androidx.work.NetworkType;

/** A unit of work as the scheduler stores it (WorkManager's WorkSpec): what it requires to run. */
public class StoredEvent {
    public final Constraints constraints = new Constraints();
    public final Options options = new Options();

    /** The network the work needs. */
    public static final class Constraints {
        public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
    }

    /** Whether the work needs its flag (a device condition) to be set. */
    public static final class Options {
        public boolean flagRequired;
    }
}

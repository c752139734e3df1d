/*
 * Supplies the datatransport event clock as a ValueSource; the nested holder class builds the one
 * shared instance on its first access, by class-initialization rules.
 */
package unnamed;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;

/** Gives the event clock (wall time), one shared supplier. */
public final class PrimaryModelSupplier implements ValueSource<Clock> {

    public static final class SingletonHolder {
        public static final PrimaryModelSupplier INSTANCE = new PrimaryModelSupplier();
    }

    @Override
    public Clock get() {
        // Asks the factory again on each call; this supplier keeps no clock of its own.
        return TimeModule_EventClockFactory.eventClock();
    }
}

/*
 * Groups the five parts a transport runtime is built from so they travel as one object; it only
 * stores them.
 */
package unnamed;

import com.google.android.datatransport.runtime.time.Clock;

/** The parts a transport runtime is made of (datatransport's TransportRuntime constructor). */
public final class StoreBundle {
    /**
     * Both clocks have the same type and the event clock comes first, so arguments passed in the
     * wrong order still compile.
     */
    public final Clock eventClock;
    public final Clock uptimeClock;
    public final UserStore scheduler;
    public final LocationStore uploader;
    public final NetworkStore initializer;

    public StoreBundle(Clock eventClock, Clock uptimeClock, UserStore scheduler,
            LocationStore uploader, NetworkStore initializer) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.initializer = initializer;
    }
}

/*
 * Lazily creates, once per process, the set that holds the sentry-client flag tracker.
 */
package unnamed;

import android.content.Context;

/** The one set of flag trackers of the process. */
public final class FlagSources {
    private static FlagSources instance;
    public final FlagSource sentryClientEnabled;

    private FlagSources(Context context, BackgroundRunner runner) {
        sentryClientEnabled = new FlagSource(context, runner);
    }

    /**
     * Synchronized so racing first calls build a single set; the arguments of later calls are
     * ignored.
     */
    public static synchronized FlagSources getInstance(Context context, BackgroundRunner runner) {
        if (instance == null) {
            instance = new FlagSources(context, runner);
        }
        return instance;
    }
}

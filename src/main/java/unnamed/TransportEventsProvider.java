/*
 * Provider and Lazy that always return the same constant string. One shared instance is created by
 * InstanceHolder when that holder class is first used.
 */
package unnamed;

import javax.inject.Provider;

public final class TransportEventsProvider implements Provider<String>, Lazy<String> {

    public static final class InstanceHolder {

        public static final TransportEventsProvider INSTANCE =
                new TransportEventsProvider();

    }

    @Override
    public String get() {
        return "com.google.android.datatransport.events";
    }
}

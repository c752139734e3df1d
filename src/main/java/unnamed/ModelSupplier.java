/*
 * Provider that returns a new UptimeClock on every get call. Its one shared instance lives in a
 * holder class, which the JVM builds on first access.
 */
package unnamed;

import com.google.android.datatransport.runtime.time.UptimeClock;

public final class ModelSupplier implements InstanceProvider {

    public static final class SingletonHolder {
        public static final ModelSupplier INSTANCE;

        static {
            INSTANCE = new ModelSupplier();
        }
    }

    @Override // unnamed.InstanceProvider
    public final Object get() {
        return new UptimeClock();
    }
}

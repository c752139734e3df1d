/*
 * Static wrapper that stores an IBinder in a Bundle by delegating to Bundle.putBinder.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

public final class BundleHelper {

    public static void putBinder(Bundle bundle, String key, IBinder binder) {
        bundle.putBinder(key, binder);
    }
}

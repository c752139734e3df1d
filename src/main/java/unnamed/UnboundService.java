/*
 * Service that refuses binding: onBind always throws UnsupportedOperationException.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class UnboundService extends Service {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException();
    }

    public static final class Flags {
        public static int getFlags() {
            // Returns the constant 512 on every call, unlike DEFAULT_FLAGS, which is zero.
            return 512;
        }
    }
}

package unnamed;

import android.content.Intent;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Wake locks held while a started intent is handled, keyed by the id the intent carries in its
 * extras; releasing the intent releases its wake lock.
 */
public final class IntentWakeLocks {
    public static final String EXTRA_WAKE_LOCK_ID = "com.google.firebase.iid.WakeLockHolder.wakefulintent";
    private static final Map<Integer, PowerManager.WakeLock> wakeLocks = new HashMap<>();

    private IntentWakeLocks() {
    }

    public static void releaseWakefulIntent(Intent intent) {
        int id = intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
        if (id == 0) {
            return;
        }
        PowerManager.WakeLock wakeLock;
        synchronized (wakeLocks) {
            wakeLock = wakeLocks.remove(id);
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}

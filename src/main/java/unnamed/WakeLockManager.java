/*
 * Creates wake locks through the application's PowerManager and records each one with its tag in a
 * shared registry. Every tag is prefixed with "WorkManager: ", for example "sync" becomes
 * "WorkManager: sync".
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

import java.util.WeakHashMap;

public final class WakeLockManager {
    /**
     * Weak keys let an entry disappear once its wake lock is no longer referenced elsewhere.
     */
    public static final WeakHashMap<PowerManager.WakeLock, String> wakeLocks;

    static {
        WorkLogger.tagWithPrefix("WakeLocks");
        wakeLocks = new WeakHashMap<>();
    }

    public static PowerManager.WakeLock acquireWakeLock(Context context, String str) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        String str2 = "WorkManager: " + str;
        PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(1, str2);
        WeakHashMap<PowerManager.WakeLock, String> weakHashMap = wakeLocks;
        // Access is synchronized because WeakHashMap is not thread-safe and callers may create
        // locks from several threads.
        synchronized (weakHashMap) {
            weakHashMap.put(newWakeLock, str2);
        }
        return newWakeLock;
    }
}

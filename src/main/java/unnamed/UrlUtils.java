package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers the last link the Download tab took in, so the same copied link is not entered again
 * every time the tab comes back. Kept in the app's preferences, so it survives a restart.
 */
public final class UrlUtils {
    public static final String PREFS_NAME = "download_links";
    public static final String KEY_LAST_URL = "last_url";

    private UrlUtils() {
    }

    public static void remember(Context context, String url) {
        if (context == null) {
            return;
        }
        prefs(context).edit().putString(KEY_LAST_URL, url).apply();
    }

    /** True when url is the link remembered last; false without a context. */
    public static boolean isRemembered(Context context, String url) {
        if (context == null || url == null) {
            return false;
        }
        return url.equals(prefs(context).getString(KEY_LAST_URL, null));
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}

package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers the clipboard's clip as it was when the Download tab last took a link in, so that a
 * link comes back only when the user enters it again: a share always counts, the clipboard only
 * once it holds a new copy. The clip in the clipboard when a link is taken in was copied before
 * it, so it is remembered then and does not replace that link later. Kept in the app's
 * preferences, so it survives a restart.
 */
public final class UrlUtils {
    public static final String PREFS_NAME = "download_links";
    public static final String KEY_SEEN_CLIP = "seen_clip";

    private UrlUtils() {
    }

    /** A link (url) is taken in: the clip in the clipboard now counts as seen. */
    public static void remember(Context context, String url) {
        if (context == null) {
            return;
        }
        prefs(context).edit().putString(KEY_SEEN_CLIP, PendingUrlStore.clip(context)).apply();
    }

    /** True when the clipboard holds the clip seen when a link was taken in last. */
    public static boolean isRemembered(Context context) {
        return PendingUrlStore.clip(context).equals(prefs(context).getString(KEY_SEEN_CLIP, null));
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}

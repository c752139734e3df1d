package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Where a link waiting for the Download tab is found: the clipboard. Since Android 10 an app can
 * only read the clipboard while one of its windows has focus, which is why the tab asks on resume
 * and again when its window gains focus.
 */
public final class PendingUrlStore {
    public static final Pattern LINK = Pattern.compile("https?://\\S+");

    private PendingUrlStore() {
    }

    /** The first http(s) link in the clipboard's first item, or null when there is none. */
    public static String get(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return null;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return null;
        }
        return findLink(clip.getItemAt(0).getText().toString());
    }

    /**
     * The clipboard's clip as copies are told apart: its link and, from Android 8 on, when it was
     * copied, so that a new copy of the same link is another clip.
     */
    public static String clip(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipDescription description = clipboard == null ? null : clipboard.getPrimaryClipDescription();
        long copied = description != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? description.getTimestamp() : 0;
        return get(context) + " " + copied;
    }

    public static String findLink(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = LINK.matcher(text);
        return matcher.find() ? matcher.group() : null;
    }
}

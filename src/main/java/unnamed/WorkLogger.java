package unnamed;

import android.util.Log;

/** WorkManager's logger (androidx.work's Logger, a restricted API): tags and the shared instance. */
public class WorkLogger {
    private static final int MAX_TAG_LENGTH = 23;
    private static final String TAG_PREFIX = "WM-";
    private static final WorkLogger INSTANCE = new WorkLogger();

    /** The tag prefixed with "WM-", cut to the 23 characters a log tag may have. */
    public static String tagWithPrefix(String tag) {
        String prefixed = TAG_PREFIX + tag;
        return prefixed.length() > MAX_TAG_LENGTH ? prefixed.substring(0, MAX_TAG_LENGTH) : prefixed;
    }

    public static String tag(String tag) {
        return tagWithPrefix(tag);
    }

    public static WorkLogger get() {
        return INSTANCE;
    }

    /** The callers pass no message, so there is nothing to log. */
    public void debug() {
    }

    public void error(Throwable throwable) {
        Log.e(TAG_PREFIX + "WorkManager", String.valueOf(throwable.getMessage()), throwable);
    }
}

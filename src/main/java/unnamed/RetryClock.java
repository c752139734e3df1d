package unnamed;

import java.util.regex.Pattern;

/**
 * Firebase Installations' shared helper (its Utils): the API key pattern and the clock the
 * request limits are timed with. One instance, created by the first BackoffPolicy.
 */
public final class RetryClock {
    /** An API key: "A" followed by 38 word characters or dashes. */
    public static final Pattern PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static RetryClock instance;

    public final BaseCollections clock;

    public RetryClock(BaseCollections clock) {
        this.clock = clock;
    }
}

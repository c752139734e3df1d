package unnamed;

import org.jsoup.helper.Validate;

/**
 * The parsers' name for jsoup's {@link Validate}: each check throws jsoup's ValidationException
 * when it fails.
 */
public final class Assert {
    private Assert() {
    }

    public static void notNull(Object obj) {
        Validate.notNull(obj);
    }

    /** Checks a value a parse step returned. */
    public static void notNullResult(Object obj) {
        Validate.ensureNotNull(obj);
    }

    public static void notEmpty(String string) {
        Validate.notEmpty(string);
    }
}

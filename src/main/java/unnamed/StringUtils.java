package unnamed;

import java.util.regex.Pattern;

/**
 * Null-safe string checks and the length cap used for analytics names and values.
 */
public final class StringUtils {

    /** Matches any character that is not white space. */
    public static final Pattern pattern = Pattern.compile("\\S");

    private StringUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /** True for null, empty or white-space-only text. */
    public static boolean isBlank(String text) {
        return text == null || !pattern.matcher(text).find();
    }

    /** True when the text has at least one character that is not white space. */
    public static boolean hasText(String text) {
        return !isBlank(text);
    }

    /** The text cut to at most maxLength characters; null stays null. */
    public static String truncate(int maxLength, String text) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength);
    }
}

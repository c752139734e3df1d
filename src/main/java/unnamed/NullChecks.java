package unnamed;

/**
 * Null-safe text checks.
 */
public final class NullChecks {

    private NullChecks() {
    }

    /** True when the text is not null and holds at least one character that is not whitespace. */
    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /** Throws NullPointerException naming the parameter when a non-null parameter is null. */
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    /** Throws NullPointerException naming the expression when a non-null value is null. */
    public static void checkExpression(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}

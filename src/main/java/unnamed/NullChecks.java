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
}

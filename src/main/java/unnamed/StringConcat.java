/*
 * Joins two strings with String.concat, which throws NullPointerException when either is null.
 */
package unnamed;

/** Joins two strings. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first.concat(second);
    }
}

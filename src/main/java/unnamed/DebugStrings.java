package unnamed;

/** Debug text helpers (kotlinx's internal DebugStrings). */
public final class DebugStrings {
    /** The object's identity hash code in hex. */
    public static String hexAddress(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }
}

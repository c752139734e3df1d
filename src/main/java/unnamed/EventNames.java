package unnamed;

/**
 * Builds analytics event names from registry entries.
 */
public final class EventNames {

    private EventNames() {
    }

    /** The entry's value after the prefix, cut to at most maxLength characters. */
    public static String build(VersionedValue entry, String prefix, int maxLength) {
        return StringUtils.truncate(maxLength, prefix + entry.getValue());
    }
}

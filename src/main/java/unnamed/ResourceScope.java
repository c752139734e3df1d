package unnamed;

/** The key under which config entries are made and read: Key2. */
public interface ResourceScope {
    VersionedValue newEntry(String rawValue);
}

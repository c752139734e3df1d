package unnamed;

/** A config entry: VersionedValue. */
public interface ResourceSlot {
    String getValue();
}

package unnamed;

/** Makes a config entry under a scope (StyleRegistry). */
public final class ResourceSlots {
    public static VersionedValue create(ResourceScope owner, ResourceScope scope, String rawValue) {
        owner.getClass();
        return scope.newEntry(rawValue);
    }
}

package unnamed;

/** Makes a config entry under a scope (SettingsHolder). */
public final class ResourceFactory {
    public static VersionedValue create(ResourceScope owner, ResourceScope scope, String rawValue) {
        owner.getClass();
        return scope.newEntry(rawValue);
    }
}

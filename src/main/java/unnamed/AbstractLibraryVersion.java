package unnamed;

/** A library's name and version (Firebase's platform-info LibraryVersion). */
public abstract class AbstractLibraryVersion {
    public abstract String getLibraryName();

    public abstract String getVersion();
}

/*
 * Immutable pair of a library name and a version, both required to be non-null, with value-based
 * equality and hashing.
 */
package unnamed;

public final class LibraryVersion extends AbstractLibraryVersion {

    /**
     * The name of the library.
     */
    public final String libraryName;

    /**
     * The version of the library.
     */
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // Null checks run before each assignment, and the exception message names the field that
        // was null.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final String getLibraryName() {
        return libraryName;
    }

    @Override
    public final String getVersion() {
        return version;
    }

    @Override
    public final String toString() {
        return "LibraryVersion{"
                + "libraryName=" + libraryName
                + ", version=" + version
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any AbstractLibraryVersion and compares name and version through its
        // getters, not through this class's fields.
        if (o instanceof AbstractLibraryVersion) {
            AbstractLibraryVersion that = (AbstractLibraryVersion) o;
            return this.libraryName.equals(that.getLibraryName())
                    && this.version.equals(that.getVersion());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiply-then-XOR over the two fields: h = 1, then times 1000003, XOR the name's hash,
        // times 1000003 again (int overflow wraps), XOR the version's hash. Equal name and version
        // always give equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= libraryName.hashCode();
        h *= 1000003;
        h ^= version.hashCode();
        return h;
    }

}

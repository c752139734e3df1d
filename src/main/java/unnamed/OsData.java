/*
 * Immutable value holding the operating system release, code name and a rooted flag, behind the
 * SessionData.OsInfo accessors. Both strings must be non-null. equals compares against any OsInfo
 * through its accessors, so it is not limited to OsData instances.
 */
package unnamed;

public final class OsData extends SessionData.OsInfo {
    public final String osRelease;
    public final String osCodeName;
    public final boolean isRooted;

    public OsData(String osRelease, String osCodeName, boolean isRooted) {
        // Rejecting nulls here lets equals and hashCode call methods on both strings without
        // checks.
        if (osRelease == null) {
            throw new NullPointerException("Null osRelease");
        } else {
            this.osRelease = osRelease;
            if (osCodeName == null) {
                throw new NullPointerException("Null osCodeName");
            }
            this.osCodeName = osCodeName;
            this.isRooted = isRooted;
        }
    }

    @Override // SessionData.OsInfo
    public final boolean isRooted() {
        return this.isRooted;
    }

    @Override // SessionData.OsInfo
    public final String osCodeName() {
        return this.osCodeName;
    }

    @Override // SessionData.OsInfo
    public final String osRelease() {
        return this.osRelease;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "OsData{osRelease=" + this.osRelease + ", osCodeName=" + this.osCodeName + ", isRooted=" + this.isRooted + "}";
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparison goes through the interface accessors, so any OsInfo with the same three
        // values is equal to this one.
        if (obj instanceof SessionData.OsInfo) {
            SessionData.OsInfo osInfo = (SessionData.OsInfo) obj;
            return this.osRelease.equals(osInfo.osRelease()) && this.osCodeName.equals(osInfo.osCodeName()) && this.isRooted == osInfo.isRooted();
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields together with the multiplier 1000003 and uses 1231 or 1237 for the
        // boolean, the same values Boolean.hashCode returns.
        return ((((this.osRelease.hashCode() ^ 1000003) * 1000003) ^ this.osCodeName.hashCode()) * 1000003) ^ (this.isRooted ? 1231 : 1237);
    }
}

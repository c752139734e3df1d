package unnamed;

/** What a crash session records about the device (Crashlytics' static session data). */
public final class SessionData {
    private SessionData() {
    }

    /** The operating system: release, code name, and whether the device is rooted. */
    public abstract static class OsInfo {
        public abstract String osRelease();

        public abstract String osCodeName();

        public abstract boolean isRooted();
    }
}

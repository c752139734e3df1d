package unnamed;

/**
 * Results of the emulator checks, kept for the process. null means the check has not run yet;
 * once a check has answered FALSE, BaseActivity does not run it again.
 */
public final class EmulatorStatus {
    /** The EmulatorDetector check (see EmulatorCallback). */
    public static volatile Boolean detectorResult;
    /** The CommonUtils.isEmulator check. */
    public static volatile Boolean commonUtilsResult;
}

package unnamed;

/**
 * Results of the root checks, kept for the process. null means the check has not run yet; once
 * a check has answered FALSE, BaseActivity does not run it again.
 */
public final class RootStatus {
    /** The CommonUtils.isRooted check. */
    public static volatile Boolean commonUtilsResult;
    /** The RootBeer-style check that DispatchRunnable runs. */
    public static volatile Boolean rooted;
}

package unnamed;

/** Runs tasks on the app's threads (AndroidX arch's TaskExecutor); MainThreadPoster calls none of its members. */
public abstract class BasePoster {
}

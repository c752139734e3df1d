package unnamed;

/** Where WorkManager runs its background tasks (its TaskExecutor); no member is called here. */
public interface BackgroundRunner {
}

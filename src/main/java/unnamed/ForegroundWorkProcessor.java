package unnamed;

/** Runs work in a foreground service (WorkManager's ForegroundProcessor); no member is called here. */
public interface ForegroundWorkProcessor {
}

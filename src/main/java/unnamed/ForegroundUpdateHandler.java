package unnamed;

/** Moves running work to the foreground (WorkManager's ForegroundUpdater); ForegroundUpdater declares no member of it. */
public interface ForegroundUpdateHandler {
}

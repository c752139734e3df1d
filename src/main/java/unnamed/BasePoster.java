package unnamed;

/** Runs tasks for the app's components (MainThreadPoster posts them to the main thread). */
public abstract class BasePoster {
}

package unnamed;

/**
 * The app's settings object; one instance per app, from AppDependencies.
 */
public final class AppSettings {
}

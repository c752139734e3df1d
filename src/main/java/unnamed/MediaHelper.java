package unnamed;

/**
 * Media operations on records that fragments share; one instance per app, from AppDependencies.
 */
public final class MediaHelper {
}

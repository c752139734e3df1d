package unnamed;

/**
 * Application-wide component handed out by the dependency graph (experienceManagerProvider).
 * Its Callback is the type that media-deletion results are delivered to.
 */
public final class ExperienceManager {

    /** Receives the result of a media deletion. */
    public interface Callback {
    }
}

package unnamed;

/**
 * An activity that offers its progress indicator to its fragments; null when it has none.
 */
public interface ProgressHost {
    ProgressController getProgressController();
}

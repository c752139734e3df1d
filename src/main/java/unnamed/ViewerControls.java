package unnamed;

/**
 * Lets a viewer be closed from outside.
 */
public interface ViewerControls {
    void close();
}

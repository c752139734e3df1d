package unnamed;

/** Something a task can release. */
public interface Releasable {
    void release();
}

package unnamed;

/** The state of a job that has not completed yet (kotlinx's internal Incomplete). */
public interface IncompleteState {
    /** The job's list of handlers, or null when it has none yet. */
    StateNodeList getData();

    boolean isReady();
}

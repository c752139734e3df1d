package unnamed;

/** The list of a job's completion handlers (kotlinx's internal NodeList). */
public final class StateNodeList {
}

package unnamed;

/** What TextDirectionHeuristics' heuristics answer: whether the first count characters of a text read right to left. */
public interface DirectionChecker {
    boolean isRtl(CharSequence text, int count);
}

package unnamed;

import java.util.Comparator;

/**
 * Orders image candidates by area, largest first, so the smallest element under this order is
 * the richest candidate.
 */
public final class CandidateComparator implements Comparator<FeedResponse.ImageCandidate> {
    @Override
    public int compare(FeedResponse.ImageCandidate first, FeedResponse.ImageCandidate second) {
        return first.compareTo(second);
    }
}

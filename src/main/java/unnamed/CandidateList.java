/*
 * Gson-mapped list of image candidates, with a test for a non-empty list and a pick of the
 * candidate that CandidateComparator orders first.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Optional;

import java.util.List;

public final class CandidateList {

    @SerializedName("candidates")
    public List<FeedResponse.ImageCandidate> candidates;

    public final boolean hasCandidates() {
        return candidates != null && candidates.size() > 0;
    }

    /**
     * Returns the url of the candidate that comes first by {@link CandidateComparator}.
     */
    public final String getBestText() {
        // A null list throws here, so callers check hasCandidates first; an empty list gives null.
        Optional optional = candidates.stream().min(new CandidateComparator());
        return optional.isPresent() ? ((FeedResponse.ImageCandidate) optional.get()).url : null;
    }
}

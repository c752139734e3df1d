package unnamed;

import com.google.gson.annotations.SerializedName;

import j$.util.Collection$_EL;
import j$.util.Optional;

import java.util.List;

public final class CandidateList {

    @SerializedName("candidates")
    public List<Candidate> candidates;

    public final boolean hasCandidates() {
        return candidates != null && candidates.size() > 0;
    }

    /**
     * Returns the url of the candidate that comes first by {@link CandidateComparator}.
     */
    public final String getBestText() {
        // Takes the smallest element under CandidateComparator. An empty list gives null.
        Optional optional = Collection$_EL.stream(candidates).min(new CandidateComparator());
        return optional.isPresent() ? ((Candidate) optional.get()).url : null;
    }
}

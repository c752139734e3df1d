package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A session's rollout assignments, at most maxEntries of them, replaced as a whole. */
public final class RolloutCache {
    private final List<RolloutAssignmentRecord> records = new ArrayList<>();
    private final int maxEntries;

    public RolloutCache(int maxEntries) {
        this.maxEntries = maxEntries;
    }

    /** Replaces the records, keeping the first maxEntries; true when any record is kept. */
    public synchronized boolean replaceAll(List<RolloutAssignmentRecord> newRecords) {
        records.clear();
        if (newRecords.size() > maxEntries) {
            return records.addAll(newRecords.subList(0, maxEntries));
        }
        return records.addAll(newRecords);
    }

    public synchronized List<RolloutAssignmentRecord> snapshot() {
        return new ArrayList<>(records);
    }
}

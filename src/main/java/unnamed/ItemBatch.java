/*
 * Groups an owner, a list of batch entries and a label. The constructor stores the given list
 * itself, not a copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemBatch {
    public final InstaOwner parent;
    public final List<BatchEntry> entries;
    public final String label;

    public ItemBatch(InstaOwner parent, ArrayList entries, String label) {
        this.parent = parent;
        this.entries = entries;
        this.label = label;
    }
}

package unnamed;

import java.util.function.Predicate;

/**
 * Tests of carousel entries (NodeWrapper) by kind. Kind 1: the entry's media has a blank title.
 */
public final class EntryFilter implements Predicate<NodeWrapper> {
    private final int kind;

    public EntryFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(NodeWrapper entry) {
        switch (kind) {
            case 1:
                return entry != null && entry.node != null && StringUtils.isBlank(entry.node.title);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}

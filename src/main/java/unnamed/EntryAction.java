package unnamed;

import java.util.function.Consumer;

/**
 * Actions on carousel entries (NodeWrapper) by kind. Kind 0: a blank title is stored as null, as
 * for the post itself.
 */
public final class EntryAction implements Consumer<NodeWrapper> {
    private final int kind;

    public EntryAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(NodeWrapper entry) {
        switch (kind) {
            case 0:
                entry.node.title = null;
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}

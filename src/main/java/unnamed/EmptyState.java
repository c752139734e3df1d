/*
 * A state with no data: getData always returns null, while isReady and toString report whether it
 * was built active or new.
 */
package unnamed;

public final class EmptyState implements IncompleteState {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final StateNodeList getData() {
        return null;
    }

    @Override
    public final boolean isReady() {
        return active;
    }

    @Override
    public final String toString() {
        return "Empty{" + (active ? "Active" : "New") + '}';
    }
}

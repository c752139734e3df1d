package unnamed;

import java.util.Iterator;

/** An iterator that cannot remove (Guava's UnmodifiableIterator). */
public abstract class AbstractReadOnlyList<E> implements Iterator<E> {
    /** Always throws; the iterator does not support modification. */
    @Deprecated
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}

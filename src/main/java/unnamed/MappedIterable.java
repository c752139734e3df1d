/*
 * A lazy, mapped view of a Kotlin Sequence. Each iterator call wraps a fresh source iterator and
 * applies mapper on every next, so nothing is computed until iteration, and every pass maps again.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class MappedIterable<T, R> implements Sequence<R> {
    public final Sequence<T> source;
    public final Function1<T, R> mapper;

    public MappedIterable(Sequence sequence, Function1 transform) {
        this.source = (Sequence<T>) sequence;
        this.mapper = transform;
    }

    @Override // unnamed.ItemSequence
    public final Iterator<R> iterator() {
        return new Iterator<R>() {
            private final Iterator<T> iterator;

            {
                // One source iterator is taken per wrapper, so separate iterations do not share
                // position.
                this.iterator = MappedIterable.this.source.iterator();
            }

            @Override // java.util.Iterator
            public final boolean hasNext() {
                return this.iterator.hasNext();
            }

            @Override // java.util.Iterator
            public final R next() {
                return (R) MappedIterable.this.mapper.invoke(this.iterator.next());
            }

            @Override // java.util.Iterator
            public final void remove() {
                // Removal is always rejected, even if the source iterator would allow it.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}

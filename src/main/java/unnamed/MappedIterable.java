package unnamed;

import java.util.Iterator;

/**
 * A lazy view over the source. The mapper runs on every next() call and results are not cached, so
 * iterating twice calls the mapper twice per element.
 */
public final class MappedIterable<T, R> implements ItemSequence<R> {
    public final ItemSequence<T> source;
    public final Transform<T, R> mapper;

    public MappedIterable(SourceSequence sequence, Transform transform) {
        this.source = (ItemSequence<T>) sequence;
        this.mapper = transform;
    }

    @Override // unnamed.ItemSequence
    public final Iterator<R> iterator() {
        return new Iterator<R>() {
            private final Iterator<T> iterator;

            {
                // Every iterator() call starts a fresh pass over the source.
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

            // The view is read-only, so remove always throws.
            @Override // java.util.Iterator
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}

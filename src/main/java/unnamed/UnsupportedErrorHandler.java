/*
 * Any onItemClick call ends in a NullPointerException, since throw null throws one.
 */
package unnamed;

public final class UnsupportedErrorHandler<E> implements ItemClickListener {

    public UnsupportedErrorHandler() {
    }

    @Override
    public final void onItemClick(kotlinx.coroutines.internal.Segment<?> waiter, int position) {
        throw null;
    }
}

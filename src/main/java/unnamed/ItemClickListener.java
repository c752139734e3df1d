/*
 * Item click callback taking a kotlinx Segment and an int position.
 */
package unnamed;

public interface ItemClickListener {
    void onItemClick(kotlinx.coroutines.internal.Segment<?> waiter, int position);
}

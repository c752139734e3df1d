package unnamed;

/**
 * Receives the clicked item's Waiter and its position.
 */
public interface ItemClickListener {
    void onItemClick(Waiter<?> waiter, int position);
}

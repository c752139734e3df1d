package unnamed;

/** An item a FragmentProvider hands out by index. */
public interface FragmentItem {
}

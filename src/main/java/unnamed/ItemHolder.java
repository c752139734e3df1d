package unnamed;

/**
 * Per-item holder object kept by TypesItem for the header row. It carries no state of its own.
 */
public final class ItemHolder {
}

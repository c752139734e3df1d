package unnamed;

/** One entry of an ItemList, shown by its label. */
public final class ItemEntry {
    public String label;
}

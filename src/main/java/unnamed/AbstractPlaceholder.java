package unnamed;

/** The base of PlaceholderSubclass; it declares no members. */
public abstract class AbstractPlaceholder {
}

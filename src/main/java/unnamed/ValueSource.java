package unnamed;

/**
 * Gives a value when asked; what it gives, and whether it builds it anew, is the source's own
 * matter.
 */
public interface ValueSource<T> {
    T get();
}

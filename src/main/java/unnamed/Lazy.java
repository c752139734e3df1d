package unnamed;

/**
 * A value handed out on demand: get() returns it, creating it first where the implementation
 * defers creation.
 */
public interface Lazy<T> {
    T get();
}

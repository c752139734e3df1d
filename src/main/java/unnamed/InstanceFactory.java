package unnamed;

/** Builds an instance on every get(). */
public interface InstanceFactory<T> {
    T get();
}

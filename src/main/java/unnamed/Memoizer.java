package unnamed;

/**
 * Wraps a provider so that the value is created once, on the first get(), and the same instance
 * is returned afterwards. Creation happens under the wrapper's lock, so concurrent first calls
 * still create only one value.
 */
public final class Memoizer<T> implements BaseTyped<T> {
    private static final Object UNINITIALIZED = new Object();

    private volatile BaseTyped<T> provider;
    private volatile Object instance = UNINITIALIZED;

    private Memoizer(BaseTyped<T> provider) {
        this.provider = provider;
    }

    /** Returns the provider itself when it is already memoized. */
    public static <T> BaseTyped<T> of(BaseTyped<T> provider) {
        if (provider instanceof Memoizer) {
            return provider;
        }
        return new Memoizer<>(provider);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    instance = result;
                    // The delegate is dropped once its value is kept.
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}

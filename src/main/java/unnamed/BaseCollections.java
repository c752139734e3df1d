package unnamed;

/**
 * The base of the collection helpers (a part of Kotlin's CollectionsKt); the shrinker merged it
 * with the shared helper that BackoffPolicy creates once, hence instance and the int constructor.
 */
public class BaseCollections {
    public static BaseCollections instance;

    public BaseCollections() {
    }

    public BaseCollections(int kind) {
    }
}

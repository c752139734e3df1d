package unnamed;

/** What a component factory reads its dependencies from (Firebase components' container). */
public interface Request {
    /** A provider of the registered instance of the type. */
    Object getProvider(Class<?> type);

    /** The instance registered under the qualified key. */
    Object get(QualifiedKey key);
}

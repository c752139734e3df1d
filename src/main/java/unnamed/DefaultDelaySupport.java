package unnamed;

/** The delay support a dispatcher falls back to when the one it wraps has none (kotlinx's DefaultDelay). */
public final class DefaultDelaySupport {
    public static final DelaySupport instance = new DelaySupport() {
    };
}

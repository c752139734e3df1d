package unnamed;

/**
 * Marks a dispatcher that can schedule delayed work (kotlinx.coroutines' Delay, an internal API).
 * BoundedDispatcher and DefaultDelaySupport call none of its members.
 */
public interface DelaySupport {
}

package unnamed;

/** Stand-in for PageIndicatorView's value controller (com.rd is not served). */
public final class AnimationFactory {
    /** Hears animation value updates; AnimatorWrapper keeps one. */
    public interface AnimationConfig {
    }
}

/*
 * Holder types whose released variant has a volatile flag, so a release from any thread is seen;
 * checkNotReleased throws IllegalStateException once the flag is set.
 */
package unnamed;

public abstract class ResourceHolder {

    public static final class ReleasableHolder extends ResourceHolder {
        public volatile boolean released;

        public final void checkNotReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}

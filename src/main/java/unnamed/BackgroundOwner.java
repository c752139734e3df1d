package unnamed;

/**
 * App Check's token refresh state as the background listener sees it: whether the app is in the
 * background, and the time a pending refresh is due (-1 when none is pending).
 */
public final class BackgroundOwner {
    public volatile boolean inBackground;
    public volatile long deadline = -1L;

    public boolean isPending() {
        return deadline != -1L;
    }
}

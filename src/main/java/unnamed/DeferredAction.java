package unnamed;

/**
 * Posted by InterstitialAdManager 500 ms after it shows an interstitial (kind 8): when the ad has
 * not reported its full-screen content since then, the manager is marked to reload, as when no
 * ad was available.
 */
public final class DeferredAction implements Runnable {
    public final InterstitialAdManager manager;
    public final int kind;

    public DeferredAction(InterstitialAdManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 8 && manager.lastFullScreenShownAt < manager.lastAdShownAt) {
            manager.needsReload = true;
        }
    }

    /** The type of the handles that SwitchRunnable's kind 3 receives. */
    public interface Handle {
    }
}

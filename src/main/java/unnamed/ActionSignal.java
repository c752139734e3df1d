package unnamed;

/**
 * Signals that something became ready.
 */
public final class ActionSignal {

    public interface Listener {
        void onReady();
    }
}

package unnamed;

import android.os.Binder;

/** The binder a bound caller reaches an IntentHandlingService through. */
public final class IntentMessenger extends Binder {
    public final MessageHandler handler;

    /** Handles the intents a bound caller sends. */
    public interface MessageHandler {
    }

    public IntentMessenger(MessageHandler handler) {
        this.handler = handler;
    }
}

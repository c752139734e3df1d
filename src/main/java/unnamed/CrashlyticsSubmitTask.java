package unnamed;

import java.util.concurrent.Callable;

public final class CrashlyticsSubmitTask implements Callable {
    public final com.google.firebase.crashlytics.internal.common.f controller;
    public final long timestamp;
    public final String sessionId;

    public CrashlyticsSubmitTask(com.google.firebase.crashlytics.internal.common.f controller, long timestamp, String sessionId) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
    }

    @Override
    public final Object call() {
        com.google.firebase.crashlytics.internal.common.f controller = this.controller;
        com.google.firebase.crashlytics.internal.common.h handler = controller.n;
        // A missing handler counts as an unset e flag, so the write still happens. It is skipped
        // only when the handler exists and its flag is set.
        if (!(handler != null && handler.e.get())) {
            controller.i.b.c(this.sessionId, this.timestamp);
        }
        // Always returns null; the task is run only for the write above.
        return null;
    }
}

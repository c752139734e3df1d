/*
 * Callable that writes its stored timestamp and session id through the controller's log file
 * manager, unless the controller's crash handler is handling an exception at that moment; either
 * way it returns null.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.CrashlyticsUncaughtExceptionHandler;
import java.util.concurrent.Callable;

public final class CrashlyticsSubmitTask implements Callable {
    public final CrashlyticsController controller;
    public final long timestamp;
    public final String sessionId;

    public CrashlyticsSubmitTask(CrashlyticsController controller, long timestamp, String sessionId) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
    }

    @Override
    public final Object call() {
        CrashlyticsController controller = this.controller;
        CrashlyticsUncaughtExceptionHandler handler = controller.crashHandler;
        // A missing crash handler counts as idle, so the log write still happens.
        if (!(handler != null && handler.isHandlingException())) {
            controller.logFileManager.writeToLog(this.timestamp, this.sessionId);
        }
        return null;
    }
}

/*
 * Forwards log messages to Crashlytics. Each message is stamped with its age since the core's
 * startTime and wrapped in a CrashlyticsSubmitTask, which is queued on the controller's background
 * worker, so the caller only enqueues the message.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsController;

public final class CrashlyticsLogger implements MessageLogger {
    public final CrashReportCore controller;

    public CrashlyticsLogger(CrashReportCore core) {
        this.controller = core;
    }

    @Override
    public final void log(String str) {
        CrashReportCore core = this.controller;
        // The stamp is relative, not wall-clock time. For example, a core started at 1000 ms that
        // logs at 1250 ms sends 250.
        long timestamp = System.currentTimeMillis() - core.startTime;
        CrashlyticsController crashController = core.crashController;
        CrashlyticsSubmitTask crashlyticsSubmitTask = new CrashlyticsSubmitTask(crashController, timestamp, str);
        crashController.backgroundWorker.submit(crashlyticsSubmitTask);
    }
}

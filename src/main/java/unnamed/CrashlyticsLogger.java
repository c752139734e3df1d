package unnamed;

public final class CrashlyticsLogger implements MessageLogger {
    public final CrashReportCore controller;

    public CrashlyticsLogger(CrashReportCore core) {
        this.controller = core;
    }

    @Override
    public final void log(String str) {
        CrashReportCore core = this.controller;
        // The message is stamped with milliseconds since core.startTime. It is wrapped in a
        // CrashlyticsSubmitTask and passed to crashController.e.
        long timestamp = System.currentTimeMillis() - core.startTime;
        com.google.firebase.crashlytics.internal.common.f crashController = core.crashController;
        CrashlyticsSubmitTask crashlyticsSubmitTask = new CrashlyticsSubmitTask(crashController, timestamp, str);
        crashController.e.a(crashlyticsSubmitTask);
    }
}

package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsController;

/** Crashlytics' core as its logger reaches it: the start time and the controller. */
public final class CrashReportCore {
    public final long startTime;
    public final CrashlyticsController crashController;

    public CrashReportCore(long startTime, CrashlyticsController crashController) {
        this.startTime = startTime;
        this.crashController = crashController;
    }
}

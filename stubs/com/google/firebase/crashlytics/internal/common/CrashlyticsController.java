package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.crashlytics.internal.metadata.LogFileManager;

/**
 * Stand-in for Firebase Crashlytics' internal CrashlyticsController, which the registry does not
 * serve (firebase-crashlytics): only the parts the first commit's Crashlytics copies reach (the
 * background worker, the crash handler, the log file manager).
 */
public final class CrashlyticsController {
    public final CrashlyticsBackgroundWorker backgroundWorker;
    public CrashlyticsUncaughtExceptionHandler crashHandler;
    public final LogFileManager logFileManager;

    public CrashlyticsController(CrashlyticsBackgroundWorker backgroundWorker,
            LogFileManager logFileManager) {
        this.backgroundWorker = backgroundWorker;
        this.logFileManager = logFileManager;
    }
}

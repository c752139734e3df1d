package com.google.firebase.crashlytics.internal.metadata;

/**
 * Stand-in for Firebase Crashlytics' internal LogFileManager, which the registry does not serve
 * (firebase-crashlytics): writes log lines to the current session's log store.
 */
public final class LogFileManager {
    private final FileLogStore currentLog;

    public LogFileManager(FileLogStore currentLog) {
        this.currentLog = currentLog;
    }

    public void writeToLog(long timestamp, String msg) {
        currentLog.writeToLog(timestamp, msg);
    }
}

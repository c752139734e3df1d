package com.google.firebase.crashlytics.internal.metadata;

/**
 * Stand-in for Firebase Crashlytics' internal FileLogStore interface, which the registry does not
 * serve (firebase-crashlytics): where a session's log lines go.
 */
public interface FileLogStore {
    void writeToLog(long timestamp, String msg);
}

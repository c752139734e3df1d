package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase Crashlytics, which the registry does not serve: only the members the app
 * calls. It sends nothing; it keeps the collection flag, the user id and the recorded exceptions
 * in memory, where a test can read them.
 */
public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private final List<Throwable> recordedExceptions = new ArrayList<>();
    private boolean collectionEnabled = true;
    private String userId;

    FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier;
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable != null) {
            recordedExceptions.add(throwable);
        }
    }

    /** Stand-in only: the user id last set. */
    public synchronized String getUserId() {
        return userId;
    }

    /** Stand-in only: the exceptions recorded so far, oldest first. */
    public synchronized List<Throwable> getRecordedExceptions() {
        return Collections.unmodifiableList(new ArrayList<>(recordedExceptions));
    }
}

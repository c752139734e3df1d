package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for Firebase Crashlytics' internal CrashlyticsUncaughtExceptionHandler, which the
 * registry does not serve (firebase-crashlytics): only whether a crash is being handled.
 */
public final class CrashlyticsUncaughtExceptionHandler {
    private final AtomicBoolean isHandlingException = new AtomicBoolean(false);

    public boolean isHandlingException() {
        return isHandlingException.get();
    }
}

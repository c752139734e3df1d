package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase Analytics' FirebaseAnalytics, which the registry does not serve
 * (firebase-analytics). It sends nothing: every logged event (name and parameters) is kept in
 * {@link #loggedEvents}, in order, where a test can read it. One instance per process, as with
 * the real getInstance.
 */
public final class FirebaseAnalytics {

    /** One logged event: its name and the parameters it was logged with (may be null). */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        public LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";

        private Event() {
        }
    }

    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";

        private Param() {
        }
    }

    private static FirebaseAnalytics instance;

    /** The events logged so far, oldest first. */
    public final List<LoggedEvent> loggedEvents = Collections.synchronizedList(new ArrayList<>());

    /** The user id last set, or null. */
    public String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        loggedEvents.add(new LoggedEvent(name, params == null ? null : new Bundle(params)));
    }

    public void setUserId(String id) {
        this.userId = id;
    }
}

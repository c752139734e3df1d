package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's analytics client: events go to Firebase Analytics, non-fatal errors to Crashlytics,
 * and log lines are kept for the crash report. The instance made last is the one reached through
 * {@link #instance}.
 */
public final class Analytics {

    public static Analytics instance;

    /** Log lines sent with {@link #sendLog}, oldest first. */
    public static final List<String> logLines = Collections.synchronizedList(new ArrayList<>());

    public final FirebaseAnalytics firebaseAnalytics;

    /** While true, no event is sent. */
    public boolean disabled;

    public Analytics(Context context) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        instance = this;
    }

    /** Logs an event without parameters. Send failures are ignored. */
    public final void logEvent(String name) {
        if (!disabled) {
            try {
                firebaseAnalytics.logEvent(name, null);
            } catch (Exception e) {
                // analytics failures are ignored
            }
        }
    }

    /** Logs a screen view for the given screen name. */
    public final void logScreen(String screenName) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        if (!disabled) {
            try {
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
            } catch (Exception e) {
                // analytics failures are ignored
            }
        }
    }

    /** Adds a line to the log kept for the crash report. */
    public final void sendLog(String message) {
        logLines.add(message);
    }

    /** Records an error message as a non-fatal error. */
    public final void logError(String message) {
        recordException(new Exception(message));
    }

    /** Records a non-fatal error. */
    public static void recordException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /** Builds one event with string parameters; {@link #send} logs it. */
    public final class Builder {
        public String event;
        public final Bundle params = new Bundle();

        public final void setEvent(String name) {
            this.event = name;
        }

        public final void putParam(String key, String value) {
            params.putString(key, value);
        }

        public final void send() {
            if (!disabled) {
                try {
                    firebaseAnalytics.logEvent(event, params);
                } catch (Exception e) {
                    // analytics failures are ignored
                }
            }
        }
    }
}

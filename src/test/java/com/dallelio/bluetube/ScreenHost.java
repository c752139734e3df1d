package com.dallelio.bluetube;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.dallelio.bluetube.controller.services.DownloaderService;
import com.dallelio.bluetube.model.UserExperience;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The Android host's part in the screen tests: starts activities, runs the main loop, closes. */
public final class ScreenHost {
    private static final List<ActivityController<?>> shown = new ArrayList<>();

    /**
     * Starts the activity for the intent and lets its posts run. The screens bind to
     * DownloaderService without BIND_AUTO_CREATE: while it is not running Android connects
     * nothing (Robolectric would connect a null binder).
     */
    public static <T extends Activity> T show(Class<T> type, Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, DownloaderService.class));
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shown.add(controller);
        idle(500);
        return controller.get();
    }

    public static <T extends Activity> ActivityController<T> controllerOf(T activity) {
        for (ActivityController<?> controller : shown) {
            if (controller.get() == activity) {
                @SuppressWarnings("unchecked")
                ActivityController<T> found = (ActivityController<T>) controller;
                return found;
            }
        }
        throw new IllegalArgumentException("not shown here");
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activities the given one has started, oldest first. */
    public static List<Intent> started(Activity activity) {
        List<Intent> intents = new ArrayList<>();
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            intents.add(next);
        }
        Collections.reverse(intents);
        return intents;
    }

    /**
     * Destroys the shown activities, so their fragments leave the process-wide EventBus, and
     * forgets the process's UserExperience, so the next test's app starts as a new user.
     */
    public static void closeAll() {
        shown.forEach(ActivityController::close);
        shown.clear();
        UserExperience.instance = null;
    }
}

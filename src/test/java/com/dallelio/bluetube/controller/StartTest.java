/*
 * Runs the real application start and the splash screen under Robolectric and checks what they
 * leave behind: the built object graph, the user and app state written to storage, the fetched
 * remote config, and the activity the splash opens next. Saved values are written on a background
 * thread, so the tests poll the store through saved instead of reading it once. The splash tests
 * click its views and then advance the main looper's clock, because the step on to the next screen
 * is posted with a delay.
 */
package com.dallelio.bluetube.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dallelio.bluetube.R;
import com.dallelio.bluetube.controller.activities.MainActivity;
import com.dallelio.bluetube.controller.activities.SplashScreenActivity;
import com.dallelio.bluetube.controller.activities.TutorialActivity;
import com.dallelio.bluetube.controller.application.BlueTubeApp;
import com.dallelio.bluetube.model.AppState;
import com.dallelio.bluetube.model.SDPUser;
import com.selbevik.easydriod.activities.EasydroidFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.Predicate;

import unnamed.IdGenerator;
import unnamed.WebFragment;

/** J1 and J2: the Application's start and the splash screen, under the manifest's Application. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Waits (up to 2 s) for a value that the app saves on a background thread to match. */
    private static <T> boolean saved(String key, Predicate<T> matches) throws InterruptedException {
        // 100 tries 20 ms apart give the two seconds; a value still missing or not matching after
        // that yields false.
        for (int i = 0; i < 100; i++) {
            @SuppressWarnings("unchecked")
            T value = (T) IdGenerator.loadObject(RuntimeEnvironment.getApplication(), key);
            // Null means nothing is stored under the key yet, so the loop keeps waiting instead of
            // testing it.
            if (value != null && matches.test(value)) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void applicationStartBuildsGraphAndSavesUserAndState() throws Exception {
        BlueTubeApp app = (BlueTubeApp) RuntimeEnvironment.getApplication();
        assertNotNull(app.appComponent);
        // The state the app holds must be the very object the graph provides, not a second copy.
        assertSame(app.appState, app.appComponent.appStateProvider.get());
        assertNotNull(app.sdpUser.getUserId());
        assertTrue(app.appState.appLasTimeOpened > 0);
        String userId = app.sdpUser.getUserId();
        // The user is saved asynchronously, so the stored copy is awaited and compared by id with
        // the in-memory user.
        assertTrue(saved("SDP_USER", (SDPUser user) -> userId.equals(user.getUserId())));
    }

    @Test
    public void fetchedRemoteConfigReachesAppState() throws Exception {
        // src/main/resources/firebase_remote_config.json plays the server's part
        BlueTubeApp app = (BlueTubeApp) RuntimeEnvironment.getApplication();
        // The fetch completes off the main thread and posts back to it, so each wait also runs the
        // main looper's pending work; after about 2 s the loop stops and the check below fails.
        for (int i = 0; i < 100 && app.appState.reportingConfigV2 == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(app.appState.reportingConfigV2.limitedMode);
    }

    @Test
    public void splashShowsVersionLabel() {
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        TextView version = splash.findViewById(R.id.txt_version);
        assertEquals("v 1.0", version.getText().toString());
    }

    @Test
    public void privacyLinkOpensPolicyPage() {
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        splash.findViewById(R.id.txt_privacy_policy).performClick();

        // The privacy link opens a generic fragment host whose extras name the fragment to show
        // and the URL for it to load.
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(EasydroidFragmentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(WebFragment.class.getName(), opened.getStringExtra("FRAGMENT_NAME"));

        // The intent the splash sent is replayed into the host to check that it really shows that
        // page.
        EasydroidFragmentActivity host =
                Robolectric.buildActivity(EasydroidFragmentActivity.class, opened).setup().get();
        Fragment shown = host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof WebFragment);
        WebView page = ((WebFragment) shown).webView;
        assertEquals(opened.getStringExtra("URL"), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void startAcceptsPolicyAndMovesOnToTutorial() throws Exception {
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        splash.findViewById(R.id.txt_start).performClick();

        // The flag is set in memory at once; the stored copy follows later.
        assertTrue(splash.appState.hasAcceptedPrivacyPolicy);
        assertTrue(saved("APP_STATE", (AppState state) -> state.hasAcceptedPrivacyPolicy));

        // 400 ms is enough for the delayed step to the next screen to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void hiddenSplashWaitsAndMovesOnTwoSecondsAfterItShowsAgain() {
        ActivityController<SplashScreenActivity> controller =
                Robolectric.buildActivity(SplashScreenActivity.class).setup();
        SplashScreenActivity splash = controller.get();
        splash.findViewById(R.id.txt_start).performClick();
        // Hiding the splash right after Start holds the step back.
        controller.pause().stop();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // 2.5 s hidden, longer than the 2 s delay, and still nothing has been started.
        assertNull(shadowOf(splash).getNextStartedActivity());

        controller.start().resume();
        // The 2 s count starts again on resume: at 1900 ms nothing has happened, and the next 100
        // ms reach the 2000 ms mark and start the tutorial.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(TutorialActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startMovesOnToMainScreenOnceTutorialWasShown() {
        ((BlueTubeApp) RuntimeEnvironment.getApplication()).appState.isTutorialShown = true;
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        splash.findViewById(R.id.txt_start).performClick();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}

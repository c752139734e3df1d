/*
 * Checks the manifest's broadcast receivers through Robolectric's delivery and the analytics
 * events they log. After each broadcast the tests idle the main looper briefly so that delivery
 * runs, then read the logged events through lastEvent. The media and idle-mode tests first set up
 * what the receiver reads, a stale movies folder or the power manager's states.
 */
package com.dallelio.bluetube.controller.broadcast_receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import com.dallelio.bluetube.ScreenHost;
import com.dallelio.bluetube.controller.application.BlueTubeApp;
import com.dallelio.bluetube.controller.services.CBWatcherService;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.Analytics;
import unnamed.AppRoot;
import unnamed.StorageDirectories;

/** J14: the manifest's receivers get Android's broadcasts; the clipboard service's idle receiver. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    private static Bundle lastEvent(String name) {
        // Later matches overwrite earlier ones, so the result is the params of the newest event
        // with that name, or null if none was logged.
        Bundle found = null;
        for (FirebaseAnalytics.LoggedEvent e : Analytics.instance.firebaseAnalytics.loggedEvents) {
            if (e.name.equals(name)) {
                found = e.params;
            }
        }
        return found;
    }

    @Test
    public void bootCompletedReachesTheDeclaredReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        // Only checks that the manifest routes the action to that receiver; the receiver itself is
        // not run.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_BOOT_COMPLETED))
                .stream().anyMatch(r -> r instanceof BootBroadcastReceiver));
    }

    @Test
    public void mediaMountedResetsStorageFoldersAndLogsTheChangedActionOnce() {
        BlueTubeApp app = (BlueTubeApp) RuntimeEnvironment.getApplication();
        AppRoot.Errors.ErrorCode2.mediaMountAction.decryptedValue = "media_mount";
        AppRoot.Errors.ErrorCode2.action.decryptedValue = "action";
        // The cache folder differs from the real movies folder, so a reset shows as a changed
        // path.
        String stale = app.getCacheDir().getPath();
        StorageDirectories.moviesDirectory = stale;
        // Android adds the volume's file:// URI; Robolectric's filter for a declared receiver
        // keeps only its actions, so the broadcast goes without it
        Intent mounted = new Intent(Intent.ACTION_MEDIA_MOUNTED);

        app.sendBroadcast(mounted);
        ScreenHost.idle(10);
        // The receiver recomputed the folders, so the stale path is gone.
        assertNotEquals(stale, StorageDirectories.moviesDirectory);
        assertEquals(Intent.ACTION_MEDIA_MOUNTED, app.appState.lastMediaMountAction);
        // The logged action is "media_mounted", not the intent's full action string.
        assertEquals("media_mounted", lastEvent("v2_media_mount").getString("action"));

        // A second broadcast with the same action must log nothing more, as the recorded action
        // has not changed.
        int logged = Analytics.instance.firebaseAnalytics.loggedEvents.size();
        app.sendBroadcast(mounted);
        ScreenHost.idle(10);
        assertEquals(logged, Analytics.instance.firebaseAnalytics.loggedEvents.size());
        AppRoot.Errors.ErrorCode2.mediaMountAction.decryptedValue = null;
        AppRoot.Errors.ErrorCode2.action.decryptedValue = null;
    }

    @Test
    public void idleModeChangeWhileClipboardServiceRunsLogsThePowerStates() {
        Application app = RuntimeEnvironment.getApplication();
        // Only created, not started; the idle receiver under test belongs to this service.
        ServiceController<CBWatcherService> watcher = Robolectric.buildService(CBWatcherService.class).create();
        PowerManager pm = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        // Screen off, idle on and power save on, so each logged flag has a known value: 0 for
        // interactive, 1 for the other two.
        shadowOf(pm).turnScreenOn(false);
        shadowOf(pm).setIsDeviceIdleMode(true);
        shadowOf(pm).setIsPowerSaveMode(true);

        app.sendBroadcast(new Intent(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED));
        ScreenHost.idle(10);
        Bundle event = lastEvent("v2_idle_mode_changed");
        // Booleans are logged as ints, 1 for true and 0 for false.
        assertEquals(0, event.getInt("is_interactive"));
        assertEquals(1, event.getInt("is_device_idle_mode"));
        assertEquals(1, event.getInt("is_power_save_mode"));
        // the next tests' EventBus posts reach no watcher of this test
        watcher.destroy();
    }
}

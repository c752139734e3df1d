package com.dallelio.bluetube.controller.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.dallelio.bluetube.LocalServer;
import com.dallelio.bluetube.MediaStoreHost;
import com.dallelio.bluetube.ScreenHost;
import com.dallelio.bluetube.controller.activities.MainActivity;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.AppRoot;

/** J13: the clipboard watcher, as the app starts it, with the app in the background. */
@RunWith(RobolectricTestRunner.class)
public class CBWatcherServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalServer server;
    private ServiceController<CBWatcherService> watcher;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        AppRoot.instance.status.facebookPattern.decryptedValue = "/fbpost/";
        AppRoot.instance.selectors.facebookVideo.decryptedValue = "script[type=application/json]";
        server.serve("/v/clip.mp4", "video/mp4", new byte[1000]);
        Robolectric.setupContentProvider(MediaStoreHost.class, "media");
        server.serve("/fbpost/1", "text/html", "<html><body><script type=\"application/json\">{\"title\":"
                + "\"Clip\",\"sdSource\":\"" + server.url("/v/clip.mp4") + "\"}</script></body></html>");
    }

    @After
    public void tearDown() {
        ScreenHost.idle(100);
        ScreenHost.closeAll();
        server.close();
        AppRoot.instance.status.facebookPattern.decryptedValue = null;
        AppRoot.instance.selectors.facebookVideo.decryptedValue = null;
    }

    /** Starts the watcher with the intent the app's start hands to Android. */
    private CBWatcherService start(boolean overlayAllowed) {
        ShadowSettings.setCanDrawOverlays(overlayAllowed);
        watcher = Robolectric.buildService(CBWatcherService.class, new Intent(app, CBWatcherService.class))
                .create().startCommand(0, 1);
        return watcher.get();
    }

    /** The user copies the post's link in another app: no activity of this app is visible. */
    private void copyLink() {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", server.url("/fbpost/1")));
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ScreenHost.idle(20);
        }
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        ScreenHost.idle(500);
    }

    @Test
    public void copiedLinkShowsTheWidgetWhoseDownloadIsSavedByTheDownloadService() throws Exception {
        CBWatcherService service = start(true);
        copyLink();
        WindowManager windows = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        View widget = service.floatingWidget.rootView;
        assertEquals(widget, ((ShadowWindowManagerImpl) shadowOf(windows)).getViews().get(0));
        assertEquals(View.VISIBLE, service.floatingWidget.loadingOverlay.getVisibility());

        waitFor(() -> service.currentMedia != null);
        ScreenHost.idle(500);
        assertEquals(View.GONE, service.floatingWidget.loadingOverlay.getVisibility());
        MediaRecord post = service.currentMedia;

        tap(service.floatingWidget.downloadButton);
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        assertNull(service.floatingWidget);
        assertTrue(((ShadowWindowManagerImpl) shadowOf(windows)).getViews().isEmpty());
        MediaRecord queued = service.serviceHelper.database.mediaRecordDao().findFirstByStatuses(new int[]{1, 2});
        assertEquals(post.getUniqueKey(), queued.getUniqueKey());
        assertEquals(2, queued.status);
        // the app is opened on its home screen
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Android runs the download service the widget started: it saves the queued video
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloaderService.class.getName(), started.getComponent().getClassName());
        ServiceController<DownloaderService> download = Robolectric.buildService(DownloaderService.class, started)
                .create().startCommand(0, 1);
        waitFor(() -> shadowOf(download.get()).isStoppedBySelf());
        assertEquals(3, service.serviceHelper.findByTypeAndId(post.type, post.objectId).status);
        assertEquals(1000, MediaStoreHost.files.get(0).length());
    }

    @Test
    public void notificationStopEndsTheService() throws Exception {
        CBWatcherService service = start(true);
        // Android 14 and later refuse startForeground to a service the manifest gives no type
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, app.getPackageManager()
                .getServiceInfo(new ComponentName(app, CBWatcherService.class), 0).getForegroundServiceType());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        Intent stop = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        watcher.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isForegroundStopped());
        // once Android has destroyed it, a copied link shows no widget any more
        watcher.destroy();
        copyLink();
        assertNull(service.floatingWidget);
    }

    @Test
    public void withoutOverlayPermissionTheCopiedLinkStopsTheService() {
        CBWatcherService service = start(false);
        copyLink();
        assertNull(service.floatingWidget);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void afterALanguageRestartOfTheShownAppNoWidgetComes() {
        CBWatcherService service = start(true);
        MainActivity old = ScreenHost.show(MainActivity.class, new Intent(app, MainActivity.class));
        ActivityController<MainActivity> oldController = ScreenHost.controllerOf(old);
        oldController.pause();
        RuntimeEnvironment.setQualifiers("fr");
        oldController.resume();
        // Android starts the new MainActivity, then stops the old one
        Intent restart = shadowOf(old).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ScreenHost.show(MainActivity.class, restart);
        oldController.stop();

        copyLink();
        assertNull(service.floatingWidget);
    }
}

/*
 * Robolectric tests of the clipboard watcher service: each test starts it with overlay permission
 * on or off, copies a link to the clipboard, then checks the floating widget, the queued record
 * and what the download service saves. A local server serves the post page, the video and, in the
 * carousel test, the Instagram JSON and pictures. AppRoot's decrypted values and the recent
 * records are static, so tearDown resets each one the tests set. start() stores the service
 * controller in watcher, which tearDown uses to destroy a service the test left running. Work
 * finishes off the main thread, so tests poll with waitFor while idling the main looper.
 */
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
import com.dallelio.bluetube.controller.application.BlueTubeApp;
import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.dallelio.bluetube.model.vo.firebase.config.WorkersConfig;
import com.dallelio.bluetube.model.vo.firebase.config.WorkersPlatform;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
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
import unnamed.RecentMediaRecords;
import unnamed.VersionedValue;

/** J13: the clipboard watcher, as the app starts it, with the app in the background. */
@RunWith(RobolectricTestRunner.class)
public class CBWatcherServiceTest {
    /**
     * The application gives the clipboard and window services, and its shadow records the
     * activities and services the watcher starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalServer server;
    private ServiceController<CBWatcherService> watcher;
    /**
     * Order matters: the carousel test assigns its values array to these entries by index.
     */
    private final List<VersionedValue> instagram = Arrays.asList(AppRoot.instance.status.instagramPattern,
            AppRoot.instance.api.baseUrl, AppRoot.instance.api.path, AppRoot.instance.api.pathParam,
            AppRoot.Errors.Status.codePostUrlFormat, AppRoot.Errors.Status.privateUrlMarker);

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        AppRoot.instance.status.facebookPattern.decryptedValue = "/fbpost/";
        AppRoot.instance.selectors.facebookVideo.decryptedValue = "script[type=application/json]";
        // The video is served first, so its URL is ready when the post page below names it.
        server.serve("/v/clip.mp4", "video/mp4", new byte[1000]);
        // Files saved through the media provider land in MediaStoreHost.files, which the tests
        // read back.
        Robolectric.setupContentProvider(MediaStoreHost.class, "media");
        // The JSON sits in a script tag that matches the selector set above and gives the title
        // "Clip" and the sdSource video URL.
        server.serve("/fbpost/1", "text/html", "<html><body><script type=\"application/json\">{\"title\":"
                + "\"Clip\",\"sdSource\":\"" + server.url("/v/clip.mp4") + "\"}</script></body></html>");
    }

    @After
    public void tearDown() {
        // a watcher Android has not destroyed would still hear the next test's widget
        if (watcher != null && EventBus.getDefault().isRegistered(watcher.get())) {
            // A service the test already destroyed is no longer registered on the bus, so it is
            // not destroyed a second time.
            watcher.destroy();
        }
        ScreenHost.idle(100);
        ScreenHost.closeAll();
        server.close();
        AppRoot.instance.status.facebookPattern.decryptedValue = null;
        AppRoot.instance.selectors.facebookVideo.decryptedValue = null;
        instagram.forEach(entry -> entry.decryptedValue = null);
        // The recent records are static, so records from this test would otherwise show up in the
        // next one.
        RecentMediaRecords.recentRecords.clear();
    }

    /** Starts the watcher with the intent the app's start hands to Android. */
    private CBWatcherService start(boolean overlayAllowed) {
        // This decides whether the service may add its overlay window; false leads to the
        // self-stop test.
        ShadowSettings.setCanDrawOverlays(overlayAllowed);
        // Start id 1; later intents delivered to the same controller use start ids 2 and up.
        watcher = Robolectric.buildService(CBWatcherService.class, new Intent(app, CBWatcherService.class))
                .create().startCommand(0, 1);
        return watcher.get();
    }

    /** The user copies the post's link in another app: no activity of this app is visible. */
    private void copyLink() {
        copyLink(server.url("/fbpost/1"));
    }

    private void copyLink(String link) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", link));
    }

    /**
     * Up to 250 rounds of a 20 ms sleep plus 20 ms of looper time, about 5 s of real time. On
     * timeout it returns quietly and the assertion that follows reports the failure.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ScreenHost.idle(20);
        }
    }

    private static void tap(View view) {
        // DOWN then UP at (5, 5), 50 ms apart, go through dispatchTouchEvent, so any touch
        // listener on the widget sees them as well as the click. The 500 ms idle lets the click's
        // work run.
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
        // The widget's root view is the first view the window manager holds.
        assertEquals(widget, ((ShadowWindowManagerImpl) shadowOf(windows)).getViews().get(0));
        assertEquals(View.VISIBLE, service.floatingWidget.loadingOverlay.getVisibility());

        // currentMedia is set once the watcher has read the post; the extra idle lets the overlay
        // be hidden.
        waitFor(() -> service.currentMedia != null);
        ScreenHost.idle(500);
        assertEquals(View.GONE, service.floatingWidget.loadingOverlay.getVisibility());
        MediaRecord post = service.currentMedia;

        tap(service.floatingWidget.downloadButton);
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        // Tapping Download removes the widget and drops the service's reference to it.
        assertNull(service.floatingWidget);
        assertTrue(((ShadowWindowManagerImpl) shadowOf(windows)).getViews().isEmpty());
        // The record found among statuses 1 and 2 is the shown post, with status 2.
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
        // After the service stopped itself, the record has status 3 and the single saved file
        // holds the 1000 bytes served in setUp.
        assertEquals(3, service.serviceHelper.findByTypeAndId(post.type, post.objectId).status);
        assertEquals(1000, MediaStoreHost.files.get(0).length());
    }

    private String candidates(String url) {
        // One 1080 by 1080 candidate whose url is the given picture.
        return "\"image_versions2\":{\"candidates\":[{\"width\":1080,\"height\":1080,\"url\":\"" + url + "\"}]}";
    }

    /** A copied carousel link: the widget's Download has the post and its items saved as JPEG files. */
    @Test
    public void theWidgetsDownloadOfACarouselSavesItsPicturesAsJpegs() throws Exception {
        // server.url("") as the base URL sends the API request to the local server's /media path.
        String[] values = {"instagram.com", server.url(""), "/media", "url", "https://www.instagram.com/p/%s/", "/private/"};
        for (int i = 0; i < values.length; i++) {
            instagram.get(i).decryptedValue = values[i];
        }
        // the fetched remote config (src/test/resources) lands first; it holds no workers_v2
        BlueTubeApp blueTube = (BlueTubeApp) app;
        // The fetched remote config is applied first; setting workersConfigV2 only after it lands
        // keeps this test's value from being replaced.
        waitFor(() -> blueTube.appState.reportingConfigV2 != null);
        blueTube.appState.workersConfigV2 = new WorkersConfig();
        blueTube.appState.workersConfigV2.instagram = new WorkersPlatform();
        blueTube.appState.workersConfigV2.instagram.dataSource = Arrays.asList("INSTA_G");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 4 by 4 RGB JPEG, so the saved files can be checked for JPEG bytes.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        server.serve("/img/0.jpg", "image/jpeg", jpeg.toByteArray()).serve("/img/1.jpg", "image/jpeg", jpeg.toByteArray());
        // the post shows its first item's picture
        server.serve("/media", "application/json", "[{\"items\":[{\"code\":\"Carousel1\"," + candidates(server.url("/img/0.jpg"))
                + ",\"carousel_media\":[{\"code\":\"Child0\"," + candidates(server.url("/img/0.jpg"))
                + "},{\"code\":\"Child1\"," + candidates(server.url("/img/1.jpg")) + "}]}]}]");
        CBWatcherService service = start(true);
        copyLink("https://www.instagram.com/p/Carousel1/");
        waitFor(() -> service.currentMedia != null);
        ScreenHost.idle(500);
        // The parent post followed by its two carousel children: 3 records, each expected to be
        // saved.
        List<MediaRecord> records = new ArrayList<>(service.currentMedia.getSubMediaRecords());
        records.add(0, service.currentMedia);
        assertEquals(3, records.size());

        tap(service.floatingWidget.downloadButton);
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        ServiceController<DownloaderService> download = Robolectric.buildService(DownloaderService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        waitFor(() -> shadowOf(download.get()).isStoppedBySelf());
        for (MediaRecord record : records) {
            MediaRecord stored = service.serviceHelper.findByTypeAndId(record.type, record.objectId);
            assertEquals(3, stored.status);
            byte[] bytes = Files.readAllBytes(Paths.get(stored.pictureFilePath));
            // The first two bytes, read big-endian, must be 0xFFD8, the JPEG start-of-image
            // marker. Java bytes are signed, so each is masked with 0xff: 0xFF and 0xD8 give (255
            // << 8) | 216 = 0xFFD8.
            assertEquals(0xFFD8, (bytes[0] & 0xff) << 8 | bytes[1] & 0xff);
        }
    }

    @Test
    public void notificationStopEndsTheService() throws Exception {
        CBWatcherService service = start(true);
        // Android 14 and later refuse startForeground to a service the manifest gives no type
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, app.getPackageManager()
                .getServiceInfo(new ComponentName(app, CBWatcherService.class), 0).getForegroundServiceType());
        // The Stop intent is the saved intent of the first action on the service's last foreground
        // notification.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        Intent stop = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        // Delivered as start id 2, as Android would deliver it to the running service.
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
        // Without the overlay permission, a copied link shows no widget and the service stops
        // itself.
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
        // The locale changes while the activity is paused, so resume runs with the new language.
        RuntimeEnvironment.setQualifiers("fr");
        oldController.resume();
        // Android starts the new MainActivity, then stops the old one
        Intent restart = shadowOf(old).getNextStartedActivity();
        // Masked, so other flags on the restart intent do not affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ScreenHost.show(MainActivity.class, restart);
        // Order as on a device: the new activity is shown before the old one stops.
        oldController.stop();

        copyLink();
        // With the restarted MainActivity shown, the copied link brings no widget.
        assertNull(service.floatingWidget);
    }
}

/*
 * Drives a bulk download from end to end. A local HTTP server plays both the media API and the
 * image host, MainActivity receives a shared carousel link, and the header's bulk button opens
 * ImagePreviewActivity. One of the three items is deselected there, and the download button starts
 * DownloaderService, which the test runs until it stops itself. setUp points the app's
 * configuration values at the server; tearDown waits for the download thread, closes screens and
 * clears those values and the recent-record cache. The two tests differ only in which pictures the
 * server has, and they check the stored files and record states.
 */
package com.selbevik.easydroid.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dallelio.bluetube.LocalServer;
import com.dallelio.bluetube.MediaStoreHost;
import com.dallelio.bluetube.R;
import com.dallelio.bluetube.ScreenHost;
import com.dallelio.bluetube.controller.activities.MainActivity;
import com.dallelio.bluetube.controller.application.BlueTubeApp;
import com.dallelio.bluetube.controller.services.DownloaderService;
import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.dallelio.bluetube.model.vo.items.TypesItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import unnamed.AppRoot;
import unnamed.DownloadFragment;
import unnamed.MainPagerFragment;
import unnamed.RecentMediaRecords;
import unnamed.TypesItemViewHolder;
import unnamed.VersionedValue;

/** J8: a carousel opens the preview; "Download (2)" downloads the two pictures left selected. */
@RunWith(RobolectricTestRunner.class)
public class BulkDownloadTest {
    private static final String LINK = "https://www.instagram.com/p/Carousel1/";
    private LocalServer server;
    private ServiceController<DownloaderService> service;
    /**
     * The entries are matched to setUp's values by position: value i goes to entry i, so both
     * lists must keep the same order.
     */
    private final List<VersionedValue> entries = Arrays.asList(AppRoot.instance.status.instagramPattern,
            AppRoot.instance.api.baseUrl, AppRoot.instance.api.path, AppRoot.instance.api.pathParam,
            AppRoot.Errors.Status.codePostUrlFormat, AppRoot.Errors.Status.privateUrlMarker);

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // The second value is the server's base URL, so the API requests reach the local server;
        // "/media" is also the path that the server answers below.
        String[] values = {"instagram.com", server.url(""), "/media", "url", "https://www.instagram.com/p/%s/", "/private/"};
        for (int i = 0; i < values.length; i++) {
            entries.get(i).decryptedValue = values[i];
        }
        BlueTubeApp app = (BlueTubeApp) RuntimeEnvironment.getApplication();
        // Waits until the app has its worker configuration before any screen is shown.
        waitFor(() -> app.appState.workersConfigV2 != null);
        // Registers the test media-store provider under the "media" authority; the tests read the
        // saved files from its files list.
        Robolectric.setupContentProvider(MediaStoreHost.class, "media");
    }

    @After
    public void tearDown() throws InterruptedException {
        if (service != null && service.get().downloadThread != null) {
            // Waits at most 5 s for a download thread that may still be writing, so the next test
            // doesn't share it.
            service.get().downloadThread.join(5000);
        }
        ScreenHost.idle(100);
        ScreenHost.closeAll();
        entries.forEach(entry -> entry.decryptedValue = null);
        server.close();
        // the next test finds its records afresh, not this test's in memory
        RecentMediaRecords.recentRecords.clear();
    }

    /**
     * Returns quietly after 250 rounds of 20 ms sleep and idling. A timeout then shows up as a
     * failed assertion in the caller.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ScreenHost.idle(20);
        }
    }

    /**
     * One 1080x1080 candidate at url, in the image_versions2 shape the parser reads.
     */
    private String candidates(String url) {
        return "{\"candidates\":[{\"width\":1080,\"height\":1080,\"url\":\"" + url + "\"}]}";
    }

    /** A small JPEG image, as a server sends it. */
    private static byte[] jpeg() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes a 4x4 RGB image with ImageIO; the JPEG bytes start with FF D8, which the first
        // test checks.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    /**
     * Opens the carousel (the post, which shows its first item's picture, and its two items) in
     * the preview, leaves the first item unselected, taps "Download (2)" and runs the service until
     * it stops; returns the stored records of the three shown items.
     */
    private MediaRecord[] downloadAllButTheSecond() throws Exception {
        StringBuilder children = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            // Builds Child0 with /img/0.jpg and Child1 with /img/1.jpg, so the post and its first
            // child share the same picture URL.
            children.append(i > 0 ? "," : "").append("{\"code\":\"Child").append(i).append("\",\"image_versions2\":")
                    .append(candidates(server.url("/img/" + i + ".jpg"))).append("}");
        }
        // The API answers with one items entry: the carousel post with its own picture and the two
        // children in carousel_media.
        server.serve("/media", "application/json", "[{\"items\":[{\"code\":\"Carousel1\",\"image_versions2\":"
                + candidates(server.url("/img/0.jpg")) + ",\"carousel_media\":[" + children + "]}]}]");
        MainActivity main = ScreenHost.show(MainActivity.class,
                new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "look " + LINK));
        MainPagerFragment pager = (MainPagerFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        TypesItem header = ((DownloadFragment) pager.pagerAdapter.getItem(0)).presenter.typesItem;
        // Waits until the header reaches OPEN_SHARE_DOWNLOAD, the state in which the test presses
        // its bulk button.
        waitFor(() -> header.status == TypesItem.ItemStatus.OPEN_SHARE_DOWNLOAD);

        ((TypesItemViewHolder) header.listener).openBulkButton.performClick();
        // Robolectric only records the activity start, so the preview is built by hand from the
        // first recorded intent.
        Intent open = ScreenHost.started(main).get(0);
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, open).setup().get();
        ScreenHost.idle(100);
        // the post, its first item (the same picture) and its second item; all start selected
        assertEquals(3, preview.imagesHolder.items.size());
        assertEquals("Download (3)", preview.downloadButton.getText().toString());
        // Toggles adapter position 1, the post's first child. That leaves the post (0) and the
        // second child (2) selected, so 3 becomes "Download (2)".
        preview.thumbCallback.onItemToggled(null, (unnamed.ListItemHolder) preview.thumbAdapter.getItem(1), 1);
        assertEquals("Download (2)", preview.downloadButton.getText().toString());
        preview.downloadButton.performClick();

        Application app = RuntimeEnvironment.getApplication();
        // The service start is only recorded by the shadow application; the service is then built
        // from that recorded intent.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent start = shadowOf(app).getNextStartedService();
        service = Robolectric.buildService(DownloaderService.class, start).create().startCommand(0, 1);
        // Further start intents recorded during the download are delivered to the same service
        // instance.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            service.withIntent(next).startCommand(0, 2);
        }
        // The service stopping itself marks the end of the download work.
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        // Looks up each preview item's stored row through the service's download manager, in
        // preview order: post, first child, second child.
        return preview.imagesHolder.items.stream().map(item -> (MediaRecord) item.data)
                .map(item -> service.get().downloadManager.findByTypeAndId(item.type, item.objectId))
                .toArray(MediaRecord[]::new);
    }

    @Test
    public void twoOfThreeSelectedPicturesAreSavedAsJpegFilesAndOnlyThose() throws Exception {
        server.serve("/img/0.jpg", "image/jpeg", jpeg()).serve("/img/1.jpg", "image/jpeg", jpeg());
        MediaRecord[] stored = downloadAllButTheSecond();

        // Exactly two files were saved: the deselected child's picture was not.
        assertEquals(2, MediaStoreHost.files.size());
        for (MediaRecord record : new MediaRecord[]{stored[0], stored[2]}) {
            assertEquals(3, record.status);
            assertTrue(MediaStoreHost.files.contains(new File(record.pictureFilePath)));
            byte[] bytes = Files.readAllBytes(Paths.get(record.pictureFilePath));
            // The first two bytes read big-endian must be 0xFFD8, the JPEG start marker.
            assertEquals(0xFFD8, (bytes[0] & 0xff) << 8 | bytes[1] & 0xff);
        }
        // The deselected item keeps no file path.
        assertNull(stored[1].pictureFilePath);
    }

    @Test
    public void aPictureTheServerDoesNotHaveFailsItsRecord() throws Exception {
        // Only /img/0.jpg is served, so the post finishes and the second child's /img/1.jpg is not
        // found.
        server.serve("/img/0.jpg", "image/jpeg", jpeg());
        MediaRecord[] stored = downloadAllButTheSecond();

        assertEquals(3, stored[0].status);
        // the last item's picture answers 404: its record goes back to idle without a file
        assertEquals(4, stored[2].status);
        assertNull(stored[2].pictureFilePath);
    }
}

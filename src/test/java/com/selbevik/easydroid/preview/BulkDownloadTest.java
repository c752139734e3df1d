package com.selbevik.easydroid.preview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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
import com.dallelio.bluetube.model.vo.firebase.config.WorkersConfig;
import com.dallelio.bluetube.model.vo.firebase.config.WorkersPlatform;
import com.dallelio.bluetube.model.vo.items.TypesItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AppRoot;
import unnamed.DownloadFragment;
import unnamed.MainPagerFragment;
import unnamed.TypesItemViewHolder;
import unnamed.VersionedValue;

/** J8: a carousel opens the preview; "Download (2)" downloads the two items left selected. */
@RunWith(RobolectricTestRunner.class)
public class BulkDownloadTest {
    private static final String LINK = "https://www.instagram.com/p/Carousel1/";
    private final byte[][] videos = {"first clip".getBytes(), "second clip".getBytes()};
    private LocalServer server;
    private ServiceController<DownloaderService> service;
    private final List<VersionedValue> entries = Arrays.asList(AppRoot.instance.status.instagramPattern,
            AppRoot.instance.api.baseUrl, AppRoot.instance.api.path, AppRoot.instance.api.pathParam,
            AppRoot.Errors.Status.codePostUrlFormat, AppRoot.Errors.Status.privateUrlMarker);

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        String[] values = {"instagram.com", server.url(""), "/media", "url", "https://www.instagram.com/p/%s/", "/private/"};
        for (int i = 0; i < values.length; i++) {
            entries.get(i).decryptedValue = values[i];
        }
        BlueTubeApp app = (BlueTubeApp) RuntimeEnvironment.getApplication();
        waitFor(() -> app.appState.reportingConfigV2 != null);
        WorkersConfig workers = new WorkersConfig();
        workers.instagram = new WorkersPlatform();
        workers.instagram.dataSource = Arrays.asList("INSTA_G");
        app.appState.workersConfigV2 = workers;
        Robolectric.setupContentProvider(MediaStoreHost.class, "media");
    }

    @After
    public void tearDown() throws InterruptedException {
        if (service != null && service.get().downloadThread != null) {
            service.get().downloadThread.join(5000);
        }
        ScreenHost.idle(100);
        ScreenHost.closeAll();
        entries.forEach(entry -> entry.decryptedValue = null);
        server.close();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ScreenHost.idle(20);
        }
    }

    private String candidates(String url) {
        return "{\"candidates\":[{\"width\":1080,\"height\":1080,\"url\":\"" + url + "\"}]}";
    }

    @Test
    public void twoOfThreeSelectedItemsAreDownloadedAndOnlyThose() throws Exception {
        String[] clips = {server.url("/v/0.mp4"), server.url("/v/1.mp4")};
        server.serve("/v/0.mp4", "video/mp4", videos[0]).serve("/v/1.mp4", "video/mp4", videos[1]);
        StringBuilder children = new StringBuilder();
        for (int i = 0; i < clips.length; i++) {
            children.append(i > 0 ? "," : "").append("{\"code\":\"Child").append(i).append("\",\"image_versions2\":")
                    .append(candidates(server.url("/img/" + i + ".jpg"))).append(",\"video_versions2\":")
                    .append(candidates(clips[i])).append("}");
        }
        // the post itself shows its first item
        server.serve("/media", "application/json", "[{\"items\":[{\"code\":\"Carousel1\",\"image_versions2\":"
                + candidates(server.url("/img/0.jpg")) + ",\"video_versions\":[{\"url\":\"" + clips[0]
                + "\"}],\"carousel_media\":[" + children + "]}]}]");
        MainActivity main = ScreenHost.show(MainActivity.class,
                new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "look " + LINK));
        MainPagerFragment pager = (MainPagerFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        TypesItem header = ((DownloadFragment) pager.pagerAdapter.getItem(0)).presenter.typesItem;
        waitFor(() -> header.status == TypesItem.ItemStatus.OPEN_SHARE_DOWNLOAD);

        ((TypesItemViewHolder) header.listener).openBulkButton.performClick();
        Intent open = ScreenHost.started(main).get(0);
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, open).setup().get();
        ScreenHost.idle(100);
        // the post, its first item (the same clip) and its second item; all start selected
        assertEquals(3, preview.imagesHolder.items.size());
        assertEquals("Download (3)", preview.downloadButton.getText().toString());
        preview.thumbCallback.onItemToggled(null, (unnamed.ListItemHolder) preview.thumbAdapter.getItem(1), 1);
        assertEquals("Download (2)", preview.downloadButton.getText().toString());
        preview.downloadButton.performClick();

        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent start = shadowOf(app).getNextStartedService();
        service = Robolectric.buildService(DownloaderService.class, start).create().startCommand(0, 1);
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            service.withIntent(next).startCommand(0, 2);
        }
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());

        assertEquals(2, MediaStoreHost.files.size());
        assertArrayEquals(videos[0], Files.readAllBytes(MediaStoreHost.files.get(0).toPath()));
        assertArrayEquals(videos[1], Files.readAllBytes(MediaStoreHost.files.get(1).toPath()));
        assertEquals(1, server.requests.stream().filter(r -> r.equals("GET /v/0.mp4")).count());
    }
}

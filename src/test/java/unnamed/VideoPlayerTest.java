/*
 * Opens stored video records in the player from the list of downloaded records under Robolectric.
 * The tests check what the player plays, its layout on fullscreen, rotation and back, its related
 * list paging, a download from a local HTTP server and the contrast of its colours. Each test
 * stores a record through the app's download components, shows MainActivity and selects the second
 * bottom tab. It then clicks the first row and reads the player fragment from R.id.container.
 * Video files are zero-filled, and their width and height are registered with
 * ShadowMediaMetadataRetriever. close resets the screens, the static recent-records list and the
 * database after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallelio.bluetube.LocalServer;
import com.dallelio.bluetube.MediaStoreHost;
import com.dallelio.bluetube.R;
import com.dallelio.bluetube.ScreenHost;
import com.dallelio.bluetube.controller.activities.MainActivity;
import com.dallelio.bluetube.controller.application.BlueTubeApp;
import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.controller.services.DownloaderService;
import com.dallelio.bluetube.model.db.BlueTubeDatabase;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.Predicate;
import java.util.function.BooleanSupplier;

import cn.jzvd.Jzvd;

/** J11: a downloaded video opened from the downloaded list plays its local file in the player. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    /**
     * Set by open; the activity that receives the back presses and configuration changes.
     */
    private MainActivity main;
    /**
     * Set by openDownloaded; tests compare the player's URL and the VideoSizes key with its path.
     */
    private File file;

    @After
    public void close() {
        ScreenHost.closeAll();
        RecentMediaRecords.recentRecords.clear();
        BlueTubeDatabase.destroyInstance();
    }

    /**
     * Polls for at most 200 rounds of 10 ms, idling the main looper each time, then simply
     * returns. A condition that is still false is not failed here; only an assertion after the
     * wait catches it.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A finished Facebook record whose video is saved at file, if given. */
    private static MediaRecord record(String id, File file) {
        MediaRecord record = new MediaRecord();
        record.type = SocialType.FACEBOOK;
        record.postUrl = record.userPostUrl = "https://www.facebook.com/watch/?v=" + id;
        record.objectId = id;
        record.status = 3;
        // The records relatedListLoadsItsNextPageAtItsEnd calls older get indates -1 to -26, all
        // below this 1.
        record.indate = 1;
        // A loopback URL that nothing here serves; the tests that stream or download replace it
        // with a LocalServer URL.
        record.mediaInfo.videoUrl = "http://127.0.0.1:9/clip.mp4";
        if (file != null) {
            record.mediaInfo.videoFilePath = file.getPath();
            // The int cast keeps sizes below 2 GiB exact; the files here hold 1000 bytes.
            record.mediaInfo.size = (int) file.length();
            record.mediaInfo.duration = 5;
        }
        return record;
    }

    /** Stores the record, shows the list of downloaded records and taps its row. */
    private VideoPlayerFragment open(MediaRecord record) throws Exception {
        // A one-element array, so that submitRecord's callback can set it from within the lambda.
        boolean[] saved = {false};
        ((BlueTubeApp) RuntimeEnvironment.getApplication()).appComponent.downloadComponentsProvider.get()
                .submitRecord(record, () -> saved[0] = true);
        waitFor(() -> saved[0]);

        main = ScreenHost.show(MainActivity.class, null);
        MainPagerFragment pager = (MainPagerFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Menu item 1 is the second tab; openFirstDownloaded reads its list at pager index 1.
        pager.bottomNav.setSelectedItemId(pager.bottomNav.getMenu().getItem(1).getItemId());
        return openFirstDownloaded(row -> true);
    }

    /** Taps the first row of the shown list of downloaded records, once its record is as given. */
    private VideoPlayerFragment openFirstDownloaded(Predicate<MediaRecord> ready) throws Exception {
        MainPagerFragment pager = (MainPagerFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        SearchFragment downloaded = (SearchFragment) pager.pagerAdapter.getItem(1);
        // Waiting on the record lets a caller hold off until a background change, such as a
        // downloaded file's path, reaches the row the adapter shows.
        waitFor(() -> downloaded.recyclerView.getChildCount() > 0
                && ready.test(((MediaItemModel) downloaded.adapter.getItem(0)).record));
        // The first child view is taken as the first adapter position, which holds while the list
        // is at its top.
        downloaded.recyclerView.getChildAt(0).findViewById(R.id.layout_contents).performClick();
        ScreenHost.idle(500);
        return (VideoPlayerFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Opens a downloaded 720x1280 video. */
    private VideoPlayerFragment openDownloaded() throws Exception {
        // The file lives in the app's private files directory, so the test shows that the player
        // plays whatever path the record holds.
        file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        Files.write(file.toPath(), new byte[1000]);
        // Registering the width and height lets the player read a 720 by 1280 size from a file
        // with no real video in it.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        return open(record("1", file));
    }

    /**
     * A record with a file must load that path, with the player preparing and the download tool
     * disabled.
     */
    @Test
    public void downloadedVideoPlaysItsLocalFile() throws Exception {
        VideoPlayerFragment player = openDownloaded();

        assertEquals(file.getPath(), player.videoPlayer.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.STATE_PREPARING, player.videoPlayer.state);
        assertFalse(player.downloadButton.isEnabled()); // download is offered only while streaming
    }

    /**
     * On a tall video, the fullscreen button grows the player container's weight to 90 and hides
     * the list. The first back press restores weight 30 and the list, and the activity keeps
     * running.
     */
    @Test
    public void tallVideoGoesImmersiveAndBackShrinksItFirst() throws Exception {
        VideoPlayerFragment player = openDownloaded();
        // The click waits until VideoSizes.sizeMap has an entry for this path, so that the size is
        // known when the button is pressed.
        waitFor(() -> VideoSizes.sizeMap.containsKey(file.getPath()));

        player.videoPlayer.fullscreenButton.performClick();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) player.playerContainer.getLayoutParams();
        assertEquals(90f, params.weight, 0f);
        assertEquals(View.GONE, player.listLayout.getVisibility());

        main.onBackPressed();
        assertEquals(30f, ((LinearLayout.LayoutParams) player.playerContainer.getLayoutParams()).weight, 0f);
        assertEquals(View.VISIBLE, player.listLayout.getVisibility());
        assertEquals(Jzvd.SCREEN_NORMAL, player.videoPlayer.screen);
        assertFalse(main.isFinishing());
    }

    /**
     * Landscape must put the player in Jzvd fullscreen, and portrait must bring it back to normal.
     */
    @Test
    public void turningTheScreenSwitchesFullscreen() throws Exception {
        VideoPlayerFragment player = openDownloaded();
        // Copied from the current configuration, so only the orientation differs.
        Configuration landscape = new Configuration(main.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;

        ScreenHost.controllerOf(main).configurationChange(landscape);
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.videoPlayer.screen);
        Configuration portrait = new Configuration(landscape);
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        ScreenHost.controllerOf(main).configurationChange(portrait);
        assertEquals(Jzvd.SCREEN_NORMAL, player.videoPlayer.screen);
        // the player is back in its place, beside the picture mask
        assertSame(player.playerContainer, player.videoPlayer.getParent());
        assertSame(player.playerContainer, player.playerMask.getParent());
    }

    /**
     * Streams a record from a LocalServer, downloads it with the player's tool and the service,
     * then reopens it from the list and expects the path MediaStoreHost stored.
     */
    @Test
    public void videoDownloadedInThePlayerPlaysItsFileWhenOpenedAgainFromTheList() throws Exception {
        // These values of the shared AppRoot.instance outlive the test, so the finally block
        // clears them.
        AppRoot.instance.status.facebookPattern.decryptedValue = "/fbpost/";
        AppRoot.instance.selectors.facebookVideo.decryptedValue = "script[type=application/json]";
        // Registers MediaStoreHost under the "media" authority, which MediaStore uses, so the
        // service's writes land in its files list.
        Robolectric.setupContentProvider(MediaStoreHost.class, "media");
        try (LocalServer server = new LocalServer()) {
            server.serve("/v/clip.mp4", "video/mp4", new byte[1000]);
            server.serve("/fbpost/1", "text/html", "<html><body><script type=\"application/json\">{\"title\":"
                    + "\"Clip\",\"sdSource\":\"" + server.url("/v/clip.mp4") + "\"}</script></body></html>");
            MediaRecord record = record("3", null);
            record.postUrl = record.userPostUrl = server.url("/fbpost/1");
            record.mediaInfo.videoUrl = server.url("/v/clip.mp4");
            open(record).downloadButton.performClick();
            // Android runs the download service the player started
            Application app = RuntimeEnvironment.getApplication();
            waitFor(() -> shadowOf(app).peekNextStartedService() != null);
            // Robolectric records started services without running them, so the test builds
            // DownloaderService from the captured intent and calls startCommand with flags 0 and
            // start id 1.
            DownloaderService service = Robolectric.buildService(DownloaderService.class,
                    shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
            // The wait ends once the service has called stopSelf.
            waitFor(() -> shadowOf(service).isStoppedBySelf());

            main.onBackPressed();
            // The row is reopened only after its record has a file path, so the player gets the
            // downloaded file rather than the stream.
            VideoPlayerFragment player = openFirstDownloaded(row -> row.mediaInfo.videoFilePath != null);
            assertEquals(MediaStoreHost.files.get(0).getPath(), player.videoPlayer.jzDataSource.getCurrentUrl());
            assertFalse(player.downloadButton.isEnabled());
        } finally {
            AppRoot.instance.status.facebookPattern.decryptedValue = null;
            AppRoot.instance.selectors.facebookVideo.decryptedValue = null;
        }
    }

    /**
     * 26 older records plus the opened one make 27 rows. The related list must show 20 of them
     * first and all 27 once scrolled to its end.
     */
    @Test
    public void relatedListLoadsItsNextPageAtItsEnd() throws Exception {
        ArrayList<MediaRecord> older = new ArrayList<>();
        for (int i = 1; i <= 26; i++) {
            MediaRecord record = record("old" + i, null);
            record.indate = -i;
            older.add(record);
        }
        ((BlueTubeApp) RuntimeEnvironment.getApplication()).appComponent.downloadComponentsProvider.get()
                .database.mediaRecordDao().insertAll(older);
        VideoPlayerFragment player = openDownloaded();
        waitFor(() -> player.adapter.getItemCount() == 20);

        // A scroll far longer than the list reaches its end in one call.
        player.recyclerView.scrollBy(0, 100_000);
        waitFor(() -> player.adapter.getItemCount() == 27);
        assertEquals(27, player.adapter.getItemCount());
    }

    /**
     * With no file and no videoUrl, the player must stream videoUrlHD and fetch its size from the
     * server. The 4321 bytes served come back as sizeHD, and the download tool stays enabled while
     * streaming.
     */
    @Test
    public void videoWithoutItsFileStreamsTheBestUrlAndFetchesItsSizes() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.serve("/hd.mp4", "video/mp4", new byte[4321]);
            MediaRecord record = record("2", null);
            record.mediaInfo.videoUrl = null;
            record.mediaInfo.videoUrlHD = server.url("/hd.mp4");
            VideoPlayerFragment player = open(record);
            // sizeHD is an int field that starts at 0, so a positive value means the size fetch
            // has stored its result.
            waitFor(() -> player.mediaRecord.mediaInfo.sizeHD > 0);

            assertEquals(server.url("/hd.mp4"), player.videoPlayer.jzDataSource.getCurrentUrl());
            assertEquals(4321, player.mediaRecord.mediaInfo.sizeHD);
            assertTrue(player.downloadButton.isEnabled());
        }
    }

    /** Contrast ratio of two opaque colours, as WCAG defines it. */
    private static double contrast(int a, int b) {
        // Adding 0.05 to each relative luminance keeps black from giving a zero divisor; white
        // against black gives 1.05 / 0.05 = 21.
        double la = Color.luminance(a) + 0.05, lb = Color.luminance(b) + 0.05;
        return Math.max(la, lb) / Math.min(la, lb);
    }

    private static int colorOf(Drawable shape) {
        // getCurrent picks the drawable for the view's present state; the cast fails unless that
        // drawable is a GradientDrawable.
        return ((GradientDrawable) shape.getCurrent()).getColor().getDefaultColor();
    }

    /**
     * Row titles must reach 4.5:1 against the primary blue and the enabled download tool 3:1. The
     * tool's disabled and enabled shapes must differ in colour, as must the favourite's checked
     * and unchecked images.
     */
    @Test
    public void rowsAndToolsCanBeSeenOnTheBlueScreen() throws Exception {
        VideoPlayerFragment player = openDownloaded();
        int blue = main.getColor(R.color.colorPrimary);
        TextView title = null;
        // Takes the first child that has a txt_title view.
        for (int i = 0; title == null && i < player.recyclerView.getChildCount(); i++) {
            title = player.recyclerView.getChildAt(i).findViewById(R.id.txt_title);
        }
        assertTrue(contrast(title.getCurrentTextColor(), blue) >= 4.5);

        // the download tool is disabled for a downloaded video: its shape differs from the enabled one
        int disabled = colorOf(player.downloadButton.getDrawable());
        // Enables the controls directly, since a downloaded video shows the tool disabled.
        player.setControlsEnabled(true);
        assertNotEquals(disabled, colorOf(player.downloadButton.getDrawable()));
        assertTrue(contrast(colorOf(player.downloadButton.getDrawable()), blue) >= 3);
        assertNotEquals(colorOf(player.favoriteButton.checkedImage.getDrawable()),
                colorOf(player.favoriteButton.uncheckedImage.getDrawable()));
    }
}

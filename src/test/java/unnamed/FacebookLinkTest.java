/*
 * Runs the Facebook link path. A local server serves post pages carrying JSON in a script tag,
 * along with the video files; the test shares links to MainActivity as another app would and waits
 * on the download tab's header item for a chosen state. setUp sets the post path pattern and the
 * script selector that the parser uses; tearDown resets them, clears the static pending media-info
 * cache and restores MediaHelper's network-check host and port. The tests cover a post with its
 * size, an unreadable page, later failing links that must queue nothing, and ten loads whose sizes
 * and duration must all arrive.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;

import com.dallelio.bluetube.LocalServer;
import com.dallelio.bluetube.R;
import com.dallelio.bluetube.ScreenHost;
import com.dallelio.bluetube.controller.activities.MainActivity;
import com.dallelio.bluetube.model.db.tables.MediaInfo;
import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.dallelio.bluetube.model.video_info.MediaInfoFetcher;
import com.dallelio.bluetube.model.vo.items.TypesItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.net.URI;
import java.util.Arrays;
import java.util.function.Predicate;

/** J5, Facebook: a shared post link is fetched, parsed and shown with its size. */
@RunWith(RobolectricTestRunner.class)
public class FacebookLinkTest {
    private LocalServer server;
    /**
     * Null until the first share; later shares reach this same activity as a new intent.
     */
    private MainActivity main;

    @Before
    public void serve() throws Exception {
        server = new LocalServer();
        // Set to the path segment that every served post URL in these tests contains.
        AppRoot.instance.status.facebookPattern.decryptedValue = "/fbpost/";
        AppRoot.instance.selectors.facebookVideo.decryptedValue = "script[type=application/json]";
    }

    @After
    public void close() {
        ScreenHost.closeAll();
        // the posts' media infos stay cached under their post URLs
        MediaInfoFetcher.pendingInfos.clear();
        server.close();
        AppRoot.instance.status.facebookPattern.decryptedValue = null;
        AppRoot.instance.selectors.facebookVideo.decryptedValue = null;
        // Restores the check host from the bluetube.checkHost system property and sets the port
        // back to 53, undoing the tests that point it at the local server.
        MediaHelper.checkHost = System.getProperty("bluetube.checkHost");
        MediaHelper.checkPort = 53;
    }

    /**
     * Shares link as another app does, to the activity Android resolves for it (an app already
     * shown gets it as its next intent), and runs the main loop and the threads until the header
     * settles.
     */
    private TypesItem share(String link, Predicate<TypesItem> settled) throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look " + link);
        // Resolves the activity that the package manager picks for a plain-text send, then
        // addresses the intent to it explicitly.
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(send, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
        send.setClassName(target.packageName, target.name);
        if (main == null) {
            // Fails with a ClassCastException if the resolved activity is not MainActivity or a
            // subclass of it.
            main = ScreenHost.show(Class.forName(target.name).asSubclass(MainActivity.class), send);
        } else {
            // the shown app gets the next link; Android pauses it around onNewIntent
            ScreenHost.controllerOf(main).pause().newIntent(send).resume();
        }
        // The header is the same object across shares, so a test can keep it and see how later
        // links change it.
        TypesItem header = download().presenter.typesItem;
        // Up to 150 rounds of 20 ms sleep and idling; the header is returned even if it never
        // settled, and the test's assertions report that.
        for (int i = 0; i < 150; i++) {
            if (settled.test(header)) {
                break;
            }
            Thread.sleep(20);
            ScreenHost.idle(20);
        }
        return header;
    }

    /**
     * The download tab is page 0 of the main pager.
     */
    private DownloadFragment download() {
        MainPagerFragment pager = (MainPagerFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        return (DownloadFragment) pager.pagerAdapter.getItem(0);
    }

    @Test
    public void sharedPostShowsTitleThumbnailVideoAndItsSize() throws Exception {
        String hd = server.url("/v/hd.mp4");
        String thumb = server.url("/v/thumb.jpg");
        server.serve("/v/hd.mp4", "video/mp4", new byte[12345]);
        server.serve("/fbpost/1", "text/html", "<html><body><script type=\"application/json\">"
                + "{\"title\":\"Clip | Facebook\",\"hdSource\":\"" + hd + "\",\"sdSource\":\""
                + server.url("/v/sd.mp4") + "\",\"thumbnail\":{\"url\":\"" + thumb + "\"}}"
                + "</script></body></html>");

        // The size 12345 is the length of the bytes served at /v/hd.mp4, so the wait ends only
        // once the chosen video's size has been read.
        TypesItem header = share(server.url("/fbpost/1"),
                item -> item.mediaRecord != null && item.mediaRecord.mediaInfo.size > 0);

        MediaRecord record = header.mediaRecord;
        assertNotNull(record);
        // The title "Clip | Facebook" is stored as "Clip".
        assertEquals("Clip", record.text);
        assertEquals(thumb, record.picture);
        // the parser takes the first mp4 source of HD, SD, fallback
        assertEquals(hd, record.mediaInfo.videoUrl);
        assertNull(record.mediaInfo.videoUrlHD);
        assertEquals(12345, record.mediaInfo.size);
        assertEquals(TypesItem.ItemStatus.READY_TO_DOWNLOAD, header.status);
    }

    @Test
    public void unreadablePostLeavesTheLinkToTheLoginCheck() throws Exception {
        // nothing is served there: the page read fails; the network check reaches the local server
        String link = server.url("/fbpost/gone");
        // Points the network check at the local server, so that it succeeds without the outside
        // network.
        MediaHelper.checkHost = "127.0.0.1";
        MediaHelper.checkPort = URI.create(link).getPort();

        TypesItem header = share(link, item -> item.status == TypesItem.ItemStatus.LOGIN_REQUIRED);

        assertTrue(server.requests.contains("GET /fbpost/gone"));
        assertEquals(TypesItem.ItemStatus.LOGIN_REQUIRED, header.status);
        // With no readable page, the header's title falls back to the link itself.
        assertEquals(link, header.title);
        assertNull(header.mediaRecord);
    }

    @Test
    public void failingLinksAfterAPostShowTheirOwnStateAndQueueNothing() throws Exception {
        server.serve("/v/sd.mp4", "video/mp4", new byte[100]);
        server.serve("/fbpost/1", "text/html", "<html><body><script type=\"application/json\">"
                + "{\"title\":\"Clip\",\"sdSource\":\"" + server.url("/v/sd.mp4") + "\"}</script></body></html>");
        String gone = server.url("/fbpost/gone");
        MediaHelper.checkHost = "127.0.0.1";
        MediaHelper.checkPort = URI.create(gone).getPort();
        TypesItem header = share(server.url("/fbpost/1"), item -> item.mediaRecord != null);
        assertEquals(TypesItem.ItemStatus.READY_TO_DOWNLOAD, header.status);

        // The first link lacks the /fbpost/ path and is expected to show NO_MEDIA; the second has
        // it but is not served and is expected to show LOGIN_REQUIRED.
        String[] links = {"https://example.org/some/page", gone};
        TypesItem.ItemStatus[] states = {TypesItem.ItemStatus.NO_MEDIA, TypesItem.ItemStatus.LOGIN_REQUIRED};
        for (int i = 0; i < links.length; i++) {
            TypesItem.ItemStatus state = states[i];
            share(links[i], item -> item.status == state);
            // a queued record would be stored first and then start the download service
            Thread.sleep(300);
            ScreenHost.idle(300);
            assertEquals(links[i], state, header.status);
            // No record with status 1 or 2 may exist after a failing link.
            assertNull(download().mediaRepository.database.mediaRecordDao().findFirstByStatuses(new int[]{1, 2}));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        }
        // The header, still the same object, now shows the last link.
        assertEquals(gone, header.title);
    }

    @Test
    public void eachLoadOfAPostGetsBothSizesAndTheDuration() throws Exception {
        String sd = server.url("/v/sd.mp4");
        String hd = server.url("/v/hd.mp4");
        server.serve("/v/sd.mp4", "video/mp4", new byte[1000]);
        server.serve("/v/hd.mp4", "video/mp4", new byte[3000]);
        // A duration is registered only for the SD URL, so the 5000 must come from the SD source.
        ShadowMediaMetadataRetriever.addMetadata(sd, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        // the sizes and the duration are fetched at the same time: ten posts, each loaded once
        for (int i = 0; i < 10; i++) {
            String post = server.url("/fbpost/sized" + i);
            // These pages use the sd_src and hd_src keys in a plain script tag, unlike the other
            // tests' pages.
            server.serve("/fbpost/sized" + i, "text/html", "<html><body><script>{\"sd_src\":\"" + sd
                    + "\",\"hd_src\":\"" + hd + "\"}</script></body></html>");

            // Requiring this post's URL keeps the previous load's values from satisfying the wait.
            TypesItem header = share(post, item -> item.mediaRecord != null && post.equals(item.mediaRecord.postUrl)
                    && item.mediaRecord.mediaInfo.size > 0 && item.mediaRecord.mediaInfo.sizeHD > 0
                    && item.mediaRecord.mediaInfo.duration > 0);
            // whatever arrives later must not take a value back
            Thread.sleep(200);
            ScreenHost.idle(200);

            MediaInfo info = header.mediaRecord.mediaInfo;
            assertEquals(post, header.mediaRecord.postUrl);
            // SD size 1000 and HD size 3000 are the served byte lengths; 5000 is the duration
            // registered above.
            assertEquals("load " + i, Arrays.asList(1000, 3000, 5000), Arrays.asList(info.size, info.sizeHD, info.duration));
        }
    }
}

/*
 * Robolectric tests for a shared or clipboard Instagram link reaching the Download tab's header
 * record. In setUp, the app's remote config values are redirected to a LocalServer, and the test
 * waits for the app's workers config to load. Each test then serves canned JSON on /media or /info
 * and opens MainActivity, either directly or through the splash screen. It polls until the header
 * item gets a record or leaves PROCESSING, and then checks the parsed caption, owner, pictures and
 * child post URLs, or the no-media outcome. In tearDown, the values and the connectivity-check
 * host and port are reset, and the server is closed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.dallelio.bluetube.LocalServer;
import com.dallelio.bluetube.R;
import com.dallelio.bluetube.ScreenHost;
import com.dallelio.bluetube.controller.activities.MainActivity;
import com.dallelio.bluetube.controller.activities.SplashScreenActivity;
import com.dallelio.bluetube.controller.application.BlueTubeApp;
import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.dallelio.bluetube.model.vo.items.TypesItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** J5 (Instagram): a shared Instagram link is read by the info tasks into the Download tab's record. */
@RunWith(RobolectricTestRunner.class)
public class InstagramLinkTest {
    /**
     * The post code Carousel1 matches the "code" field that the served JSON reports for the
     * top-level item.
     */
    private static final String LINK = "https://www.instagram.com/p/Carousel1/";
    private LocalServer server;
    /**
     * The order here pairs index by index with the values array in setUp, so an entry added here
     * needs a value at the same position there.
     */
    private final List<VersionedValue> entries = Arrays.asList(AppRoot.instance.status.instagramPattern,
            AppRoot.instance.api.baseUrl, AppRoot.instance.api.path, AppRoot.instance.api.pathParam,
            AppRoot.Errors.Status.codePostUrlFormat, AppRoot.Errors.Status.privateUrlMarker,
            AppRoot.Errors.Request.BASE_URL, AppRoot.Errors.Request.PATH, AppRoot.Errors.Request.ARGUMENT);

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // The pairs are: pattern "instagram.com"; the API base, path "/media" and query parameter
        // "url"; the post URL format with %s for a code; the private marker; and the second
        // request's base, path "/info" and parameter "url".
        String[] values = {"instagram.com", server.url(""), "/media", "url",
                "https://www.instagram.com/p/%s/", "/private/", server.url(""), "/info", "url"};
        for (int i = 0; i < values.length; i++) {
            entries.get(i).decryptedValue = values[i];
        }
        // the app's fetched remote config (src/main/resources) names the Instagram info tasks
        BlueTubeApp app = (BlueTubeApp) RuntimeEnvironment.getApplication();
        // Polls up to 100 times at 20 ms, about 2 s, for workersConfigV2. Idling the main looper
        // between sleeps lets the app's load callbacks run.
        for (int i = 0; i < 100 && app.appState.workersConfigV2 == null; i++) {
            Thread.sleep(20);
            ScreenHost.idle(0);
        }
    }

    @After
    public void tearDown() {
        ScreenHost.closeAll();
        // Nulling the values stops later tests from reading this test's local server addresses.
        entries.forEach(entry -> entry.decryptedValue = null);
        // Restores the connectivity-check target that expiredPostShowsNoMedia points at the local
        // server.
        MediaHelper.checkHost = System.getProperty("bluetube.checkHost");
        MediaHelper.checkPort = 53;
        server.close();
    }

    private String candidates(String url) {
        // A single 1080x1080 candidate, which is the shape the parser reads a picture URL from.
        return "{\"candidates\":[{\"width\":1080,\"height\":1080,\"url\":\"" + url + "\"}]}";
    }

    /** Shares the link to the main screen and waits (up to 5 s) for the header item to settle. */
    private TypesItem share() throws InterruptedException {
        return open(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "look " + LINK));
    }

    /** Shows the main screen for the intent and waits (up to 5 s) for the header item to settle. */
    private TypesItem open(Intent intent) throws InterruptedException {
        MainActivity main = ScreenHost.show(MainActivity.class, intent);
        MainPagerFragment pager = (MainPagerFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        TypesItem item = ((DownloadFragment) pager.pagerAdapter.getItem(0)).presenter.typesItem;
        // Stops when a record arrives or the status leaves PROCESSING, after at most 250 rounds of
        // 20 ms sleep plus 20 ms idle.
        for (int i = 0; i < 250 && item.mediaRecord == null && item.status == TypesItem.ItemStatus.PROCESSING; i++) {
            Thread.sleep(20);
            ScreenHost.idle(20);
        }
        return item;
    }

    @Test
    public void sharedCarouselLinkShowsCaptionThumbnailAndImages() throws Exception {
        String[] images = {server.url("/img/1.jpg"), server.url("/img/2.jpg"), server.url("/img/3.jpg")};
        StringBuilder children = new StringBuilder();
        // Builds three children with codes Child0, Child1 and Child2, each carrying its own image
        // candidate.
        for (int i = 0; i < images.length; i++) {
            children.append(i > 0 ? "," : "").append("{\"code\":\"Child").append(i)
                    .append("\",\"image_versions2\":").append(candidates(images[i])).append("}");
        }
        // The top-level item reuses images[0] as its cover, and its carousel_media holds the three
        // children in order.
        server.serve("/media", "application/json", "[{\"items\":[{\"code\":\"Carousel1\","
                + "\"image_versions2\":" + candidates(images[0]) + ",\"carousel_media\":[" + children
                + "],\"caption\":{\"text\":\"Sunset at sea\"},\"user\":{\"username\":\"alice\"}}]}]");

        TypesItem item = share();

        MediaRecord record = item.mediaRecord;
        assertEquals("GET /media?url=" + LINK.replace(":", "%3A").replace("/", "%2F"), server.requests.get(0));
        assertEquals("Sunset at sea", record.text);
        assertEquals("alice", record.owner);
        assertEquals(images[0], record.picture);
        List<MediaRecord> subs = record.getSubMediaRecords();
        assertEquals(images.length, subs.size());
        for (int i = 0; i < images.length; i++) {
            assertEquals(images[i], subs.get(i).picture);
            assertEquals("https://www.instagram.com/p/Child" + i + "/", subs.get(i).postUrl);
        }
    }

    @Test
    public void linkCopiedBeforeLauncherStartIsLoaded() throws Exception {
        server.serve("/media", "application/json", "[{\"items\":[{\"code\":\"Carousel1\",\"image_versions2\":"
                + candidates(server.url("/img/1.jpg")) + ",\"user\":{\"username\":\"alice\"}}]}]");
        // The clipboard is set before any screen exists, so the link must be picked up from the
        // clipboard once MainActivity opens.
        BlueTubeApp app = (BlueTubeApp) RuntimeEnvironment.getApplication();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", LINK));
        // With the tutorial marked as shown, tapping start is expected to go straight to
        // MainActivity, which the next assertions check.
        app.appState.isTutorialShown = true;
        SplashScreenActivity splash = ScreenHost.show(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        splash.findViewById(R.id.txt_start).performClick();
        ScreenHost.idle(400);

        // The first intent the splash started is replayed through open so the main screen is shown
        // with exactly what the splash sent.
        Intent next = ScreenHost.started(splash).get(0);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        TypesItem item = open(next);

        assertEquals("alice", item.mediaRecord.owner);
        assertEquals(server.url("/img/1.jpg"), item.mediaRecord.picture);
    }

    @Test
    public void picturePostReadByTheInstaHTaskShowsItsPicture() throws Exception {
        BlueTubeApp app = (BlueTubeApp) RuntimeEnvironment.getApplication();
        // Restricting the data source to INSTA_H makes the read go to the /info endpoint set up in
        // setUp instead of /media.
        app.appState.workersConfigV2.instagram.dataSource = Arrays.asList("INSTA_H");
        // a picture post: its video versions are null
        server.serve("/info", "application/json", "{\"result\":[{\"video_versions\":null,\"image_versions2\":"
                + candidates(server.url("/img/1.jpg")) + "}]}");

        TypesItem item = share();

        assertNotNull("the post was not read", item.mediaRecord);
        assertEquals(server.url("/img/1.jpg"), item.mediaRecord.picture);
    }

    @Test
    public void expiredPostShowsNoMedia() throws Exception {
        // the CDN link expired in 2001 (oe: hexadecimal Unix seconds); the screen then checks the
        // connection (here the local server) and, Instagram having no private reading, shows no media
        MediaHelper.checkHost = "127.0.0.1";
        // The greedy ".*:" strips everything through the last colon of the server URL, leaving its
        // port digits for the connectivity check.
        MediaHelper.checkPort = Integer.parseInt(server.url("").replaceAll(".*:", ""));
        server.serve("/media", "application/json", "[{\"items\":[{\"code\":\"Carousel1\",\"image_versions2\":"
                + candidates(server.url("/img/1.jpg?oe=3AE6C380")) + "}]}]");

        TypesItem item = share();

        // The expired picture link leaves no record, and the item settles on NO_MEDIA rather than
        // RETRY because the connectivity check succeeds.
        assertNull(item.mediaRecord);
        assertEquals(TypesItem.ItemStatus.NO_MEDIA, item.status);
    }
}

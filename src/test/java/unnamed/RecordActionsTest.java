/*
 * Drives the main screen under Robolectric to check what the record popup and the player's
 * favourite tool do to stored records. Each test first stores one video record through the app's
 * download components, with a small file under the public Movies folder. It then shows a pager tab
 * and waits until that tab's list has rows. tapPopupItem opens the first row's popup and clicks
 * one action; the test then checks the file, the database row, the recent-records list or the
 * intent the activity started. setUp and tearDown reset the database instance so that no record of
 * one test leaks into the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dallelio.bluetube.R;
import com.dallelio.bluetube.ScreenHost;
import com.dallelio.bluetube.controller.activities.MainActivity;
import com.dallelio.bluetube.controller.application.BlueTubeApp;
import com.dallelio.bluetube.controller.enums.PopupItem;
import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.controller.services.DownloaderService;
import com.dallelio.bluetube.model.db.BlueTubeDatabase;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** J9, J10: records from the database in the Downloads and Favorites lists; the record popup's actions, the favourite toggle. */
@RunWith(RobolectricTestRunner.class)
public class RecordActionsTest {
    /**
     * Taken from the app's dependency graph in setUp; tests store records through it and look them
     * up by type and id in their assertions.
     */
    private DownloadComponents components;
    /**
     * Set by showTab; the activity whose started intents and fragments the tests inspect.
     */
    private MainActivity main;
    /**
     * Found by showTab in R.id.container; its adapter hands out the tab fragments by index.
     */
    private MainPagerFragment pager;

    @Before
    public void setUp() {
        BlueTubeDatabase.destroyInstance(); // the instance of an earlier test is bound to its files
        // The recent-records list is static, so rows an earlier test added would otherwise still
        // be listed here.
        RecentMediaRecords.recentRecords.clear();
        // as on a device, the public media folders are under the external storage root
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Fetched in each setUp, after the database reset, rather than held across tests.
        components = ((BlueTubeApp) RuntimeEnvironment.getApplication()).appComponent.downloadComponentsProvider.get();
    }

    @After
    public void tearDown() {
        // Closes every screen ScreenHost opened, then drops the database instance so the next
        // test's setUp starts from none.
        ScreenHost.closeAll();
        BlueTubeDatabase.destroyInstance();
    }

    /**
     * Polls for at most 250 rounds of a 20 ms sleep and a ScreenHost idle of 20, so roughly 5 to
     * 10 seconds in all. It ends with an assertion, so a condition that never comes true fails the
     * test right here.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ScreenHost.idle(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A video record as the download service leaves it: done, its file in Movies. */
    private MediaRecord downloaded(String id) throws Exception {
        // The file name is the record id plus .mp4, so each test's id gives it its own file; setUp
        // placed the public directories under the external storage root.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), id + ".mp4");
        file.getParentFile().mkdirs();
        // The content is three arbitrary bytes; the tests only check the file's existence or its
        // path.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        MediaRecord record = new MediaRecord();
        record.type = SocialType.FACEBOOK;
        // Both URLs are the same watch URL, which the OPEN_IN test later expects to see as the
        // browser intent's data.
        record.postUrl = record.userPostUrl = "https://www.facebook.com/watch/?v=" + id;
        record.objectId = id;
        record.text = "Clip " + id;
        record.mediaInfo.videoUrl = "https://video.example/" + id + ".mp4";
        record.mediaInfo.videoFilePath = file.getPath();
        record.status = 3;
        // A one-element array, since the lambda may only capture effectively final locals;
        // submitRecord's callback sets it and waitFor polls it.
        boolean[] saved = {false};
        components.submitRecord(record, () -> saved[0] = true);
        waitFor(() -> saved[0]);
        return record;
    }

    /**
     * Returns the fragment at index in the pager adapter, cast to the caller's type, once its
     * adapter has a row. Because of erasure, a wrong type only fails where the caller uses the
     * result.
     */
    private <T extends BaseFragment> T showTab(int tabId, int index) throws InterruptedException {
        main = ScreenHost.show(MainActivity.class, null);
        pager = (MainPagerFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        pager.bottomNav.setSelectedItemId(tabId);
        ScreenHost.idle(100);
        @SuppressWarnings("unchecked")
        T tab = (T) pager.pagerAdapter.getItem(index);
        waitFor(() -> tab.adapter.getItemCount() > 0);
        return tab;
    }

    private static RecyclerView listOf(BaseFragment tab) {
        return tab.getView().findViewById(R.id.rv);
    }

    /** Opens the popup of the list's first row and taps the item. */
    private static void tapPopupItem(BaseFragment tab, PopupItem item) {
        listOf(tab).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_menu).performClick();
        ViewGroup menu = (ViewGroup) tab.popupWindow.getContentView();
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Each child of the popup's content view is cast to PopupItemView and matched on its
            // item field, not its text; the first match is clicked.
            if (((PopupItemView) menu.getChildAt(i)).item == item) {
                menu.getChildAt(i).performClick();
                ScreenHost.idle(100);
                return;
            }
        }
        // Reached when no child carries the item, so a missing action fails the test with its
        // name.
        throw new AssertionError(item + " not in the popup");
    }

    /**
     * The record appears in tab 1, which is shown through R.id.tab_search. Once DELETE is
     * confirmed, the list must empty, the file and the row must be gone, and the Download tab must
     * hold no MediaItemModel.
     */
    @Test
    public void deleteConfirmedRemovesTheFileAndTheRow() throws Exception {
        MediaRecord record = downloaded("del1");
        SearchFragment tab = showTab(R.id.tab_search, 1);
        // The Download tab is read from the adapter without being shown; its playerState is only
        // checked at the end.
        DownloadFragment download = (DownloadFragment) pager.pagerAdapter.getItem(0);
        tapPopupItem(tab, PopupItem.DELETE);
        DialogHost dialog = (DialogHost) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.msg_delete_confirmation), dialog.messageView.getText().toString());
        // Nothing is deleted until the positive button is clicked; the message check above ties
        // this dialog to the delete action.
        dialog.positiveButton.performClick();

        // The emptied list is awaited before the other checks, as the deletion lands
        // asynchronously.
        waitFor(() -> tab.adapter.isEmpty());
        assertFalse(new File(record.mediaInfo.videoFilePath).exists());
        assertNull(components.findByTypeAndId(SocialType.FACEBOOK, "del1"));
        // nor does the Download tab list it among the records handled lately
        assertFalse(download.playerState.items.stream().anyMatch(item -> item instanceof MediaItemModel));
    }

    /**
     * Deleting the file leaves a stored record without its video. DOWNLOAD must then store the row
     * with status 2 and start DownloaderService.
     */
    @Test
    public void downloadOfARecordWhoseFileIsGoneQueuesItForTheService() throws Exception {
        MediaRecord record = downloaded("gone1");
        new File(record.mediaInfo.videoFilePath).delete();
        SearchFragment tab = showTab(R.id.tab_search, 1);
        tapPopupItem(tab, PopupItem.DOWNLOAD);

        // the row is stored as queued, then the repository's callback starts the service
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        assertEquals(2, components.findByTypeAndId(SocialType.FACEBOOK, "gone1").status);
        // getNextStartedService takes the intent off the shadow's queue, whereas the peek above
        // only looked at it.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloaderService.class.getName(), service.getComponent().getClassName());
    }

    /**
     * With the file gone, the popup must still offer REMOVE, or tapPopupItem throws. Confirming it
     * drops the row from the database and the record from the static recent-records list.
     */
    @Test
    public void removeConfirmedTakesARecordWhoseFileIsGoneOutOfTheList() throws Exception {
        MediaRecord record = downloaded("gone2");
        new File(record.mediaInfo.videoFilePath).delete();
        SearchFragment tab = showTab(R.id.tab_search, 1);
        tapPopupItem(tab, PopupItem.REMOVE);
        DialogHost dialog = (DialogHost) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.msg_remove_confirmation), dialog.messageView.getText().toString());
        dialog.positiveButton.performClick();

        waitFor(() -> tab.adapter.isEmpty());
        assertNull(components.findByTypeAndId(SocialType.FACEBOOK, "gone2"));
        assertFalse(RecentMediaRecords.recentRecords.contains(record));
    }

    /**
     * SHARE must start a chooser wrapping an ACTION_SEND whose stream is the FileProvider URI of
     * the video. The authority here must match a provider the app declares, or getUriForFile
     * throws.
     */
    @Test
    public void shareGivesAChooserForTheFile() throws Exception {
        MediaRecord record = downloaded("share1");
        SearchFragment tab = showTab(R.id.tab_search, 1);
        tapPopupItem(tab, PopupItem.SHARE);

        // Null when no activity was started, which would fail at getAction.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = FileProvider.getUriForFile(main, "com.dallelio.bluetube.fileprovider", new File(record.mediaInfo.videoFilePath));
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Robolectric has no Facebook app installed, so OPEN_IN must fall back to an ACTION_VIEW of
     * the post URL.
     */
    @Test
    public void openInWithoutTheFacebookAppOpensThePostInTheBrowser() throws Exception {
        MediaRecord record = downloaded("open1");
        SearchFragment tab = showTab(R.id.tab_search, 1);
        tapPopupItem(tab, PopupItem.OPEN_IN);

        Intent view = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing opened", view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(record.postUrl), view.getData());
    }

    /** Opens the list's first record in the player, taps its favourite tool and goes back. */
    private void toggleFavouriteInPlayer(BaseFragment list, boolean favourite) throws InterruptedException {
        // layout_contents is the row's body rather than its menu icon. Clicking it puts the player
        // in R.id.container, where it is looked up after 500 ms of idle.
        listOf(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_contents).performClick();
        ScreenHost.idle(500);
        VideoPlayerFragment player = (VideoPlayerFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        player.favoriteButton.performClick();
        // Polls the database rather than the button, so the toggle counts only once stored; the
        // fixed id fav1 ties this helper to the favourite test.
        waitFor(() -> components.findByTypeAndId(SocialType.FACEBOOK, "fav1").isFavorite == favourite);
        // Back restores the pager so the caller can switch tabs.
        main.onBackPressed();
        ScreenHost.idle(500);
    }

    /**
     * The record is made a favourite from the Downloads list and must then be the only row of the
     * Favorites tab, at pager index 2. Unfavouriting it from there must empty that list.
     */
    @Test
    public void favouriteToggleShowsTheRecordInFavoritesAndBackOut() throws Exception {
        downloaded("fav1");
        SearchFragment downloads = showTab(R.id.tab_search, 1);
        toggleFavouriteInPlayer(downloads, true);

        pager.bottomNav.setSelectedItemId(R.id.tab_favorites);
        FavoritesFragment favorites = (FavoritesFragment) pager.pagerAdapter.getItem(2);
        // Equal to 1 rather than above 0, so a duplicated row fails the wait.
        waitFor(() -> favorites.adapter.getItemCount() == 1);
        assertEquals("fav1", ((MediaItemModel) favorites.adapter.getItem(0)).record.objectId);

        toggleFavouriteInPlayer(favorites, false);
        waitFor(() -> favorites.adapter.isEmpty());
    }
}

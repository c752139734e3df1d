/*
 * Robolectric tests for the header states a link can reach in the Download tab, and for the rating
 * prompt. Connectivity is faked by pointing MediaHelper's check at a local ServerSocket, which is
 * kept listening when online and closed when offline. Links enter either as an ACTION_SEND intent
 * or through the clipboard before MainActivity shows. The tests then poll until the header item
 * leaves PROCESSING and check its status, the header's views, the snackbar, the session URL after
 * the user leaves and returns, and the star and score rows of the rating prompt.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallelio.bluetube.R;
import com.dallelio.bluetube.ScreenHost;
import com.dallelio.bluetube.controller.activities.MainActivity;
import com.dallelio.bluetube.model.UserExperience;
import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.dallelio.bluetube.model.vo.items.TypesItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;

/** J5 and J12: a link's own states in the Download tab's header, and the rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class LinkStatesTest {
    /**
     * Kept in a field so that close() can release it after an online test; it stays null in tests
     * that never call network().
     */
    private ServerSocket network;

    @After
    public void close() throws IOException {
        ScreenHost.closeAll();
        if (network != null) {
            network.close();
        }
        MediaHelper.checkHost = System.getProperty("bluetube.checkHost");
        MediaHelper.checkPort = 53;
    }

    /** The connectivity check reaches this machine: online while a local port listens. */
    private void network(boolean online) throws IOException {
        // Port 0 takes a free port. Closing the socket right away when offline leaves nothing
        // listening there, so the check fails.
        network = new ServerSocket(0);
        MediaHelper.checkHost = "127.0.0.1";
        MediaHelper.checkPort = network.getLocalPort();
        if (!online) {
            network.close();
        }
    }

    private static DownloadFragment downloadTab(MainActivity main) {
        MainPagerFragment pager = (MainPagerFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        return (DownloadFragment) pager.pagerAdapter.getItem(0);
    }

    private static void copy(String link) {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "look " + link));
    }

    /** The link is shared to the app, or else copied before the app shows. */
    private static DownloadFragment enter(String link, boolean shared) {
        // A null intent shows MainActivity without extras, so in the copied case the clipboard is
        // the only source of the link.
        Intent intent = null;
        if (shared) {
            intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "look " + link);
        } else {
            copy(link);
        }
        DownloadFragment download = downloadTab(ScreenHost.show(MainActivity.class, intent));
        // Waits at most 50 idles of 100 ms each, about 5 s, for the status to leave PROCESSING.
        for (int i = 0; i < 50 && download.presenter.typesItem.status == TypesItem.ItemStatus.PROCESSING; i++) {
            ScreenHost.idle(100);
        }
        return download;
    }

    private static TypesItemViewHolder header(DownloadFragment download) {
        // The header's view holder is reached through the item's listener field, so this cast
        // works only while the header row is bound.
        return (TypesItemViewHolder) download.presenter.typesItem.listener;
    }

    @Test
    public void unsupportedLinkShowsNoMedia() throws IOException {
        network(true);
        DownloadFragment download = enter("https://example.org/some/page", true);
        assertEquals(TypesItem.ItemStatus.NO_MEDIA, download.presenter.typesItem.status);
        TypesItemViewHolder header = header(download);
        assertEquals(View.VISIBLE, header.statusText.getVisibility());
        assertEquals(download.getString(R.string.types_no_media), header.statusText.getText().toString());
        // The failed read of this one link is counted exactly once in postInfoFailedCount.
        assertEquals(1L, download.userExperience.postInfoFailedCount);
    }

    @Test
    public void copiedLinkWhileOfflineOffersRetryAndSaysSo() throws IOException {
        network(false);
        DownloadFragment download = enter("https://example.org/some/page", false);
        // The same unsupported link gives RETRY when offline, while unsupportedLinkShowsNoMedia
        // gives NO_MEDIA when online.
        assertEquals(TypesItem.ItemStatus.RETRY, download.presenter.typesItem.status);
        assertEquals(View.VISIBLE, header(download).retryButton.getVisibility());
        TextView snackbar = download.getActivity().findViewById(R.id.snackbar_text);
        assertEquals(download.getString(R.string.error_no_internet_connection), snackbar.getText().toString());
    }

    /** The user leaves the app and comes back to it. */
    private static void leaveAndReturn(DownloadFragment download) {
        MainActivity main = (MainActivity) download.getActivity();
        // Runs the full pause, stop, restart, start and resume sequence so the clipboard is
        // examined again on return, as it is when a real user comes back.
        ScreenHost.controllerOf(main).pause().stop();
        ScreenHost.controllerOf(main).restart().start().resume();
        ScreenHost.idle(300);
    }

    @Test
    public void sharedLinkStaysOverTheLinkCopiedBeforeUntilALinkIsCopiedAgain() throws IOException {
        network(true);
        copy("https://example.org/a");
        // A.a was copied before b was shared, so on return the shared link b must not be replaced
        // by the older clip.
        DownloadFragment download = enter("https://example.org/b", true);
        leaveAndReturn(download);
        assertEquals("https://example.org/b", download.downloadPrefs.session.params.url);

        // Copying a again sets a new clip, which on the next return takes over the session URL.
        copy("https://example.org/a");
        leaveAndReturn(download);
        assertEquals("https://example.org/a", download.downloadPrefs.session.params.url);
    }

    @Test
    public void duePromptShowsOnReturnAndLowScoreThanks() {
        MainActivity main = ScreenHost.show(MainActivity.class, null);
        DownloadFragment download = downloadTab(main);
        UserExperience experience = download.userExperience;
        // Not yet rated with 5 video downloads is enough for shouldShowRatingDialog to be true, as
        // the assertion confirms.
        experience.hasRated = false;
        experience.videoDownloadCount = 5;
        assertTrue(experience.shouldShowRatingDialog());
        // the prompt's clicks are handled while the header shows a record
        download.presenter.typesItem.mediaRecord = new MediaRecord();

        ScreenHost.controllerOf(main).pause().stop();
        ScreenHost.controllerOf(main).restart().start().resume();
        ScreenHost.idle(300);
        RecyclerView list = download.presenter.recyclerView;
        // The prompt is inserted at position 1, directly under the header, once the screen
        // resumes.
        assertTrue(download.presenter.playerState.getItem(1) instanceof RatingItem);
        RatingItem.Holder rating = (RatingItem.Holder) list.findViewHolderForAdapterPosition(1);
        // The 2 s idle gives the star pulse animation time to run through every star before its
        // timer is dropped.
        ScreenHost.idle(2000);
        // every star has pulsed once and the timer is done
        assertEquals(4, rating.stars.pulseIndex);
        assertNull(rating.stars.pulseTimer);

        // the score row is below the rating row, on the small test screen out of sight until scrolled to
        list.scrollToPosition(2);
        ScreenHost.idle(100);
        FeedbackItem.Holder feedback = (FeedbackItem.Holder) list.findViewHolderForAdapterPosition(2);
        // Submit stays disabled until a score is picked.
        assertFalse(feedback.submitView.isEnabled());
        feedback.findView(R.id.txt_score_1).performClick();
        feedback.submitView.performClick();
        ScreenHost.idle(300);
        // A score of 1 is a low score; it ends in the thank-you toast and marks the user as rated.
        assertEquals(download.getString(R.string.thank_you_for_your_feedback), ShadowToast.getTextOfLatestToast());
        assertTrue(experience.hasRated);
        // both prompt rows are gone; the header and the hint a new user has not dismissed stay
        assertEquals(2, download.presenter.playerState.getItemCount());
        assertTrue(download.presenter.playerState.getItem(1) instanceof HintItem);
    }
}

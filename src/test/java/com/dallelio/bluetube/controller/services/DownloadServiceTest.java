package com.dallelio.bluetube.controller.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallelio.bluetube.LocalServer;
import com.dallelio.bluetube.MediaStoreHost;
import com.dallelio.bluetube.R;
import com.dallelio.bluetube.ScreenHost;
import com.dallelio.bluetube.controller.activities.MainActivity;
import com.dallelio.bluetube.controller.enums.DownloaderFailureCause;
import com.dallelio.bluetube.controller.enums.DownloaderStatus;
import com.dallelio.bluetube.controller.enums.PopupItem;
import com.dallelio.bluetube.controller.events.DownloadServiceEvent;
import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.dallelio.bluetube.model.vo.items.TypesItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import unnamed.AppRoot;
import unnamed.DownloadFragment;
import unnamed.MainPagerFragment;
import unnamed.MediaItemModel;
import unnamed.PopupItemView;
import unnamed.RecentMediaRecords;
import unnamed.SearchFragment;
import unnamed.TypesItemViewHolder;

/** J7: the Download tab's SD button queues the shown post; the download service saves its video. J10: the tab's recent rows. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private static final String CLIP = "/v/clip.mp4";
    private byte[] video = new byte[300_000];
    private final List<DownloadServiceEvent> events = new CopyOnWriteArrayList<>();
    private LocalServer server;
    private MainActivity main;
    private DownloadFragment tab;
    private TypesItem header;
    private ServiceController<DownloaderService> service;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        new Random(7).nextBytes(video);
        AppRoot.instance.status.facebookPattern.decryptedValue = "/fbpost/";
        AppRoot.instance.selectors.facebookVideo.decryptedValue = "script[type=application/json]";
        Robolectric.setupContentProvider(MediaStoreHost.class, "media");
        RecentMediaRecords.recentRecords.clear();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws InterruptedException {
        // a held body is let go, so the server can close after a failed assertion too
        server.holds.values().forEach(CountDownLatch::countDown);
        // the events still on their way are delivered, so the bus's main poster is idle again
        if (service != null && service.get().downloadThread != null) {
            service.get().downloadThread.join(5000);
        }
        ScreenHost.idle(100);
        EventBus.getDefault().unregister(this);
        ScreenHost.closeAll();
        server.close();
        AppRoot.instance.status.facebookPattern.decryptedValue = null;
        AppRoot.instance.selectors.facebookVideo.decryptedValue = null;
        AppRoot.Errors.Status.ownerIdPostUrlFormat.decryptedValue = null;
        RecentMediaRecords.recentRecords.clear();
    }

    @Subscribe
    public void onEvent(DownloadServiceEvent event) {
        events.add(event);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ScreenHost.idle(20);
        }
    }

    /** The service intent the app last handed to Android, delivered to the running service. */
    private Intent nextServiceIntent() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        return shadowOf(app).getNextStartedService();
    }

    /** Serves a post of the given title whose SD video is at clip; gives the post's address. */
    private String post(String id, String title, String clip) {
        server.serve(clip, "video/mp4", video);
        server.serve("/fbpost/" + id, "text/html", "<html><body><script type=\"application/json\">{\"title\":"
                + "\"" + title + "\",\"sdSource\":\"" + server.url(clip) + "\"}</script></body></html>");
        return server.url("/fbpost/" + id);
    }

    /** Shows the served post in the Download tab, taps SD and runs the service Android starts. */
    private void tapSd() throws InterruptedException {
        main = ScreenHost.show(MainActivity.class,
                new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "look " + post("1", "Clip", CLIP)));
        MainPagerFragment pager = (MainPagerFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        tab = (DownloadFragment) pager.pagerAdapter.getItem(0);
        header = tab.presenter.typesItem;
        downloadShown();
    }

    /** Taps SD on the header's post once its size is known and runs the service Android starts. */
    private void downloadShown() throws InterruptedException {
        waitFor(() -> header.mediaRecord != null && header.mediaRecord.mediaInfo.size > 0);

        ((TypesItemViewHolder) header.listener).sdButton.performClick();
        service = Robolectric.buildService(DownloaderService.class, nextServiceIntent()).create().startCommand(0, 1);
        // the tab's binding connects once the service runs
        tab.onServiceConnected(new ComponentName(main, DownloaderService.class), service.get().onBind(null));
    }

    private DownloadServiceEvent result() {
        return events.stream().filter(e -> e.action == 2
                && (e.result == DownloaderStatus.SUCCESS || e.result == DownloaderStatus.FAILED)).findFirst().orElse(null);
    }

    /** The header downloads: DOWNLOADING, with its ring (and the ring's Stop) on screen. */
    private void assertRingShown() {
        TypesItemViewHolder holder = (TypesItemViewHolder) header.listener;
        assertEquals(TypesItem.ItemStatus.DOWNLOADING, header.status);
        assertTrue(holder.progressBar.isShown());
        assertTrue(holder.progressBar.stopButton.isShown());
        assertFalse(holder.sdButton.isShown());
    }

    @Test
    public void sdDownloadSavesTheVideoWithProgressAndMarksTheRecordDone() throws Exception {
        CountDownLatch hold = new CountDownLatch(1);
        server.holds.put(CLIP, hold);
        tapSd();
        assertRingShown();
        // half the video is in: the bound tab still shows the ring
        waitFor(() -> header.progress > 0);
        assertRingShown();
        // left and come back while it runs (the tab unbinds, then binds again): still the ring
        ScreenHost.controllerOf(main).pause().stop();
        service.unbind();
        ScreenHost.controllerOf(main).restart().start().resume();
        assertRingShown();
        tab.onServiceConnected(new ComponentName(main, DownloaderService.class), service.get().onBind(null));
        hold.countDown();
        waitFor(() -> result() != null);
        ScreenHost.idle(100);

        assertEquals(DownloaderStatus.SUCCESS, result().result);
        MediaRecord record = result().mediaRecord;
        File saved = MediaStoreHost.files.get(0);
        assertArrayEquals(video, Files.readAllBytes(saved.toPath()));
        assertEquals(saved.getPath(), record.mediaInfo.videoFilePath);
        assertEquals(3, tab.mediaRepository.findByTypeAndId(record.type, record.objectId).status);
        assertEquals(Boolean.FALSE, MediaStoreHost.updates.get(0).getAsBoolean("is_pending"));
        long progressEvents = events.stream().filter(e -> e.action == 1).count();
        assertTrue(progressEvents > 1);
        assertEquals("100%", ((TypesItemViewHolder) header.listener).progressBar.progressText.getText().toString());
        // the bound tab reads the saved record back: its video can be played and shared
        assertEquals(TypesItem.ItemStatus.PLAY_SHARE, header.status);
        // the queue is empty: the service stopped itself
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void stopMidwayRemovesThePartialFileAndEmptiesTheQueue() throws Exception {
        CountDownLatch hold = new CountDownLatch(1);
        server.holds.put(CLIP, hold);
        tapSd();
        waitFor(() -> header.progress > 0);
        assertRingShown();

        ((TypesItemViewHolder) header.listener).progressBar.stopButton.performClick();
        Intent stop = nextServiceIntent();
        assertEquals("STOP_SERVICE", stop.getAction());
        service.withIntent(stop).startCommand(0, 2);
        hold.countDown();
        service.get().downloadThread.join(5000);
        File partial = MediaStoreHost.files.get(0);
        waitFor(() -> !partial.exists());

        assertFalse(partial.exists());
        assertNull(tab.mediaRepository.pollNextRecord());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(TypesItem.ItemStatus.READY_TO_DOWNLOAD, header.status);
    }

    /** The running service takes the stop; Android then brings it down, unbinding the tab. */
    private void stopWith(Intent stop, CountDownLatch hold) throws InterruptedException {
        service.withIntent(stop).startCommand(0, 2);
        hold.countDown();
        service.get().downloadThread.join(5000);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.unbind().destroy();
        ScreenHost.idle(100);
    }

    @Test
    public void notificationStopAndRowCancelLeaveNothingShownDownloading() throws Exception {
        CountDownLatch hold = new CountDownLatch(1);
        server.holds.put(CLIP, hold);
        tapSd();
        waitFor(() -> header.progress > 0);
        shadowOf(service.get()).getLastForegroundNotification().actions[0].actionIntent.send();
        stopWith(nextServiceIntent(), hold);
        assertEquals(TypesItem.ItemStatus.READY_TO_DOWNLOAD, header.status);

        // downloaded again from the header's SD, and cancelled from its row's popup
        CountDownLatch again = new CountDownLatch(1);
        server.holds.put(CLIP, again);
        downloadShown();
        waitFor(() -> header.progress > 0 && header.progress < 100);
        assertRecentRows(Arrays.asList("Clip"), Arrays.asList(Arrays.asList(PopupItem.CANCEL)));
        RecyclerView.ViewHolder row = tab.presenter.recyclerView.findViewHolderForAdapterPosition(tab.playerState.getItemCount() - 1);
        row.itemView.findViewById(R.id.img_menu).performClick();
        ((ViewGroup) tab.popupWindow.getContentView()).getChildAt(0).performClick();
        stopWith(nextServiceIntent(), again);
        // the record left the recent records as the service stopped: no row is left, also on return
        assertRecentRows(Arrays.asList(), Arrays.asList());
        ScreenHost.controllerOf(main).pause().stop();
        ScreenHost.controllerOf(main).restart().start().resume();
        ScreenHost.idle(300);
        assertRecentRows(Arrays.asList(), Arrays.asList());
        assertEquals(TypesItem.ItemStatus.READY_TO_DOWNLOAD, header.status);

        // downloaded again, the app left mid-download (its tab unbinds, the service learns it) and
        // the notification's Stop taken from outside: on return the header is ready to download
        CountDownLatch away = new CountDownLatch(1);
        server.holds.put(CLIP, away);
        downloadShown();
        waitFor(() -> header.progress > 0 && header.progress < 100);
        ScreenHost.controllerOf(main).pause().stop();
        service.unbind();
        shadowOf(service.get()).getLastForegroundNotification().actions[0].actionIntent.send();
        service.withIntent(nextServiceIntent()).startCommand(0, 3);
        away.countDown();
        service.get().downloadThread.join(5000);
        service.destroy();
        ScreenHost.controllerOf(main).restart().start().resume();
        ScreenHost.idle(300);
        assertEquals(TypesItem.ItemStatus.READY_TO_DOWNLOAD, header.status);
        assertFalse(((TypesItemViewHolder) header.listener).progressBar.isShown());
        assertTrue(((TypesItemViewHolder) header.listener).sdButton.isShown());
    }

    @Test
    public void shortBodyFailsWithInvalidLengthAndOffersRetry() throws Exception {
        server.lengths.put(CLIP, video.length * 2);
        tapSd();
        waitFor(() -> result() != null);

        assertEquals(DownloaderStatus.FAILED, result().result);
        assertEquals(DownloaderFailureCause.INVALID_FILE_LENGTH, result().cause);
        assertEquals(TypesItem.ItemStatus.RETRY, header.status);
        waitFor(() -> !MediaStoreHost.files.get(0).exists());
        assertFalse(MediaStoreHost.files.get(0).exists());
    }

    @Test
    public void resumeAnsweredWholeByAServerIgnoringRangeSavesTheVideoOnce() throws Exception {
        // past 1 MiB the transfer stalls: the thread asks again from the bytes on disk
        video = new byte[3 << 20];
        new Random(7).nextBytes(video);
        server.ignoresRange = true;
        CountDownLatch hold = new CountDownLatch(1);
        server.holds.put(CLIP, hold);
        tapSd();
        waitFor(() -> header.progress > 0);
        Thread.sleep(1000);
        hold.countDown();
        waitFor(() -> result() != null);

        assertEquals(DownloaderStatus.SUCCESS, result().result);
        assertEquals(2, Collections.frequency(server.requests, "GET " + CLIP));
        assertArrayEquals(video, Files.readAllBytes(MediaStoreHost.files.get(0).toPath()));
    }

    @Test
    public void savedVideoIsListedInTheDownloadsTabOfTheSameSession() throws Exception {
        tapSd();
        SearchFragment downloads = (SearchFragment) ((MainPagerFragment) tab.getParentFragment()).pagerAdapter.getItem(1);
        waitFor(() -> result() != null && downloads.adapter.getItemCount() == 1);

        assertEquals(1, downloads.adapter.getItemCount());
        assertEquals(result().mediaRecord, ((MediaItemModel) downloads.adapter.getItem(0)).record);
    }

    /** The popup of a done record whose video is saved. */
    private static final List<PopupItem> DONE = Arrays.asList(PopupItem.SHARE, PopupItem.DELETE, PopupItem.OPEN_IN);

    /**
     * Scrolls to each recent row in turn: the rows show the given titles, in order, and each
     * row's popup is opened for its own record and offers the given items.
     */
    private void assertRecentRows(List<String> titles, List<List<PopupItem>> popups) {
        RecyclerView list = tab.presenter.recyclerView;
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tab.playerState.getItemCount(); i++) {
            if (!(tab.playerState.getItem(i) instanceof MediaItemModel)) {
                continue;
            }
            list.scrollToPosition(i);
            ScreenHost.idle(100);
            MediaItemModel.Holder row = (MediaItemModel.Holder) list.findViewHolderForAdapterPosition(i);
            String title = row.titleView.getText().toString();
            assertTrue("unexpected row " + title, shown.size() < titles.size());
            row.itemView.findViewById(R.id.img_menu).performClick();
            assertEquals(title, tab.selectedItem.record.text);
            ViewGroup menu = (ViewGroup) tab.popupWindow.getContentView();
            List<PopupItem> items = new ArrayList<>();
            for (int j = 0; j < menu.getChildCount(); j++) {
                items.add(((PopupItemView) menu.getChildAt(j)).item);
            }
            tab.popupWindow.dismiss();
            assertEquals(title, popups.get(shown.size()), items);
            shown.add(title);
        }
        assertEquals(titles, shown);
    }

    @Test
    public void recentRowsShowAndActOnTheirOwnRecordAsItDownloadsAndAfter() throws Exception {
        // each post keeps its own address (a post's info reaches the row of its address)
        AppRoot.Errors.Status.ownerIdPostUrlFormat.decryptedValue = server.url("/fbpost/") + "%2$s";
        tapSd();
        waitFor(() -> result() != null);
        String beta = post("2", "Beta clip", "/v/beta.mp4");
        CountDownLatch hold = new CountDownLatch(1);
        server.holds.put("/v/beta.mp4", hold);
        ScreenHost.controllerOf(main).pause()
                .newIntent(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "look " + beta)).resume();
        waitFor(() -> header.mediaRecord != null && "Beta clip".equals(header.mediaRecord.text));
        events.clear();
        downloadShown();
        waitFor(() -> header.progress > 0 && header.progress < 100);

        // newest first: Beta downloads (its popup cancels it), Clip is done
        assertRecentRows(Arrays.asList("Beta clip", "Clip"), Arrays.asList(Arrays.asList(PopupItem.CANCEL), DONE));

        hold.countDown();
        waitFor(() -> result() != null);
        ScreenHost.idle(100);
        assertEquals(DownloaderStatus.SUCCESS, result().result);
        assertRecentRows(Arrays.asList("Beta clip", "Clip"), Arrays.asList(DONE, DONE));
    }
}

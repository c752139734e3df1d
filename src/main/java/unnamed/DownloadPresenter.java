package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dallelio.bluetube.controller.events.view.RatingDialogShownEvent;
import com.dallelio.bluetube.controller.services.DownloaderService;
import com.dallelio.bluetube.model.AppState;
import com.dallelio.bluetube.model.UserExperience;
import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.dallelio.bluetube.model.vo.items.TypesItem;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the Download tab's list: the header item (typesItem) first, then the usage hint until it
 * is dismissed, the rating prompt rows while they are shown, and the recently handled records.
 * host is the tab itself; appState, userExperience and mediaRepository are the tab's.
 */
public final class DownloadPresenter {
    public final RecyclerView recyclerView;
    public final MenuAdapter playerState;
    public final SessionController sessionController;
    public final SessionController.SessionState host;
    public final TypesItem typesItem = new TypesItem();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AppState appState;
    public final UserExperience userExperience;
    public final DownloadComponents mediaRepository;
    /**
     * The list item showing the header record's sub-records, when one is shown; its callback
     * hears about updated records.
     */
    public MediaItemType multipartAdapter;

    public DownloadPresenter(RecyclerView recyclerView, MenuAdapter playerState, SessionController sessionController, DownloadFragment host) {
        this.recyclerView = recyclerView;
        this.playerState = playerState;
        this.sessionController = sessionController;
        this.host = host;
        this.appState = host.appState;
        this.userExperience = host.userExperience;
        this.mediaRepository = host.mediaRepository;
    }

    /**
     * Brings the header's status up to date and rebuilds the rows after the header and the
     * prompt rows: the hint while it is not dismissed, then the recent records, newest first.
     * The record the service downloads is the service's own copy (status 1), which the service
     * then marks done; the header and that record's row take it, so they follow the download.
     */
    public void refresh(DownloaderService service) {
        MediaRecord downloading = service != null ? service.downloadManager.getDownloadingRecord() : null;
        if (downloading != null && downloading.equals(typesItem.mediaRecord)) {
            typesItem.setMediaRecord(downloading);
        } else {
            typesItem.refreshStatus();
        }
        ArrayList<ListItemHolder> items = playerState.items;
        for (int i = items.size() - 1; i >= 0; i--) {
            ListItemHolder item = items.get(i);
            if (item instanceof HintItem || item instanceof MediaItemModel) {
                items.remove(i);
            }
        }
        if (!appState.isHintShown) {
            items.add(new HintItem());
        }
        ArrayList<MediaRecord> recent = new ArrayList<>(RecentMediaRecords.recentRecords);
        for (int i = recent.size() - 1; i >= 0; i--) {
            if (recent.get(i).isTopLevel()) {
                items.add(new MediaItemModel(recent.get(i).equals(downloading) ? downloading : recent.get(i)));
            }
        }
        playerState.notifyDataSetChanged();
    }

    /**
     * Queues the header record, with its sub-records, for download; the tab then starts and binds
     * the download service, which takes the queue in order. Only a record the header shows ready
     * to download (where HD and SD are offered) is queued: after a link failed (handleUrl's
     * NO_MEDIA or LOGIN_REQUIRED, or a private load started), the header may still hold the
     * previous post, and nothing is queued.
     */
    public void startDownload(DownloaderService service) {
        MediaRecord record = typesItem.mediaRecord;
        if (record == null || typesItem.status != TypesItem.ItemStatus.READY_TO_DOWNLOAD) {
            return;
        }
        ((BaseFragment) host).queueDownloads(record, record.getSubMediaRecords());
    }

    /**
     * Called when the tab stops and when the rating prompt is put off. Rows of a prompt the user
     * has seen are removed. Otherwise, when the prompt is due, its rows are inserted after the
     * header for the user's return, the prompt is counted as shown (time, score, count) and
     * RatingDialogShownEvent is posted.
     */
    public void insertOnStop(Activity activity) {
        ArrayList<ListItemHolder> items = playerState.items;
        int ratingIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof RatingItem) {
                ratingIndex = i;
                break;
            }
        }
        if (ratingIndex >= 0) {
            int count = 1;
            if (ratingIndex + 1 < items.size() && items.get(ratingIndex + 1) instanceof FeedbackItem) {
                items.remove(ratingIndex + 1);
                count = 2;
            }
            items.remove(ratingIndex);
            playerState.notifyItemRangeRemoved(ratingIndex, count);
            return;
        }
        if (activity == null || !userExperience.shouldShowRatingDialog()) {
            return;
        }
        int position = items.indexOf(typesItem) + 1;
        items.add(position, new RatingItem());
        items.add(position + 1, new FeedbackItem());
        playerState.notifyItemRangeInserted(position, 2);
        userExperience.ratingDialogShownAt = System.currentTimeMillis();
        userExperience.ratingDialogShownOnScore = userExperience.computeScore();
        userExperience.ratingDialogShownCount++;
        UserExperience.persistChanges(activity);
        EventBus.getDefault().post(new RatingDialogShownEvent(DownloadPresenter.class));
    }

    /** Shows the top of the list, where the header and the prompt rows are. */
    public void scrollToTop() {
        recyclerView.smoothScrollToPosition(0);
    }
}

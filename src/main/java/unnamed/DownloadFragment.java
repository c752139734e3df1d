/*
 * Drives the download tab: a shared URL or menu link becomes a scrape request, the scrape result
 * becomes the header record, and download-service events move that header through its statuses.
 * Scrapes go out through downloadPrefs.load with scrapingCallback as their listener. onQueued
 * opens a private web view whose results come back through contentObserver to observerListener and
 * handleSharedBundle, which feeds the waiting web-view worker. Once media loads, the record goes
 * to the presenter's header item, to history and to a media-info fetch whose results merge through
 * applyMediaInfo. onViewCreated must run first, because it builds the adapter, presenter, content
 * observer and fetcher that most other methods read.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.selbevik.easydriod.enums.Mime;
import com.dallelio.bluetube.R;
import com.dallelio.bluetube.controller.activities.TutorialActivity;
import com.dallelio.bluetube.controller.enums.CallerSource;
import com.dallelio.bluetube.controller.enums.DataSource;
import com.dallelio.bluetube.controller.enums.DownloaderFailureCause;
import com.dallelio.bluetube.controller.enums.MediaType;
import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.controller.events.DownloadServiceEvent;
import com.dallelio.bluetube.controller.events.FloatingWidgetClickedEvent;
import com.dallelio.bluetube.controller.events.MediaInfoEvent;
import com.dallelio.bluetube.controller.events.MenuLinkEvent;
import com.dallelio.bluetube.controller.events.TypesStatusUpdatedEvent;
import com.dallelio.bluetube.controller.events.view.RatingDialogShownEvent;
import com.dallelio.bluetube.controller.fragments.private_.BasePrivateWebViewFragment;
import com.dallelio.bluetube.controller.services.DownloaderService;
import com.dallelio.bluetube.controller.starter.EntryPoint;
import com.dallelio.bluetube.model.AppState;
import com.dallelio.bluetube.model.UserExperience;
import com.dallelio.bluetube.model.db.tables.MediaInfo;
import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.dallelio.bluetube.model.tasks.CancellationMode;
import com.dallelio.bluetube.model.tasks.ScrapingCaller;
import com.dallelio.bluetube.model.tasks.runnable.FailureReason;
import com.dallelio.bluetube.model.video_info.MediaInfoCallback;
import com.dallelio.bluetube.model.video_info.MediaInfoFetcher;
import com.dallelio.bluetube.model.vo.items.TypesItem;
import com.dallelio.bluetube.view.custom.CircularProgressBar;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as a window-focus listener and as the session host: SessionController and the presenter
 * call back into it through SessionState. The focus listener is added in onViewCreated and removed
 * in onDestroyView.
 */
public class DownloadFragment extends BaseFragment implements ViewTreeObserver.OnWindowFocusChangeListener, SessionController.SessionState {

    public static final int ZERO_INDEX = 0;

    /**
     * Listener set on the params of both scrape paths here (startScraping and handleSharedBundle);
     * its methods move the header item through processing, private-content routing, failure and
     * loaded states.
     */
    public final MediaLoader.ScrapingListener scrapingCallback = new MediaLoader.ScrapingListener() {
        @Override
        public final void onQueued(MediaLoader.LoadParams params) {
            // A queued scrape is ignored once the fragment is no longer alive, because the steps
            // below add a fragment and change the header's status.
            if (!isFragmentAlive()) {
                return;
            }
            SocialType socialType = params.socialType;

            onLoadingStarted();

            // The private web view gets contentObserver, so its page results come back to
            // observerListener. The last argument is true here and false for the Log in button,
            // which opens its fragment in R.id.container instead of R.id.container_private.
            Fragment fragment = BasePrivateWebViewFragment.createFragment(params.socialType.getPrivateWebViewFragment(), params.url, contentObserver, true);

            // A failing fragment transaction throws IllegalStateException; it is recorded to
            // analytics, and the header keeps the PROCESSING status that onLoadingStarted has just
            // set.
            try {
                replaceFragment(fragment, R.id.container_private, false);
            } catch (IllegalStateException e) {
                Analytics.recordException(e);
            }
        }

        @Override
        public final void onError(String url) {
            SessionController controller = sessionController;
            Context context = getContext();

            UrlUtils.remember(context, url);

            EntryPoint point = EntryPoint.INJECTION;
            PendingEntry entry = EntryTracker.pendingEntry;

            Objects.equals(entry.url, url);

            // The pending entry is reached through the EntryTracker class, so these three writes
            // replace whatever entry was waiting before.
            entry.url = url;
            entry.entryPoint = point;
            entry.time = System.currentTimeMillis();

            EntryTracker.dispatch(controller.listener);
        }

        @Override
        public final void onLoadingStarted() {
            presenter.typesItem.updateStatus(TypesItem.ItemStatus.PROCESSING);

            // Only a MainPagerFragment parent is switched; under any other parent only the status
            // changes.
            if (getParentFragment() instanceof MainPagerFragment) {
                MainPagerFragment mainPagerFragment = (MainPagerFragment) DownloadFragment.this.getParentFragment();

                int downloadPosition = mainPagerFragment.getDefaultPage();

                if (mainPagerFragment.selectedPosition != downloadPosition) {
                    mainPagerFragment.viewPager.setCurrentItem(downloadPosition);
                }
            }
        }

        @Override
        public final void onUrlReceived(String url, CallerSource source, boolean rhWebView) {
            handleUrl(url, source, rhWebView);
        }

        @Override
        public final void onLinkResolved(String error, boolean rhWebView) {
            // The connectivity check runs on the io scheduler and delivers to DownloadResultConsumer
            // on the main thread.
            Single<Boolean> single = MediaHelper.newSingle();

            Scheduler ioScheduler = Schedulers.io();

            Single<Boolean> subscribeOn = single.subscribeOn(ioScheduler);

            Scheduler mainScheduler = AndroidSchedulers.mainThread();

            Single<Boolean> observeOn = subscribeOn.observeOn(mainScheduler);

            DownloadResultConsumer consumer = new DownloadResultConsumer(DownloadFragment.this, error, rhWebView);

            observeOn.subscribe(consumer::accept);

            UserExperience experience = userExperience;

            experience.postInfoFailedCount += 1L;

            experience.save(getContext());
        }

        @Override
        public final void onMediaLoaded(MediaRecord record, boolean rhWebView) {
            boolean hasVideo = record.hasVideo();

            if (!hasVideo && record.postUrl.contains(AppRoot.Errors.Status.privateUrlMarker.getValue())) {
                handleUrl(record.postUrl, CallerSource.DOWNLOAD_SCREEN, rhWebView);
                return;
            }

            // The header gets the record before the presenter refreshes, and the media-info fetch
            // runs after that, so applyMediaInfo finds a header record to merge into; it returns
            // early when there is none.
            presenter.typesItem.setMediaRecord(record);
            history.push(record);
            presenter.refresh(downloaderService);
            fetchMediaInfo(record);

            // A thumbnail is made only for a video with no picture, a live context and a best
            // video URL. ThumbnailThread gets the record's thumbFilePath and a ThumbnailCallback,
            // and runs on its own thread.
            if (record.getMediaType() == MediaType.VIDEO && record.picture == null) {
                Context context = getContext();

                String url = record.mediaInfo.getBestVideoUrl();

                if (null != context && record.picture == null && null != url) {
                    ThumbnailLoader loader = mediaStore;
                    String thumbFilePath = record.thumbFilePath;
                    ThumbnailCallback callback = new ThumbnailCallback(DownloadFragment.this, record);

                    new ThumbnailThread(loader, context, url, thumbFilePath, callback).start();
                }
            }
        }
    };
    /**
     * Adapter for the tab's list. onViewCreated creates it with the header item as the first row,
     * and the presenter holds the same instance.
     */
    public MenuAdapter playerState;
    /**
     * Built in onViewCreated around the list, the adapter, sessionController and this fragment; it
     * owns the header item (typesItem) whose status the rest of the class updates.
     */
    public DownloadPresenter presenter;

    /**
     * startScraping replays a saved bundle instead of starting a new load when lastBundleTime is
     * within the last 1000 ms; both fields are reset after that replay.
     */
    public long lastBundleTime;
    public Bundle savedBundle;

    /**
     * Created in onViewCreated from the repository and marked cancelled in onDestroyView, so
     * fetchMediaInfo needs the view to exist.
     */
    public MediaInfoFetcher mediaInfoFetcher;
    /** The records the header has shown; Back on the download tab steps through them. */
    public final NavigationHistory history = new NavigationHistory();
    public final DownloadNavigator navigator = new DownloadNavigator(this);

    public final ContentObserverHelper.ChangeListener observerListener = new ContentObserverHelper.ChangeListener() {
        /**
         * The silent private web view's page HTML (103) finishes its scrape; so does its end
         * without one (110 unknown page, 120 timeout), as a missing-HTML failure. A login from the
         * header's Log in button (106) takes the post that needed it in again, to be read once
         * the tab shows again.
         */
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            if (resultCode == 103 || resultCode == 110 || resultCode == 120) {
                handleSharedBundle(resultData);
            } else if (resultCode == 106 && presenter.typesItem.status == TypesItem.ItemStatus.LOGIN_REQUIRED) {
                // This line is reached only while the header still asks for login; once the status
                // has moved on, a 106 result does nothing here.
                scrapingCallback.onError(resultData.getString("URL"));
            }
        }
    };
    /**
     * Created in onViewCreated with a Handler and observerListener as its changeListener; onQueued
     * and the Log in button pass it to each private web view they open.
     */
    public ContentObserverHelper contentObserver;
    /**
     * Holds this fragment as its SessionState. Its listener is what EntryTracker dispatches to,
     * and its handler is cleared in onDestroyView.
     */
    public final SessionController sessionController = new SessionController(this);

    @Override
    public final void removeRecord(MediaRecord mediaRecord) {
        DownloadPresenter downloadPresenter = presenter;
        DownloaderService service = this.downloaderService;
        TypesItem typesItem = downloadPresenter.typesItem;

        if (mediaRecord.equals(typesItem.mediaRecord)) {
            MediaRecord current = typesItem.mediaRecord;

            if (current != null) {
                current.setStatus(4);
            }
        }
        MediaItemType multipartAdapter = downloadPresenter.multipartAdapter;

        if (multipartAdapter != null && multipartAdapter.mediaRecords.contains(mediaRecord)) {
            downloadPresenter.multipartAdapter.selectedIndex = -1;
        }
        downloadPresenter.refresh(service);
    }

    @Override
    public final void fetchMediaInfo(MediaRecord record) {
        mediaInfoFetcher.fetch(record, CallerSource.DOWNLOAD_SCREEN, new MediaInfoCallback() {
            @Override
            public final void onUrlResolved(String requestedUrl) {
            }

            @Override
            public final void onError(Exception e, String urlToScrape) {
            }

            @Override
            public final void onInfoReady(MediaInfo mediaInfo, DataSource dataSource) {
                applyMediaInfo(mediaInfo, dataSource);
            }

            @Override
            public final void onFinished() {
            }
        }, false);
    }

    @Override
    public final void onMediaClick(View view, MediaRecord record) {
        openMediaFragment(record);

        logMediaEvent(record, CallerSource.DOWNLOAD_SCREEN);
    }

    @Override
    public final void onPopupAction(MediaRecord mediaRecord) {
        MediaRecord current = mediaRepository.getDownloadingRecord();

        if (current != null && current.equals(mediaRecord)) {
            stopDownloaderService();
        } else {
            DownloadComponents repository = mediaRepository;
            FragmentCallback callback = new FragmentCallback(this, 9);

            new Thread(new RecordTask(4, repository, mediaRecord, callback)).start();
        }
    }

    @Override
    public final boolean isReady() {
        return playerState.isEmpty() || userExperience.shouldShowRatingDialog();
    }

    @Override
    public final void onDownloaderReady() {
        presenter.refresh(downloaderService);
    }

    @Override
    public final void bindDownloaderService() {
        presenter.typesItem.updateStatus(TypesItem.ItemStatus.DOWNLOADING);

        super.bindDownloaderService();
    }

    @Override
    public final void onItemClick(View view, ListItemHolder holder, int position) {
        FragmentActivity activity = getActivity();

        if (activity == null || !isAliveIn(activity)) {
            return;
        }
        super.onItemClick(view, holder, position);

        DownloadPresenter downloadPresenter = presenter;
        FragmentActivity currentActivity = getActivity();

        if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
            return;
        }
        int id = view.getId();
        String empty = "empty";
        MenuAdapter adapter = downloadPresenter.playerState;
        TypesItem typesItem = downloadPresenter.typesItem;
        // host is the SessionState the presenter holds; the branches below cast it to BaseFragment
        // to open fragments and previews.
        SessionController.SessionState host = downloadPresenter.host;

        switch (id) {
            // The Log in button opens the private web view for the URL that handleUrl stored as
            // the header title when it set LOGIN_REQUIRED. With no title, the click is only
            // recorded as an exception.
            case R.id.btn_multipart_login: {
                String title = typesItem.title;

                if (title == null) {
                    Analytics.recordException(new NullPointerException("npe_153"));
                    break;
                }
                SocialType type = SocialType.fromUrl(title);
                Analytics analytics = Analytics.instance;
                Bundle bundle = QueryBuilder.createBundle(analytics);
                // The event name is built with the v2_ prefix and a limit of 40, and the
                // content_type pair goes through truncate with 40 and 100, before the event is
                // logged.
                String key = EventNames.build(AppRoot.Errors.ErrorCode2.multipartLoginEvent, "v2_", 40);
                String label = type.getAppName();
                String value = !StringUtils.isEmpty(label) ? label : empty;

                bundle.putString(StringUtils.truncate(40, "content_type"), StringUtils.truncate(100, value));

                if (!analytics.disabled) {
                    try {
                        analytics.firebaseAnalytics.logEvent(key, bundle);
                    } catch (Exception ignored) {
                        // analytics failures are ignored
                    }
                }
                Fragment fragment = BasePrivateWebViewFragment.createFragment(type.getPrivateWebViewFragment(), typesItem.title, contentObserver, false);

                ((BaseFragment) host).replaceFragment(fragment, R.id.container, true);
                break;
            }
            // Each social icon logs the same click event tagged with its network, then opens that
            // network's link from the clicked view.
            case R.id.img_facebook: {
                String event = AppRoot.Errors.ErrorCode2.socialIconClickEvent.getValue();
                SocialType type = SocialType.FACEBOOK;

                SocialLinks.log(type, event);
                SocialLinks.open(view, type);
                break;
            }
            case R.id.img_instagram: {
                String event = AppRoot.Errors.ErrorCode2.socialIconClickEvent.getValue();
                SocialType type = SocialType.INSTAGRAM;

                SocialLinks.log(type, event);
                SocialLinks.open(view, type);
                break;
            }
            case R.id.img_twitter: {
                String event = AppRoot.Errors.ErrorCode2.socialIconClickEvent.getValue();
                SocialType type = SocialType.TWITTER;

                SocialLinks.log(type, event);
                SocialLinks.open(view, type);
                break;
            }
            // Dismissing the hint saves isHintShown in the app state and removes the tapped row,
            // but only while the position is still inside the list.
            case R.id.txt_got_it: {
                Analytics.instance.logEvent(AppRoot.Errors.ErrorCode2.hintGotItEvent.getValue());

                AppState appState = downloadPresenter.appState;

                appState.isHintShown = true;
                appState.save(currentActivity);

                if (position < adapter.getItemCount()) {
                    adapter.items.remove(position);
                    adapter.notifyItemRangeRemoved(position, 1);
                }
                break;
            }
            // Starts TutorialActivity showing TutorialFragment, named through the FRAGMENT_NAME
            // extra, with the hold and slide_leave transition.
            case R.id.txt_tutorial: {
                Analytics.instance.logEvent(AppRoot.Errors.ErrorCode2.tutorialClickEvent.getValue());

                Intent intent = new Intent(currentActivity, TutorialActivity.class);

                intent.putExtra("FRAGMENT_NAME", TutorialFragment.class.getName());

                currentActivity.startActivity(intent);
                currentActivity.overridePendingTransition(R.anim.hold, R.anim.slide_leave);
                break;
            }
            default: {
                // All remaining buttons work on the header record; MediaHelper.prepare runs on it
                // first when one exists.
                MediaRecord record = typesItem.mediaRecord;

                if (record != null) {
                    MediaHelper.prepare(record);
                }

                // Retry works with or without a record. With one, it runs the io-then-main check
                // and hands the result to RetryConsumer. Without one, it only dispatches to the
                // session listener.
                if (view.getId() == R.id.btn_multipart_retry) {
                    if (record != null) {
                        String event = AppRoot.Errors.ErrorCode2.retryClickEvent.getValue();

                        SocialLinks.log(record.type, event);

                        Single<Boolean> single = MediaHelper.newSingle();

                        Scheduler ioScheduler = Schedulers.io();

                        Single<Boolean> subscribeOn = single.subscribeOn(ioScheduler);

                        Scheduler mainScheduler = AndroidSchedulers.mainThread();

                        Single<Boolean> observeOn = subscribeOn.observeOn(mainScheduler);

                        RetryConsumer consumer = new RetryConsumer(downloadPresenter, currentActivity, record);

                        observeOn.subscribe(consumer);
                        break;
                    }
                    SessionController controller = downloadPresenter.sessionController;

                    EntryTracker.dispatch(controller.listener);
                    break;
                }

                // The buttons below all need a record; a missing one is recorded as npe_154 and
                // the click ends.
                if (record == null) {
                    Analytics.recordException(new NullPointerException("npe_154"));
                    break;
                }

                switch (view.getId()) {
                    // Requests permission and hands the record and its sub-records to
                    // BulkDownloadCallback. The click counts as a collection download when the
                    // record has sub-records and as a picture download otherwise.
                    case R.id.btn_multipart_download_bulk: {
                        String event = AppRoot.Errors.ErrorCode2.downloadBulkClickEvent.getValue();

                        SocialLinks.log(record.type, event);

                        List<MediaRecord> children = record.getSubMediaRecords();
                        BaseFragment fragment = (BaseFragment) host;

                        PermissionHelper.request(fragment.getActivity(), new BulkDownloadCallback(fragment, record, children));

                        UserExperience experience = downloadPresenter.userExperience;

                        if (record.hasSubMediaRecords()) {
                            experience.collectionDownloadClickCount += 1L;
                            experience.save(currentActivity);
                            break;
                        }
                        experience.pictureDownloadClickCount += 1L;
                        experience.save(currentActivity);
                        break;
                    }
                    case R.id.btn_multipart_hd: {
                        // The HD URL is copied into videoUrlToDownload before the permission
                        // request, so whatever reads that field after the permission step gets the
                        // HD URL. The SD button below does the same with videoUrl, and both count
                        // as video download clicks.
                        MediaInfo mediaInfo = record.mediaInfo;

                        mediaInfo.videoUrlToDownload = mediaInfo.videoUrlHD;

                        String event = AppRoot.Errors.ErrorCode2.hdClickEvent.getValue();

                        SocialLinks.log(record.type, event);

                        PermissionHelper.request(currentActivity, new HdDownloadCallback(downloadPresenter));

                        UserExperience experience = downloadPresenter.userExperience;

                        experience.videoDownloadClickCount += 1L;
                        experience.save(currentActivity);
                        break;
                    }
                    // Opens the record's image preview from the tapped view through the host.
                    case R.id.btn_multipart_open_bulk: {
                        String event = AppRoot.Errors.ErrorCode2.openBulkClickEvent.getValue();

                        SocialLinks.log(record.type, event);

                        ((BaseFragment) host).openImagePreview(view, record, false);
                        break;
                    }
                    case R.id.btn_multipart_play: {
                        String event = AppRoot.Errors.ErrorCode2.playClickEvent.getValue();

                        SocialLinks.log(record.type, event);

                        ((BaseFragment) host).openMediaFragment(record);
                        break;
                    }
                    case R.id.btn_multipart_sd: {
                        MediaInfo mediaInfo = record.mediaInfo;

                        mediaInfo.videoUrlToDownload = mediaInfo.videoUrl;

                        String event = AppRoot.Errors.ErrorCode2.sdClickEvent.getValue();

                        SocialLinks.log(record.type, event);

                        PermissionHelper.request(currentActivity, new SdDownloadCallback(downloadPresenter));

                        UserExperience experience = downloadPresenter.userExperience;

                        experience.videoDownloadClickCount += 1L;
                        experience.save(currentActivity);
                        break;
                    }
                    // Sharing a collection needs a non-empty picture on the header record;
                    // otherwise the click is logged and nothing is shared. The video share below
                    // has no such check.
                    case R.id.btn_multipart_share_bulk: {
                        String event = AppRoot.Errors.ErrorCode2.shareBulkClickEvent.getValue();

                        SocialLinks.log(record.type, event);

                        MediaRecord current = typesItem.mediaRecord;

                        if (StringUtils.isNotEmpty(current != null ? current.picture : null)) {
                            ShareHelper.share(currentActivity, record);
                        }
                        break;
                    }
                    case R.id.btn_multipart_share_video: {
                        String event = AppRoot.Errors.ErrorCode2.shareVideoClickEvent.getValue();

                        SocialLinks.log(record.type, event);

                        ShareHelper.share(currentActivity, record);
                        break;
                    }
                    case R.id.btn_stop: {
                        String event = AppRoot.Errors.ErrorCode2.stopClickEvent.getValue();

                        SocialLinks.log(record.type, event);

                        host.stopDownloaderService();
                        break;
                    }
                    // All three dismissals share one path: insertOnStop runs, the time and current
                    // score of the later choice are saved, and then the logged event names which
                    // control was used.
                    case R.id.img_rating_close:
                    case R.id.txt_emoji_later:
                    case R.id.txt_rate_later: {
                        downloadPresenter.insertOnStop(currentActivity);

                        UserExperience experience = downloadPresenter.userExperience;

                        experience.ratingLaterClickedAt = System.currentTimeMillis();
                        experience.ratingLaterClickedOnScore = experience.computeScore();

                        UserExperience.persistChanges(currentActivity);

                        int clickedId = view.getId();

                        if (clickedId == R.id.img_rating_close) {
                            Analytics.instance.logEvent(AppRoot.Errors.ErrorCode2.ratingCloseClickEvent.getValue());
                        } else if (clickedId == R.id.txt_emoji_later) {
                            Analytics.instance.logEvent(AppRoot.Errors.ErrorCode2.emojiLaterClickEvent.getValue());
                        } else if (clickedId == R.id.txt_rate_later) {
                            Analytics.instance.logEvent(AppRoot.Errors.ErrorCode2.rateLaterClickEvent.getValue());
                        }
                        break;
                    }
                    // Rating sets hasRated, saves when it happened and at what score, and opens
                    // the store page for this app's package name.
                    case R.id.layout_dialog_rating:
                    case R.id.txt_rate: {
                        UserExperience experience = downloadPresenter.userExperience;

                        experience.hasRated = true;
                        experience.ratingRateClickedAt = System.currentTimeMillis();
                        experience.ratingRateClickedOnScore = experience.computeScore();

                        UserExperience.persistChanges(currentActivity);

                        StoreLinks.openPlayStore(currentActivity, currentActivity.getPackageName());

                        int clickedId = view.getId();

                        if (clickedId == R.id.layout_dialog_rating) {
                            Analytics.instance.logEvent(AppRoot.Errors.ErrorCode2.ratingDialogClickEvent.getValue());
                        } else if (clickedId == R.id.txt_rate) {
                            Analytics.instance.logEvent(AppRoot.Errors.ErrorCode2.rateClickEvent.getValue());
                        }
                        break;
                    }
                    // The record is queued only when the repository has a stored copy whose status
                    // is not already 2. The in-memory record is set to 2 first, then
                    // StatusUpdateTask writes 2 for its postUrl on a new thread and reports
                    // through PresenterCallback 6.
                    case R.id.txt_add_to_waiting_list: {
                        String event = AppRoot.Errors.ErrorCode2.waitingListClickEvent.getValue();

                        SocialLinks.log(record.type, event);

                        MediaRecord stored = downloadPresenter.mediaRepository.findByTypeAndId(record.type, record.objectId);

                        if (stored == null || stored.status == 2) {
                            break;
                        }
                        record.setStatus(2);

                        DownloadComponents repository = downloadPresenter.mediaRepository;
                        String postUrl = record.postUrl;
                        PresenterCallback callback = new PresenterCallback(downloadPresenter, 6);

                        new Thread(new StatusUpdateTask(repository, postUrl, 2, callback)).start();
                        break;
                    }
                    // The holder is cast to FeedbackItem, so this id has to come from the feedback
                    // row. The logged value is the prefix plus score + 1, so a score of 0 is sent
                    // as prefix_1.
                    case R.id.txt_submit: {
                        FeedbackItem feedback = (FeedbackItem) holder;
                        Analytics analytics = Analytics.instance;
                        Bundle bundle = QueryBuilder.createBundle(analytics);
                        String key = EventNames.build(AppRoot.Errors.ErrorCode2.feedbackSubmitEvent, "v2_", 40);
                        String score = AppRoot.Errors.ErrorCode2.feedbackScorePrefix.getValue() + "_" + (feedback.score + 1);
                        String value = !StringUtils.isEmpty(score) ? score : empty;

                        bundle.putString(StringUtils.truncate(40, "content_type"), StringUtils.truncate(100, value));

                        if (!analytics.disabled) {
                            try {
                                analytics.firebaseAnalytics.logEvent(key, bundle);
                            } catch (Exception ignored) {
                                // analytics failures are ignored
                            }
                        }

                        // Scores 0 to 2 (sent as 1 to 3) close the feedback. For a feedback row at
                        // index 3, rows 3 and 2 are removed and notifyItemRangeRemoved(2, 2)
                        // follows; the user is then marked as rated and thanked. Higher scores
                        // leave the row in place.
                        if (feedback.score < 3) {
                            int index = 0;

                            // removes the feedback item together with the item before it
                            while (index < adapter.getItemCount()) {
                                if (!FeedbackItem.class.isInstance(adapter.getItem(index))) {
                                    index++;
                                    continue;
                                }
                                ArrayList items = adapter.items;

                                items.remove(index);
                                index--;
                                items.remove(index);

                                adapter.notifyItemRangeRemoved(index, 2);
                                break;
                            }
                            downloadPresenter.userExperience.hasRated = true;

                            UserExperience.persistChanges(currentActivity);

                            Toast.makeText(currentActivity, R.string.thank_you_for_your_feedback, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
        }
    }


    @Override
    public final void retryRecord() {
        MediaRecord mediaRecord = presenter.typesItem.mediaRecord;

        if (null == mediaRecord) {
            return;
        }
        MediaHelper.prepare(mediaRecord);

        DownloadComponents repository = mediaRepository;
        RetryCallback callback = new RetryCallback(this, mediaRecord);

        new Thread(new RepositoryRunnable(5, repository, callback)).start();
    }


    @Override
    public final void stopDownloaderService() {
        Context context = getContext();

        if (null == context) {
            return;
        }

        Intent service = new Intent(context, DownloaderService.class);

        // From API 26, the stop is delivered to the service as a STOP_SERVICE action through
        // startForegroundService; on earlier versions the service is stopped directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            service.setAction("STOP_SERVICE");

            ContextCompat.startForegroundService(context, service);
        } else {
            context.stopService(service);
        }

        // The header returns to READY_TO_DOWNLOAD as soon as the stop is sent; service action 3
        // later clears the binding.
        presenter.typesItem.updateStatus(TypesItem.ItemStatus.READY_TO_DOWNLOAD);
    }

    /**
     * Networks without private-content support get NO_MEDIA. A logged-in user gets a private
     * scrape with forceRefresh, unless the request came from the private web view or rhWebView is
     * set, which gives NO_MEDIA. Without a login, the header asks for one.
     */
    public final void handleUrl(final String url, CallerSource source, boolean rhWebView) {
        SocialType socialType = SocialType.fromUrl(url);
        boolean isLoggedIn = LoginChecker.isLoggedIn(url);

        if (!socialType.isSupportPrivateContent()) {
            presenter.typesItem.updateStatus(TypesItem.ItemStatus.NO_MEDIA);

            return;
        }

        if (isLoggedIn) {
            if (source == CallerSource.PRIVATE_WEB_VIEW || rhWebView) {
                presenter.typesItem.updateStatus(TypesItem.ItemStatus.NO_MEDIA);

                return;
            }
            // The support and login checks are repeated before startScraping; if either fails
            // here, the header falls to NO_MEDIA.
            boolean scraped = false;

            SocialType type = SocialType.fromUrl(url);

            if (type.isSupportPrivateContent() && LoginChecker.isLoggedIn(url)) {
                startScraping(ScrapingCaller.PVT, CancellationMode.PRIVATE, url, true);

                scraped = true;
            }

            if (!scraped) {
                presenter.typesItem.updateStatus(TypesItem.ItemStatus.NO_MEDIA);
            }
        } else {
            // The title has to be set before LOGIN_REQUIRED, because the Log in button reads it as
            // the URL to open.
            presenter.typesItem.title = url;
            presenter.typesItem.updateStatus(TypesItem.ItemStatus.LOGIN_REQUIRED);
        }
    }

    /**
     * Hands the private web view's result to the scrape session waiting for it. The bundle's URL
     * and page text go to the session's WebViewWorker, either as HTML to parse on a new thread or,
     * when Text is absent, as a WV_HTML_ERROR failure.
     */
    public final void handleSharedBundle(Bundle intent) {
        String url = intent.getString("URL");
        String text = intent.getString("Text");

        if (null == url) {
            Analytics.recordException(new NullPointerException("npe_152"));
            return;
        }

        // Text without the MP4 extension is only logged; it is still handed on for parsing.
        if (null != text && !text.contains(Mime.MP4.ext)) {
            Analytics.instance.logEvent(AppRoot.Errors.ErrorCode2.invalidTextEvent.getValue());
        }

        MediaLoader loader = downloadPrefs;
        Context context = getContext();

        MediaLoader.LoadParams params = new MediaLoader.LoadParams();

        params.url = url;
        params.text = text;
        params.callerSource = CallerSource.DOWNLOAD_SCREEN;
        params.caller = ScrapingCaller.UUT_WV_RH;
        params.listener = scrapingCallback;
        // The connection type's enum name is lowercased with the English locale, so the direction
        // string does not change with the device language.
        params.direction = AppUtils.getConnectionType(context).name().toLowerCase(Locale.ENGLISH);
        params.socialType = SocialType.fromUrl(params.url);
        params.key = KeyGenerator.keyFromUrl(params.url);

        ScrapingSession session = loader.session;

        // Without a live, uncancelled session there is no worker to receive the page, so the
        // result is logged and dropped; the same happens when the worker is not a WebViewWorker.
        if (session == null || session.cancelled) {
            Analytics.instance.logEvent(AppRoot.Errors.ErrorCode2.noActiveSessionEvent.getValue());
            return;
        }
        ScrapingWorker worker = session.worker;

        if (!(worker instanceof WebViewWorker)) {
            Analytics.instance.logEvent(AppRoot.Errors.ErrorCode2.unexpectedWorkerEvent.getValue());
            return;
        }
        WebViewWorker webViewWorker = (WebViewWorker) worker;

        // waiting is cleared before the finished check, so a worker that has already finished also
        // stops waiting; a finished worker gets nothing more.
        webViewWorker.waiting = false;

        if (webViewWorker.finished) {
            return;
        }

        // A missing Text means the page produced no HTML. The worker records the failure, and its
        // failureListener is told with the worker's own URL, not the bundle's.
        if (params.text == null) {
            FailureReason reason = FailureReason.WV_HTML_ERROR;

            webViewWorker.setFailure(reason, 0);

            String workerUrl = webViewWorker.url;

            webViewWorker.failureListener.onFailure(workerUrl, reason, null, 0);
        } else {
            // The task gets the worker's parser and its resultHandler, and runs on a new thread.
            HtmlTask task = new WebViewHtmlTask(webViewWorker.parser, params);

            task.resultHandler = webViewWorker.resultHandler;

            new Thread(task).start();
        }
    }

    public final void applyMediaInfo(MediaInfo mediaInfo, DataSource dataSource) {

        if (!isFragmentAlive()) {
            return;
        }
        DownloadPresenter downloadPresenter = presenter;
        TypesItem typesItem = downloadPresenter.typesItem;

        if (typesItem.mediaRecord == null) {
            return;
        }
        boolean live = dataSource == DataSource.LIVE;

        MenuAdapter adapter = downloadPresenter.playerState;

        for (int i = 0; i < adapter.getItemCount(); i++) {
            ListItemHolder item = adapter.getItem(i);

            if (item instanceof MediaItemModel) {
                MediaItemModel mediaItem = (MediaItemModel) item;

                if (KeyGenerator.matchesUrl(mediaItem.record.postUrl, mediaInfo.postUrl)) {
                    mediaItem.record.mediaInfo.mergeFrom(mediaInfo, live);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }

        // The header is merged separately. Its bound holder, if there is one, shows the new info
        // through bindMediaInfo without an adapter notify.
        if (KeyGenerator.matchesUrl(mediaInfo.postUrl, typesItem.mediaRecord.postUrl)) {
            typesItem.mediaRecord.mediaInfo.mergeFrom(mediaInfo, live);

            TypesItemListener itemView = typesItem.listener;

            if (itemView != null) {
                MediaRecord record = typesItem.mediaRecord;

                if (record != null) {
                    ((TypesItemViewHolder) itemView).bindMediaInfo(record.mediaInfo);
                }
            }
        }
    }

    public final void startScraping(ScrapingCaller caller, CancellationMode mode, String url, boolean forceRefresh) {
        // A bundle saved less than a second ago takes priority. If lastBundleTime is 400 ms in the
        // past, the bundle is handled, both fields are reset and no new load starts. After the
        // reset lastBundleTime is 0, so the next check is far past 1000 ms.
        if (System.currentTimeMillis() - lastBundleTime <= 1000) {
            if (null != savedBundle) {
                handleSharedBundle(savedBundle);

                lastBundleTime = 0;
                savedBundle = null;

                return;
            }
        }
        downloadPrefs.cancel(mode, CallerSource.DOWNLOAD_SCREEN);

        MediaLoader.LoadParams params = new MediaLoader.LoadParams();

        params.url = url;
        params.callerSource = CallerSource.DOWNLOAD_SCREEN;
        params.caller = caller;
        params.listener = scrapingCallback;
        params.direction = AppUtils.getConnectionType(getContext()).name().toLowerCase(Locale.ENGLISH);
        // handleUrl passes true here for private scrapes.
        params.forceRefresh = forceRefresh;
        params.socialType = SocialType.fromUrl(params.url);
        params.key = KeyGenerator.keyFromUrl(params.url);

        downloadPrefs.load(params);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout without attaching it; the list and its helpers are wired in
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_download, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        // The fetcher is marked cancelled and the focus listener added in onViewCreated is
        // removed. If the list is empty when the view goes, that counts as an ignored rating
        // prompt: the time, score and count are saved and the event is logged.
        mediaInfoFetcher.cancelled = true;

        if (null != getView()) {
            getView().getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        }
        DownloadPresenter downloadPresenter = presenter;
        boolean empty = downloadPresenter.playerState.isEmpty();
        RecyclerView recyclerView = downloadPresenter.recyclerView;

        if (empty) {
            UserExperience experience = downloadPresenter.userExperience;
            Context context = recyclerView.getContext();

            experience.ratingRateIgnoredAt = System.currentTimeMillis();
            experience.ratingRateIgnoredOnScore = experience.computeScore();
            experience.ratingRateIgnoredCount++;

            UserExperience.persistChanges(context);

            Analytics.instance.logEvent(AppRoot.Errors.ErrorCode2.ratingIgnoredEvent.getValue());
        }
        // Posted work on both the session and presenter handlers, such as the 250 ms
        // PresenterTask, is removed, and then the adapter is detached from the list.
        downloadPresenter.sessionController.handler.removeCallbacksAndMessages(null);

        EntryTracker tracker = SessionController.tracker;

        tracker.viewActive = false;

        downloadPresenter.handler.removeCallbacksAndMessages(null);
        recyclerView.setAdapter(null);

        sessionController.handler.removeCallbacksAndMessages(null);

        tracker.viewActive = false;

        super.onDestroyView();
    }

    /**
     * Main-thread handler for the download service. Action 1 carries progress, 2 a result with an
     * ordinal, 3 the service going away, and 5 a permission request that ends in retryRecord;
     * other actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadServiceEvent(DownloadServiceEvent event) {
        int action = event.action;

        if (action == 1) {
            TypesItem typesItem = presenter.typesItem;
            int progress = event.progress;

            // The bar is updated only when the percentage changes. maxProgress is in degrees, so
            // 50 % gives 180, and 33 % gives 11880 / 100 = 118 after integer division.
            if (typesItem.progress != progress) {
                typesItem.progress = progress;

                ProgressView progressView = typesItem.progressView;

                if (progressView != null) {
                    CircularProgressBar bar = (CircularProgressBar) progressView;

                    bar.maxProgress = progress * 360 / 100;
                    bar.progressText.setText(String.format(Locale.ENGLISH, "%d%%", Integer.valueOf(progress)));

                    Handler handler = bar.handler;
                    // The delay is speedFactor scaled by 100 and truncated to whole
                    // milliseconds; a factor of 0.5 gives 50 ms.
                    long delay = (long) (bar.speedFactor * 100.0F);

                    handler.postDelayed(bar.progressRunnable, delay);
                }
            }
        } else if (action == 2) {
            Analytics analytics = Analytics.instance;
            Bundle bundle = QueryBuilder.createBundle(analytics);
            String key = EventNames.build(AppRoot.Errors.ErrorCode2.resultEvent, "v2_", 40);
            String resultKey = AppRoot.Errors.ErrorCode2.resultKey.getValue();
            String resultName = event.result.name();
            Locale locale = Locale.ENGLISH;
            String result = resultName.toLowerCase(locale);
            String value = StringUtils.isEmpty(result) ? "empty" : result;

            bundle.putString(StringUtils.truncate(40, resultKey), StringUtils.truncate(100, value));

            if (!analytics.disabled) {
                try {
                    analytics.firebaseAnalytics.logEvent(key, bundle);
                } catch (Exception ignored) {
                    // analytics failures are ignored
                }
            }
            DownloadPresenter downloadPresenter = presenter;
            DownloaderService service = this.downloaderService;

            downloadPresenter.recyclerView.getContext();

            // The result's ordinal picks the branch. Ordinals 0, 1 and 2 are handled, and 4 only
            // while a service is bound; any other ordinal is only logged.
            int ordinal = event.result.ordinal();
            SessionController controller = downloadPresenter.sessionController;
            TypesItem typesItem = downloadPresenter.typesItem;

            // Ordinal 0 resets the header's progress and the bar to zero and drops queued bar
            // updates; a completed record also triggers the session listener.
            if (ordinal == 0) {
                typesItem.progress = 0;

                ProgressView progressView = typesItem.progressView;

                if (progressView != null) {
                    CircularProgressBar bar = (CircularProgressBar) progressView;

                    bar.maxProgress = 0;
                    bar.progressText.setText(String.format(locale, "%d%%", Integer.valueOf(0)));
                    bar.handler.removeCallbacksAndMessages(null);
                    bar.progressWheel.setProgress(0);
                }

                if (event.mediaRecord.isCompleted()) {
                    EntryTracker.dispatch(controller.listener);
                }
            } else if (ordinal == 1) {
                // Ordinal 1 passes the record to the multipart list's listener. It then dispatches
                // to the session listener for a completed record without sub-records, or for any
                // record that is the same media as the header; other records stop here.
                MediaItemType multipartAdapter = downloadPresenter.multipartAdapter;

                if (multipartAdapter != null) {
                    MediaRecord mediaRecord = event.mediaRecord;
                    MediaItemListener listener = multipartAdapter.callback;

                    if (listener != null && mediaRecord != null) {
                        listener.onRecordUpdated(mediaRecord);
                    }
                }

                if (!event.mediaRecord.isCompleted() || event.mediaRecord.hasSubMediaRecords()) {
                    MediaRecord current = typesItem.mediaRecord;

                    if (current == null || !current.isSameMedia(event.mediaRecord)) {
                        return;
                    }
                }
                EntryTracker.dispatch(controller.listener);
            } else if (ordinal == 2) {
                // Ordinal 2 is a failure. The presenter refreshes only when the dispatch returns
                // false, the header record gets status 4, and a full disk adds a long snackbar
                // with a storage icon while the host is alive.
                if (!EntryTracker.dispatch(controller.listener)) {
                    downloadPresenter.refresh(service);
                }
                MediaRecord current = typesItem.mediaRecord;

                if (current != null) {
                    current.setStatus(4);
                }

                if (event.cause == DownloaderFailureCause.DISK_FULL) {
                    BaseFragment fragment = (BaseFragment) downloadPresenter.host;

                    if (fragment.isFragmentAlive()) {
                        Analytics.instance.logEvent(AppRoot.Errors.ErrorCode2.diskFullEvent.getValue());

                        Snackbar snackbar = Snackbar.make(fragment.view, R.string.error_no_disk_full, Snackbar.LENGTH_LONG);
                        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);

                        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_storage_full, 0, 0, 0);
                        textView.setCompoundDrawablePadding(fragment.getResources().getDimensionPixelOffset(R.dimen.margin8));

                        snackbar.show();
                    }
                }

                // The failure cause sets the header: RETRY when isRetryable, else
                // READY_TO_DOWNLOAD.
                if (event.cause.isRetryable()) {
                    typesItem.updateStatus(TypesItem.ItemStatus.RETRY);
                } else {
                    typesItem.updateStatus(TypesItem.ItemStatus.READY_TO_DOWNLOAD);
                }
            } else if (ordinal == 4 && service != null) {
                typesItem.setDownloadQueue(service.downloadManager);
            }
        } else if (action == 3) {
            // The service is gone; binding is cleared so later code sees no service, and the header
            // and rows follow the records as the service left them.
            isBound = false;
            this.downloaderService = null;
            presenter.refresh(null);
        } else if (action == 5) {
            // The permission event is logged, then permission is requested. After the base
            // callback runs, the callback retries the header record through retryRecord whether or
            // not permission was allowed.
            Analytics analytics = Analytics.instance;
            Bundle bundle = QueryBuilder.createBundle(analytics);
            String key = EventNames.build(AppRoot.Errors.ErrorCode2.downloadPermissionEvent, "v2_", 40);

            if (!analytics.disabled) {
                try {
                    analytics.firebaseAnalytics.logEvent(key, bundle);
                } catch (Exception ignored) {
                    // analytics failures are ignored
                }
            }

            PermissionHelper.request(getActivity(), new PermissionCallback() {
                @Override
                public final void onPermissionResult(List<String> permissions, boolean allowed) {
                    super.onPermissionResult(permissions, allowed);

                    retryRecord();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFloatingWidgetClickedEvent(FloatingWidgetClickedEvent event) {
        // A floating widget click puts the header into DOWNLOADING before the event is logged.
        presenter.typesItem.updateStatus(TypesItem.ItemStatus.DOWNLOADING);

        Analytics analytics = Analytics.instance;
        Bundle bundle = QueryBuilder.createBundle(analytics);
        String key = EventNames.build(AppRoot.Errors.ErrorCode2.floatingWidgetEvent, "v2_", 40);

        if (!analytics.disabled) {
            try {
                analytics.firebaseAnalytics.logEvent(key, bundle);
            } catch (Exception ignored) {
                // analytics failures are ignored
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaInfoEvent(MediaInfoEvent event) {
        // Info pushed from elsewhere goes through the same applyMediaInfo path as fetchMediaInfo
        // results; the event name here is v2_ plus the event value, limited to 40.
        applyMediaInfo(event.mediaInfo, event.source);

        Analytics analytics = Analytics.instance;
        Bundle bundle = QueryBuilder.createBundle(analytics);
        String key = StringUtils.truncate(40, "v2_" + AppRoot.Errors.ErrorCode2.mediaInfoEvent.getValue());

        if (!analytics.disabled) {
            try {
                analytics.firebaseAnalytics.logEvent(key, bundle);
            } catch (Exception ignored) {
                // analytics failures are ignored
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenuLinkEvent(MenuLinkEvent event) {
        // A menu link is taken in the same way scrapingCallback.onError takes a URL: remembered,
        // written to the pending entry as INJECTION with the current time, and dispatched.
        Context context = getContext();
        String url = event.menuLinkItemVo.url;
        SessionController controller = sessionController;

        UrlUtils.remember(context, url);

        EntryPoint point = EntryPoint.INJECTION;
        PendingEntry entry = EntryTracker.pendingEntry;

        Objects.equals(entry.url, url);

        entry.url = url;
        entry.entryPoint = point;
        entry.time = System.currentTimeMillis();

        EntryTracker.dispatch(controller.listener);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A URL waiting in PendingUrlStore is handed to the tracker as a RESUME entry; without one
        // the tracker gets a plain RESUME entry. onWindowFocusChanged does the same with
        // WINDOW_FOCUS.
        Context context = getContext();
        SessionController controller = sessionController;

        if (context != null) {
            String pendingUrl = PendingUrlStore.get(context);
            boolean hasPendingUrl = StringUtils.isNotEmpty(pendingUrl);
            EntryPoint point = EntryPoint.RESUME;
            EntryTracker tracker = SessionController.tracker;
            SessionController.SessionState listener = controller.listener;

            if (hasPendingUrl) {
                tracker.onUrlEntry(context, listener, point, pendingUrl);
            } else {
                tracker.onEntry(context, listener, point);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        EntryTracker tracker = SessionController.tracker;

        // The tracker's started flag covers the span from onStart to onStop.
        tracker.started = true;

        // On return the header and rows follow the records as they are now, so a download that
        // was stopped while the tab was away (the notification's Stop) shows as stopped. Until the
        // header shows a record the tab stays as it first starts.
        if (presenter.typesItem.mediaRecord != null) {
            presenter.refresh(downloaderService);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // insertOnStop runs with the activity before the tracker is marked as stopped; the
        // rating-later path calls the same method.
        presenter.insertOnStop(getActivity());

        SessionController.tracker.started = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRatingDialogShownEvent(RatingDialogShownEvent event) {
        DownloadPresenter downloadPresenter = presenter;

        // PresenterTask 8 runs 250 ms later on the presenter's handler; onDestroyView removes it
        // if the view goes first.
        downloadPresenter.handler.postDelayed(new PresenterTask(downloadPresenter, 8), 250L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTypesStatusUpdatedEvent(TypesStatusUpdatedEvent event) {
        // When the header enters DOWNLOADING, only the first MediaItemModel row is rebound; a list
        // without such rows is left alone.
        if (TypesItem.ItemStatus.DOWNLOADING == event.itemStatus) {
            MenuAdapter adapter = presenter.playerState;
            ArrayList items = adapter.items;
            int index = -1;

            for (int i = 0; i < items.size(); i++) {
                if (MediaItemModel.class.isInstance(items.get(i))) {
                    index = i;
                    break;
                }
            }

            if (index >= 0) {
                adapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EntryTracker tracker = SessionController.tracker;

        // The tracker sees the view as active from here until onDestroyView clears the flag.
        tracker.viewActive = true;

        // The list is built only while the fragment is alive and has a context; the observer,
        // fetcher and focus listener below are set up either way.
        if (isFragmentAlive()) {
            Context context = getContext();

            if (null != context) {
                RecyclerView rv = (RecyclerView) findView(R.id.rv);

                playerState = new MenuAdapter(context, new ArrayList<>(), this);

                presenter = new DownloadPresenter(rv, playerState, sessionController, this);

                Context viewContext = rv.getContext();

                // The header item is added as the first row before the adapter is attached, so the
                // header sits at position 0.
                playerState.items.add(presenter.typesItem);

                // The adapter refuses to change this setting once it has observers, so this call
                // must stay before rv.setAdapter, which registers one.
                playerState.setHasStableIds(true);

                rv.setLayoutManager(new LinearLayoutManager(viewContext, LinearLayoutManager.VERTICAL, false));
                rv.setAdapter(playerState);
                // With no item animator, the per-row notifyItemChanged calls from progress and
                // media-info updates redraw the row without a change animation.
                rv.setItemAnimator(null);

                // The value 1 is DividerItemDecoration.VERTICAL, matching the vertical layout
                // manager; the app's divider drawable replaces the default when it resolves.
                DividerItemDecoration divider = new DividerItemDecoration(viewContext, 1);
                Drawable drawable = ContextCompat.getDrawable(viewContext, R.drawable.divider);

                if (drawable != null) {
                    divider.setDrawable(drawable);
                }
                rv.addItemDecoration(divider);
            }
        }

        // new Handler() binds to the looper of the current thread, which is the main thread in
        // onViewCreated, so the helper's handler runs there.
        contentObserver = new ContentObserverHelper(new Handler());
        contentObserver.changeListener = observerListener;

        // The fetcher is created here, so fetchMediaInfo calls made before onViewCreated would
        // find none.
        mediaInfoFetcher = new MediaInfoFetcher(mediaRepository);

        view.getViewTreeObserver().addOnWindowFocusChangeListener(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        Context context = getContext();
        SessionController controller = sessionController;

        if (context != null && hasFocus) {
            String pendingUrl = PendingUrlStore.get(context);
            boolean hasPendingUrl = StringUtils.isNotEmpty(pendingUrl);
            EntryPoint point = EntryPoint.WINDOW_FOCUS;
            EntryTracker tracker = SessionController.tracker;
            SessionController.SessionState listener = controller.listener;

            if (hasPendingUrl) {
                tracker.onUrlEntry(context, listener, point, pendingUrl);
            } else {
                tracker.onEntry(context, listener, point);
            }
        }
    }

    @Override
    public final void onIntentReceived(Intent intent) {
        Context context = getContext();

        sessionController.handleIntent(context, intent);
    }

    @Override
    public final void onIntentUpdated(Intent intent) {
        Context context = getContext();

        sessionController.handleIntent(context, intent);
    }
}

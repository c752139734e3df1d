/*
 * Plays one media record in a JZ video player, or shows it in picture mode, above a scrolling list
 * of related records, with download, share, favorite and expand tools. onCreate restores the
 * record from the "MEDIA" argument, and onViewCreated binds the views, starts the first background
 * page load and calls startPlayback. A list click either replays a record that already has a video
 * or calls playRecord. playRecord asks the MediaLoader to resolve the post URL, and the result
 * returns through mediaChangeListener, which swaps in the loaded record, refreshes its row and
 * submits it to the repository. setMediaRecord keeps the field and the fragment arguments in step,
 * and the tool buttons and shimmer read mediaRecord, so a record must be set before they run.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallelio.bluetube.R;
import com.dallelio.bluetube.controller.enums.CallerSource;
import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.model.UserExperience;
import com.dallelio.bluetube.model.db.tables.MediaInfo;
import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.dallelio.bluetube.model.tasks.CancellationMode;
import com.dallelio.bluetube.model.video_info.MediaInfoFetcher;
import com.dallelio.bluetube.view.custom.EasydroidCheckableImageView;
import com.dallelio.bluetube.view.custom.MyJZVideoPlayerStandard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

public class VideoPlayerFragment extends BaseFragment implements OnMediaClickListener {
    public static final int INITIAL_POSITION = 0;

    public View toolsView;
    public MyJZVideoPlayerStandard videoPlayer;
    /**
     * Cleared on every media click and in onStop.
     */
    public String pendingOwner;
    public ImageView downloadButton;
    public ShimmerFrameLayout downloadShimmer;
    public EasydroidCheckableImageView favoriteButton;
    public ImageView expandButton;
    /**
     * Taken from the clicked view's tag in onMediaClick. startPlayback in picture mode posts a
     * click on it, falling back to the poster image when it is null.
     */
    public View lastClickedView;
    /**
     * Written through setMediaRecord, which also stores it in the arguments under "MEDIA" so
     * onCreate can restore it.
     */
    public MediaRecord mediaRecord;
    public String lastVideoUrl;
    /**
     * Replaced with a new instance in every onViewCreated. startPlayback uses it to fill in
     * incomplete media info.
     */
    public MediaInfoFetcher mediaInfoFetcher;

    public FrameLayout playerContainer;
    public View listLayout;

    public View playerMask;
    public RecyclerView recyclerView;
    /**
     * Kept so onViewCreated can remove the previous decoration before adding a new one; otherwise
     * recreated views would stack the spacing.
     */
    public SpacingDecoration itemDecoration;
    /**
     * Sets how far scrollListener may slide the tools bar upward.
     */
    public int toolsHeight;

    /**
     * scrollListener edits topMargin on this object directly and then requests a layout.
     */
    public FrameLayout.LayoutParams toolsLayoutParams;

    /**
     * Only onMediaLoaded acts. The other loader callbacks do nothing on this screen.
     */
    public final MediaLoader.ScrapingListener mediaChangeListener = new MediaLoader.ScrapingListener() {
        @Override
        public void onQueued(MediaLoader.LoadParams loadParams) {

        }

        @Override
        public void onError(String postUrl) {

        }

        @Override
        public void onLoadingStarted() {

        }

        @Override
        public void onUrlReceived(String postUrl, CallerSource callerSource, boolean success) {

        }

        @Override
        public void onLinkResolved(String postUrl, boolean mediaFound) {

        }

        @Override
        public void onMediaLoaded(MediaRecord mediaRecord, boolean fromOnScreenScraper) {
            // The record is stored first, so the fragment and its arguments hold the loaded record
            // before the list is scanned.
            setMediaRecord(mediaRecord);

            final MenuAdapter localAdapter = adapter;
            final ArrayList<ListItemHolder> holders = localAdapter.items;
            // Only the first row whose record equals the loaded one is replaced, and then the scan
            // stops. If no row matches, the list is left unchanged, but the record is still
            // submitted below.
            for (int i = 0; i < holders.size(); i++) {
                ListItemHolder holder = holders.get(i);
                if (holder instanceof MediaItemModel) {
                    MediaItemModel mediaListItem = (MediaItemModel) holder;
                    if (Objects.equals(mediaRecord, mediaListItem.record)) {
                        // copy the record through a Parcel
                        Parcel parcel = Parcel.obtain();
                        parcel.writeValue(mediaRecord);
                        parcel.setDataPosition(0);
                        // Reading the record back from the Parcel gives a separate instance, so
                        // the row does not share the object that setMediaRecord stored in the
                        // fragment.
                        MediaRecord updatedCopy = (MediaRecord) parcel.readValue(MediaRecord.class.getClassLoader());
                        parcel.recycle();
                        mediaListItem.record = updatedCopy;
                        // Only the matched position is redrawn, not the whole list.
                        localAdapter.notifyItemAt(i);
                        break;
                    }
                }
            }

            // The repository gets a ViewHolderRef to this fragment along with the record.
            mediaRepository.submitRecord(mediaRecord, new ViewHolderRef(VideoPlayerFragment.this));
        }
    };


    public final View.OnClickListener toolsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Set only when a download is actually submitted. The buttons are then disabled after
            // the switch.
            boolean needDisableButtons = false;
            switch (v.getId()) {
                case R.id.img_tool_download: {
                    // An already-downloaded record only shows a toast and returns. Nothing is
                    // logged and the buttons stay as they are.
                    if (mediaRecord.isVideoDownloaded()) {
                        ToastHelper.showToast(getContext(), R.string.toast_file_already_downloaded);
                        return;
                    }

                    Analytics analytics = Analytics.instance;
                    Bundle bundle = QueryBuilder.createBundle(analytics);
                    String eventName = EventNames.build(AppRoot.instance.analyticsEvents.DOWNLOAD_1, "v2_", 40);
                    // Logging is skipped while analytics is disabled, and any exception it throws
                    // is swallowed so the download still goes ahead.
                    if (!analytics.disabled) {
                        try {
                            analytics.firebaseAnalytics.logEvent(eventName, bundle);
                        } catch (Exception ignored) {
                        }
                    }

                    // The database lookup below reads mp4FileName and mp4FileNameHD from this same
                    // MediaInfo.
                    mediaRecord.mediaInfo.fillMissingFileNames();
                    UrlUtils.remember(getContext(), mediaRecord.postUrl);

                    if (mediaRecord != null) {
                        MediaRecord localRecord = mediaRecord;

                        MediaInfo mediaInfo = localRecord.mediaInfo;
                        ArrayList cachedRecords = RecentMediaRecords.recentRecords;
                        // The stored record is searched for in this order: the recent records,
                        // then each recent record's sub-records, then the database, and finally a
                        // Parcel copy of the record on screen.
                        MediaRecord dbMediaRecord = RecentMediaRecords.findRecord(mediaInfo, cachedRecords);
                        if (dbMediaRecord == null) {
                            // look through the sub records of the cached records
                            Iterator iterator = new ArrayList<>(cachedRecords).iterator();
                            while (iterator.hasNext()) {
                                dbMediaRecord = RecentMediaRecords.findRecord(mediaInfo, ((MediaRecord) iterator.next()).getSubMediaRecords());
                                if (dbMediaRecord != null) {
                                    break;
                                }
                            }
                        }
                        if (dbMediaRecord == null) {
                            dbMediaRecord = mediaRepository.database.mediaRecordDao()
                                    .findByFileNames(mediaInfo.mp4FileName, mediaInfo.mp4FileNameHD);
                            // A database hit with children gets its sub-records attached before it
                            // is cached, so later cache searches can reach them through
                            // getSubMediaRecords.
                            if (dbMediaRecord != null && dbMediaRecord.childCount > 0) {
                                dbMediaRecord.setSubMediaRecords(mediaRepository.collectSubRecords(dbMediaRecord));
                            }
                            if (dbMediaRecord != null) {
                                // Caching the database hit lets the next click find it in memory
                                // without a database query.
                                RecentMediaRecords.recentRecords.add(dbMediaRecord);
                            }
                        }
                        // Nothing was found anywhere, so a detached copy is made. The status
                        // change below then does not touch the on-screen record.
                        if (dbMediaRecord == null) {
                            // copy the record through a Parcel
                            Parcel parcel = Parcel.obtain();
                            parcel.writeValue(localRecord);
                            parcel.setDataPosition(0);
                            dbMediaRecord = (MediaRecord) parcel.readValue(MediaRecord.class.getClassLoader());
                            parcel.recycle();
                        }

                        int status = dbMediaRecord.status;
                        // For example, status 1 or 2 never resubmits. Status 3 resubmits only when
                        // the video isn't downloaded. Any other status always resubmits.
                        boolean isLoading = status == 1 || status == 2;
                        if (!isLoading && (status != 3 || !dbMediaRecord.isVideoDownloaded())) {
                            // When the record came from the cache or the database, a repeat click
                            // finds it again with status 2 and skips the submit.
                            dbMediaRecord.setStatus(2);
                            // The download URL comes from the on-screen record's videoUrl, not
                            // from the stored record that was found.
                            dbMediaRecord.mediaInfo.videoUrlToDownload = localRecord.mediaInfo.videoUrl;

                            mediaRepository.submitRecord(dbMediaRecord,
                                    new SaveRecordCallback(2, VideoPlayerFragment.this, dbMediaRecord));

                            needDisableButtons = true;
                        }
                    }

                    break;
                }
                case R.id.img_tool_share: {
                    // Share logs an event with the record's type and media type name, then hands
                    // the record to ShareHelper. It never disables the buttons.
                    Analytics.Builder eventBuilder = Analytics.instance.new Builder();
                    eventBuilder.setEvent(AppRoot.instance.analyticsEvents.SHARE_SCREEN_PLAYER_1.getValue());
                    eventBuilder.putParam("content_type", mediaRecord.type.getType());
                    eventBuilder.putParam("item_category", mediaRecord.getMediaTypeName());
                    eventBuilder.send();

                    ShareHelper.share(getActivity(), mediaRecord);
                    break;
                }
            }

            if (needDisableButtons) {
                setControlsEnabled(false);
            }
        }
    };

    public final void setMediaRecord(MediaRecord mediaRecord) {
        this.mediaRecord = mediaRecord;
        // A null record is still stored. It is only logged, and the sub-record loading and
        // argument update are skipped.
        if (mediaRecord == null) {
            Analytics.instance.logEvent(AppRoot.instance.analyticsEvents.VIDEO_PLAYER_NULL_RECORD.getValue());
            return;
        }
        // Sub-records are collected only when the record has children and none are attached yet,
        // so repeated calls with the same record don't query again.
        if (mediaRecord.childCount > 0 && !mediaRecord.hasSubMediaRecords()) {
            MediaRecord current = this.mediaRecord;
            current.setSubMediaRecords(mediaRepository.collectSubRecords(current));
        }
        // Keeping the arguments current means that when the fragment is recreated, onCreate
        // restores the latest record rather than the first one.
        if (getArguments() != null) {
            getArguments().putParcelable("MEDIA", this.mediaRecord);
        }
    }

    @Override
    public final void refreshMedia() {
        DownloadComponents repository = mediaRepository;
        // The start point is read from the adapter at call time. Results return through
        // RecordsLoadedCallback on a new thread each call, the same as the first load in
        // onViewCreated.
        long fromTime = adapter.getFromTime();
        RecordsLoadedCallback callback = new RecordsLoadedCallback(this, 5);
        new Thread(new MediaRecordLoader(repository, fromTime, callback)).start();
    }

    @Override
    public final void onMediaClick(View v, MediaRecord mediaRecord) {
        // When an interstitial is shown, the click is consumed. A player in state 5 has its start
        // button clicked, the start image is refreshed, and the list and the record stay
        // unchanged.
        if (downloadHelper.showInterstitial(getActivity(), CallerSource.PLAYER_SCREEN)) {
            MyJZVideoPlayerStandard player = videoPlayer;
            if (player.state == 5) {
                player.startButton.performClick();
            }
            videoPlayer.updateStartImage();
            return;
        }
        if (this.mediaRecord != null) {
            // This reflects the previous record. startPlayback sets the button again once the new
            // record is chosen.
            favoriteButton.setChecked(this.mediaRecord.isFavorite);
        }

        for (ListItemHolder listItemHolder : (ArrayList<ListItemHolder>) adapter.items) {
            if (listItemHolder instanceof MediaItemModel) {
                MediaItemModel mediaListItem = (MediaItemModel) listItemHolder;
                // Every media row is updated, so only rows equal to the clicked record end up
                // selected and all others are cleared.
                mediaListItem.selected = mediaRecord.equals(mediaListItem.record);
            }
        }

        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            final int firstV = layoutManager.findFirstVisibleItemPosition();
            final int lastV = layoutManager.findLastVisibleItemPosition();
            // Only indexes from the first to the last visible position are reset. A negative value
            // for either skips the loop.
            if (firstV >= 0 && lastV >= 0) {
                for (int i = firstV; i <= lastV; i++) {
                    final ListItemHolder h = adapter.getItem(i);
                    if (h instanceof MediaItemModel) {
                        MediaItemModel mediaItem = (MediaItemModel) h;
                        if (mediaItem.actions != null) {
                            // Each visible media row with actions is told to reset its state.
                            mediaItem.actions.onReset();
                        }
                    }
                }
            }
        }

        pendingOwner = null;
        // The clicked view's tag must hold a View, or the cast throws.
        lastClickedView = (View) v.getTag();

        // Clicking the record already on screen doesn't reload it. A player in state 6 is
        // restarted, and all other states are left alone.
        if (mediaRecord.hasVideo() && mediaRecord.equals(this.mediaRecord)) {
            MyJZVideoPlayerStandard player = videoPlayer;
            if (player.state == 6) {
                player.startVideo();
            }
            return;
        }

        UserExperience experience = userExperience;
        // The related-click count is incremented and persisted before any loading starts,
        // including clicks that later need a network load.
        experience.relatedMediaClickCount += 1L;
        experience.save(getContext());

        boolean findRecordInDb = false;
        // Picture records play straight from the clicked record. For video records, a stored copy
        // is looked up by type and objectId and played if it has a video; otherwise findRecordInDb
        // sends the record through playRecord, which loads it with the MediaLoader.
        if (mediaRecord.hasPicture()) {
            setMediaRecord(mediaRecord);
            startPlayback(false);
        } else {
            setMediaRecord(mediaRecord);
            MediaRecord dbMediaRecord = mediaRepository.findByTypeAndId(mediaRecord.type, mediaRecord.objectId);
            if (dbMediaRecord != null && dbMediaRecord.hasVideo()) {
                // The stored copy replaces the clicked record, so its file paths and status drive
                // playback.
                setMediaRecord(dbMediaRecord);
                startPlayback(false);
            } else {
                findRecordInDb = true;
            }
        }

        if (findRecordInDb) {
            playRecord(mediaRecord, true);
        }

        // Runs for every click that gets past the two early returns above.
        logMediaEvent(mediaRecord, CallerSource.PLAYER_SCREEN);
    }

    /**
     * Clears the player, shows the preview and cancels the running load with RESET before starting
     * a new one. The result comes back in mediaChangeListener.onMediaLoaded.
     */
    public final void playRecord(final MediaRecord mediaRecord, boolean needResetPrevious) {
        // Earlier players are released only on request, but this player is always reset and its
        // poster cleared, so the previous image doesn't show while the new one loads.
        if (needResetPrevious) {
            Jzvd.releaseAllVideos();
        }

        videoPlayer.reset();
        videoPlayer.posterImageView.setImageResource(0);

        final String pictureUrl;
        // A local picture file takes priority over the remote picture URL. startPlayback uses the
        // same rule.
        if (mediaRecord.hasPictureFile()) {
            pictureUrl = mediaRecord.pictureFilePath;
        } else {
            pictureUrl = mediaRecord.picture;
        }
        loadPicture(pictureUrl);

        // The post URL is refreshed before it is read into the load parameters below.
        mediaRecord.updatePostUrl();

        MediaLoader mediaLoader = downloadPrefs;
        // Any load already running for this screen is cancelled with RESET, so a result for the
        // previous record does not arrive after the new request.
        mediaLoader.cancel(CancellationMode.RESET, CallerSource.PLAYER_SCREEN);

        mediaLoader = downloadPrefs;
        MediaLoader.LoadParams loadParams = new MediaLoader.LoadParams();
        loadParams.url = mediaRecord.postUrl;
        loadParams.callerSource = CallerSource.PLAYER_SCREEN;
        loadParams.listener = mediaChangeListener;
        // Locale.ENGLISH keeps the lowercasing independent of the device language; for example,
        // the name "WIFI" always becomes "wifi".
        loadParams.direction = AppUtils.getConnectionType(getContext()).name().toLowerCase(Locale.ENGLISH);
        loadParams.socialType = SocialType.fromUrl(loadParams.url);
        // The social type and the key are both derived from the same post URL that the loader will
        // fetch.
        loadParams.key = KeyGenerator.keyFromUrl(loadParams.url);
        mediaLoader.load(loadParams);
    }

    public final void loadPicture(String pictureUrl) {
        // No Glide request is started once the fragment is no longer alive.
        if (!isFragmentAlive()) {
            return;
        }

        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(pictureUrl);

        DrawableTransitionOptions transition = new DrawableTransitionOptions();
        // The poster fades in over 300 ms instead of popping in.
        transition.crossFade(300);

        requestBuilder.transition(transition)
                .into(videoPlayer.posterImageView);
    }


    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView rv, int sc) {
            // empty
        }

        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            FrameLayout.LayoutParams params = toolsLayoutParams;
            // The margin follows the scroll and is clamped between -(toolsHeight - 2) and 0. For
            // example, with toolsHeight 100 and margin 0, scrolling 30 down gives -30, a further
            // 200 stops at -98, and scrolling up never pushes the margin past 0.
            params.topMargin = Math.min(0, Math.max(-toolsHeight + 2, params.topMargin - dy));
            toolsView.requestLayout();
            // At the end of the list the next page of records loads.
            if (!rv.canScrollVertically(1)) {
                refreshMedia();
            }
        }
    };

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        final int orientation = getResources().getConfiguration().orientation;

        MyJZVideoPlayerStandard player = videoPlayer;
        // Fullscreen follows rotation: portrait leaves screen 1 and landscape enters from
        // screen 0. This depends on onViewCreated unlocking the orientation.
        if (orientation == Configuration.ORIENTATION_PORTRAIT && player.screen == 1) {
            player.gotoNormalScreen();
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE && player.screen == 0) {
            player.gotoFullscreen();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Restores the record that setMediaRecord stored under the same key. A missing key
            // gives null, which setMediaRecord logs.
            setMediaRecord((MediaRecord) getArguments().getParcelable("MEDIA"));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_player, container, false);
    }

    @Override
    public final void onDestroyView() {
        if (getActivity() != null) {
            if (getActivity() != null) {
                // The orientation is locked back to portrait on leaving, which reverses the unlock
                // done at the end of onViewCreated.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            // The toolbar is shown again in case full screen or the player hid it.
            toolbar.setVisibility(View.VISIBLE);
        }

        mediaInfoFetcher.cancelled = true;

        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The fragment's expand mode is copied into AppBarFragment's static state, with
        // auto-collapse switched on, each time the screen resumes.
        final int expandModeCopy = expandMode;
        AppBarFragment.autoCollapse = true;
        AppBarFragment.expandMode = expandModeCopy;
        // Every resume posts pendingRunnable on the main handler with a 500 ms delay.
        mainHandler.postDelayed(pendingRunnable, 500);
    }

    @Override
    public final void onStop() {
        pendingOwner = null;
        // All JZ players are released, so playback does not continue while the screen is stopped.
        Jzvd.releaseAllVideos();
        super.onStop();
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // onDestroyView cancels the previous fetcher, so each view gets a fresh one.
        mediaInfoFetcher = new MediaInfoFetcher(mediaRepository);

        // The toolbar shows the record owner, or a null title when there is no record or no owner.
        String title = null;
        if (mediaRecord != null && mediaRecord.owner != null) {
            title = mediaRecord.owner;
        }
        setToolbarTitle(title);

        recyclerView = (RecyclerView) findView(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // The item animator is switched off here and again after the scroll listener is attached.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);

        DownloadComponents repository = mediaRepository;
        long fromTime = adapter.getFromTime();
        RecordsLoadedCallback callback = new RecordsLoadedCallback(this, 5);
        // This is the first page load. Later pages come from refreshMedia when the list reaches
        // its end.
        new Thread(new MediaRecordLoader(repository, fromTime, callback)).start();

        // The previous decoration is removed, so a recreated view gets exactly one spacing
        // decoration.
        recyclerView.removeItemDecoration(itemDecoration);

        final int indentPx = getResources().getDimensionPixelSize(R.dimen.margin8);
        itemDecoration = new SpacingDecoration(indentPx, true);
        recyclerView.addItemDecoration(itemDecoration);

        final Looper looper = Looper.getMainLooper();
        // DelayedInitTask runs on the main looper 100 ms after the view is created.
        new Handler(looper)
                .postDelayed(new DelayedInitTask(this), 100);

        // Must run before playerContainer is read from the player's parent and before
        // startPlayback, which uses videoPlayer.
        initVideoPlayer();

        playerContainer = (FrameLayout) videoPlayer.getParent();

        listLayout = findView(R.id.layout_list);

        playerMask = findView(R.id.player_mask);
        playerMask.setOnClickListener(new PlayerMaskClickListener(this));

        toolsView = findView(R.id.tools);
        // A raised Z keeps the tools bar drawn above the list while scrollListener slides it.
        toolsView.setTranslationZ(10);
        toolsLayoutParams = (FrameLayout.LayoutParams) toolsView.getLayoutParams();

        // The listener is removed before it is added, so it is never registered twice on the same
        // RecyclerView.
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);

        recyclerView.setItemAnimator(null);

        // Read before any scroll event can use it in scrollListener.
        toolsHeight = getResources().getDimensionPixelSize(R.dimen.tools_height);

        ((ImageView) findView(R.id.img_tool_share)).setOnClickListener(toolsClickListener);

        downloadButton = (ImageView) findView(R.id.img_tool_download);
        downloadButton.setOnClickListener(toolsClickListener);

        downloadShimmer = (ShimmerFrameLayout) findView(R.id.shimmer_download);

        favoriteButton = (EasydroidCheckableImageView) findView(R.id.img_tool_favorite);
        favoriteButton.setOnClickListener(new FavoriteClickListener(this, 1));

        expandButton = (ImageView) findView(R.id.img_expand);
        expandButton.setOnClickListener(new ExpandClickListener(this, 1));

        // Runs after the favorite button, download button and shimmer are bound, because
        // startPlayback and setControlsEnabled use all three. Passing true skips the posted
        // picture click.
        startPlayback(true);

        logScreenOnce(AppRoot.instance.analyticsEvents.SCREEN_VIDEO_PLAYER.getValue());

        if (getActivity() != null) {
            // With the orientation unspecified, rotation reaches onConfigurationChanged, which
            // switches the player between normal and full screen.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    public final MyJZVideoPlayerStandard.PlayerCallback playerCallback = new PlayerCallbackListener();

    /**
     * Lets the player reach this fragment when it reloads media after a playback error.
     */
    public final class PlayerCallbackListener implements MyJZVideoPlayerStandard.PlayerCallback {
        public VideoPlayerFragment getFragment() {
            return VideoPlayerFragment.this;
        }
    }


    public final void startPlayback(boolean needResetPrevious) {
        // Nothing happens without a record, so the views keep whatever they showed before.
        if (mediaRecord == null) {
            return;
        }
        favoriteButton.setChecked(mediaRecord.isFavorite);

        MyJZVideoPlayerStandard player = videoPlayer;
        int state = player.state;
        // A player in any of these states is released before the new media is set up.
        if (Arrays.asList(5, 7, 1, 0, 8).contains(state)) {
            Jzvd.releaseAllVideos();
        }

        final String pictureUrl;
        if (mediaRecord.hasPictureFile()) {
            pictureUrl = mediaRecord.pictureFilePath;
        } else {
            pictureUrl = mediaRecord.picture;
        }
        loadPicture(pictureUrl);

        if (mediaRecord.hasVideo()) {
            String videoUrlToPlay = null;

            MediaInfo mediaInfo = mediaRecord.mediaInfo;
            // The local HD file is tried first, then the local SD file. If neither is complete,
            // the best remote URL is used with download enabled; a local file disables download
            // and logs PLAY_DOWNLOADED_VIDEO.
            if (mediaInfo.isFileComplete(mediaInfo.videoFilePathHD, true)) {
                videoUrlToPlay = mediaInfo.videoFilePathHD;
            } else if (mediaInfo.isFileComplete(mediaInfo.videoFilePath, true)) {
                videoUrlToPlay = mediaInfo.videoFilePath;
            }

            if (videoUrlToPlay == null) {
                videoUrlToPlay = mediaRecord.mediaInfo.getBestVideoUrl();
                setControlsEnabled(true);
            } else {
                setControlsEnabled(false);

                Analytics analytics = Analytics.instance;
                Bundle bundle = QueryBuilder.createBundle(analytics);
                String eventName = EventNames.build(AppRoot.instance.analyticsEvents.PLAY_DOWNLOADED_VIDEO, "v2_", 40);
                String contentType = mediaRecord.type.getType();
                // An empty type is logged as "empty". The key is truncated to 40 and the value to
                // 100, so "content_type", at 12 characters, passes through unchanged.
                String contentTypeValue = StringUtils.isEmpty(contentType) ? "empty" : contentType;
                bundle.putString(StringUtils.truncate(40, "content_type"), StringUtils.truncate(100, contentTypeValue));
                if (!analytics.disabled) {
                    try {
                        analytics.firebaseAnalytics.logEvent(eventName, bundle);
                    } catch (Exception ignored) {
                    }
                }
            }

            // Still null when getBestVideoUrl returns null. In that case an exception is recorded
            // and nothing is played.
            if (videoUrlToPlay != null) {
                final boolean mediaInfoIncomplete = mediaRecord.mediaInfo.isIncomplete();
                // Incomplete media info starts a background fetch with MediaInfoFetchCallback, but
                // playback goes ahead right away with the URL already chosen.
                if (mediaInfoIncomplete) {
                    mediaInfoFetcher.fetch(mediaRecord, CallerSource.PLAYER_SCREEN, new MediaInfoFetchCallback(this), true);
                }

                playerMask.setVisibility(View.GONE);
                player = videoPlayer;
                String title = mediaRecord.text;
                if (title == null) {
                    // A null text becomes an empty title for the data source.
                    title = "";
                }
                player.setUp(new JZDataSource(videoUrlToPlay, title), Jzvd.SCREEN_NORMAL, JZMediaSystem.class);
                player = videoPlayer;
                // A click is simulated on the poster to start playback of the source just set up.
                player.onClick(player.posterImageView);

                // The current URL is prefetched on its own thread only when it is a String.
                if (videoPlayer.jzDataSource.getCurrentUrl() instanceof String) {
                    String url = videoPlayer.jzDataSource.getCurrentUrl().toString();

                    new UrlPrefetchThread(url).start();
                }
            } else {
                Analytics.recordException(new NullPointerException("npe_156"));
            }
        } else {
            // Picture mode has no download. The mask is shown over the player instead of hiding
            // it.
            setControlsEnabled(false);

            String title = mediaRecord.text;
            if (title == null) {
                title = "";
            }
            videoPlayer.setUpPictureMode(title);
            playerMask.setVisibility(View.VISIBLE);

            // Only calls from a list click, with needResetPrevious false, post a click. It goes to
            // lastClickedView, or to the poster with imageClosed true when no view was clicked.
            if (!needResetPrevious) {
                View v2ClickTheButton = lastClickedView;
                boolean imageClosed = false;
                if (v2ClickTheButton == null) {
                    v2ClickTheButton = videoPlayer.posterImageView;
                    imageClosed = true;
                }

                // Posting defers the click until after the current work on this thread finishes.
                new Handler().post(new PictureClickRunnable(this, v2ClickTheButton, imageClosed));
            }
        }
    }



    private void initVideoPlayer() {
        videoPlayer = (MyJZVideoPlayerStandard) findView(R.id.jz_video);
        // Both listeners are attached before startPlayback sets up any media.
        videoPlayer.setCallback(playerCallback);

        videoPlayer.setOnVideoSizeChanged(videoSizeListener);
    }

    public final VideoSizeChangeListener videoSizeListener = new VideoSizeChangeListener();

    public final class VideoSizeChangeListener implements MyJZVideoPlayerStandard.VideoSizeListener {
        public VideoPlayerFragment getFragment() {
            return VideoPlayerFragment.this;
        }

        public void restoreLayout() {
            // Brings back the normal layout: the list, status bar, system UI, action bar, the
            // player container weight and the background colour.
            playerMenuEvent();
        }

        private void playerMenuEvent() {
            listLayout.setVisibility(View.VISIBLE);
            JZUtils.showStatusBar(listLayout.getContext());
            JZUtils.showSystemUI(listLayout.getContext());

            if (getActivity() != null) {
                ActionBar bar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                if (bar != null) {
                    bar.show();
                }
            }

            LinearLayout.LayoutParams listParams = (LinearLayout.LayoutParams) playerContainer.getLayoutParams();
            // The container is given a layout weight of 30 within its LinearLayout parent.
            listParams.weight = 30;
            playerContainer.setLayoutParams(listParams);

            int c = ContextCompat.getColor(listLayout.getContext(), R.color.ed_colorPrimary);

            view.setBackgroundColor(c);
        }
    }

    public final void setControlsEnabled(boolean enabled) {
        downloadButton.setEnabled(enabled);
        // A disabled download button is drawn at half opacity.
        downloadButton.setAlpha(enabled ? 1f : 0.5f);

        int status = mediaRecord.status;
        // While the status is 1 or 2, the shimmer dims to 0.2 between highlights. Otherwise base
        // and highlight are both 1, so it shows no visible change.
        if (status == 1 || status == 2) {
            downloadShimmer.setShimmer(new Shimmer.AlphaHighlightBuilder()
                    .setBaseAlpha(0.2f)
                    .setHighlightAlpha(1f)
                    .build());
        } else {
            downloadShimmer.setShimmer(new Shimmer.AlphaHighlightBuilder()
                    .setBaseAlpha(1)
                    .setHighlightAlpha(1)
                    .build());
        }

        Analytics analytics = Analytics.instance;
        Bundle bundle = QueryBuilder.createBundle(analytics);
        String eventName = EventNames.build(AppRoot.instance.analyticsEvents.DOWNLOAD_BUTTON_ON_PLAYER_2, "v2_", 40);
        // Each call logs whether the button was enabled, as 1 or 0.
        bundle.putInt(StringUtils.truncate(40, "value"), enabled ? 1 : 0);
        if (!analytics.disabled) {
            try {
                analytics.firebaseAnalytics.logEvent(eventName, bundle);
            } catch (Exception ignored) {
            }
        }
    }


}

/*
 * Coordinates media-info fetching per post URL through pendingInfos, a static map shared by every
 * fetcher instance. fetch seeds the map from the record, then does one of four things: drops the
 * entry after too many attempts, fills in missing duration and sizes through DurationTask and
 * FileSizeTask, retries incomplete info on a background thread, or reports cached info. Network
 * results come back through updateDuration and updateSize, which change the shared MediaInfo and
 * restart processing on a new thread. Callback delivery goes through mainHandler and is skipped
 * when cancelled is set or the request has no callback.
 */
package com.dallelio.bluetube.model.video_info;

import android.os.Handler;
import android.os.Looper;

import com.dallelio.bluetube.controller.enums.CallerSource;
import com.dallelio.bluetube.controller.enums.DataSource;
import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.model.db.tables.MediaInfo;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AppRoot;
import unnamed.Analytics;
import unnamed.InfoDispatchRunnable;
import unnamed.DownloadComponents;
import unnamed.FetchRetryTask;
import unnamed.MediaInfoRunnable;
import unnamed.NullChecks;
import unnamed.SizeRetryTask;

public final class MediaInfoFetcher {

    /**
     * Static, so all fetchers share entries keyed by post URL. An entry is removed here once the
     * iteration limit is passed and by FileSizeTask when a size fetch ends.
     */
    public static final ConcurrentHashMap<String, MediaInfo> pendingInfos =
            new ConcurrentHashMap<>();
    public final DownloadComponents executor;
    public final Handler mainHandler;
    /**
     * Checked before each post to mainHandler in this file and in the two task classes, so setting
     * it stops result delivery.
     */
    public boolean cancelled;

    public MediaInfoFetcher(DownloadComponents executor) {
        this.executor = executor;
        // Binding to the main looper makes every posted runnable run on the UI thread, whichever
        // worker thread posts it.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public final void fetch(MediaRecord mediaRecord, CallerSource source, MediaInfoCallback callback, boolean loadOnly) {

        String postUrl = mediaRecord.postUrl;
        // if the url has an entry in the pending map, then skip put vid with the default info
        pendingInfos.computeIfAbsent(postUrl, k -> new MediaInfo(mediaRecord.postUrl, mediaRecord.type.getType(), mediaRecord.objectId, mediaRecord.mediaInfo));

        FetchRequest request = new FetchRequest(source, postUrl,
                mediaRecord.type.getType(), mediaRecord.objectId, callback, loadOnly);

        // Read back separately because another thread may have removed the entry since
        // computeIfAbsent; a null ends the call without notifying anyone.
        MediaInfo pendingMediaInfo = pendingInfos.get(postUrl);

        if (pendingMediaInfo == null) return;
        // The shared counter is incremented before anything else; once it exceeds 6 (for example
        // going from 6 to 7) the entry is dropped and nothing is reported.
        if (++pendingMediaInfo.iterations > 6) {
            pendingInfos.remove(postUrl);
        } else if (loadOnly) {
            handleCachedInfo(request, pendingMediaInfo);
        } else if (pendingMediaInfo.isIncomplete()) {
            // Incomplete info is retried on a new thread through the executor; complete info falls
            // through to notifySuccess as CACHED.
            String pu = pendingMediaInfo.postUrl;
            FetchRetryTask runnable = new FetchRetryTask(this, request, pendingMediaInfo);
            new Thread(new InfoDispatchRunnable(1, executor, pu, runnable)).start();
        } else {
            notifySuccess(request, pendingMediaInfo, DataSource.CACHED);
        }
    }

    /**
     * Duration, standard size and HD size are each handled the same way. A zero value starts a
     * network task if the matching URL has text; a known value is fed through the update method. A
     * zero with no URL is left untouched.
     */
    public final void handleCachedInfo(FetchRequest request, MediaInfo mediaInfo) {
        if (mediaInfo.duration == 0) {
            if (NullChecks.hasText(mediaInfo.videoUrl)) {
                String videoUrl = mediaInfo.videoUrl;
                Analytics.instance.logEvent(AppRoot.Errors.ErrorCode2.DURATION_REQUESTED.getValue());
                DurationTask durationTask = new DurationTask(this, videoUrl, request);
                durationTask.start();
            }
        } else updateDuration(request, mediaInfo.duration);

        if (mediaInfo.size == 0) {
            if (NullChecks.hasText(mediaInfo.videoUrl)) {
                String postUrl = mediaInfo.videoUrl;
                Analytics.instance.logEvent(AppRoot.Errors.ErrorCode2.SIZE_REQUESTED.getValue());
                FileSizeTask fileSizeTask = new FileSizeTask(this, postUrl, request, postUrl);
                fileSizeTask.start();
            }
        } else updateSize(mediaInfo.size, request, mediaInfo.videoUrl);

        if (mediaInfo.sizeHD == 0) {
            if (NullChecks.hasText(mediaInfo.videoUrlHD)) {
                String postUrl = mediaInfo.videoUrlHD;
                Analytics.instance.logEvent(AppRoot.Errors.ErrorCode2.SIZE_REQUESTED.getValue());
                FileSizeTask fileSizeTask = new FileSizeTask(this, postUrl, request, postUrl);
                fileSizeTask.start();
            }
        } else updateSize(mediaInfo.sizeHD, request, mediaInfo.videoUrlHD);
    }

    /**
     * Posts info to the callback on the main thread, or does nothing when there is no callback or
     * the fetcher is cancelled.
     */
    public final void notifySuccess(FetchRequest request, MediaInfo mediaInfo, DataSource source) {
        if (request.callback == null || cancelled) return;
        mainHandler.post(new MediaInfoRunnable(request, mediaInfo, source, 2));
    }

    /**
     * Looks up the shared entry by the request's post URL, so a result arriving after removal is
     * dropped. Otherwise it stores the duration and reprocesses the info on a new thread.
     */
    public final void updateDuration(FetchRequest request, int duration) {
        MediaInfo pendingMediaInfo = pendingInfos.get(request.postUrl);
        if (pendingMediaInfo == null) return;
        pendingMediaInfo.duration = duration;
        Analytics.instance.logEvent(AppRoot.Errors.ErrorCode2.DURATION_RECEIVED.getValue());
        FetchRetryTask runnable = new FetchRetryTask(this, request, pendingMediaInfo);
        new Thread(new MediaInfoRunnable(executor, pendingMediaInfo, runnable, 1)).start();
    }

    /**
     * postUrl here is the media URL the size belongs to and is compared with both videoUrl and
     * videoUrlHD. If both match, both sizes get the value. If neither matches, nothing is stored,
     * but analytics and the retry thread still run.
     */
    public final void updateSize(int size, FetchRequest request, String postUrl) {
        MediaInfo pendingMediaInfo = pendingInfos.get(request.postUrl);
        if (pendingMediaInfo == null) return;

        if (Objects.equals(pendingMediaInfo.videoUrl, postUrl))
            pendingMediaInfo.size = size;
        if (Objects.equals(pendingMediaInfo.videoUrlHD, postUrl))
            pendingMediaInfo.sizeHD = size;
        Analytics.instance.logEvent(AppRoot.Errors.ErrorCode2.SIZE_RECEIVED.getValue());
        SizeRetryTask runnable = new SizeRetryTask(this, request, pendingMediaInfo);
        new Thread(new MediaInfoRunnable(executor, pendingMediaInfo, runnable, 1)).start();
    }

    /**
     * Records the exception and logs the lowercased error kind (for example duration) with the
     * platform, then forwards the error to the callback on the main thread.
     */
    public static void reportError(MediaInfoFetcher fetcher, Error error,
                                   FetchRequest request, Exception ex) {
        Analytics.recordException(ex);

        SocialType socialType = SocialType.fromUrl(request.postUrl);
        Analytics.Builder builder = Analytics.instance.new Builder();
        builder.setEvent(AppRoot.Errors.ErrorCode2.MEDIA_INFO_ERROR.getValue());
        builder.putParam(AppRoot.Errors.ErrorCode2.REASON.getValue(), error.name().toLowerCase(Locale.ENGLISH));
        builder.putParam("content_type", socialType.getType());
        builder.send();

        if (request.callback == null || fetcher.cancelled) return;
        fetcher.mainHandler.post(new InfoDispatchRunnable(2, request, error, ex));
    }

    public static final class FetchRequest {

        public final CallerSource source;
        public final MediaInfoCallback callback;
        public final String objectId, postUrl, contentType;
        public final boolean loadOnly;

        public FetchRequest(CallerSource source, String postUrl, String contentType, String objectId, MediaInfoCallback callback, boolean loadOnly) {
            this.source = source;
            this.postUrl = postUrl;
            this.contentType = contentType;
            this.objectId = objectId;
            this.callback = callback;
            this.loadOnly = loadOnly;
        }

        @Override
        public final String toString() {
            return "cs = " + source + ", pu = " + postUrl + ", ty = " + contentType
                    + ", oid = " + objectId + ", lo = " + loadOnly;
        }
    }

    /**
     * Names which fetch failed; its lowercased name is the reason sent with MEDIA_INFO_ERROR.
     */
    public enum Error {
        FILE_SIZE,
        DURATION
    }
}

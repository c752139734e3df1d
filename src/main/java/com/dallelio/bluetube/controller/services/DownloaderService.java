/*
 * A foreground Android service that takes media records one at a time from a shared download
 * component and starts a background fetch for each. It reports outcomes to analytics, the default
 * EventBus and the user's download counters. onStartCommand either handles the STOP_SERVICE action
 * by clearing queued records and the stored queue, or polls the next record and hands it to
 * tryDownload; startNextDownload repeats that for later records until the poll returns null.
 * registerDownload and finishPendingDownload take a finished file, update its record, submit it
 * back to the download component and put it first in the recent downloads list. The static
 * lastStartTime and the busy and stopped flags are shared between start requests and the stop
 * paths.
 */
package com.dallelio.bluetube.controller.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.dallelio.bluetube.R;
import com.dallelio.bluetube.controller.activities.MainActivity;
import com.dallelio.bluetube.controller.application.BlueTubeApp;
import com.dallelio.bluetube.controller.enums.DownloaderFailureCause;
import com.dallelio.bluetube.controller.enums.DownloaderStatus;
import com.dallelio.bluetube.controller.enums.DownloaderStopReason;
import com.dallelio.bluetube.controller.enums.MediaType;
import com.dallelio.bluetube.controller.events.DownloadServiceEvent;
import com.dallelio.bluetube.controller.firebase.FirebaseReporter;
import com.dallelio.bluetube.model.ActivitiesVisibilityTracker;
import com.dallelio.bluetube.model.AppState;
import com.dallelio.bluetube.model.UserExperience;
import com.dallelio.bluetube.model.db.tables.MediaInfo;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import unnamed.Analytics;
import unnamed.QueryBuilder;
import unnamed.ApiWorkarounds;
import unnamed.AppDependencies;
import unnamed.AppRoot;
import unnamed.DownloadCallback;
import unnamed.DownloadComponents;
import unnamed.DownloadListener;
import unnamed.DownloadRunnable;
import unnamed.DownloadThread;
import unnamed.EventNames;
import unnamed.FailureCallback;
import unnamed.FetchCallback;
import unnamed.FilePathResolver;
import unnamed.MediaFetchTask;
import unnamed.MediaStatusPredicate;
import unnamed.PendingCompleteCallback;
import unnamed.RecentDownloads;
import unnamed.RecentMediaRecords;
import unnamed.RecordRemover;
import unnamed.StopCallback;
import unnamed.StopTask;
import unnamed.StorageDirectories;
import unnamed.StringUtils;
import unnamed.SubMediaStatusPredicate;
import unnamed.SubRecordRemover;
import unnamed.UriResolver;

public class DownloaderService extends Service implements DownloadListener {

    /**
     * Set when a start request begins work, and reset to 0 by stopDownloading and onDestroy;
     * isStartedRecently measures its 30-second window from this value.
     */
    public static long lastStartTime;
    public static final int idleState;

    /**
     * Created in onCreate and returned by onBind to every client that binds.
     */
    public LocalBinder binder;
    /**
     * Interrupted and cleared in onDestroy when present.
     */
    public DownloadThread downloadThread;
    public int counter;
    /**
     * Set to true by both stopDownloading and onDestroy.
     */
    public boolean stopped;
    /**
     * Read in onStartCommand to refuse a second start, and in startNextDownload; onDestroy clears
     * it.
     */
    public boolean busy;
    public FirebaseReporter firebaseReporter;
    public DownloadComponents downloadManager;
    public UserExperience userExperience;

    /**
     * The same object as this, passed wherever a Context is needed.
     */
    public final DownloaderService self = this;

    static {
        idleState = 0;
    }

    /**
     * Logs one custom event whose single parameter names the source of a start or stop request.
     * The event name gets the "v2_" prefix with a limit of 40; the key is passed to truncate with
     * 40 and the value with 100. Nothing is sent while analytics is disabled, and logging
     * exceptions are swallowed.
     */
    public static void sendAnalyticsEvent(String source) {
        Analytics analytics = Analytics.instance;
        Bundle bundle = QueryBuilder.createBundle(analytics);
        String eventName = EventNames.build(AppRoot.errors.codes.eventCustom, "v2_", 40);
        String paramKey = AppRoot.errors.codes.paramKey.getValue();

        // An empty source becomes "empty", so the parameter is always present.
        if (StringUtils.isEmpty(source)) {
            source = "empty";
        }

        bundle.putString(StringUtils.truncate(40, paramKey), StringUtils.truncate(100, source));

        if (!analytics.disabled) {
            try {
                analytics.firebaseAnalytics.logEvent(eventName, bundle);
            } catch (Exception e) {
                // analytics failures are ignored
            }
        }
    }

    /**
     * True only while less than 30,000 ms have passed since lastStartTime. Started at time t, a
     * call at t + 29,999 gives true and one at t + 30,000 gives false. After a reset to 0 the
     * elapsed time is the whole clock value, so it is false.
     */
    public static boolean isStartedRecently() {
        long runningTime = System.currentTimeMillis() - lastStartTime;
        return runningTime < 30 * 1000L;
    }

    /**
     * Takes the next queued record and tries to download it; a null poll means the queue is empty,
     * and the service stops with NO_MORE.
     */
    public final void startNextDownload() {
        MediaRecord nextRecord = downloadManager.pollNextRecord();

        if (nextRecord == null) {
            stopDownloading(DownloaderStopReason.NO_MORE, DownloaderFailureCause.NONE);
            return;
        }

        // Logs the record's content type, sending "empty" when the type string is empty.
        Analytics analytics = Analytics.instance;
        Bundle bundle = QueryBuilder.createBundle(analytics);
        String eventName = EventNames.build(AppRoot.errors.codes.eventContentType, "v2_", 40);
        String contentType = nextRecord.type.getType();
        String contentTypeValue = StringUtils.isEmpty(contentType) ? "empty" : contentType;
        bundle.putString(StringUtils.truncate(40, "content_type"), StringUtils.truncate(100, contentTypeValue));

        if (!analytics.disabled) {
            try {
                analytics.firebaseAnalytics.logEvent(eventName, bundle);
            } catch (Exception e) {
                // analytics failures are ignored
            }
        }

        boolean downloadSucceeded = tryDownload(nextRecord);
        boolean startedRecently = isStartedRecently();

        // When tryDownload started no fetch, the record is marked 3 and a fetch runs with code 3
        // and FetchCallback code 6. That is skipped only if the record still has status 1 while
        // the service is busy and was started within the last 30 seconds.
        if (!downloadSucceeded && (nextRecord.status != 1 || !busy || !startedRecently)) {
            nextRecord.setStatus(3);
            new Thread(new MediaFetchTask(downloadManager, nextRecord.postUrl, 3, new FetchCallback(6, this, nextRecord))).start();
        }
    }

    /**
     * Stores the file path on the record and starts a DownloadRunnable for that file on a new
     * thread, passing the duration in milliseconds.
     */
    public final void registerDownload(MediaRecord basicRecord, String filePath) {
        basicRecord.setDownloadedFile(filePath);
        boolean containsVideo = basicRecord.hasVideo();
        MediaType mediaType = basicRecord.getMediaType();

        // A video duration of 0 is read from the file itself, so the runnable and the record get a
        // real duration.
        if (containsVideo && basicRecord.mediaInfo.duration == 0) {
            basicRecord.mediaInfo.duration = UriResolver.getDuration(filePath);
        }

        int mediaDurationInMs = basicRecord.mediaInfo.duration;
        new Thread(new DownloadRunnable(self, filePath, mediaDurationInMs, new DownloadCallback(this, basicRecord, mediaType))).start();

        // Index 0 keeps the newest download first in RecentDownloads.
        RecentDownloads.items.add(0, basicRecord);

        // Any record without video counts as a picture download; the counter is saved right after
        // each increment.
        if (containsVideo) {
            ++userExperience.videoDownloadCount;
            userExperience.save(self);
        } else {
            ++userExperience.pictureDownloadCount;
            userExperience.save(self);
        }
    }

    /**
     * Completes a download written through a content URI. It resolves the URI to a file path,
     * fills in size and duration, and writes them to the URI's row with is_pending set to false.
     * Then it submits the record with status 3.
     */
    public final void finishPendingDownload(MediaRecord mediaRecord, Uri uri) {
        long fileSize;
        String filePath = FilePathResolver.getDataColumnPath(self, uri);

        // With no resolvable path the size is written as 0 and the duration is not read from a
        // file.
        if (filePath != null) {
            File file = new File(filePath);
            fileSize = file.length();
        } else {
            fileSize = 0L;
        }

        boolean containsVideo = mediaRecord.hasVideo();
        MediaType mediaType = mediaRecord.getMediaType();

        if (containsVideo) {
            if (mediaRecord.mediaInfo.duration == 0 && filePath != null) {
                mediaRecord.mediaInfo.duration = UriResolver.getDuration(filePath);
            }
        }

        int mediaDurationInMs = mediaRecord.mediaInfo.duration;
        ContentValues values = new ContentValues();
        values.put("is_pending", false);
        values.put("_size", fileSize);
        values.put("duration", mediaDurationInMs);

        // An update failure is only recorded, so the record is still submitted and counted below.
        try {
            self.getContentResolver().update(uri, values, null, null);
        } catch (Exception e) {
            Analytics.recordException(e);
        }

        // The path is resolved again after the row update and may be null if resolution fails.
        mediaRecord.setDownloadedFile(FilePathResolver.getDataColumnPath(self, uri));
        mediaRecord.setStatus(3);
        // PendingCompleteCallback gets the media type captured before the record changed.
        downloadManager.submitRecord(mediaRecord, new PendingCompleteCallback(this, mediaRecord, mediaType));

        RecentDownloads.items.add(0, mediaRecord);

        if (containsVideo) {
            userExperience.videoDownloadCount++;
            userExperience.save(self);
        } else {
            userExperience.pictureDownloadCount++;
            userExperience.save(self);
        }
    }

    /**
     * Starts fetching the record's media, unless its files are already on disk.
     *
     * @return true if a fetch was started, false if the record was already complete
     */
    public final boolean tryDownload(MediaRecord mediaRecord) {
        boolean videoComplete = false;
        boolean imageComplete = false;

        // Video counts as complete when the file path found for videoUrlToDownload passes
        // isFileComplete with the false flag.
        if (mediaRecord.hasVideo() && mediaRecord.mediaInfo.isFileComplete(mediaRecord.mediaInfo.findFilePathForUrl(mediaRecord.mediaInfo.videoUrlToDownload), false)) {
            videoComplete = true;
        }

        if (mediaRecord.hasPicture() && mediaRecord.hasPictureFile()) {
            imageComplete = true;
        }

        // One complete part is enough to skip the fetch. A record with both video and picture
        // whose picture file alone exists gets no fetch.
        if (videoComplete || imageComplete) {
            Analytics.instance.logEvent(AppRoot.errors.codes.eventRecordAborted.getValue());
            mediaRecord.setStatus(3);
            downloadManager.submitRecord(mediaRecord, new FailureCallback(this, mediaRecord));
            return false;
        } else {
            // Status 1 marks a fetch in progress; startNextDownload and the stop action both check
            // for this value.
            mediaRecord.setStatus(1);
            new Thread(new MediaFetchTask(downloadManager, mediaRecord.postUrl, 1, new FetchCallback(3, this, mediaRecord))).start();
            return true;
        }
    }

    /**
     * Sends the download outcome to analytics, posts a DownloadServiceEvent with code 2 carrying
     * the result and cause, and counts failures against the user's experience.
     */
    public final void reportDownloadResult(DownloaderStatus status, DownloaderFailureCause cause, MediaRecord currentRecord, MediaType mediaType) {
        Analytics analytics = Analytics.instance;
        Analytics.Builder builder = analytics.new Builder();
        builder.setEvent(AppRoot.errors.codes.eventDownloadResult.getValue());
        builder.putParam("content_type", currentRecord.type.getType());
        builder.putParam("item_category", currentRecord.getMediaTypeName());
        // Enum names are lowercased with the English locale, so FAILED becomes "failed" whatever
        // the device language is.
        builder.putParam(AppRoot.errors.codes.paramMediaType.getValue(), mediaType.name().toLowerCase(Locale.ENGLISH));
        builder.putParam(AppRoot.errors.codes.paramResult.getValue(), status.name().toLowerCase(Locale.ENGLISH));
        builder.send();

        DownloadServiceEvent event = new DownloadServiceEvent(DownloaderService.class, 2, mediaType, currentRecord);
        event.result = status;
        event.cause = cause;
        EventBus.getDefault().post(event);

        // Only FAILED raises and saves downloaderServiceIssueCount.
        if (status == DownloaderStatus.FAILED) {
            ++userExperience.downloaderServiceIssueCount;
            userExperience.save(self);
        }
    }

    @Deprecated
    public final void stopDownloading(DownloaderStopReason reason, DownloaderFailureCause cause) {
        // Resetting to 0 makes isStartedRecently false, so the next start request is not taken for
        // a duplicate.
        lastStartTime = 0L;
        stopped = true;

        Analytics analytics = Analytics.instance;
        Analytics.Builder builder = analytics.new Builder();
        builder.setEvent(AppRoot.errors.codes.eventStopDownloading.getValue());
        builder.putParam(AppRoot.errors.codes.paramStopReason.getValue(), reason.name().toLowerCase(Locale.ENGLISH));
        builder.putParam(AppRoot.errors.codes.paramFailureCause.getValue(), cause.name().toLowerCase(Locale.ENGLISH));
        builder.send();

        // onCreate enters the foreground only from Android O, so the foreground state is only left
        // on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }

        // Polls the download component once more before stopSelf; the returned record is not used.
        downloadManager.pollNextRecord();
        stopSelf();
    }

    /**
     * Deletes the file at path in the background, then runs a StopTask with code 5 on a new
     * thread. Its StopCallback carries the record, reason and cause.
     */
    public final void stopWithReason(String path, MediaRecord mediaRecord, DownloaderStopReason reason, DownloaderFailureCause cause) {
        FilePathResolver.deleteFileInBackground(path);
        new Thread(new StopTask(5, downloadManager, new StopCallback(this, cause, mediaRecord, reason))).start();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // The application context must be a BlueTubeApp, or the cast throws ClassCastException;
        // all dependencies come from its appComponent.
        AppDependencies component = ((BlueTubeApp) getApplicationContext()).appComponent;
        Analytics analytics = component.analyticsProvider.get();
        FirebaseReporter firebaseReporter = component.firebaseReporterProvider.get();
        AppRoot codes = component.appConfig2Provider.get();
        DownloadComponents downloaderProvider = component.downloadComponentsProvider.get();
        AppState appState = component.appStateProvider.get();

        this.firebaseReporter = firebaseReporter;
        this.downloadManager = downloaderProvider;
        this.userExperience = component.userExperienceProvider.get();
        this.binder = new LocalBinder();

        String contentTitle = getString(R.string.notif_title_download_service);
        String contentText = getString(R.string.notif_content_download_service);
        String buttonTitle = getString(R.string.notif_stop);
        String channelName = getString(R.string.channel_download);

        // The channel and the foreground notification exist only from Android O; on older versions
        // this method does not put the service in the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager;
            String channelId = getPackageName() + ".download";
            // The channel id is the package name plus ".download", and the builder below must use
            // the same id.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                notificationChannel.setAllowBubbles(false);
            }

            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            ApiWorkarounds.disableBadge(notificationChannel);
            // Lights, vibration, badge, bubbles and sound are all turned off, so the high
            // importance does not make the notification intrusive.
            notificationChannel.setSound(null, null);

            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // With no NotificationManager the service does not start in the foreground.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);

                Intent mainActivityIntent = new Intent(self, MainActivity.class);
                PendingIntent mainActivityPendingIntent = PendingIntent.getActivity(self, 0, mainActivityIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                // The Stop button sends STOP_SERVICE with IS_NOTIFICATION true back to this
                // service, and onStartCommand reports it as a stop from the notification.
                Intent intent = new Intent(self, getClass());
                intent.setAction("STOP_SERVICE");
                intent.putExtra("IS_NOTIFICATION", true);
                PendingIntent pendingIntent = PendingIntent.getService(self, 0, intent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(self, channelId);
                builder.setSmallIcon(R.drawable.ic_notif);
                builder.setContentTitle(contentTitle);
                builder.setContentText(contentText);
                builder.setContentIntent(mainActivityPendingIntent);
                // high priority
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                builder.setCategory(NotificationCompat.CATEGORY_SERVICE);
                builder.addAction(R.drawable.ic_notif_stop, buttonTitle, pendingIntent);
                // alert only once
                builder.setOnlyAlertOnce(true);

                Notification notification = builder.build();
                // From API 29 the foreground start also names the service type, dataSync.
                int notificationId = 1144;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
                } else {
                    startForeground(notificationId, notification);
                }
            }
        }

        Analytics.instance.logEvent(AppRoot.errors.codes.eventServiceStarted.getValue());
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        // A stop request from the notification or a manual stop clears queued work and the stored
        // queue, then ends the service.
        if (intent != null && "STOP_SERVICE".equals(intent.getAction())) {
            boolean viaNotification = intent.getBooleanExtra("IS_NOTIFICATION", false);
            sendAnalyticsEvent((viaNotification ? AppRoot.errors.codes.sourceNotification : AppRoot.errors.codes.sourceManual).getValue());

            MediaRecord nextRecord = downloadManager.pollNextRecord();
            // A record with status 1 was being fetched, so its partly written video file is
            // deleted.
            if (nextRecord != null && nextRecord.status == 1) {
                FilePathResolver.deleteFileInBackground(nextRecord.mediaInfo.findFilePathForUrl(nextRecord.mediaInfo.videoUrlToDownload));
            }

            DownloadComponents downloadManager = this.downloadManager;
            ArrayList<MediaRecord> queuedRecords = RecentMediaRecords.recentRecords;
            // Each pass iterates over a copy, so changes to recentRecords or a child list during
            // the pass do not alter which elements are visited.
            new ArrayList<>(queuedRecords).stream().filter(new MediaStatusPredicate()).forEach(new RecordRemover());
            for (MediaRecord queuedRecord : new ArrayList<>(queuedRecords)) {
                List<MediaRecord> children = queuedRecord.getSubMediaRecords();
                new ArrayList<>(children).stream().filter(new SubMediaStatusPredicate()).forEach(new SubRecordRemover());
            }
            // The service's own copy, which the Download tab shows while it downloads, is no
            // longer downloading either, as the cleared queue stores it.
            if (nextRecord != null) {
                nextRecord.resetStatus();
            }
            // The stored queue is emptied before stopping, so nothing remains for a later start.
            downloadManager.database.mediaRecordDao().clearQueue();

            stopDownloading(DownloaderStopReason.BY_ACTION, DownloaderFailureCause.NONE);
            // START_NOT_STICKY keeps the system from recreating the service after this stop.
            return Service.START_NOT_STICKY;
        }

        sendAnalyticsEvent(AppRoot.errors.codes.actionStart.getValue());
        // Storage directories are set up before any record is polled.
        StorageDirectories.initDirectories(self);

        // A start while busy is ignored within 30 seconds of the previous start; later it is taken
        // as stuck. A second start 10 s after the first returns unchanged, while one after 45 s
        // stops with FAILED and STUCK.
        if (busy) {
            if (!isStartedRecently()) {
                stopDownloading(DownloaderStopReason.FAILED, DownloaderFailureCause.STUCK);
            }
            return Service.START_NOT_STICKY;
        }

        // The 30-second window starts here, before the poll, so even a failed start counts as
        // recent.
        lastStartTime = System.currentTimeMillis();
        MediaRecord nextRecord = downloadManager.pollNextRecord();

        // A start with an empty queue stops at once and records an exception marked ise_203.
        if (nextRecord == null) {
            stopDownloading(DownloaderStopReason.FAILED, DownloaderFailureCause.NULL_MEDIA_RECORD);
            Analytics.recordException(new IllegalStateException("ise_203"));
            return Service.START_NOT_STICKY;
        }

        // False means the record's files already exist, so there is nothing to fetch.
        if (!tryDownload(nextRecord)) {
            stopDownloading(DownloaderStopReason.NOTHING_TO_DO, DownloaderFailureCause.NONE);
            return Service.START_NOT_STICKY;
        }

        // START_STICKY lets the system recreate the service after killing it; such a restart has a
        // null intent and takes this start branch.
        return Service.START_STICKY;
    }

    @Override
    public final void onDestroy() {
        // Clears the same state as stopDownloading and also busy, so a new instance starts from
        // idle.
        lastStartTime = 0L;
        stopped = true;
        busy = false;

        if (downloadThread != null) {
            downloadThread.interrupt();
            downloadThread = null;
        }

        Analytics analytics = Analytics.instance;
        Bundle bundle = QueryBuilder.createBundle(analytics);
        String eventName = EventNames.build(AppRoot.errors.codes.eventServiceDestroyed, "v2_", 40);
        if (!analytics.disabled) {
            try {
                analytics.firebaseAnalytics.logEvent(eventName, bundle);
            } catch (Exception e) {
                // analytics failures are ignored
            }
        }
        // The parent's onDestroy runs last, after the thread is interrupted and the event is
        // logged.
        super.onDestroy();
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        // Posts a DownloadServiceEvent with code 3 when clients unbind.
        DownloadServiceEvent event = new DownloadServiceEvent(DownloaderService.class, 3);
        EventBus.getDefault().post(event);
        return super.onUnbind(intent);
    }

    @Override
    public final boolean stopService(Intent name) {
        Analytics analytics = Analytics.instance;
        Bundle bundle = QueryBuilder.createBundle(analytics);
        // This event name is truncated to 40 characters directly rather than built through
        // EventNames.
        String eventName = StringUtils.truncate(40, "v2_" + AppRoot.errors.codes.eventServiceStopRequested.getValue());
        if (!analytics.disabled) {
            try {
                analytics.firebaseAnalytics.logEvent(eventName, bundle);
            } catch (Exception e) {
                // analytics failures are ignored
            }
        }
        // Runs only when stopService is called on this service's own Context; it logs before
        // delegating.
        return super.stopService(name);
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        Analytics analytics = Analytics.instance;
        Bundle bundle = QueryBuilder.createBundle(analytics);
        String eventName = EventNames.build(AppRoot.errors.codes.eventTaskRemoved, "v2_", 40);
        if (!analytics.disabled) {
            try {
                analytics.firebaseAnalytics.logEvent(eventName, bundle);
            } catch (Exception e) {
                // analytics failures are ignored
            }
        }
        // The user removed the app's task, so the tracked activity list is emptied.
        ActivitiesVisibilityTracker.activities.clear();
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Returned by onBind, so clients in the same process can reach the running service directly.
     */
    public final class LocalBinder extends Binder {

        /** The service this binder belongs to, for clients bound in the same process. */
        public DownloaderService getService() {
            return DownloaderService.this;
        }
    }
}

/*
 * Listens to clipboard changes as a started service. When a supported social-media link is copied
 * while none of the app's activities are visible, it shows a floating widget over other apps and
 * asks MediaLoader to load that link. The clip listener filters repeated and too-frequent events,
 * then hands the URL to requestDispatcher with watcherCallbacks as the listener. Those callbacks
 * drive the widget's loading animation and keep the loaded record in currentMedia, which a later
 * DownloadServiceEvent queues for download. onCreate wires up the clipboard listener, EventBus,
 * foreground notification and idle-mode receiver, and onDestroy undoes them; a STOP_SERVICE intent
 * ends the service.
 */
package com.dallelio.bluetube.controller.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;
import androidx.core.view.ViewCompat;

import com.ldoublem.loadingviewlib.view.LVBlock;
import com.dallelio.bluetube.R;
import com.dallelio.bluetube.controller.activities.MainActivity;
import com.dallelio.bluetube.controller.application.BlueTubeApp;
import com.dallelio.bluetube.controller.broadcast_receivers.IdleModeChangedBroadcastReceiver;
import com.dallelio.bluetube.controller.enums.CallerSource;
import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.controller.events.DownloadServiceEvent;
import com.dallelio.bluetube.controller.firebase.FirebaseReporter;
import com.dallelio.bluetube.model.ActivitiesVisibilityTracker;
import com.dallelio.bluetube.model.AppState;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppRoot;
import unnamed.AppDependencies;
import unnamed.Analytics;
import unnamed.ApiWorkarounds;
import unnamed.DownloadComponents;
import unnamed.KeyGenerator;
import unnamed.MainPagerFragment;
import unnamed.MediaLoader;
import unnamed.OnScreenBadge;
import unnamed.QueryBuilder;
import unnamed.EventNames;
import unnamed.AppUtils;
import unnamed.StringUtils;
import unnamed.WatcherDownloadCallback;

/**
 * Each OnScreenBadge it creates receives this service, typed as OnScreenBadge.WatcherCallback. The
 * public fields below are read and written from the anonymous listeners in this class.
 */
public class CBWatcherService extends Service implements OnScreenBadge.WatcherCallback
{
    // time the floating widget was last shown
    public static long lastCaptureTime;
    // time the last STOP_SERVICE command arrived
    public long lastStopTime;

    public static final int DEFAULT_SOURCE = 0;

    // services variables
    public OnScreenBadge floatingWidget;
    public DownloadComponents serviceHelper;
    /**
     * Registered in onCreate and unregistered in onDestroy, on API 23 and higher only. Its
     * isRegistered flag decides whether either step runs.
     */
    public IdleModeChangedBroadcastReceiver idleReceiver;

    // last clipboard text seen, used to drop repeated change events
    public ClipSnapshot lastClip;

    // services core data
    public final CBWatcherService self = this;
    public MediaLoader requestDispatcher;
    /**
     * Written only by watcherCallbacks: set to null when a load starts and to the record once it
     * is loaded. onDownloadServiceEvent reads it.
     */
    public MediaRecord currentMedia;


    /**
     * Logs the service-command event with the given source as its one parameter. The parameter key
     * is cut to 40 characters and the value to 100. A source that StringUtils.isEmpty reports
     * empty is sent as "empty". Nothing is sent while analytics is disabled, and a logging failure
     * is swallowed so it never reaches onStartCommand.
     */
    public static void reportEvent(final String eventName)
    {
        final Analytics analytics = Analytics.instance;
        final Bundle analyticsBundle = QueryBuilder.createBundle(analytics);

        final String eventName_treated = EventNames.build
            (AppRoot.Errors.ErrorCode2.SERVICE_COMMAND,
                "v2_", 40);

        final String key = AppRoot.Errors.ErrorCode2.PARAM_SOURCE.getValue();
        final String final_v = StringUtils.isEmpty(eventName) ? "empty" : eventName;
        analyticsBundle.putString(StringUtils.truncate(40, key), StringUtils.truncate(100, final_v));

        if (!analytics.disabled) {
            try {
                analytics.firebaseAnalytics.logEvent(eventName_treated, analyticsBundle);
            } catch (Exception ignore) {
            }
        }
    }


    /**
     * Detaches the widget view if it is attached, otherwise sets the widget's isActive flag, and
     * in every case drops the reference. A second call therefore does nothing until a new widget
     * is created, and the service holds at most one widget.
     */
    public final void removeFloatingWidget()
    {
        if (floatingWidget != null) {
            Analytics.instance.logEvent(AppRoot.Errors.ErrorCode2.WIDGET_REMOVED.getValue());
            OnScreenBadge widget = floatingWidget;
            View rootView = widget.rootView;
            if (rootView != null) {
                if (ViewCompat.isAttachedToWindow(rootView)) {
                    widget.windowManager.removeView(rootView);
                } else {
                    // not attached yet: mark it for removal
                    widget.isActive = true;
                }
            }
            floatingWidget = null;
        }
    }

    /**
     * Logs the open-app event, then starts MainActivity and names MainPagerFragment by class name
     * in the FRAGMENT_NAME extra.
     */
    public final void openMainActivity()
    {
        final Analytics analytics = Analytics.instance;
        final Bundle analyticsBundle = QueryBuilder.createBundle(analytics);

        final String eventName = EventNames.build
            (AppRoot.Errors.ErrorCode2.OPEN_APP,
                "v2_", 40);

        if (!analytics.disabled) {
            try {
                analytics.firebaseAnalytics.logEvent(eventName, analyticsBundle);
            } catch (Exception ignore) {
            }
        }

        Intent intent = new Intent(
            self, MainActivity.class);

        intent.putExtra(
            "FRAGMENT_NAME",
            MainPagerFragment.class.getName()

        );

        // NEW_TASK is needed because a Service has no activity task to start into. CLEAR_TASK
        // removes any activities that task already holds, so MainActivity opens as its only
        // activity.
        intent.setFlags(

            Intent.FLAG_ACTIVITY_CLEAR_TASK

            | Intent.FLAG_ACTIVITY_NEW_TASK

        );

        startActivity(intent);
    }

    /**
     * The widget's Download posts action 4 for media with a picture: the record and its
     * sub-records are queued, as the widget queues a video, and the download service saves them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadServiceEvent(DownloadServiceEvent event)
    {
        // Only picture detections are handled; other actions of this event type are ignored. The
        // handler uses the record stored by onMediaLoaded, and onLoadingStarted sets currentMedia
        // to null while a new load runs.
        if (event.action == DownloadServiceEvent.ACTION_DETECTED_PICTURE) {
            currentMedia.setStatus(2);
            for (MediaRecord subRecord : currentMedia.getSubMediaRecords()) {
                subRecord.setStatus(2);
            }
            serviceHelper.enqueue(currentMedia, new WatcherDownloadCallback(self, 0L));
        }
    }

    /**
     * Runs on every primary clip change. It drops a repeat of the same text within 500 ms, skips
     * when an app activity is visible or the URL has no supported social type, then checks the
     * overlay permission and a 250 ms spacing since the last widget. If those pass, it shows a
     * fresh widget and starts loading the URL.
     */
    public final ClipboardManager.OnPrimaryClipChangedListener clipListener =
        new ClipboardManager.OnPrimaryClipChangedListener()
        {
            @Override
            public final void onPrimaryClipChanged()
            {
                ClipboardManager clipboardManager = (ClipboardManager)
                    self.getSystemService(Context.CLIPBOARD_SERVICE);

                // Each step is checked because the clipboard may hold no clip, no items, or a
                // first item without text.
                if (
                    clipboardManager != null

                    && clipboardManager.hasPrimaryClip()
                    && clipboardManager.getPrimaryClip() != null
                    && clipboardManager.getPrimaryClip().getItemCount() != 0

                    && clipboardManager.getPrimaryClip().getItemAt(0) != null
                    && clipboardManager.getPrimaryClip().getItemAt(0).getText() != null
                ) {

                    // save clip
                    String clipStr = clipboardManager.getPrimaryClip().getItemAt(0)
                        .getText().toString();

                    // check clip validity
                    ClipSnapshot cS = new ClipSnapshot(clipStr);
                    boolean result;
                    if (lastClip != null) {

                        // Example: text X at t=0 passes and becomes lastClip. X again at t=300
                        // gives l1=300, bool=false and bool2=true, so result is false and the clip
                        // is skipped. X at t=600 gives l1=600 and passes. Skipped clips never
                        // replace lastClip, so the window is measured from the last accepted clip.
                        long l1 = cS.timestamp - lastClip.timestamp;
                        boolean bool;
                        if (l1 > 500L) {
                            // previous clip is more than 0.5s old
                            bool = true;
                        } else {
                            // previous clip is at most 0.5s old
                            bool = false;
                        }

                        boolean bool2 = Objects.equals(cS.text, lastClip.text);

                        // the same text within 0.5s is a repeated event
                        if (bool || !bool2) {
                            result = true;
                        } else {
                            result = false;
                        }
                    } else {
                        // The first clip after the service starts has nothing to compare with and
                        // is always accepted.
                        result = true;
                    }
                    if (!result) {
                        Analytics
                            .instance.logEvent(AppRoot.Errors.ErrorCode2.CLIP_SKIPPED.getValue());
                        return;
                    }

                    // Stored before the visibility and type checks, so a clip copied while the app
                    // is in front still counts when filtering duplicates of the next event.
                    lastClip = cS;

                    // the app itself is in front
                    if (ActivitiesVisibilityTracker.hasVisibleActivities()) {
                        return;
                    }

                    // check if new clip is supported
                    SocialType socialType = SocialType.fromUrl(clipStr);
                    if (socialType == SocialType.NONE)
                        {
                            Analytics.instance.logEvent
                                (AppRoot.Errors.ErrorCode2.CLIP_NOT_SUPPORTED.getValue());
                            return;
                        }

                    // set when the floating widget was shown
                    boolean canDrawOverlays;

                    // Without the overlay permission no widget can be added, so the whole service
                    // stops: it leaves the foreground, removes its notification, stops itself and
                    // starts no load for this clip. Below API 23 this check is not made.
                    if (
                        // api >= 23
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            // and the overlay permission is not granted
                            && !Settings.canDrawOverlays(CBWatcherService.this)
                    ) {

                        Analytics
                            .recordException(new IllegalStateException());

                        CBWatcherService.this

                            .stopForeground(

                                true
                            );

                        CBWatcherService.this
                            .stopSelf();

                        canDrawOverlays = false;
                    } else if (
                        // if  =>  events spam
                        System.currentTimeMillis() -
                            lastCaptureTime
                            <
                            250L
                    ) {

                        // lastCaptureTime is static and is set only when a widget is shown. For
                        // example, two different supported links copied 100 ms apart show one
                        // widget and load only the first link.
                        Analytics
                            .instance.logEvent(AppRoot.Errors.ErrorCode2.CLIP_SKIPPED.getValue());

                        canDrawOverlays = false;

                    } else
                        {
                            // Any widget from an earlier clip is removed first, so each accepted
                            // clip replaces the previous widget instead of adding a second one.
                            removeFloatingWidget();

                            // inform about widget
                            final Analytics analytics = Analytics.instance;
                            final Bundle analyticsBundle = QueryBuilder.createBundle(analytics);

                            final String eventName = EventNames.build
                                (AppRoot.Errors.ErrorCode2.WIDGET_SHOWN,
                                    "v2_", 40);

                            // The social type's name is sent as content_type and truncated like
                            // the other parameters. An empty name is sent as "empty".
                            final String contentType = socialType.getType();
                            final String final_v = StringUtils.isEmpty(contentType) ? "empty" : contentType;
                            analyticsBundle.putString(StringUtils.truncate(40, "content_type"),
                                StringUtils.truncate(100, final_v));

                            if (!analytics.disabled) {
                                try {
                                    analytics.firebaseAnalytics.logEvent(eventName, analyticsBundle);
                                } catch (Exception ignore) {
                                }
                            }

                            // Floating Window
                            // ---------------------------

                            windowInit:
                                {
                                    // Inflated with no parent and attachToRoot false because the
                                    // view lives in its own window rather than in a layout.
                                    View rootView = LayoutInflater.from(
                                        self
                                    ).inflate(
                                        R.layout.layout_floating_widget,
                                        null,
                                        false
                                    );

                                    WindowManager _wm = (WindowManager)
                                        CBWatcherService.this.getSystemService(Context.WINDOW_SERVICE);

                                    // If no window manager is returned, floatingWidget stays null
                                    // after the removal above. The clip still counts as shown and
                                    // the load still runs, and the loader callbacks then only
                                    // record a NullPointerException.
                                    if (_wm != null)
                                        {
                                            // start new instance
                                            floatingWidget = new
                                                OnScreenBadge(rootView, _wm, self);
                                        }
                                }

                            // ---------------------------

                            lastCaptureTime = System
                                .currentTimeMillis();

                            canDrawOverlays = true;
                        }

                    if (!canDrawOverlays) {
                        return;
                    }

                    // create loader parameters
                    MediaLoader.LoadParams vS = new MediaLoader.LoadParams();
                    vS.url = clipStr;
                    vS.callerSource = CallerSource.WATCHER_SERVICE;
                    vS.listener = watcherCallbacks;
                    // Locale.ENGLISH makes the lower-cased enum name the same on every device,
                    // even under locales with special casing rules such as Turkish.
                    vS.direction = AppUtils.getConnectionType(self).name().toLowerCase(Locale.ENGLISH);
                    vS.socialType = SocialType.fromUrl(clipStr);
                    vS.key = KeyGenerator.keyFromUrl(clipStr);

                    // make a load call
                    requestDispatcher.load(vS);
                }
            }
        };

    // ^ end of clipListener

    public final MediaLoader.ScrapingListener watcherCallbacks
        = new MediaLoader.ScrapingListener()
            {
                // The queue, URL, link and error notifications do nothing here; only the start and
                // the end of a load change the widget.
                @Override
                public final void onQueued(MediaLoader.LoadParams vS)
                {
                }

                @Override
                public final void onUrlReceived(String url, CallerSource c, boolean userC)
                {
                }

                @Override
                public final void onLinkResolved(String link_, boolean full)
                {
                }

                @Override
                public final void onError(String ERRMSG)
                {
                }

                @Override
                public final void onLoadingStarted()
                {
                    // Cleared at the start of each load so currentMedia never points to a record
                    // from an earlier clip while a new one loads.
                    self.currentMedia = null;

                    // show the loading view
                    if (floatingWidget != null)
                    {
                        floatingWidget.loadingOverlay.setVisibility(View.VISIBLE);
                        LVBlock loadingView = floatingWidget.loadingBlock;
                        loadingView.setVisibility(View.VISIBLE);
                        loadingView.isShadow(false);
                        loadingView.startAnim();
                    }
                    else
                    {
                        // Reached when no widget exists, for example when no window manager was
                        // available. The load continues and only a report is made.
                        Analytics
                            .recordException(new NullPointerException());
                    }
                }

                @Override
                public final void onMediaLoaded(MediaRecord r, boolean means)
                {
                    // Stored before the widget is touched, so the record is kept for a download
                    // request even when no widget exists.
                    self.currentMedia = r;

                    // check for fW instance
                    if (floatingWidget != null)
                    {
                        // the loading overlay and block fade out, uncovering the widget's buttons
                        floatingWidget.overlayAnimator.hide();
                        floatingWidget.blockAnimator.hide();
                    }
                    else
                    {
                        Analytics
                            .recordException(new NullPointerException());
                    }
                }
            };
    // ^end of watcherCallbacks

    // services lifecycle
    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *

    public final void onCreate()
    {
        // Dependencies come from the application's component, so the cast requires the application
        // context to be BlueTubeApp.
        AppDependencies dependencies = ((BlueTubeApp)
            getApplicationContext()).appComponent;

        AppState aS = dependencies.appStateProvider.get();

        FirebaseReporter f = dependencies.firebaseReporterProvider.get();

        // Assigned before the clipboard listener is added, because the listener calls load on it.
        this.requestDispatcher = dependencies.mediaLoaderProvider.get();

        ClipboardManager clipboardManager = (ClipboardManager)
            self.getSystemService(Context.CLIPBOARD_SERVICE);

        if (clipboardManager != null) {

            ClipboardManager.OnPrimaryClipChangedListener clipListenerLocal = clipListener;

            // remove first so the listener is registered only once
            clipboardManager.removePrimaryClipChangedListener(
                clipListenerLocal);

            clipboardManager.addPrimaryClipChangedListener(
                clipListenerLocal);
        }

        // serviceHelper must exist before the EventBus registration that follows, since
        // onDownloadServiceEvent calls enqueue on it.
        this.serviceHelper = new DownloadComponents(self);
        // the widget's Download asks for a picture through the EventBus (onDownloadServiceEvent)
        EventBus.getDefault().register(this);

        // start service notification
        // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *

        IdleModeChangedBroadcastReceiver _idleReceiver
            = new IdleModeChangedBroadcastReceiver();

        this.idleReceiver = _idleReceiver;
        String title = getString(R.string.notif_title_clipboard_service);
        String content = getString(R.string.notif_content_clipboard_service);
        String actionLabel = getString(R.string.notif_stop);
        String channelName = getString(R.string.channel_detect_links);

        // Below API 26 no channel or notification is created and startForeground is not called
        // here, so the service runs as a plain started service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                StringBuilder _sb = new StringBuilder();
                _sb.append(getPackageName());

                // api >= 26
                String channelId = _sb.append(".detect.links").toString();
                NotificationChannel newChannel
                    = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // api >= 29
                    newChannel.setAllowBubbles(false);
                }

                newChannel.enableLights(false);
                newChannel.enableVibration(false);

                ApiWorkarounds.disableBadge(newChannel);

                newChannel.setSound(null, null);

                NotificationManager notificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);

                // Both the notification and startForeground depend on a non-null
                // NotificationManager; without one the service is not made foreground.
                if (notificationManager != null)
                    {
                        notificationManager.createNotificationChannel(newChannel);

                        // FLAG_IMMUTABLE keeps the receiver from altering the intent.
                        // FLAG_UPDATE_CURRENT reuses an existing PendingIntent for MainActivity
                        // and replaces its extras.
                        int flags_1 = PendingIntent.FLAG_IMMUTABLE

                            | PendingIntent.FLAG_UPDATE_CURRENT;

                        Intent intent1 = new Intent(this, MainActivity.class);
                        PendingIntent pendingIntent1 = PendingIntent.
                            getActivity(this, 0, intent1, flags_1);

                        // The stop action targets this service with action STOP_SERVICE and
                        // IS_NOTIFICATION set to true. onStartCommand reads that extra to report
                        // that the stop came from the notification.
                        Intent intent2 = new Intent(this, getClass());
                        intent2.setAction("STOP_SERVICE");

                        intent2.putExtra("IS_NOTIFICATION", true);

                        // FLAG_CANCEL_CURRENT cancels any earlier stop PendingIntent before a new
                        // one is made, so only the one from the latest onCreate works.
                        int flags_2 = PendingIntent.FLAG_CANCEL_CURRENT

                            | PendingIntent.FLAG_IMMUTABLE;

                        PendingIntent actionPendingIntent =
                            PendingIntent.getService(this, 0, intent2, flags_2);

                        // _sb.toString() equals channelId because the earlier append changed _sb
                        // in place. A different string here would post to a channel that was never
                        // created.
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
                            _sb.toString());

                        builder.setSmallIcon(R.drawable.ic_notif);

                        builder.setContentTitle(title);
                        builder.setContentText(content);
                        builder.setContentIntent(pendingIntent1);
                        builder.setPriority(NotificationCompat.PRIORITY_HIGH);

                        builder.setCategory(
                            NotificationCompat.CATEGORY_SERVICE);

                        builder.addAction(R.drawable.ic_notif_stop,
                            actionLabel, actionPendingIntent);

                        // alert only once
                        builder.setOnlyAlertOnce(true);

                        Notification notification = builder.build();
                        startForeground(1155, notification);
                    }
            }

        Analytics
            .instance.logEvent(AppRoot.Errors.ErrorCode2.SERVICE_CREATED.getValue());

        // api >= 23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // The idle-mode broadcast exists only from API 23, which is why this registration is
            // guarded by that version check.
            IntentFilter filter = new IntentFilter(
                PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);

            CBWatcherService context = self;

            IdleModeChangedBroadcastReceiver receiver = idleReceiver;

            try
                {
                    // disallow double registration
                    if (!receiver.isRegistered)
                        {
                            // The three-argument registerReceiver with RECEIVER_NOT_EXPORTED is
                            // used from API 26, where that overload exists; older versions use the
                            // two-argument form.
                            int flag = Context.RECEIVER_NOT_EXPORTED;

                            // only listen for Intents from the system
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.registerReceiver(receiver, filter, flag);
                            else context.registerReceiver(receiver, filter);
                        }
                }
            finally
                {
                    receiver.isRegistered = true;
                }
        }
    }

    // ^ end onCreate()

    public final void onDestroy()
    {
        final Analytics analytics = Analytics.instance;
        final Bundle analyticsBundle = QueryBuilder.createBundle(analytics);

        final String eventName = EventNames.build
            (AppRoot.Errors.ErrorCode2.SERVICE_DESTROYED,
                "v2_", 40);

        final String key = AppRoot.Errors.ErrorCode2.PARAM_STOPPED_RECENTLY.getValue();

        // True when destruction comes within 5 seconds of the last STOP_SERVICE command. A stop at
        // 10,000 ms and destruction at 12,000 ms give 2,000 < 5,000 and send 1. Without any stop
        // command lastStopTime is 0, so the gap is the whole clock value and 0 is sent.
        boolean fast_stop = System.currentTimeMillis() - lastStopTime
            < TimeUnit.SECONDS.toMillis(5L);

        analyticsBundle.putInt(StringUtils.truncate(40, key), fast_stop ? 1 : 0);

        if (!analytics.disabled) {
            try {
                analytics.firebaseAnalytics.logEvent(eventName, analyticsBundle);
            } catch (Exception ignore) {
            }
        }

        // Any widget still on screen is removed, because its view is held by the window manager
        // and does not go away with the service.
        removeFloatingWidget();
        // Pairs with the register call in onCreate; otherwise the EventBus would keep this service
        // and keep delivering events to it.
        EventBus.getDefault().unregister(this);

        // the clipboard keeps its listeners past the service: a stopped watcher shows no more widgets
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(clipListener);
        }

        // try to unregister Broadcast connection
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M))
            {
                IdleModeChangedBroadcastReceiver rC1 = this.idleReceiver;
                // Unregisters only when the flag records a registration, since unregistering a
                // receiver that is not registered throws IllegalArgumentException. Resetting the
                // flag makes a repeated call do nothing.
                if (rC1.isRegistered)
                    {
                        self.unregisterReceiver(rC1);

                        rC1.isRegistered = false;
                    }
            }

        super.onDestroy();
    }

    /**
     * This method is called when CBWatcherService is starting from intent or stopping
     * @see Context#startService(Intent)
     * */
    public final int onStartCommand(Intent intent, int flags, int startHash)
    {
        // Only an intent with the action STOP_SERVICE stops the service; any other intent,
        // including null, counts as a start.
        if (intent != null && "STOP_SERVICE".equals(intent.getAction()))
        {
            this.lastStopTime = System.currentTimeMillis();

            boolean _which = intent.getBooleanExtra("IS_NOTIFICATION", false);

            // if false  =>  the stop did not come from the notification
            CBWatcherService.reportEvent
                (_which ? AppRoot.Errors.ErrorCode2.SOURCE_NOTIFICATION
                    .getValue() :
                        AppRoot.Errors.ErrorCode2.SOURCE_STOP_COMMAND
                            .getValue());

            // The stop path leaves the foreground and removes the notification before stopping.
            // START_NOT_STICKY keeps the system from recreating the service afterwards.
            stopForeground(

                true);

            stopSelf();

            return Service.START_NOT_STICKY;
        }

        else

        {
            CBWatcherService.reportEvent
                (AppRoot.Errors.ErrorCode2.SOURCE_START_COMMAND.getValue());

            // START_STICKY asks the system to recreate the service after it is killed; that
            // restart calls here with a null intent and takes this branch.
            return Service.START_STICKY;
        }
    }


    public final void onTaskRemoved(Intent rootIntent)
    {
        final Analytics analytics = Analytics.instance;
        final Bundle analyticsBundle = QueryBuilder.createBundle(analytics);

        final String eventName = EventNames.build
            (AppRoot.Errors.ErrorCode2.TASK_REMOVED,

                "v2_",

                40);

        if (!analytics.disabled) {
            try {
                analytics.firebaseAnalytics.logEvent(eventName, analyticsBundle);
            } catch (Exception ignore) {
            }
        }

        // Empties the list of tracked visible activities once the user removes the app's task.
        ActivitiesVisibilityTracker.activities.clear();

        super.onTaskRemoved(rootIntent);
    }


    /**
     * Logs only the event name, "v2_" plus STOP_SERVICE_CALLED cut to 40 characters, with an empty
     * bundle. Context.stopService then stops whichever service the intent names.
     */
    public final boolean stopService(Intent name)
    {
        final Analytics analytics = Analytics.instance;
        final Bundle analyticsBundle = QueryBuilder.createBundle(analytics);

        final String eventType = "v2_"

            + AppRoot.Errors.ErrorCode2.STOP_SERVICE_CALLED.getValue();

        final String _tmp = StringUtils.truncate
            (40, eventType);

        if (!analytics.disabled)
        {
            try
            {
                analytics.firebaseAnalytics
                    .logEvent(_tmp, analyticsBundle);
            }
            catch (Exception ignore) {}
        }

        return super.stopService(name);
    }


    /**
     * Binding is not supported; returning null leaves clients able only to start and stop the
     * service.
     */
    public final IBinder
    onBind(Intent intent)
    {
        return null;
    }


    // ClipSnapshot
    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *

    public static final class ClipSnapshot
    {
        /**
         * A clip's text paired with the moment it was seen, in System.currentTimeMillis
         * milliseconds. The listener compares both with the last accepted clip to drop repeated
         * events.
         */
        public final String text;
        public final long timestamp;

        public ClipSnapshot(String _clipStr)
        {
            this.text = _clipStr;
            this.timestamp = System.currentTimeMillis();
        }
    }

    // ^ end of ClipSnapshot
}

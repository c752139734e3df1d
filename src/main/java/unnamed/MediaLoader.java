package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.dallelio.bluetube.controller.enums.CallerSource;
import com.dallelio.bluetube.controller.enums.DataSource;
import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.model.AppState;
import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.dallelio.bluetube.model.tasks.CancellationMode;
import com.dallelio.bluetube.model.tasks.ScrapingCaller;
import com.dallelio.bluetube.model.tasks.runnable.FailureReason;
import com.dallelio.bluetube.model.tasks.runnable.InfoTaskType;

import java.util.ArrayList;

/**
 * Loads the media of a post link for the Download tab, the player and the clipboard watcher; one
 * instance per app, from AppDependencies. Each load is a session; session is the latest one, and
 * cancel stops it for its caller. Results reach the load's listener on the main thread, and a
 * cancelled session delivers nothing more.
 *
 * A private load (caller PVT) is read through a logged-in web view: the listener is asked to open
 * it (onQueued), and the HTML the web view captures is parsed by the session's WebViewWorker into
 * a record (onMediaLoaded, from the web view) or reported as not resolved (onLinkResolved).
 * Public posts are read by the info tasks of each network, which report back through a Caller
 * (onMediaLoaded, onLoadFailed, onMissingToken). A network without info tasks reports its link as
 * not resolved, so the screen falls back to its no-media and login handling.
 */
public final class MediaLoader {
    public final AppState appState;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ScrapingSession session;

    public MediaLoader(AppState appState) {
        this.appState = appState;
    }

    public void load(final LoadParams params) {
        final ScrapingSession current = new ScrapingSession(params);
        session = current;
        final ScrapingListener listener = params.listener;
        listener.onLoadingStarted();

        if (params.caller == ScrapingCaller.PVT) {
            current.worker = new WebViewWorker(params.url, new DocumentParser(params.url),
                    new WebViewWorker.ResultHandler() {
                        @Override
                        public void onResult(final Object result) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    deliverWebViewResult(current, result);
                                }
                            });
                        }
                    },
                    new WebViewWorker.FailureListener() {
                        @Override
                        public void onFailure(final String url, FailureReason reason, Exception e, int code) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!current.cancelled) {
                                        listener.onLinkResolved(url, true);
                                    }
                                }
                            });
                        }
                    });
            listener.onQueued(params);
            return;
        }

        if (params.socialType == SocialType.INSTAGRAM) {
            InstaInfoTask task = new InstaInfoTask(new MediaLoader.Caller(this, params), params, appState);
            current.infoTask = task;
            // The types the task chose for the link; a redirect resubmits the same ones.
            params.taskTypes = new ArrayList<>(task.taskTypes);
            task.submit(new TaskRequest(task.listener, params));
            task.checkCompletion();
            return;
        }

        if (params.socialType == SocialType.FACEBOOK) {
            FacebookInfoTask task = new FacebookInfoTask(new InfoTaskResult(new Caller(this, params)), params.url, params.forceRefresh);
            current.task = task;
            new Thread(task).start();
            return;
        }

        listener.onLinkResolved(params.url, false);
    }

    /** The session of params, or null when a later load replaced it or it was cancelled. */
    public ScrapingSession activeSession(LoadParams params) {
        ScrapingSession current = session;
        return current != null && current.params == params && !current.cancelled ? current : null;
    }

    /** Runs delivery on the main thread, unless the session of params is no longer active then. */
    public void deliver(final LoadParams params, final Runnable delivery) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (activeSession(params) != null) {
                    delivery.run();
                }
            }
        });
    }

    /** An info task read the post of params into record. */
    public void onMediaLoaded(final MediaRecord record, final LoadParams params, DataSource source) {
        deliver(params, () -> params.listener.onMediaLoaded(record, false));
    }

    /** The info tasks of params found no media; the screen checks the network and the login. */
    public static void onLoadFailed(MediaLoader loader, final LoadParams params) {
        loader.deliver(params, () -> params.listener.onLinkResolved(params.url, false));
    }

    /** The link of params names no post: it goes back to the screen's own link handling. */
    public static void onMissingToken(MediaLoader loader, final LoadParams params) {
        loader.deliver(params, () -> params.listener.onUrlReceived(params.url, params.callerSource, false));
    }

    /** Hands the results of an info task back to the loader that started it, for its params. */
    public static final class Caller implements LoaderRef {
        public final MediaLoader this$0;
        public final LoadParams params;

        public Caller(MediaLoader loader, LoadParams params) {
            this.this$0 = loader;
            this.params = params;
        }
    }

    /**
     * Takes an info task's outcome to the loader through the task's Caller: its record, or a
     * failure, which leaves the screen to check the network and the login.
     */
    public static final class InfoTaskResult implements InfoCallback {
        public final Caller caller;

        public InfoTaskResult(Caller caller) {
            this.caller = caller;
        }

        @Override
        public void notifyFailure(String url, FailureReason reason, Exception e, int code) {
            onLoadFailed(caller.this$0, caller.params);
        }

        @Override
        public void notifyRecord(MediaRecord record) {
            caller.this$0.onMediaLoaded(record, caller.params, DataSource.LIVE);
        }
    }

    /**
     * A parsed page becomes a record; anything else means the link had no media.
     */
    public void deliverWebViewResult(ScrapingSession current, Object result) {
        current.worker.finished = true;
        if (current.cancelled) {
            return;
        }
        LoadParams params = current.params;
        if (result instanceof MetadataSink) {
            MediaRecord record = MediaRecord.createFromFacebook(params.url, (MetadataSink) result);
            record.updatePostUrl();
            params.listener.onMediaLoaded(record, true);
            return;
        }
        params.listener.onLinkResolved(params.url, true);
    }

    /** Cancels the latest session if it was started by the given caller and is still running. */
    public void cancel(CancellationMode mode, CallerSource callerSource) {
        ScrapingSession current = session;
        if (current != null && !current.cancelled && current.params.callerSource == callerSource) {
            current.cancel(mode);
        }
    }

    /**
     * What to load and for whom. direction is the device's connection type name in lower case,
     * text the HTML captured by a web view (for web-view results), key the post id read from url.
     */
    public static final class LoadParams {
        public String url;
        public String text;
        public CallerSource callerSource;
        public ScrapingCaller caller;
        public ScrapingListener listener;
        public String direction;
        public boolean forceRefresh;
        public SocialType socialType;
        public String key;
        /** The info task types to run; when empty the info task picks them (workers config). */
        public ArrayList<InfoTaskType> taskTypes = new ArrayList<>();
        /** A target the link is read for; with one, Instagram runs INSTA_I alone. */
        public String target;
        public String requestTag;
    }

    /**
     * Receives the progress and result of a load, on the main thread.
     */
    public interface ScrapingListener {
        /** The link needs a logged-in web view; the listener opens it for params.url. */
        void onQueued(LoadParams params);

        /**
         * The link reached the screen without media from the loader; the screen decides between
         * its login and no-media handling. fromWebView tells whether it came from a web view.
         */
        void onUrlReceived(String url, CallerSource callerSource, boolean fromWebView);

        /**
         * The load ended without media for url; fromWebView tells whether the web view of a
         * private load was tried.
         */
        void onLinkResolved(String url, boolean fromWebView);

        /** A link is handed back for the screen to take in again as a new entry (after a login). */
        void onError(String url);

        /** A load has started. */
        void onLoadingStarted();

        /** The media of the link was read into record; fromWebView as in onLinkResolved. */
        void onMediaLoaded(MediaRecord record, boolean fromWebView);
    }
}

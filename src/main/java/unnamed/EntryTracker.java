package unnamed;

import android.content.Context;

import com.dallelio.bluetube.controller.starter.EntryPoint;
import com.dallelio.bluetube.model.tasks.CancellationMode;
import com.dallelio.bluetube.model.tasks.ScrapingCaller;

/**
 * Takes links into the Download tab. A new link becomes the pending entry, which dispatch hands
 * to the screen to scrape. Entries are only taken between the tab's onStart and onStop (started),
 * and only handed over while its view exists (viewActive); until then the entry waits.
 */
public final class EntryTracker {
    public static final PendingEntry pendingEntry = new PendingEntry();

    public boolean viewActive;
    public boolean started;
    public EntryPoint lastEntryPoint;
    public long lastEntryTime;

    /**
     * A link arrived at the given point. A shared link (INTENT) becomes the pending entry, and so
     * does the clipboard's link (RESUME, WINDOW_FOCUS) when the clipboard holds a clip not seen
     * yet; then whatever is pending is dispatched.
     */
    public void onUrlEntry(Context context, SessionController.SessionState listener, EntryPoint point, String url) {
        if (!started) {
            return;
        }
        if (url != null && (point == EntryPoint.INTENT || !UrlUtils.isRemembered(context))) {
            UrlUtils.remember(context, url);
            pendingEntry.url = url;
            pendingEntry.entryPoint = point;
            pendingEntry.time = System.currentTimeMillis();
        }
        onEntry(context, listener, point);
    }

    /** The tab was entered without a new link: a link still pending is dispatched. */
    public void onEntry(Context context, SessionController.SessionState listener, EntryPoint point) {
        if (!started) {
            return;
        }
        lastEntryPoint = point;
        lastEntryTime = System.currentTimeMillis();
        dispatch(listener);
    }

    /**
     * Hands the pending link to the listener, which scrapes it, and clears it. False when nothing
     * was handed over: no listener, no pending link, or no view to show the result in.
     */
    public static boolean dispatch(SessionController.SessionState listener) {
        String url = pendingEntry.url;
        if (listener == null || url == null || !SessionController.tracker.viewActive) {
            return false;
        }
        pendingEntry.url = null;
        listener.startScraping(ScrapingCaller.LNKDT, CancellationMode.RESET, url, false);
        return true;
    }
}

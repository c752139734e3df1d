package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dallelio.bluetube.controller.starter.EntryPoint;
import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.dallelio.bluetube.model.tasks.CancellationMode;
import com.dallelio.bluetube.model.tasks.ScrapingCaller;

/**
 * Links the Download tab's screen (its SessionState) to the entry tracker, which is shared by the
 * process. Links shared to the app by intent are taken in on the next pass of the main loop, after
 * the screen has finished the lifecycle call that delivered the intent; handler holds those posts
 * and the screen clears it when its view goes.
 */
public final class SessionController {
    public static final EntryTracker tracker = new EntryTracker();

    public final SessionState listener;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public SessionController(SessionState listener) {
        this.listener = listener;
    }

    /** Takes the link of a SEND (text) or VIEW (data) intent; other intents are ignored. */
    public void handleIntent(final Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        String text = null;
        if (Intent.ACTION_SEND.equals(intent.getAction())) {
            text = intent.getStringExtra(Intent.EXTRA_TEXT);
        } else if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            text = intent.getData().toString();
        }
        final String url = PendingUrlStore.findLink(text);
        if (url == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                tracker.onUrlEntry(context, listener, EntryPoint.INTENT, url);
            }
        });
    }

    /**
     * The screen that scrapes links and drives downloads: DownloadFragment.
     */
    public interface SessionState {
        void startScraping(ScrapingCaller caller, CancellationMode mode, String url, boolean forceRefresh);

        void fetchMediaInfo(MediaRecord record);

        void retryRecord();

        void stopDownloaderService();
    }
}

package unnamed;

import android.content.Context;

import com.dallelio.bluetube.controller.enums.FacebookUrlType;
import com.dallelio.bluetube.model.tasks.CancellationMode;
import com.dallelio.bluetube.model.tasks.runnable.FailureReason;
import com.dallelio.bluetube.model.tasks.runnable.InfoTaskType;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A task that reads the post at url for the loader on its own thread (run). It reports its start
 * and failures to analytics under keys made from its type; listener hears of failures, callback
 * gets the result. Once cancelled it reports nothing more.
 */
public abstract class InfoTask extends CancellableTask {
    public final InfoTaskType type;
    public final FacebookUrlType urlType;
    public final String url;
    public final boolean forceRefresh;
    public final InfoCallback listener;
    public final InfoCallback callback;
    /** The request's form fields; none for a plain page read. */
    public final Map<String, String> data = new HashMap<>();
    public Context context;
    public boolean running;
    public boolean cancelled;

    public InfoTask(InfoTaskType type, InfoCallback callback, FacebookUrlType urlType, String url, boolean forceRefresh) {
        this.type = type;
        this.listener = callback;
        this.callback = callback;
        this.urlType = urlType;
        this.url = url;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void cancel(CancellationMode cancellationMode) {
        // The cancellation is logged once, for a running task not already cancelled.
        if (running && !cancelled) {
            Analytics.instance.logEvent(keyFor(AppRoot.Errors.ErrorCode2.cancelled.getValue()) + "_" + cancellationMode.name().toLowerCase(Locale.ENGLISH));
        }
        running = false;
        cancelled = true;
    }

    /** With type FB_F and key "started" the result is "pdt_fb_f_started". */
    public final String keyFor(String key) {
        return String.format(Locale.ENGLISH, "pdt_%s_%s", type.name().toLowerCase(Locale.ENGLISH), key);
    }

    public final void reportStarted() {
        Analytics.instance.logEvent(keyFor(AppRoot.Errors.ErrorCode2.started.getValue()));
    }

    /** httpResult is 0 when no HTTP status applies. */
    public final void reportFailure(FailureReason failureReason, int httpResult) {
        Analytics.Builder b = Analytics.instance.new Builder();
        b.setEvent(keyFor(AppRoot.Errors.ErrorCode2.failed.getValue()));
        b.putParam(AppRoot.Errors.ErrorCode2.reasonParam.getValue(), failureReason.name().toLowerCase(Locale.ENGLISH));
        b.putParam(AppRoot.Errors.ErrorCode2.codeParam.getValue(), String.valueOf(httpResult));
        b.send();
    }
}

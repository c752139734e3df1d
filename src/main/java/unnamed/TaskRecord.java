/*
 * An abstract cancellable task that reports lifecycle analytics events and forwards post status to
 * a callback. keyFor builds every event name from the task type and, when set, currentType. cancel
 * logs a cancellation event only if the task is running and not already cancelled. onStatusChanged
 * maps a post status to failure or ready reporting and the matching listener call. Equality and
 * hashing depend only on type.
 */
package unnamed;

import com.dallelio.bluetube.model.tasks.CancellationMode;
import com.dallelio.bluetube.model.tasks.runnable.FailureReason;
import com.dallelio.bluetube.model.tasks.runnable.InfoTaskType;
import com.dallelio.bluetube.model.vo.instagram.InstagramPost;

import java.util.Objects;

import java.util.Locale;

public abstract class TaskRecord extends CancellableTask {
    public boolean running;
    public boolean cancelled;
    public final String name;
    public final InfoTaskType type;
    public final TaskCallback listener;
    public InfoTaskType currentType;

    public TaskRecord(InfoTaskType type, TaskCallback callback, String url) {
        this.type = type;
        this.listener = callback;
        this.name = url;
        SocialUrlParser.createFor(url);
    }

    @Override
    public void cancel(CancellationMode cancellationMode) {
        // Logs only when a running task is cancelled for the first time. A repeat call finds
        // cancelled already true and logs nothing, but it still sets both flags again.
        if (running && !cancelled) {
            String key = AppRoot.Errors.ErrorCode2.cancelled.getValue();
            // The cancellation mode name is lower-cased with the English locale and appended after
            // an underscore.
            Analytics.instance.logEvent(keyFor(key) + "_" + cancellationMode.name().toLowerCase(Locale.ENGLISH));
        }
        running = false;
        cancelled = true;
    }

    public final String keyFor(String key) {
        // With currentType set, the name embeds both types: a type FOO and currentType BAR give
        // pdt_foo_by_bar_<key>. Otherwise it is pdt_foo_<key>. Locale.ENGLISH keeps lower-casing
        // stable in locales such as Turkish.
        if (currentType != null) {
            return String.format(Locale.ENGLISH, "pdt_%s_by_%s_%s", type.name().toLowerCase(Locale.ENGLISH), currentType.name().toLowerCase(Locale.ENGLISH), key);
        } else {
            return String.format(Locale.ENGLISH, "pdt_%s_%s", type.name().toLowerCase(Locale.ENGLISH), key);
        }
    }

    /**
     * Sends one event named from the failed code. It carries the reason name, lower-cased, and the
     * HTTP result as a string. Status-driven failures pass 0.
     */
    public final void reportFailure(FailureReason failureReason, int httpResult) {
        Analytics.Builder b = Analytics.instance.new Builder();
        b.setEvent(keyFor(AppRoot.Errors.ErrorCode2.failed.getValue()));
        b.putParam(AppRoot.Errors.ErrorCode2.reasonParam.getValue(), failureReason.name().toLowerCase(Locale.ENGLISH));
        b.putParam(AppRoot.Errors.ErrorCode2.codeParam.getValue(), String.valueOf(httpResult));
        b.send();
    }

    public final void reportStarted() {
        Analytics.instance.logEvent(keyFor(AppRoot.Errors.ErrorCode2.started.getValue()));
    }

    public final void reportReady() {
        String readyProperty = keyFor(AppRoot.Errors.ErrorCode2.ready.getValue());
        Analytics.instance.logEvent(readyProperty);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskRecord)) {
            return false;
        }
        TaskRecord taskRecord = (TaskRecord) obj;
        // Name, listener and the running and cancelled flags are ignored, so distinct tasks of the
        // same type compare equal. hashCode hashes the same single field to stay consistent.
        return type == taskRecord.type;
    }

    public final void onStatusChanged(InstagramPost post, InstagramPost.Status status2) {
        // Branches on the declaration order of InstagramPost.Status.
        switch (status2.ordinal()) {
            // Besides the failure report, ordinal 3 logs a standalone zero-video-name event. It
            // then notifies the listener through its dedicated callback instead of onFailure.
            case 3:
                reportFailure(FailureReason.ZEROS_VIDEO_NAME, 0);
                Analytics analytics = Analytics.instance;
                String firstErrorCode = AppRoot.Errors.ErrorCode2.zeroVideoName.getValue();
                analytics.logEvent(firstErrorCode);
                listener.onZeroVideoName();
                return;
            // Ordinals 1 and 2 report the failure, then pass the task's name, a null third
            // argument and code 0 to onFailure.
            case 1:
                reportFailure(FailureReason.NO_MEDIA, 0);
                listener.onFailure(name, FailureReason.NO_MEDIA, null, 0);
                return;
            case 2:
                reportFailure(FailureReason.URL_EXPIRED, 0);
                listener.onFailure(name, FailureReason.URL_EXPIRED, null, 0);
                return;
            // Ordinal 0 logs readiness and hands the post and this task's type to the listener.
            // Any ordinal not listed falls through with no report or callback.
            case 0:
                reportReady();
                listener.onPostLoaded(post, type);
                return;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(type);
    }

    @Override
    public final String toString() {
        return "itt = " + type + ", c = " + cancelled;
    }
}

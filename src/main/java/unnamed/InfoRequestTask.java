package unnamed;

import com.dallelio.bluetube.model.tasks.CancellationMode;
import com.dallelio.bluetube.model.tasks.runnable.FailureReason;
import com.dallelio.bluetube.model.tasks.runnable.InfoTaskType;
import com.dallelio.bluetube.model.vo.instagram.InstagramPost;
import com.selbevik.easydriod.server.EasydroidHttp;

/**
 * An info task that reads its post with one request: the subclass describes the request
 * (createRequest) and its values (getRequestArgs, which may use target, the post's URL). The
 * answer, read into an InstagramPost, is reported by its status; an error answer is a
 * DOWNSTREAM_ERROR with its HTTP status.
 */
public abstract class InfoRequestTask extends TaskRecord {
    public final String target;
    public EasydroidHttp http;

    public InfoRequestTask(InfoTaskType type, TaskRunner.Listener listener, String key, String url) {
        super(type, listener, key);
        this.target = url;
    }

    public abstract String[] getRequestArgs();

    public abstract Proxy createRequest();

    @Override
    public void cancel(CancellationMode mode) {
        super.cancel(mode);
        if (http != null) {
            http.cancel();
        }
    }

    @Override
    public void run() {
        running = true;
        reportStarted();
        http = new EasydroidHttp(createRequest(), new HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onSuccess(HttpResponse response) {
                running = false;
                if (cancelled) return;
                InstagramPost post = response.body instanceof InstagramPost ? (InstagramPost) response.body : null;
                onStatusChanged(post, post != null ? post.getStatus() : InstagramPost.Status.NO_MEDIA);
            }

            @Override
            public void onFailure(HttpResponse response) {
                running = false;
                if (cancelled) return;
                reportFailure(FailureReason.DOWNSTREAM_ERROR, response.statusCode);
                listener.onFailure(name, FailureReason.DOWNSTREAM_ERROR, response.error, response.statusCode);
            }
        }, null);
        try {
            http.execute(getRequestArgs());
        } catch (IllegalArgumentException e) {
            running = false;
            if (cancelled) return;
            reportFailure(FailureReason.OKHTTP, 0);
            listener.onFailure(name, FailureReason.OKHTTP, e, 0);
        }
    }
}

package unnamed;

import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.model.tasks.runnable.FailureReason;
import com.dallelio.bluetube.model.tasks.runnable.InfoTaskType;
import com.dallelio.bluetube.model.vo.instagram.InstagramPost;

/**
 * What an info task (TaskRecord) reports to the task that runs it: one outcome per request, a
 * result (onSuccess) or a failure, or a redirect asking for the work to be redone. The tasks call
 * some of these under other names: notifyFailed is onFailure, onPostLoaded is onSuccess with the
 * post read, onZeroVideoName (a video URL with the zeros marker) is onRedirect.
 */
public interface TaskCallback {
    void onFailure(String url, FailureReason reason, Exception e, int code);

    void onSuccess(Object result, InfoTaskType type);

    void onRedirect();

    void onSocialLink(SocialType type, String url);

    default void notifyFailed(String url, FailureReason reason, Exception e, int code) {
        onFailure(url, reason, e, code);
    }

    default void onPostLoaded(InstagramPost post, InfoTaskType type) {
        onSuccess(post, type);
    }

    default void onZeroVideoName() {
        onRedirect();
    }
}
